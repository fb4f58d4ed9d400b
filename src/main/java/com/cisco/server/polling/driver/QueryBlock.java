/*
 * Runs an ordered list of child queries against one device and combines their results, the same
 * way Query does for blocks. Each child is polled in turn, device status is copied from children
 * that request it, and successful results are merged. A failed child may trigger its exception
 * handler and end the loop early. Children can be any element type implementing both HelperIf and
 * PollIf, so scalar queries and nested blocks both fit.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.Map;

public class QueryBlock implements XMLDataObjectReaderIf, HelperIf, PollIf {
	private ArrayList _queries = new ArrayList();
	private String _exceptionHandler = null;
	private boolean _notifyDeviceStatusChange = false;
	
	/**
	 * Every child is kept unchecked. print and verify cast children to HelperIf and pollDevice
	 * casts them to PollIf, so a child lacking either interface fails with ClassCastException at
	 * that call.
	 */
	public void addChild(XMLDataObjectReaderIf child) throws XMLParseException {
		_queries.add(child);
	}

	public void appendText(String text) throws XMLParseException {
	}

	public void setAttributes(Map attributes) throws XMLParseException {
		_exceptionHandler = (String) attributes.get("exceptionHandler");
		String notify = (String) attributes.get("notifyDeviceStatusChange");
		if (notify != null && notify.equalsIgnoreCase("true")) {
			_notifyDeviceStatusChange = true;
		}
	}
	
	public ArrayList getQueries() {
		return _queries;
	}
	
	public void print() throws Exception {
		if (_queries != null) {
			for (int i = 0; i < _queries.size(); i++) {
				((HelperIf)_queries.get(i)).print();
			}
		}
	}
	
	/**
	 * An empty block is rejected; otherwise the first child whose verify throws stops verification
	 * of the remaining children.
	 */
	public void verify(PollUnit pollUnit) throws Exception {
		if (_queries != null && _queries.size() > 0) {
			for (int i = 0; i < _queries.size(); i++) {
				HelperIf helper = (HelperIf) _queries.get(i);
				helper.verify(pollUnit);
			}
		} else {
			throw new Exception("The QueryBlock object odesn't contain any objects.");
		}
	}

	public QueryResult pollDevice(DeviceIf switchObject, PollUnit pollUnit) {
		QueryResult qr = new QueryResult(switchObject, pollUnit);
		
		for (int i = 0; i < _queries.size(); i++) {
			PollIf poll = (PollIf) _queries.get(i);
			QueryResult result = poll.pollDevice(switchObject, pollUnit);
			// Result shouldn't be null
			if (result == null) {
				continue;
			}
			// Status is taken from the child's result whether or not the child failed. For
			// example, a SnmpScalarQuery that finds the device unreachable passes status 2 here,
			// and the device keeps it unless a later notifying child overwrites it.
			if (poll.needsToNotifyDeviceStatusChange()) {
				switchObject.setDeviceStatus(result.getDeviceStatus());
			}
			if (result.getException() == null) {
				qr.mergeResults(result);
			} else {
				// Check whether we need to invoke the Exception Handler
				String exceptionHandler = poll.getExceptionHandler();
				if (exceptionHandler != null && exceptionHandler.length() > 0) {
					try {
						AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "QueryBlock", "Exception from pollDevice. Invoking ExceptionHandler.");
						PollExceptionHandlerIf processor = (PollExceptionHandlerIf) DriverUtil.createObjectFromClass(exceptionHandler);
						if (processor != null) {
							boolean isExceptionHandled = processor.processException(switchObject, pollUnit, result);
							AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "QueryBlock", "ExceptionHandler", exceptionHandler, "is processed");
							// If the exception is not processed in the handler, then quit
							if (!isExceptionHandled) {
								AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "QueryBlock", "ExceptionHandler", exceptionHandler, "stopped other queries.");
								return qr;
							} 
						} 
					} catch (Exception ex) {
						// Errors from creating or running the handler are only logged; control
						// continues to the canProceed check.
						AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "QueryBlock", "ExceptionHandler " + exceptionHandler + " failed: ", String.valueOf(ex));
					}
				}
				// A result marked as unable to proceed, such as the unreachable case in
				// SnmpScalarQuery, ends the loop and returns only the children merged before it.
				if (!result.canProceed()) {
					return qr;
				}
			}
		}
		
		return qr;
	}
	
	public String getObjectNameFromAlias(String alias) {
		for (int i = 0; i < _queries.size(); i++) {
			PollIf poll = (PollIf) _queries.get(i);
			String objectName = poll.getObjectNameFromAlias(alias);
			if (objectName != null) {
				return objectName;
			}
		}
		return null;
	}
	
	public String getExceptionHandler() {
		return _exceptionHandler;
	}
	
	public boolean needsToNotifyDeviceStatusChange() {
		return _notifyDeviceStatusChange;
	}

}
