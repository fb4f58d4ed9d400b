/*
 * Keeps one network design in step between a local ServiceDomain and a remote server reached
 * through an AesClient, for the SyncRecord held by the SyncSolver base. push and assign both run
 * genericPush. It reads the server's calibration models and builds an AesNetworkDesign from the
 * local domain. It sends calibration changes before the design, uploads view images when the
 * server version allows it, and after a successful result maps server-side objects, marks the
 * record synced and clears out-of-sync events. unassign deletes the design by name and drops its
 * mapping, and the deprecated pull goes the other way, diffing the server design into local
 * objects.
 */
package com.cisco.server.location;

import com.lorrono.client.AesClient;
import com.lorrono.client.AesClientException;
import com.lorrono.client.AesClientResult;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.core.AesCalibrationModel;
import com.lorrono.datamodel.core.AesNetworkDesign;
import com.lorrono.datamodel.core.AesViewImage;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NetworkDesignSolver extends SyncSolver implements CommonErrorCodes {
	
	public NetworkDesignSolver(){super();}
	public NetworkDesignSolver(SyncRecord input){super(input);}
	
	public void push() throws Exception{
		// true selects modifyNetworkDesign, so push updates a design the server already holds;
		// assign passes false to add it.
		genericPush(true);
	}
	public void assign() throws Exception{
		genericPush(false);
	}
	public void unassign() throws Exception{
		try {
			// The delete targets the record's current server name, not the new server name used by
			// pushes, and the design sent carries only its name.
			AesClient client = AesClientHelper.getInstance().getAesClientByServerName(this.inputRecord().getServerName());
			AesNetworkDesign design = new AesNetworkDesign();
			design.setName(this.inputRecord().getElementName());
			client.getClientDesignImpl().deleteNetworkDesign(design);
			// The mapping is removed and the record marked synced only if the delete call did not
			// throw; any exception is logged and swallowed.
			MapperService.getInstance().deMap(this.inputRecord().getOid(), this.inputRecord().getServerName());
			this.markSynced();
		} catch (Exception e) {
			AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION, "Exception unassigning ND ", this.inputRecord().getElementName(), 
					" in Server: ", this.inputRecord().getServerName(), e.getMessage());
		}		
	}
	
	@Deprecated	
	public void pull() throws Exception{
		try{
			AesClient aesClient = AesClientHelper.getInstance().getAesClientByServerName(this.inputRecord().getServerName());
			String elementName = this.inputRecord().getElementName();
			String serverName = this.inputRecord().getServerName();
			ServerEngine serverEngine = LocationService.getInstance().getServerEngineByName(serverName);
			boolean isImgCapable = LocationUtils.supportsImageTransfer(serverEngine.getVersion());
			// 1 asks getAesNetworkDesign to include images when the server version supports image
			// transfer, 0 otherwise.
			short retrieveImages = (isImgCapable) ?  ((short) 1) : ((short) 0); 
			AesNetworkDesign aesObj = LocationService.getInstance().getAesNetworkDesign(elementName, aesClient, retrieveImages);      
			// Diff and update the differences in branch and it's corresponding servicedomain in NMS
			ServiceDomainMapperSet mapperSet = NmsFactory.diffCampus(aesObj, serverName);
			// Get calibration models from Server 
			AesClientResult calibrationResult = aesClient.getClientDesignImpl().getCalibrationModelList(null);
			// Calibration models are diffed only when the server answers with a collection; a null
			// or non-collection result skips this step.
			if(calibrationResult!=null && calibrationResult.getIsCollection()){
				NmsFactory.diffCalibrationModels(calibrationResult.getCollection(), mapperSet, serverEngine);
			}
			//Retrieve campus Images if image capable
			if (isImgCapable) {
				retrieveImages(mapperSet, aesClient);
			}	
			// A server that supports ids but reports 0 for this design gets the design sent back
			// from the local copy, which also remaps the server objects.
			if(LocationUtils.supportsAesUId(serverEngine.getVersion()) && aesObj.getAesUId() == 0){
				//Modify on the Server by saying ChangedOn = 1
				rePush(mapperSet.getTopDomain(),aesClient, serverEngine,(calibrationResult != null) ? calibrationResult.getCollection() : null);
			}	
			this.markSynced();
			//update the syncRecord as updated
			this.syncedRecord().setNewInNMS(false);					
			// The synced record's oid becomes the top ServiceDomain's id, linking the pulled
			// design to the local domain.
			this.syncedRecord().setOid(mapperSet.getTopDomain().getObjectId());
			this.clearSyncAlerts(aesClient, aesObj.getName());
			this.inputRecord().setPush(false);
			LocationService.getInstance().logSyncRecord(this.inputRecord(), this.isAuto());
		}catch (LocationTransactionException e ){ 
			AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "LocationTransactionException pulling ND ",this.inputRecord().getElementName() + " from Server: " + this.inputRecord().getServerName(),e );
			// Transaction failures become a SynchronizationTimeoutException with code COMMON-24;
			// any other exception is only logged, so the caller sees pull return normally.
			throw new SynchronizationTimeoutException("COMMON-24");
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "Exception pulling ND ",this.inputRecord().getElementName() + " from Server: " + this.inputRecord().getServerName(), e);
		}
	}
	 
	/**
	 * Rebuilds the design from the local domain, passing pull's calibration-model collection (or
	 * null). It sets ChangedOn to 1 before modifying, then re-fetches and maps. Exceptions
	 * propagate to pull's handlers.
	 */
	private void rePush(ServiceDomain serviceDomain, AesClient aesClient, ServerEngine serverEngine, Collection campusImageCollection) throws Exception{

		NetworkDesignMapperSet mapperSet = 
			AesFactory.createAesNetworkDesignFromNMSKey(serviceDomain.getObjectId(), campusImageCollection, serverEngine.getVersion());
		AesNetworkDesign aesObj = mapperSet.getAesNetworkDesign();
		aesObj.setChangedOn(1);
		aesClient.getClientDesignImpl().modifyNetworkDesign(aesObj);
		this.mapCreatedElements(aesClient, mapperSet, aesObj);
		
	}
	
	private void genericPush(boolean modify) throws Exception{
		try{
			// The engine is looked up by the new server name; the client and both version checks
			// depend on it.
			ServerEngine serverEngine = LocationService.getInstance().getServerEngineByName(this.inputRecord().getNewServerName());
			AesClient aesClient = AesClientHelper.getInstance().getAesClient(serverEngine);
			//get calibration model list from aesClient first
			AesClientResult aesClientResult = aesClient.getClientDesignImpl().getCalibrationModelList(null);
			// Stays null when the server returns no collection, and AesFactory then receives null.
			Collection aesCalibrationModelList=null;
			if(aesClientResult!=null && aesClientResult.getIsCollection()){
				aesCalibrationModelList  = aesClientResult.getCollection();
			}  
			//next get the service domain from NMS, and convert it to AesNetworkDesign.	
			ServiceDomain serviceDomain=null;
			long oid = this.inputRecord().getOid();
			// A lookup failure is logged and leaves serviceDomain null, which turns the whole push
			// into a no-op: the record is marked neither synced nor unsynced.
			try{
				serviceDomain=ConfigurationService.getInstance().getObjectById(ServiceDomain.class, oid, false);
			}catch (Exception e) {
				AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, "Unable to find ServiceDomain in ACS for " , Long.toString(oid));
			}   
			if(serviceDomain!=null){
				// The mapper set works out which calibration models to delete, add and modify
				// against the server's current list, and these are applied before the design
				// itself is sent.
				NetworkDesignMapperSet mapperSet = 
					AesFactory.createAesNetworkDesignFromNMSKey(serviceDomain.getObjectId(), aesCalibrationModelList, serverEngine.getVersion());
				//Push calibration models to Server
				updateCalibrationModels(aesClient, mapperSet);
				//Push network design to Server
				AesNetworkDesign aesObj = mapperSet.getAesNetworkDesign();
				AesResult result=null;
				if(modify)
					result=aesClient.getClientDesignImpl().modifyNetworkDesign(aesObj);
				else
					result=aesClient.getClientDesignImpl().addNetworkDesign(aesObj);
			
				//push campus Images if image capable
				if (LocationUtils.supportsImageTransfer(serverEngine.getVersion())) {
					// Images are uploaded whatever the design result. An AesClientException here
					// jumps to the generic catch and skips the result handling below.
					pushImages(mapperSet, aesClient);
				}
				// Only a non-null, true result leads to mapping and markSynced; anything else
				// calls markUnsynced. The extracted aesOid is used only in the debug log.
				if (result != null && result.getResult()){
					debug("Network Design added to server");
					long aesOid = LocationUtils.extractAesObjectId(result);
					debug("Result of pushing NetworkDesign aesOid= "+aesOid);
					this.mapCreatedElements(aesClient, mapperSet, aesObj);
					this.markSynced();
					this.clearSyncAlerts(aesClient, aesObj.getName());
					// true records this sync as a push; pull logs with false.
					this.inputRecord().setPush(true);
					LocationService.getInstance().logSyncRecord(this.inputRecord(), this.isAuto());
				}
				else {
					debug("Invalid AesResult after pushing ND");
					this.markUnsynced();
				}
			}
		}catch (LocationTransactionException e ){ 
			AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "LocationTransactionException pushing ND ",this.inputRecord().getElementName() + " to Server: " + this.inputRecord().getServerName(),e );
			throw new SynchronizationTimeoutException("COMMON-24");
		} catch (Exception e ) {
			AesLogImpl.getInstance().error5(AesLog.LOG_LOCATION, "Exception pushing ND ", this.inputRecord().getElementName(),
					" to Server: ", this.inputRecord().getNewServerName(), e.getMessage());
			
			// Non-transaction exceptions are logged twice, once with the message and once with the
			// stack, and are then swallowed.
			AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "Exception pushing ND ", " ", e);
		}
	}
	/**
	 * Sends two out-of-sync events with the same timestamp: one for the server's IP address with
	 * flag false, one for "<Unassigned>" with flag true.
	 */
	private void clearSyncAlerts(AesClient aesClient, String designName) {
		long time = System.currentTimeMillis();
		ServerEngineEventHelper.createOutOfSyncEvent(
				this.inputRecord().getNewServerName(), aesClient.getServerIPAddress(),
				5, designName, 
				"", 2, 
				false, time);
		 
		ServerEngineEventHelper.createOutOfSyncEvent(
				this.inputRecord().getNewServerName(), "<Unassigned>",
				5, designName, 
				"", 2, 
				true, time);
	}
	/**
	 * Re-fetches the design by name with images requested, so the mapper set sees server-assigned
	 * ids. It is tagged with the new server name before traverseAndMap, including when called from
	 * pull.
	 */
	private void mapCreatedElements(AesClient aesClient, NetworkDesignMapperSet mapperSet, AesNetworkDesign aesObj){
		//Populate MapperService
		AesNetworkDesign newAesOjb = LocationService.getInstance().getAesNetworkDesign(aesObj.getName(), aesClient, (short) 1);
		mapperSet.setSubmittedDesign(newAesOjb);
		mapperSet.setServerName(this.inputRecord().getNewServerName());
		mapperSet.traverseAndMap();		
	}
	private void updateCalibrationModels(AesClient aesClient, NetworkDesignMapperSet mapperSet){
		try{
			// Deletions run first, then additions, then modifications. Each delete sends a fresh
			// model carrying only the name.
			ArrayList deletedList = mapperSet.getModelsToBeDeleted();
			if(deletedList!=null && deletedList.size()>0){
				for(int i=0;i<deletedList.size();i++){				
					AesCalibrationModel deletedModel = (AesCalibrationModel)deletedList.get(i);
					AesCalibrationModel addModel = new AesCalibrationModel();
					addModel.setModelName(deletedModel.getModelName());
					AesResult result = aesClient.getClientDesignImpl().deleteCalibrationModel(addModel);
					// A failed delete or add is only traced, and the loop moves on to the next
					// model.
					if(result==null || !result.getResult()){
						AesLogImpl.getInstance().trace(AesLog.LOG_LOCATION, "Failed to delete Calibration model",deletedModel.getModelName());
					}
				}
			}
			ArrayList createdList = mapperSet.getCreatedCalibrationModels();
			AesResult result=null;
			if(createdList!=null){
				for(int i=0;i<createdList.size();i++){				
					AesCalibrationModel addModel = (AesCalibrationModel)createdList.get(i);
					result = aesClient.getClientDesignImpl().addCalibrationModel(addModel);
					if(result==null || !result.getResult()){
						AesLogImpl.getInstance().trace(AesLog.LOG_LOCATION, "Failed to add Calibration model",addModel.getModelName());
					}
				}
			}
			ArrayList modifiedList =  mapperSet.getModifiedCalibrationModels();
			if(modifiedList!=null && !modifiedList.isEmpty()){
				for(int i=0;i<modifiedList.size();i++ ){
					AesCalibrationModel model = (AesCalibrationModel)modifiedList.get(i);
					try {
						// Modified models with null or empty data points are skipped. Each modify
						// has its own try, so one failure does not stop the rest, while an
						// exception in the delete or add loops skips all later steps.
						if (model.getDataPoints() != null && !model.getDataPoints().isEmpty()) {
							result = aesClient.getClientDesignImpl().modifyCalibrationModel(model);
							if (result == null || !result.getResult()) {
								AesLogImpl.getInstance().trace(AesLog.LOG_LOCATION, "Failed to modify Calibration model", model.getModelName());
							}
						}
					} catch (Exception e) {
						AesLogImpl.getInstance().error4(AesLog.LOG_LOCATION,"Exception while pushing Full CalibModels ", " to Server: ",this.inputRecord().getNewServerName(), e.getMessage());
					}
				}
			}
		}catch(Exception e){
			AesLogImpl.getInstance().error4(AesLog.LOG_LOCATION,"Exception while pushing CalibModels ", " to Server: ",this.inputRecord().getNewServerName(), e.getMessage());			
		}
	}
	
	/**
	 * Blank or null names are skipped. Each remaining name becomes an AesViewImage sent with
	 * addViewImage, and the first AesClientException stops the loop and propagates.
	 */
	private void pushImages(NetworkDesignMapperSet mapperSet, AesClient aesClient) throws AesClientException {
		List<String> imageList = mapperSet.getImageList();
		if (imageList == null || imageList.isEmpty()) {
			return;
		}
		AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "NetworkDesignSolver::pushImages # of images: " + imageList.size());
		AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "NetworkDesignSolver::pushImages names: ", imageList.toString());

		for (int i = 0; i < imageList.size(); i++) {
			String imageName = imageList.get(i);
			if (imageName == null || imageName.trim().length() == 0) {
				continue;
			}
			// upload the image to the server
			AesViewImage vi = Instantiator.createAesViewImage(imageName);
			aesClient.getClientDesignImpl().addViewImage(vi);
		}
	}
	
	/**
	 * Mirrors pushImages but calls getViewImage for each non-blank name. An AesClientException
	 * propagates to pull's generic handler.
	 */
	private void retrieveImages(ServiceDomainMapperSet mapperSet, AesClient aesClient) throws AesClientException {
		List<String> imageList = mapperSet.getImageList();
		if (imageList == null || imageList.isEmpty()) {
			return;
		}
		AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "NetworkDesignSolver::retrieveImages # of images: " + imageList.size());
		AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "NetworkDesignSolver::retrieveImages names: ", imageList.toString());

		for (int i = 0; i < imageList.size(); i++) {
			String imageName = imageList.get(i);
			if (imageName == null || imageName.trim().length() == 0) {
				continue;
			}
			// fetch the image from the server
			AesViewImage vi = Instantiator.createAesViewImage(imageName);
			aesClient.getClientDesignImpl().getViewImage(vi);
		}
	}
	
}
