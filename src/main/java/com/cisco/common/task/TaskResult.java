package com.cisco.common.task;

/**
 * The outcome of one run of a task, with an optional message.
 */
public class TaskResult {

  public enum Status { Success, Warning, Failure, Interrupted };

  private Status status;

  private String message;

  public TaskResult(final Status status) {
    this(status, "");
  }

  public TaskResult(final Status status, final String message) {
    this.status = status;
    this.message = message;
  }

  public Status getStatus() {
    return status;
  }

  public String getMessage() {
    return message;
  }
}
