/*
 * Holds a single DTIM period with its default for the DTIM VoWLAN audit rule, built on
 * VoWLANRuleAudit. The constructor fills the inherited name, valid and enabled fields, and
 * getEntityClass names VoWLANRuleForDTIM. propagatePartitionMask applies a mask and then saves the
 * object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForDTIMCG extends VoWLANRuleAudit {
	public static final String CLASSNAME = "VoWLANRuleForDTIM";
	public static final int DEFAULT_DTIM_PERIOD = 2;
	/**
	 * The period starts at 2, and setDtimPeriod stores any int as given, with no range check.
	 */
	protected int dtimPeriod = DEFAULT_DTIM_PERIOD;
	public static final String NAME = "name";
	public static final String VALID = "valid";
	public static final String ENABLED = "enabled";
	public static final String DTIM_PERIOD = "dtimPeriod";
	
	public VoWLANRuleForDTIMCG(){
		name = CLASSNAME;
		valid = true;
		enabled = true;
	}

	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANRuleForDTIM.class;
	}
	
	public int getDtimPeriod() {
		return dtimPeriod;
	}
	public void setDtimPeriod(int dtimPeriod) {
		this.dtimPeriod = dtimPeriod;
	}
	
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException, ValidationException {
		// The mask is set after the parent call and before the save, so the object written by
		// ObjectManager carries it; the cast needs saveObject to return this class.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		
		VoWLANRuleForDTIMCG vwdtimcg = (VoWLANRuleForDTIMCG)ObjectManager.getInstance().saveObject(this);
		
	}
	

	/**
	 * For object id 5 this yields "VoWLANRuleForDTIM 5".
	 */
	public String getObjectName(){
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME+" ").append(getObjectId());
		return sb.toString();
	}

}
