package com.cisco.server.reports.presentation;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.licensing.Product;
import com.cisco.server.licensing.WCSLicensing;
import com.cisco.server.managedobjects.report.CompositeReportSettings;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.ReportUtil;
import com.cisco.server.reports.descriptor.CompositeReport;
import com.cisco.server.reports.descriptor.GraphFormat;
import com.cisco.server.reports.descriptor.PlotValuePair;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.ReportDescriptorParser;
import com.cisco.server.reports.descriptor.ReportFormat;
import com.cisco.server.reports.descriptor.ReportResources;
import com.cisco.server.reports.descriptor.ReportVariable;
import com.cisco.server.reports.descriptor.ScopedReport;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.reports.valuetypes.LabeledIcon;
import com.cisco.server.reports.valuetypes.ReportIcon;

import java.awt.Color;
import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.charts.JRChartAxis;
import net.sf.jasperreports.charts.design.JRDesignAreaPlot;
import net.sf.jasperreports.charts.design.JRDesignBarPlot;
import net.sf.jasperreports.charts.design.JRDesignCategoryDataset;
import net.sf.jasperreports.charts.design.JRDesignCategorySeries;
import net.sf.jasperreports.charts.design.JRDesignChartAxis;
import net.sf.jasperreports.charts.design.JRDesignLinePlot;
import net.sf.jasperreports.charts.design.JRDesignMultiAxisPlot;
import net.sf.jasperreports.charts.design.JRDesignPieDataset;
import net.sf.jasperreports.charts.design.JRDesignTimePeriodDataset;
import net.sf.jasperreports.charts.design.JRDesignTimePeriodSeries;
import net.sf.jasperreports.charts.design.JRDesignTimeSeries;
import net.sf.jasperreports.charts.design.JRDesignTimeSeriesDataset;
import net.sf.jasperreports.charts.design.JRDesignTimeSeriesPlot;
import net.sf.jasperreports.charts.design.JRDesignXyDataset;
import net.sf.jasperreports.charts.design.JRDesignXySeries;
import net.sf.jasperreports.engine.JRAlignment;
import net.sf.jasperreports.engine.JRChart;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRExpression;
import net.sf.jasperreports.engine.JRImage;
import net.sf.jasperreports.engine.JRVariable;
import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JREmptyDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRStyle;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignBand;
import net.sf.jasperreports.engine.design.JRDesignChart;
import net.sf.jasperreports.engine.design.JRDesignElementDataset;
import net.sf.jasperreports.engine.design.JRDesignExpression;
import net.sf.jasperreports.engine.design.JRDesignExpressionChunk;
import net.sf.jasperreports.engine.design.JRDesignField;
import net.sf.jasperreports.engine.design.JRDesignGroup;
import net.sf.jasperreports.engine.design.JRDesignImage;
import net.sf.jasperreports.engine.design.JRDesignParameter;
import net.sf.jasperreports.engine.design.JRDesignStaticText;
import net.sf.jasperreports.engine.design.JRDesignSubreport;
import net.sf.jasperreports.engine.design.JRDesignSubreportParameter;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JRDesignVariable;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.jfree.data.time.Second;

/** Produces Jasper report templates programmatically at run time. */
public class ReportTemplateFactory {

    /** The Y axis type of the graph.  */
    public static final String Y_AXIS_TYPE_PARAMETER = "YAxisType";

    /**
     * Read once at class load from ReportResources; Integer.parseInt throws if the resource is not
     * a whole number, and class initialization then fails. getMaxRowLength adds this many
     * characters to every visible column, and when padding is requested it also appends the same
     * number of spaces to String cells.
     */
    private static final int COLUMN_PADDING = Integer.parseInt(
            ReportResources.instance().commonName("columnPadding")); // measured in characters
    /**
     * Added after each table cell when createNonGraphSubReport advances xpos, so a row of n
     * visible columns spans the sum of their sizes plus n of these gaps.
     */
    private static final int COLUMN_SEPARATION = Integer.parseInt(
            ReportResources.instance().commonName("columnSeparation")); // measured in pixels
    /**
     * In CSV export every cell gets CSV_FIELD_WIDTH and the page is widened to hold all of them,
     * e.g. for 6 visible columns the page width becomes 105 * 6 + 50 = 680.
     */
    private static final int CSV_FIELDS_PADDING = 50;
    private static final int CSV_FIELD_WIDTH = 105;


    /**
     * A pie chart with up to MINIMUM_PIE_GRAPH_PIES objects gets the minimum height, and each
     * further object adds PIE_GRAPH_PIE_SCALE, so 8 objects give 300 + 3 * 12 = 336.
     */
    private static final int MINIMUM_PIE_GRAPH_PIES = 5;
    private static final int MINIMUM_PIE_GRAPH_HEIGHT = 300;
    /**
     * Reserved for the page footer inside PIE_PAGE_HEIGHT_DIFF, the height a pie page needs beyond
     * the chart itself.
     */
    private static final int PAGE_FOOTER_SIZE = 35;
    private static final int PIE_GRAPH_PIE_SCALE = 12;
    /**
     * Target percentages that getColumnSizes gives a column once its raw share of the row falls
     * into one of the ATTR_SIZE_PERCENT bands; the amount cut from the raw share is pooled and
     * spread back afterwards.
     */
    private static final double INIT_DOUBLE_12D = 12.0;
    private static final double INIT_DOUBLE_15D = 15.0;
    private static final double INIT_DOUBLE_17D = 17.0;
    private static final double INIT_DOUBLE_10D = 10.0;
    private static final double INIT_DOUBLE_35D = 35.0;
    private static final double INIT_DOUBLE_45D = 45.0;
    
    /**
     * Band limits used by getColumnSizes: a share above 10 and up to 12 becomes 10, above 12 up to
     * 15 becomes 12, above 15 up to 25 becomes 15, above 25 up to 35 becomes 17, above 35 up to 50
     * becomes 35, and anything above 50 becomes 45.
     */
    private static final int ATTR_SIZE_PERCENT_12 = 12;
    private static final int ATTR_SIZE_PERCENT_15 = 15;
    private static final int ATTR_SIZE_PERCENT_25 = 25;
    private static final int ATTR_SIZE_PERCENT_35 = 35;
    private static final int ATTR_SIZE_PERCENT_50 = 50;
    private static final int ATTR_SIZE_PERCENT_10 = 10;
    private static final double INIT_DOUBLE_0D = 0.0;
    /**
     * Percent base that getColumnSizes uses both to turn lengths into shares and to turn shares
     * back into pixels.
     */
    private static final int MAX_PERCENTAGE_100 = 100;
    /**
     * getColumnSizes treats a padded row shorter than this many characters, spread over fewer than
     * MINIMUM_NORMAL_ATTRIBUTES visible columns, as small and leaves every column at its raw
     * share.
     */
    private static final int MINIMUM_NORMAL_LENGTH = 150;
    /**
     * getTabularPageSize looks beyond page size 0 only when more than this many visible attributes
     * exist, and getColumnSizes switches to the size-0 page width when fewer than this many are
     * shown.
     */
    private static final int MINIMUM_NORMAL_ATTRIBUTES = 8;
    /**
     * Character count assumed for any Date cell when measuring column widths, whatever the date's
     * value.
     */
    private static final int DATE_LENGTH_OUTPUT = 17;
    /**
     * Height of one header text line; header bands are a multiple of it, and more than 15 - 3 = 12
     * attributes shrink the header and content fonts to 10.
     */
    private static final int COLUMN_HEADER_15 = 15;
    /**
     * Name of the group whose header holds the table's column titles; that header is reprinted on
     * each page except in CSV export.
     */
    private static final String TABLE_COLUMN_GROUP_STRING = "TableColumnGroup";
    /**
     * Height of a table content row and of the nested graph header band without a legend.
     */
    private static final int BAND_HEIGHT_30 = 30;
    /**
     * Name of the group that carries the "No data found." band added by addEmptyReportInfo.
     */
    private static final String TABLE_EMPTY_MESSAGE_GROUP_STRING = "TableEmptyMessageGroup";
    /**
     * Height of the no-data band and of the nested graph header band when a legend is present.
     */
    private static final int BAND_HEIGHT_45 = 45;
    /**
     * Name of the title group created by setupTitle; addMinHeightToStartNewPage finds it by this
     * name to grow its minimum height as more bands follow it.
     */
    private static final String TABLE_TITLE_GROUP_STRING = "TableTitleGroup";

    /**
     * Wraps literal text so it becomes a Java string literal inside generated expression text,
     * e.g. a title Load becomes the expression "Load".
     */
    private static final String DOUBLE_QUOTE = "\"";
    /**
     * Opening of a field reference in expression text, closed with }, so attribute a.b becomes
     * $F{a.b}.
     */
    private static final String FIELD_REFERENCER = "$F{";

    /**
     * Relative to the process working directory; the constructor copies the templates from here
     * into webacs/temp/reports, and getEmptyReport reads the compiled master from here.
     */
    public static final String REPORT_DESIGN_DIR = "classes/com/cisco/server/reports/presentation/reportdesigns/";
    public static final String JRXML_EXT = ".jrxml";
    public static final String JASPER_EXT = ".jasper";

    // Start with compiled reports
    public static final String MASTER_JASPER_REPORT = "MasterReport" + JASPER_EXT;
    /**
     * JRXML source templates parsed by JRXmlLoader: the master supplies the page frame and title
     * band, while the table and summary designs become subreports.
     */
    public static final String MASTER_REPORT = "MasterReport" + JRXML_EXT;
    public static final String TABLE_SUB_JASPER_REPORT = "TableSubReport" + JASPER_EXT;
    public static final String TABLE_SUB_REPORT = "TableSubReport" + JRXML_EXT;
    public static final String SUMMARY_SUB_JASPER_REPORT = "SummarySubReport" + JASPER_EXT;
    public static final String SUMMARY_SUB_REPORT = "SummarySubReport" + JRXML_EXT;


    /**
     * Prefixes keep design names apart; names that start with SUB_MASTER mark a composite child
     * built as its own master, and only those subreports are given a parameter map.
     */
    private static final String MASTER = "Master_"; // Name prefix for master reports
    private static final String SUB_MASTER = "SubMaster_"; // Name prefix for sub master reports
    /**
     * For a subreport named Foo7 the master declares SR_Foo7 for the compiled report and DS_Foo7
     * for its data source; a child named SubMaster_Bar8 also gets PARAM_SubMaster_Bar8 for its
     * parameter map.
     */
    private static final String SR = "SR_"; // VariablePreFix for subreport parameter
    private static final String DS = "DS_"; // VariablePreFix for subreport datasource parameter
    private static final String PARAM = "PARAM_"; // VariablePreFix for subreport parameter map
    /**
     * Joins field references in group expressions and series names, e.g. two object keys a and b
     * give $F{a} + " " + $F{b}.
     */
    private static final String CONCAT_SPACE_STR = " + \" \" + "; // Used to concatentate object names
    private static final String CONCAT_COMMA_STR = " + \", \" + ";
    /**
     * Name of the distinct-count variable that _createGroup adds when one chart may hold more than
     * one object.
     */
    private static final String OBJ_COUNT_VAR_NAME = "ObjCount";
    /**
     * Background of every plot set up by _initPlot and of time series plots in _createChart.
     */
    private static final Color BACK_COLOR = Color.WHITE;

    /**
     * Icon cells are drawn IMAGE_FIELD_WIDTH wide and cells are IMAGE_FIELD_HEIGHT high; a labeled
     * icon is measured as its label length plus IMAGE_CHAR_LENGTH characters to leave room for the
     * icon.
     */
    private static final int IMAGE_FIELD_WIDTH = 18; // pixels
    private static final int IMAGE_FIELD_HEIGHT = 30; // pixels
    private static final int IMAGE_CHAR_LENGTH = 3; // chars (image icon width)
    /**
     * Offset of the first subreport from the top of the master detail band and the space between
     * subreports; it is halved when the subreports are very short.
     */
    private static final int SUB_REPORT_GAP = 10;
    /**
     * With at most this many attributes the table header stays two lines tall; only wider tables
     * estimate the header's line count from long names.
     */
    private static final int MAX_COLUMN_SIZED_COLUMNS = 5;
    private static final int MAX_COLUMN_SIZE = 150;

    /**
     * Font size of subreport and sub-master titles; both are also bold, left aligned and coloured
     * #0061A7.
     */
    private static final int INNER_REPORT_TITLE_SIZE = 14;
    /**
     * Horizontal pitch of columns in nested graph reports and the width of dynamic image cells.
     */
    private static final int CELL_WIDTH = 130; // pixels

    /**
     * Size of the title text box in setupTitle; a subtitle is placed directly below it at y =
     * TABLE_NAME_HEIGHT.
     */
    private static final int TABLE_NAME_HEIGHT = 20;  // inner report title height
    private static final int TABLE_NAME_WIDTH = 480; // innert report title width

    /**
     * Results of addEmptyReportInfo: callers add fields, tables or charts only for
     * NON_EMPTY_REPORT, while EMPTY_REPORT_WITH_MESSAGE still counts as content so the design is
     * compiled to show its message.
     */
    private static final int EMPTY_REPORT_WITH_MESSAGE = 0; // empty report, "no data" message added
    private static final int EMPTY_REPORT_WITH_NO_MESSAGE = 1; // empty report, no message added
    private static final int NON_EMPTY_REPORT = 2; // report has data


    /**
     * These are Java source fragments pasted into bar start and end expressions, not values
     * computed here. The L marks each product as a long.
     */
    private static final String MILLISECONDS_PER_MINUTE = "1000 * 60L"; // milliseconds per minute
    /**
     * The long suffix keeps each product from overflowing int once inserted into 25 * ... or 35 *
     * ...; e.g. in 25 * 1000 * 60 * 60 * 24L the int part 90000000 still fits before the last
     * factor makes it long.
     */
    private static final String MILLISECONDS_PER_HOUR = "1000 * 60 * 60L"; // milliseconds per hour
    private static final String MILLISECONDS_PER_DAY = "1000 * 60 * 60 * 24L"; // milliseconds per day
    private static final String MILLISECONDS_PER_WEEK = "1000L * 60 * 60 * 24 * 7"; // milliseconds per week

    private static final int PAGE_HEIGHT_MARGINS = 40;
    private static final int PAGE_WIDTH_MARGINS = 20;
    /**
     * Extra room around a pie chart, read from ReportResources at class load like the page sizes
     * below.
     */
    private static final int PIE_HEIGHT_BUFFER =
            Integer.parseInt(ReportResources.instance().commonName("pieHeightBuffer"));
    private static final int PIE_WIDTH_BUFFER =
            Integer.parseInt(ReportResources.instance().commonName("pieWidthBuffer"));
    /**
     * Height a pie page needs beyond the chart itself: getAdjustedPieGraphHeight adds it to the
     * chart height, and createGraphSubReport subtracts it again to get the chart band height.
     */
    private static final int PIE_PAGE_HEIGHT_DIFF =
            PAGE_HEIGHT_MARGINS + PIE_HEIGHT_BUFFER + PAGE_FOOTER_SIZE;
    /**
     * Subtracted from a square pie page's width to get the chart width in createGraphSubReport.
     */
    private static final int PIE_PAGE_WIDTH_DIFF =
            PAGE_WIDTH_MARGINS + PIE_WIDTH_BUFFER;

    /**
     * Keys into PAGE_WIDTH_SIZES and PAGE_HEIGHT_SIZES; getTabularPageSize picks one by comparing
     * the row length with the matching MAX_CHARACTERS limit.
     */
    private static final int PAGE_SIZE_0 = 0;
    private static final int PAGE_SIZE_1 = 1;
    private static final int PAGE_SIZE_2 = 2;
    private static final int PAGE_SIZE_3 = 3;
    private static final int PAGE_SIZE_4 = 4;
    private static final int PAGE_SIZE_5 = 5;
    private static final int PAGE_SIZE_6 = 6;
    private static final int PAGE_SIZE_7 = 7;
    private static final int PAGE_SIZE_8 = 8;
    private static final int PAGE_SIZE_9 = 9;
    private static final int PAGE_SIZE_10 = 10;
    private static final int PAGE_SIZE_11 = 11;

    /**
     * Exclusive upper limits on the padded row length for each page size; getTabularPageSize tests
     * them in order from 0 to 10, so a size is reachable only if its limit exceeds all earlier
     * ones, and rows at or past limit 10 get size 11.
     */
    private static final int PAGE_SIZE_0_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize0MaxChar"));
    private static final int PAGE_SIZE_1_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize1MaxChar"));
    private static final int PAGE_SIZE_2_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize2MaxChar"));
    private static final int PAGE_SIZE_3_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize3MaxChar"));
    private static final int PAGE_SIZE_4_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize4MaxChar"));
    private static final int PAGE_SIZE_5_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize5MaxChar"));
    private static final int PAGE_SIZE_6_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize6MaxChar"));
    private static final int PAGE_SIZE_7_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize7MaxChar"));
    private static final int PAGE_SIZE_8_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize8MaxChar"));
    private static final int PAGE_SIZE_9_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize9MaxChar"));
    private static final int PAGE_SIZE_10_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize10MaxChar"));
    private static final int PAGE_SIZE_11_MAX_CHARACTERS =
            Integer.parseInt(ReportResources.instance().commonName("pageSize11MaxChar"));

    /**
     * Page width for each size key, filled by the static block below during class initialization.
     */
    private static final Map<Integer, Integer> PAGE_WIDTH_SIZES = new HashMap<Integer, Integer>();


    static {
        // Each width comes from a pageSizeNWidth resource; a missing or non-numeric value makes
        // Integer.parseInt throw and class initialization fail.
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_0, Integer.parseInt(ReportResources.instance().commonName("pageSize0Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_1, Integer.parseInt(ReportResources.instance().commonName("pageSize1Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_2, Integer.parseInt(ReportResources.instance().commonName("pageSize2Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_3, Integer.parseInt(ReportResources.instance().commonName("pageSize3Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_4, Integer.parseInt(ReportResources.instance().commonName("pageSize4Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_5, Integer.parseInt(ReportResources.instance().commonName("pageSize5Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_6, Integer.parseInt(ReportResources.instance().commonName("pageSize6Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_7, Integer.parseInt(ReportResources.instance().commonName("pageSize7Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_8, Integer.parseInt(ReportResources.instance().commonName("pageSize8Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_9, Integer.parseInt(ReportResources.instance().commonName("pageSize9Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_10, Integer.parseInt(ReportResources.instance().commonName("pageSize10Width")));
        PAGE_WIDTH_SIZES.put(PAGE_SIZE_11, Integer.parseInt(ReportResources.instance().commonName("pageSize11Width")));
    }

    /**
     * Page height for each size key, paired with PAGE_WIDTH_SIZES by getTabularPageSize.
     */
    private static final Map<Integer, Integer> PAGE_HEIGHT_SIZES = new HashMap<Integer, Integer>();


    static {
        // Filled from the pageSizeNHeight resources for the same twelve keys as the width map, so
        // every size has both dimensions.
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_0, Integer.parseInt(ReportResources.instance().commonName("pageSize0Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_1, Integer.parseInt(ReportResources.instance().commonName("pageSize1Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_2, Integer.parseInt(ReportResources.instance().commonName("pageSize2Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_3, Integer.parseInt(ReportResources.instance().commonName("pageSize3Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_4, Integer.parseInt(ReportResources.instance().commonName("pageSize4Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_5, Integer.parseInt(ReportResources.instance().commonName("pageSize5Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_6, Integer.parseInt(ReportResources.instance().commonName("pageSize6Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_7, Integer.parseInt(ReportResources.instance().commonName("pageSize7Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_8, Integer.parseInt(ReportResources.instance().commonName("pageSize8Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_9, Integer.parseInt(ReportResources.instance().commonName("pageSize9Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_10, Integer.parseInt(ReportResources.instance().commonName("pageSize10Height")));
        PAGE_HEIGHT_SIZES.put(PAGE_SIZE_11, Integer.parseInt(ReportResources.instance().commonName("pageSize11Height")));
    }

    // Singleton
    private static final ReportTemplateFactory instance = new ReportTemplateFactory();

    /**
     * Shared counter on the single instance; every design name takes ++sequence, so names such as
     * Master_X1, SubMaster_Y2 and Y3 differ across calls and feed both the SR_/DS_ parameter names
     * and the JRXML files written under webacs/temp.
     */
    private int sequence = 0;

    // Singleton
    private ReportTemplateFactory() {

        // Runs once while the class initializes its singleton; loadJasperDesign and
        // getReportDesign read templates from webacs/temp/reports, so this copy step has to
        // succeed before any template is built.
        try {

            // Create temp directory if it does not exist
            File tmpFile = new File("webacs/temp/reports/");

            // Creates the missing directory together with any missing parents; an existing
            // directory is left as it is.
            if (!tmpFile.isDirectory()) {
                tmpFile.mkdirs();
            }

            // Copy the report designs into the temp directory
            ReportDescriptorParser.copyFile(
                "webacs/temp/reports/",
                MASTER_JASPER_REPORT,
                REPORT_DESIGN_DIR + MASTER_JASPER_REPORT);
            ReportDescriptorParser.copyFile(
                "webacs/temp/reports/",
                MASTER_REPORT,
                REPORT_DESIGN_DIR + MASTER_REPORT);

            // Both the compiled and the JRXML form of each template are copied; the code here
            // parses only the JRXML copies.
            ReportDescriptorParser.copyFile(
                "webacs/temp/reports/",
                TABLE_SUB_JASPER_REPORT,
                REPORT_DESIGN_DIR + TABLE_SUB_JASPER_REPORT);

            ReportDescriptorParser.copyFile(
                "webacs/temp/reports/",
                TABLE_SUB_REPORT,
                REPORT_DESIGN_DIR + TABLE_SUB_REPORT);

            ReportDescriptorParser.copyFile(
                "webacs/temp/reports/",
                SUMMARY_SUB_JASPER_REPORT,
                REPORT_DESIGN_DIR + SUMMARY_SUB_JASPER_REPORT);

            ReportDescriptorParser.copyFile(
                "webacs/temp/reports/",
                SUMMARY_SUB_REPORT,
                REPORT_DESIGN_DIR + SUMMARY_SUB_REPORT);

        } catch (final Exception e) {
            // Logged twice through AesLog and rethrown unchecked; because this runs from the
            // static initializer, the class then fails to initialize and every later use of it
            // throws.
            AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "ReportTemplateFactory", "constructor", e);
            AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Failed to create temporary directories for reports:", e);
            throw new RuntimeException(e);
        }
    }

    /** Return the instance of the Report tenplate factory */
    public static ReportTemplateFactory getInstance() {
        // Created eagerly during class initialization, so all callers share one instance and its
        // sequence counter.
        return instance;
    }

    /** Return the empty master report file name. */
    public String getMasterReportFileName() {
        // Points at the compiled master in the design directory, not at the temp copy made by the
        // constructor.
        return REPORT_DESIGN_DIR + MASTER_JASPER_REPORT;
    }

    /**
     * Loads the compiled master report.
     *
     * @return The compiled master report
     * @throws Exception If something goes wrong
     */
    public JasperReport getEmptyReport() throws Exception {
        // JRLoader deserializes the .jasper file; the cast throws ClassCastException if the file
        // holds some other object type.
        return (JasperReport) JRLoader.loadObject(getMasterReportFileName());
    }

    /** Returns a JasperReport template using the specified report descriptor and report data. */
    public JasperReport createReportTemplate(
            final ReportDescriptor descriptor,
            final ReportData data,
            final ReportSettings settings,
            final Map<String, Object> parameterValues,
            final int fileFormat) throws Exception {
        // Passes forViewer as false, so the title icon is referenced through the relative
        // ../../images/ path.
        return createReportTemplate(descriptor, data, settings, parameterValues, fileFormat, false);
    }

    /**
     * Returns the padded character length of the widest row: for data with attributes it is
     * getMaxRowLength over the visible columns, ignoring the maxLength passed in; for data without
     * attributes it is the largest value over the children, e.g. children of 120 and 180 give 180;
     * with neither it returns maxLength unchanged.
     */
    private int getPageWidthSize(ReportData data, int maxLength) {
        ReportAttribute[] attributes = data.attributes();

        if (attributes != null && attributes.length > 0) {
            final List visibleAttrsList = _getVisibleAttributes(attributes);
            // addPadding is true here, so getMaxRowLength appends COLUMN_PADDING spaces to each
            // non-null String cell and writes the padded string back into the row array it reads;
            // the int array is sized for all attributes but only its visible prefix is filled and
            // summed.
            maxLength =
                    getMaxRowLength(
                        data,
                        attributes,
                        (ReportAttribute[]) visibleAttrsList.toArray(new ReportAttribute[visibleAttrsList.size()]),
                        new int[attributes.length],
                        true);
        } else {
            final ReportData[] children = data.getChildren();

            if (children != null && children.length > 0) {
                // Each child starts from the running maximum, but a child with its own attributes
                // returns its own length, so the comparison below is what keeps the largest.
                for (final ReportData element : children) {
                    int childMaxLength = getPageWidthSize(element, maxLength);
                    if (childMaxLength > maxLength) {
                        maxLength = childMaxLength;
                    }
                }
            }
        }

        AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "ReportTemplateFactory", "Maxlength for :", data.reportName(),
                maxLength);
        return maxLength;
    }

    // Largest number of visible attributes in the report or its children
    private int getMaxvAttribSize(ReportData data, int maxAttribSize) {
        // Counts visible attributes the way getPageWidthSize measures length: the data's own
        // visible count when it has attributes, else the maximum over its children, else the value
        // passed in, which is 0 from getPageSize.
        final ReportAttribute[] attributes = data.attributes();

        if (attributes != null && attributes.length > 0) {
            final List visibleAttrsList = _getVisibleAttributes(attributes);
            // The array length equals visibleAttrsList.size(); hidden attributes are not counted.
            maxAttribSize =
                    ((ReportAttribute[]) visibleAttrsList.toArray(new ReportAttribute[visibleAttrsList.size()])).length;
        } else {
            final ReportData[] children = data.getChildren();

            if (children != null && children.length > 0) {
                for (final ReportData element : children) {
                    int childAttribSize = getMaxvAttribSize(element, maxAttribSize);
                    if (childAttribSize > maxAttribSize) {
                        maxAttribSize = childAttribSize;
                    }
                }
            }
        }

        return maxAttribSize;
    }

    /**
     * JRXmlLoader parses the temp copy on every call, so each caller gets its own design to
     * change; true selects the master template and false the table subreport template.
     */
    private JasperDesign loadJasperDesign(final boolean master) throws Exception {
        JasperDesign jasperDsgn = null;

        if (master) {
            jasperDsgn = JRXmlLoader.load("webacs/temp/reports/" + MASTER_REPORT);
        } else {
            jasperDsgn = JRXmlLoader.load("webacs/temp/reports/" + TABLE_SUB_REPORT);
        }

        return jasperDsgn;
    }

    /**
     * Sets the page to the chosen size and narrows the column to fit between the margins, e.g.
     * width 842 with margins 20 and 20 gives a column width of 802; the same design object is
     * changed and returned.
     */
    private JasperDesign updateJasperDesignPageSizes(JasperDesign jasperDsgn, PageSize pgSize) throws Exception {
        int pageWidth = pgSize.getWidth();

        jasperDsgn.setPageWidth(pageWidth);
        jasperDsgn.setPageHeight(pgSize.getHeight());
        jasperDsgn.setColumnWidth(pageWidth - jasperDsgn.getLeftMargin() - jasperDsgn.getRightMargin());

        return jasperDsgn;
    }

    /**
     * Picks the page for a whole report tree: a tabular size from the widest row and the largest
     * visible column count, then, for a master report with pie graphs, the larger of the tabular
     * and the pie page in each dimension separately.
     */
    private PageSize getPageSize(
            final ReportDescriptor descriptor,
            final ReportSettings settings,
            final ReportData data,
            final JasperDesign jasperDsgn,
            final boolean isMasterReport) throws ReportException {
        PageSize selectedPgSize = null;
        int maxchars = getPageWidthSize(data, 0);
        int maxAttrs = getMaxvAttribSize(data, 0);
        PageSize normalPgSize = getTabularPageSize(maxchars, maxAttrs);

        PageSize grphPgSize = null;

        if (isMasterReport) {
            // If the report has graphs, a larger page size needs to be used to handle the pie graphs.
            grphPgSize = getGraphicalPageSize(descriptor, settings, data, jasperDsgn);
        }

        if (grphPgSize != null) {
            int selectedHeight = 0;
            int selectedWidth = 0;

            // compareHeight is true only when the tabular page is strictly taller; on a tie the
            // graph height is taken, which is the same value.
            if (normalPgSize.compareHeight(grphPgSize)) {
                selectedHeight = normalPgSize.getHeight();
            } else {
                selectedHeight = grphPgSize.getHeight();
            }

            if (normalPgSize.compareWidth(grphPgSize)) {
                selectedWidth = normalPgSize.getWidth();
            } else {
                selectedWidth = grphPgSize.getWidth();
            }

            // Width and height are chosen independently, e.g. an 842 x 595 tabular page and a 700
            // x 700 pie page give 842 x 700.
            selectedPgSize = new PageSize(selectedWidth, selectedHeight);
        } else {
            selectedPgSize = normalPgSize;
        }

        return selectedPgSize;
    }

    /**
     * Chart height for a pie with numObjects slices: 300 for up to 5, else 300 plus 12 per extra
     * slice, e.g. 10 objects give 300 + 5 * 12 = 360; zero or negative counts also get 300.
     */
    private int getPieGraphHeight(int numObjects) {
        int pieGraphheight = 0;

        if (numObjects <= MINIMUM_PIE_GRAPH_PIES) {
            pieGraphheight = MINIMUM_PIE_GRAPH_HEIGHT;
        } else {
            pieGraphheight = MINIMUM_PIE_GRAPH_HEIGHT + ((numObjects - MINIMUM_PIE_GRAPH_PIES) * PIE_GRAPH_PIE_SCALE);
        }

        return pieGraphheight;
    }

    /**
     * Returns a square page big enough for the tallest pie chart among the formats ReportUtil
     * resolves for this report, or null when no graph or tableAndGraph format holds a PIE_GRAPH or
     * PIE_GRAPH_3D.
     */
    private PageSize getGraphicalPageSize(
            final ReportDescriptor descriptor,
            final ReportSettings settings,
            final ReportData data,
            final JasperDesign jasperDsgn) throws ReportException {
        int newHeight = 0;
        int newWidth = 0;
        PageSize pgsize = null;
        // ReportUtil fills this map with the report data belonging to each returned format; it is
        // read back below with the format as the key.
        final Map formatData = new HashMap();
        final ReportFormat[] reportFormats =
                ReportUtil.getReportFormats(descriptor, settings, data, formatData);

        for (final ReportFormat format : reportFormats) {
            if (format.name().equalsIgnoreCase("tableAndGraph")
                    || format.name().equalsIgnoreCase("graph")) {

                final GraphFormat[] graphFormats = format.graphFormats();

                final ReportData graphData = (ReportData) formatData.get(format);

                for (final GraphFormat graphFormat : graphFormats) {
                    if (graphFormat.graphType().equalsIgnoreCase("PIE_GRAPH")
                            || graphFormat.graphType().equalsIgnoreCase("PIE_GRAPH_3D")) {
                        // newHeight carries the largest page height seen so far, so after the loop
                        // it fits the pie with the most objects.
                        newHeight = getAdjustedPieGraphHeight(graphData.numObjects(),
                                PIE_PAGE_HEIGHT_DIFF, newHeight);

                        // The width follows the height, making the page square for a round chart.
                        newWidth = newHeight;
                    }
                }
            }
        }

        // newHeight stays 0 when no pie was found, which getPageSize reads as having no graph
        // page.
        if (newHeight != 0) {
            pgsize = new PageSize(newWidth, newHeight);
        }

        return pgsize;
    }

    /**
     * Returns the larger of the pie page height (pie chart height plus pgHeightDiff) and
     * newHeight, e.g. 10 objects with a diff of 100 and newHeight 400 give max(460, 400) = 460.
     */
    private int getAdjustedPieGraphHeight(int numObjects, int pgHeightDiff, int newHeight) {
        int currentHeight = newHeight;
        int calculatedPieGraphHeight = 0;

        calculatedPieGraphHeight = getPieGraphHeight(numObjects);

        if (calculatedPieGraphHeight + pgHeightDiff > newHeight) {
            currentHeight = calculatedPieGraphHeight + pgHeightDiff;
        } else {
            currentHeight = newHeight;
        }
        return currentHeight;
    }

    /**
     * Maps the widest row to a page size: with at most MINIMUM_NORMAL_ATTRIBUTES visible columns
     * it is always size 0; otherwise it is the first size whose limit exceeds maxchars, e.g. a row
     * between the size-0 and size-1 limits in 10 columns gets size 1.
     */
    private PageSize getTabularPageSize(int maxchars, int maxAttrs) {
        int selectedPageSize = 0;


        if (maxAttrs > MINIMUM_NORMAL_ATTRIBUTES) {
            if (maxchars < PAGE_SIZE_0_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_0;
            } else if (maxchars < PAGE_SIZE_1_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_1;
            } else if (maxchars < PAGE_SIZE_2_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_2;
            } else if (maxchars < PAGE_SIZE_3_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_3;
            } else if (maxchars < PAGE_SIZE_4_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_4;
            } else if (maxchars < PAGE_SIZE_5_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_5;
            } else if (maxchars < PAGE_SIZE_6_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_6;
            } else if (maxchars < PAGE_SIZE_7_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_7;
            } else if (maxchars < PAGE_SIZE_8_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_8;
            } else if (maxchars < PAGE_SIZE_9_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_9;
            } else if (maxchars < PAGE_SIZE_10_MAX_CHARACTERS) {
                selectedPageSize = PAGE_SIZE_10;
            } else {
                selectedPageSize = PAGE_SIZE_11;
            }
        } else {
            selectedPageSize = PAGE_SIZE_0;
        }

        // Both maps hold every key from 0 to 11, so each lookup here finds a value.
        return new PageSize(PAGE_WIDTH_SIZES.get(selectedPageSize), PAGE_HEIGHT_SIZES.get(selectedPageSize));
    }

    /**
     * Returns a JasperReport template using the specified report descriptor and report data.
     *
     * @param descriptor The report descriptor control file
     * @param data the report data within the report descriptor
     * @param fileFormat whether it is html / csv
     * @throws Exception on error
     */
    public JasperReport createReportTemplate(
            final ReportDescriptor descriptor,
            final ReportData data,
            final ReportSettings settings,
            final Map<String, Object> parameterValues,
            final int fileFormat,
            final boolean forViewer) throws Exception {

        // A fresh copy of the master template is parsed for every report, so the changes made
        // below never affect other reports.
        JasperDesign jasperDsgn = loadJasperDesign(true);

        // The page size is chosen once here and passed down, so every subreport and sub-master in
        // the tree uses the same size.
        PageSize pgSize = getPageSize(descriptor, settings, data, jasperDsgn, true);

        jasperDsgn = updateJasperDesignPageSizes(jasperDsgn, pgSize);

        // The pre-increment gives each master a distinct name, e.g. Master_Foo1 and then
        // Master_Foo2 for two calls.
        jasperDsgn.setName(MASTER + descriptor.reportName() + ++sequence);


        // Product icon for the title band; lazy loading keeps only the image location in the
        // design, and the error setting shows a placeholder icon rather than failing when the file
        // is missing.
        final JRDesignImage wcsIconImage = new JRDesignImage(jasperDsgn);

        wcsIconImage.setLazy(true);
        wcsIconImage.setOnErrorType(JRImage.ON_ERROR_TYPE_ICON);
        wcsIconImage.setScaleImage(JRImage.SCALE_IMAGE_RETAIN_SHAPE);
        wcsIconImage.setY(0);


        String context = "";

        // Size, horizontal position and file name depend on the licensed product; both variants
        // sit at the top of the title band.
        if (WCSLicensing.getProduct() == Product.NAVIGATOR) {
            wcsIconImage.setHeight(37);
            wcsIconImage.setWidth(166);
            wcsIconImage.setX(553);
            context = "wcs_navigator.gif";
        } else {
            wcsIconImage.setHeight(19);
            wcsIconImage.setWidth(239);
            wcsIconImage.setX(480);
            context = "wcs_title.gif";
        }

        // The expression evaluates to a String holding the image location, built from the quoted
        // text set below.
        final JRDesignExpression wcsIconExpression = new JRDesignExpression();
        wcsIconExpression.setValueClassName("java.lang.String");
        final JRDesignExpressionChunk wcsIconChunk = new JRDesignExpressionChunk();
        String currentDirectory = System.getProperty("user.dir");

        final StringBuffer buffer = new StringBuffer();

        // A backslash begins an escape sequence inside the quoted expression text, so each
        // separator is doubled; a working directory C:\work becomes C:\\work in the text and
        // evaluates back to C:\work.
        for (int i = 0; i < currentDirectory.length(); i++) {

            if (currentDirectory.charAt(i) == File.separatorChar) {
                buffer.append(File.separatorChar).append(File.separatorChar);
            } else {
                buffer.append(currentDirectory.charAt(i));
            }
        }

        currentDirectory = buffer.toString();

        // For the viewer the image is an absolute file URL under webacs/images in the working
        // directory; otherwise it is addressed relative to the exported page, two directories up.
        if (forViewer) {
            wcsIconChunk.setText("\"file:///" + currentDirectory + File.separator
                    + File.separator + "webacs" + File.separator
                    + File.separator + "images" + File.separator
                    + File.separator + context + "\"");
        } else {
            wcsIconChunk.setText("\"../../images/" + context + "\"");
        }

        wcsIconExpression.addChunk(wcsIconChunk);
        wcsIconImage.setExpression(wcsIconExpression);

        // Second title image to the right of the product icon, at x 733 and 67 by 40 pixels, with
        // the same lazy loading and placeholder settings.
        final JRDesignImage axisIconImage = new JRDesignImage(jasperDsgn);
        axisIconImage.setHeight(40);
        axisIconImage.setLazy(true);
        axisIconImage.setOnErrorType(JRImage.ON_ERROR_TYPE_ICON);
        axisIconImage.setWidth(67);
        axisIconImage.setScaleImage(JRImage.SCALE_IMAGE_RETAIN_SHAPE);
        axisIconImage.setX(733);
        axisIconImage.setY(0);
        final JRDesignExpression axisIconExpression = new JRDesignExpression();
        axisIconExpression.setValueClassName("java.lang.String");
        final JRDesignExpressionChunk axisIconChunk = new JRDesignExpressionChunk();
        axisIconExpression.addChunk(axisIconChunk);
        axisIconImage.setExpression(axisIconExpression);
        // The master template has to define a title band; both images are added to it.
        final JRDesignBand mainBand = (JRDesignBand) jasperDsgn.getTitle();

        mainBand.addElement(wcsIconImage);

        mainBand.addElement(axisIconImage);

        // Delegates subreport creation, detail layout and compilation; parameterValues is filled
        // with every value the compiled master will need at fill time.
        return buildMasterReportTemplate(jasperDsgn, descriptor, data, settings, parameterValues,
                fileFormat, pgSize);
    }

    /**
     * Builds a public composite child as its own master-shaped report nested inside the parent,
     * with its own styled title, no page footer and no margins, so that it fits the parent's
     * column.
     */
    private JasperReport createSubMasterReportTemplate(
            final ReportDescriptor descriptor,
            final ReportData data,
            final ReportSettings settings,
            final Map<String, Object> parameterValues,
            final int fileFormat,
            final PageSize pgSize) throws Exception {
        // Starts from the parent's page size, which is then reduced by the margins below.
        final JasperDesign jasperDsgn = updateJasperDesignPageSizes(loadJasperDesign(true), pgSize);

        // Give the design a unique name
        jasperDsgn.setName(SUB_MASTER + descriptor.reportName() + ++sequence);
        // Assumes the first element of the template's title band is the text field showing the
        // report title; it is restyled as an inner title rather than a page title.
        final JRDesignTextField reportTitleField =
                (JRDesignTextField) jasperDsgn.getTitle().getElements()[0];
        reportTitleField.setHorizontalAlignment(JRAlignment.HORIZONTAL_ALIGN_LEFT);
        reportTitleField.setFontSize(INNER_REPORT_TITLE_SIZE);
        reportTitleField.setForecolor(Color.decode("#0061A7"));
        reportTitleField.setBold(true);
        jasperDsgn.setPageFooter(null);

        // Margins are folded into the page size and set to zero, e.g. an 842-wide page with 20 and
        // 20 margins becomes 802 wide with no margins, matching the parent's column width.
        jasperDsgn.setPageWidth(
                jasperDsgn.getPageWidth() - jasperDsgn.getLeftMargin()
                        - jasperDsgn.getRightMargin());
        jasperDsgn.setLeftMargin(0);
        jasperDsgn.setRightMargin(0);

        // The same folding is applied vertically, so the sub-master's page height is the parent
        // page's printable height.
        jasperDsgn.setPageHeight(
                jasperDsgn.getPageHeight() - jasperDsgn.getTopMargin()
                        - jasperDsgn.getBottomMargin());
        jasperDsgn.setTopMargin(0);
        jasperDsgn.setBottomMargin(0);

        // Populate the header with custom data
        final Map<String, Object> params = new HashMap<String, Object>();
        // The title comes from this child's descriptor; PresentationUtil adds the other header
        // values from the child's settings.
        params.put("ReportTitle", descriptor.displayName());
        PresentationUtil.getInstance().populateHeaderParameters(params, settings, descriptor);

        // The parent hands this map to the child through the PARAM_ parameter;
        // buildMasterReportTemplate below also stores the child's own SR_ and DS_ entries in it,
        // so nested subreports receive their reports and data sources through this map rather than
        // the top-level one.
        parameterValues.put(PARAM + jasperDsgn.getName(), params);

        return buildMasterReportTemplate(
            jasperDsgn,
            descriptor,
            data,
            settings,
            params,
            fileFormat,
            pgSize);
    }

    /**
     * Lays out the subreports top to bottom in one detail band and compiles the design; with no
     * subreports the template's own detail band is compiled unchanged.
     */
    private JasperReport buildMasterReportTemplate(
            JasperDesign jasperDsgn,
            final ReportDescriptor descriptor,
            final ReportData data,
            final ReportSettings settings,
            final Map<String, Object> parameterValues,
            final int fileFormat,
            final PageSize pgSize) throws Exception {

        JasperReport mainJasperReport = null;

        // Filled during chart creation with the names and classes of extra parameters (the Y axis
        // types) that must be declared on this design and passed to each subreport.
        final Map parameterClasses = new HashMap();
        final List listSubs = createSubReports(descriptor, data, settings, parameterValues, fileFormat, pgSize,
                parameterClasses);

        if (listSubs != null && !listSubs.isEmpty()) {

            // Calculate the Detail band height.
            int footerHeight = 0;
            // A missing page footer, as in sub-masters, counts as zero height.
            if (jasperDsgn.getPageFooter() != null) {
                footerHeight = jasperDsgn.getPageFooter().getHeight();
            }

            int remainingPageHeight = 0;
            
            if (jasperDsgn.getTitle() != null) {
                // Space left for the detail band on one page: the page height minus the top and
                // bottom margins, the title band and the footer.
                remainingPageHeight =
                        (jasperDsgn.getPageHeight() - jasperDsgn.getTopMargin()
                                - jasperDsgn.getBottomMargin() - jasperDsgn.getTitle().getHeight() - footerHeight);
            } else {
                remainingPageHeight =
                        jasperDsgn.getPageHeight() - jasperDsgn.getTopMargin()
                                - jasperDsgn.getBottomMargin() - footerHeight;
            }

            // Each subreport gets an equal slice, e.g. 475 pixels for 3 subreports gives 158 each,
            // placed at y = 10, 168 and 326 with height 148; integer division drops the remainder.
            final int maxSubHeight = remainingPageHeight / listSubs.size();
            // Leave a gap between subreports, smaller if the subreports are small
            int gap = SUB_REPORT_GAP;

            // When a slice is not taller than the gap, the gap becomes half the slice, e.g. slices
            // of 8 get a gap of 4 and a height of 4.
            if (maxSubHeight <= gap) {
                gap = maxSubHeight / 2;
            }

            final JRDesignBand master = new JRDesignBand();
            // This band replaces the template's detail band further down and spans the whole
            // remaining height.
            master.setHeight(remainingPageHeight);

            JRDesignSubreport jasperSubreport = null;
            JasperReport sub = null;

            for (int i = 0; i < listSubs.size(); i++) {
                sub = (JasperReport) listSubs.get(i);

                // Define the subreport and the parameters to the main report
                final String subreportName = SR + sub.getName();
                final String dataSourceName = DS + sub.getName();

                // Declares the parameters that the subreport element reads its compiled report and
                // data source from; createSubReports already put the values into parameterValues
                // under the same names.
                jasperDsgn.addParameter(createParameter(subreportName, JasperReport.class));
                jasperDsgn.addParameter(createParameter(dataSourceName, JRDataSource.class));

                // Only sub-masters receive a parameter map, declared as PARAM_ plus the subreport
                // name.
                if (sub.getName().startsWith(SUB_MASTER)) {
                    jasperDsgn.addParameter(createParameter(PARAM + sub.getName(), Map.class));
                }

                // Define the size of the subreport
                jasperSubreport =
                        createSubreportSection(sub, gap + (i * maxSubHeight),
                                maxSubHeight - gap, subreportName, dataSourceName, parameterClasses);

                master.addElement(jasperSubreport);
            }

            // Runs after createSubReports has finished, so every Y axis parameter collected from
            // charts in this tree is declared once on this design.
            addSubreportParameters(jasperDsgn, parameterClasses);
            jasperDsgn.setDetail(master);

        }
        // Compilation comes after all parameters and bands are in place; JasperCompileManager
        // throws JRException if any generated expression text does not compile.
        mainJasperReport = JasperCompileManager.compileReport(jasperDsgn);

        // Write the compiled report as JRXML into the temp directory
        JasperCompileManager.writeReportToXmlFile(
            mainJasperReport, "webacs/temp/" + jasperDsgn.getName() + ".jrxml");
        return mainJasperReport;
    }

    /**
     * Declares each collected name as a parameter of its recorded class; createSubreportSection
     * forwards the same names to every subreport.
     */
    private void addSubreportParameters(JasperDesign jasperDsgn, Map<String, Class> parameterClasses) throws JRException {

        final Iterator<String> iter = parameterClasses.keySet().iterator();

        while (iter.hasNext()) {
            final String variableName = iter.next();
            jasperDsgn.addParameter(createParameter(variableName, parameterClasses.get(variableName)));
        }

    }

    /**
     * Builds the compiled subreports for a descriptor, recursing through scoped and composite
     * descriptors, and stores each report and data source in parameterValues; other descriptor
     * types give an empty list.
     */
    private List<JasperReport> createSubReports(final ReportDescriptor descriptor,
                                               final ReportData data,
                                               final ReportSettings settings,
                                               final Map<String, Object> parameterValues,
                                               final int fileFormat,
                                               final PageSize pgSize,
                                               final Map<String, Class> parameterClasses)
                                               throws Exception {

        final List<JasperReport> subs = new ArrayList<JasperReport>();

        if (descriptor instanceof TabularReport) {
            // Tabular and scoped descriptors need SimpleReportSettings; any other settings type
            // fails this cast with ClassCastException.
            final SimpleReportSettings simpleSettings =
                    (SimpleReportSettings) settings;
            //Assuming each object could have multiple reports
            final ReportFormat reportFormat = ((TabularReport) descriptor).getFormat();

            JasperReport jsrt = null;
            // One descriptor can give several compiled reports, e.g. a table plus one per chart,
            // each paired with the data it should run on.
            List<JasperReportData> jr =
                    createJasperReports(
                            (TabularReport) descriptor,
                            data, reportFormat,
                            simpleSettings,
                            fileFormat,
                            parameterValues, pgSize, parameterClasses);
            if (jr != null) {
                for (JasperReportData jasperRepData : jr) {
                    jsrt = jasperRepData.getJasperReport();
                    subs.add(jsrt);
                    // Stored under SR_ and DS_ plus the compiled report's name;
                    // buildMasterReportTemplate declares matching parameters and the subreport
                    // expressions read them.
                    parameterValues.put(SR + jsrt.getName(), jsrt);
                    parameterValues.put(DS + jsrt.getName(), new ReportDataSource(jasperRepData
                                    .getReportData()));
                }
            }
        } else if (descriptor instanceof ScopedReport) {
            final SimpleReportSettings simpleSettings = (SimpleReportSettings) settings;
            final ScopedReport srpt = (ScopedReport) descriptor;
            // The scope named in the settings selects which tabular report of the scoped
            // descriptor is built, and the same settings are reused for it.
            final String scopeName = simpleSettings.getScopeName();
            TabularReport tabularDescription = (TabularReport) srpt.getScopedTabularReport(scopeName);
            return createSubReports(tabularDescription, data, settings, parameterValues, fileFormat, pgSize,
                    parameterClasses);
        } else if (descriptor instanceof CompositeReport) {

            // Each child needs its own settings and its own part of the data, both looked up by
            // the child's report name.
            ReportException reportException = null;
            final CompositeReportSettings compositeSettings =
                (CompositeReportSettings) settings;

            CompositeReport compositeReport = (CompositeReport) descriptor;
            final ReportDescriptor[] children = compositeReport.descriptors();

            for (int i = 0; i < children.length; i++) {

                // Load the child settings
                final ReportSettings childSettings =
                    compositeSettings.getChildSettings(children[i].reportName());

                // Missing settings stop the whole composite with a ReportException, while missing
                // data for a child, checked below, only skips that child.
                if (childSettings == null) {
                    reportException =
                            new ReportException("Child report settings: " + children[i].reportName()
                                    + " not found for composite report: " + compositeReport.reportName());
                    throw reportException;
                }

                // Now get that portion of the report data that refers to the current child
                final ReportData childReportData = data.getChild(children[i].reportName());

                if (childReportData != null) {
                    // Public children become sub-masters with their own title and header; other
                    // children are flattened into this level's list of subreports.
                    if (children[i].isPublic()) {
                        JasperReport child =
                                createSubMasterReportTemplate(children[i],
                                        childReportData, childSettings,
                                        parameterValues, fileFormat, pgSize);

                        if (child != null) {
                            // The sub-master only draws its own nested subreports, so it runs on
                            // an empty data source; JREmptyDataSource with no argument yields a
                            // single record, so its detail band prints once.
                            JREmptyDataSource emptyDataSource = new JREmptyDataSource();
                            subs.add(child);
                            parameterValues.put(SR + child.getName(), child);
                            parameterValues.put(DS + child.getName(), emptyDataSource);
                        }
                    } else {
                        // Results of the recursion are appended in child order, which is also
                        // their top-to-bottom order in the master.
                        subs
                                .addAll(createSubReports(children[i], childReportData, childSettings,
                                        parameterValues, fileFormat, pgSize, parameterClasses));
                    }
                }
            }

        }

        return subs;
    }

    /**
     * Chooses the base design for a format: a named template, the summary template, or the table
     * template resized to the page; only that last one is resized here.
     */
    private JasperDesign getReportDesign(final ReportFormat reportFormat,
                                            final ReportDescriptor reportDescr,
                                            final ReportSettings reportSettings,
                                            final ReportData reportData,
                                            final PageSize pgSize)
                                            throws Exception {

        JasperDesign jasper = null;
        String jasperDesignName = null;

        // A template name from the format takes priority and .jrxml is appended when missing, so
        // templateName Foo loads webacs/temp/reports/Foo.jrxml, which must exist there.
        if ((jasperDesignName = reportFormat.templateName()) != null) {
            if (!jasperDesignName.endsWith(ReportTemplateFactory.JRXML_EXT)) {
                jasperDesignName += ReportTemplateFactory.JRXML_EXT;
            }

            jasper = JRXmlLoader.load("webacs/temp/reports/" + jasperDesignName);

        } else if (reportFormat.name().equalsIgnoreCase("summary")) {
            jasper = JRXmlLoader.load("webacs/temp/reports/" + ReportTemplateFactory.SUMMARY_SUB_REPORT);
        }  else {
            jasper = loadJasperDesign(false);
            jasper = updateJasperDesignPageSizes(jasper, pgSize);
        }

        return jasper;
    }

    /**
     * Turns one tabular descriptor into compiled reports according to its format and the export
     * type; CSV output never gets charts, only tables.
     */
    private List<JasperReportData> createJasperReports(final TabularReport reportDescr,
                                            ReportData reportData,
                                            final ReportFormat reportFormat,
                                            final SimpleReportSettings reportSettings,
                                            final int fileFormat,
                                            final Map<String, Object> parameterValues,
                                            final PageSize pgSize,
                                            final Map<String, Class> parameterClasses)
                                            throws Exception {

        final List<JasperReportData> jasperReports = new ArrayList<JasperReportData>();

        JasperDesign jasperDesign = getReportDesign(reportFormat, reportDescr, reportSettings, reportData, pgSize);
        jasperDesign.setName(reportDescr.reportName() + ++sequence);


        // File format 1 is CSV
        if (!reportFormat.hasNestedGraph()
                && fileFormat != PresentationUtil.EXPORT_CSV) {
            // Unless charts are nested in the table or the export is CSV, ReportUtil may return
            // replacement data sized for the charts, and every branch below then works on that
            // data.
            reportData = ReportUtil.sizeGraphsForHeapSpace(reportSettings, reportDescr, reportData,
                                parameterValues, reportFormat, fileFormat);
        }

        // Nested graphs give one design per graph format, and each is compiled only when
        // createNestedGraphSubReport reports a chart or a no-data message.
        if (reportFormat.hasNestedGraph() && fileFormat != PresentationUtil.EXPORT_CSV) {
            final GraphFormat[] graphFormats = reportFormat.graphFormats();
            for (GraphFormat gformat : graphFormats) {
                jasperDesign = getJasperDesign(reportFormat, reportDescr, reportSettings, reportData, pgSize);
                if (createNestedGraphSubReport(jasperDesign, reportDescr, reportData, reportFormat, gformat,
                        reportSettings, parameterValues, fileFormat, parameterClasses)) {
                    jasperReports.add(new JasperReportData(compileIntoJasperReport(jasperDesign), reportData));
                }
            }
        } else if (reportFormat.name().equalsIgnoreCase("graph")
                && fileFormat != PresentationUtil.EXPORT_CSV) {

            // Graph-only formats give one compiled report per chart, or a single report for a
            // multi-axis chart.
            createGraphicalNonCSVReport(reportDescr, reportData, reportFormat, reportSettings, fileFormat,
                    parameterValues, jasperReports, pgSize, parameterClasses);

        } else if (reportFormat.name().equalsIgnoreCase("tableAndGraph")
                && fileFormat != PresentationUtil.EXPORT_CSV) {

            if (reportDescr.isCustomizable()) {
                // Report view 2 shows table and graph, 1 only the graph
                if (reportSettings.getReportView() == ReportSettings.ENUM_REPORT_VIEW_BOTH) {
                    // ENUM_REPORT_VIEW_BOTH builds the table followed by the charts, the graph
                    // view builds only the charts, and any other view only the table.
                    createCombinedNonCSVReport(reportDescr, reportData, reportFormat, reportSettings,
                            fileFormat, parameterValues, jasperReports, jasperDesign, pgSize,
                            parameterClasses);
                } else if (reportSettings.getReportView() == ReportSettings.ENUM_REPORT_VIEW_GRAPH) {
                    createGraphicalOfCombinedNonCSVReport(reportDescr, reportData, reportFormat,
                            reportSettings, fileFormat, parameterValues, jasperReports,
                            jasperDesign, pgSize, parameterClasses);
                } else {
                    createTabularOfCombinedNonCSVReport(reportDescr, reportData, reportFormat,
                            reportSettings, fileFormat, parameterValues, jasperReports, jasperDesign,
                            pgSize, parameterClasses);
                }
            } else {
                // Descriptors that are not customizable always show both the table and the charts.
                createCombinedNonCSVReport(reportDescr, reportData, reportFormat, reportSettings,
                        fileFormat, parameterValues, jasperReports, jasperDesign, pgSize,
                        parameterClasses);
            }

        } else if (!reportFormat.name().equalsIgnoreCase("tableAndGraph")
                   && !reportFormat.name().equalsIgnoreCase("graph")) {

            // Formats that are neither tableAndGraph nor graph, CSV exports of them included,
            // become a single table report.
            jasperDesign = getJasperDesign(reportFormat, reportDescr, reportSettings, reportData, pgSize);
            createNonGraphSubReport(jasperDesign, reportDescr, reportData, fileFormat, reportFormat,
                    reportSettings.getReportView());
            jasperReports.add(new JasperReportData(compileIntoJasperReport(jasperDesign), reportData));

        } else {
            // Reached only for CSV exports of graph or tableAndGraph formats, since the non-CSV
            // ones are handled above; the data returned by suppressStartingGraphRows is exported
            // as a table.
            jasperDesign = getJasperDesign(reportFormat, reportDescr, reportSettings, reportData, pgSize);
            reportData = ReportUtil.suppressStartingGraphRows(reportSettings, reportDescr, reportData, parameterValues);
            createNonGraphSubReport(jasperDesign, reportDescr, reportData, fileFormat, reportFormat,
                    reportSettings.getReportView());
            jasperReports.add(new JasperReportData(compileIntoJasperReport(jasperDesign), reportData));
        }
        return jasperReports;
    }

    private void createCombinedNonCSVReport(TabularReport reportDescr, ReportData reportData,
                                            final ReportFormat reportFormat,
                                            final SimpleReportSettings reportSettings, final int fileFormat,
                                            final Map<String, Object> parameterValues,
                                            final List<JasperReportData> jasperReports,
                                            final JasperDesign jasperDesign, final PageSize pgSize,
                                          final Map<String, Class> parameterClasses)
                                            throws Exception {

        // Table first and charts second, so in the master the table subreport sits above the
        // charts.
        createTabularOfCombinedNonCSVReport(reportDescr, reportData, reportFormat, reportSettings, fileFormat,
                parameterValues, jasperReports, jasperDesign, pgSize, parameterClasses);

        createGraphicalOfCombinedNonCSVReport(reportDescr, reportData, reportFormat, reportSettings, fileFormat,
                parameterValues, jasperReports, jasperDesign, pgSize, parameterClasses);

    }


    private void createGraphicalOfCombinedNonCSVReport(TabularReport reportDescr, ReportData reportData,
                                            final ReportFormat reportFormat,
                                            final SimpleReportSettings reportSettings, final int fileFormat,
                                            final Map<String, Object> parameterValues,
                                            final List<JasperReportData> jasperReports,
                                            final JasperDesign jasperDesign, final PageSize pgSize,
                                            final Map<String, Class> parameterClasses) throws Exception {

        // The passed design is not used; createGraphicalNonCSVReport loads its own design for each
        // chart.
        createGraphicalNonCSVReport(reportDescr, reportData, reportFormat, reportSettings, fileFormat,
                parameterValues, jasperReports, pgSize, parameterClasses);
    }

    private void createTabularOfCombinedNonCSVReport(TabularReport reportDescr, ReportData reportData,
                                            final ReportFormat reportFormat,
                                            final SimpleReportSettings reportSettings, final int fileFormat,
                                            final Map<String, Object> parameterValues,
                                            final List<JasperReportData> jasperReports,
                                            final JasperDesign jasperDesign,
                                            final PageSize pgSize, final Map<String, Class>parameterClasses)
                                            throws Exception {

        // A new design is loaded rather than the one passed in, so the table never shares a design
        // with the charts.
        final JasperDesign jasperTabularDesign = getJasperDesign(reportFormat, reportDescr, reportSettings,
                reportData, pgSize);

        // The table runs on the data returned by suppressStartingGraphRows, while the charts built
        // in createCombinedNonCSVReport keep the unchanged reportData it was given.
        reportData = ReportUtil.suppressStartingGraphRows(reportSettings, reportDescr, reportData, parameterValues);

        createNonGraphSubReport(jasperTabularDesign, reportDescr, reportData, fileFormat, reportFormat,
                reportSettings.getReportView());

        // Compiled and added whatever createNonGraphSubReport returns, so this report is present
        // even when it holds nothing.
        jasperReports.add(new JasperReportData(compileIntoJasperReport(jasperTabularDesign), reportData));

    }



    private void createGraphicalNonCSVReport(final TabularReport reportDescr,
                                                final ReportData reportData,
                                                final ReportFormat reportFormat,
                                                final SimpleReportSettings reportSettings,
                                                final int fileFormat,
                                                final Map<String, Object> parameterValues,
                                                final List<JasperReportData> jasperReports,
                                                final PageSize pgSize,
                                                final Map<String, Class> parameterClasses)
                                                throws Exception {
        // ReportUtil processes the data before any chart is built; every chart report below is
        // then paired with this same data object.
        ReportUtil.parseReportData(reportData);


        final List<JasperReport> tmpJasperRpts =
            createGraphSubReports(reportDescr, reportData, reportFormat, reportSettings, fileFormat,
                    parameterValues, pgSize, parameterClasses);

        for (JasperReport jsrt : tmpJasperRpts) {
            jasperReports.add(new JasperReportData(jsrt, reportData));
        }
    }

    private List<JasperReport> createGraphSubReports(final TabularReport reportDescr,
            final ReportData reportData, final ReportFormat reportFormat,
            final SimpleReportSettings reportSettings, final int fileFormat,
            final Map<String, Object> parameterValues, final PageSize pgSize,
            final Map<String, Class> parameterClasses) throws Exception {
        boolean titleAdded = false;

        JasperDesign jasperDesign;
        JasperReport jasperReport = null;
        final List<JasperReport> jasperReports = new ArrayList<JasperReport>();
        final GraphFormat[] graphFormats = reportFormat.graphFormats();

        // A MULTI_AXIS first format combines all formats into one chart in one design; otherwise
        // each format becomes a design of its own.
        if (graphFormats[0].graphType().equalsIgnoreCase("MULTI_AXIS")) {
            jasperDesign = getJasperDesign(reportFormat, reportDescr, reportSettings, reportData, pgSize);
            createMultiGraphSubReport(jasperDesign, reportDescr, reportData, graphFormats,
                    reportSettings, reportFormat, reportSettings.getReportView(), fileFormat,
                    parameterValues, parameterClasses);
            jasperReports.add(compileIntoJasperReport(jasperDesign));
        } else if (graphFormats.length > 0) {
            boolean graphDataAdded;
            final int reportView = reportSettings.getReportView();
            int graphCount = 0;
            int addedDataType = EMPTY_REPORT_WITH_MESSAGE;
            for (GraphFormat gformat : graphFormats) {
                // Each chart gets a fresh design, so charts never share fields, groups or
                // variables.
                jasperDesign = getJasperDesign(reportFormat, reportDescr, reportSettings, reportData, pgSize);
                // The title and the no-data message are added only until the first chart compiles;
                // if the first format yields nothing, the next design receives them again.
                if (graphCount == 0) {
                    titleAdded =
                            setupTitle(jasperDesign, reportDescr, false, reportFormat,
                                    reportView, fileFormat);
                    addedDataType =
                            addEmptyReportInfo(jasperDesign, reportData, reportDescr
                                    .getFormat(), false, reportView);
                }
                // titleAdded stays true once set, so after a title was added each later design
                // reports content and is compiled even without a chart.
                graphDataAdded =
                        createGraphSubReport(jasperDesign, reportDescr, reportData, gformat,
                            reportSettings, titleAdded, addedDataType, parameterValues, parameterClasses);
                if (graphDataAdded) {
                    jasperReport = compileIntoJasperReport(jasperDesign);
                    jasperReports.add(jasperReport);
                    graphCount++;
                }
            }
        }
        return jasperReports;
    }

    /**
     * Loads a fresh base design for the format and names it after the descriptor plus the next
     * sequence number, e.g. Foo12.
     */
    private JasperDesign getJasperDesign(final ReportFormat reportFormat,
            final TabularReport reportDescr, final ReportSettings reportSettings,
            final ReportData reportData, final PageSize pgSize) throws Exception {
        final JasperDesign jasperDesign = getReportDesign(reportFormat, reportDescr, reportSettings, reportData, pgSize);
        jasperDesign.setName(reportDescr.reportName() + ++sequence);
        return jasperDesign;
    }

    /**
     * Returns the compiled report; a JRException from compiling or from writing the JRXML file
     * reaches the caller.
     */
    private JasperReport compileIntoJasperReport(final JasperDesign jasperDesign) throws Exception {
        final JasperReport jasperReport = JasperCompileManager.compileReport(jasperDesign);
        // Write the compiled report as JRXML into the temp directory
        JasperCompileManager.writeReportToXmlFile(jasperReport,
                "webacs/temp/" + jasperDesign.getName() + ".jrxml");
        return jasperReport;
    }

    /**
     * Adds a title group holding the display name and an optional subtitle, and returns whether it
     * was added.
     */
    private boolean setupTitle(final JasperDesign jasperDesign, final TabularReport reportDescr,
            boolean addTitle, final ReportFormat reportFormat, final int reportView, final int fileFormat)
            throws JRException {
        boolean titleAdded = false;
        final Map styles = jasperDesign.getStylesMap();
        JRStyle titleStyle = null;
        // Styles are looked up by name in the loaded template's style map, Arial_Bold for the
        // title and Arial_Normal for the subtitle.
        titleStyle = (JRStyle) styles.get("Arial_Bold");
        final JRStyle contentStyle = (JRStyle) styles.get("Arial_Normal");

        int tableNameHeight = 0;

        // Determine if a title is needed for this report
        if (!(reportFormat.name().equalsIgnoreCase("tableAndGraph")
                && reportView == ReportSettings.ENUM_REPORT_VIEW_BOTH && !addTitle)) {

            // The title is skipped only for the chart part of a tableAndGraph report in the both
            // view, where addTitle is false; the table part passes true and carries the title.
            titleAdded = true;
            JRDesignBand band = new JRDesignBand();
            tableNameHeight = TABLE_NAME_HEIGHT;
            final JRDesignStaticText title1 = createStaticText(titleStyle, TABLE_NAME_HEIGHT, TABLE_NAME_WIDTH, reportDescr
                    .displayName());
            title1.setHorizontalAlignment(JRAlignment.HORIZONTAL_ALIGN_LEFT);
            title1.setFontSize(INNER_REPORT_TITLE_SIZE);
            title1.setForecolor(Color.decode("#0061A7"));
            title1.setBold(true);
            band.addElement(title1);

            // Add the report subtitle
            if (reportDescr.getReportTitle() != null) {

                final String title2 = reportDescr.getReportTitle().getText();
                // The subtitle's height and width come from the descriptor's title definition, and
                // its height is added below the 20-pixel name, e.g. a 15-high subtitle makes the
                // band 35.
                final int py = Integer.valueOf(reportDescr.getReportTitle().getHeight());
                final int px = Integer.valueOf(reportDescr.getReportTitle().getWidth());

                tableNameHeight = tableNameHeight + py;
                if (title2 != null) {
                    final JRDesignStaticText title = createStaticText(contentStyle, py, px, title2);
                    title.setY(TABLE_NAME_HEIGHT);
                    band.addElement(title);
                }
            }
            band.setHeight(tableNameHeight);

            final JRDesignGroup titleGroup = new JRDesignGroup();
            titleGroup.setName(TABLE_TITLE_GROUP_STRING);
            titleGroup.setGroupHeader(band);

            // Outside CSV the group starts a new page when less than the title height is left;
            // later bands raise this limit through addMinHeightToStartNewPage.
            if (fileFormat != PresentationUtil.EXPORT_CSV) {
                titleGroup.setMinHeightToStartNewPage(tableNameHeight);
            }

            // Added before the no-data, chart and table groups, so in JasperReports'
            // declaration-order nesting it is the outermost of them.
            jasperDesign.addGroup(titleGroup);
        }
        return titleAdded;
    }


    /**
     * Builds one multi-axis chart from all graph formats: the first format provides the chart and
     * each other format is added as an axis.
     */
    private boolean createMultiGraphSubReport(final JasperDesign jasperDesign,
                                            final TabularReport reportDescr,
                                            final ReportData reportData,
                                            final GraphFormat[] graphFormats,
                                            final SimpleReportSettings reportSettings,
                                            final ReportFormat reportFormat,
                                            final int reportView,
                                            final int fileFormat,
                                            final Map<String, Object> parameterValues,
                                            final Map<String, Class> parameterClasses) throws Exception {

        // Title and no-data information are added before checking for data, so an empty report
        // still shows them.
        boolean titleAdded = setupTitle(jasperDesign, reportDescr, false, reportFormat, reportView, fileFormat);

        final int addedDataType = addEmptyReportInfo(jasperDesign, reportData, reportDescr
                .getFormat(), false, reportView);

        boolean graphDataAdded = false;

        if (addedDataType == NON_EMPTY_REPORT) {


            final ReportAttribute[] attrs = reportData.attributes();

            for (int i = 0; i < attrs.length; i++) {
                // Every attribute, hidden ones included, is declared as a field so chart
                // expressions can use $F{fullName}.
                final JRDesignField field = createField(attrs[i]);
                jasperDesign.addField(field);
            }

            final Map<String, List<ReportAttribute>> attributesMap = createAttributeMap(attrs);


            final JRDesignBand graphBand = new JRDesignBand();
            // Fixed band height of 350, regardless of the formats' own heights.
            graphBand.setHeight(350);

            JRDesignGroup grphGroup = null;

            final String[] objKeys = graphFormats[0].objectKeys();
            // Charts are drawn per object group only when the first format names object keys;
            // otherwise one chart covering the whole report goes into the page header.
            if (objKeys != null && objKeys.length > 0) {
                grphGroup = _createGroup(graphFormats[0], jasperDesign);
            }

            final JRDesignChart chart =
                _createChart(graphFormats[0], jasperDesign, reportDescr, attributesMap, reportSettings,
                    grphGroup, true, graphFormats[0].height(),
                    graphFormats[0].width(), parameterValues, parameterClasses);

            if (chart != null) {
                // The cast relies on graphFormats[0] being MULTI_AXIS, which createGraphSubReports
                // checks before calling this method.
                final JRDesignMultiAxisPlot multiAxisPlot = (JRDesignMultiAxisPlot) chart.getPlot();
                multiAxisPlot.setChart(chart);

                // Axes are added from the last format down to the second; every axis except the
                // one for the second format is placed on the right or bottom side.
                for (int i = graphFormats.length - 1; i > 0; i--) {
                    final JRDesignChart tmpChart =
                            _createChart(graphFormats[i], jasperDesign, reportDescr,
                                    attributesMap, reportSettings, grphGroup, true,
                                    graphFormats[i].height(), graphFormats[i].width(),
                                    parameterValues, parameterClasses);

                    final JRDesignChartAxis axis = new JRDesignChartAxis(chart);

                    axis.setChart(tmpChart);

                    if (i != 1) {
                        axis.setPosition(JRChartAxis.POSITION_RIGHT_OR_BOTTOM);
                    }

                    multiAxisPlot.addAxis(axis);
                }

                graphBand.addElement(chart);
                graphDataAdded = true;

                // With a group the chart repeats for each object group; without one it is placed
                // in the page header.
                if (grphGroup != null) {
                    grphGroup.setGroupHeader(graphBand);
                    jasperDesign.addGroup(grphGroup);
                } else {
                    jasperDesign.setPageHeader(graphBand);
                }
            }
        }

        // True when a title, a chart or a no-data message was added; createGraphSubReports
        // compiles the design whatever this returns.
        return titleAdded || graphDataAdded || addedDataType == EMPTY_REPORT_WITH_MESSAGE;

    }


    /**
     * Builds a table where each object group prints a row of cells next to one chart of that
     * group's data, with the column titles in the page header.
     */
    private boolean createNestedGraphSubReport(final JasperDesign jasperDesign,
                                            final TabularReport reportDescr,
                                            final ReportData reportData,
                                            final ReportFormat reportFormat,
                                            final GraphFormat graphFormat,
                                            final SimpleReportSettings reportSettings,
                                            final Map<String, Object> parameterValues,
                                            final int fileFormat,
                                            final Map<String, Class> parameterClasses) throws Exception {

        // graphAdded is passed as true, so for tableAndGraph the no-data message is added in the
        // both and tabular views.
        final int addedDataType = addEmptyReportInfo(jasperDesign, reportData, reportDescr
                .getFormat(), true, reportSettings.getReportView());

        boolean graphDataAdded = false;

        if (addedDataType == NON_EMPTY_REPORT) {


            final ReportAttribute[] attrs = reportData.attributes();

            for (int i = 0; i < attrs.length; i++) {
                final JRDesignField field = createField(attrs[i]);
                jasperDesign.addField(field);
            }

            final Map<String, List<ReportAttribute>> attributesMap = createAttributeMap(attrs);

            // All nested graph reports should start with a new subreport page.
            jasperDesign.setTitleNewPage(true);

            // Unlike createGraphSubReport, a chart group is always created here, so every nested
            // chart belongs to one object group.
            final JRDesignGroup grphGroup = _createGroup(graphFormat, jasperDesign);

            final JRDesignChart chart =
                _createChart(graphFormat, jasperDesign, reportDescr, attributesMap, reportSettings,
                    grphGroup, false, graphFormat.height(),
                    graphFormat.width(), parameterValues, parameterClasses);


            if (chart != null) {
                // Report variables from the format are reset per chart group, so their totals
                // restart for each object.
                _addVariables(jasperDesign, reportFormat, grphGroup);

                chart.setPositionType(JRElement.POSITION_TYPE_FLOAT);
                chart.setShowLegend(true);
                chart.setTitleExpression(_expression(String.class, DOUBLE_QUOTE + graphFormat.title()
                        + " " + DOUBLE_QUOTE));

                final JRDesignBand headerBand = new JRDesignBand();
                headerBand.setHeight(BAND_HEIGHT_30);

                int legendHeight = 0;
                // A non-empty legend enlarges the header to 45; only legends naming a .gif, .jpg
                // or .png file are drawn, as an image 30 high across the column width, and then
                // the column titles move down 15.
                if (reportDescr.legend() != null && reportDescr.legend().length() > 0) {
                    headerBand.setHeight(BAND_HEIGHT_45);
                    if (reportDescr.legend().endsWith(".gif")
                            || reportDescr.legend().endsWith(".jpg")
                            || reportDescr.legend().endsWith(".png")) {

                        final JRDesignImage legend = new JRDesignImage(jasperDesign);
                        legend.setX(0);
                        legend.setY(0);
                        legend.setWidth(jasperDesign.getColumnWidth());
                        legend.setHeight(BAND_HEIGHT_30);
                        legend.setScaleImage(JRImage.SCALE_IMAGE_RETAIN_SHAPE);
                        legend.setHorizontalAlignment(JRAlignment.HORIZONTAL_ALIGN_RIGHT);
                        legend.setVerticalAlignment(JRAlignment.VERTICAL_ALIGN_TOP);
                        legend.setOnErrorType(JRImage.ON_ERROR_TYPE_BLANK);
                        legend.setUsingCache(true);
                        final JRDesignExpression legendExpression = new JRDesignExpression();
                        legendExpression.setValueClass(String.class);
                        legendExpression.setText("");


                        String currentDirectory = System.getProperty("user.dir");

                        // Double the file separators so the path survives inside the
                        // generated expression text.
                        currentDirectory = this._replaceFilechar(currentDirectory);
                        // The legend path gets the same separator doubling as the working
                        // directory and is read relative to it.
                        String legendFileName = this._replaceFilechar(reportDescr.legend());
                        legendFileName =
                            "\"file:///" + currentDirectory + File.separator + File.separator
                                    + legendFileName + "\"";
                        legend.setExpression(_expression(String.class, legendFileName));
                        headerBand.addElement(legend);
                        legendHeight = 15;
                    }
                }



                final JRDesignBand contentBand = new JRDesignBand();
                // Each group row is 30 pixels taller than the chart inside it.
                contentBand.setHeight(graphFormat.height() + BAND_HEIGHT_30);

                final Map styles = jasperDesign.getStylesMap();
                final JRStyle headerStyle = (JRStyle) styles.get("TableHeader");
                int i = 0;
                final List<ReportAttribute> attrList = _getVisibleAttributes(attrs);

                for (ReportAttribute attr : attrList) {

                    // An attribute without an image path gets the quoted TEMP_PATH value from
                    // parameterValues, which _addElement uses for dynamic images; this changes the
                    // attribute object itself.
                    attr.setImagePath(attr.imagePath().length() == 0 ? DOUBLE_QUOTE
                            + parameterValues.get("TEMP_PATH") + DOUBLE_QUOTE : attr
                            .imagePath());

                    // Column titles sit CELL_WIDTH apart starting at x 0 and are shifted down by
                    // legendHeight.
                    JRDesignStaticText txtField =
                            createColumnHeader(i * CELL_WIDTH, CELL_WIDTH, headerStyle, attr,
                                    BAND_HEIGHT_30, legendHeight);

                    headerBand.addElement(txtField);

                    // value type 10 is a graph plot
                    if (attr.valueType() == ReportAttribute.VALUE_NESTED_GRAPH) {
                        txtField.setWidth(graphFormat.width());
                    }

                    // Cells use the same x positions as the titles; the chart is moved by
                    // _addElement to the column of the attribute holding the nested graph.
                    _addElement(jasperDesign, contentBand, attr, chart, i * CELL_WIDTH, CELL_WIDTH,
                            graphFormat.height(), grphGroup, fileFormat);

                    i++;
                }  // End of creation of column headers and adding of elements


                // These final settings leave the nested chart without a legend and with an empty
                // title.
                chart.setShowLegend(false);
                chart.setTitleExpression(_expression(String.class, ""));

                // The cells form the group header, so one row of cells with its chart prints for
                // each object group.
                grphGroup.setGroupHeader(contentBand);

                jasperDesign.setPageHeader(headerBand);

                jasperDesign.addGroup(grphGroup);

                graphDataAdded = true;
            }
        }
        // True when a chart was placed or a no-data message added; createJasperReports compiles
        // the design only then.
        return graphDataAdded || addedDataType == EMPTY_REPORT_WITH_MESSAGE;
    }


    /**
     * Groups attributes by original full name, keeping array order within each list; e.g. two
     * attributes with origFullName rssi map to one list of both, so the series builders make one
     * series for each attribute sharing that name.
     */
    private Map<String, List<ReportAttribute>> createAttributeMap(ReportAttribute[] attrs) {

        final Map<String, List<ReportAttribute>> map = new HashMap<String, List<ReportAttribute>>();

        for (int i = 0; i < attrs.length; i++) {
            ReportAttribute reportAttr = attrs[i];
            String attr = reportAttr.origFullName();

            List<ReportAttribute> lst = map.get(attr);
            if (lst == null) {
                lst = new ArrayList<ReportAttribute>(3);
                map.put(attr, lst);
            }
            lst.add(reportAttr);
        }

        return map;

    }



    /**
     * Adds one chart of one format to a design, sized from the format or, for pies, from the
     * object count, and returns whether the design has anything to show.
     */
    private boolean createGraphSubReport(final JasperDesign jasperDesign,
                                            final TabularReport reportDescr,
                                            final ReportData reportData,
                                            final GraphFormat graphFormat,
                                            final SimpleReportSettings reportSettings,
                                            final boolean titleAdded,
                                            final int addedDataType,
                                            final Map<String, Object> parameterValues,
                                            final Map<String, Class> parameterClasses)
                                            throws Exception {
        boolean graphDataAdded = false;

        if (addedDataType == NON_EMPTY_REPORT) {


            final ReportAttribute[] attrs = reportData.attributes();

            for (int i = 0; i < attrs.length; i++) {
                final JRDesignField field = createField(attrs[i]);
                jasperDesign.addField(field);
            }

            final Map<String, List<ReportAttribute>> attributesMap = createAttributeMap(attrs);

            final JRDesignBand graphBand = new JRDesignBand();
            int bandHeight = graphFormat.height();
            int bandWidth = graphFormat.width();

            if (graphFormat.graphType().equalsIgnoreCase("PIE_GRAPH")
                || graphFormat.graphType().equalsIgnoreCase("PIE_GRAPH_3D")) {

                // For pies the page height follows the object count: the larger of pie height plus
                // PIE_PAGE_HEIGHT_DIFF and the format height, e.g. 10 objects give 360 plus that
                // difference when this exceeds the format height.
                final int pageHeight =
                        getAdjustedPieGraphHeight(reportData.numObjects(),
                                PIE_PAGE_HEIGHT_DIFF, bandHeight);
                jasperDesign.setPageHeight(pageHeight);
                // The chart band gets what the page leaves once PIE_PAGE_HEIGHT_DIFF is taken off.
                bandHeight = pageHeight - PIE_PAGE_HEIGHT_DIFF;

                // A page not wider than it is tall is widened into a square, and the chart width
                // becomes that size less PIE_PAGE_WIDTH_DIFF; a wider page keeps the format width.
                if (jasperDesign.getPageWidth() <= pageHeight) {
                    jasperDesign.setPageWidth(pageHeight);
                    jasperDesign.setColumnWidth(pageHeight - jasperDesign.getLeftMargin()
                            - jasperDesign.getRightMargin());
                    bandWidth = pageHeight - PIE_PAGE_WIDTH_DIFF ;
                }
            }

            graphBand.setHeight(bandHeight);

            JRDesignGroup grphGroup = null;

            final String[] objKeys = graphFormat.objectKeys();
            if (objKeys != null && objKeys.length > 0) {
                grphGroup = _createGroup(graphFormat, jasperDesign);
            }

            final JRDesignChart chart =
                _createChart(graphFormat, jasperDesign, reportDescr, attributesMap, reportSettings,
                    grphGroup, false, bandHeight, bandWidth, parameterValues, parameterClasses);

            // A chart without object keys still goes into a group header, using a plain group
            // named ChartGroup.
            if (grphGroup == null) {
                grphGroup = new JRDesignGroup();
                grphGroup.setName("ChartGroup");
            }

            if (chart != null) {
                graphBand.addElement(chart);
                graphDataAdded = true;

                if (grphGroup != null) {
                    // The title group must also have room for the chart band before it starts on
                    // the current page.
                    addMinHeightToStartNewPage(jasperDesign, TABLE_TITLE_GROUP_STRING, bandHeight);
                    grphGroup.setGroupHeader(graphBand);
                    jasperDesign.addGroup(grphGroup);
                } else {
                    jasperDesign.setPageHeader(graphBand);
                }

            }
        }

        // titleAdded comes from the caller, so a design that received the title counts as content
        // even without a chart.
        return titleAdded || graphDataAdded || addedDataType == EMPTY_REPORT_WITH_MESSAGE;
    }


    // Checks if the data is empty and adds corresponding information to
    // the Report.
    // Returns an integer specifying the type of data added to the report.
    private int addEmptyReportInfo(
            final JasperDesign jasperDesign, final ReportData reportData,
            final ReportFormat reportFormat, final boolean graphAdded,
            final int reportView) throws JRException {

        // Returns NON_EMPTY_REPORT when rows exist; with no rows it returns
        // EMPTY_REPORT_WITH_MESSAGE after adding a No data found band, or
        // EMPTY_REPORT_WITH_NO_MESSAGE when this part should stay silent.
        int result = NON_EMPTY_REPORT;

        // Add no data information when no data is available.
        if (reportData.getData().size() == 0) {
            // Graph and table formats always get the message; for tableAndGraph only the part that
            // owns it does: the table side (graphAdded true) in the both and tabular views, the
            // chart side (graphAdded false) in the graph view, so a combined report shows it once.
            if ((reportFormat.name().equalsIgnoreCase("tableAndGraph") &&
                    (((reportView == ReportSettings.ENUM_REPORT_VIEW_BOTH
                            || reportView == ReportSettings.ENUM_REPORT_VIEW_TABULAR)
                            && graphAdded)
                || (reportView == ReportSettings.ENUM_REPORT_VIEW_GRAPH && !graphAdded)))
                || reportFormat.name().equalsIgnoreCase("graph")
                || reportFormat.name().equalsIgnoreCase("table")) {

                final Map styles = jasperDesign.getStylesMap();
                final JRStyle contentStyle = (JRStyle) styles.get("Arial_Normal");

                final JRDesignBand band = new JRDesignBand();
                band.setHeight(BAND_HEIGHT_45);
                // A 100 by 30 text inside a band 45 high.
                band.addElement(createStaticText(contentStyle, BAND_HEIGHT_30, 100, "No data found."));

                final JRDesignGroup noDataGroup = new JRDesignGroup();
                noDataGroup.setName(TABLE_EMPTY_MESSAGE_GROUP_STRING);
                noDataGroup.setGroupHeader(band);
                jasperDesign.addGroup(noDataGroup);

                // Adds the message height to the title group's minimum, so the title and the
                // message move to a new page together.
                addMinHeightToStartNewPage(jasperDesign, TABLE_TITLE_GROUP_STRING, BAND_HEIGHT_45);

                result = EMPTY_REPORT_WITH_MESSAGE;
            } else {
                result = EMPTY_REPORT_WITH_NO_MESSAGE;
            }
        }

        return result;
    }

    /**
     * Raises a named group's minimum height to start a new page by bandHeight, e.g. a 20-high
     * title plus a 45-high message band gives 65; nothing happens when the group is absent, such
     * as when no title was added.
     */
    private void addMinHeightToStartNewPage(final JasperDesign jasperDesign, final String groupName,
            final int bandHeight) {

        final JRDesignGroup titleGroup = getGroupByName(jasperDesign, groupName);

        if (titleGroup != null) {
            final int minHeight = titleGroup.getMinHeightToStartNewPage() + bandHeight;
            titleGroup.setMinHeightToStartNewPage(minHeight);
        }
    }


    private JRDesignGroup getGroupByName(JasperDesign jasperDesign, final String groupName) {
        JRDesignGroup jrDesignGroup = null;
        // The groups map is keyed by group name.
        final Map groups = jasperDesign.getGroupsMap();

        if (groups != null) {
            jrDesignGroup = (JRDesignGroup) groups.get(groupName);
        }

        return jrDesignGroup;
    }

    /**
     * Adds the title, the no-data message or the table itself: a header group of column titles and
     * a detail band with one cell per visible attribute.
     */
    private boolean createNonGraphSubReport(final JasperDesign jasperDesign,
                                            final TabularReport reportDescr,
                                            final ReportData reportData,
                                            final int fileFormat,
                                            final ReportFormat reportFormat, final int reportView)
                                            throws Exception {

        boolean titleAdded = setupTitle(jasperDesign, reportDescr, true, reportFormat, reportView, fileFormat);

        final int addedDataType = addEmptyReportInfo(jasperDesign, reportData, reportDescr
                .getFormat(), true, reportView);

        boolean tableDataAdded = false;

        if (addedDataType == NON_EMPTY_REPORT) {
            Map styles = jasperDesign.getStylesMap();

            final JRStyle headerStyle = (JRStyle) styles.get("TableHeader");
            final JRStyle contentStyle = (JRStyle) styles.get("TableContent");

            final JRDesignBand headerBand = new JRDesignBand();


            // FileFormat is declared on each table design and filled from the master through the
            // subreport parameter of the same name.
            final JRDesignParameter fileFormatParam = new JRDesignParameter();
            fileFormatParam.setName("FileFormat");
            fileFormatParam.setForPrompting(false);
            fileFormatParam.setValueClassName(Integer.class.getName());
            jasperDesign.addParameter(fileFormatParam);

            // This expression is added to the report definition so that for
            // csv format duplicate headers do not appear on each page.
            JRDesignExpression printWhenExpression = new JRDesignExpression();
            printWhenExpression.setValueClassName(Boolean.class.getName());
            // The header prints on page 1 always, and on later pages only when FileFormat is not
            // 1.
            printWhenExpression
                .setText("new Boolean(!(($P{FileFormat}.intValue() == 1) && ($V{PAGE_NUMBER}.intValue() > 1)))");

            headerBand.setPrintWhenExpression(printWhenExpression);

            final ReportAttribute[] attrs = reportData.attributes();

            final int numOfAttrs = attrs.length;

            int pageWidth = jasperDesign.getColumnWidth();
            int maxShownColumns = numOfAttrs;

            int columnWidth = 0;

            if (maxShownColumns <= MAX_COLUMN_SIZED_COLUMNS) {
                columnWidth = MAX_COLUMN_SIZE;
            } else {
                columnWidth = pageWidth / maxShownColumns;
            }

            if (fileFormat == PresentationUtil.EXPORT_CSV) {
                columnWidth = CSV_FIELD_WIDTH;
            }

            // More than 12 attributes, hidden ones counted, shrink both header and content text to
            // 10 points; this changes the style objects held by this design.
            if (numOfAttrs > (COLUMN_HEADER_15 - 3)) {
                headerStyle.setFontSize(10);
                contentStyle.setFontSize(10);
            }

            // Header height is COLUMN_HEADER_15 per estimated line, two by default; with more than
            // 5 attributes, hidden ones included, the longest name over 16 characters sets it,
            // e.g. a 30-character name gives 30 / 8 + 1 = 4 lines, a header 60 high.
            int count = 2;
            int maxAttributeLen = 0;

            if (maxShownColumns > MAX_COLUMN_SIZED_COLUMNS) {
                // Estimate the number of header rows from the longest
                // attribute name that is longer than 16 characters.
                for (int i = 0; i < numOfAttrs; i++) {

                    ReportAttribute attr = attrs[i];

                    final String attrName = attr.displayName();

                    int len = attrName.length();
                    int xSize = 16;

                    if ((len > xSize) && ((len > maxAttributeLen))) {
                        count = (len / 8) + 1;
                        maxAttributeLen = len;
                    }
                }
            }

            headerBand.setHeight(COLUMN_HEADER_15 * count);

            final JRDesignBand contentBand = new JRDesignBand();
            contentBand.setHeight(BAND_HEIGHT_30);
            // Each data row is kept whole on one page rather than split across a page break.
            contentBand.setSplitAllowed(false);

            int i = 0;
            int xpos = 0;
            // Sizes cover visible attributes only, in order, and i indexes them in the loop below.
            final int[] columnSizes = getColumnSizes(jasperDesign, reportData, attrs, pageWidth);

            // CSV ignores the computed sizes: every column gets the fixed CSV width and the page
            // is widened to fit them all.
            if (fileFormat == PresentationUtil.EXPORT_CSV) {
                Arrays.fill(columnSizes, CSV_FIELD_WIDTH);
                int pgWidth = CSV_FIELD_WIDTH * columnSizes.length + CSV_FIELDS_PADDING;
                jasperDesign.setPageWidth(pgWidth);
                jasperDesign.setColumnWidth(pgWidth - jasperDesign.getLeftMargin()
                        - jasperDesign.getRightMargin());
            }

            for (ReportAttribute attr : attrs) {
                final JRDesignField field = createField(attr);

                jasperDesign.addField(field);
                // columnSizes holds the visible columns only; a hidden one gets no cell
                if (attr.isHidden()) continue;

                // Title and cell share the same x and width; the next column starts after this
                // width plus COLUMN_SEPARATION.
                headerBand.addElement(createColumnHeader(xpos, columnSizes[i], headerStyle, attr,
                        (COLUMN_HEADER_15 * count)));

                _addElement(jasperDesign, contentBand, attr, null, xpos, columnSizes[i], 0, null, fileFormat);

                xpos += (columnSizes[i] + COLUMN_SEPARATION);
                i++;
            }

            if (fileFormat != PresentationUtil.EXPORT_CSV) {
                // Outside CSV the title group needs 75 more pixels of room before it starts on the
                // current page.
                addMinHeightToStartNewPage(jasperDesign, TABLE_TITLE_GROUP_STRING, 75);
            }

            final JRDesignGroup dataGroup = new JRDesignGroup();
            dataGroup.setName(TABLE_COLUMN_GROUP_STRING);
            dataGroup.setGroupHeader(headerBand);

            if (fileFormat != PresentationUtil.EXPORT_CSV) {
                // Column titles repeat at the top of each page except in CSV, where a repeat would
                // add extra rows.
                dataGroup.setReprintHeaderOnEachPage(true);
            }

            jasperDesign.addGroup(dataGroup);
            // The content band becomes the detail band, printed once per data row.
            jasperDesign.setDetail(contentBand);

            tableDataAdded = true;
        }

        return titleAdded || tableDataAdded || addedDataType == EMPTY_REPORT_WITH_MESSAGE;
    }

    /**
     * Measures each visible column as the larger of its longest header word and its longest cell,
     * plus COLUMN_PADDING, stores these in columnLengths and returns their sum.
     */
    private int getMaxRowLength(
            final ReportData reportData, final ReportAttribute[] attrs,
            final ReportAttribute[] shown_attrs, final int[] columnLengths, final boolean addPadding) {

        // Initialize all of the column sizes to minimum size (which is the header size) for now

        int[] maxColumnSize = new int[shown_attrs.length];

        // Prefill the minimum hard coded values of the header names
        Arrays.fill(maxColumnSize, 0);
        // maxColumnSize holds header minimums by visible position: the longest word of each
        // display name, since titles can wrap between words.
        int j = 0;

        for (ReportAttribute visibleAttr : shown_attrs) {
            maxColumnSize[j++] = getMaxWordSize(visibleAttr.displayName());
        }

        // columnLengths may be longer than the visible count; it is cleared so lengths from an
        // earlier call do not carry over.
        Arrays.fill(columnLengths, 0);

        try {
            // Row cells line up with attrs by index; hidden cells are skipped, but v still tracks
            // the visible position of each shown cell.
            for (int i = 0; i < reportData.numObjects(); i++) {
                final Object[] row = reportData.getObject(i);

                // v: the column's position among the visible ones, where its length is kept
                for (int coln = 0, v = -1; coln < row.length; coln++) {
                    if (!attrs[coln].isHidden()) v++;
                    if (row[coln] != null && !attrs[coln].isHidden()) {
                        int size = 0;
                        // Dates count as 17 characters and labeled icons as their label plus 3;
                        // other values use their string length.
                        if (row[coln] instanceof Date) {
                            size = DATE_LENGTH_OUTPUT;
                        } else if (row[coln] instanceof LabeledIcon) {
                            size = ((LabeledIcon) row[coln]).getLabel().length() + IMAGE_CHAR_LENGTH;
                        } else {
                            // With padding on, String cells get COLUMN_PADDING spaces appended and
                            // the row element is replaced, so the padded string is what is
                            // measured.
                            if (addPadding && (row[coln] instanceof String)) {
                                StringBuilder sb = new StringBuilder((String) row[coln]);
                                for (int k = 0; k < COLUMN_PADDING; k++) {
                                    sb.append(' ');
                                }

                                row[coln] = sb.toString();
                            }

                            size = row[coln].toString().length();
                        }

                        if (size > columnLengths[v]) {
                            columnLengths[v] = size;
                        }
                    }
                }
            }
        } catch (ReportException e) {
            // A ReportException while reading rows is logged, and the lengths measured up to that
            // point are kept.
            AesLogImpl.getInstance().throwing(AesLog.LOG_REPORTS, "ReportTemplateFactory", "getColumnSizes", e);
        }

        int maxRowLength = 0;
        // E.g. the title Channel Utilization has 11 as its longest word; if the longest cell is 6
        // the column is 11 + COLUMN_PADDING, if 20 it is 20 + COLUMN_PADDING.
        for (int i = 0; i < shown_attrs.length; i++) {
            // Set the largest word header size if it is bigger than the
            // current size
            if (maxColumnSize[i] > columnLengths[i]) {
                columnLengths[i] = maxColumnSize[i];
            }

            columnLengths[i] += COLUMN_PADDING;
            maxRowLength += columnLengths[i];
        }
        return maxRowLength;
    }

    /**
     * Splits the usable width among the visible columns in proportion to their measured lengths,
     * with wide columns capped into fixed bands and the freed share spread back over all of them.
     */
    private int[] getColumnSizes(final JasperDesign jasperDesign, final ReportData reportData,
                                 final ReportAttribute[] attrs, int columnWidth) {


        final List<ReportAttribute> listAttr = _getVisibleAttributes(attrs);

        ReportAttribute[] shown_attrs = new ReportAttribute[listAttr.size()];
        listAttr.toArray(shown_attrs);
        int[] maxColumnSize = new int[shown_attrs.length];

        // addPadding is false here, so cells are measured as they are and no spaces are added.
        int maxLength = getMaxRowLength(reportData, attrs, shown_attrs, maxColumnSize, false);

        int maxChars = 0;

        final int[] columnSizes = new int[shown_attrs.length];

        boolean hasSmallDataRows = false;
        // Small rows, under 150 characters in fewer than 8 columns, keep their raw shares and use
        // the size-0 page width; longer rows with few columns use that width too but still go
        // through the bands; a row of exactly 150 keeps the columnWidth passed in.
        if (maxLength < MINIMUM_NORMAL_LENGTH && shown_attrs.length < MINIMUM_NORMAL_ATTRIBUTES) {
            hasSmallDataRows = true;
            columnWidth = PAGE_WIDTH_SIZES.get(PAGE_SIZE_0) - jasperDesign.getLeftMargin() - jasperDesign.getRightMargin();
        }

        if (maxLength > MINIMUM_NORMAL_LENGTH && shown_attrs.length < MINIMUM_NORMAL_ATTRIBUTES) {
            columnWidth = PAGE_WIDTH_SIZES.get(PAGE_SIZE_0) - jasperDesign.getLeftMargin() - jasperDesign.getRightMargin();
        }


        final double[] percentColumnSizes = new double[shown_attrs.length];
        double totalPercent = INIT_DOUBLE_0D;
        double rest_percent = INIT_DOUBLE_0D;
        for (int i = 0; i < shown_attrs.length; i++) {
            // Raw share of the row, e.g. a column of 30 in a row of 200 is 15 percent; the shares
            // of all visible columns add up to 100 because maxLength is the sum of the same
            // lengths.
            percentColumnSizes[i] =
                    (double) (maxColumnSize[i] * MAX_PERCENTAGE_100) / maxLength;
            // Shares under 10 percent, and all shares of small rows, stay as they are and are
            // summed into rest_percent; a share of exactly 10 also stays unchanged, as it falls
            // into no band.
            if (hasSmallDataRows || (percentColumnSizes[i] < ATTR_SIZE_PERCENT_10)){
                rest_percent += percentColumnSizes[i];
            } else {

                // Each band lowers the share to its target and adds the cut to totalPercent, e.g.
                // 40 becomes 35 with a cut of 5, 30 becomes 17 with 13, and 20 becomes 15 with 5.
                if ((percentColumnSizes[i] > ATTR_SIZE_PERCENT_10)
                        && (percentColumnSizes[i] <= ATTR_SIZE_PERCENT_12)) {
                    // Select 10% and distribute the rest
                    totalPercent += percentColumnSizes[i] - INIT_DOUBLE_10D;
                    percentColumnSizes[i] = ATTR_SIZE_PERCENT_10;
                } else if ((percentColumnSizes[i] > ATTR_SIZE_PERCENT_12)
                        && (percentColumnSizes[i] <= ATTR_SIZE_PERCENT_15)) {
                    totalPercent += percentColumnSizes[i] - INIT_DOUBLE_12D;
                    percentColumnSizes[i] = ATTR_SIZE_PERCENT_12;
                } else if ((percentColumnSizes[i] > ATTR_SIZE_PERCENT_15)
                        && (percentColumnSizes[i] <= ATTR_SIZE_PERCENT_25)) {
                    totalPercent += percentColumnSizes[i] - INIT_DOUBLE_15D;
                    percentColumnSizes[i] = ATTR_SIZE_PERCENT_15;
                } else if ((percentColumnSizes[i] > ATTR_SIZE_PERCENT_25)
                        && (percentColumnSizes[i] <= ATTR_SIZE_PERCENT_35)) {
                    totalPercent += percentColumnSizes[i] - INIT_DOUBLE_17D;
                    percentColumnSizes[i] = INIT_DOUBLE_17D;
                } else if ((percentColumnSizes[i] > ATTR_SIZE_PERCENT_35)
                        && (percentColumnSizes[i] <= ATTR_SIZE_PERCENT_50)) {
                    totalPercent += percentColumnSizes[i] - INIT_DOUBLE_35D;
                    percentColumnSizes[i] = INIT_DOUBLE_35D;
                } else if ((percentColumnSizes[i] > ATTR_SIZE_PERCENT_50) ) {
                    totalPercent += percentColumnSizes[i] - INIT_DOUBLE_45D;
                    percentColumnSizes[i] = INIT_DOUBLE_45D;
                }

            }
        }

        // Spreads the pooled cut back in proportion to each new share; the shares sum to 100 -
        // totalPercent before this and to 100 after, e.g. 35, 17, 15 and 10 with a pool of 23
        // become about 45.5, 22.1, 19.5 and 13.0.
        for (int i = 0; i < shown_attrs.length; i++) {
            // assign the remaining percent to the new selected percent weighted to
            // the original weight
            percentColumnSizes[i] +=
                    (totalPercent * percentColumnSizes[i])
                            / (MAX_PERCENTAGE_100 - totalPercent);
        }


        int totalRedistributedWidth = 0;

        for (int i = 0; i < shown_attrs.length; i++) {
            // Pixels are truncated, e.g. 45.45 percent of 800 gives 363; the dropped fractions add
            // up to excessWidth below.
            columnSizes[i] = (int) ((percentColumnSizes[i] * columnWidth) / MAX_PERCENTAGE_100);
            totalRedistributedWidth = totalRedistributedWidth + columnSizes[i];
        }


        int excessWidth = columnWidth - totalRedistributedWidth;


        if (excessWidth > 0) {
            for (int i = 0; i < shown_attrs.length; i++) {
                // Leftover pixels go only to columns whose final share is below 10 percent, scaled
                // by the whole-number part of that share over rest_percent.
                if (percentColumnSizes[i] < ATTR_SIZE_PERCENT_10) {
                    // if less than 10% then assign the proportional weight
                    // using the original width
                    columnSizes[i] += ((int)percentColumnSizes[i] / rest_percent) * excessWidth;
                }
            }
        }
        return columnSizes;

    }



    /**
     * Length of the longest space-separated word, e.g. Client MAC Address gives 7; consecutive
     * spaces give empty words, and an empty string gives 0.
     */
    private int getMaxWordSize(final String value) {

        final String[] words = value.split(" ", -1);
        int maxlen = 0;

        for (final String word : words) {
            if (word.length() > maxlen) {
                maxlen = word.length();
            }
        }

        return maxlen;
    }

    /**
     * Doubles every platform file separator so the text can sit inside a quoted expression string,
     * as in createReportTemplate.
     */
    private String _replaceFilechar(final String value) {
        final StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < value.length(); i++) {

            if (value.charAt(i) == File.separatorChar) {
                buffer.append(File.separatorChar).append(File.separatorChar);
            } else {
                buffer.append(value.charAt(i));
            }
        }

        return buffer.toString();
    }


    /**
     * Static title variant used by nested graph reports, where titles may be shifted down by ypos
     * for a legend; it stretches with the band height.
     */
    private JRDesignStaticText createColumnHeader(final int xpos, final int columnSize, final JRStyle headerStyle,
            final ReportAttribute attr, final int h, final int ypos) {

        final JRDesignStaticText staticText = new JRDesignStaticText();
        staticText.setX(xpos);
        staticText.setY(ypos);
        staticText.setWidth(columnSize);
        staticText.setHeight(h);
        staticText.setMode(JRElement.MODE_OPAQUE);
        staticText.setHorizontalAlignment(JRAlignment.HORIZONTAL_ALIGN_LEFT);
        staticText.setStyle(headerStyle);
        staticText.setText(attr.displayName());
        staticText.setStretchType(JRElement.STRETCH_TYPE_RELATIVE_TO_BAND_HEIGHT);
        return staticText;
    }


    /**
     * Title drawn as a text field evaluating the quoted display name, so it can grow with
     * overflow, unlike the static variant.
     */
    private JRDesignTextField createColumnHeader(final int xpos, final int columnSize, final JRStyle headerStyle,
            final ReportAttribute attr, final int h) {
        final JRDesignTextField txtField = new JRDesignTextField();
        txtField.setX(xpos);
        txtField.setY(0);
        txtField.setWidth(columnSize);
        txtField.setHeight(h);
        txtField.setStretchWithOverflow(true);
        txtField.setBlankWhenNull(true);
        txtField.setHorizontalAlignment(JRAlignment.HORIZONTAL_ALIGN_LEFT);
        txtField.setStyle(headerStyle);
        txtField.setMode(JRElement.MODE_OPAQUE);
        txtField.setStretchType(JRElement.STRETCH_TYPE_RELATIVE_TO_BAND_HEIGHT);

        final JRDesignExpression expression = new JRDesignExpression();
        expression.setValueClass(String.class);

        expression.setText(DOUBLE_QUOTE + attr.displayName() + DOUBLE_QUOTE);

        txtField.setExpression(expression);

        return txtField;
    }

    /**
     * Builds a text box at the band origin; the text is read as styled markup, the justified
     * alignment set last replaces the left one, and the line is removed when the text is blank.
     */
    private JRDesignStaticText createStaticText(final JRStyle style, final int height, final int width, final String text) {
        final JRDesignStaticText staticText = new JRDesignStaticText();
        staticText.setX(0);
        staticText.setY(0);
        staticText.setWidth(width);
        staticText.setHeight(height);
        staticText.setMode(JRElement.MODE_OPAQUE);
        staticText.setHorizontalAlignment(JRAlignment.HORIZONTAL_ALIGN_LEFT);
        staticText.setStyle(style);
        staticText.setText(text);
        staticText.setMarkup("styled");
        staticText.setHorizontalAlignment(JRAlignment.HORIZONTAL_ALIGN_JUSTIFIED);
        staticText.setRemoveLineWhenBlank(true);
        return staticText;
    }

    /**
     * Creates a subreport section that runs the specified jasper report, having
     * the specified subreport name, and datasource name. The master report has
     * parameters for these items.
     */
    private JRDesignSubreport createSubreportSection(
            final JasperReport jasperReport,
            final int ypos,
            final int h,
            final String subreportName,
            final String dataSourceName,
            final Map<String, Class> parameterClasses) throws Exception {

        // The subreport element that runs the report
        final JRDesignSubreport jasperSubreport = new JRDesignSubreport(jasperReport);
        // The element is as wide as the subreport's page and floats, so it moves down when
        // elements above it grow.
        jasperSubreport.setX(0);
        jasperSubreport.setY(ypos);
        jasperSubreport.setHeight(h);
        jasperSubreport.setWidth(jasperReport.getPageWidth());
        jasperSubreport.setPositionType(JRElement.POSITION_TYPE_FLOAT);
        jasperSubreport.setRemoveLineWhenBlank(true);

        // The jasper report in the subreport
        JRDesignExpression subreportExpression = new JRDesignExpression();
        subreportExpression.setValueClass(JasperReport.class);
        // The compiled report and the data source are read from the master's SR_ and DS_
        // parameters at fill time.
        subreportExpression.setText("$P{" + subreportName + "}");
        jasperSubreport.setExpression(subreportExpression);

        // The jrdatasource for the subreport
        subreportExpression = new JRDesignExpression();
        subreportExpression.setValueClass(JRDataSource.class);
        subreportExpression.setText("$P{" + dataSourceName + "}");
        jasperSubreport.setDataSourceExpression(subreportExpression);

        // Only sub-masters get their PARAM_ map, which carries their header values and their
        // nested subreport entries.
        if (jasperReport.getName().startsWith(SUB_MASTER)) {
            subreportExpression = new JRDesignExpression();
            subreportExpression.setValueClass(Map.class);
            subreportExpression.setText("$P{" + PARAM + jasperReport.getName() + "}");
            jasperSubreport.setParametersMapExpression(subreportExpression);
        }

        // The parameters needed by the subreport
        JRDesignSubreportParameter subreportParameter = new JRDesignSubreportParameter();
        // FileFormat is passed down so each table subreport can hide repeated headers in CSV.
        JRDesignExpression subreportParameterExpression = new JRDesignExpression();
        subreportParameterExpression.setValueClassName("java.lang.Integer");
        subreportParameterExpression.setText("$P{FileFormat}");
        subreportParameter.setExpression(subreportParameterExpression);
        subreportParameter.setName("FileFormat");
        jasperSubreport.addParameter(subreportParameter);

        // Every collected Y axis parameter is forwarded by name to every subreport, while each
        // chart design declares only the one named after itself.
        final Iterator<String> iter = parameterClasses.keySet().iterator();

        while (iter.hasNext()) {
            final String variableName = iter.next();
            subreportParameter = new JRDesignSubreportParameter();
            subreportParameterExpression = new JRDesignExpression();
            subreportParameterExpression.setValueClassName("java.lang.String");
            subreportParameterExpression.setText("$P{" + variableName + "}");
            subreportParameter.setExpression(subreportParameterExpression);
            subreportParameter.setName(variableName);
            jasperSubreport.addParameter(subreportParameter);
        }

        return jasperSubreport;
    }

    /**
     * Parameter of the given class with default settings, used for the SR_, DS_, PARAM_ and Y axis
     * parameters.
     */
    private JRDesignParameter createParameter(final String name, final Class clazz) {
        final JRDesignParameter subreportParam = new JRDesignParameter();
        subreportParam.setName(name);
        subreportParam.setValueClass(clazz);
        return subreportParam;
    }

    /**
     * Field named by the attribute's full name, so expressions refer to it as $F{fullName}; its
     * class comes from getValueClass.
     */
    private JRDesignField createField(final ReportAttribute attribute) {
        final JRDesignField field = new JRDesignField();
        field.setName(attribute.fullName());
        field.setValueClass(getValueClass(attribute.valueType()));
        return field;
    }

    /**
     * Image cell whose location is the result of calling getImageFileName() on the field value,
     * cached and scaled to keep its shape.
     */
    private JRDesignImage createImageField(final JasperDesign jasperDesign, final int xpos, final int imageWidth,
            final ReportAttribute attr) {

        final JRDesignImage image = new JRDesignImage(jasperDesign);

        image.setX(xpos);
        image.setY(0);

        image.setWidth(imageWidth);
        image.setHeight(IMAGE_FIELD_HEIGHT);
        image.setScaleImage(JRImage.SCALE_IMAGE_RETAIN_SHAPE);
        image.setHorizontalAlignment(JRAlignment.HORIZONTAL_ALIGN_CENTER);
        image.setVerticalAlignment(JRAlignment.VERTICAL_ALIGN_BOTTOM);
        image.setOnErrorType(JRImage.ON_ERROR_TYPE_ICON);
        image.setUsingCache(true);

        final JRDesignExpression ex = new JRDesignExpression();
        ex.setValueClass(String.class);
        ex.setText(FIELD_REFERENCER + attr.fullName() + "}.getImageFileName()");

        image.setExpression(ex);

        return image;
    }

    /**
     * Text cell with no suffix after the field reference.
     */
    private JRDesignTextField createTextField(final int xpos, final int imageWidth, final JRStyle headerStyle,
                                              final ReportAttribute attr) {
        return createTextField(xpos, imageWidth, headerStyle, attr, null);
    }

    /**
     * Picks the expression in this order: the attribute's custom expression when non-empty, else
     * $V{attributeName} for variables, else $F{fullName} followed by iconLabelSuffix when given,
     * e.g. $F{a.icon}.getLabel().
     */
    private JRDesignTextField createTextField(final int xpos, final int imageWidth, final JRStyle headerStyle,
                                              final ReportAttribute attr, final String iconLabelSuffix) {
        final JRDesignTextField txtField = new JRDesignTextField();
        txtField.setX(xpos);
        txtField.setY(0);
        txtField.setWidth(imageWidth);
        txtField.setHeight(IMAGE_FIELD_HEIGHT);
        txtField.setStretchWithOverflow(true);
        txtField.setBlankWhenNull(true);

        txtField.setHorizontalAlignment(JRAlignment.HORIZONTAL_ALIGN_LEFT);
        txtField.setStyle(headerStyle);
        txtField.setMode(JRElement.MODE_OPAQUE);

        // Floats and doubles use the pattern 0.00, dates the Short pattern, and other types none.
        txtField.setPattern(getFormatterPatternForTextField(attr.valueType()));
        txtField.setStretchType(JRElement.STRETCH_TYPE_RELATIVE_TO_BAND_HEIGHT);

        final JRDesignExpression ex = new JRDesignExpression();
        // Icon types are typed as String here, so a suffix expression is expected to produce text.
        ex.setValueClass(getValueClassForTextField(attr.valueType()));

        if (!(attr.customExpression().equalsIgnoreCase(""))) {
            ex.setText(attr.customExpression());
        } else if (attr.isVariable()) {
            ex.setText("$V{" + attr.attributeName() + '}');
        } else {
            if (iconLabelSuffix != null) {
                ex.setText(FIELD_REFERENCER + attr.fullName() + '}' + iconLabelSuffix);
            } else {
                ex.setText(FIELD_REFERENCER + attr.fullName() + '}');
            }
        }

        txtField.setExpression(ex);

        return txtField;
    }

    /**
     * Maps attribute value types to field classes; both icon types map to ReportIcon, labeled
     * icons to LabeledIcon, and unknown types fall back to String.
     */
    private Class getValueClass(final int valueType) {
        Class clazz = String .class;
        switch(valueType) {
            case ReportAttribute.VALUE_STRING: // string
                clazz = String.class;
                break;
            case ReportAttribute.VALUE_INT: // int
                clazz = Integer.class;
                break;
            case ReportAttribute.VALUE_LONG: // long
                clazz = Long.class;
                break;
            case ReportAttribute.VALUE_DOUBLE: // double
                clazz = Double.class;
                break;
            case ReportAttribute.VALUE_FLOAT: // float
                clazz = Float.class;
                break;
            case ReportAttribute.VALUE_REPORT_ICON: // graph icon
                clazz = ReportIcon.class;
                break;
            case ReportAttribute.VALUE_DYNAMIC_IMAGE: // bundle icon
                clazz = ReportIcon.class;
                break;
            case ReportAttribute.VALUE_DATE: // date
                clazz = Date.class;
                break;
            case ReportAttribute.VALUE_TIMESTAMP: // timestamp
                clazz = Timestamp.class;
                break;
            case ReportAttribute.VALUE_LABELED_ICON: // labeled icon
                clazz = LabeledIcon.class;
                break;
            default:
                clazz = String.class;
        } // end of switch

        return clazz;
    }

    /**
     * Like getValueClass, but icon types map to String because a text cell holds text rather than
     * the icon object.
     */
    private Class getValueClassForTextField(final int valueType) {

        Class clazz = String.class;

        switch (valueType) {

            case ReportAttribute.VALUE_REPORT_ICON :
            case ReportAttribute.VALUE_DYNAMIC_IMAGE :
                clazz = String.class;
                break;
            case ReportAttribute.VALUE_LABELED_ICON :
                clazz = String.class;
                break;
            default : {
                clazz = getValueClass(valueType);
            }
        }

        return clazz;
    }

    /**
     * Null means no pattern, so the value is printed as it is.
     */
    private String getFormatterPatternForTextField(final int valueType) {

       String pattern = null;

       switch (valueType) {

            case ReportAttribute.VALUE_FLOAT:
            case ReportAttribute.VALUE_DOUBLE :
                pattern = "0.00";
                break;
            case ReportAttribute.VALUE_DATE:
                pattern = "Short";
                break;
            default : {
                pattern = null;
            }
        }

        return pattern;
    }

    /**
     * Expression of the given class with the given Java text.
     */
    private JRDesignExpression _expression(final Class valueClass, final String expressionText) {
        final JRDesignExpression expression = new JRDesignExpression();
        expression.setValueClass(valueClass);
        expression.setText(expressionText);
        return expression;
    }

    /**
     * One XY series per attribute matching each pair's y value; the x values come from the pair's
     * x attribute, whose class is looked up on the descriptor; pairs with no matching attribute
     * add nothing.
     */
    private void _addSeries(
            final JRDesignXyDataset dataset, final String prefix, final PlotValuePair[] valPairs, final TabularReport reportDescr,
            final Map<String, List<ReportAttribute>> attributesMap) {

        for (int i = 0; i < valPairs.length; i++) {
            final List<ReportAttribute> list = attributesMap.get(valPairs[i].yValueAttr());
            if (list == null || list.isEmpty()) {
                continue;
            }

            for (int j = 0; j < list.size(); j++) {
                final JRDesignXySeries series = new JRDesignXySeries();

                final ReportAttribute attr = list.get(j);

                // Series names join the object prefix with the attribute name, e.g. "Rssi" for a
                // single-object chart.
                series.setSeriesExpression(_expression(String.class, prefix + attr.displayName() + '"'));
                series.setYValueExpression(_expression(this.getValueClass(attr.valueType()), "$F{"
                        + attr.fullName() + '}'));
                series.setXValueExpression(_expression(this.getValueClass(reportDescr
                        .getAttributeByFullName(valPairs[i].xValueAttr()).valueType()), "$F{"
                        + valPairs[i].xValueAttr() + '}'));

                dataset.addXySeries(series);
            }
        }
    }

    /**
     * Same scheme for category charts: one series per matching attribute, with the pair's x
     * attribute as the category.
     */
    private void _addSeries(
            final JRDesignCategoryDataset dataset, final String prefix, final PlotValuePair[] valPairs,
            final TabularReport reportDescr, final Map<String, List<ReportAttribute>> attributesMap) {
        for (int i = 0; i < valPairs.length; i++) {
            final List<ReportAttribute> list = attributesMap.get(valPairs[i].yValueAttr());
            if (list == null || list.isEmpty()) {
                continue;
            }

            for (int j = 0; j < list.size(); j++) {
                final JRDesignCategorySeries series = new JRDesignCategorySeries();

                final ReportAttribute attr = list.get(j);

                series.setSeriesExpression(_expression(String.class, prefix + attr.displayName() + '"'));
                series.setValueExpression(_expression(this.getValueClass(attr.valueType()), "$F{"
                        + attr.fullName() + '}'));
                series.setCategoryExpression(_expression(this.getValueClass(reportDescr
                        .getAttributeByFullName(valPairs[i].xValueAttr()).valueType()), "$F{"
                        + valPairs[i].xValueAttr() + '}'));

                dataset.addCategorySeries(series);
            }

        }
    }

    /**
     * Same scheme for time series, with the pair's x attribute as the time period.
     */
    private void _addSeries(
            final JRDesignTimeSeriesDataset dataset, final String prefix, final PlotValuePair[] valPairs,
            final TabularReport reportDescr, final Map<String, List<ReportAttribute>> attributesMap) {
        for (int i = 0; i < valPairs.length; i++) {
            final List<ReportAttribute> list = attributesMap.get(valPairs[i].yValueAttr());
            if (list == null || list.isEmpty()) {
                continue;
            }

            for (int j = 0; j < list.size(); j++) {
                final JRDesignTimeSeries series = new JRDesignTimeSeries();

                final ReportAttribute attr = list.get(j);

                series.setSeriesExpression(_expression(String.class, prefix + attr.displayName() + '"'));
                series.setValueExpression(_expression(this.getValueClass(attr.valueType()), "$F{"
                        + attr.fullName() + '}'));
                series.setTimePeriodExpression(_expression(this.getValueClass(reportDescr
                        .getAttributeByFullName(valPairs[i].xValueAttr()).valueType()), "$F{"
                        + valPairs[i].xValueAttr() + '}'));

                dataset.addTimeSeries(series);
            }
        }
    }

    /**
     * Sets the dataset's single value and key expressions; when several attributes match, the last
     * one assigned remains.
     */
    private void _addSeries(final JRDesignPieDataset dataset, final PlotValuePair[] valPairs, final TabularReport reportDescr,
            final Map<String, List<ReportAttribute>> attributesMap) {
        for (int i = 0; i < valPairs.length; i++) {

            final List<ReportAttribute> list = attributesMap.get(valPairs[i].yValueAttr());
            if (list == null || list.isEmpty()) {
                continue;
            }

            for (int j = 0; j < list.size(); j++) {
                final ReportAttribute attr = list.get(j);

                dataset.setValueExpression(_expression(this.getValueClass(attr.valueType()), "$F{"
                        + attr.fullName() + '}'));

                final ReportAttribute xAttr = reportDescr.getAttributeByFullName(valPairs[i].xValueAttr());

                dataset.setKeyExpression(_expression(this.getValueClass(xAttr.valueType()), "$F{"
                        + xAttr.fullName() + '}'));

            }

        }
    }

    /**
     * Sets the background and axis labels; the value axis label is always set, while the category
     * label only when non-empty.
     */
    private void _initPlot(final JRDesignBarPlot plot, final GraphFormat graphFormat) {
        plot.setBackcolor(BACK_COLOR);
        // The x axis label is only set when it is not empty
        final String xAxisLabel = graphFormat.xAxisLabel();
        if (xAxisLabel != null && xAxisLabel.length() != 0) {
            plot.setCategoryAxisLabelExpression(_expression(String.class, DOUBLE_QUOTE + xAxisLabel + DOUBLE_QUOTE));
        }

        plot.setValueAxisLabelExpression(_expression(String.class, DOUBLE_QUOTE
                + graphFormat.yAxisLabel() + DOUBLE_QUOTE));
    }

    /**
     * Same setup as the bar plot, for area plots.
     */
    private void _initPlot(final JRDesignAreaPlot plot, final GraphFormat graphFormat) {
        plot.setBackcolor(BACK_COLOR);
        // The x axis label is only set when it is not empty
        final String xAxisLabel = graphFormat.xAxisLabel();
        if (xAxisLabel != null && xAxisLabel.length() != 0) {
            plot.setCategoryAxisLabelExpression(_expression(String.class, DOUBLE_QUOTE + xAxisLabel + DOUBLE_QUOTE));
        }
        plot.setValueAxisLabelExpression(_expression(String.class, DOUBLE_QUOTE
                + graphFormat.yAxisLabel() + DOUBLE_QUOTE));
    }

    /**
     * Same setup as the bar plot, for line plots.
     */
    private void _initPlot(final JRDesignLinePlot plot, final GraphFormat graphFormat) {
        plot.setBackcolor(BACK_COLOR);
        // The x axis label is only set when it is not empty
        final String xAxisLabel = graphFormat.xAxisLabel();
        if (xAxisLabel != null && xAxisLabel.length() != 0) {
            plot.setCategoryAxisLabelExpression(_expression(String.class, DOUBLE_QUOTE + xAxisLabel + DOUBLE_QUOTE));
        }
        plot.setValueAxisLabelExpression(_expression(String.class, DOUBLE_QUOTE
                + graphFormat.yAxisLabel() + DOUBLE_QUOTE));
    }

    /**
     * True only for a non-empty series list.
     */
    private boolean _plotRequired(final List list) {
        if (list == null || list.isEmpty()) {
            return false;
        }

        return true;
    }

    /**
     * With a group, chart data is reset at each group break so each chart covers one object group;
     * without one the dataset keeps its default reset.
     */
    private void _assignGroup(final JRDesignElementDataset dataSet, final JRDesignGroup grphGroup) {
        if (grphGroup != null) {
            // reset type 4: reset on group
            dataSet.setResetType(JRVariable.RESET_TYPE_GROUP);
            dataSet.setResetGroup(grphGroup);
        }
    }

    /**
     * Builds the opening of the series-name text: only a quote for single-object charts, or the
     * last object key's name and value when several objects share a chart, e.g. "AP" + " " +
     * $F{ap} + " , which the series completes as "AP" + " " + $F{ap} + " Rssi".
     */
    private String _getPrefix(final GraphFormat graphFormat, final TabularReport reportDescr) {
        final String[] objectKeys = graphFormat.objectKeys();
        final StringBuffer buffer = new StringBuffer(100);
        buffer.append('"');
        if (graphFormat.maxObjects() > 1) {
            //show last obj key
            final String key = objectKeys[objectKeys.length - 1];
            buffer.append(reportDescr.getAttributeByFullName(key).displayName())
                    .append(DOUBLE_QUOTE).append(CONCAT_SPACE_STR).append(FIELD_REFERENCER).append(key)
                    .append("} + \" ");
        }

        return buffer.toString();
    }

    /**
     * Creates a chart of the format's type with one series per matching attribute, or returns null
     * when no series could be built for the time series, XY, bar, stacked bar and time series bar
     * types; pies and MULTI_AXIS are returned without that check.
     */
    private JRDesignChart _createChart(final GraphFormat graphFormat, final JasperDesign jasperDesign,
                                          final TabularReport reportDescr,
            final Map<String, List<ReportAttribute>> attributesMap, final SimpleReportSettings reportSettings,
            final JRDesignGroup grphGroup,
                                          final boolean showMultiplePoints,
                                          final int height, final int width,
            final Map<String, Object> parameterValues,
            final Map<String, Class> parameterClasses) throws Exception {

        JRDesignChart chart = null;
        final String prefix = _getPrefix(graphFormat, reportDescr);

        // Time Series XYPlot
        if (graphFormat.graphType().equalsIgnoreCase("timeSeries")) {
            chart = new JRDesignChart(jasperDesign, JRChart.CHART_TYPE_TIMESERIES);
            // Customizer classes are named as strings and loaded by JasperReports at fill time; a
            // customizer named by the format replaces these further down.
            chart.setCustomizerClass("com.cisco.server.reports.presentation.PresentationChartCustomizer");
            final JRDesignTimeSeriesDataset timeseries = (JRDesignTimeSeriesDataset) chart
                    .getDataset();

            // Time periods are seconds, so timestamps are plotted at one-second resolution.
            timeseries.setTimePeriod(Second.class);
            _assignGroup(timeseries, grphGroup);
            _addSeries(timeseries, prefix, graphFormat.getPlotValuePairs(), reportDescr, attributesMap);
            List series = timeseries.getSeriesList();
            if (series == null || series.isEmpty()) {
                return null;
            }
        } else if (graphFormat.graphType().equalsIgnoreCase("MULTI_AXIS")) {
            // MULTI_AXIS gets no dataset here; createMultiGraphSubReport adds the other formats'
            // charts as axes.
            chart = new JRDesignChart(jasperDesign, JRChart.CHART_TYPE_MULTI_AXIS);
        } else if (graphFormat.graphType().equalsIgnoreCase("PIE_GRAPH")) {
            chart = new JRDesignChart(jasperDesign, JRChart.CHART_TYPE_PIE);
            chart.setCustomizerClass("com.cisco.server.reports.presentation.PieChartCustomizer");
            final JRDesignPieDataset pie = (JRDesignPieDataset) chart.getDataset();
            _assignGroup(pie, grphGroup);
            _addSeries(pie, graphFormat.getPlotValuePairs(), reportDescr, attributesMap);
        }  else if (graphFormat.graphType().equalsIgnoreCase("PIE_GRAPH_3D")) {
            chart = new JRDesignChart(jasperDesign, JRChart.CHART_TYPE_PIE3D);
            chart.setCustomizerClass("com.cisco.server.reports.presentation.PieChartCustomizer");
            final JRDesignPieDataset pie = (JRDesignPieDataset) chart.getDataset();
            _assignGroup(pie, grphGroup);
            _addSeries(pie, graphFormat.getPlotValuePairs(), reportDescr, attributesMap);

        } else if (graphFormat.graphType().equalsIgnoreCase("XY_LINE")) {// XYPlot
            chart = new JRDesignChart(jasperDesign, JRChart.CHART_TYPE_XYLINE);
            chart.setCustomizerClass("com.cisco.server.reports.presentation.XYPlotCustomizer");
            final JRDesignXyDataset xy = (JRDesignXyDataset) chart.getDataset();

            _assignGroup(xy, grphGroup);
            _addSeries(xy, prefix, graphFormat.getPlotValuePairs(), reportDescr, attributesMap);
            if (!_plotRequired(xy.getSeriesList())) {
                return null;
            }
        } else if (graphFormat.graphType().equalsIgnoreCase("XY_LINE_AREA")) {// XYPlot
            chart = new JRDesignChart(jasperDesign, JRChart.CHART_TYPE_XYAREA);
            final JRDesignXyDataset xy = (JRDesignXyDataset) chart.getDataset();

            _assignGroup(xy, grphGroup);
            _addSeries(xy, prefix, graphFormat.getPlotValuePairs(), reportDescr, attributesMap);
            if (!_plotRequired(xy.getSeriesList())) {
                return null;
            }
        } else if (graphFormat.graphType().equalsIgnoreCase("BAR")) {
            chart = new JRDesignChart(jasperDesign, JRChart.CHART_TYPE_BAR);
            final JRDesignCategoryDataset category = (JRDesignCategoryDataset) chart.getDataset();
            _assignGroup(category, grphGroup);
            _addSeries(category, prefix, graphFormat.getPlotValuePairs(), reportDescr, attributesMap);
            if (!_plotRequired(category.getSeriesList())) {
                return null;
            }
        } else if (graphFormat.graphType().equalsIgnoreCase("STACKED_BAR")) {
            chart = new JRDesignChart(jasperDesign, JRChart.CHART_TYPE_STACKEDBAR);
            final JRDesignCategoryDataset category = (JRDesignCategoryDataset) chart.getDataset();
            _assignGroup(category, grphGroup);
            _addSeries(category, prefix, graphFormat.getPlotValuePairs(), reportDescr, attributesMap);
            if (!_plotRequired(category.getSeriesList())) {
                return null;
            }
        } else if (graphFormat.graphType().equalsIgnoreCase("timeSeriesBar")) {
            // TimeSeriesBarXYPlot

            chart = new JRDesignChart(jasperDesign, JRChart.CHART_TYPE_XYBAR);
            chart.setCustomizerClass("com.cisco.server.reports.presentation.PresentationChartCustomizer");
            // The default dataset is replaced by a time period dataset, so each bar spans a start
            // and an end date.
            chart.setDataset(new JRDesignTimePeriodDataset(null));
            final JRDesignTimePeriodDataset timeseries = (JRDesignTimePeriodDataset) chart.getDataset();
            // The aggregation interval chosen in the settings decides how wide each bar is.
            final String period = reportSettings.getAggrInterval();
            _assignGroup(timeseries, grphGroup);

            final PlotValuePair[] pairs = graphFormat.getPlotValuePairs();

            JRDesignTimePeriodSeries series;
            ReportAttribute attr;
            ReportAttribute xvalue;
            JRDesignExpression seriesExpression;
            JRDesignExpression plotValueExpression;
            JRDesignExpression startDateExpression;
            JRDesignExpression endDateExpression;

            for (int i = 0; i < pairs.length; i++) {
                final List list = attributesMap.get(pairs[i].yValueAttr());
                if (list == null || list.isEmpty()) {
                    continue;
                }

                for (int j = 0; j < list.size(); j++) {
                    series = new JRDesignTimePeriodSeries();

                    attr = (ReportAttribute) list.get(j);

                    seriesExpression = new JRDesignExpression();
                    seriesExpression.setValueClass(String.class);
                    seriesExpression.setText(prefix + attr.displayName() + '"');
                    series.setSeriesExpression(seriesExpression);

                    plotValueExpression = new JRDesignExpression();
                    plotValueExpression.setValueClass(this.getValueClass(attr.valueType()));
                    plotValueExpression.setText(FIELD_REFERENCER + attr.fullName() + '}');
                    series.setValueExpression(plotValueExpression);

                    xvalue = reportDescr.getAttributeByFullName(pairs[i].xValueAttr());
                    final Class xvalClass = this.getValueClass(xvalue.valueType());

                    startDateExpression = new JRDesignExpression();
                    startDateExpression.setValueClass(xvalClass);

                    endDateExpression = new JRDesignExpression();
                    endDateExpression.setValueClass(xvalClass);

                    // The bar spans a quarter of the aggregation interval on either side
                    if (period != null && period.length() != 0) {
                        // Hourly data: 25 * 3600000 / 100 = 900000 ms, i.e. 15 minutes on each
                        // side of the point.
                        if (period.equals("AggrHr")) {
                            startDateExpression
                                    .setText("new Date($F{" + pairs[i].xValueAttr()
                                            + "}.getTime() - ( ( 25 * "
                                            + MILLISECONDS_PER_HOUR + " )/100 ) )");
                            endDateExpression.setText("new Date($F{"
                                    + pairs[i].xValueAttr() + "}.getTime() + ( ( 25 * "
                                    + MILLISECONDS_PER_HOUR + " )/100 ) )");

                        } else if (period.equals("AggrDa")) {
                            // Daily data: 25 * 86400000 / 100 = 21600000 ms, i.e. six hours on
                            // each side.
                            startDateExpression
                                    .setText("new Date($F{" + pairs[i].xValueAttr()
                                            + "}.getTime() - ( ( 25 * "
                                            + MILLISECONDS_PER_DAY + " )/100 ) )");
                            endDateExpression.setText("new Date($F{"
                                    + pairs[i].xValueAttr() + "}.getTime() + ( ( 25 * "
                                    + MILLISECONDS_PER_DAY + " )/100 ) )");

                        } else if (period.equals("AggrWk")) {
                            // Weekly data: 25 * 604800000 / 100 = 151200000 ms, i.e. 42 hours on
                            // each side.
                            startDateExpression
                                    .setText("new Date($F{" + pairs[i].xValueAttr()
                                            + "}.getTime() - ( ( 25 * "
                                            + MILLISECONDS_PER_WEEK + " )/100 ) )");
                            endDateExpression.setText("new Date($F{"
                                    + pairs[i].xValueAttr() + "}.getTime() + ( ( 25 * "
                                    + MILLISECONDS_PER_WEEK + " )/100 ) )");

                        } else {
                            // Any other interval uses 35 * 60000 / 10 = 210000 ms, three and a
                            // half minutes on each side, the same as when no interval is set.
                            startDateExpression
                                    .setText("new Date($F{" + pairs[i].xValueAttr()
                                            + "}.getTime() - ( ( 35 * "
                                            + MILLISECONDS_PER_MINUTE + " )/10 ) )");
                            endDateExpression.setText("new Date($F{"
                                    + pairs[i].xValueAttr() + "}.getTime() + ( ( 35 * "
                                    + MILLISECONDS_PER_MINUTE + " )/10 ) )");
                        }
                    } else {// default min
                        startDateExpression.setText("new Date($F{"
                                + pairs[i].xValueAttr()
                                + "}.getTime() - ( ( 35 * "
                                + MILLISECONDS_PER_MINUTE + " )/10 ) )");
                        endDateExpression.setText("new Date($F{"
                                + pairs[i].xValueAttr() + "}.getTime() + ( ( 35 * "
                                + MILLISECONDS_PER_MINUTE + " )/10 ) )");
                    }

                    series.setStartDateExpression(startDateExpression);
                    series.setEndDateExpression(endDateExpression);

                    timeseries.addTimePeriodSeries(series);
                }
            }

            final List seriesList = timeseries.getSeriesList();
            if (seriesList == null || seriesList.isEmpty()) {
                return null;
            }

        }

        // A Y axis type becomes a String parameter named after the design plus YAxisType, e.g.
        // Foo12YAxisType; its value goes into parameterValues and its class into parameterClasses,
        // so the master declares it and passes it to its subreports.
        final String yAxisType = graphFormat.yAxisType();
        if ((yAxisType != null) && (yAxisType.length() > 0)) {
            final JRDesignParameter yAxisTypeParam = createParameter(jasperDesign.getName()
                    + Y_AXIS_TYPE_PARAMETER, String.class);

            jasperDesign.addParameter(yAxisTypeParam);
            parameterValues.put(jasperDesign.getName() + Y_AXIS_TYPE_PARAMETER, yAxisType);
            parameterClasses.put(jasperDesign.getName() + Y_AXIS_TYPE_PARAMETER, String.class);
        }

        // A customizer named in the format overrides the one set for the chart type above.
        if (graphFormat.graphCustomizer().length() != 0) {
            chart.setCustomizerClass(graphFormat.graphCustomizer());
        }

        chart.setPositionType(JRElement.POSITION_TYPE_FLOAT);
        chart.setShowLegend(true);


        // Grouped charts are evaluated when their group ends, so each shows that group's data;
        // ungrouped charts are evaluated at the end of the report.
        if (grphGroup != null) {
            chart.setEvaluationTime(JRExpression.EVALUATION_TIME_GROUP);
            chart.setEvaluationGroup(grphGroup);
            chart.setTitleExpression(_expression(String.class, DOUBLE_QUOTE
                    + graphFormat.title() + " " + DOUBLE_QUOTE));
        } else {
            chart.setTitleExpression(_expression(String.class, DOUBLE_QUOTE
                    + graphFormat.title() + " " + DOUBLE_QUOTE));
            chart.setEvaluationTime(JRExpression.EVALUATION_TIME_REPORT);
        }
        chart.setX(0);
        chart.setY(0);
        chart.setWidth(width);
        chart.setHeight(height);


        // Plot setup depends on the plot class for time series and bar plots, and on the format
        // type for XY line and area charts.
        if (chart.getPlot() instanceof JRDesignTimeSeriesPlot) {
            final JRDesignTimeSeriesPlot myPlot = (JRDesignTimeSeriesPlot) chart.getPlot();
            myPlot.setBackcolor(BACK_COLOR);
            // The x axis label is only set when it is not empty
            final String xAxisLabel = graphFormat.xAxisLabel();
            if (xAxisLabel != null && xAxisLabel.length() != 0) {
                myPlot.setTimeAxisLabelExpression(_expression(String.class, DOUBLE_QUOTE
                        + xAxisLabel + DOUBLE_QUOTE));
            }
            myPlot.setValueAxisLabelExpression(_expression(String.class, DOUBLE_QUOTE
                    + graphFormat.yAxisLabel() + DOUBLE_QUOTE));

            // The multi-axis caller passes true to draw both points and lines; otherwise points
            // are hidden.
            if (showMultiplePoints) {
                myPlot.setShowShapes(true);
                myPlot.setShowLines(true);
            } else {
                myPlot.setShowShapes(false);
            }

        } else if (chart.getPlot() instanceof JRDesignBarPlot) {
            final JRDesignBarPlot bPlot = (JRDesignBarPlot) chart.getPlot();
            _initPlot(bPlot, graphFormat);
        } else if (graphFormat.graphType().equalsIgnoreCase("XY_LINE")) {
            final JRDesignLinePlot lPlot = (JRDesignLinePlot) chart.getPlot();
            _initPlot(lPlot, graphFormat);
        } else if (graphFormat.graphType().equalsIgnoreCase("XY_LINE_AREA")) {
            final JRDesignAreaPlot aPlot = (JRDesignAreaPlot) chart.getPlot();
            _initPlot(aPlot, graphFormat);
        } else if (graphFormat.graphType().equalsIgnoreCase("MULTI_AXIS")) {
            AesLogImpl.getInstance().trace3(AesLog.LOG_REPORTS, "ReportTemplateFactory", "_createChart", "MultiAxis Plot found.");
        }
        // Bar and stacked bar charts show tick labels and tick marks.
        if (graphFormat.graphType().equalsIgnoreCase("BAR")
            || graphFormat.graphType().equalsIgnoreCase("STACKED_BAR")) {


            final JRDesignBarPlot barPlot = (JRDesignBarPlot)chart.getPlot();


            barPlot.setShowTickLabels(true);
            barPlot.setShowTickMarks(true);
        }

        return chart;
    }

    /**
     * Creates the per-object chart group keyed by all object keys and, when several objects share
     * a chart, the groups and counter that start a new chart every maxObjects objects.
     */
    private JRDesignGroup _createGroup(final GraphFormat graphFormat, final JasperDesign jasperDesign) throws Exception {
        JRDesignGroup grphGroup = null;
        final StringBuffer buffer = new StringBuffer(100);
        final String[] objectKeys = graphFormat.objectKeys();
        for (int i = 0; i < objectKeys.length; i++) {
            if (i != 0) {
                buffer.append(CONCAT_SPACE_STR);
            }
            // E.g. keys a and b give the expression $F{a} + " " + $F{b}.
            buffer.append(FIELD_REFERENCER).append(objectKeys[i]).append("}");
        }

        final String objKeys = buffer.toString();
        grphGroup = new JRDesignGroup();
        grphGroup.setName("ChartGroup");
        grphGroup.setExpression(_expression(String.class, objKeys));
        JRDesignGroup mainGroup = null;


        // With parent boundaries, the expression without its last key becomes ParentGroup, e.g.
        // $F{a}, so object counting restarts for each parent.
        if (graphFormat.useParentBoundary() && graphFormat.maxObjects() > 1 && objectKeys.length > 1) {
            final String mainGroupExp =
                    buffer.substring(0, buffer.lastIndexOf(CONCAT_SPACE_STR));
            mainGroup = new JRDesignGroup();
            mainGroup.setName("ParentGroup");
            mainGroup.setExpression(_expression(String.class, mainGroupExp));
            jasperDesign.addGroup(mainGroup);
        }

        JRDesignVariable var = null;


        if (graphFormat.maxObjects() > 1) {
            final JRDesignGroup objGroup = new JRDesignGroup();
            objGroup.setName("MultiObjGroup");
            // ObjCount counts distinct object-key values so far, and (ObjCount - 1) / maxObjects
            // changes every maxObjects objects, e.g. with 3 objects 1 to 3 give 0 and 4 to 6 give
            // 1, starting a new chart group.
            objGroup.setExpression(_expression(Integer.class, "new Integer(($V{"
                        + OBJ_COUNT_VAR_NAME + "}.intValue()-1) / " + graphFormat.maxObjects()
                        + ")"));
            // ParentGroup, when present, is added before this group and ChartGroup is added later
            // by the caller, giving the nesting parent, object batch, then chart.
            jasperDesign.addGroup(objGroup);

            var = new JRDesignVariable();
            var.setName(OBJ_COUNT_VAR_NAME);
            var.setValueClass(Integer.class);
            var.setExpression(grphGroup.getExpression());
            var.setCalculation(JRVariable.CALCULATION_DISTINCT_COUNT);

            if (mainGroup != null) {
                var.setResetType(JRVariable.RESET_TYPE_GROUP);
                var.setResetGroup(mainGroup);
            }

            jasperDesign.addVariable(var);
        }

        return grphGroup;
    }

    /**
     * Each format variable applies the format's calculation to $F{attributeName} and is reset per
     * chart group; its class comes from the variable type through getValueClass.
     */
    private void _addVariables(final JasperDesign jasperDesign, final ReportFormat reportFormat, final JRDesignGroup grphGroup)
            throws Exception {
        final ReportVariable[] reportVar = reportFormat.reportVariables();

        for (int i = 0; i < reportVar.length; i++) {

            final ReportVariable variable = reportVar[i];
            final JRDesignVariable var = new JRDesignVariable();
            final int type = variable.getType();
            var.setValueClass(this.getValueClass(type));
            var.setCalculation(variable.getCalculationType());

            var.setExpression(_expression(this.getValueClass(type), "$F{"
                    + variable.getAttributeName() + "}"));
            var.setResetType(JRVariable.RESET_TYPE_GROUP);
            var.setResetGroup(grphGroup);
            var.setName(variable.getName());
            jasperDesign.addVariable(var);
        }
    }

    /**
     * Adds one cell for an attribute according to its value type; images and text cells are
     * evaluated at group end when a chart group is given.
     */
    private void _addElement(
            final JasperDesign jasperDesign, final JRDesignBand band, final ReportAttribute attr, final JRDesignChart chart,
            
            final int startX, final int imageWidth, final int height,         
            
            final JRDesignGroup grphGroup, final int fileFormat) {
        JRDesignImage image = null;
        JRDesignTextField textField = null;

        final Map styles = jasperDesign.getStylesMap();
        final JRStyle contentStyle = (JRStyle) styles.get("TableContent");

        switch (attr.valueType()) {
            case ReportAttribute.VALUE_REPORT_ICON : { // graph icon
                // Report icons are drawn as an 18-pixel image only, with no text.
                image = createImageField(jasperDesign, startX, IMAGE_FIELD_WIDTH, attr);
                break;
            }
            case ReportAttribute.VALUE_LABELED_ICON : { // labeled icon
                // Labeled icons draw the image and then the label, shifted right and narrowed by
                // 18 pixels, e.g. a 130-wide cell gives an 18 image and a 112 label; in CSV only
                // the label is kept, at full width.
                int width = imageWidth;
                int nextX = 0;
                String suffixExpression = ".getLabel()";
                if (fileFormat != PresentationUtil.EXPORT_CSV) {
                    image = createImageField(jasperDesign, startX, IMAGE_FIELD_WIDTH, attr);
                    width = imageWidth - IMAGE_FIELD_WIDTH;
                    nextX = IMAGE_FIELD_WIDTH;
                }

                textField = createTextField(startX + nextX, width, contentStyle, attr, suffixExpression);
                break;
            }
            case ReportAttribute.VALUE_NESTED_GRAPH : { // graph plot
                // The nested chart is moved to this column's x position.
                chart.setX(startX);
                break;
            }
            case ReportAttribute.VALUE_DYNAMIC_IMAGE : { // bundle icon
                image = createImageField(jasperDesign, startX, CELL_WIDTH, attr);
                image.setHeight(height);

                String currentDirectory = System.getProperty("user.dir");

                final StringBuffer buffer = new StringBuffer();

                for (int i = 0; i < currentDirectory.length(); i++) {

                    if (currentDirectory.charAt(i) == File.separatorChar) {
                        buffer.append(File.separatorChar).append(File.separatorChar);
                    } else {
                        buffer.append(currentDirectory.charAt(i));
                    }
                }

                currentDirectory = buffer.toString();

                final String iconExpression = attr.customExpression();
                final String imagePath = _replaceFilechar(attr.imagePath());
                final String imageType = attr.imageType();
                final String currentExp =
                    DOUBLE_QUOTE + "file:///" + currentDirectory + File.separator
                            + File.separator + imagePath + File.separator +File.separator + DOUBLE_QUOTE + '+'
                            + iconExpression + "+" + DOUBLE_QUOTE + "." + imageType
                            + DOUBLE_QUOTE;
                image.setExpression(_expression(String.class, currentExp));

                break;
            }
            default : {
                textField =
                        createTextField(startX, imageWidth, contentStyle, attr);
                break;
            }
        }
        // Deferring evaluation to group end makes the cell show the group's values at that point.
        if (image != null && grphGroup != null) {
            image.setEvaluationGroup(grphGroup);
            image.setEvaluationTime(JRExpression.EVALUATION_TIME_GROUP);
        }
        if (textField != null && grphGroup != null) {
            textField.setEvaluationGroup(grphGroup);
            textField.setEvaluationTime(JRExpression.EVALUATION_TIME_GROUP);
        }

        //Hide the content for icons that need images
        if (image != null && fileFormat != PresentationUtil.EXPORT_CSV) {
            band.addElement(image);
        }

        if (textField != null) {
            band.addElement(textField);
        }

        if (chart != null) {
            band.addElement(chart);
        }
    }

    // Filters the attributes to those that are not hidden
    private List<ReportAttribute> _getVisibleAttributes(final ReportAttribute[] attrs) {
        // Keeps the visible attributes in their original order; the result is a Vector.
        final List<ReportAttribute> visibleAttr = new Vector<ReportAttribute>();
        for (int i = 0; i < attrs.length; i++) {
            if (!attrs[i].isHidden()) {
                visibleAttr.add(attrs[i]);
            }
        }
        return visibleAttr;
    }

    /**
     * Pairs a compiled subreport with the data its DS_ data source is built from.
     */
    private static class JasperReportData {
        private JasperReport jr = null;
        private ReportData rData = null;

        /** A jsaper report and the associated report data object. */
        public JasperReportData(final JasperReport jr, final ReportData rData) {
            this.jr = jr;
            this.rData = rData;
        }

        /** return the jasper report object. */
        public JasperReport getJasperReport() {
            return jr;
        }

        /** return the report data object. */
        public ReportData getReportData() {
            return rData;
        }
    }

    /**
     * Page dimensions in pixels; the compare methods are true only when this page is strictly
     * larger.
     */
    private static class PageSize {
        private int height;
        private int width;

        /** height and width of the page. */
        public PageSize(final int pageWidth, final int pageHeight) {
            // The arguments are width first, then height.
            this.height = pageHeight;
            this.width = pageWidth;
        }

        /** return height. */
        public int getHeight() {
            return height;
        }

        /** return width. */
        public int getWidth() {
            return width;
        }

        /** compare the height of another related page. */
        public boolean compareHeight(final PageSize grphPgSize) {
            boolean retValue = false;
            if (height > grphPgSize.height) {
                retValue = true;
            }
            return retValue;
        }

        /** compare the width of another related page. */
        public boolean compareWidth(final PageSize grphPgSize) {
            boolean retValue = false;
            if (width > grphPgSize.width) {
                retValue = true;
            }
            return retValue;
        }
    }
}
