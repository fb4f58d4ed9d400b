/*
 * Models a rogue rule group on one device as a template instance whose only data is a group name.
 * Its display name and its template matching are both built from that name. compliesWith decides
 * whether a given template matches this group. lookupTemplateObject queries stored
 * RogueRuleGroupTemplate objects for one with the same name, and buildTemplateObject makes a new
 * template from the current name. propagatePartitionMask passes the new mask to the superclass,
 * records it on this object and saves the object through ObjectManager.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Properties;

/**
 * 
 * Concrete ManagedObject Class (CG)
 */
public abstract class RogueRuleGroupCG extends TemplateInstance
{
	public static final String CLASSNAME = "RogueRuleGroup";
	/**
	 * Group name, null until set; null is a state the template lookup and compliance check handle
	 * on purpose.
	 */
	protected String groupName = null;
    /**
     * Initializes a new instance.
     */
    public RogueRuleGroupCG()
    {
    }//public RogueRuleGroupCG()

    /**
     * Returns class of the entity.
     */
    public Class<?> getEntityClass()
    {
        return RogueRuleGroup.class;
    }

    /**
     * Property name of groupName, used as the key in the template lookup query.
     */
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
        // The superclass runs first, then the mask is set here before saving, so the saved state
        // carries the new mask.
        super.propagatePartitionMask(newMask);
        setPartitionMask(newMask);
        RogueRuleGroupCG rogueRuleGroup = (RogueRuleGroupCG)
            ObjectManager.getInstance().saveObject(this);
    } //propagatePartitionMask
    
	/**
	 * @see com.cisco.server.managedobjects.common.ManagedObject#getObjectName()
	 */
	public String getObjectName()
	{
		// Builds "Rogue Rule Group " + device address + "/" + group name; a null group name prints
		// as the text "null" through string concatenation.
		StringBuilder sb = new StringBuilder();
		sb.append("Rogue Rule Group ");
		sb.append(getDeviceIpAddress());
		sb.append("/"+ getGroupName());
		return sb.toString();
	}

	public boolean compliesWith(TemplateObject other) {
	
		// Any object that is not a RogueRuleGroupTemplate never complies.
		if(!(other instanceof RogueRuleGroupTemplate)) {
			return false;
		}
	
		RogueRuleGroupTemplate tmpl = (RogueRuleGroupTemplate)other;
		// Names must match with null treated as a value: template null and group null complies,
		// template null and group "lab" fails, and template "lab" and group null fails because
		// "lab".equals(null) is false.
		if((tmpl.getGroupName() == null) && (this.getGroupName() != null)) 
			return false;
		if(tmpl.getGroupName() != null && (!tmpl.getGroupName().equals(this.getGroupName())))
			return false;
		
		return true; 
	}

    protected TemplateObject lookupTemplateObject()
            throws InternalException
    {
        ConfigurationService cService = ConfigurationService.getInstance();
        Properties pTemplate = new Properties();
        Collection<String> nTemplate = new ArrayList<String>();
        // A set name becomes an equality match on groupName; a null name becomes an isNull test,
        // since an equality match cannot select null.
        if (getGroupName() != null)
        {
            pTemplate.put(GROUP_NAME, getGroupName());
        }
        else
            nTemplate.add(GROUP_NAME);
        QueryCriteria templateQc = new QueryCriteria(RogueRuleGroupTemplate.class);
        ExpressionList el = Exprs.andList();
        for (String s : nTemplate)
        {
            el.add(Exprs.isNull(s));
        }
        if (!pTemplate.isEmpty())
        {
            el.add(Exprs.allEq(pTemplate));
        }

        // Templates whose templateName is the literal FILLER_TEMPLATE are always excluded from the
        // match.
        el.add(Exprs.ne( "templateName", "FILLER_TEMPLATE"));
        templateQc.setExpression(el);
        List tmplObjs = cService.getObjectsByQuery(templateQc);
        // With several matches only the first one the query returns is used; no match yields null.
        return tmplObjs.isEmpty() ? null : (TemplateObject) tmplObjs.get(0);

    }

    protected TemplateObject buildTemplateObject()
    {
        RogueRuleGroupTemplate template = new RogueRuleGroupTemplate();
        // Only the group name is copied, and the new template is not saved here.
        template.setGroupName(getGroupName());		
        return template;
    }

	
}//RogueRuleGroupCG
