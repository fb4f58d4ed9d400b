package com.cisco.common.task;

import java.io.Serializable;

/**
 * One entry of a task's execution log: who started it, when it started and
 * ended, how it ended and with what message.
 */
public class TaskLogEntry implements Serializable {

  private static final long serialVersionUID = 2511985542000390349L;

  /**
   * Execution status; the order is that of the stored execution status
   * values (0 Started ... 5 Interrupted).
   */
  public enum ExecStatus { Started, Success, Warning, Failure, TimedOut, Interrupted };

  TaskKey taskKey;
  String userName;
  ExecStatus execStatus;
  long startTime;
  long endTime;
  String message;

  public TaskLogEntry(final TaskKey taskKey, final String userName,
                      final ExecStatus execStatus, final long startTime,
                      final long endTime, final String message) {
    this.taskKey = taskKey;
    this.userName = userName;
    this.execStatus = execStatus;
    this.startTime = startTime;
    this.endTime = endTime;
    this.message = message;
  }

  public TaskKey getTaskKey() {
    return taskKey;
  }

  public String getUserName() {
    return userName;
  }

  public ExecStatus getExecStatus() {
    return execStatus;
  }

  public long getStartTime() {
    return startTime;
  }

  public long getEndTime() {
    return endTime;
  }

  public String getMessage() {
    return message;
  }
}
