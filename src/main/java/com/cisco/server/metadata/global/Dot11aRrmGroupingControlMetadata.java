/*
 * Registers the metadata for one per-device object under the key "Dot11aRrmGroupingControl" in a
 * map the caller supplies. The single static method builds a ClassMetadata and sets its
 * class-level properties. It then creates one FieldMetadata per attribute, fills it, and hands it
 * to addFieldMetadata before creating the next. The finished descriptor is put into the map last.
 * Each field pairs a server-side attribute name with a device attribute name, a type code and an
 * access-policy code, and the numeric codes pass through unchanged.
 */
package com.cisco.server.metadata.global;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class Dot11aRrmGroupingControlMetadata
{
    /**
     * The map is raw and is keyed by the short class name, not by the fully qualified className
     * set below. Per Map.put, calling this twice replaces the earlier entry with a fresh
     * descriptor rather than merging the two.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.global.Dot11aRrmGroupingControl";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.bridge.Switch";
        // The class is flagged as one instance per device, which is why deviceIpAddress alone can
        // serve as its key attribute.
        cm.isSingletonClassInDevice = true;
        cm.keyAttributeNames = new String[]{"deviceIpAddress"};
        cm.helpTag = "wcs_configure_controllers_ipaddr_80211an_rrmradiogrouping";
        cm.templateCategory = 3;
        cm.displayNameClassName = "802.11a RRM Grouping";

        FieldMetadata rrmDot11aGroupConfigFM2 = new FieldMetadata("automaticGrouping");
        rrmDot11aGroupConfigFM2.fieldType = 1;
        rrmDot11aGroupConfigFM2.fieldSubType = 1;
        // validEnums and enumStrings are paired by position, so 1 shows as "Automatic" and 2 as
        // "Off". Both arrays must keep the same length and order when values are added.
        rrmDot11aGroupConfigFM2.validEnums = new int[] {1,2};
        rrmDot11aGroupConfigFM2.enumStrings = new String[] {"Automatic","Off"};
        rrmDot11aGroupConfigFM2.fieldAccessPolicy = 2;
        rrmDot11aGroupConfigFM2.deviceMibAttributeName = "bsnRrmDot11aGlobalAutomaticGrouping";
        rrmDot11aGroupConfigFM2.deviceMibAttributeType = 1;
        rrmDot11aGroupConfigFM2.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(rrmDot11aGroupConfigFM2);

        FieldMetadata rrmDot11aGroupConfigFM3 = new FieldMetadata("groupLeaderMacAddr");
        // This field and the next two are flagged both transient and config-sync transient. They
        // share access-policy codes that differ from those of automaticGrouping.
        rrmDot11aGroupConfigFM3.isTransient = true;
        rrmDot11aGroupConfigFM3.configSyncTransient  = true;
        rrmDot11aGroupConfigFM3.fieldType = 3;
        rrmDot11aGroupConfigFM3.fieldSubType = 3;
        rrmDot11aGroupConfigFM3.fieldAccessPolicy = 1;
        rrmDot11aGroupConfigFM3.deviceMibAttributeName = "bsnRrmDot11aGroupLeaderMacAddr";
        rrmDot11aGroupConfigFM3.deviceMibAttributeType = 18;
        rrmDot11aGroupConfigFM3.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(rrmDot11aGroupConfigFM3);

        FieldMetadata rrmDot11aGroupConfigFM5 = new FieldMetadata("isDot11aGroupLeader");
        rrmDot11aGroupConfigFM5.isTransient = true;
        rrmDot11aGroupConfigFM5.configSyncTransient = true;
        rrmDot11aGroupConfigFM5.fieldType = 1;
        rrmDot11aGroupConfigFM5.fieldSubType = 1;
        rrmDot11aGroupConfigFM5.validEnums = new int[] {0,1};
        rrmDot11aGroupConfigFM5.enumStrings = new String[] {"No","Yes"};
        // Under the positional pairing above, the default "0" displays as "No".
        rrmDot11aGroupConfigFM5.defaultValue = "0";
        rrmDot11aGroupConfigFM5.fieldAccessPolicy = 1;
        rrmDot11aGroupConfigFM5.deviceMibAttributeName = "bsnRrmIsDot11aGroupLeader";
        rrmDot11aGroupConfigFM5.deviceMibAttributeType = 1;
        rrmDot11aGroupConfigFM5.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(rrmDot11aGroupConfigFM5);

        FieldMetadata rrmDot11aGroupConfigFM6 = new FieldMetadata("groupLastUpdateTime");
        rrmDot11aGroupConfigFM6.isTransient = true;
        rrmDot11aGroupConfigFM6.configSyncTransient = true;
        rrmDot11aGroupConfigFM6.fieldType = 1;
        rrmDot11aGroupConfigFM6.fieldAccessPolicy = 1;
        rrmDot11aGroupConfigFM6.deviceMibAttributeName = "bsnRrmDot11aGroupLastUpdateTime";
        rrmDot11aGroupConfigFM6.deviceMibAttributeType = 3;
        rrmDot11aGroupConfigFM6.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(rrmDot11aGroupConfigFM6);

        FieldMetadata rrmDot11aGroupConfigFM8 = new FieldMetadata("globalGroupInterval");
        rrmDot11aGroupConfigFM8.fieldType = 1;
        rrmDot11aGroupConfigFM8.fieldAccessPolicy = 1;
        rrmDot11aGroupConfigFM8.deviceMibAttributeName = "bsnRrmDot11aGlobalGroupInterval";
        rrmDot11aGroupConfigFM8.deviceMibAttributeType = 3;
        rrmDot11aGroupConfigFM8.deviceMibAttributeAccessPolicy = 2;
        // This is the only field here with a since-version bound; the other four carry none.
        rrmDot11aGroupConfigFM8.supportedSinceVersion = "1.2.16.0";
        cm.addFieldMetadata(rrmDot11aGroupConfigFM8);

        classNameToMetadataList.put("Dot11aRrmGroupingControl",cm);
    }
}
