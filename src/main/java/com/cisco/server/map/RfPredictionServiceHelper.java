/*
 * Sets up RF prediction support at server start and then repairs stored planning data.
 * Construction runs initialize, which does several things in turn: it reads the walls-in-heatmap
 * setting from the RfParameterResources bundle, loads the native rfeng library and hands a working
 * directory to the engine. It then builds the AP-area lookup tables and rewrites planned APs and
 * floor image files that were saved in older forms. A later call to postInitialize starts a
 * background thread that runs a fixed sequence of recompute checks, beginning with checkAPHeight,
 * which locks the affected APs, raises low AP heights inside a transaction and recomputes their
 * coverage heatmaps. Failures in the data repairs are only logged, while a missing bundle, library
 * or engine setup aborts construction with an InternalException.
 */
package com.cisco.server.map;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.rfeng.MatlabIfException;
import com.cisco.rfeng.RfEng;
import com.cisco.rfeng.mxarray.MxCharArray;
import com.cisco.rfeng.mxarray.MxStructArray;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.location.LocationService;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.PlannedAp;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MapService;
import com.cisco.server.services.MonitorService;
import com.cisco.server.services.PersistenceService;
import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.Vector;
import com.cisco.server.managedobjects.lrad.LradIf;
import java.util.Iterator;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.lrad.LradIfHeatMap;
import com.cisco.server.services.MapCalibrationService;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.rfeng.mxarray.MxArray;
import com.cisco.rfeng.mxarray.MxDoubleArray;
import com.cisco.server.common.HeatMap;
import com.cisco.server.location.Instantiator;
import com.cisco.server.managedobjects.servicedomain.CalibrationModel;
import com.cisco.server.managedobjects.servicedomain.RailsRegionsLineInfo;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.servicedomain.CoverageArea;
import com.cisco.server.managedobjects.servicedomain.DataPoint;
import com.cisco.server.managedobjects.servicedomain.Obstacle;
import com.cisco.server.managedobjects.servicedomain.Rail;
import com.cisco.server.managedobjects.servicedomain.Region;
import com.cisco.common.persistence.query.Expression;
import com.cisco.server.common.ClassObjects;
import com.cisco.server.common.ClassProperties;
import com.cisco.server.common.ObjectValuesFromDevice;
import com.cisco.server.common.PlanningModeProposal;
import com.cisco.server.common.RssiVsAreaMap;
import com.cisco.server.managedobjects.servicedomain.FloorRegion;
import java.io.IOException;
import com.cisco.server.common.MobileStationFilter;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.util.ImageOperationUtil;
import java.awt.Color;
import java.awt.Point;
import javax.swing.ImageIcon;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.lorrono.datamodel.core.AesObstacle;
import com.cisco.rfeng.mxarray.MxInt8Array;
import com.cisco.server.common.MobileStationApRssiDataDetails;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Holds shared services and the lookup tables built once during construction; the constructor is
 * private, so only code in this class can create an instance.
 */
public class RfPredictionServiceHelper implements CommonErrorCodes {

  private ConfigurationService configService = null;

  private MonitorService monitorService = null;

  // Values of the WALLS_IN_LOCATION_HEATMAP resource key: "auto", "true", anything else
  public static final int WALLS_IN_LOCATION_HEATMAP_AUTO = 0;

  public static final int WALLS_IN_LOCATION_HEATMAP_TRUE = 1;

  public static final int WALLS_IN_LOCATION_HEATMAP_FALSE = 2;

  /**
   * Value of the domainType property used to select floor service domains for the image-name
   * repair in initialize.
   */
  public static Integer FLOOR_DOMAIN = new Integer(4);

  // Toggle for considering walls in location coverage heatmaps
  private byte wallsInLocationHeatmap;
  
  /**
   * Keyed first by environment name (CUBES_AND_WALLED_OFFICES or DRYWALL_OFFICE_ONLY), then by a
   * rate string, with area figures kept as strings; OUTDOOR_OPEN_SPACE has no entry, so a lookup
   * for it returns null.
   */
  private Map<String, Map<String, String>> dot11aApAreaLookupByRate;
  /**
   * Same layout as the 11a table but with rate keys 5 and 6 only, so a rate such as 10 finds no
   * entry here.
   */
  private Map<String, Map<String, String>> dot11bApAreaLookupByRate;
  
  // Opacity in the range 0.0 to 1.0 (transparent to opaque)
  private final float OPACITY_LEVEL = 0.7f;

  private ResourceBundle rfResources;

  private static volatile RfPredictionServiceHelper _instance = null;
  
  private static final Object _initMonitor = new Object();

  /**
   * Pattern is month_day_year__hour_minute_second with a 24-hour hour field, using only digits and
   * underscores, so the text has no colons or slashes.
   */
  private static DateFormat df = new SimpleDateFormat("MM_dd_yyyy__HH_mm_ss");
  
  public static final int MAX_TX_POWER_IN_DBM_11B = 18;

  public static final int MAX_TX_POWER_IN_DBM_11A = 15;

  // minimum cutoff value used when computing heat maps
  public static final double RFPRED_HEATMAP_CUTOFF_DBM = -90.0;

  public static final Double MATLAB_SAFE_RSSI_CUTOFF = new Double(-127.0);

  public static final String CUBES_AND_WALLED_OFFICES = "Cubes And Walled Offices";
  
  public static final String DRYWALL_OFFICE_ONLY = "Drywall Office Only";
  
  public static final String OUTDOOR_OPEN_SPACE = "Outdoor Open Space";

  /**
   * A full turn in radians, about 6.283; the elevation limit below is a half turn, about 3.142.
   */
  public static float MAX_ANTENNA_ANGLE = (float) (2 * Math.PI);
  public static float MAX_ANTENNA_ELEV_ANGLE = (float) (Math.PI);
  
  /**
   * All setup happens here, eagerly; any InternalException from initialize means no instance is
   * produced.
   */
  private RfPredictionServiceHelper() throws InternalException {
    initialize();
  }

    
  /**
   * The steps run in a fixed order: the resource setting and the native engine must succeed, or
   * the method throws before the planned-AP and image repairs, which only log their own failures.
   */
  private synchronized void initialize() throws InternalException 
  {
    log("entering RfPredictionServiceImpl()");
    
    configService = ConfigurationService.getInstance();
    monitorService = MonitorService.getInstance();

    // Get the resource bundle and read WALLS_IN_LOCATION_HEATMAP key.
    rfResources = ResourceBundle
        .getBundle("com.cisco.server.map.RfParameterResources");
    if (null == rfResources) {
      logError("RF Parameter Resource File Bundle could not be located ");
      throw new InternalException(
          "RF Parameter Resource File Bundle could not be located");
    }

    // Matching is exact and case-sensitive, so values such as Auto or TRUE fall through to
    // WALLS_IN_LOCATION_HEATMAP_FALSE; a missing key makes getString throw
    // MissingResourceException, which leaves initialize.
    String str = rfResources.getString("WALLS_IN_LOCATION_HEATMAP");
    if (str.equals("auto"))
      wallsInLocationHeatmap = (byte) WALLS_IN_LOCATION_HEATMAP_AUTO;
    else if (str.equals("true"))
      wallsInLocationHeatmap = (byte) WALLS_IN_LOCATION_HEATMAP_TRUE;
    else
      wallsInLocationHeatmap = (byte) WALLS_IN_LOCATION_HEATMAP_FALSE;

    // Called only for its effect; the returned instance is discarded.
    AntennaHelper.getInstance();
    
    // Initialize the JNI interface and set the working dir.
    File workingDirFile = new File(".");
    String workingDirPath = "";
    String msg = "";
    try {
      log("loading rfeng library");
      System.loadLibrary("rfeng");
      
    } catch (Exception | UnsatisfiedLinkError e) {
      log("---RF Prediction Module Failed to load the rfeng library----"
          + configService);
      throw new InternalException("Failed to load rfeng library", e);
    }

    log("initializing JNI interface with working dir "+workingDirPath);
    try {
      // Serializes the path, wraps it in a set request for the working_directory parameter and
      // sends that to the engine's parameter_get_set function; an engine error is logged and
      // rethrown, so no later step of initialize runs.
      MxCharArray wdirStructArray = RfEng.getInstance().matlabSerialize(
          workingDirPath);
      MxStructArray matlabParams = RfEng.getInstance()
          .makeParameterGetSetInput("set",
              "working_directory", wdirStructArray);
      RfEng.getInstance().callMatlabFunction(
          "parameter_get_set", matlabParams);
    } catch (MatlabIfException e) {
      AesLogImpl
          .getInstance()
          .error3(
              AesLog.LOG_LOCATION,
              "[RFPredictionServiceImpl]",
              "Working dir",
              msg);
      logMatlabException(e);
      throw new InternalException("Matlab Error", e);
    }

    dot11aApAreaLookupByRate = new HashMap<String, Map<String, String>>();
    Map<String,String> co = new HashMap<String,String>();
    co.put("5", "7500");
    co.put("10", "6000");
    co.put("15", "4500");
    dot11aApAreaLookupByRate.put(RfPredictionServiceHelper.CUBES_AND_WALLED_OFFICES, co);
    co = new HashMap<String,String>();
    co.put("5", "5500");
    co.put("10", "5000");
    co.put("15", "3250");
    dot11aApAreaLookupByRate.put(RfPredictionServiceHelper.DRYWALL_OFFICE_ONLY, co);
    
    dot11bApAreaLookupByRate = new HashMap<String, Map<String, String>>();
    co = new HashMap<String,String>();
    co.put("5", "6500");
    co.put("6", "4500");
    dot11bApAreaLookupByRate.put(RfPredictionServiceHelper.CUBES_AND_WALLED_OFFICES, co);
    co = new HashMap<String,String>();
    co.put("5", "5500");
    co.put("6", "3500");
    dot11bApAreaLookupByRate.put(RfPredictionServiceHelper.DRYWALL_OFFICE_ONLY, co);
   
    log("configService in Rf"+configService);
    
    // Fix the ap type of planned APs stored with an unknown (0) ap type.
    try{
      
    	Properties props = new Properties();
      // Properties is a Hashtable, so the Integer 0 is stored as an object rather than a string;
      // the query selects planned APs whose apType is 0.
      props.put("apType", 0);
      List list = configService.getObjectsByProperties("PlannedAp", props);
      
      AesLogImpl.getInstance().trace3(
          AesLog.LOG_CONFIG,
          "[RFPredictionServiceImpl]", "Number of Planned APs with upgrade issue", String.valueOf(list.size()));

      for(int i=0;i<list.size();i++){
        PlannedAp tempPlannedAp = (PlannedAp)list.get(i);
        // Each match gets type 1 and rescaled power levels, then is saved on its own with
        // updateObject.
        if(tempPlannedAp.getApType() == 0){
          tempPlannedAp.setApType(1);
          // Old 11a level a becomes (6-a)*3: level 1 gives 15, matching MAX_TX_POWER_IN_DBM_11A,
          // and level 5 gives 3; levels above 5 are left unchanged.
          int a = tempPlannedAp.getDot11aPowerLevel();
          // map old power levels up to 5 onto the new 11a scale
          if(a<=5)
            tempPlannedAp.setDot11aPowerLevel((6-a)*3);
          // Old 11b level b becomes (6-b)*3+3: level 1 gives 18, matching MAX_TX_POWER_IN_DBM_11B,
          // and level 5 gives 6; levels above 5 are left unchanged.
          int b = tempPlannedAp.getDot11bPowerLevel();
          // map old power levels up to 5 onto the new 11b/g scale
          if(b<=5)
            tempPlannedAp.setDot11bPowerLevel((6-b)*3+3);
          configService.updateObject(tempPlannedAp);
        }        
      }
    }catch(Exception exp){
      // Any failure ends the loop; planned APs already passed to updateObject stay changed, and
      // startup continues.
      AesLogImpl.getInstance().error2(
          AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]",
          "Error in fixing the ap type for plannedAps.");
      AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "RfPredictionServiceHelper", "initialize", exp);
    }


    // The following code will fix the file name extension issue occured while importing
    // images from FPE file. If the imageUrl contains no extension imported image is saved
    // with wrong extension(.aes) so we will fix it here.
    try{  
      
      Properties props = new Properties();
      props.put("domainType", FLOOR_DOMAIN);
      List list = configService.getObjectsByProperties("ServiceDomain", props);
      
      for(int i=0;i<list.size();i++){
        ServiceDomain domain = (ServiceDomain)list.get(i);
        String imageUrl = domain.getImageName();
        
        if(imageUrl!=null && imageUrl.length()!=0){
          // Keeps the part after the last slash, so /images/domainmaps/floor. gives floor.
          String imageName = imageUrl.substring(imageUrl.lastIndexOf("/")+1);
          // Despite the name this is the first dot, so the checks below look at everything from
          // the first dot onward.
          int lastIndexOfDot = imageName.indexOf(".");

          String newImageName = "";
          // A name whose first dot is its last character, such as floor., becomes floor.PNG.
          if(lastIndexOfDot==imageName.length()-1){

            AesLogImpl.getInstance().trace2(
                AesLog.LOG_CONFIG,
                "Domain imageUrl has no extension.Puting .PNG as extension", String.valueOf(domain.getObjectId()));

            newImageName=imageName+"PNG";
          }else if(imageName.substring(lastIndexOfDot).equals("..aes")){

            AesLogImpl.getInstance().trace2(
                AesLog.LOG_CONFIG,
                "Domain imageUrl has no .aes extension. Replacing with .PNG as extension", String.valueOf(domain.getObjectId()));

            // For floor..aes the tail from the first dot is ..aes, so the new name is floor.PNG;
            // any other name skips the domain through the continue.
            newImageName = imageName.substring(0,lastIndexOfDot)+".PNG";
          }else{
            continue;
          }

          boolean isNameModified = false;

          try {
            // Files live under the working directory's canonical path plus
            // webacs/images/domainmaps, the on-disk match for the /images/domainmaps URL written
            // back below.
            StringBuffer tempImageName = new StringBuffer(workingDirFile.getCanonicalPath());
            tempImageName.append(File.separator).append("webacs").append(File.separator).append("images")
            .append(File.separator).append("domainmaps");

            String oldFilePath = tempImageName.toString()+File.separator+imageName;
            String newFilePath = tempImageName.toString()+File.separator+newImageName;

            File oldFile = new File(oldFilePath);
            File newFile = new File(newFilePath);
            // The stored image name changes only when the rename on disk succeeds, which keeps the
            // record and the file in step.
            if(oldFile.renameTo(newFile)){
              domain.setImageName("/images/domainmaps/"+newImageName);
              isNameModified = true;
            }
            else{
              AesLogImpl.getInstance().error2(
                  AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]",
                  "Error in fixing the file name extension. Image name couldn't be modified");
            }
          }catch(Exception e){
            AesLogImpl.getInstance().error2(
                AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]",
                "Error in fixing the file name extension issue for image file imported out of FPE file");
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "RfPredictionServiceHelper", "initialize", e);
          }finally{
           
            // Persisting here still depends on the flag, so a failed rename or an exception never
            // updates the domain, and one domain's failure does not stop the loop.
            if(isNameModified){              
              configService.updateObject(domain); 
           
            }
          }
        }
      }
    }catch(Exception exception){
      // Reached only when the floor-domain query or the loop itself throws; any remaining domains
      // are skipped.
      AesLogImpl.getInstance().error2(
          AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]",
          "Error in fixing the file name extension issue. Continue with server startup anyways.");
      AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "RfPredictionServiceHelper", "initialize", exception);
    }
    
  }
  
  /**
   * Returns at once, while the recompute checks run on a separate thread alongside the caller.
   */
  public void postInitialize() {
    this.asyncInitialize();
  }

  // Runs the recompute fixes on a background thread
  private void asyncInitialize() {
    // Any exception escaping rfPredictionRecomputeFix is caught here and traced, and the thread
    // then ends.
    Thread t = new Thread(new Runnable() {
      public void run() {
        try {
          rfPredictionRecomputeFix();
        } catch (Exception e) {
          // non-fatal, only traced
          AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "RfPredictionServiceHelper.initiateRfPredictionRecomputeFix", "run", e);
        }
      }
    });
    t.start();
  }
  
  // APs placed lower than 3 on a non-root domain get the floor height (at most 10)
  // and their coverage heatmaps recomputed
  private void checkAPHeight() {
    // Filled only once locks are requested; the finally block frees exactly this list, which is
    // still empty if the method fails before locking.
    List<String> lockedMacLists = new ArrayList<String>();
    UserTransaction tx = null;
    try {
      // get all LradObjects with zCoord < 3
      Float floatThree = new Float(3.0f);
      ServiceDomain rootDomain = MapService.getInstance().getRootDomain();
      QueryCriteria lradQuery = new QueryCriteria(Lrad.class);
      // Selects APs that are not on the root domain and whose zcoordinate is below 3.
      lradQuery.setExpression(Exprs.ne("lazyServiceDomain", rootDomain)
          .and(Exprs.lt("zcoordinate", floatThree)));
      List lradList = configService.getObjectsByQuery(lradQuery);
      if (lradList.size() != 0) {
        AesLogImpl.getInstance().info2(
            AesLog.LOG_CONFIG,
            "No of Lrads which needs to be fixed for apHeight issue",
            String.valueOf(lradList.size()));
        // The estimate assumes about two seconds per AP: 45 APs give ceil(90/60.0) = 2 minutes.
        AesLogImpl.getInstance().info3(
            AesLog.LOG_CONFIG,
            "This may take up to ",
            String.valueOf(Math.ceil(lradList.size() * 2
                / 60.0)),
            " minutes to recompute coverage heatmaps for APs");
        Vector listOfLrads = new Vector();
        // lock corresponding floor domain and update lradObjects
        Set macAddressList = new HashSet();
        for (int i = 0; i < lradList.size(); i++) {
          Lrad lrad = (Lrad) lradList.get(i);
          macAddressList.add(lrad.getMacAddress());
        }
        lockedMacLists.addAll(macAddressList);
        configService.acquireLradTreeLocks(lockedMacLists,
            "RfPredictionServiceHelper.checkAPHeight");
        // The transaction begins only after the tree locks are held.
        tx = PersistenceService.getInstance().beginTransaction(
            "RfPredictionServiceHelper.checkAPHeight"
                                                            );

        // re-get the entire list again
        lradList = configService.getObjectsByQuery(lradQuery);
        // get domains that correspond to the lrads to update
        Map domains = new HashMap();

        for (int i = 0; i < lradList.size(); i++) {
          Lrad lrad = (Lrad) lradList.get(i);
          if (macAddressList.contains(lrad.getMacAddress())) {
            ServiceDomain floorDomain = lrad.getServiceDomain();
            // Keyed by object id, so each floor is notified once even when it holds several
            // changed APs.
            domains.put(new Long(floorDomain.getObjectId()), floorDomain);
            // Height becomes the floor height capped at 10: a floor of 8 gives 8, and a floor of
            // 12 gives 10.
            if (floorDomain.getHeight() < 10.0f)
              lrad.setZcoordinate(floorDomain.getHeight());
            else
              lrad.setZcoordinate(10.0f);
            
            lrad =(Lrad) ConfigurationService
                .getInstance().updateObject(lrad);
            
            // Keeps the object returned by updateObject, so the heatmap computation works on the
            // saved copies.
            listOfLrads.add(lrad);
          }
        }
        
        computeCoverageHeatMapForAps(listOfLrads);
        for (ServiceDomain domain : (Collection<ServiceDomain>) domains.values()) {
          LocationService.getInstance().notifyChangeOnServiceDomain(
              domain);
        }
        // Set only after the heatmaps and notifications finish; if anything throws first, tx.end()
        // runs without commit on end.
        tx.setCommitOnEnd(true);
      }
    } catch (Exception e) {
      AesLogImpl.getInstance().error2(
          AesLog.LOG_CONFIG,
          "[RFPredictionServiceImpl]",
          "Error in setting correct AP height for APs. Continuing with server startup anyways.");
      AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "RfPredictionServiceHelper", "initialize", e);
    } finally {
      // The transaction ends before the locks are freed, and the nested finally frees the locks
      // even when ending the transaction throws.
      try {
        if (tx != null) {
          tx.end();
        }
      } catch (TransactionException e) {
        AesLogImpl.getInstance().error2(
            AesLog.LOG_CONFIG,
            "[RFPredictionServiceImpl]",
            " Transaction Error in setting correct AP height for APs. Continuing with server startup anyways.");
        AesLogImpl.getInstance().throwing(e);
      }
      
      finally{
      
      try{

        AesLogImpl.getInstance().trace2(
            AesLog.LOG_CONFIG
            ,"Freeing lradTreeLock in RfPredictionService:initialize", String.valueOf(lockedMacLists.size()));
        configService.freeLradTreeLocks(lockedMacLists);
      }catch(Exception e){
        AesLogImpl.getInstance().error1(
            AesLog.LOG_FAULTS
            , "Error in freeing lradTreeLock in RfPRediction.initialze");
        AesLogImpl.getInstance().throwing(e);
      }
    }
    }
  }

  // fix issues that can be solved / fixed by recomputing coverage area
  private void rfPredictionRecomputeFix() {
    // Runs the checks one after another on the background thread; checkAPHeight catches its own
    // errors, while an exception escaping any other check skips the rest and is only traced by the
    // thread.
    checkAPHeight();
    
    checkAntennaName();

    checkElevationAngle();

    checkMapCalibrationModels();

    checkServiceDomains();
    
    checkForNullHeatmapsDueToSolidBug();
    
    fixBadCoverageAreas();
    
    fixBadObstacles();

    reComputeFloorCoverageHeatMap();
  }

    



	/**  Loop through all LradIfs without an Antenna Pattern Name
	     		if a default pattern exists for the AP type and interface type
	     			set antennaPatternName to default pattern 
	     			update LradIf
	     		end if
	     		
	     	Compute Heat Maps for the updated APs, notify their service domains
	     	and commit the transaction
	**/
     private void checkAntennaName() 
     {   
       // Declared before the try so the finally block can free exactly the locks that were added.
       // If the method returns or fails before the locks are taken, the list is empty when it is
       // freed.
       List lradTreeLocksToBeAcquired = new ArrayList();
    	 
     	UserTransaction trans = null;
     	try
     	{
     		QueryCriteria qc = new QueryCriteria(LradIf.class);
     		// Treats an empty pattern name and a null one alike, because both mean no pattern is
     		// set.
     		qc.setExpression(Exprs.eq("antennaPatternName", "").or(Exprs.isNull("antennaPatternName")));
     		List lradIfsWithoutAntennaPattern = configService.getObjectsByQuery(qc);
     		if(lradIfsWithoutAntennaPattern.size() == 0)
     		{
     			// Returning here still runs the finally block, with trans null and an empty lock
     			// list.
     			return;
     		}
     		
            AesLogImpl.getInstance().info2(AesLog.LOG_CONFIG,"No of LradIfs which needs to be fixed for antennaName null issue",String.valueOf(lradIfsWithoutAntennaPattern.size())); 
            // Estimates about 60 interfaces per minute and rounds up. For example, 61 interfaces
            // report 2 minutes.
            AesLogImpl.getInstance().info3(AesLog.LOG_CONFIG,"This may take up to ", String.valueOf(Math.ceil(lradIfsWithoutAntennaPattern.size()/60.0))," minutes to recompute coverage heatmaps for APs");
     		
     		Vector listOfAps = new Vector();
     		// A set, because several interfaces of one AP share a MAC address and the lock should
     		// be requested only once.
     		Set macAddresses = new HashSet();
     		
     		for(int i=0; i < lradIfsWithoutAntennaPattern.size();i++)
     		{
     			LradIf lradIf = (LradIf)lradIfsWithoutAntennaPattern.get(i);    			
     			macAddresses.add(lradIf.getMacAddress());
     		}
     	    lradTreeLocksToBeAcquired.addAll(macAddresses);    	 	     
     		configService.acquireLradTreeLocks(lradTreeLocksToBeAcquired, "RfPredictionServiceHelper.checkAntenna");
     		trans = PersistenceService.getInstance().beginTransaction("RfPredictionServiceHelper.checkAntennaName");
     		
     			
     		// Queried again after locking, since rows may have changed between the first query and
     		// the point when the locks were held.
     		lradIfsWithoutAntennaPattern = configService.getObjectsByQuery(qc);
     		Map serviceDomains = new HashMap();
     		for(int i=0; i< lradIfsWithoutAntennaPattern.size();i++)
     		{
     			LradIf lradIf = (LradIf)lradIfsWithoutAntennaPattern.get(i);
     			
     			// Skips rows that appeared after the first query, because their AP tree is not
     			// locked.
     			if(macAddresses.contains(lradIf.getMacAddress())) {
     			
     				Lrad ap = (Lrad)lradIf.getParent();
     				AntennaInfo antennaInfo = AntennaHelper.getInstance().getDefaultAntennaPatternInfo(ap.getApType(),lradIf.getIfType());
     				if(antennaInfo != null) {
     					lradIf.setAntennaPatternName(antennaInfo.getName());
     					lradIf = (LradIf)ConfigurationService.getInstance().updateObject(lradIf);
     					ServiceDomain serviceDomain = ap.getServiceDomain();
     					// Keyed by object id so each service domain is notified only once, even
     					// when several of its APs change.
     					serviceDomains.put(new Long(serviceDomain.getObjectId()), serviceDomain);
     					// An AP with two updated interfaces is added twice, because the Vector
     					// does not deduplicate.
     					listOfAps.add(ap);
     				} else {
     					// An interface with no default pattern keeps its empty name, and its AP is
     					// not recomputed.
     					AesLogImpl.getInstance().trace3(AesLog.LOG_CONFIG, "No Default Antenna found for AP apName:apType", ap.getLradName(), String.valueOf(ap.getApType()));
     				}
     			
     			}
     			
     		}
     		if (listOfAps.size() != 0) {     	            
     			computeCoverageHeatMapForAps(listOfAps);
     			Iterator iter = serviceDomains.values().iterator();
     			while( iter.hasNext()) {
     				ServiceDomain sd = (ServiceDomain) iter.next();
     				LocationService.getInstance().notifyChangeOnServiceDomain(sd);
     			}
     		}
     		
     		// Reached only after every update, heat-map computation and notification has
     		// succeeded. Any exception skips it.
     		trans.setCommitOnEnd(true);
     	}     	
     	catch(Exception exp)
     	{
     		AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]", "Error in setting correct Antenna Name for LradIfs. Continuing with server startup anyways."); 
     		AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "RfPredictionServiceHelper", "initialize", exp);
     	} 
     	finally
     	{
     		try
     		{
     			// trans stays null if the method returned early or failed before the transaction
     			// began.
     			if(trans != null)
     			{
     				trans.end();            			
     			}
     		}    			
     		catch(TransactionException tstexp)
     		{
     			AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]"," Transaction Error in setting correct AP height for APs. Continuing with server startup anyways."); 
     			AesLogImpl.getInstance().throwing(tstexp);
     		}
     		finally
     		{
     			// A nested finally, so the tree locks are freed even when ending the transaction
     			// throws.
     			try
     			{
     				AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,"Freeing lradTreeLock in RfPredictionService:initialize",String.valueOf(lradTreeLocksToBeAcquired.size()));
     				configService.freeLradTreeLocks(lradTreeLocksToBeAcquired); 
     			}     				
     			catch(Exception exp)
     			{
     				AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS,"Error in freeing lradTreeLock in RfPRediction.initialze");
     				AesLogImpl.getInstance().throwing(exp);
     			}
     		}     			
     	}  	
     }
     
     
     
     private void checkElevationAngle()
     {   
     	List lradTreeLocksToBeAcquired = new ArrayList();
     	UserTransaction trans = null;
     	try
     	{
     		QueryCriteria qc = new QueryCriteria(LradIf.class);
     		// Selects interfaces whose angle is not between the negative and positive bounds.
     		qc.setExpression(Exprs.not(Exprs.between("antennaElevAngle",-MAX_ANTENNA_ELEV_ANGLE, MAX_ANTENNA_ELEV_ANGLE)));
     		List incorrectElevationAngles = configService.getObjectsByQuery(qc);
     		if(incorrectElevationAngles.size() == 0)
     		{
     			return;
     		}
     			
     		AesLogImpl.getInstance().info(AesLog.LOG_CONFIG,"No of LradIfs which needs to be fixed for incorrect antenna elevation issue",String.valueOf(incorrectElevationAngles.size())); 
     		AesLogImpl.getInstance().info(AesLog.LOG_CONFIG,"This may take up to ", String.valueOf(Math.ceil(incorrectElevationAngles.size()/60.0))," minutes to recompute coverage heatmaps for APs");
     		// The converted string is discarded.
     		String.valueOf(incorrectElevationAngles.size());
     		
     		Vector listOfAps = new Vector();
     		Set macAddresses = new HashSet();
     		
     		for(int i=0; i < incorrectElevationAngles.size();i++)
     		{
     			LradIf lradIf = (LradIf)incorrectElevationAngles.get(i);    			
     			macAddresses.add(lradIf.getMacAddress());
     		}
     		
     		lradTreeLocksToBeAcquired.addAll(macAddresses);    	        
     		configService.acquireLradTreeLocks(lradTreeLocksToBeAcquired, "RfPredictionServiceHelper.checkElevationAngle");
     		
     		trans = PersistenceService.getInstance().beginTransaction("RfPredictionServiceHelper.checkElevationAngle");
     			
     		// Same re-query after locking as in checkAntennaName, so the rows are read while their
     		// trees are locked.
     		incorrectElevationAngles = configService.getObjectsByQuery(qc);
     		double pi = Math.PI;
     		Map serviceDomains = new HashMap();
     		for(int i=0; i< incorrectElevationAngles.size();i++)
     		{
     			LradIf lradIf = (LradIf)incorrectElevationAngles.get(i);
     			
     			if(macAddresses.contains(lradIf.getMacAddress())) {
     			
     				Lrad ap = (Lrad)lradIf.getParent();
     				// Worked with pi ≈ 3.1416: 4.0 lies in (pi, 2pi], so it becomes 2pi − 4.0 ≈
     				// 2.283. The value 7.0 exceeds 2pi and is clamped to pi, and −4.0 is clamped
     				// to −pi.
     				float elevAngle = lradIf.getAntennaElevAngle();
     				// angles between pi and 2*pi are mirrored back, others are clamped to [-pi, pi]
     				if (elevAngle > MAX_ANTENNA_ELEV_ANGLE && elevAngle <= 2 * MAX_ANTENNA_ELEV_ANGLE) {
     					// The float bound is compared here, but the mirror uses the double value
     					// of pi before casting the result back to float.
     					elevAngle = (float) ((2 * pi) - elevAngle);
     				} else if ( elevAngle > MAX_ANTENNA_ELEV_ANGLE ) {
     					elevAngle = MAX_ANTENNA_ELEV_ANGLE;
     				} else if ( elevAngle < -MAX_ANTENNA_ELEV_ANGLE ) {
     					elevAngle = -MAX_ANTENNA_ELEV_ANGLE;
     				}
     				// Unlike the antenna repair, every locked row found here is updated and its AP
     				// queued, since some correction always applies.
     				lradIf.setAntennaElevAngle(elevAngle);
     				lradIf = (LradIf)ConfigurationService.getInstance().updateObject(lradIf);					
     				ServiceDomain serviceDomain = ap.getServiceDomain();
     				serviceDomains.put(new Long(serviceDomain.getObjectId()), serviceDomain);
     				listOfAps.add(ap);
     				
     			
     			}
     			
     		}
     		// Heat maps and domain notifications follow only when at least one AP changed.
     		if (listOfAps.size() != 0) {     	            
     			computeCoverageHeatMapForAps(listOfAps);     	
     			Iterator iter = serviceDomains.values().iterator();
     			while( iter.hasNext()) {
     				ServiceDomain sd = (ServiceDomain) iter.next();
     				LocationService.getInstance().notifyChangeOnServiceDomain(sd);
     			}
     		}
     		
     		// Commit is requested only after all updates and notifications have completed without
     		// an exception.
     		trans.setCommitOnEnd(true);
     	}     	
     	catch(Exception exp)
     	{
     		AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]", "Error in setting correct Antenna Elevation for LradIfs. Continuing with server startup anyways."); 
     		AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "RfPredictionServiceHelper", "initialize", exp);
     	} 
     	finally
     	{
     		try
     		{
     			if(trans != null)
     			{
     				trans.end();            			
     			}
     		}    			
     		catch(TransactionException tstexp)
     		{
     			// A failure to end the transaction is logged, but lock release below still runs.
     			AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]"," Transaction Error in setting correct AP elevation for APs. Continuing with server startup anyways."); 
     			AesLogImpl.getInstance().throwing(tstexp);
     		}
     		finally
     		{
     			try
     			{
     				AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG,"Freeing lradTreeLock in RfPredictionService:initialize",String.valueOf(lradTreeLocksToBeAcquired.size()));
     				// Receives the same list that was passed to acquireLradTreeLocks, so every
     				// lock taken is released.
     				configService.freeLradTreeLocks(lradTreeLocksToBeAcquired); 
     			}     				
     			catch(Exception exp)
     			{
     				AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS,"Error in freeing lradTreeLock in RfPRediction.initialze");
     				AesLogImpl.getInstance().throwing(exp);
     			}
     		}     			
     	}  	
     }
     
     
     
     /**
      * Runs checkAndSetDefaultModel with the arguments 4 and then 5, between the entry and exit
      * traces. The second call runs only if the first returns normally, because nothing here
      * catches an exception.
      */
     private void checkMapCalibrationModels() {
     	AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Enter checkMapCalibrationModels");
     	
     	checkAndSetDefaultModel( 4 );
     	checkAndSetDefaultModel( 5 );
     	
     	AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Exit checkMapCalibrationModels");
     }

    /**
     * Floors of the given type whose calibration model is not among the calibrated models get the
     * default calibration model of that floor type (indoor/outdoor).
     */
    private void checkAndSetDefaultModel(int domainType) {
        // Stays null unless some floor needs fixing, so the finally block only ends a transaction
        // that was actually begun.
        UserTransaction tx = null;
        try {
            List list = null;
            QueryCriteria query = new QueryCriteria(ServiceDomain.class);
            // Matches floors of this domainType whose rfModelId is not in the calibrated list,
            // that is eq(domainType) and not(in(rfModelId, calibrated)).
            query.setExpression(Exprs.eq("domainType", domainType).and(Exprs.not(
            Exprs.in("rfModelId", MapCalibrationService.getInstance().getCalibratedCalibrationModelList()))));
            list = configService.getObjectsByQuery(query);
            // When every floor already uses a calibrated model, nothing more is queried or begun
            // and only the exit message is logged.
            if (list.size() > 0) {
                Vector floorIds = new Vector();

                // One default model per floor type; every mismatched floor receives this same id.
                Long defaultCalibrationModel =
                MapCalibrationService.getInstance().getDefaultCalibrationModel(domainType);

                AesLogImpl.getInstance()
                        .info(AesLog.LOG_CONFIG, 
                    "No of floors which need to be fixed for calibration model issue: " , String.valueOf(list.size()));

                for (int i = 0; i < list.size(); i++) {
                    ServiceDomain floor = (ServiceDomain) list.get(i);
                    // Collected as Long ids because applyCalibrationModelToFloors takes the vector
                    // of floor ids, not the ServiceDomain objects.
                    floorIds.add(new Long(floor.getObjectId()));
                                        
                    AesLogImpl.getInstance()
                            .trace(AesLog.LOG_CONFIG, 
                            "Area " + floor.getFqsdn() + ", ID (" + floor.getObjectId() + "), " + "has "
                            + "invalid model applied (" + floor.getRfModelId() + ")"); 
                }

                // The APs on the affected floors are fetched only to size the time estimate logged
                // next.
                QueryCriteria q = new QueryCriteria(Lrad.class);
                q.setExpression(Exprs.in("lazyServiceDomain", list.toArray()));
                List radlist = configService.getObjectsByQuery(q);
                // The estimate assumes about two seconds per AP: 90 APs gives ceil(180 / 60.0) = 3
                // minutes.
                AesLogImpl.getInstance()
                        .info(AesLog.LOG_CONFIG, "This may take up to ", String.valueOf(
                    Math.ceil(radlist.size() * 2.0 / 60.0)),
                            " minutes to recompute coverage heatmaps for APs (" + radlist.size() + ").");

                // The transaction begins only after the read queries, right before the write.
                tx = PersistenceService.getInstance().beginTransaction(
                    "RfPredictionServiceHelper.checkAndSetDefaultModel");
                MapCalibrationService.getInstance().applyCalibrationModelToFloors(defaultCalibrationModel, floorIds,
                        true);
                // Reached only if the apply call returned without throwing; otherwise tx.end() in
                // finally runs with commit-on-end not set.
                tx.setCommitOnEnd(true);
            }
        } catch (Exception e) {
            // Any failure, including a failed query, is logged and absorbed, so the caller carries
            // on.
            AesLogImpl.getInstance()
                    .error(AesLog.LOG_CONFIG, "[checkMapCalibrationModels]", 
                "Error in setting correct calibration model. " + "Continuing with server startup anyways.\n");
            AesLogImpl.getInstance().throwing(e);
        } finally {
            // Ending the transaction has its own handler, so a failure there is logged rather than
            // propagated.
            try {
                if (tx != null) {
                    tx.end();
                }
            } catch (TransactionException e1) {
                AesLogImpl.getInstance()
                        .error(AesLog.LOG_CONFIG, "[checkMapsCalibrationModel]", 
                    "Error in setting correct calibration model. " + "Continuing with server startup anyways.");
                AesLogImpl.getInstance().throwing(e1);
            }
        }
        AesLogImpl.getInstance().info(AesLog.LOG_CONFIG, "Leaving checkandset" + domainType);
    }

    /**
     * Loads every service domain and reads getAesUId on each one; the second read inside the trace
     * message logs the value then in place.
     */
    private void checkServiceDomains() {
        try {
            QueryCriteria query = new QueryCriteria(ServiceDomain.class);
            List serviceDomains = configService.getObjectsByQuery(query);
            // A null or empty result skips the loop instead of failing.
            if (!(serviceDomains == null || serviceDomains.isEmpty())) {
                Iterator iter = serviceDomains.iterator();
                while (iter.hasNext()) {
                    ServiceDomain sd = (ServiceDomain) iter.next();
                    // reading the id makes it get assigned when missing
                    sd.getAesUId();
                    AesLogImpl.getInstance()
                            .trace(AesLog.LOG_CONFIG, "Creating AesUID: " 
                        + sd.getAesUId() + " for Service Domain " + sd.getDomainName());
                }
            }
        } catch (Exception e) {
            // An exception stops the loop at that domain, but it is only logged.
            AesLogImpl.getInstance()
                    .error(AesLog.LOG_CONFIG, "[checkServiceDomains]", 
                "Error in setting aesUID. " + "Continuing with server startup anyways.\n");
            AesLogImpl.getInstance().throwing(e);
        }
    }

    /**
     * Finds heatmaps with an empty rssi, splits them by owner (a radio of a real AP, or a planned
     * AP) and recomputes each group inside one transaction.
     */
    private void checkForNullHeatmapsDueToSolidBug() {
        UserTransaction tx = null;
        try {
            // Unlike checkAndSetDefaultModel, the transaction begins before the query, so all
            // recomputation below shares it.
            tx = PersistenceService.getInstance().beginTransaction(
                "RfPredictionServiceHelper.checkForNullHeatmapsDueToSolidBug");
            // find heatmaps with an empty rssi in the DB
            QueryCriteria query = new QueryCriteria(LradIfHeatMap.class);
            query.setExpression(Exprs.eq("rssi", new byte[0]));
            List mapList = configService.getObjectsByQuery(query);
            Iterator iter = mapList.iterator();

            // Floors of real APs are keyed by object id, so each floor is notified once however
            // many of its APs are affected.
            Map serviceDomains = new HashMap();
            // Planned APs are grouped by floor id, because their recomputation runs one floor at a
            // time.
            Map plannedapsPerFloor = new HashMap();
            // Holds one entry per matching heatmap, so an AP with several affected radios appears
            // several times.
            Vector aplist = new Vector();
            LradIfHeatMap ifHeatMap;
            BaseAp ap;

            while (iter.hasNext()) {
                ifHeatMap = (LradIfHeatMap) iter.next();
                // A heatmap whose parent is a radio belongs to a real AP; with no parent, it is
                // checked for a planned AP instead.
                BaseRadio rad = ((BaseRadio) ifHeatMap.getParent());
                if (rad != null) {
                    ap = (BaseAp) rad.getParent();
                    aplist.add(ap);
                    ServiceDomain sdomain = ap.getServiceDomain();
                    serviceDomains.put(new Long(sdomain.getObjectId()), sdomain);
                } else {
                    PlannedAp plap = ifHeatMap.getPlannedAp();
                    // Heatmaps with neither a radio nor a planned AP are skipped.
                    if (plap != null) {
                        // The planned AP's parent is used as its floor.
                        ServiceDomain sdomain = (ServiceDomain) plap.getParent();
                        List plapList = (List) plannedapsPerFloor.get(new Long(sdomain.getObjectId()));
                        if (plapList == null) {
                            plapList = new ArrayList();
                            plannedapsPerFloor.put(new Long(sdomain.getObjectId()), plapList);
                        }
                        plapList.add(plap);
                    }
                }
            }
            // Real APs are recomputed together first, then each affected floor is announced to
            // LocationService.
            if (aplist.size() != 0) {
                AesLogImpl.getInstance()
                        .info(AesLog.LOG_CONFIG, "Number of Real APs with heatmap null issue"
                    , aplist.size());

                // This estimate assumes about one second per AP: 45 APs gives ceil(0.75) = 1
                // minute.
                AesLogImpl.getInstance()
                        .info(AesLog.LOG_CONFIG, "This may take up to ", String.valueOf(Math
                    .ceil(aplist.size() / 60.0)),
                            " minutes to recompute coverage heatmaps for APs");

                computeCoverageHeatMapForAps(aplist);
                // Floors are notified only after computeCoverageHeatMapForAps returned without
                // throwing.
                iter = serviceDomains.values().iterator();
                while (iter.hasNext()) {
                    ServiceDomain sdomain = (ServiceDomain) iter.next();
                    LocationService.getInstance().notifyChangeOnServiceDomain(sdomain);
                }
            }
            if (plannedapsPerFloor.size() != 0) {
                Iterator plapiter = plannedapsPerFloor.keySet().iterator();
                while (plapiter.hasNext()) {
                    Long sdomainid = (Long) plapiter.next();
                    List listOfAps = (List) plannedapsPerFloor.get(sdomainid);

                    AesLogImpl.getInstance()
                            .info(AesLog.LOG_CONFIG, 
                            "Number of Planned APs with heatmap null issue on floor", listOfAps.size(), sdomainid);

                    AesLogImpl.getInstance()
                            .info(AesLog.LOG_CONFIG, "This may take up to ", String.valueOf(
                                Math.ceil(listOfAps.size() / 60.0)),
                                " minutes to recompute coverage heatmaps for Planned APs");

                    // Each floor's planned APs go through computePlannedFloorCoverageHeatMap
                    // separately; an exception on one floor skips the remaining floors and the
                    // commit.
                    computePlannedFloorCoverageHeatMap(sdomainid.longValue(), listOfAps, true);
                }
            }            
            // Commit is requested only when both the real-AP and the planned-AP passes finished.
            tx.setCommitOnEnd(true);
        } catch (Exception e) {
            // Logged and absorbed; the transaction then ends in finally without commit set.
            AesLogImpl.getInstance()
                    .error(AesLog.LOG_CONFIG, "[checkMapCalibrationModels]", 
                "Error in setting correct calibration model. " + "Continuing with server startup anyways.\n");
            AesLogImpl.getInstance().throwing(e);
        } finally {
            try {
                if (tx != null) {
                    tx.end();
                }
            } catch (TransactionException e1) {
                AesLogImpl.getInstance()
                        .error(AesLog.LOG_CONFIG, "[checkMapsCalibrationModel]", 
                    "Error in setting correct calibration model. " + "Continuing with server startup anyways.");
                AesLogImpl.getInstance().throwing(e1);
            }
        }
    }

    /**
     * Creates the RfPredictionServiceHelper instance if it doesn't exist yet and wakes up the
     * threads waiting for it in getInstance().
     */
    public static void createInstance() throws InternalException {

        // Holding the monitor makes check-and-create atomic, so concurrent callers still build one
        // instance, and later calls do nothing.
        synchronized (_initMonitor) {
            if (_instance == null) {
                _instance = new RfPredictionServiceHelper();
                // Wakes every thread blocked in getInstance.
                _initMonitor.notifyAll();
            }
        }
    }

    /**
     * This method gets the instance of the RfPredictionServiceHelper class. If the instance was not
     * created earlier, it waits till creation of that instance.
     */
    public static RfPredictionServiceHelper getInstance() {
        // Once the instance exists, this check returns it without taking the lock.
        if (_instance == null) {
            synchronized (_initMonitor) {
                // Looping on the condition keeps a thread waiting if it wakes before _instance is
                // set; an InterruptedException is ignored, so the thread goes back to waiting.
                while (_instance == null) {
                    try {
                        _initMonitor.wait();
                    } catch (InterruptedException e) {
                        // Does nothing
                    }
                }
            }
        }

        return _instance;
    }

    /**
     * Groups the APs by floor, skipping APs without a floor or on the root domain, and runs the
     * prediction for the APs of each floor.
     */
    public void computeCoverageHeatMapForAps(Vector apList) throws ObjectNotFoundException, InvalidArgumentException,
            DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException,
            ValidationException {

        // Null or empty input returns before any lookup.
        if (apList == null || apList.isEmpty()) {
            return;
        }

        // Keyed by floor object id, so each floor's APs are passed on in one call.
        Map floorswiseAplist = new HashMap();
        List aplist;
        ServiceDomain sdomain;
        for (int i = 0; i < apList.size(); i++) {
            BaseAp ap = (BaseAp) apList.get(i);
            sdomain = ap.getServiceDomain();
            // APs with no floor, or placed on the root domain, get no prediction.
            if (sdomain == null || sdomain.getIsRootDomain()) {
                continue;
            }
            // Example: APs A and B on floor 7 and C on floor 9 give {7:[A,B], 9:[C]}, which
            // produces two calls below.
            aplist = (List) floorswiseAplist.get(new Long(sdomain.getObjectId()));
            if (aplist == null) {
                aplist = new ArrayList();
                floorswiseAplist.put(new Long(sdomain.getObjectId()), aplist);
            }
            aplist.add(ap);
        }

        Iterator itr = floorswiseAplist.keySet().iterator();
        while (itr.hasNext()) {
            Long floorId = (Long) itr.next();
            List apsPerFloor = (List) floorswiseAplist.get(floorId);
            // The floor is reloaded by id, because the map keeps only the id and not the
            // ServiceDomain.
            sdomain = configService.getObjectById(ServiceDomain.class, floorId.longValue());
            // An exception from one floor propagates and leaves the floors not yet visited
            // unprocessed; which floors those are depends on HashMap key order, which is
            // unspecified.
            computePredictionForLradList(sdomain, apsPerFloor);
        }
    }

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
		CalibrationModel calibrationModel = configService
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

			aesLog.trace(AesLog.LOG_CONFIG, "computePredictionForLradList.site_survey_init(calibration-model,ap-count):",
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
									lradRadio = ConfigurationService.getInstance()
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

									aesLog.trace2(AesLog.LOG_CONFIG, "Freeing lradTreeLock in RfPredictionService:computePredictionForLradList", lradRadio.getLradIfName());
									configService.freeLradTreeLocks(macAddressList);
								} catch (Exception ex) {
									aesLog
											.error2(AesLog.LOG_FAULTS,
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
							int dbmOffset = -(txPowerIndAP - MAX_TX_POWER_IN_DBM_11A);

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
							int dbmOffset = -(txPowerIndBP - MAX_TX_POWER_IN_DBM_11B);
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

					aesLog.trace(AesLog.LOG_GENERAL, "getRailsAndRegionsLineInfo(" + matlab_handle + ")");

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
								byte[] rriData = Instantiator.toByteArray(d);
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

					aesLog.trace(AesLog.LOG_CONFIG,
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

	/**
	 * Returns 1 if the heat map is to be computed from site survey data, that
	 * is if enabled in the resources and the model has data points with a
	 * count above 1; otherwise 0.
	 * 
	 * @param model
	 */
	public int isHeatmapComputationSiteSurvey(CalibrationModel model)
			throws InternalException {
		// A flag value that is not numeric makes parseInt throw NumberFormatException out of this
		// method. A flag value other than 1 skips the data-point query and is returned unchanged.
		String value = rfResources.getString("IS_HEATMAP_SITE_SURVEY");
		long numDatapoints;
		int is_heatmap_site_survey = 0;
		if (value != null) {
			is_heatmap_site_survey = Integer.parseInt(value);
		}

		if (is_heatmap_site_survey == 1) {
			QueryCriteria qc = new QueryCriteria(DataPoint.class);
			// Counts only data points whose count exceeds 1 and whose lazyParent is this model. If
			// the flag is on but every point has count 0 or 1, the method still returns 0.
			qc.setExpression(Exprs.gt("count", 1).and(Exprs.eq("lazyParent", model)));
			numDatapoints = ConfigurationService.getInstance().getObjectCount(
					qc);
			if (numDatapoints == 0)
				is_heatmap_site_survey = 0;
		}

		return is_heatmap_site_survey;
	}

	private void updateServiceDomainWithRailsRegionsLineInfo(long floorId,
			RailsRegionsLineInfo aesRailsRegionsLineInfo) {
		try {
			// Any failure here or below is only logged. If the delete succeeds and the add fails,
			// the floor is left with no line info at all.
			ServiceDomain serviceDomain = configService.getObjectById(ServiceDomain.class, floorId);

			// delete the existing ones for this floor
			configService.deleteObjects(serviceDomain.getRailsRegionsLineInfos());
			

			// add the new one
			configService.addObject(floorId,
					aesRailsRegionsLineInfo);
		} catch (Exception e) {
			AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL,
					"[RFPredictionServiceImpl]", "Failed to update Rails and Regions Line Info for floor id:" + floorId);
		}
	}

	/**
	 * Returns null, not an empty list, when the floor has no rails. Otherwise it returns one
	 * n-by-2 array per rail, in the collection's order.
	 */
	public List<double[][]> getRailsList(ServiceDomain serviceDomain) {
		float[][] rails = null;
		List<double[][]> railsList = null;

		Collection<Rail> railsCollection = serviceDomain.getRails();
		if (railsCollection != null && railsCollection.size() > 0) {
			Iterator<Rail> it = railsCollection.iterator();
			railsList = new ArrayList<double[][]>(railsCollection.size());
			while (it.hasNext()) {
				Rail aesRail = it.next();
				// Each rail's stored bytes are deserialized as a float[][] of points. Only columns
				// 0 and 1 of each row are copied, so every row must have at least two values.
				rails = (float[][]) Instantiator.fromByteArray(aesRail
						.getRailPoints());

				double[][] dbls = new double[rails.length][2];
				for (int i = 0; i < rails.length; i++) {
					dbls[i][0] = rails[i][0];
					dbls[i][1] = rails[i][1];
				}

				railsList.add(dbls);
			}
		}

		return railsList;
	}

	/**
	 * Widths line up index-for-index with the rails from getRailsList, because both walk
	 * serviceDomain.getRails() in order. Returns null when there are no rails.
	 */
	public double[] getRailsWidth(ServiceDomain serviceDomain) {

		List<Rail> railsList = serviceDomain.getRails();
		if (railsList != null && railsList.size() > 0) {
			double[] widths = new double[railsList.size()];
			for (int ii = 0; ii < railsList.size(); ii++) {
				Rail rail = railsList.get(ii);
				widths[ii] = rail.getSnapWidth();
			}
			return widths;
		}

		return null;
	}

	/**
	 * Returns null when the floor has no regions at all. It returns an empty list when regions
	 * exist but none has regionType 1.
	 */
	public List<double[][]> getInsidePointsList(ServiceDomain serviceDomain) {

		float[][] insidePoints = null;
		List<double[][]> insidePointsList = null;
		Collection<Region> regions = serviceDomain.getRegions();
		if (regions != null && regions.size() > 0) {
			Iterator<Region> it = regions.iterator();
			insidePointsList = new ArrayList<double[][]>();
			while (it.hasNext()) {
				Region region = it.next();
				// Every regionType 1 region is collected, each as its own n-by-2 array.
				if (region.getRegionType() == 1) {
					insidePoints = (float[][]) Instantiator
							.fromByteArray(region.getRegionPoints());

					double[][] dbls = new double[insidePoints.length][2];
					for (int i = 0; i < insidePoints.length; i++) {
						dbls[i][0] = insidePoints[i][0];
						dbls[i][1] = insidePoints[i][1];
					}

					insidePointsList.add(dbls);

				}
			}
		}

		return insidePointsList;
	}

	/**
	 * Only the first region with regionType 2 is used; the break skips any later ones. Returns
	 * null when no such region exists.
	 */
	public double[][] getOutsidePoints(ServiceDomain serviceDomain) {

		float[][] outsidePoints = null;
		double[][] dbls = null;
		Collection<Region> regions = serviceDomain.getRegions();
		if (regions != null && regions.size() > 0) {
			Iterator<Region> it = regions.iterator();
			while (it.hasNext()) {
				Region region = it.next();

				if (region.getRegionType() == 2) {
					outsidePoints = (float[][]) Instantiator
							.fromByteArray(region.getRegionPoints());
					dbls = new double[outsidePoints.length][2];
					for (int i = 0; i < outsidePoints.length; i++) {
						dbls[i][0] = outsidePoints[i][0];
						dbls[i][1] = outsidePoints[i][1];
					}
					break;
				}
			}
		}

		return dbls;
	}

	/**
	 * Returns the largest entry in a comma-separated power list. When no usable entry exists, it
	 * falls back to 15 for ifType 2 and 18 otherwise.
	 */
	public int findMaxPower(String powerListStr, int ifType) {

		if (powerListStr == null || powerListStr.length() == 0) {
			if (ifType == 2) {
				return MAX_TX_POWER_IN_DBM_11A;
			} else {
				return MAX_TX_POWER_IN_DBM_11B;
			}
		}

		logError("findMaxPower: PowerListStr:" + powerListStr);

		// A string made only of commas splits to a zero-length array, because trailing empty
		// strings are dropped. That case reaches the fallback below.
		String[] powerList = powerListStr.split(",");
		if (powerList == null || powerList.length == 0) {

			if (ifType == 2) {
				return MAX_TX_POWER_IN_DBM_11A;

			} else {
				return MAX_TX_POWER_IN_DBM_11B;
			}
		}

		int maxPower = 0;
		for (int i = 0; i < powerList.length; i++) {
			try {
				// Entries that do not parse, such as " 17" with a leading space, are silently
				// skipped. For example, "20,x,17" yields 20. Because maxPower starts at 0, a list
				// of only zero or negative values also ends in the fallback.
				int power = Integer.parseInt(powerList[i]);
				maxPower = Math.max(power, maxPower);
			} catch (Exception e) {
			}
		}

		// that is if there is an error we get a 0
		if (maxPower == 0) {	
			if (ifType == 2) {
				maxPower = MAX_TX_POWER_IN_DBM_11A;
			} else {
				maxPower = MAX_TX_POWER_IN_DBM_11B;
			}
		}

		logError("findMaxPower: MaxPower:" + maxPower);

		return maxPower;
	}

	// get the transmit power in dBm for the radio's power level
	public int determineTxPowerInDbm(BaseRadio radio) {

		// The power list is indexed by power level, with level 1 as the first entry. For example,
		// "20,17,14" at level 2 gives 17.
		String powerListStr = radio.getPowerListStr();
		boolean isValidPwrList = false;

		String[] powerList = null;
		if (powerListStr != null && powerListStr.length() != 0) {
			powerList = powerListStr.split(",");

		}

		if (powerList != null && powerList.length != 0) {
			try {
				// A level of 0, a level past the end of the list or a non-numeric entry throws.
				// The catch then drops through to the table below.
				int power = Integer.parseInt(powerList[radio.getPowerLevel() - 1]);
				isValidPwrList = true;

				return power;
			} catch (Exception e) {
				isValidPwrList = false;
			}
		}

		int powerInDbm = 0;
		if (!isValidPwrList) {
			// The fallback starts at 15 for ifType 2 or 18 otherwise and subtracts 3 per level
			// above 1. For example, level 3 on ifType 2 gives 15 - 6 = 9. Level 0, negative levels
			// and levels 5 and up all take the default of base minus 12.
			switch (radio.getPowerLevel()) {
			case 1: {
				if (radio.getIfType() == 2) {
					powerInDbm = MAX_TX_POWER_IN_DBM_11A - 0;
				} else {
					powerInDbm = MAX_TX_POWER_IN_DBM_11B - 0;
				}
			}
				break;
			case 2: {
				if (radio.getIfType() == 2) {
					powerInDbm = MAX_TX_POWER_IN_DBM_11A - 3;
				} else {
					powerInDbm = MAX_TX_POWER_IN_DBM_11B - 3;
				}
			}
				break;
			case 3: {
				if (radio.getIfType() == 2) {
					powerInDbm = MAX_TX_POWER_IN_DBM_11A - 6;
				} else {
					powerInDbm = MAX_TX_POWER_IN_DBM_11B - 6;
				}
			}
				break;
			case 4: {
				if (radio.getIfType() == 2) {
					powerInDbm = MAX_TX_POWER_IN_DBM_11A - 9;
				} else {
					powerInDbm = MAX_TX_POWER_IN_DBM_11B - 9;
				}
			}
				break;
			default: {
				if (radio.getIfType() == 2) {
					powerInDbm = MAX_TX_POWER_IN_DBM_11A - 12;
				} else {
					powerInDbm = MAX_TX_POWER_IN_DBM_11B - 12;
				}

			}
			}
		}

		return powerInDbm;

	}

	// get the mapped antenna parameter for a particular radio
	private int determineAntennaParameter(Lrad ap, LradIf radio) {
		int antennaParameter = 0;

		// apType 3 always maps to 3, whatever the radio's mode or diversity.
		if (ap.getApType() == 3) {
			antennaParameter = 3;

		} else {
			if (radio.getIfType() == 2) {

				// For ifType 2 the antenna mode is mapped as 1 to 1, 2 to 2 and 3 to 0. Any other
				// mode leaves the initial 0.
				switch (radio.getAntennaMode()) {
				case 1:
					antennaParameter = 1;
					break;
				case 2:
					antennaParameter = 2;
					break;
				case 3:
					antennaParameter = 0;
					break;
				}
			} else {

				// For other radios the diversity value is mapped as 0 to 1, 1 to 2 and 255 to 0.
				// Unlisted values also leave 0.
				switch (radio.getAntennaDiversity()) {
				case 0:
					antennaParameter = 1;
					break;
				case 1:
					antennaParameter = 2;
					break;
				case 255:
					antennaParameter = 0;
					break;
				}
			}
		}

		return antennaParameter;
	}

	// this function gets antenna Name given antenna mode for a radio
	public String determineAntennaName(BaseAp bAp, BaseRadio radio) {
		String antennaName = null;

		// This branch applies only to an LradIf radio with this exact pattern name. It then
		// requires bAp to be an Lrad, or the cast below throws ClassCastException.
		if (radio.getAntennaPatternName().equals("AIR-ANT1000")
				&& radio instanceof LradIf) {
			LradIf lradIf = (LradIf) radio;
			Lrad lrad = (Lrad) bAp;

			int antennaParameter = determineAntennaParameter(lrad, lradIf);

			// Parameter 3, which comes from apType 3, hits the default case and leaves antennaName
			// null.
			switch (antennaParameter) {
			case 0:
				antennaName = "AIR-ANT1000";
				break;
			case 1:
				antennaName = "AIR-ANT1000-P1";
				break;
			case 2:
				antennaName = "AIR-ANT1000-P2";
				break;
			default:
				break;
			}
		} else if (radio.getAntennaPatternName().equalsIgnoreCase("AIR-ANT2050D-R")
				|| radio.getAntennaPatternName().equalsIgnoreCase("AIR-ANTM2050D-R")) {
			antennaName = "AIR-ANT2050D-R";
		} else {
			antennaName = radio.getAntennaPatternName();
		}

		return antennaName;
	}

	// Deletes floor perimeters that have no points
	private void fixBadCoverageAreas() {

		Object[] domainTypes = new Object[2];
		domainTypes[0] = new Integer(4);
		domainTypes[1] = new Integer(5);

		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
				"Removing Bad Coverage Areas");
		ConfigurationService configService = ConfigurationService.getInstance();

		try {
			QueryCriteria qc = new QueryCriteria(ServiceDomain.class);
			// Selects only service domains whose domainType is 4 or 5. The cleanup and recompute
			// methods below use the same filter.
			qc.setExpression(Exprs.in("domainType", domainTypes));
			List<ServiceDomain> floors = (List<ServiceDomain>) configService
					.getObjectsByQuery(qc);

			if (floors != null && !floors.isEmpty()) {
				for (ServiceDomain floor : floors) {

					if (floor == null) {
						continue;
					}

					// Get the perimeter of the Floor
					AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
							"Clearing Bad Coverage Areas for Floor:"
									+ floor.getObjectId() + ", Hierarchy:"
									+ floor.getHeirarchyName());
					CoverageArea perimeter = floor.getPerimeter();

					if (perimeter != null) {
						// A perimeter is kept whenever its stored points deserialize to a
						// non-empty array. It is deleted only when the points are null or empty.
						float[][] points = (float[][]) Instantiator
								.fromByteArray(perimeter
										.getCoverageAreaPoints());
						if (points != null && points.length != 0)
							continue;

						try {
							AesLogImpl.getInstance().info3(AesLog.LOG_DB,
									"Deleting invalid coverage area",
									perimeter.getObjectId(),
									perimeter.getCoverageAreaName());

							// A failed delete is logged and the loop moves on to the next floor.
							// Only a failure of the floor query itself reaches the outer catch.
							configService.deleteObject(perimeter);

						} catch (Exception e) {
							AesLogImpl.getInstance().error2(AesLog.LOG_DB,
									"Exception while deleting invalid coverage area",
									e);
						}
					}
				}
			}
		} catch (InternalException e) {
			AesLogImpl.getInstance().error2(AesLog.LOG_DB,
					"InternalException fixing invalid coverage area", e);
		}
	}

	private void fixBadObstacles() {
		Object[] domainTypes = new Object[2];
		domainTypes[0] = new Integer(4);
		domainTypes[1] = new Integer(5);

		AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
				"Removing Bad Obstacles");
		ConfigurationService configService = ConfigurationService.getInstance();

		try {
			QueryCriteria qc = new QueryCriteria(ServiceDomain.class);
			qc.setExpression(Exprs.in("domainType", domainTypes));

			List<ServiceDomain> floors = (List<ServiceDomain>) configService
					.getObjectsByQuery(qc);

			if (floors != null && !floors.isEmpty()) {

				for (ServiceDomain floor : floors) {

					if (floor == null) {
						continue;
					}

					AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
							"Clearing Bad Obstacles for Floor:"
									+ floor.getObjectId() + ", Hierarchy:"
									+ floor.getHeirarchyName());

					List obstacles = floor.getObstacles();

					if (obstacles != null && !obstacles.isEmpty()) {
						Iterator<ManagedObject> iter_Obst = obstacles
								.iterator();

						while (iter_Obst.hasNext()) {
							Obstacle mObst = (Obstacle) iter_Obst.next();

							// Points are read from the object built by
							// Instantiator.createAesObstacle, not from the stored obstacle
							// directly. Only an obstacle with null or empty points is deleted.
							float[][] points = Instantiator
									.createAesObstacle(mObst).getPoints();

							if (points != null && points.length != 0)
								continue;

							AesLogImpl.getInstance().info3(AesLog.LOG_DB,
									"Deleting invalid obstacle",
									mObst.getObjectName(),
									"Obstacle has 0 or NaN points");

							try {

								// The delete goes by id, and each of its three checked exceptions
								// is logged separately. Any other exception, including one from
								// createAesObstacle, escapes to the outer catch and ends the pass
								// over all remaining floors.
								configService.deleteObjectById(Obstacle.class,
										mObst.getObjectId());
							}

							catch (InternalException e) {
								AesLogImpl.getInstance()
										.error6(AesLog.LOG_DB,
												"InternalException deleting Obstacle:",
												mObst.getObjectName(),
												"Class:", e.getClass()
														.getName(), "Message:",
												e.getMessage());
							} catch (ValidationException e) {
								AesLogImpl.getInstance()
										.error6(AesLog.LOG_DB,
												"ValidatiionException deleting Obstacle:",
												mObst.getObjectName(),
												"Class:", e.getClass()
														.getName(), "Message:",
												e.getMessage());
							} catch (ObjectNotFoundException e) {
								AesLogImpl.getInstance()
										.error6(AesLog.LOG_DB,
												"ObjectNotFoundException deleting Obstacle:",
												mObst.getObjectName(),
												"Class:", e.getClass()
														.getName(), "Message:",
												e.getMessage());
							}

						}
					} else {
						AesLogImpl.getInstance().trace1(
								AesLog.LOG_GENERAL,
								"No Obstacles found in floor:"
										+ floor.getObjectId() + ", DomainName:"
										+ floor.getHeirarchyName());
					}
				}
			}
		} catch (Exception e) {
			AesLogImpl.getInstance().error4(AesLog.LOG_DB,
					"Exception fixing bad obstacles. Class:",
					e.getClass().getName(), "Message:", e.getMessage());
		}
	}

	// Clears invalid heat maps and, if any were cleared, recomputes the heat
	// map of every floor.
	private void reComputeFloorCoverageHeatMap() {
		Object[] domainTypes = new Object[2];
		domainTypes[0] = new Integer(4);
		domainTypes[1] = new Integer(5);

		int numDuplicates = 0;

		ConfigurationService configService = ConfigurationService.getInstance();

		try {

			// The number of rows the named update changed decides whether any recompute happens.
			// If the update throws, the count stays 0 and the method returns early.
			numDuplicates = configService.executeNamedUpdate(
					"clearInvalidLradIfHeatMap",
					new Properties());
		} catch (Exception e) {
			AesLogImpl.getInstance().error2(AesLog.LOG_DB,
					"Exception occured while deleting duplicate heatmaps", e);
		}

		if (numDuplicates == 0) {
			return;
		}

		try {
			QueryCriteria qc = new QueryCriteria(ServiceDomain.class);
			qc.setExpression(Exprs.in("domainType", domainTypes));
			List<ServiceDomain> floors = (List<ServiceDomain>) configService
					.getObjectsByQuery(qc);

			if (floors != null && !floors.isEmpty()) {
				// Once anything was cleared, every floor with domainType 4 or 5 is recomputed, not
				// just the floors whose heat maps were touched.
				for (ServiceDomain floor : floors) {

					if (floor == null) {
						continue;
					}

					long floorId = floor.getObjectId();

					try {
						AesLogImpl.getInstance().info3(AesLog.LOG_DB,
								"Recomputing floor heatmap for domain",
								floor.getObjectId(), floor.getDomainName());

						// Each floor is recomputed inside its own try block, so one failing floor
						// is logged and the others still run.
						computeFloorCoverageHeatMap(floorId);

					} catch (Exception e) {
						AesLogImpl.getInstance().error2(AesLog.LOG_DB,
								"Exception while recomputing floor heatmap", e);
					}
				}
			}
		} catch (InternalException e) {
			AesLogImpl.getInstance().error2(AesLog.LOG_DB,
					"InternalException recomputing floor heatmap", e);
		}
	}

	/**
	 * Computes the coverage heat map for the access points of a floor.
	 * 
	 * @param floorId
	 */
	public void computeFloorCoverageHeatMap(long floorId)
			throws ObjectNotFoundException, InvalidArgumentException,
			DeviceUnreachableException, SnmpOperationException,
			InternalException, MatlabIfException, ValidationException {
		log("Entering computeFloorCoverageHeatMap for computing HeatMap for floor "
				+ floorId);
		long time1 = System.currentTimeMillis();

		// The floor is loaded through the configService field, not through
		// ConfigurationService.getInstance().
		ServiceDomain serviceDomain = configService
				.getObjectById(ServiceDomain.class, floorId);

		log("Entered RfPredictionService.computeFloorCoverageHeatMap()");

		List<Lrad> aps = serviceDomain.getAps();

		// A floor with no access points returns here, before any prediction or timing log.
		if (aps.size() == 0) {
			return; // No access points to compute
		}

		// Passes the whole access point list of the floor, so the prediction covers every access
		// point on it at once.
		computePredictionForLradList(serviceDomain, aps);

		log("Leaving RfPredictionService.computeFloorCoverageHeatMap().Total time in this Method "
				+ (System.currentTimeMillis() - time1));
		return;
	}

	/**
	 * Method computePlannedFloorCoverageHeatMap for planned APs
	 * 
	 * @param floorId
	 * @param plannedApList
	 * @throws ObjectNotFoundException
	 * @throws InvalidArgumentException
	 * @throws ValidationException
	 * @throws IllegalOperationException
	 */
	public void computePlannedFloorCoverageHeatMap(long floorId,
			List plannedApList) throws ObjectNotFoundException,
			InvalidArgumentException, ValidationException,
			IllegalOperationException, DeviceUnreachableException,
			SnmpOperationException, InternalException, MatlabIfException {

		// Delegates to the three-argument overload with false as the extra argument.
		computePlannedFloorCoverageHeatMap(floorId, plannedApList, false);
	}
	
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
		ServiceDomain floor = configService.getObjectById(ServiceDomain.class, floorId);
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
		CalibrationModel calibrationModel = configService.getObjectById(CalibrationModel.class, floor.getRfModelId());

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
				             	Exprs.eq("floorId", new Long(floorId))}));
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
			AesLogImpl.getInstance().trace(AesLog.LOG_CONFIG, cmd, calibrationModel.getModelName(), aps.size());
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
				PlannedAp dbApForHeatMap = configService.getObjectById(PlannedAp.class, dbAp.getObjectId());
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
					AesLogImpl.getInstance().trace(AesLog.LOG_CONFIG, "computePlannedFloorCoverageHeatMap.site_survey_finish(CalibrationModel, matlabHandle):",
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
			Lrad lrad = configService.getObjectById(Lrad.class, lradId);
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
	 	    ServiceDomain domain = configService.getObjectById(ServiceDomain.class, floorId);
		
		    if ( lradIfIds.size() == 0) {
		    	return new HeatMap();
		    }
		    
		    //Fetch powerLevel and operStatus for LradIfs only.
		    Vector properties = new Vector();
		    ClassProperties prop = new ClassProperties(LradIf.class.getSimpleName());
		    prop.addAttributeName("powerLevel");
		    prop.addAttributeName("operStatus");
		    properties.add(prop);
		    
	        List<BaseRadio> lradIfs = new ArrayList<BaseRadio>();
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
	                        String operStatusStr = java.util.Objects.toString(classObjects.getAttributeValues().get("operStatus"), null);
	                        // The device's value is parsed as an int from its text; a non-numeric
	                        // value throws NumberFormatException. A missing value leaves the
	                        // object's current status as it is.
	                        if (operStatusStr != null) {
	                            lradIf.setOperStatus (Integer.parseInt(operStatusStr));
	                        }

	                        String powerLevelStr = java.util.Objects.toString(classObjects.getAttributeValues().get("powerLevel"), null);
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
    /**
     * Regenerates the coverage heat map for the APs of all given radios whose
     * heat map is missing or empty.
     * @param radioList radios to check
     */
    public void checkForMissingHeatmapsForGivenLradIfList(List<BaseRadio> radioList) {
        // A null or empty list returns at once, without logging, querying the store or triggering
        // any regeneration.
        if (radioList == null) {
            return;
        }
        if (radioList.isEmpty()) {
            return;
        }
        long startTime = System.currentTimeMillis();
        logInfo("Checking for Missing Heatmaps on Given LradIfs.");
        LradIfHeatMap tmpLradIfHeatMap = null;
        String antPatternName;
        try {
            // Collects the parent AP of every radio judged to be missing a map. An AP with two
            // such radios is added twice, since nothing here removes duplicates.
            Vector lradList = new Vector();
            for (int i = 0; i < radioList.size(); i++) {
                // for all given LradIfs
                BaseRadio apIf = radioList.get(i);
                if (apIf.getOperStatus() == 1) {
                    // Skip physically and/or administratively down APs/Radios
                    continue;
                }
                Lrad apEntry = null;
                // Only LradIf radios are checked for an associated switch. Any other BaseRadio
                // kind goes straight on to the antenna and heat map checks.
                if (apIf instanceof LradIf) {
                    apEntry = (Lrad) apIf.getParent();
                    if (apEntry.getAssociatedSwitch() == null) {
                        continue; // this AP is not associated with any WLC hence cannot contribute
                    }
                }
                antPatternName = apIf.getAntennaPatternName();
                if ((antPatternName != null) && (antPatternName.equals("Other"))) {
                    continue; // We don't know how to generate the heat map - So skip this guy
                }

                // Asks the store for LradIfHeatMap objects with heatmapType 1 whose lazyParent is
                // this radio. Only the first result is examined.
                Properties properties = new Properties();
                properties.put("heatmapType", 1);
                properties.put("lazyParent", apIf);

                List lradIfHeatMapS = configService.getObjectsByProperties("LradIfHeatMap", properties);
                // A radio counts as missing when no map is stored, when the first map is null, or
                // when its rssi array is null or empty. In each case its parent AP is queued.
                if (lradIfHeatMapS == null || lradIfHeatMapS.isEmpty()) {
                    lradList.add((BaseAp)apIf.getParent());
                } else {
                    tmpLradIfHeatMap = (LradIfHeatMap)lradIfHeatMapS.get(0);
                    if ((tmpLradIfHeatMap == null) ||
                            (tmpLradIfHeatMap.getRssi() == null) || (tmpLradIfHeatMap.getRssi().length == 0)) {
                        lradList.add((BaseAp)apIf.getParent());
                    }
                }
            }
            // lradList is never null at this point. The emptiness check avoids a regeneration call
            // when every radio already had a usable map.
            if ((lradList != null) && (!lradList.isEmpty())) {
                logInfo("# of AP's with missing heatmap:" + lradList.size() + " Regenerating Coverage HeatMap");
                // A regeneration failure is logged and swallowed. The outer catch does the same
                // for failures in the lookup loop, so this method never throws to its caller and
                // always reaches the final timing log.
                try {
                    computeCoverageHeatMapForAps(lradList);
                } catch(Exception e) {
                    logError("Unexpected Exception: Could not regenerate Coverage Heat Map. Class:" + e.getClass().getName() +
                        ", Message:" + e.getMessage());
                    logException(e);
                }
            }
        } catch(Exception e) {
            logError("Exception trying to regenerate heatmaps for AP's with missing heatmap. Class" + e.getClass().getName() +
                        ", Message:" + e.getMessage());
            logException(e);
        }
        logInfo("End check for Missing Heatmaps for Given LradIfs. Total Time:" + String.valueOf(System.currentTimeMillis()-startTime));
    }

    /**
     * This API will computes the heat map for serviceDomain constructed out of
     * multiple LradIfs under it. This will be returned to contruct a model to 
     * render
     * @param svcDomain - service domain for which to get heat map
     * @param radioList - list of BaseRadios(LradIf or MacIf) under svcDomain for which to construct heat map
     * @param rssiThreshold - Threshold - bins below this value are not filled in
     * @return
     * @throws ObjectNotFoundException 
     * @throws InvalidArgumentException 
     * @throws DeviceUnreachableException 
     * @throws SnmpOperationException 
     * @throws InternalException 
     * @throws MatlabIfException 
     */
    public HeatMap getServiceDomainHeatMapForGivenLradIfList(ServiceDomain svcDomain, 
            List<BaseRadio> radioList, int rssiThreshold) 
            throws ObjectNotFoundException, InvalidArgumentException, 
            DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException {
        long startTime = System.currentTimeMillis();
        // String to put antenna pattern - Other will be flagged to be ignored - not rendered
        String antPatternName = null;
        // heat maps of the contributing radios, merged into the domain map below
        Vector overlayMaps = new Vector();
        // Bin size of the radio heat maps, stays -1 while no radio contributes
    	int binSize = -1;
    	// For building the image onto the full size of the floor layout, this value helps build file name
    	int ifTypeVal = 0;
        // see if we have heat maps for all the APs in the Domain
        List apList = new ArrayList();
        BaseRadio  apIf = null;
        for (int i = 0; i < radioList.size(); i++) {
        	apIf = radioList.get(i);
            if (apIf.getOperStatus() == 1) {
                // Skip physically and/or administratively down APs/Radios
            	continue;
            }
            Lrad apEntry = null;
            if (apIf instanceof LradIf) {
            	apEntry = (Lrad)apIf.getParent();
            	if (apEntry.getAssociatedSwitch() == null) {
            		continue; // this AP is not associated with any WLC hence cannot contribute
            	}
            }
    		antPatternName = apIf.getAntennaPatternName();
            if ((antPatternName != null) && (antPatternName.equals("Other"))) {
            	continue; // We don't know how to generate the heat map - So skip this guy
            }
            // ifTypeVal keeps the if type of the last contributing radio only. It goes into the
            // image file name, so radios of mixed types share one name.
            ifTypeVal = apIf.getIfType();
            LradIfHeatMap heatMap1 = null;
            Properties p = new Properties();
            p.put("heatmapType", 1);
            p.put("lazyParent", apIf);
            // Same store query as in the check method. Unlike there, a stored map with an empty
            // rssi array is used as it is here, not regenerated.
            List lradIfHeatMaps = configService.getObjectsByProperties(
                    "LradIfHeatMap", p);

            // On a miss, prediction is run for this radio's parent AP alone, and then the store is
            // queried again. If it is still empty, InvalidArgumentException aborts the whole
            // domain map, while a failed prediction is only logged.
            if (lradIfHeatMaps.size() > 0) {
                heatMap1 = (LradIfHeatMap)lradIfHeatMaps.get(0);
            } else {
            	// Compute the heat map for this radio's AP
            	apList.clear();
            	apList.add((BaseAp)apIf.getParent());
                // If no heat map exists, compute it now....
                try {
                    long startEntryTime = System.currentTimeMillis();
                    logInfo("Missing Heatmap for AP:" + ((BaseAp)apIf.getParent()).getMacAddress() + ". Regenerating Coverage Heatmap");
                    computePredictionForLradList(svcDomain, apList);
                    logInfo("Missing Heatmap for AP regenerated. Total Time:" + String.valueOf(System.currentTimeMillis()-startEntryTime));
                } catch(Exception e) {
                    logError("Unexpected Exception: Could not regenerate Coverage Heat Map. Class:" + e.getClass().getName() +
                            ", Message:" + e.getMessage());
                    logException(e);
                }
                // ensure heatmap computation did happen
                List altLradIfHeatMaps = configService.getObjectsByProperties(
                        "LradIfHeatMap", p);
                if (altLradIfHeatMaps.size() > 0) {
                    heatMap1 = (LradIfHeatMap)altLradIfHeatMaps.get(0);
                } else {
                    // still no heat map for this radio
                    throw new InvalidArgumentException("errors.ServiceDomain-14.heatMapMissing");
                } 
            }
            // Copies the radio map's start corner, its bin counts in x and y, its bin size
            // (truncated to int) and its rssi bytes into a HeatMap for merging.
            HeatMap heatMap = new HeatMap();
            heatMap.startCoord[0] = heatMap1.getXcorner();
            heatMap.startCoord[1] = heatMap1.getYcorner();
            heatMap.mapSize[0] = heatMap1.getXbinCount();
            heatMap.mapSize[1] = heatMap1.getYbinCount();
            heatMap.binsize = (int)heatMap1.getBinsize();
            // The overall grid is sized from the last radio's bin size. Each radio's own binsize
            // and start corner are still used when its bins are placed, so its positions are
            // scaled correctly.
            binSize = heatMap.binsize; // each time one will get set to same value
            heatMap.setMapInfoInByteArray(heatMap1.getRssi());
            // difference between the power the heat map was computed for and the current power
            int powerInDbm = determineTxPowerInDbm(apIf);
            heatMap.powerSubtractionFactor = heatMap1.getHeatmapTxPowerDbm() - powerInDbm;
            overlayMaps.add(heatMap);
        }
        
        // binSize is still -1 when the list was empty or every radio was skipped. The returned
        // HeatMap then carries only the fixed image name and default geometry.
        if (binSize < 0) {
        	// No radio contributed a heat map
        	HeatMap blackHeatmap = new HeatMap();
        	blackHeatmap.imageFileName = "images/blackheatmap.jpg";
        	return blackHeatmap;
        }
        // Now we can derive the binsize and that will help build the coordinate system
        binSize = calculateBinSize(svcDomain.getWidth(), svcDomain.getLength(), 
                                        binSize);
        long currentTime = System.currentTimeMillis();
        HeatMap overallHeatMap = new HeatMap();
        float width = svcDomain.getWidth();
        float height = svcDomain.getLength();
        
        overallHeatMap.binsize = binSize;
        overallHeatMap.startCoord[0] = 0.0;
        overallHeatMap.startCoord[1] = 0.0; 

        // Example: a width of 1200 and a length of 600 with bin size 12 give 100 x 50 bins, so the
        // linear size is 5000.
        overallHeatMap.mapSize[0] = Math.round(width / overallHeatMap.binsize);
        overallHeatMap.mapSize[1] = Math.round(height / overallHeatMap.binsize);
        
        int overallMapLinearSize = overallHeatMap.mapSize[0] * 
								  overallHeatMap.mapSize[1];

        // This is the final domain heatmap data
        log("Binsize determined (binSize = " + binSize + "), (overallMapLinearSize = " + overallMapLinearSize + ")");
        // mapInfo is row-major: bin (x, y) sits at index x + y * mapSize[0]. The merge loop and
        // computeRssiVsAreaMap rely on this layout.
        overallHeatMap.mapInfo = new byte[overallMapLinearSize];
        // Per-bin coverage data passed to the image generation
        double[] extraLineCoverageInfo = new double[overallMapLinearSize]; 
        for ( int k = 0; k < overallMapLinearSize; k++ ) {
    		// initializing to -127 marks all bins as empty
        	overallHeatMap.mapInfo[k] = -127;
        	extraLineCoverageInfo[k] = 0;
        }
        // Now re-iterate through all LradIfs and construct overall map
		for ( int q = 0; q < overlayMaps.size(); q++ ) {
			
			// Each radio map is laid onto the floor grid in turn. Because only stronger values are
			// written, the final result does not depend on the order of overlayMaps.
			HeatMap heatmapData = (HeatMap) overlayMaps.get(q);
			
	        // The radio map's column count. It is used to wrap the local column i back to 0 and
	        // move to the next row j.
	        int localBinSizeX = heatmapData.mapSize[0];
	        
			byte rssiVal = 0;
			
			//init counters
			int i = 0;
			int j = 0;
			
			for ( int m = 0; m < heatmapData.mapInfo.length; m++ ) {
				// Example: a stored -60 with a factor of 6 gives -66. A negative factor (current
				// power above the stored power) raises the values, and any result above 0 is
				// capped at -99.
				rssiVal = (byte) (heatmapData.mapInfo[m] - (int) heatmapData.powerSubtractionFactor);
                if (rssiVal > 0) {
                    // Implies code red and so cap the value to -99 for all pixels in dark red zone
                    rssiVal = -99;
                }
				//Adjust for the fact that the bin may not align
				int adjustedLeft = (int)Math.round( (i*heatmapData.binsize + heatmapData.startCoord[0]) / (double)overallHeatMap.binsize);  
				// Converts a local bin to floor-grid coordinates through its absolute position.
				// Example: i = 3, local bin 12, start x 30, overall bin 24 gives (36 + 30) / 24 =
				// 2.75, which rounds to 3. Several local bins can land on the same floor bin, and
				// the strongest one wins.
				int adjustedTop = (int)Math.round( (j*heatmapData.binsize + heatmapData.startCoord[1]) / (double)overallHeatMap.binsize);  
				//Get the linear index for the original map
				int originalPos = adjustedLeft + adjustedTop * overallHeatMap.mapSize[0];
				//Check that we have a valid position for the original map and a stronger data value
				if ( adjustedLeft < 0 || adjustedLeft >= overallHeatMap.mapSize[0] 
					|| adjustedTop < 0 || adjustedTop >= overallHeatMap.mapSize[1] 
					|| rssiVal <= overallHeatMap.mapInfo[originalPos] ) {
					// Bins that fall outside the floor grid are dropped. Because ||
					// short-circuits, mapInfo[originalPos] is read only after all four bounds
					// checks pass. A value no stronger than the one already stored is also
					// ignored.
					;
				} else {
                    // Values below rssiThreshold are never written, so those bins stay at -127
                    // with a coverage entry of 0.
                    if (rssiVal >= rssiThreshold) {
                        overallHeatMap.mapInfo[originalPos] = rssiVal;
                        extraLineCoverageInfo[originalPos] = 582.0;
                    }
				}
					
				// Advances through the radio map in row-major order, matching the layout of the
				// bytes from getRssi.
				i++;
				
				if ( i == localBinSizeX ) {
					i = 0;
					j++;
				}
			}
		}
	    log("Total time in overallHeatMap Construction(ms) (binsize = " + binSize + ") :" +
                            (System.currentTimeMillis() - currentTime));
		
        // Build the heat map image, store on disk and also put the filename into the model that will be returned
        StringBuffer fileName = new StringBuffer("HeatMap_")
                    .append(svcDomain.getObjectId())
                    .append("_")
                    .append(ifTypeVal)
                    .append(".png");
        // imageFileName is the web-relative path given to the caller. junk is the absolute disk
        // path under the working directory's webacs folder that the image is written to, and both
        // must name the same file.
        overallHeatMap.imageFileName = "images/domainmaps/heatmaps/" +
                                    fileName.toString();
        File f = new File(".");
        String junk = "";
        try {
            junk = new StringBuffer(f.getCanonicalPath())
                    .append(File.separator)
                    .append("webacs")
                    .append(File.separator)
                    .append("images")
                    .append(File.separator)
                    .append("domainmaps")
                    .append(File.separator)
                    .append("heatmaps")
                    .append(File.separator)
                    .append(fileName.toString())
                    .toString();
        } catch (IOException e) {
            logException(e);
            // A failure to resolve the working directory is reported as InternalException
            // COMMON-1, and no image is written.
            throw new InternalException("COMMON-1", e);
        }
        currentTime = System.currentTimeMillis();
		// Passes the merged bytes, the grid dimensions, the disk path, the constant 5, the
		// threshold pair {rssiThreshold, 0} and the per-bin coverage array to the image writer.
		generateHeatMapImage(
                overallHeatMap.mapInfo, 
				overallHeatMap.mapSize[0], 		
                overallHeatMap.mapSize[1],
                junk,
                5,
                new double[] {rssiThreshold, 0},
                extraLineCoverageInfo);
		log("Total time in HeatMap Image Construction(ms) " +
                        (System.currentTimeMillis() - currentTime));
        log("Leaving getServiceDomainHeatMapForGivenLradIfs. Total time in this Method. " +
                        (System.currentTimeMillis() - startTime));

		// The bin data is dropped before returning. Callers get only the geometry, the bin size
		// and the image name.
		overallHeatMap.mapInfo = null;
        return overallHeatMap;
    }
    
    /**
     * Keeps the given bin size while the floor needs at most one million bins. Otherwise it uses
     * the larger of the given size and the next power of two at or above sqrt(area / 1e6).
     * Example: a floor of 20000 x 10000 with bin 12 needs about 1,388,889 bins. sqrt(200) is about
     * 14.14, whose log2 of 3.82 rounds up to 4, giving 16. That yields 781,250 bins.
     */
    private int calculateBinSize(float width, float height, int binSizeInInches) {
        /** bin size will be increased dynamically such that overall heat map bins will be  
        *   equal to or below this number
        */ 
        double maxHeatmapCompositeBins = 1000000;
        double totalBins = Math.round(width * height / (binSizeInInches * binSizeInInches));
        double totalFloorArea = width * height;
        log("Deriving Bins (totalBins = " + totalBins + "), (maxHeatmapCompositeBins = " + maxHeatmapCompositeBins + "), (totalFloorArea = " + totalFloorArea + ")");
        if (totalBins > maxHeatmapCompositeBins) {
            binSizeInInches = (int)Math.max(binSizeInInches, Math.pow(2,Math.ceil(Math.log10(Math.sqrt(totalFloorArea/maxHeatmapCompositeBins))/(Math.log10(2)))));
        }
        return binSizeInInches;
    }

    /**
     * Returns all planned Ap's heatmap for a given floor
     * @param domainId - floor for which to get the heat map.
     * @param apIds - planned APs to include
     * @param rssiThreshold - threshold to control the number of green cells
     * @param qtzn - quantization of number of cells expressed in terms of dB
     * @param opacity - Opacity of colors
     * @return
     * @throws ObjectNotFoundException
     * @throws InvalidArgumentException
     * @throws DeviceUnreachableException
     * @throws SnmpOperationException
     * @throws InternalException
     * @throws MatlabIfException
     */
    public HeatMap[] getPlannedServiceDomainHeatMapForGivenAps(long domainId, 
            List apIds, int rssiThreshold, int qtzn, float opacity) 
            throws ObjectNotFoundException, InvalidArgumentException, 
            DeviceUnreachableException, SnmpOperationException, 
            InternalException, MatlabIfException {
        log("Entering getServiceDomainHeatMapForGivenAps for getting HeatMap for floor " + domainId);

        // The domain is loaded before the empty check, so an unknown id fails even when apIds is
        // empty.
        ServiceDomain svcDomain = configService.getObjectById(ServiceDomain.class, domainId);
        
    	HeatMap res[] = null;
        
        // With no APs, two blank HeatMaps are returned and no computation or image writing
        // happens.
        if (apIds.size() == 0) {
        	// We have nothing to compute here. Simply return empty array
        	res = new HeatMap[2];
        	res[0] = new HeatMap();
        	res[1] = new HeatMap();
            return res;
        }
        // Index 0 of the result holds the band 0 map and index 1 the band 1 map. Passing null as
        // the proposal means that nothing is collected for planning.
        HeatMap output11a = getOverallPlannedHeatMap(svcDomain, apIds, 0, 
                rssiThreshold, qtzn, opacity, null);
        HeatMap output11b = getOverallPlannedHeatMap(svcDomain, apIds, 1, 
                rssiThreshold, qtzn, opacity, null);
	    res = new HeatMap[2];
	    res[0] = output11a;
	    res[1] = output11b;
	    return res;
    }
    /**
     * Same as getPlannedServiceDomainHeatMapForGivenAps but this also constructs the Proposal blob for planning
     * @param domainId
     * @param threshold
     * @param opacity
     * @param radio - "both", "dot11a" or "dot11b"
     * @return
     * @throws ObjectNotFoundException
     * @throws InvalidArgumentException
     * @throws DeviceUnreachableException
     * @throws SnmpOperationException
     * @throws InternalException
     * @throws MatlabIfException
     */
    public PlanningModeProposal generatePlanningModeProposal(long domainId, int threshold, float opacity, String radio) throws ObjectNotFoundException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException {
        log("Entering getServiceDomainHeatMapForGivenAps for getting HeatMap for floor " + domainId);

        PlanningModeProposal proposal = new PlanningModeProposal();
        
    	ServiceDomain svcDomain = configService.getObjectById(ServiceDomain.class, domainId);
    	
    	// Collects the object ids of every planned AP on the floor, boxed as Long, to pass as the
    	// AP list.
    	Vector apsList = new Vector();
        // collect the ids of the planned APs in the Domain
        List plannedAps = svcDomain.getPlannedAps();
        for (int i = 0; i < plannedAps.size(); i++) {
            PlannedAp pAp = (PlannedAp)plannedAps.get(i);
            apsList.add(new Long(pAp.getObjectId()));
        }
        // A floor without planned APs returns an empty proposal, with no heat maps, area figures
        // or overlay image.
        if (apsList.size() == 0) {
        	// We have nothing to compute here. Return empty
            return proposal;
        }
        // now compute the area based information
        
        if ((radio.equals("both")) || (radio.equals("dot11a"))) {
	        // first get for dot11a
            HeatMap output11a = getOverallPlannedHeatMap(svcDomain, apsList, 0, threshold, 1, opacity, proposal);
            // Quantization is fixed at 1 here, and the proposal object is passed in so that
            // getOverallPlannedHeatMap can add to it. A radio value other than both, dot11a or
            // dot11b computes neither band but still renders the AP overlay below.
            proposal.setDot11aRssiVsAreaMap(this.computeRssiVsAreaMap(output11a, svcDomain));
        }

        if ((radio.equals("both")) || (radio.equals("dot11b"))) {
        
	        // now for dot11b
            HeatMap output11b = getOverallPlannedHeatMap(svcDomain, apsList, 1, threshold, 1, opacity, proposal);
	        proposal.setDot11bRssiVsAreaMap(this.computeRssiVsAreaMap(output11b, svcDomain));
        }
        
        // Now lets render the floor with the new AP locations
	    String filename1 = "PlanningModeProposal_apsoverlaid_" + svcDomain.getObjectId() + ".png";
        // The relative image path is set before rendering, so it is present even if the rendering
        // call later throws.
        proposal.setFloorWithApsImg("images/domainmaps/heatmaps/" + filename1);
        File f = new File(".");
        String sanitizedQuantizationString = "";
        String sanitizedOpacityString = "";
        try {
	        // The background path appends the domain's image name directly after webacs, with no
	        // separator added. The output goes to the shared heatmaps folder, and the call gets a
	        // null third argument, 0.7f and -1.
	        overlayAPsOnMap(svcDomain, plannedAps, 
	        		new StringBuffer(f.getCanonicalPath())
	                    .append(File.separator)
	                    .append("webacs")
	                    .append(svcDomain.getImageName()).toString(),
	                    null,
	                    new StringBuffer(f.getCanonicalPath())
	                    .append(File.separator)
	                    .append("webacs")
	                    .append(File.separator)
	                    .append("images")
	                    .append(File.separator)
	                    .append("domainmaps")
	                    .append(File.separator)
	                    .append("heatmaps")
	                    .append(File.separator)
	                    .append(filename1).toString(), 0.7f, -1);
        } catch (IOException e) {
            // Failure to resolve the working directory is reported as InternalException COMMON-1.
            logException(e);
            throw new InternalException("COMMON-1", e);
        } 
		return proposal;
    }
    
    /**
     * Computes the metric called Area vs RSSI for given heatmap based on planned APs for the floor
     * @param overlayMap
     * @param svcDomain
     * @return
     * @throws ObjectNotFoundException 
     * @throws InvalidArgumentException 
     * @throws DeviceUnreachableException 
     * @throws SnmpOperationException 
     * @throws InternalException 
     */
    private RssiVsAreaMap computeRssiVsAreaMap(HeatMap overlayMap, ServiceDomain svcDomain) 
    throws ObjectNotFoundException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException, InternalException {
    	// Each counter is named by the magnitude of its band's upper edge. area40 counts [-45,
    	// -40) and area85 counts below -85, while area35 counts everything at -40 or above.
    	int area35 = 0;
    	int area40 = 0;
    	int area45 = 0;
    	int area50 = 0;
    	int area55 = 0;
    	int area60 = 0;
    	int area65 = 0;
    	int area70 = 0;
    	int area75 = 0;
    	int area80 = 0;
    	int area85 = 0;
    	
    	int bin_width = 0;
    	int bin_height = 0;
    	int bin_start_x = 0;
    	int bin_start_y = 0;
    	
    	// When the floor has regions, only the first region's bounds are counted. They are
    	// converted to bins with the map's bin size. Example: an x location of 120 and a width of
    	// 600 at bin 12 give start 10 and width 50, so columns 10 through 60 inclusive are
    	// counted.
    	List floorRegions = svcDomain.getFloorRegions();
    	if (floorRegions.size() != 0) {
	    	// atleast one layout service domain
    		FloorRegion floor = (FloorRegion)floorRegions.get(0);
	        bin_width = Math.round(floor.getWidth()/overlayMap.binsize);
	    	bin_height = Math.round(floor.getLength()/overlayMap.binsize);
	        bin_start_x = Math.round(floor.getXlocation() / overlayMap.binsize);
	        bin_start_y = Math.round(floor.getYlocation() / overlayMap.binsize);
        } else {
    		// no layout
	        bin_width = Math.round(svcDomain.getWidth()/overlayMap.binsize);
	    	bin_height = Math.round(svcDomain.getLength()/overlayMap.binsize);
	        bin_start_x = 0;
	        bin_start_y = 0;
        }
    	
    	int cellIndex = 0;
    	int x = 0;
    	int y = 0;
		float totalCells = 0;
		int lineWidth = overlayMap.mapSize[0];
		// Walks the map row-major, like the merge loop, tracking the column x and row y so that
		// cells can be tested against the region.
		while (cellIndex < overlayMap.mapInfo.length) {
			if (y < bin_start_y || y > (bin_start_y+bin_height) || 
				x < bin_start_x || x > (bin_start_x+bin_width) ) {
					// outside the region, not counted
			} else {
				totalCells++;
				byte rssi = overlayMap.mapInfo[cellIndex];
			    // Non-negative bytes are shifted down by 128 before banding. For example, 10
			    // becomes -118 and falls into area85.
			    if (overlayMap.mapInfo[cellIndex] >= 0) {
				    rssi = (byte)(rssi - 128);
				}				
				if ( rssi >= -40 ) { // -40
					area35++;
				} else if ( rssi >= -45 && rssi < -40 ) { //-45
					//Range -45 to -40 dBm
					area40++;
				} else if ( rssi >= -50 && rssi < -45 ) { //-50
					//range -50 to -45 dBm
					area45++;
				} else if ( rssi >= -55 && rssi < -50 ) { //-55
					//range -55 to -50 dBm
					area50++;
				} else if ( rssi >= -60 && rssi < -55 ) { //-60
					//range -60 to -55 dBm
					area55++;
				} else if ( rssi >= -65 && rssi < -60 ) { //-65
					//range -65 to -60 dBm
					area60++;
				} else if ( rssi >= -70 && rssi < -65 ) { //-70
					//range -70 to -65 dBm
					area65++;
				} else if ( rssi >= -75 && rssi < -70 ) { //-75
					//range -75 to -70 dBm
					area70++;
				} else if ( rssi >= -80 && rssi < -75 ) { //-80
					//range -80 to -75 dBm
					area75++;
				} else if ( rssi >= -85 && rssi < -80 ) { //-85
					//range -85 to -80 dBm
					area80++;
				} else if ( rssi < -85 ) { 
					// < -85
					area85++;
				}
			}
			x++;
            if (x == lineWidth) {
                x = 0;
                y++;
            }
			cellIndex++;
		}
		RssiVsAreaMap map = new RssiVsAreaMap();
		// Each figure is a percentage rounded to one decimal. Example: 37 of 400 cells gives
		// 0.0925 * 1000 = 92.5, which rounds to 93 and becomes 9.3.
		map.setAreaForRssi35((float)(Math.round((area35/totalCells)*1000)/10.0));
		map.setAreaForRssi40((float)(Math.round((area40/totalCells)*1000)/10.0));
		map.setAreaForRssi45((float)(Math.round((area45/totalCells)*1000)/10.0));
		map.setAreaForRssi50((float)(Math.round((area50/totalCells)*1000)/10.0));
		map.setAreaForRssi55((float)(Math.round(((float)area55/totalCells)*1000)/10.0));
		map.setAreaForRssi60((float)(Math.round(((float)area60/totalCells)*1000)/10.0));
		map.setAreaForRssi65((float)(Math.round(((float)area65/totalCells)*1000)/10.0));
		map.setAreaForRssi70((float)(Math.round(((float)area70/totalCells)*1000)/10.0));
		map.setAreaForRssi75((float)(Math.round(((float)area75/totalCells)*1000)/10.0));
		map.setAreaForRssi80((float)(Math.round(((float)area80/totalCells)*1000)/10.0));
		map.setAreaForRssi85((float)(Math.round(((float)area85/totalCells)*1000)/10.0));
		return map;
	}

    /**
     * Returns a floor-sized HeatMap whose mapInfo holds the strongest adjusted RSSI per bin across
     * the given planned APs, and writes its images under a heatmaps folder. If no AP has a stored
     * map, it returns an image-only placeholder with an empty grid. ifType 0 selects the dot11a
     * power and setters; any other value selects dot11b. A null proposal gives the PlannedHeatMap
     * file names, and a non-null one gives proposal names plus overlays. IOException from path or
     * image work is rethrown as InternalException.
     */
    private HeatMap getOverallPlannedHeatMap(ServiceDomain serviceDomain,
            List plannedApIds, int ifType, int rssiThreshold, int resolution,
            float dataRate, PlanningModeProposal proposal)
            throws ObjectNotFoundException, InvalidArgumentException,
            DeviceUnreachableException, SnmpOperationException,
            InternalException, MatlabIfException {

        // Grids to merge, in AP order; only APs with a stored prediction are added here.
        Vector heatmapObjs = new Vector();
        Vector plannedAps = new Vector();
        // Keyed by the HeatMap instance itself so the merge loop can recover which AP produced
        // each grid.
        Map plannedAp2HeatMap = new HashMap();
        // Sentinel: stays -1 unless at least one stored map is found; otherwise it ends as the bin
        // size of the last AP that had one.
        int binsize = -1;
        for (int k = 0; k < plannedApIds.size(); k++) {
            // Every element must be a Long, or the cast throws ClassCastException.
            long plannedApId = ((Long) plannedApIds.get(k)).longValue();
            PlannedAp plannedAp = configService.getObjectById(
                    PlannedAp.class, plannedApId);
            // Added before the skip test below, so overlays draw every AP, including those that
            // contribute nothing to the grid.
            plannedAps.add(plannedAp);

            // APs with a negative coordinate or apMode 1 add no coverage to the merged grid.
            if (plannedAp.getXlocation() < 0 || plannedAp.getYlocation() < 0
                    || plannedAp.getApMode() == 1) {
                continue;
            }
            // One query per AP for its stored map of this interface type; only the first match is
            // used.
            QueryCriteria queryCriteria = new QueryCriteria(LradIfHeatMap.class);
            queryCriteria.setExpression(Exprs.eq("lazyPlannedAp", plannedAp).and(
                    Exprs.eq("heatmapIfType", new Integer(ifType))));
            List<LradIfHeatMap> lradIfHeatMapList = configService
                    .getObjectsByQuery(queryCriteria);
            if (lradIfHeatMapList.size() > 0) {
                LradIfHeatMap lradIfHeatMap = lradIfHeatMapList
                        .get(0);
                HeatMap heatmapObj = new HeatMap();
                heatmapObj.startCoord[0] = lradIfHeatMap.getXcorner();
                heatmapObj.startCoord[1] = lradIfHeatMap.getYcorner();
                heatmapObj.mapSize[0] = lradIfHeatMap.getXbinCount();
                heatmapObj.mapSize[1] = lradIfHeatMap.getYbinCount();
                // The cast truncates any fractional stored bin size.
                heatmapObj.binsize = (int) lradIfHeatMap.getBinsize();
                binsize = heatmapObj.binsize;
                // Loads the stored RSSI bytes into mapInfo, which the merge loop walks in
                // row-major order.
                heatmapObj.setMapInfoInByteArray(lradIfHeatMap.getRssi());

                int apTxPowerLevel = 0;
                if (ifType == 0) {
                    apTxPowerLevel = plannedAp.getDot11aPowerLevel();
                } else {
                    apTxPowerLevel = plannedAp.getDot11bPowerLevel();
                }
                double heatmapTxPower = lradIfHeatMap.getHeatmapTxPowerDbm();
                // A stored transmit power of 0 is treated as unknown and replaced by a fixed
                // default per interface type.
                if (heatmapTxPower == 0) {
                    if (ifType == 0) {
                        heatmapTxPower = MAX_TX_POWER_IN_DBM_11A;
                    } else {
                        heatmapTxPower = MAX_TX_POWER_IN_DBM_11B;
                    }
                }
                // Example: stored map computed at 18 dBm for an AP set to 12 gives a factor of 6,
                // so every stored value is lowered by 6 before merging.
                heatmapObj.powerSubtractionFactor = (heatmapTxPower - apTxPowerLevel);
                heatmapObjs.add(heatmapObj);
                plannedAp2HeatMap.put(heatmapObj, plannedAp);
            } else {
                log("Planned AP " + plannedApId
                        + " doesn't have RF Prediction computed yet");
            }
        }

        // Reached when no AP had a stored map, including an empty plannedApIds list; no images are
        // generated and mapSize is left as a fresh HeatMap has it.
        if (binsize < 0) {
            // When no AP has RF Prediction, show a plain black heatmap
            HeatMap heatmapObj = new HeatMap();
            heatmapObj.imageFileName = "images/blackheatmap.jpg";
            heatmapObj.rateImageFileName = "images/blackheatmap.jpg";
            return heatmapObj;
        }

        // The merged grid uses the bin size chosen by calculateBinSize from the floor dimensions
        // and the last stored bin size, not necessarily any AP's own bin size.
        binsize = calculateBinSize(serviceDomain.getWidth(), serviceDomain
                .getLength(), binsize);

        long startTime = System.currentTimeMillis();
        HeatMap overallHeatMap = new HeatMap();
        float domainWidth = serviceDomain.getWidth();
        float domainLength = serviceDomain.getLength();

        overallHeatMap.binsize = binsize;

        overallHeatMap.startCoord[0] = 0;
        overallHeatMap.startCoord[1] = 0;

        // Example: a 100 by 60 floor with bin size 4 gives a 25 by 15 grid (rounded), so 375 bins.
        overallHeatMap.mapSize[0] = Math.round(domainWidth
                / overallHeatMap.binsize);
        overallHeatMap.mapSize[1] = Math.round(domainLength
                / overallHeatMap.binsize);

        int overallMapLinearSize = overallHeatMap.mapSize[0]
                * overallHeatMap.mapSize[1];

        double[] rssiValues = new double[overallMapLinearSize];
        log("Binsize determined (binSize = " + binsize
                + "), (overallMapLinearSize = " + overallMapLinearSize + ")");
        overallHeatMap.mapInfo = new byte[overallMapLinearSize];
        // Every bin starts at -127 so that any adjusted value above the threshold can replace it;
        // rssiValues starts at 0 for bins no AP wins.
        for (int k = 0; k < overallMapLinearSize; k++) {
            overallHeatMap.mapInfo[k] = -127;
            rssiValues[k] = 0;
        }

        for (int k = 0; k < heatmapObjs.size(); k++) {
            HeatMap heatmapObj = (HeatMap) heatmapObjs.get(k);
            PlannedAp plannedAp = null;
            if (plannedAp2HeatMap.containsKey(heatmapObj)) {
                plannedAp = (PlannedAp) plannedAp2HeatMap.get(heatmapObj);
            }
            int heatmapObjWidth = heatmapObj.mapSize[0];
            int x = 0, y = 0;
            // x and y follow the source grid's row-major order: x counts up to the source width,
            // then wraps to 0 and y advances.
            for (int m = 0; m < heatmapObj.mapInfo.length; m++) {
                // Subtract heatmapObj's power factor.
                byte rssi = (byte) (heatmapObj.mapInfo[m] - (int) heatmapObj.powerSubtractionFactor);
                // To keep it uniform with the rest of the functions working
                // with RSSI values, RSSI values > 0 are replaced by -99.

                if (rssi > 0) {
                    rssi = -99;
                }

                // Calculate the X and Y co-ordinate of this RSSI in the heat
                // map relative to the start co-ordinates of this heat map
                int xCoord = (int) Math.round((x * heatmapObj.binsize
                        + heatmapObj.startCoord[0])
                        / overallHeatMap.binsize);
                int yCoord = (int) Math.round((y * heatmapObj.binsize
                        + heatmapObj.startCoord[1])
                        / overallHeatMap.binsize);
                // Throw this RSSI in the right location at aggregated map
                int rssiOffset = xCoord + yCoord * overallHeatMap.mapSize[0];

                // Ensure that we don't run off the overallmap for the
                // particular x,y values
                // Also make sure that we don't add rssi values that are clashes
                // with RSSI values that already exist
                // We also need to check if the RSSI value is positive so that
                // it can then be decremented by 128
                if (xCoord >= 0 && xCoord < overallHeatMap.mapSize[0]
                        && yCoord >= 0 && yCoord < overallHeatMap.mapSize[1]) {

                    // Stored bytes above 0 are read as the value minus 128 before comparing, which
                    // is the same encoding convertToReqdResolution reverses.
                    byte lastRssiValueEntered = overallHeatMap.mapInfo[rssiOffset];
                    if (lastRssiValueEntered > 0) {
                        lastRssiValueEntered = (byte) (lastRssiValueEntered - 128);
                    }
                    // To aggregate RSSI values we choose the RSSI's that are
                    // numerically greater.
                    // We also decide to ignore values of Planned Heatmap below
                    // the threshold RSSI value
                    if (rssi > lastRssiValueEntered && rssi >= rssiThreshold) {

                        // Null only when the map lookup fails; then the RSSI is stored but
                        // rssiValues stays unchanged.
                        if (plannedAp != null) {
                            // The value written to rssiValues depends only on the winning AP's
                            // dot11n flag and on ifType, so each bin carries the fixed number of
                            // the AP that last won it.
                            if (plannedAp.getDot11nSupport() == 1) {
                                overallHeatMap.mapInfo[rssiOffset] = rssi;
                                rssiValues[rssiOffset] = new Long(582)
                                        .intValue();
                            } else {
                                overallHeatMap.mapInfo[rssiOffset] = rssi;
                                if (ifType == 0) {
                                    rssiValues[rssiOffset] = new Long(291)
                                            .intValue();
                                } else {
                                    rssiValues[rssiOffset] = new Long(289)
                                            .intValue();
                                }
                            }
                        } else {
                            overallHeatMap.mapInfo[rssiOffset] = rssi;
                        }
                    }

                }
                x++;
                if (x == heatmapObjWidth) {
                    // We are now in the next row so the x index resets to 0
                    x = 0;
                    // We're now in the next y row
                    y++;
                }
            }
        }
        // Measures only the merge, not the image work below.
        long mapConstructionTime = System.currentTimeMillis() - startTime;
        log("Total time in overallHeatMap Construction(ms) "
                + mapConstructionTime);
        // this is the final rssi map; the requested resolution is applied
        // when the RSSI image is generated
        byte[] overallMap = null;
        String overallRssiHeatMapImage = null;
        String overallRateHeatMapImage = null;
        String proposedRssiHeatMapImg = null;
        String proposedRateHeatMapImg = null;
        // The proposal and non-proposal branches differ only in file-name prefix. Both set the
        // relative paths the caller reads from imageFileName and rateImageFileName.
        if (proposal != null) {
            overallRssiHeatMapImage = "PlanningModeProposal_RSSI"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            overallRateHeatMapImage = "PlanningModeProposal_Rate"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            proposedRssiHeatMapImg = "PlanningModeProposal_RSSI"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            proposedRateHeatMapImg = "PlanningModeProposal_Rate"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            overallHeatMap.imageFileName = "images/domainmaps/heatmaps/"
                    + proposedRssiHeatMapImg;
            overallHeatMap.rateImageFileName = "images/domainmaps/heatmaps/"
                    + proposedRateHeatMapImg;
        } else {
            overallRssiHeatMapImage = "PlannedHeatMap_RSSI"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            overallRateHeatMapImage = "PlannedHeatMap_Rate"
                    + serviceDomain.getObjectId() + "_" + ifType + ".png";
            overallHeatMap.imageFileName = "images/domainmaps/heatmaps/"
                    + overallRssiHeatMapImage;
            overallHeatMap.rateImageFileName = "images/domainmaps/heatmaps/"
                    + overallRateHeatMapImage;
        }
        // Records the relative image paths on the proposal under the band chosen by ifType.
        if (proposal != null) {
            if (ifType == 0) {
                proposal.setDot11aRateHeatMapImg(overallHeatMap.rateImageFileName);
                proposal.setDot11aRssiHeatMapImg(overallHeatMap.imageFileName);
            } else {
                proposal.setDot11bRateHeatMapImg(overallHeatMap.rateImageFileName);
                proposal.setDot11bRssiHeatMapImg(overallHeatMap.imageFileName);
            }
        }
        // All absolute paths are built from the canonical form of the process working directory,
        // so output location depends on where the server was started.
        File homeDir = new File(".");
        String bgImageName = null;
        String overallMapImageName = null;
        String overallRateMapImageName = null;
        String overallProposedRssiMapImageName = null;
        String overallProposedRateMapImageName = "";
        try {
            // serviceDomain.getImageName() is appended with no separator, so it must already begin
            // with one for the path to resolve.
            bgImageName = homeDir.getCanonicalPath() + File.separator
                    + "webacs" + serviceDomain.getImageName();
            overallMapImageName = homeDir.getCanonicalPath() + File.separator
                    + "webacs" + File.separator + "images" + File.separator
                    + "domainmaps" + File.separator + "heatmaps"
                    + File.separator + overallRssiHeatMapImage;
            overallRateMapImageName = homeDir.getCanonicalPath()
                    + File.separator + "webacs" + File.separator + "images"
                    + File.separator + "domainmaps" + File.separator
                    + "heatmaps" + File.separator + overallRateHeatMapImage;
            // Without a proposal, proposedRssiHeatMapImg is null and this path ends in "null"; it
            // is only used in the proposal branch below.
            overallProposedRssiMapImageName = homeDir.getCanonicalPath()
                    + File.separator + "webacs" + File.separator + "images"
                    + File.separator + "domainmaps" + File.separator
                    + "heatmaps" + File.separator + proposedRssiHeatMapImg;
            overallProposedRateMapImageName = homeDir.getCanonicalPath()
                    + File.separator + "webacs" + File.separator + "images"
                    + File.separator + "domainmaps" + File.separator
                    + "heatmaps" + File.separator + proposedRateHeatMapImg;

            startTime = System.currentTimeMillis();

            printRssiCounts(overallHeatMap.mapInfo, "Before "
                    + "Generation of overall Planning Heatmap");

            // Supplying the map at the required resolution to the generator
            overallMap = convertToReqdResolution(overallHeatMap.mapInfo,
                    resolution);

            // RSSI image: the grid dimensions, output path and the range {rssiThreshold, 0} go to
            // generateHeatMapImage along with the per-bin rssiValues.
            generateHeatMapImage(overallMap, overallHeatMap.mapSize[0],
                    overallHeatMap.mapSize[1], overallMapImageName,
                    5, new double[] { rssiThreshold, 0 },
                    rssiValues);

            printRssiCounts(overallHeatMap.mapInfo, "After "
                    + "Generation of overall Planning Heatmap");

            // Both branches make the same rate-image call and differ only in their log text;
            // dataRate is passed as the lower bound of the range with 270.
            if (ifType == 0) {
                printRssiCounts(overallHeatMap.mapInfo,
                        "Generating Heatmap for Dot11 a/n");

                generateHeatMapImage(overallHeatMap.mapInfo,
                        overallHeatMap.mapSize[0], overallHeatMap.mapSize[1],
                        overallRateMapImageName, 14,
                        new double[] { dataRate, 270 }, rssiValues);
            } else {
                printRssiCounts(overallHeatMap.mapInfo,
                        "Generating Heatmap for Dot11 b/g/n");

                generateHeatMapImage(overallHeatMap.mapInfo,
                        overallHeatMap.mapSize[0], overallHeatMap.mapSize[1],
                        overallRateMapImageName, 14,
                        new double[] { dataRate, 270 }, rssiValues);
            }

            printRssiCounts(overallHeatMap.mapInfo,
                    "All Planning Heatmap generation done");

            // Overlays run only for proposals: each rendered image is composited with the floor
            // background, AP markers and outline at 0.7 transparency.
            if (proposal != null) {
                overlayAPsOnMap(serviceDomain, plannedAps, bgImageName,
                        overallMapImageName, overallProposedRssiMapImageName, 0.7f,
                        ifType);
                overlayAPsOnMap(serviceDomain, plannedAps, bgImageName,
                        overallRateMapImageName, overallProposedRateMapImageName,
                        0.7f, ifType);
            }

            mapConstructionTime = System.currentTimeMillis() - startTime;
            log("Total time in HeatMap Image Construction(ms) "
                    + mapConstructionTime);

        } catch (IOException e) {
            // Wraps failures from getCanonicalPath, image generation or overlays in
            // InternalException with code COMMON-1, so callers never see IOException.
            logException(e);
            throw new InternalException("COMMON-1", e);
        }
        return overallHeatMap;
    }

    /**
     * Diagnostic only: logs how many bytes are positive, negative and zero, and leaves the array
     * unchanged. Null or empty input logs a note and returns.
     */
    private void printRssiCounts(byte[] mapInfo, String text) {
        if (mapInfo == null || mapInfo.length == 0) {
            log("Print RssiCounts: Null or 0 length array passed");
            return;
        }

        int gt0 = 0;
        int lt0 = 0;
        int et0 = 0;
        for (int i = 0; i < mapInfo.length; i++) {
            if (mapInfo[i] > 0) {
                gt0++;
            } else if (mapInfo[i] < 0) {
                lt0++;
            } else if (mapInfo[i] == 0) {
                et0++;
            }
        }

        StringBuffer retDisplay = new StringBuffer(text);
        retDisplay.append("\t\t");
        retDisplay.append("Print RssiCounts: \t");
        retDisplay.append("\t{Rssi Values  > 0} = ").append(gt0);
        retDisplay.append("\t{Rssi Values  < 0} = ").append(lt0);
        retDisplay.append("\t{Rssi Values == 0} = ").append(et0);
        log(retDisplay.toString());
    }

    /**
     * Converts the supplied byte array of RSSI values to the requested
     * resolution. It works for resolution values of 5dbm and 10dbm. In case
     * resolution is 1dbm the original array is returned.
     * 
     */

    private byte[] convertToReqdResolution(byte[] values, int resolution) {
        // Returns the same array instance for resolution 1. For 5 and 10 it builds a new array
        // where each value in roughly -35..-85 becomes its band's midpoint and values outside keep
        // their own. Example at resolution 5: -58 lies in (-60,-55] and becomes -57. The 10 dBm
        // top band includes -85, while the 5 dBm bottom band stops short of it.
        if (resolution == 1)
            return values;
        byte[] newValues = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            byte temp = values[i];
            // Non-negative bytes are read as value minus 128, banded, then shifted back by +128 at
            // the end. Example: 70 reads as -58, becomes -57, and is stored as 71.
            if (values[i] >= 0) {
                temp = (byte) ((int) values[i] - 128);
            }

            if (resolution == 5) {
                if (temp <= -35 && temp > -40) {
                    newValues[i] = (byte) -37;
                } else if (temp <= -40 && temp > -45) {
                    newValues[i] = (byte) -42;
                } else if (temp <= -45 && temp > -50) {
                    newValues[i] = (byte) -47;
                } else if (temp <= -50 && temp > -55) {
                    newValues[i] = (byte) -52;
                } else if (temp <= -55 && temp > -60) {
                    newValues[i] = (byte) -57;
                } else if (temp <= -60 && temp > -65) {
                    newValues[i] = (byte) -62;
                } else if (temp <= -65 && temp > -70) {
                    newValues[i] = (byte) -67;
                } else if (temp <= -70 && temp > -75) {
                    newValues[i] = (byte) -72;
                } else if (temp <= -75 && temp > -80) {
                    newValues[i] = (byte) -77;
                } else if (temp <= -80 && temp > -85) {
                    newValues[i] = (byte) -82;
                } else {
                    newValues[i] = temp;
                }

            } else if (resolution == 10) {
                if (temp <= -35 && temp > -45) {
                    newValues[i] = (byte) -40;
                } else if (temp <= -45 && temp > -55) {
                    newValues[i] = (byte) -50;
                } else if (temp <= -55 && temp > -65) {
                    newValues[i] = (byte) -60;
                } else if (temp <= -65 && temp > -75) {
                    newValues[i] = (byte) -70;
                } else if (temp <= -75 && temp >= -85) {
                    newValues[i] = (byte) -80;
                } else {
                    newValues[i] = temp;
                }
            }

            if (values[i] >= 0) {
                newValues[i] = (byte) (newValues[i] + 128);
            }

        }
        return newValues;
    }

    /**
     * Scales AP positions and the floor outline from floor units to pixels of the background image
     * and passes them, with names, modes and optional azimuths, to ImageOperationUtil to write
     * destinationImgName. radioType -1 leaves the azimuth array null, 0 uses dot11a angles, and
     * any other value uses dot11b angles.
     */
    private void overlayAPsOnMap(ServiceDomain serviceDomain, List plannedAps,
            String bgImageName, String overlayImgName,
            String destinationImgName, float transparency, int radioType)
            throws InternalException, IOException {
        int[] apXCoords = new int[plannedAps.size()];
        int[] apYCoords = new int[plannedAps.size()];
        String[] apAddresses = new String[plannedAps.size()];
        int[] deploymentModes = new int[plannedAps.size()];
        float[] antennaAzimuthAngles = null;
        if (radioType != -1) {
            antennaAzimuthAngles = new float[plannedAps.size()];
        }
        Vector polygonGeoCoordinates = new Vector();
        Color coverageAreaPolygonColor = Color.BLACK;
        float widthFactor = serviceDomain.getWidth();
        float lengthFactor = serviceDomain.getLength();
        // Image height comes from the floor's aspect ratio rather than the icon's height. Example:
        // a 100 by 50 floor and an 800 px wide image give 400 px.
        float domainAspectRatio = widthFactor / lengthFactor;
        ImageIcon domainImage = new ImageIcon(bgImageName);
        int imgWidth = domainImage.getIconWidth();
        int imgHeight = Math.round(imgWidth / domainAspectRatio);
        for (int i = 0; i < plannedAps.size(); i++) {
            PlannedAp plannedAp = (PlannedAp) plannedAps.get(i);
            // Example: x = 25 on a 100-wide floor over 800 px gives 200 px. A zero floor width or
            // length would make these divisions produce infinity or NaN.
            apXCoords[i] = Math
                    .round(plannedAp.getXlocation() * imgWidth / widthFactor);
            apYCoords[i] = Math
                    .round(plannedAp.getYlocation() * imgHeight / lengthFactor);
            apAddresses[i] = plannedAp.getApName();
            deploymentModes[i] = plannedAp.getApMode();
            if (radioType != -1) {
                if (radioType == 0) {
                    antennaAzimuthAngles[i] = plannedAp.getDot11aAzimAngle();
                } else {
                    antennaAzimuthAngles[i] = plannedAp.getDot11bAzimAngle();
                }
            }
        }

        // First get the FloorRegion from the ServiceDomain and collect the
        // polygon co-ordinates in a Vector
        int xCoordinate = 0, yCoordinate = 0;
        int xWidth = 0, yLength = 0;
        try {
            // Only the first floor region is used; with no regions the polygon stays empty and the
            // outline colour stays black.
            List<FloorRegion> floorRegions = serviceDomain.getFloorRegions();
            if (floorRegions.size() != 0) {

                FloorRegion floorRegion = floorRegions.get(0);

                if (floorRegion.getUsePerimeter()
                        && serviceDomain.getPerimeter() != null) {

                    CoverageArea floorPerimeter = serviceDomain.getPerimeter();
                    if (floorPerimeter != null) {
                        // Perimeter points are stored serialized and deserialized into [n][2]
                        // floor coordinates.
                        float[][] geoCoordinates = (float[][]) Instantiator
                                .fromByteArray(floorPerimeter
                                        .getCoverageAreaPoints());

                        for (int n = 0; n < geoCoordinates.length; n++) {
                            xCoordinate = Math
                                    .round(geoCoordinates[n][0] * imgWidth
                                            / widthFactor);
                            // y is scaled by imgWidth/widthFactor; because imgHeight was derived
                            // from the aspect ratio this matches the AP y scaling up to rounding.
                            yCoordinate = Math
                                    .round(geoCoordinates[n][1] * imgWidth
                                            / widthFactor);
                            polygonGeoCoordinates
                                    .add(new Point(xCoordinate, yCoordinate));
                        }
                    }
                    coverageAreaPolygonColor = Color.RED;

                } else {

                    // Without a perimeter, the region's rectangle is turned into four corner
                    // points in drawing order, starting at its top-left.
                    xCoordinate = Math.round(floorRegion.getXlocation()
                            * imgWidth / widthFactor);
                    yCoordinate = Math.round(floorRegion.getYlocation()
                            * imgWidth / widthFactor);
                    xWidth = Math.round(floorRegion.getWidth() * imgWidth
                            / widthFactor);
                    yLength = Math.round(floorRegion.getLength() * imgWidth
                            / widthFactor);

                    polygonGeoCoordinates.add(new Point(xCoordinate,
                            yCoordinate));
                    polygonGeoCoordinates.add(new Point(xCoordinate + xWidth,
                            yCoordinate));
                    polygonGeoCoordinates.add(new Point(xCoordinate + xWidth,
                            yCoordinate + yLength));
                    polygonGeoCoordinates.add(new Point(xCoordinate, yCoordinate
                            + yLength));

                    coverageAreaPolygonColor = Color.BLACK;
                }

            }
        } catch (Exception e) {
            logException(e);
        }

        // Per-AP arrays are parallel: index i in each refers to plannedAps.get(i).
        ImageOperationUtil.getInstance().generateOverallMapImageWithAps(
                bgImageName, overlayImgName, destinationImgName,
                polygonGeoCoordinates, coverageAreaPolygonColor, apXCoords,
                apYCoords, apAddresses, antennaAzimuthAngles, transparency,
                domainAspectRatio, deploymentModes);

    }

    /**
     * Gets the list of LradIfs for a Floor and calls
     * getServiceDomainHeatMapForGivenLradIfs to get the overall Heatmap of the
     * given Service Domain.
     */
    public HeatMap getServiceDomainHeatMap(long serviceDomainId,
            int radioType, int resolution) throws ObjectNotFoundException,
            InvalidArgumentException, DeviceUnreachableException,
            SnmpOperationException, InternalException, MatlabIfException {
        // Gets List of all LradIfs that are there on a Floor.
        log("Entering getServiceDomainHeatMap for getting HeatMap for floor "
                + serviceDomainId);
        // Collects the object ids of every radio interface of type radioType on the floor's APs,
        // matched by MAC address, and delegates to getServiceDomainHeatMapForGivenLradIfs. A floor
        // with no APs returns a blank HeatMap without that call. The logged time covers only the
        // id collection.
        long startTime = System.currentTimeMillis();
        ServiceDomain serviceDomain = configService
                .getObjectById(ServiceDomain.class, serviceDomainId);
        List apList = serviceDomain.getAps();
        if (apList.size() == 0) {
            return new HeatMap();
        }

        List<LradIf> lradIfList = null;

        Vector lradIfIds = new Vector();
        for (int k = 0; k < apList.size(); k++) {
            Lrad lrad = (Lrad) apList.get(k);
            Properties props = new Properties();
            props.put("macAddress", lrad.getMacAddress());
            props.put("ifType", new Integer(radioType));

            // lradIfList is reassigned for each AP; results for several APs accumulate only in
            // lradIfIds.
            lradIfList = configService.getObjectsByProperties("LradIf", props);
            if (lradIfList != null && !lradIfList.isEmpty()) {
                for (LradIf li : lradIfList) {
                    lradIfIds.add(new Long(li.getObjectId()));
                }
            }
        }

        long endTime = System.currentTimeMillis();
        long totalProcessingTime = endTime - startTime;
        log("Leaving getServiceDomainHeatMap. Total time in this Method(ms) "
                + totalProcessingTime);
        return getServiceDomainHeatMapForGivenLradIfs(serviceDomainId,
                lradIfIds, resolution);
    }

    /**
     * Builds a rogue-AP locator for the MAC and returns its heat map; any positive rogueClass
     * turns the first flag on and the second flag is always true.
     */
    public HeatMap getHeatMapForRogueApLocation(String macAddress,
            int rogueClass) throws ObjectNotFoundException,
            IllegalOperationException, InvalidArgumentException,
            DeviceUnreachableException, SnmpOperationException,
            InternalException, MatlabIfException {

        LocatableDevice.RogueAp rogueAp = new LocatableDevice.RogueAp(
                macAddress);
        return rogueAp.getLocationHeatMap(rogueClass > 0, true);
    }

    /**
     * Blocks for up to about two minutes. It deletes the client's record, waits for it to
     * reappear, then waits for radios to report it after the deletion time before computing its
     * location. Each wait is 40 polls at 1.5 s. Timing out in the first wait returns a HeatMap
     * with locationStatus 7, and timing out in the second returns one with locationStatus 1. An
     * unknown client throws InvalidArgumentException before anything is deleted.
     */
    public HeatMap getHeatMapForClientCurrentLocation(String mobileStationMacAddress,
            boolean showRssi, boolean showRate) throws ObjectNotFoundException,
            IllegalOperationException, InvalidArgumentException,
            DeviceUnreachableException, SnmpOperationException,
            InternalException, MatlabIfException {
        log("Entering getHeatMapForClientCurrentLocation for determining"
                + " location of " + mobileStationMacAddress);

        // 1. verify that the client is associated to wlanController and
        // detected by radios
        MobileStationFilter mobileStationFilter = new MobileStationFilter();
        mobileStationFilter.mobileStationMacAddress = mobileStationMacAddress;

        List clientList = monitorService.getMobileStations(mobileStationFilter);

        if (clientList.size() == 0) {

            // throw an exception
            AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG,
                    "[RFPredictionServiceImpl]",
                    "ACS is not able to detect the client ", mobileStationMacAddress);
            throw new InvalidArgumentException(
                    "errors.ServiceDomain-18.clientMacNotDetected",
                    new Object[] { mobileStationMacAddress });
        }
        // Only the first matching record is used if the filter returns several.
        BsnMobileStation mobileStation = (BsnMobileStation) clientList
                .get(0);
        // Delete the client and wait for it to be associated again
        monitorService.deleteMobileStation(mobileStation);

        // Taken after the delete so removeOlderDetectingLrads can discard RSSI reports from before
        // the client re-associated.
        long timeStamp = System.currentTimeMillis();

        // Lets wait for the client to get associated
        int waitCount = 0;
        boolean clientAssociatedToSwitch = false;
        while (waitCount < 40) {
            waitCount++;
            try {
                // An interrupt is logged and polling continues, so interruption does not shorten
                // the wait.
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                log("Interrupted " + e);
            }

            List associatedClients = monitorService
                    .getMobileStations(mobileStationFilter);

            if (associatedClients.size() != 0) {
                // we found associated client
                clientAssociatedToSwitch = true;
                break;
            }
        }

        if (clientAssociatedToSwitch == false) {
            // we didn't find client
            HeatMap heatMap = new HeatMap();
            heatMap.nodeMacAddr = mobileStationMacAddress;
            heatMap.locationStatus = 7;
            return heatMap;
        }

        log("WaitCount when Client Associated with Switch is: " + waitCount);

        // Now that client is associated we should see if it's detected by a
        // LRAD
        List detectingLrads = new Vector();
        waitCount = 0;
        boolean clientDetectedByLrad = false;
        while (waitCount < 40) {
            waitCount++;
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                log("Interrupted " + e);
            }
            List apRssiData = monitorService
                    .getMobileStationApRssiDataDetails(mobileStationMacAddress);
            // Only reports newer than timeStamp count as detections; older entries are filtered
            // out on every poll.
            detectingLrads = removeOlderDetectingLrads(timeStamp, apRssiData);
            if (detectingLrads.size() != 0) {
                // detected by LRADs
                clientDetectedByLrad = true;
                break;
            }
        }
        log("WaitCount when Client Got Detected by " + detectingLrads.size()
                + " APs is: " + waitCount);

        if (clientDetectedByLrad == false) {
            // not detected by a LRAD
            HeatMap heatMap = new HeatMap();
            heatMap.nodeMacAddr = mobileStationMacAddress;
            heatMap.locationStatus = 1;
            return heatMap;
        }

        // 3. now that the client is detected by lrads call location calculation
        // engine to get the X,Y location of the client and heat map for the
        // client
        LocatableDevice.LegitimateClient client = new LocatableDevice.LegitimateClient(
                mobileStationMacAddress, detectingLrads);
        return client.getLocationHeatMap(showRssi, showRate);
    }

   /**
    * Retrieve the client location heat map for a specific client.
    * 
    * @param clientMACAddress the MAC address of the wireless client.
    * @return the client heat map.
    */
   public HeatMap getHeatMapForClientLocation(String clientMACAddress, boolean reUse, boolean hiLightPath)
         throws ObjectNotFoundException, IllegalOperationException, InvalidArgumentException,
         DeviceUnreachableException, SnmpOperationException, InternalException, MatlabIfException {
      // A fresh LegitimateClient is built from the MAC on every call; any reuse of earlier results
      // goes through the reUse flag, not through this object.
      LocatableDevice.LegitimateClient client = new LocatableDevice.LegitimateClient(clientMACAddress);
      // Passes both caller flags through unchanged, unlike the rogue and tag variants below, which
      // always pass true for the second flag.
      return client.getLocationHeatMap(reUse, hiLightPath);
   }

   /**
    * Retrieve the client location heat map for a specific rogue client.
    * 
    * 
    * @param rogueMacAddress the MAC address of the rogue
    * @return the client heat map.
    */
   public HeatMap getHeatMapForRogueClientLocation(String rogueMacAddress, boolean reUse) throws ObjectNotFoundException,
         IllegalOperationException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException,
         InternalException, MatlabIfException {
      // Same delegation as the client case, but the rogue path gives the caller no choice of the
      // second flag.
      LocatableDevice.RogueClient client = new LocatableDevice.RogueClient(rogueMacAddress);
      return client.getLocationHeatMap(reUse,true);
   }

   /**
    * Retrieve rf tag location heat map for a specific rfTag.
    * 
    * @param rfTagMacAddress the MAC address of the rfTag.
    * @param reUse re use existing cached data.
    * @return the rf Tag location heat map.
    */

   public HeatMap getHeatMapForRfTagLocation(String rfTagMacAddress, boolean reUse) throws ObjectNotFoundException,
         IllegalOperationException, InvalidArgumentException, DeviceUnreachableException, SnmpOperationException,
         DuplicateObjectException, ValidationException, InternalException, MatlabIfException {
      // Builds an RfTag wrapper for the MAC and leaves all heat-map work to LocatableDevice.
      LocatableDevice.RfTag rfTag = new LocatableDevice.RfTag(rfTagMacAddress);
      return rfTag.getLocationHeatMap(reUse, true);
   }

   /**
    * Replaces all planned APs of a service domain with one planned AP per deployed AP, copying its
    * position and the radio settings of each interface, then recomputes planned coverage. With no
    * deployed APs the method only deletes, so the domain is left with no planned APs and no
    * coverage is recomputed.
    */
   public void synchronizePlanningModeWithDeployMode(long serviceDomainId) throws ObjectNotFoundException,
         InvalidArgumentException, IllegalOperationException, DeviceUnreachableException, SnmpOperationException,
         DuplicateObjectException, ValidationException, InternalException, MatlabIfException {

      // List of APs in the deploy mode which will be used to get deploy mode AP
      // Layout and will be converted to planned APs
      List deployLradList = null;
      // List of Planned APs on the current serviceDomain
      List plannedApList = null;
      // Radios of the deployed AP being copied; it is reloaded for each AP in the outer loop.
      List deployLradifList = null;
      PlannedAp plannedAp = null;
      Lrad deployLrad = null;

      log("Entering synchronizePlanningModeWithDeployMode");
      // Get the service domain and get all the deploy mode APs associated with
      // the serviceDomain
      ServiceDomain serviceDomain = configService.getObjectById(ServiceDomain.class, serviceDomainId);

      log("Entered RfPredictionService.computeFloorCoverageHeatMap()");
      deployLradList = serviceDomain.getLrads();
      plannedApList = serviceDomain.getPlannedAps();

      // Delete the existing PlannedAPs
      configService.deleteObjects(plannedApList);

      // The early return comes after the delete, so an empty deploy list still clears the old
      // planned APs.
      if (deployLradList.size() == 0) {
         return;
      }

      // Clear the plannedApList for the next plannedAps
      plannedApList = new Vector();

      // Each deployed AP gives exactly one planned AP, and the new APs keep the order of the
      // deploy list.
      for (int i = 0; i < deployLradList.size(); i++) {
         deployLrad = (Lrad) deployLradList.get(i);
         deployLradifList = deployLrad.getLradIfs();

         plannedAp = new PlannedAp();
         plannedAp.setApName(deployLrad.getLradName());
         plannedAp.setApType(deployLrad.getApType());
         plannedAp.setApMode(deployLrad.getMonitorOnlyMode());
         plannedAp.setMonitorOnlyMode(deployLrad.getMonitorOnlyMode());
         // These defaults hold only for a radio type the AP has no interface for; any matching
         // interface below overwrites them.
         plannedAp.setDot11aPowerLevel(MAX_TX_POWER_IN_DBM_11A);
         plannedAp.setDot11aAntennaMode(3);
         plannedAp.setDot11aAntennaName("AIR-ANT1000");
         plannedAp.setDot11bPowerLevel(MAX_TX_POWER_IN_DBM_11B);
         plannedAp.setDot11bAntennaDiversity(255);
         plannedAp.setDot11bAntennaName("AIR-ANT1000");
         String antennaPatternName;
         // Interfaces are applied in list order, so if an AP has two radios of one kind, the later
         // one's settings win.
         for (int j = 0; j < deployLradifList.size(); j++) {
            LradIf deployLradIf = (LradIf) deployLradifList.get(j);
            // Only ifType 2 takes the 802.11a branch; every other value, including unknown ones,
            // goes to the b/g branch.
            if (deployLradIf.getIfType() == 2) {
               plannedAp.setDot11aPowerLevel(determineTxPowerInDbm(deployLradIf));
               plannedAp.setDot11aAntennaMode(deployLradIf.getAntennaMode());
               antennaPatternName = deployLradIf.getAntennaPatternName();
               // "Other" is swapped for the default pattern of this AP type and radio type from
               // AntennaHelper, when one exists.
               if (antennaPatternName.equals("Other")) {
                  // Use the default antenna pattern for this AP and radio type.
                  AntennaInfo antennaInfo = AntennaHelper.getInstance().getDefaultAntennaPatternInfo(
                        deployLrad.getApType(), deployLradIf.getIfType());
                  // Keep "Other" if there is no default Antenna.
                  if (antennaInfo == null) {
                     antennaPatternName = "Other";
                  } else {
                     antennaPatternName = antennaInfo.getName();
                  }
               }
               plannedAp.setDot11aAntennaName(antennaPatternName);
               plannedAp.setDot11aAzimAngle(deployLradIf.getAntennaAngle());
               plannedAp.setDot11aElevAngle(deployLradIf.getAntennaElevAngle());
            } else {
               // The b/g branch sets the antenna type and diversity, where the a branch sets
               // antenna mode, so each branch touches only its own radio's setters.
               plannedAp.setDot11bPowerLevel(determineTxPowerInDbm(deployLradIf));
               plannedAp.setDot11bAntennaType(deployLradIf.getAntennaType());
               antennaPatternName = deployLradIf.getAntennaPatternName();
               if (antennaPatternName.equals("Other")) {
                  // Use the default antenna pattern for this AP and radio type.
                  AntennaInfo antennaInfo = AntennaHelper.getInstance().getDefaultAntennaPatternInfo(
                        deployLrad.getApType(), deployLradIf.getIfType());
                  // Keep "Other" if there is no default Antenna.
                  if (antennaInfo == null) {
                     antennaPatternName = "Other";
                  } else {
                     antennaPatternName = antennaInfo.getName();
                  }
               }
               plannedAp.setDot11bAntennaName(antennaPatternName);
               plannedAp.setDot11bAntennaDiversity(deployLradIf.getAntennaDiversity());
               plannedAp.setDot11bAzimAngle(deployLradIf.getAntennaAngle());
               plannedAp.setDot11bElevAngle(deployLradIf.getAntennaElevAngle());
            }
         }

         // The AP is added before its coordinates are set; the copy kept in plannedApList carries
         // the coordinates that the coverage computation uses.
         configService.addObject(serviceDomainId, plannedAp);

         // The planned AP sits exactly where the deployed AP is, including its height (Z).
         plannedAp.setXlocation(deployLrad.getXcoordinate());
         plannedAp.setYlocation(deployLrad.getYcoordinate());
         plannedAp.setZlocation(deployLrad.getZcoordinate());
         // Add the newly created planned Aps to the plannedApList
         plannedApList.add(plannedAp);

      }

      // Compute floor coverage using the newly created planned APs
      computePlannedFloorCoverageHeatMap(serviceDomainId, plannedApList);

      log("Leaving synchronizePlanningModeWithDeployMode");
   }

   public void autoplacePlannedApsOnFloorRegion(long serviceDomainId, String desiredApNamePrefix, int desiredApType,
         String desiredDot11aAntennaName, String desiredDot11bAntennaName, long floorRegionId)
         throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException,
         DeviceUnreachableException, SnmpOperationException, DuplicateObjectException, ValidationException,
         InternalException, MatlabIfException {

      // Fills a floor region with a fresh grid of planned APs, all sharing one AP type, antenna
      // names and azimuth, and records when this was done on the region.
      float plannedApX, plannedApY;
      float azimuth = 0;

      ServiceDomain serviceDomain = configService.getObjectById(ServiceDomain.class, serviceDomainId);
      FloorRegion localFloorRegion = configService.getObjectById(FloorRegion.class, floorRegionId);
      // The timestamp is set on the loaded region object here and saved only by the updateObject
      // at the end, after coverage has been computed.
      long currentTime = System.currentTimeMillis();
      localFloorRegion.setLastAutoplacementTime(currentTime);

      List allPlannedApList = serviceDomain.getPlannedAps();

      double floorWidth = localFloorRegion.getWidth();
      double floorLength = localFloorRegion.getLength();
      double floorXLocation = localFloorRegion.getXlocation();
      double floorYLocation = localFloorRegion.getYlocation();

      // Scans every planned AP in the domain, not only those on this region, and keeps the ones
      // outside the rectangle.
      for (int i = 0; i < allPlannedApList.size(); i++) {
         PlannedAp plannedAp = (PlannedAp) allPlannedApList.get(i);
         float plannedApXLocation = plannedAp.getXlocation();
         float plannedApYLocation = plannedAp.getYlocation();
         // Only remove the planned APs in the floor region
         if (plannedApXLocation >= floorXLocation && plannedApXLocation <= (floorXLocation + floorWidth)
               && plannedApYLocation >= floorYLocation && plannedApYLocation <= (floorYLocation + floorLength)) {
            // The bounds test includes the edges, so an AP exactly on the region's border is
            // removed as well.
            configService.deleteObject(plannedAp);
         }
      }

      // Grid size is worked out from the coverage area already stored on the region, for example
      // by precalculatePlannedApsForFloorRegion, and the returned array is {x count, y count,
      // rotated flag}.
      int[] xyPlannedApCountWithAngle = getXYPlannedApCountWithAngle(floorWidth, floorLength, localFloorRegion.getApCoverageArea());
      
      int xPlannedApCount = xyPlannedApCountWithAngle[0];
      int yPlannedApCount = xyPlannedApCountWithAngle[1];
      // A flag of 0 means the cells keep their long side along x, and the azimuth is about pi
      // radians; 1 means they are turned 90 degrees, and it is about pi/2.
      if (xyPlannedApCountWithAngle[2] == 0) {
         azimuth = 3.14f;
       } else {
         azimuth = 1.57f;
       }

      log("Total number of APs needed for Autoplacement on floor " + serviceDomainId + " is " + xPlannedApCount
            * yPlannedApCount);

      // The sequence number starts at 1 for the first AP, so names run prefix_1, prefix_2, and so
      // on, going through columns first, then rows within a column.
      int plannedApNameSeqNum = 0;
      Vector autoplacementPlannedApList = new Vector();

      for (int xLoc = 0; xLoc < xPlannedApCount; xLoc++) {
         // Places each AP at the center of its cell: with a width of 200, an x offset of 10 and 3
         // columns, the x values are 43.3, 110 and 176.7.
         plannedApX = (float) ((floorWidth / xPlannedApCount) * (xLoc + 0.5) + floorXLocation);
         for (int yLoc = 0; yLoc < yPlannedApCount; yLoc++) {
            // Rows are spaced the same way along the region's length, from the y offset.
            plannedApY = (float) ((floorLength / yPlannedApCount) * (yLoc + 0.5) + floorYLocation);
            PlannedAp plannedAp = new PlannedAp();
            plannedAp.setApName(desiredApNamePrefix + "_" + (++plannedApNameSeqNum));
            plannedAp.setDot11aAzimAngle(azimuth);
            plannedAp.setDot11bAzimAngle(azimuth);
            plannedAp.setApType(desiredApType);
            plannedAp.setDot11aAntennaName(desiredDot11aAntennaName);
            plannedAp.setDot11bAntennaName(desiredDot11bAntennaName);
            // Only name, type, antenna names and azimuth are set here; power levels and antenna
            // modes stay at whatever PlannedAp starts with.
            configService.addObject(serviceDomainId, plannedAp);

            plannedAp.setXlocation(plannedApX);
            plannedAp.setYlocation(plannedApY);
            autoplacementPlannedApList.add(plannedAp);
         }
      }

      // Coverage is computed only for the newly placed APs on this region, not for planned APs
      // elsewhere in the domain.
      computePlannedFloorCoverageHeatMap(serviceDomainId, autoplacementPlannedApList);
      // Write the modified floor region back
      configService.updateObject(localFloorRegion);

      log("Leaving autoplacePlannedApsOnFloorinSelectedArea");
   }

   /**
    * Precalculate planned APs for a floor region based on its area, either from
    * the overridden AP coverage area or from the rate lookup tables.
    * 
    * @param serviceDomainId
    * @param floorRegionId
    */
   public FloorRegion precalculatePlannedApsForFloorRegion(long serviceDomainId, long floorRegionId)
         throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException,
         DeviceUnreachableException, SnmpOperationException, ValidationException, InternalException {

      // Works out how many planned APs a floor region needs and writes the counts and the chosen
      // coverage area back to the region without creating any AP. The count by coverage comes from
      // the stored override area or the rate tables; when deployType is 1, a count by user
      // capacity is also worked out and the larger count wins.
      boolean isOverride80211n = false;
      int throughputRate;
      
      FloorRegion floorRegion = configService.getObjectById(FloorRegion.class, floorRegionId);
      double area = 0;
      double maxwidth = floorRegion.getWidth();
      double maxlength = floorRegion.getLength();
      // Full floor area, which the capacity branch divides among the region's users.
      double maxarea = maxwidth * maxlength;
      int plannedapcount = 0;
      int plannedapcountbycoverage = 0;
      int plannedapcountbyuser = 0;
      double apCoverageArea = 0;
         
      // With the override on, the stored area is used as is: no clamping and no capacity check,
      // and the count by coverage stays 0 when written back.
      if (floorRegion.getApCoverageAreaOverride()) {
         double floorApCoverageArea = floorRegion.getApCoverageArea();
         area = floorApCoverageArea;
         int plannedApCount = getPlannedApCount(maxwidth, maxlength, floorApCoverageArea);
         plannedapcount = plannedApCount;
      } else {
         // lookup by service domain to get the model
         ServiceDomain serviceDomain = configService.getObjectById(ServiceDomain.class, serviceDomainId);
         long model = serviceDomain.getRfModelId();
         
         // lookup this model
         CalibrationModel calibrationModel = configService.getObjectById(CalibrationModel.class, model);
         // Only the model named "Drywall Office Only" gets its own table; every other calibration
         // model uses the "Cubes And Walled Offices" table.
         String modelName = "Cubes And Walled Offices";
         if (calibrationModel.getModelName().equals("Drywall Office Only")) {
            modelName = "Drywall Office Only";
         }
         
         // look up AP Coverage Area 
         if (floorRegion.getProtocol() == 0) {
            // Protocol 0 reads the 802.11a table with the region's dot11a rate, and protocol 1
            // reads the b/g table with its dot11b rate.
            throughputRate = floorRegion.getDot11aRate();
            // get apCoverageArea from the 802.11a lookup table
            apCoverageArea = Double.parseDouble(dot11aApAreaLookupByRate.get(modelName).get(String.valueOf(throughputRate)));
         
         } else if (floorRegion.getProtocol() == 1) {
           throughputRate = floorRegion.getDot11bRate();
           // get apCoverageArea from the 802.11b/g lookup table
           apCoverageArea = Double.parseDouble(dot11bApAreaLookupByRate.get(modelName).get(String.valueOf(throughputRate)));
            
         } else if (floorRegion.getProtocol() == 2) {
            
                // Protocol 2 looks up the b/g table with the dot11b rate and the 802.11a table
                // with the dot11a rate, and keeps the smaller area,
                // which gives more APs. Any other protocol value leaves the area at 0, and the
                // clamp below raises it to 2000.
                throughputRate = floorRegion.getDot11bRate();
            
            // get apCoverageArea from the 802.11b/g lookup table
            double dot11bg_apCoverageArea = Double.parseDouble(dot11bApAreaLookupByRate.get(modelName).get(String.valueOf(throughputRate)));
            
            // get apCoverageArea from the 802.11a lookup table
            
            double dot11g_apCoverageArea = Double.parseDouble(dot11aApAreaLookupByRate.get(modelName).get(String.valueOf(floorRegion.getDot11aRate())));
            
            // compare these two coverage areas and pick the smaller one for apCoverageArea value
            if (dot11g_apCoverageArea < dot11bg_apCoverageArea) {
               apCoverageArea = dot11g_apCoverageArea;
            } else {
               apCoverageArea = dot11bg_apCoverageArea;
           }
         }
      
            
            // value limitation
            if (apCoverageArea < 2000)
            apCoverageArea = 2000;
            
            if (apCoverageArea > 9999)
                   apCoverageArea = 9999;
         
            // The clamp above keeps the area between 2000 and 9999, so a table value of 12000 is
            // stored as 9999 and one of 1500 as 2000.
            area = apCoverageArea;
               
            // get the number of required AP by Coverage
            plannedapcountbycoverage = getPlannedApCount(maxwidth, maxlength, apCoverageArea);
            plannedapcount = plannedapcountbycoverage;
         
            // get the number of required AP by User
         if (floorRegion.getDeployType() == 1) {
               // This flag decides at the end whether the user count and the count by capacity are
               // written to the region.
               isOverride80211n = true;

                  double userAndCoverageArea = 0;
                  double maxAssociatedAreaBandG = 0;
                  double minAssociatedAreaBandG = 0;
                  Map lookupTable;
                  // Bounds come from the fixed keys of the model's table, "5" for the upper one
                  // and "6" (b/g) or "15" (other protocols) for the lower one.
                  if (floorRegion.getProtocol() == 1) {
                     lookupTable = dot11bApAreaLookupByRate.get(modelName);
                     maxAssociatedAreaBandG = Double.parseDouble((String) lookupTable.get("5"));            
                     minAssociatedAreaBandG = Double.parseDouble((String) lookupTable.get("6"));
                  } else {
                     lookupTable = dot11aApAreaLookupByRate.get(modelName);
                     maxAssociatedAreaBandG = Double.parseDouble((String) lookupTable.get("5"));            
                     minAssociatedAreaBandG = Double.parseDouble((String) lookupTable.get("15"));
                  }
                  
                  // Area per AP from user load, which is the floor area divided by users and
                  // scaled by utilization: a 200 x 100 floor with 100 users and a utilization of
                  // 20 gives 20000 / 100 * 20 = 4000.
                  userAndCoverageArea = (maxarea / floorRegion.getTotalUsers())
                        * floorRegion.getUtlization();
                  // The minimum is applied before the maximum, so if a table's lower bound is
                  // above its upper bound, the upper bound is the result.
                  if (userAndCoverageArea < minAssociatedAreaBandG) {
                     userAndCoverageArea = minAssociatedAreaBandG;
                  }
                  
                  if (userAndCoverageArea > maxAssociatedAreaBandG) {
                     userAndCoverageArea = maxAssociatedAreaBandG;
                  }
                  plannedapcountbyuser = getPlannedApCount(maxwidth, maxlength, userAndCoverageArea);
               
               // get the max number
               if (plannedapcountbyuser > plannedapcount) {
                  // The larger of the two counts wins, and the stored area becomes the one that
                  // produced it.
                  plannedapcount = plannedapcountbyuser;
                  area = userAndCoverageArea;
               }
         }
         }

      // update floor properties
      floorRegion.setTotalAps(plannedapcount);
      // In the override path this writes 0, because the count by coverage is never computed there.
      floorRegion.setTotalApsByCoverage(plannedapcountbycoverage);
      if (isOverride80211n) {
         // The user total is rewritten from the result: a utilization of 20 and 6 APs by capacity
         // gives ceil(20 * 6) = 120 users.
         floorRegion.setTotalUsers((int)Math.ceil(floorRegion.getUtlization() * plannedapcountbyuser));
         floorRegion.setTotalApsByCapacity(plannedapcountbyuser);
      }
      floorRegion.setApCoverageArea((float) area);
      // Returns the object given back by updateObject, not the local instance that was changed.
      floorRegion = (FloorRegion) configService.updateObject(floorRegion);
      return floorRegion;
   }
   
   /*
    * 
    *  getPlannedApCount() - get the number of planned APs for the floorRegion
    *  
    */
   private int getPlannedApCount(double maxwidth, double maxlength, double area) {
      // Total APs is just columns times rows from the grid fit; the orientation flag is dropped.
      int[] xyPlannedApCountWithAngle = getXYPlannedApCountWithAngle(maxwidth, maxlength, area);
      int xPlannedApCount = xyPlannedApCountWithAngle[0];
      int yPlannedApCount = xyPlannedApCountWithAngle[1];
      return xPlannedApCount * yPlannedApCount;
   }

   
   /**
    * Shared by the autoplacement for a floor region and by the precalculation, so both always
    * agree on the grid for a given area.
    */
   private int[] getXYPlannedApCountWithAngle(double maxwidth, double maxlength, double area) {
      /* Each AP covers a cell with aspect ratio 1.6. The AP grid is computed with
       * the cell in both orientations (180 and 90 degrees), and the one whose AP
       * count is closer to floor area / coverage area is chosen.
       * Returns {x count, y count, 0 for 180 degrees or 1 for 90 degrees}.
       */
      int retlengthnumber;
      int retwidthnumber;
      
      // Since length is sqrt(area / 1.6) and width is 1.6 * length, one cell is exactly the area
      // given: 4000 gives a 50 x 80 cell.
      double value = area / 1.6;
      double length = Math.sqrt(value);
      double width = length * 1.6;
      
      // calculate the number of the APs needed
      float xApCount = (float) (maxwidth / width);
      // The 180-degree fit lays the cell's long side (width) along the floor's x axis.
      float yApCount = (float) (maxlength / length);
      
      log("With 180 degrees no of APs in x is " + xApCount + " and in y is " + yApCount);
      
      int[] xyofApCount_180 = getOptimizedXYApCounts(xApCount, yApCount);
      int xPlannedApCount = xyofApCount_180[0];
      int yPlannedApCount = xyofApCount_180[1];
      
      int rotated = 0;
      
      int expecteddifferenceat180 = xPlannedApCount * yPlannedApCount;
      
      // Now calculate for 90 degrees
      double value90 = area / 1.6;
      double length1 = Math.sqrt(value90);
      double width1 = length1 * 1.6;
      // The 90-degree fit swaps the cell sides, so the short side runs along x and the long side
      // along y.
      float xApCount90 = (float) (maxwidth / length1);
      float yApCount90 = (float) (maxlength / width1);
      log("With 90 degrees no of APs in x is " + xApCount90 + " and in y is " + yApCount90);
      xyofApCount_180 = getOptimizedXYApCounts(xApCount90, yApCount90);
      int xPlannedApCount90 = xyofApCount_180[0];
      int yPlannedApCount90 = xyofApCount_180[1];
      int value_90 = xPlannedApCount90 * yPlannedApCount90;
      
      // the AP count expected from the plain area ratio
      float value01 = (float) (maxlength * maxwidth / area);
      
      // compare to choose the best one
      if (java.lang.Math.abs(value_90 - value01) < java.lang.Math.abs(expecteddifferenceat180 - value01)) {
        // Takes the orientation whose product is closer to the plain area ratio, and 180 degrees
        // wins ties. On a 200 x 100 floor with area 4000 the ratio is 5; 180 degrees gives 2.5 to
        // 3 and 2 to 2, so 6 APs; 90 degrees gives 4 to 4 and 1.25 to 2, so 8 APs. Since 1 is less
        // than 3, the result is {3, 2, 0}.
        xPlannedApCount = xPlannedApCount90;
        yPlannedApCount = yPlannedApCount90;
         rotated = 1;
         
         length = length1;
         width = width1;
      }
      
      retlengthnumber = xPlannedApCount;
      retwidthnumber = yPlannedApCount;
      
      int[] retVal = new int[3];
      retVal[0] = retlengthnumber;
      retVal[1] = retwidthnumber;
      retVal[2] = rotated;
      return retVal;
   }
   
   /*
    * 
    * Autoplace function
    * 
    */

   public void autoplacePlannedApsOnFloorinSelectedArea(long serviceDomainId, float selectedAreaXLocation,
         float selectedAreaYLocation, float selectedAreaWidth, float selectedAreaLength, PlannedAp desiredPlannedAp, int areaClass)
           throws ObjectNotFoundException, InvalidArgumentException, IllegalOperationException,
           DeviceUnreachableException, SnmpOperationException, ValidationException, DuplicateObjectException,
           InternalException, MatlabIfException {

      // Grid-fills any rectangle with copies of a template planned AP. The cell area comes from
      // the template's 802.11a power level and the area class, not from the floor region, and no
      // floor region is updated.
      float plannedApX, plannedApY;
      float azimuth = 0;

      log("Entering autoplacePlannedApsOnFloorinSelectedArea");

      ServiceDomain serviceDomain = configService.getObjectById(ServiceDomain.class, serviceDomainId);

      List plannedApList = serviceDomain.getPlannedAps();

      // Like the floor-region version, every planned AP in the domain is checked, and those inside
      // the rectangle, edges included, are removed.
      for (int i = 0; i < plannedApList.size(); i++) {
         PlannedAp plannedAp = (PlannedAp) plannedApList.get(i);
         float plannedApXLocation = plannedAp.getXlocation();
         float plannedApYLocation = plannedAp.getYlocation();
         // Only remove the planned APs in the selected area
         if (plannedApXLocation >= selectedAreaXLocation
               && plannedApXLocation <= (selectedAreaXLocation + selectedAreaWidth)
               && plannedApYLocation >= selectedAreaYLocation
               && plannedApYLocation <= (selectedAreaYLocation + selectedAreaLength)) {
            configService.deleteObject(plannedAp);
         }
      }
      
      double capacity = 0;
      double coefficient = 0;
      
      // Power levels 1 to 5 scale the cell area down, from 1.0 to 0.25; any other level leaves the
      // coefficient at 0.
      switch (desiredPlannedAp.getDot11aPowerLevel()) {
      case 1:
         coefficient = 1.0;
         break;
      case 2:
         coefficient = 0.75;
         break;
      case 3:
         coefficient = 0.5;
         break;
      case 4:
         coefficient = 0.375;
         break;
      case 5:
         coefficient = 0.25;
         break;
      default:
         break;
      }
      
      // Area classes 1 to 3 give a base cell area of 6000, 5000 or 3000; any other class leaves it
      // at 0.
      switch (areaClass) {
      case 1:
         capacity = 6000;
         break;
      case 2:
         capacity = 5000;
         break;
      case 3:
         capacity = 3000;
         break;
      default:
         break;
      }
      
      // For example, power level 2 in class 1 gives 6000 * 0.75 = 4500 as the area of one cell.
      double adjustedCapacity = capacity * coefficient;
            
      // rotation angle is 180 degrees
      double value = adjustedCapacity / 1.6;
      // Same cell shape as getXYPlannedApCountWithAngle, with the side lengths worked out from the
      // adjusted capacity: 4500 gives about 53.0 x 84.9.
      double length = Math.sqrt(value);
      double width = length * 1.6;
      
      // calculate the number of the APs needed
      float xApCount = (float) (selectedAreaWidth / width);
      float yApCount = (float) (selectedAreaLength / length);
      
      log("With 180 degrees no of APs in x is " + xApCount + " and in y is " + yApCount);
      
      // From here on the grid fit repeats getXYPlannedApCountWithAngle inline, using the selected
      // rectangle instead of a floor region.
      int[] xyofApCount_180 = getOptimizedXYApCounts(xApCount, yApCount);
      int xPlannedApCount = xyofApCount_180[0];
      int yPlannedApCount = xyofApCount_180[1];
      
      // Kept in degrees here and turned into radians (3.14 or 1.57) only when the azimuth is set
      // below.
      int angleOfRotation = 180;
      
      int expecteddifferenceat180 = xPlannedApCount * yPlannedApCount;
      
      // Now calculate for 90 degrees
      int xPlannedApCount90 = 0, yPlannedApCount90 = 0;
      double value90 = adjustedCapacity / 1.6;
      double length1 = Math.sqrt(value90);
      double width1 = length1 * 1.6;
      float xApCount90 = (float) (selectedAreaWidth / length1);
      float yApCount90 = (float) (selectedAreaLength / width1);
      log("With 90 degrees no of APs in x is " + xApCount90 + " and in y is " + yApCount90);
      xyofApCount_180 = getOptimizedXYApCounts(xApCount90, yApCount90);
      xPlannedApCount90 = xyofApCount_180[0];
      yPlannedApCount90 = xyofApCount_180[1];
      
      // As before, the orientation whose AP count is nearer to area over capacity is kept, and 180
      // degrees wins a tie.
      int value_90 = xPlannedApCount90 * yPlannedApCount90;
      
      // the AP count expected from the plain area ratio
      float value01 = (float) (selectedAreaWidth * selectedAreaLength / adjustedCapacity);
      
      // compare
      if (java.lang.Math.abs(value_90 - value01) < java.lang.Math.abs(expecteddifferenceat180 - value01)) {
        xPlannedApCount = xPlannedApCount90;
        yPlannedApCount = yPlannedApCount90;
         angleOfRotation = 90;
         
         length = length1;
         width = width1;
      }
      
      if (angleOfRotation == 180)
         azimuth = 3.14f;
      else
         azimuth = 1.57f;

      log("Total number of APs needed for Autoplacement on floor " + serviceDomainId + " is " + xPlannedApCount
            * yPlannedApCount);

      int plannedApNameSeqNum = 0;
      List autoplacementPlannedApList = new ArrayList();

      for (int xLoc = 0; xLoc < xPlannedApCount; xLoc++) {
         // Cell centers fall inside the selected rectangle, offset by its x and y location.
         plannedApX = (float) ((selectedAreaWidth / xPlannedApCount) * (xLoc + 0.5) + selectedAreaXLocation);
         for (int yLoc = 0; yLoc < yPlannedApCount; yLoc++) {
            plannedApY = (float) ((selectedAreaLength / yPlannedApCount) * (yLoc + 0.5) + selectedAreaYLocation);
            PlannedAp plannedAp = new PlannedAp();
            // Names use the template's name as prefix, such as Lobby_1, Lobby_2, counted over the
            // whole grid.
            plannedAp.setApName(desiredPlannedAp.getApName() + "_" + (++plannedApNameSeqNum));
            plannedAp.setApType(desiredPlannedAp.getApType());
            plannedAp.setDot11aAntennaName(desiredPlannedAp.getDot11aAntennaName());
            plannedAp.setDot11bAntennaName(desiredPlannedAp.getDot11bAntennaName());
            plannedAp.setDot11aPowerLevel(desiredPlannedAp.getDot11aPowerLevel());
            plannedAp.setDot11bPowerLevel(desiredPlannedAp.getDot11bPowerLevel());
            plannedAp.setDot11aAntennaMode(desiredPlannedAp.getDot11aAntennaMode());
            plannedAp.setDot11bAntennaType(desiredPlannedAp.getDot11bAntennaType());
            plannedAp.setDot11bAntennaDiversity(desiredPlannedAp.getDot11bAntennaDiversity());
            plannedAp.setDot11aAzimAngle(azimuth);
            plannedAp.setDot11bAzimAngle(azimuth);
            // Unlike the floor-region version, this copies the template's power levels, antenna
            // mode, type and diversity too; only the azimuth comes from the grid fit.
            configService.addObject(serviceDomainId, plannedAp);

            plannedAp.setXlocation(plannedApX);
            plannedAp.setYlocation(plannedApY);
            autoplacementPlannedApList.add(plannedAp);
         }
      }

      // Coverage is recomputed only for the APs placed in this call.
      computePlannedFloorCoverageHeatMap(serviceDomainId, autoplacementPlannedApList);

      log("Leaving autoplacePlannedApsOnFloorinSelectedArea");
   }
   
   /* getOptimizedXYApCounts()
    *  Optimize xApCount and yApCount
    *  
    */
   private int[] getOptimizedXYApCounts(float xApCount, float yApCount) {
      // Truncating first, then rounding up below only when the leftover fraction is more than a
      // tenth of the whole count.
      int xApCountSize = (int) Math.floor(xApCount);
      int yApCountSize = (int) Math.floor(yApCount);
      
      // round up if the remainder is more than 10% of the whole count
      if ((xApCount - xApCountSize) > xApCountSize*.10) {
           // 3.4 becomes 4 (0.4 > 0.3) but 3.2 stays 3. Below 1 any fraction rounds up, so 0.6
           // becomes 1, while an exact 0 stays 0. With 12.9 the 0.9 is not more than 1.2, so it
           // stays 12.
           xApCountSize++;
      }
      
      // The y count uses the same rule on its own, so the two axes may round differently.
      if ((yApCount - yApCountSize) > yApCountSize * .10) {
        yApCountSize++;
      }
 
      int[] xyApCount = new int[2];
      xyApCount[0] = xApCountSize;
      xyApCount[1] = yApCountSize;
      return xyApCount;
   }
   
   /*
    * Deletes the heat maps of all radios of the given AP.
    */
   public static void deleteLradHeatMaps(long lradId) throws InvalidArgumentException, DeviceUnreachableException,
           SnmpOperationException, ObjectNotFoundException, InternalException {

      // Get the radios and delete their heat maps
      List lradIfList = ConfigurationService.getInstance().getChildrenObjects(lradId, "LradIf");
      // Finds every LradIf child of the AP through the shared ConfigurationService instance, since
      // this static method cannot use configService.
      for (int i = 0; i < lradIfList.size(); i++) {
         LradIf lradIf = (LradIf) lradIfList.get(i);

         // Remove all the heat maps associated
         List heatMapList = lradIf.getLradIfHeatMaps();
         // Only the heat maps are deleted; the radios and the AP itself are not touched.
         ConfigurationService.getInstance().deleteObjects(heatMapList);
      }
   }

   /**
    * Writes a ObjectHeatMap to a flat-file
    *
    * @param heatMap The HeatMap that should be written out
    * @param filename The directory in which the flat-file is written
    */
   public void dumpToFile(LradIfHeatMap heatMap, String filename) 
   {
      // The filename argument is used as a directory; the file name comes from the parent object
      // id, the interface type and the heatmap type, so each combination gets its own file, for
      // example id 12, interface type 1 and type 2 give acs-heatmap-12-1-2.log.
      filename += (File.separator + 
                   "acs-heatmap-" +
                   heatMap.getParent().getObjectId() + 
                   "-" +
                   heatMap.getHeatmapIfType() + 
                   "-" +
                   heatMap.getHeatmapType() + 
                   ".log");      
      PrintStream oStream = null;
      try { 
         // Opened in append mode, so each call adds a new three-line record and earlier dumps are
         // kept.
         oStream = new PrintStream(new FileOutputStream(filename, true));
         // The first line is the current date followed by the column names; the second line gives
         // the values in that order, with the RSSI array length as byte-size.
         oStream.print(new java.util.Date());
         oStream.println(",MacAddress,startX,startY,xBinCount,yBinCount,ifType,type,byte-size"); 
         oStream.print(heatMap.getParent().getObjectId());
         oStream.print(',');
         oStream.print(heatMap.getXcorner());
         oStream.print(',');
         oStream.print(heatMap.getYcorner());
         oStream.print(',');
         oStream.print(heatMap.getXbinCount());
         oStream.print(',');
         oStream.print(heatMap.getYbinCount());
         oStream.print(',');
         oStream.print(heatMap.getHeatmapIfType());
         oStream.print(',');
         oStream.print(heatMap.getHeatmapType());
         oStream.print(',');
         // A null array would throw here and, like any other failure in this block, is only logged
         // by the catch below.
         byte [] tmpArray = heatMap.getRssi();
         oStream.println(tmpArray.length);
         for (int j = 0; j < tmpArray.length; j++) {
            // Bytes are widened to int so signed values print as numbers such as -70 rather than
            // characters; every value, the last included, is followed by a comma.
            oStream.print((int)tmpArray[j]);
            oStream.print(',');
         }
         oStream.println();
      } catch (Exception e) {
         AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "AesHeatMap", "dumpToFile", e);
      } finally {
         // close runs in finally so the stream is released even when writing fails part way.
         try {
            if (oStream != null) {
               oStream.close();
            }
         } catch (Exception e) {
           AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL, "AesHeatMap", "dumpToFile", e);
         }
      }
   }
   /**
    * Deletes ObjectHeatMap from DM for a particular radio
    * @param baseRadio
    */
   public void deleteHeatMap(BaseRadio baseRadio) 
        throws ObjectNotFoundException, InvalidArgumentException, InternalException{
      // The radio's whole heatmap list goes to the configuration service in a single deleteObjects
      // call.
      List heatmaps = baseRadio.getLradIfHeatMaps(); 
      configService.deleteObjects(heatmaps);
   }

   /**
    * Builds one row per obstacle for the engine: columns 0 and 1 take element 0 of the first two
    * points, columns 2 and 3 take element 1, and column 4 holds the obstacle type; null is
    * returned when the service domain has no obstacles.
    */
   public double [][] getAesObstacles(ServiceDomain sd) 
        throws ObjectNotFoundException, 
            InvalidArgumentException, 
            DeviceUnreachableException, 
            SnmpOperationException, 
            InternalException {

      double [][] r = null;
      Collection objs = sd.getObstacles();
      if (objs != null && objs.size() > 0) {
         Iterator itr = objs.iterator();
         int cnt = objs.size();
         int index = 0;
         // Sized from the collection before any filtering, so obstacles whose points are null
         // leave all-zero rows at the end; three obstacles with the second lacking points give
         // rows for the first and third, then one zero row.
         r = new double [cnt][5];
         while (itr.hasNext()) {
            Obstacle obs = (Obstacle) itr.next();
            // Each service-domain obstacle is converted to a data-model obstacle to read its type
            // and point array.
            AesObstacle dmObs = Instantiator.createAesObstacle(obs);
            int t = dmObs.getType();
            float [][] points = dmObs.getPoints();
            if (points != null) {
               r[index][0] = points[0][0];
               r[index][1] = points[1][0];
               r[index][2] = points[0][1];
               r[index][3] = points[1][1];
               r[index][4] = t;
               index++;
            }
         }
      }
      return r;
   }

   /** 
    * Log a trace level information
    */
   private void log(String msg) {
      // All four log helpers tag entries with the RFPredictionServiceImpl name, so output from
      // this helper appears under the service's name.
      AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]", msg);
   }

   /**
    * Log an information message
    */
   private void logInfo(String msg) {
      AesLogImpl.getInstance().info(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]", msg);
   }

   /** 
    * Log an (non-exception) error 
    */
   private void logError(String msg) {
      AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]", msg);
   }

   /** 
    * Log an exception 
    */
   private void logException(Throwable e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "RfPredictionServiceImpl", "<>", e);
   }
   
   /** 
    * Log a MATLAB exception and write its context to a file in the logs directory
    */
   public synchronized void logMatlabException(MatlabIfException e) {
      // The full message is always logged; the context string is written to its own file only when
      // it is non-null.
      AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl] Matlab Exception:", e.getMessageFull());
      String strLogdata = e.getContextStr();
      if (strLogdata != null) {
         PrintWriter out = null;
         try {
            File logdir = new File(".");
            String pattern = df.format(new Date());
            // Resolved against the process working directory, so the logs directory must already
            // exist there; if it does not, FileWriter fails and the error is only logged.
            String logfile = logdir.getCanonicalPath() + File.separator 
                  + "logs" + File.separator + "MatlabContext_" + pattern + ".log";
                       
            // Opened for append with autoflush, but print does not trigger autoflush, so the flush
            // and close in finally are what push the text to disk.
            out = new PrintWriter(
                  new BufferedWriter(new FileWriter(logfile, true)), true);
            out.print(strLogdata);
         } catch (Exception ex) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "[RFPredictionServiceImpl]Error in writing the matlab context", ex.getMessage());
         } finally {
            if (out != null) {
               out.flush();
               out.close();
            }
         }
      }
   }
   
   
   /**
    * Generate HeatMap image using an array that holds data values.
    *
    * @param dataArray An array of byte values that will be used to
    * generate the heatmap image.
    * @param xBinCount The number of xBins
    * @param yBinCount The number of yBins
    * @param fileName The file name for the heatmap image.
    * @param type The type of the heatmap to be generated.
    * @param scalingVector The xLimit , yLimit and scaledMapHeight ratio.
    * @throws InternalException in the case of an exception from MATLAB engine or while copying the image
    */
   protected synchronized int generateOldHeatMapImage(
                                                   byte [] dataArray, 
                                                   int xBinCount, 
                                                   int yBinCount, 
                                                   String fileName, 
                                                   int type, 
                                                   double [] scalingVector)
           throws InternalException, MatlabIfException
   {
      // The temporary name keeps the image extension so the engine writes the same format: .jpeg
      // when fileName ends with .jpeg, .png for any other name; the random number makes temporary
      // names differ between calls.
      String tmpFileName = null;
      if (fileName.endsWith(".jpeg")) {
         tmpFileName = fileName.substring(0, (fileName.indexOf(".") - 1))
              + Math.random() + ".jpeg";
      } else {
         tmpFileName = fileName.substring(0, (fileName.indexOf(".") - 1))
              + Math.random() + ".png";
      }
      File f = null;
      FileInputStream fis = null;
      FileOutputStream fos = null;
      // Nothing below changes it, so a call that completes normally returns -1.
      int returnValue = -1;
         // The array and input struct are built before the try, so an exception while building
         // them reaches the caller unwrapped, before any temporary file exists.
         final MxInt8Array int8Array = new MxInt8Array(xBinCount, yBinCount, dataArray);
         final MxStructArray rssiHMInput = RfEng.getInstance().makeHeatmapGenerateHeatimageInput(int8Array, 
              tmpFileName, 
              type, 
              scalingVector);
         try {
            // The engine call writes the image to tmpFileName; its return value is not read.
            RfEng.getInstance().callMatlabFunction("heatmap_generate_heatimage", rssiHMInput);
            // MATLAB writes the image to the temporary file, which is then copied to the target file
            f = new File(tmpFileName);
            final File f1 = new File(fileName);
            fis = new FileInputStream( f );
            fos = new FileOutputStream( f1 );
            // Copies in 1024-byte chunks, writing only the count read each time so the final
            // partial chunk is not padded.
            final byte[] buffer = new byte[1024];
            int a = 0; 
            while ( ( a = fis.read(buffer)) != -1 ) {
               fos.write( buffer, 0, a );
            }
         } catch (MatlabIfException e) {
            // Engine failures are logged, with their context written to file, before being
            // wrapped, so the caller receives InternalException rather than the engine exception.
            logMatlabException(e);
            throw new InternalException( "COMMON-1", e );
         } catch(FileNotFoundException e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "GenerateHeatMapImage: File is currently busy ", fileName);
            throw new InternalException( "errors.ServiceDomain-22.fileBusyInGenerateImage", e );
         } catch (IOException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "RfPredictionServiceHelper", "generateHeatMapImage", e);
            throw new InternalException( "COMMON-1", e );
         } finally {
                    // Streams are closed before the delete, because an open input stream can stop
                    // the temporary file from being removed on some platforms.
                    try {
                       if ( fis != null)
                          fis.close();
                       if ( fos != null)
                          fos.close();    
                    } catch (IOException e) {
                       AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Problem closing stream", e);
                    }
                    try {
                        if (f != null) {
                         f.delete();
                        }
                    } catch (SecurityException ex) {
                       AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Problem deleting file", f.getAbsoluteFile(), ex);
                    }
         }                         
      return returnValue;
   }
   
   /**
    * Generate HeatMap image using an array that holds data values.
    *
    * @param dataArray An array of byte values that will be used to
    * generate the heatmap image.
    * @param xBinCount The number of xBins
    * @param yBinCount The number of yBins
    * @param fileName The file name for the heatmap image.
    * @param type The type of the heatmap to be generated.
    * @param scalingVector The xLimit , yLimit and scaledMapHeight ratio.
    * @param pixelValues The double values passed to MATLAB along with the data values.
    * @throws InternalException in the case of an exception from MATLAB engine or while copying the image
    */
   protected synchronized int generateHeatMapImage(
                                                   byte [] dataArray, 
                                                   int xBinCount, 
                                                   int yBinCount, 
                                                   String fileName, 
                                                   int type, 
                                                   double [] scalingVector,
                                                   double [] pixelValues)
           throws InternalException, MatlabIfException
   {
      // Same flow as generateOldHeatMapImage, with pixelValues passed as a second engine input.
      String tmpFileName = null;
      if (fileName.endsWith(".jpeg")) {
         tmpFileName = fileName.substring(0, (fileName.indexOf(".") - 1))
              + Math.random() + ".jpeg";
      } else {
         tmpFileName = fileName.substring(0, (fileName.indexOf(".") - 1))
              + Math.random() + ".png";
      }
      File f = null;
      FileInputStream fis = null;
      FileOutputStream fos = null;
      int returnValue = -1;
         final MxInt8Array int8Array = new MxInt8Array(xBinCount, yBinCount, dataArray);
         // pixelValues is wrapped with the same xBinCount by yBinCount shape as the int8 data
         // array.
         final MxDoubleArray scaledMapSizeArray = new MxDoubleArray(xBinCount, yBinCount, pixelValues);
         final MxStructArray rssiHMInput = RfEng.getInstance().makeHeatmapGenerateHeatimageInput(int8Array, 
                                                                                scaledMapSizeArray,
                                                                                tmpFileName, 
                                                                                type, 
                                                                                scalingVector);
         try {
            RfEng.getInstance().callMatlabFunction("heatmap_generate_heatimage", rssiHMInput);
            // MATLAB writes the image to the temporary file, which is then copied to the target file
            f = new File(tmpFileName);
            final File f1 = new File(fileName);
            fis = new FileInputStream( f );
            fos = new FileOutputStream( f1 );
            final byte[] buffer = new byte[1024];
            int a = 0; 
            while ( ( a = fis.read(buffer)) != -1 ) {
               fos.write( buffer, 0, a );
            }
         } catch (MatlabIfException e) {
            logMatlabException(e);
            throw new InternalException( "COMMON-1", e );
         } catch(FileNotFoundException e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "GenerateHeatMapImage: File is currently busy ", fileName);
            throw new InternalException( "errors.ServiceDomain-22.fileBusyInGenerateImage", e );
         } catch (IOException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "RfPredictionServiceHelper", "generateHeatMapImage", e);
            throw new InternalException( "COMMON-1", e );
         } finally {
                    try {
                       if ( fis != null)
                          fis.close();
                       if ( fos != null)
                          fos.close();    
                    } catch (IOException e) {
                       AesLogImpl.getInstance().error2(AesLog.LOG_CONFIG, "Problem closing stream", e);
                    }
                    try {
                        if (f != null) {
                         f.delete();
                        }
                    } catch (SecurityException ex) {
                       AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "Problem deleting file", f.getAbsoluteFile(), ex);
                    }
         }                         
      return returnValue;
   }
   /**
    * Returns the entries of DetectingLradsTable whose last report of the client
    * is not more than ten seconds older than the client's deletion.
    *
    * @param clientDeleteDateInAcs 
    * @param allLrads entries of DetectingLradsTable
    */
   public Vector removeOlderDetectingLrads(long clientDeleteDateInAcs, List allLrads)
   {        
      // A new Vector is returned in every case; an empty input returns it at once, before the
      // clock is read.
      Vector clientLrads = new Vector();        
      if(allLrads.size() == 0)
      {
         return clientLrads;
      }      
      // Seconds elapsed since the client was deleted.
      long curr =  System.currentTimeMillis( )  ;
      // Whole seconds, truncated: a deletion 30 900 ms ago gives 30.
      int clientDeletedInLastSecs = (int)(( curr - clientDeleteDateInAcs ) / 1000);
      log("Client was deleted " + clientDeletedInLastSecs + " secs ago");
      for(int i=0;i<allLrads.size();i++)
      {
         MobileStationApRssiDataDetails lrad = 
            (MobileStationApRssiDataDetails)allLrads.get(i);
         // lastHeard is read as seconds since this Lrad last heard the client, the same unit as
         // clientDeletedInLastSecs, as the log line below reports.
         int lradHeardClientBeforeInLastSecs = lrad.lastHeard;
      
         log("Lrad " + lrad.lradIfObjId + " heard this client " + lradHeardClientBeforeInLastSecs + " secs ago");
         
         /*
          * If Lrad heard this client, after the client was deleted
          * then this client is alive and we should add this lrad to
          * vector of lrads which are associated to this client.
          */
         if(lradHeardClientBeforeInLastSecs > (clientDeletedInLastSecs + 10))
         {
            // An entry is dropped only when it was last heard more than ten seconds before the
            // deletion: with the client deleted 30 seconds ago, lastHeard 45 exceeds 40 and is
            // dropped, while 40 or 35 is kept.
            log("This DetectingLrad Entry is " + lradHeardClientBeforeInLastSecs + " secs ago where as Client was deleted " + clientDeletedInLastSecs + " secs ago. So Removing This entry.");
         }
         else
         {
            clientLrads.add(lrad);
         }
      }
      return clientLrads;
   }
   
   
   /**
    * Create MxDataSet from DataPoint's List. 
    *
    * @param dataSet The list of DataPoint's
    * @throws MatlabIfException if MatlabIf failes in creating the MxArrays.
    * @return A MxStructArray
    */
   public MxStructArray createMxDataSetFromDataPointList(List dataSet) throws MatlabIfException {
      // One struct element per data point, shaped size by 1 with the field names from
      // RfEng.DATASET_FIELD_NAMES; an empty list gives a 0 by 1 struct.
      int size = dataSet.size();
      MxStructArray matlabDataSet = new MxStructArray(size, 1, RfEng.DATASET_FIELD_NAMES);
      DataPoint dp = null;
      
      for(int i =0; i < size; i++)
      {
         dp = (DataPoint)dataSet.get(i);
         // AP and client positions are packed as 1 by 3 rows of x, y, z.
         double [] dApLoc = new double[3];
         double [] dClientLoc = new double[3];
         dApLoc[0] = dp.getApXlocation();
         dApLoc[1] = dp.getApYlocation();
         dApLoc[2] = dp.getApZlocation();
         dClientLoc[0] = dp.getClientXlocation();
         dClientLoc[1] = dp.getClientYlocation();
         dClientLoc[2] = dp.getClientZlocation();
         
         matlabDataSet.mxSetField(i, "dataset_id",          new MxDoubleArray(dp.getObjectId()));
         // Ids and floor ids are passed as char arrays through String.valueOf, so numeric values
         // arrive as their decimal text.
         matlabDataSet.mxSetField(i, "ap_mac_address",      new MxCharArray(String.valueOf(dp.getApIfId())));
         matlabDataSet.mxSetField(i, "ap_floor_id",         new MxCharArray(String.valueOf(dp.getApFloorId())));
         matlabDataSet.mxSetField(i, "ap_xyz_ft",           new MxDoubleArray(1, 3, dApLoc));
         matlabDataSet.mxSetField(i, "ap_azimuth_rad",      new MxDoubleArray(dp.getApAngle()));
         matlabDataSet.mxSetField(i, "ap_elevation_rad",    new MxDoubleArray(dp.getApElevAngle()));
         matlabDataSet.mxSetField(i, "ap_antenna_name",     new MxCharArray(dp.getApAntennaName()));
         matlabDataSet.mxSetField(i, "ap_tx_power_dbm",     new MxDoubleArray(dp.getApTxPower()));
         matlabDataSet.mxSetField(i, "ap_band",             new MxDoubleArray(dp.getApIfType()));
         matlabDataSet.mxSetField(i, "ap_rssi_dbm",         new MxDoubleArray(dp.getClientRssi()));
         matlabDataSet.mxSetField(i, "client_floor_id",     new MxCharArray(String.valueOf(dp.getClientFloorId())));
         matlabDataSet.mxSetField(i, "client_xyz_ft",       new MxDoubleArray(1, 3, dClientLoc));
         matlabDataSet.mxSetField(i, "client_tx_power_dbm", new MxDoubleArray(dp.getClientTxPower()));
         // pair_id is the element's position in the list, not the data point's object id, which
         // goes to dataset_id.
         matlabDataSet.mxSetField(i, "pair_id",             new MxDoubleArray(i));
         matlabDataSet.mxSetField(i, "count",               new MxDoubleArray(dp.getCount()));
      }
      
      return matlabDataSet;
   }
   
   public byte getWallsInLocationHeatmap() {
          return wallsInLocationHeatmap;
   }
   
   /**
    * Method for getting Polyline buffer points using MATLAB.
    * @param pointCount
    * @param railPoints
    * @param bufferRadius
    * @return the buffer points as x, y pairs, or null if MATLAB returned none
    * @throws MatlabIfException
    */   
   public float[][] getRailExclusionPoints(int pointCount, float[][] railPoints, double bufferRadius) throws MatlabIfException {        
        // Stays null when the engine returns no buffer values.
        float[][] bufferPolyline = null;
        
        // Flattens column by column, all x values first and then all y: points (1,2),(3,4),(5,6)
        // with pointCount 3 give 1,3,5,2,4,6; railPoints needs at least pointCount rows of at
        // least two columns.
        final double [] doubleRailPoints = new double[pointCount * 2];
        int index = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < pointCount; j++) {
                doubleRailPoints[index++] = railPoints[j][i];
            }
        }
        MxStructArray railStruct = RfEng.getInstance().makeBufferPolyLineInput(pointCount, doubleRailPoints, bufferRadius);
        // Only the first returned struct is read, taking its xy_buffer field as doubles.
        double [] a = RfEng.getInstance().callMatlabFunction("buffer_polyline", railStruct)[0]
                .mxGetField(0, "xy_buffer").mxGetPr();
        if (a != null && a.length > 0) {
            // The engine output uses the same x-then-y layout, so half its length is the number of
            // buffer points.
            bufferPolyline = new float[a.length/2][2];
            index = 0;
            int bufferIndex = 0;
            // first half holds the x values, second half the y values
            for(int i = 0; i < a.length; i++ ) {
                // Switching to column 1 at the midpoint maps 1,3,5,2,4,6 back to rows
                // (1,2),(3,4),(5,6).
                if (i ==  (a.length/2)) {
                    bufferIndex++;
                    index = 0;
                }
                bufferPolyline[index][bufferIndex] = (float)a[i];
                index++;
            }
        }
        return bufferPolyline;
   }
   
   /**
    * This method accepts point count &  x y points of polygon as arguments and
    * validates whether the polygon is a valid polygon.
    * @param pointCount
    * @param polygon
    * @return true if MATLAB reports the polygon as valid
    * @throws MatlabIfException
    */    
   public boolean isValidPolygon(int pointCount, float[][]polygon)  throws MatlabIfException {        
        // Uses the same x-then-y flattening as getRailExclusionPoints, so the polygon needs at
        // least pointCount rows of two columns.
        final double [] doubleRailPoints = new double[pointCount * 2];
        int index = 0;
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < pointCount; j++) {
                doubleRailPoints[index++] = polygon[j][i];
            }
        }
        MxStructArray polygonStruct = RfEng.getInstance().makeValidPolygonInput(pointCount, doubleRailPoints);
        // Reads the is_valid_polygon field of the first returned struct as a scalar double.
        double result = RfEng.getInstance().callMatlabFunction("polygon_validate", polygonStruct)[0]
                .mxGetField(0, "is_valid_polygon").mxGetDoubleScalar();

        // Only an exact 1.0 counts as valid; 0 or any other value returns false.
        if (result == 1){
            return true;
        }
        return false;
    }
}
