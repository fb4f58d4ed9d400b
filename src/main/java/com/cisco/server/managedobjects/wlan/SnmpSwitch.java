/*
 * Adds to the SnmpSwitchCG record a run-time status, an attached context object and a product
 * version alias for its software version. It also copies SNMP settings to and from other objects.
 * updateRef fills an AddNodeInput from this switch. The two updateFromRef overloads copy settings
 * back into this switch from an AddNodeInput or from an SnmpCredential. The object serves as its
 * own SnmpPropertiesIf, so callers can read its SNMP settings through that interface.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.server.common.AddNodeInput;
import com.cisco.server.managedobjects.bridge.SnmpCredential;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;

/*
 * SnmpSwitch type object
 */
public class SnmpSwitch extends SnmpSwitchCG {

  /**
   * Run-time status code, 0 until set, changed only through its getter and setter here.
   */
  int status = 0;

  /**
   * Holds any object a caller attaches. It is public, so it can also be read or replaced without
   * the accessors.
   */
  public Object contextObject = null;

  public SnmpSwitch()
  {
    super();
  }

  /**
   * Product version is another name for the inherited softwareVersion field, and the setter below
   * writes that same field.
   */
  public String getProductVersion()
  {
    return softwareVersion;
  }

  /**
   * Returns this object, which works because the type already implements SnmpPropertiesIf.
   */
  public SnmpPropertiesIf getSnmpProperties()
  {
    return this;
  }


  public void setProductVersion(String productVersion)
  {
    this.softwareVersion = productVersion;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public void setContextObject(Object ctx) {
    this.contextObject = ctx;
  }

  public Object getContextObject() {
    return contextObject;
  }

  /**
   * Copy this switch's address and SNMP credentials into the reference object.
   */
  public void updateRef(AddNodeInput addNodeRef) {
    // The IP address must be non-null here, because trim is called on it, and the trimmed form is
    // what the input gets.
    addNodeRef.setIpAddress(getIpAddress().trim());
    addNodeRef.setReadCommunity(getReadCommunity());
    addNodeRef.setWriteCommunity(getWriteCommunity());
    addNodeRef.setReadSnmpVersion(getReadSnmpVersion());
    addNodeRef.setWriteSnmpVersion(getWriteSnmpVersion());
    addNodeRef.setNetmask(getNetworkMask());
    addNodeRef.setPort(getSnmpPortNumber());
    // Discovery flags are fixed whatever this switch holds: switch and Orinoco discovery off,
    // Aironet discovery on.
    addNodeRef.setDiscoverSwitch(false);
    addNodeRef.setDiscoverAironet(true);
    addNodeRef.setDiscoverOrinoco(false);

    addNodeRef.setReadUserName(getReadUserName());
    addNodeRef.setReadAuthPasswd(getReadAuthPasswd());
    addNodeRef.setReadAuthType(getReadAuthType());
    addNodeRef.setReadPrivacyPasswd(getReadPrivacyPasswd());
    addNodeRef.setReadPrivType(getReadPrivType());
    addNodeRef.setReadRetries(getReadRetries());
    addNodeRef.setReadTimeout(getReadTimeout());

    addNodeRef.setWriteUserName(getWriteUserName());
    addNodeRef.setWriteAuthPasswd(getWriteAuthPasswd());
    addNodeRef.setWriteAuthType(getWriteAuthType());
    addNodeRef.setWritePrivacyPasswd(getWritePrivacyPasswd());
    addNodeRef.setWritePrivType(getWritePrivType());
    addNodeRef.setWriteRetries(getWriteRetries());
    addNodeRef.setWriteTimeout(getWriteTimeout());

    // Telnet and enable credentials are cleared to null, so none carried by the input object
    // beforehand are passed on with these SNMP settings.
    addNodeRef.setTelnetUserName(null);
    addNodeRef.setTelnetPassword(null);
    addNodeRef.setEnableUserName(null);
    addNodeRef.setEnablePassword(null);

    addNodeRef.setIpAddress(getIpAddress().trim());
    addNodeRef.setLocationCapableSwitch(getLocationCapableSwitch());
    // Passes this switch's object id, tying the filled input back to this record.
    addNodeRef.setSwitchId(getObjectId());
  }

  /**
   * Update data base object using data from reference object.
   */
  public void updateFromRef(AddNodeInput input) {
    // The input's IP address goes into both the device IP and the IP field, and it is stored
    // untrimmed.
    setDeviceIpAddress(input.getIpAddress());
    setSnmpPortNumber(input.getPort());

    // SNMP RW Parameters
    setReadSnmpVersion(input.getReadSnmpVersion());
    setReadCommunity(input.getReadCommunity());
    setReadUserName(input.getReadUserName());
    setReadAuthPasswd(input.getReadAuthPasswd());
    setReadAuthType(input.getReadAuthType());
    setReadPrivacyPasswd(input.getReadPrivacyPasswd());
    setReadPrivType(input.getReadPrivType());
    setReadRetries(input.getReadRetries());
    setReadTimeout(input.getReadTimeout());

    setWriteSnmpVersion(input.getWriteSnmpVersion());
    setWriteCommunity(input.getWriteCommunity());
    setWriteUserName(input.getWriteUserName());
    setWriteAuthPasswd(input.getWriteAuthPasswd());
    setWriteAuthType(input.getWriteAuthType());
    setWritePrivacyPasswd(input.getWritePrivacyPasswd());
    setWritePrivType(input.getWritePrivType());
    setWriteRetries(input.getWriteRetries());
    setWriteTimeout(input.getWriteTimeout());

    setIpAddress(input.getIpAddress());
    setNetworkMask(input.getNetmask());
    // Netmask and the location-capable flag are copied only in this overload.
    setLocationCapableSwitch(input.isLocationCapableSwitch());
  }

  /**
   * Update data base object using data from SnmpCredential object.
   */
  public void updateFromRef(SnmpCredential cred) {
    // Unlike the AddNodeInput overload, this one leaves the SNMP port, network mask and
    // location-capable flag as they were, and updates only the addresses and the read and write
    // SNMP settings.
    setDeviceIpAddress(cred.getIpAddress());

    // SNMP RW Parameters
    setReadSnmpVersion(cred.getReadSnmpVersion());
    setReadCommunity(cred.getReadCommunity());
    setReadUserName(cred.getReadUserName());
    setReadAuthPasswd(cred.getReadAuthPasswd());
    setReadAuthType(cred.getReadAuthType());
    setReadPrivacyPasswd(cred.getReadPrivacyPasswd());
    setReadPrivType(cred.getReadPrivType());
    setReadRetries(cred.getReadRetries());
    setReadTimeout(cred.getReadTimeout());

    setWriteSnmpVersion(cred.getWriteSnmpVersion());
    setWriteCommunity(cred.getWriteCommunity());
    setWriteUserName(cred.getWriteUserName());
    setWriteAuthPasswd(cred.getWriteAuthPasswd());
    setWriteAuthType(cred.getWriteAuthType());
    setWritePrivacyPasswd(cred.getWritePrivacyPasswd());
    setWritePrivType(cred.getWritePrivType());
    setWriteRetries(cred.getWriteRetries());
    setWriteTimeout(cred.getWriteTimeout());

    // The credential's IP address sets the IP field as well as the device IP set at the start.
    setIpAddress(cred.getIpAddress());
  }

}
