/*
 * Audits a controller's ARP setting. execute takes the first device object stored under this
 * rule's class name and records one difference for it, with true as the expected value. The device
 * matches whenever its own value is true.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.server.managedobjects.common.DeviceObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Checks that the controller answers ARP requests for its clients by unicast.
 */
public class VoWLANRuleForARP extends VoWLANRuleForARPCG {

    /**
     * This key is looked up in the device data map and is also the only name that
     * deviceDataClassNames returns, so the two always stay in step.
     */
    private final String _deviceDataClassName = "VoWLANDeviceForARP";

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForARP
     */
    public static VoWLANRuleForARP addToDefaultRuleContainer() {
        return new VoWLANRuleForARP();
    }

    public Collection<String> deviceDataClassNames() {
        return Collections.singletonList(_deviceDataClassName);
    }

    public List<RuleAuditReportForDevice> execute(Map<String, List<DeviceObject>> deviceDataMap,
            List<RuleContainerData> allContainerRuleData, List<RuleAuditData> ruleData) throws Exception {
        // Only the first object is checked. An empty list makes get(0) throw, and the cast fails
        // if the map holds another type under this name.
        VoWLANDeviceForARP dev =
                (VoWLANDeviceForARP) getDeviceAttributesForName(_deviceDataClassName, deviceDataMap).get(0);
        List<RuleAuditAttrDifferences> diffs = new ArrayList<RuleAuditAttrDifferences>(1);
        diffs.add(attrDifference("attrName.ARP", dev.getArpEnabled(), true, dev.getArpEnabled()));
        return reportOf(diffs, "ARP");
    }
}
