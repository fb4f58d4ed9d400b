/*
 * Builds the metadata record for LradIfProfileThresholds and registers it in a caller-supplied
 * map. The record links the managed class to its superclass, its parent LradIf and the device MIB
 * table it mirrors. Each field is described by a FieldMetadata object that carries a name, type
 * codes, access policies, the matching MIB attribute and, for thresholds, a default and an allowed
 * range. Every object must be added to the ClassMetadata before that ClassMetadata is stored under
 * its short name.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class LradIfProfileThresholdsMetadata
{
    /**
     * Fills one new ClassMetadata on each call and puts it into the caller's raw map. Map.put
     * replaces any earlier entry stored under the same key, so a second call overwrites the first
     * record rather than adding another.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm;
        
        cm = new ClassMetadata();
        
        cm.className = "com.cisco.server.managedobjects.lrad.LradIfProfileThresholds";
        
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradIf";
        
        cm.deviceMibTableName = "bsnAPIfProfileThresholdConfigTable";

        cm.isAutoCreatedInDevice = true;

        // Both key names match fields added just below, macAddress and slotId. These two are the
        // only fields given access policy 1; every threshold field uses 2.
        cm.keyAttributeNames = new String[] { "macAddress", "slotId" };

        cm.helpTag = "wcs_monitor_access_points";
        
        // Only this field sets fieldSubType to 3, and its MIB attribute type, 18, differs from the
        // 1 used by slotId and the thresholds.
        FieldMetadata macAddrFM = new FieldMetadata("macAddress");
        macAddrFM.fieldType = 3;
        macAddrFM.fieldSubType = 3;
        macAddrFM.fieldAccessPolicy = 1;
        macAddrFM.deviceMibAttributeName = "bsnAPDot3MacAddress";
        macAddrFM.deviceMibAttributeType = 18;
        macAddrFM.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(macAddrFM);

        FieldMetadata slotFM = new FieldMetadata("slotId");
        slotFM.fieldType = 1;
        slotFM.fieldAccessPolicy = 1;
        slotFM.deviceMibAttributeName = "bsnAPIfSlotId";
        slotFM.deviceMibAttributeType = 1;
        slotFM.deviceMibAttributeAccessPolicy = 1;
        cm.addFieldMetadata(slotFM);
        
        FieldMetadata profileAssignmentFM = new FieldMetadata("assignmentMode");
        profileAssignmentFM.fieldType = 1;
        profileAssignmentFM.fieldSubType = 1;
        // validEnums and enumStrings pair up by position, so 2 goes with "Customized" and 1 with
        // "Automatic". Reordering one array without the other would attach the wrong label to a
        // value.
        profileAssignmentFM.validEnums = new int[] {2, 1};
        profileAssignmentFM.enumStrings = new String[] { "Customized", "Automatic"};
        profileAssignmentFM.isRepresentedByCheckbox = true;
        // The default "1" is the second value in validEnums, which pairs with "Automatic".
        profileAssignmentFM.defaultValue = "1";
        profileAssignmentFM.fieldAccessPolicy = 2;
        profileAssignmentFM.deviceMibAttributeName = "bsnAPIfProfileParamAssignment";
        profileAssignmentFM.deviceMibAttributeType = 1;
        profileAssignmentFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(profileAssignmentFM);

        FieldMetadata interferenceThresholdFM = new FieldMetadata("interferenceThreshold");
        interferenceThresholdFM.fieldType = 1;
        interferenceThresholdFM.fieldAccessPolicy = 2;
        interferenceThresholdFM.defaultValue = "50";
        // With checkRange set, minValue and maxValue bound the field. The default of 50 falls
        // inside 0 to 100.
        interferenceThresholdFM.checkRange = true;
        interferenceThresholdFM.minValue = 0;
        interferenceThresholdFM.maxValue = 100;
        interferenceThresholdFM.deviceMibAttributeName = "bsnAPIfForeignInterferenceThreshold";
        interferenceThresholdFM.deviceMibAttributeType = 1;
        interferenceThresholdFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(interferenceThresholdFM);
        
        FieldMetadata noiseThresholdFM = new FieldMetadata("noiseThreshold");
        noiseThresholdFM.fieldType = 1;
        noiseThresholdFM.fieldAccessPolicy = 2;
        // This range runs wholly below zero, from -127 to 0, so the default has to be negative.
        // -75 lies inside it.
        noiseThresholdFM.defaultValue = "-75";
        noiseThresholdFM.checkRange = true;
        noiseThresholdFM.minValue = -127;
        noiseThresholdFM.maxValue = 0;
        noiseThresholdFM.deviceMibAttributeName = "bsnAPIfForeignNoiseThreshold";
        noiseThresholdFM.deviceMibAttributeType = 1;
        noiseThresholdFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(noiseThresholdFM);
        
        FieldMetadata utilizationThresholdFM = new FieldMetadata("utilizationThreshold");
        utilizationThresholdFM.fieldType = 1;
        utilizationThresholdFM.fieldAccessPolicy = 2;
        utilizationThresholdFM.defaultValue = "50";
        utilizationThresholdFM.checkRange = true;
        utilizationThresholdFM.minValue = 0;
        utilizationThresholdFM.maxValue = 100;
        utilizationThresholdFM.deviceMibAttributeName = "bsnAPIfRFUtilizationThreshold";
        utilizationThresholdFM.deviceMibAttributeType = 1;
        utilizationThresholdFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(utilizationThresholdFM);
        
        FieldMetadata throughputThresholdFM = new FieldMetadata("throughputThreshold");
        throughputThresholdFM.fieldType = 1;
        throughputThresholdFM.fieldAccessPolicy = 2;
        // This is the only threshold whose MIB attribute type is 3 instead of 1. Its default of
        // 500000 sits between the minimum of 1000 and the maximum of 1000000.
        throughputThresholdFM.defaultValue = "500000";
        throughputThresholdFM.checkRange = true;
        throughputThresholdFM.minValue = 1000;
        throughputThresholdFM.maxValue = 1000000;
        throughputThresholdFM.deviceMibAttributeName = "bsnAPIfThroughputThreshold";
        throughputThresholdFM.deviceMibAttributeType = 3;
        throughputThresholdFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(throughputThresholdFM);
        
        FieldMetadata mobilesThresholdFM = new FieldMetadata("mobilesThreshold");
        mobilesThresholdFM.fieldType = 1;
        mobilesThresholdFM.fieldAccessPolicy = 2;
        mobilesThresholdFM.defaultValue = "50";
        mobilesThresholdFM.checkRange = true;
        // The lower bound here is 1, not 0, and the upper bound is 75. The default of 50 therefore
        // passes the range check, and mobileMinExceptionLevel below uses the same bounds and
        // default.
        mobilesThresholdFM.minValue = 1;
        mobilesThresholdFM.maxValue = 75;
        mobilesThresholdFM.deviceMibAttributeName = "bsnAPIfMobilesThreshold";
        mobilesThresholdFM.deviceMibAttributeType = 1;
        mobilesThresholdFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(mobilesThresholdFM);
        
        FieldMetadata mobileMinExceptionLevelFM = new FieldMetadata("mobileMinExceptionLevel");
        mobileMinExceptionLevelFM.fieldType = 1;
        mobileMinExceptionLevelFM.fieldAccessPolicy = 2;
        mobileMinExceptionLevelFM.defaultValue = "50";
        mobileMinExceptionLevelFM.checkRange = true;
        mobileMinExceptionLevelFM.minValue = 1;
        mobileMinExceptionLevelFM.maxValue = 75;
        mobileMinExceptionLevelFM.deviceMibAttributeName = "bsnAPIfMobileMinExceptionLevel";
        mobileMinExceptionLevelFM.deviceMibAttributeType = 1;
        mobileMinExceptionLevelFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(mobileMinExceptionLevelFM);
        
        FieldMetadata coverageThresholdFM = new FieldMetadata("coverageThreshold");
        coverageThresholdFM.fieldType = 1;
        coverageThresholdFM.fieldAccessPolicy = 2;
        // The default of 12 falls between 3 and 50. Changing either bound without checking the
        // default could leave the default outside its own range.
        coverageThresholdFM.defaultValue = "12";
        coverageThresholdFM.checkRange = true;
        coverageThresholdFM.minValue = 3;
        coverageThresholdFM.maxValue = 50;
        coverageThresholdFM.deviceMibAttributeName = "bsnAPIfCoverageThreshold";
        coverageThresholdFM.deviceMibAttributeType = 1;
        coverageThresholdFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(coverageThresholdFM);
        
        FieldMetadata coverageExceptionLevelFM = new FieldMetadata("coverageExceptionLevel");
        coverageExceptionLevelFM.fieldType = 1;
        coverageExceptionLevelFM.fieldAccessPolicy = 2;
        coverageExceptionLevelFM.defaultValue = "50";
        coverageExceptionLevelFM.checkRange = true;
        coverageExceptionLevelFM.minValue = 0;
        coverageExceptionLevelFM.maxValue = 100;
        coverageExceptionLevelFM.deviceMibAttributeName = "bsnAPIfCoverageExceptionLevel";
        coverageExceptionLevelFM.deviceMibAttributeType = 1;
        coverageExceptionLevelFM.deviceMibAttributeAccessPolicy = 4;
        cm.addFieldMetadata(coverageExceptionLevelFM);
        
        // The entry is stored under the short class name, not under the fully qualified className
        // set above. Lookups into the map must use this short key.
        classNameToMetadataList.put("LradIfProfileThresholds", cm);
    }
}
