package com.cisco.ws.client;

/**
 * Fault of a regional server's web services, such as refused login credentials.
 */
public class WSException extends Exception {

    private static final long serialVersionUID = 1L;

    private String reason;

    public WSException(String reason) {
        super(reason);
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }
}
