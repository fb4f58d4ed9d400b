/*
 * Adds nothing of its own; all fields and behavior come from SecurityIndexReportCG.
 */
package com.cisco.server.managedobjects.report;

public class SecurityIndexReport extends SecurityIndexReportCG {

}
