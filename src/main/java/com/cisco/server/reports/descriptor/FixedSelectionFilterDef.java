/*
 * Filter definition whose choices are a fixed list of selection element children. Each accepted
 * selection element is stored, along with its select and filter values, in three lists that share
 * indexes. validate adds one check to the base checks: at least one selection must be given.
 */
package com.cisco.server.reports.descriptor;

import java.util.ArrayList;
import java.util.List;

public class FixedSelectionFilterDef extends BasicFilterDef {
	
    private List<SelectionElement> _selectElements = new ArrayList<SelectionElement>();
    /**
     * Index i of this list and of _filterValues belongs to element i of _selectElements.
     */
    private List<String> _selectValues = new ArrayList<String>();
    private List<String> _filterValues = new ArrayList<String>();
    
    /**
     * Zero-length array used by toArray only for its element type; when there are no elements,
     * toArray returns this shared array itself.
     */
    private static final SelectionElement[] _fcElements = new SelectionElement[0];

    protected FixedSelectionFilterDef() {
    }

    public void validate() throws ReportParseException {
    	super.validate();
    	if (_selectElements.isEmpty()) {
    		throw new ReportParseException("selection elements not specified for: "+elementName());
    	}
    }

    /**
     * Augments super's accept behavior.
     */
    public void accept(ReportElementIf ref) throws ReportParseException {
        switch (ref.type()) {
            // selection element
            case 37:
                SelectionElement se = (SelectionElement) ref;
                _selectElements.add(se);
                // Values are read once, when the element is accepted.
                _selectValues.add(se.selectValue());
                _filterValues.add(se.filterValue());
                break;
            default:
                super.accept(ref);
        }
    }
    
    public int type() {
        return 36;
    }
    
    public SelectionElement[] selectElements() {
        return _selectElements.toArray(_fcElements);
    }

    public List<String> getFixedSelectionValues() {
    	// The live list is returned, so callers see later additions and can alter it.
    	return _selectValues;
    }

    public List<String> getFixedFilterValues() {
    	return _filterValues;
    }

    public void print() {
        super.print();
        for (int i = 0; i < _selectElements.size(); i++) {
            _selectElements.get(i).print();
        }
    }
}
