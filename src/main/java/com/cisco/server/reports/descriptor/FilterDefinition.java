/*
 * Abstract base for filter definitions that reads, from its XML attributes, the two names every
 * filter needs: displayName and filterName. Any other attribute goes to acceptAttribute, which
 * rejects it unless a subclass overrides it to take attributes of its own. validate then requires
 * both names.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public abstract class FilterDefinition extends ReportElement {

	private String _displayName;
	private String _filterName;
	
	private static final String DISPLAY_NAME_STR = "displayName";
	private static final String FILTER_NAME_STR = "filterName";
	
	protected FilterDefinition() {
	}

	public void accept(Attributes attributes) throws ReportParseException {
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.getQName(i);
			String value = attributes.getValue(i);
			if (name.equals(DISPLAY_NAME_STR)) {
				_displayName = value;
			} else if (name.equals(FILTER_NAME_STR)) {
				_filterName = value;
			} else {
				acceptAttribute(name, value);
			}
		}
	}
	
	public void validate() throws ReportParseException {
		// Only null is rejected, so empty names pass.
		if (_displayName == null || _filterName == null) {
			throw new ReportParseException("Filter or Display name unspecified for "+elementName());
		}
	}

	public String displayName() {
		return _displayName;
	}
	
	public String filterName() {
		return _filterName;
	}
	
	public void print() {
		AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS, "Filter Name:", _displayName, "Internal Name:", _filterName);
	}
	
	/**
	 * Default hook: every attribute not handled by accept is illegal.
	 */
	protected void acceptAttribute(String name, String val) throws ReportParseException {
		throw new ReportParseException("Illegal attribute: "+name);
	}

}
