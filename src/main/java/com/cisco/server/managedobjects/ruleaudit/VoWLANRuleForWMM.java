package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the WLAN of the voice SSID has the rule's WMM policy.
 */
public class VoWLANRuleForWMM extends VoWLANRuleForWMMCG {

    private final String _deviceDataClassName = "VoWLANDeviceForWMM";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForWMM
     */
    public static VoWLANRuleForWMM addToDefaultRuleContainer() {
        return new VoWLANRuleForWMM();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateSSIDValidity(this);
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        String ssid = getVoWLANSSIDFromAuditData(ruleData);
        VoWLANDeviceForWMM wlan = (VoWLANDeviceForWMM) getWlanForSSID(_deviceDataClassName, deviceDataMap, ssid);
        if (wlan == null) {
            return noSSIDReport(ssid);
        }
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(1);
        diffs.add(attrDifference("attrName.WMM", wlan.getWme(), getWme(), wlan.getWme() == getWme()));
        return reportOf(diffs, "WMM");
    }
}
