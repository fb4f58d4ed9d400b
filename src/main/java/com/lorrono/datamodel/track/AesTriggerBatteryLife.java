/*
 * Battery trigger: adds a battery status bitmask and an isHigh flag to the AesTrigger fields.
 * Neither value is interpreted here.
 */
package com.lorrono.datamodel.track;


public class AesTriggerBatteryLife extends AesTrigger {

  private int batteryStatusMask;

  public int getBatteryStatusMask() {
    return batteryStatusMask;
  }

  public void setBatteryStatusMask(int batteryStatusMask) {
    this.batteryStatusMask = batteryStatusMask;
  }

  private boolean isHigh;

  public boolean getIsHigh() {
    return isHigh;
  }

  public void setIsHigh(boolean isHigh) {
    this.isHigh = isHigh;
  }
}
