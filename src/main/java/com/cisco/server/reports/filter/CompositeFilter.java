/*
 * Combines several filter elements into a single condition by joining each element's non-null
 * filter string with AND, while name and display name are plain properties and setFilterCondition
 * discards its argument.
 */
package com.cisco.server.reports.filter;

import java.util.List;

public class CompositeFilter implements FilterIf {
  private String _name;
  private String _displayName;
  List<FilterElementIf> _filterElements;

  public String displayName() {
    return _displayName;
  }

  public String name() {
    return _name;
  }

  public void setName(String name) {
    _name = name;
  }

  public void setDisplayName(String name) {
    _displayName = name;
  }

  public void setFilterElements(List<FilterElementIf> feis) {
    _filterElements = feis;
  }

  public List<FilterElementIf> filterElements() {
    return _filterElements;
  }

  /**
   * Example: elements returning "a = 1 ", null and "b IN ('x')" give "a = 1 AND b IN ('x')"; the
   * element list must be set first.
   */
  public String getFilterString() {
    StringBuffer buf = new StringBuffer();
    String filterString = null;

    for (FilterElementIf fei : _filterElements) {
      filterString = fei.getFilterString();
      if (filterString == null)
        continue;

      if (buf.length() != 0)
        buf.append(" AND ");
      buf.append(filterString.trim());
    }

    // Null rather than an empty string when no element contributed a condition.
    return (buf.length() == 0) ? null : buf.toString();

  }

  public void setFilterCondition(String cond) {

  }

}
