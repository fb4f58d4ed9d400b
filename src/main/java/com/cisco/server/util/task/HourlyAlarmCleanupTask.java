/*
 * Scheduled task that, on each run, logs a start line, asks EventService to clean up cleared
 * alerts using the current time and TIME_TO_BREATHE, then logs completion.
 */
package com.cisco.server.util.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.scheduler.HourlyScheduleFD;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.AbstractTask;
import com.cisco.common.task.TaskResult;
import com.cisco.server.services.EventService;

import java.util.Date;

public class HourlyAlarmCleanupTask extends AbstractTask
{
	public static final String TASKNAME = "Alarm Cleanup";
	
	private static final String TASK_DESCRIPTION = "Alarm Cleanup";
	/**
	 * Passed unchanged to HourlyScheduleFD; what its three arguments select is decided there.
	 */
	public static final Schedule DEFAULT_SCHEDULE = new HourlyScheduleFD(-1,-1, 1);
    public static final boolean DEFAULT_ENABLED = true;
    public static final long TIME_TO_BREATHE = 10;
    
	public HourlyAlarmCleanupTask() 
    {
        super(TASKNAME, TASK_DESCRIPTION);
    }
    public HourlyAlarmCleanupTask(String taskName, String taskDescription) 
    {
        super(taskName, taskDescription);
    }


   /**
    * This task runs periodically, cleaning up alarms that have been cleared,
    * using TIME_TO_BREATHE as the cleanup age.
    */
    protected TaskResult runTask() throws Exception
    {
        Date now = new Date();
    	AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "@@@ Alarm Cleanup task " + getName() + " STARTED @@@");
        // The time is captured once at the start of the run; any exception from the cleanup
        // propagates out of runTask and skips the completion log line.
        EventService.getInstance().cleanupClearedAlerts(now, TIME_TO_BREATHE );
    	AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "@@@ Alarm Cleanup task " + getName() + " COMPLETED @@@");
        // Returns no TaskResult object on success.
        return null;
    }

}
