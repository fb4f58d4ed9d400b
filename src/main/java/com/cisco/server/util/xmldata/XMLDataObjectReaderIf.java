package com.cisco.server.util.xmldata;

import java.util.Map;

/**
 * A data object built from one XML element: it receives the element's attributes, its text and,
 * once each is complete, its child elements' objects.
 */
public interface XMLDataObjectReaderIf {

    /** @param attributes attribute name to String value */
    void setAttributes(Map attributes) throws XMLParseException;

    void appendText(String text) throws XMLParseException;

    void addChild(XMLDataObjectReaderIf child) throws XMLParseException;
}
