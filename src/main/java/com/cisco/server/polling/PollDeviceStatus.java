package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.scheduler.MinutelyScheduleFD;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.common.ClassObjects;
import com.cisco.server.common.ClassProperties;
import com.cisco.server.common.ObjectValuesFromDevice;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.faultmanagement.LradIfEventCreationHelper;
import com.cisco.server.faultmanagement.TrapConstants;
import com.cisco.server.managedobjects.admin.SwitchUpgradeSettings;
import com.cisco.server.managedobjects.bridge.InventoryInfo;
import com.cisco.server.managedobjects.bridge.Port;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.TrapReceiver;
import com.cisco.server.managedobjects.bridge.WcpControllerPeerInfo;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.GlobalBackgroundLock;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSPreferences;
import com.cisco.server.util.WCSThreadPool;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Called at intervals to determine devices' status and change it in the objects
 * depending on the results.
 * 
 */
public class PollDeviceStatus extends AbstractPersistableTask implements
    TrapConstants, CommonErrorCodes, SeverityConstants {

  /** The configuration service. */
  private ConfigurationService _configService;

  /** The taskname. */
  public static final String TASKNAME = "Device Status";

  /** Task description */
  private static final String TASK_DESCRIPTION = "Device status polling";

  /** Our default schedule */
  public static final Schedule DEFAULT_SCHEDULE = new MinutelyScheduleFD(-1L,
      -1L, 5);

  /** Enabled by default */
  public static final boolean DEFAULT_ENABLED = true;

  /** Search criteria for getting all the existing switch device down alarms. */
  private static final QueryCriteria _searchSwitchDownAlarms = new QueryCriteria(
      NmsAlert.class).setExpression(
      Exprs.andList(new Expression[] {
          Exprs.eq("category", "Switch"),
          Exprs.ne("severity", new Integer(5)),
          Exprs.like("entity", "OperStatus%") })).setResultType(
      Results.property("source"));

  /** Search criteria for getting all existing port down alarms. */
  private static final QueryCriteria _searchPortDownAlarms = new QueryCriteria(
      NmsAlert.class).setExpression(
      Exprs.andList(new Expression[] {
          Exprs.eq("category", "Switch"),
          Exprs.ne("severity", new Integer(5)),
          Exprs.like("entity", "Port!%") }))
      .setResultType(Results.property("entity"));

  /**
   * Constructor.
   */
  public PollDeviceStatus() {
    super(TASKNAME, TASK_DESCRIPTION);

  }

  /**
   * Constructor.
   */
  public PollDeviceStatus(String name, String description) {
    super(name, description);
  }

  /**
   * Serializes this task against other tasks using the same lock.
   */
  protected Object getSerializationLock() {
    // Tasks that return an equal lock are serialized with this one. The literal is interned, so
    // any class using the same text shares this object.
    return "ControllerStatusLock";
  }

  /**
   * Run Device status poll
   */
  protected TaskResult runTask() throws Exception {

    AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
        "Starting Device Status poll task");

    long startTime = System.currentTimeMillis();

    _configService = ConfigurationService.getInstance();

    pollSwitches();

    AesLogImpl.getInstance().trace2(
        AesLog.LOG_STATUS_POLL,
        "finished poll switches",
        new Long(System.currentTimeMillis() - startTime));

    long endTime = System.currentTimeMillis();

    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Finish Device Status poll task",
        new Long(endTime - startTime));

    return null;
  }

  /**
   * Marks the results of an unreachable switch.
   * @param results
   * @throws Exception
   */
  private void handleSwitchDown(DeviceStatusPollResults results) throws Exception {
    SnmpPropertiesIf snmp = results.getSwitchObj()
        .getSnmpProperties();

    AesLogImpl.getInstance().trace5(AesLog.LOG_SNMP_MED,
        "Unable to reach the device:", snmp.getDeviceIpAddress(),
        snmp.getReadSnmpVersion(), snmp.getReadTimeout() + "sec",
        snmp.getReadRetries());
    results.setIsSwitchUp(false);

  }//handleSwitchDown

  /**
   * Fetch SNMP data when switch is UP 
   * @param results
   * @return DeviceStatusPollResults
   * @throws Exception
   */
  private DeviceStatusPollResults handleSwitchUp(DeviceStatusPollResults results)
      throws Exception {
    Switch sw = results.getSwitchObj();
    SnmpPropertiesIf snmp = sw.getSnmpProperties();

    try {
      try {
      // Only the first inventory entry is used to read productVersion from the device.
      if (!sw.getInventoryInfos().isEmpty()) {
        InventoryInfo obj = (InventoryInfo) sw.getInventoryInfos().get(0);

        Collection attrNames = new ArrayList();
        attrNames.add("productVersion");

        obj = (InventoryInfo) MediationService.getInstance().getObject(obj, snmp,
            false, attrNames, null);

        // A new version is recorded only when it differs from the stored one. processSwitchResults
        // treats a null as no change.
        if (obj != null && !obj.getProductVersion().equals(sw.getProductVersion())) {

          results.setNewProductVersion(obj.getProductVersion());
        }
      } else {
        AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL,
            "Cannot find inventory object for switch", sw.toIdString());

      }
      } catch (Exception ex) {
        AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,
            "PollDeviceStatus handleSwitchUp", sw.getDeviceIpAddress(), ex);
      }

      fetchPortStatusInfo(results, sw, snmp);

      // Peer info is fetched only for switch type 8.
      if (sw.getSwitchType() == Switch.ENUM_SWITCH_TYPE_CAT6_K_HIGH_CPU_BLADE) {
        fetchWcpControllerPeerInfo(results, sw, snmp);
      }

      updateTrapReceiver(results, sw, snmp);

    } catch (Exception e) {
      AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
          "Error in fetching Switch CPU/Memory Info",
          sw.getDeviceIpAddress());
      AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,
          "PollDeviceStatus handleSwitchUp", sw.getDeviceIpAddress(), e);
    }
    return results;
  }//handleSwitchUp

  /**
   * Task to poll each switch. 
   * Returns a object with switch reachable status
   * @param sw
   * @return DeviceStatusPollResults
   * @throws Exception
   */
  private DeviceStatusPollResults pollSwitch(Switch sw) throws Exception {

    long pollStartTime = System.currentTimeMillis();

    SnmpPropertiesIf snmp = sw.getSnmpProperties();
    // Reachability uses the switch's own read timeout and retry count.
    boolean isUp = MediationService.getInstance().isDeviceReachable(snmp,
        snmp.getReadTimeout(), snmp.getReadRetries());

    DeviceStatusPollResults  results = new DeviceStatusPollResults();
    results.setDeviceIpAddress(sw.getDeviceIpAddress());
    results.setSwitchObj(sw);

    AesLogImpl
        .getInstance()
        .trace4(
            AesLog.LOG_STATUS_POLL,
            "PollDeviceStatus:pollSwitch Time take to verify if switch is UP or not IpAddr:pollTime:isUP",
            sw.getDeviceIpAddress(),
            new Long(System.currentTimeMillis() - pollStartTime),
            new Boolean(isUp));

    if (!isUp) {
      handleSwitchDown(results);
    } else {
      results.setIsSwitchUp(true);
      // The return value is ignored because handleSwitchUp fills in the same results object.
      handleSwitchUp(results);
    }

    AesLogImpl
        .getInstance()
        .trace4(
            AesLog.LOG_STATUS_POLL,
            "PollDeviceStatus:pollSwitch Total time taken to fetch snmp data for switch IpAddr:pollTime:isUP",
            sw.getDeviceIpAddress(),
            new Long(System.currentTimeMillis() - pollStartTime),
            new Boolean(isUp));

    return results;
  }//pollSwitch

  /**
   * Fetches switches from the DB and polls each one on the background pool.
   * 
   * @return list of DeviceStatusPollResults
   * @throws Exception if there is persistence layer problem
   */
  private List/* <DeviceStatusPollResults> */getAllSwitchObjectsFromDevices()
      throws Exception {
    long startTime = System.currentTimeMillis();

    /* fetch switches from database */
    Collection switches = ConfigurationService.getInstance().getObjectsByClass("Switch");

    switches = ManagedObject.markAsDereferenceGroup(switches);
    AesLogImpl
        .getInstance()
        .trace3(
            AesLog.LOG_STATUS_POLL,
            "DeviceStatusPoll Time to fetch switches from DB switchCnt:time",
            new Integer(switches.size()),
            new Long(System.currentTimeMillis() - startTime));

    /*
     * perform polls of each switch's device
     */
    int numTasks = switches.size();
    // The callback is created with the number of tasks submitted below. Each PollSwitchThread
    // returns one DeviceStatusPollResults.
    ThreadPoolCallbackImpl thpc = new ThreadPoolCallbackImpl(numTasks);
    ThreadPools tp = ThreadPools.getInstance();
    WCSThreadPool pool = tp.getPool("background");
    for (Iterator iter = switches.iterator(); iter.hasNext();) {
      Switch sw = (Switch) iter.next();
      PollSwitchThread poller = new PollSwitchThread(sw);
      // Each switch is polled on the shared "background" pool rather than in this thread.
      pool.submitTask(poller, thpc);
    }
    List switchResults = thpc.getResults();
    AesLogImpl
        .getInstance()
        .trace3(
            AesLog.LOG_STATUS_POLL,
            "DeviceStatusPoll Time to fetch data from switches switchCnt:time",
            new Integer(switches.size()),
            new Long(System.currentTimeMillis() - startTime));

    return switchResults;
  }

  /**
   * Gets the sources of all switch down alarms that are not cleared.
   * 
   * @return set of alarm sources
   * @throws Exception
   */
  private Set populateSwitchDownAlarms() throws Exception {
    long startTime = System.currentTimeMillis();
    // The query returns the source of each Switch alarm whose entity starts with "OperStatus" and
    // whose severity is not 5, the severity this task uses for up and clear events. The sources
    // are matched against switch IP addresses.
    Set swAlarmsInfo = new HashSet(ConfigurationService.getInstance()
        .getPropertiesByQuery(_searchSwitchDownAlarms));

    AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
        "DeviceStatusPoll Time to fetch SwitchDownAlarms alarmCnt:time",
        new Integer(swAlarmsInfo.size()),
        new Long(System.currentTimeMillis() - startTime));

    return swAlarmsInfo;
  }

  /**
   * Gets the entities of all port down alarms that are not cleared.
   * 
   * @return set of alarm entities
   * @throws Exception
   */
  private Set populatePortDownAlarms() throws Exception {
    long startTime = System.currentTimeMillis();
    // The query returns the entity of each Switch alarm whose entity matches "Port!%" and whose
    // severity is not 5. The entities are matched against port external keys.
    Set portAlarmInfo = new HashSet(ConfigurationService.getInstance()
        .getPropertiesByQuery(_searchPortDownAlarms));

    AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
        "DeviceStatusPoll Time to fetch PortDownAlarms alarmCnt:time",
        new Integer(portAlarmInfo.size()),
        new Long(System.currentTimeMillis() - startTime));

    return portAlarmInfo;
  }

  /**
   * Compare results to current values and generate events.
   * 
   * @param switchResults The results from getAllSwitchObjectsFromDevices
   * @param events List of event objects. Events are added for each change found
   *          to one or more of the properties checked for the switches returned 
   *          in switchResults.
   * @param eventTime Time to use for events.
   * @param switchesToUpgrade Collection of switches to upgrade
   * 
   * @throws InternalException
   */
  private void processSwitchResults(List switchResults, List events,
      long eventTime, Collection switchesToUpgrade) throws Exception {
    Collection switches = new LinkedList();
    Set swDownAlarmsInfo = populateSwitchDownAlarms();
    Set portDownAlarmsInfo = populatePortDownAlarms();

    for (Iterator iter = switchResults.iterator(); iter.hasNext();) {
      DeviceStatusPollResults results = (DeviceStatusPollResults) iter.next();

      /*
       * re-fetch each switch
       */
      try {
        // The switch object was loaded before polling. Re-reading it inside the transaction means
        // the changes below apply to its current state. A switch deleted in the meantime throws
        // ObjectNotFoundException.
        results.setSwitchObj(_configService.getObjectById(
            Switch.class, results.getSwitchObj()
                .getObjectId()));
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, results.toString());
        if (!results.getIsSwitchUp()) {
          processDownSwitch(results, eventTime, swDownAlarmsInfo, events);

        }

        // Down switches are added here too, but the second loop skips them. Deleted switches never
        // reach this list.
        switches.add(results);
      } catch (ObjectNotFoundException onfe) {
        /*
         * switch must have been deleted while we were polling it
         */

        AesLogImpl.getInstance().trace1(
            AesLog.LOG_STATUS_POLL,
            "Ignoring deleted controller with ID="
                + results.getSwitchObj()
                    .getObjectId());
        results.setSwitchObj(null);
      }// catch
    }// for all switch results

    boolean sutoUpgradeEnabled = false;
    SwitchUpgradeSettings switchUpgradeSettings = new SwitchUpgradeSettings();
    sutoUpgradeEnabled = WCSPreferences.getInstance().getBoolean(
        "autoRefreshAfterUpgrade",
        switchUpgradeSettings.getAutoRefreshAfterUpgrade());

    AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL,
        "Switch  upgrade Settings:", new Boolean(sutoUpgradeEnabled));

    // generate the events
    for (Iterator iter = switches.iterator(); iter.hasNext();) {
      DeviceStatusPollResults results = (DeviceStatusPollResults) iter.next();

      /*
       * if this is not an up switch, ignore any results we may have for it.
       */
      if (!results.getIsSwitchUp()) {
        continue;
      }

      Switch sw = results.getSwitchObj();
      // Every up switch gets a status event with severity 5 on each poll. Its alarm state depends
      // on whether an uncleared down alarm has this switch's IP as its source.
      LradIfEventCreationHelper.prepareSwitchStatusEvent(sw, 5,
          eventTime, events, LradIfEventCreationHelper.alarmState(swDownAlarmsInfo
              .contains(results.getDeviceIpAddress())));

      // With auto refresh enabled, a changed product version queues the switch for refresh. The
      // rest of its processing for this poll is skipped: version, reachable flag, peer info and
      // ports.
      if (sutoUpgradeEnabled && results.getNewProductVersion() != null
          && !results.getNewProductVersion().equals(sw.getProductVersion())) {
        switchesToUpgrade.add(sw);
        continue;
      } else if ((results.getNewProductVersion() != null && !results.getNewProductVersion()
          .equals(sw.getProductVersion())) || !sw.getReachable()) {
        if (results.getNewProductVersion() != null) {
          sw.setProductVersion(results.getNewProductVersion());
        }
        // Reachable is set true in both cases: a new version was seen, or the switch had been
        // marked unreachable.
        sw.setReachable(true);
      }

      WcpControllerPeerInfo podm = results.getWcpControllerPeerInfo();
      if (podm != null) {
        _configService.saveObject(podm);
      }// if peer controller objects

      // check ports for link up down
      if (results.getPortsInDeviceInfo() != null) {

        for (Iterator iterator = results.getPortsInDeviceInfo()
            .iterator(); iterator.hasNext();) {
          ObjectValuesFromDevice eachPortFromDevice = (ObjectValuesFromDevice) iterator
              .next();

          // Only port entries whose status is 0 are compared.
          if (eachPortFromDevice.getStatus() != 0) {
            continue;
          }

          Port listedPort = (Port) eachPortFromDevice.getPersistentObject();

          try {
            Port port = (Port) _configService.getObjectById(listedPort.getClass(),
                listedPort.getObjectId());

            boolean portAdminModeChanged = false;

            for (Iterator iterator2 = eachPortFromDevice.getClassObjectsList()
                .iterator(); iterator2.hasNext();) {
              ClassObjects cob = (ClassObjects) iterator2.next();

              if (cob.getClassName().equals("Port")) {

                Integer adminmode = (Integer) cob.getAttributeValues()
                    .get("adminMode");

                Integer operStatus = (Integer) cob.getAttributeValues()
                    .get("operStatus");

                if (adminmode == null || operStatus == null) {
                  continue;
                }

                if (port.getAdminMode() != adminmode.intValue()) {
                  port.setAdminMode(adminmode.intValue());

                }

                if (port.getOperStatus() != operStatus.intValue()) {
                  port.setOperStatus(operStatus.intValue());

                }
                // This is set whenever a Port entry holds both values, even if neither changed.
                // Port events are therefore evaluated on every poll that reads both values.
                portAdminModeChanged = true;

              }

            }

            if (portAdminModeChanged) {
              String portKey = port.getExternalKey();
              boolean isAdminModeUp = (port.getAdminMode() == Port.ENUM_ADMIN_MODE_ENABLED);

              // generate port down event if port was admin mode was "up" and
              // operational status is "down"
              if (isAdminModeUp && port.getOperStatus() != Port.ENUM_OPER_STATUS_UP) {

                // A link down event is only raised when no uncleared alarm already exists for this
                // port key. Repeated polls of a down port therefore add no duplicate events.
                if (!portDownAlarmsInfo.contains(portKey)) {

                  NmsEvent swEvent = LradIfEventCreationHelper.createPortStatusEvent(
                      port, portKey, SeverityMap.getInstance().getSeverity("LINK_DOWN"),
                      port.getDeviceIpAddress(), "Nms",
                      eventTime, false);
                  events.add(swEvent);
                }// if port alarm
              } else {
                // Any other state (admin mode not 1, or oper status 1) clears an existing alarm
                // with severity 5. The last argument is true when the admin mode is not 1.
                if (portDownAlarmsInfo.contains(portKey)) {

                  NmsEvent swEvent = LradIfEventCreationHelper.createPortStatusEvent(
                      port, portKey, 5,
                      port.getDeviceIpAddress(), "Nms",
                      eventTime, isAdminModeUp == false);
                  events.add(swEvent);
                }// if port alarm

              }// else 
            }// if portAdminModeChanged
          } catch (ObjectNotFoundException e) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Cannot retrieve port",
                listedPort.getExternalKey());
          }
        }// for each ports
      }// if PortsInDeviceInfo

    }// for (switches

  }// processSwitchResults

  /**
   * perform autoUpgrage on specified switch.
   * @param sw
   */
  private void performAutoUpgrade(Switch sw) {
    AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL,
        "Need to do a AutoRefresh");
    boolean acquired = false;
    try {
      GlobalBackgroundLock.getInstance().acquireGlobalLock();
      acquired = true;

      DiscoveryService.getInstance().refreshSwitchAndChildren(sw, true);

    } catch (Exception e) {
      // Exceptions are logged and swallowed, so one failed refresh does not stop the others in the
      // loop.
      AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "MwarTrapFilter", "handleTrap", e);
    } finally {

      // Free the global lock only if it was actually acquired. An exception from acquireGlobalLock
      // leaves acquired false.
      if (acquired) {

        try {
          GlobalBackgroundLock.getInstance().freeGlobalLock();
        } catch (InterruptedException e) {
          AesLogImpl.getInstance().throwing(e);
        }
      }
    }
  }//performAutoUpgrade(Switch)

  /**
   * Adds the given events to the event service.
   * 
   * @param events
   * @throws Exception
   */
  private void sendEvents(List events) throws Exception {

    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
        "Transaction succeeded.Adding events", new Integer(events.size()));

    EventService es = EventService.getInstance();
    long pollDate = System.currentTimeMillis();

    for (int i = 0; i < events.size(); i++) {
      NmsEvent event = (NmsEvent) events.get(i);
      // Each event's time is overwritten with the moment of sending, not the eventTime used when
      // it was built.
      event.setEventTime(pollDate);
      try {
        // A failure to add one event is logged, and the remaining events are still sent.
        es.addEvent(event);
      } catch (InternalException e) {
        AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "PollDeviceStatus",
            "sendEvents", e);
      }
    }

  }//sendEvents

  /**
   * Invoked by the task runner to poll all switches.
   * 
   * @throws Exception
   */
  private void pollSwitches() throws Exception {

    List switchResults = getAllSwitchObjectsFromDevices();
    List events = new ArrayList();
    Collection switchesToUpgrade = new HashSet();
    // One timestamp is shared by all events built in this run. sendEvents later replaces it.
    long eventTime = System.currentTimeMillis();
    UserTransaction txn = null;
    boolean workLockAcquired = false;
    boolean processingSucceeded = false;
    try {
      /* acquire the global work lock */
      GlobalBackgroundLock.getInstance().acquireWorkLock();
      workLockAcquired = true;
      /* begin a transaction */
      txn = PersistenceService.getInstance().beginTransaction(
          "PollDeviceStatus.pollSwitches");

      /*
       * process the poll results of each switch
       */
      processSwitchResults(switchResults, events, eventTime, switchesToUpgrade);

      processingSucceeded = true;
    } catch (Exception e) {

      AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,
          "PollDeviceStatus", "pollSwitches", e);
      throw e;

    } finally {
      // try harder to make sure global lock is released
      try {
        // always make sure we close the transaction
        if (txn != null) {
          // Commit, then send events, only when processing finished without an exception.
          // Otherwise the transaction is rolled back and the collected events are dropped.
          if (!processingSucceeded)
            txn.rollback();
          else {
            txn.commit();
            // Events go out only after a successful commit. If the commit throws, no events are
            // sent and the exception is rethrown as an InternalException.
            sendEvents(events);
          }// else

        }
      } catch (TransactionException txe) {
        AesLogImpl.getInstance().throwing(txe);
        throw new InternalException("COMMON-1", txe);
      } finally {
        // if we got the work lock, free it
        if (workLockAcquired) {
          // This sits in the inner finally, so the work lock is released even when commit,
          // rollback or sending events throws.
          GlobalBackgroundLock.getInstance().freeWorkLock();
        }// if

      }// finally
    }// finally

    // Auto refresh runs only after the transaction has ended and the work lock is free.
    // performAutoUpgrade takes the global lock itself. It is never reached if processing or the
    // commit threw.
    for (Iterator iter = switchesToUpgrade.iterator(); iter.hasNext();) {
      Switch sw = (Switch) iter.next();

      performAutoUpgrade(sw);

    }//for all switches needing upgrade

  }// pollSwitches

  /**
   * Marks the switch unreachable and prepares its down event.
   * @param results
   * @param now
   * @param swDownAlarmsInfo
   * @param events
   * @throws Exception
   */
  private void processDownSwitch(DeviceStatusPollResults results, long now,
      Set swDownAlarmsInfo, List events) throws Exception {

    Switch sw = results.getSwitchObj();

    // Marking the switch unreachable happens on the object re-read inside the transaction.
    if (sw.getReachable()) {
      sw.setReachable(false);
    }

    // A down event is prepared on every poll while the switch stays unreachable. Its alarm state
    // reflects whether an uncleared down alarm already exists for this IP.
    LradIfEventCreationHelper.prepareSwitchStatusEvent(
        sw, SeverityMap.getInstance().getSeverity("SWITCH_DOWN"), now, events,
        LradIfEventCreationHelper.alarmState(swDownAlarmsInfo
            .contains(results.getDeviceIpAddress())));

  }//processDownSwitch

  /**
   * Fetches WcpControllerPeerInfo from the device and records changes in the results
   * @param results
   */
  private void fetchWcpControllerPeerInfo(DeviceStatusPollResults results,
      Switch sw, SnmpPropertiesIf snmp) {

    WcpControllerPeerInfo podm = null;

    try {
      List wcpp = sw.getWcpControllerPeerInfos();

      // No peer entries means nothing to compare, and the results keep no peer info.
      if (wcpp.isEmpty()) {
        return;
      }
      // we always fetch the first object as it is possible to have more than 1
      // peers!
      podm = (WcpControllerPeerInfo) wcpp.get(0);

      Collection attrNames = new ArrayList();

      attrNames.add("wcpDeviceName");
      attrNames.add("wcpSlotNumber");
      attrNames.add("wcpPortNumber");
      attrNames.add("wcpPeerPortNumber");
      attrNames.add("wcpPeerIpAddress");

      WcpControllerPeerInfo podm_snmp = (WcpControllerPeerInfo) MediationService.getInstance().getObject(
          podm, snmp, false, attrNames, null);

      // The stored peer object is updated field by field. It is handed to the results only if some
      // field changed, and processSwitchResults then saves it.
      boolean isChanged = false;

      if (!podm.getWcpDeviceName().equals(podm_snmp.getWcpDeviceName())) {
        podm.setWcpDeviceName(podm_snmp.getWcpDeviceName());
        isChanged = true;
      }

      if (podm.getWcpSlotNumber() != podm_snmp.getWcpSlotNumber()) {
        podm.setWcpSlotNumber(podm_snmp.getWcpSlotNumber());
        isChanged = true;
      }

      if (podm.getWcpPortNumber() != podm_snmp.getWcpPortNumber()) {
        podm.setWcpPortNumber(podm_snmp.getWcpPortNumber());
        isChanged = true;
      }

      if (podm.getWcpPeerPortNumber() != podm_snmp.getWcpPeerPortNumber()) {
        podm.setWcpPeerPortNumber(podm_snmp.getWcpPeerPortNumber());
        isChanged = true;
      }

      if (!podm.getWcpPeerIpAddress().equals(
          podm_snmp.getWcpPeerIpAddress())) {
        podm.setWcpPeerIpAddress(podm_snmp.getWcpPeerIpAddress());
        isChanged = true;
      }
      // Unchanged peer info leaves the results without a peer object, so nothing is saved.
      if (isChanged) {
        results.setWcpControllerPeerInfo(podm);
      }
    } catch (Exception e) {

      AesLogImpl.getInstance().error2(
          AesLog.LOG_STATUS_POLL,
          "Error while fetching Wcp Controller peer Info on Switch: ",
          e.getMessage());
    }//catch
  }//fetchWcpControllerPeerInfo

  /**
   * Fetches port status info from device
   * @param results
   */
  private void fetchPortStatusInfo(DeviceStatusPollResults results,
      Switch sw, SnmpPropertiesIf snmp) {

    try {
      List/* <ClassProperties> */classes = new ArrayList(1);

      ClassProperties port = new ClassProperties("Port");
      port.addAttributeName("adminMode");
      port.addAttributeName("operStatus");
      classes.add(port);

      // On any failure no port list is stored. processSwitchResults skips the port checks when the
      // list is null.
      List portsInDeviceInfo = MediationService.getInstance().getAttrValuesForMultipleObjects(
          sw.getPorts(), classes, snmp, false);

      results.setPortsInDeviceInfo(portsInDeviceInfo);
    } catch (Exception e) {
      AesLogImpl.getInstance().error2(
          AesLog.LOG_STATUS_POLL,
          "Error while fetching Wcp Controller peer Info on Switch: ",
          e.getMessage());
    }//catch
  }//fetchPortStatusInfo

  /**
   * Add WCS entry in device's trap receiver table if it is not already there.
   * 
   * @param results
   * @param sw
   * @param snmp
   */
  private void updateTrapReceiver(DeviceStatusPollResults results,
      Switch sw, SnmpPropertiesIf snmp) {
    try {
      // get the trap receiver table
      List attrNames = new ArrayList(4);
      attrNames.add("ipAddress");
      Collection receivers = MediationService.getInstance().getAllObjects(
          "TrapReceiver", snmp, false, attrNames, null);

      boolean wcsFound = false;
      // Entries are matched against this host's management address.
      String wcsIP = LocalHostUtils.getInstance().getManagementAddress();

      // iterate thru list, see if any entry matches WCS
      Iterator it = receivers.iterator();
      while (it.hasNext()) {
        TrapReceiver receiver = (TrapReceiver) it.next();
        if (receiver.getIpAddress().equals(wcsIP)) {
          wcsFound = true;
          break;
        }
      }//while

      // if no match found, and the table has room, add an entry.
      if (!wcsFound
          && receivers.size() < 6) {
        // add WCS entry
        TrapReceiver  receiver  = new TrapReceiver();
        receiver.setParent(sw);
        receiver.setDeviceIpAddress(sw.getDeviceIpAddress());
        // The receiver name is set to the same address as its IP.
        receiver.setTrapReceiverName(wcsIP);
        receiver.setIpAddress(wcsIP);
        receiver.setAdminStatus(TrapReceiver.ENUM_ADMIN_STATUS_ENABLE);
        receiver.provision();
      }//if add needed
    } catch (Exception e) {
      AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL,
          "Error while updating trap receiver info on switch: ",
          e.getMessage());
    }//catch
  }//updateTrapReceiver

  /**
   * Task used to perform the actual device status poll.
   */
  private class PollSwitchThread implements ThreadPoolTask {

    /**
     * Each task owns one switch. Its runTask result is the DeviceStatusPollResults collected by
     * the pool callback.
     */
    Switch switchObj;

    PollSwitchThread(Switch sw) {
      this.switchObj = sw;
    }

    public Object runTask() throws Exception {
      return pollSwitch(this.switchObj);
    }
  }

}

//PollDeviceStatus
