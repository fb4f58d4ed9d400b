/*
 * Update trigger: adds only a float distance to the AesTrigger fields.
 */
package com.lorrono.datamodel.track;


public class AesTriggerUpdate extends AesTrigger {

  private float distance;

  public float getDistance() {
    return distance;
  }

  public void setDistance(float distance) {
    this.distance = distance;
  }
}
