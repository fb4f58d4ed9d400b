package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForQoSProfile extends VoWLANRuleForQoSProfileCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForQoSProfile
     */
    public static VoWLANRuleForQoSProfile addToDefaultRuleContainer() {
        return new VoWLANRuleForQoSProfile();
    }
}
