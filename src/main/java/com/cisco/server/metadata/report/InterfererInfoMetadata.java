/*
 * Describes InterfererInfo, keyed on event time, MAC address and MSE IP address, with fields for
 * interferer type, duty cycle, severity, affected channels and bands, timestamps and the cluster
 * center AP MAC address. Fields are added one at a time through a reused FieldMetadata variable,
 * and the result is stored under "InterfererInfo". Unlike several of these classes, no
 * eventTimeAttrName is set even though eventTime is a key field.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class InterfererInfoMetadata {
	    public static void addMetadataToRepository(Map classNameToMetadataList) {

	        ClassMetadata cm = new ClassMetadata();

	        cm.className = "com.cisco.server.managedobjects.report.InterfererInfo";
	        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";

	        // Each of the three key names is also declared as a field below.
	        cm.keyAttributeNames = new String[] { "eventTime","macAddress","mseIPAddress"};

	        // Event Time
	        FieldMetadata fm = new FieldMetadata( "eventTime");
	        fm.fieldType = 2;
	        fm.fieldAccessPolicy= 2;
	        cm.addFieldMetadata( fm);
	        
	        // Mac Address
	        fm = new FieldMetadata( "macAddress");
	        fm.fieldType = 3;
	        fm.fieldSubType=3;        
	        fm.fieldAccessPolicy= 2;
	        cm.addFieldMetadata( fm);
	        
	        //MSE Address
	        fm = new FieldMetadata( "mseIPAddress");
	        fm.fieldType = 3;
	        // This address field gets fieldSubType 2, while the MAC address fields in this class
	        // use 3.
	        fm.fieldSubType=2;
	        fm.fieldAccessPolicy= 2;
	        cm.addFieldMetadata( fm);      
	        
	        //Interferer type
	        fm = new FieldMetadata( "deviceType");
	        fm.fieldType = 1;
	        fm.fieldAccessPolicy= 2;
	        cm.addFieldMetadata( fm);

	        //Duty cycle
	        fm = new FieldMetadata( "dutyCycle");
	        fm.fieldType = 1;
	        // minValue and maxValue bound this field by 0 and 100; severity below uses the same
	        // limits.
	        fm.minValue= 0;
	        fm.maxValue= 100;
	        fm.fieldAccessPolicy= 3;
	        cm.addFieldMetadata( fm);
	        
	        //Severity
	        fm = new FieldMetadata( "severity");
	        fm.fieldType = 1;
	        fm.minValue= 0;
	        fm.maxValue= 100;
	        fm.fieldAccessPolicy= 3;
	        cm.addFieldMetadata( fm);
	        
	        //Affected channels
	        fm = new FieldMetadata( "affectedChannels");
	        fm.fieldType = 3;
	        fm.fieldAccessPolicy= 3;
	        cm.addFieldMetadata( fm);

	        fm = new FieldMetadata( "affectedBands");
	        fm.fieldType = 1;
	        fm.fieldSubType = 1;
	        // Four values, 0 to 3, each labelled by position in enumStrings; the default "0" is
	        // "Unknown".
	        fm.validEnums = new int[] { 0, 1,2,3 };
	        fm.enumStrings = new String[] { "Unknown", "Band-2.4 GHz","Band-5.0 GHz","Band-2.4 and 5.0 GHz"};
	        fm.defaultValue = "0";
	        fm.fieldAccessPolicy= 2;
	        cm.addFieldMetadata( fm);
	        
	        //Detected timestamp
	        fm = new FieldMetadata( "detectedTimestamp");
	        fm.fieldType = 2;
	        fm.fieldAccessPolicy= 3;
	        cm.addFieldMetadata( fm);
	        
	        //Last updated timestamp
	        fm = new FieldMetadata( "lastUpdatedTimestamp");
	        fm.fieldType = 2;
	        fm.fieldAccessPolicy= 3;
	        cm.addFieldMetadata( fm);
	        
	        //Cluster center access point mac address
	        fm = new FieldMetadata( "clusterCenterApMacAddress");
	        fm.fieldType = 3;
	        fm.fieldSubType=3;        
	        fm.fieldAccessPolicy= 2;
	        cm.addFieldMetadata( fm);
	        
	        //ServiceDomainId
	        fm = new FieldMetadata( "serviceDomainId");
	        fm.fieldType = 2;
	        fm.fieldAccessPolicy= 2;
	        cm.addFieldMetadata( fm);       
	        
	        // Map.put replaces any earlier entry stored under "InterfererInfo".
	        classNameToMetadataList.put("InterfererInfo",cm);           
	}
}
