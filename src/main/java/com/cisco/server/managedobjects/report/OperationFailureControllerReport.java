package com.cisco.server.managedobjects.report;

/**
 * <pre>
 * Report class for reporting unexpected operation failure in the controller.
 * </pre>
 **/
public class OperationFailureControllerReport extends OperationFailureControllerReportCG {

}
