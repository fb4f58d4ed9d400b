package com.cisco.server.util.xmldata;

/**
 * Creates the data object for an XML element name.
 */
public interface XMLDataObjectFactoryIf {

    /** @return a new object for the element, or null when the element is unknown */
    XMLDataObjectReaderIf createObject(String elementName) throws XMLParseException;
}
