/*
 * Holds a flat record of one mobile station: address strings such as macAddress, iPAddress,
 * aPMacAddress and anchorAddress, text such as ssid, userName and policyManagerState, a long
 * switchRef and many int fields. Each setter stores its value as given. Nothing here validates a
 * value, relates one field to another or gives an int its meaning. Unset ints read 0 and unset
 * strings read null, so a reader can't tell an unset int from one set to 0.
 */
package com.lorrono.datamodel.location;


public class AesMobileStation extends com.lorrono.datamodel.cmn.AesObject {

  /**
   * Fields whose names begin with one lower-case letter followed by a capital, such as aPIfSlotId,
   * get accessors such as getAPIfSlotId. Bean introspection keeps the two leading capitals, so it
   * names the property APIfSlotId rather than using the field's name.
   */
  private int aPIfSlotId;

  public int getAPIfSlotId() {
    return aPIfSlotId;
  }

  public void setAPIfSlotId(int aPIfSlotId) {
    this.aPIfSlotId = aPIfSlotId;
  }

  private String aPMacAddress;

  public String getAPMacAddress() {
    return aPMacAddress;
  }

  public void setAPMacAddress(String aPMacAddress) {
    this.aPMacAddress = aPMacAddress;
  }

  private int aid;

  public int getAid() {
    return aid;
  }

  public void setAid(int aid) {
    this.aid = aid;
  }

  private String anchorAddress;

  public String getAnchorAddress() {
    return anchorAddress;
  }

  public void setAnchorAddress(String anchorAddress) {
    this.anchorAddress = anchorAddress;
  }

  private int authenticationAlgorithm;

  public int getAuthenticationAlgorithm() {
    return authenticationAlgorithm;
  }

  public void setAuthenticationAlgorithm(int authenticationAlgorithm) {
    this.authenticationAlgorithm = authenticationAlgorithm;
  }

  private int cFPollRequest;

  public int getCFPollRequest() {
    return cFPollRequest;
  }

  public void setCFPollRequest(int cFPollRequest) {
    this.cFPollRequest = cFPollRequest;
  }

  private int cFPollable;

  public int getCFPollable() {
    return cFPollable;
  }

  public void setCFPollable(int cFPollable) {
    this.cFPollable = cFPollable;
  }

  private int ccxVersion;

  public int getCcxVersion() {
    return ccxVersion;
  }

  public void setCcxVersion(int ccxVersion) {
    this.ccxVersion = ccxVersion;
  }

  /**
   * channelAgilityEnabled, pbccOptionImplemented and shortPreambleOptionImplemented are ints
   * rather than booleans, so any int can be stored, not just 0 or 1.
   */
  private int channelAgilityEnabled;

  public int getChannelAgilityEnabled() {
    return channelAgilityEnabled;
  }

  public void setChannelAgilityEnabled(int channelAgilityEnabled) {
    this.channelAgilityEnabled = channelAgilityEnabled;
  }

  private int e2eVersion;

  public int getE2eVersion() {
    return e2eVersion;
  }

  public void setE2eVersion(int e2eVersion) {
    this.e2eVersion = e2eVersion;
  }

  private int essIndex;

  public int getEssIndex() {
    return essIndex;
  }

  public void setEssIndex(int essIndex) {
    this.essIndex = essIndex;
  }

  /**
   * Address strings are kept without parsing, so different text forms of one address are stored as
   * different values.
   */
  private String iPAddress;

  public String getIPAddress() {
    return iPAddress;
  }

  public void setIPAddress(String iPAddress) {
    this.iPAddress = iPAddress;
  }

  private String macAddress;

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  private int mirrorMode;

  public int getMirrorMode() {
    return mirrorMode;
  }

  public void setMirrorMode(int mirrorMode) {
    this.mirrorMode = mirrorMode;
  }

  private int mobilityStatus;

  public int getMobilityStatus() {
    return mobilityStatus;
  }

  public void setMobilityStatus(int mobilityStatus) {
    this.mobilityStatus = mobilityStatus;
  }

  private int pbccOptionImplemented;

  public int getPbccOptionImplemented() {
    return pbccOptionImplemented;
  }

  public void setPbccOptionImplemented(int pbccOptionImplemented) {
    this.pbccOptionImplemented = pbccOptionImplemented;
  }

  /**
   * policyManagerState is a String, while securityPolicyStatus and status are ints.
   */
  private String policyManagerState;

  public String getPolicyManagerState() {
    return policyManagerState;
  }

  public void setPolicyManagerState(String policyManagerState) {
    this.policyManagerState = policyManagerState;
  }

  private int portNumber;

  public int getPortNumber() {
    return portNumber;
  }

  public void setPortNumber(int portNumber) {
    this.portNumber = portNumber;
  }

  private int protocol;

  public int getProtocol() {
    return protocol;
  }

  public void setProtocol(int protocol) {
    this.protocol = protocol;
  }

  private int reasonCode;

  public int getReasonCode() {
    return reasonCode;
  }

  public void setReasonCode(int reasonCode) {
    this.reasonCode = reasonCode;
  }

  private int securityPolicyStatus;

  public int getSecurityPolicyStatus() {
    return securityPolicyStatus;
  }

  public void setSecurityPolicyStatus(int securityPolicyStatus) {
    this.securityPolicyStatus = securityPolicyStatus;
  }

  /**
   * sessionTimeout is a plain int with no unit given here and no range check.
   */
  private int sessionTimeout;

  public int getSessionTimeout() {
    return sessionTimeout;
  }

  public void setSessionTimeout(int sessionTimeout) {
    this.sessionTimeout = sessionTimeout;
  }

  private int shortPreambleOptionImplemented;

  public int getShortPreambleOptionImplemented() {
    return shortPreambleOptionImplemented;
  }

  public void setShortPreambleOptionImplemented(int shortPreambleOptionImplemented) {
    this.shortPreambleOptionImplemented = shortPreambleOptionImplemented;
  }

  private String ssid;

  public String getSsid() {
    return ssid;
  }

  public void setSsid(String ssid) {
    this.ssid = ssid;
  }

  private int status;

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  private int statusCode;

  public int getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  /**
   * switchRef holds only a number; no switch object is kept or loaded.
   */
  private long switchRef;

  public long getSwitchRef() {
    return switchRef;
  }

  public void setSwitchRef(long switchRef) {
    this.switchRef = switchRef;
  }

  private String userName;

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  private int vlanId;

  public int getVlanId() {
    return vlanId;
  }

  public void setVlanId(int vlanId) {
    this.vlanId = vlanId;
  }
}
