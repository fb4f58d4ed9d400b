package com.cisco.server.reports.descriptor;

/**
 * A report descriptor file holds an element, attribute or value that is not allowed, or lacks one
 * that is required.
 */
public class ReportParseException extends Exception {

    public ReportParseException(String msg) {
        super(msg);
    }
}
