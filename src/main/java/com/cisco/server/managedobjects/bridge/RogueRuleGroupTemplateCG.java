/*
 * Template side of a rogue rule group, which holds a group name and stamps it onto RogueRuleGroup
 * instances. buildInstanceForContainer creates a new instance bound to a Switch, and
 * reApplyTemplateToInstance refreshes an existing instance from this template.
 * propagatePartitionMask passes the mask to the superclass, sets it here and saves the object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

/**
 * 
 * Concrete ManagedObject Class (CG)
 */
public abstract class RogueRuleGroupTemplateCG extends TemplateObject
{
	public static final String CLASSNAME = "RogueRuleGroupTemplate";
	/**
	 * Group name copied to every instance; RogueRuleGroupCG.compliesWith compares it with the
	 * instance's own name.
	 */
	protected String groupName = null;



	
    /**
     * Initializes a new instance.
     */
    public RogueRuleGroupTemplateCG()
    {
    }//public RogueRuleGroupTemplateCG()

    /**
     * Returns class of the entity.
     */
    public Class<?> getEntityClass()
    {
        return RogueRuleGroupTemplate.class;
    }

    public static final String GROUP_NAME = "groupName";
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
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
        RogueRuleGroupTemplateCG rogueRuleGroupTemplate = (RogueRuleGroupTemplateCG)
            ObjectManager.getInstance().saveObject(this);
    } //propagatePartitionMask

    /**
	 * reapply This template to the instance object
	 * 
	 * @param instance
	 * @throws InternalException
	 */
	protected void reApplyTemplateToInstance(TemplateInstance instance)
			throws InternalException  {
		// The cast fails for any instance that is not a RogueRuleGroup.
		com.cisco.server.managedobjects.bridge.RogueRuleGroup manObj = ( com.cisco.server.managedobjects.bridge.RogueRuleGroup ) instance;
		// Compliance state is always set to 2, while only a provision state of 2 is changed and
		// any other provision state is kept.
		manObj.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
		manObj.setGroupName(getGroupName()); 
		// a provisioned instance (state 2) moves to state 3
		if (manObj.getProvisionState() == 2)
			manObj
					.setProvisionState(3);
	} //reApplyTemplateToInstance
	
	/** 
	 * Constructs a new instance and binds to the <code>Switch</code>
	 * passed.
	 * 
	 */
	public TemplateInstance buildInstanceForContainer(Switch container)
		
	{
		com.cisco.server.managedobjects.bridge.RogueRuleGroup inst = new com.cisco.server.managedobjects.bridge.RogueRuleGroup();
		// The instance takes its parent, device address and partition mask from the switch, so its
		// partitioning follows the switch.
		inst.setParent(container);
		inst.setDeviceIpAddress(container.getDeviceIpAddress());
		// Links the instance back to this template and gives it compliance state 2, the same value
		// reApplyTemplateToInstance sets.
		inst.setTemplate(this);
		inst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

		inst.setPartitionMask(container.getPartitionMask());
		inst.setGroupName(getGroupName());
		// The instance is returned without being saved here.
		return inst;
	}//buildInstanceForContainer

}
