/*
 * Abstract persisted record of a deleted access point, identified only by its MAC address.
 * getEntityClass names DeletedAp as the concrete class, propagatePartitionMask stamps the mask and
 * saves the object, and getObjectName labels the record by its MAC.
 */
package com.cisco.server.managedobjects.ap;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/* 
 * The Class DeletedApCG.
 */
public abstract class DeletedApCG extends ManagedObject {

	// This class cannot be instantiated

	/** The Constant CLASSNAME. */
	public static final String CLASSNAME = "DeletedAp";

	@Override
	public Class<?> getEntityClass() {
				// Returns the concrete DeletedAp class in place of this abstract base.
				return DeletedAp.class;
		}

   /** The mac address. */
	protected String macAddress = null;
	
	/** The Constant MAC_ADDRESS. */
	public static final String  MAC_ADDRESS  =  "macAddress" ;
	
	/**
	 * Gets the mac address.
	 * 
	 * @return the mac address
	 */
	public String getMacAddress () {
			return this.macAddress;
		    }	
			/**
	 * Sets the mac address.
	 * 
	 * @param macAddress the new mac address
	 */
public void setMacAddress(String macAddress) {
										this.macAddress = macAddress;
			}
	
		@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		super.propagatePartitionMask(mask);
		// The mask is set after the superclass step and before saving, so the saved record carries
		// it; no child objects are visited afterwards.
		setPartitionMask(mask);
		DeletedApCG deletedApCG = (DeletedApCG) ObjectManager.getInstance()
				.saveObject(this);
	}

	@Override
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append("DeletedAp ");
		// A null MAC is appended as the text "null", giving "DeletedAp null".
		sb.append(getMacAddress());
		return sb.toString();
	}
}
