/*
 * Reports an unexpected server failure, such as a database or programming error, as an
 * NmsException carrying a message code, optional attributes and an optional cause.
 */
package com.cisco.server.common.errors;

/**
 * An unexpected failure inside the server: a database, transaction or programming error.
 */
public class InternalException extends NmsException {
    private static final long serialVersionUID = 1101L;

    public InternalException(String msgCode) {
        super(msgCode);
    }

    public InternalException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    /**
     * The single attribute becomes a one-element array, so getMessage gives "code: attribute".
     */
    public InternalException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    public InternalException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    public InternalException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }
}
