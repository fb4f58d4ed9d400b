/*
 * Shared constants for the report code: catalog names, query parameter keys, tokens wrapped in
 * percent signs, aggregation interval names and a list separator.
 */
package com.cisco.server.reports;

/**
 * Common report constants interface
 */
public interface ReportConstantsIf {
	
	public static final String CATALOG_CURRENT = "Current";
	public static final String CATALOG_HISTORICAL = "Historical";
	public static final String CATALOG_TREND = "Trend";
	
	//Query Parameter
	public static final String START_TIME = "startTime";
	/**
	 * START_TIME and END_TIME carry epoch-millisecond values as strings, which
	 * HistoricalReportGenerator reads with Long.parseLong.
	 */
	public static final String END_TIME = "endTime";
	/**
	 * Holds a number of minutes as a string; HistoricalReportGenerator removes this key and puts
	 * START_TIME and END_TIME in its place.
	 */
	public static final String DURATION = "duration";
	public static final String ATTR_GROUP = "attr_group";
	public static final String REPORT_SIZE = "reportSize";
	public static final String TOP_DOWN_FILTER_ENABLED = "topDownFilterEnabled";
	public static final String AGGR_INTERVAL = "%aggr_interval%";
	public static final String SCOPE_NAME = "scopeName";
	public static final String SCOPE_INSTANCE = "scopeInstance";
	public static final String SCOPE_INSTANCE_KEY = "scopeInstanceKey";
	public static final String FILTER_INSTANCE = "filterInstance";
	public static final String FILTER_INSTANCE_KEY = "filterInstanceKey";
	public static final String AP_FILTER_INSTANCE = "apFilterInstance";
	public static final String AP_FILTER_INSTANCE_KEY = "apFilterInstanceKey";
	
	
	/**
	 * These tokens include their percent signs, so a lookup or replacement has to use the whole
	 * string, not just the inner name.
	 */
	public static final String OBJECT_ID = "%object_id%";
	public static final String WHERE_PARTITION_MASK = "%where_partition_mask%";
	public static final String WHERE_PARTITION_MASK1 = "%where_partition_mask1%";
	public static final String AND_PARTITION_MASK = "%and_partition_mask%";
	public static final String AND_PARTITION_MASK1 = "%and_partition_mask1%";
	public static final String PARTITION_NAME = "%partition_name%";
	public static final String PARTITION_ID = "%partition_id%";
	public static final String COMPONENT_ID = "componentId";
	
	public static final String AGGR_INTERVAL_NONE = "";
	public static final String AGGR_INTERVAL_HOURLY = "AggrHr";
	public static final String AGGR_INTERVAL_DAILY = "AggrDa";
	public static final String AGGR_INTERVAL_WEEKLY = "AggrWk";
	public static final String LIST_SEP = ",";
	public final static String AGGR_TYPE = "%aggr_type%";
	
	public static final String SELECTED_ALL = "all";
	// Duration value that stands for "since the beginning of today"
	public static final long TODAY_DURATION = 999999; 
	public static final String TODAY_STR = "Today";
	
}
