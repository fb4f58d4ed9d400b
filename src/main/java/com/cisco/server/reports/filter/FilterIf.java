package com.cisco.server.reports.filter;

import java.util.List;

/**
 * A report filter as FilterFactory builds it from a filter definition: one element, a chain of
 * hierarchical elements, or a composite of several. getFilterString gives the SQL condition of the
 * current selections.
 */
public interface FilterIf {

    String displayName();

    String name();

    void setFilterCondition(String cond);

    /** The SQL condition of the selections made, or null when nothing is selected. */
    String getFilterString();

    /** The elements of the filter, top level first. */
    List<FilterElementIf> filterElements();
}
