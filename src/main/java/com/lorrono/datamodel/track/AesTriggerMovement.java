/*
 * Movement trigger: a float distance, a fireOn code, and a reference given by a type code with a
 * string parameter and X and Y coordinates. All six fields are independent, and nothing here
 * chooses between the reference fields by refType.
 */
package com.lorrono.datamodel.track;


public class AesTriggerMovement extends AesTrigger {

  private float distance;

  public float getDistance() {
    return distance;
  }

  public void setDistance(float distance) {
    this.distance = distance;
  }

  private int fireOn;

  public int getFireOn() {
    return fireOn;
  }

  public void setFireOn(int fireOn) {
    this.fireOn = fireOn;
  }

  private String refParam;

  public String getRefParam() {
    return refParam;
  }

  public void setRefParam(String refParam) {
    this.refParam = refParam;
  }

  private int refType;

  public int getRefType() {
    return refType;
  }

  public void setRefType(int refType) {
    this.refType = refType;
  }

  private float refX;

  public float getRefX() {
    return refX;
  }

  public void setRefX(float refX) {
    this.refX = refX;
  }

  private float refY;

  public float getRefY() {
    return refY;
  }

  public void setRefY(float refY) {
    this.refY = refY;
  }
}
