/*
 * Audits one controller setting by reading the short-preamble device record and reporting whether
 * its value equals the enable constant, under the "ShortPreamble" key.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the controller's 802.11b/g short preamble is enabled.
 */
public class VoWLANRuleForShortPreamble extends VoWLANRuleForShortPreambleCG {

    /**
     * Key into deviceDataMap; deviceDataClassNames hands out this same name, so the data requested
     * and the data looked up in execute stay in step.
     */
    private final String _deviceDataClassName = "VoWLANDeviceForShortPreamble";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForShortPreamble
     */
    public static VoWLANRuleForShortPreamble addToDefaultRuleContainer() {
        return new VoWLANRuleForShortPreamble();
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        // Only the first record under this name is examined; any further records are ignored.
        VoWLANDeviceForShortPreamble dev =
                (VoWLANDeviceForShortPreamble) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(1);
        // The difference shows the device value, the enable constant as the expected value, and
        // passes only when the two are equal.
        diffs.add(attrDifference("attrName.ShortPreamble", dev.getShortPreamble(),
                VoWLANDeviceForShortPreamble.ENUM_SHORT_PREAMBLE_ENABLE, dev.getShortPreamble() == VoWLANDeviceForShortPreamble.ENUM_SHORT_PREAMBLE_ENABLE));
        return reportOf(diffs, "ShortPreamble");
    }
}
