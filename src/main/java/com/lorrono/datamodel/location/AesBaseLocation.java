/*
 * Serves as a base for located objects with a long floor id plus float x and y, which
 * AesRogueAPLocation and AesInterfererLocation inherit instead of declaring their own.
 */
package com.lorrono.datamodel.location;


public class AesBaseLocation extends com.lorrono.datamodel.cmn.AesObject {

  private long floorId;

  public long getFloorId() {
    return floorId;
  }

  public void setFloorId(long floorId) {
    this.floorId = floorId;
  }

  private float x;

  public float getX() {
    return x;
  }

  public void setX(float x) {
    this.x = x;
  }

  private float y;

  public float getY() {
    return y;
  }

  public void setY(float y) {
    this.y = y;
  }
}
