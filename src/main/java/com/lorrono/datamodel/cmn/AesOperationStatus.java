/*
 * Carries a status code, a percent value and a message for one server operation; only the status
 * code feeds opIsRunning.
 */
package com.lorrono.datamodel.cmn;

/**
 * Progress of a server operation named by an AesOperationContext.
 */
public class AesOperationStatus extends AesObject {

  public static final int STATUS_IDLE = 0;
  public static final int STATUS_RUNNING = 1;
  public static final int STATUS_DONE = 2;
  public static final int STATUS_FAILED = 3;

  private int status;
  private int percentDone;
  private String message;

  /**
   * True for STATUS_RUNNING alone; idle, done, failed and any unlisted code all give false.
   */
  public boolean opIsRunning() {
    return status == STATUS_RUNNING;
  }

  public int getStatus() {
    return status;
  }

  /**
   * No range check, so an unlisted code is stored as given.
   */
  public void setStatus(int status) {
    this.status = status;
  }

  public int getPercentDone() {
    return percentDone;
  }

  public void setPercentDone(int percentDone) {
    this.percentDone = percentDone;
  }

  public String getMessage() {
    return message;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
