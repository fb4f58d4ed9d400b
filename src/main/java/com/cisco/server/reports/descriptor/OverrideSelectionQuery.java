/*
 * Parses one override selection query element: the query and useParentSelection attributes, plus
 * at most one nested sort order child. Any other attribute goes to acceptAttribute, which rejects
 * it unless a subclass overrides it. OverrideGenerationQuery reads the results through
 * getSelectionQuery, order and isUseParentSelection.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public class OverrideSelectionQuery extends ReportElement {
  /** Attribute names */
  private static final String QUERY_STR = "query";
  private static final String USE_PARENT_SELECTION = "useParentSelection";

  /** SQL query */
  private String _query;

  /** Can have an ordering element. */
  private SortOrder _order = null;

  /** Indicates whether drilldowns should use parent value as selection */
  private boolean useParentSelection = true;

  /**
   * Constructor
   * 
   */
  public OverrideSelectionQuery() {
  }

  @Override
  public void accept(Attributes attrs) throws ReportParseException {
    String name;
    for (int i = 0; i < attrs.getLength(); i++) {
      name = attrs.getQName(i);
      String value = attrs.getValue(i);
      if (name.equals(QUERY_STR)) {
        _query = value;
      } else if (name.equals(USE_PARENT_SELECTION)) {
        // parseBoolean gives true only for "true" in any case. Any other value, such as "yes",
        // sets false, while leaving the attribute out keeps the default true.
        useParentSelection = Boolean.parseBoolean(value);
      } else {
        acceptAttribute(name, value);
      }
    }
  }

  /**
   * Override to accept custom sort attrs
   * 
   * @param name Attr name
   * @param value Attr value
   * @throws ReportParseException
   */
  protected void acceptAttribute(String name, String value) throws ReportParseException {
    throw new ReportParseException("Illegal attribute: " + name);
  }

  @Override
  public void accept(ReportElementIf rei) throws ReportParseException {
    boolean fail = false;
    switch (rei.type()) {
    case 6: // sort order
      // A second sort order child is a duplicate definition. The failure is only flagged here and
      // thrown after the switch.
      if (_order == null) {
        _order = (SortOrder) rei;
      } else
        fail = true;
      break;
    default:
      super.accept(rei);
    }
    if (fail) {
      throw new MultipleDefs(this, rei);
    }
  }

  public SortOrder order() {
    return _order;
  }

  @Override
  public void print() {
    AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "SelectionQuery for special generation query:", _query);
  }

  @Override
  public int type() {
    return 44;
  }

  @Override
  public void validate() throws ReportParseException {
    // Only the query is required; the sort order may stay null.
    if (_query == null) {
      throw new ReportParseException("No query specified for element: " + elementName());
    }
  }

  public String getSelectionQuery() {
    return _query;
  }

  public boolean isUseParentSelection() {
    return useParentSelection;
  }
}
