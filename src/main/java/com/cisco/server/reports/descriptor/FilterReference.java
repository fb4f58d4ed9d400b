/*
 * Points to a filter by name and carries the conditions that apply to it. accept reads the
 * filterName and mustSelectFilterLevel attributes, trimming both names and values, and collects
 * filter condition children in arrival order. validate requires a filter name and at least one
 * condition.
 */
package com.cisco.server.reports.descriptor;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

class FilterReference extends ReportElement {
	private String _ref;
	/**
	 * Initialized so that mustSelectFilterLevel() is never null when the attribute is absent.
	 */
	private String _mustSelectFilterLevel = "";
	private List<FilterCondition> _cond = new ArrayList<FilterCondition>();
	
	private static final String FILTER_NAME_STR = "filterName";
	private static final String MUST_SELECT_FILTER_LEVEL_STR = "mustSelectFilterLevel";
	
	FilterReference() {
	}

	public int type() {
		return 35;
	}

	public void accept(Attributes attributes) throws ReportParseException {
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.getQName(i).trim();
			String value = attributes.getValue(i).trim();
			if (name.equals(FILTER_NAME_STR)) {
				_ref = value;
			} else if (name.equals(MUST_SELECT_FILTER_LEVEL_STR)) {
				_mustSelectFilterLevel = value;
			} else {
				throw new ReportParseException("Illegal attribute: "+name+" for: "+elementName());
			}
		}
	}

	/**
	 * Augments super's accept behavior to accept filter conditions.
	 */
	public void accept(ReportElementIf ref) throws ReportParseException {
		switch (ref.type()) {
			// filter condition element
			case 34:
				// Conditions are kept in document order; other child types go to the superclass.
				_cond.add((FilterCondition) ref);
				break;
			default:
				super.accept(ref);
		}
	}
	
	public void validate() throws ReportParseException {
		if (_ref == null) {
			throw new ReportParseException("No filter specified as reference for: "+elementName());
		}
		if (_cond.size() == 0) {
			throw new ReportParseException("No filter condition specified");
		}
	}
	
	public List<FilterCondition> filterCondition() {
		// The live list is returned, so changes made by callers affect this reference.
		return _cond;
	}
	
	public String filterName() {
		return _ref;
	}

	public String mustSelectFilterLevel() {
		return _mustSelectFilterLevel;
	}

	public void print() {
		
	}

}
