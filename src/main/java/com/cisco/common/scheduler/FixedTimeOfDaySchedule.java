package com.cisco.common.scheduler;

import java.util.Calendar;

/**
 * The FixedTimeOfDaySchedule class is an abstract base class for fixed time
 * schedules. They are fixed based on the time of day of the configured start
 * time.
 */
public abstract class FixedTimeOfDaySchedule extends AbstractSchedule
{
   /**
    * @see AbstractSchedule#AbstractSchedule
    */
   public FixedTimeOfDaySchedule(long startTime, long endTime, int interval)
   {
      super(startTime, endTime, interval);
      
      // Every run takes its time of day from the start time, so -1 is rejected at construction
      // rather than when first scheduled.
      if (startTime == -1)
         throw new IllegalArgumentException("Fixed time-of-day schedule must specify a start time");
   }
   
   /**
    * Calculate the first run day of this schedule starting from baseTime,
    * possibly returning baseTime itself.
    * 
    * @param baseTime the beginning day
    * @return the first scheduled day in this schedule's time range
    */
   protected abstract long findFirstRunDay(long baseTime);
   
   /**
    * Get the run time for a fixed daily schedule. A single run time is required
    * for daily schedules. If the requested run time is for today, but already
    * elapsed, today cannot be scheduled; proceed to the next day.
    * 
    * @param now the current date and time
    * @return the next valid schedule time, in milliseconds past epoch
    */
   protected long getFirstRunTime(long now)
   {
      long startTime = getStartTime();
      long runTime;
      if (startTime == -1)
         throw new IllegalStateException("Start time not set for daily schedule");

      // Calendar.getInstance uses the default time zone, so the time of day is read and applied in
      // local time.
      Calendar startCal = Calendar.getInstance();
      startCal.setTimeInMillis(getStartTime());

      Calendar runCal = Calendar.getInstance();
      runCal.setTimeInMillis(now);
      // Keep the date from now and copy only the clock fields from the start time.
      runCal.set(Calendar.HOUR_OF_DAY, startCal.get(Calendar.HOUR_OF_DAY));
      runCal.set(Calendar.MINUTE, startCal.get(Calendar.MINUTE));
      runCal.set(Calendar.SECOND, startCal.get(Calendar.SECOND));
      runCal.set(Calendar.MILLISECOND, startCal.get(Calendar.MILLISECOND));

      runTime = runCal.getTimeInMillis();
      // A time of day already past today moves to the same time tomorrow; DAY_OF_YEAR rolls over
      // into the next month or year.
      if (runTime < now)
      {
         // first valid execution time is tomorrow
         runCal.add(Calendar.DAY_OF_YEAR, 1);
         runTime = runCal.getTimeInMillis();
      }

      // After this check, the later of the candidate and the start time goes to findFirstRunDay,
      // so nothing runs before a future start date.
      if (runTime < now)
         throw new RuntimeException("Internal error calculating schedule start time");

      // if the start time itself is future, adjust the first run day
      return findFirstRunDay(runTime > startTime ? runTime : startTime);
   }
   
   /**
    * Add one or more days until the time-of-day is in the future, or beyond
    * baseTime.
    * @param time the time-of-day to adjust to the future
    * @param baseTime the time to compare to, and return, if no adjustment is needed.
    * @return time, or a future time later than time by a number of days
    */
   protected abstract long adjustRunTimeToFuture(long time, long baseTime);

   /**
    * {@inheritDoc}
    */
   public long getNextRunTime(long now, long lastRunTime)
   {
      // With the allowance added, 2000 ms by default, a time of day less than that away is treated
      // as already passed.
      now += getAllowance();
      return (lastRunTime == -1) ? getFirstRunTime(now)
                                 : adjustRunTimeToFuture(now, lastRunTime);
   }

   /**
    * {@inheritDoc}
    */
   public boolean rescheduleOnEnable()
   {
      return true;
   }
}
