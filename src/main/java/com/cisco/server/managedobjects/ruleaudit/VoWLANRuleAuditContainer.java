/*
 * Holds a named container of the user-entered audit data (RuleAuditData) that the voice audit
 * rules read, as a lazy one-to-many list. The rules read the default container by the name
 * _VoWLANDefaultAuditContainer, and the SSID under the key _UsrSSID of a RuleAuditData's user
 * data. getObjectName labels the container by its name.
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

public class VoWLANRuleAuditContainer extends ManagedObject {

    public static final String CLASSNAME = "VoWLANRuleAuditContainer";

    protected String name = null;
    private List<ManagedObject> lazyRuleAuditDatas;

    /** Name of the container the rules read their data from. */
    public static final String _VoWLANDefaultAuditContainer = "VoWLANDefaultAuditContainer";

    /** Key of the SSID in the user data of a RuleAuditData. */
    public static final String _UsrSSID = "SSID";

    public static final String NAME = "name";
    public static final String RULE_AUDIT_DATAS = "lazyRuleAuditDatas";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ManagedObject> getLazyRuleAuditDatas() {
        return lazyRuleAuditDatas;
    }

    public void setLazyRuleAuditDatas(List<ManagedObject> value) {
        this.lazyRuleAuditDatas = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'RuleAuditDatas'
     **/
    public List getRuleAuditDatas() {
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("ruleAuditDatas");
        else
            result = getLazyRuleAuditDatas();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyRuleAuditDatas(result);
        }
        return result;
    }

    public void setRuleAuditDatas(List<ManagedObject> value) {
        setLazyRuleAuditDatas(value);
    }

    public void addToRuleAuditDatas(ManagedObject obj) {
        getRuleAuditDatas().add(obj);
    }

    public void removeFromRuleAuditDatas(ManagedObject obj) {
        getRuleAuditDatas().remove(obj);
    }

    @Override
    public Class<?> getEntityClass() {
        return VoWLANRuleAuditContainer.class;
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
