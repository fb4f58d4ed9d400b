package com.cisco.server.spt;

/**
 * A switch port trace could not be started or carried out.
 */
public class SwitchPortTraceException extends Exception {
    private static final long serialVersionUID = 1L;

    public SwitchPortTraceException(String message) {
        super(message);
    }

    public SwitchPortTraceException(String message, Throwable cause) {
        super(message, cause);
    }
}
