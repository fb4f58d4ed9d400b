package com.cisco.server.polling.driver;

import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.Map;

/**
 * Holds the Condition children of a filter element; other child kinds are ignored.
 */
public class Filter implements XMLDataObjectReaderIf, HelperIf {
    private ArrayList _conditions = new ArrayList();
    /**
     *
     * The Filter constructor.
     *
     */
    public Filter() {
    }

    /**
     * Add a object.
     *
     * @param xmldori the XMLDataObjectReaderIf object 
     * 
     */
    public void addChild(XMLDataObjectReaderIf xmldori) throws XMLParseException {
        // Only Condition children are kept, which is what lets print and verify cast every entry.
        if (xmldori instanceof Condition)
            _conditions.add(xmldori);
    } 

    /**
     * Set the text.
     *
     * @param text the text 
     * 
     */
    public void appendText(String text) throws XMLParseException {
    }

    /**
     * Set the attributes in a Map object.
     *
     * @param map the Map object 
     * 
     */
    public void setAttributes(Map map) throws XMLParseException {
    }

    /**
     * Get the conditions.
     *
     * @return the array list of Condition objects 
     * 
     */
    public ArrayList getConditions() {
        // Returns the live list, so callers that modify it change this filter.
        return _conditions;
    }
    
    /**
     * Print the object to the canonical output. 
     *
     * @exception Exception any exception happened during printing 
     * 
     */
    public void print() throws Exception {
        if (_conditions != null) {
            for (int i = 0; i < _conditions.size(); i++) {
                 ((Condition)_conditions.get(i)).print();
            }
        }
    }

    /**
     * Verify the object committedness.
     *
     * @param pUnit the enclosing poll unit 
     *
     * @exception Exception any exception happened during verification 
     * 
     */
     public void verify(PollUnit pUnit) throws Exception {
         // A filter with no conditions verifies without error; each condition is checked against
         // the same poll unit.
         if (_conditions != null) {
             for (int i = 0; i < _conditions.size(); i++) {
                  ((Condition)_conditions.get(i)).verify(pUnit);
             }
        }
    }
}
