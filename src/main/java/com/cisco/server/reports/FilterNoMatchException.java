package com.cisco.server.reports;

/**
 * The filter selection of a report matched no object, so the report has no rows to show.
 */
public class FilterNoMatchException extends ReportException {

    public FilterNoMatchException(String msg) {
        super(msg);
    }
}
