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

  private static RfPredictionServiceHelper _instance = null;
  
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
      
    } catch (Exception e) {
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
              512,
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
          8,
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
          8, "[RFPredictionServiceImpl]",
          "Error in fixing the ap type for plannedAps.");
      AesLogImpl.getInstance().throwing(128, "RfPredictionServiceHelper", "initialize", exp);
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
                8,
                "Domain imageUrl has no extension.Puting .PNG as extension", String.valueOf(domain.getObjectId()));

            newImageName=imageName+"PNG";
          }else if(imageName.substring(lastIndexOfDot).equals("..aes")){

            AesLogImpl.getInstance().trace2(
                8,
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
                  8, "[RFPredictionServiceImpl]",
                  "Error in fixing the file name extension. Image name couldn't be modified");
            }
          }catch(Exception e){
            AesLogImpl.getInstance().error2(
                8, "[RFPredictionServiceImpl]",
                "Error in fixing the file name extension issue for image file imported out of FPE file");
            AesLogImpl.getInstance().throwing(128, "RfPredictionServiceHelper", "initialize", e);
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
          8, "[RFPredictionServiceImpl]",
          "Error in fixing the file name extension issue. Continue with server startup anyways.");
      AesLogImpl.getInstance().throwing(128, "RfPredictionServiceHelper", "initialize", exception);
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
          AesLogImpl.getInstance().throwing(128, "RfPredictionServiceHelper.initiateRfPredictionRecomputeFix", "run", e);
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
            8,
            "No of Lrads which needs to be fixed for apHeight issue",
            String.valueOf(lradList.size()));
        // The estimate assumes about two seconds per AP: 45 APs give ceil(90/60.0) = 2 minutes.
        AesLogImpl.getInstance().info3(
            8,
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
          8,
          "[RFPredictionServiceImpl]",
          "Error in setting correct AP height for APs. Continuing with server startup anyways.");
      AesLogImpl.getInstance().throwing(128, "RfPredictionServiceHelper", "initialize", e);
    } finally {
      // The transaction ends before the locks are freed, and the nested finally frees the locks
      // even when ending the transaction throws.
      try {
        if (tx != null) {
          tx.end();
        }
      } catch (TransactionException e) {
        AesLogImpl.getInstance().error2(
            8,
            "[RFPredictionServiceImpl]",
            " Transaction Error in setting correct AP height for APs. Continuing with server startup anyways.");
        AesLogImpl.getInstance().throwing(e);
      }
      
      finally{
      
      try{

        AesLogImpl.getInstance().trace2(
            8
            ,"Freeing lradTreeLock in RfPredictionService:initialize", String.valueOf(lockedMacLists.size()));
        configService.freeLradTreeLocks(lockedMacLists);
      }catch(Exception e){
        AesLogImpl.getInstance().error1(
            32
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

    
}
