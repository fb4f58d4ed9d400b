package com.lorrono.server.locp.api;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of the answer to a measurement request: the element groups of the measurements reported; a long answer
 * comes in several parts that LocpMessageAggregator joins.
 */
public class MeasurementResponse extends LocpResponse<MeasurementResponse> {

	private EntryCount entryCount;
	private List<List<LocpElement>> groups = new ArrayList<List<LocpElement>>();

	public EntryCount getEntryCount() {
		return entryCount;
	}

	public void setEntryCount(EntryCount entryCount) {
		this.entryCount = entryCount;
	}

	public List<List<LocpElement>> getGroups() {
		return groups;
	}
}
