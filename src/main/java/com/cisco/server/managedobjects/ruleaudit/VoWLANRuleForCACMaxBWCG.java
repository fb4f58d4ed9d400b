/*
 * Holds the 11a and 11b maximum bandwidth values for the CAC VoWLAN audit rule, built on
 * VoWLANRuleAudit. The constructor fills the inherited name, valid and enabled fields, and
 * getEntityClass names VoWLANRuleForCACMaxBW. propagatePartitionMask applies a mask and saves the
 * object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForCACMaxBWCG extends VoWLANRuleAudit {
	public static final String CLASSNAME = "VoWLANRuleForCACMaxBW";
	public static final int DEFAULT_MAX_BW11A = 75;
	public static final int DEFAULT_MAX_BW11B = 75;
	/**
	 * Both values start at 75, and the setters store any int unchanged, with no bounds applied.
	 */
	protected int maxBW11a = DEFAULT_MAX_BW11A;
	protected int maxBW11b = DEFAULT_MAX_BW11B;
	public static final String NAME = "name";
	public static final String VALID = "valid";
	public static final String ENABLED = "enabled";
	public static final String MAX_BW11A = "maxBW11a";
	public static final String MAX_BW11B = "maxBW11b";
	
	public VoWLANRuleForCACMaxBWCG(){
		name = CLASSNAME;
		valid = true;
		enabled = true;
	}

	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANRuleForCACMaxBW.class;
	}
	
	public int getMaxBW11a() {
		return maxBW11a;
	}
	public void setMaxBW11a(int maxBW11a) {
		this.maxBW11a = maxBW11a;
	}
	
	
	public int getMaxBW11b() {
		return maxBW11b;
	}
	public void setMaxBW11b(int maxBW11b) {
		this.maxBW11b = maxBW11b;
	}
	
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException, ValidationException {
		// The order is parent call, own mask, then save, so the object written by ObjectManager
		// already holds the new mask.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		
		VoWLANRuleForCACMaxBWCG vwcacmaxbwcg = (VoWLANRuleForCACMaxBWCG)ObjectManager.getInstance().saveObject(this);
		
	}
	

	/**
	 * For object id 12 this yields "VoWLANRuleForCACMaxBW 12": CLASSNAME, one space, then the id.
	 */
	public String getObjectName(){
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME+" ").append(getObjectId());
		return sb.toString();
	}

}
