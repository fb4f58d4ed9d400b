package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForWMM extends VoWLANRuleForWMMCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForWMM
     */
    public static VoWLANRuleForWMM addToDefaultRuleContainer() {
        return new VoWLANRuleForWMM();
    }
}
