package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that each data rate of each band in the controller is in the state (disabled, supported,
 * mandatory) the rule's list gives it.
 */
public class VoWLANRuleForDataRate extends VoWLANRuleForDataRateCG {

    private final String _deviceDataClassName = "VoWLANDeviceForDataRate";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForDataRate
     */
    public static VoWLANRuleForDataRate addToDefaultRuleContainer() {
        return new VoWLANRuleForDataRate();
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        VoWLANDeviceForDataRate dev =
                (VoWLANDeviceForDataRate) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(DATA_RATES.length);
        for (String rate : DATA_RATES) {
            Object inDevice = dev.getAttributeValue(rate);
            Object inRule = getAttributeValue(rate);
            diffs.add(attrDifference("attrName." + rate, inDevice, inRule, inDevice.equals(inRule)));
        }
        return reportOf(diffs, "DataRate");
    }

    /** The rates of the rule's list, the names of the rule's and the device data's fields alike. */
    private static final String[] DATA_RATES = { DATA_RATE1_MHZ, DATA_RATE2_MHZ, DATA_RATE5_AND_HALF_MHZ,
        DATA_RATE11_MHZ, DATA_RATE6_MHZ, DATA_RATE9_MHZ, DATA_RATE12_MHZ, DATA_RATE18_MHZ, DATA_RATE24_MHZ,
        DATA_RATE36_MHZ, DATA_RATE48_MHZ, DATA_RATE54_MHZ, DATA_RATE6_MHZ_A, DATA_RATE9_MHZ_A, DATA_RATE12_MHZ_A,
        DATA_RATE18_MHZ_A, DATA_RATE24_MHZ_A, DATA_RATE36_MHZ_A, DATA_RATE48_MHZ_A, DATA_RATE54_MHZ_A };
}
