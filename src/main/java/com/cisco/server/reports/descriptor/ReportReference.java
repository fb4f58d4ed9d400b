/*
 * Captures the name of another report that this element refers to, taken from the reportName
 * attribute or from the element text. Any other attribute is rejected, and validate requires a
 * name to be present.
 */
package com.cisco.server.reports.descriptor;

import org.xml.sax.Attributes;

class ReportReference extends ReportElement {
    private String _ref;

    private static final String REPORT_NAME_STR = "reportName";

    public void accept(Attributes attrs) throws ReportParseException {
        for (int i = 0; i < attrs.getLength(); i++) {
            String aname = attrs.getQName(i).trim();

            if (!aname.equals(REPORT_NAME_STR))
                throw new ReportParseException("Illegal attribute: " + aname + " for: " + elementName());

            // Trimmed here, while accept(String) stores its text as given; whichever runs last
            // wins.
            _ref = attrs.getValue(i).trim();
        }
    }

    public void accept(String value) {
        _ref = value;
    }

    public void validate() throws ReportParseException {
        if (_ref == null)
            throw new ReportParseException("No report specified as reference for: " + elementName());
    }

    public String reportName() {
        return _ref;
    }

    public void print() {}

    public int type() {
        return 11;
    }
} // end of class
