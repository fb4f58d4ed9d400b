package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that traffic stream metrics are collected in the controller for each band the rule
 * selects.
 */
public class VoWLANRuleForTSM extends VoWLANRuleForTSMCG {

    private final String _deviceDataClassName = "VoWLANDeviceForTSM";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForTSM
     */
    public static VoWLANRuleForTSM addToDefaultRuleContainer() {
        return new VoWLANRuleForTSM();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateBandsValidity(this, getTsmEnabled11a(), getTsmEnabled11bg());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        VoWLANDeviceForTSM dev =
                (VoWLANDeviceForTSM) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(2);
        if (getTsmEnabled11a()) {
            diffs.add(attrDifference("attrName.TSMa", dev.getTsmEnableda(), true, dev.getTsmEnableda()));
        }
        if (getTsmEnabled11bg()) {
            diffs.add(attrDifference("attrName.TSMb", dev.getTsmEnabledbg(), true, dev.getTsmEnabledbg()));
        }
        return reportOf(diffs, "TSM");
    }
}
