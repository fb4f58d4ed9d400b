package com.cisco.server.managedobjects.ruleaudit;

public class VoWLANRuleForDTIM extends VoWLANRuleForDTIMCG {

}
