/*
 * Holds the saved custom settings of one report: its title, setting name, report name, visibility,
 * chosen and hidden columns, aggregator, sort order, sort direction, user and view mode. Callers
 * read and write the state through plain getters and setters that check nothing, so any length or
 * range limit declared here has to be applied by the caller. propagatePartitionMask runs the
 * inherited propagation, stamps the mask on this object and then saves it through the
 * ObjectManager singleton. getObjectName builds a display label from the setting name alone.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

/**
 * The ReportSettings class is the server-side representation of the custom settings of a given report.
 */
public abstract class ReportSettingsCG
    extends ManagedObject
{
  /**
   * Type name without the CG suffix; getObjectName writes its own literal prefix, so renaming the
   * type means changing both places.
   */
  static final public String CLASSNAME="ReportSettings";

  /**
   * This defines the max length of the custom title name.
   */
  static final public int MAX_LENGTH_TITLE_NAME = 96;

  /**
   * This defines the max length of the settings name.
   */
  static final public int MAX_LENGTH_SETTING_NAME = 64;

  /**
   * This defines the max length of the report name.
   */
  static final public int MAX_LENGTH_REPORT_NAME = 32;

  /**
   * default is true.
   */
  static final public boolean DEFAULT_IS_VISIBLE = true;

  /**
   * defaults to empty string.
   */
  static final public String DEFAULT_SELECTED_COLUMNS = "";

  /**
   * defaults to empty string.
   */
  static final public String DEFAULT_HIDDEN_COLUMNS = "";

  /**
   * defaults to empty string.
   */
  static final public String DEFAULT_REPORT_AGGREGATOR_TYPE = "";

  /**
   * defaults to empty string.
   */
  static final public String DEFAULT_SORT_ORDER = "";

  /**
   * defaults to empty string.
   */
  static final public String DEFAULT_SORT_DIRECTION = "";

  /**
   * defaults to empty string.
   */
  static final public String DEFAULT_USERNAME = "";

  /**
   * Description of enumerated constant &quot;Tabular&quot;
   */
  public static final int ENUM_REPORT_VIEW_TABULAR = 0;

  /**
   * Description of enumerated constant &quot;Graph&quot;
   */
  public static final int ENUM_REPORT_VIEW_GRAPH = 1;

  /**
   * Description of enumerated constant &quot;Both&quot;
   */
  public static final int ENUM_REPORT_VIEW_BOTH = 2;


  /**
   * Number of possible constants for enumeration
   */
  public static final int ENUM_REPORT_VIEW__COUNT = 3;


  /**
   * The ReportSettingsCG class's superclass constructor.
   */
  public ReportSettingsCG()
  {
    // Field initializers below run only after this super() call returns, so while the superclass
    // constructor runs, isVisible is still false and the String fields are null rather than their
    // DEFAULT_ values.
    super();
  }
  /**
   * Method to get the entity class for a ReportSettings.
   * @return the entity class.
   */
  @Override
  public Class<?> getEntityClass()
  {
    // Returns the ReportSettings class literal, not this abstract class, so anything that asks an
    // instance for its entity type gets ReportSettings.
    return (ReportSettings.class);
  }

  /**
   * The custom title of the report.
   */
  protected String titleName = null;

  /**
   * The unique settings name.
   */
  protected String settingName = null;

  /**
   * The report name.
   */
  protected String reportName = null;

  /**
   * Whether the report is visible.
   */
  protected boolean isVisible = DEFAULT_IS_VISIBLE;

  /**
   * column names in the report that are selected to show.
   */
  protected String selectedColumns = DEFAULT_SELECTED_COLUMNS;

  /**
   * column names in the report that are not selected to hide.
   */
  protected String hiddenColumns = DEFAULT_HIDDEN_COLUMNS;

  /**
   * Type of aggregation performed on the results displayed in this instance.
   */
  protected String reportAggregatorType = DEFAULT_REPORT_AGGREGATOR_TYPE;

  /**
   * The sort order of the report columns.
   */
  protected String sortOrder = DEFAULT_SORT_ORDER;

  /**
   * The sort direction of the report.
   */
  protected String sortDirection = DEFAULT_SORT_DIRECTION;

  /**
   * name of the user.
   */
  protected String username = DEFAULT_USERNAME;

  protected int reportView = ENUM_REPORT_VIEW_TABULAR ;

  //
  // Attribute keywords
  //
  /**
   * Keyword for the title name represented in the report.
   * @see #titleName
   */
  static public final String TITLE_NAME = "titleName";

  /**
   * The name of the settings within a given report.
   * @see #settingName
   */
  static public final String SETTING_NAME = "settingName";

  /**
   * Keyword for the report name.
   * @see #reportName
   */
  static public final String REPORT_NAME = "reportName";

  /**
   * The details of the following field is defined in {@link #isVisible}.
   * @see #isVisible
   */
  static public final String IS_VISIBLE = "isVisible";

  /**
   * The details of the following field is defined in {@link #selectedColumns}.
   * @see #selectedColumns
   */
  static public final String SELECTED_COLUMNS = "selectedColumns";

  /**
   * The details of the following field is defined in {@link #hiddenColumns}.
   * @see #hiddenColumns
   */
  static public final String HIDDEN_COLUMNS = "hiddenColumns";

  /**
   * The details of the following field is defined in {@link #reportAggregatorType}.
   * @see #reportAggregatorType
   */
  static public final String REPORT_AGGREGATOR_TYPE = "reportAggregatorType";

  /**
   * the sort order as defined in {@link #sortOrder}.
   * @see #sortOrder
   */
  static public final String SORT_ORDER = "sortOrder";

  /**
   * the sort direction.
   * @see #sortDirection
   */
  static public final String SORT_DIRECTION = "sortDirection";

  /**
   * Keyword for field 'username'.
   * @see #username
   */
  static public final String USERNAME = "username";

  /**
   * Keyword for field 'reportView'.
   * @see #reportView
   */
  public static final String REPORT_VIEW = "reportView";


  /**
   * Getter Method to get a titleName.
   * @return String of titleName.
   */
  public String getTitleName()
  {
    // Starts as null, unlike the column, sort and user fields which start from their DEFAULT_
    // constants, so callers must allow for a missing title.
    return this.titleName;
  }

  /**
   * Setter method for titleName.
   * @param titleName Value of titleName to be set.
   */
  public void setTitleName(String titleName)
  {
    // Stored as given; MAX_LENGTH_TITLE_NAME (96) is declared on this class but not checked here,
    // so a longer title is accepted by this setter.
    this.titleName=titleName;
  }

  /**
   * Getter Method to get a settingName.
   * @return String of settingName.
   */
  public String getSettingName()
  {
    // Null until set; getObjectName reads this value, so an unset name shows up in the label as
    // the text "null".
    return this.settingName;
  }

  /**
   * Setter method for settingName.
   * @param settingName Value of settingName to be set.
   */
  public void setSettingName(String settingName)
  {
    // No check against MAX_LENGTH_SETTING_NAME (64) and none for duplicates, even though the field
    // is described as unique.
    this.settingName=settingName;
  }

  /**
   * Getter Method to get a reportName.
   * @return String of reportName.
   */
  public String getReportName()
  {
    // Starts null like titleName and settingName.
    return this.reportName;
  }

  /**
   * Setter method for reportName.
   * @param reportName Value of reportName to be set.
   */
  public void setReportName(String reportName)
  {
    // Stored unchecked; MAX_LENGTH_REPORT_NAME is 32, and the caller must enforce it if needed.
    this.reportName=reportName;
  }

  /**
   * Getter Method to get a isVisible.
   * @return boolean of isVisible.
   */
  public boolean getIsVisible()
  {
    // Starts true from DEFAULT_IS_VISIBLE.
    return this.isVisible;
  }

  /**
   * Setter method for isVisible.
   * @param isVisible Value of isVisible to be set.
   */
  public void setIsVisible(boolean isVisible)
  {
    // Plain boolean, so there is no unset state: a new object always reports visible until this is
    // called with false.
    this.isVisible=isVisible;
  }

  /**
   * Getter Method to get a selectedColumns.
   * @return String of selectedColumns.
   */
  public String getSelectedColumns()
  {
    return this.selectedColumns;
  }

  /**
   * Setter method for selectedColumns.
   * @param selectedColumns Value of selectedColumns to be set.
   */
  public void setSelectedColumns(String selectedColumns)
  {
    // The whole column selection is one string; no parsing or format check happens here.
    this.selectedColumns=selectedColumns;
  }

  /**
   * Getter Method to get a hiddenColumns.
   * @return String of hiddenColumns.
   */
  public String getHiddenColumns()
  {
    return this.hiddenColumns;
  }

  /**
   * Setter method for hiddenColumns.
   * @param hiddenColumns Value of hiddenColumns to be set.
   */
  public void setHiddenColumns(String hiddenColumns)
  {
    // Kept apart from selectedColumns with no cross-check, so the same column can appear in both
    // strings.
    this.hiddenColumns=hiddenColumns;
  }

  /**
   * Getter Method to get a reportAggregatorType.
   * @return String of reportAggregatorType.
   */
  public String getReportAggregatorType()
  {
    return this.reportAggregatorType;
  }

  /**
   * Setter method for reportAggregatorType.
   * @param reportAggregatorType Value of reportAggregatorType to be set.
   */
  public void setReportAggregatorType(String reportAggregatorType)
  {
    // Any string is accepted as the aggregator type; this class defines no list of allowed types.
    this.reportAggregatorType=reportAggregatorType;
  }

  /**
   * Getter Method to get a sortOrder.
   * @return String of sortOrder.
   */
  public String getSortOrder()
  {
    return this.sortOrder;
  }

  /**
   * Setter method for sortOrder.
   * @param sortOrder Value of sortOrder to be set.
   */
  public void setSortOrder(String sortOrder)
  {
    // Order and direction are separate strings, and nothing here keeps them consistent with each
    // other or with selectedColumns.
    this.sortOrder=sortOrder;
  }

  /**
   * Getter Method to get a sortDirection.
   * @return String of sortDirection.
   */
  public String getSortDirection()
  {
    return this.sortDirection;
  }

  /**
   * Setter method for sortDirection.
   * @param sortDirection Value of sortDirection to be set.
   */
  public void setSortDirection(String sortDirection)
  {
    // No allowed values are defined for the direction, so any text is stored.
    this.sortDirection=sortDirection;
  }

  /**
   * Getter Method to get a username.
   * @return String of username.
   */
  public String getUsername()
  {
    return this.username;
  }

  /**
   * Setter method for username.
   * @param username Value of username to be set.
   */
  public void setUsername(String username)
  {
    // Starts from DEFAULT_USERNAME and can be set to null, since nothing rejects it.
    this.username=username;
  }

  /**
   * Get the value of reportView&hellip;
   * @return value of reportView
   * @see #reportView
   */
  public int getReportView()
  {
    // Holds one of ENUM_REPORT_VIEW_TABULAR (0), ENUM_REPORT_VIEW_GRAPH (1) or
    // ENUM_REPORT_VIEW_BOTH (2), starting at tabular.
    return this.reportView;
  }

  /**
   * Set the value of reportView&hellip;
   * @param reportView Value to assign to {@link #reportView}
   * @see #reportView
   */
  public void setReportView(int  reportView)
  {
    // Any int is stored; a caller that needs a valid view should check 0 <= reportView <
    // ENUM_REPORT_VIEW__COUNT (3), because a value such as 5 passes through unchanged.
    this.reportView = reportView;
  }


    /**
     * Applies the partition mask to this object and saves it.
     * @param mask the partition mask to apply
     */
    @Override
    public void propagatePartitionMask(PartitionMask mask)
        throws InternalException,
               ObjectNotFoundException,
               ValidationException
    {
    	// The inherited propagation runs first, before this object's own mask changes.
    	super.propagatePartitionMask(mask);
    	// The mask is set before the save, so the persisted record carries the new mask.
    	setPartitionMask(mask);
        // If saveObject throws, the in-memory mask has already changed while the stored copy keeps
        // the old one; the cast also raises ClassCastException if the save returns another type.
        ReportSettingsCG forceFGReportSettings = (ReportSettingsCG)ObjectManager.getInstance().saveObject(this);
    }


  /**
   * Method to get the object name of a ReportSettings.
   * @return String object name.
   */
  @Override
  public String getObjectName()
  {
    // Label is the literal prefix plus the setting name, e.g. settingName "Weekly" gives
    // "ReportSettings Weekly".
    StringBuilder sb = new StringBuilder();
    sb.append("ReportSettings ");
    // StringBuilder.append writes "null" for a null String, so an unnamed setting gives
    // "ReportSettings null" rather than an exception.
    sb.append(this.getSettingName());
    return sb.toString();
  }

}
