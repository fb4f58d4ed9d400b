/*
 * Adds nothing to RrmAuditDot11bConfigCG; every field and method comes from there.
 */
package com.cisco.server.managedobjects.rrmdashboard;

public class RrmAuditDot11bConfig extends RrmAuditDot11bConfigCG {

}
