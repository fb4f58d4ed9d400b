package com.cisco.server.reports.descriptor;

import org.xml.sax.Attributes;

/**
 * An element of a report descriptor file. The parser creates one handler per XML element, hands it
 * the element's attributes, its character data and its parsed child elements, then validates it
 * and hands it to its parent. type() tells parents which kind of element a child is.
 */
public interface ReportElementIf {

    /** Character data of the element. */
    void accept(String value) throws ReportParseException;

    /** Attributes of the element's start tag. */
    void accept(Attributes attrs) throws ReportParseException;

    /** A parsed and validated child element. */
    void accept(ReportElementIf child) throws ReportParseException;

    /** Name used in log and error messages. */
    String elementName();

    /** Checks the element is complete, once its end tag is reached. */
    void validate() throws ReportParseException;

    /** Type code of the element. */
    int type();

    /** Traces the element's content. */
    void print();
}
