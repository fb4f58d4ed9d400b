/*
 * Empty subclass of AclRuleTemplateCG; AclTemplateCG calls its createInstanceForContainer once per
 * rule template.
 */
package com.cisco.server.managedobjects.aaa;

public class AclRuleTemplate extends AclRuleTemplateCG {

}
