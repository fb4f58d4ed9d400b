/*
 * Describes the SiAqInterferenceClassReportInfo managed object and registers it under
 * "SiAqInterferenceClassReportInfo". Rows are keyed by six fields: device address, event time, MAC
 * address, slot, channel and reportIndex. The first five are the SiAqStats key, so rows that share
 * those five values are told apart by reportIndex. The key fields are added first, then the
 * measurements.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class SiAqInterferenceClassReportInfoMetadata {
	public SiAqInterferenceClassReportInfoMetadata() {
	}

	public static void addMetadataToRepository(Map classNameToMetadataList) {
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.report.SiAqInterferenceClassReportInfo";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		cm.supportedSinceVersion = "5.1.80.0";
		cm.keyAttributeNames = new String[] { "deviceIpAddress", "eventTime","macAddress", "slotId", "channelNumber", "reportIndex"  };
		cm.eventTimeAttrName = "eventTime";
		
		cm.helpTag="wcs_home_general";

		FieldMetadata fm = new FieldMetadata("eventTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);
		
		// deviceIpAddress gets its own variable but is set up and added like the others. checkSize
		// is set together with maxLength 50, the only length bound in this description.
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
		
		fm = new FieldMetadata("reportIndex");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		// The measurement fields from here on carry no ranges, defaults or enums, unlike the
		// bounded readings in SiAqStats.
		fm = new FieldMetadata("deviceType");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("severity");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("power");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("dutyCycle");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		fm = new FieldMetadata("deviceCount");
		fm.fieldType = 1;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);
		
		
		
		classNameToMetadataList.put("SiAqInterferenceClassReportInfo", cm);
	}
}
