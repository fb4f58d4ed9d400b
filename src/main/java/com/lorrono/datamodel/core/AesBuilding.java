/*
 * Describes one building: footprint width and length, height, position (x, y), floor and basement
 * counts, contact text, a civic address, and two owned lists, one of AesFloor objects and one of
 * GPS markers. Floors can be added singly through addFloor. The GPS marker list has no add method
 * and changes only through setGPSMarkerList or the list its getter returns.
 */
package com.lorrono.datamodel.core;

import java.util.ArrayList;
import java.util.List;

public class AesBuilding extends com.lorrono.datamodel.cmn.AesObject {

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

  private ArrayList floorList = new ArrayList();

  public ArrayList getFloorList() {
    return floorList;
  }

  /**
   * Stores a shallow copy; null stays null and then makes addFloor throw NullPointerException.
   */
  public void setFloorList(List floorList) {
    this.floorList = floorList == null ? null : new ArrayList(floorList);
  }

  private ArrayList gPSMarkerList = new ArrayList();

  public ArrayList getGPSMarkerList() {
    return gPSMarkerList;
  }

  public void setGPSMarkerList(List gPSMarkerList) {
    this.gPSMarkerList = gPSMarkerList == null ? null : new ArrayList(gPSMarkerList);
  }

  private float height;

  public float getHeight() {
    return height;
  }

  public void setHeight(float height) {
    this.height = height;
  }

  private float length;

  public float getLength() {
    return length;
  }

  public void setLength(float length) {
    this.length = length;
  }

  private int numOfBasements;

  public int getNumOfBasements() {
    return numOfBasements;
  }

  public void setNumOfBasements(int numOfBasements) {
    this.numOfBasements = numOfBasements;
  }

  /**
   * Stored separately from floorList; nothing here keeps this count equal to the list's size.
   */
  private int numOfFloors;

  public int getNumOfFloors() {
    return numOfFloors;
  }

  public void setNumOfFloors(int numOfFloors) {
    this.numOfFloors = numOfFloors;
  }

  private float width;

  public float getWidth() {
    return width;
  }

  public void setWidth(float width) {
    this.width = width;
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

  // ---- members

  public void addFloor(AesFloor item) {
    // Appends in call order with no duplicate check.
    floorList.add(item);
  }
}
