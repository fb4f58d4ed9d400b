/*
 * Keeps one switch in step between the local Switch object and a remote server. push and assign
 * run genericPush, which builds an AesSwitch from the local switch and then modifies or adds it.
 * On success it maps the server object, marks synced, clears out-of-sync events and logs the sync
 * record, then tries to apply matching authentication templates. unassign deletes the switch by
 * name and removes its mapping; the deprecated pull copies the server switch into the local
 * object.
 */
package com.cisco.server.location;

import com.lorrono.client.AesClient;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.core.AesSwitch;
import com.lorrono.datamodel.ops.AesServerAuthInfo;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class SwitchSolver extends SyncSolver implements CommonErrorCodes {
	
	public SwitchSolver(){super();}
	public SwitchSolver(SyncRecord input){super(input);}
	
	public void push() throws Exception{
		this.genericPush(true);
	}
	public void assign() throws Exception{
		this.genericPush(false);		
	}
	/**
	 * A null or false result leaves the record neither synced nor unsynced, unlike the design
	 * solver, which calls markUnsynced.
	 */
	public void genericPush(boolean modify) throws Exception{
		try {
			// A missing switch throws here and is caught by the generic handler, which only logs
			// it.
			Switch nmsObj=ConfigurationService.getInstance().getObjectById(Switch.class, this.inputRecord().getOid());
			AesSwitch aesObj = Instantiator.createAesSwitch(nmsObj);
			// The client is found by the new server name, while the log messages below report
			// getServerName.
			AesClient aesClient = AesClientHelper.getInstance().getAesClientByServerName(this.inputRecord().getNewServerName());
			AesResult result = null;
			if(modify)
				result = aesClient.getClientDesignImpl().modifySwitch(aesObj);
			else
				result = aesClient.getClientDesignImpl().addSwitch(aesObj);
			if (result != null && result.getResult()){
				long aesOid = LocationUtils.extractAesObjectId(result);
				debug("Result of pushing AesSwitch aesOid= "+aesOid);
				
				this.mapCreatedElements(aesObj, aesClient);				
				this.markSynced();
				this.clearSyncAlerts(aesClient, aesObj);
				this.inputRecord().setPush(true);
				LocationService.getInstance().logSyncRecord(this.inputRecord(), this.isAuto());
				
				//Apply authentication template to the switch
				try {
					      // The template name is the server's MAC address with colons removed, for
					      // example 00:1A:2B:3C:4D:5E gives 001A2B3C4D5E. All ApAuthTemplate
					      // objects with that name are applied to this switch alone. Any failure
					      // is only logged, since the sync is already recorded.
					      AesServerAuthInfo info = aesClient.getClientAdminImpl().getServerAuthInfo();
					      if (info != null){
					    	  String templateName = info.getMacAddress().replaceAll(":", "");
					    	  Properties temPro = new Properties();
					    	  temPro.put("templateName", templateName);
					    	  List at = ConfigurationService.getInstance().getObjectsByProperties("ApAuthTemplate", temPro);
					    	  if (at != null && at.size() > 0){
					    		  List sws = new ArrayList();
					    		  sws.add(nmsObj);
					    		  ConfigurationService.getInstance().applyTemplates(at, sws);
					    	  }
					      }
					
				} catch (Exception e) { //Just log
					AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION, "Exception when applying template to switch in pushing AesSwitch ", this.inputRecord().getElementName(), " to Server: ", this.inputRecord().getServerName(), e.getMessage());
				}
			}			
		} catch (LocationTransactionException e) {
			AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION, "LocationTransactionException pushing AesSwitch ", this.inputRecord().getElementName(), " to Server: ", this.inputRecord().getServerName(), e.getMessage());
			throw new SynchronizationTimeoutException("COMMON-24");			
		} catch (Exception e) { //Just log
			AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION, "Exception pushing AesSwitch ", this.inputRecord().getElementName(), " to Server: ", this.inputRecord().getServerName(), e.getMessage());	
		}
	}
	/**
	 * Sends the same two events as the design solver, keyed by the switch IP address and with 0
	 * where the design solver passes 2.
	 */
	private void clearSyncAlerts(AesClient aesClient, AesSwitch aesObj) {
		long time = System.currentTimeMillis();
		ServerEngineEventHelper.createOutOfSyncEvent(
				this.inputRecord().getNewServerName(), aesClient.getServerIPAddress(),
				5, aesObj.getIPAddress(), 
				"", 0, 
				false, time);
		ServerEngineEventHelper.createOutOfSyncEvent(
				this.inputRecord().getNewServerName(), "<Unassigned>",
				5, aesObj.getIPAddress(), 
				"", 0, 
				true, time);
	}
	/**
	 * Sets mask 1 on the pushed object, then re-fetches by name to get the server's object id and
	 * changedOn for the mapping; -2L is passed as in pull.
	 */
	private void mapCreatedElements(AesSwitch aesObj, AesClient aesClient){
		aesObj.setMask(1);
		AesSwitch aesObjWithOid = LocationService.getInstance().getAesSwitch(aesObj.getName(), aesClient);
		MapperService.getInstance().map(this.inputRecord().getOid(), aesObj, aesObjWithOid.getObjectId(), 
				this.inputRecord().getNewServerName(), -2L, aesObjWithOid.getChangedOn());
	}
	/**
	 * Deletes by name on the current server and then removes the mapping; any exception is logged
	 * and the record is not marked synced.
	 */
	public void unassign() throws Exception{
		try {
			AesClient aesClient = AesClientHelper.getInstance().getAesClientByServerName(this.inputRecord().getServerName());
			AesSwitch aesObj = new AesSwitch();
			aesObj.setName(this.inputRecord().getElementName());
			aesClient.getClientDesignImpl().deleteSwitch(aesObj);
			MapperService.getInstance().deMap(this.inputRecord().getOid(), this.inputRecord().getServerName());
			this.markSynced();
		} catch (Exception e) {
			AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION, "Exception unassigning AesSwitch ", this.inputRecord().getElementName(), " in Server: ", this.inputRecord().getServerName(), e.getMessage());
		}				
	}
	
	@Deprecated
	public void pull() throws Exception{
		// Declared before the try so the second block can use what the first fetched.
		AesClient aesClient = null;
		AesSwitch aesObj = null;
		Switch nmsObj = null;
		String serverName = this.inputRecord().getServerName();
		String elementName = this.inputRecord().getElementName();
		long oid = this.inputRecord().getOid();
		
		// Only ObjectNotFoundException is caught here; any other exception from these fetches
		// propagates out of pull.
		try{
			 aesClient = AesClientHelper.getInstance().getAesClientByServerName(serverName);
			 aesObj = LocationService.getInstance().getAesSwitch(elementName, aesClient);
			 //Just get the db object
			 nmsObj = ConfigurationService.getInstance().getObjectById(Switch.class, oid, false);
		}catch (ObjectNotFoundException e){
			AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Sync-Pull Switch: ObjectNotFound exception, unable to fetch NMS switch (discover first):", elementName);	
			return;
		}
		// A null lookup is also treated as not yet discovered, and pull returns without marking
		// anything.
		if(nmsObj==null){
			AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Sync-Pull Switch: Unable to find NMS switch object (discover first):", elementName);
			return;
		}
		try{
			//update the NMS switch in the db from the AesSwitch
			AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,"Sync-Pull Switch: Fetched matching NMS switch :",nmsObj);
			Instantiator.updateSwitch(nmsObj, aesObj, LocationService.getInstance().getServerEngineByName(serverName).getVersion());
			// updateSnmpPropertiesInDb returns the stored switch, which replaces nmsObj for the
			// mapping and the synced record.
			nmsObj = nmsObj.updateSnmpPropertiesInDb();
			AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,"Sync-Pull Switch: Updated matching NMS switch (reachable):",nmsObj.getDeviceIpAddress());
			if(nmsObj!=null){
				// The mapping uses the fetched server switch's own id and changedOn.
				MapperService.getInstance().map(nmsObj.getObjectId(), aesObj, aesObj.getObjectId(), serverName, -2L, aesObj.getChangedOn());
			}
			this.markSynced();
			//update the syncRecord as updated
			this.syncedRecord().setNewInNMS(false);					
			// The synced record's oid becomes the local switch's id.
			this.syncedRecord().setOid(nmsObj.getObjectId());
			this.clearSyncAlerts(aesClient, aesObj);
			this.inputRecord().setPush(false);
			LocationService.getInstance().logSyncRecord(this.inputRecord(), this.isAuto());
		} catch (Exception e) { //Just log
			AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION, "Sync-Pull: Exception pulling Switch ", this.inputRecord().getElementName(), " from Server: ", this.inputRecord().getServerName(), e.getMessage());	
		}
	}
}
