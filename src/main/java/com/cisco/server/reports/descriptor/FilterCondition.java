/*
 * Holds a filter condition's text, taken from an element's content, plus an optional flag from its
 * useLastLevelSelection attribute. The text is kept untrimmed and validate requires it to be
 * present; setLastLevelSelection can override the flag after parsing.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

public class FilterCondition extends ReportElement {

	private String _condition;
	/**
	 * Stays false unless the attribute or setLastLevelSelection sets it.
	 */
	private boolean _useLastLevel = false;
	
	private static final String USE_LAST_LEVEL_STR = "useLastLevelSelection";
	
	FilterCondition() {
	}

	public int type() {
		return 34;
	}

	public void accept(String content) throws ReportParseException {
		_condition = content;
	}

	public void accept(Attributes attributes) throws ReportParseException {
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.getQName(i);
			String value = attributes.getValue(i);
			if (name.equals(USE_LAST_LEVEL_STR)) {
				// Boolean.valueOf yields true only for "true" in any letter case; any other text,
				// such as "yes" or "1", gives false.
				_useLastLevel = Boolean.valueOf(value.trim()).booleanValue();
			} else {
				throw new ReportParseException("Illegal attribute: "+name);
			}
		}
	}

	public void validate() throws ReportParseException {
		if (_condition == null) {
			throw new ReportParseException("No filter condition specified for element: "+elementName());
		}
	}

	public void print() {
		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Condition for filter specification:", _condition);
	}

	public String condition() {
		return _condition;
	}

	public boolean useLastLevelSelection() {
		return _useLastLevel;
	}
	
	public void setLastLevelSelection(boolean lastLevel) {
	    _useLastLevel = lastLevel;
	}
}
