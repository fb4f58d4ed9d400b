/*
 * Builds the metadata for the per-device 802.11b DCA class, a device object under a switch keyed
 * by its IP address, and registers it in the caller's map under Dot11bDca. It attaches an
 * association to DCAConfig records and adds two fields, both marked mandatory for creation.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11bDcaMetadata
{

    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata classMetadata;
        FieldMetadata fieldMetadata;

        classMetadata = new ClassMetadata();
        classMetadata.className = "com.cisco.server.managedobjects.global.Dot11bDca";
        classMetadata.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        classMetadata.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        classMetadata.keyAttributeNames = new String[] { "deviceIpAddress" };
        classMetadata.helpTag = "wcs_configure_controllers_ipaddr_80211bgn_rrmdcalist";

        // The association pairs the role dot11bDca on this side with dCAConfigs on the DCAConfig
        // side, and assoc1ColumnName names associatedDot11bDcaId as the column for this class's
        // side.
        AssociationMetadata dot11bDcaConfig = new AssociationMetadata("dot11bDca", "dCAConfigs");
        dot11bDcaConfig.class2Name = "com.cisco.server.managedobjects.global.DCAConfig";
        dot11bDcaConfig.assoc1ColumnName = "associatedDot11bDcaId";
        dot11bDcaConfig.assocType = 2;
        classMetadata.addAssociationMetadata(dot11bDcaConfig);

        fieldMetadata = new FieldMetadata("dot11bDcaChannelStr");
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isMandatoryForCreation = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        fieldMetadata = new FieldMetadata("dcaChannelStr");
        fieldMetadata.fieldType = 3;
        fieldMetadata.fieldAccessPolicy = 2;
        fieldMetadata.isMandatoryForCreation = true;
        classMetadata.addFieldMetadata(fieldMetadata);

        // Put under the short name, so Map.put replaces any earlier record stored under Dot11bDca.
        classNameToMetadataList.put("Dot11bDca", classMetadata);
    }

}
