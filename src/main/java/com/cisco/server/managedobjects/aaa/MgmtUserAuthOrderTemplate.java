/*
 * Empty subclass of MgmtUserAuthOrderTemplateCG; MgmtUserAuth.audit builds one expected order row
 * from each.
 */
package com.cisco.server.managedobjects.aaa;

public class MgmtUserAuthOrderTemplate extends MgmtUserAuthOrderTemplateCG {

}
