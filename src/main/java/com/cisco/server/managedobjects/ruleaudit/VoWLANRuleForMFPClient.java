package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForMFPClient extends VoWLANRuleForMFPClientCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForMFPClient
     */
    public static VoWLANRuleForMFPClient addToDefaultRuleContainer() {
        return new VoWLANRuleForMFPClient();
    }
}
