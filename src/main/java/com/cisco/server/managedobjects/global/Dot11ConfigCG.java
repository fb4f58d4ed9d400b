/*
 * Generated base for a device's 802.11 configuration. It holds an authentication response timeout,
 * multi-domain capability flags, a country index and a multi-domain country code string, each with
 * plain getters and setters that store values unchecked. Integer enum constants give the codes and
 * defaults for the flag and country fields. String constants name each attribute for metadata
 * lookups, such as the one Dot11Config makes for multipleCountryCode. Dot11Config adds validation
 * and audit behavior on top, while this class handles partition mask propagation and the display
 * name.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class Dot11ConfigCG extends DeviceObject
{
	// constants
	public static final String CLASSNAME = "Dot11Config";

	// constraints
	public static final long MIN_AUTH_RESPONSE_TIME_OUT = 5;
	/**
	 * These declare bounds of 5 to 60 for the timeout; setAuthResponseTimeOut does not enforce
	 * them, so any range check has to happen elsewhere.
	 */
	public static final long MAX_AUTH_RESPONSE_TIME_OUT = 60;

	/**
	 * The multi-domain flag defaults to 0 (no) and takes 0 or 1; the __COUNT constant gives the
	 * number of choices, 2.
	 */
	public static final int DEFAULT_MULTI_DOMAIN_CAPABLE = 0;
	public static final int ENUM_MULTI_DOMAIN_CAPABLE_NO = 0;
	public static final int ENUM_MULTI_DOMAIN_CAPABLE_YES = 1;
	public static final int ENUM_MULTI_DOMAIN_CAPABLE__COUNT = 2;

	/**
	 * Same 0/1 coding as the capable flag, defaulting to not enabled.
	 */
	public static final int DEFAULT_MULTI_DOMAIN_CAPABILITY_ENABLED = 0;
	public static final int ENUM_MULTI_DOMAIN_CAPABILITY_ENABLED_NO = 0;
	public static final int ENUM_MULTI_DOMAIN_CAPABILITY_ENABLED_YES = 1;
	public static final int ENUM_MULTI_DOMAIN_CAPABILITY_ENABLED__COUNT = 2;

	/**
	 * Country codes are fixed integers stored in countryIndex, and Dot11Config compares stored and
	 * new values directly. Existing numbers must therefore keep their meaning, and new countries
	 * need new numbers. The default, 1, is the USA entry and matches the field's initial value.
	 */
	public static final int DEFAULT_COUNTRY_INDEX = 1;
	public static final int ENUM_COUNTRY_INDEX_USA = 1;
	public static final int ENUM_COUNTRY_INDEX_CANADA = 2;
	public static final int ENUM_COUNTRY_INDEX_FRANCE = 3;
	public static final int ENUM_COUNTRY_INDEX_JAPAN = 4;
	public static final int ENUM_COUNTRY_INDEX_MEXICO = 5;
	public static final int ENUM_COUNTRY_INDEX_SPAIN = 6;
	public static final int ENUM_COUNTRY_INDEX_USL = 7;
	public static final int ENUM_COUNTRY_INDEX_KOREA_REPUBLIC = 8;
	public static final int ENUM_COUNTRY_INDEX_AUSTRALIA = 9;
	public static final int ENUM_COUNTRY_INDEX_AUSTRIA = 10;
	public static final int ENUM_COUNTRY_INDEX_BELGIUM = 11;
	public static final int ENUM_COUNTRY_INDEX_DENMARK = 12;
	public static final int ENUM_COUNTRY_INDEX_FINLAND = 13;
	public static final int ENUM_COUNTRY_INDEX_GERMANY = 14;
	public static final int ENUM_COUNTRY_INDEX_GREECE = 15;
	public static final int ENUM_COUNTRY_INDEX_IRELAND = 16;
	public static final int ENUM_COUNTRY_INDEX_ITALY = 17;
	public static final int ENUM_COUNTRY_INDEX_LUXEMBOURG = 18;
	public static final int ENUM_COUNTRY_INDEX_NETHERLANDS = 19;
	public static final int ENUM_COUNTRY_INDEX_PORTUGAL = 20;
	public static final int ENUM_COUNTRY_INDEX_SWEDEN = 21;
	public static final int ENUM_COUNTRY_INDEX_UNITED_KINGDOM = 22;
	public static final int ENUM_COUNTRY_INDEX_NONE = 23;
	public static final int ENUM_COUNTRY_INDEX_INDIA = 24;
	public static final int ENUM_COUNTRY_INDEX_HONGKONG = 25;
	public static final int ENUM_COUNTRY_INDEX_SWITZERLAND = 26;
	public static final int ENUM_COUNTRY_INDEX_ICELAND = 27;
	public static final int ENUM_COUNTRY_INDEX_NORWAY = 28;
	public static final int ENUM_COUNTRY_INDEX_SINGAPORE = 29;
	public static final int ENUM_COUNTRY_INDEX_THAILAND = 30;
	public static final int ENUM_COUNTRY_INDEX_TAIWAN = 31;
	public static final int ENUM_COUNTRY_INDEX_USA_EXTENDED = 32;
	public static final int ENUM_COUNTRY_INDEX_CYPRUS = 33;
	public static final int ENUM_COUNTRY_INDEX_CZECH_REPUBLIC = 34;
	public static final int ENUM_COUNTRY_INDEX_ESTONIA = 35;
	public static final int ENUM_COUNTRY_INDEX_HUNGARY = 36;
	public static final int ENUM_COUNTRY_INDEX_LITHUANIA = 37;
	public static final int ENUM_COUNTRY_INDEX_LATVIA = 38;
	public static final int ENUM_COUNTRY_INDEX_MALAYSIA = 39;
	public static final int ENUM_COUNTRY_INDEX_NEW_ZEALAND = 40;
	public static final int ENUM_COUNTRY_INDEX_POLAND = 41;
	public static final int ENUM_COUNTRY_INDEX_SLOVENIA = 42;
	public static final int ENUM_COUNTRY_INDEX_SLOVAK_REPUBLIC = 43;
	public static final int ENUM_COUNTRY_INDEX_SOUTH_AFRICA = 44;
	public static final int ENUM_COUNTRY_INDEX_USX = 45;
	public static final int ENUM_COUNTRY_INDEX_ISRAEL = 46;
	public static final int ENUM_COUNTRY_INDEX_ISRAEL_OUTDOORS = 47;
	public static final int ENUM_COUNTRY_INDEX_ARGENTINA = 48;
	public static final int ENUM_COUNTRY_INDEX_BRAZIL = 49;	
	public static final int ENUM_COUNTRY_INDEX_SAUDI_ARABIA = 51;
	public static final int ENUM_COUNTRY_INDEX_TURKEY = 52;
	public static final int ENUM_COUNTRY_INDEX_INDONESIA = 53;
	public static final int ENUM_COUNTRY_INDEX_CHINA = 54;
	public static final int ENUM_COUNTRY_INDEX_KOREA_EXTENDED = 55;
	public static final int ENUM_COUNTRY_INDEX_JAPAN2 = 56;
	public static final int ENUM_COUNTRY_INDEX_GIBRALTAR = 57;
	public static final int ENUM_COUNTRY_INDEX_LIECHTENSTEIN = 58;
	public static final int ENUM_COUNTRY_INDEX_MALTA = 59;
	public static final int ENUM_COUNTRY_INDEX_MONACO = 60;
	public static final int ENUM_COUNTRY_INDEX_ROMANIA = 61;
	public static final int ENUM_COUNTRY_INDEX_RUSSIAN_FEDERATION = 62;
	public static final int ENUM_COUNTRY_INDEX_CHILE = 63;
	public static final int ENUM_COUNTRY_INDEX_COLOMBIA = 64;
	public static final int ENUM_COUNTRY_INDEX_PANAMA = 65;
	public static final int ENUM_COUNTRY_INDEX_PERU = 66;
	public static final int ENUM_COUNTRY_INDEX_VENEZUELA = 67;
	public static final int ENUM_COUNTRY_INDEX_PHILIPPINES = 68;
	public static final int ENUM_COUNTRY_INDEX_JAPAN3 = 69;	
	public static final int ENUM_COUNTRY_INDEX_BAHRAIN = 70;
	public static final int ENUM_COUNTRY_INDEX_KUWAIT = 71;
	public static final int ENUM_COUNTRY_INDEX_OMAN = 72;
	public static final int ENUM_COUNTRY_INDEX_COSTA_RICA = 73;
	public static final int ENUM_COUNTRY_INDEX_DOMINICAN_REPUBLIC = 74;
	public static final int ENUM_COUNTRY_INDEX_ECUADOR = 75;
	public static final int ENUM_COUNTRY_INDEX_PUERTO_RICO = 76;
	public static final int ENUM_COUNTRY_INDEX_KAZAKHSTAN = 77;
	public static final int ENUM_COUNTRY_INDEX_PAKISTAN = 78;
	public static final int ENUM_COUNTRY_INDEX_VIETNAM = 79;
	public static final int ENUM_COUNTRY_INDEX__COUNT = 78;

	// instance variables
	protected int authResponseTimeOut = 0;
	protected int multiDomainCapable = 0;
	protected int multiDomainCapabilityEnabled = 0;
	/**
	 * Starts at the value of DEFAULT_COUNTRY_INDEX; setCountryIndex accepts any int, including
	 * ones with no matching constant.
	 */
	protected int countryIndex = 1;
	/**
	 * Null by default; Dot11Config treats null as an empty list when comparing, and its audit pads
	 * each comma with a leading space.
	 */
	protected String multipleCountryCode = null;
	/**
	 * Has only a plain getter and setter here; nothing else in this class reads it.
	 */
	protected String configedCountryStr = null;

	// attribute names
	public static final String AUTH_RESPONSE_TIME_OUT = "authResponseTimeOut";
	/**
	 * These attribute-name strings mirror the field names one for one.
	 */
	public static final String MULTI_DOMAIN_CAPABLE = "multiDomainCapable";
	public static final String MULTI_DOMAIN_CAPABILITY_ENABLED = "multiDomainCapabilityEnabled";
	public static final String COUNTRY_INDEX = "countryIndex";
	/**
	 * Dot11Config uses this as a metadata field key, so the string must match the field name
	 * exactly.
	 */
	public static final String MULTIPLE_COUNTRY_CODE = "multipleCountryCode";
	public static final String CONFIGED_COUNTRY_STR = "configedCountryStr";

	/**
	* Default constructor
	*/
	public Dot11ConfigCG()
	{
	}

	/**
	* Get the entity class for this managed object
	*/
	public Class<?> getEntityClass()
	{
		// Returns the concrete subclass rather than this abstract class, so callers get the
		// Dot11Config type.
		return Dot11Config.class;
	}

	/**
	* Get authResponseTimeOut
	*/
	public int getAuthResponseTimeOut()
	{
		return authResponseTimeOut;
	}
	/**
	* Set authResponseTimeOut
	*/ 
	public void setAuthResponseTimeOut( int authResponseTimeOut )
	{
		this.authResponseTimeOut = authResponseTimeOut;
	}

	/**
	* Get multiDomainCapable
	*/
	public int getMultiDomainCapable()
	{
		return multiDomainCapable;
	}
	/**
	* Set multiDomainCapable
	*/ 
	public void setMultiDomainCapable( int multiDomainCapable )
	{
		this.multiDomainCapable = multiDomainCapable;
	}

	/**
	* Get multiDomainCapabilityEnabled
	*/
	public int getMultiDomainCapabilityEnabled()
	{
		return multiDomainCapabilityEnabled;
	}
	/**
	* Set multiDomainCapabilityEnabled
	*/ 
	public void setMultiDomainCapabilityEnabled( int multiDomainCapabilityEnabled )
	{
		this.multiDomainCapabilityEnabled = multiDomainCapabilityEnabled;
	}

	/**
	* Get countryIndex
	*/
	public int getCountryIndex()
	{
		return countryIndex;
	}
	/**
	* Set countryIndex
	*/ 
	public void setCountryIndex( int countryIndex )
	{
		// There is no range check: a value outside the ENUM_COUNTRY_INDEX set is stored as given,
		// and it counts as a country change during update validation if it differs from the stored
		// value.
		this.countryIndex = countryIndex;
	}

	/**
	* Get multipleCountryCode
	*/
	public String getMultipleCountryCode()
	{
		return multipleCountryCode;
	}
	/**
	* Set multipleCountryCode
	*/ 
	public void setMultipleCountryCode( String multipleCountryCode )
	{
		// Stores the string exactly as given; spaces and commas are normalized only by
		// Dot11Config's comparison and audit.
		this.multipleCountryCode = multipleCountryCode;
	}

	/**
	* Get configedCountryStr
	*/
	public String getConfigedCountryStr()
	{
		return configedCountryStr;
	}
	/**
	* Set configedCountryStr
	*/ 
	public void setConfigedCountryStr( String configedCountryStr )
	{
		this.configedCountryStr = configedCountryStr;
	}

	/**
	* Override the method so that specific action can be taken on propagating partition mask.
	* The Object may be modified when a partition mask is set.
	*/
 	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		// The parent's propagation runs first, then this object records the mask itself, then the
		// object is saved so the mask persists. A save that returned a different type would fail
		// the cast with ClassCastException.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);

		// save the partition mask back to the repository
  		Dot11ConfigCG saved = (Dot11ConfigCG)ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * Get unique object name
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		// Uses the label "802.11 Config" rather than CLASSNAME, so the name reads "802.11 Config"
		// followed by a space and the device IP address.
		sb.append("802.11 Config");
		sb.append(" ");
		sb.append(getDeviceIpAddress());
		return sb.toString();
	}

}//end class Dot11ConfigCG
