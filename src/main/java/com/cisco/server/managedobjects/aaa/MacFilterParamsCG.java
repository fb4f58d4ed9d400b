/*
 * Holds per-device MAC filter settings: the MAC delimiter format and the RADIUS compatibility
 * mode, both stored as int enum codes. The object is named by its device IP address. When the
 * partition mask changes, it saves itself.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MacFilterParamsCG extends DeviceObject{

	public static final String CLASSNAME = "MacFilterParams"; 
	/**
	 * The delimiter codes are 0 for none, 1 for colon, 2 for hyphen and 3 for single hyphen;
	 * __COUNT is 4, so valid codes run from 0 to COUNT-1, and the setter does not enforce this.
	 */
	public static final int ENUM_MAC_DELIMITER_COLON = 1; 
	public static final int ENUM_MAC_DELIMITER_HYPHEN = 2; 
	public static final int ENUM_MAC_DELIMITER_SINGLE_HYPHEN = 3; 
	public static final int ENUM_MAC_DELIMITER_NO_DELIMITER = 0; 
	public static final int ENUM_MAC_DELIMITER__COUNT = 4;
	/**
	 * The compatibility codes run from 0 to 2, with __COUNT 3 giving the number of codes.
	 */
	public static final int ENUM_RADIUS_COMPATIBILITY_MODE_CISCO_ACS = 0; 
	public static final int ENUM_RADIUS_COMPATIBILITY_MODE_ORINOCO_RADIUS = 1; 
	public static final int ENUM_RADIUS_COMPATIBILITY_MODE_OTHER = 2; 
	public static final int ENUM_RADIUS_COMPATIBILITY_MODE__COUNT = 3;
	/**
	 * A new object uses no delimiter and the first RADIUS compatibility code until it is set
	 * otherwise.
	 */
	protected int macDelimiter = ENUM_MAC_DELIMITER_NO_DELIMITER;
	protected int radiusCompatibilityMode = ENUM_RADIUS_COMPATIBILITY_MODE_CISCO_ACS;
	
	@Override
	public Class<?> getEntityClass() {
		return MacFilterParams.class;
	}


	public int getMacDelimiter() {
		return macDelimiter;
	}
	
	public void setMacDelimiter(int macDelimiter) {
		this.macDelimiter = macDelimiter;
	}	


	public int getRadiusCompatibilityMode() {
		return radiusCompatibilityMode;
	}
	
	public void setRadiusCompatibilityMode(int radiusCompatibilityMode) {
		this.radiusCompatibilityMode = radiusCompatibilityMode;
	}	



	
	/***************************************************************
	 ********************* IDENTIFIER ATTRIBUTES *******************
	 ***************************************************************/
	public static final String MAC_DELIMITER = "macDelimiter"; 
	public static final String RADIUS_COMPATIBILITY_MODE = "radiusCompatibilityMode"; 

	@Override
	public void propagatePartitionMask(PartitionMask partitionMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// The superclass propagates first, then this object stores the mask and is saved.
		super.propagatePartitionMask(partitionMask);
		setPartitionMask(partitionMask);
		ObjectManager om = ObjectManager.getInstance();
		MacFilterParamsCG result = (MacFilterParamsCG) om.saveObject(this);
		return;
	}
	
	@Override
	public String getObjectName() {
		StringBuilder name = new StringBuilder();
		name.append("MacFilterParams ");
		// The name is "MacFilterParams " followed by the device IP; a null IP is appended by
		// StringBuilder as the text "null".
		String address = getDeviceIpAddress();
		name.append(address);
		return name.toString();
	}


}
