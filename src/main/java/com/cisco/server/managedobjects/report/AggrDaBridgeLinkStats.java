/*
 * Subclass of AggrDaBridgeLinkStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrDaBridgeLinkStats extends AggrDaBridgeLinkStatsCG {

}
