package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForARP extends VoWLANRuleForARPCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForARP
     */
    public static VoWLANRuleForARP addToDefaultRuleContainer() {
        return new VoWLANRuleForARP();
    }
}
