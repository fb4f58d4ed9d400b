/*
 * Extends NmsAlert with a client address, an integer code for the kind of that address, and a
 * count of detecting sensors. The accessors store and return values as given.
 * propagatePartitionMask passes the mask up, sets it here and saves the object through
 * ObjectManager, and getObjectName labels the alert by class name and id.
 */
package com.cisco.server.managedobjects.alerts;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IdsShunClientAlertCG extends NmsAlert {

/**
* The class name
*/
	public static final String CLASSNAME = "IdsShunClientAlert";

/**
* The attribute names
*/
	public static final String CLIENT_ADDRESS_TYPE = "clientAddressType";
	/**
	 * The address-type codes are not contiguous: DNS is 16, so COUNT, 6, is the number of named
	 * codes and not an upper bound on values.
	 */
	public static final int ENUM_CLIENT_ADDRESS_TYPE_UNKNOWN = 0;
	public static final int ENUM_CLIENT_ADDRESS_TYPE_IPV4 = 1;
	public static final int ENUM_CLIENT_ADDRESS_TYPE_IPV6 = 2;
	public static final int ENUM_CLIENT_ADDRESS_TYPE_IPV4Z = 3;
	public static final int ENUM_CLIENT_ADDRESS_TYPE_IPV6Z = 4;
	public static final int ENUM_CLIENT_ADDRESS_TYPE_DNS = 16;
	public static final int ENUM_CLIENT_ADDRESS_TYPE__COUNT = 6;

	protected int clientAddressType;

	public static final String CLIENT_ADDRESS = "clientAddress";

	protected String clientAddress;

	public static final String DETECTING_SENSOR_COUNT = "detectingSensorCount";

	protected int detectingSensorCount;

	/**
	 * The address type starts at 0, which equals ENUM_CLIENT_ADDRESS_TYPE_UNKNOWN.
	 */
	public IdsShunClientAlertCG() {
		super();
		clientAddressType = ENUM_CLIENT_ADDRESS_TYPE_UNKNOWN;
		clientAddress = null;
		detectingSensorCount = 0;
	}

	@Override
	public Class<?> getEntityClass() {
		return IdsShunClientAlert.class;
	}

	public int getClientAddressType() {
		return clientAddressType;
	}

	/**
	 * Stores any int without checking it against the codes above.
	 */
	public void setClientAddressType(int value) {
		clientAddressType = value;
	}

	public String getClientAddress() {
		return clientAddress;
	}

	public void setClientAddress(String value) {
		clientAddress = value;
	}

	public int getDetectingSensorCount() {
		return detectingSensorCount;
	}

	public void setDetectingSensorCount(int value) {
		detectingSensorCount = value;
	}

	@Override
	public void propagatePartitionMask(PartitionMask value) throws InternalException,
			ObjectNotFoundException, ValidationException {
		// Same order as the other alerts: parent first, then this object's mask, then a save whose
		// result is cast to IdsShunClientAlertCG.
		super.propagatePartitionMask(value);
		setPartitionMask(value);
		final ObjectManager om = ObjectManager.getInstance();
		IdsShunClientAlertCG roundTrip = (IdsShunClientAlertCG)om.saveObject(this);
	}

	@Override
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME); // $codepro.audit.disable combineDuplicateStrings
		sb.append(" ");
		sb.append(getObjectId());
		return sb.toString();
	}


}
