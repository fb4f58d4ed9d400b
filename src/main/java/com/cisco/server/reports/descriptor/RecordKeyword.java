/*
 * Carries a single unique flag for a record keyword, set from a unique attribute or from character
 * data; it defaults to false and validate accepts any value.
 */
package com.cisco.server.reports.descriptor;

import org.xml.sax.Attributes;

public class RecordKeyword extends ReportElement
{
    private static final String UNIQUE_STR = "unique";

    private boolean unique = false;

    RecordKeyword() {}

    // ==========================================
    // PUBLIC:
    // ==========================================

    public int type()
    { return 49; }

    public void accept(Attributes attrs) throws ReportParseException
    {
	int sz = attrs.getLength();

	for (int i = 0; i < sz; ++i)
	{
	    String key = attrs.getQName(i).trim();
	    if (key.equals(UNIQUE_STR))
		unique = Boolean.parseBoolean(attrs.getValue(i).trim());
	    else	throw new ReportParseException("Illegal attribute: " + key + " for: " + elementName());
	}
    }

    /**
     * Not trimmed, so character data " true" parses as false.
     */
    public void accept(String chars) throws ReportParseException // Char data
    { unique = Boolean.parseBoolean(chars); }

    public void	validate() throws ReportParseException	{ }
    public boolean isUnique()				{ return unique; }

    public void	print() { }
}
