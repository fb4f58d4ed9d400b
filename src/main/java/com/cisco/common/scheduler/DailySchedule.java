package com.cisco.common.scheduler;

import java.util.Calendar;

/**
 * The DailySchedule class runs a task every interval days at the time of day
 * of its start time.
 */
public class DailySchedule extends FixedTimeOfDaySchedule
{
   /**
    * Milliseconds in a day without a daylight saving change.
    */
   static final long DAY_MILLIS = 86400000L;

   /**
    * @param startTime start time in milliseconds past epoch; its time of day
    *           is the run time
    * @param endTime end time in milliseconds past epoch, or -1
    * @param interval the number of days between runs
    */
   public DailySchedule(long startTime, long endTime, int interval)
   {
      super(startTime, endTime, interval);
   }

   /**
    * Construct an indefinite schedule running at the given local time of day,
    * starting today.
    * 
    * @param hourOfDay the hour, 0-23
    * @param minute the minute, 0-59
    * @param interval the number of days between runs
    */
   public DailySchedule(int hourOfDay, int minute, int interval)
   {
      this(timeOfDayToday(hourOfDay, minute), -1, interval);
   }

   private static long timeOfDayToday(int hourOfDay, int minute)
   {
      Calendar cal = Calendar.getInstance();
      cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
      cal.set(Calendar.MINUTE, minute);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      return cal.getTimeInMillis();
   }

   /**
    * Count the calendar days from the day of one time to the day of another.
    */
   static long daysBetween(long from, long to)
   {
      return Math.round((double) (midnight(to) - midnight(from)) / DAY_MILLIS);
   }

   static long midnight(long time)
   {
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(time);
      cal.set(Calendar.HOUR_OF_DAY, 0);
      cal.set(Calendar.MINUTE, 0);
      cal.set(Calendar.SECOND, 0);
      cal.set(Calendar.MILLISECOND, 0);
      return cal.getTimeInMillis();
   }

   /**
    * Add days to a time, keeping its local time of day.
    */
   static long addDays(long time, int days)
   {
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(time);
      cal.add(Calendar.DAY_OF_YEAR, days);
      return cal.getTimeInMillis();
   }

   /**
    * A day is a run day if it lies a whole number of intervals after the
    * start day.
    */
   protected boolean isRunDay(long time)
   {
      int interval = Math.max(getInterval(), 1);
      return daysBetween(getStartTime(), time) % interval == 0;
   }

   /**
    * {@inheritDoc}
    */
   protected long findFirstRunDay(long baseTime)
   {
      long runTime = baseTime;
      while (!isRunDay(runTime))
         runTime = addDays(runTime, 1);
      return runTime;
   }

   /**
    * {@inheritDoc}
    */
   protected long adjustRunTimeToFuture(long time, long baseTime)
   {
      long runTime = baseTime;
      while (runTime < time || !isRunDay(runTime))
         runTime = addDays(runTime, 1);
      return runTime;
   }
}
