package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForLoadCAC extends VoWLANRuleForLoadCACCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForLoadCAC
     */
    public static VoWLANRuleForLoadCAC addToDefaultRuleContainer() {
        return new VoWLANRuleForLoadCAC();
    }
}
