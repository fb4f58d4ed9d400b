package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the controller has a WLAN of the voice SSID: the same SSID, or with match type 1 the
 * same but for case.
 */
public class VoWLANRuleForSSID extends VoWLANRuleForSSIDCG {

    private final String _deviceDataClassName = "VoWLANDeviceForSSID";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForSSID
     */
    public static VoWLANRuleForSSID addToDefaultRuleContainer() {
        return new VoWLANRuleForSSID();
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
        String found = "";
        for (DeviceObject wlan : getDeviceAttributesForName(_deviceDataClassName, deviceDataMap)) {
            String devssId = ((VoWLANDeviceForSSID) wlan).getDevssId();
            if (getMatchType() == 0 ? devssId.equals(ssid) : devssId.equalsIgnoreCase(ssid)) {
                found = devssId;
            }
        }
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(1);
        diffs.add(attrDifference("attrName.SSID", found, ssid, found.length() > 0));
        return reportOf(diffs, "SSID");
    }
}
