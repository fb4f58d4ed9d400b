package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForCCKM extends VoWLANRuleForCCKMCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForCCKM
     */
    public static VoWLANRuleForCCKM addToDefaultRuleContainer() {
        return new VoWLANRuleForCCKM();
    }
}
