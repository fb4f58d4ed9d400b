package com.cisco.common.scheduler;

/**
 * A Schedule computes the run times of a scheduled task. All times are in
 * milliseconds past epoch; -1 means no (further) run time.
 */
public interface Schedule
{
   /**
    * Compute the next run time.
    * 
    * @param now the current time
    * @param lastRunTime the previous run time, or -1 if the task has not
    *           been scheduled before
    * @return the next run time, unbounded by the schedule's start and end
    *         times, or -1 for none
    */
   long getNextRunTime(long now, long lastRunTime);

   /**
    * Bound a run time computed by getNextRunTime by the schedule's start and
    * end times.
    * 
    * @param runTime the computed run time
    * @return the run time to use, or -1 if the schedule has ended
    */
   long boundNextRunTime(long runTime);

   /**
    * @return true if the next run time must be computed afresh when a
    *         disabled task is enabled again
    */
   boolean rescheduleOnEnable();
}
