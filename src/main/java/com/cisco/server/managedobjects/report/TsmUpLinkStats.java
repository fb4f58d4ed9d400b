/*
 * Declares no members of its own, so every field and method comes from TsmUpLinkStatsCG.
 */
package com.cisco.server.managedobjects.report;

public class TsmUpLinkStats extends TsmUpLinkStatsCG {

}
