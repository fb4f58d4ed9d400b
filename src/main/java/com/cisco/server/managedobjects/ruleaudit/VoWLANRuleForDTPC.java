package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForDTPC extends VoWLANRuleForDTPCCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForDTPC
     */
    public static VoWLANRuleForDTPC addToDefaultRuleContainer() {
        return new VoWLANRuleForDTPC();
    }
}
