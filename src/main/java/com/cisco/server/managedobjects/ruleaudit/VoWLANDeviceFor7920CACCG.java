/*
 * Device-side record of one WLAN's 7920 phone support setting, stored as a DeviceObject whose
 * concrete type is VoWLANDeviceFor7920CAC. It holds a WLAN id, a devssId string and an integer
 * mode. propagatePartitionMask forwards a new mask to the superclass, sets it here and saves this
 * object through ObjectManager.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceFor7920CACCG extends DeviceObject {

  public static final String CLASSNAME = "VoWLANDeviceFor7920CAC";

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceFor7920CAC.class;
  }

  /** Field mappings */
  protected int wlanId = 0;
  public int getWlanId() {
    return wlanId;
  }

  public void setWlanId(int wlanId) {
    this.wlanId = wlanId;
  }
  /**
   * setDevssId does not apply this limit; a string of any length is stored as given.
   */
  public static final int MAX_LENGTH_DEVSS_ID = 32;
  protected String devssId = null;
  public String getDevssId() {
    return devssId;
  }

  public void setDevssId(String devssId) {
    this.devssId = devssId;
  }
  /**
   * Modes are 0 disabled, 1 client CAC, 2 AP CAC and 3 client and AP CAC; the count of 4 means
   * valid values run from 0 to 3, and the field starts at 0, disabled.
   */
  public static final int DEFAULT_PHONE_SUPPORT7920 = 0;
  public static final int ENUM_PHONE_SUPPORT7920_DISABLED = 0;
  public static final int ENUM_PHONE_SUPPORT7920_CLIENT_CAC = 1;
  public static final int ENUM_PHONE_SUPPORT7920_AP_CAC = 2;
  public static final int ENUM_PHONE_SUPPORT7920_CLIENT_AND_AP_CAC = 3;
  public static final int ENUM_PHONE_SUPPORT7920__COUNT = 4;
  protected int phoneSupport7920 = 0;
  public int getPhoneSupport7920() {
    return phoneSupport7920;
  }

  /**
   * Any int is accepted, including values outside 0 to 3.
   */
  public void setPhoneSupport7920(int phoneSupport7920) {
    this.phoneSupport7920 = phoneSupport7920;
  }

  /** Attribute names */
  public final static String WLAN_ID = "wlanId";
  public final static String DEVSS_ID = "devssId";
  public final static String PHONE_SUPPORT7920 = "phoneSupport7920";

  public void propagatePartitionMask(PartitionMask newAffectedMask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(newAffectedMask);
    setPartitionMask(newAffectedMask);

    VoWLANDeviceFor7920CACCG o=(VoWLANDeviceFor7920CACCG)ObjectManager.getInstance().saveObject(this);
  }

  /**
   * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
   */
  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // Unlike the device records named by IP address, this one uses the WLAN id, e.g.
    // "VoWLANDeviceFor7920CAC 3" for WLAN 3.
    sb.append(CLASSNAME).append(" ").append(getWlanId());

    return sb.toString();
  }
}
