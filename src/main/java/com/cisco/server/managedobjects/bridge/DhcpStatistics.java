/*
 * Declares no members; all attributes and behavior come from DhcpStatisticsCG.
 */
package com.cisco.server.managedobjects.bridge;

public class DhcpStatistics extends DhcpStatisticsCG {

}
