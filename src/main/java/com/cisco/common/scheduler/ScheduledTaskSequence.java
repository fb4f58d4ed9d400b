package com.cisco.common.scheduler;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.task.TaskKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A ScheduledTaskSequence processes coincident tasks in order of task
 * priority. This class is essentially a list of tasks which are executed
 * in sequence, one after another, on the same thread.
 */
public class ScheduledTaskSequence implements Runnable
{
   /**
    * The callback to notify the scheduler as each task in this sequence completes;
    * called from a finally clause. 
    */
   private TaskCompleteCallback callback;
   
   /**
    * The sequence of tasks, ordered by ascending priority value.
    */
   private List<ScheduledTask> taskSequence;

   /**
    * Construct an empty task sequence. Multiple ScheduledTasks can be added to
    * its sequence to run when multiple tasks are coincident.
    */
   public ScheduledTaskSequence(TaskCompleteCallback callback)
   {
      this.callback = callback;
      taskSequence = new ArrayList<ScheduledTask>();
   }

   /**
    * Add another ScheduledTask to this sequence in its priority order.
    * 
    * @param st
    */
   public void addTask(ScheduledTask st)
   {
      int priority = st.getTask().getPriority();

      // insert into priority order
      int i = 0;
      // Insert before the first task with a greater priority value, so equal values keep the order
      // they were added in. Example: for 1, 3, 3, a new 3 goes last and a new 2 goes second.
      while (i < taskSequence.size())
      {
         if (priority < taskSequence.get(i).getTask().getPriority())
         {
            taskSequence.add(i, st);
            return;
         }
         ++i;
      }

      // this item has the highest priority value
      taskSequence.add(st);
   }

   /**
    * Return a dedicated thread for the sequence of tasks, if any, which is the dedicated
    * thread of the first task in the sequence with a non-null dedicated thread.
    * @return the dedicated thread of the first such task in the sequence, or null if no task
    *    in the sequence must run on a specific thread.
    */
   public Object getFirstDedicatedThread()
   {
      // Tasks are checked in priority order, so the lowest priority value wins when several name a
      // dedicated thread.
      for (ScheduledTask item : taskSequence)
      {
         Object me = item.getTask().getDedicatedThread();

         if (me != null)
            return me;
      }
      return null;
   }

   /**
    * Update each task executor for the tasks in this task sequence. 
    * @param taskExec map of task keys to executor objects
    * @param thread the current thread servicing a task in this sequence
    */
   public void updateTaskExecutors(Map<TaskKey, Object> taskExec, Object thread)
   {
      for (ScheduledTask item : taskSequence)
      {
         // Every task key maps to the same thread; an existing entry for a key is replaced.
         taskExec.put(item.getTask().getKey(), thread);
      }
   }
   
   /**
    * Flag each task in the task sequence as not-run by adding its key to the
    * given set.
    * 
    * @param taskHasRun
    */
   public void flagAsNotRun(Set<TaskKey> taskHasRun)
   {
      for (ScheduledTask item : taskSequence)
      {
         // Adding a key that is already present has no effect.
         taskHasRun.add(item.getTask().getKey());
      }
   }

   
   /**
    * Execute each task in the task sequence in priority order: even if a task
    * throws an exception, later tasks in the sequence will be executed, and
    * completion is reported for each task.
    */
   public void run()
   {
      // The list is not synchronized; adding a task while this loop runs may throw
      // ConcurrentModificationException.
      for (ScheduledTask st : taskSequence)
      {
         try
         {
            st.run();
         } catch (Throwable e)
         {
            AesLogImpl.getInstance().throwing(e);
         } finally
         {
            // Done in finally so completion is reported for every task, whether it ran, was
            // skipped, or threw.
            callback.notifyComplete(st.getTask().getKey());
         }
         
      }
   }
}
