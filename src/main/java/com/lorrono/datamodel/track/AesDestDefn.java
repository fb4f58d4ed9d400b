/*
 * Describes one destination for tracking output: destination addresses as a single string, a
 * message format code, and a transport object alongside its own type code.
 */
package com.lorrono.datamodel.track;


public class AesDestDefn extends com.lorrono.datamodel.cmn.AesObject {

  private String destIPList;

  public String getDestIPList() {
    return destIPList;
  }

  public void setDestIPList(String destIPList) {
    this.destIPList = destIPList;
  }

  private int msgFormat;

  public int getMsgFormat() {
    return msgFormat;
  }

  public void setMsgFormat(int msgFormat) {
    this.msgFormat = msgFormat;
  }

  private AesTransport transport;

  public AesTransport getTransport() {
    return transport;
  }

  public void setTransport(AesTransport transport) {
    this.transport = transport;
  }

  /**
   * transportType is stored apart from the transport object. This class does not derive one from
   * the other, so callers must set both.
   */
  private int transportType;

  public int getTransportType() {
    return transportType;
  }

  public void setTransportType(int transportType) {
    this.transportType = transportType;
  }
}
