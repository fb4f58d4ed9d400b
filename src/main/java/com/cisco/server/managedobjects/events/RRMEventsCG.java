/*
 * Carries one radio resource management report as a flat set of mutable fields. These cover the
 * reporting radio's MAC address and interface type, its channel and power before and after a
 * change with their timestamps, and interference and noise readings around a channel update. A
 * separate group of fields is filled in only for RRM group updates. Integer codes for interface
 * and group event types, DEFAULT_ values for the numeric fields and string constants naming each
 * field sit alongside. getEntityClass names RRMEvents as the concrete type, propagatePartitionMask
 * applies and saves a partition mask, and getObjectName labels the object by CLASSNAME and id.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This is the generic event that RRM server uses to log the events received
 * from CA and APs.
 */
public abstract class  RRMEventsCG extends NmsEvent {

	/**
	 * Used by getObjectName as the label prefix; a subclass's own CLASSNAME would not replace it
	 * there, since static fields resolve at compile time.
	 */
	public static final String CLASSNAME = "RRMEvents";

	/*
	 * Enum for the ifTypeRrm 
	 */
	public static final int ENUM_IF_TYPE_RRM_802_11B_G_N = 1;

	/**
	 * Interface type codes are 1, 2 and 4; 3 is not defined.
	 */
	public static final int ENUM_IF_TYPE_RRM_802_11A_N = 2;

	/**
	 * Because of the gap at 3, a plain range test from 1 to the count does not describe the valid
	 * codes.
	 */
	public static final int ENUM_IF_TYPE_RRM_UWB = 4;

	/**
	 * Three codes exist, so this holds 3 even though the largest code is 4; a test such as code <
	 * 3 would reject the code 4 value and accept nothing above 2.
	 */
	public static final int ENUM_IF_TYPE_RRM__COUNT = 3;

	/**
	 * Every DEFAULT_ value below is 0, the same value the matching field starts with, so a field
	 * never set reads the same as its default.
	 */
	public static final int DEFAULT_CHANNEL_NUMBER_RRM = 0;

	public static final int DEFAULT_PREVIOUS_CHANNEL_NUMBER_RRM = 0;

	public static final int DEFAULT_POWER_LEVEL_RRM = 0;

	public static final int DEFAULT_PREVIOUS_POWER_LEVEL_RRM = 0;

	/**
	 * The default reason code is 0, so by value alone a 0 cannot be told apart from a reason code
	 * that was never set.
	 */
	public static final int DEFAULT_AP_REASON_CODE_RRM = 0;

	public static final int DEFAULT_INTF_ENERGY_BEFORE_CHANNEL_RRM = 0;

	public static final int DEFAULT_INTF_ENERGY_AFTER_CHANNEL_RRM = 0;

	/**
	 * The before and after noise and interference defaults are all 0, so an untouched event shows
	 * a zero change between before and after.
	 */
	public static final int DEFAULT_NOISE_BEFORE_CHANNEL_UPDATE_RRM = 0;

	public static final int DEFAULT_NOISE_AFTER_CHANNEL_UPDATE_RRM = 0;

	public static final int DEFAULT_INTF_BEFORE_CHANNEL_UPDATE_RRM = 0;

	public static final int DEFAULT_INTF_AFTER_CHANNEL_UPDATE_RRM = 0;

	/**
	 * Equals ENUM_RRM_GROUP_EVENT_TYPE_RRM_UNKNOWN below, so an event whose group type was never
	 * set reads as unknown.
	 */
	public static final int DEFAULT_RRM_GROUP_EVENT_TYPE_RRM = 0;

	/*
	 * Enum for the rrmGroupEventTypeRrm 
	 */
	public static final int ENUM_RRM_GROUP_EVENT_TYPE_RRM_UNKNOWN = 0;

	/**
	 * Group event codes run from 0 to 5 with no gaps.
	 */
	public static final int ENUM_RRM_GROUP_EVENT_TYPE_RRM_GROUP_LEADER_CHANGE = 1;

	public static final int ENUM_RRM_GROUP_EVENT_TYPE_RRM_PEER_MEMBER_ADDED = 2;

	public static final int ENUM_RRM_GROUP_EVENT_TYPE_RRM_PEER_MEMBER_REMOVED = 3;

	public static final int ENUM_RRM_GROUP_EVENT_TYPE_RRM_DOT11A_GROUPING_DONE = 4;

	public static final int ENUM_RRM_GROUP_EVENT_TYPE_RRM_DOT11B_GROUPING_DONE = 5;

	/**
	 * Here the count is 6 and the codes run 0 to 5, so code < 6 is a valid range test for this
	 * set, unlike the interface type codes.
	 */
	public static final int ENUM_RRM_GROUP_EVENT_TYPE_RRM__COUNT = 6;

	/**
	 * The group interface type codes repeat the ifTypeRrm codes 1, 2 and 4 with the same gap at 3.
	 */
	public static final int ENUM_RRM_GROUP_IF_TYPE_RRM_802_11B_G_N = 1;

	public static final int ENUM_RRM_GROUP_IF_TYPE_RRM_802_11A_N = 2;

	public static final int ENUM_RRM_GROUP_IF_TYPE_RRM_UWB = 4;

	/**
	 * As with ENUM_IF_TYPE_RRM__COUNT, 3 is the number of codes, not one past the largest code of
	 * 4.
	 */
	public static final int ENUM_RRM_GROUP_IF_TYPE_RRM__COUNT = 3;



	/*
	 * Attribute macAddressRrm : MAC address of the AP/sensor AP which generated this event
	 * type : String
	 */
	protected String macAddressRrm = null;

	/*
	 * Attribute ifTypeRrm : if-type for generated events
	 * type : Integer
	 */
	protected int ifTypeRrm = 0;

	/*
	 * Attribute channelNumberRrm : Specifies the updated channel number for AP
	 * type : Integer
	 */
	protected int channelNumberRrm = 0;

	/*
	 * Attribute previousChannelNumberRrm : Specifies the previous channel number for AP
	 * type : Integer
	 */
	protected int previousChannelNumberRrm = 0;

	/*
	 * Attribute channelUpdateEventTimeRrm : Time stamp in milliseconds At what time event happened for channel change on the AP.
	 * type : Long
	 */
	protected long channelUpdateEventTimeRrm = 0;

	/*
	 * Attribute powerLevelRrm : Specifies the updated power level for AP
	 * type : Integer
	 */
	protected int powerLevelRrm = 0;

	/*
	 * Attribute previousPowerLevelRrm : Specifies the previous power level for AP
	 * type : Integer
	 */
	protected int previousPowerLevelRrm = 0;

	/*
	 * Attribute powerUpdateEventTimeRrm : Time stamp in milliseconds At what time event happened for Tx Power change on the AP.
	 * type : Long
	 */
	protected long powerUpdateEventTimeRrm = 0;

	/*
	 * Attribute apReasonCodeRrm : Specifies the AP reason code
	 * type : Integer
	 */
	protected int apReasonCodeRrm = 0;

	/*
	 * Attribute intfEnergyBeforeChannelRrm : Interference energy before update
	 * type : Integer
	 */
	protected int intfEnergyBeforeChannelRrm = 0;

	/*
	 * Attribute intfEnergyAfterChannelRrm : Interference energy after update
	 * type : Integer
	 */
	protected int intfEnergyAfterChannelRrm = 0;

	/*
	 * Attribute noiseBeforeChannelUpdateRrm : Noise on current channel before update
	 * type : Integer
	 */
	protected int noiseBeforeChannelUpdateRrm = 0;

	/*
	 * Attribute noiseAfterChannelUpdateRrm : Noise on current channel after update
	 * type : Integer
	 */
	protected int noiseAfterChannelUpdateRrm = 0;

	/*
	 * Attribute intfBeforeChannelUpdateRrm : Interference on current channel before update
	 * type : Integer
	 */
	protected int intfBeforeChannelUpdateRrm = 0;

	/*
	 * Attribute intfAfterChannelUpdateRrm : Interference on current channel after update
	 * type : Integer
	 */
	protected int intfAfterChannelUpdateRrm = 0;

	/*
	 * Attribute rfGroupRrm : In case this event is for RF group update, this field stores the group name
	 * type : String
	 */
	protected String rfGroupRrm = null;

	/*
	 * Attribute rrmEventReceiveTimeRrm : Time stamp in milliseconds at which time this event received by the NMSP
	 * type : Long
	 */
	protected long rrmEventReceiveTimeRrm = 0;

	/*
	 * Attribute groupEventTypeRrm : SlaveRrmGroup event name
	 * type : String
	 */
	protected String groupEventTypeRrm = null;

	/*
	 * Attribute rrmGroupEventTypeRrm : This is only valid for RRM group updates.
	 * type : Integer
	 */
	protected int rrmGroupEventTypeRrm = 0;

	/*
	 * Attribute rrmGroupIpAddressRrm : It specifies the peer ip address of AP/Sensor AP in RRM group.
	 * type : String
	 */
	protected String rrmGroupIpAddressRrm = null;

	/*
	 * Attribute rrmGroupMacAddressRrm : It specifies the peer mac address of AP/Sensor AP in RRM group.
	 * type : String
	 */
	protected String rrmGroupMacAddressRrm = null;

	/*
	 * Attribute rrmGroupIfTypeRrm : if-type for generated events
	 * type : Integer
	 */
	protected int rrmGroupIfTypeRrm = 0;

	/*
	 * Attribute rrmGroupSenderIpRrm : This is valid for group event received from AP/Sensor AP
	 * type : String
	 */
	protected String rrmGroupSenderIpRrm = null;

	/*
	 * Attribute rrmGroupEventReceiveTimeRrm : Time stamp in milliseconds at which time this group event received by the NMSP
	 * type : Long
	 */
	protected long rrmGroupEventReceiveTimeRrm = 0;
	

	/*
	 * The constant value for MAC_ADDRESS_RRM = macAddressRrm
	 * The field name is macAddressRrm which is associated with the attribute macAddressRrm
	 */
	public static final String MAC_ADDRESS_RRM = "macAddressRrm";
	
	/*
	 * The constant value for IF_TYPE_RRM = ifTypeRrm
	 * The field name is ifTypeRrm which is associated with the attribute ifTypeRrm
	 */
	public static final String IF_TYPE_RRM = "ifTypeRrm";
	
	/*
	 * The constant value for CHANNEL_NUMBER_RRM = channelNumberRrm
	 * The field name is channelNumberRrm which is associated with the attribute channelNumberRrm
	 */
	public static final String CHANNEL_NUMBER_RRM = "channelNumberRrm";
	
	/*
	 * The constant value for PREVIOUS_CHANNEL_NUMBER_RRM = previousChannelNumberRrm
	 * The field name is previousChannelNumberRrm which is associated with the attribute previousChannelNumberRrm
	 */
	public static final String PREVIOUS_CHANNEL_NUMBER_RRM = "previousChannelNumberRrm";
	
	/*
	 * The constant value for CHANNEL_UPDATE_EVENT_TIME_RRM = channelUpdateEventTimeRrm
	 * The field name is channelUpdateEventTimeRrm which is associated with the attribute channelUpdateEventTimeRrm
	 */
	public static final String CHANNEL_UPDATE_EVENT_TIME_RRM = "channelUpdateEventTimeRrm";
	
	/*
	 * The constant value for POWER_LEVEL_RRM = powerLevelRrm
	 * The field name is powerLevelRrm which is associated with the attribute powerLevelRrm
	 */
	public static final String POWER_LEVEL_RRM = "powerLevelRrm";
	
	/*
	 * The constant value for PREVIOUS_POWER_LEVEL_RRM = previousPowerLevelRrm
	 * The field name is previousPowerLevelRrm which is associated with the attribute previousPowerLevelRrm
	 */
	public static final String PREVIOUS_POWER_LEVEL_RRM = "previousPowerLevelRrm";
	
	/*
	 * The constant value for POWER_UPDATE_EVENT_TIME_RRM = powerUpdateEventTimeRrm
	 * The field name is powerUpdateEventTimeRrm which is associated with the attribute powerUpdateEventTimeRrm
	 */
	public static final String POWER_UPDATE_EVENT_TIME_RRM = "powerUpdateEventTimeRrm";
	
	/*
	 * The constant value for AP_REASON_CODE_RRM = apReasonCodeRrm
	 * The field name is apReasonCodeRrm which is associated with the attribute apReasonCodeRrm
	 */
	public static final String AP_REASON_CODE_RRM = "apReasonCodeRrm";
	
	/*
	 * The constant value for INTF_ENERGY_BEFORE_CHANNEL_RRM = intfEnergyBeforeChannelRrm
	 * The field name is intfEnergyBeforeChannelRrm which is associated with the attribute intfEnergyBeforeChannelRrm
	 */
	public static final String INTF_ENERGY_BEFORE_CHANNEL_RRM = "intfEnergyBeforeChannelRrm";
	
	/*
	 * The constant value for INTF_ENERGY_AFTER_CHANNEL_RRM = intfEnergyAfterChannelRrm
	 * The field name is intfEnergyAfterChannelRrm which is associated with the attribute intfEnergyAfterChannelRrm
	 */
	public static final String INTF_ENERGY_AFTER_CHANNEL_RRM = "intfEnergyAfterChannelRrm";
	
	/*
	 * The constant value for NOISE_BEFORE_CHANNEL_UPDATE_RRM = noiseBeforeChannelUpdateRrm
	 * The field name is noiseBeforeChannelUpdateRrm which is associated with the attribute noiseBeforeChannelUpdateRrm
	 */
	public static final String NOISE_BEFORE_CHANNEL_UPDATE_RRM = "noiseBeforeChannelUpdateRrm";
	
	/*
	 * The constant value for NOISE_AFTER_CHANNEL_UPDATE_RRM = noiseAfterChannelUpdateRrm
	 * The field name is noiseAfterChannelUpdateRrm which is associated with the attribute noiseAfterChannelUpdateRrm
	 */
	public static final String NOISE_AFTER_CHANNEL_UPDATE_RRM = "noiseAfterChannelUpdateRrm";
	
	/*
	 * The constant value for INTF_BEFORE_CHANNEL_UPDATE_RRM = intfBeforeChannelUpdateRrm
	 * The field name is intfBeforeChannelUpdateRrm which is associated with the attribute intfBeforeChannelUpdateRrm
	 */
	public static final String INTF_BEFORE_CHANNEL_UPDATE_RRM = "intfBeforeChannelUpdateRrm";
	
	/*
	 * The constant value for INTF_AFTER_CHANNEL_UPDATE_RRM = intfAfterChannelUpdateRrm
	 * The field name is intfAfterChannelUpdateRrm which is associated with the attribute intfAfterChannelUpdateRrm
	 */
	public static final String INTF_AFTER_CHANNEL_UPDATE_RRM = "intfAfterChannelUpdateRrm";
	
	/*
	 * The constant value for RF_GROUP_RRM = rfGroupRrm
	 * The field name is rfGroupRrm which is associated with the attribute rfGroupRrm
	 */
	public static final String RF_GROUP_RRM = "rfGroupRrm";
	
	/*
	 * The constant value for RRM_EVENT_RECEIVE_TIME_RRM = rrmEventReceiveTimeRrm
	 * The field name is rrmEventReceiveTimeRrm which is associated with the attribute rrmEventReceiveTimeRrm
	 */
	public static final String RRM_EVENT_RECEIVE_TIME_RRM = "rrmEventReceiveTimeRrm";
	
	/*
	 * The constant value for GROUP_EVENT_TYPE_RRM = groupEventTypeRrm
	 * The field name is groupEventTypeRrm which is associated with the attribute groupEventTypeRrm
	 */
	public static final String GROUP_EVENT_TYPE_RRM = "groupEventTypeRrm";
	
	/*
	 * The constant value for RRM_GROUP_EVENT_TYPE_RRM = rrmGroupEventTypeRrm
	 * The field name is rrmGroupEventTypeRrm which is associated with the attribute rrmGroupEventTypeRrm
	 */
	public static final String RRM_GROUP_EVENT_TYPE_RRM = "rrmGroupEventTypeRrm";
	
	/*
	 * The constant value for RRM_GROUP_IP_ADDRESS_RRM = rrmGroupIpAddressRrm
	 * The field name is rrmGroupIpAddressRrm which is associated with the attribute rrmGroupIpAddressRrm
	 */
	public static final String RRM_GROUP_IP_ADDRESS_RRM = "rrmGroupIpAddressRrm";
	
	/*
	 * The constant value for RRM_GROUP_MAC_ADDRESS_RRM = rrmGroupMacAddressRrm
	 * The field name is rrmGroupMacAddressRrm which is associated with the attribute rrmGroupMacAddressRrm
	 */
	public static final String RRM_GROUP_MAC_ADDRESS_RRM = "rrmGroupMacAddressRrm";
	
	/*
	 * The constant value for RRM_GROUP_IF_TYPE_RRM = rrmGroupIfTypeRrm
	 * The field name is rrmGroupIfTypeRrm which is associated with the attribute rrmGroupIfTypeRrm
	 */
	public static final String RRM_GROUP_IF_TYPE_RRM = "rrmGroupIfTypeRrm";
	
	/*
	 * The constant value for RRM_GROUP_SENDER_IP_RRM = rrmGroupSenderIpRrm
	 * The field name is rrmGroupSenderIpRrm which is associated with the attribute rrmGroupSenderIpRrm
	 */
	public static final String RRM_GROUP_SENDER_IP_RRM = "rrmGroupSenderIpRrm";
	
	/*
	 * The constant value for RRM_GROUP_EVENT_RECEIVE_TIME_RRM = rrmGroupEventReceiveTimeRrm
	 * The field name is rrmGroupEventReceiveTimeRrm which is associated with the attribute rrmGroupEventReceiveTimeRrm
	 */
	public static final String RRM_GROUP_EVENT_RECEIVE_TIME_RRM = "rrmGroupEventReceiveTimeRrm";

	// constructor
        public RRMEventsCG() {
		// Fields keep their declared defaults, strings null and numbers 0; this includes ifTypeRrm
		// 0, which matches no ENUM_IF_TYPE_RRM code until set.
		super();
	}	
		
	public Class<?> getEntityClass() {
	    // Names the concrete subclass, so callers get RRMEvents rather than this abstract class.
	    return com.cisco.server.managedobjects.events.RRMEvents.class;
		}

	/**
	 * Return the value for the attribute macAddressRrm 
	 * @return macAddressRrm attribute value- String
	 */
	public String getMacAddressRrm() {
		// Returns null until setMacAddressRrm is called.
		return macAddressRrm;
	}
		
	/**
	 * Set the value for the attribute macAddressRrm 
	 * @param macAddressRrm - The value to set, of type String
	 */
	public void setMacAddressRrm(String macAddressRrm) {
		// Stored as given; no MAC format or null check is made.
		this.macAddressRrm = macAddressRrm;
	}

	/**
	 * Return the value for the attribute ifTypeRrm 
	 * @return ifTypeRrm attribute value- int
	 */
	public int getIfTypeRrm() {
		// Returns 0 until set, which is not one of the ENUM_IF_TYPE_RRM codes.
		return ifTypeRrm;
	}
		
	/**
	 * Set the value for the attribute ifTypeRrm 
	 * @param ifTypeRrm - The value to set, of type int
	 */
	public void setIfTypeRrm(int ifTypeRrm) {
		// Not checked against the ENUM_IF_TYPE_RRM codes, so 0 or 3 are stored like any other
		// value.
		this.ifTypeRrm = ifTypeRrm;
	}

	/**
	 * Return the value for the attribute channelNumberRrm 
	 * @return channelNumberRrm attribute value- int
	 */
	public int getChannelNumberRrm() {
		return channelNumberRrm;
	}
		
	/**
	 * Set the value for the attribute channelNumberRrm 
	 * @param channelNumberRrm - The value to set, of type int
	 */
	public void setChannelNumberRrm(int channelNumberRrm) {
		// Any int is accepted; no channel range is enforced.
		this.channelNumberRrm = channelNumberRrm;
	}

	/**
	 * Return the value for the attribute previousChannelNumberRrm 
	 * @return previousChannelNumberRrm attribute value- int
	 */
	public int getPreviousChannelNumberRrm() {
		return previousChannelNumberRrm;
	}
		
	/**
	 * Set the value for the attribute previousChannelNumberRrm 
	 * @param previousChannelNumberRrm - The value to set, of type int
	 */
	public void setPreviousChannelNumberRrm(int previousChannelNumberRrm) {
		// Previous and new channel are independent fields; no setter copies channelNumberRrm into
		// this one, so both must be set explicitly.
		this.previousChannelNumberRrm = previousChannelNumberRrm;
	}

	/**
	 * Return the value for the attribute channelUpdateEventTimeRrm 
	 * @return channelUpdateEventTimeRrm attribute value- long
	 */
	public long getChannelUpdateEventTimeRrm() {
		return channelUpdateEventTimeRrm;
	}
		
	/**
	 * Set the value for the attribute channelUpdateEventTimeRrm 
	 * @param channelUpdateEventTimeRrm - The value to set, of type long
	 */
	public void setChannelUpdateEventTimeRrm(long channelUpdateEventTimeRrm) {
		// Stored unchanged; no unit conversion or check is done here.
		this.channelUpdateEventTimeRrm = channelUpdateEventTimeRrm;
	}

	/**
	 * Return the value for the attribute powerLevelRrm 
	 * @return powerLevelRrm attribute value- int
	 */
	public int getPowerLevelRrm() {
		return powerLevelRrm;
	}
		
	/**
	 * Set the value for the attribute powerLevelRrm 
	 * @param powerLevelRrm - The value to set, of type int
	 */
	public void setPowerLevelRrm(int powerLevelRrm) {
		// No power range is enforced; any int is kept.
		this.powerLevelRrm = powerLevelRrm;
	}

	/**
	 * Return the value for the attribute previousPowerLevelRrm 
	 * @return previousPowerLevelRrm attribute value- int
	 */
	public int getPreviousPowerLevelRrm() {
		return previousPowerLevelRrm;
	}
		
	/**
	 * Set the value for the attribute previousPowerLevelRrm 
	 * @param previousPowerLevelRrm - The value to set, of type int
	 */
	public void setPreviousPowerLevelRrm(int previousPowerLevelRrm) {
		// Set independently of powerLevelRrm; neither setter touches the other field.
		this.previousPowerLevelRrm = previousPowerLevelRrm;
	}

	/**
	 * Return the value for the attribute powerUpdateEventTimeRrm 
	 * @return powerUpdateEventTimeRrm attribute value- long
	 */
	public long getPowerUpdateEventTimeRrm() {
		return powerUpdateEventTimeRrm;
	}
		
	/**
	 * Set the value for the attribute powerUpdateEventTimeRrm 
	 * @param powerUpdateEventTimeRrm - The value to set, of type long
	 */
	public void setPowerUpdateEventTimeRrm(long powerUpdateEventTimeRrm) {
		// Kept apart from channelUpdateEventTimeRrm, so a channel change and a power change each
		// hold their own time.
		this.powerUpdateEventTimeRrm = powerUpdateEventTimeRrm;
	}

	/**
	 * Return the value for the attribute apReasonCodeRrm 
	 * @return apReasonCodeRrm attribute value- int
	 */
	public int getApReasonCodeRrm() {
		return apReasonCodeRrm;
	}
		
	/**
	 * Set the value for the attribute apReasonCodeRrm 
	 * @param apReasonCodeRrm - The value to set, of type int
	 */
	public void setApReasonCodeRrm(int apReasonCodeRrm) {
		// Stored without checking against any list of codes; 0 is also the default.
		this.apReasonCodeRrm = apReasonCodeRrm;
	}

	/**
	 * Return the value for the attribute intfEnergyBeforeChannelRrm 
	 * @return intfEnergyBeforeChannelRrm attribute value- int
	 */
	public int getIntfEnergyBeforeChannelRrm() {
		return intfEnergyBeforeChannelRrm;
	}
		
	/**
	 * Set the value for the attribute intfEnergyBeforeChannelRrm 
	 * @param intfEnergyBeforeChannelRrm - The value to set, of type int
	 */
	public void setIntfEnergyBeforeChannelRrm(int intfEnergyBeforeChannelRrm) {
		// The before and after interference energy values sit in separate fields, and this class
		// never computes a difference between them.
		this.intfEnergyBeforeChannelRrm = intfEnergyBeforeChannelRrm;
	}

	/**
	 * Return the value for the attribute intfEnergyAfterChannelRrm 
	 * @return intfEnergyAfterChannelRrm attribute value- int
	 */
	public int getIntfEnergyAfterChannelRrm() {
		return intfEnergyAfterChannelRrm;
	}
		
	/**
	 * Set the value for the attribute intfEnergyAfterChannelRrm 
	 * @param intfEnergyAfterChannelRrm - The value to set, of type int
	 */
	public void setIntfEnergyAfterChannelRrm(int intfEnergyAfterChannelRrm) {
		// Stored as given; nothing compares it with the before value.
		this.intfEnergyAfterChannelRrm = intfEnergyAfterChannelRrm;
	}

	/**
	 * Return the value for the attribute noiseBeforeChannelUpdateRrm 
	 * @return noiseBeforeChannelUpdateRrm attribute value- int
	 */
	public int getNoiseBeforeChannelUpdateRrm() {
		return noiseBeforeChannelUpdateRrm;
	}
		
	/**
	 * Set the value for the attribute noiseBeforeChannelUpdateRrm 
	 * @param noiseBeforeChannelUpdateRrm - The value to set, of type int
	 */
	public void setNoiseBeforeChannelUpdateRrm(int noiseBeforeChannelUpdateRrm) {
		// Stored unchanged; negative readings are accepted.
		this.noiseBeforeChannelUpdateRrm = noiseBeforeChannelUpdateRrm;
	}

	/**
	 * Return the value for the attribute noiseAfterChannelUpdateRrm 
	 * @return noiseAfterChannelUpdateRrm attribute value- int
	 */
	public int getNoiseAfterChannelUpdateRrm() {
		return noiseAfterChannelUpdateRrm;
	}
		
	/**
	 * Set the value for the attribute noiseAfterChannelUpdateRrm 
	 * @param noiseAfterChannelUpdateRrm - The value to set, of type int
	 */
	public void setNoiseAfterChannelUpdateRrm(int noiseAfterChannelUpdateRrm) {
		// Stored unchanged and independent of the before value.
		this.noiseAfterChannelUpdateRrm = noiseAfterChannelUpdateRrm;
	}

	/**
	 * Return the value for the attribute intfBeforeChannelUpdateRrm 
	 * @return intfBeforeChannelUpdateRrm attribute value- int
	 */
	public int getIntfBeforeChannelUpdateRrm() {
		return intfBeforeChannelUpdateRrm;
	}
		
	/**
	 * Set the value for the attribute intfBeforeChannelUpdateRrm 
	 * @param intfBeforeChannelUpdateRrm - The value to set, of type int
	 */
	public void setIntfBeforeChannelUpdateRrm(int intfBeforeChannelUpdateRrm) {
		// Any int is stored, with no link to the energy fields.
		this.intfBeforeChannelUpdateRrm = intfBeforeChannelUpdateRrm;
	}

	/**
	 * Return the value for the attribute intfAfterChannelUpdateRrm 
	 * @return intfAfterChannelUpdateRrm attribute value- int
	 */
	public int getIntfAfterChannelUpdateRrm() {
		return intfAfterChannelUpdateRrm;
	}
		
	/**
	 * Set the value for the attribute intfAfterChannelUpdateRrm 
	 * @param intfAfterChannelUpdateRrm - The value to set, of type int
	 */
	public void setIntfAfterChannelUpdateRrm(int intfAfterChannelUpdateRrm) {
		// Stored unchanged; callers that want a change must subtract the before value themselves.
		this.intfAfterChannelUpdateRrm = intfAfterChannelUpdateRrm;
	}

	/**
	 * Return the value for the attribute rfGroupRrm 
	 * @return rfGroupRrm attribute value- String
	 */
	public String getRfGroupRrm() {
		return rfGroupRrm;
	}
		
	/**
	 * Set the value for the attribute rfGroupRrm 
	 * @param rfGroupRrm - The value to set, of type String
	 */
	public void setRfGroupRrm(String rfGroupRrm) {
		// Nothing clears this for other kinds of event, so it keeps whatever was last set, or
		// null.
		this.rfGroupRrm = rfGroupRrm;
	}

	/**
	 * Return the value for the attribute rrmEventReceiveTimeRrm 
	 * @return rrmEventReceiveTimeRrm attribute value- long
	 */
	public long getRrmEventReceiveTimeRrm() {
		return rrmEventReceiveTimeRrm;
	}
		
	/**
	 * Set the value for the attribute rrmEventReceiveTimeRrm 
	 * @param rrmEventReceiveTimeRrm - The value to set, of type long
	 */
	public void setRrmEventReceiveTimeRrm(long rrmEventReceiveTimeRrm) {
		// This class never fills this in on its own; it stays 0 unless a caller sets it.
		this.rrmEventReceiveTimeRrm = rrmEventReceiveTimeRrm;
	}

	/**
	 * Return the value for the attribute groupEventTypeRrm 
	 * @return groupEventTypeRrm attribute value- String
	 */
	public String getGroupEventTypeRrm() {
		return groupEventTypeRrm;
	}
		
	/**
	 * Set the value for the attribute groupEventTypeRrm 
	 * @param groupEventTypeRrm - The value to set, of type String
	 */
	public void setGroupEventTypeRrm(String groupEventTypeRrm) {
		// A free-form string held apart from the integer rrmGroupEventTypeRrm; neither setter
		// updates the other, so the two can disagree.
		this.groupEventTypeRrm = groupEventTypeRrm;
	}

	/**
	 * Return the value for the attribute rrmGroupEventTypeRrm 
	 * @return rrmGroupEventTypeRrm attribute value- int
	 */
	public int getRrmGroupEventTypeRrm() {
		return rrmGroupEventTypeRrm;
	}
		
	/**
	 * Set the value for the attribute rrmGroupEventTypeRrm 
	 * @param rrmGroupEventTypeRrm - The value to set, of type int
	 */
	public void setRrmGroupEventTypeRrm(int rrmGroupEventTypeRrm) {
		// Not checked against the group event codes 0 to 5; a value such as 6 is stored as is.
		this.rrmGroupEventTypeRrm = rrmGroupEventTypeRrm;
	}

	/**
	 * Return the value for the attribute rrmGroupIpAddressRrm 
	 * @return rrmGroupIpAddressRrm attribute value- String
	 */
	public String getRrmGroupIpAddressRrm() {
		return rrmGroupIpAddressRrm;
	}
		
	/**
	 * Set the value for the attribute rrmGroupIpAddressRrm 
	 * @param rrmGroupIpAddressRrm - The value to set, of type String
	 */
	public void setRrmGroupIpAddressRrm(String rrmGroupIpAddressRrm) {
		// Stored as given with no address format check.
		this.rrmGroupIpAddressRrm = rrmGroupIpAddressRrm;
	}

	/**
	 * Return the value for the attribute rrmGroupMacAddressRrm 
	 * @return rrmGroupMacAddressRrm attribute value- String
	 */
	public String getRrmGroupMacAddressRrm() {
		return rrmGroupMacAddressRrm;
	}
		
	/**
	 * Set the value for the attribute rrmGroupMacAddressRrm 
	 * @param rrmGroupMacAddressRrm - The value to set, of type String
	 */
	public void setRrmGroupMacAddressRrm(String rrmGroupMacAddressRrm) {
		// Stored as given, null included.
		this.rrmGroupMacAddressRrm = rrmGroupMacAddressRrm;
	}

	/**
	 * Return the value for the attribute rrmGroupIfTypeRrm 
	 * @return rrmGroupIfTypeRrm attribute value- int
	 */
	public int getRrmGroupIfTypeRrm() {
		return rrmGroupIfTypeRrm;
	}
		
	/**
	 * Set the value for the attribute rrmGroupIfTypeRrm 
	 * @param rrmGroupIfTypeRrm - The value to set, of type int
	 */
	public void setRrmGroupIfTypeRrm(int rrmGroupIfTypeRrm) {
		// Uses the same codes as ifTypeRrm but is a separate field, and no check is made against
		// them.
		this.rrmGroupIfTypeRrm = rrmGroupIfTypeRrm;
	}

	/**
	 * Return the value for the attribute rrmGroupSenderIpRrm 
	 * @return rrmGroupSenderIpRrm attribute value- String
	 */
	public String getRrmGroupSenderIpRrm() {
		return rrmGroupSenderIpRrm;
	}
		
	/**
	 * Set the value for the attribute rrmGroupSenderIpRrm 
	 * @param rrmGroupSenderIpRrm - The value to set, of type String
	 */
	public void setRrmGroupSenderIpRrm(String rrmGroupSenderIpRrm) {
		// Stored as given with no format check.
		this.rrmGroupSenderIpRrm = rrmGroupSenderIpRrm;
	}

	/**
	 * Return the value for the attribute rrmGroupEventReceiveTimeRrm 
	 * @return rrmGroupEventReceiveTimeRrm attribute value- long
	 */
	public long getRrmGroupEventReceiveTimeRrm() {
		return rrmGroupEventReceiveTimeRrm;
	}
		
	/**
	 * Set the value for the attribute rrmGroupEventReceiveTimeRrm 
	 * @param rrmGroupEventReceiveTimeRrm - The value to set, of type long
	 */
	public void setRrmGroupEventReceiveTimeRrm(long rrmGroupEventReceiveTimeRrm) {
		// Distinct from rrmEventReceiveTimeRrm, so a group event and a channel or power event each
		// keep their own receive time.
		this.rrmGroupEventReceiveTimeRrm = rrmGroupEventReceiveTimeRrm;
	}
	
	/**
	 * Superclass propagation runs first, then this object's mask is set, then it is saved, so the
	 * persisted copy holds the mask; if the superclass step throws, the mask is not set and
	 * nothing is saved here.
	 */
	public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
	
		super.propagatePartitionMask(pm);
		
		setPartitionMask(pm);
		// The result is cast to RRMEventsCG, which throws ClassCastException if the save returns
		// some other type.
		RRMEventsCG rrmevents = (RRMEventsCG) ObjectManager.getInstance().saveObject(this);
			
	}
	
	/**
	 * For object id 12 this returns "RRMEvents 12".
	 */
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME).append(" ").append(getObjectId());
		return sb.toString();
	}

}
