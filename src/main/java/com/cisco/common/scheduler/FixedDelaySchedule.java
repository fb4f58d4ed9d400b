package com.cisco.common.scheduler;

import java.util.Random;

/**
 * The FixedDelaySchedule class is an abstract base class for fixed delay-based
 * schedules. They return a fixed interval from the completion time of one
 * execution to the time of the next. The scheduled tasks are subject to random
 * delay to adjust for servers with synchronized system times. The delay is
 * added only if the last run time is not supplied.
 */
public abstract class FixedDelaySchedule extends AbstractSchedule
{
   /**
    * Max delay of 15 minutes.
    */
   private static final long MAX_DELAY = 15 * 60 * 1000;

   /**
    * Random number generate for random delay.
    */
   private static final Random random = new Random();

   /**
    * @see AbstractSchedule#AbstractSchedule
    */
   protected FixedDelaySchedule(long startTime, long endTime, int interval)
   {
      super(startTime, endTime, interval);
   }
   /**
    * Return the fixed number of milliseconds to wait between executions.
    * 
    * @return the wait time in milliseconds
    */
   protected abstract long getIntervalMillis();

   /**
    * Calculate random delay up to the maximum delay
    * 
    * @return The random delay time in ms
    */
   private long getRandomizedDelay()
   {
      long intervalMillis = getIntervalMillis();
      // The spread is capped at the smaller of the interval and 15 minutes. A 5-minute interval
      // gives a delay in [0, 300000) ms; a 1-hour interval gives one in [0, 900000).
      long maxRandomMillis = intervalMillis > MAX_DELAY ? MAX_DELAY
               : intervalMillis;
      double randfactor = random.nextDouble();

      return (long) (maxRandomMillis * randfactor);
   }
   
   /**
    * {@inheritDoc}
    */
   public long getNextRunTime(long now, long lastRunTime)
   {
      long allowance = getAllowance();
      
      // Only a first run, with no last run time, gets the allowance and random delay. This spreads
      // servers whose clocks agree; later runs follow exactly one interval after now.
      if (lastRunTime != -1)
         return now + getIntervalMillis();
      else
         return now + allowance + getRandomizedDelay();
   }

   /**
    * {@inheritDoc}
    */
   public boolean rescheduleOnEnable()
   {
      return false;
   }
}
