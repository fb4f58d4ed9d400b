package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForShortPreamble extends VoWLANRuleForShortPreambleCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForShortPreamble
     */
    public static VoWLANRuleForShortPreamble addToDefaultRuleContainer() {
        return new VoWLANRuleForShortPreamble();
    }
}
