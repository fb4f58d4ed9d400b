package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesObjectLock;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.rfeng.RfEng;
import com.cisco.rfeng.mxarray.MxArray;
import com.cisco.rfeng.mxarray.MxCharArray;
import com.cisco.rfeng.mxarray.MxDoubleArray;
import com.cisco.rfeng.mxarray.MxStructArray;
import com.cisco.server.common.CalibrationCoverageMap;
import com.cisco.server.common.MobileStationApRssiDataDetails;
import com.cisco.server.common.MobileStationFilter;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.location.Instantiator;
import com.cisco.server.location.LocationService;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.WcCalibration;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.global.DCAConfig;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.servicedomain.CalibrationModel;
import com.cisco.server.managedobjects.servicedomain.CalibrationQuality;
import com.cisco.server.managedobjects.servicedomain.DataPoint;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.managedobjects.wlan.ClientCalibRssiData;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.managedobjects.wlan.MobileStationSearchHelper;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.map.DataPointsQueueThread;
import com.cisco.server.map.DataPointsStore;
import com.cisco.server.map.RfPredictionServiceHelper;
import com.cisco.server.util.WCSPreferences;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.rmi.RemoteException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Singleton service. createInstance builds the only instance and getInstance hands it out; every
 * public operation after that reads the shared configService, monitorService and rfResources set
 * up by the constructor.
 */
public class MapCalibrationService implements CommonErrorCodes {

    /**
     * Assigned only inside createInstance while holding _initMonitor; getInstance reads it and
     * blocks until it is no longer null.
     */
    private static MapCalibrationService instance = null;

    /**
     * Serves as both the creation guard and the wait/notify monitor that wakes getInstance callers
     * once the instance exists.
     */
    private static final Object _initMonitor = new Object();

    private ConfigurationService configService = null;

    private MonitorService monitorService = null;

    /**
     * Absolute path of logs/CalibrationLogs.txt under the process working directory, set once by
     * the constructor; every debug writer below opens it in append mode.
     */
    private String calibrationLogFileName;

    /**
     * SimpleDateFormat keeps mutable state and is not safe across threads, so each use below
     * synchronizes on this shared instance.
     */
    private static final DateFormat CAL_LOG_FORMAT = new SimpleDateFormat(
            "M/dd/yy HH:mm:ss.S");

    /**
     * Bundle com.cisco.server.map.RfParameterResources; it supplies loop and wait settings,
     * caching, site survey and beacon interval overrides.
     */
    private ResourceBundle rfResources;

    /**
     * Starts false and is assigned only on the polling path from the CAL_INCL_CACHE_THREADS
     * resource. Because it is an instance field, the value persists and decides for every later
     * batch whether points are queued or written directly.
     */
    private boolean cachingEnabled;

    private static final String NEW_LINE_CHAR = System
            .getProperty("line.separator");

    /**
     * Param1 and Param2 pairs per band for the coverage and location fields of the three default
     * models; the constructor copies them unchanged into "Cubes And Walled Offices", "Drywall
     * Office Only" and "Outdoor Open Space".
     */
    private static final float CUBES_OFFICES_COVERAGE_PARAM1_11A = -3.3f;

    private static final float CUBES_OFFICES_COVERAGE_PARAM1_11B = -3.3f;

    private static final float CUBES_OFFICES_COVERAGE_PARAM2_11A = -47;

    private static final float CUBES_OFFICES_COVERAGE_PARAM2_11B = -40;

    private static final float CUBES_OFFICES_LOCATION_PARAM1_11A = -3.6f;

    private static final float CUBES_OFFICES_LOCATION_PARAM1_11B = -3.6f;

    private static final float CUBES_OFFICES_LOCATION_PARAM2_11A = -47;

    private static final float CUBES_OFFICES_LOCATION_PARAM2_11B = -40;

    private static final float DRYWALL_OFFICES_COVERAGE_PARAM1_11A = -3.5f;

    private static final float DRYWALL_OFFICES_COVERAGE_PARAM1_11B = -3.5f;

    private static final float DRYWALL_OFFICES_COVERAGE_PARAM2_11A = -47;

    private static final float DRYWALL_OFFICES_COVERAGE_PARAM2_11B = -40;

    private static final float DRYWALL_OFFICES_LOCATION_PARAM1_11A = -3.8f;

    private static final float DRYWALL_OFFICES_LOCATION_PARAM1_11B = -3.8f;

    private static final float DRYWALL_OFFICES_LOCATION_PARAM2_11A = -47;

    private static final float DRYWALL_OFFICES_LOCATION_PARAM2_11B = -40;

    private static final float OPEN_SPACE_COVERAGE_PARAM1_11A = -2.77f;

    private static final float OPEN_SPACE_COVERAGE_PARAM2_11A = -48;

    private static final float OPEN_SPACE_COVERAGE_PARAM1_11B = -2.77f;

    private static final float OPEN_SPACE_COVERAGE_PARAM2_11B = -40;

    private static final float OPEN_SPACE_LOCATION_PARAM1_11A = -2.77f;

    private static final float OPEN_SPACE_LOCATION_PARAM2_11A = -48;

    private static final float OPEN_SPACE_LOCATION_PARAM1_11B = -2.77f;

    private static final float OPEN_SPACE_LOCATION_PARAM2_11B = -40;

    /**
     * Samples per radio and number of radios asked for in a point calibration; they are also the
     * fallbacks when preferences override the WcCalibration settings.
     */
    private static final int POINT_CALIB_NUMBER_OF_SAMPLES = 20;

    private static final int POINT_CALIB_NUMBER_OF_RADIOS = 20;

    /**
     * Readings at or below this value are discarded in convertCalibRssiToDataPoint, and the same
     * value pads the unused RSSI matrix cells there.
     */
    private static final int VALID_MINIMUM_RSSI = -128;

    private static final int BEACON_INTERVAL_MIN_EW = 100;

    private static final int BEACON_INTERVAL_MIN_DCUBED = 400;

    private static final int CENTISECS_IN_SECOND = 100;

    /**
     * The three default models get AesUIds 1, 2 and 3 in creation order.
     */
    private static final long DEFAULT_START_AESUID = 1;

    private MapCalibrationService() throws InternalException {
        // Both services must already have instances, because their getInstance calls run before
        // anything else here.
        configService = ConfigurationService.getInstance();

        monitorService = MonitorService.getInstance();

        // Initialize the rf resources
        rfResources = ResourceBundle
                .getBundle("com.cisco.server.map.RfParameterResources");
        if (rfResources == null) {
            logError("RF Parameter Resource File Bundle could not be located ");
            throw new InternalException(
                    "RF Parameter Resource File Bundle could not be located");
        }
        // load environment variables
        String strProperty = rfResources.getString("CAL_LOOP_COUNT");
        // Copied into system properties so that Integer.getInteger in the polling path reads the
        // resource value instead of its built-in default.
        if (strProperty != null) {
            System.setProperty("CAL_LOOP_COUNT", strProperty);
        }
        // Same mechanism for the polling wait; the polling loop turns this value into a number of
        // tries by dividing it by 2.
        strProperty = rfResources.getString("CAL_WAIT_TIME_IN_SECS");
        if (strProperty != null) {
            System.setProperty("CAL_WAIT_TIME_IN_SECS", strProperty);
        }

        // Determine the calibration log file name
        File file = new File(".");
        String strCanPath = "";
        try {
            // The canonical form of "." resolves the working directory, so the log path is
            // absolute no matter what the relative form was.
            strCanPath = file.getCanonicalPath();
            calibrationLogFileName = strCanPath + File.separator + "logs"
                    + File.separator + "CalibrationLogs.txt";
            log("Calibration Log file Name is " + calibrationLogFileName);
        } catch (IOException e) {

            logException(e);
            throw new InternalException(
                    "Error in setting up log file for Calibration", e);
        }

        // Write into this file only if we are in debug mode.
        if (WCSPreferences.getInstance().getBoolean("debugModeEnabled", false)) {
            // With debug mode on, the log file is opened once in append mode to create it if
            // needed and to fail early; a failure here is only logged and construction continues.
            PrintWriter writer = null;
            try {
                // Open the file in APPEND mode
                writer = new PrintWriter(new BufferedWriter(new FileWriter(
                        calibrationLogFileName, true)), true);
                writer.flush();
            } catch (Exception e) {
                log("Error in opening and writing to Calibration Log File");
                logException(e);
            } finally {
                if (writer != null) {
                    writer.close();
                }
            }
        }
        // On the construction of the Calibration Model Service Object
        // The default models are setup in the database.

        // Further all the models which were in-progress prior to this instance
        // are marked as aborted and their calibration clients are unregistered.
        Properties props = new Properties();
        // Selects models whose status is 1 (in progress) when this instance starts; they are
        // treated as left over from an earlier run.
        props.put("calibrationStatus", new Integer(1)); // in progress
        List lstModels = null;
        try {
            // The constructor cannot continue without this list, so a query failure aborts
            // construction and createInstance leaves instance null.
            lstModels = configService.getObjectsByProperties(
                    "CalibrationModel", props);
        } catch (Exception e) {
            logException(e);
            throw new InternalException("Error in getting Model Objects", e);

        }

        // Each leftover model is handled under its own lock. An error on one model is logged and
        // the loop moves on, so one bad record does not block startup.
        for (int k = 0; k < lstModels.size(); k++) {
            CalibrationModel calModel = (CalibrationModel) lstModels.get(k);

            String strType;
            strType = "CalibrationModel"; // Model Object Type
            // Same key format that every other lock in this class uses for a model, so this work
            // waits for any operation already holding that model.
            String strLock = strType + calModel.getObjectId();
            try {
                AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                        "MapCalibrationService unreg CCX clients");
                // Re-read under the lock so that the aborted status and the update apply to the
                // current stored state rather than the copy from the list.
                CalibrationModel model = configService.getObjectById(
                        CalibrationModel.class, calModel.getObjectId());
                // aborted
                model.setCalibrationStatus(3);
                // Set any client in the calibration mode to non-calibration
                // mode
                unRegisterCalibrationClient(model.getObjectId());
                configService.updateObject(model);
            } catch (Exception e) {
                logException(e);
            } finally {
                try {
                    // The key is freed only if still locked. A failure to free it raises
                    // InternalException, which escapes the constructor.
                    if (AesObjectLock.getInstance().isLocked(strLock)) {
                        AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                    }
                } catch (AesException e) {
                    throw new InternalException("COMMON-1", e);
                }
            }
        }

        // Make sure the default models exist
        try {
            String strType = "CalibrationModel"; // Model Object Type

            // Defaults are looked up by model name. A deployment that lacks a default name, for
            // example after it was deleted, gets a fresh default at the next construction.
            QueryCriteria criteria = new QueryCriteria(CalibrationModel.class);
            criteria.setExpression(Exprs.eq("modelName", "Cubes And Walled Offices"));

            if (!configService.isManagedObjectPresent(criteria)) {
                // Status is set to calibrated straight away so this default can be applied to
                // floors without running a calibration.
                CalibrationModel defaultModel = new CalibrationModel();
                defaultModel.setIsDefaultModel(true);
                defaultModel.setCoverageDot11aParam1(CUBES_OFFICES_COVERAGE_PARAM1_11A);
                defaultModel.setCoverageDot11aParam2(CUBES_OFFICES_COVERAGE_PARAM2_11A);
                defaultModel.setCoverageDot11bParam1(CUBES_OFFICES_COVERAGE_PARAM1_11B);
                defaultModel.setCoverageDot11bParam2(CUBES_OFFICES_COVERAGE_PARAM2_11B);
                defaultModel.setLocationDot11aParam1(CUBES_OFFICES_LOCATION_PARAM1_11A);
                defaultModel.setLocationDot11aParam2(CUBES_OFFICES_LOCATION_PARAM2_11A);
                defaultModel.setLocationDot11bParam1(CUBES_OFFICES_LOCATION_PARAM1_11B);
                defaultModel.setLocationDot11bParam2(CUBES_OFFICES_LOCATION_PARAM2_11B);
                defaultModel.setModelName("Cubes And Walled Offices");
                defaultModel.setCalibrationStatus(CalibrationModel.ENUM_CALIBRATION_STATUS_CALIBRATED);
                defaultModel.setAesUId(DEFAULT_START_AESUID);
                String strLock = strType + defaultModel.getObjectId();
                try {
                    AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                            "MapCalibrationService create default model");

                    AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                            "Calling addModel in constructor from " + Thread.currentThread().getName());
                    // Adds the first default model; the lock around it uses the model's own object
                    // id in the key.
                    configService.addObject(defaultModel);
                } catch (Exception e) {
                    logException(e);
                    // Rethrown to the outer catch, which logs it again and replaces it with the
                    // fatal InternalException.
                    throw e;
                } finally {
                    try {
                        if (AesObjectLock.getInstance().isLocked(strLock)) {
                            AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                        }
                    } catch (AesException e) {
                        throw new InternalException("COMMON-1", e);
                    }
                }
            }

            criteria = new QueryCriteria(CalibrationModel.class);
            criteria.setExpression(Exprs.eq("modelName", "Drywall Office Only"));

            if (!configService.isManagedObjectPresent(criteria)) {
                CalibrationModel defaultModel = new CalibrationModel();
                defaultModel.setIsDefaultModel(true);
                defaultModel.setCoverageDot11aParam1(DRYWALL_OFFICES_COVERAGE_PARAM1_11A);
                defaultModel.setCoverageDot11aParam2(DRYWALL_OFFICES_COVERAGE_PARAM2_11A);
                defaultModel.setCoverageDot11bParam1(DRYWALL_OFFICES_COVERAGE_PARAM1_11B);
                defaultModel.setCoverageDot11bParam2(DRYWALL_OFFICES_COVERAGE_PARAM2_11B);
                defaultModel.setLocationDot11aParam1(DRYWALL_OFFICES_LOCATION_PARAM1_11A);
                defaultModel.setLocationDot11aParam2(DRYWALL_OFFICES_LOCATION_PARAM2_11A);
                defaultModel.setLocationDot11bParam1(DRYWALL_OFFICES_LOCATION_PARAM1_11B);
                defaultModel.setLocationDot11bParam2(DRYWALL_OFFICES_LOCATION_PARAM2_11B);
                defaultModel.setModelName("Drywall Office Only");
                defaultModel.setCalibrationStatus(CalibrationModel.ENUM_CALIBRATION_STATUS_CALIBRATED);
                // Second default, AesUId 2; otherwise built the same way as the first with the
                // drywall constants.
                defaultModel.setAesUId(DEFAULT_START_AESUID + 1);
                String strLock = strType + defaultModel.getObjectId();
                try {
                    AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                            "MapCalibrationService create drywall office model");
                    AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                            "Calling addModel in constructor 2 from " + Thread.currentThread().getName());

                    AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                            "Calling addModel in constructor from " + Thread.currentThread().getName());
                    configService.addObject(defaultModel);
                } catch (Exception e) {
                    logException(e);
                    throw e;
                } finally {
                    try {
                        if (AesObjectLock.getInstance().isLocked(strLock)) {
                            AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                        }
                    } catch (AesException e) {
                        throw new InternalException("COMMON-1", e);
                    }
                }
            }

            criteria = new QueryCriteria(CalibrationModel.class);
            criteria.setExpression(Exprs.eq("modelName", "Outdoor Open Space"));

            // The outdoor default is added without taking a lock and gets binsize 32, the same
            // value initiateCalibrationModel applies to outdoor domains.
            if (!configService.isManagedObjectPresent(criteria)) {
                CalibrationModel defaultModel = new CalibrationModel();
                defaultModel.setIsDefaultModel(true);
                defaultModel.setCoverageDot11aParam1(OPEN_SPACE_COVERAGE_PARAM1_11A);
                defaultModel.setCoverageDot11aParam2(OPEN_SPACE_COVERAGE_PARAM2_11A);
                defaultModel.setCoverageDot11bParam1(OPEN_SPACE_COVERAGE_PARAM1_11B);
                defaultModel.setCoverageDot11bParam2(OPEN_SPACE_COVERAGE_PARAM2_11B);
                defaultModel.setLocationDot11aParam1(OPEN_SPACE_LOCATION_PARAM1_11A);
                defaultModel.setLocationDot11aParam2(OPEN_SPACE_LOCATION_PARAM2_11A);
                defaultModel.setLocationDot11bParam1(OPEN_SPACE_LOCATION_PARAM1_11B);
                defaultModel.setLocationDot11bParam2(OPEN_SPACE_LOCATION_PARAM2_11B);
                defaultModel.setModelName("Outdoor Open Space");
                defaultModel.setCalibrationStatus(CalibrationModel.ENUM_CALIBRATION_STATUS_CALIBRATED);
                defaultModel.setAesUId(DEFAULT_START_AESUID + 2);
                // Bin size 32 set only for the outdoor default; the other two defaults keep
                // whatever CalibrationModel uses when none is set.
                defaultModel.setBinsize(32);
                AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                        "Calling addModel in constructor 3 from " + Thread.currentThread().getName());

                configService.addObject(defaultModel);
            }

        } catch (Exception e) {
            // Any failure while checking or creating defaults ends construction with a generic
            // InternalException; the original cause is only in the log.
            log("fatal Exception initializing default Calibration Model");
            logException(e);
            throw new InternalException(
                    "fatal Exception initializing default Calibration Model");
        }
    }

    /**
     * Builds the instance once. Later calls do nothing. If the constructor throws, instance stays
     * null, no notify happens and waiters in getInstance keep waiting.
     */
    public static void createInstance() throws InternalException {
        synchronized (_initMonitor) {
            if (instance == null) {
                instance = new MapCalibrationService();
                // Wakes every thread blocked in getInstance now that the instance is published
                // under the same monitor.
                _initMonitor.notifyAll();
            }
        }
    }

    public static MapCalibrationService getInstance() {
        // Fast path without locking once the instance exists; otherwise the caller sleeps on
        // _initMonitor until createInstance publishes it.
        if (instance == null) {
            synchronized (_initMonitor) {
                while (instance == null)
                    try {
                        // An interrupt is swallowed and the loop waits again, so a caller only
                        // leaves here once an instance exists.
                        _initMonitor.wait();
                    } catch (InterruptedException err) {
                    }
            }
        }
        return instance;
    }

    public CalibrationCoverageMap initiateCalibrationModel(long modelId,
            long domainId) throws Exception {
        // Starts the engine session for a model on one floor. It builds the initial path-loss
        // model from a default model, the floor's current model, floorplans for every floor that
        // appears in the data points and AP radio details. It calls calmodel_init, stores the
        // returned handle and sets the model to in progress, then replays all stored data points
        // through updateCalibrationModel. Callers receive the resulting coverage map.
        log("Entering initiateCalibrationModel for Initiating Model " + modelId);

        RfPredictionServiceHelper rfPSHInstance = RfPredictionServiceHelper
                .getInstance();

        CalibrationModel objModel = configService
                .getObjectById(CalibrationModel.class, modelId);
        ServiceDomain midMapFloorDomain = configService
                .getObjectById(ServiceDomain.class, domainId);

        // The starting model depends only on the domain type: type 5 (outdoor) starts from
        // "Outdoor Open Space" and anything else from "Cubes And Walled Offices".
        QueryCriteria criteria = new QueryCriteria(CalibrationModel.class);
        // domain type 5: outdoor area
        if (midMapFloorDomain.getDomainType() == 5) {
            criteria.setExpression(Exprs.eq("modelName", "Outdoor Open Space"));
        } else {
            criteria.setExpression(Exprs.eq("modelName",
                    "Cubes And Walled Offices"));
        }

        // Relies on the constructor having created both default models; the key query expects
        // exactly this named record.
        CalibrationModel baseModel = (CalibrationModel) configService.getObjectByKeyQuery(criteria);

        // Initialize the initial plmodel
        double a_in[] = new double[] {baseModel.getLocationDot11aParam1(),
                baseModel.getLocationDot11aParam2(),
                baseModel.getLocationDot11aParam3()};
        double bg_in[] = new double[] {baseModel.getLocationDot11bParam1(),
                baseModel.getLocationDot11bParam2(),
                baseModel.getLocationDot11bParam3()};
        String field_names[] = {"a", "bg", "client_tx_power_dbm_is_swept"};

        MxStructArray plmodel_init = new MxStructArray(1, 1, field_names);
        plmodel_init.mxSetField(0, "a", new MxDoubleArray(1, 3, a_in));
        plmodel_init.mxSetField(0, "bg", new MxDoubleArray(1, 3, bg_in));
        // The engine takes a numeric flag, so the boolean becomes 1.0 when client transmit power
        // is swept and 0.0 otherwise.
        MxDoubleArray client_tx_power_dbm_is_swept = new MxDoubleArray(
                ((baseModel.getSweepClientTxPowerForLocation()) ? 1.0 : 0.0));
        plmodel_init.mxSetField(0, "client_tx_power_dbm_is_swept",
                client_tx_power_dbm_is_swept);

        List lstDataPoints = null;
        // Points already collected for this model; they decide which floors the engine needs and
        // are replayed at the end.
        lstDataPoints = objModel.getDataPoints();

        // Get the list of floor ids for the data points
        HashMap mapFloorIds = new HashMap();

        for (int i = 0; i < lstDataPoints.size(); i++) {
            DataPoint obj = (DataPoint) lstDataPoints.get(i);
            long clientFloorId = obj.getClientFloorId();

            if (!mapFloorIds.containsKey(new Long(clientFloorId))) {
                mapFloorIds.put(new Long(clientFloorId), "");
            }
        }

        // Add in the map floor id itself to this list
        if (!mapFloorIds.containsKey(new Long(midMapFloorDomain.getObjectId()))) {
            mapFloorIds.put(new Long(midMapFloorDomain.getObjectId()), "");
        }

        // Create the floorplan information array of structures
        RfEng rfEng = RfEng.getInstance();
        // Rails, rail width, outside and inside points come only from the calibration floor, and
        // this single rrInfo is attached to every floor entry below.
        MxStructArray rrInfo = rfEng.makeRRInfo(rfPSHInstance
                .getRailsList(midMapFloorDomain), rfPSHInstance
                .getRailsWidth(midMapFloorDomain), rfPSHInstance
                .getOutsidePoints(midMapFloorDomain), rfPSHInstance
                .getInsidePointsList(midMapFloorDomain));

        MxArray floorplanInfo = new MxStructArray(mapFloorIds.size(), 1,
                RfEng.FLOORPLAN_INFO_FIELD_NAMES);
        // i is advanced in the for header alongside the iterator, so it is the row index in
        // floorplanInfo for the current key.
        int i = 0;

        // Create the floorplan info structure for each floor
        for (Iterator it = mapFloorIds.keySet().iterator(); it.hasNext(); i++) {

            // Each distinct floor id is loaded so that its own obstacles become the wall data of
            // that entry.
            Long temp = (Long) it.next();
            ServiceDomain domain = configService
                    .getObjectById(
                            ServiceDomain.class,
                            temp.longValue());
            MxDoubleArray walls = rfEng.makeWalls(rfPSHInstance.getAesObstacles(domain));

            // Add this structure to the structure array
            floorplanInfo.mxSetField(i, "floor_id", new MxCharArray(temp
                    .toString()));
            floorplanInfo.mxSetField(i, "wall", walls);
            floorplanInfo.mxSetField(i, "rails_and_regions_info", rrInfo);
        }

        // Make AP Mx Struct Array
        List listAps = midMapFloorDomain.getLrads();
        Vector vecAps = new Vector();
        for (int j = 0; j < listAps.size(); j++) {
            Lrad objLrad = (Lrad) listAps.get(j);
            List lstRadios = objLrad.getLradIfs();
            for (int k = 0; k < lstRadios.size(); k++) {
                LradIf objLradIf = (LradIf) lstRadios.get(k);

                // The antenna pattern name decides whether the radio is sent to the engine.
                String numerator = objLradIf.getAntennaPatternName();

                // Skip over all radios which are not associated with any
                // pattern
                if (numerator == null || numerator.length() == 0
                        || numerator.equals("Other")) {
                    continue;
                }

                MxArray apInfo = new MxStructArray(1, 1,
                        RfEng.AP_INFO_FIELD_NAMES);
                // AP position in feet, as x, y and z in one 1x3 vector.
                apInfo.mxSetField(0, "xyz_ft", new MxDoubleArray(1, 3, new double[] {
                        objLrad.getXcoordinate(), objLrad.getYcoordinate(),
                        objLrad.getZcoordinate()}));
                apInfo.mxSetField(0, "azimuth_rad", new MxDoubleArray(objLradIf
                        .getAntennaAngle()));
                apInfo.mxSetField(0, "tx_power_dbm", new MxDoubleArray(
                        objLradIf.getPowerLevel()));

                // band calculation
                if (objLradIf.getIfType() == 2) {
                    apInfo.mxSetField(0, "band",
                            new MxDoubleArray(0.0));
                } else {
                    apInfo.mxSetField(0, "band", new MxDoubleArray(
                            1.0));
                }

                apInfo.mxSetField(0, "elevation_rad", new MxDoubleArray(
                        objLradIf.getAntennaElevAngle()));
                apInfo.mxSetField(0, "mac_address", new MxCharArray(objLrad
                        .getMacAddress()));
                apInfo.mxSetField(0, "antenna_name", new MxCharArray(
                        rfPSHInstance.determineAntennaName(objLrad, objLradIf)));

                // Set Floor ID
                apInfo.mxSetField(0, "floor_id", new MxCharArray(String
                        .valueOf(objLrad.getServiceDomain().getObjectId())));

                vecAps.add(apInfo);
            }
        }

        // The per-radio 1x1 structs are joined into one struct array, the form the engine takes
        // for ap info.
        MxStructArray[] arrApInfo = new MxStructArray[vecAps.size()];
        vecAps.toArray(arrApInfo);
        MxStructArray apInfo = new MxStructArray(arrApInfo);

        // Plane size in feet
        double plane_size_ft_xy[] = new double[2];

        // The bottom left is (0,0) and the to right is (length,width)
        plane_size_ft_xy[0] = Math.round(midMapFloorDomain.getLength());
        plane_size_ft_xy[1] = Math.round(midMapFloorDomain.getWidth());

        // Fixed grid size passed to calmodel_init for every floor.
        double gridsize = 30.0;

        CalibrationModel domainModel = null;
        // This is the model currently assigned to the floor (rfModelId), which may differ from the
        // model being calibrated; it becomes domain_plmodel.
        domainModel = configService
                .getObjectById(CalibrationModel.class,
                        midMapFloorDomain.getRfModelId());

        // Initialize the matlab structure containing the position model
        // for the domain
        double a[] = new double[] {domainModel.getLocationDot11aParam1(),
                domainModel.getLocationDot11aParam2(),
                domainModel.getLocationDot11aParam3()};
        double bg[] = new double[] {domainModel.getLocationDot11bParam1(),
                domainModel.getLocationDot11bParam2(),
                domainModel.getLocationDot11bParam3()};

        String fieldNames[] = {"a", "bg", "client_tx_power_dbm_is_swept"};
        MxStructArray domain_plmodel = new MxStructArray(1, 1, fieldNames);
        domain_plmodel.mxSetField(0, "a", new MxDoubleArray(1, 3, a));
        domain_plmodel.mxSetField(0, "bg", new MxDoubleArray(1, 3, bg));
        domain_plmodel
                .mxSetField(0, "client_tx_power_dbm_is_swept",
                        new MxDoubleArray(
                                ((domainModel.getSweepClientTxPowerForLocation()) ? 1.0
                                        : 0.0)));

        // Determine RSSI gathering reliability and site survey use from the
        // versions of the controllers of the floor
        MxDoubleArray[] rssiAndSiteSurveyFlag = getRssiGatheringReliabilityAndSiteSurvey(domainId);
        MxDoubleArray isRssiGatherReliable = rssiAndSiteSurveyFlag[0];

        MxDoubleArray mx_heatmap_is_site_survey = rssiAndSiteSurveyFlag[1];

        // Everything is assembled into one struct; the sweep flag passed here comes from the model
        // being calibrated, not from the base or floor model.
        MxStructArray calmodel_init_in = rfEng.makeCalmodelInitInput(
                floorplanInfo,
                String.valueOf(midMapFloorDomain.getObjectId()), apInfo,
                plane_size_ft_xy, gridsize, objModel
                        .getSweepClientTxPowerForLocation(), domain_plmodel,
                plmodel_init, isRssiGatherReliable, mx_heatmap_is_site_survey);
        // -1 stays as the handle when no value is read, and any negative handle is treated below
        // as an engine failure.
        int handle = -1;
        try {

            MxArray[] plhandle = rfEng.callMatlabFunction(
                    "calmodel_init", calmodel_init_in);
            // The engine returns the handle as a double in the "handle" field; the cast truncates
            // it to int.
            handle = (int) plhandle[0].mxGetField(0, "handle")
                    .mxGetDoubleScalar();
        } catch (MatlabIfException e) {
            MapService.getInstance().logMatlabException(e);
            throw new InternalException("COMMON-1", e);
        }

        if (handle < 0) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]",
                                      "Error in initiating Calibration Model Error Code:  " + handle);
            throw new InternalException("COMMON-1");
        }

        // save the model to the DB with the handle
        String strType;
        CalibrationModel updatedModel;
        strType = "CalibrationModel"; // Model Object Type
        // The lock key of the model being calibrated; it is the same key finishCalibrationModel
        // and updateCalibrationModel use.
        String strLock = strType + modelId;

        try {
            // On success the lock is not freed here. It stays held into updateCalibrationModel,
            // whose finally block frees the key whenever it is locked, even though it is called
            // with blnLockModel false.
            AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                    "MapCalibrationService.initiateCalibrationModel");
            // Re-read under the lock so the handle, floor and status are written onto the latest
            // stored record.
            CalibrationModel model = configService.getObjectById(
                    CalibrationModel.class, modelId);
            model.setCurrentFloorId(domainId);
            model.setMatlabHandle(handle);

            // Outdoor domains (type 5) get bin size 32, the same value the outdoor default model
            // uses.
            if (midMapFloorDomain.getDomainType() == 5) {
                model.setBinsize(32);
            }

            model.setCalibrationStatus(CalibrationModel.ENUM_CALIBRATION_STATUS_CALIBRATION_IN_PROGRESS);
            AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                    "Calling updateModel in initiateCalibrationModel from " + Thread.currentThread().getName());

            // The returned stored copy is what is passed on, so the update below sees the new
            // handle.
            updatedModel = (CalibrationModel) configService.updateObject(model);
        } catch (Exception e) {
            // On failure the lock is freed here, because the success path hands the release to
            // updateCalibrationModel.
            logException(e);
            try {
                if (AesObjectLock.getInstance().isLocked(strLock)) {
                    AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                }
            } catch (AesException e1) {
                throw new InternalException(
                        "Error in initiation Calibration Model: "
                                + e1.getCause());
            }
            throw new InternalException(
                    "Error in initiation Calibration Model: " + e.getCause());
        }

        // blnIsInitializing true keeps the replay from overwriting the model's coverage
        // parameters. blnLockModel false avoids locking the key this thread already holds, and
        // logging is off.
        return updateCalibrationModel(lstDataPoints,
                updatedModel, false, true, false);
    }

    // This method will determine RSSI Gatherings' Reliabilty based on Version
    // using the weakest link approach, i.e. only if all the controllers
    // associated with the domain are newer than 5.0.0.0 the RSSI gathering
    // is reliable and the site survey approach may be enabled.
    private MxDoubleArray[] getRssiGatheringReliabilityAndSiteSurvey(
            long domainId) throws Exception {
        // Controllers that own APs on the floor, keyed by IP address so each controller is checked
        // once.
        Hashtable domainSwitchList = getSwitchesForFloor(domainId);

        int reliableCount = 0;
        AesVersion onSnmpThreshold_version = new AesVersion("5.0.0.0");
        AesVersion currentVersion = null;
        String strProductVersion = null;
        MxDoubleArray[] siteSurveyIndicators = new MxDoubleArray[2];

        Switch domainControllerObj = null;
        for (Iterator it = domainSwitchList.values().iterator(); it.hasNext();) {
            domainControllerObj = (Switch) it.next();
            strProductVersion = domainControllerObj.getProductVersion();
            currentVersion = new AesVersion(strProductVersion);

            if (currentVersion.compareTo(onSnmpThreshold_version) > 0) {
                reliableCount++;
            }
        }

        // An empty controller list gives 0 == 0, so a floor with no controller-attached APs counts
        // as reliable.
        if (reliableCount == domainSwitchList.size()) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR,
                                      "<CalibDebug> RSSI Gathering is reliable for floor", String.valueOf(domainId));
            siteSurveyIndicators[0] = RfEng.RSSI_GATHERING_IS_RELIABLE;

            // Site survey mode needs the resource IS_HEATMAP_SITE_SURVEY set to 1; any other
            // integer leaves it off.
            String key = "IS_HEATMAP_SITE_SURVEY";
            int is_site_survey = 0;
            String strIntValue = rfResources.getString(key);
            if (strIntValue != null) {
                is_site_survey = Integer.parseInt(strIntValue);
            }

            if (is_site_survey == 1) {
                siteSurveyIndicators[1] = RfEng.MX_HEATMAP_IS_SITE_SURVEY;
            } else {
                siteSurveyIndicators[1] = RfEng.MX_HEATMAP_IS_NOT_SITE_SURVEY;
            }

        } else {
            // An unreliable floor always disables site survey as well, whatever the resource says.
            siteSurveyIndicators[0] = RfEng.RSSI_GATHERING_IS_NOT_RELIABLE;
            siteSurveyIndicators[1] = RfEng.MX_HEATMAP_IS_NOT_SITE_SURVEY;
        }

        return siteSurveyIndicators;
    }

    private CalibrationCoverageMap updateCalibrationModel(
            List lstDataPoints, CalibrationModel calibrationModelObj,
            boolean blnLogDataPoints, boolean blnIsInitializing,
            boolean blnLockModel) throws InvalidArgumentException,
            IllegalOperationException, DeviceUnreachableException,
            SnmpOperationException, ObjectNotFoundException,
            ValidationException, InternalException, MatlabIfException,
            AesException {
        // Sends one batch of data points to the engine session of a model, using the handle stored
        // by initiateCalibrationModel. It saves the grid image name and, outside initialization,
        // the new coverage parameters and the per-band criteria flags. Debug log lines are written
        // on request, and the result is a coverage map with per-band completion and measurement
        // counts. Called with blnLockModel false, it relies on the caller holding the model's
        // lock, which its finally block still releases.
        log("Entering updateCalibrationModel for Model "
                + calibrationModelObj.getModelName());

        RfEng rfEng = null;
        rfEng = RfEng.getInstance();

        // Create the log file paths and call the calibration update method
        // passing all necessary strings
        String strPngFileName = null;

        String strType;
        strType = "CalibrationModel"; // Model Object Type
        // Same per-model key as initiateCalibrationModel and finishCalibrationModel, so concurrent
        // updates of one model run one at a time.
        String strLock = strType + String.valueOf(calibrationModelObj.getObjectId());
        try {
            // Acquired only when the caller does not already hold it; initiateCalibrationModel
            // passes false because it still owns the key.
            if(blnLockModel){
                AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                        "MapCalibrationService.updateCalibrationModel");
            }
            long timeStamp = System.currentTimeMillis();
            // Create the mxDataSet from the list of data points
            MxStructArray mxDataSet = RfPredictionServiceHelper.getInstance()
                    .createMxDataSetFromDataPointList(lstDataPoints);
    
            // Replaces the caller's object with the stored record, so the matlab handle and fields
            // come from the database and the caller's copy supplies only the id.
            calibrationModelObj = configService
                    .getObjectById(CalibrationModel.class,
                            calibrationModelObj.getObjectId());
    
            // Initialize the grid image name
            strPngFileName = "CalibrationGridMap__"
                    + calibrationModelObj.getObjectId() + ".png";
            calibrationModelObj.setGridImageName("images/domainmaps/heatmaps/"
                    + strPngFileName);
    
            // Create the log file paths and call the calibration update method
            // passing all necessary strings
            File file = new File(".");
            String strCanPath = "";
            String strGridImageFile = "";
            try {
                strCanPath = file.getCanonicalPath();
                strGridImageFile = strCanPath + File.separator + "webacs"
                        + File.separator + "images" + File.separator + "domainmaps"
                        + File.separator + "heatmaps" + File.separator
                        + strPngFileName;
            } catch (IOException e) {
                logException(e);
                throw new InternalException("COMMON-1", e);
            }
    
            long startTimeMillis = System.currentTimeMillis();
            MxArray result = null;
            MxArray plmodel_a = null;
            MxArray plmodel_bg = null;
            MxArray relative_progress_a_bg = null;
            MxArray measurements_a_bg_num = null;
            double dRelProgressAbStr[] = null;
            double dMeasurementsProgressAbStr[] = null;
            double dPlModelAStr[] = null;
            double dPlModelBgStr[] = null;
            double dWcLocErrAStr[] = null;
            double dWcLocErrBgStr[] = null;
    
            try {
                MxStructArray calmodel_update_in = rfEng
                        .makeCalmodelUpdateInput(calibrationModelObj.getMatlabHandle(), mxDataSet,
                                strGridImageFile, false);
                MxArray[] results = rfEng.callMatlabFunction(
                        "calmodel_update", calmodel_update_in);
                // Only the first returned array is read; it holds all result fields of
                // calmodel_update.
                result = results[0];
    
                // Read the matlab fields into structured array
                relative_progress_a_bg = result.mxGetField(0, "relative_progress_a_bg");
                measurements_a_bg_num = result.mxGetField(0, "measurements_a_bg_num");
                // Both fields are two-element arrays with the a band at index 0 and the bg band at
                // index 1, as their _a_bg names show.
                dRelProgressAbStr = relative_progress_a_bg.mxGetPr();
                dMeasurementsProgressAbStr = measurements_a_bg_num.mxGetPr();
                AesLogImpl.getInstance().trace5(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]",
                                          "Percent Completed for model ",
                                          calibrationModelObj.getModelName(),
                                          new Double(dRelProgressAbStr[0]),
                                          new Double(dRelProgressAbStr[1]));
    
                // plmodel_a and plmodel_bg each hold three parameters, copied below into coverage
                // params 1 to 3.
                plmodel_a = result.mxGetField(0, "plmodel_a");
                plmodel_bg = result.mxGetField(0, "plmodel_bg");
                dPlModelAStr = plmodel_a.mxGetPr();
                dPlModelBgStr = plmodel_bg.mxGetPr();

                // Error vectors per band; only elements 0 and 1 are used, and only in the debug
                // log lines.
                MxArray err_a = result.mxGetField(0, "err_a");
                dWcLocErrAStr = err_a.mxGetPr();
                MxArray err_bg = result.mxGetField(0, "err_bg");
                dWcLocErrBgStr = err_bg.mxGetPr();

            } catch (MatlabIfException e) {
                MapService.getInstance().logMatlabException(e);
                throw new InternalException("COMMON-1", e);
            }
    
            AesLogImpl.getInstance().trace3(AesLog.LOG_MONITOR,
                                      "<CALIBDEBUG> updateCalibrationModel:" +
                    "Total time in calibrationUpdate & Image Construction(ms)",
                      calibrationModelObj.getModelName(),
                      String.valueOf(System.currentTimeMillis()-startTimeMillis));
    
            // Update the areamodel to the values computed
            if (!blnIsInitializing) {
                // During initialization (the replay from initiateCalibrationModel) the stored
                // coverage parameters are kept; only later updates replace them with the engine's
                // values.
                calibrationModelObj
                        .setCoverageDot11aParam1((float) dPlModelAStr[0]);
                calibrationModelObj
                        .setCoverageDot11aParam2((float) dPlModelAStr[1]);
                calibrationModelObj
                        .setCoverageDot11aParam3((float) dPlModelAStr[2]);
    
                calibrationModelObj
                        .setCoverageDot11bParam1((float) dPlModelBgStr[0]);
                calibrationModelObj
                        .setCoverageDot11bParam2((float) dPlModelBgStr[1]);
                calibrationModelObj
                        .setCoverageDot11bParam3((float) dPlModelBgStr[2]);
    
                // 1: criteria reached
                if (dRelProgressAbStr[0] >= 1) {
                    // Progress of 1 or more (1.0 means 100%) sets the flag to 1. Nothing here
                    // resets it to 0, and finishCalibrationModel needs at least one band flagged.
                    calibrationModelObj
                            .setDot11aCriteriaReached(1);
                }
    
                if (dRelProgressAbStr[1] >= 1) {
                    calibrationModelObj
                            .setDot11bCriteriaReached(1);
                }
            }
    
            AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                    "Calling updateModel in updateCalibrationModel from " + Thread.currentThread().getName());
    
            // The stored copy returned by the update is used from here on, both in the log lines
            // and in the returned map.
            calibrationModelObj = (CalibrationModel) configService
                    .updateObject(calibrationModelObj);
    
            boolean debugModeEnabled = WCSPreferences.getInstance().getBoolean(
                    "debugModeEnabled", false);
            // Point logging needs both the caller's request (processCollectedDataPoints passes
            // true) and the debugModeEnabled preference.
            if (blnLogDataPoints && debugModeEnabled) {
                String strColumnHeadings = "#TimeStamp,Model Name,Model ID,Client MacAddr,Client FloorId,"
                        + "Client Real Xlocation,Client Real Ylocation,Client Computed Xlocation,"
                        + "Client Computed Y Location,Client TxPower,Client RSSI,AP Name,AP Floor Id,"
                        + "AP Xlocation,AP Ylocation,AP Angle,AP TxPower,AP IFType,AP Antenna,"
                        + "ModelA Param1,ModelA Param2,ModelB Param1, ModelB Param2,ErrorA param1, "
                        + "ErrorA param2, ErrorB param1, ErrorB Param2" + NEW_LINE_CHAR;
    
                log("Log is enabled. About to log in the file "
                        + lstDataPoints.size());
                // The computed location columns are written as the fixed text <N/A> in every row.
                String strInferredXlocation = "<N/A>";
                String strInferredYlocation = "<N/A>";
    
                StringBuffer strBuffer = new StringBuffer();
                strBuffer.append(strColumnHeadings);
    
                for (int i = 0; i < lstDataPoints.size(); i++) {
                    DataPoint objDataPoint = (DataPoint) lstDataPoints.get(i);
                    // Looks up the AP interface for a readable name as "ifName:id"; when it is
                    // missing, only the numeric id is written.
                    LradIf objLradIf = configService.getObjectById(
                            LradIf.class, objDataPoint.getApIfId());
    
                    String strApName = null;
                    if (objLradIf != null) {
                        strApName = objLradIf.getLradIfName() + ":"
                                + objDataPoint.getApIfId();
                    } else {
                        strApName = Long.toString(objDataPoint.getApIfId());
                    }
                    Date timestamp = new Date(objDataPoint.getTimeStamp());
                    StringBuffer tempBuff;
                    // The shared formatter is synchronized so concurrent updates on other models
                    // cannot corrupt its internal state.
                    synchronized (CAL_LOG_FORMAT) {
                        tempBuff = new StringBuffer(CAL_LOG_FORMAT
                                .format(timestamp));
                    }
                    tempBuff.append(",");
                    tempBuff.append(calibrationModelObj.getModelName());
                    tempBuff.append(",");
                    tempBuff.append(calibrationModelObj.getObjectId());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getClientMacAddr());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getClientFloorId());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getClientXlocation());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getClientYlocation());
                    tempBuff.append(",");
                    tempBuff.append(strInferredXlocation);
                    tempBuff.append(",");
                    tempBuff.append(strInferredYlocation);
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getClientTxPower());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getClientRssi());
                    tempBuff.append(",");
                    tempBuff.append(strApName);
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getApFloorId());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getApXlocation());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getApYlocation());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getApAngle());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getApTxPower());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getApIfType());
                    tempBuff.append(",");
                    tempBuff.append(objDataPoint.getApAntennaName());
                    tempBuff.append(",");
                    tempBuff.append(calibrationModelObj.getCoverageDot11aParam1());
                    tempBuff.append(",");
                    tempBuff.append(calibrationModelObj.getCoverageDot11aParam2());
                    tempBuff.append(",");
                    tempBuff.append(calibrationModelObj.getCoverageDot11aParam3());
                    tempBuff.append(",");
                    tempBuff.append(calibrationModelObj.getCoverageDot11bParam1());
                    tempBuff.append(",");
                    tempBuff.append(calibrationModelObj.getCoverageDot11bParam2());
                    tempBuff.append(",");
                    tempBuff.append(calibrationModelObj.getCoverageDot11bParam3());
                    tempBuff.append(",");
                    tempBuff.append(dWcLocErrAStr[0]);
                    tempBuff.append(",");
                    tempBuff.append(dWcLocErrAStr[1]);
                    tempBuff.append(",");
                    tempBuff.append(dWcLocErrBgStr[0]);
                    tempBuff.append(",");
                    tempBuff.append(dWcLocErrBgStr[1]);
                    tempBuff.append(NEW_LINE_CHAR);
    
                    strBuffer.append(tempBuff);
                }
    
                // Open the file in APPEND mode
                PrintWriter writer = null;
                // The whole batch is written in one append. A write failure is logged and does not
                // fail the update, which has already been saved.
                try {
                    writer = new PrintWriter(new BufferedWriter(new FileWriter(
                            calibrationLogFileName, true)), true);
                    log("Writer Output is  " + writer);
                    writer.print(strBuffer.toString());
                    writer.flush();
    
                    log("Done writing to file " + lstDataPoints.size());
    
                } catch (Exception e) {
                    log("Error in opening and writing to Calibration Log File");
                    logException(e);
                } finally {
                    if (writer != null) {
                        writer.close();
                    }
                }
            }
    
            CalibrationCoverageMap calCovMap = new CalibrationCoverageMap();
    
            calCovMap.setCalibrationModel(calibrationModelObj);
            calCovMap.setMapStatus(CalibrationCoverageMap.SUCCESS);
    
            // Progress fractions become whole percentages: 0.734 gives 73 and 1.2 gives 120, since
            // nothing caps the value at 100.
            calCovMap
                    .setDot11aCompletionPercent((int) Math
                            .round(dRelProgressAbStr[0] * 100));
            calCovMap
                    .setDot11bCompletionPercent((int) Math
                            .round(dRelProgressAbStr[1] * 100));
    
            // Measurement counts come back as doubles and are rounded to the nearest int.
            calCovMap.setNumDot11aMeasurements((int) Math
                    .round(dMeasurementsProgressAbStr[0]));
            calCovMap.setNumDot11bgMeasurements((int) Math
                    .round(dMeasurementsProgressAbStr[1]));

            AesLogImpl.getInstance().trace3(AesLog.LOG_MONITOR,
                                      "<CALIBDEBUG> updateCalibrationModel:" +
                    "Leaving calibrationUpdate. Total time in this Method. ",
                      calibrationModelObj.getModelName(),
                      String.valueOf(System.currentTimeMillis() - timeStamp));
            return calCovMap;
        } finally {
            // Runs on success and on failure, and frees the key whenever it is locked. This is how
            // the lock taken in initiateCalibrationModel gets released.
            try {
                if (AesObjectLock.getInstance().isLocked(strLock)) {
                    AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                }
            } catch (AesException e) {
                throw new InternalException(
                        "Error in update Calibration Model: " + e.getCause());
            }
        }
    }

    private void logRawRssiData(List lstRssi, HashMap hashLradIfById)
            throws Exception {
        // Writes raw calibration readings as one block with start and end markers to the
        // calibration log. hashLradIfById must map every reading's "mac!slot" key to its LradIf;
        // convertCalibRssiToDataPoint fills it before calling this.
        StringBuffer strBuf = new StringBuffer("*** Dataset Start TimeStamp:"
                + System.currentTimeMillis() + "***" + NEW_LINE_CHAR);

        strBuf
                .append("------------------------------- RAW RSSI DATA START ---------------------------"
                        + NEW_LINE_CHAR);

        // The timestamp column is labeled centiseconds, and the value is written as
        // ClientCalibRssiData returns it.
        String strColumnHeadings = "#TimeStamp(centisecs),Client MacAddr,AP MacAddr,AP slotId,AP Name,AP band,Antenna Index,RSSI"
                + NEW_LINE_CHAR;
        strBuf.append(strColumnHeadings);

        for (int i = 0; i < lstRssi.size(); i++) {
            ClientCalibRssiData objData = (ClientCalibRssiData) lstRssi.get(i);
            // Key format is AP MAC, "!", slot id, matching the cache built in
            // convertCalibRssiToDataPoint, for example "aa:bb:cc:dd:ee:ff!1".
            LradIf objLradIf = (LradIf) hashLradIfById.get(objData
                    .getLradMacAddress()
                    + "!" + objData.getLradSlotId());
            StringBuffer tempBuff = new StringBuffer();
            tempBuff.append(objData.getTimeStamp());
            tempBuff.append(",");
            tempBuff.append(objData.getMacAddress());
            tempBuff.append(",");
            tempBuff.append(objData.getLradMacAddress());
            tempBuff.append(",");
            tempBuff.append(objData.getLradSlotId());
            tempBuff.append(",");
            tempBuff.append(objLradIf.getLradIfName());
            tempBuff.append(",");
            tempBuff.append(objLradIf.getIfType());
            tempBuff.append(",");
            tempBuff.append(objData.getAntennaIndex());
            tempBuff.append(",");
            tempBuff.append(objData.getRssi());
            tempBuff.append(NEW_LINE_CHAR);
            strBuf.append(tempBuff);
        }
        strBuf
                .append("------------------------------- RAW RSSI DATA END ---------------------------"
                        + NEW_LINE_CHAR);

        // Open the file in APPEND mode
        PrintWriter writer = null;
        try {
            writer = new PrintWriter(new BufferedWriter(new FileWriter(
                    calibrationLogFileName, true)), true);
            log("Writer Output is  " + writer);
            writer.print(strBuf.toString());
            writer.flush();
            log("Done writing to file " + lstRssi.size());
        } catch (Exception e) {
            log("Error in opening and writing to Calibration Log File");
            logException(e);
            // A write failure only logs and returns; the finally block still closes the writer.
            return;
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    // returns the percent that this is complete by band and the number of
    // measurements by band in the
    // order 0 -> 11a progress
    // 1 -> 11bg progress
    // 2 -> 11a measurements
    // 3 -> 11bg measurements
    public int[] getCalibrationModelProgressIndicator(
            CalibrationModel calibrationModelObj, List<ManagedObject> lstDataPoints)
            throws InvalidArgumentException, IllegalOperationException,
            DeviceUnreachableException, SnmpOperationException,
            ObjectNotFoundException, InternalException, MatlabIfException {
        // Asks the engine for progress on a dataset alone; calmodel_get_progress takes no handle,
        // so no session or lock is needed. The model is used only for the timing log. An empty
        // list skips the engine and returns four zeros.
        long startTimeMillis = System.currentTimeMillis();
        int a[] = new int[4];

        // A new int array is already all zeros; the explicit assignments keep the empty-list
        // result visible.
        if (lstDataPoints.size() == 0) {
            a[0] = 0;
            a[1] = 0;
            a[2] = 0;
            a[3] = 0;
        } else {
            RfEng rfEng = RfEng.getInstance();

            // Create the mxDataSet from the list of data points
            MxStructArray mxDataSet = RfPredictionServiceHelper.getInstance()
                    .createMxDataSetFromDataPointList(lstDataPoints);

            try {
                String fieldNames[] = {"dataset"};
                MxArray calmodel_get_progress_in = new MxStructArray(1, 1, fieldNames);
                calmodel_get_progress_in.mxSetField(0, "dataset",
                        mxDataSet);

                MxArray[] results = rfEng.callMatlabFunction(
                        "calmodel_get_progress", calmodel_get_progress_in);
                MxArray result = results[0];
                MxArray relative_progress_a_bg = result.mxGetField(0,
                        "relative_progress_a_bg");
                MxArray measurements_a_bg_num = result.mxGetField(0,
                        "measurements_a_bg_num");

                double dRelProgressAbStr[] = relative_progress_a_bg.mxGetPr();

                double dMeasurementsProgressAbStr[] = measurements_a_bg_num
                        .mxGetPr();
                // Indexes 0 and 1 are percentages (0.5 gives 50), and 2 and 3 are rounded
                // measurement counts for a and bg.
                a[0] = (int) Math.round(dRelProgressAbStr[0] * 100);
                a[1] = (int) Math.round(dRelProgressAbStr[1] * 100);
                a[2] = (int) Math.round(dMeasurementsProgressAbStr[0]);
                a[3] = (int) Math.round(dMeasurementsProgressAbStr[1]);

            } catch (MatlabIfException e) {
                MapService.getInstance().logMatlabException(e);
                throw new InternalException("COMMON-1", e);
            }
        }

        AesLogImpl.getInstance().trace3(AesLog.LOG_MONITOR,
                              "<CALIBDEBUG> getCalibrationModelProgressIndicator:" +
                                  "Time to get progress indicators ", calibrationModelObj.getModelName(),
                                          String.valueOf(System.currentTimeMillis()-startTimeMillis));
        return a;
    }

    public CalibrationModel finishCalibrationModel(long calibrationModelId)
            throws Exception {
        // Completes a calibration under the model's lock. It waits until queued points are stored,
        // requires at least one band to have reached its criteria and starts a session if the
        // model is not in progress. It then asks the engine for the final model, closes the
        // session and saves the results through updateDatabaseWithCalibrationOutput.
        log("Entering finishCalibrationModel for Model " + calibrationModelId);
        // get the states of the model
        MxArray[] result = null;
        String strType;
        String strLock;
        strType = "CalibrationModel"; // Model Object Type
        strLock = strType + calibrationModelId;
        CalibrationModel calibrationModelObj = null;
        CalibrationModel updatedModel = null;

        long startTimeMS = System.currentTimeMillis();
        // Taken before the wait and passed as the reference time to
        // DataPointsStore.waitForQProcessing.
        Date dateNow = new Date();
        try {
            AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                    "MapCalibrationService.finishCalibrationModel");
            // This copy is read before the queue has drained; the criteria flags checked below
            // come from it.
            calibrationModelObj = configService.getObjectById(
                    CalibrationModel.class, calibrationModelId);

            // Wait till the queued data points are committed, then check
            // if there are enough points before computing the model
            waitForDataPointsCommit(String.valueOf(calibrationModelId), dateNow);

            // 0: criteria not reached
            if (calibrationModelObj.getDot11aCriteriaReached() == 0
                    && calibrationModelObj.getDot11bCriteriaReached() == 0) {
                // Fails when neither band flag is 1; the message always carries the fixed value
                // 150 as its argument.
                throw new InternalException(
                        "errors.ServiceDomain-20.notEnoughDataPoints",
                        new Object[] {String
                                .valueOf(150)});
            }

            // init matlab if not done
            if (calibrationModelObj.getCalibrationStatus() != CalibrationModel.ENUM_CALIBRATION_STATUS_CALIBRATION_IN_PROGRESS) {
                // unlock first
                try {
                    // The lock is freed first because initiateCalibrationModel acquires the same
                    // key itself; it is taken again once initiation returns.
                    if (AesObjectLock.getInstance().isLocked(strLock)) {
                        AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                    }
                } catch (AesException e) {
                    throw new InternalException(
                            "Error in finish Calibration Model: "
                                    + e.getCause());
                }

                // Initiation replays all stored points and returns the updated model; replacing
                // the local copy makes the new matlab handle used below.
                calibrationModelObj = initiateCalibrationModel(
                        calibrationModelId,
                        calibrationModelObj
                                .getCurrentFloorId()).getCalibrationModel();
                AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                        "MapCalibrationService.finishCalibrationModel (in prg)");
            }

            try {
                RfEng rfEng = RfEng.getInstance();
                // One input struct built from the handle serves both calls. The final model is
                // computed first, and calmodel_finish then ends the session for that handle.
                MxStructArray calmodel_compute_plmodel_input = rfEng
                        .makeCalmodelComputePlmodelInput(calibrationModelObj.getMatlabHandle());
                result = rfEng.callMatlabFunction(
                        "calmodel_compute_plmodel",
                        calmodel_compute_plmodel_input);

                // Finish the Matlab process as Calibration is completed.
                rfEng.callMatlabFunction("calmodel_finish",
                        calmodel_compute_plmodel_input);

            } catch (MatlabIfException e) {
                MapService.getInstance().logMatlabException(e);
                throw new InternalException("COMMON-1", e);
            } catch (Exception e) {
                logException(e);
                throw new InternalException("COMMON-1", e);
            }

            // Writes the location models, quality records, calibrated status and timestamp from
            // the first result array.
            updatedModel = updateDatabaseWithCalibrationOutput(
                    result[0], calibrationModelObj);
        } finally {
            // Frees the model lock whether the finish succeeded or failed; a failure to free it
            // replaces any earlier exception.
            try {
                if (AesObjectLock.getInstance().isLocked(strLock)) {
                    AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                }
            } catch (AesException e) {
                throw new InternalException(
                        "Error in finish Calibration Model: " + e.getCause());
            }
        }
        log("Leaving finishCalibrationModel. Total time in this method: "
                + (System.currentTimeMillis() - startTimeMS));
        return updatedModel;
    }

    public void applyCalibrationModelToFloors(long calModelId, Vector vFloorIds,
            boolean blnRecomputeLocations)
            throws InvalidArgumentException, IllegalOperationException,
            DeviceUnreachableException, SnmpOperationException,
            ObjectNotFoundException, ValidationException, InternalException,
            MatlabIfException, AesException {
        // Assigns a model to each floor id and refreshes what depends on it, all under the model's
        // lock. Each floor's rfModelId is saved, LocationService is notified and both the actual
        // and planned coverage heat maps are recomputed. vFloorIds must hold Long values, since
        // each one is cast directly.
        log("Entering RfPredictionService.applyCalibrationModelToFloors()");

        // Iterate over all of the floors, assign the model and
        // recompute their coverage
        String strType = "CalibrationModel";
        String strLock = strType + calModelId;

        try {
            AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                    "MapCalibrationService.applyCalibrationModelToFloors");
            CalibrationModel model = configService.getObjectById(
                    CalibrationModel.class, calModelId);

            // Floors are saved one at a time; if one fails, the floors before it keep the new
            // model and the exception ends the loop.
            for (int i = 0; i < vFloorIds.size(); i++) {
                Object objFloorId = vFloorIds.get(i);
                long l = ((Long) objFloorId).longValue();

                ServiceDomain domain = configService
                        .getObjectById(ServiceDomain.class, l);
                domain.setRfModelId(model.getObjectId());

                // The stored copy returned by the update is what LocationService is told about.
                domain = (ServiceDomain) configService
                        .updateObject(domain);

                // Tell service domain about the update.
                LocationService.getInstance().notifyChangeOnServiceDomain(
                        domain);

                // After the update recompute the floor images
                RfPredictionServiceHelper.getInstance()
                        .computeFloorCoverageHeatMap(l);

                // Also compute the planned coverage map
                RfPredictionServiceHelper.getInstance()
                        .computePlannedFloorCoverageHeatMap(l, null);

                if (blnRecomputeLocations) {
                    recomputeAndLogDataPointLocation(l);
                }
            }

        } finally {
            try {
                if (AesObjectLock.getInstance().isLocked(strLock)) {
                    AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                }
            } catch (AesException e) {
                throw new InternalException(
                        "Error in finish Calibration Model: " + e.getCause());
            }
        }

        log("Exiting RfPredictionService.applyCalibrationModelToFloors()");
    }

    private void logCalibrationStats(MxArray mxStats,
            CalibrationModel calibrationModelObj, String strAdditionalMessage) {
        // Appends one stats block for a computed location model, showing the a and bg location
        // parameters 1 and 2 and then one line per row of mxStats.
        PrintWriter writer = null;
        try {
            // Open the file in APPEND mode
            writer = new PrintWriter(new BufferedWriter(new FileWriter(
                    calibrationLogFileName, true)), true);
            StringBuffer strBuff = new StringBuffer();
            strBuff
                    .append(NEW_LINE_CHAR
                            + NEW_LINE_CHAR
                            + "***********Calibration Location Model Computed ************"
                            + NEW_LINE_CHAR);
            strBuff.append("Stats      : " + strAdditionalMessage
                               + NEW_LINE_CHAR);
            strBuff.append("Model Name : " + calibrationModelObj.getModelName()
                               + NEW_LINE_CHAR);
            strBuff.append("Time Stamp : " + new Date() + NEW_LINE_CHAR);
            strBuff.append("LocationModel (802.11a): "
                               + calibrationModelObj.getLocationDot11aParam1() + ","
                               + calibrationModelObj.getLocationDot11aParam2()
                               + NEW_LINE_CHAR);
            strBuff.append("LocationModel (802.11b): "
                               + calibrationModelObj.getLocationDot11bParam1() + ","
                               + calibrationModelObj.getLocationDot11bParam2()
                               + NEW_LINE_CHAR);

            // mxStats is a matrix in column-major order; the first dimension is the row count and
            // the linear size is rows times columns.
            int iDim[] = mxStats.mxGetDimensions();
            int iNumRows = iDim[0];
            int iNumElements = mxStats.mxGetLinearSize();
            double dStatsData[] = mxStats.mxGetPr();

            for (int i = 0; i < iNumRows; i++) {
                strBuff.append("Stats" + (i + 1) + ": ");
                // Starting at i and stepping by the row count reads row i across all columns. For
                // a 2x3 matrix with data [a b c d e f], row 1 prints a,c,e and row 2 prints b,d,f.
                for (int j = i; j < iNumElements; j += iNumRows) {
                    if (j != i) {
                        strBuff.append(",");
                    }
                    strBuff.append(dStatsData[j]);
                }
                strBuff.append(NEW_LINE_CHAR);
            }

            strBuff
                    .append("***********************************************************\n\n");

            writer.print(strBuff.toString());
            writer.flush();

        } catch (Exception e) {
            log("Error in opening and writing to Calibration Log File");
            logException(e);
            // Logging must not break a calibration, so failures are only logged; the finally block
            // still closes the writer.
            return;
        } finally {
            if (writer != null) {
                writer.close();
            }
        }
    }

    private void recomputeAndLogDataPointLocation(long floorId) throws InvalidArgumentException,
            IllegalOperationException, DeviceUnreachableException,
            SnmpOperationException, ObjectNotFoundException, InternalException {
    }

    public void deleteCalibrationModel(long modelId)
            throws InvalidArgumentException, IllegalOperationException,
            DeviceUnreachableException, SnmpOperationException,
            ObjectNotFoundException, ValidationException, InternalException,
            MatlabIfException, AesException {
        // Deletes the model, then points every floor that used it back to the default floor model
        // and recomputes their coverage heat maps. The query matches only domains of type 4 (floor
        // area) whose rfModelId is this model.
        log("Entering RfPredictionService.deleteCalibrationModel()");

        String strType = "CalibrationModel";
        String strLock = strType + String.valueOf(modelId);
        try {
            AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                    "MapCalibrationService.deleteCalibrationModel");
            // The model record is removed before the floors are reassigned, all under the same
            // lock key.
            configService.deleteObjectById(CalibrationModel.class, modelId);

            // Make all floor domains which make use of it revert back to
            // the default Calibration Model

            Properties props = new Properties();
            props.put("rfModelId", Long.valueOf(modelId));
            props.put("domainType", new Integer(4)); // floor area

            List lstMatchingSubDomains = configService.getObjectsByProperties(
                    "ServiceDomain", props);

            for (int i = 0; i < lstMatchingSubDomains.size(); i++) {
                ServiceDomain aesChild = (ServiceDomain) lstMatchingSubDomains.get(i);
                // Reset Parameters from the default model
                aesChild.setRfModelId(getDefaultCalibrationModel(4));
                aesChild = (ServiceDomain) configService.updateObject(aesChild);
                // Signal Service domain about the update
                LocationService.getInstance().notifyChangeOnServiceDomain(
                        aesChild);
                // As the map predictions will be made to revert back to the
                // default model compute them afresh
                RfPredictionServiceHelper.getInstance()
                        .computeFloorCoverageHeatMap(aesChild.getObjectId());
            }
        } finally {
            try {
                if (AesObjectLock.getInstance().isLocked(strLock)) {
                    AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                }
            } catch (AesException e) {
                throw new InternalException(
                        "Error in finish Calibration Model: " + e.getCause());
            }
        }
        log("Leaving  RfPredictionService.deleteCalibrationModel()");
    }

    public int deleteDataPointsInRectangle(long lngModelId, long aesUid,
            double dX, double dY, double dLength, double dWidth)
            throws InvalidArgumentException, IllegalOperationException,
            DeviceUnreachableException, SnmpOperationException,
            ObjectNotFoundException, InternalException, MatlabIfException,
            AesException {
        // Removes the model's points whose client location lies strictly inside the rectangle. The
        // engine session is told about the removed points first, and then the records are deleted.
        // Returns how many points were removed.
        log("Entering RfPredictionService.deleteCalibrationModel()");
        List lstDataPointsToBeDeleted = null;
        String strType = "CalibrationModel";
        String strLock = strType + lngModelId;
        try {
            AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                    "MapCalibrationService.deleteDataPointsInRectangle");
            CalibrationModel objModel = configService.getObjectById(
                    CalibrationModel.class, lngModelId);

            // Iterate over the points in the model and keep only the ones
            // that lie inside the rectangle

            List lstDataPoints = objModel.getDataPoints();
            lstDataPointsToBeDeleted = new ArrayList();

            for (int i = 0; i < lstDataPoints.size(); i++) {
                DataPoint dp = (DataPoint) lstDataPoints.get(i);
                float fX = dp.getClientXlocation();
                float fY = dp.getClientYlocation();

                // Both bounds are strict, so points on the edge stay. With dX 10 and dLength 5, x
                // of 12 is removed while x of 10 or 15 is kept; y works the same way with dY and
                // dWidth.
                if (fX > dX && fX < (dX + dLength) && fY > dY
                        && fY < (dY + dWidth)) {
                    lstDataPointsToBeDeleted.add(dp);
                }
            }

            // The dataset holds only the points to delete, which the engine update below receives
            // with reinitvec set.
            MxStructArray mxDataSet = RfPredictionServiceHelper.getInstance()
                    .createMxDataSetFromDataPointList(lstDataPointsToBeDeleted);

            // "CalibrationGridMap_" plus "_" plus the id gives the same name as
            // updateCalibrationModel, for example CalibrationGridMap__42.png, so the grid image of
            // the model is overwritten.
            String gridImageName = new StringBuffer("CalibrationGridMap_").append(
                    "_").append(String.valueOf(objModel.getObjectId())).append(
                    ".png").toString();
            File file = new File(".");
            String strCanPath = "";
            String strGridImageFile = "";
            try {
                strCanPath = file.getCanonicalPath();
                strGridImageFile = new StringBuffer(strCanPath).append(
                        File.separator).append("webacs")
                        .append(File.separator).append("images").append(
                                File.separator).append("domainmaps").append(
                                File.separator).append("heatmaps").append(
                                File.separator).append(gridImageName)
                        .toString();
            } catch (IOException e) {
                logException(e);
                throw new InternalException("COMMON-1", e);
            }
            try {
                RfEng rfEng = RfEng.getInstance();
                // Last parameter reinitvec = true
                MxStructArray calmodel_update_in = rfEng
                        .makeCalmodelUpdateInput(objModel.getMatlabHandle(), mxDataSet,
                                strGridImageFile, true);
                rfEng.callMatlabFunction(
                        "calmodel_update", calmodel_update_in);
            } catch (MatlabIfException e) {
                MapService.getInstance().logMatlabException(e);
                throw new InternalException("COMMON-1", e);
            }

            // Database deletion comes after the engine update. If the engine call fails, the
            // points stay stored.
            configService.deleteObjects(lstDataPointsToBeDeleted);
        } finally {
            try {
                if (AesObjectLock.getInstance().isLocked(strLock)) {
                    AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                }
            } catch (AesException e) {
                throw new InternalException(
                        "Error in delete Calibration Model data points: "
                                + e.getCause());
            }
        }

        log("Leaving RfPredictionService.deleteDataPoints() ");

        int iNumDataPointsDeleted = 0;
        // The list is non-null whenever this line is reached, so the result is the number of
        // points matched and deleted.
        if (lstDataPointsToBeDeleted != null) {
            iNumDataPointsDeleted = lstDataPointsToBeDeleted.size();
        }
        return iNumDataPointsDeleted;
    }

    public CalibrationCoverageMap createCalibrationDataPointsForModel(
            String mobileStationMacAddress, long aesUid, long floorAesUid,
            float clientXlocation, float clientYlocation) throws Exception {
        log("Entering createCalibrationDataPointsForModel for determining location of "
                + mobileStationMacAddress);
        // Check that the client is indeed associated
        BsnMobileStation mnus = getAssociatedGmsByMac(mobileStationMacAddress);

        // Get the controllers of the APs on the floor
        Hashtable switchList = getSwitchesForFloor(floorAesUid);

        // Register the client to start calibration
        registerCalibrationClient(switchList, mnus, floorAesUid, aesUid,
                POINT_CALIB_NUMBER_OF_RADIOS, POINT_CALIB_NUMBER_OF_SAMPLES);

        // Get the Calibration Model object
        CalibrationModel objModel = configService
                .getObjectById(CalibrationModel.class, aesUid);

        // A model not yet in progress gets a session and its stored points replayed before new
        // points are added.
        if (objModel.getCalibrationStatus() != CalibrationModel.ENUM_CALIBRATION_STATUS_CALIBRATION_IN_PROGRESS) {
            CalibrationCoverageMap covMap = initiateCalibrationModel(objModel
                    .getObjectId(), floorAesUid);
            objModel = covMap.getCalibrationModel();
        }

        // Decide on the data points determination based on the version of the
        // controller that
        // the client is currently associated with
        String mobileDeviceIpAddress = mnus.getDeviceIpAddress();
        // The controller is found by the IP address of the device the client is associated
        // through.
        Switch cntlrObjTemp = ConfigurationService.getInstance()
                .getControllerByIp(mobileDeviceIpAddress);

        String productVersion = cntlrObjTemp.getProductVersion();
        AesVersion currentVersion = new AesVersion(productVersion);
        AesVersion CalibrationThreshold_version = new AesVersion("5.0.9.0");

        // Stays null for newer controllers
        CalibrationCoverageMap covMap = null;

        if (currentVersion.compareTo(CalibrationThreshold_version) < 0) {
            try {
                List newlstDataPoints = null;
                newlstDataPoints = createCalibrationDataPointsForModel_uptoDcubedControllers(
                        mnus, objModel, floorAesUid, clientXlocation,
                        clientYlocation);

                // Update the calibration points in a separate private method,
                // and take the covMap
                covMap = processCollectedDataPoints(newlstDataPoints, objModel);
            } catch (ObjectNotFoundException ex) {
                // send a map telling the point was not processed
                covMap = new CalibrationCoverageMap();
                covMap.setClientMacAddr(mobileStationMacAddress);
                covMap.setFloorId(floorAesUid);
                covMap.setCalibrationModel(objModel);
                covMap
                        .setMapStatus(CalibrationCoverageMap.CLIENT_NOT_GETTING_DETECTED);
            } finally {
                // un register the client to stop calibration
                unRegisterCalibrationClient(mobileStationMacAddress);
            }
        }

        return covMap;
    }

    private CalibrationCoverageMap processCollectedDataPoints(
            List lstDatapoints, CalibrationModel objModel) throws Exception {
        // Queue the data points or add them to the database directly
        long timeStamp = System.currentTimeMillis();
        long modelId = objModel.getObjectId();
        DataPointsStore dpStore = null;

        for (Iterator iter = lstDatapoints.iterator(); iter.hasNext();) {
            DataPoint point = (DataPoint) iter.next();
            dpStore = DataPointsStore.getInstance();
            // The flag is read for every point, but only the polling path changes it, so all
            // points of one batch take the same route.
            if (cachingEnabled) {
                dpStore.enQDataPoint(point, modelId);
            } else {
                String strLock;
                String strType;
                strType = "CalibrationModel"; // Model Object Type
                strLock = strType + objModel.getObjectId();

                try {
                    AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                            "MapCalibrationService.processCollectedDataPoints");
                    // Each point is attached to the model by id; the lock is taken and freed again
                    // around every single point.
                    configService.addObject(modelId, point);
                } catch (Exception e) {
                    logException(e);
                    throw new InternalException(
                            "Error in delete Calibration Model: "
                                    + e.getCause());
                } finally {
                    try {
                        if (AesObjectLock.getInstance().isLocked(strLock)) {
                            AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                        }
                    } catch (AesException e) {
                        throw new InternalException(
                                "Error in delete Calibration Model: "
                                        + e.getCause());
                    }
                }
            }
        }

        // With caching on, a queue thread named after the model id is started if none is running,
        // so the queued points get stored.
        if (cachingEnabled)
            isActiveConfigServiceThread(String.valueOf(objModel.getObjectId()));

        AesLogImpl.getInstance().trace3(AesLog.LOG_MONITOR,
                              "<CALIBDEBUG> processCollectedDataPoints:" +
                "Time to add data points to queue ", objModel.getModelName(),
                String.valueOf(System.currentTimeMillis()-timeStamp));

        // Finally Call the method that determines the coverage
        timeStamp = System.currentTimeMillis();
        // Locking is requested here (true) because the per-point locks above have all been
        // released.
        CalibrationCoverageMap covMap = updateCalibrationModel(lstDatapoints,
                objModel, true, false, true);

        AesLogImpl.getInstance().trace3(AesLog.LOG_MONITOR,
                              "<CALIBDEBUG> processCollectedDataPoints:" +
                "Time taken by updateCalibrationModel ", objModel.getModelName(),
                String.valueOf(System.currentTimeMillis() - timeStamp));

        // Overrides the count in the map with the size of this batch, which is also the value an
        // empty batch reports (0).
        covMap.setDataPointInLastLocation(lstDatapoints.size());
        return covMap;
    }

    // Polls the RSSI readings of the client from the detecting APs and
    // builds the data points for the calibration from them.
    private List createCalibrationDataPointsForModel_uptoDcubedControllers(
            BsnMobileStation objGms, CalibrationModel objModel,
            long clientFloorAesUid, float clientXlocation,
            float clientYlocation) throws InvalidArgumentException,
            IllegalOperationException, DeviceUnreachableException,
            SnmpOperationException, ObjectNotFoundException,
            DuplicateObjectException, ValidationException, InternalException,
            MatlabIfException, AesException, RemoteException {

        // Defaults give 1 loop of 20 / 2 = 10 tries with 10 seconds of sleep each, so a client
        // that is never detected costs about 100 seconds before ObjectNotFoundException.
        long startTime = System.currentTimeMillis();
        String keyMobileStationObj = objGms.getMacAddress();

        int iSleepTimeInSecs;
        int iLoopCount;
        boolean blnGotDetected = false;
        int iNumTries;
        long waitTimeStartMillis = 0;

        // get the no of times and the time the SNMP client will ask for
        // location
        iLoopCount = Integer.getInteger("CAL_LOOP_COUNT", 1);
        iNumTries = Integer.getInteger("CAL_WAIT_TIME_IN_SECS", 20).intValue() / 2;
        iSleepTimeInSecs = Integer.getInteger("WAIT_TIME_FOR_RSSI_MEASURE", 10);

        // Keyed by the radio's lradIfObjId (Long) with a list of distinct measurements as value;
        // it collects across all loop iterations.
        HashMap mapAllDetectingLrads = new HashMap();

        /*
         * Gather the measurements of this client per detecting radio,
         * duplicate measurements are pruned. Each iteration stops polling
         * as soon as a poll returns any measurement.
         */
        for (int i = 0; i < iLoopCount; i++) {
            log("Starting calibration loop iteration: " + (i + 1) + " of "
                    + iLoopCount);

            // The start time of each iteration is passed to removeOlderDetectingLrads to filter
            // each poll's readings.
            waitTimeStartMillis = System.currentTimeMillis();
            int iCounter = 0;
            blnGotDetected = false;
            while (iCounter < iNumTries) {
                iCounter++;
                try {
                    // The sleep comes before each poll, so even a quick detection waits at least
                    // one full sleep period.
                    Thread.sleep(iSleepTimeInSecs * 1000);
                } catch (InterruptedException ex) {
                    logError(ex.getMessage());
                }

                // Get the detecting lrads

                List lstLradRssiCloseToClient = monitorService.getMobileStationApRssiDataDetails(keyMobileStationObj);

                // processRssiList returns true whenever the filtered poll had any entries, even if
                // all were pruned as duplicates, and that ends the tries of this iteration.
                if (processRssiList(mapAllDetectingLrads, RfPredictionServiceHelper
                        .getInstance().removeOlderDetectingLrads(
                                waitTimeStartMillis, lstLradRssiCloseToClient))) {
                    blnGotDetected = true;
                    break;
                }
            }
        }

        // Collect all the measurements of all detecting radios
        ArrayList lstDataPoints = new ArrayList();
        // All measurements of all radios are flattened into one list; each entry becomes at most
        // one DataPoint below.
        for (Iterator iter = mapAllDetectingLrads.values().iterator(); iter.hasNext();) {
            lstDataPoints.addAll((ArrayList) iter.next());
        }

        log("WaitCount when Client Got Detected by "
                + lstDataPoints.size() + " APs is: "
                + (System.currentTimeMillis() - waitTimeStartMillis));
        // blnGotDetected is reset at the start of each iteration, so with several loops only the
        // last one decides whether this throws.
        if (!blnGotDetected) {
            throw new ObjectNotFoundException("");
        }

        // thread queuing condition
        String strCachingEnabled = rfResources
                .getString("CAL_INCL_CACHE_THREADS");
        if (strCachingEnabled != null) {
            cachingEnabled = (Boolean.valueOf(strCachingEnabled)).booleanValue();
        }

        log("Fetched " + lstDataPoints.size() + " Detecting APs  in "
                + (System.currentTimeMillis() - startTime));

        // determine the root AES
        Properties properties = new Properties();
        properties.put("isRootDomain", new Boolean(true));
        List rootServiceDomains = configService.getObjectsByProperties("ServiceDomain", properties);
        // The first ServiceDomain with isRootDomain true is taken as the root; readings reported
        // against it are skipped.
        ServiceDomain rootDomain = (ServiceDomain) rootServiceDomains.get(0);

        List lstNewDatapoints = new ArrayList();

        for (int i = 0; i < lstDataPoints.size(); i++) {

            MobileStationApRssiDataDetails mobilestationapDataDetail = (MobileStationApRssiDataDetails) lstDataPoints
                    .get(i);
            log("Service domain key: "
                    + mobilestationapDataDetail.domainObjId);
            log("Lrad If key " + mobilestationapDataDetail.lradIfObjId);
            log("Lrad lradMacAddress "
                    + mobilestationapDataDetail.lradMacAddress);
            log("Lrad lradIfType "
                    + mobilestationapDataDetail.lradIfType);
            log("Lrad lradAntennaIndex "
                    + mobilestationapDataDetail.lradAntennaIndex);
            log("Lrad RSSI value " + mobilestationapDataDetail.rssi);

            // A reading of 0 or more is logged as invalid and skipped; so is any reading from an
            // AP placed in the root domain.
            if (mobilestationapDataDetail.rssi >= 0) {
                logError("Ignore wrong RSSI value = "
                        + mobilestationapDataDetail.rssi
                        + " received from the following detecting AP");
                logError(" AP MAC Address = "
                        + mobilestationapDataDetail.lradMacAddress
                        + " AP Name = " + mobilestationapDataDetail.lradName);
            } else if (mobilestationapDataDetail.domainObjId == rootDomain.getObjectId()) {
                // ignore root service domain
                continue;
            } else {
                Lrad lrad = configService.getObjectById(Lrad.class,
                        mobilestationapDataDetail.lradObjId);

                LradIf lradIf = configService.getObjectById(LradIf.class,
                        mobilestationapDataDetail.lradIfObjId);

                log("Create DataPoint for AP ");
                DataPoint datapoint = new DataPoint();
                datapoint.setClientMacAddr(keyMobileStationObj);
                datapoint.setApIfId(mobilestationapDataDetail.lradIfObjId);
                datapoint.setApFloorId(lrad.getServiceDomain()
                        .getObjectId());
                datapoint.setApXlocation(new Double(lrad
                        .getXcoordinate()).floatValue());
                datapoint.setApYlocation(new Double(lrad
                        .getYcoordinate()).floatValue());
                datapoint.setApZlocation(lrad.getZcoordinate());
                datapoint.setApAngle(lradIf.getAntennaAngle());

                datapoint.setApAntennaName(RfPredictionServiceHelper
                        .getInstance().determineAntennaName(lrad, lradIf));

                float apTxPowerLevel = RfPredictionServiceHelper
                        .getInstance().determineTxPowerInDbm(lradIf);

                // Same band mapping as the engine AP info: lradIfType 2 becomes 0 and every other
                // type becomes 1.
                if (mobilestationapDataDetail.lradIfType == 2) {
                    datapoint
                            .setApIfType(0);
                } else {
                    datapoint
                            .setApIfType(1);
                }

                datapoint.setApTxPower(apTxPowerLevel);

                datapoint.setClientFloorId(clientFloorAesUid);
                datapoint.setClientXlocation(clientXlocation);
                datapoint.setClientYlocation(clientYlocation);

                // Client transmit power is fixed at 17.0 on this path; convertCalibRssiToDataPoint
                // uses 18 or 15 instead.
                datapoint
                        .setClientTxPower(17.0F);

                // Set the RSSI and the measurement timestamp
                datapoint.setClientRssi(mobilestationapDataDetail.rssi);

                long rssiRecvTimestampAesSystem = mobilestationapDataDetail.recvTimestamp;
                datapoint.setTimeStamp(rssiRecvTimestampAesSystem);
                // Each polled reading is its own point with count 1 and its own receive timestamp.
                datapoint.setCount(1);

                lstNewDatapoints.add(datapoint);
            }
        }

        return lstNewDatapoints;
    }

    public void initiateCalibrationDataPointsForModel(
            String clientMacAddress, long calibrationModelId,
            long calibrationFloorId, float startX, float startY,
            int numberOfRadios, int numberOfSamples) throws Exception {

        // Check that the client is indeed associated
        BsnMobileStation mnus = getAssociatedGmsByMac(clientMacAddress);

        // Get the Calibration Model object
        CalibrationModel objModel = configService.getObjectById(
                CalibrationModel.class, calibrationModelId);

        // Initiation comes before registration here, the reverse of the point path in
        // createCalibrationDataPointsForModel.
        if (objModel.getCalibrationStatus() != CalibrationModel.ENUM_CALIBRATION_STATUS_CALIBRATION_IN_PROGRESS) {
            CalibrationCoverageMap covMap = initiateCalibrationModel(objModel
                    .getObjectId(), calibrationFloorId);
            objModel = covMap.getCalibrationModel();
        }

        // Get the controllers of the APs on the floor
        Hashtable switchList = getSwitchesForFloor(calibrationFloorId);

        // Register the client to start calibration
        registerCalibrationClient(switchList, mnus, calibrationFloorId,
                                  calibrationModelId, numberOfRadios, numberOfSamples);

        AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR, "CalibrationLogs: Calibration Initiated for Client ",
                clientMacAddress);
    }

    public CalibrationCoverageMap stopCalibrationDataPoint(
            String clientMacAddress, long calibrationModelId,
            long calibrationFloorId, float startX, float startY, float stopX,
            float stopY, long totalActiveTime) throws Exception {

        // Check that the client is indeed associated
        BsnMobileStation mnus = getAssociatedGmsByMac(clientMacAddress);

        try {
            long timeStamp = System.currentTimeMillis();

            // Retrieve the RSSI's needed for further processing
            List lstClientRawData;
            lstClientRawData = monitorService
                    .getClientCalibRssiDataDetails(clientMacAddress);

            AesLogImpl.getInstance().trace4(AesLog.LOG_MONITOR,
                                      "<CALIBDEBUG> stopCalibrationDataPoint:" +
                    "Time to retrieve datapoints from controller", clientMacAddress,
                    String.valueOf(System.currentTimeMillis() - timeStamp),
                    String.valueOf(lstClientRawData.size()));

            CalibrationModel objModel = null;
            objModel = configService.getObjectById(
                    CalibrationModel.class, calibrationModelId);

            List lstAesDataPoints = null;
            List lstFinalDatapoints = null;

            // An empty reading list goes on unchanged, so processCollectedDataPoints still runs an
            // engine update with an empty dataset and reports 0 points.
            if (lstClientRawData.size() == 0) {
                lstFinalDatapoints = lstClientRawData;
            } else {
                timeStamp = System.currentTimeMillis();
                lstAesDataPoints = convertCalibRssiToDataPoint(
                        lstClientRawData, mnus, startX, startY, stopX, stopY,
                        totalActiveTime, calibrationFloorId, objModel);
                lstFinalDatapoints = lstAesDataPoints;

                AesLogImpl.getInstance().trace4(AesLog.LOG_MONITOR,
                                          "<CALIBDEBUG> stopCalibrationDataPoint:" +
                        "Time to convert data in Matlab", clientMacAddress,
                        String.valueOf(System.currentTimeMillis() - timeStamp),
                        String.valueOf(lstAesDataPoints.size()));
            }

            timeStamp = System.currentTimeMillis();
            CalibrationCoverageMap covMap = processCollectedDataPoints(
                    lstFinalDatapoints, objModel);

            AesLogImpl.getInstance().trace3(AesLog.LOG_MONITOR,
                                      "<CALIBDEBUG> stopCalibrationDataPoint:" +
                    "Time to process data in WCS", clientMacAddress,
                    String.valueOf(System.currentTimeMillis() - timeStamp));
            // Sets the same count processCollectedDataPoints already set, from the same list.
            covMap.setDataPointInLastLocation(lstFinalDatapoints.size());
            return covMap;

        } finally {
            // un register the client after calibration is done

            unRegisterCalibrationClient(clientMacAddress);
        }
    }

    // @param totalActiveTime the total time during which RSSI Data is
    // retrieved from the devices
    private List convertCalibRssiToDataPoint(List lstClientRawData,
            BsnMobileStation mnus, float startX, float startY, float stopX,
            float stopY, long totalActiveTime, long clientFloorAesUid,
            CalibrationModel objCalibrationModel) throws Exception {

        // Turns raw readings into engine input. It drops weak readings and readings that do not
        // match the radio type, groups the rest per radio (key "mac!slot") and fills RSSI, time,
        // power and status matrices with one column per radio. It also builds one AP DataPoint
        // template per radio, calls dataset_merge_with_site_survey_tables with the start and stop
        // positions and converts each returned row into a DataPoint.
        String keyMobileStationObj = mnus.getMacAddress();
        HashMap hashTimeStamp = new HashMap();
        HashMap hashLradsToDataPoints = new HashMap();

        // The largest number of rssi entries for a single lrad if comes in here
        int iMaxRssiCount = 0;

        List lstRssiValues = new ArrayList();

        for (int i = 0; i < lstClientRawData.size(); i++) {
            ClientCalibRssiData objData = (ClientCalibRssiData) lstClientRawData
                    .get(i);

            // Ignore all the RSSI values which are useless
            if (objData.getRssi() > VALID_MINIMUM_RSSI) {
                lstRssiValues.add(objData);
            }
        }

        boolean debugModeEnabled = WCSPreferences.getInstance().getBoolean(
                "debugModeEnabled", false);
        HashMap hashLradIfById = new HashMap();

        // Client tx power in dBm, lower for client radio type 1
        int iClientTxPower = 18;
        if (mnus.getProtocol() == 1) {
            iClientTxPower = 15;
        }

        for (int i = 0; i < lstRssiValues.size(); i++) {

            ClientCalibRssiData objData = (ClientCalibRssiData) lstRssiValues
                    .get(i);

            log("Lrad RSSI value " + objData.getRssi());
            log("Lrad If key " + objData.getLradMacAddress());

            String lradMacAddr = objData.getLradMacAddress();
            int iLradSlotId = objData.getLradSlotId();
            String strImcpKey = lradMacAddr + "!" + iLradSlotId;

            // Lookup in the hash table to find if already there, else update
            // the look up table
            LradIf lradIfObj = (LradIf) hashLradIfById.get(strImcpKey);
            if (lradIfObj == null) {
                // get from database
                lradIfObj = (LradIf) monitorService.getRadioByMACAddressAndSlot(lradMacAddr, iLradSlotId);
                // Store in the hash table
                hashLradIfById.put(strImcpKey, lradIfObj);
            }

            // Skip the reading for the listed client radio types of the
            // radio's type
            boolean blnIgnore = false;
            // Readings are ignored when a radio of ifType 2 hears a client with protocol 2, 3 or
            // 6, or a radio of ifType 1 hears protocol 1 or 7. Other combinations are kept.
            if (lradIfObj.getIfType() == 2) {
                if (mnus.getProtocol() == 2 || mnus.getProtocol() == 3
                        || mnus.getProtocol() == 6) {
                    blnIgnore = true;
                }
            } else if (lradIfObj.getIfType() == 1) {
                if (mnus.getProtocol() == 1 || mnus.getProtocol() == 7) {
                    blnIgnore = true;
                }
            }

            if (!blnIgnore) {

                int iRssi = objData.getRssi();

                List lstRssi = (List) hashTimeStamp.get(strImcpKey);
                if (lstRssi == null) {
                    lstRssi = new ArrayList();
                    hashTimeStamp.put(strImcpKey, lstRssi);
                }
                lstRssi.add(objData);

                // For example, radios with 2, 5 and 3 kept readings give a max of 5 rows.
                if (iMaxRssiCount < lstRssi.size()) {
                    iMaxRssiCount = lstRssi.size();
                }

                // Get the corresponding ap
                DataPoint objData_for_ap = (DataPoint) hashLradsToDataPoints
                        .get(strImcpKey);
                // Only the first kept reading of a radio builds its template; its RSSI and the
                // start position are what the template carries.
                if (objData_for_ap == null) {
                    // Get the AP details by invoking
                    DataPoint apDetails = new DataPoint();

                    Lrad objLrad = (Lrad) monitorService
                            .getApByMACAddress(objData.getLradMacAddress());
                    apDetails.setApIfId(lradIfObj.getObjectId());
                    apDetails.setApFloorId(objLrad.getServiceDomain()
                            .getObjectId());
                    apDetails.setApXlocation(objLrad.getXcoordinate());
                    apDetails.setApYlocation(objLrad.getYcoordinate());
                    apDetails.setApZlocation(objLrad.getZcoordinate());
                    apDetails.setApAngle(lradIfObj.getAntennaAngle());

                    // Elevation needs to be set for invocation from calmodel
                    apDetails.setApElevAngle(lradIfObj.getAntennaElevAngle());

                    apDetails.setApAntennaName(RfPredictionServiceHelper
                            .getInstance().determineAntennaName(objLrad,
                                    lradIfObj));

                    apDetails.setClientMacAddr(keyMobileStationObj);

                    // Determine the txpower in db for the radio and populate
                    // the data point accordingly
                    float apTxPowerLevel = RfPredictionServiceHelper
                            .getInstance().determineTxPowerInDbm(lradIfObj);
                    if (lradIfObj.getIfType() == 2) {
                        apDetails
                                .setApIfType(0);
                    } else {
                        apDetails
                                .setApIfType(1);
                    }
                    apDetails.setClientTxPower(iClientTxPower);
                    apDetails.setApTxPower(apTxPowerLevel);
                    apDetails.setClientFloorId(clientFloorAesUid);
                    apDetails.setClientXlocation(startX);
                    apDetails.setClientYlocation(startY);
                    apDetails.setClientRssi(iRssi);
                    // Templates get timestamp 0; the converted output points below get the current
                    // time instead.
                    apDetails.setTimeStamp(0);
                    // Count is the number of readings that passed the RSSI filter across all
                    // radios, not this radio's own reading count.
                    apDetails.setCount(lstRssiValues.size());

                    hashLradsToDataPoints.put(strImcpKey, apDetails);
                }
            }
        }

        // log the list of rssi data
        if (debugModeEnabled) {
            logRawRssiData(lstRssiValues, hashLradIfById);
        }

        // init
        int total_unique_lrads = hashTimeStamp.size();
        double dStatus[] = null;
        double[] ap_time_elapsed_ms = null;
        double[] ap_rssi_dbm = null;
        double[] ap_tx_power_dbm = null;
        // Zero means every reading was filtered or ignored; an empty list goes back without
        // calling the engine.
        if (iMaxRssiCount == 0) {
            // this is an error scenario, proceed with empty list
            return new ArrayList();
        } else {
            // Each matrix has max times radios cells; with 3 radios and a longest list of 5, each
            // array has 15 entries.
            ap_rssi_dbm = new double[iMaxRssiCount * total_unique_lrads];
            ap_time_elapsed_ms = new double[iMaxRssiCount * total_unique_lrads];
            dStatus = new double[iMaxRssiCount * total_unique_lrads];
            ap_tx_power_dbm = new double[iMaxRssiCount * total_unique_lrads];
        }

        int k = 0;
        int l;
        List lstRawData = null;
        ClientCalibRssiData objClientRawData = null;
        // k runs column-major: each radio fills one whole column of iMaxRssiCount rows before the
        // next radio starts.
        for (Iterator iterTimeStamp = hashTimeStamp.keySet().iterator(); iterTimeStamp
                .hasNext();) {

            String lradIfKey = (String) iterTimeStamp.next();

            lstRawData = (List) hashTimeStamp.get(lradIfKey);
            // Readings are ordered by timestamp within each radio's column, earliest in row 0.
            lstRawData = bubbleSortRssiList(lstRawData);

            for (l = 0; l < iMaxRssiCount; l++) {
                // Check if matrix has been completely filled or padded
                if (lstRawData.size() > l) {
                    objClientRawData = (ClientCalibRssiData) lstRawData.get(l);
                    ap_rssi_dbm[k] = objClientRawData.getRssi();
                    ap_time_elapsed_ms[k] = objClientRawData.getTimeStamp();
                } else {
                    // Shorter columns are padded with RSSI -128 and time Integer.MAX_VALUE; a
                    // radio with 3 readings and max 5 gets rows 3 and 4 padded.
                    ap_rssi_dbm[k] = VALID_MINIMUM_RSSI;
                    ap_time_elapsed_ms[k] = Integer.MAX_VALUE;
                }
                // Every status cell is 0, and status_implemented is 0 as well.
                dStatus[k] = 0;
                ap_tx_power_dbm[k] = iClientTxPower;
                k++;
            }
        }

        List lstAesDataPoints = new ArrayList();

        // Collect the per radio data points
        for (Iterator iterAesData = hashLradsToDataPoints.values().iterator(); iterAesData
                .hasNext();) {
            DataPoint point = (DataPoint) iterAesData.next();
            lstAesDataPoints.add(point);
        }

        // Create the mxDataSet from the list of data points
        MxStructArray ap_info = RfPredictionServiceHelper.getInstance()
                .createMxDataSetFromDataPointList(lstAesDataPoints);

        MxDoubleArray rssi_dbm = new MxDoubleArray(iMaxRssiCount,
                total_unique_lrads, ap_rssi_dbm);

        MxDoubleArray time_elapsed_ms = new MxDoubleArray(iMaxRssiCount,
                total_unique_lrads, ap_time_elapsed_ms);

        MxDoubleArray tx_power_dbm = new MxDoubleArray(iMaxRssiCount,
                total_unique_lrads, ap_tx_power_dbm);

        MxDoubleArray status = new MxDoubleArray(iMaxRssiCount,
                total_unique_lrads, dStatus);

        // Make MatLab structure arrays to call the merge point method
        // information on the status and stop_time parameters initialize them
        MxDoubleArray status_implemented = new MxDoubleArray(0.0);
        // Fixed request period of 4000 ms passed to the merge function.
        MxDoubleArray active_request_period_ms = new MxDoubleArray(4000.0);

        // The caller's totalActiveTime becomes the stop time in milliseconds.
        long stop_time_ms_inmillis = totalActiveTime;

        // Start and stop positions are sent as x, y with z set to 0.
        double xyz_start_ft[] = new double[] {startX, startY, 0};
        double xyz_stop_ft[] = new double[] {stopX, stopY, 0};

        MxDoubleArray stop_time_ms = new MxDoubleArray(stop_time_ms_inmillis);
        MxDoubleArray xyz_start = new MxDoubleArray(1, 3, xyz_start_ft);
        MxDoubleArray xyz_stop = new MxDoubleArray(1, 3, xyz_stop_ft);

        String fieldNames[] = {"dataset", "rssi_dbm", "client_tx_power_dbm",
                "time_elapsed_ms", "status", "status_implemented",
                "stop_time_ms", "xyz_start_ft", "xyz_stop_ft",
                "active_request_period_ms"};

        // init
        MxStructArray mergeSiteSurveyInput = new MxStructArray(1, 1, fieldNames);

        // populate
        mergeSiteSurveyInput.mxSetField(0, "dataset", ap_info);
        mergeSiteSurveyInput.mxSetField(0, "rssi_dbm", rssi_dbm);
        mergeSiteSurveyInput.mxSetField(0, "client_tx_power_dbm", tx_power_dbm);
        mergeSiteSurveyInput.mxSetField(0, "time_elapsed_ms", time_elapsed_ms);
        mergeSiteSurveyInput.mxSetField(0, "status", status);
        mergeSiteSurveyInput
                .mxSetField(0, "status_implemented", status_implemented);
        mergeSiteSurveyInput.mxSetField(0, "stop_time_ms", stop_time_ms);
        mergeSiteSurveyInput.mxSetField(0, "xyz_start_ft", xyz_start);
        mergeSiteSurveyInput.mxSetField(0, "xyz_stop_ft", xyz_stop);
        mergeSiteSurveyInput.mxSetField(0, "active_request_period_ms",
                active_request_period_ms);

        // merge rssis and related information to create an AES dataset
        RfEng rfEng = RfEng.getInstance();
        MxArray[] result = null;

        try {
            result = rfEng.callMatlabFunction(
                    "dataset_merge_with_site_survey_tables",
                    mergeSiteSurveyInput);
        } catch (MatlabIfException e) {
            MapService.getInstance().logMatlabException(e);
            throw e;
        }

        MxArray output = result[0];
        // Convert site survey dataset to an AES dataset for floor
        lstAesDataPoints = new ArrayList();

        MxArray mxlstAesDataPoints_from_site_survey = output
                .mxGetField(0, "dataset");
        // The first dimension of the returned dataset is taken as the number of rows to convert.
        int iLength = mxlstAesDataPoints_from_site_survey
                .mxGetDimensions()[0];
        // Every converted point gets this same current time as its timestamp.
        long lngTimeStamp = System.currentTimeMillis();
        for (int q = 0; q < iLength; q++) {
            // For each MxStructArray create a datapoint
            DataPoint point = new DataPoint();

            point.setTimeStamp(lngTimeStamp);
            point.setClientMacAddr(keyMobileStationObj);
            // The ap_mac_address field must hold a decimal number, which becomes the interface id;
            // any other text makes Long.parseLong throw NumberFormatException.
            point
                    .setApIfId(Long
                            .parseLong(((MxCharArray) mxlstAesDataPoints_from_site_survey
                                    .mxGetField(q, "ap_mac_address")).toString()));

            point
                    .setApFloorId(Long
                            .parseLong(((MxCharArray) mxlstAesDataPoints_from_site_survey
                                    .mxGetField(q, "ap_floor_id")).toString()));

            double apXyz[] = mxlstAesDataPoints_from_site_survey.mxGetField(q, "ap_xyz_ft").mxGetPr();
            point.setApXlocation(new Double(apXyz[0]).floatValue());
            point.setApYlocation(new Double(apXyz[1]).floatValue());
            point.setApZlocation(new Double(apXyz[2]).floatValue());

            point
                    .setApAngle(new Double(
                            mxlstAesDataPoints_from_site_survey.mxGetField(q,
                                    "ap_azimuth_rad").mxGetDoubleScalar())
                            .floatValue());

            point
                    .setApElevAngle(new Double(
                            mxlstAesDataPoints_from_site_survey.mxGetField(q,
                                    "ap_elevation_rad").mxGetDoubleScalar())
                            .floatValue());

            point
                    .setApAntennaName(((MxCharArray) mxlstAesDataPoints_from_site_survey
                            .mxGetField(q, "ap_antenna_name")).toString());

            point
                    .setApTxPower(new Double(
                            mxlstAesDataPoints_from_site_survey.mxGetField(q,
                                    "ap_tx_power_dbm").mxGetDoubleScalar())
                            .floatValue());

            // ap_band and ap_rssi_dbm arrive as doubles and are truncated to int.
            point.setApIfType(new Double(
                    mxlstAesDataPoints_from_site_survey.mxGetField(q, "ap_band")
                            .mxGetDoubleScalar()).intValue());

            point.setClientRssi(new Double(
                    mxlstAesDataPoints_from_site_survey.mxGetField(q,
                            "ap_rssi_dbm").mxGetDoubleScalar()).intValue());

            // Client floor id is parsed from text in the same way as the AP fields.
            point
                    .setClientFloorId(Long
                            .parseLong(((MxCharArray) mxlstAesDataPoints_from_site_survey
                                    .mxGetField(q, "client_floor_id"))
                                    .toString()));

            double cxyz[] = mxlstAesDataPoints_from_site_survey.mxGetField(q, "client_xyz_ft").mxGetPr();
            point.setClientXlocation(new Double(cxyz[0]).floatValue());
            point.setClientYlocation(new Double(cxyz[1]).floatValue());

            point
                    .setClientTxPower(new Double(
                            mxlstAesDataPoints_from_site_survey.mxGetField(q,
                                    "client_tx_power_dbm").mxGetDoubleScalar())
                            .floatValue());

            point.setCount(new Double(mxlstAesDataPoints_from_site_survey
                    .mxGetField(q, "count").mxGetDoubleScalar()).intValue());

            lstAesDataPoints.add(point);
        }// End for

        return lstAesDataPoints;

    }

    /**
     * Despite the name, this sorts with Collections.sort, a stable sort, in place by ascending
     * timestamp; equal timestamps keep their input order and the same list is returned.
     */
    private List<ClientCalibRssiData> bubbleSortRssiList(List lstRawData) {
        // Sort the readings by their timestamp
        Collections.sort(lstRawData, new Comparator() {
            public int compare(Object o1, Object o2) {
                ClientCalibRssiData obj1 = (ClientCalibRssiData) o1;
                ClientCalibRssiData obj2 = (ClientCalibRssiData) o2;

                if (obj1.getTimeStamp() > obj2.getTimeStamp()) {
                    return 1;
                } else if (obj1.getTimeStamp() < obj2.getTimeStamp()) {
                    return -1;
                } else {
                    return 0;
                }
            }

        });

        return lstRawData;
    }

    public int getNumberOfSamplesCollected(String mobileStationMacAddress,
            long calibrationFloorId) throws Exception {
        // Asks each controller on the floor for the client's WcCalibration numSamplesCollected and
        // returns the largest value. Reports of 4, 9 and 7 give 9; a floor with no controllers
        // gives 0.
        int iNumberOfSamplesCollected = 0;
        int iSamplesCollected = 0;
        Hashtable switchList = getSwitchesForFloor(calibrationFloorId);

        for (Iterator it = switchList.keySet().iterator(); it.hasNext();) {
            String deviceIpAddress = (String) it.next();

            Switch controllerObj = (Switch) switchList
                    .get(deviceIpAddress);

            List requiredAttributes = new ArrayList();
            requiredAttributes.add("numSamplesCollected");

            WcCalibration objCgmsCalibration = new WcCalibration();
            objCgmsCalibration.setDeviceIpAddress(deviceIpAddress);

            // The key would be the controller's IP address for the device
            // and then the mobile station Mac Address.

            objCgmsCalibration.setMacAddress(mobileStationMacAddress);

            // Get the number of samples collected from the end device
            objCgmsCalibration = (WcCalibration) MediationService.getInstance()
                    .getObject(objCgmsCalibration,
                            controllerObj.getSnmpProperties(), true,
                            requiredAttributes, null);

            iSamplesCollected = objCgmsCalibration.getNumSamplesCollected();
            if (iNumberOfSamplesCollected < iSamplesCollected) {
                iNumberOfSamplesCollected = iSamplesCollected;
            }

        }

        return iNumberOfSamplesCollected;
    }

    private boolean processRssiList(HashMap lradRssi, List lstRssi) {
        ArrayList lstMobileStationApRssiDataDetails = null;

        // Merges one poll's readings into lradRssi, keyed by radio interface id, leaving out
        // repeats of a reading already held. It returns true exactly when the input list is not
        // empty, whether or not anything was added.
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Processing rssi list size", Integer.toString(lstRssi.size()));

        for (Iterator iter = lstRssi.iterator(); iter.hasNext();) {

            MobileStationApRssiDataDetails rssidd = (MobileStationApRssiDataDetails) iter
                    .next();

            // Check for prepending of the same entry again
            Long key = new Long(rssidd.lradIfObjId);
            // A radio seen for the first time gets a new list holding this reading; later readings
            // in the same call are compared against that list.
            lstMobileStationApRssiDataDetails = (ArrayList) lradRssi.get(key);

            // If the key is not present
            if (lstMobileStationApRssiDataDetails == null) {
                lstMobileStationApRssiDataDetails = new ArrayList();
                lstMobileStationApRssiDataDetails.add(rssidd);
                lradRssi.put(key, lstMobileStationApRssiDataDetails);
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Detecting lradId NEW list", key);
            } else {
                AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Detecting lradId EXISTING list", key);
                boolean blnAddToList = true;

                // check if this is an entry already there
                for (Iterator iterLradDetectingClient = lstMobileStationApRssiDataDetails
                        .iterator(); iterLradDetectingClient.hasNext();) {
                    MobileStationApRssiDataDetails objRssi = (MobileStationApRssiDataDetails) iterLradDetectingClient
                            .next();

                    int iLastHeardDot1 = rssidd.lastHeard
                            - objRssi.lastHeard;
                    // Integer division truncates: a 1999 ms difference in receive time counts as 1
                    // second.
                    int iTimeStampInSecondsDot2 = (int) ((rssidd.recvTimestamp - objRssi.recvTimestamp) / 1000);

                    AesLogImpl.getInstance().trace4(AesLog.LOG_GENERAL,
                                      "CHECK lradId measurement (id,lastHeardDiff,timeDiff)",
                                      key,
                                      Integer.toString(iLastHeardDot1),
                                      Integer.toString(iTimeStampInSecondsDot2));

                    // Duplicate when 0 <= iDiff < 2. For example, a lastHeard difference of 10
                    // with a receive gap of 10.5 s (10) gives 0 and is pruned; a lastHeard
                    // difference of 10 with a 5 s gap gives 5 and is added.
                    int iDiff = iLastHeardDot1 - iTimeStampInSecondsDot2;
                    if (iDiff >= 0 && iDiff < 2) {
                        blnAddToList = false;
                    }
                }

                if (blnAddToList) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "ADD NEW lradId measurement (id)", key);
                    lstMobileStationApRssiDataDetails.add(rssidd);
                } else {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "PRUNE DUPLICATE lradId measurement (id)", key);
                }
            }
        }
        return (lstRssi.size() == 0) ? false : true;
    }

    private void waitForDataPointsCommit(String modelAesuid, Date dateNow)
            throws InternalException {
        // Polls DataPointsStore every 2 seconds with no upper limit until it reports the model's
        // queue processed for the given time; an interrupt ends the wait with InternalException.
        DataPointsStore dpStore = DataPointsStore.getInstance();
        boolean queueProcessed = dpStore.waitForQProcessing(modelAesuid,
                dateNow);
        while (!queueProcessed) {
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                throw new InternalException(e.toString());
            }
            queueProcessed = dpStore.waitForQProcessing(modelAesuid, dateNow);
        }
    }

    // Check for running thread
    private Thread isActiveConfigServiceThread(String threadName)
            throws InternalException, AesException {
        // Starts the queue thread for a model if none is running. The model's lock is held so two
        // callers cannot both start one; an existing thread is found by name, the model id string,
        // among those Thread.enumerate can see.
        String strType = "CalibrationModel";
        String strLock = strType + threadName;
        // lock the model while looking for the thread
        try {
            AesObjectLock.getInstance().acquireLock(strLock, -1, Thread.currentThread(),
                    "MapCalibrationService.isActiveConfigServiceThread");

            // enumerate all threads
            Thread[] threadArray = new Thread[Thread.activeCount()];
            // enumerate copies the live threads of the current thread group and its subgroups into
            // the array, up to the array length.
            int iThreadCount = Thread.enumerate(threadArray);

            // iterate through them to find for running search thread
            for (int i = 0; i < iThreadCount; i++) {
                if (threadArray[i].getName().equals(threadName)) {
                    return threadArray[i]; // running thread found
                }
            }

            // create a new Thread to push data point into database
            DataPointsQueueThread runnable = new DataPointsQueueThread(
                    threadName);
            // The thread gets the model id as its name, which is the name this search looks for
            // next time.
            Thread thread = new Thread(runnable, threadName);
            thread.start();

            return thread;
        } catch (Exception e) {
            logException(e);
                throw new InternalException(
                        "Error in isActiveConfigServiceThreadl: "
                                + e.getCause());
        } finally {
            try {
                if (AesObjectLock.getInstance().isLocked(strLock)) {
                    AesObjectLock.getInstance().freeLock(strLock, Thread.currentThread());
                }
            } catch (AesException e) {
                throw new InternalException(
                        "Error in isActiveConfigServiceThreadl: "
                                + e.getCause());
            }
        }
    }

    private void log(String strLog) {
        // Trace messages get the current thread name appended, so entries from different threads
        // can be told apart.
        String msg = strLog + " Thread: " + Thread.currentThread().getName();
        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "<CALIBDEBUG>", msg);
    }

    private void logError(String strLogError) {
        AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "<CALIBDEBUG>", strLogError);
    }

    private void logException(Exception e) {
        AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "RfPredictionServiceImpl", "<>", e);
    }

    private CalibrationModel updateDatabaseWithCalibrationOutput(MxArray result,
            CalibrationModel objModel) throws DuplicateObjectException,
            InternalException, MatlabIfException, ObjectNotFoundException,
            ValidationException {
        // Saves the engine's final output on the model: the location parameters without walls go
        // into the main location fields, and those with walls go into separate fields. It also
        // stores the recommendation flag, logs both stats tables, replaces all CalibrationQuality
        // records and marks the model calibrated with the current time.
        int iUseWallForLocationIsRecommended = (int) result.mxGetField(0,
                "use_wall_for_location_is_recommended").mxGetDoubleScalar();

        MxArray plmodel_extended_withoutwall_info = result.mxGetField(0,
                "plmodel_extended_without_wall_info");
        MxArray plmodel_extended_with_wall_info = result.mxGetField(0,
                "plmodel_extended_with_wall_info");

        MxArray mxStatsWithoutWalls = plmodel_extended_withoutwall_info
                .mxGetField(0, "stats");
        MxArray mxStatsWithWalls = plmodel_extended_with_wall_info.mxGetField(0,
                "stats");

        MxArray plmodel_info_withoutwalls = plmodel_extended_withoutwall_info
                .mxGetField(0, "plmodel_info");
        MxArray plmodel_info_with_walls = plmodel_extended_with_wall_info
                .mxGetField(0, "plmodel_info");

        MxArray client_xy_info_withoutwalls = plmodel_extended_withoutwall_info
                .mxGetField(0, "client_xy_info");
        MxArray client_xy_info_with_walls = plmodel_extended_with_wall_info
                .mxGetField(0, "client_xy_info");
        // Indexed [walls option][band], where walls 0 means without and 1 means with, and bands 0,
        // 1 and 2 are the a, bg and abg fields.
        MxArray client_xy_info[][] = new MxArray[][] {
                {client_xy_info_withoutwalls.mxGetField(0, "a"),
                        client_xy_info_withoutwalls.mxGetField(0, "bg"),
                        client_xy_info_withoutwalls.mxGetField(0, "abg")},
                {client_xy_info_with_walls.mxGetField(0, "a"),
                        client_xy_info_with_walls.mxGetField(0, "bg"),
                        client_xy_info_with_walls.mxGetField(0, "abg")}};

        // Three parameters per band; elements 0 to 2 map to Param1 to Param3.
        double a[] = plmodel_info_withoutwalls.mxGetField(0, "a").mxGetPr();
        double bg[] = plmodel_info_withoutwalls.mxGetField(0, "bg").mxGetPr();

        // Save them in the object without walls parameters
        objModel.setLocationDot11aParam1(new Double(a[0]).floatValue());
        objModel.setLocationDot11aParam2(new Double(a[1]).floatValue());
        objModel.setLocationDot11aParam3(new Double(a[2]).floatValue());

        objModel.setLocationDot11bParam1(new Double(bg[0]).floatValue());
        objModel.setLocationDot11bParam2(new Double(bg[1]).floatValue());
        objModel.setLocationDot11bParam3(new Double(bg[2]).floatValue());

        /*
         * Also store this data separately in the db for the two possible
         * modes and being able to choose the correct one from the ui
         * layer.
         */
        a = plmodel_info_with_walls.mxGetField(0, "a").mxGetPr();
        bg = plmodel_info_with_walls.mxGetField(0, "bg").mxGetPr();

        // Save them in the object with walls parameters
        objModel.setLocationDot11aWithWallsParam1(new Double(a[0]).floatValue());
        objModel.setLocationDot11aWithWallsParam2(new Double(a[1]).floatValue());
        objModel.setLocationDot11aWithWallsParam3(new Double(a[2]).floatValue());

        objModel.setLocationDot11bWithWallsParam1(new Double(bg[0]).floatValue());
        objModel.setLocationDot11bWithWallsParam2(new Double(bg[1]).floatValue());
        objModel.setLocationDot11bWithWallsParam3(new Double(bg[2]).floatValue());

        // Any nonzero engine value means walls are recommended.
        boolean blnUseWallForLocationIsRecommended = (iUseWallForLocationIsRecommended == 0) ? false
                : true;
        objModel.setUseWallForLocationIsRecommended(blnUseWallForLocationIsRecommended);

        logCalibrationStats(mxStatsWithoutWalls, objModel, "without walls");

        logCalibrationStats(mxStatsWithWalls, objModel, "with walls");

        // Now write the contents of client_xy_info_withoutwalls and
        // client_xy_info_with_walls
        // to the calbrationQualitys within the Model object.

        List lstCalibrationQuality = objModel.getCalibrationQualitys();
        // Existing quality records are deleted before the new set is built, so a model keeps only
        // those of its latest finish.
        configService.deleteObjects(lstCalibrationQuality);

        lstCalibrationQuality = new Vector();
        objModel.setCalibrationQualitys(lstCalibrationQuality);

        // Fill the combination indexed array with variables having all
        // possible combinations
        for (int iForWallsOption = 0; iForWallsOption < 2; iForWallsOption++) {
            for (int iForBands = 0; iForBands < 3; iForBands++) {
                MxArray currentPlModel = client_xy_info[iForWallsOption][iForBands];
                // The linear size of each client_xy_info element is the number of floor entries it
                // has.
                int iNumFloorsWithEntries = currentPlModel.mxGetLinearSize();

                for (int iForFloors = 0; iForFloors < iNumFloorsWithEntries; iForFloors++) {
                    CalibrationQuality calQuality = new CalibrationQuality();
                    // Get the domain from the floor id
                    // returned from matlab
                    calQuality
                            .setWallFlag(iForWallsOption != 0);
                    calQuality.setClientBandCombination(iForBands);
                    // true_floor_id comes back as text and must parse as a long id of an existing
                    // ServiceDomain.
                    long lTrueFloorId = Long.parseLong(currentPlModel.mxGetField(
                            iForFloors, "true_floor_id").toString());
                    calQuality.setServiceDomain(configService
                            .getObjectById(ServiceDomain.class,
                                    lTrueFloorId));

                    double xy_measured_dbl[] = currentPlModel.mxGetField(
                            iForFloors, "true_xy_ft").mxGetPr();
                    double xy_estimated_dbl[] = currentPlModel.mxGetField(
                            iForFloors, "estimated_floor_xy_ft").mxGetPr();

                    // True and estimated coordinate arrays are stored as bytes through
                    // Instantiator.toByteArray.
                    calQuality.setTrueXyArray(Instantiator
                            .toByteArray(xy_measured_dbl));
                    calQuality.setEstimatedXyArray(Instantiator
                            .toByteArray(xy_estimated_dbl));

                    // Add it into the lstCalibrationQuality and keep it
                    // ready for a shot at the database update
                    lstCalibrationQuality.add(calQuality);
                }
            }
        }

        // All new records are added under the model's id in one call before the model itself is
        // updated.
        configService.addObjects(objModel.getObjectId(),
                                          lstCalibrationQuality);

        objModel.setCalibrationStatus(CalibrationModel.ENUM_CALIBRATION_STATUS_CALIBRATED);
        objModel.setLastCalibratedOn(System.currentTimeMillis());

        AesLogImpl.getInstance().trace1(AesLog.LOG_CONFIG,
                "Calling updateModel in updateDatabaseWithCalibrationOutput from " + Thread.currentThread().getName());

        return (CalibrationModel) configService.updateObject(objModel);
    }

    /*
     * This method returns a 3 element array that contains 0
     * --> Image File Name 1 --> Corresponding legend image name 2 -->
     * the image contour returned by matlab
     */
    public Object[] generateCalibrationQualityImage(long floorId, double size_x_y_ft[],
            double dErrThresholdInMeters, double true_xy_ft[], double estimated_xy_ft[]) throws InternalException,
            MatlabIfException {

        // The image is named per floor, and the legend name is shared, so every call rewrites the
        // same legend file.
        String strPngFileName = "LocationQualityImage_" + floorId + ".png";
        String strLegendFileName = "LocationQualityImageLegend.png";

        String strGridImageFile = null;
        String strGrandColorBarInfoFile = null;

        // Same array under the yx name; no values are swapped.
        double size_yx_ft[] = size_x_y_ft;

        // Create the image file paths
        File file = new File(".");
        String strCanPath = "";

        try {
            strCanPath = file.getCanonicalPath();
            strGridImageFile = strCanPath + File.separator + "webacs"
                    + File.separator + "images" + File.separator + "domainmaps"
                    + File.separator + "heatmaps" + File.separator
                    + strPngFileName;
            strGrandColorBarInfoFile = strCanPath + File.separator + "webacs"
                    + File.separator + "images" + File.separator + "domainmaps"
                    + File.separator + "heatmaps" + File.separator
                    + strLegendFileName;
        } catch (IOException e) {
            logException(e);
            throw new InternalException(
                    "Error making a matlab filename for location quality inspection",
                    e);
        }

        // initialize the matrices to be sent to matlab
        MxDoubleArray estimateVec = new MxDoubleArray(estimated_xy_ft.length / 2, 2,
                estimated_xy_ft);
        MxDoubleArray trueVec = new MxDoubleArray(true_xy_ft.length / 2, 2, true_xy_ft);
        MxCharArray filenameMx = new MxCharArray(strGridImageFile);
        MxCharArray legendfilenameMx = new MxCharArray(strGrandColorBarInfoFile);
        MxDoubleArray size_yx_ftMx = new MxDoubleArray(1, 2, size_yx_ft);
        MxDoubleArray errThreshold = new MxDoubleArray(dErrThresholdInMeters);

        // Create the refeng parameter struct
        MxStructArray location_quality_issue_in = new MxStructArray(1, 1,
                new String[] {"estimated_xy_ft", "true_xy_ft", "filename",
                        "filename_legend", "image_size_yx_ft", "err_thresh_m"});
        location_quality_issue_in.mxSetField(0, "estimated_xy_ft", estimateVec);
        location_quality_issue_in.mxSetField(0, "true_xy_ft", trueVec);
        location_quality_issue_in.mxSetField(0, "filename", filenameMx);
        location_quality_issue_in.mxSetField(0, "filename_legend",
                legendfilenameMx);
        location_quality_issue_in.mxSetField(0, "image_size_yx_ft",
                size_yx_ftMx);
        location_quality_issue_in.mxSetField(0, "err_thresh_m", errThreshold);

        // Get the contour matrix from RfEng
        RfEng rfEng = RfEng.getInstance();
        MxArray[] results = null;

        try {
            results = rfEng.callMatlabFunction(
                    "client_xy_generate_errimage",
                    location_quality_issue_in);
        } catch (MatlabIfException e) {
            MapService.getInstance().logMatlabException(e);
            throw new InternalException("COMMON-1", e);
        }

        MxArray result = results[0];

        MxArray image_contour = result.mxGetField(0, "image_contour");

        Object retVals[] = new Object[3];
        // Paths are returned relative to the web root, while the engine writes under webacs in the
        // working directory.
        retVals[0] = "images/domainmaps/heatmaps/" + strPngFileName;
        retVals[1] = "images/domainmaps/heatmaps/" + strLegendFileName;
        retVals[2] = image_contour;
        return retVals;
    }

    public boolean checkIfAironetIEEnabled(String mobileStationMacAddress)
            throws InternalException, InvalidArgumentException,
            SnmpOperationException, DeviceUnreachableException,
            IllegalOperationException, ObjectNotFoundException {

        // get the objGms and call its getter methods to get the various
        // properties of the objGms
        BsnMobileStation gms = getAssociatedGmsByMac(mobileStationMacAddress);

        // Returns true without checking WLANs when the client's controller is not newer than
        // 4.0.39.0. Otherwise the result is false as soon as any WlanConfig for that controller IP
        // and the client's SSID has IE support off. No matching WLAN gives true.
        Properties props = new Properties();
        props.put("deviceIpAddress", gms.getDeviceIpAddress());
        List lstControllers = configService.getObjectsByProperties("Switch", props);

        // The first Switch with the client's device IP is used; no match throws
        // ObjectNotFoundException.
        if (lstControllers.size() == 0) {
            throw new ObjectNotFoundException("COMMON-11",
                    gms.getDeviceIpAddress());
        }

        // check controller version for AironetIEs
        if (!checkControllerVersion((Switch) lstControllers.get(0))) {
            return true;
        }

        // get WLANConfig for the this objWLAN to check if aironeies enabled
        props = new Properties();
        props.put("deviceIpAddress", gms.getDeviceIpAddress());
        props.put("ssId", gms.getSsId());
        List lstWlanConfigs = null;
        lstWlanConfigs = configService.getObjectsByProperties("WlanConfig",
                props);

        boolean isAironetIEEnabled = true;
        for (int i = 0; i < lstWlanConfigs.size(); i++) {
            WlanConfig wlanConfig = (WlanConfig) lstWlanConfigs.get(i);
            isAironetIEEnabled = wlanConfig.getAironetIESupport();
            if (!isAironetIEEnabled) {
                break;
            }
        }

        // return the value.
        return isAironetIEEnabled;
    }

    private BsnMobileStation getAssociatedGmsByMac(
            String mobileStationMacAddress) throws InternalException,
            InvalidArgumentException, SnmpOperationException,
            DeviceUnreachableException, IllegalOperationException,
            ObjectNotFoundException {
        // Finds a client by MAC for calibration; no match throws InvalidArgumentException with the
        // clientMacNotDetected key.
        MobileStationFilter filter = new MobileStationFilter();
        filter.mobileStationMacAddress = mobileStationMacAddress;

        List lstMob = MobileStationSearchHelper
                .getCalibrationMobileStationsForMacAddress(filter);
        if (lstMob.size() == 0) {
            AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]",
            		"ACS is not able to detect the client ", mobileStationMacAddress);
            throw new InvalidArgumentException(
                    "errors.ServiceDomain-18.clientMacNotDetected",
                    new Object[]{mobileStationMacAddress});
        }

        /*
         * Pick the first station with the associated status (3); if there
         * is none, the last station of the list is used.
         */
        BsnMobileStation mnus = null;
        for (int i = 0; i < lstMob.size(); i++) {
            mnus = (BsnMobileStation) lstMob.get(i);
            if (mnus.getStatus() == 3) {
                break;
            }
        }

        if (mnus == null) {
            AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]",
            		"ACS is not able to detect ASSOCIATED client ", mobileStationMacAddress);
            throw new InvalidArgumentException(
                    "errors.ServiceDomain-18.clientMacNotDetected",
                    new Object[]{mobileStationMacAddress});
        }
        return mnus;
    }

    public void registerCalibrationClient(Hashtable domainSwitchList,
            BsnMobileStation mnus, long domainId, long aesUid,
            int numberOfRadios, int numSamples) throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "<CALIBDEBUG>","Entering registerCalibrationClient "
                    + mnus.getMacAddress() + " " + domainSwitchList.size());
        String mobileStationMacAddress = mnus.getMacAddress();

        // Get the LradIf object corresponding to the associated MNUS
        LradIf associatedLradIf = (LradIf) MonitorService.getInstance().
                getRadioByMACAddressAndSlot(mnus.getLradMacAddr(), mnus.getLradIfSlotId());

        // clear up the CCX database for any garbage record in CCX data model
        try {
            // Clears the MAC's local registrations on all controllers first; a failure here is
            // logged and registration carries on.
            unRegisterCalibrationClient(mobileStationMacAddress);
        } catch (Exception ex) {
            AesLogImpl.getInstance().throwing(ex);
        }

        // determine if the client has the CCX version
        boolean isCCXVersion = false;
        isCCXVersion = checkCCXVersion(mobileStationMacAddress);
        if (!isCCXVersion) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "<CALIBDEBUG>","Client is NOT CCX Version ");
            return;
        }

        Enumeration enumer = domainSwitchList.elements();
        while (enumer.hasMoreElements()) {
            Switch controllerObj = (Switch) enumer.nextElement();
            if (controllerObj.getReachable()) {
                // only controllers newer than 4.0.39.0 are used
                boolean isSwVersion = false;
                isSwVersion = checkControllerVersion(controllerObj);
                if (!isSwVersion) {
                    continue;
                }
                QueryCriteria crit = new QueryCriteria(WcCalibration.class);
                crit.setExpression(Exprs.eq("macAddress", mobileStationMacAddress)
                        .and(Exprs.eq("lazyParent", controllerObj)));
                // Check the local database to see if WcCalibration is already
                // present
                List lstWcCalibration;
                boolean isClientCalibDataPresentOnController = false;
                boolean isClientCalibDataPresentOnDb = false;

                // Local records for this MAC on this controller; a non-empty result is treated as
                // present.
                lstWcCalibration = configService.getObjectsByQuery(crit);
                if (lstWcCalibration.size() != 0) {
                    isClientCalibDataPresentOnController = true;
                }

                if (isClientCalibDataPresentOnController) {
                    // check the controller to see if it is present
                    // over there as well.
                    Map props = new HashMap();
                    props.put("macAddress", mobileStationMacAddress);
                    // isClientCalibDataPresentOnDb ends true only when the controller returns at
                    // least one WcCalibration for the MAC.
                    boolean isPresent = MonitorService
                            .getInstance().getObjectsFromDeviceByKeyAttributes(
                                          controllerObj.getDeviceIpAddress(),
                                          "WcCalibration", props).size() == 0;
                    if (isPresent) {
                        isClientCalibDataPresentOnDb = false;
                    } else {
                        isClientCalibDataPresentOnDb = true;
                    }
                }

                // When both the local record and the controller's copy exist, this controller is
                // left as it is.
                if (isClientCalibDataPresentOnController
                        && isClientCalibDataPresentOnDb) {
                    continue;
                } else {
                    // POPULATE the WcCalibrationObject to be added or updated
                    CalibrationModel objCalibrationModel = configService
                            .getObjectById(CalibrationModel.class, aesUid);

                    WcCalibration objWcCalibration = null;
                    if (!isClientCalibDataPresentOnController) {
                        objWcCalibration = new WcCalibration();
                        objWcCalibration.setMacAddress(mobileStationMacAddress);
                    } else {
                        objWcCalibration = (WcCalibration) lstWcCalibration
                                .get(0);
                    }

                    // Minimum beacon interval depends on the controller version
                    int iBeaconInterval = BEACON_INTERVAL_MIN_DCUBED;
                    AesVersion currentVersion = new AesVersion(controllerObj
                            .getProductVersion());
                    AesVersion CalibrationThreshold_version = new AesVersion("5.0.90.0");
                    if (currentVersion.compareTo(CalibrationThreshold_version) > 0) {
                        iBeaconInterval = BEACON_INTERVAL_MIN_EW;
                    }

                    // get the beaconinterval based on the radio types
                    // unless it is overridden in the resources

                    String strTemp = rfResources
                            .getString("OVERRIDE_BEACON_INTERVAL");
                    // With OVERRIDE_BEACON_INTERVAL set to true, a BEACON_INTERVAL value from the
                    // resources is used as given, with no minimum applied.
                    if (strTemp != null && strTemp.equals("true")) {

                        strTemp = rfResources.getString("BEACON_INTERVAL");
                        if (strTemp != null) {
                            iBeaconInterval = Integer.parseInt(strTemp);
                        }
                    } else {
                        iBeaconInterval = getBeaconIntervalForController(
                                associatedLradIf.getIfType(), controllerObj);
                    }

                    objWcCalibration.setBeaconInterval(iBeaconInterval);

                    // Assign the samples to be collected number per radio and
                    // number of radios for calibration

                    // the preferences may override the requested values
                    if (WCSPreferences.getInstance().getBoolean(
                            "overrideWcCalibrationSettings", false)) {
                        numSamples = WCSPreferences.getInstance().getInt(
                                "numberOfSamplesCalibration",
                                POINT_CALIB_NUMBER_OF_SAMPLES);
                        numberOfRadios = WCSPreferences.getInstance().getInt(
                                "numberOfRadiosForCalibration",
                                POINT_CALIB_NUMBER_OF_RADIOS);
                    }

                    objWcCalibration.setNumberOfSamples(numSamples);
                    objWcCalibration.setNumberOfRadios(numberOfRadios);

                    // Set the calibration model
                    objWcCalibration
                            .setCalibrationModel(objCalibrationModel);

                    try {
                        // A new record is added under the controller and provisioned; a reused
                        // record is only provisioned again.
                        if (!isClientCalibDataPresentOnController) {
                            configService.addAndProvisionObject(
                                    controllerObj.getObjectId(),
                                    objWcCalibration);
                        } else {
                            objWcCalibration.provision();
                        }
                    } catch (Exception ex) {
                        AesLogImpl.getInstance().error5(AesLog.LOG_CONFIG,
                                "RegisterCalibration: "+
                                        "Unable to addAndprovision CCX WcCalibration for mac: ",
                                mobileStationMacAddress,
                                " deviceIpAddress: ",
                                controllerObj.getDeviceIpAddress(),
                                ex.getMessage());
                        AesLogImpl.getInstance().throwing(ex);

                        // The exception is rethrown, so controllers later in the enumeration are
                        // not registered.
                        throw ex;
                    }
                }
            }
        }
    }

    private int getBeaconIntervalForController(int ifType,
            Switch controllerObj) throws Exception {
        // The interval is one third of the active DCA channel count for the radio type, times 100
        // and rounded, raised to the version minimum. For example, 11 channels give 366.67, which
        // rounds to 367, and 3 channels give 100, which becomes 400 on a controller not newer than
        // 5.0.90.0.
        int iBeaconInterval = 0;
        QueryCriteria crit = new QueryCriteria(DCAConfig.class);
        crit.setExpression(Exprs.eq("lazyParent", controllerObj)
                .and(Exprs.eq("radioIfType", new Integer(ifType)))
                .and(Exprs.eq("channelState", Boolean.TRUE)));

        int iActiveDcaChannelCount = ConfigurationService.getInstance().getObjectCount(
                crit);

        iBeaconInterval = new Double(Math.round((iActiveDcaChannelCount / 3.0) * 100)).intValue();

        // check the version of this controller and if below then change
        // beacon interval
        int iMinBeaconInterval = BEACON_INTERVAL_MIN_DCUBED;
        AesVersion currentVersion = new AesVersion(controllerObj.getProductVersion());
        AesVersion CalibrationThreshold_version = new AesVersion("5.0.90.0");
        if (currentVersion.compareTo(CalibrationThreshold_version) > 0) {
            iMinBeaconInterval = BEACON_INTERVAL_MIN_EW;
        }

        // Beacon interval cannot be less than the minimum
        if (iBeaconInterval < iMinBeaconInterval) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_MONITOR, "beaconInterval for calibration on controller is less than 100",
                    String.valueOf(iBeaconInterval));
            iBeaconInterval = iMinBeaconInterval;
        }

        return iBeaconInterval;
    }

    public Hashtable getSwitchesForFloor(long domainId)
            throws Exception {
        // Collects the controllers of the floor's APs, keyed by IP so a controller serving several
        // APs appears once; APs with no device IP are skipped.
        ServiceDomain domain = configService.getObjectById(
                ServiceDomain.class, domainId);

        List lradList = domain.getLrads();

        Hashtable switchList = new Hashtable();
        Lrad lrdObj = null;
        Switch controllerObj = null;

        for (int i = 0; i < lradList.size(); i++) {
            lrdObj = (Lrad) lradList.get(i);

            // Skip the Lrads that are not associated to a controller
            if (lrdObj.getDeviceIpAddress() == null
                    || lrdObj.getDeviceIpAddress().length() == 0) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,"RegisterCalibration: "+ 
                               "Lrad not associated to a controller, skipping ",lrdObj.getMacAddress());
                continue;
            }

            controllerObj = lrdObj.getAssociatedSwitch();

            switchList.put(controllerObj.getDeviceIpAddress(), controllerObj);
        }
        return switchList;
    }

    /*
     * Deletes the calibration registrations of the given model from the
     * local database.
     */
    public void unRegisterCalibrationClient(long modelId) throws Exception {
        // The constructor uses this for models left in progress, which removes their registrations
        // from the local database.
        CalibrationModel objModel = configService.getObjectById(
                CalibrationModel.class, modelId);

        QueryCriteria crit = new QueryCriteria(WcCalibration.class);
        // Delete any calibration data in the local database
        crit.setExpression(Exprs.eq("lazyCalibrationModel", objModel));

        List lstWcCalibration = configService.getObjectsByQuery(crit);

        if (lstWcCalibration != null && lstWcCalibration.size() != 0) {
            configService.deleteObjects(lstWcCalibration);
        }
    }

    /*
     * unRegisterCalibrationClient
     */
    public void unRegisterCalibrationClient(String mobileStationObjMacAddr)
            throws Exception {
        // Removes the MAC's registrations on every controller in the local database; registration
        // calls it first, and both calibration paths call it when they end.
        QueryCriteria crit = new QueryCriteria(WcCalibration.class);
        // Delete any calibration data in the local database
        crit.setExpression(Exprs.eq("macAddress", mobileStationObjMacAddr));
        List lstWcCalibration = configService.getObjectsByQuery(crit);
        if (lstWcCalibration != null && lstWcCalibration.size() != 0) {
            configService.deleteObjects(lstWcCalibration);
        }
    }

    /*
     * checkCCXVersion This method establishes if a client can be
     * considered to have a CCX version of 2 or higher
     */
    private boolean checkCCXVersion(String mobileStationMacAddress)
            throws InternalException, InvalidArgumentException,
            SnmpOperationException, DeviceUnreachableException,
            IllegalOperationException, ObjectNotFoundException {
        // Find the MNUS object associated with this client
        boolean isCCXVersion = false;
        // determine the ccxversion from the device
        BsnMobileStation mnus = getAssociatedGmsByMac(mobileStationMacAddress);
        // Looks the station up again through getAssociatedGmsByMac, so an undetected client throws
        // here as well.
        if (mnus.getCcxVersion() >= 2) {
            isCCXVersion = true;
        } else {
            isCCXVersion = false;
        }

        return isCCXVersion;
    }

    /*
     * checkControllerVersion This method establishes if a
     * controller object is newer than version 4.0.39.0 or not.
     */
    private boolean checkControllerVersion(Switch controllerObj) {
        // use the Product Version read from the Switch Object
        boolean isSwVersion = false;
        String productVersion = controllerObj.getProductVersion();
        AesVersion currentVersion = new AesVersion(productVersion);
        AesVersion onExtnVersion = new AesVersion("4.0.39.0");
        if (currentVersion.compareTo(onExtnVersion) > 0) {
            isSwVersion = true;
        } else {
            isSwVersion = false;
        }

        return isSwVersion;
    }

    // *****************************************************
    // Default Calibration
    // public

    public Long getDefaultCalibrationModel(int iServiceDomainType)
            throws InternalException, ObjectNotFoundException {
        // Type 4 (floor area) maps to "Cubes And Walled Offices" and type 5 (outdoor area) to
        // "Outdoor Open Space". Any other type throws java.lang.InternalError, which is an Error
        // rather than one of the declared exceptions.
        AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Enter defaultcalmodel" + iServiceDomainType);

        QueryCriteria crit = new QueryCriteria(CalibrationModel.class);
        // 4: floor area, 5: outdoor area
        if (iServiceDomainType == 4) {
            crit.setExpression(Exprs.eq("modelName", "Cubes And Walled Offices"));
        } else if (iServiceDomainType == 5) {
            crit.setExpression(Exprs.eq("modelName", "Outdoor Open Space"));
        } else {
            throw new InternalError(
                    "Cannot get default calibration model: Invalid area type");
        }

        CalibrationModel obj = (CalibrationModel) configService.getObjectByKeyQuery(crit);
        AesLogImpl.getInstance().info(AesLog.LOG_CONFIG, "Setting default calibration to " + obj.getModelName());
        return Long.valueOf(obj.getObjectId());
    }

    /**
     * Returns the ids of every stored CalibrationModel as Long values, with no filter on
     * calibration status.
     */
    public Object[] getCalibratedCalibrationModelList() throws InternalException{
        List lstCalibrationModelIds = null;
        ArrayList lstCalibratedModelIds = new ArrayList();

        QueryCriteria queryCriteria = new QueryCriteria(CalibrationModel.class);
        lstCalibrationModelIds = configService.getObjectsByQuery(queryCriteria);
        Integer i = null;
        for (i = 0; i < lstCalibrationModelIds.size(); i++){
            CalibrationModel objCalibrationModelId = (CalibrationModel) lstCalibrationModelIds.get(i);
            lstCalibratedModelIds.add(Long.valueOf(objCalibrationModelId.getObjectId()));
        }
        return lstCalibratedModelIds.toArray();
    }
}
