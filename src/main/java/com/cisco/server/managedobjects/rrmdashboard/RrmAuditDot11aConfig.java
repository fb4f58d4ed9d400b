/*
 * Adds nothing to RrmAuditDot11aConfigCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.rrmdashboard;

public class RrmAuditDot11aConfig extends RrmAuditDot11aConfigCG {

}
