package com.cisco.server.reports.filter;

import com.cisco.common.util.PartitionMask;

import java.util.List;

/**
 * One level of a report filter: the objects that may be selected at that level, the selection
 * made, and the filter values the selection stands for.
 */
public interface FilterElementIf {

    String displayName();

    String name();

    String[] defaultSelection();

    List<String> getLastLevelFilterValues(String[] parentNames, String[] parentFilterSelections,
        PartitionMask pm) throws FilterException;

    List<String> getFilterValues(PartitionMask pm) throws FilterException;

    List<String> getSelection(PartitionMask pm) throws FilterException;

    List<String> getHierarchicalSelection(PartitionMask pm) throws FilterException;

    void setSelections(String[] values) throws FilterException;

    void setFilterSelections(String[] values) throws FilterException;

    void setFiltersSelectionsAndHierarchicalSelections(String[] selectionValues,
        String[] filterValues, String[] hierarchicalSelection, PartitionMask pm)
        throws FilterException;

    void clearSelection();

    String[] filterSelections();

    String getFilterString();
}
