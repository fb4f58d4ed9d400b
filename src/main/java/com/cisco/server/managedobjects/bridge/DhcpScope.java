/*
 * Declares no members; all attributes and behavior come from DhcpScopeCG.
 */
package com.cisco.server.managedobjects.bridge;

public class DhcpScope extends DhcpScopeCG {

}
