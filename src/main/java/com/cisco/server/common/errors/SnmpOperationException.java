/*
 * Reports an error answer from the device to an SNMP request, as an NmsException that keeps the
 * message code, attributes and cause.
 */
package com.cisco.server.common.errors;

/**
 * The device answered an SNMP request with an error.
 */
public class SnmpOperationException extends NmsException {
    private static final long serialVersionUID = 1105L;

    /**
     * With no attributes, getMessage gives the code alone and the bundle text is used unformatted.
     */
    public SnmpOperationException(String msgCode) {
        super(msgCode);
    }

    public SnmpOperationException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    public SnmpOperationException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    public SnmpOperationException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    public SnmpOperationException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }
}
