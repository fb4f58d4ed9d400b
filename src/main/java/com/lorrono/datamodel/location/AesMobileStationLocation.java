/*
 * Holds a station position as float x and y plus a floor id. Unlike AesBaseLocation, this class
 * stands alone and stores floorId as a String, so its floor ids don't compare directly with the
 * long ones.
 */
package com.lorrono.datamodel.location;


public class AesMobileStationLocation extends com.lorrono.datamodel.cmn.AesObject {

  private String floorId;

  public String getFloorId() {
    return floorId;
  }

  public void setFloorId(String floorId) {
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
