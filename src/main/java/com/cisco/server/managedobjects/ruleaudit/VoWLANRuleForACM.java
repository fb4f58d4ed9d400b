/*
 * The same four band flags drive both methods: updateValidity hands them to updateBandsValidity,
 * and execute reads one VoWLANDeviceForACM object from the device data, adds one attribute
 * difference for each flag that is set and passes the list to reportOf under the key ACM. A flag
 * left off adds nothing, so with all four off reportOf gets an empty list.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that voice and video admission control is on in the controller for each band the rule
 * selects.
 */
public class VoWLANRuleForACM extends VoWLANRuleForACMCG {

    /**
     * Class name used to look up this rule's device data, and the single name deviceDataClassNames
     * reports.
     */
    private final String _deviceDataClassName = "VoWLANDeviceForACM";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForACM
     */
    public static VoWLANRuleForACM addToDefaultRuleContainer() {
        return new VoWLANRuleForACM();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateBandsValidity(this, getAcmEnabled11a(), getAcmEnabled11b(), getAcmEnabledVideo11a(), getAcmEnabledVideo11b());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        // Only the first object returned for the class name is audited.
        VoWLANDeviceForACM dev =
                (VoWLANDeviceForACM) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        // Capacity four, one slot per band flag at most.
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(4);
        if (getAcmEnabled11a()) {
            // The expected value is true, so the device value doubles as the match flag: a device
            // value of false records actual false, expected true, no match.
            diffs.add(attrDifference("attrName.ACMa", dev.getAcmEnableda(), true, dev.getAcmEnableda()));
        }
        if (getAcmEnabled11b()) {
            diffs.add(attrDifference("attrName.ACMb", dev.getAcmEnabledb(), true, dev.getAcmEnabledb()));
        }
        if (getAcmEnabledVideo11a()) {
            diffs.add(attrDifference("attrName.ACMVideoa", dev.getAcmEnabledVideoa(), true,
                    dev.getAcmEnabledVideoa()));
        }
        if (getAcmEnabledVideo11b()) {
            diffs.add(attrDifference("attrName.ACMVideob", dev.getAcmEnabledVideob(), true,
                    dev.getAcmEnabledVideob()));
        }
        return reportOf(diffs, "ACM");
    }
}
