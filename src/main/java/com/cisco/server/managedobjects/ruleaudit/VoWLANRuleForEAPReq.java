package com.cisco.server.managedobjects.ruleaudit;

/**
 * <p>VoWLANRuleForEAPReq class.</p>
 *
 */
public class VoWLANRuleForEAPReq extends VoWLANRuleForEAPReqCG {

    /**
     * Builds a new rule for the default rule container's registry.
     *
     * @return VoWLANRuleForEAPReq
     */
    public static VoWLANRuleForEAPReq addToDefaultRuleContainer() {
        return new VoWLANRuleForEAPReq();
    }
}
