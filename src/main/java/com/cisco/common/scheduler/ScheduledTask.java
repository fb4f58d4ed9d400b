package com.cisco.common.scheduler;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.task.Task;

/**
 * The ScheduledTask class binds a task to its schedule and runs the task
 * when it is enabled and not expired.
 */
public class ScheduledTask implements Runnable
{
   /**
    * Task associated with this schedule
    */
   protected Task task;

   /**
    * Schedule
    */
   protected Schedule schedule;

   /**
    * True for parallel execution.
    */
   protected boolean runParallel;

   /**
    * True for enabled
    */
   protected boolean enabled;

   /**
    * True for expired.
    */
   protected boolean expired;

   /**
    * Create a ScheduledTask that does not run in parallel.
    * 
    * @param task
    * @param schedule
    */
   public ScheduledTask(Task task, Schedule schedule)
   {
      this(task, schedule, false);
   }

   /**
    * Create a ScheduledTask do run in parallel with other schedules at the
    * task's priority or worker queue.
    * 
    * @param task
    * @param schedule
    * @param runParallel
    *           true to run in parallel with other tasks assigned to the worker
    *           queue
    */
   public ScheduledTask(Task task, Schedule schedule, boolean runParallel)
   {
      this.task = task;
      this.schedule = schedule;
      this.runParallel = runParallel;
      // Tasks start enabled and not expired.
      enabled = true;
      expired = false;
   }

   /**
    * Get the task
    * 
    * @return task
    */
   public Task getTask()
   {
      return task;
   }

   /**
    * Get the schedule for this schedule
    * 
    * @return schedule
    */
   public Schedule getSchedule()
   {
      return schedule;
   }

   /**
    * Determine if the schedule should run in parallel with others.
    * 
    * @return true if this schedule can run in parallel with other tasks
    */
   public boolean getRunParallel()
   {
      return runParallel;
   }

   /**
    * Determine if a schedule is enabled.
    * 
    * @return true if enabled
    */
   public synchronized boolean isEnabled()
   {
      // Both flags are read and written under this object's lock, so a change made on another
      // thread is seen by run.
      return enabled;
   }

   /**
    * Enable or disable a schedule.
    * 
    * @param enabled
    *           true to enable
    */
   public synchronized void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
   }

   /**
    * Determine if the schedule has been removed from the registry, but is
    * pending execution.
    * 
    * @return if a schedule removed from the registry is awaiting completion, it
    *         is marked expired
    */
   public synchronized boolean isExpired()
   {
      return expired;
   }

   /**
    * Set the expired flag to true or false (schedule status not rescheduled)
    * 
    * @param expired
    *           true if expired
    */
   public synchronized void setExpired(boolean expired)
   {
      this.expired = expired;
   }

   /**
    * Run the task.
    */
   public void run()
   {
      try
      {
         // The flags are read one after the other, each under its own lock; a change made after
         // the check does not stop a task that has already started.
         if (isEnabled() && !isExpired())
         {
            task.run();
         } else
         {
            // schedule was removed or disabled before execution
            AesLogImpl.getInstance().trace2(
                     AesLog.LOG_GENERAL,
                     "Task disabled or expired - skipping:",
                     task.getName());
            // if something else in the task group is waiting on the pending run,
            // allow the next one to start
            task.cancelRunWait();
         }
      } catch (Throwable e)
      {
         // Any Throwable, errors included, is logged and not rethrown, so a failing task never
         // propagates out of run.
         AesLogImpl.getInstance().throwing(e);
      }
   }
}
