/*
 * Holds the outcome of one audit rule on one device: the result (0 when every compared attribute
 * matches, 1 as soon as one does not), the detail text chosen for that result, and the attribute
 * differences behind it as a lazy one-to-many list. getObjectName labels the report by class name
 * and id.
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

public class RuleAuditReportForDevice extends ManagedObject {

    public static final String CLASSNAME = "RuleAuditReportForDevice";

    protected int result = 0;
    protected String details = null;
    private List<ManagedObject> lazyRuleAuditAttrDifferencess;

    /** Result values: every attribute matches, or at least one does not. */
    public static final int ENUM_RESULT_MATCH = 0;
    public static final int ENUM_RESULT_MISMATCH = 1;

    public static final String RESULT = "result";
    public static final String DETAILS = "details";
    public static final String RULE_AUDIT_ATTR_DIFFERENCESS = "lazyRuleAuditAttrDifferencess";

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public List<ManagedObject> getLazyRuleAuditAttrDifferencess() {
        return lazyRuleAuditAttrDifferencess;
    }

    public void setLazyRuleAuditAttrDifferencess(List<ManagedObject> value) {
        this.lazyRuleAuditAttrDifferencess = value;
    }

    /**
     * Return the collection of one-to-many objects for collection 'RuleAuditAttrDifferencess'
     **/
    public List<ManagedObject> getRuleAuditAttrDifferencess() {
        List<ManagedObject> result = null;
        if (!isBeanOnly() && isDetached())
            result = (List<ManagedObject>) dereferenceCollection("ruleAuditAttrDifferencess");
        else
            result = getLazyRuleAuditAttrDifferencess();
        if (result == null) {
            result = new ArrayList<ManagedObject>();
            setLazyRuleAuditAttrDifferencess(result);
        }
        return result;
    }

    public void setRuleAuditAttrDifferencess(List<ManagedObject> value) {
        setLazyRuleAuditAttrDifferencess(value);
    }

    public void addToRuleAuditAttrDifferencess(ManagedObject obj) {
        getRuleAuditAttrDifferencess().add(obj);
    }

    public void removeFromRuleAuditAttrDifferencess(ManagedObject obj) {
        getRuleAuditAttrDifferencess().remove(obj);
    }

    @Override
    public Class<?> getEntityClass() {
        return RuleAuditReportForDevice.class;
    }

    @Override
    public String getObjectName() {
        return CLASSNAME + " " + getObjectId();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }
}
