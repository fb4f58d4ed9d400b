/*
 * Builds the metadata record for the per-device 802.11a DCA object, a DeviceObject under a Switch
 * parent keyed by deviceIpAddress, and stores it in the map under "Dot11aDca".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11aDcaMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className="com.cisco.server.managedobjects.global.Dot11aDca";
        cm.superClassName="com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName="com.cisco.server.managedobjects.bridge.Switch";
        cm.keyAttributeNames=new String[] { "deviceIpAddress" };
        cm.helpTag="wcs_configure_controllers_ipaddr_80211an_rrmdcalist";
        // Links the role dot11aDca to dCAConfigs on the DCAConfig class, naming
        // associatedDot11aDcaId as the association column.
        AssociationMetadata am = new AssociationMetadata("dot11aDca", "dCAConfigs");
        am.class2Name="com.cisco.server.managedobjects.global.DCAConfig";
        am.assoc1ColumnName="associatedDot11aDcaId";
        am.assocType=2;
        cm.addAssociationMetadata(am);
        // Both channel-string fields are mandatory for creation, so a new object needs both of
        // them set.
        FieldMetadata fm=new FieldMetadata("dot11aDcaChannelStr");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isMandatoryForCreation=true;
        cm.addFieldMetadata(fm);
        fm=new FieldMetadata("dcaChannelStr");
        fm.fieldType=3;
        fm.fieldAccessPolicy=2;
        fm.isMandatoryForCreation=true;
        cm.addFieldMetadata(fm);
        classNameToMetadataList.put("Dot11aDca",cm);
    }
}
