package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * Definition for graph used to plot one or more {@link PlotValuePair}. Several graph types are
 * defined:<br>
 * 
 * <ul>
 * <li>{@link #TIME_SERIES}</li>
 * <li>{@link #TIME_SERIES_BAR}</li>
 * <li>{@link #SCATTER}</li>
 * <li>{@link #PIE_GRAPH}</li>
 * <li>{@link #PIE_GRAPH_3D}</li>
 * <li>{@link #HIGH_LOW}</li>
 * </ul>
 * 
 * <p>
 * Every graph definition has the following attributes:
 * <ul>
 * <li>graph type as defined above</li>
 * <li>title</li>
 * <li>x and y axis labels</li>
 * <li>width and height</li>
 * <li>A number representing the maximum number of objects to be displayed in this graph</li>
 * <li>One or more {@link PlotValuePair}.
 * </ul>
 */
public class GraphFormat extends ReportElement {
  /** Graph type */
  private String _graphType;

  /** Title */
  private String _title;

  /** X axis label */
  private String _xLabel;

  /** Y axis label */
  private String _yLabel;

  /** Y axis type */
  private String _yType = null; // default to 'null'

  /** Width and height */
  private int _width = _DEFAULT_WIDTH;

  /**
   * The defaults are compile-time constants, so these initializers may refer to them even though
   * they are declared further down.
   */
  private int _height = _DEFAULT_HEIGHT;

  /** Graph customizer */
  private String _graphCustomizer = "";

  /** Y axis type */
  public static final String Y_AXIS_TYPE_INTEGER_STR = "Integer";

  /** Graph type identifiers */
  public static final String BAR = "BAR";
  public static final String STACKED_BAR = "STACKED_BAR";
  public static final String XY_LINE = "XY_LINE";
  public static final String XY_LINE_AREA = "XY_LINE_AREA";

  /** Global element that indicates that the graph is same as enclosing object boundary */
  private boolean _useParentBoundary = false;

  /** Maximum number of objects to be shown in this graph */
  private int _maxObjs = 1;

  /** Arrays specifying shown and hidden object keys */
  private String[] _objKeys = new String[0];
  private String[] _hiddenObjKeys = new String[0];

  /** Plot specification pairs */
  private List<ReportElementIf> _plotPairs = new ArrayList<ReportElementIf>();

  /** Graph types */
  public static final String TIME_SERIES = "timeSeries";
  public static final String TIME_SERIES_BAR = "timeSeriesBar";
  public static final String SCATTER = "scatter";
  public static final String HIGH_LOW = "highLow";

  public static final String PIE_GRAPH = "PIE_GRAPH";
  public static final String PIE_GRAPH_3D = "PIE_GRAPH_3D";
  public static final String MULTI_AXIS = "MULTI_AXIS";

  /** Default graph type if not specified */
  private static final String DEFAULT_GRAPH_TYPE = TIME_SERIES;

  /** Known attributes of graph format */
  private static final String GRAPH_TYPE_STR = "graphType";
  private static final String TITLE_STR = "title";
  private static final String X_AXIS_LABEL_STR = "xAxisLabel";
  private static final String Y_AXIS_LABEL_STR = "yAxisLabel";
  private static final String Y_AXIS_TYPE_STR = "yAxisType";
  private static final String WIDTH_STR = "width";
  private static final String HEIGHT_STR = "height";
  private static final String GRAPH_CUSTOMIZER_STR = "graphCustomizer";
  private static final String USE_PARENT_BOUNDARY_STR = "useParentBoundary";
  private static final String MAX_OBJECTS_STR = "maxObjects";
  private static final String OBJECT_KEYS_STR = "objectKeys";
  private static final String HIDDEN_OBJECT_KEYS_STR = "hiddenObjectKeys";

  /** Default width and height */
  private static final int _DEFAULT_WIDTH = 750;
  private static final int _DEFAULT_HEIGHT = 325;

  /** Empty array for list conversion */
  private static final PlotValuePair[] ZERO_PLOTS = new PlotValuePair[0];

  /**
   * Constructor - package level access only
   */
  GraphFormat() {
  }

  /**
   * Only element type 28 is collected as a plot pair. getPlotValuePairs() copies into a
   * PlotValuePair[], so type 28 elements must be PlotValuePair instances.
   */
  @Override
  public void accept(ReportElementIf rei) throws ReportParseException {
    switch (rei.type()) {
    case 28: // plot value pair - this is what we are looking for
      _plotPairs.add(rei);
      break;
    default:
      super.accept(rei);
    }
  }

  /**
   * If an attribute name repeats, the last value wins. Only maxObjects is trimmed before parsing;
   * width and height are parsed as given.
   */
  @Override
  public void accept(Attributes attrs) throws ReportParseException {
    for (int i = 0; i < attrs.getLength(); i++) {
      String name = attrs.getQName(i);
      String value = attrs.getValue(i);
      if (name.equals(GRAPH_TYPE_STR)) {
        _graphType = value;
      } else if (name.equals(TITLE_STR)) {
        _title = value;
      } else if (name.equals(X_AXIS_LABEL_STR)) {
        _xLabel = value;
      } else if (name.equals(Y_AXIS_LABEL_STR)) {
        _yLabel = value;
      } else if (name.equals(Y_AXIS_TYPE_STR)) {
        _yType = value;
      } else if (name.equals(USE_PARENT_BOUNDARY_STR)) {
        // Boolean.valueOf gives true only for "true", ignoring case. Any other text, including a
        // misspelling, gives false.
        _useParentBoundary = Boolean.valueOf(value).booleanValue();
      } else if (name.equals(MAX_OBJECTS_STR)) {
        try {
          _maxObjs = Integer.parseInt(value.trim());
        } catch (NumberFormatException nfe) {
          throw new ReportParseException("Illegal value: " + value + " for number of objects per graph");
        }
      } else if (name.equals(OBJECT_KEYS_STR)) {
        _objKeys = value.split(",");
      } else if (name.equals(HIDDEN_OBJECT_KEYS_STR)) {
        _hiddenObjKeys = value.split(",");
      } else if (name.equals(WIDTH_STR)) {
        _width = Integer.parseInt(value);
      } else if (name.equals(HEIGHT_STR)) {
        _height = Integer.parseInt(value);
      } else if (name.equals(GRAPH_CUSTOMIZER_STR)) {
        _graphCustomizer = value;
      } else {
        throw new ReportParseException("Illegal attribute: " + name + " for element: " + elementName());
      }
    }
  }

  @Override
  public void validate() throws ReportParseException {
    // This is the only check. Graph type, title and labels may stay null.
    if (_maxObjs <= 0) {
      throw new ReportParseException("Illegal size: " + _maxObjs + " specified for number of objects per graph");
    }
  }

  @Override
  public int type() {
    return 27;
  }

  public String graphType() {
    return _graphType;
  }

  public String title() {
    return _title;
  }

  public String xAxisLabel() {
    return _xLabel;
  }

  public String yAxisLabel() {
    return _yLabel;
  }

  public String yAxisType() {
    return _yType;
  }

  public String graphCustomizer() {
    return _graphCustomizer;
  }

  public int width() {
    return _width;
  }

  public int height() {
    return _height;
  }

  public boolean useParentBoundary() {
    return _useParentBoundary;
  }

  public int maxObjects() {
    return _maxObjs;
  }

  /**
   * Returns the internal array, not a copy.
   */
  public String[] objectKeys() {
    return _objKeys;
  }

  public String[] hiddenObjectKeys() {
    return _hiddenObjKeys;
  }

  /**
   * Returns a new array on each call unless there are no pairs, in which case the shared empty
   * array is returned.
   */
  public PlotValuePair[] getPlotValuePairs() {
    return _plotPairs.toArray(ZERO_PLOTS);
  }

  public void setObjectKeys(String[] keys) {
    _objKeys = keys;
  }

  @Override
  public void print() {
    AesLog log = AesLogImpl.getInstance();

    log.trace1(AesLog.LOG_REPORTS, "BEGIN GraphFormat");
    log.trace2(AesLog.LOG_REPORTS, "Graph Type:", _graphType);
    if (_title != null)
      log.trace2(AesLog.LOG_REPORTS, "Title:", _title);
    log.trace2(AesLog.LOG_REPORTS, "Max Objects:", Integer.toString(_maxObjs));
    log.trace2(AesLog.LOG_REPORTS, "Object Keys:", _objKeys);
    log.trace2(AesLog.LOG_REPORTS, "Hidden Object Keys:", _hiddenObjKeys);
    for (int i = 0; i < _plotPairs.size(); i++) {
      PlotValuePair ppair = (PlotValuePair) _plotPairs.get(i);
      ppair.print();
    }
    log.trace1(AesLog.LOG_REPORTS, "END GraphFormat");
  }
}
