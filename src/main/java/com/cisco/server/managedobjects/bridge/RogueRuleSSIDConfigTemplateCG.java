/*
 * Template form of a rogue rule SSID entry, holding rule name, condition name and SSID without any
 * device address. createInstanceForContainer turns it into a RogueRuleSSIDConfig for one Switch by
 * adding that switch's address. propagatePartitionMask passes the mask to the superclass, sets it
 * here and saves the object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * 
 * Concrete ManagedObject Class (CG)
 */
public abstract class RogueRuleSSIDConfigTemplateCG extends ManagedObject
{
	public static final String CLASSNAME = "RogueRuleSSIDConfigTemplate";
	
	public static final String DEFAULT_SSID = "";
	
	protected String ruleName = null;
	protected String ruleConditionName = null;
	/**
	 * ssid starts at DEFAULT_SSID rather than null, while the two name fields start null.
	 */
	protected String ssid = DEFAULT_SSID;
	



	
    /**
     * Initializes a new instance.
     */
    public RogueRuleSSIDConfigTemplateCG()
    {
    }//public RogueRuleSSIDConfigTemplateCG()

    /**
     * Returns class of the entity.
     */
    public Class<?> getEntityClass()
    {
        return RogueRuleSSIDConfigTemplate.class;
    }

    public static final String RULE_NAME = "ruleName";
	public String getRuleName() {
		return ruleName;
	}
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}	
    public static final String RULE_CONDITION_NAME = "ruleConditionName";
	public String getRuleConditionName() {
		return ruleConditionName;
	}
	public void setRuleConditionName(String ruleConditionName) {
		this.ruleConditionName = ruleConditionName;
	}	
    public static final String SSID = "ssid";
	public String getSsid() {
		return ssid;
	}
	public void setSsid(String ssid) {
		this.ssid = ssid;
	}	
    /**
     * Invokes the <code>propagatePartitionMask</code> method from super class.
     *
     * @param newMask      The new PartitionMask for the receiver
     * @throws InternalException,
     *             ValidationException, ObjectNotFoundException
     */
    public void propagatePartitionMask(PartitionMask newMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(newMask);
        setPartitionMask(newMask);
        RogueRuleSSIDConfigTemplateCG rogueRuleSSIDConfigTemplate = (RogueRuleSSIDConfigTemplateCG)
            ObjectManager.getInstance().saveObject(this);
    } //propagatePartitionMask

	/** 
	 * Constructs a new instance for the <code>Switch</code>
	 * passed.
	 * 
	 */
	public RogueRuleSSIDConfig createInstanceForContainer(Switch container)
		
	{
		// Only the device address and the three fields are set; the instance gets no parent,
		// template link or partition mask here and is not saved.
		com.cisco.server.managedobjects.bridge.RogueRuleSSIDConfig inst = new com.cisco.server.managedobjects.bridge.RogueRuleSSIDConfig();
		inst.setDeviceIpAddress(container.getDeviceIpAddress());
		inst.setRuleName(getRuleName());
		inst.setRuleConditionName(getRuleConditionName());
		// A null ssid set on the template is passed on as null.
		inst.setSsid(getSsid());
		return inst;
	}//createInstanceForContainer


}//RogueRuleSSIDConfigTemplateCG
