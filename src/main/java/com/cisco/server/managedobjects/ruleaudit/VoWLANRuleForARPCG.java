/*
 * Gives the ARP VoWLAN audit rule its starting state and its save step on top of VoWLANRuleAudit.
 * The constructor fills the inherited name, valid and enabled fields, and getEntityClass names
 * VoWLANRuleForARP rather than this abstract class. propagatePartitionMask applies a mask and then
 * persists the object through the ObjectManager singleton.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForARPCG extends VoWLANRuleAudit {
	public static final String CLASSNAME = "VoWLANRuleForARP";
	
	public static final String NAME = "name";
	public static final String VALID = "valid";
	public static final String ENABLED = "enabled";
	
	public VoWLANRuleForARPCG(){
		name = CLASSNAME;
		valid = true;
		enabled = true;
	}

	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANRuleForARP.class;
	}
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException, ValidationException {
		// The parent call runs first, then this object's own mask is set, and only then is it
		// saved, so the object passed to saveObject already carries the new mask.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		
		VoWLANRuleForARPCG vwarpcg = (VoWLANRuleForARPCG)ObjectManager.getInstance().saveObject(this);
		
	}
	

	public String getObjectName(){
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME+" ").append(getObjectId());
		return sb.toString();
	}

}
