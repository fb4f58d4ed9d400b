/*
 * Gathers what the integration of a submitted network design needs, then writes the campus
 * hierarchy to MapperService. Callers first record the NMS ids of created buildings and floors by
 * name, the server and campus details, calibration models, data points and image names, and then
 * call traverseAndMap(). That method maps the campus first with parent -1 and the design's
 * changed-on time, then each named building and floor that has a recorded id, using the campus mid
 * as parent. The calibration getters merge the stored data points into the models when they are
 * read.
 */
package com.cisco.server.location;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.core.AesBuilding;
import com.lorrono.datamodel.core.AesCalibrationModel;
import com.lorrono.datamodel.core.AesDataPoint;
import com.lorrono.datamodel.core.AesFloor;
import com.lorrono.datamodel.core.AesGroup;
import com.lorrono.datamodel.core.AesNetworkDesign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * This class is used during the integration of AesNetworkDesigns.
 * It holds NMS keys, server name information and calibration models of a campus
 *
 * The buildingsMap and floorsMap hold NMS object IDs
 *
 */
public class NetworkDesignMapperSet {

	/**
	 * A typed zero-length array passed to toArray, so the map values come back as
	 * AesCalibrationModel[].
	 */
	private final static AesCalibrationModel EMPTY_CALIBRATION_MODEL_ARRAY[] = new AesCalibrationModel[0];

	/**
	 * Maps building name to its NMS id, stored as a Long.
	 */
	private HashMap buildingsMap;
	/**
	 * Maps building name to an inner map of floor name to NMS id (Long).
	 */
	private HashMap floorsMap;

	private HashMap<String,AesCalibrationModel> modifiedCalibModels;
	private HashMap<String,AesCalibrationModel> createdCalibModels;
	private ArrayList<AesCalibrationModel> modelsToBeDeleted;
	/**
	 * Maps model name to the list of data points given in addDataPointsForModel.
	 */
	private HashMap dataPointHolder;

	private AesNetworkDesign aesDesign;
	private AesNetworkDesign submittedDesign;

	private long campusOid;

	private String serverName;
	private String campusName;
	private ArrayList imageList;

	private String version;

	public NetworkDesignMapperSet() {

		buildingsMap = new HashMap();
		floorsMap = new HashMap();

		modifiedCalibModels = new HashMap<String,AesCalibrationModel>();
		createdCalibModels = new HashMap<String,AesCalibrationModel>();
		dataPointHolder = new HashMap();
		imageList = new ArrayList();
		modelsToBeDeleted = new ArrayList<AesCalibrationModel>();
	}

	/**
	 * Needs submittedDesign to be set first. Only the first group is traversed. A building or
	 * floor with no recorded id is skipped, but the floors of a skipped building are still
	 * visited.
	 */
	public void traverseAndMap() {

		AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Traversing map for campusKey=",campusName);

		// If campus mapping fails, campusMid is -1 and is still passed on as the parent mid of
		// buildings and floors.
		long campusMid = MapperService.getInstance().map(campusOid, submittedDesign, submittedDesign.getObjectId(), serverName,-1,submittedDesign.getChangedOn());

		AesBuilding aesBuilding = null;
		AesFloor aesFloor = null;

		ArrayList groupList = submittedDesign.getGroupList();
		if ( groupList != null && !groupList.isEmpty()) {

			AesGroup aesGroup = (AesGroup) groupList.get (0);
			AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Traversing group in campus=",campusName);

			ArrayList aesBuildingList = aesGroup.getBuildingList();
			if ( aesBuildingList != null && !aesBuildingList.isEmpty()) {

				for (int buildingCounter = 0; buildingCounter < aesBuildingList.size(); buildingCounter++){
					aesBuilding = (AesBuilding) aesBuildingList.get(buildingCounter);
					Long buildingOid = (Long) buildingsMap.get(aesBuilding.getName());
					AesLogImpl.getInstance().trace4(AesLog.LOG_LOCATION, "Traversing building in campus=", campusName," buildingOid=",buildingOid);
					if ( buildingOid != null ) {
						MapperService.getInstance().map(buildingOid.longValue(), aesBuilding, aesBuilding.getObjectId(), serverName, campusMid);
					}

					ArrayList aesFloorList = aesBuilding.getFloorList();
					if ( aesFloorList != null && !aesFloorList.isEmpty()) {

						// Floor ids are looked up per building, so "Floor 1" in building A and
						// "Floor 1" in building B resolve to different ids.
						HashMap floorMap = (HashMap) floorsMap.get (aesBuilding.getName());
						for (int floorCounter = 0; floorCounter < aesFloorList.size(); floorCounter++){
							aesFloor = (AesFloor) aesFloorList.get(floorCounter);
							Long floorOid = null;
							if (floorMap != null) {
								floorOid = (Long) floorMap.get(aesFloor.getName());
							}

							AesLogImpl.getInstance().trace4(AesLog.LOG_LOCATION, "Traversing floor in campus=", campusName," floorKey=",floorOid);
							if ( floorOid != null ) {
								// Floors, like buildings, are given the campus mid as their parent
								// mid.
								MapperService.getInstance().map(floorOid.longValue(), aesFloor, aesFloor.getObjectId(), serverName, campusMid);
							}
						}
					}
				}
			}
		} else {
			AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION,"No group while traversing campus=", campusName);
		}
	}


	/**
	 * Stored only for the getter; traverseAndMap reads submittedDesign instead.
	 */
	public void setAesNetworkDesign(AesNetworkDesign aesDesign) {

		this.aesDesign = aesDesign;
	}

	public void setSubmittedDesign(AesNetworkDesign aesDesign) {

		this.submittedDesign = aesDesign;
	}

	public void setServerName(String srvName) {
		serverName = srvName;
	}

	public void setCampusOid(long key) {
		campusOid = key;
	}

	public void setCampusName(String name) {
		campusName = name;
	}

	public void addBuildingCreated(String bldgName, long oid) {
		buildingsMap.put(bldgName, new Long(oid));
	}

	/**
	 * Creates the inner floor map the first time a floor is added for a building. A repeated floor
	 * name replaces the earlier id.
	 */
	public void addFloorCreated(String bldgName, String floorName, long oid) {
		HashMap floorMap = null;
		if (floorsMap.containsKey( bldgName)){
			floorMap = (HashMap) floorsMap.get(bldgName);
		} else {
			floorMap = new HashMap(5);
			floorsMap.put(bldgName, floorMap);
		}
		floorMap.put(floorName, new Long(oid));
	}

	/**
	 * Keyed by model name, so a later model with the same name replaces the earlier one.
	 */
	public void addModifiedCalibrationModel(AesCalibrationModel model) {

		modifiedCalibModels.put(model.getModelName(),model);
	}

	public void addCreatedCalibrationModel(AesCalibrationModel model) {

		createdCalibModels.put(model.getModelName(),model);
	}

	/**
	 * Builds a new list on each call through populateDataPoints, so the models it returns carry
	 * the data points stored for their names.
	 */
	public ArrayList getModifiedCalibrationModels() {

	    ArrayList modelList = new ArrayList(modifiedCalibModels.size());

		modelList = populateDataPoints(modifiedCalibModels.values().toArray(EMPTY_CALIBRATION_MODEL_ARRAY),modelList);

		return modelList;
	}


	public ArrayList getCreatedCalibrationModels() {

	    ArrayList modelList = new ArrayList(createdCalibModels.size());

		modelList = populateDataPoints(createdCalibModels.values().toArray(EMPTY_CALIBRATION_MODEL_ARRAY),modelList);

		return modelList;
	}

	/**
	 * Adds the stored data points to each model in place, keeping their order, and appends every
	 * model, with or without points, to modelList, which is then returned.
	 */
	public ArrayList<AesCalibrationModel> populateDataPoints(AesCalibrationModel[] array, ArrayList modelList) {

		for ( int modelCounter = 0; modelCounter < array.length; modelCounter++){
			AesCalibrationModel model = array[modelCounter];
			ArrayList dataPoints = (ArrayList) dataPointHolder.get(model.getModelName());
			if ( dataPoints != null && dataPoints.size() > 0) {
				for (int dataPointCounter = 0; dataPointCounter < dataPoints.size(); dataPointCounter++){
					model.addDataPoint((AesDataPoint) dataPoints.get(dataPointCounter));
				}
			}
			modelList.add(model);
		}

		return modelList;
	}

	/**
	 * Replaces any list already stored for that model name.
	 */
	public void addDataPointsForModel(String modelName, List dataPoints) {

		dataPointHolder.put(modelName,dataPoints);
	}

	public List getDataPointsForModel(String modelName) {

		return (List) dataPointHolder.get(modelName);
	}

	public AesNetworkDesign getSubmittedDesign() {

		return submittedDesign;
	}

	public String getServerName() {

		return serverName;
	}

	public long getCampusOid() {

		return campusOid;
	}

	public String getCampusName() {

		return campusName;
	}


	public AesNetworkDesign getAesNetworkDesign() {

		return aesDesign;
	}


	public void addImage(String mapInfoName) {

		imageList.add(mapInfoName);
	}

	public ArrayList getImageList() {

		// Returns the internal list itself, so changes made by the caller affect this object.
		return imageList;
	}

	public void setVersion( String version){
		this.version = version;
	}

	public String getVersion(){
		return this.version;
	}

	public ArrayList<AesCalibrationModel> getModelsToBeDeleted() {
		// Returns the internal list itself, not a copy.
		return modelsToBeDeleted;
	}

	public void addModelsToBeDeleted(AesCalibrationModel model) {
		modelsToBeDeleted.add(model);
	}
}
