/*
 * Static helpers that turn report descriptors and saved report settings into the column, sort,
 * view and filter lists that report editing works with, and that reshape generated ReportData
 * before it is presented. Descriptors come in three shapes, and most methods dispatch on them the
 * same way: a TabularReport is used directly, a ScopedReport resolves to the tabular report for a
 * scope name, and a CompositeReport recurses into its children. List-building methods therefore
 * append one sublist per leaf report, in child order, so that parallel lists stay aligned. The
 * graph helpers share a map from column index to group-key value, which areKeysDifferent rewrites
 * as rows are scanned; that is how the start of each graph is found. Record limits, memory tiers
 * and per-graph memory costs are read from ReportResources once, when the class loads.
 */
package com.cisco.server.reports;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskKey;
import com.cisco.common.task.TaskNotFoundException;
import com.cisco.server.licensing.WCSLicensing;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.CompositeReportSettings;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.ReportSettingsFactory;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.managedobjects.task.ScheduleInfo;
import com.cisco.server.reports.descriptor.AggregatorElement;
import com.cisco.server.reports.descriptor.CompositeReport;
import com.cisco.server.reports.descriptor.FilterDefinition;
import com.cisco.server.reports.descriptor.GraphFormat;
import com.cisco.server.reports.descriptor.OrderElement;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.ReportFilter;
import com.cisco.server.reports.descriptor.ReportFormat;
import com.cisco.server.reports.descriptor.ReportResources;
import com.cisco.server.reports.descriptor.ReportSize;
import com.cisco.server.reports.descriptor.ScopedReport;
import com.cisco.server.reports.descriptor.SortOrder;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.reports.presentation.PresentationUtil;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.task.ReportTask;
import com.cisco.server.util.task.ScheduleFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

public class ReportUtil {

    /**
     * Key in the styles map passed to sizeGraphsForHeapSpace. The method reads any graph count
     * already stored under it, adds the graphs it counts, and writes the total back, so successive
     * calls with the same map accumulate.
     */
    public final static String GRAPH_COUNT_STRING = "GRAPH_COUNT";
    
    /**
     * Key written into the styles map only when sizeGraphsForHeapSpace stops adding graphs for
     * lack of memory. Its value is the number of graphs that did fit.
     */
    public final static String REDUCED_GRAPH_COUNT_STRING = "REDUCED_GRAPH_COUNT";

    private static final String ALL_STRING = "All";
    
    private static final String APS_BY_MODEL_REPORT_NAME = "aps_by_model";
    
    private static final String PORTAL_APS_BY_MODEL_REPORT_NAME = "portal_aps_by_model";

    // Milliseconds
    private static final long millisecondsPer2Hour = 2 * 60 * 60 * 1000;
    /**
     * Two constants hold the same 24-hour span. getAggrInterval and getTopnAggrInterval compare
     * spans against the 24-hour one.
     */
    private static final long millisecondsPer24Hour = 24 * 60 * 60 * 1000;
    private static final long millisecondsPerDay = 24 * 60 * 60 * 1000;
    private static final long millisecondsPer7Day = 7 * 24 * 60 * 60 * 1000;
    /**
     * The L suffix forces long arithmetic. 30 days in milliseconds is 2,592,000,000, which is
     * larger than the int maximum and would wrap without it.
     */
    private static final long millisecondsPer30Day = 30L * 24 * 60 * 60 * 1000;
    private static final long millisecondsPer90Day = 90L * 24 * 60 * 60 * 1000;

    /**
     * Shared zero-length arrays returned for empty results and passed to toArray. Callers must not
     * expect a fresh array.
     */
    private static final String[] EMPTY_STRING_ARRAY = new String[0];
    private static final ReportAttribute[] EMPTY_REPORT_ATTRIBUTE_ARRAY = new ReportAttribute[0];

    public static final String SINGLE_BACKSLASH = "\\";
    public static final String DOUBLE_BACKSLASH = "\\\\";
    /**
     * Pattern forms for String.split and replaceAll. In a regex, one literal backslash is written
     * as two backslash characters.
     */
    public static final String PATTERN_SINGLE_BACKSLASH = "\\\\"; // a double backslash is 2 characters for regex = 1 character in runtime java
    public static final String PATTERN_DOUBLE_BACKSLASH = "\\\\\\\\"; // a quadruple backslash is 4 characters for regex = 2 characters in runtime java
    public static final String COMMA_SEP = ",";
    public static final String ATTRIBUTE_DIVIDER = "_div_";
    public static final String SPACE_SEP = " ";
    public static final String DOT_SEP = ".";
    public static final String SEMICOLON_SEP = ";";
    public static final int NEGATIVE_ONE = -1;
    public static final int ZERO = 0;
    private static final String RESET_STR = "Reset";
    private static final String TOP_DOWN_SIZES_STRING  ="topDownSizes";
    /**
     * Column names that mark the time axis of a graph. The match is exact and case-sensitive, and
     * the first column that matches wins.
     */
    private static final String[] EVENT_TIME_COLUMN_NAMES = new String[] {"eventTime", "statsTime"};
    /**
     * Offset subtracted from a row's time when updateHistoricalGraphicalData inserts a copy of the
     * row. The copy lands one minute earlier, so a graph with a single real point still draws a
     * short line.
     */
    private static final long SINGLE_POINT_LINE_TIME_DIFFERENCE = 60000; //one minute in milliseconds
    private static final String NONE_STR = "null";
    public static final String INVALID_FILTER_VALUE_PROPERTY = "report.invalidFilterValue";
    
    private static final String REPORT_UTIL_CLASSNAME = "ReportUtil";
    private static final String SINGLE_INPUT_FILTER_FOUND = "SINGLE_INPUT_FILTER is found - (filterName) (filterValue) follow";
    public static final String GRAPH_STRING = "Graph";
    public static final String NULL_STRING = "null";
    public static final String TABULAR_STRING= "Tabular";

    /**
     * Parsed during class initialisation. A missing or non-numeric resource value makes loading
     * ReportUtil fail, not just this one lookup.
     */
    private static final int DEFAULT_MAX_RECORD_COUNT = Integer.parseInt(ReportResources.instance().commonName("maxRecordCount"));

    private static final int ONE_MEMORY_SCH_CSV_MAX_RECORD_COUNT = Integer.parseInt(ReportResources.instance().commonName("oneMemoryScheduledCSV"));
    private static final int ONE_MEMORY_SCH_PDF_MAX_RECORD_COUNT = Integer.parseInt(ReportResources.instance().commonName("oneMemoryScheduledPDF"));
    private static final int TWO_MEMORY_SCH_CSV_MAX_RECORD_COUNT = Integer.parseInt(ReportResources.instance().commonName("twoMemoryScheduledCSV"));
    private static final int TWO_MEMORY_SCH_PDF_MAX_RECORD_COUNT = Integer.parseInt(ReportResources.instance().commonName("twoMemoryScheduledPDF"));
    private static final int THREE_MEMORY_SCH_CSV_MAX_RECORD_COUNT = Integer.parseInt(ReportResources.instance().commonName("threeMemoryScheduledCSV"));
    private static final int THREE_MEMORY_SCH_PDF_MAX_RECORD_COUNT = Integer.parseInt(ReportResources.instance().commonName("threeMemoryScheduledPDF"));

    /**
     * Upper bounds, compared against Runtime.maxMemory() in bytes, that pick the memory tier used
     * as the column index into RECORD_COUNTS.
     */
    private static final long ONE_MEMORY_RANGE = Long.parseLong(ReportResources.instance().commonName("oneMemoryHigh"));
    private static final long TWO_MEMORY_RANGE = Long.parseLong(ReportResources.instance().commonName("twoMemoryHigh"));
    private static final long THREE_MEMORY_RANGE = Long.parseLong(ReportResources.instance().commonName("threeMemoryHigh"));

    /**
     * Row 0 holds the CSV limits and row 1 the PDF limits. The columns run from the smallest
     * memory tier to the largest, and getMaxRecordCount reads this table as [heapCount - 1][memory
     * tier].
     */
    private static final int RECORD_COUNTS[][] = {
        {ONE_MEMORY_SCH_CSV_MAX_RECORD_COUNT, TWO_MEMORY_SCH_CSV_MAX_RECORD_COUNT, THREE_MEMORY_SCH_CSV_MAX_RECORD_COUNT},
	{ONE_MEMORY_SCH_PDF_MAX_RECORD_COUNT, TWO_MEMORY_SCH_PDF_MAX_RECORD_COUNT, THREE_MEMORY_SCH_PDF_MAX_RECORD_COUNT}
    };

    private static final int ONE = 1;
    private static final int TWO = 2;

    /**
     * Text appended by getScheduledMessage. It is read once at class load.
     */
    private static final String ON_DEMAND_SUPPLEMENT_MESSAGE = ReportResources.instance().commonName("onDemandSupplementMessage");
    public static String  TOTAL            = "Total";
    /**
     * Divisor that converts the byte counts from Runtime into megabytes, kept as a float so the
     * division does not truncate.
     */
    private static final float ONE_MB = 1024 * 1024; // 1MB

    /**
     * Estimated megabytes per PDF graph, plus a fixed reserve. isEnoughMemory compares the two
     * against usable heap in megabytes.
     */
    private static final float MEMORY_PER_GRAPH = Float.parseFloat(ReportResources.instance().commonName("memoryPerPDFGraph"));
    private static final float GRAPH_MEMORY_BUFFER = Float.parseFloat(ReportResources.instance().commonName("pdfGraphMemoryBuffer"));

    /**
     * Builds an SQL-style order-by clause from the elements in order. Elements (name, asc) and
     * (time, desc) give " order by name asc,time desc", with a leading space so it can be appended
     * to a query. An empty array yields "". Attribute and direction text are copied without any
     * checking.
     */
    public static String getSortOrderString(OrderElement[] orderElements) {
        StringBuffer sb = new StringBuffer();

        if (orderElements.length > 0) {
            // Create the order by string from the array
            sb.append(" order by ");
            for (int i = 0; i < orderElements.length; i++) {
                OrderElement orderElement = orderElements[i];
                sb.append(orderElement.attribute());
                sb.append(" ").append(orderElement.direction()).append(",");
            }
            // Delete the final ','
            sb.setLength(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * get the aggregation interval based on the input start date based on the current time
     */
    public static String getAggrInterval(String startDate) {
        // An unparsable start value is logged and gives "", the same result as a span of 24 hours
        // or less.
        String  aggrInterval        = "";
        
        try {
            long endDate = getCurrentTime();
            // The span is measured from the start value up to the current time, so the interval
            // chosen for the same start changes as time passes.
            aggrInterval = getAggrInterval(Long.parseLong(startDate), endDate);
        } catch (NumberFormatException e) {
            AesLogImpl.getInstance().throwing(
                    AesLog.LOG_REPORTS, "ReportUtil",
                    "Failed to decipher startDate : " + startDate, e);
        }
        return aggrInterval;
    }

    /**
     * get the aggregation interval based on the input time frame
     */
    public static String getAggrInterval(long startMillis, long endMillis) {
        String  aggrInterval    = "";
        long    delta           = (endMillis - startMillis);

        // Picks the aggregation suffix from the span length. Exactly 24 hours gives "", 3 days
        // gives "AggrHr", 60 days gives "AggrDa", and 100 days gives "AggrWk". A negative span,
        // where the end is before the start, also gives "".
        if (delta <= millisecondsPer24Hour) {
            aggrInterval = "";

        } else if (delta <= millisecondsPer30Day) {
            aggrInterval = "AggrHr";

        } else if (delta <= millisecondsPer90Day) {
            aggrInterval = "AggrDa";

        } else {
            aggrInterval = "AggrWk";
        }
        return aggrInterval;
    }

    /**
     * get the aggregation interval based on the input time frame
     */
    public static String getTopnAggrInterval(long startMillis, long endMillis) {
        String  aggrInterval    = "";
        
        // If the report is going to be generated for the live report
        // we need to use the normal interval.
        if (endMillis == 999999L) {
        	return aggrInterval;
        }
        
        // This method uses tighter thresholds than getAggrInterval. For example, 1 hour gives "",
        // 12 hours gives "AggrHr", 3 days gives "AggrDa", and 8 days gives "AggrWk".
        long    delta           = (endMillis - startMillis);

        if (delta <= millisecondsPer2Hour) {
            aggrInterval = "";

        } else if (delta <= millisecondsPer24Hour) {
            aggrInterval = "AggrHr";

        } else if (delta <= millisecondsPer7Day) {
            aggrInterval = "AggrDa";

        } else {
            aggrInterval = "AggrWk";
        }
        return aggrInterval;
    }

    /**
     * Rounds Float and Double values to two decimals by formatting with "0.00" and parsing the
     * text back, so 3.14159 becomes 3.14. DecimalFormat rounds half-even by default. Any other
     * type, including null, is returned as is. If parsing fails, for example when the default
     * locale writes a comma as the decimal separator, the original value is returned unchanged.
     */
    public static Object getRoundedDoubles(Object value) {
        Object newValue = value;
        DecimalFormat format = new DecimalFormat("0.00");
        if (value instanceof Float) {
            try {
                String newFloatStr = format.format(value);
                Float newFloat = Float.valueOf(newFloatStr);
                newValue = new Float(newFloat.floatValue());
            } catch(java.lang.NumberFormatException ex) {}
        } else if (value instanceof Double) {
            try {
                String newFloatStr = format.format(value);
                Double newDouble = Double.valueOf(newFloatStr);
                newValue = new Double(newDouble.doubleValue());
            } catch(java.lang.NumberFormatException ex) {}
        }
        return newValue;
    }

    /**
     * Exact, case-sensitive membership test that stops at the first match. A null array gives
     * false.
     */
    public static boolean isStringInArray(String[] strArray, String str) {
        boolean isFound = false;
        if (strArray != null) {
            for (String role : strArray) {
                if (str.equals(role)) {
                    isFound = true;
                    break;
                }
            }
        }
        return isFound;
    }
    
    /**
     * Get the current time in milliseconds
     */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
    
    /**
     * Check if the item can be found in the "," seperated string list.
     */
    public static boolean isExist(String list, String item) {
        // Splits the list on commas with StringTokenizer, which skips empty tokens, and trims each
        // entry and the item before comparing. So isExist("a, b ,c", " b") is true. A null list or
        // item throws.
        List indexList = new ArrayList();
        StringTokenizer tokens = new StringTokenizer(list, COMMA_SEP);
        while (tokens.hasMoreTokens()) {
            indexList.add(tokens.nextToken().trim());
        }
        return indexList.contains(item.trim());
    }
    
    /**
     * Update the customized fixed, default, and non-default columns.
     */
    private static void updateCustomizedColumns(ReportAttribute[] attrs, List<List<ReportAttribute>> fixedList, List<List<ReportAttribute>> defaultList, 
                           List<List<ReportAttribute>> nonDefaultList, List<List<ReportAttribute>> sortColumnList) {
    	// Sorts the attributes into fixed, default and non-default groups, then appends exactly
    	// one sublist per non-null output list, even when the sublist is empty. This keeps the
    	// outer lists aligned with the reports visited. The groups are exclusive in that order, so
    	// an attribute flagged both fixed and default lands only in fixed.
    	List<ReportAttribute> fixedAttrs = new ArrayList(); 
    	List<ReportAttribute> defaultAttrs = new ArrayList(); 
    	List<ReportAttribute> nonDefaultAttrs = new ArrayList(); 
    	List<ReportAttribute> sortAttrs = new ArrayList(); 
        for (int i = 0; i < attrs.length; i++) {
            ReportAttribute attr = attrs[i];
            // Add the fixed columns
            if (attr.isFixedColumn()) {
                if (fixedList != null) {
                    fixedAttrs.add(attr);
                }
            // Add the default columns
            } else if (attr.isDefaultColumn()) {
                if (defaultList != null) {
                    defaultAttrs.add(attr);
                }
            // Add the non-default columns
            } else if (!attr.isInternal()) {
                if (nonDefaultList != null) {
                    nonDefaultAttrs.add(attr);
                }
            }
            
            // Sortability is checked separately from the grouping above, so an attribute can
            // appear both in its group and in the sort list.
            if (attr.isSortableColumn()) {
                // Add the column that can be sorted
                if (sortColumnList != null) {
                    sortAttrs.add(attr);
                }
            }      
        }
        
        if (fixedList != null) {
            fixedList.add(fixedAttrs);
        }
        
        if (defaultList != null) {
            defaultList.add(defaultAttrs);
        }
        
        if (nonDefaultList != null) {
            nonDefaultList.add(nonDefaultAttrs);
        }
        
        if (sortColumnList != null) {
            sortColumnList.add(sortAttrs);
        }
    }

    /*
     *  Creates the semicolon separated string from each of the name lists. Each list translates into a view's name list.
     */
    public static String getStringifiedStringList(List<List<String>> reportAttributes) {
        // Joins each inner list with commas and the inner lists with semicolons, so [[a,b],[c]]
        // becomes "a,b;c". Empty inner lists keep their place, so [[],[c]] becomes ";c". A single
        // list gets no semicolon, and an empty outer list gives "".
        StringBuffer returnString = new StringBuffer();
        StringBuffer views = new StringBuffer();
        int b = 0;
        for (List<String> list : reportAttributes) {
            String attrs[] = list.toArray(EMPTY_STRING_ARRAY);

            String value = convertArrayIntoString(attrs, ReportUtil.COMMA_SEP);
            views.append(value);
            if (views.length() > 0) {
                returnString.append(views);
                views.delete(0, views.length());
            }
            // A semicolon is added after every list except the last. This keeps the output
            // positions matching the view order that the settings lists use.
            if (reportAttributes.size() > 1 && b != reportAttributes.size() - 1) {
                returnString.append(ReportUtil.SEMICOLON_SEP);
            }

            b++;
        }

        return returnString.toString();
    }

    /*
     *  Creates the semicolon separated string from each of the name lists. Each list translates into a view's name list.
     */
    public static String getStringifiedDisplayNames(List<List<ReportAttribute>> reportAttributes) {
        return getStringifiedNames(reportAttributes, false);        
    }
    
    /**
     * Shared by the display-name and attribute-name variants. nonDisplay picks attributeName()
     * over displayName(). The joining rules are the same as getStringifiedStringList: commas
     * inside a view, semicolons between views, and empty views kept.
     */
    private static String getStringifiedNames(List<List<ReportAttribute>> reportAttributes, boolean nonDisplay) {
        StringBuffer returnString = new StringBuffer();
        StringBuffer views = new StringBuffer();
        int b = 0;
        for (List<ReportAttribute> list : reportAttributes) {
            for (ReportAttribute attr : list) {
                if (views.length() > 0) {
                    views.append(ReportUtil.COMMA_SEP);
                }
                views.append(nonDisplay ? attr.attributeName() : attr.displayName());
            }
            if (views.length() > 0) {
                returnString.append(views);
                views.delete(0, views.length());
            }
            if (reportAttributes.size() > 1 && b != reportAttributes.size() - 1) {
                returnString.append(ReportUtil.SEMICOLON_SEP);
            }

            b++;
        }

        return returnString.toString();        
    }
    
    /*
     *  Creates the semicolon separated string from each of the name lists. Each list translates into a view's name list.
     */
    public static String getStringifiedAttributeNames(List<List<ReportAttribute>> reportAttributes) {
    	return getStringifiedNames(reportAttributes, true);        
    }

    /**
     * Reset all of the customized fixed, default, and non-default columns.
     */
    public static void resetCustomizedColumns(ReportDescriptor descriptor, String scope, List<List<ReportAttribute>> fixedList, List<List<ReportAttribute>> defaultList, 
                                         List<List<ReportAttribute>> nonDefaultList, List<List<ReportAttribute>> sortColumnList) {
        // Appends one set of sublists per leaf tabular report, recursing depth-first through
        // composites. A scoped report uses the tabular report for the given scope, or its primary
        // report when scope is null. Descriptors of any other type add nothing, so the lists stay
        // shorter in that case.
        if (descriptor instanceof TabularReport) {
            updateCustomizedColumns(descriptor.getAttributes(), fixedList, defaultList, nonDefaultList, sortColumnList);
        } else if (descriptor instanceof ScopedReport) {
            ScopedReport scopedReport = (ScopedReport)descriptor;
            ReportAttribute[] attrs = getAttributesFromScopedReport(scopedReport, scope);
            updateCustomizedColumns(attrs, fixedList, defaultList, nonDefaultList, sortColumnList);
        } else if (descriptor instanceof CompositeReport) {
            ReportDescriptor[] descrs = ((CompositeReport)descriptor).descriptors(); 
            for (ReportDescriptor descr : descrs) {
                resetCustomizedColumns(descr, scope, fixedList, defaultList, nonDefaultList, sortColumnList);
            }
        }        
    }
    
    /**
     * Get the ReportAttributes based on the attribute names.
     */
    public static List<ReportAttribute> getReportAttributesByNames(TabularReport rpt, String[] attributeNames) {
    	// Looks each name up among the non-internal attributes. Null, empty and unknown names are
    	// dropped without error, so the result can be shorter than the input but keeps the input
    	// order.
    	List<ReportAttribute> list = new ArrayList();
        for (String name : attributeNames) {
            if (name != null && name.length() > 0) {
                ReportAttribute attr = rpt.getNonInternalAttributeByName(name);
                if (attr != null) {
                    list.add(attr);
                }
            }
        }
        return list;
    }
    
    /**
     * Convert the delimited string into the string array
     */
    public static String[] convertStringIntoArray(String value, String delim) {
        // Uses split with limit -1, so trailing empty entries are kept: "a,,b," gives
        // ["a","","b",""]. The delimiter is a regex. A null or empty value returns the shared
        // empty array, not [""].
        String[] attrs = EMPTY_STRING_ARRAY;
        if (value != null && value.length() > 0) {        	
            attrs = value.split(delim, -1);
        }        
        return attrs;        
    }
    
    /**
     * Update all of the lists that describes the columns that are selected, hidden, as well as the corresponding sort order and the default/fixed and non-default columns of the 
     * specified report setting.
     * 
     * @param reportSettings
     * @param selectedAttrList The selected columns
     * @param hiddenList The hidden columns
     * @param sortOrderList The columns that are to be sorted
     * @param sortDirectionList The sort direction for each of the columns
     * @param defaultColumnList The default columns
     * @param sortColumnList The columns that can be sorted
     * @param simpleViewNameList The name of the view for the specified report setting(s)
     */
    public static void updateColumnListsAndReportViews(ReportSettings reportSettings, 
                                                       List<List<ReportAttribute>> selectedAttrList, 
                                                       List<List<ReportAttribute>> hiddenList,
                                                       List<List<ReportAttribute>> sortOrderList,
                                                       List<List<String>> sortDirectionList,
                                                       List<List<ReportAttribute>> defaultColumnList, 
                                                       List<List<ReportAttribute>> sortColumnList, 
                                                       List<String> simpleViewNameList) {
        // For a simple setting, appends exactly one entry to every output list, so index k in each
        // list refers to the same simple report. The descriptor is resolved through the setting's
        // scope when it is scoped, and is then cast to TabularReport.
        if (reportSettings instanceof SimpleReportSettings) {
            SimpleReportSettings simpleReportSettings = (SimpleReportSettings)reportSettings;
            ReportDescriptor descriptor = ReportServer.instance().getDescriptor(reportSettings.getReportName());
            if (descriptor instanceof ScopedReport) {
                ScopedReport scopedReport = (ScopedReport)descriptor;
                descriptor = scopedReport.getScopedTabularReport(simpleReportSettings.getScopeName()); 
            }
            TabularReport descr= (TabularReport)descriptor;
            selectedAttrList.add(getReportAttributesByNames(descr, convertStringIntoArray(simpleReportSettings.getSelectedColumns(), ReportUtil.COMMA_SEP)));
            hiddenList.add(getReportAttributesByNames(descr, convertStringIntoArray(simpleReportSettings.getHiddenColumns(), ReportUtil.COMMA_SEP)));
            sortOrderList.add(getReportAttributesByNames(descr, convertStringIntoArray(simpleReportSettings.getSortOrder(), ReportUtil.COMMA_SEP)));
            // Directions are kept as raw strings, in the same order and count as the stored sort
            // direction text. They are not filtered against the attributes the way the sort
            // columns are.
            sortDirectionList.add(Arrays.asList(convertStringIntoArray(simpleReportSettings.getSortDirection(), ReportUtil.COMMA_SEP)));
            // defaultColumnList is passed in the fixed-list position, so it receives only this
            // report's fixed columns. The default and non-default lists are not collected here.
            updateCustomizedColumns(descriptor.getAttributes(), defaultColumnList, null, null, sortColumnList);
            TabularReport tabularReport = (TabularReport) descriptor;
            
            // For table-and-graph reports, the view name comes from the saved report view. Reports
            // with a single format always get "Graph" or "Tabular", whatever the setting holds.
            if (tabularReport.hasTableAndGraphFormat()) {
              String viewName = ReportSettings.getReportViewString(simpleReportSettings.getReportView());
              simpleViewNameList.add(viewName);
            } else if (tabularReport.hasGraphFormat()) {
              String viewName = ReportUtil.GRAPH_STRING;
              simpleViewNameList.add(viewName);              
            } else {
              String viewName = ReportUtil.TABULAR_STRING;
              simpleViewNameList.add(viewName);              
            }
        } else if (reportSettings instanceof CompositeReportSettings) {
            CompositeReportSettings compositeReportSettings = (CompositeReportSettings)reportSettings;
            List<SimpleReportSettings> setting = compositeReportSettings.getAllSimpleReportSettings();
            // Composite settings recurse once per simple setting, so the parallel lists grow by
            // one entry per child in the order getAllSimpleReportSettings returns them.
            for (SimpleReportSettings simpleReportSetting : setting) {
                updateColumnListsAndReportViews(simpleReportSetting, selectedAttrList, hiddenList, sortOrderList, sortDirectionList, defaultColumnList, sortColumnList, simpleViewNameList);
            }
        }
    }

    /**
     * Update the list with the sorted columns in the specified report.
     */
    private static void updateSortedColumns(TabularReport rpt, List<List<ReportAttribute>> sortOrderList, List<List<String>> sortDirectionList) {
    	// Converts the descriptor's default sort order into parallel attribute and direction
    	// lists. Order elements may name a column with an object prefix, for example group.index,
    	// which is stripped before lookup. Elements that don't resolve to a non-internal attribute
    	// are skipped in both lists together, so the two lists stay the same length.
    	List<ReportAttribute> sortedAttrs = new ArrayList();
    	List<String> sortedDirs = new ArrayList();

        SortOrder order = rpt.order();
        if (order != null) {
            OrderElement[] orderElements = order.elements();
            for (OrderElement orderElement : orderElements) {
                ReportAttribute attr = rpt.getNonInternalAttributeByName(ReportUtil.parseAttributeName(orderElement.attribute()));
                if (attr != null && !attr.isInternal()) {
                    sortedAttrs.add(attr);                    
                    sortedDirs.add(orderElement.direction());
                }
            }
        }
        // One sublist pair is appended per report even when the report has no order, which keeps
        // the lists aligned with the views.
        sortOrderList.add(sortedAttrs);
        sortDirectionList.add(sortedDirs);
    }
    
    /**
     * For the specified report setting scope, reset the list to contain the sorted columns.
     */
    public static void resetSortedColumns(ReportDescriptor descriptor, String scope, List<List<ReportAttribute>> sortOrderList, List<List<String>> sortDirectionList) {
        // The descriptors are handled like resetCustomizedColumns, except that a ScopedReport
        // always uses getScopedTabularReport(scope) and the result is cast directly to
        // TabularReport.
        if (descriptor instanceof TabularReport) {
            updateSortedColumns((TabularReport)descriptor, sortOrderList, sortDirectionList);
        } else if (descriptor instanceof ScopedReport) {
        	ScopedReport scopedDescriptor = (ScopedReport)descriptor;
        	ReportDescriptor scopedTabularReport = scopedDescriptor.getScopedTabularReport(scope); 
            updateSortedColumns((TabularReport)scopedTabularReport, sortOrderList, sortDirectionList);
        } else if (descriptor instanceof CompositeReport) {
            ReportDescriptor[] descrs = ((CompositeReport)descriptor).descriptors(); 
            for (ReportDescriptor descr : descrs) {
                resetSortedColumns(descr, scope, sortOrderList, sortDirectionList);
            }
        }        
    }

    public static String parseAttributeName(String attributeName) {
      String returnAttributeName = attributeName;
      // Remove the object name - for example interferenceGroup.groupIndex, remove the interferenceGroup
      int index = returnAttributeName.indexOf(ReportUtil.DOT_SEP);
      if (index > NEGATIVE_ONE)
          returnAttributeName = returnAttributeName.substring(index + 1);
      return returnAttributeName;
    }
    
    /**
     * Returns the text before the first dot, so "a.b.c" gives "a". When there is no dot it returns
     * "", never null.
     */
    public static String parseObjectName(String attributeObjName) {
        String objectName = "";
        int index = attributeObjName.indexOf(ReportUtil.DOT_SEP);
        if (index > NEGATIVE_ONE) {
            objectName = attributeObjName.substring(0, index);
        }
        return objectName;
    }

    public static ReportAttribute[] getAttributesFromScopedReport(ScopedReport descriptor, String scope) {
        // Returns the shared empty array when no tabular report exists for the scope.
        ReportAttribute[] attrs = EMPTY_REPORT_ATTRIBUTE_ARRAY;
        ReportDescriptor scopedDescr = getScopedReportDescriptor(descriptor, scope);
        if (scopedDescr != null) {
            attrs = scopedDescr.getAttributes();
        }
        return attrs;
    }

    public static ReportDescriptor getScopedReportDescriptor(ScopedReport descriptor, String scope) {
        ReportDescriptor scopedDescr = null;
        // A null scope means the scoped report's primary report. Otherwise the scope name selects
        // the child, and the result can be null when no child matches.
        if (scope != null) {
            scopedDescr = descriptor.getScopedTabularReport(scope);
        } else {
            scopedDescr = descriptor.primaryReport();
        }
        return scopedDescr;
    }
    
    /**
     * Get the attribute names using the display names.
     */
    public static String[] getAttributeNamesByDisplayNames(TabularReport rpt, String displayNames) {
        // Maps display names back to attribute names, skipping names that don't resolve. If some
        // names failed to resolve and every resolved one was an exact, case-insensitive match for
        // its own display name, an empty array is returned so the caller falls back to the full
        // column list. Otherwise the resolved names are returned.
        String[] displayNameArray = ReportUtil.convertStringIntoArray(displayNames, ReportUtil.COMMA_SEP);
        List attrList = new ArrayList();
        List exactAttrList = new ArrayList();
        String[] cols = null;
        // Retrieve the attribute names for each of the columns and create a parsable string.
        for (String displayName : displayNameArray) {        	
            String attr = rpt.getAttributeNameByDisplayName(displayName);
            if (attr != null && attr.length() > 0) {
                attrList.add(attr);
                if (attr.equalsIgnoreCase(displayName))
                    exactAttrList.add(attr);
            }
        }
        // There are strays, let's return an empty array and generate the complete list of fields based on the session
        if (displayNameArray.length != attrList.size() && attrList.size() == exactAttrList.size()) {
            // Example: "Name,Bogus", where Name resolves to "name", gives an exact count of 1 with
            // one name unresolved, so the result is empty. "Client IP,Bogus", where Client IP
            // resolves to "clientIp", gives an exact count of 0, so the result is ["clientIp"].
            cols = EMPTY_STRING_ARRAY;
        } else {
            // Just return what we have to keep it sane
            cols = (String[])attrList.toArray(EMPTY_STRING_ARRAY);
        }
        
        return cols;
    }
    
    /**
     * Use the attribute names to retrieve the display names.
     */
    public static String[] getDisplayNamesByAttributeNames(TabularReport rpt, String attrNames) {
        // Uses split without a limit, so trailing empty entries are dropped, unlike
        // convertStringIntoArray. A null string throws.
        String[] attributeArray = attrNames.split(ReportUtil.COMMA_SEP);
        return getDisplayNamesByAttributeNames(rpt, attributeArray);
    }
    
    /**
     * Use the attribute names to retrieve the display names.
     */
    public static String[] getDisplayNamesByAttributeNames(TabularReport rpt, String[] attributeArray) {
        // Attribute names without a non-empty display name are dropped, so the result can be
        // shorter than the input.
        List displayNames = new ArrayList();
        for (String attributeName : attributeArray) {            
            String displayName = rpt.getDisplayNameByAttributeName(attributeName);
            if (displayName != null && displayName.length() > 0)
                displayNames.add(displayName);
        }  
        return (String[])displayNames.toArray(EMPTY_STRING_ARRAY);
    }
    
	/**
     * Convert the string array into a "delim" separated string.
     */
    public static String convertArrayIntoString(String[] attrs, String delim) {
        // The inverse of convertStringIntoArray for a plain delimiter: ["a","b"] with ";" gives
        // "a;b". A null or empty array gives "". Null elements are appended as the text "null".
        StringBuffer buffer = new StringBuffer();
        // Retrieve the attribute names for each of the columns and create a parsable string.
        if (attrs != null && attrs.length > 0) {
        	int i = 0;
            for (String attr : attrs) {
                if (i > 0) {
                    buffer.append(delim);
                }
                buffer.append(attr);
                i++;
            }
        }
        return buffer.toString();
    }
    
    /**
     * Joins the strings with " > ", so ["A","B","C"] gives "A > B > C". A separator is added only
     * once the buffer is non-empty, so leading empty strings add no separator.
     */
    public static String getHeirarchicalString(String[] strings) {
        StringBuffer heirarchicalString = new StringBuffer();
        for (String str : strings) {
            if (heirarchicalString.length() > 0) {
                heirarchicalString.append(" > ");
            }
            heirarchicalString.append(str);
        }
        return heirarchicalString.toString();
    }
  
    /**
     * Reduces any descriptor to one TabularReport. A scoped report uses the child for the scope,
     * and gives null if there is none. A composite always uses its first child, recursing through
     * nested composites until it reaches a non-composite. A composite with no children, or any
     * other descriptor type, gives null.
     */
    private static TabularReport getTabularReport(ReportDescriptor descriptor, String scope) {
        TabularReport tabularReport = null;
        if (descriptor instanceof TabularReport) {
            tabularReport = (TabularReport) descriptor;
        } else if (descriptor instanceof ScopedReport) {
            ScopedReport scopedReport = (ScopedReport) descriptor;
            ReportDescriptor scopedDescr =
                    scopedReport.getScopedTabularReport(scope);
            if (scopedDescr != null) {
                tabularReport = (TabularReport) scopedDescr;
            }
        }
        if (descriptor instanceof CompositeReport) {
            // Composite report will always delegate to the first child.
            ReportDescriptor[] descrs =
                    ((CompositeReport) descriptor).descriptors();
            if (descrs.length > 0) {   
                // need to deal with composite delegate to composite                                 
                if (descrs[0] instanceof CompositeReport) {                 
                    return getTabularReport(descrs[0], scope);
                } else {
                    // The first non-composite child is cast directly, so a scoped child here must
                    // already be tabular.
                    tabularReport = (TabularReport) descrs[0];
                }
            }
        }
        return tabularReport;
    }
    
    public static boolean hasTopDownFilter(ReportDescriptor descriptor, String scope) {
        // True when the resolved tabular report declares a ReportSize, meaning the report supports
        // a top-N size choice.
        TabularReport tabReport = getTabularReport(descriptor, scope);
        boolean hasFilter = false;
        if (tabReport.reportSize() != null) {
            hasFilter = true;
        }
        return hasFilter;
    }
    
    private static void addTopDownFilterInfo(Map top5Map, ReportDescriptor descriptor, String scope) {
        TabularReport tabularReport = getTabularReport(descriptor,scope);
        addTopDownFilterInfo(top5Map, tabularReport);
    }
    
    /**
     * Stores the descriptor's [min, max, default] sizes, as strings, under "topDownSizes". Nothing
     * is stored when the report has no size.
     */
    private static void addTopDownFilterInfo(Map top5Map, TabularReport report) {
        ReportSize size = report.reportSize();
        if (size != null) {
            List sizes = new ArrayList();
            sizes.add(String.valueOf(size.minSize()));
            sizes.add(String.valueOf(size.maxSize()));
            sizes.add(String.valueOf(size.defaultSize()));
            top5Map.put(TOP_DOWN_SIZES_STRING, sizes);
        }
    }
    
    private static void addTopDownFilterInfo(Map top5Map, ReportSettings settings, ReportDescriptor descriptor, String scope) {
        SimpleReportSettings simSettings = getSimpleReportSettings(settings);
        TabularReport report = getTabularReport(descriptor,scope);
        addTopDownFilterInfo(top5Map, simSettings, report) ;
    }
    
    /**
     * Same list as above, but the third entry is the size saved in the settings rather than the
     * descriptor default. The descriptor is expected to have a ReportSize here.
     */
    private static void addTopDownFilterInfo(Map top5Map, SimpleReportSettings simSettings, TabularReport report) {
        ReportSize size = report.reportSize();
        List sizes = new ArrayList();
        sizes.add(String.valueOf(size.minSize()));
        sizes.add(String.valueOf(size.maxSize()));
        sizes.add(String.valueOf(simSettings.getReportSize()));
        top5Map.put(TOP_DOWN_SIZES_STRING, sizes);
    }
    
    public static void setupTopDownFilter(Map<String, List<String>> top5Map, ReportDescriptor descriptor, String scope, String reportView, String editedReportTitle) throws Exception {
        // A reset view always shows the descriptor defaults. Otherwise saved settings with this
        // title supply the size, falling back to the defaults when no settings are found.
        if (reportView.equals(RESET_STR)) {
            addTopDownFilterInfo(top5Map,descriptor,scope);
        } else {
            ReportSettings settings = getReportSettingsByTitle(editedReportTitle);
            if (settings == null) {
                addTopDownFilterInfo(top5Map,descriptor,scope);
            } else {
                addTopDownFilterInfo(top5Map, settings, descriptor,scope);
            }
        }
    }
    
    /**
     * Anything that isn't SimpleReportSettings is cast to CompositeReportSettings, and its first
     * simple child is used.
     */
    public static SimpleReportSettings getSimpleReportSettings(ReportSettings reportSettings) {
        SimpleReportSettings simpleSettings = null;
        if (reportSettings instanceof SimpleReportSettings ) {
            simpleSettings = (SimpleReportSettings)reportSettings;
        } else {
            CompositeReportSettings compSettings = (CompositeReportSettings) reportSettings;
            simpleSettings = (SimpleReportSettings) compSettings.getAllSimpleReportSettings().get(0);
        }
        return simpleSettings;
    }
    
    public static ReportSettings getReportSettingsByTitle(String editedReportTitle) throws Exception {
        //in case the editedReportTitle isn't the same with tasktitle and it is temp title
        //use temp title id to get the settings in memory
        ReportSettings editedReportSettings = null;
        // Temporary titles are first looked up among the settings held in memory by name. If
        // nothing is found there, or the title isn't temporary, the scheduled report task with
        // that title is used.
        if (editedReportTitle.startsWith("TEMP_TITLE_")) { 
            editedReportSettings = ReportSettingsFactory.getReportSettingsByName(editedReportTitle);
        }
        
        TaskKey key = null;
        
        if (editedReportSettings == null) {
            // find the task
            key = new TaskKey(editedReportTitle, ReportTask.class);
            TaskScheduler ts = TaskScheduler.getInstance();
            ScheduleFactory sf = ScheduleFactory.getInstance();
            ReportTask task = null;
            Schedule schedule = null;
            try {
                // The task key pairs the title with the ReportTask class. A missing task is logged
                // at trace level and leads to a null result. Any other exception propagates to the
                // caller.
                task = (ReportTask)ts.getTask(key);
                schedule = ts.getSchedule(key);
                sf.updateScheduleInfo(new ScheduleInfo(), schedule);
                ts.taskIsEnabled(key);
                editedReportSettings = task.getReportSettings();
            } catch (TaskNotFoundException e) {
                AesLogImpl.getInstance().trace3(AesLog.LOG_REPORTS, REPORT_UTIL_CLASSNAME, "TaskNotFoundException occurred", e.getMessage());
            }
        }
        return editedReportSettings;
    }

    /**
     * For each graph group key, the prefix up to the last dot is removed ("ap.name" gives "name"),
     * and every column with that attribute name is mapped from its index to the value in the given
     * row. The returned map is then rewritten by areKeysDifferent as later rows are scanned, so
     * the map stays tied to a single scan.
     */
    private static Map<Integer, Object> getGraphKeyMap(String graphicalGroupKeys[], ReportAttribute[] variables, Object[] values) {
        Map<Integer, Object> graphKeyMap = new HashMap<Integer, Object>();
        if (graphicalGroupKeys != null) {
            for (int m=0; m<graphicalGroupKeys.length; m++) {
                String groupKey = graphicalGroupKeys[m];
                // Remove the obj prefix
                int index = groupKey.lastIndexOf('.');
                if (index > -1) {
                    groupKey = groupKey.substring(index+1);
                }
                for (int n=0; n<variables.length; n++) {
                    if (variables[n].attributeName().equals(groupKey)) {
                        graphKeyMap.put(new Integer(n), values[n]);
                    }
                }
            }
        }
        return graphKeyMap;        
    }
    
    /**
     * Each graph format of the report adds one graph per group. A null array counts as 0.
     */
    private static int getGraphsInReport(ReportFormat reportFormat) {
        int numGraphs = 0;
        GraphFormat[] graphFormats = reportFormat.graphFormats();
        if (graphFormats != null) {
            numGraphs = graphFormats.length;
        }
        return numGraphs;
    }

    /**
     * Keeps the leading rows whose graphs fit in the usable heap. Each new graph group, meaning
     * the first row or a change in group keys, adds one graph per graph format. With two headings,
     * the first group that would overrun memory records the reduced count, and every row from that
     * point on is dropped. The total graph count is written back to styles either way. If no time
     * column is found, the data is returned untouched and styles is left unchanged.
     */
    public static ReportData sizeGraphsForHeapSpace(ReportSettings reportSettings, TabularReport descriptor,
            ReportData data, Map<String, Object> styles, 
            ReportFormat reportFormat, int headings)
            throws ReportException {
        
        int graphsInReport = 0;

        Runtime rt = Runtime.getRuntime();
        float freeHeapMemory = rt.freeMemory() / ONE_MB;
        float totalHeapMemory = rt.totalMemory() / ONE_MB;
        float maxHeapMemory = rt.maxMemory() / ONE_MB;

        // Usable heap is the maximum minus what is in use. For example, a 1024 MB maximum with 512
        // MB allocated and 128 MB free gives 1024 - (512 - 128) = 640 MB.
        float usableHeapMemory = maxHeapMemory - 
                                 (totalHeapMemory - freeHeapMemory);
        String[] graphicalGroupKeys = ReportUtil.getGraphicalGroupKeys(reportSettings, descriptor);

        EventTimeColumnFound eventTimeColumnFound = getEventTimeColumnFound(reportSettings, descriptor, data);
        boolean isEventTimeColumnFound = false;
        int eventTimeColumnNum = 0;
        if(eventTimeColumnFound != null) {
            isEventTimeColumnFound = eventTimeColumnFound.isColumnFound();
            eventTimeColumnNum = eventTimeColumnFound.getColumnIndex();
        }

        if (isEventTimeColumnFound) {
            graphsInReport = getGraphsInReport(reportFormat);

            ReportData finalData = new ReportData(data.reportName(), data.attributes());
            Vector finalDataVector = new Vector();

            Vector dataVector = data.getData();
            
            Object[] objectFromTmp = null;

            int i = 0;

            // The key map is seeded from row 0. This relies on data having at least one row, which
            // getEventTimeColumnFound already requires before a column is reported.
            objectFromTmp = data.getObject(i);
            Map<Integer, Object> graphKeyMap = getGraphKeyMap(graphicalGroupKeys, data.attributes(), objectFromTmp);
            
            boolean reachedMaxGraphCount = false;

            int combinedGraphCount = 0;

            Object graphCountTmp = styles.get(ReportUtil.GRAPH_COUNT_STRING);
            if(graphCountTmp == null) graphCountTmp = new Integer(0);
            int graphCountTmp2 = ((Integer)graphCountTmp).intValue();

            for (;i < dataVector.size(); i++) {

                objectFromTmp = data.getObject(i);

                // The column index is 1-based, hence the -1. Rows with no time value never open a
                // new group.
                if(objectFromTmp[eventTimeColumnNum-1] != null) {
                    if (i == 0 || areKeysDifferent(objectFromTmp, graphKeyMap)) {
                        combinedGraphCount += graphsInReport;
                        if (headings == TWO && !reachedMaxGraphCount && 
                            (!isEnoughMemory(usableHeapMemory, combinedGraphCount+graphCountTmp2))) {

                            // The reduced count excludes the group that failed the memory check.
                            // For example, with 2 graphs per group, 4 prior graphs, and a failure
                            // at combined count 6, it stores 6 + 4 - 2 = 8.
                            styles.put(REDUCED_GRAPH_COUNT_STRING, combinedGraphCount + graphCountTmp2 - graphsInReport);
                            AesLogImpl.getInstance().trace3(AesLog.LOG_REPORTS, REPORT_UTIL_CLASSNAME, REDUCED_GRAPH_COUNT_STRING+" value is:", combinedGraphCount+graphCountTmp2-graphsInReport);
                            reachedMaxGraphCount = true;
                        }
                    }
                }
                // Once the limit is reached, this row and all later rows are left out of the
                // returned data, though the graph count keeps growing.
                if (!reachedMaxGraphCount) {
                    finalDataVector.add(objectFromTmp);
                }
            }
            finalData.setData(finalDataVector);
            // Stores the prior count plus every graph counted, including those past the memory
            // limit.
            styles.put(GRAPH_COUNT_STRING, combinedGraphCount + graphCountTmp2);
            AesLogImpl.getInstance().trace3(AesLog.LOG_REPORTS, REPORT_UTIL_CLASSNAME, "GRAPH_COUNT_STRING value is:", combinedGraphCount + graphCountTmp2);
            return finalData;
        } else {
            return data;
        }
    }

    private static boolean isEnoughMemory(float usableMemory, int numberOfGraphs) {
        // Example: at 2 MB per graph with a 100 MB buffer and 640 MB usable, 270 graphs need 640
        // MB and pass, while 271 need 642 MB and fail.
        if ((MEMORY_PER_GRAPH * numberOfGraphs) + GRAPH_MEMORY_BUFFER > usableMemory) {
            return false;
        }

        return true;
    }
    
    
    /**
     * Returns a copy of the data without the row that starts each graph.
     */
    public static ReportData suppressStartingGraphRows(ReportSettings reportSettings, TabularReport descriptor, ReportData data, Map<String, Object> styles)
            throws ReportException{
        ReportData finalData = new ReportData(data.reportName(), data.attributes());
        // Since we don't want to remove the vector by mistake, we need to clone
        // it from the original
        finalData.setData((Vector) data.getData().clone());

        String[] graphicalGroupKeys = ReportUtil.getGraphicalGroupKeys(reportSettings, descriptor);
        
        EventTimeColumnFound eventTimeColumnFound = getEventTimeColumnFound(reportSettings, descriptor, finalData);
        boolean isEventTimeColumnFound = false;
        int eventTimeColumnNum = 0;
        if(eventTimeColumnFound != null) {
            isEventTimeColumnFound = eventTimeColumnFound.isColumnFound();
            eventTimeColumnNum = eventTimeColumnFound.getColumnIndex();
        }
        
        if (isEventTimeColumnFound) {
            Vector dataVector = finalData.getData();

            Object[] objectFromTmp = null;

            int i = 0;
            int removedRows = 0;

            objectFromTmp = finalData.getObject(i);
            Map graphKeyMap = getGraphKeyMap(graphicalGroupKeys, finalData.attributes(), objectFromTmp);

            for (; i < data.getData().size(); i++) {
                objectFromTmp = data.getObject(i);

                if (objectFromTmp[eventTimeColumnNum - 1] != null) {
                    // Rows where a new graph group begins are removed from the copy.
                    // areKeysDifferent updates the key map as it goes, so each key change is
                    // detected only once.
                    if (i == 0 || areKeysDifferent(objectFromTmp, graphKeyMap)) {
                        dataVector.remove(i - removedRows);
                        removedRows++;
                    }
                }
            }
        }
        return finalData;
    }

    /**
     * A report counts as graphical when its format is "graph", or "tableAndGraph" with either a
     * non-customizable descriptor or a saved report view other than 0. The format names are
     * compared ignoring case.
     */
    private static boolean isGraphicalReport(ReportSettings reportSettings, TabularReport descriptor) {
        boolean isGraphicalReport = false;
        ReportFormat reportFormat = descriptor.getFormat();
        if (reportFormat != null &&
            (reportFormat.name().equalsIgnoreCase("graph") ||
             (reportFormat.name().equalsIgnoreCase("tableAndGraph") &&
              (!descriptor.isCustomizable() || (descriptor.isCustomizable() && reportSettings.getReportView() != ReportSettings.ENUM_REPORT_VIEW_TABULAR))))) {
            isGraphicalReport = true;
        }
        return isGraphicalReport;
    }
    
    private static String[] getGraphicalGroupKeys(ReportSettings reportSettings, TabularReport descriptor) {
        String[] graphicalGroupKeys = new String[0];
        if(isGraphicalReport(reportSettings, descriptor)) {
            // Only the first graph format's object keys define the groups. Non-graphical reports
            // get an empty array, which gives an empty key map.
            graphicalGroupKeys = descriptor.getFormat().graphFormats()[0].objectKeys();
        }
        return graphicalGroupKeys;
    }
    
    
    /**
     * Result holder for the time-column search. The index is 1-based, matching the search's c + 1.
     */
    private static class EventTimeColumnFound {
        private boolean isColumnFound = false;
        private int columnIndex = -1;
        
        public EventTimeColumnFound(boolean isColumnFound, int columnIndex) {
            this.isColumnFound = isColumnFound;
            this.columnIndex = columnIndex;
        }
        
        public boolean isColumnFound() {
            return isColumnFound;
        }
        
        public int getColumnIndex() {
            return columnIndex;
        }        
    }

    /**
     * Returns the first column named eventTime or statsTime, with a 1-based index, so column 0
     * gives index 1. It returns null when the report isn't graphical, when the data has no rows,
     * or when no column matches. Callers treat null as not found.
     */
    private static EventTimeColumnFound getEventTimeColumnFound(ReportSettings reportSettings, TabularReport descriptor, ReportData data) {
        EventTimeColumnFound eventTimeColumnFound = null;
        boolean isEventTimeColFound = false;
        boolean hasAlreadyFoundEventTimeCol = false;
        int eventTimeColNum = 0;
        boolean isGraphicalReport = isGraphicalReport(reportSettings, descriptor);
        int numTotalRows = data.numObjects();
        if (isGraphicalReport && numTotalRows > 0) {
            
            String[] colNames = data.attributeNames();
            for (int c=0; c<colNames.length; c++) {
                if (hasAlreadyFoundEventTimeCol == false) {
                    String colName = colNames[c];
                    if (isEventTimeColumnName(colName)) {
                        isEventTimeColFound = true;
                        eventTimeColNum = (c+1);
                        hasAlreadyFoundEventTimeCol = true;
                        eventTimeColumnFound = new EventTimeColumnFound(isEventTimeColFound, eventTimeColNum);
                    }
                }
            }
        }
        return eventTimeColumnFound;
    }

    /**
     * If there are any time gaps in the historical graph data then this method
     * cleans up the data to fill those gaps so the graph will draw correctly.
     * Care must be taken when filling missing data with nulls because a value
     * of new Object[]{null} can get interpreted as a new row in the vector, not
     * a row with a NULL value.
     */
    public static ReportData updateHistoricalGraphicalData(ReportSettings reportSettings, ReportDescriptor tmpDescriptor, ReportData data, long endTimeMillis)
            throws ReportException {
        // Pads the graph data at the start of each graph group. When a group's first row is later
        // than endTimeMillis, two rows are inserted before it: a row at endTimeMillis holding only
        // the group-key values, and a copy of the row one minute earlier. The data is changed in
        // place and also returned. Non-tabular descriptors, and data without a time column, pass
        // through unchanged.
        if (tmpDescriptor instanceof TabularReport) {
            TabularReport descriptor = (TabularReport) tmpDescriptor;
            String[] graphicalGroupKeys = ReportUtil.getGraphicalGroupKeys(reportSettings, descriptor);

            int numTotalRows = data.numObjects();

            EventTimeColumnFound eventTimeColumnFound = getEventTimeColumnFound(reportSettings, descriptor, data);
            boolean isEventTimeColumnFound = false;
            int eventTimeColumnNum = 0;
            if (eventTimeColumnFound != null) {
                isEventTimeColumnFound = eventTimeColumnFound.isColumnFound();
                eventTimeColumnNum = eventTimeColumnFound.getColumnIndex();
            }

            if (isEventTimeColumnFound) {
                Vector vector = data.getData();

                Object[] objectFromTmp = null;

                int i = 0;
                // Bookkeeping for deciding when inserted rows must be removed again.
                // previousDisplayedRowNum is the index of the last inserted copy row,
                // previousRealRowNum is the index of the last inserted start row, and
                // numDataPointsInSuccession counts rows seen since with a null time.
                int previousDisplayedRowNum = -1;
                int numDataPointsInSuccession = 0;
                int numRealRowsSinceLastSuccession = 0;
                int previousRealRowNum = -1;

                objectFromTmp = data.getObject(i);
                Map<Integer, Object> graphKeyMap = getGraphKeyMap(graphicalGroupKeys, data.attributes(), objectFromTmp);

                for (; i < vector.size(); i++) {

                    objectFromTmp = data.getObject(i);

                    if (objectFromTmp[eventTimeColumnNum - 1] != null) {
                        Object currentTime = null;
                        long currentTimeMillis = -1;
                        // The time column may hold either Date or Long. The inserted start row
                        // uses the same type as the row being padded.
                        if (objectFromTmp[eventTimeColumnNum - 1] instanceof Date) {
                            Date currentDate = (Date) objectFromTmp[eventTimeColumnNum - 1];
                            currentTimeMillis = currentDate.getTime();
                            currentTime = new Date(endTimeMillis);
                        } else {
                            currentTimeMillis = ((Long) objectFromTmp[eventTimeColumnNum - 1])
                                    .longValue();
                            currentTime = new Long(endTimeMillis);
                        }
                        if (i == 0 || areKeysDifferent(objectFromTmp, graphKeyMap)) {
                            // Example: with endTimeMillis 1000 and a group's first row at 100000,
                            // rows at 1000 (keys only) and 40000 (a copy) are inserted, then the
                            // original row at 100000 follows. Groups that begin at or before
                            // endTimeMillis get no padding.
                            if (currentTimeMillis > endTimeMillis) {
                                if(i != 0) {
                                    // Counts the rows that lie between the previous group's
                                    // inserted copy and this row, not including null-time rows.
                                    // When more than one lies there, the previous group's start
                                    // row is removed, and the indices are shifted back by one to
                                    // match.
                                    if(((i - previousDisplayedRowNum - numDataPointsInSuccession) > 1)) {
                                        vector.remove(previousRealRowNum);
                                        i--;
                                        previousDisplayedRowNum--;
                                        numDataPointsInSuccession = 0;
                                    }
                                }
                                Object[] startDataRow = new Object[objectFromTmp.length];
                                startDataRow[eventTimeColumnNum - 1] = currentTime;
                                Set keySet = graphKeyMap.keySet();

                                for (Iterator iter = keySet.iterator();iter.hasNext();) {
                                    Integer key = (Integer)iter.next();
                                    // Only the group-key columns and the time column are filled.
                                    // Every other cell of the start row stays null.
                                    startDataRow[key.intValue()] = graphKeyMap.get(key);                                    
                                }
                                vector.add(i, startDataRow);
                                // The index is moved past each inserted row so that the loop's i++
                                // resumes after the original row and does not process it again.
                                i++;
                                previousRealRowNum = i;

                                // A shallow copy, so every value except the time column is shared
                                // with the original row.
                                Object[] endDataRow = ReportUtil.duplicate(objectFromTmp);
                                if (endDataRow[eventTimeColumnNum - 1] instanceof Date) {
                                    endDataRow[eventTimeColumnNum - 1] = new Date(
                                            ((Date) objectFromTmp[eventTimeColumnNum - 1]).getTime() - SINGLE_POINT_LINE_TIME_DIFFERENCE);
                                } else {
                                        
                                    endDataRow[eventTimeColumnNum - 1] = new Long(
                                            ((Long) objectFromTmp[eventTimeColumnNum - 1]).longValue() - SINGLE_POINT_LINE_TIME_DIFFERENCE);
                                }
                                vector.add(i, endDataRow);
                                i++;                                    
                                previousDisplayedRowNum = i;
                            }
                        }
                    } else {
                        numDataPointsInSuccession++;
                    }
                    if((i+1) == vector.size() && 
                        ((i == 0 && numTotalRows == 1) || (i != 0))) {
                        if (previousRealRowNum > NEGATIVE_ONE && ((i - previousDisplayedRowNum + 1 - numDataPointsInSuccession) > 1)) {
                            vector.remove(previousRealRowNum);
                            i--;
                            previousDisplayedRowNum--;
                            numDataPointsInSuccession = 0;
                        }
                    }

                }
                data.setData(vector);
            }
        }
        return data;
    }
    
    /**
     * Returns a shallow copy. A null or zero-length row returns null, not an empty array.
     */
    private static Object[] duplicate(Object[] objectFromTmp) {
        Object[] copyOfObjectFromTmp = null;
        if (objectFromTmp != null && objectFromTmp.length != 0) {

            copyOfObjectFromTmp = new Object[objectFromTmp.length];
            System.arraycopy(objectFromTmp, 0, copyOfObjectFromTmp, 0, objectFromTmp.length);
        }
        return copyOfObjectFromTmp;
    }

    /**
     * Compares the row's values with those stored in the map and overwrites the stored value for
     * each key that differs. The next call therefore compares against this row, and a change is
     * reported once for the row where it occurs. An empty map always gives false.
     */
    private static boolean areKeysDifferent(Object[] objectFromTmp, Map graphKeyMap) {
        boolean areKeysDiffer = false;
        Set keySet = graphKeyMap.keySet();
        for(Iterator iter = keySet.iterator();iter.hasNext();) {
            Integer key = (Integer)iter.next();
            if(!graphKeyMap.get(key).equals(objectFromTmp[key.intValue()])) {
                areKeysDiffer = true;
                graphKeyMap.put(key, objectFromTmp[key.intValue()]);
            }
        }
        return areKeysDiffer;
    }

    private static boolean isEventTimeColumnName(String colName) {
        for(int t=0; t<EVENT_TIME_COLUMN_NAMES.length; t++) {
            if(colName.equals(EVENT_TIME_COLUMN_NAMES[t])) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Filter definition need to be retrieve from inner workspace.
     */
    public static FilterDefinition getExtFilterDefinition(ReportDescriptor descriptor, String name, String scope) {
        // Scoped reports look in their tabular report for the scope, and composites look only in
        // their first child, giving null when there are no children. Any other descriptor is cast
        // to TabularReport, and its single filter is returned only when the filter's name equals
        // the given name.
        if (descriptor instanceof ScopedReport) {           
            ScopedReport compDescriptor = (ScopedReport)descriptor;
            ReportDescriptor rptDescr = compDescriptor.getScopedTabularReport(scope);
            return getExtFilterDefinition(rptDescr, name, scope);
        } else if (descriptor instanceof CompositeReport) {
            ReportDescriptor[] descrs =
                ((CompositeReport) descriptor).descriptors();
            if (descrs.length > 0) {
               return getExtFilterDefinition(descrs[0], name, scope);
            }
            return null;
        } else {
            TabularReport rptDescr = (TabularReport) descriptor;
            ReportFilter filter = rptDescr.filter();
            if ((filter != null) && (filter.filterName().equals(name))) {
                return filter.filterDefinition();
            } else return null;
        }
    }

    public static String[] getColumnList(ReportDescriptor descriptor) {
        // Returns six strings: [0] fixed names, [1] fixed display names, [2] non-default names,
        // [3] non-default display names, [4] fixed plus default names, and [5] fixed plus default
        // display names. Each is comma-joined in attribute order. Scoped reports read the
        // attributes of their primary report, and other descriptor types give empty strings.
        String[] allColumns      = new String [6];
        ReportAttribute[] attrs = null;
        if (descriptor instanceof TabularReport) {
        	attrs = descriptor.getAttributes();
        } else if (descriptor instanceof ScopedReport) {
        	String primaryName = ((ScopedReport)(descriptor)).primaryReport().reportName();
        	ReportDescriptor primaryDescr = ((ScopedReport)(descriptor)).primaryReport();
        	if(!primaryName.equals(primaryDescr.reportName())) {
		    ReportDescriptor[] descrs = ((ScopedReport)descriptor).getChildren();
		    for(ReportDescriptor descr : descrs) {	
			String name = descr.reportName();
			if(primaryName.equals(name)) {
			    attrs = descr.getAttributes(); 	
			    break;
			}
		    }
        	} else { 
			attrs = primaryDescr.getAttributes();
        	}
        }
        String fixedColumnNames  = new String();
        String fixedColumnDisplayNames  = new String();
        String defaultColumnNames  = new String();
        String defaultColumnDisplayNames  = new String();
        String allDefaultColumnNames  = new String();
        String allDefaultColumnDisplayNames  = new String();
        String nonDefaultColumnNames  = new String();
        String nonDefaultColumnDisplayNames  = new String();
        
        if (attrs != null) {
            for (int i = 0; i < attrs.length; i++) {
                ReportAttribute attr = attrs[i];
                if (attr.isFixedColumn()) {
                    if (fixedColumnNames.length() > 0) {
                       fixedColumnNames      += "," + attr.attributeName();
                       fixedColumnDisplayNames += "," + attr.displayName();
                    } else {
                       fixedColumnNames      =  attr.attributeName();
                       fixedColumnDisplayNames =  attr.displayName();
                    }
                } else if (attr.isDefaultColumn()) {
                    if (defaultColumnNames.length() > 0) {
                       defaultColumnNames += "," + attr.attributeName();
                       defaultColumnDisplayNames += "," + attr.displayName();
                    } else {
                       defaultColumnNames =  attr.attributeName();
                       defaultColumnDisplayNames =  attr.displayName();
                    }
                } else {
                    // Every attribute that is neither fixed nor default lands here, including
                    // internal ones, unlike updateCustomizedColumns.
                    if (nonDefaultColumnNames.length() > 0) {
                       nonDefaultColumnNames      += "," + attr.attributeName();
                       nonDefaultColumnDisplayNames += "," + attr.displayName();
                    } else {
                       nonDefaultColumnNames      =  attr.attributeName();
                       nonDefaultColumnDisplayNames =  attr.displayName();
                    }                
                }
            }
        }
        
        
        // The comma is always added between the two parts. Fixed "a" with no default columns gives
        // "a,", and a report with neither gives ",". String.split drops the trailing empty entry
        // later on.
        allDefaultColumnNames = fixedColumnNames + "," + defaultColumnNames;
        allDefaultColumnDisplayNames = fixedColumnDisplayNames + "," + 
                                defaultColumnDisplayNames;
        allColumns[0] = fixedColumnNames;
        allColumns[1] = fixedColumnDisplayNames;
        allColumns[2] = nonDefaultColumnNames;
        allColumns[3] = nonDefaultColumnDisplayNames;
        allColumns[4] = allDefaultColumnNames;
        allColumns[5] = allDefaultColumnDisplayNames;
        
        return allColumns;
    }
    
    /**
     * Given a string list of selected columns of report and the report attributes,
     * return an array of column indices. If the list is empty, return indices of
     * all columns except the internal ones.
     */
    public static List<Integer> getColumnIndices(ReportSettings settings, ReportAttribute[] attrs) {
    	// Each selected name is matched against both origAttributeName and attributeName, and the
    	// index of the first matching attribute is taken. Unmatched names are skipped, and a
    	// repeated name adds its index again. Indices follow the selection order, not the
    	// attribute order.
    	List<Integer> indices = new ArrayList();
        if ((settings.getSelectedColumns() != null) &&
            (settings.getSelectedColumns().length() > 0)) {
            String[] selectedCols =  settings.getSelectedColumns().split(ReportUtil.COMMA_SEP, -1);
            // iterate through all elements of selectedCols, if elements in selectedCols match with
            // cols from report descriptor, add the index to column indices.
            for (int i = 0; i < selectedCols.length; i++) {
                for (int j = 0; j < attrs.length; j++) {
                    if ( selectedCols[i].equals(attrs[j].origAttributeName()) ||
                         selectedCols[i].equals(attrs[j].attributeName())) {
                        indices.add(new Integer(j));
                        break;
                    }    
                }
            }
        } else {
            // report settings doesn't have any selected columns listed, just take everything
            
            for (int i = 0; i < attrs.length; i++) {
                // skip internal attributes
                if (attrs[i].isInternal()) {
                    // With no selection, every non-internal column is used in attribute order.
                    // Internal columns are only traced.
                    AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Attribute:",
                            attrs[i].attributeName(), "is an internal attribute");
                } else {
                    indices.add(new Integer(i));
               }  
            }
        }
        return indices;
    }
    
    /*
     * Get the array of report attributes with proper attribute name
     */
    public static ReportAttribute[] getReportAttributesWithOriginalNames(ReportAttribute[] attrs) {
    	// Attributes whose original name differs from their current name are replaced by new
    	// ReportAttribute(attr, true). All others are reused as the same instance. The array keeps
    	// its length and order.
    	List<ReportAttribute> origAttrs = new ArrayList<ReportAttribute>();
        // Mark the aliased variable attributes with it original name.
        for (ReportAttribute reportAttribute : attrs) {
            ReportAttribute attr = reportAttribute;
            String attrName = attr.attributeName();
            String origAttrName = attr.origAttributeName();
            if (origAttrName != null && !attrName.equals(origAttrName)) {
                attr = new ReportAttribute(attr, true);
            }
            origAttrs.add(attr);
        }
        return origAttrs.toArray(new ReportAttribute[origAttrs.size()]);
    }
    
    /*
     * Parse the data depending on the report name and the data values
     */
    public static void parseReportData(ReportData data) throws ReportException{
        // Only the two named report types are changed. For those, the first row whose model value
        // trims to "All" is removed, and any later rows with that value stay. The model column is
        // found by a case-insensitive match on the original attribute name.
        if (data.reportName().equals(APS_BY_MODEL_REPORT_NAME) || data.reportName().equals(PORTAL_APS_BY_MODEL_REPORT_NAME)) {
            Vector vector = data.getData();
            int numRows = vector.size();
            int columnNum = getAttributeIndex(data.attributes(), "model");
            // For the aps_by_model report's "model" column the "All" value is meaningless so we remove it
            for (int i=0; i<numRows; i++) {
                Object[] objectFromTmp = data.getObject(i);
                if (objectFromTmp[columnNum] != null && objectFromTmp[columnNum] instanceof String && ((String)objectFromTmp[columnNum]).trim().equals(ALL_STRING)) {
                    // Stops after the first removal, so the loop never reads past the vector as it
                    // shrinks.
                    vector.remove(i);
                    break;
                }
            }
            data.setData(vector);
        }
    }

    private static int getAttributeIndex(ReportAttribute[] attributes, String attrName) {
        // Matches origAttributeName ignoring case and returns the first index, or -1 when no
        // attribute matches.
        int index = -1;
        int i = 0;
        for (ReportAttribute attribute : attributes) {
            String origAttrName = attribute.origAttributeName();            
            if (origAttrName.equalsIgnoreCase(attrName)) {
                index = i;
                break;
            }
            i++;
        }
        return index;
    }
    
    /**
     * Creates the semicolon separated string from each of the name lists. Each list translates into a view's name list.
     */
    public static String getStringifiedViewList(List<String> reportViews) {
        // Keeps one slot per view, so null or empty views leave an empty slot. For example,
        // ["Graph", null, "Tabular"] gives "Graph;;Tabular", which keeps positions aligned with
        // the other per-view strings.
        StringBuffer returnString = new StringBuffer();

    	for (int i=0; i<reportViews.size(); i++) {
    		String view = reportViews.get(i);
    		if (view != null && view.length() > 0) {
    			returnString.append(view);
    		}
    		if (i != reportViews.size()-1) {
    			returnString.append(SEMICOLON_SEP);
    		}
    	}

        return returnString.toString();
    }

    /**
    * Returns all report formats.
    */
    public static ReportFormat[] getReportFormats(ReportDescriptor descriptor, ReportSettings reportSettings, 
                                                  ReportData data, Map<ReportFormat, ReportData> repFormatToDataMap) throws ReportException {
        // Collects the formats depth-first in child order, mapping each format to the data that
        // belongs to its report. The array and the map describe the same leaves.
        List<ReportFormat> formats = new ArrayList<ReportFormat>();
        getReportFormats(descriptor, reportSettings, data, formats, repFormatToDataMap);
        return formats.toArray(new ReportFormat[formats.size()]);
    }

    private static void getReportFormats(ReportDescriptor descriptor, ReportSettings reportSettings, 
                                        ReportData data, List<ReportFormat> formats, Map<ReportFormat, ReportData> repFormatToDataMap) throws ReportException {
        ReportFormat format = null;
        if (descriptor instanceof TabularReport) {
            format = ((TabularReport)descriptor).getFormat();
            formats.add(format);
            repFormatToDataMap.put(format, data);
        } else if (descriptor instanceof ScopedReport) {
            // A scoped descriptor requires SimpleReportSettings, since the cast is unconditional,
            // and it uses that setting's scope to pick the tabular report and format.
            SimpleReportSettings simpleReportSettings  = (SimpleReportSettings)reportSettings;
            ScopedReport scopedReportDescriptor  = (ScopedReport)descriptor;
            TabularReport descr =
                (TabularReport) scopedReportDescriptor.getScopedTabularReport(simpleReportSettings.getScopeName());
            format = descr.getFormat();
            formats.add(format);
            repFormatToDataMap.put(format, data);
        } else if (descriptor instanceof CompositeReport) {
            CompositeReport compositeReport  = (CompositeReport)descriptor;
            ReportDescriptor[] children = compositeReport.descriptors();
            for (ReportDescriptor child : children) {
                // Each composite child gets the child data with its own report name. The same
                // settings object is passed down unchanged.
                ReportData childData = data.getChild(child.reportName());
                getReportFormats(child, reportSettings, childData, formats, repFormatToDataMap);
            }
        }
    }
    
    /**
     * Return max record count base on the value set in the report descriptor.
     *
     * @param descriptor Report descriptor
     * @return Return max record count base on the value set in the report descriptor.
     */
    public static int getMaxRecordCount(ReportDescriptor descriptor, boolean scheduledReport, int heapCount) {
        // Get maximum record count value from the report descriptor.
        int recordCount = descriptor.getMaxRecordCount();
        // A descriptor value of 0 means the common default applies. Scheduled reports ignore the
        // descriptor value entirely and use the RECORD_COUNTS table.
        int maxRecordCount = (recordCount == 0) ? DEFAULT_MAX_RECORD_COUNT : recordCount;
        if (scheduledReport) {
            int recordCountIndex = getFormatRecordCountIndex();
            // Use the record count default to 0
            int formatCountIndex = heapCount - 1;
            if (formatCountIndex < 0)
            	formatCountIndex = 0;
            // Example: heapCount 2 with a JVM maximum between the first and second memory bounds
            // reads RECORD_COUNTS[1][1], which is TWO_MEMORY_SCH_PDF_MAX_RECORD_COUNT. A heapCount
            // of 0 or less is treated as 1.
            maxRecordCount = RECORD_COUNTS[formatCountIndex][recordCountIndex];
        }
        return maxRecordCount;
    }

    /**
     * The same as the descriptor overload, but on-demand reports always get the common default.
     */
    public static int getMaxRecordCount(boolean scheduledReport, int heapCount) {
        int maxRecordCount = DEFAULT_MAX_RECORD_COUNT;
        if (scheduledReport) {
            int recordCountIndex = getFormatRecordCountIndex();
            // Use the record count default to 0
            int formatCountIndex = heapCount - 1;
            if (formatCountIndex < 0)
            	formatCountIndex = 0;
            maxRecordCount = RECORD_COUNTS[formatCountIndex][recordCountIndex];
        }
        return maxRecordCount;
    }
    /**
     * Calculate the max memory size of the JVM and determine the correct index
     * to the record count.
     **/
    private static int getFormatRecordCountIndex() {
        // Tier 0 applies up to ONE_MEMORY_RANGE bytes of maximum heap, tier 1 up to
        // TWO_MEMORY_RANGE, and tier 2 above that. THREE_MEMORY_RANGE is not consulted.
        int recordCountIndex = 0;
        long maxMemory = Runtime.getRuntime().maxMemory();

        if (maxMemory <= ONE_MEMORY_RANGE)
	     recordCountIndex = 0;
        else if (maxMemory <= TWO_MEMORY_RANGE)
	     recordCountIndex = 1;
        else
	     recordCountIndex = 2;

        return recordCountIndex;
     }
    
    public static String getScheduledMessage(boolean isOnDemand, int truncated, int usedHeapMemory) {
        StringBuffer scheduledMessage = new StringBuffer();
        // The supplement is added only for scheduled runs whose truncated flag is 0. It is
        // appended, after a space, when usedHeapMemory is below either of the scheduled limits for
        // heapCount 1 and 2. Otherwise the result is "".
        if (!isOnDemand && truncated == 0) {
            int scheduledOneMemoryCnt = getMaxRecordCount(true, ONE);
            int scheduledFourMemoryCnt = getMaxRecordCount(true, TWO);
            if (usedHeapMemory < scheduledOneMemoryCnt || usedHeapMemory < scheduledFourMemoryCnt) {
                scheduledMessage.append(SPACE_SEP);
                scheduledMessage.append(ON_DEMAND_SUPPLEMENT_MESSAGE);
            }
        }
        return scheduledMessage.toString();      
    }
    
    /**
     * Separate out the column attribute names from the variable names. Ignore the variable name that is encoded in the string and only maintain the attribute names.
     *
     * @param columns string in the format "attribute_div_variableName,attribute_div_variableName"
     */
    public static String parseReportAttributes(String columns) {
        // Splits on commas and trims each entry, then keeps the part before "_div_". For example,
        // "name_div_x, mac_div_y" gives "name,mac". Entries without the divider, or that start
        // with it, are dropped, and the result is null when nothing is kept.
        String parsedString = null;
    	Vector attrs = new Vector();
        int prevPos = 0;
        int curPos = 0;
        while ((curPos = columns.indexOf(',', prevPos)) != -1) {
            attrs.add(columns.substring(prevPos, curPos).trim());
            prevPos = curPos + 1;
        }
        attrs.add(columns.substring(prevPos).trim());

        for (Iterator iterator = attrs.iterator(); iterator.hasNext();) {
            String nextToken = (String)iterator.next();
            int pos = nextToken.indexOf(ReportUtil.ATTRIBUTE_DIVIDER);
            if (pos > 0) {
                if (parsedString != null) {
                    parsedString += (COMMA_SEP + nextToken.substring(0, pos));
                } else {
                    parsedString = nextToken.substring(0, pos);
                }
            }            
        }

        return parsedString;
    }

  /*
   *  Checks if the license to run each type of report may be used by the user
   */  
  public static boolean checkLicense(AggregatorElement.LicenseType license) {
    // Outside the isWCS product every license is granted. Inside it, BASE is always granted, PLUS
    // needs both the location and resolution features enabled, and any other type is refused.
    boolean haveLicense = false;
    if(ProductService.getInstance().isWCS()){
        switch(license) {
            case BASE:
        haveLicense = true;
                     break;
            case PLUS:
                     WCSLicensing wcsLicense = WCSLicensing.getInstance();
                     if(wcsLicense.isLocationEnabled() && wcsLicense.isResolutionEnabled()){
                         haveLicense = true;
                     }
                     break;
            default:
                     break;
            }
    } else { 
          haveLicense = true;
    } 
    return haveLicense;    
  }    
  
  /**
   * Normalizes the selected and hidden columns of the report settings to attribute names.
   */
  public static void updateReportSettingColumns(ReportSettings reportSetting) {
      // Rewrites the saved selected and hidden columns as attribute names of the report. A simple
      // setting on a scoped report is resolved to the tabular report for its scope first.
      ReportDescriptor descriptor = ReportServer.instance().getDescriptor(reportSetting.getReportName());
      String scope = null;
      if (reportSetting instanceof SimpleReportSettings) {
          scope = ((SimpleReportSettings)reportSetting).getScopeName();
          if (descriptor instanceof ScopedReport) {
              ScopedReport scopedReport = (ScopedReport)descriptor;
              descriptor = scopedReport.getScopedTabularReport(((SimpleReportSettings)reportSetting).getScopeName());
          }
      }
      
      // Only customizable reports keep column settings
      if (!descriptor.isCustomizable()) {
          // Non-customizable reports keep whatever column text they have.
          return;
      }
      
      // If it is a composite report setting
      if (reportSetting instanceof CompositeReportSettings) {
          // Each child setting is normalised first. Processing then continues with the composite
          // setting's own columns, using the composite descriptor and a null scope.
          List<SimpleReportSettings> simpleSettings = ((CompositeReportSettings)reportSetting).getAllSimpleReportSettings();
          for (SimpleReportSettings setting : simpleSettings) {
              updateReportSettingColumns(setting);
          }
      }
      
      String[] aliasInfo = new String[6];
      // Index 0 holds the fixed names, 2 the non-default names, and 4 the fixed plus default
      // names, as laid out by getColumnList.
      aliasInfo = getColumnList(descriptor);
      String fixedColNames = aliasInfo[0];
      String allDefaultColNames = aliasInfo[4];
      String nonDefaultColNames = aliasInfo[2];
      String allColNames = aliasInfo[4] + ReportUtil.COMMA_SEP + aliasInfo[2];
      
      String[] fixedArray = fixedColNames.split(ReportUtil.COMMA_SEP);
      String[] allDefArray = allDefaultColNames.split(ReportUtil.COMMA_SEP);
      String[] nonDefArray = nonDefaultColNames.split(ReportUtil.COMMA_SEP);
      String[] allColArray = allColNames.split(ReportUtil.COMMA_SEP);
      
      List fixedList = Arrays.asList(fixedArray);
      List allDefList = Arrays.asList(allDefArray);
      List nonDefList = Arrays.asList(nonDefArray);
      List allColList = Arrays.asList(allColArray);
      
      String selectedCol = reportSetting.getSelectedColumns(); 
      String hiddenCol = reportSetting.getHiddenColumns();
      
      List selColList = null;
      List hidColList = null;
      
      if (selectedCol == null || selectedCol.length() == 0)        
      {
          // An empty selection becomes the fixed plus default columns. This can include the
          // trailing comma form that getColumnList produces, such as "a,".
          reportSetting.setSelectedColumns(allDefaultColNames);
      } else {
          // Display names are turned into attribute names and unknown entries are dropped. Only
          // names present in allColList are then kept, and any fixed column missing from the
          // result is appended at the end. Example: fixed a, default b, selection "B label" gives
          // "b,a".
          String convertedCol = convertColumnsToAttrNames(descriptor, scope, selectedCol);
          String[] colArray = convertedCol.split(ReportUtil.COMMA_SEP);
          List curSelColList = Arrays.asList(colArray);
          selColList = new ArrayList();
          for (int i = 0; i < curSelColList.size(); i++) {
              selColList.add(curSelColList.get(i));
          }
          
          // Remove the attributes that don't belong to all default columns
          selColList.retainAll(allColList);
          
          // Add the fixed column if it was previously hidden
          for (int j = 0; j < fixedList.size(); j++) {
              String fixedCol = (String)fixedList.get(j);
              boolean isNameExist = false;
              for (int index = 0; index < selColList.size(); index++) {
                  String curSelCol = (String)selColList.get(index);
                  if (fixedCol.equals(curSelCol)) {
                      isNameExist = true;
                      break;
                  }
              }
              // If the input fixed column isn't in the selected column in
              // in the database add it
              if (!isNameExist) {
                  selColList.add(fixedCol);
              } 
          }
          
          StringBuffer selColName = new StringBuffer();
          for (int k = 0; k < selColList.size(); k++) {
              String attrName = (String)selColList.get(k);
              if (k > 0) {
                  selColName.append(ReportUtil.COMMA_SEP).append(attrName);
              } else {
                  selColName.append(attrName);
              }
          }
          
          reportSetting.setSelectedColumns(selColName.toString());
      }
      
      if (hiddenCol == null || hiddenCol.length() == 0)        
      {
          // An empty hidden value becomes the non-default columns.
          reportSetting.setHiddenColumns(nonDefaultColNames);
      }
      else
      {
          String convertedCol = convertColumnsToAttrNames(descriptor, scope, hiddenCol);
          String[] colArray = convertedCol.split(ReportUtil.COMMA_SEP);
          List curSelColList = Arrays.asList(colArray);
          
          // Otherwise hidden is recomputed as every known column minus the selected ones, or minus
          // the default list when the selection was empty. It comes from a HashSet, so the order
          // of the hidden names is not defined.
          Collection hiddenColSet = new HashSet(allColList);
          // Without selected columns the defaults were selected above
          hiddenColSet.removeAll(selColList != null ? selColList : allDefList);
          StringBuffer hidColName = new StringBuffer();
          Iterator iter = hiddenColSet.iterator();
          if (iter.hasNext()) {
              hidColName.append(iter.next());
              while (iter.hasNext()) {
                  hidColName.append(ReportUtil.COMMA_SEP).append(iter.next());
              }
          }
          
          reportSetting.setHiddenColumns(hidColName.toString());
      }
  }

  private static String convertColumnsToAttrNames(ReportDescriptor descr, String scope, String columns) {
      // Split the string into an array of strings
      String[] columnArray = columns.split(ReportUtil.COMMA_SEP);
      // Iterate thru each column and attempt to grab the attribute name from the attribute
      String attrName = null;
      StringBuffer buffer = new StringBuffer();
      // Entries that don't resolve to an attribute are dropped, and the rest are re-joined with
      // commas.
      for (int i = 0; i < columnArray.length; i++) {
          String currentString = columnArray[i];	  
          attrName = convertToAttrName(descr, scope, currentString);
          if (attrName != null) {
              if (buffer.length() > 0) {
                  buffer.append(ReportUtil.COMMA_SEP);
              }
              buffer.append(attrName);
          }
      }
      return buffer.toString();
  }  
  
  /**
   * Checks the attributes in order. A case-insensitive match on the attribute name returns the
   * input as written, so "NAME" stays "NAME". A match on the display name returns the attribute
   * name. It returns null when nothing matches.
   */
  private static String convertToAttrName(ReportDescriptor descr, String scope, String str) {
      ReportAttribute[] attrs = null;
      if (descr instanceof TabularReport) {
          attrs = descr.getAttributes();
      } else if (descr instanceof ScopedReport) {
          ScopedReport scopedReport = (ScopedReport)descr;
          attrs = getAttributesFromScopedReport(scopedReport, scope);
      }
      
      for (int i = 0; i < attrs.length; i++) {
          ReportAttribute attr = attrs[i];
          if (attr.attributeName().equalsIgnoreCase(str)) {
              return str;
          } else if (attr.displayName().equalsIgnoreCase(str)) {
              return attr.attributeName();
          }
      }
      return null;
  }

    /**
     * Run the report on-demand without scheduling it.
     *
     * @param reportSettings the reportSettings.
     * @return the ReportFileInfo.
     * @throws Exception if an error is encountered.
     */
    public static PresentationUtil.ReportFileInfo runReport(ReportSettings reportSettings, String partitionName) throws Exception {
        // Generates a report immediately, without scheduling it, and returns the built file
        // information. Start and end times are logged under the setting's name.
        String taskTitle = reportSettings.getSettingName();
        // Settings under a temporary title exist nowhere else; they are kept for a later edit.
        if (taskTitle.startsWith("TEMP_TITLE_")) {
            ReportSettingsFactory.addReportSettings(reportSettings);
        }

        AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "On demand ReportGeneration for " + taskTitle + " STARTED at time " + new Date());
        // A null partition name leaves the id at 0, and the partition with object id 0 is then
        // used.
        long partitionId = 0;
        if(partitionName != null) {
              Partition partition = Partition.getPartitionByName(partitionName);
              partitionId = partition.getObjectId();
        }
        PresentationUtil.ReportFileInfo fileInfo = null;
        try {
              com.cisco.common.util.PartitionMask partitionMask = Partition.getPartitionByObjectId(partitionId).computePartitionMask();
              // Generation is refused with IllegalStateException when the partition yields no
              // mask.
              if (partitionMask == null) {
                  throw new IllegalStateException("Invalid Partition Mask");
              }
              // The data is counted and generated for the partition, then passed to
              // buildJasperReport. The literal false and 0 arguments are passed unchanged to both
              // calls.
              ReportData data = ReportServer.instance().countAndGenerateReport(reportSettings, Partition.getPartitionByObjectId(partitionId), false, 0);
              fileInfo = PresentationUtil.getInstance().buildJasperReport(reportSettings, data, 0);
          } catch (Exception e) {
              // Any failure is logged under the setting's name and then rethrown as is, so callers
              // still see the original exception.
              AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, taskTitle, "run", e);
              throw e;
          }
          AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "On demand ReportGeneration for " + taskTitle + " ENDED at time " + new Date());
          return fileInfo;
      }
}
