/*
 * Ties a MAC address string to a planar x and y point. The address is stored as given with no
 * format check, and it is null until set.
 */
package com.lorrono.datamodel.core;


public class AesRefTagLocation extends com.lorrono.datamodel.cmn.AesObject {

  private String macAddress;

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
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
