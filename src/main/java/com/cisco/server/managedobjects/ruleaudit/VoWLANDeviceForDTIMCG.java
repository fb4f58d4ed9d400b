/*
 * Holds a per-slot integer dtimPeriod for a device, identified by a MAC address string and a slot
 * number, and saves the record when a partition mask is propagated. Unlike the records named by
 * device IP, its display name is built from the MAC address and the slot.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForDTIMCG extends DeviceObject
{
  public static final String CLASSNAME = "VoWLANDeviceForDTIM";

  protected String macAddress = null;

  protected int slotId = 0;

  protected int dtimPeriod = 0;

  public static final String MAC_ADDRESS = "macAddress";

  public static final String SLOT_ID = "slotId";

  public static final String DTIM_PERIOD = "dtimPeriod";

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForDTIM.class;
  }

  public String getMacAddress()
  {
    return this.macAddress;
  }

  /**
   * Stores the string exactly as given; no format check is made here.
   */
  public void setMacAddress(String macAddr)
  {
    this.macAddress = macAddr;
  }

  public int getSlotId()
  {
    return this.slotId;
  }

  public void setSlotId(int slotId)
  {
    this.slotId = slotId;
  }

  public int getDtimPeriod()
  {
    return this.dtimPeriod;
  }

  public void setDtimPeriod(int dtimPeriod)
  {
    this.dtimPeriod = dtimPeriod;
  }

  public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    VoWLANDeviceForDTIMCG obj =
      (VoWLANDeviceForDTIMCG) ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder name = new StringBuilder("");
    name.append("VoWLANDeviceForDTIM ");
    // StringBuilder.append writes a null as "null", so a record whose MAC was never set and whose
    // slot is 0 is named "VoWLANDeviceForDTIM null/0".
    name.append(this.getMacAddress());
    name.append("/" + this.getSlotId());
    return name.toString();
  }
}
