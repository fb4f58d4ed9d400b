/*
 * Computes and stores RF coverage heatmaps for a floor, and gathers live heatmap inputs for
 * deployed radios. The planned-AP path loads the floor and its calibration model. It opens one
 * site-survey session through RfEng and runs two engine calls per AP, one per radio band. It then
 * writes the resulting LradIfHeatMap rows back through configService and closes the session in a
 * finally block. The deployed path splits each Lrad's interfaces by type, refreshes power and
 * status from the device through monitorService, and passes the filtered interfaces on to build
 * each heatmap.
 */
package com.cisco.server.map;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.rfeng.RfEng;
import com.cisco.rfeng.mxarray.MxArray;
import com.cisco.rfeng.mxarray.MxCharArray;
import com.cisco.rfeng.mxarray.MxDoubleArray;
import com.cisco.rfeng.mxarray.MxStructArray;
import com.cisco.server.common.ClassObjects;
import com.cisco.server.common.ClassProperties;
import com.cisco.server.common.HeatMap;
import com.cisco.server.common.ObjectValuesFromDevice;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfHeatMap;
import com.cisco.server.managedobjects.lrad.PlannedAp;
import com.cisco.server.managedobjects.servicedomain.CalibrationModel;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MonitorService;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Implementing CommonErrorCodes brings the shared error-code constants into scope; the "COMMON-1"
 * code is what wraps engine failures below.
 */
public class RfPredictionServiceHelper implements CommonErrorCodes {
	/**
	 * Every method here reads and writes managed objects through this service, so it must be set
	 * before any method is called.
	 */
	private ConfigurationService configService = null;
	/**
	 * Used only to read live interface attributes from devices in
	 * getServiceDomainHeatMapForGivenLradIfs.
	 */
	private MonitorService monitorService = null;
	
	// Lowest RSSI cutoff that is handed to MATLAB for the heatmap computation
	public static final Double MATLAB_SAFE_RSSI_CUTOFF = new Double(-127);
	
	/**
	 * This method computes the coverage heatmap for the given aps and stores the heatmaps in the DB. If aps passed is null
	 * or empty, all the planned aps of the floor are used.
	 *
	 * Note: if any heatmap has a binsize other than the computed binsize, all the given aps are recomputed.
	 * @param floorId
	 * @param aps List of PlannedAps.
	 * @param forceRecompute : True if the plan rf prediction is to be forced
	 * @throws ObjectNotFoundException
	 * @throws InvalidArgumentException
	 * @throws ValidationException
	 * @throws IllegalOperationException
	 */
	public void computePlannedFloorCoverageHeatMap(long floorId, List aps, boolean forceRecompute) throws ObjectNotFoundException, InvalidArgumentException, ValidationException, IllegalOperationException, DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException {
		log("Entering computePlannedFloorCoverageHeatMap for computing HeatMap for floor " + floorId);
		
		long startTotalTime = System.currentTimeMillis();
		// Used as a 0/1 flag: 1 means every AP in aps is recomputed and the
		// unchanged-configuration skip is turned off.
		int floorFullyRecomputed = 0;
		
		//get the floor and related infos
		ServiceDomain floor = (ServiceDomain)configService.getObjectById(ServiceDomain.class, floorId);
		// This list is both the fallback set of APs and the pre-update snapshot that the skip
		// check compares against.
		List dbAps = floor.getPlannedAps();
		
		//If aps is null or of size 0, fill all the aps from the floor
		if(aps == null || aps.size() == 0) {
			floorFullyRecomputed = 1;
			// When aps comes from the floor, each AP is compared with itself later, but the flag
			// set above stops any skip.
			aps = dbAps;
		} 
		
		//Put all the aps in the floor as a hashmap to compare the new aps with old aps
		HashMap mapDbAps = new HashMap();
		// The snapshot is keyed by object id as a Long, so lookups must box the id the same way.
		for(int i = 0; i < dbAps.size(); i++) {
			PlannedAp ap = (PlannedAp)dbAps.get(i);
			mapDbAps.put(new Long(ap.getObjectId()), ap);
		}
		
		//Create two AP Info structure (MxStructArray) (one for dot11a & the other for dot11b of the AP)
		MxArray apInfoDot11a = new MxStructArray(1, 1, RfEng.AP_INFO_FIELD_NAMES);
		// These two structs are built once and reused for every AP; per-AP fields are overwritten
		// on each pass, and the floor-level fields set below stay.
		MxArray apInfoDot11b = new MxStructArray(1, 1, RfEng.AP_INFO_FIELD_NAMES);
		
		// The same char array is shared by both structs, since both radios belong to the same
		// floor.
		MxCharArray floorIdMX = new MxCharArray(String.valueOf(floorId));
		apInfoDot11a.mxSetField(0, "floor_id", floorIdMX);
		apInfoDot11b.mxSetField(0, "floor_id", floorIdMX);
		
		//set the tx power for each type of the antennas
		apInfoDot11a.mxSetField(0, "tx_power_dbm", new MxDoubleArray(15.0));
		// These fixed powers are read back from the structs later and stored on each heatmap as
		// its tx power.
		apInfoDot11b.mxSetField(0, "tx_power_dbm", new MxDoubleArray(18.0));
		
		//set the band for each type of the antennas
		apInfoDot11a.mxSetField(0, "band", new MxDoubleArray(0.0));
		// Band 0 marks the dot11a struct and band 1 the dot11b struct; the stored heatmaps use
		// if-type 0 and 1 in the same order.
		apInfoDot11b.mxSetField(0, "band", new MxDoubleArray(1.0));
		
		// load the calibration model for the ServiceDomain 
		CalibrationModel calibrationModel = (CalibrationModel)configService.getObjectById(CalibrationModel.class, floor.getRfModelId());

		// Each band's path-loss model is three calibration parameters, passed to the engine as a
		// 1x3 row vector.
		double[] pl_model_11a = {calibrationModel.getCoverageDot11aParam1(), calibrationModel.getCoverageDot11aParam2(), calibrationModel.getCoverageDot11aParam3()};
		double[] pl_model_11b = {calibrationModel.getCoverageDot11bParam1(), calibrationModel.getCoverageDot11bParam2(), calibrationModel.getCoverageDot11bParam3()};
		double[][] aesObstacles = getAesObstacles(floor);
		
		// extra attenuation when obstacles are present
		if (aesObstacles != null) {
			// Only the first parameter changes, and only when the floor has obstacles. For
			// example, 3.5 becomes about 3.8 for both bands.
			pl_model_11a[0] += 0.3f;
			pl_model_11b[0] += 0.3f;
		}
		
		//get the common bin size
		int binSize;
		// Both branches halve the calibration bin size with integer division. For example, a bin
		// size of 10 gives 5, and a bin size of 7 gives 3.
		if (floor.getDomainType() == 5) {
			binSize = calibrationModel.getBinsize() / 2;
		} else {
			binSize = calibrationModel.getBinsize() / 2;
		}
		// Sizes below 4 are raised to 4. For example, a calibration bin size of 6 halves to 3 and
		// ends as 4.
		if (binSize < 4) {
			binSize = 4;
		}
		
		//detect if there is any heatmap not having binsize equal to computed binsize
		//If there is one, then all the aps are recomputed.
		QueryCriteria criteria = new QueryCriteria(LradIfHeatMap.class).setExpression(Exprs.andList(new Expression[]{
				             	Exprs.ne("binsize", new Float(binSize)),
				             	Exprs.gt("floorId", new Long(floorId))}));
		// This query goes through the singleton from getInstance, not through the configService
		// field. Any match forces a full recompute even when the caller passed only some APs.
		if (ConfigurationService.getInstance().getObjectsByQuery(criteria).size() > 0) {
			floorFullyRecomputed = 1;
		}
		
		// empty dataset passed to site_survey_init
		MxStructArray datasetInfo = new MxStructArray(0, 1, RfEng.DATASET_FIELD_NAMES);
		MxDoubleArray boolHeatmapSiteSurveyMX = new MxDoubleArray(isHeatmapComputationSiteSurvey(calibrationModel));
		// Walls come from the obstacle array, which may be null when the floor has none. The
		// floorplan info built from them is shared by every heatmap call.
		MxDoubleArray mxWalls = RfEng.getInstance().makeWalls(aesObstacles);
		MxStructArray floorplanInfo = RfEng.getInstance().makeFloorplanInfo(Long.toString(floor.getObjectId()), mxWalls);
		MxDoubleArray plModel11aMX = new MxDoubleArray(1, pl_model_11a.length, pl_model_11a);
		MxDoubleArray plModel11bMX = new MxDoubleArray(1, pl_model_11b.length, pl_model_11b);
		MxDoubleArray binSizeMX = new MxDoubleArray(binSize);
		new MxDoubleArray(calibrationModel.getHeatmapCutoff());
		
		// Stays -1 until init succeeds. Session cleanup keys off hmInfoInMx, not this value.
		double matlabHandle = -1;	//matlab handle
		MxArray hmInfoInMx = null;	//site survey handle
		
		try {
			//Site Survey Init returns a handle for further Site Survey calls
			MxStructArray mxDataSetInfo = RfEng.getInstance().makeSiteSurveyInitInput(datasetInfo);
			String cmd = "computePlannedFloorCoverageHeatMap.site_survey_init(calibration-model,ap-count):";
			AesLogImpl.getInstance().trace(8, cmd, calibrationModel.getModelName(), aps.size());
			// Once hmInfoInMx is non-null, the finally block must release the session, even if a
			// later AP fails.
			hmInfoInMx = RfEng.getInstance().callMatlabFunction("site_survey_init", mxDataSetInfo)[0].mxGetField(0, "handle");
			matlabHandle = hmInfoInMx.mxGetDoubleScalar();

			for (int a = 0; a < aps.size(); a++) {
				
				PlannedAp apRequested = (PlannedAp)aps.get(a);
				// The requested AP is saved before the skip check, so a skipped AP is still
				// persisted. The copy returned by the save is what all later reads use.
				PlannedAp dbAp = (PlannedAp)configService.updateObject(apRequested);
				
				//skip the ap if its configuration has not changed
				if (floorFullyRecomputed == 0 && !forceRecompute) {
					PlannedAp dbPlannedAp = (PlannedAp)mapDbAps.get(new Long(dbAp.getObjectId()));
					if (dbAp.getXlocation() == dbPlannedAp.getXlocation() && dbAp.getYlocation() == dbPlannedAp.getYlocation()
							&& dbAp.getDot11aAzimAngle() == dbPlannedAp.getDot11aAzimAngle()
							&& dbAp.getDot11bAzimAngle() == dbPlannedAp.getDot11bAzimAngle()
							&& dbAp.getDot11aElevAngle() == dbPlannedAp.getDot11aElevAngle()
							&& dbAp.getDot11bElevAngle() == dbPlannedAp.getDot11bElevAngle()
							&& dbAp.getDot11bAntennaType() == dbPlannedAp.getDot11bAntennaType()
							&& dbAp.getDot11aAntennaName() == dbPlannedAp.getDot11aAntennaName()
							&& dbAp.getDot11bAntennaName() == dbPlannedAp.getDot11bAntennaName()
							&& dbAp.getDot11aAntennaMode() == dbPlannedAp.getDot11aAntennaMode()
							&& dbAp.getDot11bAntennaDiversity() == dbPlannedAp.getDot11bAntennaDiversity()) {
						continue;
					}
				}
				
				//set other params for the radio		
				MxDoubleArray apLocMX = new MxDoubleArray(1, 3, new double[]{dbAp.getXlocation(), dbAp.getYlocation(), dbAp.getZlocation()});
				apInfoDot11a.mxSetField(0, "xyz_ft", apLocMX);
				apInfoDot11b.mxSetField(0, "xyz_ft", apLocMX);
	
				//the ap name is used as the mac address of each of the ap's radio
				MxCharArray apNameMX = new MxCharArray(dbAp.getApName());
				apInfoDot11a.mxSetField(0, "mac_address", apNameMX);
				apInfoDot11b.mxSetField(0, "mac_address", apNameMX);
	
				apInfoDot11a.mxSetField(0, "azimuth_rad", new MxDoubleArray(dbAp.getDot11aAzimAngle()));
				apInfoDot11b.mxSetField(0, "azimuth_rad", new MxDoubleArray(dbAp.getDot11bAzimAngle()));

				//set elevation angle of the radio
				apInfoDot11a.mxSetField(0, "elevation_rad", new MxDoubleArray(dbAp.getDot11aElevAngle()));
				apInfoDot11b.mxSetField(0, "elevation_rad", new MxDoubleArray(dbAp.getDot11bElevAngle()));
	
				//get the antenna names, for ap types 1 and 2 they follow from the antenna mode and diversity
				String dot11aAntennaName = null;
				String dot11bAntennaName = null;
				// For AP types other than 1 and 2, the stored antenna names are used as they are.
				// For types 1 and 2, the names are derived from the dot11a antenna mode (1, 2 or
				// 3) and the dot11b diversity (0, 1 or 255). Any other value leaves the name null.
				if(dbAp.getApType() != 1 && dbAp.getApType() != 2) {
					dot11aAntennaName = dbAp.getDot11aAntennaName();
					dot11bAntennaName = dbAp.getDot11bAntennaName();
				} else {
					switch(dbAp.getDot11aAntennaMode()) {
					case 1:
						dot11aAntennaName = "AIR-ANT1000-P1";
						break;
					case 2:
						dot11aAntennaName = "AIR-ANT1000-P2";
						break;
					case 3:
						dot11aAntennaName = "AIR-ANT1000";
						break;
					default:
						break;
					}
					
					switch(dbAp.getDot11bAntennaDiversity()) {
					case 0:
						dot11bAntennaName = "AIR-ANT1000-P1";
						break;
					case 1:
						dot11bAntennaName = "AIR-ANT1000-P2";
						break;
					case 255:
						dot11bAntennaName = "AIR-ANT1000";
						break;
					default:
						break;
					}
				}
	
				//setup the antenna names of the each radio
				apInfoDot11a.mxSetField(0, "antenna_name", new MxCharArray(dot11aAntennaName));
				apInfoDot11b.mxSetField(0, "antenna_name", new MxCharArray(dot11bAntennaName));
				
				long startComputeMatlab = System.currentTimeMillis();
				//compute the heatmaps of the dot11a and dot11b radios
				MxStructArray mxApInfoInput;
				MxArray[] mxComputeInfoA;
				MxArray[] mxComputeInfoB;
				
				// Engine errors from either band are logged here and rethrown as
				// InternalException, which ends the whole loop.
				try {
					mxApInfoInput = new MxStructArray(1, 1, RfEng.SITE_SURVEY_AICH_FIELD_NAMES);
					mxApInfoInput.mxSetField(0, "handle", hmInfoInMx);
					mxApInfoInput.mxSetField(0, "heatmap_bin_num_max", null);
					mxApInfoInput.mxSetField(0, "floorplan_info", floorplanInfo);
					mxApInfoInput.mxSetField(0, "bin_ft", binSizeMX);

					// The cutoff RSSI is the higher of the calibration model cutoff minus 10 and MATLAB_SAFE_RSSI_CUTOFF
					int aMaxCutoff = Math.max(-10 + calibrationModel.getHeatmapCutoff(), MATLAB_SAFE_RSSI_CUTOFF.intValue());
					log("RFCompute: PlanningHM: aMaxCutOff:" + aMaxCutoff + ", CalibrationCutOff:" + calibrationModel.getHeatmapCutoff());
					mxApInfoInput.mxSetField(0, "rssi_heatmap_cutoff_dbm", new MxDoubleArray(aMaxCutoff));
					mxApInfoInput.mxSetField(0, "is_heatmap_location", RfEng.MX_HEATMAP_IS_NOT_LOCATION);
					mxApInfoInput.mxSetField(0, "is_heatmap_site_survey", boolHeatmapSiteSurveyMX);
					mxApInfoInput.mxSetField(0, "ap_info", apInfoDot11a);
					mxApInfoInput.mxSetField(0, "plmodel", plModel11aMX);
					// The first call uses the dot11a struct and model. The session handle,
					// floorplan and bin size set above stay in place for the second call.
					mxComputeInfoA = RfEng.getInstance().callMatlabFunction("site_survey_ap_info_compute_heatmap", mxApInfoInput);
		
					// The cutoff RSSI is the higher of the calibration model cutoff minus 10 and MATLAB_SAFE_RSSI_CUTOFF
					int bMaxCutoff = Math.max(-10 + calibrationModel.getHeatmapCutoff(), MATLAB_SAFE_RSSI_CUTOFF.intValue());
					log("RFCompute: PlanningHM: bMaxCutOff:" + bMaxCutoff + ", CalibrationCutOff:" + calibrationModel.getHeatmapCutoff());
					// Only the cutoff, ap_info and plmodel fields are swapped for the dot11b call;
					// every other field keeps its value from the first call.
					mxApInfoInput.mxSetField(0, "rssi_heatmap_cutoff_dbm", new MxDoubleArray(bMaxCutoff));
					mxApInfoInput.mxSetField(0, "ap_info", apInfoDot11b);
					mxApInfoInput.mxSetField(0, "plmodel", plModel11bMX);
					
					mxComputeInfoB = RfEng.getInstance().callMatlabFunction("site_survey_ap_info_compute_heatmap", mxApInfoInput);
				} catch (MatlabIfException e) {
					logMatlabException(e);
					throw new InternalException("COMMON-1", e);
				}
				
				// Each result carries the heatmap data, its start corner in feet, and the engine's
				// bin size.
				HeatMap apHmA = new HeatMap(mxComputeInfoA[0].mxGetField(0, "heatmap"),
				  mxComputeInfoA[0].mxGetField(0, "start_ft").mxGetPr(),
				  (int)mxComputeInfoA[0].mxGetField(0, "bin_ft").mxGetDoubleScalar());
				HeatMap apHmB = new HeatMap(mxComputeInfoB[0].mxGetField(0, "heatmap"),
				  mxComputeInfoB[0].mxGetField(0, "start_ft").mxGetPr(),
				  (int)mxComputeInfoB[0].mxGetField(0, "bin_ft").mxGetDoubleScalar());
		            
				long endComputeMatlab = System.currentTimeMillis();
				log("Compute Time of Rf Prediction Matlab call for AP " +dbAp.getObjectId()+" is "+(endComputeMatlab-startComputeMatlab));
				// The engine's bin size is overwritten with the requested size, so stored rows
				// match the value the mismatch query checks.
				apHmA.binsize = binSize;
				apHmB.binsize = binSize;
				
				LradIfHeatMap dot11aHeatMap = null;
				LradIfHeatMap dot11bHeatMap = null;
			       
				boolean isANew = false;
				boolean isBNew = false;
				
				long dbAddHeatMapStartTime = System.currentTimeMillis();
				
				// The AP is reloaded so that its current heatmap list can be matched against the
				// new results.
				PlannedAp dbApForHeatMap = (PlannedAp)configService.getObjectById(PlannedAp.class, dbAp.getObjectId());
				// If-type 0 is taken as dot11a and any other type as dot11b. If several rows share
				// a band, the last one in the list wins.
				for (LradIfHeatMap heatMap : (List<LradIfHeatMap>) (List) dbApForHeatMap.getLradIfHeatMaps()) {
					if (heatMap.getHeatmapIfType() == 0) {
						dot11aHeatMap = heatMap;
						continue;
					}
					dot11bHeatMap = heatMap;
				}
				
				// If a band has no stored row, a new one is built with heatmap type 1. It is later
				// linked to the reloaded AP and added, while existing rows are updated in place.
				if (dot11aHeatMap == null) {
					isANew = true;
					dot11aHeatMap = new LradIfHeatMap();
					dot11aHeatMap.setHeatmapType(1);
					dot11aHeatMap.setHeatmapIfType(0);
				}
				
				if (dot11bHeatMap == null) {
					isBNew = true;
					dot11bHeatMap = new LradIfHeatMap();
					dot11bHeatMap.setHeatmapType(1);
					dot11bHeatMap.setHeatmapIfType(1);
				}
				
				// Campus, building and floor ids all hold the floor id.
				dot11aHeatMap.setCampusId(floor.getObjectId());	//campus heatmap is just set to be same as the floor
				dot11bHeatMap.setCampusId(floor.getObjectId());
				
				//building heatmap is just set to be same as the floor
				dot11aHeatMap.setBuildingId(floor.getObjectId());
				dot11bHeatMap.setBuildingId(floor.getObjectId());
				
				//set the heatmap related information
				dot11aHeatMap.setFloorId(floor.getObjectId());
				dot11aHeatMap.setBinsize(binSize);
				dot11aHeatMap.setXbinCount(apHmA.getNumOfXBins());
				dot11aHeatMap.setYbinCount(apHmA.getNumOfYBins());
				dot11aHeatMap.setXcorner((float)apHmA.getStartCoordInX());
				dot11aHeatMap.setYcorner((float)apHmA.getStartCoordInY());
				dot11aHeatMap.setRssi(apHmA.getMapInfoInByteArray());
				// The tx power is read back from the request struct, so it is always the fixed
				// per-band value set before the loop.
				double heatmapTxPowerDbm = apInfoDot11a.mxGetField(0, "tx_power_dbm").mxGetDoubleScalar();
				dot11aHeatMap.setHeatmapTxPowerDbm((float)heatmapTxPowerDbm);
				dot11aHeatMap.setPlModelStdDevDb((float)mxComputeInfoA[0].mxGetField(0, "plmodel_stddev_db").mxGetDoubleScalar());
				
				dot11bHeatMap.setFloorId(floor.getObjectId());
				dot11bHeatMap.setBinsize(binSize);
				dot11bHeatMap.setXbinCount(apHmB.getNumOfXBins());
				dot11bHeatMap.setYbinCount(apHmB.getNumOfYBins());
				dot11bHeatMap.setXcorner((float)apHmB.getStartCoordInX());
				dot11bHeatMap.setYcorner((float)apHmB.getStartCoordInY());
				dot11bHeatMap.setRssi(apHmB.getMapInfoInByteArray());
				heatmapTxPowerDbm = apInfoDot11b.mxGetField(0, "tx_power_dbm").mxGetDoubleScalar();
				dot11bHeatMap.setHeatmapTxPowerDbm((float)heatmapTxPowerDbm);
				dot11bHeatMap.setPlModelStdDevDb((float)mxComputeInfoB[0].mxGetField(0, "plmodel_stddev_db").mxGetDoubleScalar());
					
				//Now Add the objects back to the database
				try {
					if (isANew) {
						dot11aHeatMap.setPlannedAp(dbApForHeatMap);
						configService.addObject(dot11aHeatMap);
					} else {
						configService.updateObject(dot11aHeatMap);
					}
					
					if (isBNew) {
						dot11bHeatMap.setPlannedAp(dbApForHeatMap);
						configService.addObject(dot11bHeatMap);
					} else {
						configService.updateObject(dot11bHeatMap);
					}
				} catch (Exception exc) {
					log("Failed to add/update HeatMap in the data base.");
					logException(exc);
				}
				long dbAddHeatMapEndTime = System.currentTimeMillis();
				log("Database Add/Update Time of HeatMap for AP " +dbApForHeatMap.getObjectId()+" is "+(dbAddHeatMapEndTime-dbAddHeatMapStartTime));
			}//end of for loop for all aps
		} catch (MatlabIfException mie) {
			logMatlabException(mie);
			// Engine failures outside the per-AP block, such as at init, are wrapped the same way.
			// The finally block still runs.
			throw new InternalException("COMMON-1", mie);
		} finally {
			//call site_survey_finish to release the site survey handle
			if (hmInfoInMx != null) {
				try {
					MxStructArray input = RfEng.getInstance().makeSiteSurveyFinishInput(matlabHandle);
					AesLogImpl.getInstance().trace(8, "computePlannedFloorCoverageHeatMap.site_survey_finish(CalibrationModel, matlabHandle):",
		    					   calibrationModel.getModelName(), matlabHandle);
					RfEng.getInstance().callMatlabFunction("site_survey_finish", input);
				} catch (Throwable con) {
					log("Call to site_survey_finish failed.");
					logException(con);
				}
			}
		}
		
		long endTotalTime = System.currentTimeMillis();
		log("Leaving RfPredictionService.computeFloorCoverageHeatMap().Total time in this Method "+ (endTotalTime - startTotalTime));
	}//end of the method
	
	/**
	 * This method returns the heatmaps of the given lrads: the first one for the interfaces of type 2,
	 * the second one for the other interfaces.
	 * @param floorId
	 * @param lradIds Vector (of Lrad object ids)
	 * @throws ObjectNotFoundException
	 * @throws InvalidArgumentException
	 */
 	public HeatMap[] getServiceDomainHeatMapForGivenLrads(long floorId, Vector lradIds, int binSize) throws ObjectNotFoundException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException {
		log("Entering getServiceDomainHeatMapForGivenLrads for getting HeatMap for floor " + floorId);
 	    // Index 0 holds the heatmap for interfaces of type 2, and index 1 holds it for all other
 	    // interfaces.
 	    HeatMap[] heatMaps = new HeatMap[2];
		Vector ifReferenceAp = new Vector();
		Vector ifInterferingAp = new Vector();
		LradIf lradIf = null;
		
		for (int i = 0; i < lradIds.size(); i++) {
			// Each entry must be a Long, or this cast throws.
			long lradId = ((Long)lradIds.get(i)).longValue();
			Lrad lrad = (Lrad) configService.getObjectById(Lrad.class, lradId);
			List lradIfs = lrad.getLradIfs(); 
		    for (int j = 0; j < lradIfs.size(); j++) {
		     	lradIf = (LradIf)lradIfs.get(j);
		     	if (lradIf.getIfType() == 2) {
		     	    ifReferenceAp.add(new Long(lradIf.getObjectId()));
		     	} else {
		     	    ifInterferingAp.add(new Long(lradIf.getObjectId()));
		     	}
		    }
		}
	
		// Each group is built on its own; an empty group yields an empty HeatMap, not null.
		heatMaps[0] = getServiceDomainHeatMapForGivenLradIfs(floorId, ifReferenceAp, binSize);
		heatMaps[1] = getServiceDomainHeatMapForGivenLradIfs(floorId, ifInterferingAp, binSize);
		log("Leaving getServiceDomainHeatMapForGivenLrads for getting HeatMap for floor " + floorId);
		return heatMaps;		
	}

	 /**
	  * Builds one heatmap from the interfaces whose ids are given. It first refreshes each
	  * interface's power level and oper status from its device, then keeps those that pass the
	  * status checks below.
	  */
	 private HeatMap getServiceDomainHeatMapForGivenLradIfs(long floorId, Vector<Long> lradIfIds, int binSize) throws ObjectNotFoundException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException {
			log("Entering getServiceDomainHeatMapForGivenLradIfs for getting HeatMap for floor " + floorId);
	 	    // The floor lookup runs before the empty check, so it still runs when no ids are
	 	    // given.
	 	    ServiceDomain domain = (ServiceDomain)configService.getObjectById(ServiceDomain.class, floorId);
		
		    if ( lradIfIds.size() == 0) {
		    	return new HeatMap();
		    }
		    
		    //Fetch powerLevel and operStatus for LradIfs only.
		    Vector properties = new Vector();
		    ClassProperties prop = new ClassProperties(LradIf.class.getSimpleName());
		    prop.addAttributeName("powerLevel");
		    prop.addAttributeName("operStatus");
		    properties.add(prop);
		    
	        List<LradIf> lradIfs = new ArrayList<LradIf>();
	        List objectValuesList = monitorService.getAttributeValuesOfClassGroupFromDevice(lradIfIds, properties);
		    
	        for (int ix = 0; ix < objectValuesList.size(); ix++) {
	            ObjectValuesFromDevice objectValueFromDevice = (ObjectValuesFromDevice)objectValuesList.get(ix);
	            LradIf lradIf = (LradIf)objectValueFromDevice.getPersistentObject();
            
	            // Only results with status 0 are used. An interface whose device query reports any
	            // other status is dropped from the heatmap.
	            if (objectValueFromDevice.getStatus() == 0) {
	                List classObjectsList = objectValueFromDevice.getClassObjectsList();
	                for (ClassObjects classObjects : (List<ClassObjects>)classObjectsList) {
	                    if (classObjects.getClassName().equals(LradIf.class.getSimpleName())) {
	                        String operStatusStr = (String)classObjects.getAttributeValues().get("operStatus");
	                        // The value arrives as text and is parsed as an int; a non-numeric
	                        // value throws NumberFormatException. A missing value leaves the
	                        // object's current status as it is.
	                        if (operStatusStr != null) {
	                            lradIf.setOperStatus (Integer.parseInt(operStatusStr));
	                        }

	                        String powerLevelStr = (String)classObjects.getAttributeValues().get("powerLevel");
	                        if (powerLevelStr != null) {
	                            lradIf.setPowerLevel(Integer.parseInt(powerLevelStr));
	                        }
	                    }
	                }
		                                        
	                // Any interface whose oper status is not 1 is kept, whether that status came
	                // from the device or was already on the object.
	                if (lradIf.getOperStatus() != 1) 
	                	lradIfs.add(lradIf);
	            }
	        }
	        // The filtered list may be empty here even when ids were given, for example if every
	        // device query failed.
	        return getServiceDomainHeatMapForGivenLradIfList(domain, lradIfs, binSize);
		}
}
