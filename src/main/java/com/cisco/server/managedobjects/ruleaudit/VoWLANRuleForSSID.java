package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForSSID extends VoWLANRuleForSSIDCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForSSID
     */
    public static VoWLANRuleForSSID addToDefaultRuleContainer() {
        return new VoWLANRuleForSSID();
    }
}
