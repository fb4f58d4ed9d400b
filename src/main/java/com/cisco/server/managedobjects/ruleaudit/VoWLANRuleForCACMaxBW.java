package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForCACMaxBW extends VoWLANRuleForCACMaxBWCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForCACMaxBW
     */
    public static VoWLANRuleForCACMaxBW addToDefaultRuleContainer() {
        return new VoWLANRuleForCACMaxBW();
    }
}
