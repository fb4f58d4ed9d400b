/*
 * Records the processor class name of a descriptor element, taken either from a className
 * attribute or from character data, with whichever arrives last winning.
 */
package com.cisco.server.reports.descriptor;

import org.xml.sax.Attributes;

class ProcessorClass extends ReportElement
{
    private static final String CLASS_NAME_STR   = "className";

    private String _className;  // Processor class

    public void accept(Attributes attrs) throws ReportParseException
    {
	int sz = attrs.getLength();

	for (int i = 0; i < sz; ++i)
	{
	    String key = attrs.getQName(i).trim();
	    if (key.equals(CLASS_NAME_STR))
		_className = attrs.getValue(i).trim();
	    else    throw new ReportParseException("Illegal attribute: " + key + " for: " + elementName());
	}
    }

    /**
     * Unlike the attribute path, character data is stored untrimmed.
     */
    public void accept(String chars) throws ReportParseException // Char data
    { 
	_className = chars; 
    }

    public void validate() throws ReportParseException
    {
	// Only null is rejected, so an empty className attribute passes.
	if (_className == null)
	    throw new ReportParseException("No class specified for element: " + elementName());
    }

    public void print() { }

    public String processorClass() { return _className; }
    public int type() { return 7; }
}
