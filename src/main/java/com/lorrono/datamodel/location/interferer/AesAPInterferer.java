/*
 * Wraps a single AesInterferer.DeviceKey. Because of that key's value-based equals and hashCode,
 * it can be matched to an AesInterferer's own key.
 */
package com.lorrono.datamodel.location.interferer;


public class AesAPInterferer extends com.lorrono.datamodel.cmn.AesObject {

  private AesInterferer.DeviceKey deviceKey;

  public AesInterferer.DeviceKey getDeviceKey() {
    return deviceKey;
  }

  public void setDeviceKey(AesInterferer.DeviceKey deviceKey) {
    this.deviceKey = deviceKey;
  }
}
