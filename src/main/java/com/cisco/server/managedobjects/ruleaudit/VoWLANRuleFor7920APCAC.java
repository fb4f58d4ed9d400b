package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleFor7920APCAC extends VoWLANRuleFor7920APCACCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleFor7920APCAC
     */
    public static VoWLANRuleFor7920APCAC addToDefaultRuleContainer() {
        return new VoWLANRuleFor7920APCAC();
    }
}
