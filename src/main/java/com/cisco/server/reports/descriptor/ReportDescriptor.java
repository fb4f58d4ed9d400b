package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.reports.ReportGeneratorIf;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xml.sax.Attributes;

/**
 * Base of the report descriptors (tabular, composite, scoped and device reports). It holds what
 * every report has: its name, display name, category and subcategory, processor class, catalogue
 * flags (public, context only, AP report, customizable), legend, record limit and license type.
 * These come from the attributes of the report element or from the setters; the processor class
 * may also be given as a child element. Every other child element goes to acceptElement of the
 * concrete report.
 * <p>
 * Descriptors sort by display name, then report name.
 */
public abstract class ReportDescriptor extends ReportElement implements Comparable<ReportDescriptor> {

    private static final String REPORT_NAME_STR = "reportName";
    private static final String DISPLAY_NAME_STR = "displayName";
    private static final String CATEGORY_STR = "category";
    private static final String SUBCATEGORY_STR = "subCategory";
    private static final String PROCESSOR_STR = "processor";
    private static final String PUBLIC_STR = "public";
    private static final String CONTEXT_ONLY_STR = "contextOnly";
    private static final String AP_REPORT_STR = "apReport";
    private static final String CUSTOMIZABLE_STR = "customizable";
    private static final String LEGEND_STR = "legend";
    private static final String MAX_RECORD_COUNT_STR = "maxRecordCount";
    private static final String LICENSE_TYPE_STR = "licenseType";
    private static final String NO_DATA_MESSAGE_STR = "noDataMessage";
    private static final String ATTR_GROUP_HEADER_STR = "attrGroupHeader";
    private static final String AP_STRING_STR = "apString";

    private String _reportName;
    private String _displayName;
    private ReportCategory _category;
    private String _processorClass;
    private boolean _public = true;
    private boolean _contextOnly = false;
    private boolean _apreport = false;
    private boolean _customizable = false;
    private String _legend;
    private String _noDataMessage;
    private String _attrGroupHeader;
    private String _apString;
    private int _maxRecordCount = 0;
    private AggregatorElement.LicenseType _licenseType = AggregatorElement.LicenseType.BASE;

    protected ReportDescriptor() {
    }

    // ------------------------------------------------------------------ parsing

    /**
     * Takes a child element of the concrete report; returns false for a type it does not take.
     */
    public abstract boolean acceptElement(ReportElementIf rei) throws ReportParseException;

    /**
     * The processor class element is common to all reports; every other element goes to
     * acceptElement, and one it refuses fails the parse.
     */
    public void accept(ReportElementIf rei) throws ReportParseException {
        if (rei.type() == 7) {
            if (rei instanceof ProcessorClass) {
                _processorClass = ((ProcessorClass) rei).processorClass();
            } else {
                _processorClass = ((ReportProcessorClass) rei).processorClass();
            }
            return;
        }
        if (!acceptElement(rei)) {
            super.accept(rei);
        }
    }

    public void accept(Attributes attrs) throws ReportParseException {
        String subcat = null;
        for (int i = 0; i < attrs.getLength(); i++) {
            String name = attrs.getQName(i).trim();
            String value = attrs.getValue(i).trim();
            if (name.equals(REPORT_NAME_STR)) {
                setReportName(value);
            } else if (name.equals(DISPLAY_NAME_STR)) {
                setDisplayName(value);
            } else if (name.equals(CATEGORY_STR)) {
                setReportCategory(value);
            } else if (name.equals(SUBCATEGORY_STR)) {
                subcat = value;
            } else if (name.equals(PROCESSOR_STR)) {
                _processorClass = value;
            } else if (name.equals(PUBLIC_STR)) {
                _public = Boolean.valueOf(value).booleanValue();
            } else if (name.equals(CONTEXT_ONLY_STR)) {
                _contextOnly = Boolean.valueOf(value).booleanValue();
            } else if (name.equals(AP_REPORT_STR)) {
                _apreport = Boolean.valueOf(value).booleanValue();
            } else if (name.equals(CUSTOMIZABLE_STR)) {
                _customizable = Boolean.valueOf(value).booleanValue();
            } else if (name.equals(AP_STRING_STR)) {
                _apString = value;
            } else if (name.equals(ATTR_GROUP_HEADER_STR)) {
                _attrGroupHeader = value;
            } else if (name.equals(NO_DATA_MESSAGE_STR)) {
                _noDataMessage = value;
            } else if (name.equals(LEGEND_STR)) {
                _legend = value;
            } else if (name.equals(MAX_RECORD_COUNT_STR)) {
                try {
                    _maxRecordCount = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    throw new ReportParseException("Illegal value: " + value + " for: " + name);
                }
            } else if (name.equals(LICENSE_TYPE_STR)) {
                try {
                    _licenseType = AggregatorElement.LicenseType.valueOf(value);
                } catch (IllegalArgumentException e) {
                    throw new ReportParseException("Illegal license type: " + value);
                }
            } else {
                throw new ReportParseException("Illegal attribute: " + name + " for: " + elementName());
            }
        }
        if (subcat != null) {
            category0().setSubCategory(subcat);
        }
    }

    /**
     * A report needs a name; the display name defaults to it, the category to historical. The
     * processor class is checked here, so a descriptor naming a missing class fails the parse.
     */
    public void validate() throws ReportParseException {
        if (_reportName == null || _reportName.length() == 0) {
            throw new ReportParseException("No report name specified for: " + elementName());
        }
        if (_displayName == null) {
            _displayName = _reportName;
        }
        category0().validate();
        try {
            Class.forName(processorClass());
        } catch (Throwable th) {
            throw new ReportParseException("Cannot load processor class: " + processorClass()
                + " for report: " + _reportName);
        }
    }

    public void print() {
        AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "Report name:", _reportName, "Display name:",
            _displayName);
        category0().print();
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Processor class:", processorClass());
    }

    /** Looks up the filters the report names; the default report has none. */
    public void resolveFilters(FilterMap fm) throws ReportParseException {
    }

    /** Looks up the reports the report names, by report name. */
    public abstract void resolveReferences(Map reportMap) throws Exception;

    // ------------------------------------------------------------------ content

    public abstract Set allObjectNames();

    public abstract Set allAttributeGroups();

    public abstract String getFilterName(String key);

    public abstract boolean hasFilter();

    /** Adds the report's graphs to the map, keyed by graph title. */
    public abstract void addGraphs(Map graphs);

    /** Names of the query parameters, or null. */
    public abstract List parameters();

    public abstract boolean isPartitionable();

    /** The report's filter; only tabular reports have one. */
    public ReportFilter filter() {
        return null;
    }

    /** Adds an attribute; reports whose attributes come from the reports they hold take none. */
    public void addAttribute(ReportAttribute attr) {
    }

    /** The attributes the report shows; none for reports made of other reports. */
    public ReportAttribute[] getAttributes() {
        return new ReportAttribute[0];
    }

    /**
     * The condition an AP filter's selection is appended to, in parentheses, e.g.
     * "lrad.macAddress IN"; AP reports give it.
     */
    public String apString() {
        return _apString;
    }

    /** Header of the attribute groups chosen for the report; null gives the default header. */
    public String attrGroupHeader() {
        return _attrGroupHeader;
    }

    /** Text added to the message of a report without data; null when there is none. */
    public String getNoDataMessage() {
        return _noDataMessage;
    }

    /** Sets the report query; only reports that run a query of their own take one. */
    public void setQuery(String query) throws Exception {
        throw new ReportParseException("No query allowed for: " + elementName());
    }

    // ------------------------------------------------------------------ processor

    /**
     * The class named by the descriptor, else the category's generator (tabular reports) or the
     * report kind's own (composite and scoped reports).
     */
    public String processorClass() {
        if (_processorClass != null && _processorClass.length() > 0) {
            return _processorClass;
        }
        String def = defaultProcessorClass();
        return (def != null) ? def : category0().processorClass();
    }

    /** Default generator of the report kind; null leaves it to the category. */
    protected String defaultProcessorClass() {
        return null;
    }

    public void setProcessor(String processor) throws Exception {
        _processorClass = processor;
    }

    /**
     * A new generator for every call, so generators may keep state for the run they serve.
     */
    public ReportGeneratorIf processor() throws Exception {
        return (ReportGeneratorIf) Class.forName(processorClass()).newInstance();
    }

    // ------------------------------------------------------------------ names, catalogue

    public String reportName() {
        return _reportName;
    }

    public void setReportName(String reportName) {
        _reportName = reportName;
    }

    public String displayName() {
        return (_displayName != null) ? _displayName : reportName();
    }

    public void setDisplayName(String displayName) {
        _displayName = displayName;
    }

    public void setReportCategory(String category) {
        String subcat = (_category != null) ? _category.subCategory() : null;
        _category = new ReportCategory(category);
        if (subcat != null) {
            _category.setSubCategory(subcat);
        }
    }

    private ReportCategory category0() {
        if (_category == null) {
            _category = ReportCategory.defaultCategory();
        }
        return _category;
    }

    /** Current, Historical, Trend or Trend-topn. */
    public String category() {
        return category0().category();
    }

    public String subCategory() {
        return category0().subCategory();
    }

    public void setSubCategory(String subCategory) {
        category0().setSubCategory(subCategory);
    }

    public boolean isPublic() {
        return _public;
    }

    public void setPublic(boolean isPublic) {
        _public = isPublic;
    }

    public boolean isContextOnlyReport() {
        return _contextOnly;
    }

    public boolean apreport() {
        return _apreport;
    }

    public boolean isCustomizable() {
        return _customizable;
    }

    public String legend() {
        return _legend;
    }

    /** The descriptor's record limit; 0 means the common default. */
    public int getMaxRecordCount() {
        return _maxRecordCount;
    }

    public AggregatorElement.LicenseType get_licenseType() {
        return _licenseType;
    }

    public int compareTo(ReportDescriptor other) {
        int c = String.valueOf(displayName()).compareTo(String.valueOf(other.displayName()));
        return (c != 0) ? c : String.valueOf(reportName()).compareTo(String.valueOf(other.reportName()));
    }

    public String toString() {
        return reportName();
    }
}
