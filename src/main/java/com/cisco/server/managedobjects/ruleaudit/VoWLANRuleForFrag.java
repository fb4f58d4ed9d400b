package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the fragmentation threshold of each band in the controller is the rule's.
 */
public class VoWLANRuleForFrag extends VoWLANRuleForFragCG {

    private final String _deviceDataClassName = "VoWLANDeviceForFrag";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForFrag
     */
    public static VoWLANRuleForFrag addToDefaultRuleContainer() {
        return new VoWLANRuleForFrag();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateRangeValidity(this, 256, 2346, getFragA(), getFragB());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        VoWLANDeviceForFrag dev =
                (VoWLANDeviceForFrag) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(2);
        diffs.add(attrDifference("attrName.Fraga", dev.getFragA(), getFragA(), dev.getFragA() == getFragA()));
        diffs.add(attrDifference("attrName.Fragb", dev.getFragB(), getFragB(), dev.getFragB() == getFragB()));
        return reportOf(diffs, "Frag");
    }
}
