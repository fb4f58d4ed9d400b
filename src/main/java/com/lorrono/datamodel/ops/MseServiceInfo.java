/*
 * Describes one service: its name, version and type code, plus two separate int status codes, one
 * administrative and one operational. It extends AesObject like the other ops beans.
 */
package com.lorrono.datamodel.ops;


public class MseServiceInfo extends com.lorrono.datamodel.cmn.AesObject {

  /**
   * Admin and operation status are stored separately, so either can change without the other.
   * Their codes are not interpreted or range-checked here.
   */
  private int adminStatus;

  public int getAdminStatus() {
    return adminStatus;
  }

  public void setAdminStatus(int adminStatus) {
    this.adminStatus = adminStatus;
  }

  private int operationStatus;

  public int getOperationStatus() {
    return operationStatus;
  }

  public void setOperationStatus(int operationStatus) {
    this.operationStatus = operationStatus;
  }

  private String serviceName;

  public String getServiceName() {
    return serviceName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  private int serviceType;

  public int getServiceType() {
    return serviceType;
  }

  public void setServiceType(int serviceType) {
    this.serviceType = serviceType;
  }

  private String serviceVersion;

  public String getServiceVersion() {
    return serviceVersion;
  }

  public void setServiceVersion(String serviceVersion) {
    this.serviceVersion = serviceVersion;
  }
}
