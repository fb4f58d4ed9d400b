/*
 * Holds the 11a and 11b rrBW values for the CAC max RR bandwidth VoWLAN audit rule, built on
 * VoWLANRuleAudit. The constructor fills the inherited name, valid and enabled fields, and
 * getEntityClass names VoWLANRuleForCACMaxRRBW. propagatePartitionMask applies a mask and saves
 * the object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForCACMaxRRBWCG extends VoWLANRuleAudit {
	public static final String CLASSNAME = "VoWLANRuleForCACMaxRRBW";
	public static final int DEFAULT_RR_BW11A = 6;
	public static final int DEFAULT_RR_BW11B = 6;
	/**
	 * Both values start at 6, and the setters store any int unchanged, with no bounds applied.
	 */
	protected int rrBW11a = DEFAULT_RR_BW11A;
	protected int rrBW11b = DEFAULT_RR_BW11B;
	public static final String NAME = "name";
	public static final String VALID = "valid";
	public static final String ENABLED = "enabled";
	public static final String RR_BW11A = "rrBW11a";
	public static final String RR_BW11B = "rrBW11b";
	
	public VoWLANRuleForCACMaxRRBWCG(){
		name = CLASSNAME;
		valid = true;
		enabled = true;
	}

	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANRuleForCACMaxRRBW.class;
	}
	
	public int getRrBW11a() {
		return rrBW11a;
	}
	public void setRrBW11a(int rrBW11a) {
		this.rrBW11a = rrBW11a;
	}
	
	
	public int getRrBW11b() {
		return rrBW11b;
	}
	public void setRrBW11b(int rrBW11b) {
		this.rrBW11b = rrBW11b;
	}
	
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException, ValidationException {
		// The mask is set between the parent call and the save, so the copy passed to saveObject
		// carries it; the cast needs the returned object to be of this class.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		
		VoWLANRuleForCACMaxRRBWCG vwcacmaxrrbwcg = (VoWLANRuleForCACMaxRRBWCG)ObjectManager.getInstance().saveObject(this);
		
	}
	

	/**
	 * For object id 3 this yields "VoWLANRuleForCACMaxRRBW 3".
	 */
	public String getObjectName(){
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME+" ").append(getObjectId());
		return sb.toString();
	}

}
