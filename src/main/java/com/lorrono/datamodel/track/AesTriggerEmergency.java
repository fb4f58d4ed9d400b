/*
 * Emergency trigger: adds a condition bitmask to the AesTrigger fields. The mask is not
 * interpreted here.
 */
package com.lorrono.datamodel.track;


public class AesTriggerEmergency extends AesTrigger {

  private int conditionMask;

  public int getConditionMask() {
    return conditionMask;
  }

  public void setConditionMask(int conditionMask) {
    this.conditionMask = conditionMask;
  }
}
