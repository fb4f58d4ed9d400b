/*
 * Adds no fields to NmsException, only passing a message code and optional values or cause
 * through, so callers can catch a refused creation apart from other device errors.
 */
package com.cisco.server.common.errors;

/**
 * The device refused to create the object (row creation failed).
 */
public class DeviceObjectNoCreationException extends NmsException {
    /**
     * Fixed so that serialized instances stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = 1109L;

    public DeviceObjectNoCreationException(String msgCode) {
        super(msgCode);
    }

    public DeviceObjectNoCreationException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    public DeviceObjectNoCreationException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    public DeviceObjectNoCreationException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    public DeviceObjectNoCreationException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }
}
