/*
 * Builds the metadata for Migration, a ManagedObject that also implements ManagedObjectStatus. It
 * is keyed and labelled by migrationName. No field carries a device MIB name, and every field uses
 * access policy 2, so this object is described purely at the server level. Each FieldMetadata
 * takes its name from the fieldNames array by index. The result is registered as "Migration", the
 * name that MigrationReportMetadata gives as its parent class.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class MigrationMetadata
{
    static public void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.Migration";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";

        cm.interfaceNames = 
            new String [] { "com.cisco.server.managedobjects.common.ManagedObjectStatus" }; 

        // The same attribute serves as both the unique key and the display name, so renaming
        // migrationName requires changing both arrays.
        cm.keyAttributeNames= new String[] {"migrationName"};
        cm.displayNameClassName="Migration";
        cm.displayNameAttributeNames=new String[]{"migrationName"};
        
        cm.helpTag="wcs_home_general";
        
        // The positions in this array must match the indexes used below. For example,
        // fieldNames[8] is "password" and fieldNames[15] is "state". Reordering the array silently
        // attaches each block's settings to a different attribute.
        String [] fieldNames = { "dhcpSupport", "retainHostName", "migrationName", "description", "controllerIpAddress", "apMgrIpAddress", "imageName", "userName", "password", "dnsAddress", "domainName", "isExternal", "downloadServerIP", "downloadPath", "downloadFilename", "state"};
        
        // dhcpSupport, retainHostName and isExternal share one pattern. validEnums {0, 1} pairs by
        // position with enumStrings, so 0 shows "Disable" and 1 shows "Enable". The default "1"
        // therefore selects Enable, and the value is shown as a checkbox.
        FieldMetadata dhcpSupport = new FieldMetadata(fieldNames[0]);
        dhcpSupport.fieldType = 1;
        dhcpSupport.fieldSubType = 1;
        dhcpSupport.validEnums = new int[] { 0, 1};
        dhcpSupport.enumStrings = new String[] { "Disable", "Enable" };
        dhcpSupport.isRepresentedByCheckbox = true;
        dhcpSupport.defaultValue = "1";
        dhcpSupport.fieldAccessPolicy = 2;
        
        cm.addFieldMetadata(dhcpSupport);
        
        FieldMetadata retainHostName = new FieldMetadata(fieldNames[1]);
        retainHostName.fieldType = 1;
        retainHostName.fieldSubType = 1;
        retainHostName.validEnums = new int[] { 0, 1};
        retainHostName.enumStrings = new String[] { "Disable", "Enable" };
        retainHostName.isRepresentedByCheckbox = true;
        retainHostName.defaultValue = "1";
        retainHostName.fieldAccessPolicy = 2;
        
        cm.addFieldMetadata(retainHostName);
        
        FieldMetadata migrationName = new FieldMetadata(fieldNames[2]);
        migrationName.fieldType = 3;
        migrationName.fieldAccessPolicy = 2;
        cm.addFieldMetadata(migrationName);
        
        FieldMetadata description = new FieldMetadata(fieldNames[3]);
        description.fieldType = 3;
        description.fieldAccessPolicy = 2;
        cm.addFieldMetadata(description);
        
        // Address-like strings use subtype 2, as multicastAddress and serverAddress do elsewhere.
        // Of these fields, only apMgrIpAddress and dnsAddress set allowsEmpty, so
        // controllerIpAddress is left without that flag.
        FieldMetadata controllerIpAddress = new FieldMetadata(fieldNames[4]);
        controllerIpAddress.fieldType = 3;
        controllerIpAddress.fieldSubType = 2;
        controllerIpAddress.fieldAccessPolicy = 2;
        cm.addFieldMetadata(controllerIpAddress);
        
        FieldMetadata apMgrIpAddress = new FieldMetadata(fieldNames[5]);
        apMgrIpAddress.fieldType = 3;
        apMgrIpAddress.fieldSubType = 2;
        apMgrIpAddress.fieldAccessPolicy = 2;
        apMgrIpAddress.allowsEmpty = true;
        cm.addFieldMetadata(apMgrIpAddress);
        
        FieldMetadata imageName = new FieldMetadata(fieldNames[6]);
        imageName.fieldType = 3;
        imageName.fieldAccessPolicy = 2;
        cm.addFieldMetadata(imageName);
        
        FieldMetadata userName = new FieldMetadata(fieldNames[7]);
        userName.fieldType = 3;
        userName.fieldAccessPolicy = 2;
        cm.addFieldMetadata(userName);
        
        FieldMetadata password = new FieldMetadata(fieldNames[8]);
        password.fieldType = 3;
        password.fieldAccessPolicy = 2;
        cm.addFieldMetadata(password);
        
        FieldMetadata dnsAddress = new FieldMetadata(fieldNames[9]);
        dnsAddress.fieldType = 3;
        dnsAddress.fieldSubType = 2;
        dnsAddress.fieldAccessPolicy = 2;
        dnsAddress.allowsEmpty = true;
        cm.addFieldMetadata(dnsAddress);
        
        FieldMetadata domainName = new FieldMetadata(fieldNames[10]);
        domainName.fieldType = 3;
        domainName.fieldAccessPolicy = 2;
        cm.addFieldMetadata(domainName);
        
        FieldMetadata isExternal = new FieldMetadata(fieldNames[11]);
        isExternal.fieldType = 1;
        isExternal.fieldSubType = 1;
        isExternal.validEnums = new int[] { 0, 1};
        isExternal.enumStrings = new String[] { "Disable", "Enable" };
        isExternal.isRepresentedByCheckbox = true;
        isExternal.defaultValue = "1";
        isExternal.fieldAccessPolicy = 2;
        
        cm.addFieldMetadata(isExternal);
        
        // The local variable is named serverIp, but the attribute name is taken from
        // fieldNames[12], which is "downloadServerIP".
        FieldMetadata serverIp = new FieldMetadata(fieldNames[12]);
        serverIp.fieldType =  3;
        serverIp.fieldSubType = 2;
        serverIp.fieldAccessPolicy = 2;
        cm.addFieldMetadata(serverIp);
        
        // Here checkRange is paired with maxLength rather than minValue/maxValue, limiting the
        // string to 63 characters. downloadPath may be empty, but downloadFilename, which has the
        // same 63 limit, does not set allowsEmpty.
        FieldMetadata path = new FieldMetadata(fieldNames[13]);
        path.fieldType =  3;
        path.fieldAccessPolicy = 2;
        path.allowsEmpty = true;
        path.checkRange = true;
        path.maxLength = 63;
        cm.addFieldMetadata(path);
        
        FieldMetadata fileName = new FieldMetadata(fieldNames[14]);
        fileName.fieldType =  3;
        fileName.fieldAccessPolicy = 2;
        fileName.checkRange = true;
        fileName.maxLength = 63;
        cm.addFieldMetadata(fileName);
        
        // The five codes 0..4 pair with the labels in order; for example, 3 is "Failure" and 4 is
        // "Partial Success". MigrationReport.status numbers its labels differently, so the codes
        // are not interchangeable.
        FieldMetadata state = new FieldMetadata(fieldNames[15]);
        state.fieldType = 1;
        state.fieldSubType = 1;
        state.fieldAccessPolicy = 2;
        state.validEnums = new int[] { 0,1, 2, 3, 4};
        state.enumStrings = new String[] { "Not initiated",
                "In Progress", "Success", "Failure", "Partial Success" };
        cm.addFieldMetadata(state);
        
        classNameToMetadataList.put("Migration", cm);
    }
}
