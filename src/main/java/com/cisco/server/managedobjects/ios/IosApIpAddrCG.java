/*
 * Models one IP address entry on an access point device: address, interface index and netmask, all
 * held as plain values with no checks in the setters. propagatePartitionMask runs the inherited
 * propagation, then sets the mask and saves this object through ObjectManager. getObjectName
 * labels the entry by device address and IP address, and the object reports itself as part of the
 * IosAp family.
 */
package com.cisco.server.managedobjects.ios;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class IosApIpAddrCG extends DeviceObject {
	// Class name and member constants
	public static final String CLASSNAME = "IosApIpAddr";

	// -------------------------------------------------------------------------

	public IosApIpAddrCG() {
		super();
	}

	public Class<?> getEntityClass() {
		return IosApIpAddr.class;
	}

	// -------------------------------------------------------------------------

	// Attributes
	protected String ipAddr = null;

	public String getIpAddr() {
		return ipAddr;
	}

	public void setIpAddr(String input) {
		this.ipAddr = input;
	}
	/**
	 * Each name constant equals the field it labels, so keep them in step when renaming.
	 */
	static public final String IP_ADDR = "ipAddr";

	protected int ifIndex = 0;

	public int getIfIndex() {
		return ifIndex;
	}

	public void setIfIndex(int input) {
		this.ifIndex = input;
	}
	static public final String IF_INDEX = "ifIndex";

	protected String netmask = null;

	public String getNetmask() {
		return netmask;
	}

	public void setNetmask(String input) {
		this.netmask = input;
	}
	static public final String NETMASK = "netmask";

	// -------------------------------------------------------------------------

	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException, ValidationException {
		super.propagatePartitionMask(mask);

		// Set partitionMask and save object
		setPartitionMask((mask));
		// The save comes after setPartitionMask, so the stored object carries the new mask.
		IosApIpAddrCG ret = (IosApIpAddrCG) ObjectManager.getInstance()
				.saveObject(this);
	}

	/*
	 * Get some kind of printable name that a human can understand or be able to
	 * find easily
	 */
	@Override
	public String getObjectName() {
		StringBuilder objectName = new StringBuilder();

		objectName.append("IosApIpAddr ");
		objectName.append(this.getDeviceIpAddress());
		objectName.append("/" + getIpAddr());

		return objectName.toString();
	}

	@Override
	public boolean isIosApFamilyObject() {
		return true;
	}

}
