/*
 * Holds one country's DCA channel record for a device as plain string properties; the accessors
 * store and return values unchanged, with no validation. The concrete persisted entity is the
 * CountryDCA subclass, as getEntityClass reports. A partition mask passes down through
 * propagatePartitionMask, which also saves the updated object. getObjectName builds a display key
 * from the device address and the country code.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class CountryDCACG extends DeviceObject {

	/**
	 * CLASSNAME is the prefix that getObjectName puts in front of the device address.
	 */
	public static final String CLASSNAME = "CountryDCA"; //NOI18N
	
	// -----------------------------------------------------------------------

	protected java.lang.String countryCode = null;
	protected java.lang.String countryName = null;

	protected java.lang.String countryDot11aChannels = null;

	protected java.lang.String countryDot11bChannels = null;

	/**
	 * The DCA channel fields are kept apart from the full channel lists above. All four are opaque
	 * strings, stored as given, and may stay null.
	 */
	protected java.lang.String countryDot11aDcaChannels = null;

	protected java.lang.String countryDot11bDcaChannels = null;

	// -----------------------------------------------------------------------
	public Class<?> getEntityClass()
	{
		return CountryDCA.class;
	}

	// -----------------------------------------------------------------------

	// Field Name Constants
	public static final String COUNTRY_CODE = "countryCode";
	/**
	 * Like the constant above, each of these equals its field's name, so renaming a field means
	 * updating its constant.
	 */
	public static final String COUNTRY_NAME = "countryName";
	public static final String COUNTRY_DOT11A_CHANNELS = "countryDot11aChannels";
	public static final String COUNTRY_DOT11B_CHANNELS = "countryDot11bChannels";
	public static final String COUNTRY_DOT11A_DCA_CHANNELS = "countryDot11aDcaChannels";
	public static final String COUNTRY_DOT11B_DCA_CHANNELS = "countryDot11bDcaChannels";
	
	public java.lang.String getCountryCode()
	{
		return countryCode;
	}

	public void setCountryCode(java.lang.String value)
	{
		countryCode = value;
	}

	public java.lang.String getCountryName()
	{
		return countryName;
	}

	public void setCountryName(java.lang.String value)
	{
		countryName = value;
	}

	public java.lang.String getCountryDot11aChannels()
	{
		return countryDot11aChannels;
	}

	public void setCountryDot11aChannels(java.lang.String value)
	{
		countryDot11aChannels = value;
	}

	public java.lang.String getCountryDot11bChannels()
	{
		return countryDot11bChannels;
	}

	public void setCountryDot11bChannels(java.lang.String value)
	{
		countryDot11bChannels = value;
	}

	public java.lang.String getCountryDot11aDcaChannels()
	{
		return countryDot11aDcaChannels;
	}

	public void setCountryDot11aDcaChannels(java.lang.String value)
	{
		countryDot11aDcaChannels = value;
	}

	public java.lang.String getCountryDot11bDcaChannels()
	{
		return countryDot11bDcaChannels;
	}

	public void setCountryDot11bDcaChannels(java.lang.String value)
	{
		countryDot11bDcaChannels = value;
	}


	/**
	 * The superclass step runs first. This object then takes the same mask and is saved through
	 * ObjectManager so that the new mask persists.
	 */
	public void propagatePartitionMask(PartitionMask value) throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		CountryDCACG self = (CountryDCACG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Builds "CountryDCA <device address>/<country code>". With a null country code, string
	 * concatenation yields "/null" instead of failing.
	 */
	public java.lang.String getObjectName() { 
		StringBuilder objNameBuilder = new StringBuilder();
		objNameBuilder.append(CLASSNAME);
		objNameBuilder.append(" ");
		objNameBuilder.append(getDeviceIpAddress()); 
		objNameBuilder.append("/" + getCountryCode()); 
		return objNameBuilder.toString();
	}

}
