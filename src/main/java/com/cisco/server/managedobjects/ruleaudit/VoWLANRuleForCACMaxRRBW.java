package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForCACMaxRRBW extends VoWLANRuleForCACMaxRRBWCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForCACMaxRRBW
     */
    public static VoWLANRuleForCACMaxRRBW addToDefaultRuleContainer() {
        return new VoWLANRuleForCACMaxRRBW();
    }
}
