/*
 * Keeps the settings of a rogue rule template (name, match type, rule type, priority and enable
 * flag) and turns them into device-side RogueRule instances: buildInstanceForContainer creates a
 * new rule for a controller and reApplyTemplateToInstance overwrites an existing one.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;

public class RogueRuleTemplate extends TemplateObject {

    public static final String CLASSNAME = "RogueRuleTemplate";

    /**
     * These defaults equal RogueRule's: null name, ruleType 2, matchType 1, priority 1 and enable
     * true. A new RogueRule therefore passes RogueRule.compliesWith against a new template, and
     * changing a default on only one side breaks that.
     */
    protected String ruleName = null;
    protected int matchType = 1;
    protected int ruleType = 2;
    protected long priority = 1L;
    protected boolean enable = true;

    /**
     * Each constant spells its field's name exactly. RogueRule.lookupTemplateObject queries on the
     * literal "ruleName", so that field's name must not change on its own.
     */
    public static final String RULE_NAME = "ruleName";
    public static final String MATCH_TYPE = "matchType";
    public static final String RULE_TYPE = "ruleType";
    public static final String PRIORITY = "priority";
    public static final String ENABLE = "enable";

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public int getRuleType() {
        return ruleType;
    }

    public void setRuleType(int ruleType) {
        this.ruleType = ruleType;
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
        return RogueRuleTemplate.class;
    }

    @Override
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
        // The superclass step runs first. If it throws, the mask is not set and nothing is saved.
        super.propagatePartitionMask(partitionMask);
        setPartitionMask(partitionMask);
        ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Sets compliance state 2 and copies every setting; an instance in provision state 2 moves to 3.
     */
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance templateInstance) throws InternalException {
        // The caller must pass a RogueRule; any other TemplateInstance makes this cast throw
        // before any field changes.
        RogueRule instance = (RogueRule) templateInstance;
        // The rule is marked compliant before the copy because afterwards all five settings equal
        // the template's. Nothing is saved here.
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        instance.setRuleName(getRuleName());
        instance.setMatchType(getMatchType());
        instance.setRuleType(getRuleType());
        instance.setPriority(getPriority());
        instance.setEnable(getEnable());
        // Only state 2 moves, to 3; every other provision state is left as it was.
        if (instance.getProvisionState() == 2)
            instance.setProvisionState(3);
    }

    /**
     * Builds an unsaved RogueRule bound to the controller, with this template's settings.
     */
    @Override
    public TemplateInstance buildInstanceForContainer(Switch container) {
        // Each call makes a new, unsaved rule, so repeated calls for one controller give separate
        // objects.
        RogueRule instance = new RogueRule();
        instance.setParent(container);
        instance.setDeviceIpAddress(container.getDeviceIpAddress());
        instance.setTemplate(this);
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        // The mask comes from the controller, not from this template, so the rule gets only its
        // controller's partitions.
        instance.setPartitionMask(container.getPartitionMask());
        // All five settings are copied, so RogueRule.compliesWith on the result against this
        // template returns true.
        instance.setRuleName(getRuleName());
        instance.setMatchType(getMatchType());
        instance.setRuleType(getRuleType());
        instance.setPriority(getPriority());
        instance.setEnable(getEnable());
        // Unlike reApplyTemplateToInstance, this method leaves the provision state at a new
        // RogueRule's starting value.
        return instance;
    }
}
