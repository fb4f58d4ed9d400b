/*
 * Resolves one MSE server engine through LocationService and answers questions about it: its name,
 * address, OID, wIPS endpoint, whether it is an MSE with wIPS enabled, and a business session id.
 * Each load method overwrites the single serverEngine field, and every getter and check reads that
 * field, so a load must run before any of them or they dereference null.
 * loadWipsMseInfoByController follows MappedObject, AesEntry and server-name lookups, calling
 * isMse and isWipsEnabled on each candidate it loads. A separate controller list is kept
 * alongside, with no link to the engine.
 */
package com.cisco.server.wips.common;

import com.lorrono.client.MseClient;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.LocationService;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.location.AesEntry;
import com.cisco.server.managedobjects.location.MappedObject;
import com.cisco.server.managedobjects.location.MseService;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WipsMseInfo {
	/**
	 * Tag passed as the class label in every trace call of the controller lookup.
	 */
	private static final String THIS_CLASS_NAME = "===== WipsMseInfo =====";
	private ServerEngine serverEngine = null;
	/**
	 * Controllers gathered by addToControllerList; duplicates are kept out by equals.
	 */
	private List<Switch> controllerList = new ArrayList<Switch>();

	public void loadWipsMseInfoByName(String serverName) throws Exception {
		serverEngine = LocationService.getInstance().getServerEngineByName(serverName);
	}
	
	public void loadWipsMseInfoByIp(String ipaddr) throws Exception {
		serverEngine = LocationService.getInstance().getServerEngineByIP(ipaddr);
	}
	
	public void loadWipsMseInfoByOid(String oid) throws Exception {
		serverEngine = LocationService.getInstance().getServerEngineByOID(oid);
	}
	
	/**
	 * Follows the controller OID to a MappedObject (nmsOid), its mid to AesEntry rows whose
	 * aesClassName is AesSwitch, and each row's server name to an engine. Any missing link throws
	 * an Exception whose message names the controller's IP.
	 */
	public void loadWipsMseInfoByController(Switch controller) throws Exception {
		StringBuilder message = new StringBuilder();
		MappedObject mappedObjectQuery = null;
		// A zero count throws before getObjectByKeyQuery runs, so mappedObjectQuery is non-null
		// below.
		QueryCriteria mappedObjectQueryCriteria = new QueryCriteria(MappedObject.class).setExpression(Exprs.eq("nmsOid", controller.getObjectId()));
		if (ConfigurationService.getInstance().getObjectCount(mappedObjectQueryCriteria) == 0) {
			message.append("Controller ");
			message.append(controller.getDeviceIpAddress());
			message.append(" not found in MappedObject. ");
			message.append("Controller is not assigned to any MSE.");				
			throw new Exception(message.toString());
		} else {
			mappedObjectQuery = (MappedObject)ConfigurationService.getInstance().getObjectByKeyQuery(mappedObjectQueryCriteria);
		}
		
		AesEntry aesEntryQuery = null;
		ExpressionList aesEntryExpressionList = Exprs.andList();
		aesEntryExpressionList.add(Exprs.eq("mid", mappedObjectQuery.getMid()));
		aesEntryExpressionList.add(Exprs.eq("aesClassName", "AesSwitch"));
		QueryCriteria aesEntryQueryCriteria = new QueryCriteria(AesEntry.class).setExpression(aesEntryExpressionList); 
		if (ConfigurationService.getInstance().getObjectCount(aesEntryQueryCriteria) == 0) {
			message.append("Controller ");
			message.append(controller.getDeviceIpAddress());
			message.append(" not found in AesEntry. ");
			message.append("Controller is not assigned to any MSE.");				
			throw new Exception(message.toString());			
		} else if (ConfigurationService.getInstance().getObjectCount(aesEntryQueryCriteria) == 1) {
			List<AesEntry> aesEntryQueryList = ConfigurationService.getInstance().getObjectsByQuery(aesEntryQueryCriteria);		
			aesEntryQuery = aesEntryQueryList.get(0);
			// load server engine based on mse name
			loadWipsMseInfoByName(aesEntryQuery.getServerName());
			AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, THIS_CLASS_NAME, ": loadWipsMseInfoByController:", "Controller", 
					controller.getDeviceIpAddress(), "is assigned to only one MSE", aesEntryQuery.getServerName());
		} else {
			boolean wipsEnabledMseFound = false;
			List<AesEntry> aesEntryQueryList = ConfigurationService.getInstance().getObjectsByQuery(aesEntryQueryCriteria);
			AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, THIS_CLASS_NAME, ": loadWipsMseInfoByController:", "Controller", 
					controller.getDeviceIpAddress(), "is assigned to multiple MSE(s):", aesEntryQueryList.size());		
			// Each iteration overwrites serverEngine, so isMse and isWipsEnabled test the entry
			// just loaded. The break keeps the first qualifying engine; if none qualifies,
			// serverEngine is left on the last entry tried when the exception below is thrown.
			for (AesEntry aesEntry : aesEntryQueryList) {					
	        	AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, THIS_CLASS_NAME, ": loadWipsMseInfoByController:", "Controller", 
	        			controller.getDeviceIpAddress(), "is assigned to MSE/Location server name:", aesEntry.getServerName());        	
	        	loadWipsMseInfoByName(aesEntry.getServerName());
	        	if (isMse() && isWipsEnabled()) {
	        		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, THIS_CLASS_NAME,  ": loadWipsMseInfoByController:", "MSE", 
	        				aesEntry.getServerName(), "is wIPS enabled. Using this MSE...");
	        		wipsEnabledMseFound = true;
	        		break; 
	        	} else {
		        	// isWipsEnabled returns false for non-MSE engines, so a non-MSE entry logs
		        	// both messages.
		        	if (!isMse()) {
		        		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, THIS_CLASS_NAME, ": loadWipsMseInfoByController:", "Device", 
		        				aesEntry.getServerName(), "is not MSE. Skipping...");
		        	}
		        	if (!isWipsEnabled()) {
		        		AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, THIS_CLASS_NAME, ": loadWipsMseInfoByController:", "Device", 
		        				aesEntry.getServerName(), "is MSE but not wIPS enabled. Skipping...");
		        	}
	        	}
			}
			if (!wipsEnabledMseFound) {
				message.append("Controller ");
				message.append(controller.getDeviceIpAddress());
				message.append(" is not assigned to any wIPS enabled MSE.");
				throw new Exception(message.toString());
			}
		}										
	}
	
	public void loadWipsMseInfoByServerEngine(ServerEngine serverEngine) {
		this.serverEngine = serverEngine;
	}
	
	public String getMseName() {
		return this.serverEngine.getServerName();
	}
	
	public String getMseIpAddr() {
		return this.serverEngine.getIpAddress();
	}
	
	public String getMseOid() {
		return String.valueOf(this.serverEngine.getObjectId());
	}
	
	public String getWipsEndpoint() {
		StringBuilder endPoint = new StringBuilder();
		endPoint.append("https://");
		endPoint.append(this.serverEngine.getIpAddress());
		endPoint.append(":");
		
		endPoint.append(String.valueOf(this.serverEngine.getHttpsPort()));
		endPoint.append("/wips/");		
		return endPoint.toString();		
	}
	
	public boolean isMse() {
		// Any non-zero product type counts as an MSE.
		if(this.serverEngine.getProductType() == 0) {
			return false;
		} else {
			return true;
		}		
	}
	
	/**
	 * True once any service has type 1 and admin status 1; the scan stops at that first hit.
	 * Non-MSE engines and engines with no services give false.
	 */
	public boolean isWipsEnabled() {
		if(!isMse()) {
			return false;
		}
		
		for (Iterator<?> iterator = this.serverEngine.getMseServices().iterator(); iterator.hasNext();)
        {
			MseService mseService = (MseService) iterator.next();
            if (mseService.getServiceType() == 1)
            {
            	if (mseService.getAdminStatus() == 1)
            	{
            		return true;
            	}            	
            }
        }
		return false;
	}
	
	/**
	 * Asks AesClientHelper for the client of the current engine and casts it to MseClient; a
	 * client of another type raises ClassCastException. The -1 is always replaced by the client's
	 * value or left behind by an exception.
	 */
	public int getSessionId()throws Exception {
		int sessionId = -1;			
		MseClient mseClient = (MseClient)AesClientHelper.getInstance().getAesClient(this.serverEngine);
		sessionId = mseClient.getBusinessSessionId();
		return sessionId;
	}
	
	/**
	 * Returns the live list, so changes made by callers bypass the duplicate check.
	 */
	public List<Switch> getControllerList() {
		return this.controllerList;
	}
	
	/**
	 * contains compares with equals and scans the whole list on each add.
	 */
	public void addToControllerList(Switch controller) {
		if(!this.controllerList.contains(controller)) {
			this.controllerList.add(controller);
		}		
	}
	
	/**
	 * Calls every getter, so it throws when no engine is loaded.
	 */
	public String toString() {
		StringBuilder strBuffer = new StringBuilder();
		strBuffer.append("mseName: "); strBuffer.append(this.getMseName());
		strBuffer.append(", mseIpAddr: "); strBuffer.append(this.getMseIpAddr());
		strBuffer.append(", mseOid: "); strBuffer.append(this.getMseOid());
		strBuffer.append(", wipsEndpoint: "); strBuffer.append(this.getWipsEndpoint());
		strBuffer.append(", isMse: "); strBuffer.append(this.isMse());
		strBuffer.append(", isWipsEnabled: "); strBuffer.append(this.isWipsEnabled());
		return strBuffer.toString();
	}
}
