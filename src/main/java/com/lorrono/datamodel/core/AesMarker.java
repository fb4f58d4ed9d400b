/*
 * Holds a single planar point as float x and y, both 0 until set.
 */
package com.lorrono.datamodel.core;


public class AesMarker extends com.lorrono.datamodel.cmn.AesObject {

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
