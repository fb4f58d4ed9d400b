/*
 * Audits dynamic transmit power control per band. updateValidity checks the rule's band selection.
 * execute reads the first device object under this rule's class name and adds a difference only
 * for each band that the rule marks as _BAND_ENABLED.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that dynamic transmit power control is on in the controller for each band the rule
 * enables.
 */
public class VoWLANRuleForDTPC extends VoWLANRuleForDTPCCG {

    private final String _deviceDataClassName = "VoWLANDeviceForDTPC";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForDTPC
     */
    public static VoWLANRuleForDTPC addToDefaultRuleContainer() {
        return new VoWLANRuleForDTPC();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateBandsValidity(this, getDtpcEnabled11a(), getDtpcEnabled11b());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        VoWLANDeviceForDTPC dev =
                (VoWLANDeviceForDTPC) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        // The capacity is two, one per band. With neither band selected, the list stays empty.
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(2);
        // The band flag is compared against _BAND_ENABLED rather than used as a boolean, so any
        // other value skips that band.
        if (getDtpcEnabled11a() == _BAND_ENABLED) {
            // The expected value is the enable enumeration. The device matches only when its value
            // equals that enumeration exactly.
            diffs.add(attrDifference("attrName.DTPCa", dev.getDtpcEnableda(),
                    VoWLANDeviceForDTPC.ENUM_DTPC_ENABLEDA_ENABLE, dev.getDtpcEnableda() == VoWLANDeviceForDTPC.ENUM_DTPC_ENABLEDA_ENABLE));
        }
        if (getDtpcEnabled11b() == _BAND_ENABLED) {
            diffs.add(attrDifference("attrName.DTPCb", dev.getDtpcEnabledb(),
                    VoWLANDeviceForDTPC.ENUM_DTPC_ENABLEDB_ENABLE, dev.getDtpcEnabledb() == VoWLANDeviceForDTPC.ENUM_DTPC_ENABLEDB_ENABLE));
        }
        return reportOf(diffs, "DTPC");
    }
}
