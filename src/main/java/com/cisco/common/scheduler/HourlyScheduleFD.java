package com.cisco.common.scheduler;

/**
 * A fixed-delay schedule of a number of hours between the end of one run and
 * the start of the next.
 */
public class HourlyScheduleFD extends FixedDelaySchedule
{
   /**
    * @param startTime start time in milliseconds past epoch, or -1
    * @param endTime end time in milliseconds past epoch, or -1
    * @param interval the delay in hours
    */
   public HourlyScheduleFD(long startTime, long endTime, int interval)
   {
      super(startTime, endTime, interval);
   }

   protected long getIntervalMillis()
   {
      return getInterval() * 3600000L;
   }
}
