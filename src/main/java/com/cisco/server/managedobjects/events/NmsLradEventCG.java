/*
 * Holds the LRAD MAC address, slot id and name shared by events that carry them, as mutable fields
 * read and written through getters and setters that do no checking. getEntityClass reports
 * NmsLradEvent as the concrete type. propagatePartitionMask sets a partition mask on this event
 * after the superclass step and saves it through ObjectManager, and getObjectName labels the
 * object as CLASSNAME plus its id.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * This is a base class for all events that have LRAD information attached to them.
 */
public abstract class  NmsLradEventCG extends NmsEvent {

	public static final String CLASSNAME = "NmsLradEvent";


	/*
	 * Attribute lradMacAddr : MAC address of LRAD.
	 * type : String
	 */
	protected String lradMacAddr = null;

	/*
	 * Attribute lradSlotId : Slot Id.
	 * type : Integer
	 */
	protected int lradSlotId = 0;

	/*
	 * Attribute lradName : LRAD Name
	 * type : String
	 */
	protected String lradName = null;
	

	/*
	 * The constant value for LRAD_MAC_ADDR = lradMacAddr
	 * The field name is lradMacAddr which is associated with the attribute lradMacAddr
	 */
	public static final String LRAD_MAC_ADDR = "lradMacAddr";
	
	/*
	 * The constant value for LRAD_SLOT_ID = lradSlotId
	 * The field name is lradSlotId which is associated with the attribute lradSlotId
	 */
	public static final String LRAD_SLOT_ID = "lradSlotId";
	
	/*
	 * The constant value for LRAD_NAME = lradName
	 * The field name is lradName which is associated with the attribute lradName
	 */
	public static final String LRAD_NAME = "lradName";

	// constructor
        public NmsLradEventCG() {
		// Strings start as null and lradSlotId as 0 until set.
		super();
	}	
		
	public Class<?> getEntityClass() {
	    return com.cisco.server.managedobjects.events.NmsLradEvent.class;
		}

	/**
	 * Return the value for the attribute lradMacAddr 
	 * @return lradMacAddr attribute value- String
	 */
	public String getLradMacAddr() {
		return lradMacAddr;
	}
		
	/**
	 * Set the value for the attribute lradMacAddr 
	 * @param lradMacAddr - The value to set, of type String
	 */
	public void setLradMacAddr(String lradMacAddr) {
		// Stored as given, null included; no MAC format is enforced.
		this.lradMacAddr = lradMacAddr;
	}

	/**
	 * Return the value for the attribute lradSlotId 
	 * @return lradSlotId attribute value- int
	 */
	public int getLradSlotId() {
		return lradSlotId;
	}
		
	/**
	 * Set the value for the attribute lradSlotId 
	 * @param lradSlotId - The value to set, of type int
	 */
	public void setLradSlotId(int lradSlotId) {
		// Any int is stored, negative values included.
		this.lradSlotId = lradSlotId;
	}

	/**
	 * Return the value for the attribute lradName 
	 * @return lradName attribute value- String
	 */
	public String getLradName() {
		return lradName;
	}
		
	/**
	 * Set the value for the attribute lradName 
	 * @param lradName - The value to set, of type String
	 */
	public void setLradName(String lradName) {
		this.lradName = lradName;
	}
	
	/**
	 * Order matters here: superclass propagation, then this object's mask, then the save, so the
	 * persisted copy carries the mask; if the superclass step throws, neither later step runs.
	 */
	public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
	
		super.propagatePartitionMask(pm);
		
		setPartitionMask(pm);
		NmsLradEventCG nmslradevent = (NmsLradEventCG) ObjectManager.getInstance().saveObject(this);
			
	}
	
	/**
	 * For object id 7 this yields "NmsLradEvent 7".
	 */
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME).append(" ").append(getObjectId());
		return sb.toString();
	}

}
