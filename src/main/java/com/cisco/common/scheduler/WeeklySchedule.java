package com.cisco.common.scheduler;

import java.util.Calendar;

/**
 * The WeeklySchedule class runs a task on given days of the week, every
 * interval weeks, at the time of day of its start time. Days are
 * Calendar.DAY_OF_WEEK numbers (1 Sunday to 7 Saturday); with none given, the
 * day of the start time is used.
 */
public class WeeklySchedule extends FixedTimeOfDaySchedule
{
   /**
    * The days as given, a comma separated list such as "2,4,6".
    */
   private String daysOfWeek;

   private boolean[] runDays = new boolean[8];

   /**
    * @param startTime start time in milliseconds past epoch; its time of day
    *           is the run time
    * @param endTime end time in milliseconds past epoch, or -1
    * @param interval the number of weeks between runs
    * @param daysOfWeek comma separated Calendar.DAY_OF_WEEK numbers
    */
   public WeeklySchedule(long startTime, long endTime, int interval, String daysOfWeek)
   {
      super(startTime, endTime, interval);
      this.daysOfWeek = (daysOfWeek == null) ? "" : daysOfWeek.trim();
      boolean any = false;
      if (this.daysOfWeek.length() > 0)
      {
         String[] days = this.daysOfWeek.split("\\s*,\\s*");
         for (int i = 0; i < days.length; i++)
         {
            int day = Integer.parseInt(days[i]);
            if (day < Calendar.SUNDAY || day > Calendar.SATURDAY)
               throw new IllegalArgumentException("Bad day of week " + day);
            runDays[day] = true;
            any = true;
         }
      }
      if (!any)
         runDays[dayOfWeek(startTime)] = true;
   }

   /**
    * @return the days of the week as given to the constructor
    */
   public String getDaysOfWeek()
   {
      return daysOfWeek;
   }

   private static int dayOfWeek(long time)
   {
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(time);
      return cal.get(Calendar.DAY_OF_WEEK);
   }

   private static long weekStart(long time)
   {
      Calendar cal = Calendar.getInstance();
      cal.setTimeInMillis(DailySchedule.midnight(time));
      cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
      if (cal.getTimeInMillis() > time)
         cal.add(Calendar.WEEK_OF_YEAR, -1);
      return cal.getTimeInMillis();
   }

   /**
    * A day is a run day if it is one of the days of the week, in a week a
    * whole number of intervals after the week of the start time.
    */
   private boolean isRunDay(long time)
   {
      if (!runDays[dayOfWeek(time)])
         return false;
      int interval = Math.max(getInterval(), 1);
      long weeks = DailySchedule.daysBetween(weekStart(getStartTime()), weekStart(time)) / 7;
      return weeks % interval == 0;
   }

   /**
    * {@inheritDoc}
    */
   protected long findFirstRunDay(long baseTime)
   {
      long runTime = baseTime;
      while (!isRunDay(runTime))
         runTime = DailySchedule.addDays(runTime, 1);
      return runTime;
   }

   /**
    * {@inheritDoc}
    */
   protected long adjustRunTimeToFuture(long time, long baseTime)
   {
      long runTime = baseTime;
      while (runTime < time || !isRunDay(runTime))
         runTime = DailySchedule.addDays(runTime, 1);
      return runTime;
   }
}
