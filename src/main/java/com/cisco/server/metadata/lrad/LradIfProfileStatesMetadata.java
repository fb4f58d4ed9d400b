/*
 * Builds the per-radio profile-state metadata and registers it under "LradIfProfileStates", with
 * the same two-part key as LradIf. The two key fields come from LradIfMetadata.field. The four
 * state fields are then generated in a loop from a list of profile names.
 */
package com.cisco.server.metadata.lrad;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Metadata of LradIfProfileStates, the load, interference, noise and coverage profile states
 * (0 issue, 1 okay) a controller reports per radio.
 */
public class LradIfProfileStatesMetadata {

    public static void addMetadataToRepository(Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata("com.cisco.server.managedobjects.lrad.LradIfProfileStates");
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
        cm.parentClassName = "com.cisco.server.managedobjects.lrad.LradIf";
        cm.deviceMibTableName = "bsnAPIfProfileStateTable";
        cm.isAutoCreatedInDevice = true;
        cm.keyAttributeNames = new String[] { "macAddress", "slotId" };
        cm.helpTag = "wcs_monitor_access_points";

        FieldMetadata fm = LradIfMetadata.field("macAddress", 3, "bsnAPDot3MacAddress", 18, 1);
        fm.fieldSubType = 3;
        cm.addFieldMetadata(fm);
        cm.addFieldMetadata(LradIfMetadata.field("slotId", 1, "bsnAPIfSlotId", 1, 1));
        // Each name yields both the field and its MIB column: "load" becomes field
        // "loadProfileState" and column "bsnAPIfLoadProfileState". Adding a name here adds both.
        String[] profiles = { "load", "interference", "noise", "coverage" };
        for (int i = 0; i < profiles.length; i++) {
            String mibName = "bsnAPIf" + Character.toUpperCase(profiles[i].charAt(0)) + profiles[i].substring(1)
                    + "ProfileState";
            fm = LradIfMetadata.field(profiles[i] + "ProfileState", 1, mibName, 1, 2);
            // Cleared after the helper, which always sets it true.
            fm.isBaseClassField = false;
            fm.fieldSubType = 1;
            // By position, 0 pairs with "Issue" and 1 with "Okay", so the default "1" is Okay.
            fm.validEnums = new int[] { 0, 1 };
            fm.enumStrings = new String[] { "Issue", "Okay" };
            fm.defaultValue = "1";
            cm.addFieldMetadata(fm);
        }

        classNameToMetadataList.put("LradIfProfileStates", cm);
    }
}
