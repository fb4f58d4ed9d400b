/*
 * Turns rogue access point reports polled from controllers into stored rogue alerts and events.
 * Work can arrive through asyncProcessRogueAPsFromController. Its queue is drained by a daemon
 * thread that loads the controller, fetches its rogues over mediation, fills in
 * strongest-detecting-AP data where the device lacks it, and passes the list to processRogueAPs.
 * processRogueAPs groups reports by MAC and, in one transaction, sends each group to ignore
 * entries, an alert update or a new event, using getCorrelatedRogueAP to merge the group into one
 * rogue and one suppress state; complete lists also clear unreported alerts. A second daemon
 * thread drains MAC addresses to remove from every stored switch's ignore list, and one lazily
 * created shared instance owns both queues and threads.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.managedobjects.alerts.RogueApAlert;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.managedobjects.events.RogueApEvent;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.wlan.RogueAp;
import com.cisco.server.managedobjects.wlan.RogueApDetectingLrad;
import com.cisco.server.managedobjects.wlan.RogueIgnore;
import com.cisco.server.managedobjects.wlan.TrustedAp;
import com.cisco.server.mediation.SnmpHelper;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A helper class for processing rogue access points and their alerts
 *
 */
public class RogueAPHelper implements SeverityConstants {


  /**
   * Suffixes added to the base message key from RogueConstants to pick a resource string: the
   * first three give the texts for states 6 and 8, 5 and 4, the last two the detection texts
   * without and with a detecting AP.
   */
  private static final String CONTAINED_SUFFIX = "_CONTAINED";
  private static final String ACKNOWLEDGED_SUFFIX = "_ACKNOWLEDGED";
  private static final String KNOWN_SUFFIX = "_KNOWN";
  private static final String POLL_NO_DETECTINGAP_SUFFIX = "_POLL_NO_DETECTINGAP";
  private static final String POLL_SUFFIX = "_POLL";
  private static final int STATE_NOT_SPECIFIED = -1;
  /**
   * Shared instance, assigned only inside the createMonitor lock in getInstance.
   */
  private static RogueAPHelper instance = null;
  private static Object createMonitor = new Object();
  /**
   * Compared with the stored alert rssi so that alerts whose rssi is still 0 count as lacking one.
   */
  private static final Integer ZERO_RSSI = new Integer(0);

  /**
   * Controller IP addresses waiting for background rogue processing; filled by
   * asyncProcessRogueAPsFromController and drained by the DiscoverRogues thread. A
   * LinkedBlockingQueue built without a capacity is effectively unbounded, so put does not wait
   * for room.
   */
  private BlockingQueue<String> asyncDiscoverRoguesQueue = null;

  /**
   * MAC addresses waiting to be removed from every switch's ignore list; filled by
   * asyncRemoveMacFromIgnoreList and drained by the RemoveFromIgnoreList thread.
   */
  private BlockingQueue<String> asyncRogueIgnoreQueue = null;

  /**
   * 24 * 60 * 60 * 1000 = 86,400,000 ms; pass 2 clears an alert only after it has gone this long
   * without a modTime update.
   */
  private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

  //private constructor forces rogue helper to be singleton
  private RogueAPHelper() {
    // The queue must exist before the worker starts, since the thread calls take on it at once.
    asyncDiscoverRoguesQueue = new LinkedBlockingQueue<String>();
    final Thread worker = new Thread(new Runnable() {
      public void run() {
        // Runs for the life of the process; take blocks until an IP arrives, and each controller
        // is processed fully before the next is taken, so controllers are handled one at a time in
        // arrival order.
        while (true) {
          try {
            String controllerIp = asyncDiscoverRoguesQueue.take();
            processRogueAPsForController(controllerIp);
          } catch (Throwable e) {
            // Catching Throwable keeps the loop alive: a processing failure, or an interrupt
            // during take, is logged and the next queued controller is taken.
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "RogueAPHelper.AsyncWorkerThread", "run", e);
          }
        }
      }
    });
    worker.setName("DiscoverRogues");
    // As a daemon the thread does not keep the JVM from exiting.
    worker.setDaemon(true);
    worker.start();
    // Called from the constructor, so both workers are running as soon as the instance is first
    // requested.
    initRogueIgnoreChannel();
  }

  private void initRogueIgnoreChannel() {
    asyncRogueIgnoreQueue =  new LinkedBlockingQueue<String>();
    final Thread worker = new Thread(new Runnable() {
      public void run() {
        while (true) {
          try {
            // Each MAC is removed from all switches before the next is taken; a failure is logged
            // below and the loop goes on.
            String macAddress = asyncRogueIgnoreQueue.take();
            removeMacFromIgnoreList(macAddress);
          } catch (Throwable e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "RogueAPHelper.AsyncWorkerThread", "run", e);
          }
        }
      }
    });
    worker.setName("RemoveFromIgnoreList");
    worker.setDaemon(true);
    worker.start();
  }


  /**
   * @return the singleton instance of this class
   */
  public static RogueAPHelper getInstance() {
    // The lock lets only one concurrent first caller create the instance, and so only one pair of
    // worker threads ever starts.
    synchronized (createMonitor) {
      if ( instance == null ) {
        instance = new RogueAPHelper();
      }
    }

    // Read after the lock is released; by then this thread has either created the instance or seen
    // it set inside the lock.
    return instance;
  }

  public static String rogueEntityFromMacAddress(String rogueApMacAddress) {
    // Builds the alert entity key, e.g. MAC 00:11:22:33:44:55 gives RogueAp!00:11:22:33:44:55; the
    // same key is used to query, remove, create and check out alerts, so every lookup must build
    // it the same way.
    return "RogueAp!" + rogueApMacAddress;
  }

  private Set fetchRogueAPsNotNeedingRSSI(List rogueAps) throws Exception {
    // Turns each rogue into its alert entity key so one IN query covers the whole list.
    List entityNames = new ArrayList(rogueAps.size());

    //Iterate over the rogueAps elements and getRogueEntity for each
    Iterator it = rogueAps.iterator();
    while (it.hasNext()) {
      entityNames.add(rogueEntityFromMacAddress(((RogueAp)it.next()).getMacAddress()));
    }

    QueryCriteria criteria = new QueryCriteria(RogueApAlert.class);
    // Selects only alerts for these rogues whose stored rssi is not 0, and returns just their
    // entity strings, so membership can be tested with rogueEntityFromMacAddress.
    criteria.setExpression(Exprs.in("entity", entityNames.toArray()).and(Exprs.ne("rssi", ZERO_RSSI)));
    criteria.setResultType(Results.property("entity"));

    // A HashSet gives fast contains checks in the loop of populateDetectingAPInfo; an entity
    // matched by several alerts appears once.
    return new HashSet(ConfigurationService.getInstance().getPropertiesByQuery(criteria));
  }

  private static boolean tooEarlyRogueState(int state) {
    // Reports in states 0, 1 and 3 get no RSSI lookup and are dropped when grouping, so they never
    // create or update an alert.
    return (state == 1 ||
            state == 3 ||
            state == 0);
  }

  /***
   * Given a set of RogueAp objects, this method finds the maximum rssi detected
   * for that object and then populates its rssi field.
   * It skips rogue aps whose alert already has a non-zero rssi and
   * which already have a detecting AP mac address
   * @param rogueAps
   * @throws Exception
   */
  public void populateDetectingAPInfo(List rogueAps, Switch controller, SnmpPropertiesIf snmpProps) throws Exception {
    int maxRssi;
    String ssId;
    String detectingAPMacAddress;
    int radioType;

    // Only these four columns of each detecting-AP row are requested from the device.
    List attrs = Arrays.asList(new String[]{"lradRSSI", "ssId", "lradMacAddress", "lradIfType"});
    long start = System.currentTimeMillis();
    Map params = null;

    // One database query made up front instead of one per rogue.
    Set rogueAPsNotNeedingRSSI = fetchRogueAPsNotNeedingRSSI(rogueAps);

    Iterator it = rogueAps.iterator();
    while (it.hasNext()) {
      RogueAp rogueAp = (RogueAp) it.next();

      //Skip rogue aps which already have an rssi and a DetectingAPMacAddress
      if (rogueAPsNotNeedingRSSI.contains(rogueEntityFromMacAddress(rogueAp.getMacAddress())) &&
          rogueAp.getDetectingAPMacAddress() != null) continue;

      // Both skip conditions above must hold; an alert with a non-zero rssi still triggers a
      // device lookup when the report has no detecting AP MAC.
      if (tooEarlyRogueState(rogueAp.getState())) continue;

      // Reset for each rogue; MIN_VALUE marks that no detecting row has been seen yet.
      maxRssi = Integer.MIN_VALUE;
      ssId = "";
      detectingAPMacAddress = null;
      radioType = 0;
      params= new HashMap();
      params.put("macAddress", rogueAp.getMacAddress());
      // Fetches every detecting-AP row for this rogue's MAC from the controller, so each rogue not
      // skipped costs one device request.
      List detectingLrads = MediationService.getInstance().getAllMatchingObjects("RogueApDetectingLrad",
          params, snmpProps, false, attrs, null);
      Iterator dit = detectingLrads.iterator();
      while (dit.hasNext()) {
        RogueApDetectingLrad detectingLrad = (RogueApDetectingLrad) dit.next();
        // The strict comparison keeps the first row on ties: rows with RSSI -70, -55, -55 select
        // the second row and take its SSID, AP MAC and interface type.
        if (detectingLrad.getLradRSSI() > maxRssi) {
          maxRssi = detectingLrad.getLradRSSI();
          ssId = detectingLrad.getSsId();
          detectingAPMacAddress = detectingLrad.getLradMacAddress();
          radioType = detectingLrad.getLradIfType();
        }
      }

      //Set the max RSSI into the rogueAp object
      if (maxRssi > Integer.MIN_VALUE) {
        // The fields are written only when at least one detecting row came back; with none, the
        // rogue keeps the values from the device poll.
        rogueAp.setMaxRSSI(maxRssi);
        rogueAp.setRogueAPSSID(ssId);
        rogueAp.setDetectingAPMacAddress(detectingAPMacAddress);
        rogueAp.setRogueAPMaxRssiRadioType(radioType);
      }
    }

    // Logs the controller IP, the list size and the milliseconds since start.
    AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: Retreived RSSI from controller ", controller.getDeviceIpAddress(), String.valueOf(rogueAps.size()), String.valueOf(System.currentTimeMillis()-start));
  }

  /**
   * This method retrieves rogue AP objects from the managed device
   * @param deviceObject
   * @throws Exception
   */
  public List getRogueAPsFromDevice(Switch deviceObject) throws Exception {
    long start = System.currentTimeMillis();
    List rogueAps;
    // The RogueAp metadata supplies the field names and managed child classes that decide what is
    // fetched from the device.
    ClassMetadata classMeta = MetadataRepository.getClassMetadata("RogueAp");
    Object mediationImpl = null;

    try {
      SnmpPropertiesIf snmpProperties = deviceObject.getSnmpProperties();

      // Returns every RogueAp the controller reports, read with the device's SNMP properties.
      rogueAps = MediationService.getInstance().getAllObjects( "RogueAp",
          snmpProperties, true, classMeta.getAllFieldNames(), classMeta.managedChildClasses);

      AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: Retreived Rogues from controller ", deviceObject.getDeviceIpAddress(), String.valueOf(rogueAps.size()), String.valueOf(System.currentTimeMillis()-start));

      // If the device's product version lacks support for either maxRSSI or detectingAPMacAddress,
      // those fields are filled by walking detecting-AP rows; if it supports both, the polled
      // values are used as they are.
      if (!SnmpHelper.getInstance().
            isDeviceAttributeSupportedInProductVersion(classMeta.getFieldMetadata("maxRSSI"), snmpProperties) ||
          !SnmpHelper.getInstance().
            isDeviceAttributeSupportedInProductVersion(classMeta.getFieldMetadata("detectingAPMacAddress"), snmpProperties)) {
        populateDetectingAPInfo(rogueAps, deviceObject, snmpProperties);
      }

    } catch (Exception e) {
      // The failure is logged with the device IP and rethrown, so the async worker logs it again
      // and moves on to the next controller.
      AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "Error in retrieving logs from switch ", deviceObject.getDeviceIpAddress());
      AesLogImpl.getInstance().throwing(e);
      throw (e);
    }
    return rogueAps;
  }


  public void asyncProcessRogueAPsFromController(String controllerIp) {
    try{
      // put on this queue returns at once; it throws only if the caller is interrupted, and then
      // the IP is logged and dropped.
      asyncDiscoverRoguesQueue.put(controllerIp);
    }catch (InterruptedException e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "RogueAPHelper", "asyncProcessRogueAPsFromController", e);
    }
  }

  protected void processRogueAPsForController(String controllerIp) throws Exception {
    Switch controller = null;
    try{
      // A lookup miss is only traced and leaves controller null, so a controller deleted while it
      // was queued is skipped without error.
      controller = ConfigurationService.getInstance().getControllerByIp(controllerIp);
    }catch (ObjectNotFoundException e) {
      //controller could have been deleted since it was scheduled for processing
      AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Skipping rogue processing for non-existing controller", controllerIp);
    }
    if(controller!=null){
      List rogueAps = getRogueAPsFromDevice(controller);

      // false marks the list as partial: pass 2 clearing is skipped, existing alerts keep their
      // detecting-AP and client counts, and their RSSI can only rise.
      processRogueAPs(rogueAps, false);
    }
  }

  public void asyncRemoveMacFromIgnoreList(String macAddress) {
    try{
      // Same as asyncProcessRogueAPsFromController: an interrupted put logs and drops the MAC.
      asyncRogueIgnoreQueue.put(macAddress);
    }catch (InterruptedException e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "RogueAPHelper", "asyncProcessRogueIgnoreFromController", e);
    }
  }

  private Map<String, List<RogueAp>> sortRogueAPsByMacAddress(List rogueAps) {
    // Keys are the MAC strings exactly as reported, so only identical strings share a group.
    Map rogueAPsByMacAddress = new HashMap();

    //Sort the list of rogue aps by mac address in a map
    for (int i=0; i<rogueAps.size(); ++i) {
      RogueAp rogueAp = (RogueAp) rogueAps.get(i);
      // Early-state reports never enter a group, so every list in the map holds at least one
      // rogue, which getCorrelatedRogueAP needs when it reads index 0.
      if (tooEarlyRogueState(rogueAp.getState())) continue;
      List rogueAPsAtSameMacAddress = (List)rogueAPsByMacAddress.get(rogueAp.getMacAddress());
      if (rogueAPsAtSameMacAddress == null) {
        rogueAPsAtSameMacAddress = new ArrayList();
        rogueAPsByMacAddress.put(rogueAp.getMacAddress(), rogueAPsAtSameMacAddress);
      }
      // Reports for one MAC from several controllers gather in input order.
      rogueAPsAtSameMacAddress.add(rogueAp);
    }

    return rogueAPsByMacAddress;

  }

  /***
   * Gives us a hash of all the trusted aps
   * in our database with the mac address as
   * the key to the hash
   */
  private Map<String, TrustedAp> getTrustedApHashFromDb() throws InternalException {
    Map trustedAPsByMacAddress = new HashMap();
    long start = System.currentTimeMillis();
    List trustedAPs = ConfigurationService.getInstance()
                                     .getObjectsByClass("TrustedAp");
    for (int i=0; i<trustedAPs.size(); ++i) {
      TrustedAp trustedAp = (TrustedAp) trustedAPs.get(i);
      // With two TrustedAp rows for the same MAC, the later one in list order replaces the earlier
      // one.
      trustedAPsByMacAddress.put(trustedAp.getMacAddress(), trustedAp);
    }
    AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: Retreived all TrustedAPs from db ", 
      String.valueOf(trustedAPsByMacAddress.size()), 
      String.valueOf(System.currentTimeMillis()-start));
    return trustedAPsByMacAddress;
  }

  /***
   * Gives us a set of all the b mac addresses
   * of the IOS radios in our database
   */
  private Set<String> getIosRadioBMacsFromDb() throws InternalException {
    Set bMacAddressesByMacAddress = new HashSet();
    long start = System.currentTimeMillis();

    QueryCriteria macAddrQ = new QueryCriteria(IosRadio.class);
    macAddrQ.setResultType(Results.property("macAddress"));

    // Fetches only the macAddress column of every IosRadio row.
    List<String> radioMacs = ConfigurationService.getInstance().getPropertiesByQuery(macAddrQ);

    for (String radioMac : radioMacs) {
      // Stores each radio MAC without its last ':' part, so a rogue is matched against radios by
      // that prefix; e.g. radio 00:11:22:33:44:55 and rogue 00:11:22:33:44:a0 both give
      // 00:11:22:33:44.
      bMacAddressesByMacAddress.add(getBMac(radioMac));
    }
    AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: Retreived all IosRadio macAddresses from db ",
        String.valueOf(bMacAddressesByMacAddress.size()), String.valueOf(System.currentTimeMillis()-start));
    return bMacAddressesByMacAddress;
  }


  /**
   * Creates, updates and (for complete lists) clears rogue alerts
   * @param rogueAps
   * @param isComplete
   * @throws Exception
   */
  public void processRogueAPs(List rogueAps, boolean isComplete) throws Exception {
    RogueAp rogueAp;
    int suppressState;
    long start = System.currentTimeMillis();

    // Groups are built before the transaction starts and hold no early-state reports.
    Map rogueAPsByMacAddress = sortRogueAPsByMacAddress(rogueAps);
    long rogueSortTime = System.currentTimeMillis();

    QueryCriteria alertQueryCriteria = new QueryCriteria(NmsAlert.class);
    // Entities of every stored alert in either rogue category; any still left after pass 1 had no
    // report in this list.
    alertQueryCriteria.setExpression(Exprs.eq("category", "Rogue AP").or(Exprs.eq("category", "Rogue Adhoc")));
    alertQueryCriteria.setResultType(Results.property("entity"));
    Set rogueApProperties = new HashSet(ConfigurationService.getInstance().getPropertiesByQuery(alertQueryCriteria));
    AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: Retreived all RogueApAlert from db ",
         String.valueOf(rogueApProperties.size()), String.valueOf(System.currentTimeMillis()-rogueSortTime));

    // Trusted APs and radio prefixes are loaded once per call so the per-MAC loop needs no query
    // for them.
    Map trustedApHashFromDb = getTrustedApHashFromDb();
    Set ioRadioMacs = getIosRadioBMacsFromDb();

    List rogueAPsAtSameMacAddress;
    String rogueApMacAddress = null;
    String rogueApEntity = null;
    UserTransaction tran = null;
    try {
      boolean existingAlert;
      // Every alert update, event creation and clear below runs inside this one transaction.
      tran = PersistenceService.getInstance().beginTransaction("RogueAPHelper.processRogueAPs");

      long start2 = System.currentTimeMillis();
      //Pass 1. Handle Rogue Additions and updates
      for (Iterator i=rogueAPsByMacAddress.entrySet().iterator(); i.hasNext();) {
        Map.Entry rogueApEntry = (Map.Entry) i.next();
        rogueApMacAddress = (String) rogueApEntry.getKey();
        rogueAPsAtSameMacAddress = (List) rogueApEntry.getValue();

        //Get and remove the entry from rogueApProperties
        rogueApEntity = rogueEntityFromMacAddress(rogueApMacAddress);
        // remove both tells whether an alert exists and takes its entity out of the set, so what
        // remains for pass 2 is exactly the unreported entities; e.g. stored {RogueAp!A,
        // RogueAp!B} with reports only for A leaves {RogueAp!B}.
        existingAlert = rogueApProperties.remove(rogueApEntity);

        // A rogue whose MAC prefix matches a stored IOS radio gets no alert: any alerts sharing
        // the prefix are deleted and an ignore entry is written for each report.
        if (ioRadioMacs.contains(getBMac(rogueApMacAddress))) {
          if (existingAlert) deleteAlertByBMac(rogueApMacAddress);

          // There can be multiple rogue AP with same Mac address
          for (int ii=0; ii < rogueAPsAtSameMacAddress.size(); ii++) {
            rogueAp = (RogueAp) rogueAPsAtSameMacAddress.get(ii);
            RogueIgnore rogueIgnore = new RogueIgnore();
            rogueIgnore.setMacAddress(rogueAp.getMacAddress());
            rogueIgnore.setDeviceIpAddress(rogueAp.getDeviceIpAddress());

            // One ignore entry per report, keyed by the MAC and the reporting controller's IP.
            rogueIgnore.createIgnoreObject();
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "Set the Ignore mac to controller", rogueAp.getMacAddress(), rogueAp.getDeviceIpAddress());
          }

          // Skips trusted-AP and alert handling for this MAC; its entity already left the set, so
          // pass 2 will not clear it either.
          continue;
        }

        TrustedAp trustedAp = (TrustedAp) trustedApHashFromDb.get(rogueApMacAddress);
        // 2 is the starting state when no trusted entry with alarm suppression exists;
        // getCorrelatedRogueAP may still change it from the reports.
        suppressState = 2;
        if(trustedAp != null) {
          //the state of a trusted ap set to be suppressed comes from its trusted entry
          if(trustedAp.getSuppressAlarm()) {
            // Only a trusted entry with alarm suppression supplies the starting state, which
            // processTrustedRogueAP may turn into 4 or 5 from the reports.
            suppressState = processTrustedRogueAP(rogueAPsAtSameMacAddress, trustedAp);
          }
        }
        // Existing alerts are updated in place; a MAC with no alert gets a new event stamped with
        // this call's start time.
        if (existingAlert) {
          updateRogueApAlertFromDeviceInfo(rogueApEntity, rogueAPsAtSameMacAddress, suppressState, isComplete);
        } else {
          createRogueApEvent(rogueAPsAtSameMacAddress, start, suppressState);
        }
      }
      AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: Process all device Rogues ",
            String.valueOf(rogueAPsByMacAddress.size()), String.valueOf(System.currentTimeMillis()-start2));

      // Only a complete list may clear alerts, since a partial list does not show that a missing
      // rogue is gone.
      if (isComplete) {
        //Pass 2. Check for for stale rogues for deletion
        long start3 = System.currentTimeMillis();
        for (Iterator it = rogueApProperties.iterator(); it.hasNext();) {
          // start3 is the clock used for the one-day age check of every remaining alert.
          clearRogueApAlert((String) it.next(), start3);
        }
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: Process all db Rogues for clearing",
              String.valueOf(rogueApProperties.size()), String.valueOf(System.currentTimeMillis()-start3));
      }

      // Reached only if both passes finished; an exception jumps to the catch, is logged, and is
      // not rethrown, so commit-on-end is never set for it.
      tran.setCommitOnEnd(true);

    } catch (Exception e) {
      AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "RogueAPHelper", "processRogueAPs", e);
    }finally {
      try {
        // end runs on every path once a transaction was begun; a failure there is rethrown as
        // InternalException COMMON-1, the only error this method reports from inside the try.
        if(tran != null)
          tran.end();
      } catch (TransactionException e1) {
        AesLogImpl.getInstance().throwing(e1);
        throw new InternalException("COMMON-1", e1);
      }
    }
  }
  /***
   *
   * @param rogueApsAtSameMacAddress - List of rogue aps detected by all lrads
   * @param trustedAp - Ap which is to be supressed
   * @return  The suppress state of the rogue
   * @throws Exception
   */
  private int processTrustedRogueAP(List<RogueAp> rogueApsAtSameMacAddress, TrustedAp trustedAp)
  throws Exception {
    // The trusted entry's stored state is the starting point.
    int trustedState = trustedAp.getState();

    // If the entry is not already 4, each report in state 4 raises the result to 4 and gets its
    // own createTrustedAp call.
    if (trustedState != 4) {
      for(int index = 0; index < rogueApsAtSameMacAddress.size(); index++) {
        RogueAp rogueAp = rogueApsAtSameMacAddress.get(index);
        // A known state reported for this ap takes precedence
        if (rogueAp.getState() == 4) {
          trustedState = 4;
          rogueAp.createTrustedAp();
        }
      }
    }
    // Only a result still at 6 after the first loop can turn into 5; e.g. entry 6 with reports [5,
    // 2] gives 5, while entry 6 with a report in 4 gives 4 and this loop does nothing.
    if (trustedState == 6) {
      for(int index = 0; index < rogueApsAtSameMacAddress.size(); index++) {
        RogueAp rogueAp = rogueApsAtSameMacAddress.get(index);
        // A contained trusted ap becomes acknowledged if this ap reports it so
        if (rogueAp.getState() == 5) {
          trustedState = 5;
          rogueAp.createTrustedAp();
        }
      }
    }

    // With no matching report the stored state comes back unchanged, e.g. entry 8 with reports in
    // state 2 returns 8.
    return trustedState;
  }

  /**
   * Collapses the rogue APs detected at the same mac address into one
   * correlated rogue AP with an aggregated state and classification
   * @param rogueAps
   * @param trustedState
   */
  public RogueAp getCorrelatedRogueAP(List<RogueAp> rogueAps, int trustedState) {

    RogueAp correlatedRogueAP;
    String ssId = "";
    int rssi = Integer.MIN_VALUE;
    int numClients = 0;
    int numDetectingAps = 0;
    // The starting classification 3 survives only if no report is classified 1 or 2 and none is on
    // the network.
    int classificationType = 3;
    boolean onNetwork = false;
    // Turns false as soon as any report lacks a set max RSSI.
    boolean hasAllRSSIs = true;
    // Stays true until a report in state 6 is seen; this lets a later state 8 report replace a 6
    // that came from the trusted entry, but not a 6 reported by a device.
    boolean isOfInfraStructureContainedState = true;
    int channelNumber = 0;

    //Defaults to the first aps node. At the end of the loop below, it becomes the aggregate
    correlatedRogueAP = rogueAps.get(0);
    for (RogueAp rogueAp : rogueAps) {
      // Add node to the set of nodes that see this rogue
      correlatedRogueAP.addNode(rogueAp.getDeviceIpAddress());
      // Detecting AP counts are summed over controllers while client counts take the largest; e.g.
      // reports with (3 detecting, 2 clients) and (4, 5) give 7 and 5.
      numDetectingAps += rogueAp.getTotalDetectingAps();
      if (numClients < rogueAp.getTotalClients()) numClients = rogueAp.getTotalClients();
      // The last non-zero channel in list order wins.
      if (rogueAp.getChannelNumber() != 0) channelNumber = rogueAp.getChannelNumber();

      //Defaults to first non-null ssId
      if (ssId == null || ssId.trim().length() == 0) ssId = rogueAp.getRogueAPSSID();
      // Any report on the network forces classification 2 and state 7 here; the second loop can
      // still change the state.
      if (rogueAp.getOnNetwork() == 1) {
        onNetwork = true;
        classificationType = 2;
        trustedState = 7;
      }

      //Defaults to highest RSSI of all rogue aps with their ssId
      if (rogueAp.isMaxRSSISet()) {
        // Only reports with a set max RSSI compete, and the SSID follows the strongest only when
        // its SSID is not blank; e.g. -80 with SSID a, -60 blank, -70 with b give rssi -60 and
        // SSID a.
        int rogueAPRssi = rogueAp.getMaxRSSI();
        if (rssi < rogueAPRssi) {
          rssi = rogueAPRssi;
          // Choose aps SSID if it's RSSI is the largest
          if (rogueAp.getRogueAPSSID() != null && rogueAp.getRogueAPSSID().trim().length() > 0)
            ssId = rogueAp.getRogueAPSSID();
        }
      } else {
        hasAllRSSIs = false;
      }
    }

    // Writes the first-loop totals onto the returned object.
    correlatedRogueAP.setTotalClients(numClients);
    correlatedRogueAP.setTotalDetectingAps(numDetectingAps);
    correlatedRogueAP.setChannelNumber(channelNumber);
    correlatedRogueAP.setOnNetwork(onNetwork ? 1 : 0);
    correlatedRogueAP.setHasAllRSSIs(hasAllRSSIs);
    //A non-negative rssi is incorrect and is set to the lower bound
    if (rssi >= 0) {
      rssi = -128;
    }
    // MIN_VALUE here means no report had a set RSSI, so the returned object keeps its own RSSI and
    // SSID; a value of 0 or above has already become -128.
    if (rssi > Integer.MIN_VALUE) {
      correlatedRogueAP.setMaxRSSI(rssi);
      correlatedRogueAP.setRogueAPSSID(ssId);
    }

    //Classification type is max of all classifications and set unmanaged
    //for friendly aps
    for (RogueAp rogueAp : rogueAps) {
      // Classification 2 beats 1, and 1 beats the starting value; e.g. reports classified [3, 1,
      // 3] give 1, and [1, 2] give 2.
      if (rogueAp.getClassificationType() == 2) {
        classificationType = 2;
      } else if(rogueAp.getClassificationType() == 1 &&
          classificationType != 2) {
        classificationType = 1;
      }

      //SupressState is collapsed using the following precedence
      if(rogueAp.getState() == 4) {
        //known aps takes precedence over everything else
        trustedState = 4;
      } else if(rogueAp.getState() == 5) {
        //1) Acknowledged over contained
        //2) Acknowledged over known
        if(trustedState != 4) {
          trustedState = 5;
        }
      } else if(rogueAp.getState() == 6) {
        //contained aps are not friendly and are included
        if(!isFriendlyAp(rogueAp.getState())) {
          // A report in 6 sets 6 and records that this 6 came from a device.
          trustedState = 6;
          //contained ap found need to reverse incontained state
          isOfInfraStructureContainedState = false;
        }
      } else if (rogueAp.getState() == 8) {
        //infrastructure contained aps are not friendly and are included
        if(!isFriendlyAp(rogueAp.getState())) {
          //a contained state set by a detected ap is kept, otherwise
          //the suppress state becomes infrastructure contained
          if(trustedState != 6 ||
              (trustedState == 6 &&
               isOfInfraStructureContainedState)) {
            // E.g. starting state 6 with reports [8] gives 8; reports [6, 8] keep 6; reports [8,
            // 6] also end at 6, because the last report sets it.
            trustedState = 8;
          }
        }
      } else if (rogueAp.getState() == 7) {
        //detected on network aps are not friendly but are included over new
        if(trustedState == 2) {
          // A report in 7 replaces only state 2, not a state set by the trusted entry or an
          // earlier report.
          trustedState = 7;
        }
      }
    }

    //Set aggregate values of correlatedRogueAP
    correlatedRogueAP.setTotalClients(numClients);
    correlatedRogueAP.setTotalDetectingAps(numDetectingAps);
    correlatedRogueAP.setChannelNumber(channelNumber);
    correlatedRogueAP.setOnNetwork(onNetwork ? 1 : 0);
    correlatedRogueAP.setHasAllRSSIs(hasAllRSSIs);
    if (rssi >= 0) {
      rssi = -128;
    }
    if (rssi > Integer.MIN_VALUE) {
      correlatedRogueAP.setMaxRSSI(rssi);
      correlatedRogueAP.setRogueAPSSID(ssId);
    }

    // Set the proper classification type and state based on the correlated supressstate.
    if (isFriendlyAp(trustedState))
      classificationType = 1;
    else if (classificationType == 1 && trustedState != 2)
      classificationType = 3;

    // Even if there's no change in state/class. continue to update the trusted ap object with detectingAP mac addresses
    RogueAp trustedAp = new RogueAp();
    trustedAp.setClassificationType(classificationType);
    trustedAp.setState(trustedState);
    boolean doneWork = false;
    // Nothing is written back unless the final state is 4, 5, 6 or 8.
    if (isFriendlyAp(trustedState) || isContanedAp(trustedState)) {
      int aggregateState = trustedState;
      int aggregateClassificationType = classificationType;
      //Update trusted ap's with the detecting aps
      for (RogueAp rogueAp : rogueAps) {
        // Reports already in 4, and reports matching both the final state and classification, are
        // left alone.
        if (rogueAp.getState() != 4 && (rogueAp.getState() != aggregateState || rogueAp.getClassificationType() != aggregateClassificationType)) {
          try {
            rogueAp.updateAsNeeded(trustedAp);
            // A report whose update throws is traced and does not count as work done.
            doneWork = true;
          }catch (Exception e) {
            AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, e);
          }
        }
      }

      // If no rogueAP was updated, create a new one with correlated detectingAP information
      try {
        // When no report was updated, the merged object takes the final classification and state
        // and gets its own createTrustedAp call; a failure there is traced and dropped.
        if (!doneWork) {
          correlatedRogueAP.setClassificationType(classificationType);
          correlatedRogueAP.setState(trustedState);
          correlatedRogueAP.createTrustedAp();
        }
      } catch (Exception e) {
        AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, e);
      }
    }

    // Outside the no-work branch above, this method does not assign state or classification on the
    // returned object, and both callers read them from it.
    return correlatedRogueAP;
  }

  public static boolean isFriendlyAp(int trustedState) {
    // Friendly means state 4 or 5; such rogues get classification 1 and the known or acknowledged
    // texts.
    return (trustedState == 4 || trustedState == 5);
  }

  public static boolean isContanedAp(int trustedState) {
    // States 6 and 8 share the contained severity and message key.
    return (trustedState == 6 || trustedState == 8);
  }

  private void clearRogueApAlert(String rogueEntity, long now) throws Exception {
    RogueApAlert alert = null;
    EventService eventService = EventService.getInstance();

    try {
      // Checks out the alert for the entity; null means no alert exists, and then nothing is
      // changed or checked in.
      alert = (RogueApAlert) eventService.checkOutAlertIfExists(rogueEntity, "RogueAPHelper.clearRogueApAlert");

      if (alert != null) {

        // Total clients should be updated even if the entry is not going to be cleared
        alert.setTotalRogueClients(0);
        // alerts in state 5 are never cleared, others only after a day without updates
        if (alert.getState() != 5 && now - alert.getModTime() > ONE_DAY_MILLIS) {
          // E.g. with now 25 hours after modTime the alert is cleared, at 23 hours only its client
          // count is set to 0.
          AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "RogueAPProcessing: About to clear RogueAPAlert ", alert.getRogueApMacAddr());

          // The removal message key comes from the constants for the alert's rogue type.
          RogueConstants constants = RogueConstantsFactory.getConstants(alert.getRogueApType());
          String alertTextKey = constants.rogueRemovedPollMessageKey();
          alert.setNumOfDetectingAps(0);
          // The old severity is kept as previous severity before the clear, and modTime moves to
          // now.
          alert.setPreviousSeverity(alert.getSeverity());
          alert.setSeverity(SEVERITY_CLEAR);
          alert.setModTime(now);
          alert.setState(11);
          alert.setMessage(ResourceSupportUtil.getFormattedString("AlertMessage",
                                                                  alertTextKey,
                                                                  new Object[]{alert.getRogueApMacAddr()}));

          alert.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp",
                                                               alertTextKey,
                                                               new Object[]{alert.getRogueApMacAddr()}));
        }
      }
    } catch (Exception e) {
      // Errors are only logged, so pass 2 goes on with the next entity.
      AesLogImpl.getInstance().throwing(e);
    }
    finally {
      // Any checked-out alert is checked back in, cleared or not, so the client count reset goes
      // back with it.
      if (alert != null) {
        try {
          eventService.checkInAlert(alert);
        } catch (Exception e) {
          AesLogImpl.getInstance().throwing(e);
        }
      }
    }
  }

  private void updateRogueApAlertFromDeviceInfo(
      String rogueEntity,
      List<RogueAp> rogueApsAtSameMacAddress,
      int trustedState, boolean isComplete)
      throws Exception {

    RogueApAlert alert = null;
    EventService eventService = EventService.getInstance();

    // Merged view of all reports for this MAC, carrying the final suppress state.
    RogueAp rogueAp = getCorrelatedRogueAP(rogueApsAtSameMacAddress, trustedState);
    RogueConstants constants = RogueConstantsFactory.getConstants(rogueAp.getRogueApType());

    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
    "RogueAPProcessing: About to UPDATE RogueAPAlert ",
    rogueAp.getMacAddress() + ", Ssid:" + rogueAp.getRogueAPSSID() +
    ", RSSI:" + rogueAp.getMaxRSSI() + ", type:" + rogueAp.getRogueApType());

    int state = rogueAp.getState();
    // States 4 and 5 use 5; the other states look their severity up in SeverityMap.
    int severity = 5;
    String detectingAPName = null;

    String rogueDetectedAlertTextKey = "";
    String rogueDetectedAlertText = "";
    // Radio type of the strongest detecting AP, as text for the message.
    String rogueRadioPolicy = getRadioPolicyStr(rogueAp.getRogueAPMaxRssiRadioType());

    rogueDetectedAlertTextKey = constants.rogueDetectedMessageKey();

    int recalculatedClassificationType = rogueAp.getClassificationType();

    //Order is important
    if (state == 4 || state == 5) {
      // Friendly states always report classification 1, whatever the merged value.
      severity = 5;
      recalculatedClassificationType = 1;

      if (state == 4) {
        rogueDetectedAlertText = ResourceSupportUtil.getFormattedString("AlertMessage", rogueDetectedAlertTextKey + KNOWN_SUFFIX, new Object[0]);
      } else {
        rogueDetectedAlertText = ResourceSupportUtil.getFormattedString("AlertMessage", rogueDetectedAlertTextKey + ACKNOWLEDGED_SUFFIX, new Object[0]);
      }

    } else if (state == 6 ||
               state == 8) {
      // The contained check comes before the on-network check, so a contained rogue on the network
      // gets the contained severity.
      severity = SeverityMap.getInstance().getSeverity(constants.stRogueDetectedContained());
      rogueDetectedAlertText = ResourceSupportUtil.getFormattedString("AlertMessage", rogueDetectedAlertTextKey + CONTAINED_SUFFIX, new Object[0]);
    } else if (rogueAp.getOnNetwork() == 1) {
      severity = SeverityMap.getInstance().getSeverity(constants.stRogueDetectedOnNetwork());
    } else {
      severity = SeverityMap.getInstance().getSeverity(constants.stRogueDetected());
    }

    // For every state but 4 and 5 the text picked above is replaced by a detection message, so for
    // states 6 and 8 only the severity comes from the contained branch.
    if (state != 4 && state != 5) {

      if (rogueAp.getDetectingAPMacAddress() != null &&
          rogueAp.getDetectingAPMacAddress().trim().length() > 0) {
        // A reported detecting AP name is used before its MAC.
        detectingAPName = getDetectingAPInfo(rogueAp);
        rogueDetectedAlertText = ResourceSupportUtil.getFormattedString("AlertMessage",
                                 rogueDetectedAlertTextKey + POLL_SUFFIX,
                                 new Object[]{rogueAp.getMacAddress(),
                                              rogueAp.getRogueAPSSID(),
                                              detectingAPName,
                                              rogueRadioPolicy,
                                              Integer.toString(rogueAp.getMaxRSSI())});
      } else {
        // There is no detecting AP
        rogueDetectedAlertText = ResourceSupportUtil.getFormattedString("AlertMessage",
                                 rogueDetectedAlertTextKey + POLL_NO_DETECTINGAP_SUFFIX,
                                 new Object[]{rogueAp.getMacAddress(),
                                              rogueAp.getRogueAPSSID(),
                                              Integer.toString(rogueAp.getMaxRSSI())});
      }
    }

    try {
      // If the checkout returns null nothing is written and nothing is checked in.
      alert = (RogueApAlert) eventService.checkOutAlertIfExists(rogueEntity, "RogueAPHelper.updateRogueApAlertFromDeviceInfo");

      if (alert != null) {
        String detectingAPMacAddr = rogueAp.getDetectingAPMacAddress();
        int rssiTrendRadioType = radioTypeToTrendRadioType(rogueAp.getRogueAPMaxRssiRadioType());

        // Partition Id
        // Taken from the detecting lrad interface, otherwise from the controller
        boolean foundMask = false;
        int lradSlotId = 0;
        // Slot and partition mask come from the first LradIf with the detecting MAC and the
        // matching trend radio type; e.g. radio type 7 searches ifType 2.
        if (detectingAPMacAddr != null) {
          QueryCriteria detectingLradCriteria = new QueryCriteria(LradIf.class);
          detectingLradCriteria.setExpression(Exprs.eq("macAddress", detectingAPMacAddr).and(Exprs.eq("ifType", rssiTrendRadioType)));
          List detectingLrads = ConfigurationService.getInstance().getObjectsByQuery(detectingLradCriteria);
          //Get the first element from the list and get its slot id and partition mask
          if (!detectingLrads.isEmpty()) {
            lradSlotId = ((LradIf)detectingLrads.get(0)).getSlotId();
            alert.setPartitionMask(((LradIf)detectingLrads.get(0)).getPartitionMask());
            foundMask = true;
          }
        }
        // With no matching interface the controller's mask is used and the slot stays 0; an
        // unknown controller leaves the mask as it was.
        if (! foundMask) {
          try {
            Switch switchDevice = ConfigurationService.getInstance().getControllerByIp(rogueAp.getDeviceIpAddress());
            alert.setPartitionMask(switchDevice.getPartitionMask());
          } catch(ObjectNotFoundException e) {
            // The controller is not known, the partition mask stays unset
            AesLogImpl.getInstance().info(AesLog.LOG_FAULTS, "Unable to set partitionMask for event", rogueAp, e);
          }
        }
        alert.setCategory(constants.alarmCategory());
        alert.setLradSlotId(lradSlotId);
        alert.setLradMacAddr(detectingAPMacAddr);
        alert.setChannelNumber(rogueAp.getChannelNumber());
        // modTime moves forward on every update, which restarts the one-day wait in
        // clearRogueApAlert.
        alert.setModTime(System.currentTimeMillis());
        alert.setClassificationType(recalculatedClassificationType);
        alert.setNode(rogueAp.getNode());
        alert.setOnNetwork(rogueAp.getOnNetwork());
        // Radio flags are only ever turned on here, so bands seen in earlier updates stay marked.
        copyRadioType(alert, rogueAp);
        // update this only on complete rogue lists
        if (isComplete) {
          alert.setNumOfDetectingAps(rogueAp.getTotalDetectingAps() );
          alert.setTotalRogueClients(rogueAp.getTotalClients());
        }

        // Complete lists overwrite the RSSI even when it is lower; partial lists can only raise
        // it. E.g. stored -70 with a partial report of -65 becomes -65, with -75 stays -70.
        if (isComplete) {
          alert.setRssi(rogueAp.getMaxRSSI());
        } else if(rogueAp.isMaxRSSISet()) {
          if (rogueAp.getMaxRSSI() > alert.getRssi()) {
            alert.setRssi(rogueAp.getMaxRSSI());
          }
        }
        if (rogueAp.getRogueAPSSID() != null &&
            rogueAp.getRogueAPSSID().trim().length() > 0)
          alert.setSsId(rogueAp.getRogueAPSSID()); // Only set if non-empty

        //Guards against setting this if there is no change in state/severity
        if (alert.getState() != state || alert.getSeverity() != severity) {
          // Message and help change only with state or severity, so a new SSID or RSSI alone does
          // not rewrite the text.
          alert.setState(state);
          alert.setSeverity(severity);
          alert.setMessage(rogueDetectedAlertText);
          alert.setHelp(rogueDetectedAlertText);
        }
      }
    } catch (Exception e) {
      // Errors are logged, not rethrown, so processRogueAPs goes on with the next MAC.
      AesLogImpl.getInstance().throwing(e);
    }
    finally {
      if (alert != null) {
        try {
          // A checked-out alert is always checked back in, even after a failure above.
          eventService.checkInAlert(alert);
        } catch (Exception e) {
          AesLogImpl.getInstance().throwing(e);
        }
      }
    }
  }

  private void createRogueApEvent(List<RogueAp> rogueApsAtSameMacAddress, long eventTime, int trustedState)
      throws Exception {

    // Built fresh for a MAC with no existing alert and handed to EventService.addEvent at the end.
    RogueApEvent roguEvent = new RogueApEvent();
    SeverityMap smap = SeverityMap.getInstance();
    int tempSeverity;

    // Same merge as for updates, with the same suppress state rules.
    RogueAp rogueAp = getCorrelatedRogueAP(rogueApsAtSameMacAddress, trustedState);
    RogueConstants constants = RogueConstantsFactory.getConstants(rogueAp.getRogueApType());

    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
    "RogueAPProcessing: About to CREATE RogueAPAlert ",
    rogueAp.getMacAddress() + ", Ssid:" + rogueAp.getRogueAPSSID() +
    ", RSSI:" + rogueAp.getMaxRSSI() + ", type:" + rogueAp.getRogueApType());

    String rogueEntity = rogueEntityFromMacAddress(rogueAp.getMacAddress());
    String rogueDetectedAlertTextNoDetectingAPKey;
    String rogueDetectedAlertTextKey = "";
    String rogueRadioPolicy = getRadioPolicyStr(rogueAp.getRogueAPMaxRssiRadioType());

    rogueDetectedAlertTextKey = constants.rogueDetectedMessageKey();

    roguEvent.setCategory(constants.alarmCategory());

    // Display name is the type's prefix followed by the MAC.
    roguEvent.setSourceDisplayName(constants.sourceDisplayNamePrefix() + rogueAp.getMacAddress());
    // Band flags follow the strongest detecting radio's type; an unknown type only logs an error.
    setRadioTypeToEvent(roguEvent, rogueAp.getRogueAPMaxRssiRadioType());

    // eventTime is the start of the whole processRogueAPs call, shared by every event that call
    // creates.
    roguEvent.setEventTime(eventTime);
    roguEvent.addNode(rogueAp.getNode());
    roguEvent.setGeneratedBy("Nms");
    roguEvent.setSource(rogueEntity);
    roguEvent.setEntity(rogueEntity);
    roguEvent.setRogueApMacAddr(rogueAp.getMacAddress());
    roguEvent.setEventType("ROGUE_AP_DETECTED");
    roguEvent.setSsId(rogueAp.getRogueAPSSID());
    roguEvent.setRogueApType(rogueAp.getRogueApType());
    roguEvent.setOnNetwork(rogueAp.getOnNetwork());
    roguEvent.setLradRssi(rogueAp.getMaxRSSI());
    roguEvent.setTotalRogueClients(rogueAp.getTotalClients());
    roguEvent.setDetectingAPRadioType(rogueAp.getDetectingAPRadioType());
    roguEvent.setChannelNumber(rogueAp.getChannelNumber());
    roguEvent.setIsTotalRogueClientsKnown(1);
    // Overwritten with 1 below for states 4 and 5.
    roguEvent.setClassificationType(rogueAp.getClassificationType());

    // Partition Id
    // Taken from the detecting lrad interface, otherwise from the controller
    String detectingAPMacAddr = rogueAp.getDetectingAPMacAddress();
    // Same partition mask lookup as in updateRogueApAlertFromDeviceInfo, applied to the event.
    int rssiTrendRadioType = radioTypeToTrendRadioType(rogueAp.getRogueAPMaxRssiRadioType());
    int lradSlotId = 0;
    boolean foundMask = false;
    if (detectingAPMacAddr != null) {
      QueryCriteria detectingLradCriteria = new QueryCriteria(LradIf.class);
      detectingLradCriteria.setExpression(Exprs.eq("macAddress", detectingAPMacAddr).and(Exprs.eq("ifType", new Integer(rssiTrendRadioType))));
      List detectingLrads = ConfigurationService.getInstance().getObjectsByQuery(detectingLradCriteria);
      //Get the first element from the list and get its slot id and partition mask
      if (!detectingLrads.isEmpty()) {
        lradSlotId = ((LradIf)detectingLrads.get(0)).getSlotId();
        roguEvent.setPartitionMask(((LradIf)detectingLrads.get(0)).getPartitionMask());
        foundMask = true;
      }
    }
    if (! foundMask) {
      try {
        Switch switchDevice = ConfigurationService.getInstance().getControllerByIp(rogueAp.getDeviceIpAddress());
        roguEvent.setPartitionMask(switchDevice.getPartitionMask());
      } catch(ObjectNotFoundException e) {
        // The controller is not known, the partition mask stays unset
        AesLogImpl.getInstance().info(AesLog.LOG_FAULTS, "Unable to set partitionMask for event", rogueEntity, e);
      }
    }
    roguEvent.setLradMacAddr(detectingAPMacAddr);
    roguEvent.setLradSlotId(lradSlotId);

    // The node holds the IP of the controller behind the first report in the group.
    roguEvent.setNode(rogueAp.getDeviceIpAddress());

    int state = rogueAp.getState();
    //Order is important here
    if (state == 4 || state == 5) {
      // Friendly rogues are created at clear severity with classification 1, and their text is a
      // plain lookup with no arguments.
      roguEvent.setClassificationType(1);
      roguEvent.setSeverity(SEVERITY_CLEAR);
      roguEvent.setType(constants.stRogueDetected());
      roguEvent.setState(state);
      if (state == 4) {
        roguEvent.setText(ResourceSupportUtil.getString("AlertMessage", rogueDetectedAlertTextKey + KNOWN_SUFFIX));
      } else {
        roguEvent.setText(ResourceSupportUtil.getString("AlertMessage", rogueDetectedAlertTextKey + ACKNOWLEDGED_SUFFIX));
      }
    } else if (state == 6 || state == 8) {
      // States 6 and 8 use the contained type and severity.
      tempSeverity = smap.getSeverity(constants.stRogueDetectedContained());
      roguEvent.setSeverity(tempSeverity);
      roguEvent.setType(constants.stRogueDetectedContained());
      roguEvent.setText(ResourceSupportUtil.getString("AlertMessage", rogueDetectedAlertTextKey + CONTAINED_SUFFIX));
      roguEvent.setState(state);
    } else {
      // On-network rogues get the on-network type and severity; all others the plain detected
      // ones.
      if (rogueAp.getOnNetwork() == 1) {
        tempSeverity = smap.getSeverity(constants.stRogueDetectedOnNetwork());
        roguEvent.setSeverity(tempSeverity);
        roguEvent.setType(constants.stRogueDetectedOnNetwork());
      } else {
        tempSeverity = smap.getSeverity(constants.stRogueDetected());
        roguEvent.setSeverity(tempSeverity);
        roguEvent.setType(constants.stRogueDetected());
      }

      roguEvent.setState(state);
      if (rogueAp.getDetectingAPMacAddress() != null &&
          rogueAp.getDetectingAPMacAddress().trim().length() > 0) {
        // The key variable itself gains the suffix, so any later use of it would include the
        // suffix.
        rogueDetectedAlertTextKey += POLL_SUFFIX;

        roguEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage",
                                                                 rogueDetectedAlertTextKey,
                                                                 new Object[]{rogueAp.getMacAddress(),
                                                                              rogueAp.getRogueAPSSID(),
                                                                              getDetectingAPInfo(rogueAp),
                                                                              rogueRadioPolicy,
                                                                              Integer.toString(rogueAp.getMaxRSSI())}));
      } else { // There is no detecting AP
        rogueDetectedAlertTextNoDetectingAPKey = rogueDetectedAlertTextKey + POLL_NO_DETECTINGAP_SUFFIX;
        roguEvent.setText(ResourceSupportUtil.getFormattedString("AlertMessage",
                                                                 rogueDetectedAlertTextNoDetectingAPKey,
                                                                 new Object[]{rogueAp.getMacAddress(),
                                                                              rogueAp.getRogueAPSSID(),
                                                                              Integer.toString(rogueAp.getMaxRSSI())}));
      }
    }
    try {
      // Help repeats the message text; an addEvent failure is logged, not rethrown, so processing
      // goes on with the next MAC.
      roguEvent.setHelp(roguEvent.getText());
      EventService.getInstance().addEvent(roguEvent);
    }catch (Exception e) {
      AesLogImpl.getInstance().throwing(e);
    }
  }

  public static void setRadioTypeToEvent(RogueApEvent roguEvent, int radioType) {
    // Types 2 and 7 set On80211A and types 1, 5 and 6 set On80211B; each also sets its own band
    // flag, matching the names in getRadioPolicyStr.
    switch(radioType) {
      case 2:
        roguEvent.setOn80211A(1);
        roguEvent.setDot11a(true);
        break;
      case 1:
        roguEvent.setOn80211B(1);
        roguEvent.setDot11b(true);
        break;
      case 5:
        roguEvent.setOn80211B(1);
        roguEvent.setDot11g(true);
        break;
      case 6:
        roguEvent.setOn80211B(1);
        roguEvent.setDot11n24(true);
        break;
      case 7:
        roguEvent.setOn80211A(1);
        roguEvent.setDot11n5(true);
        break;
      default:
        // Type 0 and any other value set no flag and only log an error.
        AesLogImpl.getInstance().error(AesLog.LOG_FAULTS,
          "Unrecognized rogue radio type", radioType);
    }
  }

  /**
   * Maps the radio type used to detect the ap to the rssi trend radio type:
   * 802.11a and 802.11n 5GHz map to 2, everything else to 1
   * @param radioType - the radio type used to detect the ap
   * @return the rssi trend radio type
   */
  public static int radioTypeToTrendRadioType(int radioType) {
    // The result is compared with LradIf ifType when locating the detecting interface; e.g. 5
    // (802.11g) gives 1.
    return (radioType == 2 || radioType == 7) ? 2 : 1;
  }

  public static String getRadioPolicyStr(int radioType) {
    // Types not listed, e.g. 3, give Unknown, while 0 gives None.
    String rogueRadioPolicy = "Unknown";
    switch(radioType) {
      case 2:
        rogueRadioPolicy = "802.11a";
        break;
      case 1:
        rogueRadioPolicy = "802.11b";
        break;
      case 5:
        rogueRadioPolicy = "802.11g";
        break;
      case 0:
        rogueRadioPolicy = "None";
        break;
      case 6:
        rogueRadioPolicy = "802.11n2.4";
        break;
      case 7:
        rogueRadioPolicy = "802.11n5.0";
        break;
    }
    return rogueRadioPolicy;
  }

  /**
   * Strips the last octet from the mac address.
   * @param macAddress - a string representing the macAddress
   * @return -returns b mac, or the given address if it has no ':'
   */
  public static String getBMac(String macAddress) {
    try {
      // E.g. 00:11:22:33:44:55 gives 00:11:22:33:44. With no ':' lastIndexOf is -1 and substring
      // throws, so the input comes back; a null input also ends in the catch and returns null.
      return macAddress.substring(0, macAddress.lastIndexOf(":"));
    } catch (Exception e) {
      AesLogImpl.getInstance().throwing(e);
      return macAddress;
    }
  }


  private void copyRadioType(RogueApAlert alert, RogueAp rogue) {
    // Flags are only set, never cleared, so an alert keeps every band it has been seen on.
    if(rogue.getDot11a())
      alert.setDot11a(true);
    if(rogue.getDot11b())
      alert.setDot11b(true);
    if(rogue.getDot11g())
      alert.setDot11g(true);
    if(rogue.getDot11n24())
      alert.setDot11n24(true);
    if(rogue.getDot11n5())
      alert.setDot11n5(true);
  }


  public static void deleteAlertByBMac(String macAddress) {

    EventService eventService = EventService.getInstance();
    try {
      QueryCriteria rogueBMacCriteria = new QueryCriteria(RogueApAlert.class);
      // A case-insensitive prefix match on the MAC prefix plus %, so alerts for every address
      // sharing all but the last part are deleted, not only the exact MAC.
      rogueBMacCriteria.setExpression(Exprs.likeIgnoreCase("rogueApMacAddr", RogueAPHelper.getBMac(macAddress) + "%"));
      List rlist = ConfigurationService.getInstance().getObjectsByQuery(rogueBMacCriteria);
      if (rlist != null) {
        if (rlist.size() > 0) {
          for (Iterator iter = rlist.iterator(); iter.hasNext();) {
            RogueApAlert alert = (RogueApAlert)iter.next();
            eventService.deleteAlert(alert.getObjectId(), true);
          }
        }
      }
    } catch (Exception e3) {
      // Any failure is logged and stops the deletion of the remaining matches.
      AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "EventService",
          "deleteAlert macAddress :" + macAddress, e3);
    }
  }

  public String getDetectingAPInfo(RogueAp rogueAp) {
    // Falls back to the MAC when the name is null or blank; returns null if both are missing.
    String detectingAPInfo = rogueAp.getDetectingAPName();
    if (detectingAPInfo == null || detectingAPInfo.trim().length() == 0)
      detectingAPInfo = rogueAp.getDetectingAPMacAddress();
    return detectingAPInfo;
  }

  protected void removeMacFromIgnoreList(String macAddress) {
    try {
      // The removal is sent for this MAC to every stored switch, not only those that reported it.
      List switches = ConfigurationService.getInstance().getObjectsByClass("Switch");
      for (Object o : switches) {
        Switch sw = (Switch)o;
        String deviceIpAddress = sw.getDeviceIpAddress();
        RogueIgnore removeIgnore = new RogueIgnore();
        removeIgnore.setMacAddress(macAddress);
        removeIgnore.setDeviceIpAddress(deviceIpAddress);
        removeIgnore.removeIgnoreObject();
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "Set the Ignore mac to controller", macAddress, deviceIpAddress);
      }
    }catch(Exception e) {
      // A failing switch ends the loop, so later switches are skipped; the error is logged and not
      // rethrown.
      AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "RogueApHelper",
          "removeMacFromIgnoreList macAddress :" + macAddress, e);
    }
  }

} // class RogueAPHelper
