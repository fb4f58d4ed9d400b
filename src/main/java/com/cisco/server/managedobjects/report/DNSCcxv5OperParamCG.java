/*
 * Holds a MAC address, an index and an IP address for a device as a saved device object, each read
 * and written directly with no checks. propagatePartitionMask passes the mask to the superclass,
 * stamps it on this object and saves it through the ObjectManager singleton. getObjectName joins
 * the inherited device IP address, the MAC address and the index into one label.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Dns Operational Parameters settings
 * 
 */

public abstract class DNSCcxv5OperParamCG extends DeviceObject {

	public static final String CLASSNAME = "DNSCcxv5OperParam";

	/**
	 * Stays null until set; it forms the middle part of the object name.
	 */
	protected String v5DnsMacAddress = null;

	/**
	 * Starts at 0 and forms the last part of the object name.
	 */
	protected int v5DnsIndex = 0;

	protected String v5DnsIPAddress = null;

	/**
	 * Constant value for attribute v5DnsMacAddress
	 */
	public static final String V5_DNS_MAC_ADDRESS = "v5DnsMacAddress";

	/**
	 * Constant value for attribute v5DnsIndex
	 */
	public static final String V5_DNS_INDEX = "v5DnsIndex";

	/**
	 * Constant value for attribute v5DnsIPAddress
	 */
	public static final String V5_DNS_IPADDRESS = "v5DnsIPAddress";

	/**
	 * Reports DNSCcxv5OperParam as the entity type rather than this abstract class.
	 */
	@Override
	public Class<?> getEntityClass() {
		return DNSCcxv5OperParam.class;
	}

	/**
	 * Get value for v5DnsMacAddress
	 *
	 * @return value for v5DnsMacAddress
	 */
	public String getV5DnsMacAddress() {
		return v5DnsMacAddress;
	}

	/**
	 * Set value for v5DnsMacAddress
	 *
	 * @param v5DnsMacAddress
	 */
	public void setV5DnsMacAddress(String v5DnsMacAddress) {

		this.v5DnsMacAddress = v5DnsMacAddress;

	}

	/**
	 * Get value for v5DnsIndex
	 *
	 * @return value for v5DnsIndex
	 */
	public int getV5DnsIndex() {
		return v5DnsIndex;
	}

	/**
	 * Set value for v5DnsIndex
	 *
	 * @param v5DnsIndex
	 */
	public void setV5DnsIndex(int v5DnsIndex) {

		this.v5DnsIndex = v5DnsIndex;
	}

	/**
	 * Get value for v5DnsIPAddress
	 *
	 * @return value for v5DnsIPAddress
	 */
	public String getV5DnsIPAddress() {
		return v5DnsIPAddress;
	}

	/**
	 * Set value for v5DnsIPAddress
	 *
	 * @param v5DnsIPAddress
	 */
	public void setV5DnsIPAddress(String v5DnsIPAddress) {

		this.v5DnsIPAddress = v5DnsIPAddress;

	}

	/*
	 * Propagate SuperClass's Partition Mask, set it on this object and save it.
	 */
	@Override
	public void propagatePartitionMask(PartitionMask pMask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {

		// Runs first, so if the superclass throws, the mask is not set here and nothing is saved.
		super.propagatePartitionMask(pMask);

		this.setPartitionMask(pMask);

		// Nothing is caught, so exceptions thrown during the save reach the caller; the cast
		// throws ClassCastException if another type comes back.
		DNSCcxv5OperParamCG retVal = (DNSCcxv5OperParamCG) ObjectManager
				.getInstance().saveObject(this);
	}

	/*
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	@Override
	public String getObjectName() {
		// The label has the form DNSCcxv5OperParam <device ip>/<mac>/<index>; with neither field
		// set, the last two parts read null/0.
		StringBuilder nameBuf = new StringBuilder();
		nameBuf.append("DNSCcxv5OperParam ");
		nameBuf.append(getDeviceIpAddress());
		nameBuf.append("/" + getV5DnsMacAddress());
		nameBuf.append("/" + getV5DnsIndex());
		return nameBuf.toString();
	}
}
