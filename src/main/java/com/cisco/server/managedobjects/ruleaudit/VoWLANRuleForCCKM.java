/*
 * Audits whether the WLAN carrying the rule's voice SSID has CCKM set among its key management
 * modes. When no such WLAN exists, it reports that instead of failing.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the WLAN of the voice SSID offers CCKM key management (fast roaming).
 */
public class VoWLANRuleForCCKM extends VoWLANRuleForCCKMCG {

    private final String _deviceDataClassName = "VoWLANDeviceForCCKM";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForCCKM
     */
    public static VoWLANRuleForCCKM addToDefaultRuleContainer() {
        return new VoWLANRuleForCCKM();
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
        VoWLANDeviceForCCKM wlan = (VoWLANDeviceForCCKM) getWlanForSSID(_deviceDataClassName, deviceDataMap, ssid);
        // When the device has no WLAN with that SSID, the audit ends with the no-SSID report for
        // that SSID.
        if (wlan == null) {
            return noSSIDReport(ssid);
        }
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(1);
        // The shown value is the decoded mode, but the match is read from the raw bytes. Only the
        // first byte is tested, with bit positions counted from its high bit. For example, a
        // constant of 2 gives the mask 0x80 >> 2 = 0x20.
        diffs.add(attrDifference("attrName.CCKM", wlan.getAuthKeyMgmtMode(), "CCKM",
                (wlan.getAuthKeyMgmtModeRaw()[0] & (0x80 >> VoWLANDeviceForCCKM.BITMASK_AUTH_KEY_MGMT_MODE_CCKM)) != 0));
        return reportOf(diffs, "CCKM");
    }
}
