/*
 * Gives the CCKM VoWLAN audit rule its starting state and save step on top of VoWLANRuleAudit.
 * Unlike most of the sibling rules, its constructor starts with valid set to false while enabled
 * is true. propagatePartitionMask sets the mask and persists the object through the ObjectManager
 * singleton.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForCCKMCG extends VoWLANRuleAudit {
	public static final String CLASSNAME = "VoWLANRuleForCCKM";
	
	public static final String NAME = "name";
	public static final String VALID = "valid";
	public static final String ENABLED = "enabled";
	
	public VoWLANRuleForCCKMCG(){
		name = CLASSNAME;
		valid = false;
		enabled = true;
	}

	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANRuleForCCKM.class;
	}
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException, ValidationException {
		// Parent propagation runs first, then this object's mask is set, and the save comes last
		// so that the stored object includes the mask; the cast expects saveObject to return this
		// class.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		
		VoWLANRuleForCCKMCG vwcckmcg = (VoWLANRuleForCCKMCG)ObjectManager.getInstance().saveObject(this);
		
	}
	

	public String getObjectName(){
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME+" ").append(getObjectId());
		return sb.toString();
	}

}
