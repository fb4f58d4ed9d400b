/*
 * A base transport holding only a port number. The SMTP, SNMP, SOAP and syslog transports extend
 * it.
 */
package com.lorrono.datamodel.track;


public class AesTransport extends com.lorrono.datamodel.cmn.AesObject {

  private int portNumber;

  public int getPortNumber() {
    return portNumber;
  }

  public void setPortNumber(int portNumber) {
    this.portNumber = portNumber;
  }
}
