package com.cisco.common.task;

import java.util.Map;

/**
 * A generic interface representing a task that can be executed by
 * the scheduler.  This describes the task behavior, but the task
 * methods should not be called directly as they may not be
 * called from the correct thread.  The interface defines three
 * states that the runnable will be in.  Idle indicates there is no current
 * work for the task.  RunWait indicates the task is ready to run, but may
 * be cancelled.  A run wait request either succeeds or returns that the
 * object is in the running state.  Running indicates that the task is
 * actually being executed.  The state transitions are as follows:
 * <ul>
 * <li>Idle can transition to RunWait
 * <li>RunWait can transition to Running or can be cancelled returning to Idle.
 * <li>Running can transition to Idle.
 * </ul>
 */
public interface Task extends Runnable {
  
  /**
   * Smaller values run earlier in a TaskSequence. Tasks that do not override getPriority use this
   * value.
   */
  public static final int DEFAULT_PRIORITY = 10;
  
  enum State { Idle, RunWait, Running };
  
  String getName();
  
  String getDescription();
  
  TaskKey getKey();
  
  int getPriority();
  
  /**
   * In AbstractTask this is the serialization lock, or null when there is none.
   */
  Object getDedicatedThread();
  
  TaskLogger getTaskLogger();
  
  State getState();
  
  /**
   * Throws when the task is not Idle. The user name must not be null.
   */
  void setRunWait(final String userName) throws TaskRunningException;
  
  /**
   * Throws when the task is not in RunWait.
   */
  void cancelRunWait() throws TaskException;
  
  void waitForIdle();
  
  Map<String, String> getProperties();
  
  void setProperties(final Map<String, String> properties);
  
}
