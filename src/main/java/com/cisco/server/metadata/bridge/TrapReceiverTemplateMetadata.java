package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.common.TemplateAssociationMetadata;

import java.util.Map;

public class TrapReceiverTemplateMetadata {
    public static void addMetadataToRepository (Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.TrapReceiverTemplate";
        cm.superClassName = "com.cisco.server.managedobjects.common.TemplateObject";
        cm.keyAttributeNames = new String[]{ "templateName"};
        cm.templateNamePrefix = "TrapReceiver";
        // Uses the same string as the trapReceiverName field defined below, so the two need to
        // change together if that field is renamed.
        cm.templateNameAlias = "trapReceiverName";
        cm.helpTag = "wcs_configure_controller_templates_management_trap_receivers";

        AssociationMetadata am = new TemplateAssociationMetadata("com.cisco.server.managedobjects.bridge.TrapReceiver");
        cm.addAssociationMetadata( am);

        FieldMetadata trapReceiverName = new FieldMetadata("trapReceiverName");
        trapReceiverName.fieldType = 3;
        trapReceiverName.fieldAccessPolicy = 3;
        trapReceiverName.templateComplianceAttribute = true;
        // The name and ipAddress are both mandatory at creation and share access policy 3, while
        // adminStatus uses 2. checkRange with maxLength limits the name to 32 characters.
        trapReceiverName.isMandatoryForCreation = true;
        trapReceiverName.checkRange = true;
        trapReceiverName.maxLength = 32;
        cm.addFieldMetadata( trapReceiverName);

        FieldMetadata ipAddress = new FieldMetadata("ipAddress");
        ipAddress.fieldType = 3;
        ipAddress.fieldSubType = 2;
        ipAddress.fieldAccessPolicy = 3;
        ipAddress.isMandatoryForCreation = true;
        cm.addFieldMetadata( ipAddress);

        FieldMetadata adminStatus = new FieldMetadata("adminStatus");
        adminStatus.fieldType = 1;
        adminStatus.fieldSubType = 1;
        // 0 lines up with Disable and 1 with Enable, so the default "1" is Enable.
        adminStatus.validEnums = new int[] {0, 1};
        adminStatus.enumStrings = new String[] {"Disable", "Enable"};
        adminStatus.isRepresentedByCheckbox = true;
        adminStatus.defaultValue = "1";
        adminStatus.fieldAccessPolicy = 2;
        cm.addFieldMetadata( adminStatus);

        classNameToMetadataList.put( "TrapReceiverTemplate", cm);
    }
}
