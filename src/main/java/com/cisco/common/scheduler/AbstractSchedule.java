package com.cisco.common.scheduler;

/**
 * Abstract implementation of Schedule for common state.
 */
public abstract class AbstractSchedule implements Schedule
{
   /**
    * Milliseconds that subclasses take from getAllowance when computing run times; 2000 ms is two
    * seconds.
    */
   protected static final long DEFAULT_ALLOWANCE = 2000; // 2 seconds
   
   private long startTime;
   private long endTime;
   private int interval;
   
   /**
    * Construct the common state shared by AbstractSchedule implementations.
    * 
    * @param startTime start time in milliseconds past epoch
    * @param endTime end time in milliseconds past epoch
    * @param interval the interval value
    */
   public AbstractSchedule(long startTime, long endTime, int interval)
   {
      this.startTime = startTime;
      this.endTime = endTime;
      this.interval = interval;
   }
   
   /**
    * Get the start time.
    * @return the start time in milliseconds past epoch, or -1 for indefinite
    */
   public long getStartTime()
   {
      return startTime;
   }
   
   /**
    * Get the end time.
    * @return the end time in milliseconds past epoch, or -1 for indefinite
    */
   public long getEndTime()
   {
      return endTime;
   }
   
   /**
    * Get the interval value.
    * @return specific units and amount depend on the type of schedule.
    */
   public int getInterval()
   {
      return interval;
   }
   
   /**
    * Get the allowance in milliseconds for performing rescheduling.
    * @return the allowance value
    */
   protected long getAllowance()
   {
      return DEFAULT_ALLOWANCE;
   }
   
   /**
    * Bound an unbounded calculated next run time by the configured start and
    * end times.
    * @param runTime the runTime to bound
    * @return runTime unchanged, adjusted forward to the schedule start time,
    *  or -1 (not to be rescheduled) if runTime exceeds the end time
    */
   public long boundNextRunTime(long runTime)
   {
      // -1 means unset for runTime, startTime and endTime alike. Example with start 5000 and end
      // 9000: runTime 3000 gives 5000, 7000 stays 7000, 9001 gives -1; with end -1, any runTime
      // other than -1 is kept.
      if (runTime != -1 && (endTime == -1 || runTime <= endTime))
      {
         // not exceeding end time, or schedule is indefinite
         if (startTime != -1 && runTime < startTime)
            return startTime;
         return runTime;
      }
      // exceeding a valid end time, or no run time to begin with
      return -1;
   }
}
