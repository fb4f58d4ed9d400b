package com.cisco.server.reports;

/**
 * A report settings object or descriptor of the wrong kind was handed to a report generator;
 * the message is the report name.
 */
public class IllegalReportSetting extends ReportException {

    public IllegalReportSetting(String reportName) {
        super("Illegal report setting for report: " + reportName);
    }
}
