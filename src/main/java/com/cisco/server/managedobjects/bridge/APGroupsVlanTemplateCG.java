/*
 * Keeps the attributes of an AP-group VLAN template together with its list of VLAN-mapping child
 * templates, and turns them into device-side APGroupsVlan instances. The mapping list is served
 * either by dereferencing the "APGroupsVlanMappingTemplates" collection or from a lazily created
 * field, so add and remove always work on a live list. buildInstanceForContainer creates a new
 * instance for a controller. reApplyTemplateToInstance overwrites an existing instance and first
 * resolves its controller by device IP. In both, every mapping template yields one child instance
 * that is parented to the new APGroupsVlan.
 */
package com.cisco.server.managedobjects.bridge;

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
import java.util.Iterator;
import java.util.List;

public abstract class APGroupsVlanTemplateCG extends TemplateObject {
    public static final String CLASSNAME = "APGroupsVlanTemplate";

    // upperbounds
    public static final int   MAX_LENGTH_AP_GROUPS_VLAN_NAME = 32;
    /**
     * Upper bounds on name and description length; nothing in this class checks them.
     */
    public static final int   MAX_LENGTH_AP_GROUPS_VLAN_DESCRIPTION = 32;

    /**
     * Backing list for the mapping templates; it stays null until first read through
     * getAPGroupsVlanMappingTemplates, which stores an empty list in it.
     */
    private List<ManagedObject> lazyAPGroupsVlanMappingTemplates;

    protected String              apGroupsVlanName = null;
    protected String              apGroupsVlanDescription = null;

    /**
     * Returns the Class associated with this object.
     *
     * The dynamic class of this object may be a
     * subclass of this implementation
     *
     * @return Class
     **/
    public Class<?> getEntityClass() {
        return APGroupsVlanTemplate.class;
    }

    /**
     * The constant names the lazy field, not the "APGroupsVlanMappingTemplates" name used when
     * dereferencing.
     */
    public static final String APGROUPS_VLAN_MAPPING_TEMPLATES = "lazyAPGroupsVlanMappingTemplates";
    public List<ManagedObject> getLazyAPGroupsVlanMappingTemplates() {
        return lazyAPGroupsVlanMappingTemplates;
    }

    public void setLazyAPGroupsVlanMappingTemplates(List<ManagedObject> value) {
        this.lazyAPGroupsVlanMappingTemplates =  value;
    }


    /**
     * Return the collection of one-to-many objects for collection 'APGroupsVlanMappingTemplates'
     * @return list of object List<ManagedObject>
     **/
    public List<ManagedObject> getAPGroupsVlanMappingTemplates() {
        List<ManagedObject> result = null;
        // A detached object that is not bean-only loads the collection by name; every other object
        // reads the lazy field directly.
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>)dereferenceCollection("APGroupsVlanMappingTemplates");
        else
            result = getLazyAPGroupsVlanMappingTemplates();
        // A null from either source is replaced by an empty list and stored, so later add and
        // remove calls change the list this object keeps.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyAPGroupsVlanMappingTemplates(result);
        }
        return result;
    }

    public void setAPGroupsVlanMappingTemplates(List<ManagedObject> value) {
        setLazyAPGroupsVlanMappingTemplates(value);
    }

    /**
     * Goes through the getter, so the first call on an empty object creates the list before adding
     * to it.
     */
    public void addToAPGroupsVlanMappingTemplates(ManagedObject mappingObj) {
        getAPGroupsVlanMappingTemplates().add(mappingObj);
    }


    public void removeFromAPGroupsVlanMappingTemplates(ManagedObject mappingObj) {
        getAPGroupsVlanMappingTemplates().remove(mappingObj);
    }




  //
  // Accessor methods
  //
  

    public static final String AP_GROUPS_VLAN_NAME = "apGroupsVlanName";

    public String getApGroupsVlanName() {
        return apGroupsVlanName;
    }

    public void setApGroupsVlanName(String apGroupsVlanName) {
        this.apGroupsVlanName = apGroupsVlanName;
    }

    public static final String AP_GROUPS_VLAN_DESCRIPTION = "apGroupsVlanDescription";

    public String getApGroupsVlanDescription() {
        return apGroupsVlanDescription;
    }

    public void setApGroupsVlanDescription(String apGroupsVlanDescription) {
        this.apGroupsVlanDescription = apGroupsVlanDescription;
    }

    /**
     * <p> Propagate a partition mask through the object and to any
     * bound objects.  Any object that requires the same partition
     * mask as its parent should override this function.  This
     * implementation assumes that all of its bound objects
     * (TemplateInstances, ActionObjects, etc) should have the
     * same partition mask as this object.
     **/
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
            // Call base class method
            super.propagatePartitionMask(partitionMask);

            // Set our partition mask
            setPartitionMask(partitionMask);

            // Get a special instance of our object that will be
            // saved no matter what

            ObjectManager om = ObjectManager.getInstance();
            // The copy returned by saveObject, not this object, is used below to look up child
            // mapping templates.
            APGroupsVlanTemplateCG obj = (APGroupsVlanTemplateCG)om.saveObject(this);

            ConfigurationService cs = ConfigurationService.getInstance();

            // Each mapping child found for the saved copy receives the same mask, so the whole
            // template tree ends up in one partition.
            for (APGroupsVlanMappingTemplate templateObj : cs.getChildrenObjects(obj, APGroupsVlanMappingTemplate.class)) {
                templateObj.propagatePartitionMask(partitionMask);
            }
    }

    protected void reApplyTemplateToInstance(TemplateInstance templateInstance)
       throws InternalException {

        // Throws ClassCastException unless the instance is an APGroupsVlan.
        APGroupsVlan instance1 = (APGroupsVlan)templateInstance;

        // Sets the same compliance value, 2, that buildInstanceForContainer gives a new instance.
        instance1.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        // Simple attributes first
        instance1.setApGroupsVlanName(getApGroupsVlanName());
        instance1.setApGroupsVlanDescription(getApGroupsVlanDescription());
        // Switch reference
        Switch device = null;


        try {
            // The controller comes from the instance's own device IP; a lookup miss is rethrown as
            // InternalException "COMMON-1", and the instance's mappings are then left unchanged.
            device = ConfigurationService.getInstance().getControllerByIp(
                instance1.getDeviceIpAddress());
        } catch (ObjectNotFoundException exc) {
            throw new InternalException("COMMON-1", exc);
        }


        // One-to-Many collection: APGroupsVlanMappings
        List templates = getAPGroupsVlanMappingTemplates();
        // The whole mapping collection is rebuilt rather than merged: with three mapping
        // templates, three new child objects replace whatever the instance held before.
        List instances = new ArrayList(templates.size());
        for (Iterator iterator = templates.iterator();
           iterator.hasNext();) {
            // Every list element must be an APGroupsVlanMappingTemplate, or this cast throws.
            APGroupsVlanMappingTemplate template =
                (APGroupsVlanMappingTemplate)iterator.next();
            ManagedObject object =
                template.createInstanceForContainer(device);
            object.setParent(instance1);
            instances.add(object);
        }
        instance1.setAPGroupsVlanMappings(instances);


        // Only a provision state of 2 is moved to 3; any other state is left as it was.
        if (instance1.getProvisionState() == 2)
            instance1.setProvisionState(3);
    }


    public TemplateInstance buildInstanceForContainer(
           Switch controller) {

        APGroupsVlan instance1 =
            new APGroupsVlan();

        // The new instance takes its parent, device IP and partition mask from the controller, and
        // links back to this template.
        instance1.setParent(controller);

        instance1.setDeviceIpAddress( controller.getDeviceIpAddress());
        instance1.setTemplate(this);
        instance1.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);

        instance1.setPartitionMask(controller.getPartitionMask());


        // Plain attributes
        instance1.setApGroupsVlanName(getApGroupsVlanName());
        instance1.setApGroupsVlanDescription(getApGroupsVlanDescription());
        // One-to-Many collection: APGroupsVlanMappings
        List templates = getAPGroupsVlanMappingTemplates();
        List instances = new ArrayList(templates.size());
        // Each mapping instance is built for the same controller and parented to the new
        // APGroupsVlan; an empty template list gives an empty mapping list.
        for (Iterator iterator = templates.iterator();
            iterator.hasNext();) {
            APGroupsVlanMappingTemplate template =
                (APGroupsVlanMappingTemplate)iterator.next();
            ManagedObject object =
                template.createInstanceForContainer(controller);
            object.setParent(instance1);
            instances.add(object);
        }
        instance1.setAPGroupsVlanMappings(instances);

        // The instance is returned unsaved; persisting it is left to the caller.
        return instance1;
    }
}
