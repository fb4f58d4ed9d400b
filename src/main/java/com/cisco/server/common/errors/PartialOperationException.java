package com.cisco.server.common.errors;

import com.cisco.server.common.OperationResult;

/**
 * An operation on several targets (e.g. a template applied to several controllers) did not succeed
 * on all of them. The full result, with one sub-result per target, travels in the public result
 * field so the caller can report what did and did not succeed.
 */
public class PartialOperationException extends NmsException {
    private static final long serialVersionUID = 1110L;

    public OperationResult result;

    public PartialOperationException(String msgCode, OperationResult result) {
        super(msgCode);
        this.result = result;
    }
}
