/*
 * Holds a report's category and optional subcategory, checks the category against the four known
 * names, and picks the generator class used to produce the report. A new category defaults to
 * Historical, and the subcategory defaults to an empty string.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * Represents a report category.
 * 
 */

public class ReportCategory extends ReportElement 
{
  // Data members 
  private String _cat;
  private String _subcat = "";
    
  // Constants
  private static final String CATEGORY_STR = "category";
  
  public static final String TREND_STR = "Trend";
  public static final String TREND_TOPN_STR = "Trend-topn";
  
  private static final String CURRENT_STR = "Current"; 
  private static final String HISTORICAL_STR = "Historical";
  private static final String DEFAULT_CATEGORY_STR = HISTORICAL_STR;
  private static final String DEFAULT_PROCESSOR = "com.cisco.server.reports.SimpleReportGenerator";
  private static final String TREND_PROCESSOR = "com.cisco.server.reports.TrendReportGenerator";
  private static final String HISTORICAL_PROCESSOR = "com.cisco.server.reports.HistoricalReportGenerator";
    
  /**
   * Default constructor, uses the default category.
   */

  ReportCategory()
  {
    _cat = DEFAULT_CATEGORY_STR;
  }

  ReportCategory(String cat)
  {      
    _cat = cat; 
  }
  
  public void validate() throws ReportParseException
  {
    if(_cat == null)
      throw new ReportParseException("No category specified for: " + elementName());
    // Names must match exactly, including case, so "trend" is rejected.
    if(!_cat.equals(TREND_STR) && !_cat.equals(TREND_TOPN_STR) && !_cat.equals(CURRENT_STR) && !_cat.equals(HISTORICAL_STR))
      throw new ReportParseException("Unknown report category: " + _cat);
  }
    
  public void setSubCategory(String subCat)
  {
    _subcat = subCat; 
  }
  
  public String category()
  {
    return _cat;
  }
  
  public String subCategory()
  {
  	return _subcat;
  }
  
   
  /**
   * Needs a non-null category. Trend and Historical get their own generators, while Current and
   * Trend-topn both fall through to the simple generator.
   */
  public String processorClass()
  {
    if(_cat.equals(TREND_STR))
      return TREND_PROCESSOR;
    else if(_cat.equals(HISTORICAL_STR))
      return HISTORICAL_PROCESSOR;
    else
      return DEFAULT_PROCESSOR;
  }
  
  public void print()
  {
    AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Report category:", _cat);
    AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Report subcategory:", _subcat);
  }

  
  public int type()
  {
    return 13;
  }
  /**
   * Returns a new Historical instance on each call, so callers may change its subcategory without
   * affecting others.
   */
  public static ReportCategory defaultCategory ()
  {
  	ReportCategory def = new ReportCategory();
    def._cat = DEFAULT_CATEGORY_STR;
    return def;
  }
}
