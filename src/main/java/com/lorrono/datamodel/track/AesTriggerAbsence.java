/*
 * Absence trigger: the AesTrigger fields plus a time in minutes.
 */
package com.lorrono.datamodel.track;


public class AesTriggerAbsence extends AesTrigger {

  private int timeInMins;

  public int getTimeInMins() {
    return timeInMins;
  }

  public void setTimeInMins(int timeInMins) {
    this.timeInMins = timeInMins;
  }
}
