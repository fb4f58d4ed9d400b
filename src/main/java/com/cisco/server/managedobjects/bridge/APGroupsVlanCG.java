/*
 * Holds the generated state shared by AP group instances: name, description and a lazily held list
 * of WLAN mapping children. It supports partition-mask propagation from the group to its mappings.
 * It also checks whether an instance matches an APGroupsVlanTemplate. Templates are found by name,
 * and a template can be built from an instance along with child templates for each mapping.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

public abstract class APGroupsVlanCG extends TemplateInstance
{
    public static final String CLASSNAME = "APGroupsVlan";

    @Override
    public Class<?> getEntityClass()
    {
        return APGroupsVlan.class;
    }

    /**
     * Length limits for the name and description.
     */
    public static final int MAX_LENGTH_AP_GROUPS_VLAN_NAME = 32;
    public static final int MAX_LENGTH_AP_GROUPS_VLAN_DESCRIPTION = 32;

    /**
     * Transient store for child association, do not use directly for access to
     * child association
     */
    private List<ManagedObject> lazyAPGroupsVlanMappings;
    public List<ManagedObject> getLazyAPGroupsVlanMappings()
    {
        return lazyAPGroupsVlanMappings;
    }
    public void setLazyAPGroupsVlanMappings(List<ManagedObject> value)
    {
        lazyAPGroupsVlanMappings = value;
    }

    /**
     * A detached, non-bean-only object loads the children by association name; otherwise the
     * transient field is used. A null result is replaced by a new empty list that is also stored,
     * so later adds persist on this object.
     */
    public List<ManagedObject> getAPGroupsVlanMappings()
    {
        List<ManagedObject> temp =
            (!isBeanOnly() && isDetached()) ? (List<ManagedObject>) dereferenceCollection("APGroupsVlanMappings")
                : getLazyAPGroupsVlanMappings();
        if (temp == null)
        {
            temp = new ArrayList<ManagedObject>();
            setLazyAPGroupsVlanMappings(temp);
        }
        return temp;
    }
    public void setAPGroupsVlanMappings(List<ManagedObject> value)
    {
        setLazyAPGroupsVlanMappings(value);
    }
    public void addToAPGroupsVlanMappings(ManagedObject value)
    {
        this.getAPGroupsVlanMappings().add(value);
    }
    public void removeFromAPGroupsVlanMappings(ManagedObject value)
    {
        this.getAPGroupsVlanMappings().remove(value);
    }

    /**
     * Property name of the transient child store.
     */
    public static final String APGROUPS_VLAN_MAPPINGS =
        "lazyAPGroupsVlanMappings";

    public static final String AP_GROUPS_VLAN_NAME = "apGroupsVlanName";
    protected String apGroupsVlanName = null;
    public String getApGroupsVlanName()
    {
        return apGroupsVlanName;
    }
    public void setApGroupsVlanName(String name)
    {
        this.apGroupsVlanName=name;
    }

    public static final String AP_GROUPS_VLAN_DESCRIPTION = "apGroupsVlanDescription";
    protected String apGroupsVlanDescription = null;
    public String getApGroupsVlanDescription()
    {
        return apGroupsVlanDescription;
    }
    public void setApGroupsVlanDescription(String name)
    {
        this.apGroupsVlanDescription=name;
    }

    public void propagatePartitionMask(PartitionMask partitionMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The mask is set and saved on this object first, and the children are then fetched from
        // the saved copy and updated one by one.
        super.propagatePartitionMask(partitionMask);

        setPartitionMask(partitionMask);
        APGroupsVlanCG managedObject =
            (APGroupsVlanCG) ObjectManager.getInstance().saveObject(this);

        // Get all the children of this
        List<ManagedObject> c =
            ConfigurationService.getInstance().getChildrenObjects(
                managedObject, APGroupsVlanMapping.class);

        // For all the children, update children
        for (ManagedObject m : c)
        {
            ((APGroupsVlanMapping) m).propagatePartitionMask(partitionMask);
        }
    }

    public String getObjectName()
    {
        StringBuilder sbld = new StringBuilder();
        sbld.append("APGroupsVlan ");
        sbld.append(getDeviceIpAddress());
        sbld.append("/" + getApGroupsVlanName());

        return sbld.toString();
    }


    public boolean compliesWith(TemplateObject templateObject)
    {
        if (!(templateObject instanceof APGroupsVlanTemplate))
            return false;

        APGroupsVlanTemplate t = (APGroupsVlanTemplate)templateObject;

        // A null template value matches only a null instance value; a non-null template value must
        // be equal. So a null name and a null description together count as a match.
        if (t.getApGroupsVlanName() == null && this.getApGroupsVlanName() != null) {
            return false;
        } else if (t.getApGroupsVlanName() != null) {
            if (!t.getApGroupsVlanName().equals(this.getApGroupsVlanName()))
            return false;
        }

        if (t.getApGroupsVlanDescription() == null && this.getApGroupsVlanDescription() != null) {
            return false;
        } else if (t.getApGroupsVlanDescription() != null) {
            if (!t.getApGroupsVlanDescription().equals(this.getApGroupsVlanDescription()))
            return false;
        }

        return true;
    }

    /**
     * The template is found by equating its templateName with this group's name; when several
     * match, the first one returned is used.
     */
    protected TemplateObject lookupTemplateObject() throws InternalException
    {
        // Find APGroupsVlanTemplate by template name
        QueryCriteria qCrit =
            (new QueryCriteria(APGroupsVlanTemplate.class)).setExpression(Exprs
                .eq("templateName", this.getApGroupsVlanName()));

        @SuppressWarnings("unchecked")
        List<TemplateObject> templateObjects =
            (List<TemplateObject>) ConfigurationService.getInstance()
                .getObjectsByQuery(qCrit);

        // Null means no template exists for this name.
        return templateObjects.isEmpty() ? null : templateObjects.get(0);
    }

    protected TemplateObject buildTemplateObject()
    {
        APGroupsVlanTemplate template = new APGroupsVlanTemplate();

        template.setApGroupsVlanName(this.getApGroupsVlanName());
        template.setApGroupsVlanDescription(this.getApGroupsVlanDescription());

        // Each mapping makes its own template object, which is re-parented to the new group
        // template so the tree mirrors the instance.
        List<ManagedObject> mappings =this.getAPGroupsVlanMappings();
        // Issue APGroupsVlanMappingTemplate objects as members of the template
        List<ManagedObject>  maps = new ArrayList<ManagedObject>(mappings.size());
        for (ManagedObject map : mappings)
        {
            ManagedObject templapgquvlanmap =
                ((APGroupsVlanMapping) map).createTemplateObject();
            templapgquvlanmap.setParent(template);
            maps.add(templapgquvlanmap);
        }

        template.setAPGroupsVlanMappingTemplates(maps);
        return template;
    }
}
