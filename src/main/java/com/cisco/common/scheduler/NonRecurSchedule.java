package com.cisco.common.scheduler;

/**
 * The NonRecurSchedule class implements a one-shot, non-recurring, schedule.
 * The run time must not be in the past, otherwise no run time is scheduled.
 */
public class NonRecurSchedule implements Schedule
{
   /**
    * The time in milliseconds since midnight January 1, 1970 at which the task
    * runs once.
    */
   private long runTime;
   
   /**
    * Construct a non-recurring schedule to run once at given time.
    * 
    * @param runTime the absolute time to run 
    */
   public NonRecurSchedule(long runTime)
   {
      this.runTime = runTime;
   }
   
   /**
    * Get the trigger time for this run-once schedule.
    * @return the trigger time in milliseconds past epoch
    */
   public long getRunTime()
   {
      return runTime;
   }
   
   /**
    * {@inheritDoc}
    * 
    * @return -1, or runTime as the one and only scheduled run time
    */
   public long getNextRunTime(long now, long lastRunTime)
   {
      // Runs at most once: any last run time, or a run time before now, yields -1. A run time
      // equal to now still counts.
      return (lastRunTime == -1 && runTime >= now) ? runTime : -1;
   }

   /**
    * {@inheritDoc}
    * 
    * @return pendingTime unchanged
    */
   public long boundNextRunTime(long pendingTime) {
      // No start or end bounds apply, so the time is returned as is.
      return pendingTime;
   }
   
   /**
    * {@inheritDoc}
    */
   public boolean rescheduleOnEnable()
   {
      // you shouldn't really disable or enable a non-recurring schedule
      return false;
   }
}
