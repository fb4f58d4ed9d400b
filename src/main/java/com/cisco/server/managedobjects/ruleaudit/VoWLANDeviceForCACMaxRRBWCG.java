/*
 * Holds two integer settings, maxBWa and maxBWb, for one device record, and saves the record after
 * its partition mask changes. Values come in through plain setters that do no checks.
 * propagatePartitionMask writes them back through ObjectManager, so any setter changes made before
 * that call are saved along with the mask.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForCACMaxRRBWCG extends DeviceObject
{
  /**
   * getObjectName writes this same text as a literal instead of using this constant, so the two
   * must be edited together to stay equal.
   */
  public static final String CLASSNAME = "VoWLANDeviceForCACMaxRRBW";

  protected int maxBWa = 0;

  protected int maxBWb = 0;

  public static final String MAX_BWA = "maxBWa";

  public static final String MAX_BWB = "maxBWb";

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForCACMaxRRBW.class;
  }

  public int getMaxBWa()
  {
    return this.maxBWa;
  }

  public void setMaxBWa(int maxBWa)
  {
    this.maxBWa = maxBWa;
  }

  public int getMaxBWb()
  {
    return this.maxBWb;
  }

  public void setMaxBWb(int maxBWb)
  {
    this.maxBWb = maxBWb;
  }

  public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    VoWLANDeviceForCACMaxRRBWCG obj =
      (VoWLANDeviceForCACMaxRRBWCG) ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder name = new StringBuilder("");
    name.append("VoWLANDeviceForCACMaxRRBW ");
    name.append(this.getDeviceIpAddress());
    return name.toString();
  }
}
