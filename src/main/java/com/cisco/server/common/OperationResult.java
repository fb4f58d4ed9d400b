package com.cisco.server.common;

import java.io.Serializable;
import java.util.List;

/**
 * The result of an operation on an object (e.g. applying a template), with
 * the results of its sub operations (e.g. per controller). Result codes:
 * 5 success, 3 failure, 1 partly done.
 */
public class OperationResult implements Serializable {

    /** The object operated on (or its name) */
    public Object targetObject;

    /** The container (e.g. the controller) of the target object, or its identifying values */
    public Object targetObjectContainer;

    /** The kind of operation (e.g. 4 delete) */
    public int operation;

    /** The result code */
    public int result;

    /** Message code of the reason of a failure */
    public String reason;

    /** Details of the reason */
    public String reasonDetail;

    /** The exception that made the operation fail, if any */
    public Exception exception;

    /** The OperationResults of the sub operations */
    public List subOperationResults;

    public Object getTargetObject() {
        return targetObject;
    }

    public int getResult() {
        return result;
    }

    public List getSubOperationResults() {
        return subOperationResults;
    }

    public String getResultString() {
        switch (result) {
            case 5: return "Success";
            case 1: return "Partial Success";
            default: return reason != null ? reason : "Failure";
        }
    }
}
