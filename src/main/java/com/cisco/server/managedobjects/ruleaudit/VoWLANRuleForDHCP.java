package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the WLAN of the voice SSID does not require its clients to take their address by
 * DHCP (roaming phones keep theirs).
 */
public class VoWLANRuleForDHCP extends VoWLANRuleForDHCPCG {

    private final String _deviceDataClassName = "VoWLANDeviceForDHCP";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForDHCP
     */
    public static VoWLANRuleForDHCP addToDefaultRuleContainer() {
        return new VoWLANRuleForDHCP();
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
        VoWLANDeviceForDHCP wlan = (VoWLANDeviceForDHCP) getWlanForSSID(_deviceDataClassName, deviceDataMap, ssid);
        if (wlan == null) {
            return noSSIDReport(ssid);
        }
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(1);
        diffs.add(attrDifference("attrName.DHCP", wlan.getDhcpRequired(),
                VoWLANDeviceForDHCP.ENUM_DHCP_REQUIRED_DISABLE, wlan.getDhcpRequired() == VoWLANDeviceForDHCP.ENUM_DHCP_REQUIRED_DISABLE));
        return reportOf(diffs, "DHCP");
    }
}
