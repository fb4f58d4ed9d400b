/*
 * Subclass of CombinedSecurityIndexDetailedReportCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class CombinedSecurityIndexDetailedReport extends CombinedSecurityIndexDetailedReportCG {

}
