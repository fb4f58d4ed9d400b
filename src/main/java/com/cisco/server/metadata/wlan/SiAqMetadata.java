/*
 * Builds the metadata for the transient SiAq object, which lives under an LradIf parent and is
 * read from cLSiAqTable, and registers it as "SiAq". A single FieldMetadata variable is filled in
 * and handed to addFieldMetadata once per field. The fields are three key columns, an eventTime
 * field with no device mapping, and a set of measurement and timestamp columns.
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class SiAqMetadata
{
    public static void addMetadataToRepository( Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();

        cm.className				= "com.cisco.server.managedobjects.wlan.SiAq";
        cm.parentClassName		        = "com.cisco.server.managedobjects.lrad.LradIf";
        cm.superClassName					= "com.cisco.server.managedobjects.common.DeviceObject";
        // Transient is set here only; RogueIgnore, TrustedAp and WlanFTPServer leave it at its
        // default.
        cm.isTransient                      = true;

        cm.supportedSinceVersion           = "5.1.80.0";

        // No row-status column is named for this table, unlike RogueIgnore.
        cm.deviceMibTableName		        = "cLSiAqTable";

        // Each key part is declared below and mapped to a differently named device column:
        // cLApSysMacAddress, cLApDot11IfSlotId and cLSiAqChannelNumber.
        cm.keyAttributeNames		        = new String[] {"macAddress", "slotId", "channelNumber"};
        cm.helpTag			        = "wcs_home_general";

        // eventTime gets no deviceMibAttributeName, so it is the one field here with no device
        // column.
        FieldMetadata fm = new FieldMetadata("eventTime");
        fm.fieldType = 2;
        // eventTime uses access policy 3, while every other field in this class uses 1.
        fm.fieldAccessPolicy = 3;

        // add to class
        cm.addFieldMetadata( fm );

       // macAddress

        fm               = new FieldMetadata(("macAddress"));
        fm.fieldType = 3;
        fm.fieldSubType         = 3;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLApSysMacAddress";
        fm.deviceMibAttributeType        = 18;
        // The three key columns use device access policy 1, while every measurement column from
        // aqMinIndex onward uses 2.
        fm.deviceMibAttributeAccessPolicy    = 1;

        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata(("slotId"));
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLApDot11IfSlotId";
        fm.deviceMibAttributeType        = 3;
        fm.deviceMibAttributeAccessPolicy    = 1;

        cm.addFieldMetadata( fm );


        fm               = new FieldMetadata(("channelNumber"));
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLSiAqChannelNumber";
        fm.deviceMibAttributeType        = 3;
        fm.deviceMibAttributeAccessPolicy    = 1;

        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata(("aqMinIndex"));
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLSiAqMinIndex";
        fm.minValue             = 0;
        // Both index fields are bounded to 0 through 256.
        fm.maxValue			= 256;
        fm.deviceMibAttributeType        = 3;
        fm.deviceMibAttributeAccessPolicy    = 2;

        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata(("aqIndex"));
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLSiAqIndex";
        fm.minValue             = 0;
        fm.maxValue			= 256;
        fm.deviceMibAttributeType        = 3;
        fm.deviceMibAttributeAccessPolicy    = 2;

        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata(("aqTotalChannelPower"));
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLSiAqTotalChannelPower";
        // Power values are bounded to the negative range -90 through -60, so minValue must stay
        // below maxValue.
        fm.minValue             = -90;
        fm.maxValue			= -60;
        fm.deviceMibAttributeType        = 3;
        fm.deviceMibAttributeAccessPolicy    = 2;

        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata(("aqTotalChannelDutyCycle"));
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLSiAqTotalChannelDutyCycle";
        fm.minValue             = 0;
        // Duty cycles are bounded to 0 through 100.
        fm.maxValue			= 100;
        fm.deviceMibAttributeType        = 3;
        fm.deviceMibAttributeAccessPolicy    = 2;

        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata(("aqInterferencePower"));
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLSiAqInterferencePower";
        fm.minValue             = -90;
        fm.maxValue			= -60;
        fm.deviceMibAttributeType        = 3;
        fm.deviceMibAttributeAccessPolicy    = 2;

        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata(("aqInterferenceDutyCycle"));
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLSiAqInterferenceDutyCycle";
        fm.minValue             = 0;
        fm.maxValue			= 100;
        fm.deviceMibAttributeType        = 3;
        fm.deviceMibAttributeAccessPolicy    = 2;

        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata(("aqInterferenceDeviceCount"));
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLSiAqInterferenceDeviceCount";
        // No minValue or maxValue is set here, so the device count has no range in its metadata.
        fm.deviceMibAttributeType        = 3;
        fm.deviceMibAttributeAccessPolicy    = 2;

        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata(("aqInterfererClassReportCount"));
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLSiAqInterfererClassReportCount";
        fm.minValue             = 0;
        // The class report count is bounded to 0 through 5.
        fm.maxValue			= 5;
        fm.deviceMibAttributeType        = 3;
        fm.deviceMibAttributeAccessPolicy    = 2;

        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata(("timestamp"));
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 1;

        // Mapping to Device Management Interface
        fm.deviceMibAttributeName        = "cLSiAqTimeStamp";
        // timestamp shares fieldType 2 with eventTime but maps to device attribute type 8, where
        // the other columns use 3 or 18.
        fm.deviceMibAttributeType        = 8;
        fm.deviceMibAttributeAccessPolicy    = 2;

        cm.addFieldMetadata( fm );


        classNameToMetadataList.put( "SiAq", cm );

    }
}
