/*
 * Describes one sensor by MAC address, an int sensor type code and a three-dimensional float
 * position. Each field is set on its own. Unset floats read 0 and the MAC address reads null, so a
 * sensor placed at the origin looks the same as one that was never placed.
 */
package com.lorrono.datamodel.core;


public class LocationSensor extends com.lorrono.datamodel.cmn.AesObject {

  private String macAddress;

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  private int sensorType;

  public int getSensorType() {
    return sensorType;
  }

  public void setSensorType(int sensorType) {
    this.sensorType = sensorType;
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

  private float z;

  public float getZ() {
    return z;
  }

  public void setZ(float z) {
    this.z = z;
  }
}
