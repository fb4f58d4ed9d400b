package com.cisco.server.reports.filter;

import com.cisco.server.reports.descriptor.SortOrder;

/**
 * A selection query of a filter level with its optional sort order.
 */
public interface SortedSelectionQueryIf {

    String getSelectionQuery();

    SortOrder getSortOrder();

    /** True when a drill-down appends the parent level's selection to the query. */
    boolean isUseParentSelection();
}
