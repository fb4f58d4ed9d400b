/*
 * Adds nothing to WlanFailureReportCG; its fields and behavior come from there.
 */
package com.cisco.server.managedobjects.wlan;

public class WlanFailureReport extends WlanFailureReportCG {

}
