/*
 * Subclass of AggrWkBridgeLinkStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkBridgeLinkStats extends AggrWkBridgeLinkStatsCG {

}
