/*
 * Empty subclass of AclRuleConfigCG; its CLASSNAME keys the rule children AclTemplateCG attaches
 * to a new AclConfig.
 */
package com.cisco.server.managedobjects.aaa;

public class AclRuleConfig extends AclRuleConfigCG {

}
