package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleFor7920ClCAC extends VoWLANRuleFor7920ClCACCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleFor7920ClCAC
     */
    public static VoWLANRuleFor7920ClCAC addToDefaultRuleContainer() {
        return new VoWLANRuleFor7920ClCAC();
    }
}
