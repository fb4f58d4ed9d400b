package com.cisco.server.reports.filter;

import java.util.List;

/**
 * Selection queries that replace a filter level's own query when its parent level has the given
 * value selected.
 */
public interface OverrideQueryIf {

    String getParentValue();

    List<SortedSelectionQueryIf> getSortedSelectionQueries();

    /** The filter attribute to use instead of the level's own; null keeps the level's. */
    String getFilterAttribute();
}
