package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that admission control gives voice calls no more of each band's bandwidth than the rule's
 * maximum.
 */
public class VoWLANRuleForCACMaxBW extends VoWLANRuleForCACMaxBWCG {

    private final String _deviceDataClassName = "VoWLANDeviceForCACMaxBW";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForCACMaxBW
     */
    public static VoWLANRuleForCACMaxBW addToDefaultRuleContainer() {
        return new VoWLANRuleForCACMaxBW();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateRangeValidity(this, 40, 85, getMaxBW11a(), getMaxBW11b());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        VoWLANDeviceForCACMaxBW dev =
                (VoWLANDeviceForCACMaxBW) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(2);
        diffs.add(attrDifference("attrName.CACMaxBWa", dev.getMaxBWa(), getMaxBW11a(),
                dev.getMaxBWa() <= getMaxBW11a()));
        diffs.add(attrDifference("attrName.CACMaxBWb", dev.getMaxBWb(), getMaxBW11b(),
                dev.getMaxBWb() <= getMaxBW11b()));
        return reportOf(diffs, "CACMaxBW");
    }
}
