package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForDHCP extends VoWLANRuleForDHCPCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForDHCP
     */
    public static VoWLANRuleForDHCP addToDefaultRuleContainer() {
        return new VoWLANRuleForDHCP();
    }
}
