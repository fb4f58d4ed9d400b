/*
 * Computes one value by calling a Java class named in XML. setAttributes records the class name
 * and addChild collects Value parameters. verify checks the parameters and then instantiates the
 * class as a SingleValueJavaCallIf; eval evaluates the parameters and passes them to that
 * instance. eval depends on the instance created in verify, so verify must run first.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.Map;

public class SingleValueJavaCall implements XMLDataObjectReaderIf, HelperIf, EvalIf {
	private String _classname;
	
	private ArrayList _params = new ArrayList();

	private SingleValueJavaCallIf _theObject = null;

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
	
	public String getClassname() {
		return _classname;
	}
	
	public ArrayList getParams() {
		return _params;
	}

	public void print() throws Exception {
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PostSwitch classname is ", _classname);

		if (_params != null) {
			for (int i = 0; i < _params.size(); i++) {
				((Value)_params.get(i)).print();
			}
		}
	}

	public void verify(PollUnit pollUnit) throws Exception {
		if ((_classname == null) || (_classname.length() == 0)) {
			throw new Exception("No class name provided for PostSwitch.");
		}
		
		if (_params != null) {
			for (int i = 0; i < _params.size(); i++) {
				((Value)_params.get(i)).verify(pollUnit);
			}
		}

		try {
			_theObject = (SingleValueJavaCallIf) DriverUtil.createObjectFromClass(_classname);
		} catch (Exception ex) {
			throw new Exception("Unable to create objetc from Class " + _classname);
		}
	}

	/**
	 * Unlike PreSwitch, every context argument is passed through to each Value, and exceptions
	 * from evaluation or from the call propagate to the caller. The list holds one entry per
	 * non-null Value in child order, so positions match the order of the Value elements.
	 */
	public Object eval(DeviceIf switchObject, PollUnit pollUnit, QueryResult qr, 
			OutputObject parentObj, String[] attrs, Object[] values, Map<String, Object> keymap) throws Exception {

		ArrayList params = new ArrayList();
		for (int i = 0; i < _params.size(); i++) {
			Value v = (Value) _params.get(i);
			if (v != null) {
				Object obj = v.eval(switchObject, pollUnit, qr, parentObj, attrs, values, keymap);
				params.add(obj);
			}
		}
		
		return _theObject.invoke(params);
	}
}
