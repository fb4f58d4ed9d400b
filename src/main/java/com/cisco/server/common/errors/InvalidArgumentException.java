/*
 * Reports an argument value the operation cannot accept; every constructor hands its arguments
 * unchanged to the matching NmsException constructor, which keeps the code and attributes.
 */
package com.cisco.server.common.errors;

/**
 * An argument of the call has a value the operation cannot take.
 */
public class InvalidArgumentException extends NmsException {
    private static final long serialVersionUID = 1107L;

    public InvalidArgumentException(String msgCode) {
        super(msgCode);
    }

    public InvalidArgumentException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    public InvalidArgumentException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    /**
     * The cause is kept as the wrapped exception and returned by getTargetException.
     */
    public InvalidArgumentException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    public InvalidArgumentException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }
}
