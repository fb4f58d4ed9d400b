/*
 * Chokepoint trigger: adds the chokepoint's MAC address as a string, stored without a check.
 */
package com.lorrono.datamodel.track;


public class AesTriggerChokepoint extends AesTrigger {

  private String chokepointMac;

  public String getChokepointMac() {
    return chokepointMac;
  }

  public void setChokepointMac(String chokepointMac) {
    this.chokepointMac = chokepointMac;
  }
}
