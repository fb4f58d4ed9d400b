/*
 * Device-side record of two beacon period values, an A and a B, stored as a DeviceObject whose
 * concrete type is VoWLANDeviceForBeaconPeriod. Both start at 0 and are set without range checks.
 * propagatePartitionMask forwards the mask to the superclass, records it here and saves this
 * object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForBeaconPeriodCG extends DeviceObject {

  public static final String CLASSNAME = "VoWLANDeviceForBeaconPeriod";

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForBeaconPeriod.class;
  }

  /** Field mappings */
  protected int beaconPeriodA = 0;
  public int getBeaconPeriodA() {
    return beaconPeriodA;
  }

  /**
   * Any int is stored as given, including zero or negative values.
   */
  public void setBeaconPeriodA(int beaconPeriodA) {
    this.beaconPeriodA = beaconPeriodA;
  }
  protected int beaconPeriodB = 0;
  public int getBeaconPeriodB() {
    return beaconPeriodB;
  }

  public void setBeaconPeriodB(int beaconPeriodB) {
    this.beaconPeriodB = beaconPeriodB;
  }

  /** Attribute names */
  public final static String BEACON_PERIOD_A = "beaconPeriodA";
  public final static String BEACON_PERIOD_B = "beaconPeriodB";

  public void propagatePartitionMask(PartitionMask newAffectedMask) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(newAffectedMask);
    setPartitionMask(newAffectedMask);

    // The save follows both mask updates, so the stored record carries the new mask.
    VoWLANDeviceForBeaconPeriodCG o=(VoWLANDeviceForBeaconPeriodCG)ObjectManager.getInstance().saveObject(this);
  }

  /**
   * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
   */
  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    // Named by device IP address rather than by object id, so two records for the same device
    // share a name.
    sb.append(CLASSNAME).append(" ").append(getDeviceIpAddress());

    return sb.toString();
  }
}
