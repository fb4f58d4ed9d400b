/*
 * Raises and clears the low-disk-space server event under one fixed entity. The raise takes its
 * severity from SeverityMap, and the clear sends a literal 5 with the OK event type.
 */
package com.cisco.server.faultmanagement;

import com.cisco.server.events.SeverityMap;

/**
 * Raises and clears the alarm for low disk space on this server.
 */
public class DiskSpaceEventHelper extends AbstractEventHelper implements TrapConstants {

    /**
     * Both methods use this entity, so the clear event addresses the same alarm as the raise.
     */
    private static final String ENTITY = "WCS_DiskSpace";

    public static void createWcsLowDiskSpaceEvent() {
        createServerEvent(WCS_LOW_DISK_SPACE, WCS_LOW_DISK_SPACE,
                          SeverityMap.getInstance().getSeverity(WCS_LOW_DISK_SPACE), ENTITY, new Object[0]);
    }

    public static void createWcsLowDiskSpaceClearEvent() {
        // The type stays WCS_LOW_DISK_SPACE; only the event type and severity mark this as the
        // clear.
        createServerEvent(WCS_LOW_DISK_SPACE, WCS_OK_DISK_SPACE, 5, ENTITY, new Object[0]);
    }
}
