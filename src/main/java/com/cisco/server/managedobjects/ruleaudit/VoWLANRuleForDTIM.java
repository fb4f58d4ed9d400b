package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.ruleaudit.RuleAuditManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the DTIM period of each radio of the controller's access points is the rule's.
 */
public class VoWLANRuleForDTIM extends VoWLANRuleForDTIMCG {

    private final String _deviceDataClassName = "VoWLANDeviceForDTIM";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForDTIM
     */
    public static VoWLANRuleForDTIM addToDefaultRuleContainer() {
        return new VoWLANRuleForDTIM();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateRangeValidity(this, 1, 255, getDtimPeriod());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>();
        List<DeviceObject> radios = getDeviceAttributesForName(_deviceDataClassName, deviceDataMap);
        for (DeviceObject radio : radios) {
            VoWLANDeviceForDTIM dev = (VoWLANDeviceForDTIM) radio;
            RuleAuditAttrDifferences ad = attrDifference("attrName.DTIM", dev.getDtimPeriod(), getDtimPeriod(),
                    dev.getDtimPeriod() == getDtimPeriod());
            // the name of the radio's attribute carries the radio
            ad.setAttrName(RuleAuditManager.getFormattedMessage("attrName.DTIM",
                    new Object[]{dev.getMacAddress(), dev.getSlotId()}));
            diffs.add(ad);
        }
        return reportOf(diffs, "DTIM");
    }
}
