package com.cisco.common.task;

/**
 * A task cannot be queued to run because it is already waiting to run or
 * running.
 */
public class TaskRunningException extends TaskException {

  private static final long serialVersionUID = -2430213637393908154L;

  private Task.State state;

  public TaskRunningException(final TaskKey taskKey, final Task.State state) {
    super(taskKey, taskKey.getName() + " is " + state);
    this.state = state;
  }

  public Task.State getState() {
    return state;
  }
}
