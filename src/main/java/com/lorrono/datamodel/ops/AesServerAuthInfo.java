/*
 * Holds a certificate-type code, a key-hash byte array and a MAC address string, all extending
 * AesObject. Each setter stores its argument unchanged.
 */
package com.lorrono.datamodel.ops;


public class AesServerAuthInfo extends com.lorrono.datamodel.cmn.AesObject {

  private int certType;

  public int getCertType() {
    return certType;
  }

  public void setCertType(int certType) {
    this.certType = certType;
  }

  private byte[] keyHash;

  public byte[] getKeyHash() {
    return keyHash;
  }

  /**
   * The caller's array is kept as is, not copied, so later writes to it show through getKeyHash().
   */
  public void setKeyHash(byte[] keyHash) {
    this.keyHash = keyHash;
  }

  private String macAddress;

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }
}
