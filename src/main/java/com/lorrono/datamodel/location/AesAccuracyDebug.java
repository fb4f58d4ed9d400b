/*
 * Records one debug sample: a MAC address with an x and y position and a long floor id, tagged
 * with an accuracy test string. The test is referred to by that string only, not by an
 * AesAccuracyTest object, and no field is checked.
 */
package com.lorrono.datamodel.location;


public class AesAccuracyDebug extends com.lorrono.datamodel.cmn.AesObject {

  private String accuracyTest;

  public String getAccuracyTest() {
    return accuracyTest;
  }

  public void setAccuracyTest(String accuracyTest) {
    this.accuracyTest = accuracyTest;
  }

  private long floorId;

  public long getFloorId() {
    return floorId;
  }

  public void setFloorId(long floorId) {
    this.floorId = floorId;
  }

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
