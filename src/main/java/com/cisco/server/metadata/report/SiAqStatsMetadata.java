/*
 * Describes the SiAqStats managed object and registers it under "SiAqStats". Rows are keyed by
 * device address, event time, MAC address, slot and channel. The remaining fields are numeric
 * readings, most with minValue and maxValue bounds written as long literals.
 * SiAqInterferenceClassReportInfoMetadata uses the same five key fields plus reportIndex.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class SiAqStatsMetadata 
{
	public SiAqStatsMetadata() {}

	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.report.SiAqStats";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.supportedSinceVersion = "5.1.80.0";
		// eventTime is both part of the key and the event-time attribute, and its field is the
		// first one registered below.
		cm.keyAttributeNames = new String[] { "deviceIpAddress", "eventTime","macAddress", "slotId", "channelNumber" };
		cm.eventTimeAttrName = "eventTime";
		
		cm.helpTag="wcs_home_general";

		FieldMetadata fm = new FieldMetadata("eventTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		FieldMetadata devicekey = new FieldMetadata("deviceIpAddress");
		devicekey.fieldType = 3;
		devicekey.fieldSubType = 2;
		devicekey.fieldAccessPolicy = 2;
		devicekey.checkSize = true;
		devicekey.maxLength = 50;
		cm.addFieldMetadata(devicekey);
		
		fm = new FieldMetadata("macAddress");
		fm.fieldType = 3;
		fm.fieldSubType = 3;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("slotId");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("channelNumber");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		// The four index fields set only a lower bound of 0 and leave the upper end open.
		fm = new FieldMetadata("aqMinIndex");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		fm.minValue = 0L;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("rawAqMinIndex");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		fm.minValue = 0L;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("aqIndex");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		fm.minValue = 0L;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("rawAqIndex");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		fm.minValue = 0L;
		cm.addFieldMetadata(fm);
		
		// The power bounds are negative and run from -90 up to -60, so -75 lies inside them and
		// -95 falls below the minimum.
		fm = new FieldMetadata("aqTotalChannelPower");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		fm.minValue = -90L;
		fm.maxValue = -60L;
		cm.addFieldMetadata(fm);
		
		// The duty-cycle fields use bounds of 0 to 100. Power and duty-cycle pairs alternate,
		// total channel first and interference second.
		fm = new FieldMetadata("aqTotalChannelDutyCycle");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		fm.minValue = 0L;
		fm.maxValue = 100L;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("aqInterferencePower");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		fm.minValue = -90L;
		fm.maxValue = -60L;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("aqInterferenceDutyCycle");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		fm.minValue = 0L;
		fm.maxValue = 100L;
		cm.addFieldMetadata(fm);
		
		// aqInterferenceDeviceCount sets no bounds, while the class report count below is held to
		// 0 to 5.
		fm = new FieldMetadata("aqInterferenceDeviceCount");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("aqInterfererClassReportCount");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		fm.minValue = 0L;
		fm.maxValue = 5L;
		cm.addFieldMetadata(fm);
		
		// timestamp has the same fieldType as eventTime, but access policy 3 instead of 2, and it
		// is not part of the key.
		fm = new FieldMetadata("timestamp");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		classNameToMetadataList.put("SiAqStats", cm);
	}
}
