/*
 * Holds a region as a float[][] of points and an int type code. The array is stored and returned
 * by reference as given.
 */
package com.lorrono.datamodel.core;


public class AesRegion extends com.lorrono.datamodel.cmn.AesObject {

  private float[][] points;

  public float[][] getPoints() {
    return points;
  }

  public void setPoints(float[][] points) {
    this.points = points;
  }

  private int type;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
