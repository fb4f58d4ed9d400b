/*
 * Abstract rule base that starts with the name "VoWLANRuleFor7920ClCAC", valid false and enabled
 * true, and inherits all audit behaviour from VoWLANRuleAudit. getEntityClass names
 * VoWLANRuleFor7920ClCAC as the concrete type. Its mask propagation calls the inherited version,
 * which already sets the mask and saves, then sets the mask and saves again here.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleFor7920ClCACCG extends VoWLANRuleAudit
{
	public static final String CLASSNAME = "VoWLANRuleFor7920ClCAC";
	/**
	 * Same values as the constants in VoWLANRuleAuditCG; declaring them again here hides the
	 * inherited ones under the same names.
	 */
	public static final String NAME = "name";
	public static final String VALID = "valid";
	public static final String ENABLED = "enabled";
	
	// CONSTRUCTOR
	
	public VoWLANRuleFor7920ClCACCG()
	{
		name= "VoWLANRuleFor7920ClCAC";
		// Starts invalid, so the rule stays invalid until a validity check marks it valid.
		valid= false;
		enabled= true;
		
	}
	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANRuleFor7920ClCAC.class;
	}


	
	
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void propagatePartitionMask(PartitionMask newMask) throws InternalException, ObjectNotFoundException, ValidationException
	{
		// Propagate the mask down the containment tree
		super.propagatePartitionMask(newMask);
		// Also apply the mask to this object
		this.setPartitionMask(newMask);
		
		VoWLANRuleFor7920ClCACCG voWLANRuleFor7920ClCAC = (VoWLANRuleFor7920ClCACCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getObjectName() {
		StringBuilder s = new StringBuilder();
		
		s.append("VoWLANRuleFor7920ClCAC");
		s.append(' ');
		s.append(this.getObjectId());
		return s.toString();
	}
	
	

}
