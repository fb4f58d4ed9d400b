/*
 * Builds report descriptors from the per-chart property sets loaded from the charts configuration
 * directory and registers each one with ReportServer. createInstance builds the single shared
 * instance under a monitor, and getInstance waits on that monitor until the instance exists or its
 * construction has failed. Construction loads the property map, then initReportDescriptors picks a
 * descriptor kind for each property set and fills it through setAttributes, createTabularReport,
 * setGroupBy and setupScopingEntities. It then resolves cross-references among all descriptors.
 * Once built, the lookups map a graph id to its report name and descriptor, or read raw properties
 * by graph id.
 */
package com.cisco.server.reports.descriptor;

import com.cisco.server.reports.ReportServer;
import com.cisco.server.reports.descriptor.device.DeviceReport;
import com.cisco.server.util.FileUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ReportDescriptorTranslator {
    /**
     * Property keys read from each chart property set. Several of them hold comma lists whose
     * entries are matched to each other by index.
     */
    public static final String REPORT_NAME = "reportName";
    public static final String QUERY = "query";
    public static final String X_FIELD = "xField";
    public static final String X_FIELD_COMPUTE = "xFieldCompute";
    public static final String X_FIELD_TYPE = "xFieldType";
    public static final String X_FIELD_EXPRESSION = "xFieldExpression";

    public static final String Y_FIELD = "yField";
    public static final String Y_FIELD_TYPE = "yFieldType";
    public static final String Y_FIELD_COMPUTE = "yFieldCompute";
    public static final String Y_FIELD_AGGREGATION = "yFieldAggregation";
    public static final String Y_FIELD_INTERNAL = "yFieldInternal";
    public static final String Y_FIELD_EXPRESSION = "yFieldExpression";
    public static final String Y_FIELD_CONVERTOR = "yFieldConvertor";
    public static final String Y_FIELD_OBJECT_NAME = "yFieldObjectName";

    public static final String DATA_POINT_NODE = "dataPointNode";

    public static final String REPORT_REFERENCE = "reportReference";
    public static final String GRAPH_ID = "graphId";
    public static final String PROCESSOR = "processor";
    public static final String PREPROCESSOR = "preprocessor";
    public static final String CATEGORY = "category";
    public static final String Y_FIELD_MAX_VALUE_SENT = "yFieldMaxValueSent";
    public static final String DEVICE_QUERY_METHOD = "deviceQueryMethod";
    public static final String CLASS_PROPERTIES = "classProperties";
    public static final String KEY_PROPERTIES = "keyProperties";
    public static final String PARENT_CLASS = "parentClass";
    public static final String DEVICE_QUERY_CLASS = "deviceQueryClass";
    public static final String DEFAULT_DURATION = "defaultDuration";
    public static final String PARTITION_OBJECT = "PartitionObject";
    public static final String SCOPED_REPORT = "scopedReport";
    public static final String REPORT_TYPE = "reportType";
    public static final String SCOPED_FILTER_CONDITION = "scopedFilterCondition";
    public static final String SCOPING_ENTITY = "scopingEntity";
    public static final String FILTER_NAME = "filterName";
    public static final String GROUP_BY = "groupBy";
    public static final String ALTERNATE_REPORT = "alternateReport";
    public static final String USE_LAST_LEVEL_SELECTION = "useLastLevelSelection";

    /**
     * Lock and wait/notify monitor shared by getInstance and createInstance. initFailure is read
     * and written only while holding it.
     */
    private static final Object _initMonitor = new Object();
    private static final String INTERACTIVE_CHARTS_DIR =
            "classes/com/cisco/server/reports/conf/charts/";
    /**
     * Volatile so that getInstance's unlocked null check sees the fully built instance once
     * createInstance has stored it.
     */
    private static volatile ReportDescriptorTranslator instance = null;
    /**
     * Exception from the last failed construction, cleared on success. Waiting callers rethrow it
     * wrapped instead of waiting on.
     */
    private static Exception initFailure = null;

    /**
     * Raw property sets; getDataPointNode and getPropertyByGraphId index this map by graph id.
     */
    private Map<String, Properties> descTranslatorMap = null;
    /**
     * Graph id to report name; the first step of getReportDescriptor.
     */
    private Map<String, String> descriptorNames = null;
    /**
     * Report name to descriptor; this is also the map each descriptor's resolveReferences
     * searches.
     */
    private Map<String, ReportDescriptor> descriptors = null;

    /**
     * Blocks until createInstance has stored the instance, or throws if createInstance failed. An
     * interrupt does not end the wait; the loop goes back to waiting.
     */
    public static ReportDescriptorTranslator getInstance() throws Exception {
        // Unlocked fast path once the instance exists. The locked loop below rechecks both fields,
        // because wait can return spuriously or because the notification came from a failure.
        if (instance == null) {
            synchronized (_initMonitor) {
                while (instance == null) {
                    if (initFailure != null) {
                        throw new Exception("ReportDescriptorTranslator creation failed",
                            initFailure);
                    }
                    try {
                        _initMonitor.wait();
                    } catch (InterruptedException e) {

                    }
                }
            }
        }
        return instance;
    }

    /**
     * Only one successful construction can happen. A call after a failure tries again, because
     * instance is still null. On failure the exception is both recorded for waiters and rethrown
     * to this caller.
     */
    public static void createInstance() throws Exception {
        synchronized (_initMonitor) {
            if (instance == null) {
                try {
                    instance = new ReportDescriptorTranslator();
                    initFailure = null;
                } catch (Exception e) {
                    initFailure = e;
                    throw e;
                } finally {
                    // Runs on success and on failure, so every thread blocked in getInstance wakes
                    // and finds either the instance or initFailure.
                    _initMonitor.notifyAll();
                }
            }
        }
    }

    /**
     * Builds one descriptor per property set and picks its kind in this order. A non-empty
     * deviceQueryMethod gives a DeviceReport. Otherwise a non-empty reportReference with a
     * reportType other than scopedReport gives a CompositeReport. Otherwise a reportType of
     * scopedReport gives a ScopedReport, and anything else gives a TabularReport. For example,
     * reportReference "a,b" with reportType scopedReport yields a ScopedReport carrying two
     * ReportReference elements. Any exception ends the build and so fails construction.
     */
    private void initReportDescriptors() throws Exception {
        descriptorNames = new HashMap<String, String>();
        descriptors = new HashMap<String, ReportDescriptor>();

        // Every branch maps graphId to reportName and reportName to the descriptor, and calls
        // addReportDescriptor. A repeated report name replaces the earlier map entry, and the
        // HashMap iteration order decides which set wins, though addReportDescriptor is still
        // called for both.
        for (Properties p : descTranslatorMap.values()) {
            ReportDescriptor desc = null;
            String temp = null;

            String reportReference = p.getProperty(REPORT_REFERENCE);
            String deviceQueryMethod = p.getProperty(DEVICE_QUERY_METHOD);
            String reportType = p.getProperty(REPORT_TYPE);

            if (deviceQueryMethod != null && deviceQueryMethod.length() > 0) {
                desc = new DeviceReport();
                desc.setReportName(p.getProperty(REPORT_NAME));
                desc.setDisplayName(p.getProperty(GRAPH_ID));
                desc.setQuery(p.getProperty(QUERY));
                ((DeviceReport) desc).setDeviceQueryClass(p
                    .getProperty(DEVICE_QUERY_CLASS));

                temp = p.getProperty(PROCESSOR);
                if (temp != null && temp.length() > 0) {
                    desc.setProcessor(temp);
                }

                ((DeviceReport) desc).setPreprocessorBool(Boolean.valueOf(p
                    .getProperty(PREPROCESSOR)));

                ((DeviceReport) desc).setDeviceQueryMethod(deviceQueryMethod);

                // Key and class property strings are set only when non-empty, so an empty value
                // leaves the DeviceReport as it was.
                temp = p.getProperty(KEY_PROPERTIES);
                if (temp != null && temp.length() > 0) {
                    ((DeviceReport) desc).setKeyPropertyString(temp);
                }

                temp = p.getProperty(CLASS_PROPERTIES);
                if (temp != null && temp.length() > 0) {
                    ((DeviceReport) desc).setClassProperties(temp);
                }

                ((DeviceReport) desc).setParentClass(p
                    .getProperty(PARENT_CLASS));
                setAttributes(desc, p);
                descriptorNames.put(p.getProperty(GRAPH_ID),
                    p.getProperty(REPORT_NAME));
                descriptors.put(p.getProperty(REPORT_NAME), desc);
                ReportServer.instance().addReportDescriptor(desc);
            } else if (reportReference != null && reportReference.length() > 0
                && (reportType == null || !reportType.equals(SCOPED_REPORT))) {
                desc = new CompositeReport();
                desc.setReportName(p.getProperty(REPORT_NAME));

                // A limit of -1 keeps empty entries, so "a,,b" adds three references, one of them
                // an empty name.
                String refs[] = reportReference.split(",", -1);
                for (int i = 0; i < refs.length; i++) {
                    ((CompositeReport) desc).addReportReference(refs[i]);
                }

                temp = p.getProperty(PROCESSOR);
                if (temp != null && temp.length() > 0) {
                    desc.setProcessor(temp);
                }

                desc.setDisplayName(p.getProperty(GRAPH_ID));
                setAttributes(desc, p);
                descriptorNames.put(p.getProperty(GRAPH_ID),
                    p.getProperty(REPORT_NAME));
                descriptors.put(p.getProperty(REPORT_NAME), desc);
                ReportServer.instance().addReportDescriptor(desc);
            } else if (reportType != null && reportType.equals(SCOPED_REPORT)) {
                desc = new ScopedReport();
                desc.setReportName(p.getProperty(REPORT_NAME));
                // Scoped reports take the report name as their display name, while the other kinds
                // take graphId.
                desc.setDisplayName(p.getProperty(REPORT_NAME));

                // for scoped report
                setupScopingEntities((ScopedReport) desc, p);
                ((ScopedReport) desc).resolveFilters(ReportDescriptorParser
                    .getFilterMap());

                // The category defaults to Trend when the property is missing or empty;
                // createTabularReport applies the same rule.
                temp = "Trend";
                String cat = p.getProperty(CATEGORY);
                if (cat != null && cat.length() > 0) {
                    temp = cat;
                }
                desc.setReportCategory(temp);

                // The scoped report wraps a TabularReport built from the same properties, so its
                // query, attributes and group-by come from createTabularReport.
                desc.acceptElement(createTabularReport(p));

                if (reportReference != null && reportReference.length() > 0) {
                    String[] refNames = reportReference.split(",", -1);
                    ReportReference refElement;
                    for (String refName : refNames) {
                        refElement = new ReportReference();
                        refElement.accept(refName);
                        desc.acceptElement(refElement);
                    }
                }

                // Only this branch validates, and only after its scoping entities, tabular child
                // and references have all been attached.
                desc.validate();
                descriptorNames.put(p.getProperty(GRAPH_ID),
                    p.getProperty(REPORT_NAME));
                descriptors.put(p.getProperty(REPORT_NAME), desc);
                ReportServer.instance().addReportDescriptor(desc);
            } else {
                desc = createTabularReport(p);
                descriptorNames.put(p.getProperty(GRAPH_ID),
                    p.getProperty(REPORT_NAME));
                descriptors.put(p.getProperty(REPORT_NAME), desc);
                ReportServer.instance().addReportDescriptor(desc);
            }
        }

        // Second pass. A reference can name a report that comes later in the unordered first loop,
        // so references are resolved only once descriptors holds every report. The child
        // descriptors of each composite are then registered with ReportServer as well.
        for (ReportDescriptor d : descriptors.values()) {
            d.resolveReferences(descriptors);
            if (d instanceof CompositeReport) {
                ReportDescriptor[] report = ((CompositeReport) d)
                    .descriptors();
                for (int i = 0; i < report.length; i++) {
                    ReportServer.instance().addReportDescriptor(report[i]);
                }
            }
        }

    }

    /**
     * Reads scopingEntity, filterName, scopedFilterCondition, alternateReport and
     * useLastLevelSelection as comma lists matched by index. For example, scopingEntity
     * "site,dev", filterName "f1,f2", scopedFilterCondition "c1,c2" and alternateReport ",r2" give
     * two entities, and only the second gets AlternateReport r2. Each list that is present must
     * have at least as many entries as scopingEntity. An empty entry in either optional list
     * leaves that setting unset for that entity.
     */
    private void setupScopingEntities(ScopedReport report, Properties p)
        throws Exception {
        // setup filter conditions and scoping entities
        String conditionStr = p.getProperty(SCOPED_FILTER_CONDITION);
        String names = p.getProperty(SCOPING_ENTITY);
        String filterNameStr = p.getProperty(FILTER_NAME);
        String alternativeReportStr = p.getProperty(ALTERNATE_REPORT);
        String useLastLevelSelectionStr = p
            .getProperty(USE_LAST_LEVEL_SELECTION);
        if (names != null && names.length() > 0) {
            String[] sname = names.split(",", -1);
            String[] filterName = filterNameStr.split(",", -1);
            String[] condition = conditionStr.split(",", -1);
            ScopingEntity sEntity;
            FilterCondition fc;
            String[] alternativeReports = null;
            String[] useLastLevelSelections = null;
            if (alternativeReportStr != null
                && alternativeReportStr.length() > 0) {
                alternativeReports = alternativeReportStr.split(",", -1);
            }
            if (useLastLevelSelectionStr != null
                && useLastLevelSelectionStr.length() > 0) {
                useLastLevelSelections = useLastLevelSelectionStr.split(",",
                    -1);
            }
            for (int i = 0; i < sname.length; i++) {
                fc = new FilterCondition();
                fc.accept(condition[i]);
                if (useLastLevelSelections != null
                    && useLastLevelSelections[i] != null
                    && useLastLevelSelections[i].length() > 0) {
                    // parseBoolean turns any value other than a case-insensitive "true" into
                    // false.
                    fc.setLastLevelSelection(
                        Boolean.parseBoolean(useLastLevelSelections[i]));
                }
                sEntity = new ScopingEntity();
                sEntity.setScopingName(sname[i]);
                sEntity.setFilterName(filterName[i]);
                sEntity.accept(fc);
                if (alternativeReports != null
                    && alternativeReports[i] != null
                    && alternativeReports[i].length() > 0) {
                    AlternateReport ar = new AlternateReport();
                    ar.accept(alternativeReports[i]);
                    sEntity.accept(ar);
                }
                report.acceptElement(sEntity);
            }
        }
    }

    /**
     * Every tabular report gets the tableAndGraph format with one empty GraphFormat. That
     * satisfies ReportFormat.validate, which requires a graph format for that format name.
     */
    private TabularReport createTabularReport(Properties p) throws Exception {
        String temp;
        TabularReport desc = new TabularReport();
        desc.setReportName(p.getProperty(REPORT_NAME));
        desc.setDisplayName(p.getProperty(GRAPH_ID));
        desc.setQuery(p.getProperty(QUERY));
        temp = "Trend";
        String cat = p.getProperty(CATEGORY);
        if (cat != null && cat.length() > 0) {
            temp = cat;
        }
        desc.setReportCategory(temp);
        GraphFormat gf = new GraphFormat();
        ReportFormat rf = new ReportFormat();
        rf.setName(ReportFormat.TABLE_AND_GRAPH_STR);
        rf.addGraphFormat(gf);
        desc.setReportFormat(rf);

        temp = p.getProperty(PROCESSOR);
        if (temp != null && temp.length() > 0) {
            desc.setProcessor(temp);
        }

        // Only null is checked, so an empty PartitionObject value is still added at index 0.
        temp = p.getProperty(PARTITION_OBJECT);
        if (temp != null) {
            desc.addPartitionObject(0, temp);
        }
        setGroupBy(desc, p);

        setAttributes(desc, p);
        return desc;
    }

    /**
     * A groupBy property that is present, even if empty, creates a GroupBy: "" splits into one
     * empty group element and "a,b" into two.
     */
    private void setGroupBy(ReportDescriptor desc, Properties p)
        throws Exception {
        String names = null;
        GroupBy gb = null;
        GroupElement ge = null;

        names = p.getProperty(GROUP_BY);
        if (names != null) {
            String[] groupNames = names.split(",", -1);
            gb = new GroupBy();
            for (String groupName : groupNames) {
                ge = new GroupElement(groupName);
                gb.accept(ge);
            }
            desc.acceptElement(gb);
        }

    }

    /**
     * Adds the x attribute first, then one attribute per yField entry in list order. The y lists
     * are comma lists matched by index. yFieldType needs an entry for each yField; the other lists
     * are optional, and an empty entry leaves that setting unset. An unknown type makes
     * getValueAsInteger return -1, which throws and so fails the whole translator construction.
     */
    private void setAttributes(ReportDescriptor desc, Properties p)
        throws Exception {
        ReportAttribute ra;

        String temp, xFieldType, names = null, types = null, computes = null, aggregates =
            null, isInternals = null, expressions = null,
            convertor = null, objectName = null;
        String[] yAxis = null, yTypes = null, yCompute = null, yInternal = null;
        int intVal;

        // XField
        ra = new ReportAttribute();
        // The x attribute is added even when xField is absent, with a null name. A missing
        // xFieldCompute parses as false.
        ra.setAttributeName(p.getProperty(X_FIELD));
        temp = p.getProperty(X_FIELD_COMPUTE);
        ra.setComputed(Boolean.parseBoolean(temp));

        // default value type when no xFieldType is configured
        intVal = 3;
        xFieldType = p.getProperty(X_FIELD_TYPE);
        if (xFieldType != null && xFieldType.length() > 0) {
            intVal = ReportAttribute.getValueAsInteger(xFieldType);
            if (intVal == -1) {
                throw new Exception("Invalid type for xType:"
                    + p.getProperty(X_FIELD) + " which has type:"
                    + xFieldType);
            }
        }
        ra.setValueType(intVal);

        // xFieldType is reused here to hold the x expression.
        xFieldType = p.getProperty(X_FIELD_EXPRESSION);
        if (xFieldType != null && xFieldType.length() > 0) {
            ra.setExpression(xFieldType);
        }
        desc.addAttribute(ra);

        // Y-Fields
        names = p.getProperty(Y_FIELD);
        if (names != null) {
            yAxis = names.split(",", -1);
        }

        // Unlike the lists below, yFieldType, yFieldCompute and yFieldInternal are split even when
        // empty. An empty string gives one empty entry, which the per-entry length checks then
        // skip.
        types = p.getProperty(Y_FIELD_TYPE);
        if (types != null) {
            yTypes = types.split(",", -1);
        }

        computes = p.getProperty(Y_FIELD_COMPUTE);
        if (computes != null) {
            yCompute = computes.split(",", -1);
        }

        isInternals = p.getProperty(Y_FIELD_INTERNAL);
        if (isInternals != null) {
            yInternal = isInternals.split(",", -1);
        }

        aggregates = p.getProperty(Y_FIELD_AGGREGATION);
        String[] yAggr = null;
        if (aggregates != null && aggregates.length() > 0) {
            yAggr = aggregates.split(",", -1);
        }

        expressions = p.getProperty(Y_FIELD_EXPRESSION);
        String[] yExpr = null;
        if (expressions != null && expressions.length() > 0) {
            yExpr = expressions.split(",", -1);
        }

        convertor = p.getProperty(Y_FIELD_CONVERTOR);
        String[] yConv = null;
        if (convertor != null && convertor.length() > 0) {
            yConv = convertor.split(",", -1);
        }

        objectName = p.getProperty(Y_FIELD_OBJECT_NAME);
        String[] objs = null;
        if (objectName != null && objectName.length() > 0) {
            objs = objectName.split(",", -1);
        }

        if (yAxis != null) {
            for (int i = 0; i < yAxis.length; i++) {
                ra = new ReportAttribute();
                ra.setAttributeName(yAxis[i]);

                intVal = ReportAttribute.getValueAsInteger(yTypes[i]);
                if (intVal == -1) {
                    throw new Exception(
                        "Invalid type for yFields[" + i + "]:"
                            + yAxis[i] + " which has type:"
                            + yTypes[i]);
                }
                ra.setValueType(intVal);
                if (yCompute != null && yCompute[i] != null
                    && yCompute[i].length() > 0) {
                    ra.setComputed(Boolean.parseBoolean(yCompute[i]));
                }
                if (yInternal != null && yInternal[i] != null
                    && yInternal[i].length() > 0) {
                    ra.setInternal(Boolean.parseBoolean(yInternal[i]));
                }
                if (yAggr != null && yAggr[i] != null
                    && yAggr[i].length() > 0) {
                    ra.addAggregationType(yAggr[i]);
                }

                if (yExpr != null && yExpr[i] != null
                    && yExpr[i].length() > 0) {
                    /*
                     * Any comma with ':' in case elements of parsed xml
                     * config file is to be replaced to ',' here
                     */
                    String exp = yExpr[i].replace(':', ',');
                    // For example, an entry "max(a:b)" is stored as "max(a,b)".
                    ra.setExpression(exp);
                }
                if (yConv != null && yConv[i] != null
                    && yConv[i].length() > 0) {
                    ra.setConvertor(yConv[i]);
                }

                if (objs != null && objs[i] != null
                    && objs[i].length() > 0) {
                    ra.setObjectName(objs[i]);
                }
                desc.addAttribute(ra);
            }
        }
    }

    /**
     * Loading and descriptor building both run here, so any failure surfaces through
     * createInstance.
     */
    private ReportDescriptorTranslator() throws Exception {
        descTranslatorMap = FileUtil
            .getPropertiesMap(INTERACTIVE_CHARTS_DIR);
        initReportDescriptors();
    }

    /**
     * Two lookups: graph id to report name, then report name to descriptor.
     */
    public ReportDescriptor getReportDescriptor(String graphId)
        throws Exception {

        return descriptors.get(descriptorNames.get(graphId));
    }

    /**
     * Reads straight from the raw property set. graphId must be a key of the loaded map, because
     * the result of get is dereferenced.
     */
    public String getDataPointNode(String graphId) {

        return descTranslatorMap.get(graphId).getProperty(DATA_POINT_NODE);
    }

    public String getPropertyByGraphId(String graphId, String property) {
        // Same raw lookup for any property key; it returns null when the set lacks that key.
        return descTranslatorMap.get(graphId).getProperty(property);
    }

}
