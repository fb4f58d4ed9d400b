package com.cisco.server.util.xmldata;

/**
 * Raised while an XML document is turned into its data objects.
 */
public class XMLParseException extends Exception {

    private static final long serialVersionUID = 1L;

    public XMLParseException(String message) {
        super(message);
    }

    public XMLParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
