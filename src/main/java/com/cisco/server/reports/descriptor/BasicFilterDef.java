package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

/**
 * A filter definition with a filter condition of its own (a FilterCondition child element) and an
 * optional default selection, given by the defaultSelection attribute as values separated by ';'.
 */
public abstract class BasicFilterDef extends FilterDefinition {

    private static final String DEFAULT_SELECTION_STR = "defaultSelection";
    private static final String SELECTION_SEP = ";";

    private FilterCondition _condition;
    private String[] _defaultSelection = new String[0];

    protected BasicFilterDef() {
    }

    public void accept(ReportElementIf rei) throws ReportParseException {
        if (rei.type() == 34) { // filter condition
            if (_condition != null) {
                throw new MultipleDefs(this, rei);
            }
            _condition = (FilterCondition) rei;
        } else {
            super.accept(rei);
        }
    }

    protected void acceptAttribute(String name, String val) throws ReportParseException {
        if (name.equals(DEFAULT_SELECTION_STR)) {
            _defaultSelection = val.split(SELECTION_SEP, -1);
        } else {
            super.acceptAttribute(name, val);
        }
    }

    public FilterCondition filterCondition() {
        return _condition;
    }

    /** The condition text, or null when the definition has none. */
    public String condition() {
        return (_condition != null) ? _condition.condition() : null;
    }

    /** True when the condition applies to the last level selected. */
    public boolean getLastLevelSelection() {
        return (_condition != null) && _condition.useLastLevelSelection();
    }

    public String[] defaultSelection() {
        return _defaultSelection;
    }

    /** Note shown beside the filter's input; null when there is none. */
    public String getUINote() {
        return null;
    }

    public void print() {
        super.print();
        if (_condition != null) {
            _condition.print();
        }
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Default selection:", _defaultSelection);
    }
}
