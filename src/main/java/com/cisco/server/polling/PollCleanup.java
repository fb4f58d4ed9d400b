/*
 * Runs the cleanup as one ordered pass. DataCleanup clears old table rows, report files,
 * directories and caches, temporary backup directories, and audit and config group reports. The
 * station, voice call stats and host name caches are then cleaned, and stale and old alerts are
 * removed through EventService. Only the retention-days lookup and the two alert steps are
 * guarded; an exception from any other step ends the run and propagates to the caller.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.scheduler.DailySchedule;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.clients.HostName;
import com.cisco.server.clients.StationCache;
import com.cisco.server.services.EventService;
import com.cisco.server.util.VoiceCallStatsCache;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.Date;
import java.util.ResourceBundle;

/**
 * Polling task to cleanup older data in the database.
 */
public class PollCleanup extends AbstractPersistableTask {

    public static final String TASKNAME = "Data Cleanup";

    private static final String TASK_DESCRIPTION = TASKNAME;

    public static final Schedule DEFAULT_SCHEDULE = new DailySchedule(1, 0, 1);

    public static final boolean DEFAULT_ENABLED = true;

    private static final String KEEP_TEMP_DIRS_FOR_PROP = "KeepTempDirsFor";

    private static final int DEFAULT_KEEP_TEMP_DIRS_FOR = 2;

    private static final ResourceBundle serverResources = ResourceBundle
            .getBundle("com.cisco.server.resources.ServerResources");

    public PollCleanup() {
        super(TASKNAME, TASK_DESCRIPTION);
    }

    public PollCleanup(String name, String description) {
        super(name, description);
    }

    protected TaskResult runTask() throws Exception {
        // Captured before any work starts so both alert cleanups use the same reference time,
        // however long the table cleanup takes.
        Date currDate = new Date();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "@@@ Data Cleanup task " + getName() + " STARTED @@@");

        // One instance serves the four DataCleanup steps that follow, which run in the order
        // written.
        DataCleanup cleanup = new DataCleanup(PollCleanup.class.getName(),
                DataCleanup.NIGHTLY_OPTIONS, System.currentTimeMillis());
        cleanup.cleanupTables();
        cleanup.cleanupReportFilesDirsAndCaches();

        // Starts at 2 days and is replaced by the KeepTempDirsFor resource value only if the key
        // exists and parses as an integer; a missing key or a non-numeric value is logged and the
        // default kept.
        int backupDays = DEFAULT_KEEP_TEMP_DIRS_FOR;
        try {
            backupDays = Integer.parseInt(serverResources
                    .getString(KEEP_TEMP_DIRS_FOR_PROP));
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
        }
        cleanup.cleanupTempBackupDirs(backupDays);
        cleanup.cleanupAuditAndConfigGroupReports();
       
        // Cleanup in-memory caches.
        StationCache.getInstance().cleanupCache();
        VoiceCallStatsCache.getInstance().cleanupCache();
        HostName.getInstance().cleanupCache();
        
        // Each alert cleanup has its own try block, so a failure in the stale alert pass still
        // lets the old alert pass run.
        try {
            // Cleanup stale alerts.
            EventService.getInstance().cleanupStaleAlerts(currDate, 10L);
        } catch(Exception e) {
            AesLogImpl.getInstance().throwing(e);
        }
        try {
            // Cleanup old alerts.
            EventService.getInstance().cleanupOldAlerts(currDate, 10L);
        } catch(Exception e) {
            AesLogImpl.getInstance().throwing(e);
        }
        
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "@@@ Data Cleanup task " + getName() + " COMPLETED @@@");
        // A null result marks a completed run, the same value PollAuditSwitch returns for full
        // success.
        return null;
    }
}
