/*
 * Holds a named container of audit rules, with its VoWLANRuleAudit rules as a lazy one-to-many
 * list (the inverse of VoWLANRuleAudit.ruleContainer). getObjectName labels the container by class
 * name and name. propagatePartitionMask passes the mask up through the superclass, stores it on
 * this object and saves it through ObjectManager.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

import java.util.ArrayList;
import java.util.List;

public abstract class RuleContainerCG extends ManagedObject {

    public static final String CLASSNAME = "RuleContainer";

    protected String name = null;
    private List<ManagedObject> lazyVoWLANRuleAudit;

    public static final String NAME = "name";
    public static final String VO_WLANRULE_AUDIT = "lazyVoWLANRuleAudit";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ManagedObject> getLazyVoWLANRuleAudit() {
        return lazyVoWLANRuleAudit;
    }

    public void setLazyVoWLANRuleAudit(List<ManagedObject> value) {
        this.lazyVoWLANRuleAudit = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'VoWLANRuleAudit'
     **/
    public List<ManagedObject> getVoWLANRuleAudit() {
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("VoWLANRuleAudit");
        else
            result = getLazyVoWLANRuleAudit();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyVoWLANRuleAudit(result);
        }
        return result;
    }

    public void setVoWLANRuleAudit(List<ManagedObject> value) {
        setLazyVoWLANRuleAudit(value);
    }

    public void addToVoWLANRuleAudit(ManagedObject obj) {
        getVoWLANRuleAudit().add(obj);
    }

    public void removeFromVoWLANRuleAudit(ManagedObject obj) {
        getVoWLANRuleAudit().remove(obj);
    }
    @Override
    public Class<?> getEntityClass() {
        return RuleContainer.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getName();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
