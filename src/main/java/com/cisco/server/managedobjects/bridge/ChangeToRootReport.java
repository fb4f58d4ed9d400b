/*
 * Declares no members, so every field and method of ChangeToRootReport comes through
 * ChangeToRootReportCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ChangeToRootReport extends ChangeToRootReportCG {

}
