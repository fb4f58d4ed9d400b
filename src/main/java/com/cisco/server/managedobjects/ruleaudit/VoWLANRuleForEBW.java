package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that expedited bandwidth (for emergency calls) is on in the controller for each band the
 * rule selects.
 */
public class VoWLANRuleForEBW extends VoWLANRuleForEBWCG {

    private final String _deviceDataClassName = "VoWLANDeviceForEBW";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForEBW
     */
    public static VoWLANRuleForEBW addToDefaultRuleContainer() {
        return new VoWLANRuleForEBW();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateBandsValidity(this, getEbwEnabled11a(), getEbwEnabled11b());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        VoWLANDeviceForEBW dev =
                (VoWLANDeviceForEBW) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(2);
        if (getEbwEnabled11a()) {
            diffs.add(attrDifference("attrName.EBWa", dev.getExBWa(), true, dev.getExBWa()));
        }
        if (getEbwEnabled11b()) {
            diffs.add(attrDifference("attrName.EBWb", dev.getExBWb(), true, dev.getExBWb()));
        }
        return reportOf(diffs, "EBW");
    }
}
