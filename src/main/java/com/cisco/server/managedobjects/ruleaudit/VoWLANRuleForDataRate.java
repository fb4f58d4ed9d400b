package com.cisco.server.managedobjects.ruleaudit;

/**
 * <p>VoWLANRuleForDataRate class.</p>
 *
 */
public class VoWLANRuleForDataRate extends VoWLANRuleForDataRateCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForDataRate
     */
    public static VoWLANRuleForDataRate addToDefaultRuleContainer() {
        return new VoWLANRuleForDataRate();
    }
}
