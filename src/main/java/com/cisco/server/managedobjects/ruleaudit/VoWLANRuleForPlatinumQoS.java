package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForPlatinumQoS extends VoWLANRuleForPlatinumQoSCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForPlatinumQoS
     */
    public static VoWLANRuleForPlatinumQoS addToDefaultRuleContainer() {
        return new VoWLANRuleForPlatinumQoS();
    }
}
