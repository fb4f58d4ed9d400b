/*
 * Describes one file transfer with a remote server: an operation code, a protocol code, local and
 * server file names, the server address and port, a timeout in seconds, and login credentials. All
 * fields are set independently, and nothing here checks how they combine.
 */
package com.lorrono.datamodel.ops;


public class AesTransferOp extends com.lorrono.datamodel.cmn.AesObject {

  private String localName;

  public String getLocalName() {
    return localName;
  }

  public void setLocalName(String localName) {
    this.localName = localName;
  }

  private int op;

  public int getOp() {
    return op;
  }

  public void setOp(int op) {
    this.op = op;
  }

  private String password;

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  private int protocol;

  public int getProtocol() {
    return protocol;
  }

  public void setProtocol(int protocol) {
    this.protocol = protocol;
  }

  private String serverFilename;

  public String getServerFilename() {
    return serverFilename;
  }

  public void setServerFilename(String serverFilename) {
    this.serverFilename = serverFilename;
  }

  private String serverIPAddress;

  public String getServerIPAddress() {
    return serverIPAddress;
  }

  public void setServerIPAddress(String serverIPAddress) {
    this.serverIPAddress = serverIPAddress;
  }

  /**
   * A short holds -32768..32767, so a port such as 50000 fits only as (short) 50000, which reads
   * back as -15536. Mask getServerPort() with 0xFFFF to get 50000 again.
   */
  private short serverPort;

  public short getServerPort() {
    return serverPort;
  }

  public void setServerPort(short serverPort) {
    this.serverPort = serverPort;
  }

  /**
   * A plain int count of seconds with no check. A new object holds 0 until the setter is called.
   */
  private int timeoutInSecs;

  public int getTimeoutInSecs() {
    return timeoutInSecs;
  }

  public void setTimeoutInSecs(int timeoutInSecs) {
    this.timeoutInSecs = timeoutInSecs;
  }

  private String username;

  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }
}
