/*
 * Holds one interference class report sample for a radio. It is identified by device IP address,
 * event time, MAC address, slot, channel and a report index, and it carries the reported device
 * type, severity, power, duty cycle and device count. propagatePartitionMask sets the mask and
 * saves only this object. getObjectName joins the six identifying fields with slashes.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class SiAqInterferenceClassReportInfoCG extends com.cisco.server.managedobjects.common.ManagedObject
{
	public static final String CLASSNAME = "SiAqInterferenceClassReportInfo";

	/**
	 * Nothing in this class checks this bound. setDeviceIpAddress stores the string as given, so a
	 * caller that needs the limit must apply it itself.
	 */
	public static final int MAX_LENGTH_DEVICE_IP_ADDRESS = 50;

	protected long eventTime = 0;
	protected String deviceIpAddress = null;
	protected String macAddress = null;
	protected int slotId = 0;
	protected int channelNumber = 0;
	/**
	 * Comes last in the name built by getObjectName, so records that match in the other five
	 * identifying fields still get distinct labels when their index differs.
	 */
	protected int reportIndex = 0;
	/**
	 * deviceType, severity, power, dutyCycle and deviceCount are plain ints stored as given,
	 * starting at 0. This class gives no scale or range for them.
	 */
	protected int deviceType = 0;
	protected int severity = 0;
	protected int power = 0;
	protected int dutyCycle = 0;
	protected int deviceCount = 0;


	// Name of the properties
	public static final String EVENT_TIME = "eventTime";

	public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";

	public static final String MAC_ADDRESS = "macAddress";

	public static final String SLOT_ID = "slotId";

	public static final String CHANNEL_NUMBER = "channelNumber";

	public static final String REPORT_INDEX = "reportIndex";

	public static final String DEVICE_TYPE = "deviceType";

	public static final String SEVERITY = "severity";

	public static final String POWER = "power";

	public static final String DUTY_CYCLE = "dutyCycle";

	public static final String DEVICE_COUNT = "deviceCount";


	public Class<?> getEntityClass()
	{
		return SiAqInterferenceClassReportInfo.class;
	}

	/***** Getters and Setters *****/
/**
 * Get eventTime
 */
	public long getEventTime()
	{
		return(this.eventTime);
	}

	public void setEventTime(long eventTime)
	{
		this.eventTime = eventTime;
	}

/**
 * Get deviceIpAddress
 */
	public String getDeviceIpAddress()
	{
		return(this.deviceIpAddress);
	}

	public void setDeviceIpAddress(String deviceIpAddress)
	{
		this.deviceIpAddress = deviceIpAddress;
	}

/**
 * Get macAddress
 */
	public String getMacAddress()
	{
		return(this.macAddress);
	}

	public void setMacAddress(String macAddress)
	{
		this.macAddress = macAddress;
	}

/**
 * Get slotId
 */
	public int getSlotId()
	{
		return(this.slotId);
	}

	public void setSlotId(int slotId)
	{
		this.slotId = slotId;
	}

/**
 * Get channelNumber
 */
	public int getChannelNumber()
	{
		return(this.channelNumber);
	}

	public void setChannelNumber(int channelNumber)
	{
		this.channelNumber = channelNumber;
	}

/**
 * Get reportIndex
 */
	public int getReportIndex()
	{
		return(this.reportIndex);
	}

	public void setReportIndex(int reportIndex)
	{
		this.reportIndex = reportIndex;
	}

/**
 * Get deviceType
 */
	public int getDeviceType()
	{
		return(this.deviceType);
	}

	public void setDeviceType(int deviceType)
	{
		this.deviceType = deviceType;
	}

/**
 * Get severity
 */
	public int getSeverity()
	{
		return(this.severity);
	}

	public void setSeverity(int severity)
	{
		this.severity = severity;
	}

/**
 * Get power
 */
	public int getPower()
	{
		return(this.power);
	}

	public void setPower(int power)
	{
		this.power = power;
	}

/**
 * Get dutyCycle
 */
	public int getDutyCycle()
	{
		return(this.dutyCycle);
	}

	public void setDutyCycle(int dutyCycle)
	{
		this.dutyCycle = dutyCycle;
	}

/**
 * Get deviceCount
 */
	public int getDeviceCount()
	{
		return(this.deviceCount);
	}

	public void setDeviceCount(int deviceCount)
	{
		this.deviceCount = deviceCount;
	}

	/**
	 * Sets the mask in the base class and here, then saves this object. There is nothing below it
	 * to cascade to.
	 */
	public void propagatePartitionMask(PartitionMask pMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(pMask);
		setPartitionMask(pMask);

		SiAqInterferenceClassReportInfoCG objectToSave = (SiAqInterferenceClassReportInfoCG)ObjectManager.getInstance().saveObject(this);

	}
	/**
	 * For example, address "d1", event time 100, MAC "m1", slot 0, channel 6 and index 2 give
	 * "SiAqInterferenceClassReportInfo d1/100/m1/0/6/2". A null address or MAC appears as the text
	 * null.
	 */
	public String getObjectName()
	{
		StringBuilder strBuf = new StringBuilder();
		strBuf.append(CLASSNAME);
		strBuf.append(" ");
		strBuf.append(getDeviceIpAddress());
		// Each part is joined to its slash before the append, so a part always follows its own
		// slash even when an earlier part is null.
		strBuf.append("/" + getEventTime());
		strBuf.append("/" + getMacAddress());
		strBuf.append("/" + getSlotId());
		strBuf.append("/" + getChannelNumber());
		strBuf.append("/" + getReportIndex());

		return strBuf.toString();

	}

}
