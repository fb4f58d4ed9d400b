/*
 * Names the shared locks as string constants for AP status updates, event cleanup, client updates,
 * serializing pollers and regional pollers, controller status, and scheduled reports. The
 * interface holds only constants, so referencing or implementing it adds no behavior; the string
 * values serve as the lock names.
 */
package com.cisco.server.common;

public interface LockConstants
{
    /**
     * lock for updating the AP status
     */
    public static final String AP_STATUS_UPDATE_LOCK = "apStatusUpdateLock";

    /**
     * lock for cleaning up events
     */
    public static final String WCS_EVENTS_CLEANUP_LOCK = "wcsEventsCleanupLock";

    /**
     * lock for updating clients
     */
    public static final String CLIENT_UPDATE_LOCK = "clientUpdateLock";

    /**
     * Makes sure that the pollers are not run concurrently
     */
    public static final String SEQUENCE_LOCK = "PollSerializationLock";

    /**
     * Makes sure that the regional pollers are not run concurrently
     */
    public static final String REGIONAL_LOCK = "PollRegionalWcsLock";

    /**
     * lock for the controller status
     */
    public static final String CONTROLLER_STATUS_LOCK =
        "ControllerStatusLock";

    /**
     * lock for scheduled reports
     */
    public static final String SCHEDULED_REPORT_LOCK =
        "ScheduledReportLock";
}
