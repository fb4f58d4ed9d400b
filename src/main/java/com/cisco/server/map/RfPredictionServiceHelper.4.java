/*
 * Computes predicted RF heatmaps for every radio of a list of access points on one floor and
 * stores them, then stores the floor's rails-and-regions line info. Calibration parameters,
 * obstacles, rails, regions and data points are first converted into Mx arrays, and
 * site_survey_init opens an engine session whose handle is passed to every later engine call. For
 * each radio, two site_survey_ap_info_compute_heatmap calls produce a coverage map and a location
 * map. These are written through the configuration service as type 1 and type 2 LradIfHeatMap
 * records. Once a handle exists, the session is closed with site_survey_finish even when an error
 * ends the run.
 */
package com.cisco.server.map;

import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.rfeng.RfEng;
import com.cisco.rfeng.mxarray.MxArray;
import com.cisco.rfeng.mxarray.MxCharArray;
import com.cisco.rfeng.mxarray.MxDoubleArray;
import com.cisco.rfeng.mxarray.MxStructArray;
import com.cisco.server.common.HeatMap;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.location.Instantiator;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.lrad.LradIfHeatMap;
import com.cisco.server.managedobjects.servicedomain.CalibrationModel;
import com.cisco.server.managedobjects.servicedomain.RailsRegionsLineInfo;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import java.util.ArrayList;
import java.util.List;

/**
 * configService supplies the calibration model and persists radios and heatmaps, and
 * wallsInLocationHeatmap decides which path loss parameters the location heatmap uses.
 */
public class RfPredictionServiceHelper implements CommonErrorCodes {

	/**
	 * Used for object lookup, lock handling and heatmap add/update; it must be assigned before
	 * computePredictionForLradList runs, because it is dereferenced directly.
	 */
	private ConfigurationService configService = null;

	/**
	 * Lowest RSSI cutoff handed to the engine: per-radio cutoffs below -127 are raised to -127 by
	 * Math.max.
	 */
	public static final Double MATLAB_SAFE_RSSI_CUTOFF = new Double(-127);

	/**
	 * Selects the location heatmap parameters: 0 follows the calibration model's recommendation, 1
	 * forces the with-walls set, and any other value forces the no-walls set.
	 */
	private byte wallsInLocationHeatmap;

	/**
	 * lradList must hold BaseAp objects, and each AP's radios are processed in turn. Setup
	 * failures before the try block propagate as they are. Failures around the AP loop are logged
	 * and rethrown as InternalException with code COMMON-1, and failures inside one AP are logged
	 * so that the loop moves on.
	 */
	private void computePredictionForLradList(ServiceDomain serviceDomain, List lradList)
			throws ObjectNotFoundException, InvalidArgumentException, DeviceUnreachableException,
					SnmpOperationException, InternalException, MatlabIfException, ValidationException {

		AesLogImpl aesLog = AesLogImpl.getInstance();

		// Start time for the total duration logged when the method returns normally.
		long beginTime = System.currentTimeMillis();

		// first, convert AES obstacles in floorplan to matlab form in OBSTACLE
		// structure.
		//
		double[][] xs = getAesObstacles(serviceDomain);

		// All path loss parameters, bin sizes and heatmap cutoffs below come from the calibration
		// model that the floor's RF model id refers to.
		CalibrationModel calibrationModel = (CalibrationModel) configService
				.getObjectById(CalibrationModel.class, serviceDomain.getRfModelId());

		// path loss model parameters for the coverage heatmap
		double[] dot11a_coverage_param = new double[] { calibrationModel.getCoverageDot11aParam1(),
				calibrationModel.getCoverageDot11aParam2(), calibrationModel.getCoverageDot11aParam3() };
		double[] dot11b_coverage_param = new double[] { calibrationModel.getCoverageDot11bParam1(),
				calibrationModel.getCoverageDot11bParam2(), calibrationModel.getCoverageDot11bParam3() };

		// Derived once from the calibration model and placed in both heatmap inputs of every
		// radio.
		MxDoubleArray is_heatmap_site_survey = new MxDoubleArray(isHeatmapComputationSiteSurvey(calibrationModel));

		//
		// Raise the first coverage parameter when the floor plan has obstacles.
		//
		if (xs != null) {
			// The float literal 0.3f widens to about 0.30000001 when added to a double, so a
			// parameter of 3.5 becomes roughly 3.8000000119. Only the coverage sets get this
			// offset; the location sets never do.
			dot11a_coverage_param[0] += 0.3f;
			dot11b_coverage_param[0] += 0.3f;
		}

		// used if location heatmap does not use walls
		double[] dot11a_location_param = new double[] { calibrationModel.getLocationDot11aParam1(),
				calibrationModel.getLocationDot11aParam2(), calibrationModel.getLocationDot11aParam3() };
		double[] dot11b_location_param = new double[] { calibrationModel.getLocationDot11bParam1(),
				calibrationModel.getLocationDot11bParam2(), calibrationModel.getLocationDot11bParam3() };

		// used if location heatmap does use walls
		double[] dot11a_location_walls_param = new double[] {
				calibrationModel.getLocationDot11aWithWallsParam1(),
				calibrationModel.getLocationDot11aWithWallsParam2(),
				calibrationModel.getLocationDot11aWithWallsParam3() };
		double[] dot11b_location_walls_param = new double[] {
				calibrationModel.getLocationDot11bWithWallsParam1(),
				calibrationModel.getLocationDot11bWithWallsParam2(),
				calibrationModel.getLocationDot11bWithWallsParam3() };

		// Mx forms of the six parameter sets, built once further down and shared by all radios.
		MxDoubleArray dot11a_coverage_param_array = null;
		MxDoubleArray dot11b_coverage_param_array = null;
		MxDoubleArray dot11a_location_param_array = null;
		MxDoubleArray dot11b_location_param_array = null;
		MxDoubleArray dot11a_location_walls_param_array = null;
		MxDoubleArray dot11b_location_walls_param_array = null;

		// whether the calibration model recommends walls for the location heatmap
		boolean useWallForLocationIsRecommended = calibrationModel.getUseWallForLocationIsRecommended();

		int binsize = calibrationModel.getBinsize();
		// Coverage bin size is half the calibration bin size by integer division and at least 4.
		// For example, binsize 10 gives 5, 9 gives 4, and 6 gives 3, which is raised to 4. The
		// location heatmap keeps the full binsize.
		int predBinsize = 0;

		if (serviceDomain.getDomainType() == 5) {
			predBinsize = calibrationModel.getBinsize() / 2;
		} else {
			predBinsize = calibrationModel.getBinsize() / 2;
		}

		if (predBinsize < 4) {
			predBinsize = 4;
		}

		// -----------------------------------------------------------------------
		//
		// now convert AES MDS to matlab form in DATA_SET structure.
		//
		// -----------------------------------------------------------------------
		// this code is specific to converting DataPoints to MX.
		//
		List dpList = calibrationModel.getDataPoints();

		MxStructArray mx_data_set = null;

		// A null or empty point list yields a 0-by-1 struct with the dataset field names, so
		// site_survey_init still receives a well-formed DATA_SET input.
		if (dpList == null || dpList.size() == 0) {
			// if there is no DataPoint available, create an empty structure to
			// pass to site_survey_init().
			mx_data_set = new MxStructArray(0, 1, RfEng.DATASET_FIELD_NAMES);
		} else {
			mx_data_set = createMxDataSetFromDataPointList(dpList);
		}

		// xs is null when the floor has no obstacles and is passed to makeWalls unchanged.
		MxDoubleArray mx_obstacles = RfEng.getInstance().makeWalls(xs);

		// -----------------------------------------------------------------------
		//
		// now convert AES FloorplanModel to matlab form in FLOORPLAN_INFO
		// structure.
		//
		// -----------------------------------------------------------------------

		List rrsList = getRailsList(serviceDomain);
		double rrsWidth[] = getRailsWidth(serviceDomain);
		double[][] outsideBoundary = getOutsidePoints(serviceDomain);
		List regionPoints = getInsidePointsList(serviceDomain);

		// Rails, rail widths, the outside boundary and the inside regions are packed into one
		// struct. That struct is linked with the walls into floorplan_info, keyed by the floor's
		// object id as a string, and the same floorplan_info goes into every heatmap call.
		MxStructArray rr_info = RfEng.getInstance().makeRRInfo(rrsList, rrsWidth, outsideBoundary,
				regionPoints);

		// link walls and rails stuff together into a floorplan structure
		MxStructArray floorplan_info = RfEng.getInstance().makeFloorplanInfo(Long.toString(serviceDomain.getObjectId()),
				mx_obstacles, rr_info);

		dot11a_coverage_param_array = new MxDoubleArray(1, dot11a_coverage_param.length,
				dot11a_coverage_param);
		dot11b_coverage_param_array = new MxDoubleArray(1, dot11b_coverage_param.length,
				dot11b_coverage_param);
		dot11a_location_param_array = new MxDoubleArray(1, dot11a_location_param.length,
				dot11a_location_param);
		dot11b_location_param_array = new MxDoubleArray(1, dot11b_location_param.length,
				dot11b_location_param);
		dot11a_location_walls_param_array = new MxDoubleArray(1,
				dot11a_location_walls_param.length,
				dot11a_location_walls_param);
		dot11b_location_walls_param_array = new MxDoubleArray(1,
				dot11b_location_walls_param.length,
				dot11b_location_walls_param);
		// Coverage maps use predBinsize and location maps use binsize; each is wrapped once here
		// and reused for all radios.
		MxDoubleArray mx_predBinsize_array = new MxDoubleArray(predBinsize);

		MxDoubleArray mx_binsize_array = new MxDoubleArray(binsize);

		MxDoubleArray mx_Default_Coverage_HeatMap_Cut_off_Array = new MxDoubleArray(calibrationModel
				.getHeatmapCutoff());
		// The location heatmap uses the calibration cutoff unchanged, unlike the coverage cutoff,
		// which is shifted per radio by its transmit power.
		MxDoubleArray mx_Default_Location_HeatMap_Cut_off_Array = new MxDoubleArray(calibrationModel
				.getHeatmapCutoff());

		// remember to close matlab instance at end, get handle out of site
		// survey init.
		double matlab_handle = -1;
		// Stays null, with matlab_handle at -1, until site_survey_init succeeds; the finally block
		// uses this null to decide whether a session needs closing.
		MxArray matlab_handle_array = null;
		MxArray[] mx_site_survey_init = null;

		try {

			MxStructArray mx_site_survey_init_input = RfEng.getInstance().makeSiteSurveyInitInput(
					mx_data_set);

			aesLog.trace(8, "computePredictionForLradList.site_survey_init(calibration-model,ap-count):",
					calibrationModel.getModelName(), lradList.size());

			mx_site_survey_init = RfEng.getInstance().callMatlabFunction("site_survey_init",
					mx_site_survey_init_input);

			// The first init result carries the session handle. The array form goes into each
			// heatmap input, and the scalar form builds the rails-and-regions and finish inputs.
			matlab_handle_array = mx_site_survey_init[0].mxGetField(0, "handle");

			matlab_handle = matlab_handle_array.mxGetDoubleScalar();

			// now let's iterate through all the Lrads on this building/floor

			MxArray mx_ap_info = new MxStructArray(1, 1, RfEng.AP_INFO_FIELD_NAMES);
			// One ap_info struct and one 1x3 position array are reused for every AP and radio.
			// Each iteration overwrites their fields, so values such as band and tx_power_dbm
			// always reflect the radio currently being processed.
			MxArray xyz_ft_array = new MxDoubleArray(1, 3, false);

			// Holds the coverage parameter set chosen for the current radio's band.
			MxArray plmodel_array = null;

			for (int i = 0; i < lradList.size(); ++i) {
				BaseAp ap = null;
				BaseRadio lradRadio = null;
				// A failure anywhere in this block ends work on the current AP only: its remaining
				// radios are skipped, the exception is logged below, and the next AP starts.
				try {
					ap = (BaseAp) lradList.get(i);

					List lradRadioList = ap.getBaseRadios();

					double[] mx_xyz_ft = { ap.getXcoordinate(), ap.getYcoordinate(), ap.getZcoordinate() };

					// position and floor of the AP
					xyz_ft_array.mxSetPr(mx_xyz_ft);
					mx_ap_info.mxSetField(0, "xyz_ft", xyz_ft_array);
					mx_ap_info.mxSetField(0, "mac_address", new MxCharArray(ap.getMacAddress()));
					mx_ap_info.mxSetField(0, "floor_id", new MxCharArray(String.valueOf(ap.getServiceDomain().getObjectId())));

					for (int radioCount = 0; radioCount < lradRadioList.size(); ++radioCount) {
						lradRadio = (BaseRadio) lradRadioList.get(radioCount);

						String antennaPatternName = lradRadio.getAntennaPatternName();

						// A missing or empty pattern name is replaced by the default for the AP
						// type and radio interface type, and this is persisted before prediction.
						// Without a default, the radio's heatmaps are deleted and the radio is
						// skipped.
						if (antennaPatternName == null || antennaPatternName.equals("")) {
							// set default antenna pattern name to AP
							AntennaInfo antennaInfo = AntennaHelper.getInstance().getDefaultAntennaPatternInfo(
									ap.getApType(), lradRadio.getIfType());

							if (antennaInfo == null) {
								deleteHeatMap(lradRadio);
								continue;
							}
							// Holds only locks taken here. If the current thread already holds the
							// lock on this MAC, the list stays empty and the finally block frees
							// nothing, which leaves the caller's lock in place.
							List macAddressList = new ArrayList();
							try {

								// lock lrad
								if (!AesObjectLock.getInstance().isLockedByThread(
										lradRadio.getMacAddress(), Thread.currentThread())) {
									macAddressList.add(lradRadio.getMacAddress());
									configService.acquireLradTreeLocks(macAddressList,
											"RfPredictionServiceHelper.computeCoverageHeatMapForAPs");
									// Reloads the radio after locking so that the update below
									// applies to the copy read under the lock.
									lradRadio = (BaseRadio) ConfigurationService.getInstance()
											.getObjectById(BaseRadio.class, lradRadio.getObjectId());
								}

								lradRadio.setAntennaPatternName(antennaInfo.getName());
								// The returned object replaces lradRadio, so later reads,
								// including the pattern name just below, come from the updated
								// radio.
								lradRadio = (LradIf) ConfigurationService.getInstance().updateObject(lradRadio);
							} finally {
								// Freeing errors are logged and swallowed, so they neither replace
								// an exception from the try block nor stop this radio from
								// continuing.
								try {

									aesLog.trace2(8, "Freeing lradTreeLock in RfPredictionService:computePredictionForLradList", lradRadio.getLradIfName());
									configService.freeLradTreeLocks(macAddressList);
								} catch (Exception ex) {
									aesLog
											.error2(32,
													"Error in freeing lradTreeLock in RfPRediction.computePredictionForLradList",
													lradRadio.getLradIfName());
									aesLog.throwing(ex);
								}
							}

							antennaPatternName = lradRadio.getAntennaPatternName();

						}

						// Radios whose pattern is named Other get no prediction; their heatmaps
						// are deleted instead.
						if (antennaPatternName.equals("Other")) {
							deleteHeatMap(lradRadio);
							continue;
						}

						mx_ap_info.mxSetField(0, "azimuth_rad",
								new MxDoubleArray(lradRadio.getAntennaAngle()));
						mx_ap_info.mxSetField(0, "elevation_rad",
								new MxDoubleArray(lradRadio.getAntennaElevAngle()));
						mx_ap_info.mxSetField(0, "antenna_name", new MxCharArray(determineAntennaName(
								ap, lradRadio)));

						MxDoubleArray tx_power_dbm_array = null;
						MxDoubleArray tx_power_band_array = null;
						MxDoubleArray rssi_heatmap_cutoff_dbm_uc_array = null;

						MxDoubleArray plmodel_location_array = null;
						MxDoubleArray plmodel_location_walls_array = null;

						// Interface type 2 uses the 802.11a parameter sets with band 0 and a 15
						// dBm reference power; every other type uses the 802.11b sets with band 1
						// and 18 dBm.
						if (lradRadio.getIfType() == 2) {
							plmodel_array = dot11a_coverage_param_array;
							plmodel_location_array = dot11a_location_param_array;
							plmodel_location_walls_array = dot11a_location_walls_param_array;

							tx_power_dbm_array = new MxDoubleArray(15.0);
							mx_ap_info.mxSetField(0, "tx_power_dbm", tx_power_dbm_array);
							tx_power_band_array = new MxDoubleArray(0.0);
							mx_ap_info.mxSetField(0, "band", tx_power_band_array);

							int txPowerIndAP = findMaxPower(lradRadio.getPowerListStr(), 2);

							// The cutoff shifts by the reference power minus the value from
							// findMaxPower. A result of 20 with a calibration cutoff of -75 gives
							// dbmOffset -5 and cutoff -80. With a calibration cutoff of -125, the
							// sum -130 is raised to -127.
							int dbmOffset = -(txPowerIndAP - 15);

							int dot11aRssiCutOff = dbmOffset + calibrationModel.getHeatmapCutoff();

							int newDot11aRssiCutOff = Math.max(dot11aRssiCutOff,
									MATLAB_SAFE_RSSI_CUTOFF.intValue());

							log("RFCompute: DOT11A-->TxPower:" + txPowerIndAP + ", dot11APower:"
									+ dbmOffset + ", CutOff:" + dot11aRssiCutOff + ", maxCutOff:"
									+ newDot11aRssiCutOff + ", CalibrationCutOff:"
									+ calibrationModel.getHeatmapCutoff());
							rssi_heatmap_cutoff_dbm_uc_array = new MxDoubleArray(
									newDot11aRssiCutOff);

						} else {
							plmodel_array = dot11b_coverage_param_array;
							plmodel_location_array = dot11b_location_param_array;
							plmodel_location_walls_array = dot11b_location_walls_param_array;

							tx_power_dbm_array = new MxDoubleArray(18.0);
							mx_ap_info.mxSetField(0, "tx_power_dbm", tx_power_dbm_array);
							tx_power_band_array = new MxDoubleArray(1.0);
							mx_ap_info.mxSetField(0, "band", tx_power_band_array);

							int txPowerIndBP = findMaxPower(lradRadio.getPowerListStr(), 1);

							// Same rule with the 18 dBm reference: a result of 11 and a
							// calibration cutoff of -75 give offset 7 and cutoff -68.
							int dbmOffset = -(txPowerIndBP - 18);
							int dot11bRssiCutOff = dbmOffset
									+ calibrationModel.getHeatmapCutoff();
							int newDot11bRssiCutOff = Math.max(dot11bRssiCutOff,
									MATLAB_SAFE_RSSI_CUTOFF.intValue());

							log("RFCompute: DOT11B-->TxPower:" + txPowerIndBP + ", dot11BPower:"
									+ dbmOffset + ", CutOff:" + dot11bRssiCutOff + ", maxCutOff:"
									+ newDot11bRssiCutOff + ", CalCutOff:"
									+ calibrationModel.getHeatmapCutoff());

							rssi_heatmap_cutoff_dbm_uc_array = new MxDoubleArray(
									newDot11bRssiCutOff);
						}
						// -----------------------------------------------------------------------
						// then run site_survey_ap_info_compute_heatmap for the
						// coverage and the location heatmap.
						// -----------------------------------------------------------------------

						MxArray[] tempMxArray = null;
						MxArray[] tempMxArrayLoc = null;
						long radioComputeBegin = System.currentTimeMillis();

						// A fresh input struct for each radio holds the session handle, the shared
						// ap_info, the floorplan and the site-survey flag; heatmap_bin_num_max is
						// left null.
						MxStructArray mx_site_survey_input = new MxStructArray(1, 1,
								RfEng.SITE_SURVEY_AICH_FIELD_NAMES);

						mx_site_survey_input.mxSetField(0, "handle", matlab_handle_array);
						mx_site_survey_input.mxSetField(0, "ap_info", mx_ap_info);
						mx_site_survey_input.mxSetField(0, "heatmap_bin_num_max", null);
						mx_site_survey_input.mxSetField(0, "floorplan_info", floorplan_info);

						// heat map site survey value
						mx_site_survey_input.mxSetField(0, "is_heatmap_site_survey",
								is_heatmap_site_survey);

						// The coverage call must come first. The location call reuses this same
						// struct, overwriting plmodel, bin_ft, rssi_heatmap_cutoff_dbm and
						// is_heatmap_location and leaving the other fields as they are.
						try {

							mx_site_survey_input.mxSetField(0, "plmodel", plmodel_array);
							mx_site_survey_input.mxSetField(0, "bin_ft", mx_predBinsize_array);
							mx_site_survey_input.mxSetField(0, "rssi_heatmap_cutoff_dbm",
									rssi_heatmap_cutoff_dbm_uc_array);

							// site survey heat map location value
							mx_site_survey_input.mxSetField(0, "is_heatmap_location",
									RfEng.MX_HEATMAP_IS_NOT_LOCATION);

							tempMxArray = RfEng.getInstance().callMatlabFunction(
									"site_survey_ap_info_compute_heatmap", mx_site_survey_input);

							//
							// now used the location param for location heatmap
							//
							MxDoubleArray plmodel_array_location = null;
							switch (wallsInLocationHeatmap) {

								// not explicitly set, use the value recommended by the calibration model.
								case 0:
									if (useWallForLocationIsRecommended) {
										plmodel_array_location = plmodel_location_walls_array;
									} else {
										plmodel_array_location = plmodel_location_array;
									}
									break;
								// explicit wallsInLocationHeatmap is using walls.
								case 1:
									plmodel_array_location = plmodel_location_walls_array;
									break;
								// explicit wallsInLocationHeatmap is NOT using walls
								default:
									plmodel_array_location = plmodel_location_array;
									break;
							}

							mx_site_survey_input.mxSetField(0, "plmodel",
									plmodel_array_location);
							mx_site_survey_input.mxSetField(0, "bin_ft", mx_binsize_array);
							mx_site_survey_input.mxSetField(0, "rssi_heatmap_cutoff_dbm",
									mx_Default_Location_HeatMap_Cut_off_Array);

							// site survey heat map location value
							mx_site_survey_input.mxSetField(0, "is_heatmap_location",
									RfEng.MX_HEATMAP_IS_LOCATION);
							tempMxArrayLoc = RfEng.getInstance().callMatlabFunction(
									"site_survey_ap_info_compute_heatmap", mx_site_survey_input);

						} catch (MatlabIfException e) {
							logMatlabException(e);
							throw new InternalException("COMMON-1", e);
						}

						// The first element of each result supplies the heatmap data, its start
						// coordinates and the engine's bin size. The binsize fields are then
						// overwritten with the sizes requested: predBinsize for coverage and
						// binsize for location.
						HeatMap uc_heat_map = new HeatMap(tempMxArray[0].mxGetField(0, "heatmap"),
								tempMxArray[0].mxGetField(0, "start_ft").mxGetPr(),
								(int) tempMxArray[0].mxGetField(0, "bin_ft").mxGetDoubleScalar());

						HeatMap loc_heat_map = new HeatMap(tempMxArrayLoc[0].mxGetField(0, "heatmap"),
								tempMxArrayLoc[0].mxGetField(0, "start_ft").mxGetPr(),
								(int) tempMxArrayLoc[0].mxGetField(0, "bin_ft").mxGetDoubleScalar());

						log("Compute Time of Rf Prediction Matlab call for AP "
								+ lradRadio.getObjectId() + " is "
								+ (System.currentTimeMillis() - radioComputeBegin));
						// -----------------------------------------------------------------------
						// add/update info in AES database
						//
						uc_heat_map.binsize = predBinsize;
						loc_heat_map.binsize = binsize;

						LradIfHeatMap uc_lradIfHeatMap = null;
						LradIfHeatMap loc_lradIfHeatMap = null;
						boolean isNewUcLradIfHeatMap = false;
						boolean isNewLocLradIfHeatMap = false;

						long ccpAESBegin = System.currentTimeMillis();
						// Loop to check for existing heatmaps.
						for (LradIfHeatMap existingHeatMap : (List<LradIfHeatMap>) (List) lradRadio.getLradIfHeatMaps()) {
							if (existingHeatMap.getHeatmapType() == 1) {
								uc_lradIfHeatMap = existingHeatMap;
							} else {
								loc_lradIfHeatMap = existingHeatMap;
							}
						}
						// New records take band and transmit power from the shared ap_info, which
						// holds the current radio's values. Existing records keep the band and
						// power they were stored with.
						if (uc_lradIfHeatMap == null) {
							isNewUcLradIfHeatMap = true;
							uc_lradIfHeatMap = new LradIfHeatMap();
							uc_lradIfHeatMap.setHeatmapType(1);

							uc_lradIfHeatMap.setHeatmapIfType((int) mx_ap_info.mxGetField(0, "band")
									.mxGetDoubleScalar());
							uc_lradIfHeatMap.setHeatmapTxPowerDbm((float) mx_ap_info.mxGetField(0,
									"tx_power_dbm").mxGetDoubleScalar());

						}

						if (loc_lradIfHeatMap == null) {
							isNewLocLradIfHeatMap = true;
							loc_lradIfHeatMap = new LradIfHeatMap();
							loc_lradIfHeatMap.setHeatmapType(2);
							loc_lradIfHeatMap.setHeatmapIfType((int) mx_ap_info.mxGetField(0, "band")
									.mxGetDoubleScalar());
							loc_lradIfHeatMap.setHeatmapTxPowerDbm((float) mx_ap_info.mxGetField(0,
									"tx_power_dbm").mxGetDoubleScalar());

						}

						// -----------------------------------------------------
						//
						// Update the Unclassified Map
						//
						// -----------------------------------------------------
						uc_lradIfHeatMap.setCampusId(serviceDomain.getObjectId());
						// Campus, building and floor ids are all set to the same serviceDomain
						// object id.
						uc_lradIfHeatMap.setBuildingId(serviceDomain.getObjectId());
						uc_lradIfHeatMap.setFloorId(serviceDomain.getObjectId());
						uc_lradIfHeatMap.setBinsize(predBinsize);

						uc_lradIfHeatMap.setXbinCount(uc_heat_map.getNumOfXBins());
						uc_lradIfHeatMap.setYbinCount(uc_heat_map.getNumOfYBins());
						uc_lradIfHeatMap.setXcorner((float) uc_heat_map.getStartCoordInX());
						uc_lradIfHeatMap.setYcorner((float) uc_heat_map.getStartCoordInY());

						// RSSI field is a byte[]
						uc_lradIfHeatMap.setRssi(uc_heat_map.getMapInfoInByteArray());

						// add /update std dev value
						uc_lradIfHeatMap.setPlModelStdDevDb((float) tempMxArray[0].mxGetField(0,
								"plmodel_stddev_db").mxGetDoubleScalar());

						// -----------------------------------------------------
						//
						// Update the Location Map
						//
						// -----------------------------------------------------

						loc_lradIfHeatMap.setCampusId(serviceDomain.getObjectId());
						loc_lradIfHeatMap.setBuildingId(serviceDomain.getObjectId());
						loc_lradIfHeatMap.setFloorId(serviceDomain.getObjectId());
						loc_lradIfHeatMap.setBinsize(binsize);

						loc_lradIfHeatMap.setXbinCount(loc_heat_map.getNumOfXBins());
						loc_lradIfHeatMap.setYbinCount(loc_heat_map.getNumOfYBins());
						loc_lradIfHeatMap.setXcorner((float) loc_heat_map.getStartCoordInX());
						loc_lradIfHeatMap.setYcorner((float) loc_heat_map.getStartCoordInY());

						loc_lradIfHeatMap.setRssi(loc_heat_map.getMapInfoInByteArray());

						// add /update std dev value
						loc_lradIfHeatMap.setPlModelStdDevDb((float) tempMxArrayLoc[0].mxGetField(0,
								"plmodel_stddev_db").mxGetDoubleScalar());

						//
						// Save The RSSIHeatMap in database
						//

						log("Total wall Bins for AP " + lradRadio.getObjectId() + " is "
								+ uc_lradIfHeatMap.getRssi().length);
						log("Total nowall Bins for AP " + lradRadio.getObjectId() + " is "
								+ loc_lradIfHeatMap.getRssi().length);
						// New records are added under the radio's object id, and existing ones are
						// updated. A failure is logged without rethrowing, so the loop continues,
						// and a failed coverage write also skips the location write.
						try {

							// add or update the uc heat map
							if (isNewUcLradIfHeatMap) {
								configService.addObject(lradRadio.getObjectId(), uc_lradIfHeatMap);
							} else {
								configService.updateObject(uc_lradIfHeatMap);
							}

							if (isNewLocLradIfHeatMap) {
								configService.addObject(lradRadio.getObjectId(), loc_lradIfHeatMap);
							} else {
								configService.updateObject(loc_lradIfHeatMap);
							}
						} catch (Exception e) {
							log("Failed to add/update HeatMap in the data base.");
							logException(e);
						}

						log("Database Add/Update Time of HeatMap for AP " + lradRadio.getObjectId()
								+ " is " + (System.currentTimeMillis() - ccpAESBegin));

					}
					// End -- for radio count

				} catch (Exception e) {
					logError("Exception occurred. Message:" + e.getMessage());
					logException(e);
				}
			}
			// End -- for lrad count

			//
			// Now get the rails and regions line info
			//
			if (matlab_handle_array != null) {
				try {
					MxStructArray railsRegnsLineInfo = null;
					MxArray floor_id_info = null;

					MxStructArray mx_rails_regions_input = RfEng.getInstance()
							.makeSiteSurveyFinishInput(matlab_handle);

					aesLog.trace(128, "getRailsAndRegionsLineInfo(" + matlab_handle + ")");

					MxArray mxResultRailsRegionsLineInfo[] = RfEng.getInstance()
							.callMatlabFunction("site_survey_get_rails_and_regions_line_info", mx_rails_regions_input);

					// A missing result, struct field or floor_id each ends this step without
					// storing anything; only a complete result is converted and saved.
					if (mxResultRailsRegionsLineInfo != null && mxResultRailsRegionsLineInfo.length > 0) {
						try {
							MxStructArray mx_heat_map_rails_regions_line_info = null;
							mx_heat_map_rails_regions_line_info = (MxStructArray) mxResultRailsRegionsLineInfo[0];

							railsRegnsLineInfo = (MxStructArray) mx_heat_map_rails_regions_line_info.mxGetField(
									0, "rails_and_regions_line_info");
						} catch (Exception e) {
							logError("Exception getting Rails and Regions Line Info" + e.getMessage());
							logException(e);
						}
						if (railsRegnsLineInfo != null) {
							try {
								floor_id_info = railsRegnsLineInfo.mxGetField(0, "floor_id");
							} catch (Exception e) {
								log("Exception->No Rails and Regions Line Info" + e.getMessage());
							}

							if (floor_id_info != null) {

								// floor_id is parsed from the Mx array's string form; a
								// non-numeric value throws NumberFormatException, which the
								// enclosing handler logs.
								long floorId = Long.parseLong(floor_id_info.toString());
								RailsRegionsLineInfo rri = new RailsRegionsLineInfo();
								// start_idx gives the X and Y start and bin_ft the bin size. The
								// doubles of lineidx_count_xyidx are converted to bytes by
								// Instantiator.toByteArray for the stored record.
								double[] idx = railsRegnsLineInfo.mxGetField(0, "start_idx").mxGetPr();

								rri.setStartX((float) idx[0]);
								rri.setStartY((float) idx[1]);

								double binFt = railsRegnsLineInfo.mxGetField(0, "bin_ft").mxGetDoubleScalar();
								rri.setBinFt((float) binFt);

								MxArray mxLineIdx_Count_XYidx = railsRegnsLineInfo.mxGetField(0, "lineidx_count_xyidx");
								double[] d = mxLineIdx_Count_XYidx.mxGetPr();
								byte[] rriData = (byte[]) Instantiator.toByteArray(d);
								rri.setData(rriData);

								updateServiceDomainWithRailsRegionsLineInfo(floorId, rri);
							}
						}
					}
				} catch (Exception e) {
					logError("Exception occurred. Message:" + e.getMessage());
					logException(e);
				}
			}
		} catch (MatlabIfException matlab_excep) {
			logMatlabException(matlab_excep);
			throw new InternalException("COMMON-1", matlab_excep);
		} catch (Exception e) {
			logException(e);
			throw new InternalException("COMMON-1", e);
		} finally {
			// The session is closed whenever a handle was obtained, whether the loop finished or
			// an exception is propagating.
			if (matlab_handle_array != null) {
				try {
					MxStructArray site_survey_finish_input = RfEng.getInstance()
							.makeSiteSurveyFinishInput(matlab_handle);

					aesLog.trace(8,
							"computePredictionForLradList.site_survey_finish(CalibrationModel, matlabHandle):",
							calibrationModel.getModelName(), matlab_handle);

					RfEng.getInstance().callMatlabFunction("site_survey_finish", site_survey_finish_input);
				}
				// Catch Throwable instead of Exception in order to prevent
				// the loss of the Throwable thrown when there is a real
				// exception in the 'try' block.
				catch (Throwable throwable) {
					logError("Call to site_survey_finish failed.");
					// Log the stack trace of the exception thrown when site_survey_finish failed.
					logException(throwable);
				}
			}
		}
		// Logged only on normal return; an exception skips this line.
		log("Leaving RfPredictionService.computePredictionForLradIf().Total time in this Method "
				+ (System.currentTimeMillis() - beginTime));
	}

}
