package com.lorrono.datamodel.track;


public class AesDestDefn extends com.lorrono.datamodel.cmn.AesObject {

  private AesTransport transport;

  public AesTransport getTransport() {
    return transport;
  }

  public void setTransport(AesTransport transport) {
    this.transport = transport;
  }
}
