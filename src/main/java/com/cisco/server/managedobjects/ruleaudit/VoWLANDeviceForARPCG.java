/*
 * Device-side record of a single ARP enable flag, stored as a DeviceObject whose concrete type is
 * VoWLANDeviceForARP. The flag is false until set, and propagatePartitionMask sets a new mask here
 * after the superclass call and then saves the object through ObjectManager.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForARPCG extends DeviceObject {

  public static final String CLASSNAME = "VoWLANDeviceForARP";

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForARP.class;
  }

  /** Field mappings */
  protected boolean arpEnabled = false;
  public boolean getArpEnabled() {
    return arpEnabled;
  }

  public void setArpEnabled(boolean arpEnabled) {
    this.arpEnabled = arpEnabled;
  }

  /** Attribute names */
  public final static String ARP_ENABLED = "arpEnabled";

  public void propagatePartitionMask(PartitionMask newAffectedMask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(newAffectedMask);
    setPartitionMask(newAffectedMask);

    // The save comes last, so the persisted record holds the mask just set.
    VoWLANDeviceForARPCG o=(VoWLANDeviceForARPCG)ObjectManager.getInstance().saveObject(this);
  }

  /**
   * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
   */
  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // Named by the device IP address, in the form of the class name, a space, then the address.
    sb.append(CLASSNAME).append(" ").append(getDeviceIpAddress());

    return sb.toString();
  }
}
