/*
 * Abstract persisted base for audit rules, storing severity, enabled, valid and name with their
 * defaults, plus a lazily held RuleContainer. getRuleContainer chooses its source by state: a
 * detached object resolves the container by reference name, while an attached one returns the held
 * field. The constructor replaces the null name with DEFAULT_NAME, so every new rule starts named.
 * Mask propagation runs the parent step, sets the mask on this object and saves it; the display
 * name is the type label and the object id.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleAuditCG extends ManagedObject implements RuleAuditIf
{
	public static final String CLASSNAME = "VoWLANRuleAudit";
	
	/**
	 * Written only by setLazyRuleContainer and setRuleContainer, and read directly only while the
	 * object is attached.
	 */
	protected RuleContainer lazyRuleContainer;
	public static final int DEFAULT_SEVERITY = 2; 
	protected int severity = 2; 
	public static final boolean DEFAULT_ENABLED = true;
	protected boolean enabled = true; 
	public static final boolean DEFAULT_VALID = true;
	protected boolean valid = true; 
	public static final String DEFAULT_NAME = "Default Rule Name";
	protected String name = null;
	
	/**
     * Default Constructor
     */
	public VoWLANRuleAuditCG()
	{
		// Runs after the field initializer, so name is "Default Rule Name" rather than null once
		// construction ends; subclass constructors then overwrite it.
		name = DEFAULT_NAME;
				
	}
	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANRuleAudit.class;
	}


	/**
     * Return the lazy ruleContainer.
     * If the MO is detached, getRuleContainer() should be used instead.
     */
	public RuleContainer getLazyRuleContainer(){
        return lazyRuleContainer;
    }
    
    /**
     * Set the lazy ruleContainer.
     */
	public void setLazyRuleContainer(RuleContainer ruleC){
        this.lazyRuleContainer = ruleC;
    }
    
    /**
     * Universal getter for the ruleContainer, which takes into account if this object is detached or not.
     */
	public RuleContainer getRuleContainer(){
        if(this.isDetached()){
            // When detached, the held field is ignored and the container is looked up under the
            // reference name "RuleContainer", which differs from the RULE_CONTAINER field name.
            return (RuleContainer)this.dereferenceObject("RuleContainer");
        }else{
            return getLazyRuleContainer(); 
        }
    }
    
    /**
     * Universal setter for the ruleContainer.
     */
	public void setRuleContainer(RuleContainer ruleC){
        // Writes only the held field, so on a detached object getRuleContainer still returns the
        // looked-up container, not this value.
        setLazyRuleContainer(ruleC);
    }

	public static final String RULE_CONTAINER = "lazyRuleContainer";
	public int getSeverity() {
        return severity;
    }
	
	public void setSeverity(int severity) 
	{
	    
		this.severity = severity;
	}
  
	public static final String SEVERITY = "severity";
	public boolean getEnabled() {
        return enabled;
    }
	
	public void setEnabled(boolean enabled) 
	{
	    
		this.enabled = enabled;
	}
  
	public static final String ENABLED = "enabled";
	public boolean getValid() {
        return valid;
    }
	
	public void setValid(boolean valid) 
	{
	    
		this.valid = valid;
	}
  
	public static final String VALID = "valid";
	public String getName() {
		return name;
	}
	
	public void setName(String name)
	{
    	
		this.name = name;
	}
  
	public static final String NAME = "name";
  	
	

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
		
		VoWLANRuleAuditCG voWLANRuleAudit = (VoWLANRuleAuditCG) ObjectManager.getInstance().saveObject(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getObjectName() {
		StringBuilder s = new StringBuilder();
		
		s.append("VoWLANRuleAudit");
		s.append(' ');
		s.append(this.getObjectId());
		return s.toString();
	}
	
	

}
