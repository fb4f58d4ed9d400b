/*
 * Concrete class declaring no members; everything comes from LdapServerTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class LdapServerTemplate extends LdapServerTemplateCG {

}
