/*
 * Holds server status values: client and tag counts, a current time, a disk figure, hardware
 * details, a list of service entries, a start time and a version string. Only the service list has
 * logic of its own: its setter copies, and its getter returns the live list.
 */
package com.lorrono.datamodel.ops;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AesServerInfo extends com.lorrono.datamodel.cmn.AesObject {

  private int activeClientCount;

  public int getActiveClientCount() {
    return activeClientCount;
  }

  public void setActiveClientCount(int activeClientCount) {
    this.activeClientCount = activeClientCount;
  }

  private int activeTagCount;

  public int getActiveTagCount() {
    return activeTagCount;
  }

  public void setActiveTagCount(int activeTagCount) {
    this.activeTagCount = activeTagCount;
  }

  private long currentTime;

  public long getCurrentTime() {
    return currentTime;
  }

  public void setCurrentTime(long currentTime) {
    this.currentTime = currentTime;
  }

  private long dBDiskMemory;

  public long getDBDiskMemory() {
    return dBDiskMemory;
  }

  public void setDBDiskMemory(long dBDiskMemory) {
    this.dBDiskMemory = dBDiskMemory;
  }

  private AesHwServerInfo hwInfo;

  public AesHwServerInfo getHwInfo() {
    return hwInfo;
  }

  public void setHwInfo(AesHwServerInfo hwInfo) {
    this.hwInfo = hwInfo;
  }

  /**
   * Starts empty rather than null, so callers can add to getServiceInfoList() on a new object. It
   * becomes null only through setServiceInfoList(null).
   */
  private ArrayList serviceInfoList = new ArrayList();

  public ArrayList getServiceInfoList() {
    return serviceInfoList;
  }

  /**
   * Copies the given list into a new ArrayList, so later changes to the caller's list do not reach
   * this object. The elements themselves stay shared, and null sets the field to null.
   */
  public void setServiceInfoList(List serviceInfoList) {
    this.serviceInfoList = serviceInfoList == null ? null : new ArrayList(serviceInfoList);
  }

  private Date startTime;

  public Date getStartTime() {
    return startTime;
  }

  public void setStartTime(Date startTime) {
    this.startTime = startTime;
  }

  private String version;

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
