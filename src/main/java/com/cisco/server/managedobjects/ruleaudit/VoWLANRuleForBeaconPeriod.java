package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForBeaconPeriod extends VoWLANRuleForBeaconPeriodCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForBeaconPeriod
     */
    public static VoWLANRuleForBeaconPeriod addToDefaultRuleContainer() {
        return new VoWLANRuleForBeaconPeriod();
    }
}
