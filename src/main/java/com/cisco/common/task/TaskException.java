package com.cisco.common.task;

/**
 * A failure of a task operation, naming the task it concerns.
 */
public class TaskException extends Exception {

  private static final long serialVersionUID = -1618431370934584129L;

  private TaskKey taskKey;

  public TaskException(final TaskKey taskKey, final String message) {
    super(message);
    this.taskKey = taskKey;
  }

  public TaskKey getTaskKey() {
    return taskKey;
  }

  /**
   * @return the name of the task concerned, or an empty string if none
   */
  public String getTaskKeyString() {
    return (taskKey == null) ? "" : taskKey.getName();
  }
}
