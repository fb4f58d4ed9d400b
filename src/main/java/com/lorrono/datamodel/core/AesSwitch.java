/*
 * Holds an IP address and a version, both as plain strings that are stored without parsing or
 * format checks and are null until set.
 */
package com.lorrono.datamodel.core;


public class AesSwitch extends com.lorrono.datamodel.cmn.AesObject {

  private String iPAddress;

  public String getIPAddress() {
    return iPAddress;
  }

  /**
   * Bean introspection reports this property as IPAddress, because a name that begins with two
   * capitals keeps its case.
   */
  public void setIPAddress(String iPAddress) {
    this.iPAddress = iPAddress;
  }

  private String version;

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
