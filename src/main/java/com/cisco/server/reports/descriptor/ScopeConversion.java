/*
 * Parses an element with three required attributes, objectType, objectAttr and filterAttr, and
 * exposes them through getters. accept rejects any other attribute name at once, while validate,
 * run afterwards, reports when any of the three never appeared. print writes the values between
 * BEGIN and END trace lines.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public class ScopeConversion extends ReportElement {
    private String _objectType;
    private String _objectAttr;
    private String _filterAttr;

    private static final String OBJECT_TYPE_STR = "objectType";
    private static final String OBJECT_ATTR_STR = "objectAttr";
    private static final String FILTER_ATTR_STR = "filterAttr";

    ScopeConversion() {}

    public void accept(Attributes attrs) throws ReportParseException {
        for (int i=0; i < attrs.getLength(); i++) {
            String aname = attrs.getQName(i);
            String value = attrs.getValue(i);

            // Names match exactly; a repeated attribute overwrites the earlier value.
            if (aname.equals(OBJECT_TYPE_STR))
                _objectType = value;
            else if (aname.equals(OBJECT_ATTR_STR))
                _objectAttr = value;
            else if (aname.equals(FILTER_ATTR_STR))
                _filterAttr = value;
            else
                throw new ReportParseException("Illegal attribute: " + aname +
                                               " for element: " + elementName());
        }
    }

    /**
     * Null means the attribute was absent; an empty value still passes.
     */
    public void validate() throws ReportParseException {
        if (_objectType == null || _objectAttr == null || _filterAttr == null) {
            throw new ReportParseException("Missing one or more required attributes in: " + elementName());
        }
    }

    public int type() {
        return 19;
    }

    public void print() {
        AesLog log = AesLogImpl.getInstance();
        log.trace1(AesLog.LOG_REPORTS,"BEGIN ScopeConversion");
        log.trace2(AesLog.LOG_REPORTS,"Object Type:",_objectType);
        log.trace2(AesLog.LOG_REPORTS,"Object Attribute:",_objectAttr);
        log.trace2(AesLog.LOG_REPORTS,"Filter Attribute:",_filterAttr);
        log.trace1(AesLog.LOG_REPORTS,"END ScopingeConversion");
    }

    public String objectType() {
        return _objectType;
    }

    public String objectAttribute() {
        return _objectAttr;
    }

    public String filterAttribute() {
        return _filterAttr;
    }

} // End of class
