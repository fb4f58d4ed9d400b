/*
 * Gathers per-parent-value query overrides from nested elements into a map keyed by parent value.
 * Children arrive in document order: a parent-value element (type 43) starts a new OverrideQuery
 * and registers it, and the selection-query (44) and filter-attribute (45) elements after it
 * attach to that most recent query. So a 44 or 45 element must come after at least one 43 element.
 * Callers read the finished map through getOverriddenQueries.
 */
package com.cisco.server.reports.descriptor;

import com.cisco.server.reports.filter.OverrideQueryIf;
import com.cisco.server.reports.filter.SortedSelectionQueryIf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverrideGenerationQuery extends ReportElement {
  /** Override queries */
  private Map<String, OverrideQueryIf> _overriddenQueries = new HashMap<String, OverrideQueryIf>();

  /** Current query being populated */
  private OverrideQuery _currentQuery;

  /**
   * Constructor
   * 
   */
  public OverrideGenerationQuery() {
  }

  @Override
  public void print() {
  }

  @Override
  public int type() {
    return 42;
  }

  @Override
  public void validate() throws ReportParseException {
  }

  @Override
  public void accept(ReportElementIf rei) throws ReportParseException {
    switch (rei.type()) {
    case 43: // override parent value
      OverrideParentValue pv = (OverrideParentValue) rei;
      _currentQuery = new OverrideQuery();
      String parentValue = pv.getParentValue();
      // The query is put in the map before it is filled, so later 44 and 45 elements still reach
      // it. A repeated parent value replaces the earlier map entry, and only the last query for
      // that value is kept.
      _overriddenQueries.put(parentValue, _currentQuery);
      _currentQuery.setParentValue(parentValue);
      break;
    case 44: // override selection query
      OverrideSelectionQuery sq = (OverrideSelectionQuery) rei;
      // Copies the query text, its optional sort order and the drilldown flag into a holder.
      // Several selection queries may be added to one override, and they keep their document
      // order.
      _currentQuery.addSortedSelectionQuery(new SortedSelectionQuery(sq.getSelectionQuery(), sq.order(), sq.isUseParentSelection()));
      break;
    case 45: // override filter attribute
      OverrideFilterAttribute fa = (OverrideFilterAttribute) rei;
      // A second filter attribute for the same parent value overwrites the first.
      _currentQuery.setFilterAttribute(fa.getFilterAttribute());
      break;
    default:
      super.accept(rei);
    }
  }

  /**
   * 
   * @return Map of overridden queries with key is OverrideParentValue
   */
  public Map<String, OverrideQueryIf> getOverriddenQueries() {
    // Returns the live map, so changes made by a caller are seen by this element.
    return _overriddenQueries;
  }

  /**
   * Mutable holder filled step by step while parsing. Its parent value is the same string used as
   * its key in the enclosing map.
   */
  public static class OverrideQuery implements OverrideQueryIf {
    /** Map must have unique keys, so use parent value */
    private String _parentValue;
    private List<SortedSelectionQueryIf> _sortedSelectionQuery = new ArrayList<SortedSelectionQueryIf>();
    private String _filterAttribute;

    public void setParentValue(String value) {
      _parentValue = value;
    }

    public void addSortedSelectionQuery(SortedSelectionQueryIf ssq) {
      _sortedSelectionQuery.add(ssq);
    }

    public void setFilterAttribute(String filterAttribute) {
      _filterAttribute = filterAttribute;
    }

    public String getParentValue() {
      return _parentValue;
    }

    public List<SortedSelectionQueryIf> getSortedSelectionQueries() {
      return _sortedSelectionQuery;
    }

    public String getFilterAttribute() {
      return _filterAttribute;
    }

  }

  /**
   * Value holder whose fields are set only in the constructor, so the field defaults are always
   * replaced by the constructor's arguments.
   */
  public static class SortedSelectionQuery implements SortedSelectionQueryIf {
    /** SortedSQL query - required. */
    private String _selectionQuery = null;

    /** Sort order - optional. */
    private SortOrder _order = null;

    /** Indicates whether parent selction needs to be used on drilldown */
    private boolean _useParentSelection = true;

    /**
     * Constructor
     * 
     * @param query
     * @param order
     * @param useParentSelection
     */
    public SortedSelectionQuery(String query, SortOrder order, boolean useParentSelection) {
      _selectionQuery = query;
      _order = order;
      _useParentSelection = useParentSelection;
    }

    public String getSelectionQuery() {
      return _selectionQuery;
    }

    public SortOrder getSortOrder() {
      return _order;
    }

    public boolean isUseParentSelection() {
      return _useParentSelection;
    }

  }
}
