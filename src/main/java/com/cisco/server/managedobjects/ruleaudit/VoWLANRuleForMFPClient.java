package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the WLAN of the voice SSID does not require management frame protection of its
 * clients.
 */
public class VoWLANRuleForMFPClient extends VoWLANRuleForMFPClientCG {

    private final String _deviceDataClassName = "VoWLANDeviceForMFPClient";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForMFPClient
     */
    public static VoWLANRuleForMFPClient addToDefaultRuleContainer() {
        return new VoWLANRuleForMFPClient();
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
        VoWLANDeviceForMFPClient wlan = (VoWLANDeviceForMFPClient) getWlanForSSID(_deviceDataClassName, deviceDataMap, ssid);
        if (wlan == null) {
            return noSSIDReport(ssid);
        }
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(1);
        diffs.add(attrDifference("attrName.MFPClient", wlan.getMfpClientProtection(),
                VoWLANDeviceForMFPClient.ENUM_MFP_CLIENT_PROTECTION_OPTIONAL, wlan.getMfpClientProtection() != VoWLANDeviceForMFPClient.ENUM_MFP_CLIENT_PROTECTION_REQUIRED));
        return reportOf(diffs, "MFPClient");
    }
}
