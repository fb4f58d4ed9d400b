/*
 * Device-side record of two maximum bandwidth integers, maxBWa and maxBWb, stored as a
 * DeviceObject whose concrete type is VoWLANDeviceForCACMaxBW. Both default to 0 and the setters
 * store any int. propagatePartitionMask forwards the mask to the superclass, sets it here and
 * saves this object through ObjectManager.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForCACMaxBWCG extends DeviceObject {

  public static final String CLASSNAME = "VoWLANDeviceForCACMaxBW";

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForCACMaxBW.class;
  }

  /** Field mappings */
  protected int maxBWa = 0;
  public int getMaxBWa() {
    return maxBWa;
  }

  public void setMaxBWa(int maxBWa) {
    this.maxBWa = maxBWa;
  }
  protected int maxBWb = 0;
  public int getMaxBWb() {
    return maxBWb;
  }

  public void setMaxBWb(int maxBWb) {
    this.maxBWb = maxBWb;
  }

  /** Attribute names */
  public final static String MAX_BWA = "maxBWa";
  public final static String MAX_BWB = "maxBWb";

  public void propagatePartitionMask(PartitionMask newAffectedMask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(newAffectedMask);
    setPartitionMask(newAffectedMask);

    // The save comes after the mask is set, so the persisted copy reflects it.
    VoWLANDeviceForCACMaxBWCG o=(VoWLANDeviceForCACMaxBWCG)ObjectManager.getInstance().saveObject(this);
  }

  /**
   * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
   */
  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // The name is the class name followed by a space and the device IP address.
    sb.append(CLASSNAME).append(" ").append(getDeviceIpAddress());

    return sb.toString();
  }
}
