package com.cisco.server.metadata.aaa;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class RadiusFallbackConfigTemplateMetadata {

  public static void addMetadataToRepository(Map classNameToMetadataList) {

    ClassMetadata cm = new ClassMetadata();

    cm.className = "com.cisco.server.managedobjects.aaa.RadiusFallbackConfigTemplate";
    cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
    cm.keyAttributeNames = new String[] { "templateName" };
    cm.templateNamePrefix = "Radius Fallback";
    // Names a field defined below, radiusFallbackMode.
    cm.templateNameAlias = "radiusFallbackMode";
    cm.helpTag = "wcs_configure_controller_templates_radius_fallback";

    AssociationMetadata am = new TemplateAssociationMetadata(
        "com.cisco.server.managedobjects.aaa.RadiusFallbackConfig");
    cm.addAssociationMetadata(am);
    
    FieldMetadata fm;
    
    fm = new FieldMetadata("radiusFallbackMode");
    fm.fieldType = 1;
    fm.fieldSubType = 1;
    // Values start at 1 and pair by index: 1 off, 2 passive, 3 active; no default is set.
    int[] radiusModefm = { 1, 2, 3 };
    fm.validEnums = radiusModefm;
    String[] radiusFallbackMode = { "off", "passive", "active" };
    fm.enumStrings = radiusFallbackMode;
    fm.fieldAccessPolicy = 2;
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("radiusfallBackUserName");
    fm.fieldType = 3;
    fm.fieldAccessPolicy = 2;
    // Length is limited with checkSize, not checkRange; the default is 11 characters, inside the
    // 16 limit.
    fm.checkSize = true;
    fm.maxLength = 16;
    fm.defaultValue="cisco-probe";
    cm.addFieldMetadata(fm);

    fm = new FieldMetadata("radiusfallBackTimeInterval");
    fm.fieldType = 1;
    fm.fieldAccessPolicy = 2;
    // Range 180 to 3600, with default 300 inside it.
    fm.minValue = 180;
    fm.maxValue = 3600;
    fm.defaultValue="300";
    fm.checkRange = true;
    cm.addFieldMetadata(fm);


    classNameToMetadataList.put("RadiusFallbackConfigTemplate", cm);

  }

}
