/*
 * Abstract rule base holding four ACM flags, for 11a and 11b and for video on each, all true by
 * default, on top of the VoWLANRuleAudit behaviour. The constructor names the rule
 * "VoWLANRuleForACM" and starts it valid and enabled. Each flag has a getter, a setter and a
 * constant holding its field name, and getEntityClass names VoWLANRuleForACM as the concrete type.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForACMCG extends VoWLANRuleAudit
{
	public static final String CLASSNAME = "VoWLANRuleForACM";
	public static final String NAME = "name";
	public static final String VALID = "valid";
	public static final String ENABLED = "enabled";
	
	/**
	 * Each DEFAULT_ constant repeats its field's initializer, so a new rule has all four flags on.
	 */
	public static final boolean DEFAULT_ACM_ENABLED11A = true;
	protected boolean acmEnabled11a = true; 
	public static final boolean DEFAULT_ACM_ENABLED11B = true;
	protected boolean acmEnabled11b = true; 
	public static final boolean DEFAULT_ACM_ENABLED_VIDEO11A = true;
	protected boolean acmEnabledVideo11a = true; 
	public static final boolean DEFAULT_ACM_ENABLED_VIDEO11B = true;
	protected boolean acmEnabledVideo11b = true; 
	
	// CONSTRUCTOR
	
	public VoWLANRuleForACMCG()
	{
		name= "VoWLANRuleForACM";
		// Unlike the 7920 CAC rule bases, this one starts valid, so it counts as valid before any
		// check runs.
		valid= true;
		enabled= true;
		
	}
	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANRuleForACM.class;
	}


	public boolean getAcmEnabled11a() {
        return acmEnabled11a;
    }
	
	public void setAcmEnabled11a(boolean acmEnabled11a) 
	{
	    
		this.acmEnabled11a = acmEnabled11a;
	}
  
	public static final String ACM_ENABLED11A = "acmEnabled11a";
	public boolean getAcmEnabled11b() {
        return acmEnabled11b;
    }
	
	public void setAcmEnabled11b(boolean acmEnabled11b) 
	{
	    
		this.acmEnabled11b = acmEnabled11b;
	}
  
	public static final String ACM_ENABLED11B = "acmEnabled11b";
	public boolean getAcmEnabledVideo11a() {
        return acmEnabledVideo11a;
    }
	
	public void setAcmEnabledVideo11a(boolean acmEnabledVideo11a) 
	{
	    
		this.acmEnabledVideo11a = acmEnabledVideo11a;
	}
  
	public static final String ACM_ENABLED_VIDEO11A = "acmEnabledVideo11a";
	public boolean getAcmEnabledVideo11b() {
        return acmEnabledVideo11b;
    }
	
	public void setAcmEnabledVideo11b(boolean acmEnabledVideo11b) 
	{
	    
		this.acmEnabledVideo11b = acmEnabledVideo11b;
	}
  
	public static final String ACM_ENABLED_VIDEO11B = "acmEnabledVideo11b";
  	
	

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
		
		// By this point the inherited propagation has already set the mask and saved the object,
		// so this is a second save with the same mask.
		VoWLANRuleForACMCG voWLANRuleForACM = (VoWLANRuleForACMCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getObjectName() {
		StringBuilder s = new StringBuilder();
		
		s.append("VoWLANRuleForACM");
		s.append(' ');
		// Named by object id, for example "VoWLANRuleForACM 42" for id 42.
		s.append(this.getObjectId());
		return s.toString();
	}
	
	

}
