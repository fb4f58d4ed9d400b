package com.cisco.common.task;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.util.PartitionMask;

import java.util.HashMap;
import java.util.Map;

/**
 * Default implementation of a task that performs various
 * housekeeping work such as acquiring the poll sequence lock at the
 * right time, and keeping track of the task's state.
 */
public abstract class AbstractTask implements Task {
  
  /**
   * Number of entries kept by the default in-memory task log.
   */
  private static final int DEFAULT_LOG_SIZE = 5;
  
  /**
   * The Task's name.
   */
  private String name;
  
  /**
   * The Task's description.
   */
  private String description;

  private TaskKey taskKey;
  
  /**
   * The Task's state.
   */
  private Task.State state;
  
  /**
   * The user name that is the owner of the task.
   */
  private String userName;
  private TaskLogger taskLogger;
  
  /**
   * Constructor.
   *
   * @param name The Task's name
   * @param description The Task's description
   */
  public AbstractTask(final String name, final String description) {
    this.name = name;
    this.description = description;
    // Must be set before createTaskLogger runs, because the default logger is built with this key.
    taskKey = new TaskKey(name, getClass());
    state = Task.State.Idle;
    userName = null;
    // Runs from the constructor, so an override executes before the subclass's own fields are
    // initialized.
    taskLogger = createTaskLogger();
  }
  
  public String getName() {
    return name;
  }
  
  public String getDescription() {
    return description;
  }
  
  public TaskKey getKey() {
    return taskKey;
  }
  
  public int getPriority() {
    return Task.DEFAULT_PRIORITY;
  }
  
  public synchronized Task.State getState() {
    return state;
  }
  
  public synchronized String getUserName() {
    return userName;
  }
  
  /**
   * Only an Idle task can be queued. The user name is kept until setIdle clears it.
   */
  public synchronized void setRunWait(final String userName) 
      throws TaskRunningException {
    if (userName == null) {
      throw new IllegalArgumentException("User name cannot be null");
    }
    if (state != Task.State.Idle) {
      throw new TaskRunningException(taskKey, state);
    }
    state = Task.State.RunWait;
    this.userName = userName;
  }
  
  /**
   * Only a task in RunWait can be cancelled. setIdle also wakes threads blocked in waitForIdle.
   */
  public synchronized void cancelRunWait() throws TaskException {
    if (state != Task.State.RunWait) {
      throw new TaskException(taskKey, name + " is not waiting to run");
    }
    setIdle();
  }
  
  /**
   * An interrupt is logged and waiting resumes, so only a return to Idle ends this loop.
   */
  public synchronized void waitForIdle() {
    while (state != Task.State.Idle) {
      try {
        wait();
      }
      catch (InterruptedException ex) {
        AesLogImpl.getInstance().throwing(
            AesLog.LOG_GENERAL, "Task", "waitForIdle", ex);
      }
    }
  }

  /**
   * Get a lock that is used to ensure that only a single task can execute at
   * a single time.
   */
  protected Object getSerializationLock() {
    // Null means tasks run without serialization, and run() then skips acquiring and freeing a
    // lock.
    return null;
  }
  
  public Object getDedicatedThread() {
    return getSerializationLock();
  }
  
  /**
   * run() calls this only after the serialization lock is held, so a task still waiting for the
   * lock reports RunWait.
   */
  protected synchronized void setRunning() {
    if (state != Task.State.RunWait) {
      throw new IllegalStateException("Task " + name + 
          " cannot be set to running because it is not runWait");
    }
    state = Task.State.Running;
  }
  
  protected synchronized void setIdle() {
    state = Task.State.Idle;
    userName = null;
    // Wakes every thread blocked in waitForIdle.
    notifyAll();
  }
  
  protected TaskLogger createTaskLogger() {
    return new MemoryTaskLogger(taskKey, DEFAULT_LOG_SIZE);
  }
  
  public TaskLogger getTaskLogger() {
    return taskLogger;
  }
  
  protected Object logTaskStart() {
    // Must run before setIdle, which clears the user name.
    return getTaskLogger().logTaskStart(getUserName(), 
        System.currentTimeMillis());
  }
  
  protected void logTaskComplete(final Object logToken, 
                                 final TaskResult result) {
    getTaskLogger().logTaskComplete(logToken, System.currentTimeMillis(), 
        result);
  }

  
  protected void logTaskException(final Object logToken, final Throwable ex) {
    getTaskLogger().logTaskComplete(logToken, System.currentTimeMillis(), 
        new TaskResult(TaskResult.Status.Failure, ex.toString()));
  }
  
  
  /**
   * This method should be overridden in classes that can determine if the
   * Partition list has already been computed.  If a call to this method 
   * returns a non-null TaskResult, then the runTask() method must not be called 
   * and the TaskResult should simply be logged, otherwise runTask() methods
   * will be executed.
   * @return a TaskResult instance if Partition mask was already computed,
   * otherwise return NULL, which means runTask() needs to be called
   */
  protected TaskResult computePartitionMask() throws Exception{
        return null;
  }
  
  /**
   * Gets the PartitionMask for this task or NULL if the subclass does not override it.
   * 
   * @return PartitionMask for the task
   */
   protected PartitionMask getPartitionMask(){
       return null;
   }
  
  
  /**
   * The method to be implemented by task implementations to do their work.
   * @return The result of running the task.  A null result is treated as
   * success.
   */
  protected abstract TaskResult runTask() throws Exception;
  
  /**
   * Run the task.  The thread acquires the serialization lock (if any), marks
   * the state running, logs task start, runs the actual work, logs the task
   * result or task exception, and then frees the serialization lock (if any) 
   * and marks the task idle.
   */
  public final void run() {
    // Checked outside the try, so a task in the wrong state throws without the finally block
    // resetting it to Idle.
    if (getState() != Task.State.RunWait) {
      throw new IllegalStateException("Attempt to run task " + name + 
          " which is not waiting to run");
    }
    final Thread thread = Thread.currentThread();
    Object lock = null;
    Object logToken = null;
    try {
      lock = getSerializationLock();
      if (lock != null) {
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, 
            "Acquiring poll sequence lock", name);
        AesObjectLock.getInstance().acquireLock(lock, -1, thread, 
            "Task Serialization Lock(" + name + ")");
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, 
            "Acquired poll sequence lock", name);
      }
      // If the task was cancelled while waiting for the lock, this throws. The catch logs it,
      // nothing is written to the task log, and the lock is still freed.
      setRunning();
      // A non-null token marks that a start entry exists, which the logger needs before any
      // completion.
      logToken = logTaskStart();

      /*
      If computePartitionMask is not overridden it returns NULL and runTask()
      does the work. A subclass that already has the partition mask available
      overrides computePartitionMask to return the TaskResult, and runTask()
      is then not called.
      */
      TaskResult result = computePartitionMask();
      if(result != null){
        logTaskComplete(logToken, result);
      }else{
        result = runTask();
        // If a task returns no result and throws no exception, assume success
        if(result  == null){
            result = new TaskResult(TaskResult.Status.Success);
        }
        logTaskComplete(logToken, result);
      }
      
      
    }
    catch (Throwable ex) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, name, "run", ex);
      // Skipped when the failure came before the start was logged, because the logger rejects a
      // completion without a start.
      if (logToken != null) {
        logTaskException(logToken, ex);
      }
    }
    finally {
      // Guarded separately so that a failure freeing the lock still lets setIdle run.
      try {
        if (lock != null) {
          AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, 
              "Freeing up poll sequence lock", name);
          AesObjectLock.getInstance().freeLock(lock, thread);          
        }
      }
      catch (Throwable ex) {
        /*
         * NEVER EVER allow this method to throw an exception, it will cause the thread to die and
         * no other tasks will be allowed to run at all.
         */
        AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Error freeing up lock", ex.getMessage());
      }
      
      // Always reached, whatever runTask did, so the task returns to Idle and waiters are
      // released.
      setIdle();
    }
  }
  
  public Map<String, String> getProperties() {
    // A new empty map on each call, so callers may modify it freely.
    return new HashMap<String, String>();
  }
  
  public void setProperties(final Map<String, String> properties) {
    // Intentionally empty; override to handle properties.
  }

  protected static String getProperty(final Map<String, String> properties, 
                                      final String propertyName,
                                      final String defaultValue) {
    try {
      // A missing key, a null value or an exception from the map, including a null map, yields the
      // default.
      final String testValue = properties.get(propertyName);
      return (testValue == null) ? defaultValue : testValue;
    }
    catch (Exception ex) {
      // Catchall to detect any bad data in the map.
      return defaultValue;
    }
  }

  public static void putProperty(final Map<String, String> properties, 
                                 final String propertyName,
                                 final String propertyValue) {
    // Unlike the getters, a null map here throws.
    properties.put(propertyName, propertyValue);
  }
  
  public static long getLongProperty(final Map<String, String> properties, 
                                     final String propertyName,
                                     final long defaultValue) {
    try {
      final String testValue = properties.get(propertyName);
      // A value that does not parse, such as "12x", gives the default rather than an exception.
      return (testValue == null) ? defaultValue : Long.parseLong(testValue);
    }
    catch (Exception ex) {
      // Catchall to detect any bad data in the map.
      return defaultValue;
    }
  }
  
  public static void putLongProperty(final Map<String, String> properties, 
                                     final String propertyName,
                                     final long propertyValue) {
    properties.put(propertyName, Long.toString(propertyValue));
  }
  
  public static int getIntProperty(final Map<String, String> properties, 
                                   final String propertyName,
                                   final int defaultValue) {
    try {
      final String testValue = properties.get(propertyName);
      return (testValue == null) ? defaultValue : Integer.parseInt(testValue);
    }
    catch (Exception ex) {
      // Catchall to detect any bad data in the map.
      return defaultValue;
    }
  }
  
  public static void putIntProperty(final Map<String, String> properties, 
                                    final String propertyName,
                                    final int propertyValue) {
    properties.put(propertyName, Integer.toString(propertyValue));
  }
  
  public static boolean getBooleanProperty(final Map<String, String> properties, 
                                           final String propertyName,
                                           final boolean defaultValue) {
    try {
      final String testValue = properties.get(propertyName);
      // Boolean.valueOf is true only for "true" in any case. Any other text, such as "yes", gives
      // false, not the default.
      return (testValue == null) ? defaultValue : (Boolean.valueOf(
          testValue)).booleanValue();
    }
    catch (Exception ex) {
      // Catchall to detect any bad data in the map.
      return defaultValue;
    }
  }
  
  public static void putBooleanProperty(final Map<String, String> properties, 
                                        final String propertyName,
                                        final boolean propertyValue) {
    properties.put(propertyName, Boolean.toString(propertyValue));
  }
  
}
