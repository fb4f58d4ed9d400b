/*
 * Holds the single attribute name for a top-down filter, read from an XML element's attributes and
 * required to be present by validate.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public class TopDownAttribute
    extends ReportElement
{
    private String _attr;

    private static final String ATTRIBUTE_STR = "attribute";

    /**
     * Leaves the attribute unset until accept supplies it.
     */
    TopDownAttribute()
    {
        super();
    }

    public TopDownAttribute(String s)
    {
        super();
        _attr = s;
    }

    /**
     * Only an "attribute" XML attribute is allowed, and its value is trimmed. Any other name is
     * logged and parsing fails. If the element has no attributes at all, the value stays null and
     * validate rejects it.
     */
    public void accept(Attributes attrs)
        throws ReportParseException
    {
        for (int ii = 0; ii < attrs.getLength(); ++ii) {
            String nm = attrs.getQName(ii);
            if (nm.equals(ATTRIBUTE_STR)) {
                _attr = attrs.getValue(ii).trim();
            } else {
                AesLogImpl.getInstance().error3(
                    AesLog.LOG_REPORTS,
                    "Illegal element:", nm,
                    "in top down filter attribute");
                throw new ReportParseException("Illegal element");
            }
        }
    }

    public void validate()
        throws ReportParseException
    {
        if (_attr == null) {
            throw new ReportParseException(
                "No top down filter attribute specified");
        };
    }

    public String attribute()
    {
        return _attr;
    }

    public void print()
    {
        AesLogImpl.getInstance().trace2(
            AesLog.LOG_REPORTS,
            "Top Down Attribute:", _attr);
    }

    public int type()
    {
        // Type code that identifies this element to report parsers.
        return 54;
    }


}
