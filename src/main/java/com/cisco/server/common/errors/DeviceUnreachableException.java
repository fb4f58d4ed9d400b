/*
 * Adds nothing to NmsException; its five constructors hand the message code, values or cause
 * straight through, and the type alone tells a caller the device gave no answer.
 */
package com.cisco.server.common.errors;

/**
 * The device did not answer (SNMP timeout or no route).
 */
public class DeviceUnreachableException extends NmsException {
    /**
     * Kept fixed; changing it breaks reading instances serialized before the change.
     */
    private static final long serialVersionUID = 1104L;

    public DeviceUnreachableException(String msgCode) {
        super(msgCode);
    }

    public DeviceUnreachableException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    public DeviceUnreachableException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    public DeviceUnreachableException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    public DeviceUnreachableException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }
}
