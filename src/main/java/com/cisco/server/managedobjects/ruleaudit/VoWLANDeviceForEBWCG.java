/*
 * Holds two boolean flags, exBWa and exBWb, for one device and saves them when a partition mask is
 * propagated. Both start false, and their accessors use get rather than is as the getter prefix.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForEBWCG extends DeviceObject
{
  public static final String CLASSNAME = "VoWLANDeviceForEBW";

  protected boolean exBWa = false;

  protected boolean exBWb = false;

  public static final String EX_BWA = "exBWa";

  public static final String EX_BWB = "exBWb";

  /**
   * Returns the class named without the CG suffix, not this abstract type.
   */
  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForEBW.class;
  }

  public boolean getExBWa()
  {
    return this.exBWa;
  }

  public void setExBWa(boolean exBWa)
  {
    this.exBWa = exBWa;
  }

  public boolean getExBWb()
  {
    return this.exBWb;
  }

  public void setExBWb(boolean exBWb)
  {
    this.exBWb = exBWb;
  }

  /**
   * The order matters: the mask is set on this object before the save, so the persisted record
   * already carries it.
   */
  public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    VoWLANDeviceForEBWCG obj =
      (VoWLANDeviceForEBWCG) ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder name = new StringBuilder("");
    name.append("VoWLANDeviceForEBW ");
    name.append(this.getDeviceIpAddress());
    return name.toString();
  }
}
