/*
 * Audits a controller's platinum QoS profile. execute scans the profiles stored under this rule's
 * class name for the one named platinum. If none exists, it returns a single mismatch report.
 * Otherwise it records five differences, expecting zero for the four data-rate limits and 100 for
 * the maximum RF usage per AP.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.ruleaudit.RuleAuditManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the platinum QoS profile of the controller (the voice WLANs') limits no data rate
 * and may use all the air time of an AP.
 */
public class VoWLANRuleForQoSProfile extends VoWLANRuleForQoSProfileCG {

    private final String _deviceDataClassName = "VoWLANDeviceForQoSProfile";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForQoSProfile
     */
    public static VoWLANRuleForQoSProfile addToDefaultRuleContainer() {
        return new VoWLANRuleForQoSProfile();
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        VoWLANDeviceForQoSProfile dev = null;
        // The loop has no break, so if two profiles carry the name, the last one wins.
        for (DeviceObject profile : getDeviceAttributesForName(_deviceDataClassName, deviceDataMap)) {
            // Calling equals on the constant keeps a null profile name from throwing. The match is
            // case sensitive.
            if (PLATINUM.equals(((VoWLANDeviceForQoSProfile) profile).getProfileName())) {
                dev = (VoWLANDeviceForQoSProfile) profile;
            }
        }
        if (dev == null) {
            // This report is built by hand because there are no attribute differences to report.
            // Its details message names the missing profile.
            RuleAuditReportForDevice report = new RuleAuditReportForDevice();
            report.setResult(RuleAuditReportForDevice.ENUM_RESULT_MISMATCH);
            report.setDetails(RuleAuditManager.getFormattedMessage("devDetails.noQoSProfile", new Object[]{PLATINUM}));
            return Collections.singletonList(report);
        }
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(5);
        // Each data-rate limit must be exactly zero. A device value of 0 matches, and any other
        // value, such as 500, is a mismatch.
        diffs.add(attrDifference("attrName.avgDataRate", dev.getAvgDataRate(), 0, dev.getAvgDataRate() == 0));
        diffs.add(attrDifference("attrName.burstDataRate", dev.getBurstDataRate(), 0,
                dev.getBurstDataRate() == 0));
        diffs.add(attrDifference("attrName.avgRealTimeDataRate", dev.getAvgRealTimeDataRate(), 0,
                dev.getAvgRealTimeDataRate() == 0));
        diffs.add(attrDifference("attrName.burstRealTimeDataRate", dev.getBurstRealTimeDataRate(), 0,
                dev.getBurstRealTimeDataRate() == 0));
        diffs.add(attrDifference("attrName.maxRFUsagePerAP", dev.getMaxRFUsagePerAP(), 100,
                dev.getMaxRFUsagePerAP() == 100));
        return reportOf(diffs, "QoSProfile");
    }

    /** The name of the QoS profile of voice WLANs. */
    private static final String PLATINUM = "platinum";
}
