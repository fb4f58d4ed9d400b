package com.cisco.common.scheduler;

/**
 * The FixedRateSchedule class is an abstract base class for fixed rate-based
 * schedules. They return an interval from the beginning of one execution to the
 * time of the next. Each schedule keeps the next execution time a multiple of
 * its interval away from a start time selected at the beginning of an hour.
 * Tasks are not skipped if the calculated time is in the past, but are moved
 * forward by whole intervals until the calculated time catches up with the
 * system time.
 */
public abstract class FixedRateSchedule extends AbstractSchedule
{
   /**
    * Object used for synchronizing access to the time sync point.
    */
   private static final Object timeSyncMonitor = new Object();

   /**
    * Start time needed to calculate the schedule's run time assuming the start
    * time is not explicitly provided.
    */
   private static long timeSyncPoint = 0L;


   /**
    * @see AbstractSchedule#AbstractSchedule
    */
   protected FixedRateSchedule(long startTime, long endTime, int interval)
   {
      super(startTime, endTime, interval);
   }

   /**
    * Get the time synchronization point, which we use with an interval value to
    * determine the schedule start time.
    * 
    * @return the time sync point
    */
   public static long getTimeSyncPoint()
   {
      // Shared by all fixed-rate schedules; the monitor makes a value set on one thread visible to
      // readers on others.
      synchronized (timeSyncMonitor)
      {
         return timeSyncPoint;
      }
   }

   /**
    * Set the time sync point.
    * 
    * @param timeSyncPoint
    *           the new time sync point
    */
   public static void setTimeSyncPoint(long timeSyncPoint)
   {
      synchronized (timeSyncMonitor)
      {
         FixedRateSchedule.timeSyncPoint = timeSyncPoint;
      }
   }

   /**
    * Return the fixed number of milliseconds between executions.
    * 
    * @return the interval in milliseconds between executions
    */
   protected abstract long getIntervalMillis();

   /**
    * Calculate the first run time starting from the implicit run schedule time,
    * which is the time sync point rounded up to the next whole hour, moved
    * back by whole intervals if it lies after now.
    * 
    * @param now
    *           the current system time in milliseconds, greater than zero
    * @return the calculated schedule start time in milliseconds
    */
   protected long getRunTimeFromSyncPoint(long now)
   {
      long syncRunTime;

      // round the sync point up to the next whole hour (3600000 ms)
      syncRunTime = (getTimeSyncPoint() + (3600000L - 1))
               / 3600000L
               * 3600000L;

      // getIntervalMillis must be positive here, or the division fails. Example with an interval
      // of 600000: the sync point rounds to 7200000 and now is 5000000; 2200000 / 600000 = 3 whole
      // steps gives 5400000, less than one interval after now. A rounded point at or before now is
      // returned unchanged.
      if (syncRunTime > now)
      {
         // step back by whole intervals to the earliest run time not before now
         long interval = getIntervalMillis();
         syncRunTime -= ((syncRunTime - now) / interval) * interval;
      }

      return syncRunTime;
   }

   /**
    * Get the initial run time for a repeating schedule, which is usually the
    * explicit start time, if set, or a non-drifting run time calculated from
    * the sync point
    * 
    * @param now
    *           the current system time in milliseconds, greater than zero
    * @return the calculated schedule start time in milliseconds
    */
   protected long getFirstRunTime(long now)
   {
      long startTime = getStartTime();
      return (startTime != -1) ? startTime : getRunTimeFromSyncPoint(now);
   }

   /**
    * Adjust the given time into the future to just after baseTime, using the current
    * interval.
    *
    * @param time the time-to-adjust, after baseTime
    * @param baseTime the fixed point to adjust to
    * @return the next suitable time
    */
   protected long adjustRunTimeToFuture(long time, long baseTime) {
      // getNextRunTime calls this only when time is after baseTime. The ceiling division then
      // gives the first baseTime plus whole intervals at or after time. Example: base 1000,
      // interval 300, time 1700: index (700 + 299) / 300 = 3, result 1900.
      long difference = time-baseTime;   // may be negative
      long interval = getIntervalMillis();
      long index = (difference + interval - 1) / interval;
      return baseTime + (index) * interval;
   }

   /**
    * {@inheritDoc}
    */
   public long getNextRunTime(long now, long lastRunTime)
   {
      // Adding the allowance first means a run due within the allowance is also moved forward by
      // whole intervals. The result is therefore never earlier than now plus the allowance.
      now += getAllowance();

      // use the last run time if present, otherwise calculate first run time
      long nextRunTime = (lastRunTime != -1) ? lastRunTime
                                             : getFirstRunTime(now);

      // If we are running late, push run time into the future
      // unless already there.
      if (now > nextRunTime) {
         nextRunTime = adjustRunTimeToFuture(now, nextRunTime);
      }

      return nextRunTime;
   }

   /**
    * {@inheritDoc}
    */
   public boolean rescheduleOnEnable()
   {
      return false;
   }
}
