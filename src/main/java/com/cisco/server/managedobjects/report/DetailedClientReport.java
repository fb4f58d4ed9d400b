/*
 * Subclass of DetailedClientReportCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class DetailedClientReport extends DetailedClientReportCG {

}
