/*
 * Adds no members; all its state and behavior are inherited from AuditTrailCG.
 */
package com.cisco.server.managedobjects.admin;

public class AuditTrail extends AuditTrailCG {

}
