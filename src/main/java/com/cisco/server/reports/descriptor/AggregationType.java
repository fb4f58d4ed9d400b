/*
 * Holds the single type value read from an element's XML attributes and checks that it was
 * supplied before use. accept stores the trimmed value of the only allowed attribute, type, and
 * validate then rejects the element if that attribute never appeared.
 */
package com.cisco.server.reports.descriptor;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;

import org.xml.sax.Attributes;

class AggregationType extends ReportElement {

	private String _type;
	
	private static final String TYPE_STR = "type";
	
	AggregationType() {
		
	}
	
	public int type() {
		return 16;
	}

	public void accept(Attributes attributes) throws ReportParseException {
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.getQName(i).trim();
			// Any other attribute name, compared after trimming, aborts parsing of the element.
			if (!name.equals(TYPE_STR)) {
				throw new ReportParseException("Illegal attribute: "+name+" for: "+elementName());
			} 
			_type = attributes.getValue(i).trim();
		}
	}

	public void validate() throws ReportParseException {
		// An empty or blank value passes, since trimming leaves an empty string rather than null.
		if (_type == null) {
			throw new ReportParseException("No type specified for AggregationType");
		}
	}

	public String aggregationType() {
		return _type;
	}

	public void print() {
		AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Aggregation type:", _type);
	}
	
}
