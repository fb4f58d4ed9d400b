/*
 * Builds a tree of data objects from an XML document through SAX. For each element start, the
 * handler asks the factory for an object, gives it the element's attributes as a map and pushes it
 * on a stack of open elements; non-blank text goes to the top object. At each element end, the top
 * object is popped and passed to its parent's addChild, or becomes the root once the stack is
 * empty. An XMLParseException raised by the factory or an object crosses the parser wrapped in a
 * SAXException and is unwrapped again in process.
 */
package com.cisco.server.util.xmldata;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads an XML document into a tree of data objects: the factory makes one object per element,
 * the element's attributes and text go to it, and it is added to its parent's object when the
 * element ends. The object of the root element is returned.
 */
public class XMLDocumentProcessor {

    /**
     * The handler is set as both content and error handler on the caller's reader, and it stays
     * set after the call. A null resolver leaves the reader's current entity resolver in place.
     */
    public XMLDataObjectReaderIf process(URL url, XMLReader reader, XMLDataObjectFactoryIf factory,
            EntityResolver resolver) throws Exception {
        Handler handler = new Handler(factory);
        reader.setContentHandler(handler);
        reader.setErrorHandler(handler);
        if (resolver != null) {
            reader.setEntityResolver(resolver);
        }
        // The system id lets the parser resolve relative references against the document's URL and
        // name it in its error messages.
        InputSource source = new InputSource(url.openStream());
        source.setSystemId(url.toExternalForm());
        try {
            reader.parse(source);
        } catch (SAXException e) {
            // The handler wraps an XMLParseException once, so rethrowing the inner exception gives
            // the caller its original type and message. Any other SAX failure, such as malformed
            // XML or an error passed on by the handler, gets the URL added in front of its
            // message.
            if (e.getException() instanceof XMLParseException) {
                throw e.getException();
            }
            throw new XMLParseException(url + ": " + e.getMessage(), e);
        } finally {
            // Closes the stream opened above, whether or not parsing succeeded.
            source.getByteStream().close();
        }
        // Set only when the outermost element ends, so it is non-null whenever the parse returned
        // normally.
        return handler.root;
    }

    private static class Handler extends DefaultHandler {

        private final XMLDataObjectFactoryIf factory;

        /**
         * One entry per element that is open at this point, innermost last; its size is the
         * current nesting depth.
         */
        private final ArrayList<XMLDataObjectReaderIf> stack = new ArrayList<XMLDataObjectReaderIf>();

        private XMLDataObjectReaderIf root;

        Handler(XMLDataObjectFactoryIf factory) {
            this.factory = factory;
        }

        public void startElement(String uri, String localName, String qName, Attributes attributes)
                throws SAXException {
            // Without namespace processing the local name can be empty, and the qualified name,
            // prefix included (for example "x:item"), is what the factory receives.
            String name = (localName == null || localName.length() == 0) ? qName : localName;
            try {
                XMLDataObjectReaderIf obj = factory.createObject(name);
                // An element the factory does not know stops the whole parse instead of being
                // skipped.
                if (obj == null) {
                    throw new XMLParseException("Unknown element " + name);
                }
                Map<String, String> map = new HashMap<String, String>();
                for (int i = 0; i < attributes.getLength(); i++) {
                    String attr = attributes.getLocalName(i);
                    // Attribute names use the same local-or-qualified fallback. If two attributes
                    // end up with the same key, the later one overwrites the earlier in the map.
                    if (attr == null || attr.length() == 0) {
                        attr = attributes.getQName(i);
                    }
                    map.put(attr, attributes.getValue(i));
                }
                obj.setAttributes(map);
                // Pushed only after setAttributes succeeds, so a failure there leaves the stack
                // unchanged.
                stack.add(obj);
            } catch (XMLParseException e) {
                throw new SAXException(e);
            }
        }

        public void endElement(String uri, String localName, String qName) throws SAXException {
            // SAX pairs every end with a start, so the stack holds at least this element.
            XMLDataObjectReaderIf obj = stack.remove(stack.size() - 1);
            try {
                if (stack.isEmpty()) {
                    root = obj;
                } else {
                    // A child reaches its parent only when it is complete, after all of its
                    // attributes, text and own children.
                    stack.get(stack.size() - 1).addChild(obj);
                }
            } catch (XMLParseException e) {
                throw new SAXException(e);
            }
        }

        public void characters(char[] ch, int start, int length) throws SAXException {
            if (stack.isEmpty()) {
                return;
            }
            String text = new String(ch, start, length);
            // Chunks made only of whitespace, such as indentation between child elements, are
            // dropped. Other text is passed untrimmed. A parser may split one run of text into
            // several calls, so appendText can be called more than once for one element.
            if (text.trim().length() == 0) {
                return;
            }
            try {
                stack.get(stack.size() - 1).appendText(text);
            } catch (XMLParseException e) {
                throw new SAXException(e);
            }
        }

        /**
         * DefaultHandler ignores recoverable errors by default. Rethrowing makes them, for example
         * validation errors, end the parse and reach the catch in process.
         */
        public void error(SAXParseException e) throws SAXException {
            throw e;
        }
    }
}
