package com.cisco.common.scheduler;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.task.Task;
import com.cisco.common.task.TaskException;
import com.cisco.common.task.TaskKey;
import com.cisco.common.task.TaskNotFoundException;
import com.cisco.common.task.TaskRunningException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The TaskScheduler holds the scheduled tasks of the server, keyed by their
 * TaskKey, and runs each one on a thread pool at the run times its schedule
 * gives. Coincident tasks that do not run in parallel are run one after the
 * other in priority order (a ScheduledTaskSequence); tasks with a dedicated
 * thread (serialization lock) run on a single thread of their own. The next
 * run time of a task is computed when its run completes. Tasks whose task is
 * persistable are stored through the TaskPersister, and loaded again when the
 * scheduler is created. executeNow runs tasks at once, outside their
 * schedules.
 */
public class TaskScheduler implements TaskCompleteCallback
{
   /**
    * executeNow mode: run the tasks on the calling thread and return when done.
    */
   public static final int EXEC_SYNCHRONOUS = 0;

   /**
    * executeNow mode: hand the tasks to the thread pool and return at once.
    */
   public static final int EXEC_ASYNCHRONOUS = 1;

   /**
    * The user name recorded for runs started by a schedule.
    */
   private static final String SCHEDULER_USER = "system";

   /**
    * Expired persisted tasks whose schedule started more than 7 days before
    * the scheduler was created are deleted.
    */
   private static final long EXPIRED_TASK_RETENTION = 7L * 24 * 3600 * 1000;

   private static final String TASK_SCHEDULER = "TaskScheduler";

   private static TaskScheduler instance;

   private TaskPersister persister;

   private ThreadPoolExecutor pool;

   private int threadIdleSeconds;

   /**
    * A single-thread executor per dedicated thread object.
    */
   private Map<Object, ThreadPoolExecutor> dedicatedExecutors = new HashMap<Object, ThreadPoolExecutor>();

   /**
    * The registry of scheduled tasks, expired ones included, in the order
    * scheduled.
    */
   private Map<TaskKey, ScheduledTask> tasks = new LinkedHashMap<TaskKey, ScheduledTask>();

   /**
    * The next run time of each task waiting for its next run.
    */
   private Map<TaskKey, Long> nextRunTimes = new HashMap<TaskKey, Long>();

   /**
    * The run time of the latest scheduled run of each task.
    */
   private Map<TaskKey, Long> lastRunTimes = new HashMap<TaskKey, Long>();

   /**
    * Tasks handed to an executor by their schedule and not yet complete.
    */
   private Set<TaskKey> pendingRuns = new HashSet<TaskKey>();

   /**
    * The executor servicing each pending task.
    */
   private Map<TaskKey, Object> taskExecutors = new HashMap<TaskKey, Object>();

   private Thread dispatcher;

   private boolean shutdown;

   /**
    * Callback of the task sequences started by executeNow; those runs leave
    * the schedules alone.
    */
   private TaskCompleteCallback demandCallback = new TaskCompleteCallback()
   {
      public void notifyComplete(TaskKey taskKey)
      {
         AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Task run on demand complete:", taskKey.getName());
      }
   };

   /**
    * Create the scheduler and load the persisted tasks.
    * 
    * @param numThreads the number of threads of the pool
    * @param threadIdleSeconds seconds after which an idle pool thread ends
    * @param persister stores the persistable tasks, or null for none
    * @return the scheduler
    */
   public static synchronized TaskScheduler createInstance(int numThreads, int threadIdleSeconds,
            TaskPersister persister)
   {
      if (instance != null)
         instance.shutdown();
      instance = new TaskScheduler(numThreads, threadIdleSeconds, persister);
      instance.loadPersistedTasks();
      return instance;
   }

   /**
    * @return the scheduler made by createInstance
    */
   public static synchronized TaskScheduler getInstance()
   {
      if (instance == null)
         throw new IllegalStateException("Task scheduler not created");
      return instance;
   }

   private TaskScheduler(int numThreads, int threadIdleSeconds, TaskPersister persister)
   {
      this.persister = persister;
      this.threadIdleSeconds = threadIdleSeconds;
      pool = newExecutor(Math.max(numThreads, 1), "TaskScheduler");
   }

   private ThreadPoolExecutor newExecutor(int numThreads, final String name)
   {
      ThreadPoolExecutor executor = new ThreadPoolExecutor(numThreads, numThreads,
               Math.max(threadIdleSeconds, 1), TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
               new ThreadFactory()
               {
                  private int count = 0;

                  public synchronized Thread newThread(Runnable r)
                  {
                     Thread t = new Thread(r, name + "-" + (++count));
                     t.setDaemon(true);
                     return t;
                  }
               });
      executor.allowCoreThreadTimeOut(true);
      return executor;
   }

   /**
    * Register the persisted tasks, compute the next run times of those not
    * expired, and delete the expired ones kept long enough.
    */
   private void loadPersistedTasks()
   {
      if (persister == null)
         return;
      long now = System.currentTimeMillis();
      try
      {
         List<ScheduledTask> list = persister.getPersistedTaskList();
         synchronized (this)
         {
            for (ScheduledTask st : list)
            {
               TaskKey key = st.getTask().getKey();
               if (tasks.containsKey(key))
                  continue;
               tasks.put(key, st);
               if (!st.isExpired())
                  computeNextRunTime(key, st, now, -1);
            }
         }
         persister.cleanup(now - EXPIRED_TASK_RETENTION);
      } catch (Exception e)
      {
         AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, TASK_SCHEDULER, "loadPersistedTasks", e);
      }
   }

   /**
    * Schedule an enabled task that does not run in parallel.
    */
   public void schedule(Task task, Schedule schedule) throws TaskException
   {
      schedule(task, schedule, true, false);
   }

   /**
    * Schedule a task that does not run in parallel.
    */
   public void schedule(Task task, Schedule schedule, boolean enabled) throws TaskException
   {
      schedule(task, schedule, enabled, false);
   }

   /**
    * Schedule a task. A task with the same key must not be scheduled already,
    * unless it is expired, in which case it is replaced.
    * 
    * @param task the task
    * @param schedule its schedule
    * @param enabled false to hold the task from running until enabled
    * @param runParallel true to run the task on its own rather than in
    *           sequence with coincident tasks
    * @throws TaskException if the task is scheduled already or cannot be
    *            persisted
    */
   public synchronized void schedule(Task task, Schedule schedule, boolean enabled, boolean runParallel)
            throws TaskException
   {
      TaskKey key = task.getKey();
      ScheduledTask st = new ScheduledTask(task, schedule, runParallel);
      st.setEnabled(enabled);
      ScheduledTask existing;
      synchronized (this)
      {
         existing = tasks.get(key);
         if (existing != null && !existing.isExpired())
            throw new TaskException(key, key.getName() + " is already scheduled");
      }
      try
      {
         if (persister != null && persister.isPersistableTask(st))
         {
            if (existing == null && !persister.isAlreadyPersisted(st))
               persister.persistTask(st);
            else
               persister.repersistTask(st);
         }
      } catch (Exception e)
      {
         AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, TASK_SCHEDULER, "schedule", e);
         throw new TaskException(key, "Cannot persist " + key.getName() + ": " + e);
      }
      register(key, st);
   }

   private synchronized void register(TaskKey key, ScheduledTask st)
   {
      ScheduledTask old = tasks.put(key, st);
      if (old != null && old != st)
         old.setExpired(true);
      lastRunTimes.remove(key);
      nextRunTimes.remove(key);
      computeNextRunTime(key, st, System.currentTimeMillis(), -1);
   }

   /**
    * Give a scheduled task a new task object and schedule, keeping its
    * enabled state and parallel mode.
    */
   public void reschedule(Task task, Schedule schedule) throws TaskException
   {
      ScheduledTask existing = getScheduledTask(task.getKey());
      reschedule(task, schedule, existing.isEnabled(), existing.getRunParallel());
   }

   /**
    * Give a scheduled task, expired or not, a new task object and schedule;
    * the first run time is computed afresh.
    * 
    * @throws TaskNotFoundException if no task has the key of the given task
    */
   public void reschedule(Task task, Schedule schedule, boolean enabled, boolean runParallel)
            throws TaskException
   {
      TaskKey key = task.getKey();
      getScheduledTask(key);
      ScheduledTask st = new ScheduledTask(task, schedule, runParallel);
      st.setEnabled(enabled);
      try
      {
         if (persister != null && persister.isPersistableTask(st))
            persister.repersistTask(st);
      } catch (Exception e)
      {
         AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, TASK_SCHEDULER, "reschedule", e);
         throw new TaskException(key, "Cannot persist " + key.getName() + ": " + e);
      }
      register(key, st);
   }

   /**
    * Remove a task; a run of it that is waiting to start is skipped.
    * 
    * @throws TaskNotFoundException if no task has the key
    */
   public void unschedule(TaskKey key) throws TaskNotFoundException
   {
      ScheduledTask st;
      synchronized (this)
      {
         st = tasks.remove(key);
         if (st == null)
            throw new TaskNotFoundException(key);
         st.setExpired(true);
         nextRunTimes.remove(key);
         lastRunTimes.remove(key);
         notifyAll();
      }
      try
      {
         if (persister != null && persister.isPersistableTask(st))
            persister.deleteTask(st);
      } catch (Exception e)
      {
         AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, TASK_SCHEDULER, "unschedule", e);
      }
   }

   private synchronized ScheduledTask getScheduledTask(TaskKey key) throws TaskNotFoundException
   {
      ScheduledTask st = tasks.get(key);
      if (st == null)
         throw new TaskNotFoundException(key);
      return st;
   }

   public Task getTask(TaskKey key) throws TaskNotFoundException
   {
      return getScheduledTask(key).getTask();
   }

   public Schedule getSchedule(TaskKey key) throws TaskNotFoundException
   {
      return getScheduledTask(key).getSchedule();
   }

   /**
    * @return true if the task's schedule has ended (it is kept so that it can
    *         be rescheduled)
    */
   public boolean taskIsExpired(TaskKey key) throws TaskNotFoundException
   {
      return getScheduledTask(key).isExpired();
   }

   /**
    * @return true if the task is held and its schedule has not ended
    */
   public synchronized boolean taskIsScheduled(TaskKey key)
   {
      ScheduledTask st = tasks.get(key);
      return st != null && !st.isExpired();
   }

   public boolean taskIsEnabled(TaskKey key) throws TaskNotFoundException
   {
      return getScheduledTask(key).isEnabled();
   }

   /**
    * Enable or disable a task. A disabled task keeps its schedule but its
    * scheduled runs are skipped; on enabling, a schedule that asks for it
    * gets its next run time computed afresh.
    */
   public void setEnableTask(TaskKey key, boolean enabled) throws TaskException
   {
      ScheduledTask st;
      synchronized (this)
      {
         st = getScheduledTask(key);
         boolean wasEnabled = st.isEnabled();
         st.setEnabled(enabled);
         if (enabled && !wasEnabled && !st.isExpired() && !pendingRuns.contains(key)
                  && st.getSchedule().rescheduleOnEnable())
         {
            nextRunTimes.remove(key);
            computeNextRunTime(key, st, System.currentTimeMillis(), -1);
         }
      }
      try
      {
         if (persister != null && persister.isPersistableTask(st))
            persister.updateTaskEnabled(st);
      } catch (Exception e)
      {
         AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, TASK_SCHEDULER, "setEnableTask", e);
         throw new TaskException(key, "Cannot persist " + key.getName() + ": " + e);
      }
   }

   /**
    * Run tasks at once, whatever their schedules and enabled state, one after
    * the other in priority order. If any of them is not found or already
    * waiting to run or running, none is run.
    * 
    * @param keys the keys of the tasks
    * @param userName the user starting the run
    * @param mode EXEC_ASYNCHRONOUS or EXEC_SYNCHRONOUS
    * @throws TaskNotFoundException if a task is not found
    * @throws TaskRunningException if a task is waiting to run or running
    */
   public void executeNow(TaskKey[] keys, String userName, int mode) throws TaskException
   {
      TaskSequence sequence = new TaskSequence(demandCallback, keys.length);
      synchronized (this)
      {
         try
         {
            for (int i = 0; i < keys.length; i++)
            {
               Task task = getScheduledTask(keys[i]).getTask();
               task.setRunWait(userName);
               sequence.addTask(task);
            }
         } catch (TaskException e)
         {
            sequence.cancelAllRunWait();
            throw e;
         }
      }
      if (mode == EXEC_SYNCHRONOUS)
         sequence.run();
      else
         pool.execute(sequence);
   }

   /**
    * Start running the tasks on their schedules.
    */
   public synchronized void startBackgroundTasks()
   {
      if (dispatcher != null || shutdown)
         return;
      dispatcher = new Thread(new Runnable()
      {
         public void run()
         {
            dispatchLoop();
         }
      }, "TaskScheduler-dispatcher");
      dispatcher.setDaemon(true);
      dispatcher.start();
   }

   /**
    * Stop running tasks on their schedules and stop the threads; running
    * tasks are given a short time to complete.
    */
   public void shutdown()
   {
      List<ThreadPoolExecutor> executors = new ArrayList<ThreadPoolExecutor>();
      synchronized (this)
      {
         shutdown = true;
         notifyAll();
         executors.add(pool);
         executors.addAll(dedicatedExecutors.values());
      }
      for (ThreadPoolExecutor executor : executors)
         executor.shutdown();
      try
      {
         for (ThreadPoolExecutor executor : executors)
         {
            if (!executor.awaitTermination(10, TimeUnit.SECONDS))
               executor.shutdownNow();
         }
      } catch (InterruptedException e)
      {
         AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, TASK_SCHEDULER, "shutdown", e);
      }
   }

   /**
    * Compute and record the next run time of a task; a schedule with no
    * further run time expires the task.
    */
   private void computeNextRunTime(TaskKey key, ScheduledTask st, long now, long lastRunTime)
   {
      Schedule schedule = st.getSchedule();
      long next = schedule.boundNextRunTime(schedule.getNextRunTime(now, lastRunTime));
      if (next == -1)
      {
         nextRunTimes.remove(key);
         // a schedule that never runs by time (on demand) does not expire
         if (!(schedule instanceof OnDemandSchedule))
            expire(st);
      } else
      {
         nextRunTimes.put(key, new Long(next));
      }
      notifyAll();
   }

   private void expire(final ScheduledTask st)
   {
      st.setExpired(true);
      if (persister != null && persister.isPersistableTask(st))
      {
         // stored off the scheduler's lock
         pool.execute(new Runnable()
         {
            public void run()
            {
               try
               {
                  persister.updateTaskExpired(st);
               } catch (Exception e)
               {
                  AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, TASK_SCHEDULER, "expire", e);
               }
            }
         });
      }
   }

   /**
    * {@inheritDoc}
    * 
    * Called as each task of a scheduled sequence completes; the next run time
    * is computed from the completion time.
    */
   public synchronized void notifyComplete(TaskKey taskKey)
   {
      taskExecutors.remove(taskKey);
      if (!pendingRuns.remove(taskKey) || shutdown)
         return;
      ScheduledTask st = tasks.get(taskKey);
      // a task unscheduled or rescheduled meanwhile has no run time to follow
      if (st == null || st.isExpired() || nextRunTimes.containsKey(taskKey))
         return;
      Long last = lastRunTimes.get(taskKey);
      computeNextRunTime(taskKey, st, System.currentTimeMillis(), (last == null) ? -1 : last.longValue());
   }

   /**
    * Wait for the earliest next run time and hand the due tasks to the
    * executors, until shutdown.
    */
   private void dispatchLoop()
   {
      synchronized (this)
      {
         while (!shutdown)
         {
            try
            {
               long now = System.currentTimeMillis();
               long earliest = Long.MAX_VALUE;
               for (Long next : nextRunTimes.values())
                  earliest = Math.min(earliest, next.longValue());
               if (earliest > now)
               {
                  wait((earliest == Long.MAX_VALUE) ? 60000 : Math.min(earliest - now, 60000));
                  continue;
               }
               dispatchDueTasks(now);
            } catch (InterruptedException e)
            {
               AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, TASK_SCHEDULER, "dispatchLoop", e);
            } catch (Throwable e)
            {
               // the dispatcher must not die
               AesLogImpl.getInstance().throwing(e);
               try
               {
                  wait(1000);
               } catch (InterruptedException ie)
               {
                  AesLogImpl.getInstance().throwing(ie);
               }
            }
         }
      }
   }

   /**
    * Hand every task due at now to an executor: coincident tasks that do not
    * run in parallel form one sequence, the others a sequence each. Disabled
    * tasks and tasks still running are skipped to their next run time.
    */
   private void dispatchDueTasks(long now)
   {
      Map<Long, ScheduledTaskSequence> coincident = new LinkedHashMap<Long, ScheduledTaskSequence>();
      List<ScheduledTaskSequence> sequences = new ArrayList<ScheduledTaskSequence>();
      List<TaskKey> skipped = new ArrayList<TaskKey>();
      for (Iterator<Map.Entry<TaskKey, Long>> i = nextRunTimes.entrySet().iterator(); i.hasNext();)
      {
         Map.Entry<TaskKey, Long> entry = i.next();
         if (entry.getValue().longValue() > now)
            continue;
         TaskKey key = entry.getKey();
         ScheduledTask st = tasks.get(key);
         i.remove();
         lastRunTimes.put(key, entry.getValue());
         if (st == null || st.isExpired())
            continue;
         boolean queued = false;
         if (st.isEnabled())
         {
            try
            {
               st.getTask().setRunWait(SCHEDULER_USER);
               queued = true;
            } catch (TaskRunningException e)
            {
               AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Task still running - skipping:", key.getName());
            }
         }
         if (!queued)
         {
            skipped.add(key);
            continue;
         }
         ScheduledTaskSequence sequence;
         if (st.getRunParallel())
         {
            sequence = new ScheduledTaskSequence(this);
            sequences.add(sequence);
         } else
         {
            sequence = coincident.get(entry.getValue());
            if (sequence == null)
            {
               sequence = new ScheduledTaskSequence(this);
               coincident.put(entry.getValue(), sequence);
               sequences.add(sequence);
            }
         }
         sequence.addTask(st);
      }
      // a skipped run is followed by the next run time at once
      for (TaskKey key : skipped)
         computeNextRunTime(key, tasks.get(key), now, lastRunTimes.get(key).longValue());
      for (ScheduledTaskSequence sequence : sequences)
      {
         Object dedicated = sequence.getFirstDedicatedThread();
         ExecutorService executor = pool;
         if (dedicated != null)
         {
            ThreadPoolExecutor single = dedicatedExecutors.get(dedicated);
            if (single == null)
            {
               single = newExecutor(1, "TaskScheduler-dedicated");
               dedicatedExecutors.put(dedicated, single);
            }
            executor = single;
         }
         sequence.flagAsNotRun(pendingRuns);
         sequence.updateTaskExecutors(taskExecutors, executor);
         executor.execute(sequence);
      }
   }
}
