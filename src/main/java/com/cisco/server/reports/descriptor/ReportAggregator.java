/*
 * Builds an aggregator definition from the report descriptor: accept(Attributes) stores the
 * display and aggregator names, and each child AggregatorElement passed to accept(ReportElementIf)
 * is kept in a list and indexed in two maps, one by its report name and one by its type. The
 * lookup and listing methods then consult those structures and drop elements whose license type
 * fails ReportUtil.checkLicense. validate requires both names and at least one element, so it is
 * meaningful only after all children have been accepted.
 */
package com.cisco.server.reports.descriptor;

import com.cisco.server.reports.ReportUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public class ReportAggregator extends ReportElement
{
    private static final String DISPLAY_NAME_STR            =   "displayName";
    private static final String AGGREGATOR_NAME_STR	    =   "aggregatorName";

    private static final AggregatorElement[] EMPTY_AGGREGATOR_ELEMENTS_ARRAY = new AggregatorElement[] {};
    private static final String[] EMPTY_STRING_ARRAY = new String[] {};
	
    private String displayName             =   null;
    private String aggregatorName          =   null;
    /**
     * Keeps every accepted element in arrival order, including ones whose report name or type
     * repeats an earlier one.
     */
    private List<AggregatorElement> aggregatorElements = new ArrayList<AggregatorElement>();

    /**
     * Report name to element and type to element; a repeated key keeps only the latest element.
     */
    private Map<String, AggregatorElement> aggregatorReportTypeMap = new HashMap<String, AggregatorElement>();
    private Map<String, AggregatorElement> aggregatorTypeReportMap = new HashMap<String, AggregatorElement>();

    protected ReportAggregator() {}

    // ==========================================
    // PUBLIC:
    // ==========================================
    @Override
    public int  type()
    {
        return 50; 
    } 

    @Override
    public void accept(ReportElementIf node) throws ReportParseException
    {
        switch (node.type())
        {
	// Only nodes reporting type 51 are cast to AggregatorElement; every other child goes to the
	// superclass handler.
	case 51:
	{
	    AggregatorElement element = (AggregatorElement)node;
	    aggregatorElements.add(element);
	    this.aggregatorReportTypeMap.put(element.aggregatorReport(), element);
	    this.aggregatorTypeReportMap.put(element.aggregatorType(), element);
	}
	break;
		
	default:
	    super.accept(node);
        }
    }

    public String[] getReportAggregatorNames() { 
        List<String> result = new ArrayList();
        // Iterates the type map, so names come back in hash order, and two elements sharing a type
        // yield only the later one's report name.
        for (AggregatorElement element : aggregatorTypeReportMap.values()) {
            if (element != null && !ReportUtil.checkLicense(element.getLicenseType()))
            	continue;
            result.add(element.aggregatorReport());
        }
        return result.toArray(EMPTY_STRING_ARRAY);
    }
	
    public String getReportAggregatorTypeByName(String reportName) {
        AggregatorElement element = aggregatorReportTypeMap.get(reportName);
        String result = null;

        // An unknown name and a name whose element fails the license check both yield null, so
        // callers cannot tell the two cases apart.
        if (element != null && ReportUtil.checkLicense(element.getLicenseType())) {
            result = element.aggregatorType();
        }
        return result;
    }
	
    public String getReportAggregatorNameByType(String reportType) {
        AggregatorElement element = aggregatorTypeReportMap.get(reportType);
        String result = null;

        if (element != null && ReportUtil.checkLicense(element.getLicenseType())) {
            result = element.aggregatorReport();
        }
        return result;
    }

    @Override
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
     * Protected hook for attributes other than displayName and aggregatorName; here it rejects
     * them, and a subclass can override it to accept more.
     */
    protected void acceptAttribute(String name, String value) throws ReportParseException
    { throw new ReportParseException("Illegal attribute: " + name); }

    public AggregatorElement[] getAggregatorElements()     { 
        List<AggregatorElement> result = new ArrayList();
        // Unlike getReportAggregatorNames, this keeps declaration order and lists duplicates.
        for (AggregatorElement element : aggregatorElements)
            if (element == null || ReportUtil.checkLicense(element.getLicenseType())) {
                result.add(element);
            }
        return result.toArray(EMPTY_AGGREGATOR_ELEMENTS_ARRAY);
    }

    public void print() { }	// No-op

    public String displayName()    { return displayName; }
    public String aggregatorName() { return aggregatorName; }

    public void validate() throws ReportParseException
    {
        if ((displayName == null) || (aggregatorName == null))
            throw new ReportParseException("Aggregator or Display name unspecified for " + elementName());

        // Verify at least one Aggregator element specified...
        if (aggregatorElements.isEmpty()) {
            throw new ReportParseException("Aggregator elements not specified for: " + elementName());
        }
    }
} // End of class
