/*
 * Keeps the management user authentication order template: its list of MgmtUserAuthOrderTemplate children, one per authentication type
 * with its priority. Only one MgmtUserAuth instance may exist on a controller, so applying refreshes the
 * controller's existing instance or builds a new one; the MgmtUserAuthOrder children are created and
 * provisioned by MgmtUserAuthTemplate.applyTemplate.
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
 * Instances are concrete MgmtUserAuthTemplate objects, as getEntityClass reports; the template has
 * no attribute of its own, only the list of order templates.
 */
public abstract class MgmtUserAuthTemplateCG extends TemplateObject {

    public static final String CLASSNAME = "MgmtUserAuthTemplate";

    /**
     * Backing field for the order templates; it may be null until getMgmtUserAuthOrderTemplates
     * fills it with an empty list.
     */
    private List<ManagedObject> lazyMgmtUserAuthOrderTemplates;

    /**
     * Holds the backing field's name, not the collection name passed to dereferenceCollection.
     */
    public static final String MGMT_USER_AUTH_ORDER_TEMPLATES = "lazyMgmtUserAuthOrderTemplates";

    public List<ManagedObject> getLazyMgmtUserAuthOrderTemplates() {
        return lazyMgmtUserAuthOrderTemplates;
    }

    public void setLazyMgmtUserAuthOrderTemplates(List<ManagedObject> value) {
        this.lazyMgmtUserAuthOrderTemplates = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'MgmtUserAuthOrderTemplates'
     **/
    public List<ManagedObject> getMgmtUserAuthOrderTemplates() {
        List<ManagedObject> result = null;
        // A detached, non-bean-only object reads the collection through dereferenceCollection
        // instead of the field; bean-only or attached objects use the field directly.
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("MgmtUserAuthOrderTemplates");
        else
            result = getLazyMgmtUserAuthOrderTemplates();
        // Null becomes a stored empty list, so callers never get null and the add and remove
        // helpers always have a list to change.
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyMgmtUserAuthOrderTemplates(result);
        }
        return result;
    }

    public void setMgmtUserAuthOrderTemplates(List<ManagedObject> value) {
        setLazyMgmtUserAuthOrderTemplates(value);
    }

    public void addToMgmtUserAuthOrderTemplates(ManagedObject obj) {
        getMgmtUserAuthOrderTemplates().add(obj);
    }

    public void removeFromMgmtUserAuthOrderTemplates(ManagedObject obj) {
        getMgmtUserAuthOrderTemplates().remove(obj);
    }
    @Override
    public Class<?> getEntityClass() {
        return MgmtUserAuthTemplate.class;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // Runs the inherited propagation first, then stamps this template with the mask and saves
        // it, so the stored copy holds the new mask.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * One MgmtUserAuth per controller.
     */
    @Override
    public boolean allowedSingleInstanceInContainer() {
        return true;
    }

    /**
     * Reuses the controller's existing MgmtUserAuth child and links it to this template.
     */
    @Override
    public TemplateInstance rebuildSingleInstanceForContainer(Switch swt)
            throws InternalException, ObjectNotFoundException {
        // Looks the child up by class name under the controller and casts it, so the existing row
        // is reused rather than a second one being created.
        MgmtUserAuth instance = (MgmtUserAuth) ConfigurationService.getInstance().getChildObject(swt, "MgmtUserAuth");
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // Only provision state 2 is changed, to 3; any other state is left as it is.
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
        return instance;
    }

    @Override
    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException {
        // Nothing else is copied, since the template holds no attribute besides its order
        // children; the instance keeps its own values.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
    }

    @Override
    public TemplateInstance buildInstanceForContainer(Switch swt) {
        // Returns an unsaved instance with no order children; its address, parent and partition
        // mask come from the controller.
        MgmtUserAuth instance = new MgmtUserAuth();
        instance.setParent(swt);
        instance.setDeviceIpAddress(swt.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setPartitionMask(swt.getPartitionMask());
        return instance;
    }
}
