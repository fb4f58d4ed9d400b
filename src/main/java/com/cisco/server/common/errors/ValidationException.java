package com.cisco.server.common.errors;

import java.util.ArrayList;
import java.util.List;

/**
 * A value failed a check. One ValidationException can also gather the failures of several checks
 * (code errors.Common-01.multipleExceptions): addException collects them and the caller throws the
 * gathering exception when getExceptions is not empty.
 */
public class ValidationException extends NmsException {
    private static final long serialVersionUID = 1103L;

    private List exceptions = new ArrayList();

    public ValidationException(String msgCode) {
        super(msgCode);
    }

    public ValidationException(String msgCode, Object[] attributes) {
        super(msgCode, attributes);
    }

    public ValidationException(String msgCode, String attribute) {
        super(msgCode, attribute);
    }

    public ValidationException(String msgCode, Throwable cause) {
        super(msgCode, cause);
    }

    public ValidationException(String msgCode, Object[] attributes, Throwable cause) {
        super(msgCode, attributes, cause);
    }

    public void addException(NmsException e) {
        exceptions.add(e);
    }

    /**
     * The collected failures, in the order they were added; empty when none were added.
     */
    public List getExceptions() {
        return exceptions;
    }
}
