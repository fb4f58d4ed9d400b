/*
 * Audits the beacon period of a controller's two bands against the rule's values. updateValidity
 * bounds the rule's own values. execute compares them one to one with the first device object
 * found under this rule's class name and yields one difference per band.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the beacon period of each band in the controller is the rule's.
 */
public class VoWLANRuleForBeaconPeriod extends VoWLANRuleForBeaconPeriodCG {

    private final String _deviceDataClassName = "VoWLANDeviceForBeaconPeriod";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForBeaconPeriod
     */
    public static VoWLANRuleForBeaconPeriod addToDefaultRuleContainer() {
        return new VoWLANRuleForBeaconPeriod();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        // Both band values are checked against the same bounds, 20 and 1000.
        updateRangeValidity(this, 20, 1000, getBeaconPeriodA(), getBeaconPeriodB());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        // Only the first object is read. The cast fails if the map holds another type under this
        // name.
        VoWLANDeviceForBeaconPeriod dev =
                (VoWLANDeviceForBeaconPeriod) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        // The capacity is two, one difference per band. Each check uses exact equality, so a rule
        // value of 100 against a device value of 102 makes that band a mismatch.
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(2);
        diffs.add(attrDifference("attrName.BeaconPerioda", dev.getBeaconPeriodA(),
                getBeaconPeriodA(), dev.getBeaconPeriodA() == getBeaconPeriodA()));
        diffs.add(attrDifference("attrName.BeaconPeriodb", dev.getBeaconPeriodB(),
                getBeaconPeriodB(), dev.getBeaconPeriodB() == getBeaconPeriodB()));
        return reportOf(diffs, "BeaconPeriod");
    }
}
