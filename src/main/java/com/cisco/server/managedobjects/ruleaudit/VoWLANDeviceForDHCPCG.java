/*
 * Holds one device's per-WLAN DHCP setting together with its WLAN id and devssId, and saves the
 * record once a new partition mask is propagated. dhcpRequired is a plain int meant to take the
 * ENUM_DHCP_REQUIRED values, and every field is reached through setters that do no checks.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForDHCPCG extends DeviceObject
{
  public static final String CLASSNAME = "VoWLANDeviceForDHCP";

  public static final int MAX_LENGTH_DEVSS_ID = 32;

  protected int wlanId = 0;

  protected String devssId = null;

  protected int dhcpRequired = 0;

  public static final String WLAN_ID = "wlanId";

  public static final String DEVSS_ID = "devssId";

  public static final String DHCP_REQUIRED = "dhcpRequired";

  public static final int ENUM_DHCP_REQUIRED_DISABLE = 0;

  public static final int ENUM_DHCP_REQUIRED_ENABLE = 1;

  /**
   * This is the number of enum values, so valid codes run from 0 to ENUM_DHCP_REQUIRED__COUNT - 1,
   * which here means 0 and 1.
   */
  public static final int ENUM_DHCP_REQUIRED__COUNT = 2;

  /**
   * Equal to 0, the same value the dhcpRequired field starts with, although the field is
   * initialised with the literal rather than with this constant.
   */
  public static final int DEFAULT_DHCP_REQUIRED = ENUM_DHCP_REQUIRED_DISABLE;

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForDHCP.class;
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

  public int getDhcpRequired()
  {
    return this.dhcpRequired;
  }

  /**
   * Any int is accepted; a value of 2 or more is stored even though it matches no enum constant.
   */
  public void setDhcpRequired(int dhcpRequired)
  {
    this.dhcpRequired = dhcpRequired;
  }

  public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    VoWLANDeviceForDHCPCG obj =
      (VoWLANDeviceForDHCPCG) ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder name = new StringBuilder("");
    name.append("VoWLANDeviceForDHCP ");
    name.append(this.getDeviceIpAddress());
    name.append("/" + this.getWlanId());
    return name.toString();
  }
}
