package com.cisco.server.common;

/**
 * The result of applying a template to one controller: the instance (or its
 * name) and the controller (or its identifying values) it is in.
 */
public class TemplateInstanceOperationResult extends OperationResult {

    /** Name of the instance (e.g. the interface of an interface template) */
    public String instanceName;
}
