/*
 * Builds the metadata for the WlanFTPServer managed object, with a name, an IP address and a
 * server type, and stores it in the caller's map under "WlanFTPServer".
 */
package com.cisco.server.metadata.wlan;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class WlanFTPServerMetadata
{
    public static void
        addMetadataToRepository( Map classNameToMetadataList )
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className				= "com.cisco.server.managedobjects.wlan.WlanFTPServer";
        cm.superClassName				= "com.cisco.server.managedobjects.common.ManagedObject";

        // With a two-part key, one server name can appear once for each ServerType value.
        cm.keyAttributeNames		= new String[] {"FTPServerName", "ServerType"};
        cm.helpTag		= "wcs_configure_controller_templates_tftp_servers_new";


        FieldMetadata fm  = new FieldMetadata("FTPServerName");
        fm.fieldType              = 3;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = true;
        fm.checkSize = true;
        // checkSize turns on the length limit, which caps the name at 255.
        fm.maxLength = 255;

        cm.addFieldMetadata( fm );


        fm  = new FieldMetadata("FTPServerIpAddress");
        fm.fieldType              = 3;
        // The IP address shares fieldType 3 with the name but has subtype 2, and it is also needed
        // at creation.
        fm.fieldSubType         = 2;
        fm.fieldAccessPolicy = 2;
        fm.isMandatoryForCreation = true;

        cm.addFieldMetadata( fm );


        fm                              = new FieldMetadata("ServerType");
        fm.fieldType                    = 1;
        fm.fieldSubType             = 1;
        fm.validEnums			= new int[] {1,2,3};
        // Codes and labels pair by position: 1 is "TFTP", 2 is "FTP" and 3 is "BOTH".
        fm.enumStrings = new String[] { "TFTP", "FTP", "BOTH"};
        fm.fieldAccessPolicy	    = 2;
        fm.isMandatoryForCreation = true;
        // ServerType is mandatory for creation yet still has the default "3", which is "BOTH".
        fm.defaultValue				= "3";


        cm.addFieldMetadata( fm );


        classNameToMetadataList.put("WlanFTPServer", cm );
    }
}
