/*
 * Holds one sample as flat values: ap-prefixed position, angles, interface type, antenna name and
 * tx power; client-prefixed MAC address, rssi, tx power and position; a count, a timestamp, and
 * building, floor and design names. Samples are gathered into an AesCalibrationModel through
 * addDataPoint. Building, floor and design are kept as names rather than links to AesBuilding or
 * AesFloor objects, so renaming those objects does not update a stored sample.
 */
package com.lorrono.datamodel.core;


public class AesDataPoint extends com.lorrono.datamodel.cmn.AesObject {

  private float apAngle;

  public float getApAngle() {
    return apAngle;
  }

  public void setApAngle(float apAngle) {
    this.apAngle = apAngle;
  }

  /**
   * A name only; no AesAPInterface object is referenced from a sample.
   */
  private String apAntennaName;

  public String getApAntennaName() {
    return apAntennaName;
  }

  public void setApAntennaName(String apAntennaName) {
    this.apAntennaName = apAntennaName;
  }

  private float apElevAngle;

  public float getApElevAngle() {
    return apElevAngle;
  }

  public void setApElevAngle(float apElevAngle) {
    this.apElevAngle = apElevAngle;
  }

  /**
   * A bare int code, like ifType in AesAPInterface, copied by value rather than linked.
   */
  private int apIfType;

  public int getApIfType() {
    return apIfType;
  }

  public void setApIfType(int apIfType) {
    this.apIfType = apIfType;
  }

  private float apTxPower;

  public float getApTxPower() {
    return apTxPower;
  }

  public void setApTxPower(float apTxPower) {
    this.apTxPower = apTxPower;
  }

  /**
   * The ap position is stored in the sample itself, so later moves of an AesAP do not change it.
   */
  private float apXlocation;

  public float getApXlocation() {
    return apXlocation;
  }

  public void setApXlocation(float apXlocation) {
    this.apXlocation = apXlocation;
  }

  private float apYlocation;

  public float getApYlocation() {
    return apYlocation;
  }

  public void setApYlocation(float apYlocation) {
    this.apYlocation = apYlocation;
  }

  private float apZlocation;

  public float getApZlocation() {
    return apZlocation;
  }

  public void setApZlocation(float apZlocation) {
    this.apZlocation = apZlocation;
  }

  private String buildingName;

  public String getBuildingName() {
    return buildingName;
  }

  public void setBuildingName(String buildingName) {
    this.buildingName = buildingName;
  }

  /**
   * Kept as text with no format check.
   */
  private String clientMacAddr;

  public String getClientMacAddr() {
    return clientMacAddr;
  }

  public void setClientMacAddr(String clientMacAddr) {
    this.clientMacAddr = clientMacAddr;
  }

  /**
   * An int with no range check; zero is also the unset value, so an unset rssi cannot be told
   * apart from a real zero.
   */
  private int clientRssi;

  public int getClientRssi() {
    return clientRssi;
  }

  public void setClientRssi(int clientRssi) {
    this.clientRssi = clientRssi;
  }

  private float clientTxPower;

  public float getClientTxPower() {
    return clientTxPower;
  }

  public void setClientTxPower(float clientTxPower) {
    this.clientTxPower = clientTxPower;
  }

  private float clientXlocation;

  public float getClientXlocation() {
    return clientXlocation;
  }

  public void setClientXlocation(float clientXlocation) {
    this.clientXlocation = clientXlocation;
  }

  private float clientYlocation;

  public float getClientYlocation() {
    return clientYlocation;
  }

  public void setClientYlocation(float clientYlocation) {
    this.clientYlocation = clientYlocation;
  }

  private float clientZlocation;

  public float getClientZlocation() {
    return clientZlocation;
  }

  public void setClientZlocation(float clientZlocation) {
    this.clientZlocation = clientZlocation;
  }

  /**
   * Plain int, stored as given; nothing here derives it from other fields.
   */
  private int count;

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = count;
  }

  private String designName;

  public String getDesignName() {
    return designName;
  }

  public void setDesignName(String designName) {
    this.designName = designName;
  }

  private String floorName;

  public String getFloorName() {
    return floorName;
  }

  public void setFloorName(String floorName) {
    this.floorName = floorName;
  }

  /**
   * A raw long with no unit conversion in this class.
   */
  private long timeStamp;

  public long getTimeStamp() {
    return timeStamp;
  }

  public void setTimeStamp(long timeStamp) {
    this.timeStamp = timeStamp;
  }
}
