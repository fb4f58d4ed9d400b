package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.ArrayList;

/**
 * Hierarchical filter definition made of nested filter definitions.
 * <p>
 * By default the nested definitions may be category match or mixed category filters; subclasses
 * may accept other filter types.
 */
public class HierarchicalFilterDef extends FilterDefinition {
  /** Set of nested filter definitions */
  private ArrayList<FilterDefinition> _filters = new ArrayList<FilterDefinition>();

  /** For performance reasons do not reallocate the array */
  private static final FilterDefinition[] _fcDef = new FilterDefinition[0];

  /**
   * Constructor
   */
  protected HierarchicalFilterDef() {
  }

  /**
   * Types chosen by acceptFilter() are cast to FilterDefinition, so every accepted type must
   * extend it. Other elements go to the superclass.
   */
  @Override
  public void accept(ReportElementIf rei) throws ReportParseException {
    if (acceptFilter(rei)) {
      _filters.add((FilterDefinition) rei);
    } else {
      super.accept(rei);
    }
  }

  @Override
  public void validate() throws ReportParseException {
    // Checks in the superclass come first. After that, at least one nested filter is required.
    super.validate();
    if (_filters.size() == 0) {
      AesLogImpl.getInstance().error3(AesLog.LOG_REPORTS, "No filters in:", elementName(), filterName());
      throw new ReportParseException("Illegal filter definition");
    }
  }

  @Override
  public int type() {
    return 32;
  }

  @Override
  public void print() {
    String name = elementName();
    AesLog log = AesLogImpl.getInstance();

    log.trace2(AesLog.LOG_REPORTS, "BEGIN", name);
    super.print();
    for (FilterDefinition fd : _filters) {
      fd.print();
    }
    log.trace2(AesLog.LOG_REPORTS, "END", name);
  }

  /**
   * Accessor for all elemts used to define filtering.
   * 
   * @return Array of elements used in filter definition.
   */
  public FilterDefinition[] filterElements() {
    return _filters.toArray(_fcDef);
  }

  /**
   * Filter types accepted by default. Subclasses may override.
   */
  protected boolean acceptFilter(ReportElementIf rei) {
    return rei.type() == 30 || rei.type() == 41;
  }
}
