/*
 * Holds one attribute name read from the name XML attribute; verify rejects a missing or empty
 * name, and SnmpScalarQuery checks the name against its metadata class's fields and requests it
 * from the device.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.Map;

public class QueryAttribute implements XMLDataObjectReaderIf, HelperIf {
	private String _name;

	public void addChild(XMLDataObjectReaderIf child) throws XMLParseException {
	}

	public void appendText(String text) throws XMLParseException {
	}

	public void setAttributes(Map attributes) throws XMLParseException {
		_name = (String) attributes.get("name");
	}
	
	public String getAttributeName() {
		return _name;
	}

	public void print() throws Exception {
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "The QueryAttribute name is", _name);
	}
	
	public void verify(PollUnit pollUnit) throws Exception {
		if (_name == null || _name.length() == 0) {
			throw new Exception("Name in the QueryAttribute object is not provided.");
		}
	}
}
