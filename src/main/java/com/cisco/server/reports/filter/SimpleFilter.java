/*
 * Builds a filter level's selection query and row list, replacing the level's own query when the
 * parent level has exactly one value selected and the override map holds an entry for that value.
 * In that case makeQuery joins the override's sorted selection queries with "union", and
 * updateSelectableObjects loads the row list from the result. In every other case both methods
 * fall back to FilterElement's behaviour.
 */
package com.cisco.server.reports.filter;

import com.cisco.server.reports.ReportUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A filter level whose selection query may be replaced, for a given selection of its parent
 * level, by overridden queries of the filter definition. Several overridden queries give the union
 * of their rows.
 */
public class SimpleFilter extends FilterElement {

    private Map<String, OverrideQueryIf> _overriddenQueries = new HashMap<String, OverrideQueryIf>();

    public void setOverriddenQueries(Map<String, OverrideQueryIf> queries) {
        // A null map is replaced by an empty one, so overrideForParent can call isEmpty without a
        // null check.
        _overriddenQueries = (queries != null) ? queries : new HashMap<String, OverrideQueryIf>();
    }

    /**
     * The overridden query for the parent's single selected filter value, or null.
     */
    private OverrideQueryIf overrideForParent() {
        FilterElement parent = getParent();
        if (parent == null || _overriddenQueries.isEmpty()) {
            return null;
        }
        String[] sel = parent.filterSelections();
        // No selection or several selections give no override, because the map is keyed by a
        // single parent value.
        if (sel == null || sel.length != 1) {
            return null;
        }
        return _overriddenQueries.get(sel[0]);
    }

    @Override
    protected String makeQuery(Map queryParams) throws FilterException {
        OverrideQueryIf oq = overrideForParent();
        if (oq == null) {
            return super.makeQuery(queryParams);
        }
        StringBuffer buf = new StringBuffer();
        List<SortedSelectionQueryIf> queries = oq.getSortedSelectionQueries();
        for (SortedSelectionQueryIf q : queries) {
            String query = q.getSelectionQuery();
            if (q.isUseParentSelection()) {
                // A query ending in "=" gets the parent's selection string appended bare, as in
                // "... id =" followed by the value. Any other ending gets it wrapped in
                // parentheses, as in "... id in(" value ")".
                boolean useBraces = !query.trim().endsWith("=");
                String parentSel = getSingleString(getParent().filterSelections());
                query = query + (useBraces ? "(" + parentSel + ")" : parentSel);
            }
            // The sort order is appended only when the override has one query; with several, the
            // pieces are joined by "union" and none of them carries a sort order.
            if (q.getSortOrder() != null && queries.size() == 1) {
                query = query + ReportUtil.getSortOrderString(q.getSortOrder().elements());
            }
            if (buf.length() > 0) {
                buf.append(" union ");
            }
            buf.append(applyValues(query));
        }
        return buf.toString();
    }

    @Override
    protected void updateSelectableObjects(com.cisco.common.util.PartitionMask pm)
        throws FilterException {
        // The override loads the row list only while none is held; once a list exists, or when
        // there is no override, the inherited update runs instead. The query is built with null
        // parameters.
        if (_sol == null && overrideForParent() != null) {
            _sol = FilterUtil.getObjectList(makeQuery(null), pm);
        } else {
            super.updateSelectableObjects(pm);
        }
    }
}
