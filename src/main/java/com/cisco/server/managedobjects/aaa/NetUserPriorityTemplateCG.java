/*
 * Keeps the network user authentication priority template: its list of NetUserPriorityOrderTemplate children, one per authentication type
 * with its priority. Only one NetUserPriority instance may exist on a controller, so applying refreshes the
 * controller's existing instance or builds a new one; the NetUserPriorityOrder children are created and
 * provisioned by NetUserPriorityTemplate.applyTemplate.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract, so it supplies the child collection and the single-instance hooks, while
 * getEntityClass reports the concrete NetUserPriorityTemplate as the entity type.
 */
public abstract class NetUserPriorityTemplateCG extends TemplateObject {

    public static final String CLASSNAME = "NetUserPriorityTemplate";

    /**
     * Backing list for the order-template children; it stays null until set, or until
     * getNetUserPriorityOrderTemplates replaces null with an empty list.
     */
    private List<ManagedObject> lazyNetUserPriorityOrderTemplates;

    /**
     * Holds the name of the backing field above, which differs from the collection name passed to
     * dereferenceCollection.
     */
    public static final String NET_USER_PRIORITY_ORDER_TEMPLATES = "lazyNetUserPriorityOrderTemplates";

    public List<ManagedObject> getLazyNetUserPriorityOrderTemplates() {
        return lazyNetUserPriorityOrderTemplates;
    }

    public void setLazyNetUserPriorityOrderTemplates(List<ManagedObject> value) {
        this.lazyNetUserPriorityOrderTemplates = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'NetUserPriorityOrderTemplates'
     **/
    public List<ManagedObject> getNetUserPriorityOrderTemplates() {
        List<ManagedObject> result = null;
        // A detached object that is not bean-only reads the collection through
        // dereferenceCollection; any other object uses the backing field as it is.
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("NetUserPriorityOrderTemplates");
        else
            result = getLazyNetUserPriorityOrderTemplates();
        // A missing list becomes an empty one that is also stored in the backing field, so callers
        // never receive null.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyNetUserPriorityOrderTemplates(result);
        }
        return result;
    }

    public void setNetUserPriorityOrderTemplates(List<ManagedObject> value) {
        setLazyNetUserPriorityOrderTemplates(value);
    }

    public void addToNetUserPriorityOrderTemplates(ManagedObject obj) {
        // Goes through the getter, so a null list is replaced by an empty one before the add.
        getNetUserPriorityOrderTemplates().add(obj);
    }

    public void removeFromNetUserPriorityOrderTemplates(ManagedObject obj) {
        // List.remove drops only the first equal element and does nothing when none matches.
        getNetUserPriorityOrderTemplates().remove(obj);
    }
    @Override
    public Class<?> getEntityClass() {
        // Names the concrete subclass, since this abstract class cannot be instantiated.
        return NetUserPriorityTemplate.class;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The parent step runs first; the mask is then set on this object and saved, so the stored
        // copy carries the new mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * One NetUserPriority per controller.
     */
    @Override
    public boolean allowedSingleInstanceInContainer() {
        return true;
    }

    /**
     * Reuses the controller's existing NetUserPriority child and links it to this template.
     */
    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch swt)
            throws InternalException, ObjectNotFoundException {
        // Fetches the controller's existing child of type NetUserPriority instead of creating
        // another, keeping the controller at one instance.
        NetUserPriority instance = (NetUserPriority) ConfigurationService.getInstance().getChildObject(swt, "NetUserPriority");
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // Only a provision state of 2 is changed, to 3; every other state is left as it is.
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
        return instance;
    }

    @Override
    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException {
        // Applies no setting values; it only marks the instance compliant and moves state 2 to 3,
        // as rebuildSingleInstanceForContainer does.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
    }

    @Override
    public TemplateInstance buildInstanceForContainer(Switch swt) {
        // The new instance is returned without being saved here.
        NetUserPriority instance = new NetUserPriority();
        instance.setParent(swt);
        // The device IP address and, below, the partition mask are copied from the controller, so
        // the instance shares the controller's address and partitions.
        instance.setDeviceIpAddress(swt.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setPartitionMask(swt.getPartitionMask());
        return instance;
    }
}
