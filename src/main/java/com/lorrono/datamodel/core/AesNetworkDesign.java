/*
 * Gathers a design's descriptive fields, its dimensions and two raw lists, one of GPS markers and
 * one of groups. Both lists start empty. setGPSMarkerList and setGroupList store a copy of the
 * caller's list, but the getters return the stored list itself, so adding through a getter or
 * through addGroup changes this object directly.
 */
package com.lorrono.datamodel.core;

import java.util.ArrayList;
import java.util.List;

public class AesNetworkDesign extends com.lorrono.datamodel.cmn.AesObject {

  private AesCivicAddress civicAddress;

  public AesCivicAddress getCivicAddress() {
    return civicAddress;
  }

  public void setCivicAddress(AesCivicAddress civicAddress) {
    this.civicAddress = civicAddress;
  }

  private String contact;

  public String getContact() {
    return contact;
  }

  public void setContact(String contact) {
    this.contact = contact;
  }

  private ArrayList gPSMarkerList = new ArrayList();

  public ArrayList getGPSMarkerList() {
    return gPSMarkerList;
  }

  /**
   * The list is raw, so element types are not checked. A null argument leaves the field null.
   */
  public void setGPSMarkerList(List gPSMarkerList) {
    this.gPSMarkerList = gPSMarkerList == null ? null : new ArrayList(gPSMarkerList);
  }

  private ArrayList groupList = new ArrayList();

  public ArrayList getGroupList() {
    return groupList;
  }

  public void setGroupList(List groupList) {
    this.groupList = groupList == null ? null : new ArrayList(groupList);
  }

  private String imageName;

  public String getImageName() {
    return imageName;
  }

  public void setImageName(String imageName) {
    this.imageName = imageName;
  }

  private float length;

  public float getLength() {
    return length;
  }

  public void setLength(float length) {
    this.length = length;
  }

  /**
   * A short value that this class stores as given and gives no meaning.
   */
  private short options;

  public short getOptions() {
    return options;
  }

  public void setOptions(short options) {
    this.options = options;
  }

  private int unit;

  public int getUnit() {
    return unit;
  }

  public void setUnit(int unit) {
    this.unit = unit;
  }

  private float width;

  public float getWidth() {
    return width;
  }

  public void setWidth(float width) {
    this.width = width;
  }

  // ---- members

  public void addGroup(AesGroup item) {
    // Throws NullPointerException if setGroupList(null) was called earlier, because groupList is
    // then null.
    groupList.add(item);
  }
}
