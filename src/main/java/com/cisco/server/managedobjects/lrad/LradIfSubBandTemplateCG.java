/*
 * Holds the configuration of a sub-band radio-interface template as plain fields, each settable
 * value paired with a boolean update flag, plus the enumeration codes, defaults and property-name
 * strings that go with them. The two sub-bands, 4.9 and 5.8, carry the same settings: admin
 * status, channel, power level, WLAN override with a list string, and antenna type with a pattern
 * name. Getters and setters only read and write fields; none checks a value against its codes or
 * changes the matching flag. propagatePartitionMask is the one method with side effects: it passes
 * the mask up, stamps it on this object and saves the object through the shared ObjectManager.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Being abstract it is never built directly, and getEntityClass reports LradIfSubBandTemplate as
 * the entity type for any instance.
 */
public abstract class LradIfSubBandTemplateCG extends ManagedObject {
	// class name constant
	public static final String CLASSNAME = "LradIfSubBandTemplate";

	// ------------------------------------------
	// LradIfSubBandTemplate -> subBand4_9AdminStatus
	// Sub Band 4.9 Admin Status 
	// ---------------
	public static final boolean DEFAULT_UPDATE_SUB_BAND4_9_ADMIN_STATUS = false;
	/**
	 * Admin status codes start at 1, not 0: ENABLE is 1 and DISABLE is 2, so an int left at 0
	 * matches neither code.
	 */
	public static final int DEFAULT_SUB_BAND4_9_ADMIN_STATUS = 1; // index of
																// ENABLE
	public static final int ENUM_SUB_BAND4_9_ADMIN_STATUS_ENABLE = 1;
	public static final int ENUM_SUB_BAND4_9_ADMIN_STATUS_DISABLE = 2;
	/**
	 * A __COUNT constant is the number of codes, not the highest one: here both are 2, but for
	 * WLAN override the count is 2 while the top code is 1, and for the 5.8 channel the count is 5
	 * while codes reach 169, so it cannot serve as an upper bound in a range check.
	 */
	public static final int ENUM_SUB_BAND4_9_ADMIN_STATUS__COUNT = 2;

	// ------------------------------------------
	// LradIfSubBandTemplate -> subBand4_9Channel
	// Sub Band 4.9 Channel 
	// ---------------
	public static final boolean DEFAULT_UPDATE_SUB_BAND4_9_CHANNEL = false;
	/**
	 * The 4.9 channel codes are the contiguous integers 1 to 26, so for this field alone a check
	 * of 1 <= value <= __COUNT covers exactly the listed codes.
	 */
	public static final int DEFAULT_SUB_BAND4_9_CHANNEL = 1;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_1 = 1;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_2 = 2;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_3 = 3;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_4 = 4;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_5 = 5;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_6 = 6;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_7 = 7;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_8 = 8;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_9 = 9;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_10 = 10;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_11 = 11;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_12 = 12;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_13 = 13;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_14 = 14;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_15 = 15;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_16 = 16;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_17 = 17;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_18 = 18;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_19 = 19;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_20 = 20;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_21 = 21;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_22 = 22;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_23 = 23;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_24 = 24;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_25 = 25;
	public static final int ENUM_SUB_BAND4_9_CHANNEL_26 = 26;
	public static final int ENUM_SUB_BAND4_9_CHANNEL__COUNT = 26;

	// ------------------------------------------
	// LradIfSubBandTemplate -> subBand4_9PowerLevel
	// Sub Band 4.9 Power Level 
	// ---------------
	public static final boolean DEFAULT_UPDATE_SUB_BAND4_9_POWER_LEVEL = false;
	/**
	 * Power level has a default but no enumeration codes, so the shown code sets no range for it
	 * and any int is stored as given.
	 */
	public static final int DEFAULT_SUB_BAND4_9_POWER_LEVEL = 1;

	// ------------------------------------------
	// LradIfSubBandTemplate -> subBand4_9WlanOverride
	// Sub Band 4.9 WLAN Override 
	// ---------------
	public static final boolean DEFAULT_UPDATE_SUB_BAND4_9_WLAN_OVERRIDE = false;
	/**
	 * Unlike admin status, WLAN override counts from 0: DISABLE is 0 and ENABLE is 1, so code 2,
	 * which means DISABLE for admin status, is not an override code at all.
	 */
	public static final int DEFAULT_SUB_BAND4_9_WLAN_OVERRIDE = 0; // index of
																// DISABLE
	public static final int ENUM_SUB_BAND4_9_WLAN_OVERRIDE_DISABLE = 0;
	public static final int ENUM_SUB_BAND4_9_WLAN_OVERRIDE_ENABLE = 1;
	public static final int ENUM_SUB_BAND4_9_WLAN_OVERRIDE__COUNT = 2;

	// ------------------------------------------
	// LradIfSubBandTemplate -> subBand4_9AntennaType
	// Sub Band 4.9 Antenna Type 
	// ---------------
	public static final boolean DEFAULT_UPDATE_SUB_BAND4_9_ANTENNA_TYPE = false;
	public static final int DEFAULT_SUB_BAND4_9_ANTENNA_TYPE = 1; // index of
																// EXTERNAL
	public static final int ENUM_SUB_BAND4_9_ANTENNA_TYPE_EXTERNAL = 1;
	/**
	 * Antenna type has a single code, EXTERNAL, which is also the default, so the listed constants
	 * allow only one value.
	 */
	public static final int ENUM_SUB_BAND4_9_ANTENNA_TYPE__COUNT = 1;

	// ------------------------------------------
	// LradIfSubBandTemplate -> subBand5_8AdminStatus
	// Sub Band 5.8 Admin Status 
	// ---------------
	public static final boolean DEFAULT_UPDATE_SUB_BAND5_8_ADMIN_STATUS = false;
	public static final int DEFAULT_SUB_BAND5_8_ADMIN_STATUS = 1; // index of
																// ENABLE
	public static final int ENUM_SUB_BAND5_8_ADMIN_STATUS_ENABLE = 1;
	public static final int ENUM_SUB_BAND5_8_ADMIN_STATUS_DISABLE = 2;
	public static final int ENUM_SUB_BAND5_8_ADMIN_STATUS__COUNT = 2;

	// ------------------------------------------
	// LradIfSubBandTemplate -> subBand5_8Channel
	// Sub Band 5.8 Channel 
	// ---------------
	public static final boolean DEFAULT_UPDATE_SUB_BAND5_8_CHANNEL = false;
	/**
	 * The 5.8 channel codes are not contiguous: 149, 153, 157, 161 and 169, a step of 4 with 165
	 * absent, so a value has to be compared against each constant rather than a range; the default
	 * 149 is the first code.
	 */
	public static final int DEFAULT_SUB_BAND5_8_CHANNEL = 149;
	public static final int ENUM_SUB_BAND5_8_CHANNEL_149 = 149;
	public static final int ENUM_SUB_BAND5_8_CHANNEL_153 = 153;
	public static final int ENUM_SUB_BAND5_8_CHANNEL_157 = 157;
	public static final int ENUM_SUB_BAND5_8_CHANNEL_161 = 161;
	public static final int ENUM_SUB_BAND5_8_CHANNEL_169 = 169;
	public static final int ENUM_SUB_BAND5_8_CHANNEL__COUNT = 5;

	// ------------------------------------------
	// LradIfSubBandTemplate -> subBand5_8PowerLevel
	// Sub Band 5.8 Power Level 
	// ---------------
	public static final boolean DEFAULT_UPDATE_SUB_BAND5_8_POWER_LEVEL = false;
	/**
	 * As with the 4.9 power level, there are no codes here and no range is enforced by the shown
	 * code.
	 */
	public static final int DEFAULT_SUB_BAND5_8_POWER_LEVEL = 1;

	// ------------------------------------------
	// LradIfSubBandTemplate -> subBand5_8WlanOverride
	// Sub Band 5.8 WLAN Override 
	// ---------------
	public static final boolean DEFAULT_UPDATE_SUB_BAND5_8_WLAN_OVERRIDE = false;
	public static final int DEFAULT_SUB_BAND5_8_WLAN_OVERRIDE = 0; // index of
																// DISABLE
	public static final int ENUM_SUB_BAND5_8_WLAN_OVERRIDE_DISABLE = 0;
	public static final int ENUM_SUB_BAND5_8_WLAN_OVERRIDE_ENABLE = 1;
	public static final int ENUM_SUB_BAND5_8_WLAN_OVERRIDE__COUNT = 2;

	// ------------------------------------------
	// LradIfSubBandTemplate -> subBand5_8AntennaType
	// Sub Band 5.8 Antenna Type 
	// ---------------
	public static final boolean DEFAULT_UPDATE_SUB_BAND5_8_ANTENNA_TYPE = false;
	public static final int DEFAULT_SUB_BAND5_8_ANTENNA_TYPE = 1; // index of
																// EXTERNAL
	public static final int ENUM_SUB_BAND5_8_ANTENNA_TYPE_EXTERNAL = 1;
	public static final int ENUM_SUB_BAND5_8_ANTENNA_TYPE__COUNT = 1;

	// Member Variables config data
	protected boolean updateSubBand4_9AdminStatus = DEFAULT_UPDATE_SUB_BAND4_9_ADMIN_STATUS;
	protected int subBand4_9AdminStatus = DEFAULT_SUB_BAND4_9_ADMIN_STATUS;
	protected boolean updateSubBand4_9Channel = DEFAULT_UPDATE_SUB_BAND4_9_CHANNEL;
	protected int subBand4_9Channel = DEFAULT_SUB_BAND4_9_CHANNEL;
	protected boolean updateSubBand4_9PowerLevel = DEFAULT_UPDATE_SUB_BAND4_9_POWER_LEVEL;
	protected int subBand4_9PowerLevel = DEFAULT_SUB_BAND4_9_POWER_LEVEL;
	protected boolean updateSubBand4_9WlanOverride = DEFAULT_UPDATE_SUB_BAND4_9_WLAN_OVERRIDE;
	protected int subBand4_9WlanOverride = DEFAULT_SUB_BAND4_9_WLAN_OVERRIDE;
	/**
	 * The override list string and antenna pattern names start as null and have no default
	 * constants; getters return null until a setter stores a value, and this class never parses
	 * the list string.
	 */
	protected String subBand4_9WlanOverrideListStr = null;
	protected boolean updateSubBand4_9AntennaType = DEFAULT_UPDATE_SUB_BAND4_9_ANTENNA_TYPE;
	protected int subBand4_9AntennaType = DEFAULT_SUB_BAND4_9_ANTENNA_TYPE;
	protected String subBand4_9AntennaPatternName = null;
	protected boolean updateSubBand5_8AdminStatus = DEFAULT_UPDATE_SUB_BAND5_8_ADMIN_STATUS;
	protected int subBand5_8AdminStatus = DEFAULT_SUB_BAND5_8_ADMIN_STATUS;
	protected boolean updateSubBand5_8Channel = DEFAULT_UPDATE_SUB_BAND5_8_CHANNEL;
	protected int subBand5_8Channel = DEFAULT_SUB_BAND5_8_CHANNEL;
	protected boolean updateSubBand5_8PowerLevel = DEFAULT_UPDATE_SUB_BAND5_8_POWER_LEVEL;
	protected int subBand5_8PowerLevel = DEFAULT_SUB_BAND5_8_POWER_LEVEL;
	protected boolean updateSubBand5_8WlanOverride = DEFAULT_UPDATE_SUB_BAND5_8_WLAN_OVERRIDE;
	protected int subBand5_8WlanOverride = DEFAULT_SUB_BAND5_8_WLAN_OVERRIDE;
	protected String subBand5_8WlanOverrideListStr = null;
	protected boolean updateSubBand5_8AntennaType = DEFAULT_UPDATE_SUB_BAND5_8_ANTENNA_TYPE;
	protected int subBand5_8AntennaType = DEFAULT_SUB_BAND5_8_ANTENNA_TYPE;
	protected String subBand5_8AntennaPatternName = null;
	// *************************************************
	// Setter and Getter methods
	// *************************************************

	@Override
	public Class<?> getEntityClass() {
		// Returns the fixed LradIfSubBandTemplate class rather than getClass(), so every concrete
		// instance reports that one type.
		return LradIfSubBandTemplate.class;
	}


	/**
	 * The update accessors only copy the flag; raising it leaves the paired value untouched, so
	 * after setUpdateSubBand4_9Channel(true) the channel still holds whatever it had, 1 by
	 * default.
	 */
	public boolean getUpdateSubBand4_9AdminStatus() {
		return updateSubBand4_9AdminStatus;
	}

	public void setUpdateSubBand4_9AdminStatus(boolean updateSubBand4_9AdminStatus) {
		this.updateSubBand4_9AdminStatus = updateSubBand4_9AdminStatus;
	}
	
	public int getSubBand4_9AdminStatus() {
		return subBand4_9AdminStatus;
	}

	public void setSubBand4_9AdminStatus(int subBand4_9AdminStatus) {
		this.subBand4_9AdminStatus = subBand4_9AdminStatus;
	}


	public boolean getUpdateSubBand4_9Channel() {
		return updateSubBand4_9Channel;
	}

	public void setUpdateSubBand4_9Channel(boolean updateSubBand4_9Channel) {
		this.updateSubBand4_9Channel = updateSubBand4_9Channel;
	}
	
	public int getSubBand4_9Channel() {
		return subBand4_9Channel;
	}

	/**
	 * Stores the channel with no check against the ENUM_SUB_BAND4_9_CHANNEL codes; a value such as
	 * 0 or 27 is kept unchanged.
	 */
	public void setSubBand4_9Channel(int subBand4_9Channel) {
		this.subBand4_9Channel = subBand4_9Channel;
	}


	public boolean getUpdateSubBand4_9PowerLevel() {
		return updateSubBand4_9PowerLevel;
	}

	public void setUpdateSubBand4_9PowerLevel(boolean updateSubBand4_9PowerLevel) {
		this.updateSubBand4_9PowerLevel = updateSubBand4_9PowerLevel;
	}
	
	public int getSubBand4_9PowerLevel() {
		return subBand4_9PowerLevel;
	}

	public void setSubBand4_9PowerLevel(int subBand4_9PowerLevel) {
		this.subBand4_9PowerLevel = subBand4_9PowerLevel;
	}


	public boolean getUpdateSubBand4_9WlanOverride() {
		return updateSubBand4_9WlanOverride;
	}

	public void setUpdateSubBand4_9WlanOverride(boolean updateSubBand4_9WlanOverride) {
		this.updateSubBand4_9WlanOverride = updateSubBand4_9WlanOverride;
	}
	
	public int getSubBand4_9WlanOverride() {
		return subBand4_9WlanOverride;
	}

	public void setSubBand4_9WlanOverride(int subBand4_9WlanOverride) {
		this.subBand4_9WlanOverride = subBand4_9WlanOverride;
	}

	public String getSubBand4_9WlanOverrideListStr() {
		return subBand4_9WlanOverrideListStr;
	}

	/**
	 * Stores the string as given, including null or empty; no format is enforced here.
	 */
	public void setSubBand4_9WlanOverrideListStr(String subBand4_9WlanOverrideListStr) {
		this.subBand4_9WlanOverrideListStr = subBand4_9WlanOverrideListStr;
	}

	public boolean getUpdateSubBand4_9AntennaType() {
		return updateSubBand4_9AntennaType;
	}

	public void setUpdateSubBand4_9AntennaType(boolean updateSubBand4_9AntennaType) {
		this.updateSubBand4_9AntennaType = updateSubBand4_9AntennaType;
	}
	
	public int getSubBand4_9AntennaType() {
		return subBand4_9AntennaType;
	}

	public void setSubBand4_9AntennaType(int subBand4_9AntennaType) {
		this.subBand4_9AntennaType = subBand4_9AntennaType;
	}

	public String getSubBand4_9AntennaPatternName() {
		return subBand4_9AntennaPatternName;
	}

	public void setSubBand4_9AntennaPatternName(String subBand4_9AntennaPatternName) {
		this.subBand4_9AntennaPatternName = subBand4_9AntennaPatternName;
	}

	
	public boolean getUpdateSubBand5_8AdminStatus() {
		return updateSubBand5_8AdminStatus;
	}

	public void setUpdateSubBand5_8AdminStatus(boolean updateSubBand5_8AdminStatus) {
		this.updateSubBand5_8AdminStatus = updateSubBand5_8AdminStatus;
	}
	
	public int getSubBand5_8AdminStatus() {
		return subBand5_8AdminStatus;
	}

	public void setSubBand5_8AdminStatus(int subBand5_8AdminStatus) {
		this.subBand5_8AdminStatus = subBand5_8AdminStatus;
	}


	public boolean getUpdateSubBand5_8Channel() {
		return updateSubBand5_8Channel;
	}

	public void setUpdateSubBand5_8Channel(boolean updateSubBand5_8Channel) {
		this.updateSubBand5_8Channel = updateSubBand5_8Channel;
	}
	
	public int getSubBand5_8Channel() {
		return subBand5_8Channel;
	}

	/**
	 * Stores the channel without checking it against the five 5.8 codes, so a value such as 165 is
	 * kept although no constant names it.
	 */
	public void setSubBand5_8Channel(int subBand5_8Channel) {
		this.subBand5_8Channel = subBand5_8Channel;
	}


	public boolean getUpdateSubBand5_8PowerLevel() {
		return updateSubBand5_8PowerLevel;
	}

	public void setUpdateSubBand5_8PowerLevel(boolean updateSubBand5_8PowerLevel) {
		this.updateSubBand5_8PowerLevel = updateSubBand5_8PowerLevel;
	}
	
	public int getSubBand5_8PowerLevel() {
		return subBand5_8PowerLevel;
	}

	public void setSubBand5_8PowerLevel(int subBand5_8PowerLevel) {
		this.subBand5_8PowerLevel = subBand5_8PowerLevel;
	}


	public boolean getUpdateSubBand5_8WlanOverride() {
		return updateSubBand5_8WlanOverride;
	}

	public void setUpdateSubBand5_8WlanOverride(boolean updateSubBand5_8WlanOverride) {
		this.updateSubBand5_8WlanOverride = updateSubBand5_8WlanOverride;
	}
	
	public int getSubBand5_8WlanOverride() {
		return subBand5_8WlanOverride;
	}

	public void setSubBand5_8WlanOverride(int subBand5_8WlanOverride) {
		this.subBand5_8WlanOverride = subBand5_8WlanOverride;
	}

	public String getSubBand5_8WlanOverrideListStr() {
		return subBand5_8WlanOverrideListStr;
	}

	public void setSubBand5_8WlanOverrideListStr(String subBand5_8WlanOverrideListStr) {
		this.subBand5_8WlanOverrideListStr = subBand5_8WlanOverrideListStr;
	}

	public boolean getUpdateSubBand5_8AntennaType() {
		return updateSubBand5_8AntennaType;
	}

	public void setUpdateSubBand5_8AntennaType(boolean updateSubBand5_8AntennaType) {
		this.updateSubBand5_8AntennaType = updateSubBand5_8AntennaType;
	}
	
	public int getSubBand5_8AntennaType() {
		return subBand5_8AntennaType;
	}

	public void setSubBand5_8AntennaType(int subBand5_8AntennaType) {
		this.subBand5_8AntennaType = subBand5_8AntennaType;
	}

	public String getSubBand5_8AntennaPatternName() {
		return subBand5_8AntennaPatternName;
	}

	public void setSubBand5_8AntennaPatternName(String subBand5_8AntennaPatternName) {
		this.subBand5_8AntennaPatternName = subBand5_8AntennaPatternName;
	}


	// Property Names config data
	public static final String UPDATE_SUB_BAND4_9_ADMIN_STATUS = "updateSubBand4_9AdminStatus";
	public static final String SUB_BAND4_9_ADMIN_STATUS = "subBand4_9AdminStatus";
	public static final String UPDATE_SUB_BAND4_9_CHANNEL = "updateSubBand4_9Channel";
	public static final String SUB_BAND4_9_CHANNEL = "subBand4_9Channel";
	public static final String UPDATE_SUB_BAND4_9_POWER_LEVEL = "updateSubBand4_9PowerLevel";
	public static final String SUB_BAND4_9_POWER_LEVEL = "subBand4_9PowerLevel";
	public static final String UPDATE_SUB_BAND4_9_WLAN_OVERRIDE = "updateSubBand4_9WlanOverride";
	public static final String SUB_BAND4_9_WLAN_OVERRIDE = "subBand4_9WlanOverride";
	public static final String SUB_BAND4_9_WLAN_OVERRIDE_LIST_STR = "subBand4_9WlanOverrideListStr";
	public static final String UPDATE_SUB_BAND4_9_ANTENNA_TYPE = "updateSubBand4_9AntennaType";
	public static final String SUB_BAND4_9_ANTENNA_TYPE = "subBand4_9AntennaType";
	public static final String SUB_BAND4_9_ANTENNA_PATTERN_NAME = "subBand4_9AntennaPatternName";
	public static final String UPDATE_SUB_BAND5_8_ADMIN_STATUS = "updateSubBand5_8AdminStatus";
	public static final String SUB_BAND5_8_ADMIN_STATUS = "subBand5_8AdminStatus";
	public static final String UPDATE_SUB_BAND5_8_CHANNEL = "updateSubBand5_8Channel";
	public static final String SUB_BAND5_8_CHANNEL = "subBand5_8Channel";
	public static final String UPDATE_SUB_BAND5_8_POWER_LEVEL = "updateSubBand5_8PowerLevel";
	public static final String SUB_BAND5_8_POWER_LEVEL = "subBand5_8PowerLevel";
	public static final String UPDATE_SUB_BAND5_8_WLAN_OVERRIDE = "updateSubBand5_8WlanOverride";
	public static final String SUB_BAND5_8_WLAN_OVERRIDE = "subBand5_8WlanOverride";
	public static final String SUB_BAND5_8_WLAN_OVERRIDE_LIST_STR = "subBand5_8WlanOverrideListStr";
	public static final String UPDATE_SUB_BAND5_8_ANTENNA_TYPE = "updateSubBand5_8AntennaType";
	public static final String SUB_BAND5_8_ANTENNA_TYPE = "subBand5_8AntennaType";
	public static final String SUB_BAND5_8_ANTENNA_PATTERN_NAME = "subBand5_8AntennaPatternName";
	
	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException {
		// The parent's propagation runs first, then the mask is set on this object, and only then
		// is it saved, so the stored state carries the new mask; an exception from any step stops
		// the steps after it.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		// The save goes through the single ObjectManager instance, and nothing here catches its
		// exceptions, so they reach the caller.
		LradIfSubBandTemplateCG obj = (LradIfSubBandTemplateCG) ObjectManager.getInstance().saveObject(this);
	}	

	@Override
	public String getObjectName() {
		// Builds a label from a fixed prefix and the object id, so an id of 42 gives "SubBand
		// LradIf Template 42"; none of the sub-band settings take part in the name.
		StringBuilder sb = new StringBuilder();
		sb.append("SubBand LradIf Template ");
		sb.append(getObjectId());
		return sb.toString();
	}
}
