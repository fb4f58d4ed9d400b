/*
 * Holds a channel list string for one radio, identified by a MAC address and a radio index, as a
 * device-bound record. The radio type is an int code from the constant table below. Accessors are
 * plain, and the partition mask and naming methods follow the same pattern as the other report
 * objects.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ClientCcxv5OperChannelsCG extends DeviceObject
{
	public static final String CLASSNAME = "ClientCcxv5OperChannels";

	/**
	 * Radio type codes run 0 to 8. ENUM_V5_CHANNEL_RADIO_TYPE__COUNT is 9, one past the last code,
	 * and the field's starting value 0 is the UNUSED code.
	 */
	public static final int ENUM_V5_CHANNEL_RADIO_TYPE_UNUSED = 0;
	public static final int ENUM_V5_CHANNEL_RADIO_TYPE_FHSS = 1;
	public static final int ENUM_V5_CHANNEL_RADIO_TYPE_DSSS = 2;
	public static final int ENUM_V5_CHANNEL_RADIO_TYPE_IR_BASEBAND = 3;
	public static final int ENUM_V5_CHANNEL_RADIO_TYPE_O_FDM = 4;
	public static final int ENUM_V5_CHANNEL_RADIO_TYPE_HIGH_RATE_DSSS = 5;
	public static final int ENUM_V5_CHANNEL_RADIO_TYPE_ERP = 6;
	public static final int ENUM_V5_CHANNEL_RADIO_TYPE_DRAFT11N2POINT4_GHZ = 7;
	public static final int ENUM_V5_CHANNEL_RADIO_TYPE_DRAFT11N5_GHZ = 8;
	public static final int ENUM_V5_CHANNEL_RADIO_TYPE__COUNT = 9;

	protected String v5ChannelMacAddress  = null;
	/**
	 * Radio index and radio type both start at 0, so a fresh record names radio 0 and reads as
	 * type UNUSED.
	 */
	protected int v5ChannelRadioIndex  = 0;
	protected int v5ChannelRadioType  = 0;
	/**
	 * The channel list is kept as one String, starting null, and this class neither parses nor
	 * checks its format.
	 */
	protected String v5RadioChannels  = null;

	public static final String V5_CHANNEL_MAC_ADDRESS = "v5ChannelMacAddress";
	public static final String V5_CHANNEL_RADIO_INDEX = "v5ChannelRadioIndex";
	public static final String V5_CHANNEL_RADIO_TYPE = "v5ChannelRadioType";
	public static final String V5_RADIO_CHANNELS = "v5RadioChannels";

	public Class<?> getEntityClass()
	{
		return ClientCcxv5OperChannels.class;
	}

	public String getV5ChannelMacAddress()
	{
		return(v5ChannelMacAddress);
	}
	public void setV5ChannelMacAddress(String value)
	{
		v5ChannelMacAddress = value;
	}

	public int getV5ChannelRadioIndex()
	{
		return(v5ChannelRadioIndex);
	}
	public void setV5ChannelRadioIndex(int value)
	{
		v5ChannelRadioIndex = value;
	}

	public int getV5ChannelRadioType()
	{
		return(v5ChannelRadioType);
	}
	/**
	 * Any int is stored, including values at or beyond the count of 9.
	 */
	public void setV5ChannelRadioType(int value)
	{
		v5ChannelRadioType = value;
	}

	public String getV5RadioChannels()
	{
		return(v5RadioChannels);
	}
	public void setV5RadioChannels(String value)
	{
		v5RadioChannels = value;
	}

	/**
	 * The mask is set after the superclass step and before the save. An exception from any step
	 * skips the steps after it.
	 */
	public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(partitionMask);
		this.setPartitionMask(partitionMask);
		ClientCcxv5OperChannelsCG mo = (ClientCcxv5OperChannelsCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * The name has three parts: for device IP A, MAC M and radio index 1 it is
	 * "ClientCcxv5OperChannels A/M/1". The index is what keeps the names of two radios with the
	 * same MAC apart.
	 */
	public String getObjectName()
	{
		StringBuilder buf = new StringBuilder();
		buf.append("ClientCcxv5OperChannels ");
		buf.append(this.getDeviceIpAddress());
		buf.append("/" + this.getV5ChannelMacAddress());
		buf.append("/" + this.getV5ChannelRadioIndex());
		return buf.toString();
	}
}
