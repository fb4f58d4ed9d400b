package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the WLAN of the voice SSID has the access points' admission control for 7920 phones.
 */
public class VoWLANRuleFor7920APCAC extends VoWLANRuleFor7920APCACCG {

    private final String _deviceDataClassName = "VoWLANDeviceFor7920CAC";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleFor7920APCAC
     */
    public static VoWLANRuleFor7920APCAC addToDefaultRuleContainer() {
        return new VoWLANRuleFor7920APCAC();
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
        VoWLANDeviceFor7920CAC wlan =
                (VoWLANDeviceFor7920CAC) getWlanForSSID(_deviceDataClassName, deviceDataMap, ssid);
        if (wlan == null) {
            return noSSIDReport(ssid);
        }
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(1);
        // the phone support of both kinds includes this one
        int support = wlan.getPhoneSupport7920();
        boolean match = support == VoWLANDeviceFor7920CAC.ENUM_PHONE_SUPPORT7920_AP_CAC
                || support == VoWLANDeviceFor7920CAC.ENUM_PHONE_SUPPORT7920_CLIENT_AND_AP_CAC;
        diffs.add(attrDifference("attrName.7920APCAC", support, VoWLANDeviceFor7920CAC.ENUM_PHONE_SUPPORT7920_AP_CAC, match));
        return reportOf(diffs, "7920APCAC");
    }
}
