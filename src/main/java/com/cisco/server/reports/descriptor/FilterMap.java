/*
 * Collects filter definitions into a lookup keyed by filter name. accept files each child whose
 * type code is one of the filter definition codes and sends any other child to the superclass.
 * validate checks every stored definition and removes those that fail, and getFilter and
 * getFilters read the result.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FilterMap extends ReportElement {

	private HashMap<String,FilterDefinition> _map = new HashMap<String,FilterDefinition>();
	
	FilterMap() {
	}

	public void accept(ReportElementIf ref) throws ReportParseException {
		switch (ref.type()) {
			// filter definition element types
			case 30:
			case 31:
			case 32:
			case 36:
			case 41:
				FilterDefinition filt = (FilterDefinition) ref;
				// A definition whose name is already present replaces the earlier one; the key is
				// filterName() at the moment the child is accepted.
				_map.put(filt.filterName(), filt);
				break;
			default:
				super.accept(ref);
		}
	}

	public void validate() throws ReportParseException {
		Map.Entry entry;
		Iterator<Map.Entry<String,FilterDefinition>> i = _map.entrySet().iterator();
		while (i.hasNext()) {
			entry = (Map.Entry) i.next();
			
			FilterDefinition desc = (FilterDefinition) entry.getValue();
			try {
				desc.validate();
			} catch (Exception e) {
				AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS, "Error resolving references for:", desc.filterName(), ". Reason:", e.getMessage());
				try {
					// Deleting through the iterator is what allows removal while a HashMap is
					// being iterated.
					i.remove();
				} catch (Exception e2) {
					AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Error removing:", desc.filterName());
				}
			}
		}
	}

	public void print() {
		AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "BEGIN FilterList");
		
		Iterator it = _map.values().iterator();
		while (it.hasNext()) {
			((FilterDefinition) it.next()).print();
		}
		
		AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "END FilterList");
	}

	public int type() {
		return 29;
	}

	public FilterDefinition getFilter(String name) {
		return _map.get(name);
	}

	public Map<String,FilterDefinition> getFilters() {
		// Returns the live map, not a copy.
		return _map;
	}

	public int numFilters() {
		return _map.size();
	}
}
