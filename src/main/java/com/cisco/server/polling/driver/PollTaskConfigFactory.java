/*
 * Turns each element name of a PollTask file into a new, empty instance of the class with that
 * name in this package, for the XML reader to fill. Only names in the fixed list are built; any
 * other name gives null.
 */
package com.cisco.server.polling.driver;

import com.cisco.server.util.xmldata.XMLDataObjectFactoryIf;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

/**
 * Makes the poll definition object for each element of a PollTask file (see PollTask.dtd): every
 * element is named after its class in this package.
 */
public class PollTaskConfigFactory implements XMLDataObjectFactoryIf {

    /**
     * A new element needs both a class of the same name in this package and an entry here.
     */
    private static final String[] ELEMENTS = { "PollTask", "PollUnit", "ApplicableDevice", "DeviceType",
            "PreNetwork", "PostNetwork", "Query", "QueryBlock", "ConditionalQuery", "SnmpScalarQuery",
            "SnmpTableQuery", "JavaScalarQuery", "JavaTableQuery", "PersistenceScalarQuery",
            "PersistenceTableQuery", "QueryAttribute", "Filter", "Condition", "Output", "PreSwitch",
            "PostSwitch", "OutputObject", "PreObject", "PostObject", "PreRecord", "PostRecord",
            "OutputAttribute", "Variable", "Value", "ValueWithCondition", "BooleanJavaCall",
            "SingleValueJavaCall" };

    public XMLDataObjectReaderIf createObject(String elementName) throws XMLParseException {
        for (String element : ELEMENTS) {
            if (element.equals(elementName)) {
                try {
                    // Reflection needs a public no-argument constructor, and the class must
                    // implement XMLDataObjectReaderIf, or the cast fails and is reported as an
                    // XMLParseException.
                    return (XMLDataObjectReaderIf) Class.forName(getClass().getPackage().getName() + "." + element)
                            .getDeclaredConstructor().newInstance();
                } catch (Exception e) {
                    throw new XMLParseException("Cannot create " + elementName, e);
                }
            }
        }
        // Unknown names give null rather than an exception, leaving the reader to decide what that
        // means.
        return null;
    }
}
