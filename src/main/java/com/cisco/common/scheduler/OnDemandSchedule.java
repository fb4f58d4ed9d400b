package com.cisco.common.scheduler;

/**
 * The OnDemandSchedule class implements a on-demand instance of the schedule
 * manually triggered by an event rather than by a time.
 */
public class OnDemandSchedule implements Schedule
{
   /**
    * Construct an on-demand schedule.
    */
   public OnDemandSchedule()
   {
   }
   
   /**
    * An OnDemandSchedule after its initial run always has an undefined next
    * run time.
    * 
    * @return -1
    */
   public long getNextRunTime(long now, long lastRunTime)
   {
      // Never triggered by time: both methods return -1 whatever is passed, so no timed run is
      // ever produced.
      return -1;
   }
   
   /**
    * An OnDemandSchedule after its initial run always has an undefined next
    * run time.
    * 
    * @return -1
    */
   public long boundNextRunTime(long runTime)
   {
      return -1;
   }
   
   /**
    * {@inheritDoc}
    */
   public boolean rescheduleOnEnable()
   {
      // ignored
      return false;
   }
}
