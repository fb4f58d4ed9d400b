/*
 * Signals creating an already-existing object; the key is stored as the sole message attribute,
 * which getKey casts back.
 */
package com.cisco.server.common.errors;

/**
 * The object to be created already exists.
 */
public class DuplicateObjectException extends NmsException {
    private static final long serialVersionUID = -98807271263655156L;

    public DuplicateObjectException(String msgCode, String key) {
        super(msgCode, new Object[] { key });
    }

    public String getKey() {
        return (String) getAttributes()[0];
    }
}
