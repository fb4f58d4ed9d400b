/*
 * Holds one snapshot of traffic values for a MAC address string: bytes and packets in each
 * direction, policy errors, and int rssi and snr readings. Setters replace values rather than add
 * to them, so the object holds whatever totals the caller computed.
 */
package com.lorrono.datamodel.location;


public class AesBaseStats extends com.lorrono.datamodel.cmn.AesObject {

  private long bytesReceived;

  public long getBytesReceived() {
    return bytesReceived;
  }

  public void setBytesReceived(long bytesReceived) {
    this.bytesReceived = bytesReceived;
  }

  private long bytesSent;

  public long getBytesSent() {
    return bytesSent;
  }

  public void setBytesSent(long bytesSent) {
    this.bytesSent = bytesSent;
  }

  private String macAddress;

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  private long packetsReceived;

  public long getPacketsReceived() {
    return packetsReceived;
  }

  public void setPacketsReceived(long packetsReceived) {
    this.packetsReceived = packetsReceived;
  }

  private long packetsSent;

  public long getPacketsSent() {
    return packetsSent;
  }

  public void setPacketsSent(long packetsSent) {
    this.packetsSent = packetsSent;
  }

  private long policyErrors;

  public long getPolicyErrors() {
    return policyErrors;
  }

  public void setPolicyErrors(long policyErrors) {
    this.policyErrors = policyErrors;
  }

  private int rssi;

  /**
   * The accessors spell RSSI and SNR in capitals, so bean introspection names these properties
   * RSSI and SNR while the fields are named rssi and snr.
   */
  public int getRSSI() {
    return rssi;
  }

  public void setRSSI(int rssi) {
    this.rssi = rssi;
  }

  private int snr;

  public int getSNR() {
    return snr;
  }

  public void setSNR(int snr) {
    this.snr = snr;
  }
}
