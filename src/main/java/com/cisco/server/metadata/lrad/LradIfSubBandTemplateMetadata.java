/*
 * Builds the metadata for LradIfSubBandTemplate, a ManagedObject whose parent is LradTemplate, and
 * registers it in a caller-supplied map. For each of two sub-bands it declares the same sequence
 * of settings: admin status, channel, power level, WLAN override, override list, antenna type and
 * antenna pattern name. Each setting except the list and the pattern name is preceded by an update
 * flag that defaults to "false". Unlike the thresholds record, this one names no MIB table, key
 * attributes or MIB attribute per field.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class LradIfSubBandTemplateMetadata
{
    /**
     * Creates one ClassMetadata per call and stores it under the short name with Map.put. Calling
     * it again replaces the earlier entry.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm;
        FieldMetadata fm;
        
        cm = new ClassMetadata();
        
        cm.className = "com.cisco.server.managedobjects.lrad.LradIfSubBandTemplate";
        
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradTemplate";
        
        // Only this record sets displayNameClassName. It sets no deviceMibTableName and no
        // keyAttributeNames.
        cm.displayNameClassName = "SubBand LradIf Template";

        cm.helpTag = "wcs_configure_ap_templates";

        // The single fm variable is reused for most fields. Each addFieldMetadata call must come
        // before fm is reassigned, or the previous field object would never be registered.
        fm = new FieldMetadata("updateSubBand4_9AdminStatus");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("subBand4_9AdminStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // The values 2 and 1 pair by position with "Disable" and "Enable". The default "1" is the
        // value paired with "Enable".
        fm.validEnums = new int[] {2, 1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("updateSubBand4_9Channel");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        FieldMetadata subBand4_9ChannelFM = new FieldMetadata("subBand4_9Channel");
        subBand4_9ChannelFM.fieldType = 1;
        subBand4_9ChannelFM.fieldSubType = 1;
        // The 26 values 1 through 26 line up one-to-one with the 26 strings. Both arrays must keep
        // the same length and order.
        subBand4_9ChannelFM.validEnums = new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
                                                    11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
                                                    21, 22, 23, 24, 25, 26};
        subBand4_9ChannelFM.enumStrings = new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                                                        "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
                                                        "21", "22", "23", "24", "25", "26"};
        subBand4_9ChannelFM.defaultValue = "1";
        subBand4_9ChannelFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(subBand4_9ChannelFM);

        fm = new FieldMetadata("updateSubBand4_9PowerLevel");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        // No checkRange, minValue or maxValue is set, so this metadata puts no bound on the power
        // level beyond its default of "1".
        fm = new FieldMetadata("subBand4_9PowerLevel");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("updateSubBand4_9WlanOverride");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("subBand4_9WlanOverride");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Unlike admin status, this switch uses the values 0 and 1, in that order, with "Disable"
        // and "Enable". The default "0" is therefore the value paired with "Disable".
        fm.validEnums = new int[] {0, 1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Type code 11 appears only on the two override-list fields. They have no default value.
        fm = new FieldMetadata("subBand4_9WlanOverrideListStr");
        fm.fieldType = 11;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("updateSubBand4_9AntennaType");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("subBand4_9AntennaType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        // Only one value is allowed, so the default "1" is the only choice and pairs with
        // "External".
        fm.validEnums = new int[] {1};
        fm.enumStrings = new String[] {"External"};
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("subBand4_9AntennaPatternName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // The 5.8 block repeats the 4.9 block field for field in the same order. Only the channel
        // list differs.
        fm = new FieldMetadata("updateSubBand5_8AdminStatus");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("subBand5_8AdminStatus");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {2, 1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.isRepresentedByCheckbox = true;
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("updateSubBand5_8Channel");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        FieldMetadata subBand5_8ChannelFM = new FieldMetadata("subBand5_8Channel");
        subBand5_8ChannelFM.fieldType = 1;
        subBand5_8ChannelFM.fieldSubType = 1;
        // Five channel numbers pair with matching strings. The default "149" is the first entry in
        // the list.
        subBand5_8ChannelFM.validEnums = new int[] {149, 153, 157, 161, 169};
        subBand5_8ChannelFM.enumStrings =   new String[] {"149", "153", "157", "161", "169"};
        subBand5_8ChannelFM.defaultValue = "149";
        subBand5_8ChannelFM.fieldAccessPolicy = 2;
        cm.addFieldMetadata(subBand5_8ChannelFM);

        fm = new FieldMetadata("updateSubBand5_8PowerLevel");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("subBand5_8PowerLevel");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "1";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("updateSubBand5_8WlanOverride");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("subBand5_8WlanOverride");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {0, 1};
        fm.enumStrings = new String[] {"Disable", "Enable"};
        fm.defaultValue = "0";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("subBand5_8WlanOverrideListStr");
        fm.fieldType = 11;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("updateSubBand5_8AntennaType");
        fm.fieldType = 4;
        fm.fieldAccessPolicy = 2;
        fm.defaultValue = "false";
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("subBand5_8AntennaType");
        fm.fieldType = 1;
        fm.fieldSubType = 1;
        fm.validEnums = new int[] {1};
        fm.enumStrings = new String[] {"External"};
        fm.defaultValue = "1";
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        fm = new FieldMetadata("subBand5_8AntennaPatternName");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        // Stored under the short name "LradIfSubBandTemplate", not under the fully qualified
        // className.
        classNameToMetadataList.put("LradIfSubBandTemplate", cm);
    }
}
