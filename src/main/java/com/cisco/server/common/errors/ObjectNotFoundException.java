/*
 * Reports that a requested object is missing from the database or the device, through an
 * NmsException message code with optional attributes and cause.
 */
package com.cisco.server.common.errors;

/**
 * The object asked for does not exist (in the database or on the device).
 */
public class ObjectNotFoundException extends NmsException {
    private static final long serialVersionUID = 1102L;

    public ObjectNotFoundException(String msgCode) {
        super(msgCode);
    }

    /**
     * The attributes fill the placeholders of the code's errorCodes text in getLocalizedMessage.
     */
    public ObjectNotFoundException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    public ObjectNotFoundException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    public ObjectNotFoundException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    public ObjectNotFoundException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }
}
