/*
 * Builds the metadata for the TrustedAp managed object, keyed by MAC address, with state, comment
 * and suppressAlarm fields, and stores it in the caller's map under "TrustedAp".
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class TrustedApMetadata
{
    public static void
        addMetadataToRepository( Map classNameToMetadataList )
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className				= "com.cisco.server.managedobjects.wlan.TrustedAp";
        cm.superClassName				= "com.cisco.server.managedobjects.common.ManagedObject";

        cm.keyAttributeNames		= new String[] {"macAddress"};
        cm.helpTag						= "wcs_configure_controller_templates_friendly_ap";


        FieldMetadata fm  = new FieldMetadata("macAddress");
        fm.fieldType				= 3;
        fm.fieldAccessPolicy		= 3;
        fm.fieldSubType         = 3;
        // macAddress is the whole key and must be given when an object is created.
        fm.isMandatoryForCreation   = true;

        cm.addFieldMetadata( fm);


        fm                              = new FieldMetadata("state");
        fm.fieldType                    = 1;
        fm.fieldSubType				 = 1;
        // validEnums and enumStrings line up by position, so 4 is "Internal", 5 is "External" and
        // 6 is "Contained".
        fm.validEnums			= new int[] {4, 5, 6};

        fm.enumStrings =  new String[]{"Internal","External", "Contained"};

        fm.fieldAccessPolicy	    = 2;
        // The default "4" is a string holding the enum code, which selects "Internal".
        fm.defaultValue				= "4";
        cm.addFieldMetadata( fm );

        fm               = new FieldMetadata("comment");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;



        cm.addFieldMetadata( fm );

        fm				= new FieldMetadata("suppressAlarm");
        fm.fieldType		 = 4;
        fm.fieldAccessPolicy = 2;
        // Like the state default, this default is kept as a string, here "false".
        fm.defaultValue = "false";

        cm.addFieldMetadata( fm );

        classNameToMetadataList.put("TrustedAp", cm );
    }
}
