/*
 * Configures and runs a Java hook built from XML. setAttributes records the class name, addChild
 * collects Value parameter children, and verify instantiates the named class as a
 * PreSwitchJavaCallIf and checks each parameter. process then evaluates the parameters and passes
 * them to that instance. verify must run before process because process relies on the instance
 * that verify stores; any failure in process, including a missing instance, is logged and reported
 * as false rather than thrown.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.Map;

public class PreSwitch implements XMLDataObjectReaderIf, HelperIf {
	private String _classname;
	
	private ArrayList _params = new ArrayList();
	
	private PreSwitchJavaCallIf _theObject = null;
	
	/**
	 * Only Value children are kept; any other child element is silently dropped.
	 */
	public void addChild(XMLDataObjectReaderIf child) throws XMLParseException {
		if (child instanceof Value) {
			_params.add(child);
		}
	}

	public void appendText(String text) throws XMLParseException {
	}

	public void setAttributes(Map attributes) throws XMLParseException {
		_classname = (String) attributes.get("class");
	}
	
	public ArrayList getParams() {
		return _params;
	}
	
	public String getClassname() {
		return _classname;
	}

	public void print() throws Exception {
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PreSwitch classname is ", _classname);
		if (_params != null) {
			for (int i = 0; i < _params.size(); i++) {
				((Value)_params.get(i)).print();
			}
		}
	}

	public void verify(PollUnit pollUnit) throws Exception {
		if ((_classname == null) || (_classname.length() == 0)) {
			throw new Exception("No class name provided for PreSwitch.");
		}
		try {
			_theObject = (PreSwitchJavaCallIf) DriverUtil.createObjectFromClass(_classname);
		} catch (Exception ex) {
			throw new Exception("Unable to create objetc from Class " + _classname);
		}
		if (_params != null) {
			for (int i = 0; i < _params.size(); i++) {
				((Value)_params.get(i)).verify(pollUnit);
			}
		}
	}

	/**
	 * Each Value is evaluated with only the device, poll unit and query result; the parent object,
	 * attribute, value and key-map arguments are null. The list keeps the order of the Value
	 * children and is empty when there are none. Exceptions from evaluation or from the call are
	 * logged and turned into false.
	 */
	public boolean process(DeviceIf switchObject, PollUnit pollUnit, QueryResult qr, long timestamp) throws Exception {
		try {
			ArrayList params = null;
			if (_params != null) {
				params = new ArrayList();
				for (int i = 0; i < _params.size(); i++) {
					Value v = (Value) _params.get(i);
					Object value = v.eval(switchObject, pollUnit, qr, null, null, null, null);
					params.add(value);
				}
			}
			return _theObject.invoke(switchObject, pollUnit, qr, timestamp, params);
		} catch (Exception e) {
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Exception when processing PreSwitch", _classname, e);
			return false;
		}
	}
}
