/*
 * Adds no members; all its state and behavior are inherited from LobbyAmbAuditTrailCG.
 */
package com.cisco.server.managedobjects.admin;

public class LobbyAmbAuditTrail extends LobbyAmbAuditTrailCG {

}
