/*
 * Builds the persistence and display description of the
 * com.cisco.server.managedobjects.alerts.WipsAlert class and registers it under the short key
 * "WipsAlert" in a caller-supplied map. addMetadataToRepository fills in the class-level settings
 * and then hands the same ClassMetadata to addWipsTrapsFields, which appends one FieldMetadata per
 * ciscoLwappIps attribute. No state is held between calls. Each call builds a fresh ClassMetadata,
 * so calling it twice only replaces the map entry.
 */
package com.cisco.server.metadata.alerts;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * Holds no instance state, so both methods are static and are called directly on the class.
 */
public class WipsAlertMetadata {

    /**
     * Expects a non-null map. The raw Map type means entries are untyped, so readers must cast the
     * value back to ClassMetadata themselves.
     */
    public static void addMetadataToRepository (Map classNameToMetadataList) {
        ClassMetadata cm = new ClassMetadata();
        cm.className             = "com.cisco.server.managedobjects.alerts.WipsAlert";
        cm.superClassName        = "com.cisco.server.managedobjects.common.NmsAlert";
        // Declares the table-per-class storage model for this class, unlike the ap metadata
        // classes, which leave this flag untouched.
        cm.useTablePerClassModel = true;
        cm.helpTag               = "wcs_home_general";

        // The fields are appended before the put below, so the map only ever receives a fully
        // populated ClassMetadata. An existing "WipsAlert" entry is overwritten, following Map.put
        // semantics.
        addWipsTrapsFields(cm);
        classNameToMetadataList.put("WipsAlert", cm);
    }

    /**
     * Public and takes the target ClassMetadata as a parameter, so the same set of alert fields
     * can be appended to any ClassMetadata. It does not check whether cm already holds these field
     * names, so calling it twice on one object adds every field twice.
     */
    public static void addWipsTrapsFields (ClassMetadata cm) {
        FieldMetadata fm;

        // Only this first field reuses the generic fm variable. Every later field gets its own
        // named local, and the two styles behave the same.
        fm = new FieldMetadata ("ciscoLwappIpsActive");
        fm.fieldType = 1;
        cm.addFieldMetadata(fm);

        // Address and name fields all carry fieldType 3. Their ...IPAddressType companions for
        // KAMAp, WLC, Dst and Src use fieldType 1, so changing one half of a pair without the
        // other breaks the pattern.
        FieldMetadata ciscoLwappIpsSrcIPAddress = new FieldMetadata ("ciscoLwappIpsSrcIPAddress");
        ciscoLwappIpsSrcIPAddress.fieldType = 3;
        cm.addFieldMetadata(ciscoLwappIpsSrcIPAddress);

        FieldMetadata ciscoLwappIpsChannel = new FieldMetadata ("ciscoLwappIpsChannel");
        ciscoLwappIpsChannel.fieldType = 2;
        cm.addFieldMetadata(ciscoLwappIpsChannel);

        FieldMetadata ciscoLwappIpsKAMApIPAddress = new FieldMetadata ("ciscoLwappIpsKAMApIPAddress");
        ciscoLwappIpsKAMApIPAddress.fieldType = 3;
        cm.addFieldMetadata(ciscoLwappIpsKAMApIPAddress);

        FieldMetadata ciscoLwappIpsDescId = new FieldMetadata ("ciscoLwappIpsDescId");
        ciscoLwappIpsDescId.fieldType = 2;
        cm.addFieldMetadata(ciscoLwappIpsDescId);

        FieldMetadata ciscoLwappIpsWLCIPAddress = new FieldMetadata ("ciscoLwappIpsWLCIPAddress");
        ciscoLwappIpsWLCIPAddress.fieldType = 3;
        cm.addFieldMetadata(ciscoLwappIpsWLCIPAddress);

        FieldMetadata ciscoLwappIpsKAMApIPAddressType = new FieldMetadata ("ciscoLwappIpsKAMApIPAddressType");
        ciscoLwappIpsKAMApIPAddressType.fieldType = 1;
        cm.addFieldMetadata(ciscoLwappIpsKAMApIPAddressType);

        FieldMetadata ciscoLwappIpsDescriptionParams = new FieldMetadata ("ciscoLwappIpsDescriptionParams");
        // ciscoLwappIpsDescriptionParams is the only field in this class given fieldType 11. Every
        // other field uses 1, 2 or 3.
        ciscoLwappIpsDescriptionParams.fieldType = 11;
        cm.addFieldMetadata(ciscoLwappIpsDescriptionParams);

        FieldMetadata ciscoLwappIpsWLCMACAddress = new FieldMetadata ("ciscoLwappIpsWLCMACAddress");
        ciscoLwappIpsWLCMACAddress.fieldType = 3;
        cm.addFieldMetadata(ciscoLwappIpsWLCMACAddress);

        FieldMetadata ciscoLwappIpsSrcMACAddress = new FieldMetadata ("ciscoLwappIpsSrcMACAddress");
        ciscoLwappIpsSrcMACAddress.fieldType = 3;
        cm.addFieldMetadata(ciscoLwappIpsSrcMACAddress);

        FieldMetadata ciscoLwappIpsWLCIPAddressType = new FieldMetadata ("ciscoLwappIpsWLCIPAddressType");
        ciscoLwappIpsWLCIPAddressType.fieldType = 1;
        cm.addFieldMetadata(ciscoLwappIpsWLCIPAddressType);

        // The timing fields (LastTimeDisappear, LastSeen, FirstSeen) share fieldType 2 with the
        // severity, type, channel, description id and hash key fields.
        FieldMetadata ciscoLwappIpsLastTimeDisappear = new FieldMetadata ("ciscoLwappIpsLastTimeDisappear");
        ciscoLwappIpsLastTimeDisappear.fieldType = 2;
        cm.addFieldMetadata(ciscoLwappIpsLastTimeDisappear);

        FieldMetadata ciscoLwappIpsSeverityScore = new FieldMetadata ("ciscoLwappIpsSeverityScore");
        ciscoLwappIpsSeverityScore.fieldType = 2;
        cm.addFieldMetadata(ciscoLwappIpsSeverityScore);

        FieldMetadata ciscoLwappIpsKAMApName = new FieldMetadata ("ciscoLwappIpsKAMApName");
        ciscoLwappIpsKAMApName.fieldType = 3;
        cm.addFieldMetadata(ciscoLwappIpsKAMApName);

        FieldMetadata ciscoLwappIpsLastSeen = new FieldMetadata ("ciscoLwappIpsLastSeen");
        ciscoLwappIpsLastSeen.fieldType = 2;
        cm.addFieldMetadata(ciscoLwappIpsLastSeen);

        FieldMetadata ciscoLwappIpsKAMApMACAddress = new FieldMetadata ("ciscoLwappIpsKAMApMACAddress");
        ciscoLwappIpsKAMApMACAddress.fieldType = 3;
        cm.addFieldMetadata(ciscoLwappIpsKAMApMACAddress);

        FieldMetadata ciscoLwappIpsSeverity = new FieldMetadata ("ciscoLwappIpsSeverity");
        ciscoLwappIpsSeverity.fieldType = 2;
        cm.addFieldMetadata(ciscoLwappIpsSeverity);

        FieldMetadata ciscoLwappIpsDstMACAddress = new FieldMetadata ("ciscoLwappIpsDstMACAddress");
        ciscoLwappIpsDstMACAddress.fieldType = 3;
        cm.addFieldMetadata(ciscoLwappIpsDstMACAddress);

        FieldMetadata ciscoLwappIpsForensicName = new FieldMetadata ("ciscoLwappIpsForensicName");
        ciscoLwappIpsForensicName.fieldType = 3;
        cm.addFieldMetadata(ciscoLwappIpsForensicName);

        FieldMetadata ciscoLwappIpsDstIPAddress = new FieldMetadata ("ciscoLwappIpsDstIPAddress");
        ciscoLwappIpsDstIPAddress.fieldType = 3;
        cm.addFieldMetadata(ciscoLwappIpsDstIPAddress);

        FieldMetadata ciscoLwappIpsType = new FieldMetadata ("ciscoLwappIpsType");
        ciscoLwappIpsType.fieldType = 2;
        cm.addFieldMetadata(ciscoLwappIpsType);

        FieldMetadata ciscoLwappIpsDstIPAddressType = new FieldMetadata ("ciscoLwappIpsDstIPAddressType");
        ciscoLwappIpsDstIPAddressType.fieldType = 1;
        cm.addFieldMetadata(ciscoLwappIpsDstIPAddressType);

        FieldMetadata ciscoLwappIpsSrcIPAddressType = new FieldMetadata ("ciscoLwappIpsSrcIPAddressType");
        ciscoLwappIpsSrcIPAddressType.fieldType = 1;
        cm.addFieldMetadata(ciscoLwappIpsSrcIPAddressType);

        FieldMetadata ciscoLwappIpsHashKey = new FieldMetadata ("ciscoLwappIpsHashKey");
        ciscoLwappIpsHashKey.fieldType = 2;
        cm.addFieldMetadata(ciscoLwappIpsHashKey);

        // This is the last field appended. The fields end up in cm in the order of these calls,
        // and none of them sets an access policy, default or enum list.
        FieldMetadata ciscoLwappIpsFirstSeen = new FieldMetadata ("ciscoLwappIpsFirstSeen");
        ciscoLwappIpsFirstSeen.fieldType = 2;
        cm.addFieldMetadata(ciscoLwappIpsFirstSeen);
    }

}
