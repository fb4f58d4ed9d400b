package com.cisco.server.reports.filter;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is an implementation of a filter with fixed set of
 * selections and fixed set of filter values. In this case, the
 * selections and filter values cannot be modified.
 * The selection list and filter value lists for these filters
 * are explicitly set using calls to {@link #setFixedSelections(List, List)} call.
 */
public class FixedSelectionFilter implements FilterIf, FilterElementIf {
	
	private String _name;
	private String _displayName;
	private String[] _defaultSelection;	//default selection (selection value)
	private String _filterCond;	// condition for the constructing the filter string
	private String _selectedValue;	// selected value in the selection list
	private String _filterSelection; // filter constrains for selected value, used to generate filter string
	/**
	 * _svl and _fvl are parallel: the selection value at index i maps to the filter value at index
	 * i.
	 */
	protected List<String> _svl = null;  // list of selection values
	protected List<String> _fvl = null; // list of filter values
	
	static final String FILTERNAME_STRING = "Filtername:";
	static final String FILTER_SELECTION_STRING = "Filter selection:";
	
	public String displayName() {
		return _displayName;
	}
	public String name() {
		return _name;
	}
	
	public String[] defaultSelection() {
		return _defaultSelection;
	}
	
	public List<String> getLastLevelFilterValues(String[] currentSelections,
			String[] previousSelections,
			PartitionMask pMask) throws FilterException {
		return getFilterValues(pMask);
	}

	/**
	 * Get the list of filter values corresponding to the pre-set list
	 * of selections. If the filter value list contains a single filter string,
	 * then the selection is automatically set to the corresponding list value.
	 */
	public List<String> getFilterValues(PartitionMask pMask) throws FilterException {
		// With exactly one filter value, reading the list also selects it, changing this filter's
		// state.
		if (_fvl == null || _fvl.isEmpty()) {
			throw new FilterException("Filter selections has not been defined");
		} else if (_fvl.size() == 1) {
			// only one filter option available, set it now
			setFilterSelections(new String[]{_fvl.get(0)});
			AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
					"Automatically set filter selection to:",
					_fvl.get(0));

		}
		return _fvl;
	}
	
	public List<String> getSelection(PartitionMask pMask) throws FilterException {
		// With exactly one selection value, reading the list also selects it.
		if (_svl == null || _svl.isEmpty()) {
			throw new FilterException("Filter selections has not been defined");
		} else if (_svl.size() == 1) {
			// only one selection available, set it now
			setSelections(new String[]{_svl.get(0)});
			AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,
					"Automatically set selection to:",
					_svl.get(0));
		}
		return _svl;
	}
	

	@Override
	public List<String> getHierarchicalSelection(PartitionMask mask)
			throws FilterException {
		return getSelection(mask);
	}
	
	public void setName(String n) {
		_name = n;	}

	public void setDisplayName(String n) {
		_displayName = n;
	}

	public void setDefaultSelection(String[] sv) {
		_defaultSelection = sv;
		
	}
	public void setFilterCondition(String cond) {
		// A null condition is ignored and keeps any earlier condition.
		if (cond != null) {
			_filterCond = cond;
		}
	}

	public void setFixedSelections(List<String> svl, List<String> fvl) 
			throws FilterException {
		
		// Equal lengths keep the index pairing between the two lists valid.
		if (svl == null || fvl == null || svl.size() != fvl.size()) {
			throw new FilterException("Invalid or mismatch selection " +
					"and filter values");
		}
		_svl = svl;	// set selection value list
		_fvl = fvl;	// set filter value list
		
	}
	
	public void setSelections(String[] values) 
		throws FilterException {

		// Only the first element is used; any further values are ignored.
		String vn = values[0];	// only one selection for now
		// Reselecting the current value is a no-op and keeps the existing filter selection.
		if (_selectedValue != null && _selectedValue.equals(vn)) {
			return;	// no update
		}
		clearSelection();
		// "all" leaves the filter selection null, so getFilterString returns null.
		if (!vn.equals("all")) {
			int idx = _svl.indexOf(vn);
			if (idx == -1) {
				throw new FilterException("Value " + vn + 
						" not in selection value list");
			}
			_filterSelection = _fvl.get(idx);	// set filter value corresponding to given selection value
		}
		_selectedValue = vn;
		AesLogImpl.getInstance().trace6(AesLog.LOG_REPORTS,
			 FILTERNAME_STRING, _name, "Selected value:",
			 _selectedValue, FILTER_SELECTION_STRING, _filterSelection);
	}
	
	public void setFilterSelections(String[] filterValues) 
		throws FilterException {

		String filterVal = filterValues[0];	// only one selection for now
		// The comparison is against the filter value, not the selection value.
		if (_filterSelection != null && _filterSelection.equals(filterVal)) {
			return;	// no update
		}
		clearSelection();
		// With duplicate filter values, indexOf picks the first one.
		int idx = _fvl.indexOf(filterVal);
		if (idx == -1) {
			throw new FilterException("Value " + filterVal +  
					" not in filter value list");
		}
		_filterSelection = filterVal;
		_selectedValue = _svl.get(idx);
		AesLogImpl.getInstance().trace6(AesLog.LOG_REPORTS,
			 FILTERNAME_STRING, _name, "Selected value:",
			 _selectedValue, FILTER_SELECTION_STRING, filterValues);
	}

	@Override
	public void setFiltersSelectionsAndHierarchicalSelections(
			String[] selectedValues, String[] selectionFilters,
			String[] hierarchicalSelectionFilters, PartitionMask pmask)
			throws FilterException {
		// Only the selection filters are applied; the other arguments are ignored.
		setFilterSelections(selectionFilters);
	}

	/**
	 * Clear any existing selection
	 */
	public void clearSelection() {
		_selectedValue = null;
		_filterSelection = null;
	}
	

	public String[] filterSelections() {
		// Always a one-element array, holding null when nothing is selected.
		return new String[]{_filterSelection};
	}
	public String getFilterString() {
		if (_filterSelection != null) {
			return (_filterCond + _filterSelection);
		}
		return null;
	}
	public List<FilterElementIf> filterElements() {
		List<FilterElementIf> felist = new ArrayList<FilterElementIf>();
		felist.add(this);
		return felist;
	}
}
