/*
 * Holds one stats sample for a radio, identified by device IP address, event time, MAC address,
 * slot and channel. It carries index values in plain and raw form, total channel power and duty
 * cycle, interference power, duty cycle and device count, a count of interferer class reports and
 * a separate timestamp. Every value is stored as given, with no computation between fields.
 * propagatePartitionMask sets the mask and saves only this object, and getObjectName joins the
 * five identifying fields with slashes.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class SiAqStatsCG extends com.cisco.server.managedobjects.common.ManagedObject
{
	public static final String CLASSNAME = "SiAqStats";

	/**
	 * This is the same bound as in SiAqInterferenceClassReportInfoCG, and setDeviceIpAddress here
	 * does not apply it either.
	 */
	public static final int MAX_LENGTH_DEVICE_IP_ADDRESS = 50;

	protected long eventTime = 0;
	protected String deviceIpAddress = null;
	protected String macAddress = null;
	protected int slotId = 0;
	protected int channelNumber = 0;
	/**
	 * Each index comes as a pair, one plain and one raw. The class stores the two independently
	 * and keeps no rule between them, so setting one never updates the other.
	 */
	protected int aqMinIndex = 0;
	protected int rawAqMinIndex = 0;
	protected int aqIndex = 0;
	protected int rawAqIndex = 0;
	/**
	 * Total channel figures and interference figures are separate fields, and nothing here
	 * requires the interference values to stay within the totals.
	 */
	protected int aqTotalChannelPower = 0;
	protected int aqTotalChannelDutyCycle = 0;
	protected int aqInterferencePower = 0;
	protected int aqInterferenceDutyCycle = 0;
	protected int aqInterferenceDeviceCount = 0;
	/**
	 * A count supplied by the caller. This class holds no list of class report records and does
	 * not compute the count, so it matches the stored reports only if the writer keeps it that
	 * way.
	 */
	protected int aqInterfererClassReportCount = 0;
	/**
	 * Kept apart from eventTime. Both are longs starting at 0, but only eventTime is part of the
	 * name built by getObjectName.
	 */
	protected long timestamp = 0;


	// Name of the properties
	public static final String EVENT_TIME = "eventTime";

	public static final String DEVICE_IP_ADDRESS = "deviceIpAddress";

	public static final String MAC_ADDRESS = "macAddress";

	public static final String SLOT_ID = "slotId";

	public static final String CHANNEL_NUMBER = "channelNumber";

	public static final String AQ_MIN_INDEX = "aqMinIndex";

	public static final String RAW_AQ_MIN_INDEX = "rawAqMinIndex";

	public static final String AQ_INDEX = "aqIndex";

	public static final String RAW_AQ_INDEX = "rawAqIndex";

	public static final String AQ_TOTAL_CHANNEL_POWER = "aqTotalChannelPower";

	public static final String AQ_TOTAL_CHANNEL_DUTY_CYCLE = "aqTotalChannelDutyCycle";

	public static final String AQ_INTERFERENCE_POWER = "aqInterferencePower";

	public static final String AQ_INTERFERENCE_DUTY_CYCLE = "aqInterferenceDutyCycle";

	public static final String AQ_INTERFERENCE_DEVICE_COUNT = "aqInterferenceDeviceCount";

	public static final String AQ_INTERFERER_CLASS_REPORT_COUNT = "aqInterfererClassReportCount";

	public static final String TIMESTAMP = "timestamp";


	public Class<?> getEntityClass()
	{
		return SiAqStats.class;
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
 * Get aqMinIndex
 */
	public int getAqMinIndex()
	{
		return(this.aqMinIndex);
	}

	public void setAqMinIndex(int aqMinIndex)
	{
		this.aqMinIndex = aqMinIndex;
	}

/**
 * Get rawAqMinIndex
 */
	public int getRawAqMinIndex()
	{
		return(this.rawAqMinIndex);
	}

	public void setRawAqMinIndex(int rawAqMinIndex)
	{
		this.rawAqMinIndex = rawAqMinIndex;
	}

/**
 * Get aqIndex
 */
	public int getAqIndex()
	{
		return(this.aqIndex);
	}

	public void setAqIndex(int aqIndex)
	{
		this.aqIndex = aqIndex;
	}

/**
 * Get rawAqIndex
 */
	public int getRawAqIndex()
	{
		return(this.rawAqIndex);
	}

	public void setRawAqIndex(int rawAqIndex)
	{
		this.rawAqIndex = rawAqIndex;
	}

/**
 * Get aqTotalChannelPower
 */
	public int getAqTotalChannelPower()
	{
		return(this.aqTotalChannelPower);
	}

	public void setAqTotalChannelPower(int aqTotalChannelPower)
	{
		this.aqTotalChannelPower = aqTotalChannelPower;
	}

/**
 * Get aqTotalChannelDutyCycle
 */
	public int getAqTotalChannelDutyCycle()
	{
		return(this.aqTotalChannelDutyCycle);
	}

	public void setAqTotalChannelDutyCycle(int aqTotalChannelDutyCycle)
	{
		this.aqTotalChannelDutyCycle = aqTotalChannelDutyCycle;
	}

/**
 * Get aqInterferencePower
 */
	public int getAqInterferencePower()
	{
		return(this.aqInterferencePower);
	}

	public void setAqInterferencePower(int aqInterferencePower)
	{
		this.aqInterferencePower = aqInterferencePower;
	}

/**
 * Get aqInterferenceDutyCycle
 */
	public int getAqInterferenceDutyCycle()
	{
		return(this.aqInterferenceDutyCycle);
	}

	public void setAqInterferenceDutyCycle(int aqInterferenceDutyCycle)
	{
		this.aqInterferenceDutyCycle = aqInterferenceDutyCycle;
	}

/**
 * Get aqInterferenceDeviceCount
 */
	public int getAqInterferenceDeviceCount()
	{
		return(this.aqInterferenceDeviceCount);
	}

	public void setAqInterferenceDeviceCount(int aqInterferenceDeviceCount)
	{
		this.aqInterferenceDeviceCount = aqInterferenceDeviceCount;
	}

/**
 * Get aqInterfererClassReportCount
 */
	public int getAqInterfererClassReportCount()
	{
		return(this.aqInterfererClassReportCount);
	}

	public void setAqInterfererClassReportCount(int aqInterfererClassReportCount)
	{
		this.aqInterfererClassReportCount = aqInterfererClassReportCount;
	}

/**
 * Get timestamp
 */
	public long getTimestamp()
	{
		return(this.timestamp);
	}

	public void setTimestamp(long timestamp)
	{
		this.timestamp = timestamp;
	}

	/**
	 * The base class goes first, then this object's mask, then the save, so the stored record
	 * carries pMask. Unlike the controller report, there are no children to load or update.
	 */
	public void propagatePartitionMask(PartitionMask pMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(pMask);
		setPartitionMask(pMask);

		SiAqStatsCG objectToSave = (SiAqStatsCG)ObjectManager.getInstance().saveObject(this);

	}
	/**
	 * For example, address "d1", event time 100, MAC "m1", slot 0 and channel 6 give "SiAqStats
	 * d1/100/m1/0/6". reportIndex is not part of this label, while the
	 * SiAqInterferenceClassReportInfoCG label adds it as a sixth part.
	 */
	public String getObjectName()
	{
		StringBuilder strBuf = new StringBuilder();
		strBuf.append(CLASSNAME);
		strBuf.append(" ");
		strBuf.append(getDeviceIpAddress());
		strBuf.append("/" + getEventTime());
		strBuf.append("/" + getMacAddress());
		strBuf.append("/" + getSlotId());
		strBuf.append("/" + getChannelNumber());

		return strBuf.toString();

	}

}
