/*
 * Declares no members of its own, so every field and method comes from TsmDownLinkStatsCG.
 */
package com.cisco.server.managedobjects.report;

public class TsmDownLinkStats extends TsmDownLinkStatsCG {

}
