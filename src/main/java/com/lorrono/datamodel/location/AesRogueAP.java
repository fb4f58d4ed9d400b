/*
 * Holds one rogue AP record: MAC address and ssid; int codes for state, type, containment level
 * and onNetwork; first and last report times; detection counts; and the values of the strongest
 * detection. Each setter overwrites one field on its own, so related fields stay consistent only
 * if callers set them together.
 */
package com.lorrono.datamodel.location;


public class AesRogueAP extends com.lorrono.datamodel.cmn.AesObject {

  private int containmentLevel;

  public int getContainmentLevel() {
    return containmentLevel;
  }

  public void setContainmentLevel(int containmentLevel) {
    this.containmentLevel = containmentLevel;
  }

  private int detectingAPRadioType;

  public int getDetectingAPRadioType() {
    return detectingAPRadioType;
  }

  public void setDetectingAPRadioType(int detectingAPRadioType) {
    this.detectingAPRadioType = detectingAPRadioType;
  }

  /**
   * firstReported and lastReported are separate longs. Nothing checks their order, and their time
   * unit isn't defined here.
   */
  private long firstReported;

  public long getFirstReported() {
    return firstReported;
  }

  public void setFirstReported(long firstReported) {
    this.firstReported = firstReported;
  }

  private long lastReported;

  public long getLastReported() {
    return lastReported;
  }

  public void setLastReported(long lastReported) {
    this.lastReported = lastReported;
  }

  private String macAddress;

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  /**
   * maxDetectedRssi, maxDetectingAPMacAddress and maxRssiRadioType are three separate fields with
   * no shared setter, so changing one leaves the others as they were.
   */
  private int maxDetectedRssi;

  public int getMaxDetectedRssi() {
    return maxDetectedRssi;
  }

  public void setMaxDetectedRssi(int maxDetectedRssi) {
    this.maxDetectedRssi = maxDetectedRssi;
  }

  private String maxDetectingAPMacAddress;

  public String getMaxDetectingAPMacAddress() {
    return maxDetectingAPMacAddress;
  }

  public void setMaxDetectingAPMacAddress(String maxDetectingAPMacAddress) {
    this.maxDetectingAPMacAddress = maxDetectingAPMacAddress;
  }

  private int maxRssiRadioType;

  public int getMaxRssiRadioType() {
    return maxRssiRadioType;
  }

  public void setMaxRssiRadioType(int maxRssiRadioType) {
    this.maxRssiRadioType = maxRssiRadioType;
  }

  /**
   * numOfDetectingAPs is a stored number, not derived from any list, so it can disagree with other
   * data.
   */
  private int numOfDetectingAPs;

  public int getNumOfDetectingAPs() {
    return numOfDetectingAPs;
  }

  public void setNumOfDetectingAPs(int numOfDetectingAPs) {
    this.numOfDetectingAPs = numOfDetectingAPs;
  }

  /**
   * onNetwork is an int rather than a boolean, so values other than 0 and 1 are kept as given.
   */
  private int onNetwork;

  public int getOnNetwork() {
    return onNetwork;
  }

  public void setOnNetwork(int onNetwork) {
    this.onNetwork = onNetwork;
  }

  private String ssid;

  public String getSsid() {
    return ssid;
  }

  public void setSsid(String ssid) {
    this.ssid = ssid;
  }

  private int state;

  public int getState() {
    return state;
  }

  public void setState(int state) {
    this.state = state;
  }

  /**
   * switchRef is only a long; no switch object is held.
   */
  private long switchRef;

  public long getSwitchRef() {
    return switchRef;
  }

  public void setSwitchRef(long switchRef) {
    this.switchRef = switchRef;
  }

  private int totalClients;

  public int getTotalClients() {
    return totalClients;
  }

  public void setTotalClients(int totalClients) {
    this.totalClients = totalClients;
  }

  private int type;

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
