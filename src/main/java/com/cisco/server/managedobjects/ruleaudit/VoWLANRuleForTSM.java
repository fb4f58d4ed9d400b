package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForTSM extends VoWLANRuleForTSMCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForTSM
     */
    public static VoWLANRuleForTSM addToDefaultRuleContainer() {
        return new VoWLANRuleForTSM();
    }
}
