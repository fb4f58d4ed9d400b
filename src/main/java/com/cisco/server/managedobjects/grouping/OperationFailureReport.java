/*
 * OperationFailureReport adds no members to what OperationFailureReportCG defines.
 */
package com.cisco.server.managedobjects.grouping;

public class OperationFailureReport extends OperationFailureReportCG {

}
