package com.cisco.common.scheduler;

/**
 * A fixed-delay schedule of a number of minutes between the end of one run
 * and the start of the next.
 */
public class MinutelyScheduleFD extends FixedDelaySchedule
{
   /**
    * @param startTime start time in milliseconds past epoch, or -1
    * @param endTime end time in milliseconds past epoch, or -1
    * @param interval the delay in minutes
    */
   public MinutelyScheduleFD(long startTime, long endTime, int interval)
   {
      super(startTime, endTime, interval);
   }

   protected long getIntervalMillis()
   {
      return getInterval() * 60000L;
   }
}
