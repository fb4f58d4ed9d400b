/*
 * Subclass of AggrHrBridgeLinkStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrBridgeLinkStats extends AggrHrBridgeLinkStatsCG {

}
