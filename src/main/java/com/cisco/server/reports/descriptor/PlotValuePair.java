/*
 * Names the X and Y attributes of a plot, read as trimmed strings from the xValueAttr and
 * yValueAttr XML attributes. validate checks nothing; the names are checked against a report only
 * when validateValueAttrs is called with that report.
 */
package com.cisco.server.reports.descriptor;

import org.xml.sax.Attributes;

public class PlotValuePair extends ReportElement
{
    private static final String X_VALUE_ATTR_STR	= "xValueAttr";
    private static final String Y_VALUE_ATTR_STR	= "yValueAttr";

    private String 	_xValueAttr;		// X Plot datum
    private String 	_yValueAttr;		// Y Plot datum

    PlotValuePair() {}

    public int type() { return 28; }

    // ==========================================
    // PUBLIC:
    // ==========================================

    public void accept(Attributes attrs) throws ReportParseException
    {
	String key, value;
	// Any other attribute name aborts parsing; a repeated attribute overwrites the earlier value.
	for (int i = 0; i < attrs.getLength(); ++i)
	{
	    key = attrs.getQName(i);
	    value = attrs.getValue(i);
	    // Keys are compared untrimmed, unlike the values.
	    if (key.equals(X_VALUE_ATTR_STR))
		_xValueAttr = value.trim();
	    else if (key.equals(Y_VALUE_ATTR_STR))
		_yValueAttr = value.trim();
	    else throw new ReportParseException("Illegal attribute: " + key + " for element: " + elementName());
	}
    }

    public void validate() throws ReportParseException {

    }

    public void validateValueAttrs(TabularReport report) throws ReportParseException
    { 
	// X is checked before Y, so when both are unknown only the X name appears in the exception.
	if (report.getAttributeByFullName(_xValueAttr) == null)
	{
	    throw new ReportParseException("Non-exist Plot X-value attribute: " + _xValueAttr + " specified for report: " + report.reportName());
	}

	if (report.getAttributeByFullName(_yValueAttr) == null)
	{
	    throw new ReportParseException("Non-exist Plot Y-value attribute: " + _yValueAttr + " specified for report: " + report.reportName());
	}

	return; 
    }

    public String xValueAttr()	{ return _xValueAttr; }

    public String yValueAttr()	{ return _yValueAttr; }

    public void print() { }
}
