/*
 * Holds a read-only record of port traffic figures for one device address and port number:
 * average, maximum and minimum bytes in and out, delta bytes in and out with their sums, and
 * utilization, plus a sample count and an event time. Every field is a plain value reached through
 * a getter and setter pair, and each public string constant spells the name of the field it
 * belongs to. The rest of the type links it into the ManagedObject framework. It reports
 * AggrWkSwitchPortInfo as its entity class and builds a display name from the object id. When the
 * partition mask changes, it sets its own mask and saves itself through the ObjectManager
 * singleton.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AggrWkSwitchPortInfoCG extends ManagedObject
{ 

	/**
	 * CLASSNAME holds the same text that getObjectName writes as its prefix, but getObjectName
	 * uses its own literal, so the two must be changed together.
	 */
	public static final String CLASSNAME = "AggrWkSwitchPortInfo";
 
	// PRIMITIVE ATTRIBUTES
	protected String  deviceIpAddress      = null;
	protected int     portNumber           = 0;
	protected long    avgBytesIn           = 0;
	protected long    maxBytesIn           = 0;
	protected long    minBytesIn           = 0;
	/**
	 * The utilization figures are the only doubles; every byte figure is a long.
	 */
	protected double  avgUtilization       = 0;
	protected double  maxUtilization       = 0;
	protected double  minUtilization       = 0;
	protected long    avgDeltaBytesOut     = 0;
	protected long    maxDeltaBytesOut     = 0;
	protected long    minDeltaBytesOut     = 0;
	protected long    sumDeltaBytesOut     = 0;
	protected long    avgDeltaBytesIn      = 0;
	protected long    maxDeltaBytesIn      = 0;
	protected long    minDeltaBytesIn      = 0;
	protected long    sumDeltaBytesIn      = 0;
	protected long    avgBytesOut          = 0;
	protected long    maxBytesOut          = 0;
	protected long    minBytesOut          = 0;	
    /**
     * totalCount is an int, unlike the long byte figures, so it can hold at most Integer.MAX_VALUE
     * (2147483647).
     */
    protected int totalCount = 0;	 
	protected long    eventTime            = 0; 
 
	/**
	 * Each constant's string equals the Java name of its field, e.g. AVG_BYTES_IN is "avgBytesIn",
	 * so renaming a field means changing its constant to match.
	 */
	public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";
	public static final String PORT_NUMBER = "portNumber";
	public static final String AVG_BYTES_IN = "avgBytesIn";
	public static final String MAX_BYTES_IN = "maxBytesIn";
	public static final String MIN_BYTES_IN = "minBytesIn";
	public static final String AVG_UTILIZATION = "avgUtilization"; 
	public static final String MAX_UTILIZATION = "maxUtilization";
	public static final String MIN_UTILIZATION = "minUtilization"; 
	public static final String AVG_DELTA_BYTES_OUT = "avgDeltaBytesOut";
	public static final String MAX_DELTA_BYTES_OUT = "maxDeltaBytesOut";
	public static final String MIN_DELTA_BYTES_OUT = "minDeltaBytesOut";
	public static final String SUM_DELTA_BYTES_OUT = "sumDeltaBytesOut";
	public static final String AVG_DELTA_BYTES_IN = "avgDeltaBytesIn"; 
	public static final String MAX_DELTA_BYTES_IN = "maxDeltaBytesIn";
	public static final String MIN_DELTA_BYTES_IN = "minDeltaBytesIn"; 
	public static final String SUM_DELTA_BYTES_IN = "sumDeltaBytesIn";  
	public static final String AVG_BYTES_OUT = "avgBytesOut"; 
	public static final String MAX_BYTES_OUT = "maxBytesOut";
	public static final String MIN_BYTES_OUT = "minBytesOut";	
	public static final String TOTAL_COUNT = "totalCount";	 

	/**
	* Attribute DeviceIpAddress
	*/ 
	public String getDeviceIpAddress() {
		return deviceIpAddress;
	} 

	public void setDeviceIpAddress(String deviceIpAddress) { 
		this.deviceIpAddress = deviceIpAddress;
	}
	
	/**
	* Attribute PortNumber
	*/ 
	public int getPortNumber() {
		return portNumber;
	} 

	public void setPortNumber(int portNumber) { 
		this.portNumber = portNumber;
	}
	
	/**
	* Attribute AvgBytesIn
	*/ 
	public long getAvgBytesIn() {
		return avgBytesIn;
	} 

	public void setAvgBytesIn(long avgBytesIn) { 
		this.avgBytesIn = avgBytesIn;
	}
	
	/**
	* Attribute MaxBytesIn
	*/ 
	public long getMaxBytesIn() {
		return maxBytesIn;
	} 

	public void setMaxBytesIn(long maxBytesIn) { 
		this.maxBytesIn = maxBytesIn;
	}
	
	/**
	* Attribute MinBytesIn
	*/ 
	public long getMinBytesIn() {
		return minBytesIn;
	} 

	public void setMinBytesIn(long minBytesIn) { 
		this.minBytesIn = minBytesIn;
	}
	
	/**
	* Attribute AvgUtilization
	*/ 
	public double getAvgUtilization() {
		return avgUtilization;
	} 

	public void setAvgUtilization(double avgUtilization) { 
		this.avgUtilization = avgUtilization;
	}
	
	/**
	* Attribute MaxUtilization
	*/ 
	public double getMaxUtilization() {
		return maxUtilization;
	} 

	public void setMaxUtilization(double maxUtilization) { 
		this.maxUtilization = maxUtilization;
	}
	
	/**
	* Attribute MinUtilization
	*/ 
	public double getMinUtilization() {
		return minUtilization;
	} 

	public void setMinUtilization(double minUtilization) { 
		this.minUtilization = minUtilization;
	}
	
	/**
	* Attribute AvgDeltaBytesOut
	*/ 
	public long getAvgDeltaBytesOut() {
		return avgDeltaBytesOut;
	} 

	public void setAvgDeltaBytesOut(long avgDeltaBytesOut) { 
		this.avgDeltaBytesOut = avgDeltaBytesOut;
	}
	
	/**
	* Attribute MaxDeltaBytesOut
	*/ 
	public long getMaxDeltaBytesOut() {
		return maxDeltaBytesOut;
	} 

	public void setMaxDeltaBytesOut(long maxDeltaBytesOut) { 
		this.maxDeltaBytesOut = maxDeltaBytesOut;
	}
	
	/**
	* Attribute MinDeltaBytesOut
	*/ 
	public long getMinDeltaBytesOut() {
		return minDeltaBytesOut;
	} 

	public void setMinDeltaBytesOut(long minDeltaBytesOut) { 
		this.minDeltaBytesOut = minDeltaBytesOut;
	}
	
	/**
	* Attribute SumDeltaBytesOut
	*/ 
	public long getSumDeltaBytesOut() {
		return sumDeltaBytesOut;
	} 

	public void setSumDeltaBytesOut(long sumDeltaBytesOut) { 
		this.sumDeltaBytesOut = sumDeltaBytesOut;
	}
	
	/**
	* Attribute AvgDeltaBytesIn
	*/ 
	public long getAvgDeltaBytesIn() {
		return avgDeltaBytesIn;
	} 

	public void setAvgDeltaBytesIn(long avgDeltaBytesIn) { 
		this.avgDeltaBytesIn = avgDeltaBytesIn;
	}
	
	/**
	* Attribute MaxDeltaBytesIn
	*/ 
	public long getMaxDeltaBytesIn() {
		return maxDeltaBytesIn;
	} 

	public void setMaxDeltaBytesIn(long maxDeltaBytesIn) { 
		this.maxDeltaBytesIn = maxDeltaBytesIn;
	}
	
	/**
	* Attribute MinDeltaBytesIn
	*/ 
	public long getMinDeltaBytesIn() {
		return minDeltaBytesIn;
	} 

	public void setMinDeltaBytesIn(long minDeltaBytesIn) { 
		this.minDeltaBytesIn = minDeltaBytesIn;
	}
	
	/**
	* Attribute SumDeltaBytesIn
	*/ 
	public long getSumDeltaBytesIn() {
		return sumDeltaBytesIn;
	} 

	public void setSumDeltaBytesIn(long sumDeltaBytesIn) { 
		this.sumDeltaBytesIn = sumDeltaBytesIn;
	}
	
	/**
	* Attribute AvgBytesOut
	*/ 
	public long getAvgBytesOut() {
		return avgBytesOut;
	} 

	public void setAvgBytesOut(long avgBytesOut) { 
		this.avgBytesOut = avgBytesOut;
	}
	
	/**
	* Attribute MaxBytesOut
	*/ 
	public long getMaxBytesOut() {
		return maxBytesOut;
	} 

	public void setMaxBytesOut(long maxBytesOut) { 
		this.maxBytesOut = maxBytesOut;
	}
	
	/**
	* Attribute MinBytesOut
	*/ 
	public long getMinBytesOut() {
		return minBytesOut;
	} 

	public void setMinBytesOut(long minBytesOut) { 
		this.minBytesOut = minBytesOut;
	}
	
	/**
	* Attribute TotalCount
	*/ 
	public int getTotalCount() {
		return totalCount;
	} 

	public void setTotalCount(int totalCount) { 
		this.totalCount = totalCount;
	}
	
	/**
	 * EVENT_TIME sits apart from the other name constants but follows the same rule: its text is
	 * the field name eventTime.
	 */
	public static final String EVENT_TIME = "eventTime";
	 	/**
	* Attribute EventTime
	*/ 
	public long getEventTime() {
		return eventTime;
	} 

	public void setEventTime(long eventTime) { 
		this.eventTime = eventTime;
	}
	
	 
	/**
	* The class is read only.
	*/
	public final boolean isReadOnly()
	{
		// Always true, and the method is final, so no subclass can make these records report
		// themselves as writable.
		return true;
	}
  
  @Override
  public Class<?> getEntityClass() { 
	// Returns AggrWkSwitchPortInfo rather than this abstract AggrWkSwitchPortInfoCG, so callers
	// that ask for the entity type get that class.
	return AggrWkSwitchPortInfo.class;
  }
	/**
	 * The superclass runs its part first, then this object takes the new mask, then it is saved,
	 * so the save includes the new mask. If the superclass call throws, the mask is neither set
	 * nor saved. This type has no child collections, so nothing further is passed on.
	 */
	public void propagatePartitionMask(PartitionMask newPartitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(newPartitionMask);
		setPartitionMask(newPartitionMask);
	  AggrWkSwitchPortInfoCG savedObject = (AggrWkSwitchPortInfoCG)ObjectManager.getInstance().saveObject(this);
	} 

	public String getObjectName() {
		StringBuilder builder = new StringBuilder();
		// Produces the type name, a space and the object id, e.g. "AggrWkSwitchPortInfo 42" for
		// object id 42.
		builder.append("AggrWkSwitchPortInfo").append(" ").append(getObjectId());
		return builder.toString();
	} 

}
