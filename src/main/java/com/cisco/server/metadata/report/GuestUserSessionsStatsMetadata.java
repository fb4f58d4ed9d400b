/*
 * Builds the metadata for GuestUserSessionsStats, whose key combines device IP address, guest user
 * name, session id and login time, and stores it under "GuestUserSessionsStats". Each field is
 * created, configured and added in turn; the deviceIp variable holds one field in place of fm but
 * is handled the same way.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class GuestUserSessionsStatsMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.report.GuestUserSessionsStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";

        // All four key names are declared as fields below; eventTime, named as the event time
        // attribute, is a field but not part of the key.
        cm.keyAttributeNames = new String[] { "deviceIpAddress","guestUserName", "sessionId","loginTime"};
        cm.eventTimeAttrName = "eventTime";

        // Starting at null has no effect, since fm is given a new FieldMetadata before any use.
        FieldMetadata fm = null;

        // User name
        fm = new FieldMetadata( "guestUserName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata( fm);

        // Session Id
        fm = new FieldMetadata( "sessionId");
        fm.fieldType = 1;
        fm.fieldAccessPolicy= 1;
        cm.addFieldMetadata( fm);

        // Event Time
        fm = new FieldMetadata( "eventTime");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 3;
        cm.addFieldMetadata( fm);

        // Device IP address
        FieldMetadata deviceIp = new FieldMetadata( "deviceIpAddress");
        deviceIp.fieldType = 3;
        deviceIp.fieldAccessPolicy = 3;
        cm.addFieldMetadata(deviceIp);

        // Client Mac Address
        fm = new FieldMetadata( "clientMacAddress");
        fm.fieldType = 3;
		fm.fieldSubType = 3;
		
		fm.fieldAccessPolicy= 1;
		cm.addFieldMetadata(fm);

		// Client IP address
		fm = new FieldMetadata("clientIpAddress");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 1;
		cm.addFieldMetadata(fm);

		//AP Mac Address
		fm = new FieldMetadata( "apMacAddress");
		fm.fieldType = 3;
		fm.fieldSubType = 3;
		
		fm.fieldAccessPolicy= 1;
		cm.addFieldMetadata(fm);
		
		//Login time
		fm = new FieldMetadata( "loginTime");
		fm.fieldType= 2;
		fm.fieldAccessPolicy= 1;
		cm.addFieldMetadata( fm);
		
		//Logout time
		fm = new FieldMetadata( "logoutTime");
		fm.fieldType= 2;
		fm.fieldAccessPolicy= 1;
		cm.addFieldMetadata( fm);
        
        // RX Bytes 
		fm = new FieldMetadata( "rxBytes");
		fm.fieldType= 2;
		fm.fieldAccessPolicy= 1;
		cm.addFieldMetadata( fm);
        
		// TX Bytes
		fm = new FieldMetadata( "txBytes");
		fm.fieldType= 2;
		fm.fieldAccessPolicy= 1;
		cm.addFieldMetadata( fm);
        
	    // The map key is the short class name, not the full name set in cm.className; Map.put
	    // replaces any earlier entry under it.
	    classNameToMetadataList.put("GuestUserSessionsStats",cm);           
	}

}
