/*
 * Builds trend reports over aggregated history tables, where one source attribute can appear as
 * several columns, one per aggregation type. getAttributes expands each attribute into prefixed
 * copies and fills _attrMap with original-to-final names. getOrderElements and
 * getAggregatedAttributeName read that map, so they only translate names after getAttributes has
 * run for the same instance. The chosen aggregation interval is kept on the settings, and
 * getAttributeExpression reads it back to fill placeholders in column expressions.
 */
package com.cisco.server.reports;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.descriptor.OrderElement;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportResources;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This is a general class for generating Trend reports.
 */
public class TrendReportGenerator
	extends    HistoricalReportGenerator {
	
	/////////////////////////////
	// Member variables
	/////////////////////////////

	private HashMap<String, String> _attrMap = new HashMap<String, String>();

	private static final String MAX_PREFIX="max";
	private static final String MIN_PREFIX="min";
	private static final String AVG_PREFIX="avg";
	private static final String SUM_PREFIX="sum";

	/**
	 * Maps an aggregation type to the prefix put before the attribute name; types not listed here
	 * are rejected in getAttributes and give an empty type in getAttributeExpression.
	 */
	private static HashMap<String, String> _prefixMap = new HashMap<String, String>();
	/**
	 * Display names of the aggregation types.
	 */
	private static HashMap<String, String> _displayMap;
	static {
		_prefixMap.put("Maximum", MAX_PREFIX);
		_prefixMap.put("Minimum", MIN_PREFIX);
		_prefixMap.put("Average", AVG_PREFIX);
		_prefixMap.put("Sum",     SUM_PREFIX);

		_displayMap = new HashMap<String, String>();
		ReportResources rrObject = ReportResources.instance();
		_displayMap.put("Maximum", rrObject.commonName("MAX"));
		_displayMap.put("Minimum", rrObject.commonName("MIN"));
		_displayMap.put("Average", rrObject.commonName("AVG"));
		_displayMap.put("Sum", rrObject.commonName("SUM"));
	}

	private static final ReportAttribute[] EMPTY_REPORT_ATTR_ARRAY = new ReportAttribute[]{};

	/////////////////////////////
	// Abstract Method Implementations
	/////////////////////////////
	protected ReportAttribute[] getAttributes(SimpleReportSettings settings, TabularReport report, String aggrInterval) 
		throws ReportException
	{
		ReportAttribute[] attrList = super.getAttributes(settings, report, aggrInterval);

		// An empty interval means the current, non-aggregated level, so names stay as they are and
		// each maps to itself.
		if (aggrInterval.length() == 0) {
			// aggrType is not needed, since we are doing the
			// "current" aggregation level. So the attrNames
			// stay exactly the same.
			for (int i=0; i<attrList.length; i++) {
				String name = attrList[i].attributeName();
				_attrMap.put(name, name);
			}
			return attrList;
		}

		/*
		 * A single ReportAttribute with multiple aggregation types
		 * will be split into multiple attributes with the various
		 * aggregation types.
		 */
		ArrayList modifiedRQList = new ArrayList();
		// Each aggregation type becomes its own copy; for example "cpu" with types Maximum and
		// Average yields columns "maxcpu" and "avgcpu". Because put overwrites, _attrMap keeps
		// only the last one, "avgcpu".
		for (int i=0; i<attrList.length; i++) {
			String[] aggrTypeList = attrList[i].aggregationTypes();
			if (aggrTypeList.length == 0) {
				modifiedRQList.add(attrList[i]);
				String name = attrList[i].attributeName();
				_attrMap.put(name, name);
			}
			else {
				for (int j=0; j<aggrTypeList.length; j++) {
					ReportAttribute rqcopy = new ReportAttribute(attrList[i]);
                    String prefix = _prefixMap.get(aggrTypeList[j]);
                    // An unknown type produces no column for that type, and the other types of the
                    // same attribute are still kept.
                    if (prefix == null) {
						AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Ignoring illegal aggr. type:", aggrTypeList[j]);
					}
					else {
						String prefixedName = prefix + attrList[i].attributeName();
						_attrMap.put(attrList[i].attributeName(), prefixedName);
						rqcopy.setAttributeName(prefixedName);
						modifiedRQList.add(rqcopy);
					}
				}
			}
		}

		return (ReportAttribute[]) modifiedRQList.toArray(EMPTY_REPORT_ATTR_ARRAY);
	}

	protected String getAttributeExpression(
		ReportAttribute attr, SimpleReportSettings settings) 
	{
		String expr = attr.expression();
		if (expr == null) {
			return null;
		}

		// Got to get aggrType to substitute in expression
		String aggrInterval = settings.getAggrInterval();
		if (aggrInterval == null) {
			aggrInterval = "";
		}
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "AggrInterval:", aggrInterval);
		String aggrType = "";
		if (aggrInterval.length() != 0) {
			String[] aggrTypeList = attr.aggregationTypes();
			if (aggrTypeList.length != 0) {
				// Only the first aggregation type fills %aggr_type%, even when an attribute lists
				// several.
				aggrType = _prefixMap.get(aggrTypeList[0]);
				if (aggrType == null) {
					aggrType = "";
				}
			}
		}

		// Got to get object id to substitute in expression
		String objId = settings.getFromParameters("%object_id%");
		if (objId == null) {
			objId = "";
		}

		// Substitute aggrInterval
		String modExpr = expr.replaceAll("%aggr_interval%", aggrInterval);
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "First replacement. Expr:", modExpr);

		// Substitute aggrType
		modExpr = modExpr.replaceAll("%aggr_type%", aggrType);
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Second replacement. Expr:", modExpr);

		// Subsitute object ID
		modExpr = modExpr.replaceAll("%object_id%", objId);
		AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Third replacement. Expr:", modExpr);

		return modExpr;
	}

	protected String getAggrInterval() {
		return ReportUtil.getAggrInterval(start, currentTime);
	}
	
	@Override
	protected String getTopnAggrInterval(long durationInSeconds) {
		// For the today duration the interval is based on the duration length; otherwise it spans
		// from start to currentTime.
		if(durationInSeconds == ReportConstantsIf.TODAY_DURATION) {
			return ReportUtil.getTopnAggrInterval(start, durationInSeconds);
		}else
		return ReportUtil.getTopnAggrInterval(start, currentTime);
	}

	/**
	 * Storing the interval on the settings is what lets getAttributeExpression and the attribute
	 * lookup in generateReport see the interval that getCount may have widened.
	 */
	protected void setAggrInterval(SimpleReportSettings settings, String aggrInterval) {
		settings.setAggrInterval(aggrInterval);
	}

	/**
	 * Returns a new array of the same length. Elements whose name maps to a different prefixed
	 * name are replaced, keeping their direction. Unmapped elements are passed through unchanged.
	 */
	protected OrderElement[] getOrderElements(OrderElement[] orderElements) {
		OrderElement[] modifiedOrderElements = new OrderElement[orderElements.length];
		for (int i=0; i<orderElements.length; i++) {
			String attrName = orderElements[i].attribute();
			String modAttrName = _attrMap.get(attrName);
			if (modAttrName != null && !modAttrName.equals(attrName)) {
				AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Replacing order element:", attrName, "with:", modAttrName);
				modifiedOrderElements[i] = new OrderElement(modAttrName, orderElements[i].direction());
			}
			else {
				modifiedOrderElements[i] = orderElements[i];
			}
		}
		return modifiedOrderElements;
	}

	/**
	 * Returns null for a name that getAttributes never recorded.
	 */
	protected String getAggregatedAttributeName(String attributeName) {
		return _attrMap.get(attributeName);
	}
}
