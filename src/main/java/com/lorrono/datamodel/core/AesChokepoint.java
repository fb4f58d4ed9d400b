/*
 * Holds one chokepoint's MAC address, a position (x, y, z), a float range and a perimeter flag;
 * every setter stores its argument unchecked.
 */
package com.lorrono.datamodel.core;


public class AesChokepoint extends com.lorrono.datamodel.cmn.AesObject {

  /**
   * The getter uses the get prefix, so the bean property name is isPerimeter.
   */
  private boolean isPerimeter;

  public boolean getIsPerimeter() {
    return isPerimeter;
  }

  public void setIsPerimeter(boolean isPerimeter) {
    this.isPerimeter = isPerimeter;
  }

  private String macAddress;

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  /**
   * A float with no sign or bound check; a negative value is stored as given.
   */
  private float range;

  public float getRange() {
    return range;
  }

  public void setRange(float range) {
    this.range = range;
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
