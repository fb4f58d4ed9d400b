/*
 * Holds two on/off integers, dtpcEnableda and dtpcEnabledb, for one device and saves them when a
 * partition mask is propagated. Each field has its own ENUM_ constant set, where 0 means disable
 * and 1 means enable, and both fields start at 0.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForDTPCCG extends DeviceObject
{
  public static final String CLASSNAME = "VoWLANDeviceForDTPC";

  protected int dtpcEnableda = 0;

  protected int dtpcEnabledb = 0;

  public static final String DTPC_ENABLEDA = "dtpcEnableda";

  public static final String DTPC_ENABLEDB = "dtpcEnabledb";

  public static final int ENUM_DTPC_ENABLEDA_DISABLE = 0;

  public static final int ENUM_DTPC_ENABLEDA_ENABLE = 1;

  /**
   * This is the count of the a-side enum values, so valid codes are 0 through 1.
   */
  public static final int ENUM_DTPC_ENABLEDA__COUNT = 2;

  public static final int ENUM_DTPC_ENABLEDB_DISABLE = 0;

  public static final int ENUM_DTPC_ENABLEDB_ENABLE = 1;

  /**
   * The b-side set mirrors the a-side one value for value. Neither set has a DEFAULT constant, so
   * the field initialisers supply the starting value of 0.
   */
  public static final int ENUM_DTPC_ENABLEDB__COUNT = 2;

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForDTPC.class;
  }

  public int getDtpcEnableda()
  {
    return this.dtpcEnableda;
  }

  /**
   * No range check is made: any int is stored, including values outside 0..1.
   */
  public void setDtpcEnableda(int dtpcEnableda)
  {
    this.dtpcEnableda = dtpcEnableda;
  }

  public int getDtpcEnabledb()
  {
    return this.dtpcEnabledb;
  }

  public void setDtpcEnabledb(int dtpcEnabledb)
  {
    this.dtpcEnabledb = dtpcEnabledb;
  }

  public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    VoWLANDeviceForDTPCCG obj =
      (VoWLANDeviceForDTPCCG) ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder name = new StringBuilder("");
    name.append("VoWLANDeviceForDTPC ");
    // Only the device IP is used, so the name does not tell the a and b settings apart.
    name.append(this.getDeviceIpAddress());
    return name.toString();
  }
}
