/*
 * Subclass of BridgeLinkStatsCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class BridgeLinkStats extends BridgeLinkStatsCG {

}
