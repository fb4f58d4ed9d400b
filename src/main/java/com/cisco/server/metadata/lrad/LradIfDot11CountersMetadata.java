/*
 * Builds the ClassMetadata record for LradIfDot11Counters and stores it in the caller's map under
 * "LradIfDot11Counters". The record is marked transient, sits under an LradIf parent and maps to a
 * device counters table keyed by MAC address and slot. Besides the two keys, it lists fourteen
 * counter fields. A single FieldMetadata variable is reused: each block creates a new object,
 * fills it and adds it to the record before the variable is reassigned.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * This class contains the metadata information about the LradIfDot11Counters
 * class.
 */
@SuppressWarnings("unchecked")
public class LradIfDot11CountersMetadata {

    /**
     * The result is returned only through the raw map argument, which is why the class suppresses
     * unchecked warnings.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        final String lradIfDot11CountersClassName = 
            "com.cisco.server.managedobjects.lrad.LradIfDot11Counters";
        // The class name goes to the constructor here instead of being assigned to className
        // afterwards, as the neighbor metadata does. The map key at the end is still the simple
        // name.
        ClassMetadata cm = new ClassMetadata(lradIfDot11CountersClassName);

        cm.superClassName = 
            "com.cisco.server.managedobjects.common.DeviceObject";
        // Unlike the neighbor and antenna records, this record sets isTransient to true.
        cm.isTransient = true;
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradIf";
        cm.isAutoCreatedInDevice = true;
        cm.deviceMibTableName = "bsnAPIfDot11CountersTable";
        // The key names must match the names of the first two fields below. The antenna record
        // reuses this pair and adds antennaId as a third key.
        cm.keyAttributeNames = new String[] { "macAddress", "slotId" };
        cm.helpTag = "wcs_monitor_ap_80211_counters";

        // This variable is reassigned for every field, so addFieldMetadata must run before each
        // new FieldMetadata. Otherwise the previous field is dropped without any error.
        FieldMetadata fm;

        fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 1;
        // The MAC key here reads bsnAPDot3MacAddress, a different device attribute from the
        // cLApSysMacAddress used for macAddress in the neighbor and antenna records.
        fm.deviceMibAttributeName = "bsnAPDot3MacAddress";
        fm.deviceMibAttributeType = 18;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("slotId");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfSlotId";
        // The slot key uses device attribute type 1, whereas the antenna record reads its slot key
        // as type 3.
        fm.deviceMibAttributeType = 1;
        fm.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(fm);

        // All fourteen counters follow one pattern: field type 1, object access 1, device
        // attribute type 7 and device access 2. Only the two names change, so a new counter can
        // copy this block.
        fm = new FieldMetadata("transmittedFragmentCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11TransmittedFragmentCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("multicastTransmittedFrameCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11MulticastTransmittedFrameCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("failedCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11FailedCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("retryCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11RetryCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("multipleRetryCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11MultipleRetryCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("frameDuplicateCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11FrameDuplicateCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rtsSuccessCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11RTSSuccessCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("rtsFailureCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11RTSFailureCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("ackFailureCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11ACKFailureCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("receivedFragmentCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11ReceivedFragmentCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("multicastReceivedFrameCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11MulticastReceivedFrameCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("fcsErrorCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11FCSErrorCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("transmittedFrameCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11TransmittedFrameCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // This is the last field added. The put that follows stores the record with both keys and
        // all fourteen counters in place.
        fm = new FieldMetadata("wepUndecryptableCount");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;
        fm.deviceMibAttributeName = "bsnAPIfDot11WEPUndecryptableCount";
        fm.deviceMibAttributeType = 7;
        fm.deviceMibAttributeAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Add the class metadata to the class metadata list.
        classNameToMetadataList.put("LradIfDot11Counters", cm);

    }// addMetadataToRepository()

    
}
