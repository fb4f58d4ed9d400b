/*
 * Fetches selected attributes of one singleton metadata class from a device over SNMP and returns
 * them as a one-row result. setAttributes records the class name, an optional alias, an exception
 * handler and the status-notification flag; addChild collects QueryAttribute children naming the
 * attributes. verify checks that the class exists, is a singleton and defines every listed
 * attribute. pollDevice checks product-version support, fetches the object through
 * MediationService and stores it under the alias, or under the class name when no alias is given.
 * Enclosing blocks read its status, exception and canProceed values.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.MediationService;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SnmpScalarQuery implements XMLDataObjectReaderIf, HelperIf, PollIf {
	private String _object;
	private String _alias = null;
	private ArrayList _attributes = new ArrayList();
	private String _exceptionHandler = null;
	private boolean _notifyDeviceStatusChange = false;

	/**
	 * Children are not checked here; verify casts each one to QueryAttribute, so any other child
	 * makes verify fail.
	 */
	public void addChild(XMLDataObjectReaderIf child) throws XMLParseException {
		_attributes.add(child);
	}

	public void appendText(String text) throws XMLParseException {
	}

	public void setAttributes(Map attributes) throws XMLParseException {
		_object = (String) attributes.get("object");
		_alias = (String) attributes.get("alias");
		_exceptionHandler = (String) attributes.get("exceptionHandler");
		String notify = (String) attributes.get("notifyDeviceStatusChange");
		if (notify != null && notify.equalsIgnoreCase("true")) {
			_notifyDeviceStatusChange = true;
		}
	}
	
	public ArrayList getAttributes() {
		return _attributes;
	}
	
	public String getObjectName() {
		return _object;
	}
	
	public String getAlias() {
		return _alias;
	}
	
	public void print() throws Exception {
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "The SnmpScalarQueryv object is ", _object);
		if (_alias != null) {
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "The SnmpScalarQuery alias is ", _alias);
		}
		if (_attributes != null) {
			for (int i = 0; i < _attributes.size(); i++) {
				((HelperIf)_attributes.get(i)).print();
			}
		}
	}
	
	public void verify(PollUnit pollUnit) throws Exception {
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Verifying SnmpScalarQuery", _object);
		
		if ((_object == null) || (_object.length() == 0)) {
			throw new Exception("No object name provided for SnmpTableQuery.");
		}
		String fqClassname = MetadataUtil.getFQCN(_object);
		if (fqClassname == null) {
			throw new Exception("Metadata Class " + _object + " doesn't exist.");
		}
		
		// Only singleton classes can be queried as scalars
		if (!MetadataRepository.getClassMetadata(_object).isSingletonClassInDevice) {
			throw new Exception("Not allow SnmpScalarQuery on table object in class " + _object);
		}
		
		// There must be at least 1 attribute
		if (_attributes == null || _attributes.size() == 0) {
			throw new Exception("The SnmpTableQuery object contains no attributes.");
		}

		// Field names go into a map used as a set so that each attribute is checked by lookup; for
		// fields a and b, an attribute named c fails with the not-defined message.
		List names = MetadataUtil.getAllFieldNames(_object);
		if (names == null) {
			throw new Exception("No field is defined in Metadata class " + _object);
		} 
		
		HashMap map = new HashMap();
		for (int i = 0; i < names.size(); i++) {
			map.put(names.get(i), Boolean.TRUE);
		}
		
		for (int i = 0; i < _attributes.size(); i++) {
			((QueryAttribute) _attributes.get(i)).verify(pollUnit);
			
			if (map.get(((QueryAttribute) _attributes.get(i)).getAttributeName()) == null) {
				throw new Exception("Field " + ((QueryAttribute) _attributes.get(i)).getAttributeName() + 
					" is not defined in MetaData class " + _object);
			}
		}
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Verified SnmpScalarQuery", _object);
	}

	public QueryResult pollDevice(DeviceIf switchObject, PollUnit pollUnit) {
		QueryResult qr = new QueryResult(switchObject, pollUnit);
		
		// Check the Product Version first
		SnmpPropertiesIf snmpProperties = null;
		try {
			snmpProperties = switchObject.getSnmpProperties();
		} catch (Exception ex) {
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, switchObject.getDeviceIpAddress(), "Unable to query Snmp Properties from Switch object", ex);
			qr.setException(ex);
			return qr;
		}

		SnmpHelper helper = SnmpHelper.getInstance();
		if (!helper.isClassSupportedInProductVersion(MetadataRepository.getClassMetadata(_object), snmpProperties)) {
			AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, 
				switchObject.getDeviceIpAddress(), "The product version doesn't support this MIB", _object);
			// An unsupported class is not an error: the result is empty and carries no exception,
			// so the enclosing block merges it and continues.
			return qr;
		}

		// Prepare attributes
		ArrayList attrs = new ArrayList();
		// Null entries are skipped; if no name is left, the poll ends with an empty result and no
		// exception.
		for (int i = 0; i < _attributes.size(); i++) {
			QueryAttribute attr = (QueryAttribute) _attributes.get(i);
			if (attr != null) {
				attrs.add(attr.getAttributeName());
			}
		}

		if (attrs.size() == 0) {
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, 
					switchObject.getDeviceIpAddress(), "No attribute to poll for SnmpTableQuery", _object);
			return qr;
		}
		
		// Query the Scalar Value
		DeviceObject obj = null;
		try {
			obj = MediationService.getInstance().getSingletonObject(
				_object, snmpProperties, false, attrs, null);
			// Status 1 is set whenever the fetch returns without throwing, even if it returns
			// null.
			qr.setDeviceStatus(1);
		} catch (DeviceUnreachableException ex) {
			AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, switchObject.getDeviceIpAddress(), "Device is Snmp unreachable.");
			qr.setException(ex);
			// Only the unreachable case stops the remaining queries in the enclosing block; other
			// failures set the exception but leave canProceed as the QueryResult was created.
			qr.setCanProceed(false);
			qr.setDeviceStatus(2);
		} catch (Exception ex) {
			AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, switchObject.getDeviceIpAddress(), "SnmpScalarQuery failed for", _object, ex);
			qr.setException(ex);
		}
		
		// Construct the return Result
		if (obj == null) {
			AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, 
				switchObject.getDeviceIpAddress(), "No entries queried from SnmpScalarQuery", _object);
			return qr;
		}
		ArrayList va = new ArrayList();
		va.add(obj);

		// The single object is stored as a one-element list keyed by the alias when present,
		// otherwise by the class name; getObjectNameFromAlias maps that alias back to the class
		// name.
		qr.addResult(_alias == null ? _object: _alias, new ArrayList(va));

		return qr;
	}
	
	public String getObjectNameFromAlias(String alias) {
		// A null argument throws NullPointerException, and when no alias was configured this
		// always returns null, so a lookup by class name does not match here.
		return alias.equals(_alias) ? _object : null;
	}
	
	public String getExceptionHandler() {
		return _exceptionHandler;
	}
	
	public boolean needsToNotifyDeviceStatusChange() {
		return _notifyDeviceStatusChange;
	}
}
