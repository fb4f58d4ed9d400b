package com.cisco.common.task;

/**
 * The task scheduler holds no task with the given key.
 */
public class TaskNotFoundException extends TaskException {

  private static final long serialVersionUID = 4406452306616542306L;

  public TaskNotFoundException(final TaskKey taskKey) {
    super(taskKey, "Task not found: " + taskKey);
  }
}
