/*
 * Collects aggregator elements into a lookup keyed by aggregator name. accept files each child
 * whose type code is 50 and passes any other child to the superclass. validate then checks each
 * entry and drops the ones that fail, and getAggregator or getAggregators read what remains.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AggregatorMap extends ReportElement {
	
	private HashMap<String,ReportAggregator> _map = new HashMap<String,ReportAggregator>();
	
	protected AggregatorMap() {
	}

	public void accept(ReportElementIf ref) throws ReportParseException {
		switch (ref.type()) {
		// report aggregator element
		case 50:
			ReportAggregator aggr = (ReportAggregator) ref;
			// A later aggregator with the same name replaces the earlier one, and the key is the
			// name as it stands when the child is accepted.
			_map.put(aggr.aggregatorName(), aggr);
			break;
		default:
			super.accept(ref);
		}
	}

	public void validate() throws ReportParseException {
		Map.Entry entry;
		Iterator i = _map.entrySet().iterator();
		while (i.hasNext()) {
			entry = (Map.Entry) i.next();
			
			ReportAggregator desc = (ReportAggregator) entry.getValue();
			// A failing entry is logged and removed instead of failing the whole map, so this
			// validate does not throw for bad entries.
			try {
				desc.validate();
			} catch (Exception e) {
				AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS, "Error resolving references for:", desc.aggregatorName(), ". Reason:", e.getMessage());
				try {
					// Removing through the iterator is the way HashMap permits deletion while its
					// entry set is being iterated.
					i.remove();
				} catch (Exception e2) {
					AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Error removing:", desc.aggregatorName());
				}
			}
		}
	}

	public void print() {
		AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "BEGIN FilterList");
		
		Iterator it = _map.values().iterator();
		while (it.hasNext()) {
			((ReportAggregator) it.next()).print();
		}
		
		AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "END FilterList");
	}

	public int type() {
		return 52;
	}

	public ReportAggregator getAggregator(String name) {
		return _map.get(name);
	}

	public Map<String,ReportAggregator> getAggregators() {
		// This is the live internal map, so changes made by callers alter this collection.
		return _map;
	}

	public int numFilters() {
		return _map.size();
	}
}
