/*
 * Holds a calibration schedule as plain numbers: a recurrence mode and interval, a long start time
 * and a status code. No value is checked and none depends on another. This class defines neither
 * the codes nor the time unit.
 */
package com.lorrono.datamodel.core;


public class AesRefTagCalibration extends com.lorrono.datamodel.cmn.AesObject {

  private int recurrenceInterval;

  public int getRecurrenceInterval() {
    return recurrenceInterval;
  }

  public void setRecurrenceInterval(int recurrenceInterval) {
    this.recurrenceInterval = recurrenceInterval;
  }

  private int recurrenceMode;

  public int getRecurrenceMode() {
    return recurrenceMode;
  }

  public void setRecurrenceMode(int recurrenceMode) {
    this.recurrenceMode = recurrenceMode;
  }

  private long startTime;

  public long getStartTime() {
    return startTime;
  }

  public void setStartTime(long startTime) {
    this.startTime = startTime;
  }

  private int status;

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }
}
