/*
 * Base for one DCA channel entry on a device: radio type, channel number and channel state, plus
 * references to a Dot11aDca and a Dot11bDca. The references live in lazy fields. The public
 * getters switch to a name-based lookup when the object is detached. getObjectName builds a key
 * from the device address, the radio type and the channel number.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * DCA-related configuration
 */
public abstract class DCAConfigCG extends DeviceObject {
	public static final String CLASSNAME = "DCAConfig"; //NOI18N

	// Enumerator Constants
	public static final int ENUM_RADIO_IF_TYPE_DOT11BG = 1;
	public static final int ENUM_RADIO_IF_TYPE_DOT11A = 2;
	public static final int ENUM_RADIO_IF_TYPE_UWB = 3;
	public static final int ENUM_RADIO_IF_TYPE__COUNT = 3;

	// -----------------------------------------------------------------------

	protected Dot11aDca lazyDot11aDca;

	/**
	 * The lazy fields are the stored references, and setDot11aDca and setDot11bDca write straight
	 * into them.
	 */
	protected Dot11bDca lazyDot11bDca;

	/**
	 * Until a value is set, 0 matches none of the radio-type values, which run from 1 to 3.
	 */
	protected int radioIfType = 0;

	protected int channelNumber = 0;

	protected boolean channelState = false;

	// -----------------------------------------------------------------------
	public Class<?> getEntityClass()
	{
		return DCAConfig.class;
	}

	// -----------------------------------------------------------------------

	// Field Name Constants
	public static final String DOT11A_DCA = "lazyDot11aDca";
	public static final String DOT11B_DCA = "lazyDot11bDca";
	public static final String RADIO_IF_TYPE = "radioIfType";
	public static final String CHANNEL_NUMBER = "channelNumber";
	public static final String CHANNEL_STATE = "channelState";
	
	// Accessor methods
	public Dot11aDca getLazyDot11aDca()
	{
		return lazyDot11aDca;
	}

	public void setLazyDot11aDca(Dot11aDca value)
	{
		lazyDot11aDca = value;
	}

	public Dot11aDca getDot11aDca()
	{
		// A detached object resolves the reference through dereferenceObject("dot11aDca"); an
		// attached one returns the field directly.
		return isDetached() ? (Dot11aDca)dereferenceObject("dot11aDca") : getLazyDot11aDca();
	}

	public void setDot11aDca( Dot11aDca value)
	{
		setLazyDot11aDca(value);
	}

	public Dot11bDca getLazyDot11bDca()
	{
		return lazyDot11bDca;
	}

	public void setLazyDot11bDca(Dot11bDca value)
	{
		lazyDot11bDca = value;
	}

	public Dot11bDca getDot11bDca()
	{
		// Works like getDot11aDca, but uses the name "dot11bDca".
		return isDetached() ? (Dot11bDca)dereferenceObject("dot11bDca") : getLazyDot11bDca();
	}

	public void setDot11bDca( Dot11bDca value)
	{
		setLazyDot11bDca(value);
	}

	public int getRadioIfType()
	{
		return radioIfType;
	}

	public void setRadioIfType(int value)
	{
		radioIfType = value;
	}

	public int getChannelNumber()
	{
		return channelNumber;
	}

	public void setChannelNumber(int value)
	{
		channelNumber = value;
	}

	public boolean getChannelState()
	{
		return channelState;
	}

	public void setChannelState(boolean value)
	{
		channelState = value;
	}


	/**
	 * Order: superclass propagation first, then this object's own mask, then the save.
	 */
	public void propagatePartitionMask(PartitionMask value) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		DCAConfigCG self = (DCAConfigCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * For radio type 2 and channel 36, this gives "DCAConfig " followed by the device address and
	 * "/2/36".
	 */
	public java.lang.String getObjectName() { 
		StringBuilder objNameBuilder = new StringBuilder();
		objNameBuilder.append(CLASSNAME);
		objNameBuilder.append(" ");
		objNameBuilder.append(getDeviceIpAddress()); 
		objNameBuilder.append("/" + getRadioIfType()); 
		objNameBuilder.append("/" + getChannelNumber()); 
		return objNameBuilder.toString();
	}

}
