/*
 * Holds two beacon period values with their defaults for the beacon-period VoWLAN audit rule,
 * built on VoWLANRuleAudit. The constructor fills the inherited name, valid and enabled fields,
 * and getEntityClass names VoWLANRuleForBeaconPeriod. propagatePartitionMask sets the mask and
 * then saves the object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForBeaconPeriodCG extends VoWLANRuleAudit {
	public static final String CLASSNAME = "VoWLANRuleForBeaconPeriod";
	public static final int DEFAULT_BEACON_PERIOD_A = 100;
	public static final int DEFAULT_BEACON_PERIOD_B = 100;
	/**
	 * Both periods start at 100, and their setters store any int as given, with no range check,
	 * including zero or negative values.
	 */
	protected int beaconPeriodA = DEFAULT_BEACON_PERIOD_A;
	protected int beaconPeriodB = DEFAULT_BEACON_PERIOD_B;
	public static final String NAME = "name";
	public static final String VALID = "valid";
	public static final String ENABLED = "enabled";
	public static final String BEACON_PERIOD_A = "beaconPeriodA";
	public static final String BEACON_PERIOD_B = "beaconPeriodB";
	
	public VoWLANRuleForBeaconPeriodCG(){
		name = CLASSNAME;
		valid = true;
		enabled = true;
	}

	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANRuleForBeaconPeriod.class;
	}
	
	
	public int getBeaconPeriodA() {
		return beaconPeriodA;
	}
	public void setBeaconPeriodA(int beaconPeriodA) {
		this.beaconPeriodA = beaconPeriodA;
	}
	
	
	public int getBeaconPeriodB() {
		return beaconPeriodB;
	}
	public void setBeaconPeriodB(int beaconPeriodB) {
		this.beaconPeriodB = beaconPeriodB;
	}
	
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException, ValidationException {
		// The mask is set after the parent call and before the save, so the persisted object holds
		// it; the cast expects saveObject to return an instance of this class, otherwise a
		// ClassCastException is thrown.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		
		VoWLANRuleForBeaconPeriodCG vwBeaconPeriodcg = (VoWLANRuleForBeaconPeriodCG)ObjectManager.getInstance().saveObject(this);
		
	}
	

	/**
	 * Joins CLASSNAME, a space and the object id; for id 7 it returns "VoWLANRuleForBeaconPeriod
	 * 7".
	 */
	public String getObjectName(){
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME+" ").append(getObjectId());
		return sb.toString();
	}

}
