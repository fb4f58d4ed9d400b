/*
 * Describes one floor: its size, position and index, contact text, image name, outdoor flag, a
 * civic address, an AesRefTagCalibration, a link to its calibration model, and ten owned lists of
 * placed items such as AesAP, AesChokepoint, obstacles, regions and rails. Nine lists have an add
 * method. gPSMarkerList has none and changes only through its setter or getter.
 */
package com.lorrono.datamodel.core;

import com.lorrono.datamodel.cmn.AesRef;
import java.util.ArrayList;
import java.util.List;

public class AesFloor extends com.lorrono.datamodel.cmn.AesObject {

  /**
   * Raw ArrayList: setAPList takes a list of any element type, while addAP admits only AesAP.
   */
  private ArrayList aPList = new ArrayList();

  public ArrayList getAPList() {
    return aPList;
  }

  /**
   * Shallow copy, so the caller's list can change later without effect here; null leaves the field
   * null and makes addAP throw NullPointerException. The other list setters in this class follow
   * the same pattern.
   */
  public void setAPList(List aPList) {
    this.aPList = aPList == null ? null : new ArrayList(aPList);
  }

  /**
   * Held as an AesRef rather than an AesCalibrationModel, so this floor stores only the ref's
   * class and key; refTagCalibration and civicAddress, by contrast, are held as objects.
   */
  private AesRef calibrationModel;

  public AesRef getCalibrationModel() {
    return calibrationModel;
  }

  public void setCalibrationModel(AesRef calibrationModel) {
    this.calibrationModel = calibrationModel;
  }

  private ArrayList chokepointList = new ArrayList();

  public ArrayList getChokepointList() {
    return chokepointList;
  }

  public void setChokepointList(List chokepointList) {
    this.chokepointList = chokepointList == null ? null : new ArrayList(chokepointList);
  }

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

  private ArrayList coverageAreaList = new ArrayList();

  public ArrayList getCoverageAreaList() {
    return coverageAreaList;
  }

  public void setCoverageAreaList(List coverageAreaList) {
    this.coverageAreaList = coverageAreaList == null ? null : new ArrayList(coverageAreaList);
  }

  /**
   * Stored independently; nothing here keeps it in step with this floor's place in an
   * AesBuilding's floorList.
   */
  private int floorIndex;

  public int getFloorIndex() {
    return floorIndex;
  }

  public void setFloorIndex(int floorIndex) {
    this.floorIndex = floorIndex;
  }

  private ArrayList gPSMarkerList = new ArrayList();

  public ArrayList getGPSMarkerList() {
    return gPSMarkerList;
  }

  /**
   * The only list without an add method.
   */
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

  private String imageName;

  public String getImageName() {
    return imageName;
  }

  public void setImageName(String imageName) {
    this.imageName = imageName;
  }

  private boolean isOutdoor;

  /**
   * Get prefix on a boolean, so the bean property is isOutdoor.
   */
  public boolean getIsOutdoor() {
    return isOutdoor;
  }

  public void setIsOutdoor(boolean isOutdoor) {
    this.isOutdoor = isOutdoor;
  }

  private float length;

  public float getLength() {
    return length;
  }

  public void setLength(float length) {
    this.length = length;
  }

  private ArrayList locationSensorList = new ArrayList();

  public ArrayList getLocationSensorList() {
    return locationSensorList;
  }

  public void setLocationSensorList(List locationSensorList) {
    this.locationSensorList = locationSensorList == null ? null : new ArrayList(locationSensorList);
  }

  private ArrayList markerList = new ArrayList();

  public ArrayList getMarkerList() {
    return markerList;
  }

  public void setMarkerList(List markerList) {
    this.markerList = markerList == null ? null : new ArrayList(markerList);
  }

  private ArrayList obstacleList = new ArrayList();

  public ArrayList getObstacleList() {
    return obstacleList;
  }

  public void setObstacleList(List obstacleList) {
    this.obstacleList = obstacleList == null ? null : new ArrayList(obstacleList);
  }

  private ArrayList railList = new ArrayList();

  public ArrayList getRailList() {
    return railList;
  }

  public void setRailList(List railList) {
    this.railList = railList == null ? null : new ArrayList(railList);
  }

  /**
   * Held directly, so changes to this object show through every floor that shares it.
   */
  private AesRefTagCalibration refTagCalibration;

  public AesRefTagCalibration getRefTagCalibration() {
    return refTagCalibration;
  }

  public void setRefTagCalibration(AesRefTagCalibration refTagCalibration) {
    this.refTagCalibration = refTagCalibration;
  }

  private ArrayList refTagLocationList = new ArrayList();

  public ArrayList getRefTagLocationList() {
    return refTagLocationList;
  }

  public void setRefTagLocationList(List refTagLocationList) {
    this.refTagLocationList = refTagLocationList == null ? null : new ArrayList(refTagLocationList);
  }

  private ArrayList regionList = new ArrayList();

  public ArrayList getRegionList() {
    return regionList;
  }

  public void setRegionList(List regionList) {
    this.regionList = regionList == null ? null : new ArrayList(regionList);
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

  public void addAP(AesAP item) {
    // Appends in call order; duplicates are kept, and no check ties the AesAP to this floor's
    // bounds.
    aPList.add(item);
  }

  public void addChokepoint(AesChokepoint item) {
    chokepointList.add(item);
  }

  /**
   * LocationSensor has no Aes prefix but is added the same way as the other items.
   */
  public void addLocationSensor(LocationSensor item) {
    locationSensorList.add(item);
  }

  public void addObstacle(AesObstacle item) {
    obstacleList.add(item);
  }

  public void addCoverageArea(AesCoverageArea item) {
    coverageAreaList.add(item);
  }

  public void addRegion(AesRegion item) {
    regionList.add(item);
  }

  public void addRail(AesRail item) {
    railList.add(item);
  }

  public void addMarker(AesMarker item) {
    markerList.add(item);
  }

  /**
   * Like the other add methods, this throws NullPointerException if the list was set to null.
   */
  public void addRefTagLocation(AesRefTagLocation item) {
    refTagLocationList.add(item);
  }
}
