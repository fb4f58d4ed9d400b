/*
 * Registers metadata for an event class that is stored in its own table and derives from the
 * common event class. The metadata is then filed under the short name "IdrSecurityEvent" in the
 * caller's map.
 */
package com.cisco.server.metadata.events;

import com.cisco.server.metadata.alerts.IdrSecurityAlertMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataConstants;

import java.util.Map;

public class IdrSecurityEventMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList)  {
        ClassMetadata cm = new ClassMetadata();
        cm.className = MetadataConstants.MO_PACKAGE_PREFIX +
                        "events.IdrSecurityEvent";
        cm.superClassName = MetadataConstants.MO_PACKAGE_PREFIX +
                            "common.NmsEvent";
        cm.useTablePerClassModel = true;
        cm.helpTag = "wcs_home_general";
        // The fields come from the alert metadata helper rather than being defined here, so this
        // event class shares them with that alert class.
        IdrSecurityAlertMetadata.addIdrSecurityTrapsFields(cm);
        classNameToMetadataList.put("IdrSecurityEvent", cm);
    }
}
// End of file IdrSecurityEventMetadata.java
