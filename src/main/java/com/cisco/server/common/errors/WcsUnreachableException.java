/*
 * Reports that a remote peer server could not be reached or refused the login, as an NmsException
 * with a message code, optional attributes and cause.
 */
package com.cisco.server.common.errors;

/**
 * The remote server (regional portal peer) could not be reached or refused the login.
 */
public class WcsUnreachableException extends NmsException {
    private static final long serialVersionUID = 1108L;

    public WcsUnreachableException(String msgCode) {
        super(msgCode);
    }

    public WcsUnreachableException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    public WcsUnreachableException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    public WcsUnreachableException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    /**
     * Unlike the two-argument forms, this one keeps both the attributes and the cause of the
     * failure.
     */
    public WcsUnreachableException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }
}
