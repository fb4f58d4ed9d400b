/*
 * Adds nothing of its own; all fields and behavior come from SecurityIndexControllerReportCG.
 */
package com.cisco.server.managedobjects.report;

public class SecurityIndexControllerReport extends SecurityIndexControllerReportCG {

}
