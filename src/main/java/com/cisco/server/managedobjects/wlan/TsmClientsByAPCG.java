/*
 * Holds a record keyed by an AP MAC address, slot number and client index, plus a client MAC
 * address, on top of the device fields of DeviceObject. propagatePartitionMask applies the mask
 * through the parent chain, sets it here and saves the object through ObjectManager in one call.
 * getObjectName builds the label from the three key fields.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class TsmClientsByAPCG extends DeviceObject 
 {
	public static final String CLASSNAME = "TsmClientsByAP";

	@Override
	public Class<?> getEntityClass() {
		return TsmClientsByAP.class;
	}

	protected String macAddress = null;

	public String getMacAddress() {
		return macAddress;
	}

	public void setMacAddress(String macAddress) {
		this.macAddress = macAddress;
	}

	protected int slotId = 0;

	public int getSlotId() {
		return slotId;
	}

	public void setSlotId(int slotId) {
		this.slotId = slotId;
	}

	protected int clientIndex = 0;

	public int getClientIndex() {
		return clientIndex;
	}

	public void setClientIndex(int clientIndex) {
		this.clientIndex = clientIndex;
	}

	protected String clientMacAddress = null;

	public String getClientMacAddress() {
		return clientMacAddress;
	}

	public void setClientMacAddress(String clientMacAddress) {
		this.clientMacAddress = clientMacAddress;
	}

	@Override
	public void propagatePartitionMask(PartitionMask mask) throws InternalException, ObjectNotFoundException, ValidationException 
	{
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		TsmClientsByAPCG temp = (TsmClientsByAPCG) ObjectManager.getInstance().saveObject(this);
	}

	public static final String MAC_ADDRESS = "macAddress";
	public static final String SLOT_ID = "slotId";
	public static final String CLIENT_INDEX = "clientIndex";
	public static final String CLIENT_MAC_ADDRESS = "clientMacAddress";

	@Override
	public String getObjectName()
	{
		// The name joins AP MAC, slot and client index, so MAC aa:bb:cc:dd:ee:ff, slot 1 and index
		// 3 give TsmClientsByAP aa:bb:cc:dd:ee:ff/1/3. The client MAC is left out, so within one
		// AP slot only the index separates two entries' names.
		StringBuilder strBld = new StringBuilder();
		strBld.append(CLASSNAME + " ");
		strBld.append(getMacAddress());
		strBld.append("/" + getSlotId());
		strBld.append("/" + getClientIndex());
		return strBld.toString();
	}
}
