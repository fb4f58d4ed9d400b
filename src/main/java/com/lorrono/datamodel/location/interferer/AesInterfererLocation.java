/*
 * Places an AesInterferer by adding it, along with an int networkStatus, to the floor id, x and y
 * inherited from AesBaseLocation. The interferer is held by reference and is null until set.
 */
package com.lorrono.datamodel.location.interferer;


public class AesInterfererLocation extends com.lorrono.datamodel.location.AesBaseLocation {

  private AesInterferer interfererInfo;

  public AesInterferer getInterfererInfo() {
    return interfererInfo;
  }

  public void setInterfererInfo(AesInterferer interfererInfo) {
    this.interfererInfo = interfererInfo;
  }

  private int networkStatus;

  public int getNetworkStatus() {
    return networkStatus;
  }

  public void setNetworkStatus(int networkStatus) {
    this.networkStatus = networkStatus;
  }
}
