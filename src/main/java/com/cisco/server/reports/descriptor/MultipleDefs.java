package com.cisco.server.reports.descriptor;

/**
 * An element that may occur once in its parent was given more than once.
 */
public class MultipleDefs extends ReportParseException {

    public MultipleDefs(ReportElementIf parent, ReportElementIf child) {
        super("Multiple definitions of: " + child.elementName() + " in: " + parent.elementName());
    }
}
