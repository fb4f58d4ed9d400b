package com.lorrono.server.locp.api;

import java.util.ArrayList;
import java.util.List;

/**
 * One part of the answer to an information request: the element groups of the devices reported; a long answer
 * comes in several parts that LocpMessageAggregator joins.
 */
public class InformationResponse extends LocpResponse<InformationResponse> {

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
