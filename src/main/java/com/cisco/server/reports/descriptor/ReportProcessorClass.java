/*
 * Holds a report processor's class name, taken from a className attribute or from element text.
 * validate fails when neither has supplied one.
 */
package com.cisco.server.reports.descriptor;

import org.xml.sax.Attributes;

class ReportProcessorClass extends ReportElement {

    private String _className;
    private static final String CLASS_NAME_STR = "className";

    @Override
    public void accept(Attributes attrs) throws ReportParseException {
        for (int i = 0; i < attrs.getLength(); i++) {
            // Both the attribute name and its value are trimmed, while text passed to
            // accept(String) is stored as given.
            String qname = attrs.getQName(i).trim();
            if (qname.equals(CLASS_NAME_STR)) {
                _className = attrs.getValue(i).trim();
            } else {
                throw new ReportParseException("Illegal attribute: " + qname
                        + " for: " + elementName());
            }
        }
    }

    @Override
    public void accept(String name) throws ReportParseException {
        _className = name;
    }

    @Override
    public void validate() throws ReportParseException {
        if (_className == null) {
            throw new ReportParseException("No class specified for element: "
                    + elementName());
        }
    }

    public String processorClass() {
        return _className;
    }

    @Override
    public int type() {
        return 7;
    }

    @Override
    public void print() {
    }
}
