/*
 * Adds a MAC address to the floor id, x and y inherited from AesBaseLocation.
 */
package com.lorrono.datamodel.location;


public class AesRogueAPLocation extends AesBaseLocation {

  private String macAddress;

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }
}
