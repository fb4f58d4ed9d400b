/*
 * Audits whether voice admission control is load based on each band. updateValidity hands the two
 * band selections to the shared band check. execute takes the first device object under this
 * rule's class name and adds one difference for each band the rule selects.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that voice admission control is load based in the controller for each band the rule
 * selects.
 */
public class VoWLANRuleForLoadCAC extends VoWLANRuleForLoadCACCG {

    private final String _deviceDataClassName = "VoWLANDeviceForLoadCAC";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForLoadCAC
     */
    public static VoWLANRuleForLoadCAC addToDefaultRuleContainer() {
        return new VoWLANRuleForLoadCAC();
    }

    /**
     * Updates the validity of this rule.
     */
    public void updateValidity() throws Exception {
        updateBandsValidity(this, getLoadCACEnabled11a(), getLoadCACEnabled11b());
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        VoWLANDeviceForLoadCAC dev =
                (VoWLANDeviceForLoadCAC) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        // When neither band is selected, no difference is added and reportOf receives an empty
        // list.
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(2);
        // Unlike the DTPC rule, these selections are booleans, so a false flag leaves that band
        // unaudited.
        if (getLoadCACEnabled11a()) {
            // The expected value is the load-based enumeration. Any other device value, compared
            // with ==, is a mismatch.
            diffs.add(attrDifference("attrName.LoadCACa", dev.getLoadCACEnableda(),
                    VoWLANDeviceForLoadCAC.ENUM_LOAD_CACENABLEDA_LOAD_BASED, dev.getLoadCACEnableda() == VoWLANDeviceForLoadCAC.ENUM_LOAD_CACENABLEDA_LOAD_BASED));
        }
        if (getLoadCACEnabled11b()) {
            diffs.add(attrDifference("attrName.LoadCACb", dev.getLoadCACEnabledb(),
                    VoWLANDeviceForLoadCAC.ENUM_LOAD_CACENABLEDB_LOAD_BASED, dev.getLoadCACEnabledb() == VoWLANDeviceForLoadCAC.ENUM_LOAD_CACENABLEDB_LOAD_BASED));
        }
        return reportOf(diffs, "LoadCAC");
    }
}
