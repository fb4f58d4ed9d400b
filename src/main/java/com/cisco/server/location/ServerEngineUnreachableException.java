/*
 * Exception type whose five constructors forward a message code, plus an optional attribute,
 * attribute array and/or cause, unchanged to the matching NmsException constructor; it adds no
 * state of its own.
 */
package com.cisco.server.location;

import com.cisco.server.common.errors.NmsException;

/**
 * The location server did not answer a ping or refused the login.
 */
public class ServerEngineUnreachableException extends NmsException {
    /**
     * Fixed serialization version; changing it makes earlier serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1104L;

    public ServerEngineUnreachableException(String msgCode) {
        super(msgCode);
    }

    public ServerEngineUnreachableException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    public ServerEngineUnreachableException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    public ServerEngineUnreachableException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    public ServerEngineUnreachableException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }
}
