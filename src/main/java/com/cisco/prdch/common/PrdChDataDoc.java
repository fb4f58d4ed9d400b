/*
 * Builds the product data report as an in-memory DOM tree: a PrdChData root holding ParamGroup
 * elements, each holding ParamSet elements of ParamValue key/value attributes. createParamGroup
 * must be called before createParamSet, since each set is attached to the most recently created
 * group. printXML serializes the tree at any point without changing it.
 */
package com.cisco.prdch.common;

import java.io.StringWriter;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The product data report: a PrdChData document of ParamGroup elements (name), each holding
 * ParamSet elements of ParamValue key/value pairs. Parameter sets go to the group created last.
 */
public class PrdChDataDoc {

    private final Document doc;
    /**
     * Null until the first createParamGroup call, and each later call replaces it, so a set can
     * never be added to an earlier group.
     */
    private Element currentGroup;

    public PrdChDataDoc() throws Exception {
        doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        doc.appendChild(doc.createElement("PrdChData"));
    }

    public void createParamGroup(String name) {
        currentGroup = doc.createElement("ParamGroup");
        currentGroup.setAttribute("name", name);
        doc.getDocumentElement().appendChild(currentGroup);
    }

    /** Adds a parameter set (key -> value, in key order) to the current group. */
    public void createParamSet(Map pcds) {
        if (currentGroup == null) {
            throw new IllegalStateException("No parameter group created");
        }
        Element set = doc.createElement("ParamSet");
        // Copying into a TreeMap puts the values in key order, so equal maps give the same element
        // order; keys must be mutually comparable or the copy throws.
        for (Iterator it = new TreeMap(pcds).entrySet().iterator(); it.hasNext();) {
            Map.Entry e = (Map.Entry) it.next();
            Element value = doc.createElement("ParamValue");
            value.setAttribute("key", String.valueOf(e.getKey()));
            // String.valueOf(null) would write the text "null", so a null value is written as an
            // empty attribute instead.
            value.setAttribute("value", e.getValue() == null ? "" : String.valueOf(e.getValue()));
            set.appendChild(value);
        }
        currentGroup.appendChild(set);
    }

    public String printXML() throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        StringWriter out = new StringWriter();
        t.transform(new DOMSource(doc), new StreamResult(out));
        return out.toString();
    }
}
