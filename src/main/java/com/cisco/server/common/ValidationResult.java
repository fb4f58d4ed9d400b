package com.cisco.server.common;

import java.io.Serializable;

/**
 * Whether an operation may be carried out on an object (e.g. a template
 * applied to a controller); when not, the result code and the message code of
 * the reason.
 */
public class ValidationResult implements Serializable {

    public boolean valid = true;

    public int result = 5;

    public String reason;

    /** The object (e.g. the controller) validated against */
    private Object parentObject;

    public Object getParentObject() {
        return parentObject;
    }

    public void setParentObject(Object parentObject) {
        this.parentObject = parentObject;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
