/*
 * Holds the saved filter settings of a ReportsSearch as string fields behind plain getters and
 * setters. Category, type and scheduled start from "All" defaults; the date range, title and
 * display name start as null. The class is abstract, extends SearchObject, and reports
 * ReportsSearch as its entity type. propagatePartitionMask runs the superclass handling, sets the
 * mask and saves through ObjectManager, in that order. getObjectName labels the search without the
 * "Saved" prefix that the other search classes use.
 */
package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
*  Base class holding the attributes of the ReportsSearch entity, with their getters/setters.
*/


public abstract class ReportsSearchCG extends SearchObject
{
  /** The name of the java class that implements this ReportsSearchCG entity. */
  public static final String      CLASSNAME = "ReportsSearch";
  /**
   * Category, type and scheduled share the same default string, so a new instance has all three
   * set to "All".
   */
  public static final String DEFAULT_REPORT_CATEGORY="All";
  public static final String DEFAULT_REPORT_TYPE="All";
  public static final String DEFAULT_SCHEDULED="All";
  protected String reportCategory = DEFAULT_REPORT_CATEGORY;
  protected String reportType = DEFAULT_REPORT_TYPE;
  /**
   * fromDate and toDate are plain strings: this class neither parses them nor checks that fromDate
   * comes before toDate.
   */
  protected String fromDate = null;
  protected String toDate = null;
  /**
   * scheduled is a String with a default rather than a boolean.
   */
  protected String scheduled = DEFAULT_SCHEDULED;
  /**
   * reportTitle and reportDisplayName are stored separately and are never derived from each other
   * here.
   */
  protected String reportTitle = null;
  protected String reportDisplayName = null;

  /** The name of the attribute reportCategory. */
  public static final String      REPORT_CATEGORY = "reportCategory";
  
  /** The name of the attribute reportType. */
  public static final String      REPORT_TYPE = "reportType";
  
  /** The name of the attribute fromDate. */
  public static final String      FROM_DATE = "fromDate";
  
  /** The name of the attribute toDate. */
  public static final String      TO_DATE = "toDate";
  
  /** The name of the attribute scheduled. */
  public static final String      SCHEDULED = "scheduled";
  
  /** The name of the attribute reportTitle. */
  public static final String      REPORT_TITLE = "reportTitle";
  
  /** The name of the attribute reportDisplayName. */
  public static final String      REPORT_DISPLAY_NAME = "reportDisplayName";
  
  public ReportsSearchCG()
  {
  }
  
  /**
   * Returns the ReportsSearch class constant for every instance.
   */
  public Class<?> getEntityClass() {
       return ReportsSearch.class;
  }

  /** To get: 
   *   String reportCategory = getReportCategory() .
   *   To modify:
   *   setReportCategory(reportCategory) . */
  public String getReportCategory()
  {
    return reportCategory;
  }

  /** To get: 
   *   String reportCategory = getReportCategory() .
   *   To modify:
   *   setReportCategory(reportCategory) . */
  public void setReportCategory(String reportCategory)
  {
    this.reportCategory = reportCategory;
  }

  /** To get: 
   *   String reportType = getReportType() .
   *   To modify:
   *   setReportType(reportType) . */
  public String getReportType()
  {
    return reportType;
  }

  /** To get: 
   *   String reportType = getReportType() .
   *   To modify:
   *   setReportType(reportType) . */
  public void setReportType(String reportType)
  {
    this.reportType = reportType;
  }

  /** To get: 
   *   String fromDate = getFromDate() .
   *   To modify:
   *   setFromDate(fromDate) . */
  public String getFromDate()
  {
    return fromDate;
  }

  /** To get: 
   *   String fromDate = getFromDate() .
   *   To modify:
   *   setFromDate(fromDate) . */
  public void setFromDate(String fromDate)
  {
    // Stores the text as given, with no date parsing; an unparseable value is kept unchanged.
    this.fromDate = fromDate;
  }

  /** To get: 
   *   String toDate = getToDate() .
   *   To modify:
   *   setToDate(toDate) . */
  public String getToDate()
  {
    return toDate;
  }

  /** To get: 
   *   String toDate = getToDate() .
   *   To modify:
   *   setToDate(toDate) . */
  public void setToDate(String toDate)
  {
    // Set independently of fromDate; an end earlier than the start is not rejected here.
    this.toDate = toDate;
  }

  /** To get: 
   *   String scheduled = getScheduled() .
   *   To modify:
   *   setScheduled(scheduled) . */
  public String getScheduled()
  {
    return scheduled;
  }

  /** To get: 
   *   String scheduled = getScheduled() .
   *   To modify:
   *   setScheduled(scheduled) . */
  public void setScheduled(String scheduled)
  {
    this.scheduled = scheduled;
  }

  /** To get: 
   *   String reportTitle = getReportTitle() .
   *   To modify:
   *   setReportTitle(reportTitle) . */
  public String getReportTitle()
  {
    return reportTitle;
  }

  /** To get: 
   *   String reportTitle = getReportTitle() .
   *   To modify:
   *   setReportTitle(reportTitle) . */
  public void setReportTitle(String reportTitle)
  {
    this.reportTitle = reportTitle;
  }

  /** To get: 
   *   String reportDisplayName = getReportDisplayName() .
   *   To modify:
   *   setReportDisplayName(reportDisplayName) . */
  public String getReportDisplayName()
  {
    return reportDisplayName;
  }

  /** To get: 
   *   String reportDisplayName = getReportDisplayName() .
   *   To modify:
   *   setReportDisplayName(reportDisplayName) . */
  public void setReportDisplayName(String reportDisplayName)
  {
    this.reportDisplayName = reportDisplayName;
  }

  /**
   * Runs SearchObject's handling, then sets the mask, then saves, so the saved object carries the
   * mask. An exception from the superclass call stops the method before the save.
   */
  @Override
  public void propagatePartitionMask(PartitionMask partitionMask)
      throws InternalException, ObjectNotFoundException, ValidationException 
  {
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    ReportsSearchCG reportsSearch = (ReportsSearchCG)ObjectManager.getInstance().saveObject(this);
  }
  
  /**
   * The prefix has no "Saved" word: a search named Weekly yields "Reports Search Weekly", and a
   * null name yields "Reports Search null".
   */
  @Override
  public String getObjectName() 
  {
    StringBuilder objInfo = new StringBuilder();
        
    objInfo.append("Reports Search ").append(getSearchName());
    return(objInfo.toString());
  }

}
