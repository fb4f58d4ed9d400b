/*
 * Each constructor forwards its arguments unchanged to the NmsException constructor of the same
 * shape; the type lets callers tell a state refusal from a device fault.
 */
package com.cisco.server.common.errors;

/**
 * The operation is not allowed on the object in its present state.
 */
public class IllegalOperationException extends NmsException {
    /**
     * A fixed value, distinct from the sibling exceptions' values, keeps serialized forms readable
     * across builds.
     */
    private static final long serialVersionUID = 1106L;

    public IllegalOperationException(String msgCode) {
        super(msgCode);
    }

    public IllegalOperationException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    public IllegalOperationException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    public IllegalOperationException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    public IllegalOperationException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }
}
