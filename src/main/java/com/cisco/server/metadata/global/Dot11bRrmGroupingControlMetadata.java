/*
 * Registers metadata for the per-controller 802.11b RRM grouping settings. It builds a
 * ClassMetadata marked as a singleton under a Switch parent and keyed by deviceIpAddress, plus
 * five fields, each tied by name to a device MIB attribute. The automaticGrouping field carries a
 * different access policy from the other four, and the three group-status fields are flagged
 * transient for both storage and configuration sync. The finished descriptor is stored in the
 * caller's map under "Dot11bRrmGroupingControl".
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11bRrmGroupingControlMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.global.Dot11bRrmGroupingControl";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        // Singleton per device, with deviceIpAddress as its only key, so there is at most one
        // instance per controller address.
        cm.isSingletonClassInDevice = true;
        cm.keyAttributeNames = new String[] {"deviceIpAddress"};
        cm.helpTag = "wcs_configure_controllers_ipaddr_80211bgn_rrmradiogrouping";

        FieldMetadata fm;

        fm = new FieldMetadata("automaticGrouping");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // validEnums and enumStrings are parallel arrays listed in matching order, 1 with
        // "Automatic" and 2 with "Off". Keep their lengths equal when adding a value.
        fm.validEnums = new int[] {1, 2};
        fm.enumStrings = new String[] {"Automatic", "Off"};
        fm.fieldAccessPolicy = 2;
        fm.deviceMibAttributeName = "bsnRrmDot11bGlobalAutomaticGrouping";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("groupLeaderMacAddr");
        // This field and the next two set both isTransient and configSyncTransient.
        // globalGroupInterval below shares their access values but sets neither flag.
        fm.isTransient = true;
        fm.configSyncTransient = true;
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnRrmDot11bGroupLeaderMacAddr";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("isDot11bGroupLeader");
        fm.isTransient = true;
        fm.configSyncTransient = true;
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0, 1};
        fm.enumStrings = new String[] {"No", "Yes"};
        // The default "0" is one of the valid enum values {0, 1} and sits at the same position as
        // "No".
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnRrmIsDot11bGroupLeader";
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("groupLastUpdateTime");
        fm.isTransient = true;
        fm.configSyncTransient = true;
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnRrmDot11bGroupLastUpdateTime";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("globalGroupInterval");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnRrmDot11bGlobalGroupInterval";
        fm.deviceMibAttributeType = 3;
        fm.deviceMibAttributeAccessPolicy = 2;
        fm.supportedSinceVersion = "1.2.16.0";
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("Dot11bRrmGroupingControl", cm);


    }

}
