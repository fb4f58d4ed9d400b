package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * Parent value for which the generation query is overridden
 */
public class OverrideParentValue extends ReportElement {
  private String _parentValue;

  /** This string is used for parsing parentvalue */
  public static final String OVERRIDE_QUERY_VALUE_SEPARATOR = ":";

  /** Parent value for all OfficeExtend APs */
  public static final String ALL_HOME_APS = "All OfficeExtend APs";

  /** Parent value for all non-OfficeExtend APs */
  public static final String ALL_NON_HOME_APS = "All Non-OfficeExtend APs";

  /**
   * Constructor
   * 
   */
  public OverrideParentValue() {
  }

  @Override
  public void accept(String value) throws ReportParseException {
    // The value is stored as given and becomes the map key in OverrideGenerationQuery. Spacing or
    // case differences produce distinct keys.
    _parentValue = value;
  }

  @Override
  public void print() {
    AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Parent value for special generation query:", _parentValue);
  }

  @Override
  public int type() {
    return 43;
  }

  @Override
  public void validate() throws ReportParseException {
    // Only absence is checked. Empty content is accepted.
    if (_parentValue == null) {
      throw new ReportParseException("No parent value specified for element: " + elementName());
    }
  }

  public String getParentValue() {
    return _parentValue;
  }
}
