/*
 * Builds the 1 x 1 MxStructArray inputs handed to named MATLAB functions, and its initialize
 * method sets the working directory and input-checking flag through parameter_get_set using
 * callMatlabFunction from MatlabIf. Most builders create a struct from one of the *_FIELD_NAMES
 * arrays, which fix its field set and order, then fill element 0 with mxSetField using the
 * matching name constants. Java values are converted along the way: scalars become 1 x 1 doubles,
 * fixed-length vectors become 1 x N rows, text becomes character arrays, and booleans become 1.0
 * or 0.0. Small builders such as makeApInfo, makeDataset, makeWalls, makeRRInfo and
 * makeFloorplanInfo produce pieces that the larger builders take as MxArray arguments and place
 * into their own fields. Callers get the one shared instance through getInstance.
 */
package com.cisco.rfeng;

import com.cisco.rfeng.mxarray.MxArray;
import com.cisco.rfeng.mxarray.MxCellArray;
import com.cisco.rfeng.mxarray.MxCharArray;
import com.cisco.rfeng.mxarray.MxDoubleArray;
import com.cisco.rfeng.mxarray.MxStructArray;

import java.util.List;

/**
 * Declares no fields of its own beyond static constants and the singleton reference. Each make*
 * call allocates fresh containers, fills them only from its arguments and returns them.
 */
public class RfEng extends MatlabIf {
	/**
	 * The shared object is created on the first getInstance call and never reset, so every later
	 * caller receives the same instance.
	 */
	private static RfEng instance = null;
	/**
	 * These are the eight ap_info field names. makeApInfo sets each of them, so adding or renaming
	 * one here must be matched there.
	 */
	public static final String API_FIELD_MAC_ADDRESS = "mac_address";
	public static final String API_FIELD_FLOOR_ID = "floor_id";
	public static final String API_FIELD_XYZ_FT = "xyz_ft";
	public static final String API_FIELD_AZIMUTH_RAD = "azimuth_rad";
	public static final String API_FIELD_ELEVATION_RAD = "elevation_rad";
	public static final String API_FIELD_TX_POWER_DBM = "tx_power_dbm";
	public static final String API_FIELD_BAND = "band";
	public static final String API_FIELD_ANTENNA_NAME = "antenna_name";
	/**
	 * Fixes the field set and order of the struct made by makeApInfo. It must change together with
	 * that method, which sets each of these eight names.
	 */
	public static final String[] AP_INFO_FIELD_NAMES = new String[] {
			API_FIELD_MAC_ADDRESS, API_FIELD_FLOOR_ID, API_FIELD_XYZ_FT,
			API_FIELD_AZIMUTH_RAD, API_FIELD_ELEVATION_RAD,
			API_FIELD_TX_POWER_DBM, API_FIELD_BAND, API_FIELD_ANTENNA_NAME };
	/**
	 * The dataset names repeat the ap_info names with an ap_ prefix and add client and bookkeeping
	 * fields. The strings are sent exactly as written, so changing a constant's value changes the
	 * field name the receiving function sees.
	 */
	public static final String DATASET_FIELD_DATASET_ID = "dataset_id";
	public static final String DATASET_FIELD_AP_MAC_ADDRESS = "ap_mac_address";
	public static final String DATASET_FIELD_AP_FLOOR_ID = "ap_floor_id";
	public static final String DATASET_FIELD_AP_XYZ_FT = "ap_xyz_ft";
	public static final String DATASET_FIELD_AP_AZIMUTH_RAD = "ap_azimuth_rad";
	public static final String DATASET_FIELD_AP_ELEVATION_RAD = "ap_elevation_rad";
	public static final String DATASET_FIELD_AP_ANTENNA_NAME = "ap_antenna_name";
	public static final String DATASET_FIELD_AP_TX_POWER_DBM = "ap_tx_power_dbm";
	public static final String DATASET_FIELD_AP_BAND = "ap_band";
	public static final String DATASET_FIELD_AP_RSSI_DBM = "ap_rssi_dbm";
	public static final String DATASET_FIELD_CLIENT_FLOOR_ID = "client_floor_id";
	public static final String DATASET_FIELD_CLIENT_XYZ_FT = "client_xyz_ft";
	public static final String DATASET_FIELD_CLIENT_TX_POWER_DBM = "client_tx_power_dbm";
	public static final String DATASET_FIELD_PAIR_ID = "pair_id";
	public static final String DATASET_FIELD_COUNT = "count";
	/**
	 * Holds fifteen names, and makeDataset sets each one once. Their order here is the struct's
	 * field order.
	 */
	public static final String[] DATASET_FIELD_NAMES = new String[] {
			DATASET_FIELD_DATASET_ID, DATASET_FIELD_AP_MAC_ADDRESS,
			DATASET_FIELD_AP_FLOOR_ID, DATASET_FIELD_AP_XYZ_FT,
			DATASET_FIELD_AP_AZIMUTH_RAD, DATASET_FIELD_AP_ELEVATION_RAD,
			DATASET_FIELD_AP_ANTENNA_NAME, DATASET_FIELD_AP_TX_POWER_DBM,
			DATASET_FIELD_AP_BAND, DATASET_FIELD_AP_RSSI_DBM,
			DATASET_FIELD_CLIENT_FLOOR_ID, DATASET_FIELD_CLIENT_XYZ_FT,
			DATASET_FIELD_CLIENT_TX_POWER_DBM, DATASET_FIELD_PAIR_ID,
			DATASET_FIELD_COUNT };
	/**
	 * Field names for the struct built by the makePlmodelComputeHeatmapInput overloads.
	 * rssi_heatmap_cutoff_dbm and heatmap_bin_num_max appear only in the longer field lists.
	 */
	public static final String PCH_IFIELD_WALLS = "walls";
	public static final String PCH_IFIELD_AP_INFO = "ap_info";
	public static final String PCH_IFIELD_BIN_FT = "bin_ft";
	public static final String PCH_IFIELD_PLMODEL = "plmodel";
	public static final String PCH_IFIELD_DATASET = "dataset";
	public static final String PCH_IFIELD_RSSI_HEATMAP_CUTOFF_DBM = "rssi_heatmap_cutoff_dbm";
	public static final String PCH_IFIELD_HEATMAP_BIN_NUM_MAX = "heatmap_bin_num_max";
	public static final String PCH_IFIELD_IS_HEATMAP_LOCATION = "is_heatmap_location";
	/**
	 * 0 and 1 are the two values for the is_heatmap_location argument of the heatmap builders,
	 * which wrap the given double in a scalar MxDoubleArray. The MX_HEATMAP_* constants hold the
	 * same values already wrapped.
	 */
	public static final double COVERAGE_HEATMAP = 0;
	public static final double LOCATION_HEATMAP = 1;
	// intended to be read only
	public static final MxDoubleArray MX_HEATMAP_IS_LOCATION = new MxDoubleArray(
			LOCATION_HEATMAP);
	public static final MxDoubleArray MX_HEATMAP_IS_NOT_LOCATION = new MxDoubleArray(
			COVERAGE_HEATMAP);
	/**
	 * This six-field list serves the six-argument makePlmodelComputeHeatmapInput, whose struct has
	 * no cutoff or bin-count field.
	 */
	public static final String[] PLMODEL_COMPUTE_HEATMAP_FIELD_NAMES = new String[] {
			PCH_IFIELD_WALLS, PCH_IFIELD_AP_INFO, PCH_IFIELD_BIN_FT,
			PCH_IFIELD_PLMODEL, PCH_IFIELD_DATASET,
			PCH_IFIELD_IS_HEATMAP_LOCATION };
	public static final String[] PLMODEL_COMPUTE_HEATMAP_FIELD_NAMES_1 = new String[] {
			PCH_IFIELD_WALLS, PCH_IFIELD_AP_INFO, PCH_IFIELD_BIN_FT,
			PCH_IFIELD_PLMODEL, PCH_IFIELD_DATASET,
			PCH_IFIELD_RSSI_HEATMAP_CUTOFF_DBM, PCH_IFIELD_IS_HEATMAP_LOCATION };
	/**
	 * Both longer makePlmodelComputeHeatmapInput overloads use this eight-field list, so their
	 * structs share one layout whether or not a bin-count limit is given.
	 */
	public static final String[] PLMODEL_COMPUTE_HEATMAP_FIELD_NAMES_ALL = new String[] {
			PCH_IFIELD_WALLS, PCH_IFIELD_AP_INFO, PCH_IFIELD_BIN_FT,
			PCH_IFIELD_PLMODEL, PCH_IFIELD_DATASET,
			PCH_IFIELD_RSSI_HEATMAP_CUTOFF_DBM, PCH_IFIELD_HEATMAP_BIN_NUM_MAX,
			PCH_IFIELD_IS_HEATMAP_LOCATION };
	/**
	 * Field names for makeHeatmapGenerateHeatimageInput. heatmap_status is in the list for both
	 * overloads, but only the five-argument overload sets it.
	 */
	public static final String HGH_IFIELD_HEATMAP = "heatmap";
	public static final String HGH_IFIELD_HEATMAP_STATUS = "heatmap_status";
	public static final String HGH_IFIELD_FILENAME = "filename";
	public static final String HGH_IFIELD_TYPE = "type";
	public static final String HGH_IFIELD_RANGE = "range";
	public static final String[] HEATMAP_GENERATE_HEATIMAGE_FIELD_NAMES = new String[] {
			HGH_IFIELD_HEATMAP, HGH_IFIELD_HEATMAP_STATUS, HGH_IFIELD_FILENAME,
			HGH_IFIELD_TYPE, HGH_IFIELD_RANGE };
	/**
	 * Names for the struct from makeLocationPrepInfo. Several strings (ap_floor_id, bin_ft,
	 * pair_id) equal names in other groups, which does not clash because each group builds a
	 * separate struct.
	 */
	public static final String LPI_IFIELD_AP_FLOOR_ID = "ap_floor_id";
	public static final String LPI_IFIELD_AP_XYZ_FT = "ap_xyz_ft";
	public static final String LPI_IFIELD_START_FT = "start_ft";
	public static final String LPI_IFIELD_HEATMAP_SIZE = "heatmap_size";
	public static final String LPI_IFIELD_BIN_FT = "bin_ft";
	public static final String LPI_IFIELD_AP_RSSI_DBM = "ap_rssi_dbm";
	public static final String LPI_IFIELD_CLIENT_TX_POWER_DBM = "client_tx_power_dbm";
	public static final String LPI_IFIELD_PAIR_ID = "pair_id";
	public static final String[] LOCATION_PREP_INFO_FIELD_NAMES = new String[] {
			LPI_IFIELD_AP_FLOOR_ID, LPI_IFIELD_AP_XYZ_FT, LPI_IFIELD_START_FT,
			LPI_IFIELD_HEATMAP_SIZE, LPI_IFIELD_BIN_FT, LPI_IFIELD_AP_RSSI_DBM,
			LPI_IFIELD_CLIENT_TX_POWER_DBM, LPI_IFIELD_PAIR_ID };
	/**
	 * makeNodeLocatePrepareInput nests the location-prep struct one level down, under this single
	 * field.
	 */
	public static final String NLP_IFIELD_LOCATION_PREP_INFO = "location_prep_info";
	public static final String[] NODE_LOCATE_PREPARE_FIELD_NAMES = new String[] { NLP_IFIELD_LOCATION_PREP_INFO };
	public static final String NLP_OFIELD_CHOSEN_FLOOR_ID = "chosen_floor_id";
	public static final String NLP_OFIELD_PRUNED_IDX0 = "pruned_idx0";
	/**
	 * Both makeLcsNodeLocateInput overloads also use this string as the input field name for the
	 * search rectangle.
	 */
	public static final String NLP_OFIELD_SEARCH_RECTANGLE_FT = "search_rectangle_ft";
	public static final String LI_IFIELD_START_FT = "start_ft";
	public static final String LI_IFIELD_BIN_FT = "bin_ft";
	public static final String LI_IFIELD_HEATMAP = "heatmap";
	public static final String LI_IFIELD_HEATMAP_TX_POWER_DBM = "heatmap_tx_power_dbm";
	public static final String LI_IFIELD_AP_RSSI_DBM = "ap_rssi_dbm";
	public static final String LI_IFIELD_CLIENT_TX_POWER_DBM = "client_tx_power_dbm";
	public static final String LI_IFIELD_PLMODEL_STDDEV_DB = "plmodel_stddev_db";
	public static final String LI_IFIELD_CLIENT_TX_POWER_DBM_IS_SWEPT = "client_tx_power_dbm_is_swept";
	public static final String LI_IFIELD_PROTOCOL_DOT11_BG = "bg";
	public static final String LI_IFIELD_PROTOCOL_DOT11_A = "a";
	/**
	 * Both makeLocationInfo overloads set all eight fields. client_tx_power_dbm_is_swept is stored
	 * as 1.0 or 0.0, not as a boolean.
	 */
	public static final String[] LOCATION_INFO_FIELD_NAMES = new String[] {
			LI_IFIELD_START_FT, LI_IFIELD_BIN_FT, LI_IFIELD_HEATMAP,
			LI_IFIELD_HEATMAP_TX_POWER_DBM, LI_IFIELD_AP_RSSI_DBM,
			LI_IFIELD_CLIENT_TX_POWER_DBM, LI_IFIELD_PLMODEL_STDDEV_DB,
			LI_IFIELD_CLIENT_TX_POWER_DBM_IS_SWEPT };
	/**
	 * Names the nested struct field inside the makeLcsNodeLocateInput struct. Its value is a
	 * struct array laid out by RRLI_FIELD_NAMES_IN.
	 */
	public static final String RRLI = "rails_and_regions_line_info";
	public static final String RRLI_FIELD_FLOOR_ID = "floor_id";
	public static final String RRLI_FIELD_START_IDX = "start_idx";
	public static final String RRLI_FIELD_BIN_FT = "bin_ft";
	public static final String RRLI_FIELD_XYS = "lineidx_count_xyidx";
	public static final String[] RRLI_FIELD_NAMES_OUT = new String[] {
			RRLI_FIELD_FLOOR_ID, RRLI_FIELD_START_IDX, RRLI_FIELD_BIN_FT,
			RRLI_FIELD_XYS };
	/**
	 * The IN list leaves out floor_id, which the OUT list puts first. The empty placeholder in the
	 * first makeLcsNodeLocateInput overload is built from this IN list.
	 */
	public static final String[] RRLI_FIELD_NAMES_IN = new String[] {
			RRLI_FIELD_START_IDX, RRLI_FIELD_BIN_FT, RRLI_FIELD_XYS };
	/**
	 * The four fields of the makeLcsNodeLocateInput struct. location_info and min_power_dbm are
	 * literals both here and in the builder, so renaming one must change both places.
	 */
	public static final String[] LCS_NODE_LOCATE_FIELD_NAMES = new String[] {
			"location_info", NLP_OFIELD_SEARCH_RECTANGLE_FT,
			"min_power_dbm", RRLI };
	public static final String LNL_OFIELD_XY_FT = "xy_ft";
	public static final String LNL_OFIELD_START_FT = "start_ft";
	public static final String LNL_OFIELD_BIN_FT = "bin_ft";
	public static final String LNL_OFIELD_HEATIMAGE_LOCATION = "heatimage_location";
	public static final String LNL_OFIELD_XY_MINVAR_FT = "xy_minvar_ft";
	/**
	 * Field names for makeCalmodelInitInput. activeFloorId is camel case, unlike its neighbours,
	 * and is sent exactly as written.
	 */
	public static final String CMI_IFIELD_FLOORPLAN_INFO = "floorplan_info";
	public static final String CMI_IFIELD_ACTIVEFLOORID = "activeFloorId";
	public static final String CMI_IFIELD_AP_INFO = "ap_info";
	public static final String CMI_IFIELD_IMAGE_SIZE_FT = "image_size_ft";
	public static final String CMI_IFIELD_ACCURACY_FT = "accuracy_ft";
	public static final String CMI_IFIELD_CLIENT_TX_POWER_DBM_IS_SWEPT = "client_tx_power_dbm_is_swept";
	public static final String CMI_IFIELD_PLMODEL_INFO_APPLIED_TO_FLOOR = "plmodel_info_applied_to_floor";
	public static final String CMI_IFIELD_PLMODEL_INFO_DEFAULT = "plmodel_info_default";
	public static final String CMI_IFIELD_IS_RSSI_GATHERING_RELIABLE = "is_rssi_gathering_reliable";
	public static final String CMI_IFIELD_IS_HEATMAP_SITE_SURVEY = "is_heatmap_site_survey";
	// intended to be read only
	public static final MxDoubleArray RSSI_GATHERING_IS_RELIABLE = new MxDoubleArray(
			1.0);
	/**
	 * This and RSSI_GATHERING_IS_RELIABLE are already-wrapped scalars, 0.0 and 1.0, of the MxArray
	 * type that the is_rssi_gathering_reliable argument of makeCalmodelInitInput takes.
	 */
	public static final MxDoubleArray RSSI_GATHERING_IS_NOT_RELIABLE = new MxDoubleArray(
			0.0);
	/**
	 * makeCalmodelInitInput sets all ten fields, in this order.
	 */
	public static final String[] CALMODEL_INIT_FIELD_NAMES = new String[] {
			CMI_IFIELD_FLOORPLAN_INFO, CMI_IFIELD_ACTIVEFLOORID,
			CMI_IFIELD_AP_INFO, CMI_IFIELD_IMAGE_SIZE_FT, CMI_IFIELD_ACCURACY_FT,
			CMI_IFIELD_CLIENT_TX_POWER_DBM_IS_SWEPT,
			CMI_IFIELD_PLMODEL_INFO_APPLIED_TO_FLOOR,
			CMI_IFIELD_PLMODEL_INFO_DEFAULT,
			CMI_IFIELD_IS_RSSI_GATHERING_RELIABLE,
			CMI_IFIELD_IS_HEATMAP_SITE_SURVEY };
	/**
	 * The three fields of each floorplan_info struct. Both makeFloorplanInfo overloads set
	 * rails_and_regions_info, and the two-argument one uses an empty 0 x 1 struct.
	 */
	public static final String FPI_FIELD_FLOOR_ID = "floor_id";
	public static final String FPI_FIELD_WALL = "wall";
	public static final String FPI_FIELD_RAILS_AND_REGIONS_INFO = "rails_and_regions_info";
	public static final String[] FLOORPLAN_INFO_FIELD_NAMES = new String[] {
			FPI_FIELD_FLOOR_ID, FPI_FIELD_WALL, FPI_FIELD_RAILS_AND_REGIONS_INFO };
	/**
	 * The four fields of the struct returned by makeRRInfo. Each polygon or rail in them is a
	 * two-column matrix built with makeDoubleArray(..., 2).
	 */
	public static final String RRI_FIELD_EXCLUSION_OUTSIDE = "region_exclusion_outside_xy_ft";
	public static final String RRI_FIELD_EXCLUSION_INSIDE = "region_exclusion_inside_xy_ft";
	public static final String RRI_FIELD_RAIL_XY = "rail_xy_ft";
	public static final String RRI_FIELD_RAIL_WIDTH = "rail_width_ft";
	public static final String[] RAILS_AND_REGIONS_INFO_FIELD_NAMES = new String[] {
			RRI_FIELD_EXCLUSION_OUTSIDE, RRI_FIELD_EXCLUSION_INSIDE,
			RRI_FIELD_RAIL_XY, RRI_FIELD_RAIL_WIDTH };
	/**
	 * These are literal field names. makeCalmodelUpdateInput sets the same literals, so the two
	 * must stay in step; the same holds for the single handle name below.
	 */
	public static final String[] CALMODEL_UPDATE_FIELD_NAMES = new String[] {
			"handle", "dataset", "filename", "is_delete" };
	public static final String[] CALMODEL_COMPUTE_PLMODEL_FIELD_NAMES = new String[] { "handle" };
	/**
	 * initialize uses these three names, through makeParameterGetSetInput, to set engine
	 * parameters.
	 */
	public static final String PGS_IFIELD_METHOD_STR = "method_str";
	public static final String PGS_IFIELD_PARAMETER_NAME = "parameter_name";
	public static final String PGS_IFIELD_PARAMETER_VALUE = "parameter_value";
	public static final String[] PARAMETER_GET_SET_FIELD_NAMES = new String[] {
			PGS_IFIELD_METHOD_STR, PGS_IFIELD_PARAMETER_NAME,
			PGS_IFIELD_PARAMETER_VALUE };
	public static final String GLR_IFIELD_AP_INFO = "ap_info";
	public static final String GLR_IFIELD_FILENAME = "filename";
	public static final String GLR_IFIELD_IMAGE_SIZE_YX_FT = "image_size_yx_ft";
	public static final String[] GENERATE_LOCATION_READY_FIELD_NAMES = new String[] {
			GLR_IFIELD_AP_INFO, GLR_IFIELD_FILENAME, GLR_IFIELD_IMAGE_SIZE_YX_FT };
	/**
	 * The site survey init input carries only a dataset. Handle values go in later as doubles,
	 * through makeSiteSurveyFinishInput and the site-survey heatmap builders.
	 */
	public static final String SSI_IFIELD_DATASET = "dataset";
	public static final String[] SITE_SURVEY_INIT_FIELD_NAMES = new String[] { SSI_IFIELD_DATASET };
	public static final String SSI_OFIELD_HANDLE = "handle";
	public static final String SSF_IFIELD_HANDLE = "handle";
	public static final String[] SITE_SURVEY_FINISH_FIELD_NAMES = new String[] { SSF_IFIELD_HANDLE };
	public static final String SSAICH_IFIELD_HANDLE = "handle";
	public static final String SSAICH_IFIELD_PLMODEL = "plmodel";
	public static final String SSAICH_IFIELD_AP_INFO = "ap_info";
	public static final String SSAICH_IFIELD_FLOOR_PLAN_INFO = "floorplan_info";
	public static final String SSAICH_IFIELD_BIN_FT = "bin_ft";
	public static final String SSAICH_IFIELD_RSSI_HEATMAP_CUTOFF_DBM = "rssi_heatmap_cutoff_dbm";
	public static final String SSAICH_IFIELD_HEATMAP_BIN_NUM_MAX = "heatmap_bin_num_max";
	public static final String SSAICH_IFIELD_IS_HEATMAP_LOCATION = "is_heatmap_location";
	public static final String SSAICH_IFIELD_IS_HEATMAP_SITE_SURVEY = "is_heatmap_site_survey";
	/**
	 * These are the 1 and 0 for is_heatmap_site_survey. The double overloads of
	 * makeSiteSurveyApInfoComputeHeatmapInput wrap them, while the wrapped MX_HEATMAP_* constants
	 * fit the MxArray overload and makeCalmodelInitInput.
	 */
	public static final double SITE_SURVEY_HEATMAP = 1;
	public static final double NOT_SITE_SURVEY_HEATMAP = 0;
	// intended to be read only
	public static final MxDoubleArray MX_HEATMAP_IS_SITE_SURVEY = new MxDoubleArray(
			SITE_SURVEY_HEATMAP);
	public static final MxDoubleArray MX_HEATMAP_IS_NOT_SITE_SURVEY = new MxDoubleArray(
			NOT_SITE_SURVEY_HEATMAP);
	/**
	 * The core MxArray overload of makeSiteSurveyApInfoComputeHeatmapInput sets all nine fields,
	 * and every other overload delegates to it.
	 */
	public static final String[] SITE_SURVEY_AICH_FIELD_NAMES = new String[] {
			SSAICH_IFIELD_HANDLE, SSAICH_IFIELD_PLMODEL, SSAICH_IFIELD_AP_INFO,
			SSAICH_IFIELD_FLOOR_PLAN_INFO, SSAICH_IFIELD_BIN_FT,
			SSAICH_IFIELD_RSSI_HEATMAP_CUTOFF_DBM,
			SSAICH_IFIELD_HEATMAP_BIN_NUM_MAX,
			SSAICH_IFIELD_IS_HEATMAP_LOCATION,
			SSAICH_IFIELD_IS_HEATMAP_SITE_SURVEY };
	public static final String SSAICH_OFIELD_HEATMAP = "heatmap";
	public static final String SSAICH_OFIELD_START_FT = "start_ft";
	public static final String SSAICH_OFIELD_BIN_FT = "bin_ft";
	public static final String SSAICH_OFIELD_PLMODEL_STDDEV_DB = "plmodel_stddev_db";
	/**
	 * The ARA and ATP groups both use the string threshold_distance_m, each in its own separate
	 * struct.
	 */
	public static final String ARA_IFIELD_LOG_FILE_NAMES = "log_filenames";
	public static final String ARA_IFIELD_THRESHOLD_DISTANCE_M = "threshold_distance_m";
	public static final String[] GENERATE_ACCURACY_DEBUG_FIELDS = new String[] {
			ARA_IFIELD_LOG_FILE_NAMES, ARA_IFIELD_THRESHOLD_DISTANCE_M };
	public static final String ATP_IFIELD_LOGDIR = "log_dir";
	public static final String ATP_IFIELD_TARGETACCURACY = "threshold_distance_m";
	public static final String ATP_IFIELD_FLRIMG = "flr_imagename";
	public static final String ATP_IFIELD_FLRDIMENSION = "flr_width_length";
	public static final String ATP_IFIELD_ERRORIMG = "get_err_img";
	public static final String ATP_IFIELD_VERSION = "ver";
	public static final String[] ACCURACY_TOOL_PARSER_FIELD_NAMES = new String[] {
			ATP_IFIELD_LOGDIR, ATP_IFIELD_TARGETACCURACY, ATP_IFIELD_FLRIMG,
			ATP_IFIELD_FLRDIMENSION, ATP_IFIELD_ERRORIMG, ATP_IFIELD_VERSION };
	public static final String BPL_IFIELD_XY = "xy";
	public static final String BPL_IFIELD_WIDTH = "width";
	public static final String[] BUFFER_POLYLINE_FIELD_NAMES = new String[] {
			BPL_IFIELD_XY, BPL_IFIELD_WIDTH };
	/**
	 * Only makeValidPolygonInput sets this name. The public VALIDATE_POLYGON_FIELD_NAMES array
	 * still exposes it.
	 */
	private static final String VPL_IFIELD_POLYGON_XY_FT = "polygon_xy_ft";
	public static final String[] VALIDATE_POLYGON_FIELD_NAMES = new String[] { VPL_IFIELD_POLYGON_XY_FT };

	/**
	 * The constructor is private, so instances come only from getInstance.
	 */
	private RfEng() {
	}

	/**
	 * synchronized makes the null check and the creation one step, so two threads calling at once
	 * cannot each build an RfEng.
	 */
	public static synchronized RfEng getInstance() {
		if (instance == null) {
			instance = new RfEng();
		}
		return instance;
	}

	/**
	 * Sends two set requests through parameter_get_set, the working directory first and then the
	 * checking flag. Both values travel as text from matlabSerialize: a directory such as /data
	 * becomes '/data', and the flag becomes "1.0" or "0.0". If the first call throws
	 * MatlabIfException, the second is never made.
	 */
	public void initialize(String workingDirectory, boolean enableRfEngInputChecking) throws MatlabIfException {
		callMatlabFunction("parameter_get_set",
				makeParameterGetSetInput("set", "working_directory", matlabSerialize(workingDirectory)));
		callMatlabFunction("parameter_get_set",
				makeParameterGetSetInput("set", "input_checking_enable", matlabSerialize(enableRfEngInputChecking ? 1.0 : 0.0)));
	}
	
	/**
	 * Refusing to copy keeps the singleton the only RfEng object.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	/**
	 * Builds one 1 x 1 ap_info struct. xyz_ft is wrapped as a 1 x 3 row and so is expected to hold
	 * three values. Angles, power and band become scalar doubles, and the MAC address, floor id
	 * and antenna name become character arrays.
	 */
	public MxStructArray makeApInfo(String mac_address, String floor_id,
			double[] xyz_ft, double azimuth_rad, double elevation_rad,
			double tx_power_dbm, double band, String antenna_name)
			throws MatlabIfException {
		MxStructArray api_info = new MxStructArray(1, 1, AP_INFO_FIELD_NAMES);
		api_info.mxSetField(0, API_FIELD_MAC_ADDRESS, new MxCharArray(
				mac_address));
		api_info.mxSetField(0, API_FIELD_FLOOR_ID, new MxCharArray(floor_id));
		api_info.mxSetField(0, API_FIELD_XYZ_FT, new MxDoubleArray(1, 3, xyz_ft));
		api_info.mxSetField(0, API_FIELD_AZIMUTH_RAD, new MxDoubleArray(
				azimuth_rad));
		api_info.mxSetField(0, API_FIELD_ELEVATION_RAD, new MxDoubleArray(
				elevation_rad));
		api_info.mxSetField(0, API_FIELD_TX_POWER_DBM, new MxDoubleArray(
				tx_power_dbm));
		api_info.mxSetField(0, API_FIELD_BAND, new MxDoubleArray(band));
		api_info.mxSetField(0, API_FIELD_ANTENNA_NAME, new MxCharArray(
				antenna_name));
		return api_info;
	}

	/**
	 * Shapes a flat wall list into an n x 5 double matrix. A null list gives an empty 0 x 5 matrix
	 * instead of an error.
	 */
	public MxDoubleArray makeWalls(double[] walls) throws MatlabIfException {
		if (walls == null) {
			return new MxDoubleArray(0, 5, false);
		}
		// Example: 15 values give rows = 3. With 12 values, rows = 2 and 2 * 5 = 10 is not 12, so
		// the exception below is thrown and a partial wall row is never dropped silently.
		int rows = (int) Math.floor(((double) walls.length) / 5.0);
		if (rows * 5 != walls.length) {
			throw new RfEngException("walls.length = " + walls.length + ", which is not a multiple of 5");
		}
		// The flat array is passed over unchanged, so its values must already be in the order
		// MxDoubleArray(rows, cols, data) reads. That is the same column-major order
		// makeDoubleArray builds from a 2-D array.
		return new MxDoubleArray(rows, 5, walls);
	}

	/**
	 * Row-per-wall variant. Each inner array is one wall of at least five values, which
	 * makeDoubleArray reorders; null also yields a 0 x 5 matrix.
	 */
	public MxDoubleArray makeWalls(double[][] walls) throws MatlabIfException {
		return makeDoubleArray(walls, 5); 
	}

	/**
	 * Builds one 1 x 1 dataset struct. Both xyz arguments become 1 x 3 rows, text arguments become
	 * character arrays, and every other number, including dataset_id, pair_id and count, becomes a
	 * scalar double.
	 */
	public MxStructArray makeDataset(double dataset_id, String ap_mac_address,
			String ap_floor_id, double[] ap_xyz_ft, double ap_azimuth_rad,
			double ap_elevation_rad, String ap_antenna_name,
			double ap_tx_power_dbm, double ap_band, double ap_rssi_dbm,
			String client_floor_id, double[] client_xyz_ft,
			double client_tx_power_dbm, double pair_id, double count)
			throws MatlabIfException {
		MxStructArray dataset = new MxStructArray(1, 1, DATASET_FIELD_NAMES);
		dataset.mxSetField(0, DATASET_FIELD_DATASET_ID, new MxDoubleArray(
				dataset_id));
		dataset.mxSetField(0, DATASET_FIELD_AP_MAC_ADDRESS, new MxCharArray(
				ap_mac_address));
		dataset.mxSetField(0, DATASET_FIELD_AP_FLOOR_ID, new MxCharArray(
				ap_floor_id));
		dataset.mxSetField(0, DATASET_FIELD_AP_XYZ_FT, new MxDoubleArray(1, 3,
				ap_xyz_ft));
		dataset.mxSetField(0, DATASET_FIELD_AP_AZIMUTH_RAD, new MxDoubleArray(
				ap_azimuth_rad));
		dataset.mxSetField(0, DATASET_FIELD_AP_ELEVATION_RAD,
				new MxDoubleArray(ap_elevation_rad));
		dataset.mxSetField(0, DATASET_FIELD_AP_ANTENNA_NAME, new MxCharArray(
				ap_antenna_name));
		dataset.mxSetField(0, DATASET_FIELD_AP_TX_POWER_DBM,
				new MxDoubleArray(ap_tx_power_dbm));
		dataset.mxSetField(0, DATASET_FIELD_AP_BAND, new MxDoubleArray(ap_band));
		dataset.mxSetField(0, DATASET_FIELD_AP_RSSI_DBM, new MxDoubleArray(
				ap_rssi_dbm));
		dataset.mxSetField(0, DATASET_FIELD_CLIENT_FLOOR_ID, new MxCharArray(
				client_floor_id));
		dataset.mxSetField(0, DATASET_FIELD_CLIENT_XYZ_FT, new MxDoubleArray(
				1, 3, client_xyz_ft));
		dataset.mxSetField(0, DATASET_FIELD_CLIENT_TX_POWER_DBM,
				new MxDoubleArray(client_tx_power_dbm));
		dataset.mxSetField(0, DATASET_FIELD_PAIR_ID, new MxDoubleArray(pair_id));
		dataset.mxSetField(0, DATASET_FIELD_COUNT, new MxDoubleArray(count));
		return dataset;
	}

	/**
	 * The six-argument form builds a struct with no cutoff or bin-count field. walls, ap_info and
	 * dataset are placed as given and can be the outputs of makeWalls, makeApInfo and makeDataset.
	 * plmodel_ is wrapped as a 1 x 3 row, and is_heatmap_location takes COVERAGE_HEATMAP or
	 * LOCATION_HEATMAP.
	 */
	public MxStructArray makePlmodelComputeHeatmapInput(MxArray walls,
			MxArray ap_info, double bin_ft, double[] plmodel_, MxArray dataset,
			double is_heatmap_location) throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				PLMODEL_COMPUTE_HEATMAP_FIELD_NAMES);
		input.mxSetField(0, PCH_IFIELD_WALLS, walls);
		input.mxSetField(0, PCH_IFIELD_AP_INFO, ap_info);
		input.mxSetField(0, PCH_IFIELD_BIN_FT, new MxDoubleArray(bin_ft));
		input.mxSetField(0, PCH_IFIELD_PLMODEL, new MxDoubleArray(1, 3,
				plmodel_));
		input.mxSetField(0, PCH_IFIELD_DATASET, dataset);
		input.mxSetField(0, PCH_IFIELD_IS_HEATMAP_LOCATION, new MxDoubleArray(
				is_heatmap_location));
		return input;
	}

	/**
	 * This cutoff-only form uses the full eight-field list, so its layout matches the overload
	 * below.
	 */
	public MxStructArray makePlmodelComputeHeatmapInput(MxArray walls,
			MxArray ap_info, double bin_ft, double[] plmodel_, MxArray dataset,
			double rssi_heatmap_cutoff_dbm, double is_heatmap_location)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				PLMODEL_COMPUTE_HEATMAP_FIELD_NAMES_ALL);
		input.mxSetField(0, PCH_IFIELD_WALLS, walls);
		input.mxSetField(0, PCH_IFIELD_AP_INFO, ap_info);
		input.mxSetField(0, PCH_IFIELD_BIN_FT, new MxDoubleArray(bin_ft));
		input.mxSetField(0, PCH_IFIELD_PLMODEL, new MxDoubleArray(1, 3,
				plmodel_));
		input.mxSetField(0, PCH_IFIELD_DATASET, dataset);
		input.mxSetField(0, PCH_IFIELD_RSSI_HEATMAP_CUTOFF_DBM,
				new MxDoubleArray(rssi_heatmap_cutoff_dbm));
		// Passing null keeps the field in the struct without supplying a bin-count value. The next
		// overload puts a number in the same slot.
		input.mxSetField(0, PCH_IFIELD_HEATMAP_BIN_NUM_MAX, null);
		input.mxSetField(0, PCH_IFIELD_IS_HEATMAP_LOCATION, new MxDoubleArray(
				is_heatmap_location));
		return input;
	}

	/**
	 * The full form, in which every field of PLMODEL_COMPUTE_HEATMAP_FIELD_NAMES_ALL gets a scalar
	 * or a row value.
	 */
	public MxStructArray makePlmodelComputeHeatmapInput(MxArray walls,
			MxArray ap_info, double bin_ft, double[] plmodel_, MxArray dataset,
			double rssi_heatmap_cutoff_dbm, double heatmap_bin_num_max,
			double is_heatmap_location) throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				PLMODEL_COMPUTE_HEATMAP_FIELD_NAMES_ALL);
		input.mxSetField(0, PCH_IFIELD_WALLS, walls);
		input.mxSetField(0, PCH_IFIELD_AP_INFO, ap_info);
		input.mxSetField(0, PCH_IFIELD_BIN_FT, new MxDoubleArray(bin_ft));
		input.mxSetField(0, PCH_IFIELD_PLMODEL, new MxDoubleArray(1, 3,
				plmodel_));
		input.mxSetField(0, PCH_IFIELD_DATASET, dataset);
		input.mxSetField(0, PCH_IFIELD_RSSI_HEATMAP_CUTOFF_DBM,
				new MxDoubleArray(rssi_heatmap_cutoff_dbm));
		input.mxSetField(0, PCH_IFIELD_HEATMAP_BIN_NUM_MAX, new MxDoubleArray(
				heatmap_bin_num_max));
		input.mxSetField(0, PCH_IFIELD_IS_HEATMAP_LOCATION, new MxDoubleArray(
				is_heatmap_location));
		return input;
	}

	/**
	 * The four-argument form makes no mxSetField call for heatmap_status, although the field list
	 * includes it. range becomes a 1 x 2 row, and type is passed as a plain scalar double.
	 */
	public MxStructArray makeHeatmapGenerateHeatimageInput(MxArray heatmap_,
			String filename, double type, double[] range)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				HEATMAP_GENERATE_HEATIMAGE_FIELD_NAMES);
		input.mxSetField(0, HGH_IFIELD_HEATMAP, heatmap_);
		input.mxSetField(0, HGH_IFIELD_FILENAME, new MxCharArray(filename));
		input.mxSetField(0, HGH_IFIELD_TYPE, new MxDoubleArray(type));
		input.mxSetField(0, HGH_IFIELD_RANGE, new MxDoubleArray(1, 2, range));
		return input;
	}

	/**
	 * Works the same as the overload above but also places the given heatmap_status_ array.
	 */
	public MxStructArray makeHeatmapGenerateHeatimageInput(MxArray heatmap_,
			MxArray heatmap_status_, String filename, double type, double[] range)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				HEATMAP_GENERATE_HEATIMAGE_FIELD_NAMES);
		input.mxSetField(0, HGH_IFIELD_HEATMAP, heatmap_);
		input.mxSetField(0, HGH_IFIELD_HEATMAP_STATUS, heatmap_status_);
		input.mxSetField(0, HGH_IFIELD_FILENAME, new MxCharArray(filename));
		input.mxSetField(0, HGH_IFIELD_TYPE, new MxDoubleArray(type));
		input.mxSetField(0, HGH_IFIELD_RANGE, new MxDoubleArray(1, 2, range));
		return input;
	}
	
	/**
	 * Builds the location-prep struct from raw arrays, with ap_xyz_ft as a 1 x 3 row and start_ft
	 * and heatmap_size as 1 x 2 rows. The result is meant for makeNodeLocatePrepareInput.
	 */
	public MxStructArray makeLocationPrepInfo(String ap_floor_id,
			double[] ap_xyz_ft, double[] start_ft, double[] heatmap_size,
			double bin_ft, double ap_rssi_dbm, double client_tx_power_dbm,
			double pair_id) throws MatlabIfException {
		MxStructArray location_prep_info = new MxStructArray(1, 1,
				LOCATION_PREP_INFO_FIELD_NAMES);
		location_prep_info.mxSetField(0, LPI_IFIELD_AP_FLOOR_ID,
				new MxCharArray(ap_floor_id));
		location_prep_info.mxSetField(0, LPI_IFIELD_AP_XYZ_FT,
				new MxDoubleArray(1, 3, ap_xyz_ft));
		location_prep_info.mxSetField(0, LPI_IFIELD_START_FT,
				new MxDoubleArray(1, 2, start_ft));
		location_prep_info.mxSetField(0, LPI_IFIELD_HEATMAP_SIZE,
				new MxDoubleArray(1, 2, heatmap_size));
		location_prep_info.mxSetField(0, LPI_IFIELD_BIN_FT,
				new MxDoubleArray(bin_ft));
		location_prep_info.mxSetField(0, LPI_IFIELD_AP_RSSI_DBM,
				new MxDoubleArray(ap_rssi_dbm));
		location_prep_info.mxSetField(0, LPI_IFIELD_CLIENT_TX_POWER_DBM,
				new MxDoubleArray(client_tx_power_dbm));
		location_prep_info.mxSetField(0, LPI_IFIELD_PAIR_ID, new MxDoubleArray(
				pair_id));
		return location_prep_info;
	}

	/**
	 * This variant takes ap_xyz_ft and start_ft already as MxArray and places them without
	 * reshaping. The caller supplies them in the 1 x 3 and 1 x 2 shapes the raw-array overload
	 * would build; heatmap_size is still wrapped here.
	 */
	public MxStructArray makeLocationPrepInfo(String ap_floor_id,
			MxArray ap_xyz_ft, MxArray start_ft, double[] heatmap_size,
			double bin_ft, double ap_rssi_dbm, double client_tx_power_dbm,
			double pair_id) throws MatlabIfException {
		MxStructArray location_prep_info = new MxStructArray(1, 1,
				LOCATION_PREP_INFO_FIELD_NAMES);
		location_prep_info.mxSetField(0, LPI_IFIELD_AP_FLOOR_ID,
				new MxCharArray(ap_floor_id));
		location_prep_info.mxSetField(0, LPI_IFIELD_AP_XYZ_FT, ap_xyz_ft);
		location_prep_info.mxSetField(0, LPI_IFIELD_START_FT, start_ft);
		location_prep_info.mxSetField(0, LPI_IFIELD_HEATMAP_SIZE,
				new MxDoubleArray(1, 2, heatmap_size));
		location_prep_info.mxSetField(0, LPI_IFIELD_BIN_FT,
				new MxDoubleArray(bin_ft));
		location_prep_info.mxSetField(0, LPI_IFIELD_AP_RSSI_DBM,
				new MxDoubleArray(ap_rssi_dbm));
		location_prep_info.mxSetField(0, LPI_IFIELD_CLIENT_TX_POWER_DBM,
				new MxDoubleArray(client_tx_power_dbm));
		location_prep_info.mxSetField(0, LPI_IFIELD_PAIR_ID, new MxDoubleArray(
				pair_id));
		return location_prep_info;
	}

	/**
	 * Nests a location-prep struct one level deeper, under location_prep_info, and places it as
	 * given.
	 */
	public MxStructArray makeNodeLocatePrepareInput(MxArray location_prep_info)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				NODE_LOCATE_PREPARE_FIELD_NAMES);
		input.mxSetField(0, NLP_IFIELD_LOCATION_PREP_INFO, location_prep_info);
		return input;
	}

	/**
	 * heatmap_ is placed as given, and start_ft becomes a 1 x 2 row. The swept flag becomes 1.0
	 * for true or 0.0 for false.
	 */
	public MxStructArray makeLocationInfo(double[] start_ft, double bin_ft, MxArray heatmap_,			
			double heatmap_tx_power_dbm, double ap_rssi_dbm,
			double client_tx_power_dbm, double plmodel_stddev_db,
			boolean client_tx_power_dbm_is_swept) throws MatlabIfException {
		MxStructArray location_info = new MxStructArray(1, 1, LOCATION_INFO_FIELD_NAMES);
		location_info.mxSetField(0, LI_IFIELD_START_FT, new MxDoubleArray(1, 2, start_ft));
		location_info.mxSetField(0, LI_IFIELD_BIN_FT, new MxDoubleArray(bin_ft));
		location_info.mxSetField(0, LI_IFIELD_HEATMAP, heatmap_);
		location_info.mxSetField(0, LI_IFIELD_HEATMAP_TX_POWER_DBM, new MxDoubleArray(heatmap_tx_power_dbm));
		location_info.mxSetField(0, LI_IFIELD_AP_RSSI_DBM, new MxDoubleArray(ap_rssi_dbm));
		location_info.mxSetField(0, LI_IFIELD_CLIENT_TX_POWER_DBM, new MxDoubleArray(client_tx_power_dbm));
		location_info.mxSetField(0, LI_IFIELD_PLMODEL_STDDEV_DB, new MxDoubleArray(plmodel_stddev_db));
		location_info.mxSetField(0, LI_IFIELD_CLIENT_TX_POWER_DBM_IS_SWEPT, new MxDoubleArray(client_tx_power_dbm_is_swept ? 1.0 : 0.0));		
		return location_info;
	}

	/**
	 * Builds the same struct as above, but start_ft arrives as an MxArray and is placed unchanged.
	 */
	public MxStructArray makeLocationInfo(MxArray start_ft, double bin_ft,
			MxArray heatmap_, double heatmap_tx_power_dbm, double ap_rssi_dbm,
			double client_tx_power_dbm, double plmodel_stddev_db,
			boolean client_tx_power_dbm_is_swept) throws MatlabIfException {
		MxStructArray location_info = new MxStructArray(1, 1, LOCATION_INFO_FIELD_NAMES);
		location_info.mxSetField(0, LI_IFIELD_START_FT, start_ft);
		location_info.mxSetField(0, LI_IFIELD_BIN_FT, new MxDoubleArray(bin_ft));
		location_info.mxSetField(0, LI_IFIELD_HEATMAP, heatmap_);
		location_info.mxSetField(0, LI_IFIELD_HEATMAP_TX_POWER_DBM, new MxDoubleArray(heatmap_tx_power_dbm));
		location_info.mxSetField(0, LI_IFIELD_AP_RSSI_DBM, new MxDoubleArray(ap_rssi_dbm));
		location_info.mxSetField(0, LI_IFIELD_CLIENT_TX_POWER_DBM, new MxDoubleArray(client_tx_power_dbm));
		location_info.mxSetField(0, LI_IFIELD_PLMODEL_STDDEV_DB, new MxDoubleArray(plmodel_stddev_db));
		location_info.mxSetField(0, LI_IFIELD_CLIENT_TX_POWER_DBM_IS_SWEPT, new MxDoubleArray(client_tx_power_dbm_is_swept ? 1.0 : 0.0));
		return location_info;
	}

	/**
	 * Builds the locate input with no line-info entries. search_rectangle_ft is wrapped as a 1 x 4
	 * row, so four values are expected.
	 */
	public MxStructArray makeLcsNodeLocateInput(MxArray location_info,
			double[] search_rectangle_ft, double min_power_dbm) throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1, LCS_NODE_LOCATE_FIELD_NAMES);
		input.mxSetField(0, "location_info", location_info);
		input.mxSetField(0, NLP_OFIELD_SEARCH_RECTANGLE_FT, new MxDoubleArray(1, 4, search_rectangle_ft));
		input.mxSetField(0, "min_power_dbm", new MxDoubleArray(min_power_dbm));
		// no rails and regions line info: empty struct
		input.mxSetField(0, RRLI, new MxStructArray(0, 1, RRLI_FIELD_NAMES_IN));
		return input;
	}
	
	/**
	 * This form takes the search rectangle and the line info as prebuilt arrays and places
	 * rrlineinfo as given. A caller with no entries supplies its own empty struct, as the other
	 * overload does.
	 */
	public MxStructArray makeLcsNodeLocateInput(MxArray location_info,
			MxArray search_rectangle_ft, double min_power_dbm, MxStructArray rrlineinfo) throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1, LCS_NODE_LOCATE_FIELD_NAMES);
		input.mxSetField(0, "location_info", location_info);
		input.mxSetField(0, NLP_OFIELD_SEARCH_RECTANGLE_FT, search_rectangle_ft);
		input.mxSetField(0, "min_power_dbm", new MxDoubleArray(min_power_dbm));
		input.mxSetField(0, RRLI, rrlineinfo);
		return input;
	}

	/**
	 * Builds the calmodel init input. floorplan_info and ap_info are placed as given,
	 * image_size_ft becomes a 1 x 2 row, and the swept flag is turned into 1.0 or 0.0 here. The
	 * last two flags arrive already wrapped, for example as RSSI_GATHERING_IS_RELIABLE or
	 * MX_HEATMAP_IS_NOT_SITE_SURVEY.
	 */
	public MxStructArray makeCalmodelInitInput(MxArray floorplan_info,
			String active_floor_id, MxArray ap_info, double[] image_size_ft,
			double accuracy_ft, boolean client_tx_power_dbm_is_swept,
			MxArray plmodel_info_applied_to_floor,
			MxArray plmodel_info_default, MxArray is_rssi_gathering_reliable,
			MxArray is_heatmap_site_survey) throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				CALMODEL_INIT_FIELD_NAMES);
		input.mxSetField(0, CMI_IFIELD_FLOORPLAN_INFO, floorplan_info);
		input.mxSetField(0, CMI_IFIELD_ACTIVEFLOORID, new MxCharArray(
				active_floor_id));
		input.mxSetField(0, CMI_IFIELD_AP_INFO, ap_info);
		input.mxSetField(0, CMI_IFIELD_IMAGE_SIZE_FT, new MxDoubleArray(1, 2,
				image_size_ft));
		input.mxSetField(0, CMI_IFIELD_ACCURACY_FT,
				new MxDoubleArray(accuracy_ft));
		input.mxSetField(0, CMI_IFIELD_CLIENT_TX_POWER_DBM_IS_SWEPT,
				new MxDoubleArray(client_tx_power_dbm_is_swept ? 1.0 : 0.0));
		input.mxSetField(0, CMI_IFIELD_PLMODEL_INFO_APPLIED_TO_FLOOR,
				plmodel_info_applied_to_floor);
		input.mxSetField(0, CMI_IFIELD_PLMODEL_INFO_DEFAULT,
				plmodel_info_default);
		input.mxSetField(0, CMI_IFIELD_IS_RSSI_GATHERING_RELIABLE,
				is_rssi_gathering_reliable);
		input.mxSetField(0, CMI_IFIELD_IS_HEATMAP_SITE_SURVEY,
				is_heatmap_site_survey);
		return input;
	}

	/**
	 * The two-argument form fills rails_and_regions_info with an empty 0 x 1 struct of the four
	 * RAILS_AND_REGIONS_INFO names. That is the same shape makeRRInfo returns when given nothing.
	 */
	public MxStructArray makeFloorplanInfo(String floor_id, MxArray wall)
			throws MatlabIfException {
		MxStructArray floorplan_info = new MxStructArray(1, 1,
				FLOORPLAN_INFO_FIELD_NAMES);
		floorplan_info.mxSetField(0, FPI_FIELD_FLOOR_ID, new MxCharArray(
				floor_id));
		floorplan_info.mxSetField(0, FPI_FIELD_WALL, wall);
		floorplan_info.mxSetField(0, FPI_FIELD_RAILS_AND_REGIONS_INFO,
				new MxStructArray(0, 1, RAILS_AND_REGIONS_INFO_FIELD_NAMES));
		return floorplan_info;
	}

	/**
	 * The three-argument form places rails_and_regions_info as given, for example the result of
	 * makeRRInfo.
	 */
	public MxStructArray makeFloorplanInfo(String floor_id, MxArray wall,
			MxStructArray rails_and_regions_info) throws MatlabIfException {
		MxStructArray floorplan_info = new MxStructArray(1, 1,
				FLOORPLAN_INFO_FIELD_NAMES);
		floorplan_info.mxSetField(0, FPI_FIELD_FLOOR_ID, new MxCharArray(
				floor_id));
		floorplan_info.mxSetField(0, FPI_FIELD_WALL, wall);
		floorplan_info.mxSetField(0, FPI_FIELD_RAILS_AND_REGIONS_INFO,
				rails_and_regions_info);
		return floorplan_info;
	}

	/**
	 * @param rails: optional
	 * @param railsWidth: one width per rail
	 * @param regionExclusionOutside: optional
	 * @param regionExclusionInside: optional
	 * @return an empty struct if neither rails nor exclusion regions are given
	 * @throws MatlabIfException
	 */
	public MxStructArray makeRRInfo(List<double[][]> rails, double[] railsWidth,
			double[][] regionExclusionOutside,
			List<double[][]> regionExclusionInside) throws MatlabIfException {
		// Fills one struct from rails, their widths and two kinds of exclusion polygon, then
		// returns either that struct or an empty 0 x 1 one. Rails count only when both rails and
		// railsWidth are non-null and non-empty. If either one is missing, rails are treated as
		// absent even when the other has entries.
		MxStructArray rails_and_regions_info = new MxStructArray(1, 1,
				RAILS_AND_REGIONS_INFO_FIELD_NAMES);
		// Only the branch that builds rails sets this to true, and it seeds containsExclusions
		// below.
		boolean containsRails = false;
		if (rails == null || rails.size() <= 0 || railsWidth == null
				|| railsWidth.length <= 0) {
			// rails are not being used
			MxCellArray rail_xy_ft = new MxCellArray(0, 1);
			MxDoubleArray rail_width_ft = new MxDoubleArray(0, 1, false);
			rails_and_regions_info.mxSetField(0, RRI_FIELD_RAIL_XY, rail_xy_ft);
			rails_and_regions_info.mxSetField(0, RRI_FIELD_RAIL_WIDTH,
					rail_width_ft);
		} else if (rails.size() != railsWidth.length) {
			// Each rail needs exactly one width. For example, two rail polylines with three widths
			// throw here, before any exclusion field is built.
			throw new RfEngException("railsList.size() = " + rails.size()
					+ "railsWidth length = " + railsWidth.length
					+ ". Lengths do not match!");
		} else {
			// rails are being used
			containsRails = true;
			// Makes one cell per rail, each an n x 2 matrix of x,y points from makeDoubleArray.
			// The widths go into a column of the same length, so cell k pairs with width k.
			MxCellArray rail_xy_ft = new MxCellArray(rails.size(), 1);
			for (int k = 0; k < rails.size(); k++) {
				rail_xy_ft.mxSetCell(k, makeDoubleArray(rails.get(k), 2));
			}
			MxDoubleArray rail_width_ft = new MxDoubleArray(railsWidth.length,
					1, railsWidth);
			rails_and_regions_info.mxSetField(0, RRI_FIELD_RAIL_XY, rail_xy_ft);
			rails_and_regions_info.mxSetField(0, RRI_FIELD_RAIL_WIDTH,
					rail_width_ft);
		}
		// Set on every path that reaches here. A null regionExclusionOutside becomes an empty 0 x
		// 2 matrix through makeDoubleArray.
		rails_and_regions_info.mxSetField(0, RRI_FIELD_EXCLUSION_OUTSIDE,
				makeDoubleArray(regionExclusionOutside, 2));
		// && binds tighter than ||, so this reads "rails present, or a non-empty outside region".
		// Example: no rails and outside = {{0,0},{10,0},{10,10}} gives true.
		boolean containsExclusions = containsRails
				|| regionExclusionOutside != null
				&& regionExclusionOutside.length > 0;
		// An absent or empty inside-region list gives an empty 0 x 1 cell array. A non-empty one
		// makes containsExclusions true on its own.
		if (regionExclusionInside == null || regionExclusionInside.size() <= 0) {
			// no inside exclusion regions are being used
			rails_and_regions_info.mxSetField(0, RRI_FIELD_EXCLUSION_INSIDE,
					new MxCellArray(0, 1));
		} else {
			containsExclusions = true;
			MxCellArray region_exclusion_inside_xy_ft = new MxCellArray(
					regionExclusionInside.size(), 1);
			// Each inside region becomes its own n x 2 cell, in list order.
			for (int k = 0; k < regionExclusionInside.size(); k++) {
				region_exclusion_inside_xy_ft.mxSetCell(k, makeDoubleArray(
						regionExclusionInside.get(k), 2));
			}
			rails_and_regions_info.mxSetField(0, RRI_FIELD_EXCLUSION_INSIDE,
					region_exclusion_inside_xy_ft);
		}
		// Example: rails null, outside null and inside empty leave containsExclusions false. The
		// filled struct is then dropped and an empty 0 x 1 struct with the same field names is
		// returned, matching the two-argument makeFloorplanInfo default.
		if (!containsExclusions) {
			// no exclusions are being used
			return new MxStructArray(0, 1, RAILS_AND_REGIONS_INFO_FIELD_NAMES);
		}
		return rails_and_regions_info;
	}

	/**
	 * Builds the calmodel update input for the given handle. is_delete becomes 1.0 or 0.0, the
	 * filename becomes a character array, and dataset is placed as given.
	 */
	public MxStructArray makeCalmodelUpdateInput(double handle,
			MxArray dataset, String filename, boolean is_delete)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				CALMODEL_UPDATE_FIELD_NAMES);
		input.mxSetField(0, "handle", new MxDoubleArray(handle));
		input.mxSetField(0, "dataset", dataset);
		input.mxSetField(0, "filename", new MxCharArray(filename));
		input.mxSetField(0, "is_delete", new MxDoubleArray(is_delete ? 1.0 : 0.0));
		return input;
	}

	/**
	 * This single-field input carries only the handle, as a scalar double.
	 */
	public MxStructArray makeCalmodelComputePlmodelInput(double handle) throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1, CALMODEL_COMPUTE_PLMODEL_FIELD_NAMES);
		input.mxSetField(0, "handle", new MxDoubleArray(handle));
		return input;
	}

	/**
	 * Wraps the text in single quotes: logs becomes 'logs'. By Java string concatenation, a null v
	 * becomes 'null'.
	 */
	public MxCharArray matlabSerialize(String v) throws MatlabIfException {
		return new MxCharArray("'" + v + "'");
	}

	/**
	 * String.valueOf turns 1.0 into "1.0" and 0.5 into "0.5", so the number is sent as text, not
	 * as an MxDoubleArray.
	 */
	public MxCharArray matlabSerialize(double v) throws MatlabIfException {
		return new MxCharArray(String.valueOf(v));
	}

	/**
	 * method_str and parameter_name become character arrays, and parameter_value is placed as
	 * given. initialize passes matlabSerialize output as that value.
	 */
	public MxStructArray makeParameterGetSetInput(String method_str,
			String parameter_name, MxArray parameter_value)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				PARAMETER_GET_SET_FIELD_NAMES);
		input.mxSetField(0, PGS_IFIELD_METHOD_STR, new MxCharArray(method_str));
		input.mxSetField(0, PGS_IFIELD_PARAMETER_NAME, new MxCharArray(
				parameter_name));
		input.mxSetField(0, PGS_IFIELD_PARAMETER_VALUE, parameter_value);
		return input;
	}

	/**
	 * ap_info is placed as given, and image_size_yx_ft becomes a 1 x 2 row in the order given.
	 */
	public MxStructArray makeGlrInput(MxArray ap_info, String filename,
			final double[] image_size_yx_ft) throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				GENERATE_LOCATION_READY_FIELD_NAMES);
		input.mxSetField(0, GLR_IFIELD_AP_INFO, ap_info);
		input.mxSetField(0, GLR_IFIELD_FILENAME, new MxCharArray(filename));
		input.mxSetField(0, GLR_IFIELD_IMAGE_SIZE_YX_FT, new MxDoubleArray(1, 2,
				image_size_yx_ft));
		return input;
	}
	
	/**
	 * Wraps one dataset under the dataset field.
	 */
	public MxStructArray makeSiteSurveyInitInput(MxArray dataset)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				SITE_SURVEY_INIT_FIELD_NAMES);
		input.mxSetField(0, SSI_IFIELD_DATASET, dataset);
		return input;
	}

	/**
	 * Carries the handle as a scalar double.
	 */
	public MxStructArray makeSiteSurveyFinishInput(double handle)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				SITE_SURVEY_FINISH_FIELD_NAMES);
		input.mxSetField(0, SSF_IFIELD_HANDLE, new MxDoubleArray(handle));
		return input;
	}

	/**
	 * The core overload: all nine values arrive as MxArray and are placed as given, including
	 * null. The double overloads pass null for heatmap_bin_num_max when no limit is supplied.
	 */
	public MxStructArray makeSiteSurveyApInfoComputeHeatmapInput(
			MxArray handle, MxArray plmodel, MxArray ap_info,
			MxArray floorplan_info, MxArray bin_ft,
			MxArray rssi_heatmap_cutoff_dbm, MxArray heatmap_bin_num_max,
			MxArray is_heatmap_location, MxArray is_heatmap_site_survey)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				SITE_SURVEY_AICH_FIELD_NAMES);
		input.mxSetField(0, SSAICH_IFIELD_HANDLE, handle);
		input.mxSetField(0, SSAICH_IFIELD_PLMODEL, plmodel);
		input.mxSetField(0, SSAICH_IFIELD_AP_INFO, ap_info);
		input.mxSetField(0, SSAICH_IFIELD_FLOOR_PLAN_INFO, floorplan_info);
		input.mxSetField(0, SSAICH_IFIELD_BIN_FT, bin_ft);
		input.mxSetField(0, SSAICH_IFIELD_RSSI_HEATMAP_CUTOFF_DBM,
				rssi_heatmap_cutoff_dbm);
		input.mxSetField(0, SSAICH_IFIELD_HEATMAP_BIN_NUM_MAX,
				heatmap_bin_num_max);
		input.mxSetField(0, SSAICH_IFIELD_IS_HEATMAP_LOCATION,
				is_heatmap_location);
		input.mxSetField(0, SSAICH_IFIELD_IS_HEATMAP_SITE_SURVEY,
				is_heatmap_site_survey);
		return input;
	}

	/**
	 * The eight-argument double form makes plmodel_ a 1 x plmodel_.length row, not fixed at three
	 * as in makePlmodelComputeHeatmapInput. It passes null for heatmap_bin_num_max.
	 */
	public MxStructArray makeSiteSurveyApInfoComputeHeatmapInput(
			double handle, double[] plmodel_, MxArray ap_info,
			MxArray floorplan_info, double bin_ft,
			double rssi_heatmap_cutoff_dbm, double is_heatmap_location,
			double is_heatmap_site_survey) throws MatlabIfException {
		return makeSiteSurveyApInfoComputeHeatmapInput(
				new MxDoubleArray(handle), new MxDoubleArray(1, plmodel_.length, plmodel_),
						ap_info, floorplan_info, new MxDoubleArray(bin_ft),
						new MxDoubleArray(rssi_heatmap_cutoff_dbm), null,
						new MxDoubleArray(is_heatmap_location), new MxDoubleArray(
								is_heatmap_site_survey));
	}
	
	/**
	 * The nine-argument form also wraps heatmap_bin_num_max, and otherwise wraps every value as
	 * the overload above does.
	 */
	public MxStructArray makeSiteSurveyApInfoComputeHeatmapInput(double handle,
			double[] plmodel_, MxArray ap_info, MxArray floorplan_info,
			double bin_ft, double rssi_heatmap_cutoff_dbm,
			double heatmap_bin_num_max, double is_heatmap_location,
			double is_heatmap_site_survey) throws MatlabIfException {
		return makeSiteSurveyApInfoComputeHeatmapInput(new MxDoubleArray(
				handle), new MxDoubleArray(1, plmodel_.length, plmodel_), ap_info,
				floorplan_info, new MxDoubleArray(bin_ft), new MxDoubleArray(
						rssi_heatmap_cutoff_dbm), new MxDoubleArray(
								heatmap_bin_num_max), new MxDoubleArray(
										is_heatmap_location), new MxDoubleArray(
												is_heatmap_site_survey));
	}

	/**
	 * Works like the eight-argument double form but takes plmodel_ as a prebuilt MxDoubleArray
	 * passed unchanged, and ap_info must be an MxStructArray here. The return type is declared
	 * MxArray, though the delegate builds an MxStructArray.
	 */
	public MxArray makeSiteSurveyApInfoComputeHeatmapInput(double handle,
			MxDoubleArray plmodel_, MxStructArray ap_info,
			MxArray floorplan_info, double bin_ft,
			double rssi_heatmap_cutoff_dbm, double is_heatmap_location,
			double is_heatmap_site_survey) throws MatlabIfException {
		return makeSiteSurveyApInfoComputeHeatmapInput(new MxDoubleArray(
				handle), plmodel_, ap_info, floorplan_info, new MxDoubleArray(
						bin_ft), new MxDoubleArray(rssi_heatmap_cutoff_dbm), null,
						new MxDoubleArray(is_heatmap_location), new MxDoubleArray(
								is_heatmap_site_survey));
	}

	/**
	 * log_filenames is placed as given, and threshold_distance_m becomes a scalar double.
	 */
	public MxStructArray makeAccInput(MxArray log_filenames,
			double threshold_distance_m) throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				GENERATE_ACCURACY_DEBUG_FIELDS);
		input.mxSetField(0, ARA_IFIELD_LOG_FILE_NAMES, log_filenames);
		input.mxSetField(0, ARA_IFIELD_THRESHOLD_DISTANCE_M,
				new MxDoubleArray(threshold_distance_m));
		return input;
	}

	/**
	 * flr_width_length_ becomes a 1 x 2 row, and the int values get_err_img and ver are widened to
	 * scalar doubles.
	 */
	public MxStructArray makeParseAccuracyLogInput(String log_dir,
			double threshold_distance_m, String flr_imagename,
			double[] flr_width_length_, int get_err_img, int ver)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1,
				ACCURACY_TOOL_PARSER_FIELD_NAMES);
		input.mxSetField(0, ATP_IFIELD_LOGDIR, new MxCharArray(log_dir));
		input.mxSetField(0, ATP_IFIELD_TARGETACCURACY, new MxDoubleArray(
				threshold_distance_m));
		input.mxSetField(0, ATP_IFIELD_FLRIMG, new MxCharArray(flr_imagename));
		input.mxSetField(0, ATP_IFIELD_FLRDIMENSION, new MxDoubleArray(1, 2,
				flr_width_length_));
		input.mxSetField(0, ATP_IFIELD_ERRORIMG, new MxDoubleArray(get_err_img));
		input.mxSetField(0, ATP_IFIELD_VERSION, new MxDoubleArray(ver));
		return input;
	}

	/**
	 * @param numpts
	 * @param xy: numpts x 2 array
	 * @param width
	 * @throws MatlabIfException
	 */
	public MxStructArray makeBufferPolyLineInput(int numpts, double[] xy,
			double width) throws MatlabIfException {
		// xy holds numpts * 2 values in the column-major order makeDoubleArray produces. For three
		// points that is x1,x2,x3,y1,y2,y3.
		MxStructArray input = new MxStructArray(1, 1, BUFFER_POLYLINE_FIELD_NAMES);
		input.mxSetField(0, BPL_IFIELD_XY, new MxDoubleArray(numpts, 2, xy));
		// width is a single scalar for the whole polyline.
		input.mxSetField(0, BPL_IFIELD_WIDTH, new MxDoubleArray(width));
		return input;
	}
	
	/**
	 * Flattens a row-major array into column-major order.
	 * 
	 * @param a
	 * @param expected_second_dim: e.g. wall = n x 5, so expected_second_dim = 5
	 * @throws MatlabIfException
	 */
	public MxDoubleArray makeDoubleArray(double[][] a, int expected_second_dim)
			throws MatlabIfException {
		// A null input gives an empty 0 x expected_second_dim array, so optional walls and
		// polygons still reach their struct with the right column count.
		if (a == null) {
			return new MxDoubleArray(0, expected_second_dim, false);
		}
		int rows = a.length;
		// The column count comes from expected_second_dim, not from the inner arrays. Extra
		// entries in a row are ignored, and a row shorter than expected_second_dim raises
		// ArrayIndexOutOfBoundsException.
		int cols = expected_second_dim;
		double[] data = new double[rows * cols];
		int i = 0;
		// The outer loop runs over columns, so the data is written column by column. Example:
		// {{1,2},{3,4},{5,6}} with 2 columns gives rows = 3 and data = {1,3,5,2,4,6}.
		for (int c = 0; c < cols; c++) {
			for (int r = 0; r < rows; r++) {
				data[i++] = a[r][c];
			}
		}
		// An empty outer array gives rows = 0 and a 0 x cols result, the same shape as the null
		// case.
		return new MxDoubleArray(rows, cols, data);
	}
	
	/**
	 * Uses the same xy layout as makeBufferPolyLineInput: numpts * 2 values in column-major order,
	 * placed under polygon_xy_ft.
	 */
	public MxStructArray makeValidPolygonInput(int numpts, double[] xy_ft)
			throws MatlabIfException {
		MxStructArray input = new MxStructArray(1, 1, VALIDATE_POLYGON_FIELD_NAMES);
		input.mxSetField(0, VPL_IFIELD_POLYGON_XY_FT, new MxDoubleArray(numpts, 2, xy_ft));
		return input;
	}

}
