/*
 * SNMP transport: the inherited port plus a community string.
 */
package com.lorrono.datamodel.track;


public class AesTransportSNMP extends AesTransport {

  private String community;

  public String getCommunity() {
    return community;
  }

  public void setCommunity(String community) {
    this.community = community;
  }
}
