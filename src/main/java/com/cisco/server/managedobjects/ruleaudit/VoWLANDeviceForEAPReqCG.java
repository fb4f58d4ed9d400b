/*
 * Holds one integer timeOut for a device and saves it when a new partition mask is propagated. The
 * value is set through a setter that does no checks and is written back by propagatePartitionMask.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANDeviceForEAPReqCG extends DeviceObject
{
  public static final String CLASSNAME = "VoWLANDeviceForEAPReq";

  /**
   * Starts at 0; this class applies no unit or range to the value.
   */
  protected int timeOut = 0;

  public static final String TIME_OUT = "timeOut";

  public Class<?> getEntityClass()
  {
    return VoWLANDeviceForEAPReq.class;
  }

  public int getTimeOut()
  {
    return this.timeOut;
  }

  public void setTimeOut(int timeOut)
  {
    this.timeOut = timeOut;
  }

  public void propagatePartitionMask(PartitionMask partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    VoWLANDeviceForEAPReqCG obj =
      (VoWLANDeviceForEAPReqCG) ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder name = new StringBuilder("");
    name.append("VoWLANDeviceForEAPReq ");
    // If the device IP is null, StringBuilder appends the text null.
    name.append(this.getDeviceIpAddress());
    return name.toString();
  }
}
