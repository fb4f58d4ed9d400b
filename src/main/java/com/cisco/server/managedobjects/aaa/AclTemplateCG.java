/*
 * Keeps the name of an ACL template together with its AclRuleTemplate children and the
 * AclIpProtocolMapTemplates that point at it, and turns it into device-side AclConfig instances.
 * Many ACLs may exist on one controller, so every apply builds or refreshes the instance with the
 * same name. buildInstanceForContainer creates a new AclConfig for a controller;
 * reApplyTemplateToInstance overwrites the name of an existing one. The rule children are handled
 * by AclTemplate.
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

import java.util.ArrayList;
import java.util.List;

/**
 * A template of an access control list, with its rule templates as children.
 */
public abstract class AclTemplateCG extends TemplateObject {

    public static final String CLASSNAME = "AclTemplate";

    protected String aclName = null;
    private List<ManagedObject> lazyAclRuleTemplates;
    private List<ManagedObject> lazyAssocAclTemplate;

    public static final String ACL_NAME = "aclName";
    public static final String ACL_RULE_TEMPLATES = "lazyAclRuleTemplates";
    public static final String ASSOC_ACL_TEMPLATE = "lazyAssocAclTemplate";

    public String getAclName() {
        return aclName;
    }

    public void setAclName(String aclName) {
        this.aclName = aclName;
    }

    public List<ManagedObject> getLazyAclRuleTemplates() {
        return lazyAclRuleTemplates;
    }

    public void setLazyAclRuleTemplates(List<ManagedObject> value) {
        this.lazyAclRuleTemplates = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'AclRuleTemplates'
     **/
    public List<ManagedObject> getAclRuleTemplates() {
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("AclRuleTemplates");
        else
            result = getLazyAclRuleTemplates();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyAclRuleTemplates(result);
        }
        return result;
    }

    public void setAclRuleTemplates(List<ManagedObject> value) {
        setLazyAclRuleTemplates(value);
    }

    public void addToAclRuleTemplates(ManagedObject obj) {
        getAclRuleTemplates().add(obj);
    }

    public void removeFromAclRuleTemplates(ManagedObject obj) {
        getAclRuleTemplates().remove(obj);
    }

    public List<ManagedObject> getLazyAssocAclTemplate() {
        return lazyAssocAclTemplate;
    }

    public void setLazyAssocAclTemplate(List<ManagedObject> value) {
        this.lazyAssocAclTemplate = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'AssocAclTemplate'
     **/
    public List<ManagedObject> getAssocAclTemplate() {
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("AssocAclTemplate");
        else
            result = getLazyAssocAclTemplate();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyAssocAclTemplate(result);
        }
        return result;
    }

    public void setAssocAclTemplate(List<ManagedObject> value) {
        setLazyAssocAclTemplate(value);
    }

    public void addToAssocAclTemplate(ManagedObject obj) {
        getAssocAclTemplate().add(obj);
    }

    public void removeFromAssocAclTemplate(ManagedObject obj) {
        getAssocAclTemplate().remove(obj);
    }
    @Override
    public Class<?> getEntityClass() {
        return AclTemplate.class;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Sets compliance state 2 and copies the ACL name; an instance in provision state 2 moves to 3.
     */
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance templateInstance) throws InternalException {
        AclConfig instance = (AclConfig) templateInstance;
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setAclName(getAclName());
        if (instance.getProvisionState() == 2)
            instance.setProvisionState(3);
    }

    /**
     * Builds an AclConfig bound to the controller, not yet saved, holding the rules the template's
     * rule templates make for it (as the audits compare them with the controller's).
     */
    @Override
    public TemplateInstance buildInstanceForContainer(Switch container) {
        AclConfig instance = new AclConfig();
        instance.setParent(container);
        instance.setDeviceIpAddress(container.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setPartitionMask(container.getPartitionMask());
        instance.setAclName(getAclName());
        List<ManagedObject> rules = new ArrayList<ManagedObject>();
        for (ManagedObject rule : getAclRuleTemplates()) {
            rules.add(((AclRuleTemplate) rule).createInstanceForContainer(container));
        }
        instance.setChildren(AclRuleConfig.CLASSNAME, rules);
        return instance;
    }
}
