/*
 * Stores the name of an alternate report taken from an element's text content, trimmed of
 * surrounding whitespace; validate rejects a missing or empty name.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

public class AlternateReport extends ReportElement {
	
	private String _reportName;
	
	AlternateReport() {
	}

	public int type() {
		return 20;
	}

	public void accept(String content) throws ReportParseException {
		_reportName = content.trim();
	}

	public void validate() throws ReportParseException {
		// Because the content is trimmed on accept, whitespace-only text also fails here.
		if (_reportName == null || _reportName.length() == 0) {
			throw new ReportParseException("No name specified for alternate report");
		}
	}

	public void print() {
		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Alternate Report:", _reportName);
	}

	public String reportName() {
		return _reportName;
	}

}
