package com.cisco.server.reports.filter;

/**
 * A report filter cannot be built, or a selection on it cannot be resolved.
 */
public class FilterException extends Exception {

    public FilterException(String msg) {
        super(msg);
    }
}
