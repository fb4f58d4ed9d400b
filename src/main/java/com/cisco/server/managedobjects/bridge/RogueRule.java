/*
 * Holds one rogue classification rule of a controller: its name, rule type, match type, priority
 * and whether it is enabled, as a template instance that can be linked to a RogueRuleTemplate.
 * compliesWith compares every setting, buildTemplateObject copies them into a new template and
 * lookupTemplateObject finds a template with the same rule name. getObjectName labels the rule by
 * device address and name.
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

import java.util.List;

public class RogueRule extends TemplateInstance {

    public static final String CLASSNAME = "RogueRule";

    protected String ruleName = null;
    protected int ruleType = 2;
    protected int matchType = 1;
    protected long priority = 1L;
    protected boolean enable = true;

    public static final String RULE_NAME = "ruleName";
    public static final String RULE_TYPE = "ruleType";
    public static final String MATCH_TYPE = "matchType";
    public static final String PRIORITY = "priority";
    public static final String ENABLE = "enable";

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    @Override
    public Class<?> getEntityClass() {
        return RogueRule.class;
    }

    @Override
    public String getObjectName() {
        return getDeviceIpAddress() + ", " + getRuleName();
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    private static boolean same(Object a, Object b) {
        return (a == null) ? b == null : a.equals(b);
    }

    /**
     * A RogueRuleTemplate complies when every setting equals this instance's.
     */
    @Override
    public boolean compliesWith(TemplateObject templateObject) {
        if (!(templateObject instanceof RogueRuleTemplate))
            return false;
        RogueRuleTemplate t = (RogueRuleTemplate) templateObject;
        if (!same(t.getRuleName(), getRuleName())) return false;
        if (t.getRuleType() != getRuleType()) return false;
        if (t.getMatchType() != getMatchType()) return false;
        if (t.getPriority() != getPriority()) return false;
        if (t.getEnable() != getEnable()) return false;
        return true;
    }

    /**
     * Returns the first matching RogueRuleTemplate other than the filler template, or null when there is none.
     */
    @Override
    protected TemplateObject lookupTemplateObject() throws InternalException {
        QueryCriteria criteria = new QueryCriteria(RogueRuleTemplate.class);
        ExpressionList exprList = Exprs.andList();
        exprList.add(Exprs.eq("ruleName", getRuleName()));
        exprList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        criteria.setExpression(exprList);
        List templates = ConfigurationService.getInstance().getObjectsByQuery(criteria);
        return templates.isEmpty() ? null : (TemplateObject) templates.get(0);
    }

    /**
     * Builds an unsaved template carrying this instance's settings.
     */
    @Override
    protected TemplateObject buildTemplateObject() {
        RogueRuleTemplate template = new RogueRuleTemplate();
        template.setRuleName(getRuleName());
        template.setRuleType(getRuleType());
        template.setMatchType(getMatchType());
        template.setPriority(getPriority());
        template.setEnable(getEnable());
        return template;
    }
}
