package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * Specify the filter attribute value when a user override on generation query is specified
 */
public class OverrideFilterAttribute extends ReportElement {
  /** Filter attribute on object in Generation Query of the report */
  private String _filterAttribute;

  /**
   * Constructor
   */
  public OverrideFilterAttribute() {
  }

  @Override
  public void accept(String value) throws ReportParseException {
    _filterAttribute = value;
  }

  @Override
  public void print() {
    AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Filter attribute for special generation query:", _filterAttribute);
  }

  @Override
  public int type() {
    return 45;
  }

  @Override
  public void validate() throws ReportParseException {
    // Only absence is checked. Empty content is accepted.
    if (_filterAttribute == null) {
      throw new ReportParseException("No filter condition specified for element: " + elementName());
    }
  }

  public String getFilterAttribute() {
    return _filterAttribute;
  }
}
