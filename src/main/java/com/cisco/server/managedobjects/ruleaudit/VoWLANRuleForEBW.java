package com.cisco.server.managedobjects.ruleaudit;

/**
 * <p>VoWLANRuleForEBW class.</p>
 *
 */
public class VoWLANRuleForEBW extends VoWLANRuleForEBWCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForEBW
     */
    public static VoWLANRuleForEBW addToDefaultRuleContainer() {
        return new VoWLANRuleForEBW();
    }
}
