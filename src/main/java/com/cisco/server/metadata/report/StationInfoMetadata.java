/*
 * Builds the repository description of the StationInfo report object and registers it for
 * reporting. A single static method creates one ClassMetadata and sets its indexes, time
 * attributes and grouping columns. It then appends one FieldMetadata per stored attribute. Finally
 * it publishes the result in the caller's map and in the repository's shared aggregation list.
 * Every name used in the indexes, time attributes and groupByNames is a field registered further
 * down, so renaming a field means updating those string lists too.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

/**
 * Holds no instance state and is never instantiated by the code here; it exists only to host the
 * static registration method.
 */
public class StationInfoMetadata
{
    /**
     * Changes both the supplied map and the static MetadataRepository.aggregationRawClassList. The
     * map must be non-null, since a null map throws NullPointerException at the put. Calling this
     * again replaces the earlier entry under the same key with a fresh ClassMetadata.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        // The fully qualified name here describes the managed object, while the map key and
        // aggregation list at the end use the short name StationInfo; change both spellings
        // together.
        cm.className = "com.cisco.server.managedobjects.report.StationInfo";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.hasPartitionMask = false;

        /* DB Indexes */
        cm.addIndex("_BUSY_STATION_VIEW_idx1",new String[]{"macAddress","deviceIpAddress","lradMacAddr","throughput","utilization","eventTime","protocol"});

        cm.addIndex("_BUSY_STATION_REPORT_idx2",new String[]{"macAddress","deviceIpAddress","eventTime"});

        // Event time and aggregation time both name the eventTime field registered below, so both
        // settings depend on that one column keeping its name.
        cm.eventTimeAttrName = "eventTime";
        cm.aggrTimeAttrName = "eventTime";
        // Each grouping name matches a field added below; keep this list in step with those field
        // names when adding or renaming attributes.
        cm.groupByNames = new String[]{"macAddress","ipAddress","lradMacAddr","ssId","status","authenticationAlgorithm","userName","protocol","deviceIpAddress"};
        cm.helpTag = "wcs_home_general";

        // One variable is reused for most fields. Each block assigns a new FieldMetadata before
        // setting anything, so no settings carry over from the previous field.
        FieldMetadata fm;

        /* Denote the query time */

        fm = new FieldMetadata("eventTime");
        // eventTime uses fieldType 2, the same type as the byte and packet counters and
        // throughput.
        fm.fieldType = 2;
        fm.fieldAccessPolicy=3;
        cm.addFieldMetadata(fm);

        // Size checking caps deviceIpAddress at 50, far below the 255 allowed for userName further
        // down.
        FieldMetadata devicekey = new FieldMetadata("deviceIpAddress");
        devicekey.fieldType = 3;
        devicekey.fieldAccessPolicy=3;
        devicekey.checkSize = true;
        devicekey.maxLength = 50;
        cm.addFieldMetadata(devicekey);


        fm = new FieldMetadata("macAddress");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3 ;
        cm.addFieldMetadata(fm);

        // rssi and snr use fieldType 1 while the byte and packet counters use 2, yet all of these
        // metrics share aggrFunctions 7.
        fm = new FieldMetadata("rssi");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 3;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("bytesReceived");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        fm.aggrFunctions = 7 ;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("bytesSent");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        fm.aggrFunctions = 7 ;
        cm.addFieldMetadata(fm);


        fm = new FieldMetadata("policyErrors");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        fm.aggrFunctions = 7 ;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("packetsReceived");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        fm.aggrFunctions = 7 ;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("packetsSent");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        fm.aggrFunctions = 7 ;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("snr");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 3;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        // ipAddress and anchorAddress share fieldType 3 with fieldSubType 2, lradMacAddr uses
        // subtype 3, and macAddress sets no subtype at all.
        FieldMetadata ipAddress = new FieldMetadata("ipAddress");
        ipAddress.fieldType = 3;
        ipAddress.fieldSubType = 2;
        ipAddress.fieldAccessPolicy = 3;
        cm.addFieldMetadata(ipAddress);

        FieldMetadata userName = new FieldMetadata("userName");
        userName.fieldType = 3;
        userName.fieldAccessPolicy = 3;
        userName.checkSize = true;
        userName.maxLength = 255;
        cm.addFieldMetadata(userName);

        fm = new FieldMetadata("lradMacAddr");
        fm.fieldType = 3;
        fm.fieldSubType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        FieldMetadata lradIfSlotIdMetadata = new FieldMetadata("lradIfSlotId");
        lradIfSlotIdMetadata.fieldType = 1;
        lradIfSlotIdMetadata.fieldAccessPolicy = 3;
        cm.addFieldMetadata(lradIfSlotIdMetadata);

        FieldMetadata essIndexMetadata = new FieldMetadata("essIndex");
        essIndexMetadata.fieldType = 1;
        essIndexMetadata.fieldAccessPolicy = 3;
        cm.addFieldMetadata(essIndexMetadata);

        FieldMetadata ssIdMetadata = new FieldMetadata("ssId");
        ssIdMetadata.fieldType = 3;
        ssIdMetadata.fieldAccessPolicy = 3;
        cm.addFieldMetadata(ssIdMetadata);

        // profileName carries a minimum supported version, unlike the neighbouring identifier
        // fields.
        FieldMetadata pn = new FieldMetadata("profileName");
        pn.fieldType = 3;
        pn.fieldAccessPolicy = 3;
        pn.supportedSinceVersion = "4.0.196.0";
        cm.addFieldMetadata(pn);

        FieldMetadata aidMetadata = new FieldMetadata("aid");
        aidMetadata.fieldType = 1;
        aidMetadata.fieldAccessPolicy = 3;
        cm.addFieldMetadata(aidMetadata);

        FieldMetadata statusMetadata = new FieldMetadata("status");
        statusMetadata.fieldType = 1;
        statusMetadata.fieldSubType = 1;
        // validEnums and enumStrings are written in matching order and must stay the same length;
        // here status 0 shows as Idle and 8 as Blacklisted.
        statusMetadata.validEnums = new int[]{0,1,2,3,4,5,6,7,8};
        statusMetadata.enumStrings = new String[]{"Idle","Auth Pending","Authenticated",
        "Associated","Power Save","Disassociated","To be Deleted","Probing","Blacklisted"};
        statusMetadata.fieldAccessPolicy = 3;
        cm.addFieldMetadata(statusMetadata);

        fm = new FieldMetadata("reasonCode");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        FieldMetadata statusCodeMetadata = new FieldMetadata("statusCode");
        statusCodeMetadata.fieldType = 1;
        statusCodeMetadata.fieldAccessPolicy = 3;
        cm.addFieldMetadata(statusCodeMetadata);

        fm = new FieldMetadata("mobilityStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{0,1,2,3,4,5,6,7};
        fm.enumStrings = new String[]{"Unassociated","Local","Anchor","Foreign","Handoff","Unknown","ExportAnchor","ExportForeign"};
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("anchorAddress");
        fm.fieldType = 3;
        fm.fieldSubType = 2;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        // The four capability flags from CFPollable through shortPreambleOptionImplemented repeat
        // the same two-value mapping: 0 for Not Implemented and 1 for Implemented.
        fm = new FieldMetadata("CFPollable");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{0,1};
        fm.enumStrings = new String[]{"Not Implemented","Implemented"};
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        FieldMetadata cfPollRequestMetadata = new FieldMetadata("cfPollRequest");
        cfPollRequestMetadata.fieldType = 1;
        cfPollRequestMetadata.fieldSubType = 1;
        cfPollRequestMetadata.validEnums = new int[]{0,1};
        cfPollRequestMetadata.enumStrings = new String[]{"Not Implemented","Implemented"};
        cfPollRequestMetadata.fieldAccessPolicy = 3;
        cm.addFieldMetadata(cfPollRequestMetadata);

        FieldMetadata channelAgilityEnabledMetadata = new FieldMetadata("channelAgilityEnabled");
        channelAgilityEnabledMetadata.fieldType = 1;
        channelAgilityEnabledMetadata.fieldSubType = 1;
        channelAgilityEnabledMetadata.validEnums = new int[]{0,1};
        channelAgilityEnabledMetadata.enumStrings = new String[]{"Not Implemented","Implemented"};
        channelAgilityEnabledMetadata.fieldAccessPolicy = 3;
        cm.addFieldMetadata(channelAgilityEnabledMetadata);

        FieldMetadata pbccOptionImplementedMetadata = new FieldMetadata("pbccOptionImplemented");
        pbccOptionImplementedMetadata.fieldType = 1;
        pbccOptionImplementedMetadata.fieldSubType = 1;
        pbccOptionImplementedMetadata.validEnums = new int[]{0,1};
        pbccOptionImplementedMetadata.enumStrings = new String[]{"Not Implemented","Implemented"};
        pbccOptionImplementedMetadata.fieldAccessPolicy = 3;
        cm.addFieldMetadata(pbccOptionImplementedMetadata);

        FieldMetadata shortPreambleOptionImplementedMetadata = new FieldMetadata("shortPreambleOptionImplemented");
        shortPreambleOptionImplementedMetadata.fieldType = 1;
        shortPreambleOptionImplementedMetadata.fieldSubType = 1;
        shortPreambleOptionImplementedMetadata.validEnums = new int[]{0,1};
        shortPreambleOptionImplementedMetadata.enumStrings = new String[]{"Not Implemented","Implemented"};
        shortPreambleOptionImplementedMetadata.fieldAccessPolicy = 3;
        cm.addFieldMetadata(shortPreambleOptionImplementedMetadata);

        fm = new FieldMetadata("sessionTimeout");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("authenticationAlgorithm");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Codes are not contiguous: index 3 pairs 0x80, which is 128, with OPENAndEAP. A new code
        // must go in at the same position in both arrays.
        fm.validEnums = new int[] {0,1,2,0x80};
        fm.enumStrings = new String[] {"OPENSYSTEM","SHAREDKEY","UNKNOWN","OPENAndEAP"};
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("wepState");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // wepState starts at 1, not 0, so 1 is ENABLE and 2 is DISABLE, and a stored 0 has no
        // label.
        fm.validEnums = new int[]{1,2};
        fm.enumStrings = new String[]{"ENABLE","DISABLE"};
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("switchPort");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("pemState");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        // The label order is the reverse of mirrorMode's: 0 means Yes here but Disable there.
        fm = new FieldMetadata("securityPolicyStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{0,1};
        fm.enumStrings = new String[]{"Yes","No"};
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("protocol");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Protocol codes run from 1 to 7 with one string per code; for instance, 6 maps to
        // 802.11n_2.4GHz.
        fm.validEnums = new int[] {1,2,3,4,5,6,7};
        fm.enumStrings = new String[] {"802.11a","802.11b","802.11g","Unknown","Mobile","802.11n_2.4GHz","802.11n_5GHz"};
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata(fm);

        // mirrorMode is the only field with fieldAccessPolicy 2 instead of 3, and the only one
        // with a default. The default "0" is a listed enum value and maps to Disable.
        fm = new FieldMetadata("mirrorMode");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[]{0,1};
        fm.enumStrings = new String[]{"Disable","Enable"};
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "0";
        fm.supportedSinceVersion = "2.0.35.0";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("throughput");
        fm.fieldType = 2;
        fm.fieldAccessPolicy=3;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        // utilization uses fieldType 1, unlike throughput's 2, though both share aggrFunctions 7.
        fm = new FieldMetadata("utilization");
        fm.fieldType = 1;
        fm.fieldAccessPolicy=3;
        fm.aggrFunctions = 7;
        cm.addFieldMetadata(fm);

        // The four delta counters use aggrFunctions 65535 instead of the 7 given to the cumulative
        // counters above, so their aggregation settings differ from bytesReceived and its
        // siblings.
        fm = new FieldMetadata("deltaBytesReceived");
        fm.fieldType = 2;
        fm.fieldAccessPolicy=3;
        fm.aggrFunctions = 65535;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaBytesSent");
        fm.fieldType = 2;
        fm.fieldAccessPolicy=3;
        fm.aggrFunctions = 65535;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaPacketsReceived");
        fm.fieldType = 2;
        fm.fieldAccessPolicy=3;
        fm.aggrFunctions = 65535;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("deltaPacketsSent");
        fm.fieldType = 2;
        fm.fieldAccessPolicy=3;
        fm.aggrFunctions = 65535;
        cm.addFieldMetadata(fm);

        // The short name is the map key and is also appended to the shared
        // aggregationRawClassList. The put runs only after every field is added, so this method
        // never places a partly built entry in the map.
        classNameToMetadataList.put("StationInfo",cm);
        MetadataRepository.aggregationRawClassList.add("StationInfo");
    }
}
