/*
 * Holds a per-WLAN record for one device: an integer wlanId, a devssId string and a one-byte
 * authKeyMgmtMode field kept as raw bytes. The byte field can be read or written either raw or as
 * hex text, and BitsUtil converts between the two forms. propagatePartitionMask then saves the
 * whole record through ObjectManager.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForCCKMCG extends DeviceObject
{
  public static final String CLASSNAME = "VoWLANDeviceForCCKM";

  /**
   * setDevssId stores any string without checking it against this limit.
   */
  public static final int MAX_LENGTH_DEVSS_ID = 32;

  protected int wlanId = 0;

  protected String devssId = null;

  protected byte[] authKeyMgmtMode = new byte[1];

  public static final String WLAN_ID = "wlanId";

  public static final String DEVSS_ID = "devssId";

  public static final String AUTH_KEY_MGMT_MODE = "authKeyMgmtMode";

  public static final int BITMASK_AUTH_KEY_MGMT_MODE_DOT1_X = 0;

  public static final int BITMASK_AUTH_KEY_MGMT_MODE_CCKM = 1;

  public static final int BITMASK_AUTH_KEY_MGMT_MODE_PSK = 2;

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForCCKM.class;
  }

  public int getWlanId()
  {
    return this.wlanId;
  }

  public void setWlanId(int wlanId)
  {
    this.wlanId = wlanId;
  }

  public String getDevssId()
  {
    return this.devssId;
  }

  public void setDevssId(String devssId)
  {
    this.devssId = devssId;
  }

  // Raw = 1 byte

  public byte[] getAuthKeyMgmtModeRaw()
  {
    return this.authKeyMgmtMode;
  }

  /**
   * Stores the caller's array itself, not a copy, so later writes to that array change this
   * record; getAuthKeyMgmtModeRaw likewise hands out the live array.
   */
  public void setAuthKeyMgmtModeRaw(byte[] authKeyMgmtMode)
  {
    this.authKeyMgmtMode = authKeyMgmtMode;
  }

  public String getAuthKeyMgmtMode()
  {
    return BitsUtil.getHexStringFromByteArray(this.authKeyMgmtMode, ".", 1);
  }

  public void setAuthKeyMgmtMode(String hexString)
  {
    // Reassigns the field to the array BitsUtil builds from the text, so a caller still holding an
    // array from getAuthKeyMgmtModeRaw keeps the old reference.
    this.authKeyMgmtMode = BitsUtil.getByteArrayFromHexString(hexString, 1, 1);
  }

  public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    VoWLANDeviceForCCKMCG obj =
      (VoWLANDeviceForCCKMCG) ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder name = new StringBuilder("");
    name.append("VoWLANDeviceForCCKM ");
    name.append(this.getDeviceIpAddress());
    // Appending the WLAN id gives each WLAN on a device its own name; for example, wlanId 3 yields
    // "VoWLANDeviceForCCKM " followed by the IP and "/3".
    name.append("/" + this.getWlanId());
    return name.toString();
  }
}
