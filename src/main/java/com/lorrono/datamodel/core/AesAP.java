/*
 * Holds one AesAP's position (x, y, z), angle, type code, model and MAC address, and owns an
 * ordered list of its AesAPInterface entries. That list grows through addAPInterface or is
 * replaced whole by setAPInterfaceList.
 */
package com.lorrono.datamodel.core;

import java.util.ArrayList;
import java.util.List;

public class AesAP extends com.lorrono.datamodel.cmn.AesObject {

  private ArrayList aPInterfaceList = new ArrayList();

  /**
   * Returns the live list, so edits made through it change this object.
   */
  public ArrayList getAPInterfaceList() {
    return aPInterfaceList;
  }

  /**
   * Keeps a shallow copy of the given list; passing null leaves the field null, after which
   * addAPInterface throws NullPointerException.
   */
  public void setAPInterfaceList(List aPInterfaceList) {
    this.aPInterfaceList = aPInterfaceList == null ? null : new ArrayList(aPInterfaceList);
  }

  private float angle;

  public float getAngle() {
    return angle;
  }

  public void setAngle(float angle) {
    this.angle = angle;
  }

  private int apType;

  public int getApType() {
    return apType;
  }

  public void setApType(int apType) {
    this.apType = apType;
  }

  private String macAddress;

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  private String model;

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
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

  // ---- members

  public void addAPInterface(AesAPInterface item) {
    // Appends in call order; duplicates and null are accepted.
    aPInterfaceList.add(item);
  }
}
