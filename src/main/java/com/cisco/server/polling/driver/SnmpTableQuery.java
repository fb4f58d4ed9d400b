/*
 * Describes one SNMP table read for status polling and runs it against a device. The XML parser
 * configures it through setAttributes and addChild, and verify then checks the configured object
 * and its field children against the metadata repository. pollDevice asks the mediation layer for
 * every row of the object, limited to the child fields, and files the rows in a QueryResult. The
 * key is the alias when one is set and the object name otherwise. That result also carries the
 * exception and the device status codes that the caller reads.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.DeviceUnreachableException;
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

public class SnmpTableQuery implements XMLDataObjectReaderIf, HelperIf, PollIf{
	private String _object;
	private String _alias = null;
	/**
	 * Children in the order the parser adds them; verify and pollDevice cast each one to
	 * QueryAttribute, and print casts each to HelperIf.
	 */
	private ArrayList _attributes = new ArrayList();
	private String       _exceptionHandler = null;
	private boolean      _notifyDeviceStatusChange = false;
	
	public void addChild(XMLDataObjectReaderIf obj) throws XMLParseException{
		_attributes.add(obj);
	}
	
	public void appendText(String text) throws XMLParseException{

	}

	/**
	 * A key missing from the map leaves its field null; the notify flag turns on only for the text
	 * "true" in any letter case, so "yes" or "1" leave it false.
	 */
	public void setAttributes(Map attributes) throws XMLParseException{
		_object = (String) attributes.get("object");
		_alias =  (String) attributes.get("alias");
		_exceptionHandler = (String) attributes.get("exceptionHandler");	
		String notifyDevStatusChange = (String) attributes.get("notifyDeviceStatusChange");
		if(notifyDevStatusChange != null && notifyDevStatusChange.equalsIgnoreCase("true")){
			_notifyDeviceStatusChange = true;
		}
	}

	public ArrayList getAttributes(){
		return _attributes;
	}
	
	public String getObjectName(){
		return _object;
	}
	
	public String getAlias(){
		return _alias;
	}
	
	public void print() throws Exception{
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "The SnmpTableQuery object is ", _object);
		if(_alias != null)
			AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "The SnmpTableQuery alias is ", _alias);
		if(_attributes != null){
			for(int i=0; i<_attributes.size(); i++){
				HelperIf cls = (HelperIf)_attributes.get(i);
				cls.print();
			}
		}		
	}
	
	/**
	 * Checks run in a fixed order and the first failure throws: object name present, metadata
	 * class known, class not a singleton, at least one child, class has a field list, then each
	 * child passes its own verify and names one of those fields.
	 */
	public void verify(PollUnit unit) throws Exception{
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Verifying SnmpTableQuery", _object);		
		if(_object == null || _object.length()==0){
			throw new Exception("No object name provided for SnmpTableQuery.");
		}
		
		// check if this metadata class exists
		if(MetadataUtil.getFQCN(_object) == null){
			throw new Exception("Metadata Class "+_object+" doesn't exist.");
		}
		
		// table queries are not allowed on scalar (singleton) classes
		if(MetadataRepository.getClassMetadata(_object).isSingletonClassInDevice){
			throw new Exception("Not allow SnmpTableQuery on scalar object in class "+_object);
		}
		
		if(_attributes == null || _attributes.size()==0){
			throw new Exception("The SnmpTableQuery object contains no attributes.");
		}
		List allAttrs = MetadataUtil.getAllFieldNames(_object);
		if(allAttrs == null){
			throw new Exception("No field is defined in Metadata class "+_object);
		}
		// The field names become map keys so each child can be checked with one lookup; a repeated
		// name in the list just overwrites the same key.
		HashMap hm = new HashMap();
		for(int i=0; i<allAttrs.size(); i++){
			hm.put(allAttrs.get(i), Boolean.TRUE);
		}
		for(int i=0; i<_attributes.size(); i++){
			QueryAttribute qa = (QueryAttribute)_attributes.get(i);
			qa.verify(unit);
			if(hm.get(qa.getAttributeName()) == null){
				throw new Exception("Field "+qa.getAttributeName() +" is not defined in MetaData class "+_object);
			}
		}		
		
		AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Verified SnmpTableQuery", _object);		
	}
	
	/**
	 * Never throws; every failure comes back inside the returned QueryResult, through its
	 * exception, status and canProceed values, and the result holds no rows in those cases.
	 */
	public QueryResult pollDevice(DeviceIf aDev, PollUnit theUnit){
		QueryResult result = new QueryResult(aDev, theUnit);
		List alist = null;

		SnmpPropertiesIf snmpProperty  = null;
		try{
			snmpProperty = aDev.getSnmpProperties();
		}catch(Exception ex){
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, aDev.getDeviceIpAddress(), "Unable to query Snmp Properties from Switch object", ex);
			result.setException(ex);
			return result;
		}

		// A class that the device's product version does not support returns an empty result
		// without an exception, so it does not count as a failure.
		if(!SnmpHelper.getInstance().isClassSupportedInProductVersion(MetadataRepository.getClassMetadata(_object), snmpProperty)){
			AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, aDev.getDeviceIpAddress(), "The product version doesn't support this MIB", _object);		
			return result;
		}
		
		ArrayList attrList = new ArrayList();
		// Only the names of the non-null children are sent, which limits the returned rows to the
		// fields declared in the XML.
		for(int i=0; i<_attributes.size(); i++){
			QueryAttribute qa = (QueryAttribute)_attributes.get(i);
			if(qa != null){
				attrList.add(qa.getAttributeName());
			}
		}
		if(attrList.size() == 0){
			AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, aDev.getDeviceIpAddress(), "No attribute to poll for SnmpTableQuery", _object);
			return result;
		}
		
		try{
			alist = MediationService.getInstance().getAllObjects(_object, snmpProperty, false, attrList, null);
			// Status 1 marks the device as reached, and 2 below marks it unreachable; WcsSrv
			// reports the same two codes.
			result.setDeviceStatus(1);
		}catch(DeviceUnreachableException e){
			AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, aDev.getDeviceIpAddress(), "Device is Snmp unreachable.");
			result.setException(e);
			// Only an unreachable device sets canProceed to false; other errors below record the
			// exception but leave the status and canProceed untouched.
			result.setCanProceed(false);
			result.setDeviceStatus(2);
		}catch(Exception e){
			AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, aDev.getDeviceIpAddress(), "SnmpTableQuery failed for", _object, e);
			result.setException(e);
		}
		
		// Reached after any caught failure as well, since alist stays null when getAllObjects
		// throws.
		if(alist == null){
			AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, aDev.getDeviceIpAddress(), "No entries returned from SnmpTableQuery", _object);
			return result;
		}
		
		// The rows are copied into a new list before they are stored, so later changes to the
		// stored list do not reach the list that mediation returned.
		result.addResult(_alias == null ? _object : _alias, new ArrayList(alist));
		return result;
	}

	/**
	 * Returns the object name only when the given alias equals the configured one; with no alias
	 * configured it returns null.
	 */
	public String getObjectNameFromAlias(String alias){
		return (alias.equals(_alias))? _object : null;
	}
	
	public String getExceptionHandler(){
		return _exceptionHandler;
	}
	
	public boolean needsToNotifyDeviceStatusChange(){
		return _notifyDeviceStatusChange;
	}

}
