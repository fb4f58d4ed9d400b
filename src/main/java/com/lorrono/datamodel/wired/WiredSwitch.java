/*
 * Wired switch record: an AesObject with an IP address held as an unparsed string.
 */
package com.lorrono.datamodel.wired;


public class WiredSwitch extends com.lorrono.datamodel.cmn.AesObject {

  private String ipAddress;

  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }
}
