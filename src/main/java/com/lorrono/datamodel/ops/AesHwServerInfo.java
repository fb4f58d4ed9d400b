/*
 * Records a server's hardware identity as three strings (product identifier, serial number and
 * version) plus a type from AesServerParams.ServerType. All fields start null and are stored
 * without checks.
 */
package com.lorrono.datamodel.ops;

import com.lorrono.common.util.AesServerParams;

public class AesHwServerInfo extends com.lorrono.datamodel.cmn.AesObject {

  private String hwProductIdentifier;

  public String getHwProductIdentifier() {
    return hwProductIdentifier;
  }

  public void setHwProductIdentifier(String hwProductIdentifier) {
    this.hwProductIdentifier = hwProductIdentifier;
  }

  private String hwSerialNumber;

  public String getHwSerialNumber() {
    return hwSerialNumber;
  }

  public void setHwSerialNumber(String hwSerialNumber) {
    this.hwSerialNumber = hwSerialNumber;
  }

  private String hwVersion;

  public String getHwVersion() {
    return hwVersion;
  }

  public void setHwVersion(String hwVersion) {
    this.hwVersion = hwVersion;
  }

  /**
   * This field's type is nested in AesServerParams, so this class depends on that utility class to
   * define the allowed values.
   */
  private AesServerParams.ServerType serverType;

  public AesServerParams.ServerType getServerType() {
    return serverType;
  }

  public void setServerType(AesServerParams.ServerType serverType) {
    this.serverType = serverType;
  }
}
