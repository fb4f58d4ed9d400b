/*
 * Links a rogue rule to a rogue rule group by their object ids and gives the rule a priority
 * within that group. RogueRuleGroupTemplate.applyTemplate finds these links by groupId, ordered by
 * priority. It then copies each link's priority onto the matching rule before applying that rule.
 * propagatePartitionMask passes the mask to the superclass, sets it here and saves the object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * Concrete ManagedObject Class (CG)
 */
public abstract class RogueRuleGroupRuleCG extends ManagedObject
{
	public static final String CLASSNAME = "RogueRuleGroupRule";

	/**
	 * Object id of the owning group; 0 until set.
	 */
	protected long groupId = 0L;
	/**
	 * Object id of the member rule, matched against RogueRuleTemplate object ids when a group is
	 * applied.
	 */
	protected long ruleId = 0L;
	/**
	 * Priority the rule takes when it is applied as part of this group.
	 */
	protected int priority = 0;



    /**
     * Initializes a new instance.
     */
    public RogueRuleGroupRuleCG()
    {
    }//public RogueRuleGroupRuleCG()

    /**
     * Returns class of the entity.
     */
    public Class<?> getEntityClass()
    {
        return RogueRuleGroupRule.class;
    }

    public static final String GROUP_ID = "groupId";
	public long getGroupId() {
		return groupId;
	}
	public void setGroupId(long groupId) {
		this.groupId = groupId;
	}

    public static final String RULE_ID = "ruleId";
	public long getRuleId() {
		return ruleId;
	}
	public void setRuleId(long ruleId) {
		this.ruleId = ruleId;
	}	

    /**
     * Also serves as the sort property when a group's links are fetched.
     */
    public static final String PRIORITY = "priority";
	public int getPriority() {
		return priority;
	}
	public void setPriority(int priority) {
		this.priority = priority;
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
        RogueRuleGroupRuleCG rogueRuleGroup = (RogueRuleGroupRuleCG)
            ObjectManager.getInstance().saveObject(this);
    } //propagatePartitionMask
    
	/**
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	public String getObjectName()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("RogueRuleGroupRule ");
		// The name is just the prefix and the object id, since a link has no device address or
		// name of its own.
		sb.append(getObjectId());
		return sb.toString();
	}

	
}//RogueRuleGroupRuleCG
