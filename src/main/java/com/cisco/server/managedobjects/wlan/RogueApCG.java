/*
 * Holds the persisted fields of a rogue access point, along with the integer codes those fields
 * take, as an abstract base that RogueAp extends with behavior. Besides plain accessors,
 * detectingAPRadioType is a one-byte flag array that is exposed both raw and as a dotted hex
 * string through BitsUtil. propagatePartitionMask saves the object as soon as the mask changes.
 * The string constants at the end name each field for queries and for the property lists that
 * RogueAp passes to updateObjectInDevice.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.BitsUtil;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This class represents a rogue access point.
 */
abstract public class RogueApCG extends DeviceObject
{

	public static final String CLASSNAME = "RogueAp";
	/**
	 * These are the codes stored in state. RogueAp copies KNOWN, ACKNOWLEDGED, CONTAINED and
	 * CONTAINED_PENDING into a TrustedAp and treats ALERT as untrusted. __COUNT is one more than
	 * the highest code, which is 11.
	 */
	public static final int ENUM_STATE_INITIALIZING = 0;
	public static final int ENUM_STATE_PENDING = 1;
	public static final int ENUM_STATE_ALERT = 2;
	public static final int ENUM_STATE_AIRESPACE_AP = 3;
	public static final int ENUM_STATE_KNOWN = 4;
	public static final int ENUM_STATE_ACKNOWLEDGED = 5;
	public static final int ENUM_STATE_CONTAINED = 6;
	public static final int ENUM_STATE_THREAT = 7;
	public static final int ENUM_STATE_CONTAINED_PENDING = 8;
	public static final int ENUM_STATE_KNOWN_CONTAINED = 9;
	public static final int ENUM_STATE_TRUSTED_MISSING = 10;
	public static final int ENUM_STATE_WIRE_CONTAINED = 11;
	public static final int ENUM_STATE__COUNT = 12;

	/**
	 * RogueAp treats any level of 0 or below as unassigned and uses LEVEL_1 in its place.
	 */
	public static final int ENUM_CONTAINMENT_LEVEL_UNASSIGNED = 0;
	public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_1 = 1;
	public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_2 = 2;
	public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_3 = 3;
	public static final int ENUM_CONTAINMENT_LEVEL_LEVEL_4 = 4;
	public static final int ENUM_CONTAINMENT_LEVEL__COUNT = 5;

	public static final int ENUM_ROGUE_AP_TYPE_AP = 0;
	public static final int ENUM_ROGUE_AP_TYPE_AD_HOC = 1;
	public static final int ENUM_ROGUE_AP_TYPE__COUNT = 2;

	public static final int ENUM_ON_NETWORK_NO = 0;
	public static final int ENUM_ON_NETWORK_YES = 1;
	public static final int ENUM_ON_NETWORK__COUNT = 2;

	public static final String DEFAULT_ROGUE_APSSID = "";

	/**
	 * These are bit positions within the first radio-type byte, counted from the most significant
	 * bit. RogueAp's MASK_* constants are 0x80 shifted right by these positions; for example,
	 * position 1 gives 0x40.
	 */
	public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11B = 0;
	public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11A = 1;
	public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11G = 2;
	public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11N24 = 3;
	public static final int BITMASK_DETECTING_APRADIO_TYPE_DOT11N5 = 4;

	/**
	 * The codes are not contiguous, because 3 is not defined. __COUNT of 6 is therefore the number
	 * of codes, not one more than the highest code.
	 */
	public static final int ENUM_ROGUE_APMAX_RSSI_RADIO_TYPE_802_11B = 1;
	public static final int ENUM_ROGUE_APMAX_RSSI_RADIO_TYPE_802_11A = 2;
	public static final int ENUM_ROGUE_APMAX_RSSI_RADIO_TYPE_UWB = 4;
	public static final int ENUM_ROGUE_APMAX_RSSI_RADIO_TYPE_802_11G = 5;
	public static final int ENUM_ROGUE_APMAX_RSSI_RADIO_TYPE_802_11N24 = 6;
	public static final int ENUM_ROGUE_APMAX_RSSI_RADIO_TYPE_802_11N5 = 7;
	public static final int ENUM_ROGUE_APMAX_RSSI_RADIO_TYPE__COUNT = 6;

	/**
	 * The default classification 2 equals MALICIOUS, which is also the initial value of
	 * classificationType below.
	 */
	public static final int DEFAULT_CLASSIFICATION_TYPE = 2;
	public static final int ENUM_CLASSIFICATION_TYPE_PENDING = 0;
	public static final int ENUM_CLASSIFICATION_TYPE_FRIENDLY = 1;
	public static final int ENUM_CLASSIFICATION_TYPE_MALICIOUS = 2;
	public static final int ENUM_CLASSIFICATION_TYPE_UNCLASSIFIED = 3;
	public static final int ENUM_CLASSIFICATION_TYPE__COUNT = 4;

	public static final int DEFAULT_CHANNEL_NUMBER = 0;

	protected String macAddress = null;
	protected int totalDetectingAps = 0;
	protected String firstSeen = null;
	protected String lastSeen = null;
	/**
	 * A new object starts at state 0, which is INITIALIZING.
	 */
	protected int state = 0;
	protected int containmentLevel = 0;
	protected int rogueApType = 0;
	protected int onNetwork = 0;
	protected int totalClients = 0;
	/**
	 * RogueAp.isMaxRSSISet reads this starting value of 0 as "not yet queried".
	 */
	protected int maxRSSI = 0;
	protected String rogueAPSSID = "";
	/**
	 * The array starts as a single zero byte, so RogueAp's flag accessors can index [0] on a new
	 * object, with every flag clear.
	 */
	protected byte[] detectingAPRadioType = new byte[1];
	protected String detectingAPMacAddress = null;
	protected int rogueAPMaxRssiRadioType = 0;
	protected int classificationType = 2;
	protected int channelNumber = 0;
	protected String detectingAPName = null;
	/**
	 * RogueAp declares its own node field and overrides getNode. On a RogueAp, getNode therefore
	 * reads that subclass field, while setNode below writes this one.
	 */
	protected String node = null;

	/**
	 * Returns the concrete subclass because this base class is abstract.
	 */
	public Class<?> getEntityClass()
	{
		return RogueAp.class;
	}

	public String getMacAddress()
	{
		return macAddress;
	}

	public void setMacAddress(String macAddress)
	{
		this.macAddress = macAddress;
	}

	public int getTotalDetectingAps()
	{
		return totalDetectingAps;
	}

	public void setTotalDetectingAps(int totalDetectingAps)
	{
		this.totalDetectingAps = totalDetectingAps;
	}

	public String getFirstSeen()
	{
		return firstSeen;
	}

	public void setFirstSeen(String firstSeen)
	{
		this.firstSeen = firstSeen;
	}

	public String getLastSeen()
	{
		return lastSeen;
	}

	public void setLastSeen(String lastSeen)
	{
		this.lastSeen = lastSeen;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public int getContainmentLevel()
	{
		return containmentLevel;
	}

	public void setContainmentLevel(int containmentLevel)
	{
		this.containmentLevel = containmentLevel;
	}

	public int getRogueApType()
	{
		return rogueApType;
	}

	public void setRogueApType(int rogueApType)
	{
		this.rogueApType = rogueApType;
	}

	public int getOnNetwork()
	{
		return onNetwork;
	}

	public void setOnNetwork(int onNetwork)
	{
		this.onNetwork = onNetwork;
	}

	public int getTotalClients()
	{
		return totalClients;
	}

	public void setTotalClients(int totalClients)
	{
		this.totalClients = totalClients;
	}

	public int getMaxRSSI()
	{
		return maxRSSI;
	}

	public void setMaxRSSI(int maxRSSI)
	{
		this.maxRSSI = maxRSSI;
	}

	public String getRogueAPSSID()
	{
		return rogueAPSSID;
	}

	public void setRogueAPSSID(String rogueAPSSID)
	{
		this.rogueAPSSID = rogueAPSSID;
	}

	/**
	 * Returns the array itself, not a copy, so writing through it changes this object's flags. The
	 * setter below likewise stores the caller's array, and RogueAp's flag accessors then need it
	 * to hold at least one byte.
	 */
	public byte[] getDetectingAPRadioTypeRaw()
	{
		return detectingAPRadioType;
	}

	public void setDetectingAPRadioTypeRaw(byte[] detectingAPRadioType)
	{
		this.detectingAPRadioType = detectingAPRadioType;
	}

	/**
	 * @return a string of hex digits separated by dots.
	 */
	public String getDetectingAPRadioType()
	{
		// BitsUtil does the conversion; according to the doc comment, the result is hex digits
		// separated by dots.
		return BitsUtil.getHexStringFromByteArray(detectingAPRadioType,".",1);
	}

	/**
	 * @param hex a string of hex digits separated by dots.
	 */
	public void setDetectingAPRadioType(String hex)
	{
		// Replaces the whole array with the one BitsUtil parses from the dotted hex string.
		this.detectingAPRadioType = BitsUtil.getByteArrayFromHexString(hex, 1,1);
	}

	public String getDetectingAPMacAddress()
	{
		return detectingAPMacAddress;
	}

	public void setDetectingAPMacAddress(String detectingAPMacAddress)
	{
		this.detectingAPMacAddress = detectingAPMacAddress;
	}

	public int getRogueAPMaxRssiRadioType()
	{
		return rogueAPMaxRssiRadioType;
	}

	public void setRogueAPMaxRssiRadioType(int rogueAPMaxRssiRadioType)
	{
		this.rogueAPMaxRssiRadioType = rogueAPMaxRssiRadioType;
	}

	public int getClassificationType()
	{
		return classificationType;
	}

	public void setClassificationType(int classificationType)
	{
		this.classificationType = classificationType;
	}

	public int getChannelNumber()
	{
		return channelNumber;
	}

	public void setChannelNumber(int channelNumber)
	{
		this.channelNumber = channelNumber;
	}

	public String getDetectingAPName()
	{
		return detectingAPName;
	}

	public void setDetectingAPName(String detectingAPName)
	{
		this.detectingAPName = detectingAPName;
	}

	public String getNode()
	{
		return node;
	}

	public void setNode(String node)
	{
		this.node = node;
	}

	/**
	 * After the inherited propagation, the mask is set on this object and the object is saved
	 * immediately through ObjectManager, so every call writes to the store.
	 */
	public void propagatePartitionMask(PartitionMask mask)
		throws InternalException, ObjectNotFoundException, ValidationException
	{
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		RogueApCG obj = (RogueApCG) ObjectManager.getInstance().saveObject(
				this);
	}

	/**
	 * Builds a label of the form RogueAp <device IP>/<MAC address>. A null MAC address appears as
	 * the text null, because string concatenation converts it.
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("RogueAp ");
		sb.append(getDeviceIpAddress());
		sb.append("/" + getMacAddress());

		return sb.toString();
	}

	/**
	 * These are property names, and each must match the field name above. RogueAp uses them in
	 * query expressions (MAC_ADDRESS) and in the property lists sent with updateObjectInDevice,
	 * such as STATE, CLASSIFICATION_TYPE and CONTAINMENT_LEVEL.
	 */
	public static final String MAC_ADDRESS = "macAddress";
	public static final String TOTAL_DETECTING_APS = "totalDetectingAps";
	public static final String FIRST_SEEN = "firstSeen";
	public static final String LAST_SEEN = "lastSeen";
	public static final String STATE = "state";
	public static final String CONTAINMENT_LEVEL = "containmentLevel";
	public static final String ROGUE_AP_TYPE = "rogueApType";
	public static final String ON_NETWORK = "onNetwork";
	public static final String TOTAL_CLIENTS = "totalClients";
	public static final String MAX_RSSI = "maxRSSI";
	public static final String ROGUE_APSSID = "rogueAPSSID";
	public static final String DETECTING_APRADIO_TYPE = "detectingAPRadioType";
	public static final String DETECTING_APMAC_ADDRESS = "detectingAPMacAddress";
	public static final String ROGUE_APMAX_RSSI_RADIO_TYPE = "rogueAPMaxRssiRadioType";
	public static final String CLASSIFICATION_TYPE = "classificationType";
	public static final String CHANNEL_NUMBER = "channelNumber";
	public static final String DETECTING_APNAME = "detectingAPName";
	public static final String NODE = "node";
}
