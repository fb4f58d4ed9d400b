/*
 * Reads a group name from the single allowed attribute, name, trimming both the attribute name and
 * its value, and validate requires the name to have been supplied; print logs nothing.
 */
package com.cisco.server.reports.descriptor;

import org.xml.sax.Attributes;

class AttributeGroup extends ReportElement {

	private String _name;
	
	private static final String GROUP_NAME = "name";
	
	AttributeGroup() {
	}
	
	public int type() {
		return 17;
	}

	public void accept(Attributes attributes) throws ReportParseException {
		for (int i = 0; i < attributes.getLength(); i++) {
			String name = attributes.getQName(i).trim();
			// Any other attribute aborts parsing. An empty value is kept and passes validate,
			// because only null is rejected.
			if (!name.equals(GROUP_NAME)) {
				throw new ReportParseException("Illegal attribute: "+name+" for: "+elementName());
			} 
			_name = attributes.getValue(i).trim();
		}
	}

	public void validate() throws ReportParseException {
		if (_name == null) {
			throw new ReportParseException("No group specified for AttributeGroup");
		}
	}

	public String name() {
		return _name;
	}

	public void print() {
	}

}
