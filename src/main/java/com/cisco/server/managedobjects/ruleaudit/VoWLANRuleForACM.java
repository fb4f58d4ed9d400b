package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForACM extends VoWLANRuleForACMCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForACM
     */
    public static VoWLANRuleForACM addToDefaultRuleContainer() {
        return new VoWLANRuleForACM();
    }
}
