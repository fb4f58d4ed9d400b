/*
 * Audits the controller's EAP request timeout. updateValidity passes the rule's single timeout to
 * the non-zero check. execute compares that timeout with the timeout of the first device object
 * under this rule's class name.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the controller's EAP request timeout is the rule's.
 */
public class VoWLANRuleForEAPReq extends VoWLANRuleForEAPReqCG {

    private final String _deviceDataClassName = "VoWLANDeviceForEAPReq";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForEAPReq
     */
    public static VoWLANRuleForEAPReq addToDefaultRuleContainer() {
        return new VoWLANRuleForEAPReq();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateNonZeroValidity(this, getTimeOut());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        // Only the first object is read. An empty list makes get(0) throw.
        VoWLANDeviceForEAPReq dev =
                (VoWLANDeviceForEAPReq) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(1);
        // This adds one difference, which matches only on exact equality. For example, a rule
        // timeout of 30 against a device value of 31 is a mismatch.
        diffs.add(attrDifference("attrName.EAPReq", dev.getTimeOut(), getTimeOut(),
                dev.getTimeOut() == getTimeOut()));
        return reportOf(diffs, "EAPReq");
    }
}
