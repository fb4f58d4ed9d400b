/*
 * Keeps an element's text content as an expression string, exactly as received and without
 * trimming; validate fails only when no content was ever accepted.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

public class AttributeExpression extends ReportElement {

	String _expr;
	
	protected AttributeExpression() {
	}

	public void accept(String content) throws ReportParseException {
		_expr = content;
	}

	public void validate() throws ReportParseException {
		// Empty or whitespace content passes; only the absence of any content is rejected.
		if (_expr == null) {
			throw new ReportParseException("No expression defined");
		}
	}

	public String expression() {
		return _expr;
	}

	public void print() {
		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Attribute Expression:", _expr);
	}

	public int type() {
		return 24;
	}

}
