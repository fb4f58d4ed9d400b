package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.bridge.Switch;

import java.util.List;

/**
 * An audit rule that a rule audit processor runs against a controller: only enabled and valid
 * rules are run, each fetching its own device data.
 */
public interface RuleAuditIf {

    boolean getEnabled();

    boolean getValid();

    String getNameStr();

    List<RuleAuditReportForDevice> fetchAndExecute(Switch sw, List<RuleContainerData> rootRuleContainerData,
            List<RuleAuditData> ruleAuditData) throws Exception;
}
