/*
 * Binds a filter to a report, either from a filter definition or from a filter reference, together
 * with its filter conditions. A filter built from a reference starts without a definition and gets
 * one from resolveFilter, which looks the reference name up in a FilterMap. Name and label lookups
 * prefer the definition when one is present.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.ArrayList;
import java.util.List;

public class ReportFilter extends ReportElement {

    private FilterReference _fref;
    private List<FilterCondition> _cond;
    private FilterDefinition _filterDef;

    private static final FilterCondition _fCond[] = new FilterCondition[0];

    public ReportFilter() {
        _cond = new ArrayList<FilterCondition>();
    }

    public ReportFilter(FilterDefinition filterDef) {
        _cond = new ArrayList<FilterCondition>();
        _filterDef = filterDef;
        // Only a BasicFilterDef contributes a condition; other definitions start with an empty
        // list.
        if (filterDef instanceof BasicFilterDef) {
            _cond.add(((BasicFilterDef) filterDef).filterCondition());
        }
    }

    public ReportFilter(FilterReference ref) {
        _cond = new ArrayList<FilterCondition>();
        _fref = ref;
        _cond = ref.filterCondition();
    }

    @Override
    public void validate() throws ReportParseException {
        if (_fref == null) {
            throw new ReportParseException("No filter specified");
        }
        if (_cond.size() == 0) {
            throw new ReportParseException("No filter condition specified");
        }
    }

    public String filterName() {
        return _filterDef != null ? _filterDef.filterName() : _fref
            .filterName();
    }

    public FilterDefinition filterDefinition() {
        return _filterDef;
    }
    
    public String mustSelectFilterLevel() {
     String str = "";
     if(_fref != null){
      str = _fref.mustSelectFilterLevel();
     }
     return str;
    }

    public List<FilterCondition> filterCondition() {
        return _cond;
    }

    /**
     * Joins the conditions with commas, so conditions x and y give "x,y". An empty list gives null
     * rather than an empty string.
     */
    public String condition() {
        StringBuffer b = new StringBuffer();
        if (_cond.size() > 0) {
            for (FilterCondition c : _cond) {
                if (b.length() > 0) {
                    b.append(",").append(c.condition());
                } else {
                    b.append(c.condition());
                }
            }
            return b.toString();
        }
        return null;
    }

    /**
     * For a hierarchical definition, returns the display name of the element at that level, or ""
     * when the level is outside 0 to length-1. A flat definition answers only level 0, and no
     * definition gives "".
     */
    public String getFilterLabelAtLevel_X(int level) {
        if (_filterDef == null) {
            return "";
        }
        if (_filterDef instanceof HierarchicalFilterDef) {
            FilterDefinition[] filterDef = ((HierarchicalFilterDef) _filterDef)
                .filterElements();
            if (level < 0 || level >= filterDef.length) {
                return "";
            }
            return filterDef[level].displayName();
        }
        if (level == 0) {
            return _filterDef.displayName();
        }
        return "";
    }

    /**
     * Keeps an existing definition. The result is false when the reference name is not found in
     * the map.
     */
    public boolean resolveFilter(FilterMap map) {
        if (_filterDef == null && _fref != null) {
            _filterDef = map.getFilter(_fref.filterName());
        }
        return (_filterDef != null);
    }

    @Override
    public int type() {
        return 8;
    }

    public void print() {
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
            "Filter Name:", _filterDef != null ? _filterDef.filterName()
                : _fref.filterName());
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
            "Filter Condition:", _cond.size() != 0 ? condition() : "NULL");
    }

}
