package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that admission control keeps at least the rule's share of each band's bandwidth for
 * roaming voice calls.
 */
public class VoWLANRuleForCACMaxRRBW extends VoWLANRuleForCACMaxRRBWCG {

    private final String _deviceDataClassName = "VoWLANDeviceForCACMaxRRBW";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForCACMaxRRBW
     */
    public static VoWLANRuleForCACMaxRRBW addToDefaultRuleContainer() {
        return new VoWLANRuleForCACMaxRRBW();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateRangeValidity(this, 0, 25, getRrBW11a(), getRrBW11b());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        VoWLANDeviceForCACMaxRRBW dev =
                (VoWLANDeviceForCACMaxRRBW) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(2);
        diffs.add(attrDifference("attrName.CACMaxRRBWa", dev.getMaxBWa(), getRrBW11a(),
                dev.getMaxBWa() >= getRrBW11a()));
        diffs.add(attrDifference("attrName.CACMaxRRBWb", dev.getMaxBWb(), getRrBW11b(),
                dev.getMaxBWb() >= getRrBW11b()));
        return reportOf(diffs, "CACMaxRRBW");
    }
}
