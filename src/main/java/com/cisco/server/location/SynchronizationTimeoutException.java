/*
 * Exception type whose five constructors forward a message code, plus an optional attribute,
 * attribute array and/or cause, unchanged to the matching NmsException constructor; it adds no
 * state of its own.
 */
package com.cisco.server.location;

import com.cisco.server.common.errors.NmsException;

/**
 * A synchronisation with the location server did not finish in time.
 */
public class SynchronizationTimeoutException extends NmsException {
    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1104L;

    public SynchronizationTimeoutException(String msgCode) {
        super(msgCode);
    }

    public SynchronizationTimeoutException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    public SynchronizationTimeoutException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    public SynchronizationTimeoutException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    public SynchronizationTimeoutException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }
}
