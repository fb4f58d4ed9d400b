/*
 * Refers by name to a ReportAggregator defined elsewhere: accept stores the displayName and
 * aggregatorName attributes, validate requires both, and resolveAggregator looks the name up in an
 * AggregatorMap and keeps the result. The getters that reach through to the aggregator depend on
 * resolveAggregator having succeeded first; before that the stored aggregator is null.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public class ReportAggregatorReference extends ReportElement
{
    private static final String DISPLAY_NAME_STR            =   "displayName";
    private static final String AGGREGATOR_NAME_STR	    =   "aggregatorName";

    private String displayName             =   null;
    private String aggregatorName          =   null;
    /**
     * Null until resolveAggregator finds a match.
     */
    private ReportAggregator reportAggregator = null;

    protected ReportAggregatorReference()	{ }

    // ==========================================
    // PUBLIC:
    // ==========================================

    public int  type()
    {
        return 53;
    } 

    public void accept(Attributes attrs) throws ReportParseException
    {
	String name;
	String value;

	int sz = attrs.getLength();

	for (int i = 0; i < sz; ++i)
	{
	    name = attrs.getQName(i);
	    value = attrs.getValue(i);
	    if (name.equals(DISPLAY_NAME_STR))
		displayName = value;
	    else if (name.equals(AGGREGATOR_NAME_STR))
		aggregatorName = value;
	    else
		acceptAttribute(name, value);
	}
    }
	
    /**
     * Same hook as on ReportAggregator: unknown attributes are rejected unless a subclass
     * overrides this.
     */
    protected void acceptAttribute(String name, String value) throws ReportParseException
    {
	throw new ReportParseException("Illegal attribute: " + name);
    }

    public void print() { }	// No-op

    public String displayName()		{ return displayName; }
    public String aggregatorName()		{ return aggregatorName; }

    public void validate() throws ReportParseException
    {
        if ((displayName == null) || (aggregatorName == null))
	    throw new ReportParseException("Aggregator or Display name unspecified for " + elementName());
    }
	
    public void resolveAggregator(AggregatorMap aggregatorMap) throws ReportParseException {
        // The lookup uses aggregatorName, so this is only meaningful after accept has set it and
        // validate has passed.
        reportAggregator = aggregatorMap.getAggregator(aggregatorName);

        // if the aggregator is not defined, throw exception
        if (reportAggregator == null) {
            AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS, "Report Aggregator", aggregatorName, "Cannot resolve aggregator");
            throw new ReportParseException("Cannot resolve filter");
        }
    }
	
    public ReportAggregator getReportAggregator() {
        return reportAggregator;
    }
	
    public String[] getReportAggregatorNames() {
        // Names come back already filtered by the aggregator's license checks.
        return reportAggregator.getReportAggregatorNames();
    }
} // End of class
