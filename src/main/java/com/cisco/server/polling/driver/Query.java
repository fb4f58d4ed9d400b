/*
 * Runs an ordered list of QueryBlock children against one device and combines their results.
 * pollDevice polls each block in turn, copies the device status from blocks that ask for it, and
 * merges successful results into one QueryResult. On a failed block it may run that block's
 * exception handler and may stop early. verify must succeed before polling and rejects a Query
 * with no blocks. The Query's own exceptionHandler and notifyDeviceStatusChange settings are only
 * exposed through getters; pollDevice uses each block's settings instead.
 */
package com.cisco.server.polling.driver;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.util.xmldata.XMLDataObjectReaderIf;
import com.cisco.server.util.xmldata.XMLParseException;

import java.util.ArrayList;
import java.util.Map;

public class Query implements XMLDataObjectReaderIf, HelperIf, PollIf {
	private ArrayList _queryBlocks = new ArrayList();
	private String _exceptionHandler = null;
	private boolean _notifyDeviceStatusChange = false;

	/**
	 * Only QueryBlock children are kept and others are dropped, so a Query given none fails
	 * verify.
	 */
	public void addChild(XMLDataObjectReaderIf child) throws XMLParseException {
		if (child instanceof QueryBlock) {
			_queryBlocks.add(child);
		} 
	}

	public void appendText(String text) throws XMLParseException {
	}

	public void setAttributes(Map attributes) throws XMLParseException {
		_exceptionHandler = (String) attributes.get("exceptionHandler");
		String notify = (String) attributes.get("notifyDeviceStatusChange");
		// Any casing of "true" enables notification; a missing or different value leaves it false.
		if (notify != null && notify.equalsIgnoreCase("true")) {
			_notifyDeviceStatusChange = true;
		}
	}
	
	public ArrayList getQueryBlocks() {
		return _queryBlocks;
	}
	
	public void print() throws Exception {
		if (_queryBlocks != null) {
			for (int i = 0; i < _queryBlocks.size(); i++) {
				((QueryBlock)_queryBlocks.get(i)).print();
			}
		}
	}
	
	public void verify(PollUnit pollUnit) throws Exception {
		if (_queryBlocks == null || _queryBlocks.size() == 0) {
			throw new Exception("The Query object doesn't contain any QueryBlock objects.");
		} else {
			for (int i = 0; i < _queryBlocks.size(); i++) {
				QueryBlock qb = (QueryBlock) _queryBlocks.get(i);
				if (qb == null) {
					throw new Exception("The Query object contains a empty QueryBlock object.");
				} else {
					qb.verify(pollUnit);
				}
			}
		}
	}

	public QueryResult pollDevice(DeviceIf switchObject, PollUnit pollUnit) {
		QueryResult qr = new QueryResult(switchObject, pollUnit);
		
		// Blocks run and merge in declaration order. A failed block's result is never merged, so
		// its rows and exception do not reach qr through this loop.
		for (int i = 0; i < _queryBlocks.size(); i++) {
			QueryBlock qb = (QueryBlock) _queryBlocks.get(i);

			QueryResult result = qb.pollDevice(switchObject, pollUnit);
			// Result shouldn't be null
			if (result == null) {
				continue;
			}
			
			// Status is copied before the exception check, so a failing block that asks for
			// notification still updates the device, and a later block overwrites an earlier one's
			// status.
			if (qb.needsToNotifyDeviceStatusChange()) {
				switchObject.setDeviceStatus(result.getDeviceStatus());
			}

			if (result.getException() == null) {
				qr.mergeResults(result);
			} else {
				// Check whether we need to invoke the Exception Handler
				String exceptionHandler = qb.getExceptionHandler();
				if (exceptionHandler != null && exceptionHandler.length() > 0) {
					try {
						AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Query", "Exception from pollDevice. Invoking ExceptionHandler.");
						// A new handler instance is created for every failure. If creating or
						// running it throws, the error is logged and control falls through to the
						// canProceed check.
						PollExceptionHandlerIf processor = (PollExceptionHandlerIf) DriverUtil.createObjectFromClass(exceptionHandler);
						if (processor != null) {
							boolean isExceptionHandled = processor.processException(switchObject, pollUnit, result);
							AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "Query", "ExceptionHandler", exceptionHandler, "is processed");
							// If the exception is not processed in the handler, then quit
							if (!isExceptionHandled) {
								AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "Query", "ExceptionHandler", exceptionHandler, "stopped other queries.");
								return qr;
							} 
						} 
					} catch (Exception ex) {
						AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, "Query", "Unable to create objetc from Class ", exceptionHandler);
					}
				}
				// Without a handler, or after a handler that returned true or threw, polling stops
				// only when the failed result says it cannot proceed; the blocks merged so far are
				// still returned.
				if (!result.canProceed()) {
					return qr;
				}
			}
		}
		
		return qr;
	}
	
	/**
	 * Returns the first non-null match in block order, or null if no block knows the alias.
	 */
	public String getObjectNameFromAlias(String alias) {
		for (int i = 0; i < _queryBlocks.size(); i++) {
			QueryBlock qb = (QueryBlock) _queryBlocks.get(i);
			String objectName = qb.getObjectNameFromAlias(alias);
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
