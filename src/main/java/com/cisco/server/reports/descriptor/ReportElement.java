/*
 * Base for report descriptor elements. Its default accept methods reject every value, attribute
 * set and child element by logging an error and throwing ReportParseException, so subclasses
 * override only the forms they take.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public abstract class ReportElement implements ReportElementIf {

    protected ReportElement() {
    }

    @Override
    public void accept(String name) throws ReportParseException {
        AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS, "Unexpected value:",
            name, " for:", elementName());
        throw new ReportParseException("Illegal value for element");
    }

    @Override
    public void accept(Attributes attrs) throws ReportParseException {
        AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS,
            "Unexpected attributes:", " for:", elementName());
        throw new ReportParseException("Unexpected attributes");
    }

    @Override
    public void accept(ReportElementIf child) throws ReportParseException {
        AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS,
            "Illegal element:", child.elementName(), " for:",
            elementName());
        throw new ReportParseException("Illegal element: " + elementName());
    }

    public String getProduct() {
        return null;
    }

    @Override
    public String elementName() {
        // Uses the simple class name after the last dot, so a.b.ReportFormat gives ReportFormat. A
        // class in the default package is returned whole.
        String className = this.getClass().getName();
        int index = className.lastIndexOf(".");
        if (index == -1) {
            return className;
        }
        return className.substring(index + 1);
    }

}
