/*
 * Device-side record of one SSID entry in a rogue rule condition, identified by rule name,
 * condition name and SSID. getObjectName joins those three with the device address.
 * createTemplateObject copies the three fields into a new RogueRuleSSIDConfigTemplate, the reverse
 * of RogueRuleSSIDConfigTemplateCG.createInstanceForContainer. propagatePartitionMask passes the
 * mask to the superclass, sets it here and saves the object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * 
 * Concrete ManagedObject Class (CG)
 */
public abstract class RogueRuleSSIDConfigCG extends DeviceObject
{
	public static final String CLASSNAME = "RogueRuleSSIDConfig";
	
	/**
	 * All three fields start null; in the template class ssid starts at DEFAULT_SSID instead.
	 */
	protected String ruleName = null;
	protected String ruleConditionName = null;
	protected String ssid = null;
	


	
    /**
     * Initializes a new instance.
     */
    public RogueRuleSSIDConfigCG()
    {
    }//public RogueRuleSSIDConfigCG()

    /**
     * Returns class of the entity.
     */
    public Class<?> getEntityClass()
    {
        return RogueRuleSSIDConfig.class;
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
        RogueRuleSSIDConfigCG rogueRuleSSIDConfig = (RogueRuleSSIDConfigCG)
            ObjectManager.getInstance().saveObject(this);
    } //propagatePartitionMask
    
	/**
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("RogueRuleSSIDConfig ");
		// Gives "RogueRuleSSIDConfig " followed by device address, rule name, condition name and
		// SSID, each after a slash; null parts print as "null".
		sb.append(getDeviceIpAddress());
		sb.append("/"+ getRuleName());
		sb.append("/"+ getRuleConditionName());
		sb.append("/"+ getSsid());
		return sb.toString();
	}

	
	/**
	 * Only the three rule fields are copied, not the device address, and null fields stay null;
	 * the template is not saved here.
	 */
	public RogueRuleSSIDConfigTemplate createTemplateObject() {
		RogueRuleSSIDConfigTemplate sigTempl;
		sigTempl = new RogueRuleSSIDConfigTemplate();
		sigTempl.setRuleName(getRuleName());
		sigTempl.setRuleConditionName(getRuleConditionName());
		sigTempl.setSsid(getSsid());	
		return sigTempl;
	}
}//RogueRuleSSIDConfigCG
