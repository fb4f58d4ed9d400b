/*
 * Holds a rail as a float[][] of points and a snap width. setPoints stores the array itself, so a
 * caller who later edits that array changes this rail.
 */
package com.lorrono.datamodel.core;


public class AesRail extends com.lorrono.datamodel.cmn.AesObject {

  private float[][] points;

  public float[][] getPoints() {
    return points;
  }

  public void setPoints(float[][] points) {
    this.points = points;
  }

  private float snapWidth;

  public float getSnapWidth() {
    return snapWidth;
  }

  public void setSnapWidth(float snapWidth) {
    this.snapWidth = snapWidth;
  }
}
