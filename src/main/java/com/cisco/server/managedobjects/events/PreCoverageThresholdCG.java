/*
 * Records one pre-coverage threshold sample for a client and access point pair: two MAC address
 * strings and an event time, each held in a mutable field behind getters and setters that do no
 * checking. Unlike the event classes beside it, it derives from ManagedObject rather than
 * NmsEvent. getEntityClass names the concrete PreCoverageThreshold type. propagatePartitionMask
 * applies a partition mask after the superclass step and saves this object through ObjectManager,
 * and getObjectName returns CLASSNAME followed by the object id.
 */
package com.cisco.server.managedobjects.events;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Threshold value for pre-coverage hol value
 */
public abstract class  PreCoverageThresholdCG extends ManagedObject {

	public static final String CLASSNAME = "PreCoverageThreshold";


	/*
	 * Attribute clientMacAddressVoWlan : Client MAC address of the threshold value of pre-coverage hol.
	 * type : String
	 */
	protected String clientMacAddressVoWlan = null;

	/*
	 * Attribute apMacAddressVoWlan : Ap MAC address corresponding to pre-coverage threshold.
	 * type : String
	 */
	protected String apMacAddressVoWlan = null;

	/*
	 * Attribute eventTimeVoWlan : Time in millisec of the threshold value of pre-coverage hol.
	 * type : Long
	 */
	protected long eventTimeVoWlan = 0;
	

	/*
	 * The constant value for CLIENT_MAC_ADDRESS_VO_WLAN = clientMacAddressVoWlan
	 * The field name is clientMacAddressVoWlan which is associated with the attribute clientMacAddressVoWlan
	 */
	public static final String CLIENT_MAC_ADDRESS_VO_WLAN = "clientMacAddressVoWlan";
	
	/*
	 * The constant value for AP_MAC_ADDRESS_VO_WLAN = apMacAddressVoWlan
	 * The field name is apMacAddressVoWlan which is associated with the attribute apMacAddressVoWlan
	 */
	public static final String AP_MAC_ADDRESS_VO_WLAN = "apMacAddressVoWlan";
	
	/*
	 * The constant value for EVENT_TIME_VO_WLAN = eventTimeVoWlan
	 * The field name is eventTimeVoWlan which is associated with the attribute eventTimeVoWlan
	 */
	public static final String EVENT_TIME_VO_WLAN = "eventTimeVoWlan";

	// constructor
        public PreCoverageThresholdCG() {
		// Both addresses start as null and eventTimeVoWlan as 0, so an unset time reads as 0
		// milliseconds.
		super();
	}	
		
	public Class<?> getEntityClass() {
	    return com.cisco.server.managedobjects.events.PreCoverageThreshold.class;
		}

	/**
	 * Return the value for the attribute clientMacAddressVoWlan 
	 * @return clientMacAddressVoWlan attribute value- String
	 */
	public String getClientMacAddressVoWlan() {
		return clientMacAddressVoWlan;
	}
		
	/**
	 * Set the value for the attribute clientMacAddressVoWlan 
	 * @param clientMacAddressVoWlan - The value to set, of type String
	 */
	public void setClientMacAddressVoWlan(String clientMacAddressVoWlan) {
		// Stored as given, null included.
		this.clientMacAddressVoWlan = clientMacAddressVoWlan;
	}

	/**
	 * Return the value for the attribute apMacAddressVoWlan 
	 * @return apMacAddressVoWlan attribute value- String
	 */
	public String getApMacAddressVoWlan() {
		return apMacAddressVoWlan;
	}
		
	/**
	 * Set the value for the attribute apMacAddressVoWlan 
	 * @param apMacAddressVoWlan - The value to set, of type String
	 */
	public void setApMacAddressVoWlan(String apMacAddressVoWlan) {
		this.apMacAddressVoWlan = apMacAddressVoWlan;
	}

	/**
	 * Return the value for the attribute eventTimeVoWlan 
	 * @return eventTimeVoWlan attribute value- long
	 */
	public long getEventTimeVoWlan() {
		return eventTimeVoWlan;
	}
		
	/**
	 * Set the value for the attribute eventTimeVoWlan 
	 * @param eventTimeVoWlan - The value to set, of type long
	 */
	public void setEventTimeVoWlan(long eventTimeVoWlan) {
		// Stored with no unit conversion or range check; negative values are kept unchanged.
		this.eventTimeVoWlan = eventTimeVoWlan;
	}
	
	/**
	 * The mask is set only after the superclass step succeeds, and the save follows it so the
	 * stored record includes the mask; an exception from either call ends the method and reaches
	 * the caller.
	 */
	public void propagatePartitionMask(PartitionMask pm) throws InternalException, ObjectNotFoundException, ValidationException {
	
		super.propagatePartitionMask(pm);
		
		setPartitionMask(pm);
		PreCoverageThresholdCG precoveragethreshold = (PreCoverageThresholdCG) ObjectManager.getInstance().saveObject(this);
			
	}
	
	/**
	 * For id 3 this returns "PreCoverageThreshold 3".
	 */
	public String getObjectName() {
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME).append(" ").append(getObjectId());
		return sb.toString();
	}

}
