package com.cisco.server.faultmanagement;

import com.cisco.server.events.SeverityMap;

/**
 * Raises the alarm for a northbound notification that could not be sent, and clears it once one
 * is sent again.
 */
public class WcsNotificationEventHelper extends AbstractEventHelper implements TrapConstants {

    private static final String ENTITY = "WCS_NotificationFailure";

    public static void createWcsNotificationFailureEvent() {
        createServerEvent(WCS_NOTIFICATION_FAILURE, WCS_NOTIFICATION_FAILURE,
                          SeverityMap.getInstance().getSeverity(WCS_NOTIFICATION_FAILURE), ENTITY, new Object[0]);
    }

    public static void createWcsNotificationFailureClearEvent() {
        createServerEvent(WCS_NOTIFICATION_FAILURE, WCS_NOTIFICATION_FAILURE + "_CLEAR", 5, ENTITY, new Object[0]);
    }
}
