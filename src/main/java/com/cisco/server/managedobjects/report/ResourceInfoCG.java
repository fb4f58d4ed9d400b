/*
 * Records one resource sample for a device: its IP address, event time, uptime, CPU utilization,
 * free memory and memory utilization. The fields are set and read through accessors that store
 * values without checking them. propagatePartitionMask applies the inherited propagation, sets the
 * mask on this object and saves it through the ObjectManager singleton. getObjectName labels the
 * record by its object id rather than by device.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The ResourceInfo is the class that is used to store the device&apos;s resource information.
 */
public abstract class ResourceInfoCG
    extends ManagedObject
{
  /**
   * Type name without the CG suffix, matching the literal prefix written by getObjectName.
   */
  static final public String CLASSNAME="ResourceInfo";


  /**
   * The ResourceInfoCG class's superclass constructor.
   */
  public ResourceInfoCG()
  {
    // The numeric fields reach their initial 0 only after this super() call returns.
    super();
  }
  /**
   * Method to get the entity class for a ResourceInfo.
   * @return the entity class.
   */
  @Override
  public Class<?> getEntityClass()
  {
    // Reports ResourceInfo, not this abstract class, as the entity type.
    return (ResourceInfo.class);
  }

  /**
   * IP address of the device this information is for.
   */
  protected String deviceIpAddress = null;

  /**
   * The time of the event.
   */
  protected long eventTime = 0;

  /**
   * The uptime of the device.
   */
  protected long upTime = 0;

  /**
   * current CPU utilization for device represented by this entry.
   */
  protected int cpuUtil = 0;

  /**
   * current free memory amount for device represented by this entry.
   */
  protected int freeMem = 0;

  /**
   * current memory utilization for device represented by this entry.
   */
  protected int memUtil = 0;

  //
  // Attribute keywords
  //
  /**
   * Keyword for field 'deviceIpAddress'.
   * @see #deviceIpAddress
   */
  static public final String DEVICE_IP_ADDRESS = "deviceIpAddress";

  /**
   * Keyword for field 'eventTime'.
   * @see #eventTime
   */
  static public final String EVENT_TIME = "eventTime";

  /**
   * Keyword for field 'upTime'.
   * @see #upTime
   */
  static public final String UP_TIME = "upTime";

  /**
   * Keyword for field 'cpuUtil'.
   * @see #cpuUtil
   */
  static public final String CPU_UTIL = "cpuUtil";

  /**
   * Keyword for field 'freeMem'.
   * @see #freeMem
   */
  static public final String FREE_MEM = "freeMem";

  /**
   * Keyword for field 'memUtil'.
   * @see #memUtil
   */
  static public final String MEM_UTIL = "memUtil";


  /**
   * Get the value of deviceIpAddress&hellip;
   * @return value of deviceIpAddress
   * @see #deviceIpAddress
   */
  public String getDeviceIpAddress()
  {
    return this.deviceIpAddress;
  }

  /**
   * Set the value of deviceIpAddress&hellip;
   * @param deviceIpAddress Value to assign to {@link #deviceIpAddress}
   * @see #deviceIpAddress
   */
  public void setDeviceIpAddress(String deviceIpAddress)
  {
    // The address is kept as a plain String with no format check; it starts null, so readers must
    // allow for a missing address.
    this.deviceIpAddress = deviceIpAddress;
  }

  /**
   * Get the value of eventTime&hellip;
   * @return value of eventTime
   * @see #eventTime
   */
  public long getEventTime()
  {
    return this.eventTime;
  }

  /**
   * Set the value of eventTime&hellip;
   * @param eventTime Value to assign to {@link #eventTime}
   * @see #eventTime
   */
  public void setEventTime(long  eventTime)
  {
    // Event time and uptime are separate longs; nothing here relates one to the other.
    this.eventTime = eventTime;
  }

  /**
   * Get the value of upTime&hellip;
   * @return value of upTime
   * @see #upTime
   */
  public long getUpTime()
  {
    return this.upTime;
  }

  /**
   * Set the value of upTime&hellip;
   * @param upTime Value to assign to {@link #upTime}
   * @see #upTime
   */
  public void setUpTime(long  upTime)
  {
    this.upTime = upTime;
  }

  /**
   * Get the value of cpuUtil&hellip;
   * @return value of cpuUtil
   * @see #cpuUtil
   */
  public int getCpuUtil()
  {
    return this.cpuUtil;
  }

  /**
   * Set the value of cpuUtil&hellip;
   * @param cpuUtil Value to assign to {@link #cpuUtil}
   * @see #cpuUtil
   */
  public void setCpuUtil(int  cpuUtil)
  {
    // No range is enforced, so negative values or values over 100 are stored as given.
    this.cpuUtil = cpuUtil;
  }

  /**
   * Get the value of freeMem&hellip;
   * @return value of freeMem
   * @see #freeMem
   */
  public int getFreeMem()
  {
    return this.freeMem;
  }

  /**
   * Set the value of freeMem&hellip;
   * @param freeMem Value to assign to {@link #freeMem}
   * @see #freeMem
   */
  public void setFreeMem(int  freeMem)
  {
    // freeMem and memUtil are independent ints; nothing derives one from the other.
    this.freeMem = freeMem;
  }

  /**
   * Get the value of memUtil&hellip;
   * @return value of memUtil
   * @see #memUtil
   */
  public int getMemUtil()
  {
    return this.memUtil;
  }

  /**
   * Set the value of memUtil&hellip;
   * @param memUtil Value to assign to {@link #memUtil}
   * @see #memUtil
   */
  public void setMemUtil(int  memUtil)
  {
    this.memUtil = memUtil;
  }

    /**
     * Applies the partition mask to this object and saves it.
     * @param mask the partition mask to apply
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException,
               ObjectNotFoundException,
               ValidationException
    {
    	// Inherited propagation runs before this object's mask is replaced.
    	super.propagatePartitionMask(mask);
    	// Set before the save so the stored record holds the new mask.
    	setPartitionMask(mask);
        // A failing save leaves the new mask in memory but not in storage; the cast throws
        // ClassCastException if another type comes back.
        ResourceInfoCG forceFGResourceInfo = (ResourceInfoCG)ObjectManager.getInstance().saveObject(this);
    }


  /**
   * Method to get the object name of a ResourceInfo.
   * @return String object name.
   */
  @Override
  public String getObjectName()
  {
    // Built from the inherited object id, so two samples from the same device still get different
    // labels, e.g. id 42 gives "ResourceInfo 42".
    StringBuilder sb = new StringBuilder();
    sb.append("ResourceInfo ");
    sb.append(this.getObjectId());
    return sb.toString();
  }

}
