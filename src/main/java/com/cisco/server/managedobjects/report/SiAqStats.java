/*
 * Adds nothing of its own; all fields and behavior come from SiAqStatsCG.
 */
package com.cisco.server.managedobjects.report;

public class SiAqStats extends SiAqStatsCG {

}
