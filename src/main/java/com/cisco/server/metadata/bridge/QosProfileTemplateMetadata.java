/*
 * Registers under the key QosProfileTemplate the metadata of a template holding one QoS profile's
 * settings, keyed by templateName. A TemplateAssociationMetadata links it to the QosProfile class.
 * Its fields repeat the names, ranges and enums of QosProfileMetadata but carry no device
 * attributes, so a range edited in one file and not the other lets the template and its instances
 * disagree.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

/**
 * The metadata of QosProfileTemplate: a QoS profile for controllers, named after the profile; its
 * instances are QosProfile rows.
 */
public class QosProfileTemplateMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.QosProfileTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[] { "templateName" };
        // templateNameAlias names profileName, a field declared below.
        cm.templateNamePrefix = "QosProfile";
        cm.templateNameAlias = "profileName";
        cm.addAssociationMetadata(new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.QosProfile"));

        FieldMetadata fm;

        fm = new FieldMetadata("profileName");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 32;
        fm.isMandatoryForCreation = true;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("profileDesc");
        fm.fieldType = 3;
        fm.checkSize = true;
        fm.maxLength = 64;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Unlike the loop in QosProfileMetadata, this one needs no rateObjects array because it
        // builds no MIB attribute names. minima and maxima must still be at least as long as
        // rates.
        String[] rates = { "avgDataRate", "burstDataRate", "avgRealTimeDataRate", "burstRealTimeDataRate",
                "maxRFUsagePerAP", "queueDepth" };
        long[] minima = { 0, 0, 0, 0, 1, 10 };
        long[] maxima = { 60000, 60000, 60000, 60000, 100, 255 };
        for (int i = 0; i < rates.length; i++) {
            fm = new FieldMetadata(rates[i]);
            fm.fieldType = 1;
            fm.checkRange = true;
            fm.minValue = minima[i];
            fm.maxValue = maxima[i];
            fm.fieldAccessPolicy = 2;
            cm.addFieldMetadata(fm);
        }

        // wiredProtocol defaults to 0, shown as None.
        fm = new FieldMetadata("wiredProtocol");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] { 0, 1 };
        fm.enumStrings = new String[] { "None", "802.1p" };
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("dot1PTag");
        fm.fieldType = 1;
        fm.checkRange = true;
        fm.minValue = 0;
        fm.maxValue = 7;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("QosProfileTemplate", cm);
    }
}
