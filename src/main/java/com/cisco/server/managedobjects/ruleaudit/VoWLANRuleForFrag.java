package com.cisco.server.managedobjects.ruleaudit;

/**
 * <p>VoWLANRuleForFrag class.</p>
 *
 */
public class VoWLANRuleForFrag extends VoWLANRuleForFragCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForFrag
     */
    public static VoWLANRuleForFrag addToDefaultRuleContainer() {
        return new VoWLANRuleForFrag();
    }
}
