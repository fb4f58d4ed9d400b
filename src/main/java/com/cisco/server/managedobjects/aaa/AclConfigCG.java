/*
 * Holds one access-control list of a controller (bsnAclTable): its name, apply mode and the
 * write-only counter-clear flag, as a template instance that can be linked to an AclTemplate. The
 * ACL name is the only value shared with the template: compliesWith compares it,
 * buildTemplateObject copies it into a new template, and lookupTemplateObject finds a template with
 * the same name. The rules of the ACL are AclRuleConfig children. propagatePartitionMask runs the
 * inherited propagation, then stores the mask on this object and saves it.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.persistence.query.ExpressionList;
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

import java.util.List;

/**
 * An access control list configured on a controller.
 */
public abstract class AclConfigCG extends TemplateInstance {

    public static final String CLASSNAME = "AclConfig";

    protected String aclName = null;
    protected int aclApplyMode = 0;
    protected boolean aclClearCounter = false;

    /** The rules of the ACL, read by the mapping only: they are deleted with it. */
    private List<ManagedObject> lazyAclRuleConfigs;

    public static final String ACL_NAME = "aclName";
    public static final String ACL_APPLY_MODE = "aclApplyMode";
    public static final String ACL_CLEAR_COUNTER = "aclClearCounter";

    public String getAclName() {
        return aclName;
    }

    public void setAclName(String aclName) {
        this.aclName = aclName;
    }

    public int getAclApplyMode() {
        return aclApplyMode;
    }

    public void setAclApplyMode(int aclApplyMode) {
        this.aclApplyMode = aclApplyMode;
    }

    public boolean getAclClearCounter() {
        return aclClearCounter;
    }

    public void setAclClearCounter(boolean aclClearCounter) {
        this.aclClearCounter = aclClearCounter;
    }
    @Override
    public Class<?> getEntityClass() {
        return AclConfig.class;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * The display name is the device address followed by the ACL name, the same two attributes
     * that form the key.
     */
    @Override
    public String getObjectName() {
        StringBuilder sb = new StringBuilder();
        sb.append(getDeviceIpAddress());
        sb.append(", ");
        sb.append(getAclName());
        return sb.toString();
    }

    /**
     * Only an AclTemplate with the same ACL name complies.
     */
    @Override
    public boolean compliesWith(TemplateObject templateObject) {
        if (!(templateObject instanceof AclTemplate)) {
            return false;
        }
        AclTemplate template = (AclTemplate) templateObject;
        return (getAclName() == null) ? template.getAclName() == null : getAclName().equals(template.getAclName());
    }

    /**
     * Returns the first AclTemplate with this ACL's name, other than the filler template, or null.
     */
    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
        QueryCriteria queryCriteria = new QueryCriteria(AclTemplate.class);
        ExpressionList allExpressions = Exprs.andList();
        if (getAclName() == null) {
            allExpressions.add(Exprs.isNull(ACL_NAME));
        } else {
            allExpressions.add(Exprs.eq(ACL_NAME, getAclName()));
        }
        allExpressions.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        queryCriteria.setExpression(allExpressions);
        List templates = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
        return templates.isEmpty() ? null : (TemplateObject) templates.get(0);
    }

    /**
     * The new template carries the ACL name, the value compliesWith checks.
     */
    @Override
    protected TemplateObject buildTemplateObject() {
        AclTemplate template = new AclTemplate();
        template.setAclName(getAclName());
        return template;
    }
}
