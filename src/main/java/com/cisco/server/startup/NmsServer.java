package com.cisco.server.startup;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.query.ColumnQueryResult;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskException;
import com.cisco.common.task.TaskKey;
import com.cisco.common.task.TaskNotFoundException;
import com.cisco.common.util.FloorDate;
import com.cisco.common.util.LowMemoryWatchdog;
import com.cisco.common.util.ReverseDNSLookup;
import com.cisco.common.util.ThreadDumper;
import com.cisco.packaging.DBAdmin;
import com.cisco.server.clients.StationCache;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.discovery.SecurityIndexHelper;
import com.cisco.server.discovery.SecurityIndexPropertiesLoader;
import com.cisco.server.faultmanagement.NmsEventToNmsAlertCorrelator;
import com.cisco.server.faultmanagement.TrapFilterRepository;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.managedobjects.admin.AutoProvisionHelper;
import com.cisco.server.managedobjects.admin.ControllerRef;
import com.cisco.server.managedobjects.bridge.InterfaceConfig;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosApIpAddr;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.managedobjects.task.ScheduleInfo;
import com.cisco.server.map.RfPredictionServiceHelper;
import com.cisco.server.mediation.MediationConstants;
import com.cisco.server.metadata.repository.TrapTypesRepository;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.polling.PollDeviceStatus;
import com.cisco.server.polling.driver.PollDriver;
import com.cisco.server.polling.driver.PollTask;
import com.cisco.server.portal.PortalService;
import com.cisco.server.reports.ReportServer;
import com.cisco.server.reports.descriptor.ReportDescriptorTranslator;
import com.cisco.server.ruleaudit.RuleAuditManager;
import com.cisco.server.services.AAAService;
import com.cisco.server.services.AuditXMLService;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EmailService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.GroupingService;
import com.cisco.server.services.LocpService;
import com.cisco.server.services.MapCalibrationService;
import com.cisco.server.services.MapService;
import com.cisco.server.services.MediationService;
import com.cisco.server.services.MonitorService;
import com.cisco.server.services.OnDemandPollingService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.services.PollingService;
import com.cisco.server.services.SpectrumAnalysisService;
import com.cisco.server.spt.TraceRogueApHelper;
import com.cisco.server.util.Version;
import com.cisco.server.util.WCSPreferences;
import com.cisco.server.util.task.AggregationTask;
import com.cisco.server.util.task.DailyAggregationTask;
import com.cisco.server.util.task.DataCollectionTask;
import com.cisco.server.util.task.HourlyAggregationTask;
import com.cisco.server.util.task.HourlyAlarmCleanupTask;
import com.cisco.server.util.task.PersistentTaskLogger;
import com.cisco.server.util.task.ScheduleFactory;
import com.cisco.server.util.task.ScheduledTaskPersister;
import com.cisco.server.util.task.WeeklyAggregationTask;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * This class contains controlling logic of ACS server. It takes care of
 * starting and cleaning up all ACS services.
 */
public class NmsServer extends UnicastRemoteObject implements NmsServerIntf {

    private static final long serialVersionUID = 2310171011288670109L;
    public static final String START_TIME_PROPERTY_KEY = "aes.starttime";

    private static final String LOCK_MATCH_PROP = "LockTraceMatch";
    private static final String LOCK_MATCH_EXCLUDE = "exclude";
    private static final String LOCK_PATTERN_PROP = "LockTracePattern";
    private static final String LOCK_RECORD_STACK_TRACES =
        "LockRecordStackTraces";
    private static final String TRANSACTION_RECORD_STACK_TRACES =
        "TransactionRecordStackTraces";
    
    private static final String SCHEDULER_THREAD_IDLE_PROP =
        "SchedulerThreadIdleSeconds";
    private static final int SCHEDULER_THREAD_IDLE_DEFAULT = 300;
    
    private static final String SCHEDULER_THREADS_PROP =
        "MinimumSchedulerThreads";
    private static final int SCHEDULER_THREADS_DEFAULT = 5;
    
    private static final String LOW_MEMORY_ENABLED_PROP = "LowMemoryCheck";
    private static final boolean LOW_MEMORY_ENABLED_DEFAULT = true;
    
    private static final String LOW_MEMORY_SIZE_PROP = "LowMemoryBytes";
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes.
     */
    private static final long LOW_MEMORY_SIZE_DEFAULT = 20 * 1024 * 1024;
    
    private static final String LOW_MEMORY_RATIO_PROP = "LowMemoryRatio";
    private static final float LOW_MEMORY_RATIO_DEFAULT = .1f;
    
    private static final String LOW_MEMORY_INTERVAL_PROP =
        "LowMemoryInterval";
    /**
     * 2 * 1000 = 2000 ms.
     */
    private static final long LOW_MEMORY_INTERVAL_DEFAULT = 2 * 1000;
    
    /**
     * Standard SNMP trap port. Location servers and auto provisioned controllers are registered on
     * it instead of a stored port.
     */
    private static final int DEFAULT_TRAPPORT = 162;

    private static final ResourceBundle serverResources =
        ResourceBundle.getBundle("com.cisco.server.resources.ServerResources");

    /**
     * One shared boxed value used as pollPeriodType for every poll task.
     */
    private static final Long SIXTY = new Long(60);

    /** 
     * current run status of the server
     */
    private volatile int runStatus = 1;
    /** 
     * set once a remote shutdown has been requested
     */
    private volatile boolean bShutdown = false;

    /**
     * Default constructor needed by RMI
     * @exception RemoteException on RMI error
     */
    public NmsServer() throws RemoteException {
    }
    
    /**
     * Starts every service in dependency order. Exceptions are printed, not rethrown, so this
     * always returns normally. Callers must read getRunStatus(), which is 2 on success and 3 when
     * any step threw.
     */
    public void initialize()
    {
        AesLogImpl.getInstance().info1(AesLog.LOG_CONFIG, "Starting WCS Server");
        AesLogImpl.getInstance().info1(AesLog.LOG_CONFIG, "Starting WCS Configuration Service");

        StringBuffer version = new StringBuffer();

        version.append(Integer.toString(Version.majorNumber)).append(".");
        version.append(Integer.toString(Version.minorNumber)).append(".");
        version.append(Integer.toString(Version.buildNumber)).append(".");
        version.append(Version.patchNumber);
        AesLogImpl.getInstance().info2(
            AesLog.LOG_GENERAL, "WCS Version", version.toString());

        AesLogImpl.getInstance().info2(
            AesLog.LOG_GENERAL, "OS name:",
            System.getProperty("os.name", "not defined"));

        AesLogImpl.getInstance().info2(
            AesLog.LOG_GENERAL, "OS version:",
            System.getProperty("os.version", "not defined"));

        AesLogImpl.getInstance().info2(
            AesLog.LOG_GENERAL, "Java version:",
            System.getProperty("java.version", "not defined"));
        AesLogImpl.getInstance().info1(AesLog.LOG_CONFIG, "Starting WCS Server");

        // Stored as milliseconds since the epoch in a system property, readable anywhere in this
        // JVM.
        System.setProperty(START_TIME_PROPERTY_KEY,
                Long.toString(new Date().getTime()));

        try {
            try {
                try {
                    // If LockTraceMatch or LockTracePattern is missing, getString throws and both
                    // settings are skipped, leaving the lock trace pattern unchanged. Any value
                    // other than "exclude" (case ignored) means include.
                    boolean excludeTrace = serverResources.getString(
                            LOCK_MATCH_PROP).equalsIgnoreCase(
                                    LOCK_MATCH_EXCLUDE);
                    String tracePattern = serverResources.getString(
                            LOCK_PATTERN_PROP);
                    AesObjectLock.getInstance().setTracePattern(
                            excludeTrace, tracePattern);
                } catch (Exception e) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,
                    "NmsServer", "initialize", e);
                }
                
                try {
                    // A missing key leaves lock stack trace recording unset. Any value other than
                    // "true" (case ignored) means false.
                    boolean recordStackTraces = Boolean.parseBoolean(
                            serverResources.getString(
                                    LOCK_RECORD_STACK_TRACES));
                    AesObjectLock.getInstance().setRecordStackTraces(
                            recordStackTraces);
                } catch (Exception e) {
                    AesLogImpl.getInstance().trace(
                            AesLog.LOG_GENERAL,
                                "LockRecordStackTraces not specified - " +
                                "assuming false");
                }
                
                // initialize java persistence
                initializePersistence();
    
                // Persistence was set up just above because the event service below is handed
                // PersistenceService.getInstance(). The service class must be set before
                // createInstance for this instance to use it.
                MibService.setServiceClass("com.lorrono.common.mib.xml.MibServiceXml");
    
                MibService.createInstance(AesLogImpl.getInstance(),
                    MediationConstants.MIB_PATH, MediationConstants.ALL_MIBS);
    
                // create mediation service and email service
                MediationService.createInstance();
                
                // Mediation must exist before the event service, which is handed
                // MediationService.getInstance().
                EmailService.createInstance();

                // initialize trap types repository
                TrapTypesRepository.initialize();
    
                // create event service
                EventService.createInstance(MediationService.getInstance(),
                        PersistenceService.getInstance(),
                        new NmsEventToNmsAlertCorrelator());
    
                AesClientHelper.getInstance();
 
                // create configuration service
                ConfigurationService.createInstance();
                ConfigurationService.getInstance().initializeDefaultInstances();

                // get low memory settings and create watchdog
                initializeMemoryWatchdog();
    
                // create grouping service
                GroupingService.createInstance();

                // create the monitor service
                try {
                    // A monitor service failure is logged and rethrown as InternalException
                    // carrying only the message. This aborts the rest of startup.
                    MonitorService.createInstance();
                } catch (Exception e) {
                    AesLogImpl.getInstance().error2(
                        AesLog.LOG_CONFIG, 
                            "Error in initializing MonitorService",
                            e.getMessage());
                    AesLogImpl.getInstance().throwing(e);
    
                    throw new InternalException(e.getMessage());
                }

                // create the portal service
                PortalService.createInstance();

                // mark incomplete tasks as failed
                PersistentTaskLogger.failIncompleteTasks();

                // get number of scheduler threads
                int defaultNumberOfSchedulerThreads =
                    SCHEDULER_THREADS_DEFAULT;
                // A missing or non-numeric MinimumSchedulerThreads keeps the default of 5 and logs
                // the exception.
                try {
                    defaultNumberOfSchedulerThreads = Integer.parseInt(
                            serverResources.getString(
                            SCHEDULER_THREADS_PROP));
                } catch (Exception e) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,
                    "NmsServer", "initialize", e);
                }

                // get idle time of scheduler threads
                int schedulerThreadIdleSeconds =
                    SCHEDULER_THREAD_IDLE_DEFAULT;
                // Likewise, a missing or bad SchedulerThreadIdleSeconds keeps 300.
                try {
                    schedulerThreadIdleSeconds = Integer.parseInt(
                            serverResources.getString(
                            SCHEDULER_THREAD_IDLE_PROP));
                } catch (Exception e) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,
                    "NmsServer", "initialize", e);
                }
                
                // create scheduler and load persisted tasks
                TaskScheduler.createInstance(defaultNumberOfSchedulerThreads,
                    schedulerThreadIdleSeconds,
                    ScheduledTaskPersister.getInstance());
                // The scheduler was created just above. initializeSystemTasks() schedules through
                // TaskScheduler.getInstance(), so this order must hold. Incomplete tasks were
                // marked failed before the scheduler was given the task persister.
                PollingService.createInstance();
                StationCache.getInstance().initializeCache();

                OnDemandPollingService.getInstance();
                // create and schedule system tasks
                initializeSystemTasks();
                
                // create AAA service
                AAAService.createInstance();

                // Map, RF prediction and map calibration errors are all logged under the RF
                // helper's name and rethrown, aborting the remaining startup.
                try {
                    // create map service
                    MapService.createInstance();

                    // create and initialize RF service
                    RfPredictionServiceHelper.createInstance();

                    // create map calibration service
                    MapCalibrationService.createInstance();
                }
                catch (InternalException ie) {
                    AesLogImpl.getInstance().error2(
                            AesLog.LOG_CONFIG, 
                            "Error in initializing RfPredictionServiceHelper", ie.getMessage());
                    AesLogImpl.getInstance().throwing(ie);
                    throw ie;
                }
                // start reporting service
                ReportServer.instance();
                ReportDescriptorTranslator.createInstance();
                
                // create reverse DNS lookup service
                ReverseDNSLookup.createInstance(60, 60); 
               
                // start locp service
                LocpService.createInstance();
                //create spectrum analysis service
                SpectrumAnalysisService.createInstance();

                SecurityIndexPropertiesLoader.createInstance();

                // register trap filters
                (TrapFilterRepository.getInstance()).registerTrapFilters();
                // register trap addresses for all switches, location servers and IOS access points
                registerTrapAddrsForAllEngines();
                // register trap ports
                registerTrapPortsForAllEngines();

                RuleAuditManager.createInstance();
                SecurityIndexHelper.createInstance();
                AuditXMLService.createInstance();
                // Partition 0 receives every alarm email filter only when it has none, so a
                // restart does not add them again.
                if ((EventService.getInstance()).getAlarmEmailFilters(0).size() == 0){
                    (EventService.getInstance()).addAllAlarmEmailFiltersInPartition(0);
                }

                // clean up orphaned rogue AP traces
                TraceRogueApHelper.cleanupOrphanedTraces();

                // Reached only when every step above succeeded. Any exception leaves the status at
                // 1, and the finally below turns that into 3.
                runStatus = 2;
            }
            catch (SQLException sqle) {
                // SQL, class loading and all other failures are only printed to stderr. Startup
                // stops at the failing step and later services are never created.
                sqle.printStackTrace();
            } catch (ClassNotFoundException cnfe) {
                cnfe.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } finally {
            // mark the server as failed if initialization did not complete
            if (runStatus == 1) {
                runStatus = 3;
            }
        }
    }

    /**
     * Must run after initialize(). The three calls share one try, so a failure in one skips those
     * after it, but the device status task is still attempted.
     */
    public void postInitialize() {
        try {
            TaskScheduler.getInstance().startBackgroundTasks();
            EventService.getInstance().postInitialize();
            RfPredictionServiceHelper.getInstance().postInitialize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Schedule Immediate device status
        try {
            AesLogImpl.getInstance().info1(AesLog.LOG_CONFIG, "Starting the device status task immediately");

            TaskKey[] taskKeys = new TaskKey[1];
            taskKeys[0] = new TaskKey("Device Status", PollDeviceStatus.class);
            // Runs the "Device Status" task once, right away, as "root", without waiting for it to
            // finish. Failures are only logged.
            TaskScheduler.getInstance().executeNow(taskKeys, "root",
                                                   TaskScheduler.EXEC_ASYNCHRONOUS);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_CONFIG, "NmsServer", 
                "Error attempting to start device status task", e);
        }
    }
    
    /**
     * Register the addresses traps are accepted from.
     * 
     * This method obtains each of the configured switches, location servers
     * and IOS access points and indicates to the EventService that it
     * should accept traps from their addresses.
     * 
     * @throws InternalException if a fault occurs whilst talking to the
     *         database.
     */
    private void registerTrapAddrsForAllEngines() throws InternalException {
        registerTrapAddrsForAllSwitches();
        registerTrapAddrsForAllLocServers();
        registerTrapAddrsForAllIosAps();
    }
    private void registerTrapAddrsForAllSwitches() throws InternalException {
        // Create the query criteria
        QueryCriteria queryCriteria = new QueryCriteria(InterfaceConfig.class);
        // Get the list of Interface's
        List allInterfaces = (ConfigurationService.getInstance(
            )).getObjectsByQuery(queryCriteria);

        // Get the EventService
        EventService evtService = EventService.getInstance();
        for(Iterator it = allInterfaces.iterator(); it.hasNext(); ) {
            InterfaceConfig interfaceConfig = (InterfaceConfig)it.next();
            if(interfaceConfig.canSendTraps()) {
                final String intfAddrString = interfaceConfig.getIpAddress();
                // Do not register 0.0.0.0 address for listening
                if(!intfAddrString.equals("0.0.0.0")) {
                    try {
                        // Get the Internet address
                        InetAddress from = InetAddress.getByName(intfAddrString);

                        // A resolution failure for either address skips only this interface.
                        InetAddress source = InetAddress.getByName(interfaceConfig.getDeviceIpAddress());

                        // Indicate to the EventService that it should accept traps
                        // from this source IP-Address
                        evtService.acceptTrapsFromAddress(from, source);
                    }
                    catch(UnknownHostException e) {
                        AesLogImpl.getInstance().throwing(
                            AesLog.LOG_DB,
                            "NmsServer", "registerTrapAddrsForAllSwitches",
                            e);
                    }
                }
            }
        }
    }
    
    private void registerTrapAddrsForAllLocServers() throws InternalException {
        // do the same for location servers
        QueryCriteria locSrvQueryCriteria = new QueryCriteria(ServerEngine.class).setResultType(Results.property("ipAddress"));
        List allLocSrvInterfaces = (ConfigurationService.getInstance()).getPropertiesByQuery(locSrvQueryCriteria);
        EventService evtServ = EventService.getInstance();
        // Location servers register a single address, which serves as both sender and source.
        for (Iterator it = allLocSrvInterfaces.iterator(); it.hasNext(); ) {
            String addr = (String) it.next();
            try {
                // Get the Internet address
                InetAddress from = InetAddress.getByName(addr);
                // Indicate to the EventService that it should accept traps from
                // this source IP-Address
                evtServ.acceptTrapsFromAddress(from, from);
            }
            catch (UnknownHostException e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_DB, "NmsServer", 
                "registerTrapAddrsForAllLocServers", e);
            }
        }
    }
    
    private void registerTrapAddrsForAllIosAps() throws InternalException {
        // Create the query criteria
        QueryCriteria queryCriteria = new QueryCriteria(IosAp.class);
        List allIosApObjs = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);

        // Get the EventService
        EventService evtService = EventService.getInstance();
        
        for(Iterator it = allIosApObjs.iterator(); it.hasNext(); ) {
            IosAp obj = (IosAp) it.next();
            if(obj != null && !obj.getIpAddress().equals("0.0.0.0")) {
                try {
                    // Get the Internet address
                    InetAddress source = InetAddress.getByName(obj.getDeviceIpAddress());
                    // Get the IP addresses of all interfaces of the access point
                    // and allow traps from each of them once
                    List allInterfaces = ConfigurationService.getInstance().getChildrenObjects(obj,
                            "IosApIpAddr");
                    // Keyed by address string, so an address shared by several interfaces of one
                    // access point is registered once. A new map is built for each access point,
                    // so duplicates across access points are registered again.
                    Map addrMap = new HashMap();
                    for (Iterator intfIt = allInterfaces.iterator(); intfIt.hasNext();) {
                        IosApIpAddr ipAddrObj = (IosApIpAddr) intfIt.next();
                        if(ipAddrObj != null && !ipAddrObj.getIpAddr().equals("0.0.0.0")) {
                            if (!addrMap.containsKey(ipAddrObj.getIpAddr())) {
                                // Get the Internet address
                                InetAddress from = InetAddress.getByName(ipAddrObj.getIpAddr());
                                // Indicate to the EventService that it should accept traps
                                // from this source IP-Address
                                evtService.acceptTrapsFromAddress(from, source);
                                addrMap.put(ipAddrObj.getIpAddr(), Boolean.TRUE);
                            }
                            
                        }
                    }
                } catch(UnknownHostException e) {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_DB,
                            "NmsServer", "registerTrapAddrsForAllIosAps", e);
                }
            }
        }
    }

    /**
     * Register the trap ports for each of the network sources.
     * 
     * This method obtains each of the configured switches, location servers,
     * IOS access points and auto provisioned controllers and registers
     * their trap ports with the EventService.
     *
     * @throws InternalException if a fault occurs whilst talking to the
     *         database.
     */
    private void registerTrapPortsForAllEngines() throws InternalException
    {
        // Auto provisioned controllers are skipped by the switch pass and registered by the last
        // call, on port 162.
        registerTrapPortsForAllSwitches();
        registerTrapPortsForAllLocServers();
        registerTrapPortsForAllIosAps();
        registerTrapPortsForAllAutoProvisionSwitches();
    }

    private void registerTrapPortsForAllSwitches() throws InternalException {
        QueryCriteria queryCriteria =
            (new QueryCriteria(Switch.class)).setResultType(
                (Results.list(
                    new ColumnQueryResult[] {
                        Results.property("deviceIpAddress"),
                        Results.property("trapPortNumber"),
                    }
                )));

        List ipAddrPrtNumbers = (ConfigurationService.getInstance(
        )).getPropertiesByQuery(queryCriteria);

        EventService evtService = EventService.getInstance();

        for(Iterator it = (ipAddrPrtNumbers.iterator()); it.hasNext(); ) {
            // A failure on any row, including a bad cast or a failed controller lookup, is
            // rethrown as InternalException. That stops all later trap port registration and ends
            // startup with status 3.
            try {
                Object[] ipAddrPrtNumber = (Object[]) it.next();
                String ipAddress = (String) ipAddrPrtNumber[0];
                int portNumber = ((Integer) ipAddrPrtNumber[1]).intValue();
                Switch controller =
                    ConfigurationService.getInstance(
                        ).getControllerByIp(ipAddress);
                // auto provisioned controllers are registered separately
                  if (!AutoProvisionHelper.getInstance().isAutoProvisionController(controller)) {
                      evtService.registerForTraps(portNumber, ipAddress);
                  }
            }
            catch (Exception e) {
                AesLogImpl.getInstance().error2(
                    AesLog.LOG_CONFIG,
                        "Error in registerTrapPortsForAllSwitches - ",
                        e.getMessage());
                AesLogImpl.getInstance().throwing(e);
                throw new InternalException(e.getMessage());
            }
        }
    }

    private void registerTrapPortsForAllLocServers() throws InternalException {
        // Location servers have no stored trap port, so all of them use 162.
        final int trapPort = DEFAULT_TRAPPORT;

        QueryCriteria locSrvQueryCriteria = (new QueryCriteria(
            ServerEngine.class)).setResultType(
            (Results.property("ipAddress")));

        List allLocSrvInterfaces = (ConfigurationService.getInstance(
            )).getPropertiesByQuery(locSrvQueryCriteria);
        EventService evtServ = EventService.getInstance();
        for(Iterator it = allLocSrvInterfaces.iterator(); it.hasNext(); ) {
            String addr = (String)it.next();
            evtServ.registerForTraps(trapPort, addr);
        }
    }
    
    private void registerTrapPortsForAllIosAps() throws InternalException {
        QueryCriteria queryCriteria =
            (new QueryCriteria(IosAp.class)).setResultType(
                (Results.list(
                    new ColumnQueryResult[] {
                        Results.property("deviceIpAddress"),
                        Results.property("trapPortNumber"),
                    }
                )));

        List ipAddrPrtNumbers = (ConfigurationService.getInstance(
        )).getPropertiesByQuery(queryCriteria);

        EventService evtService = EventService.getInstance();

        for(Iterator it = ipAddrPrtNumbers.iterator(); it.hasNext(); ) {
            Object[] ipAddrPrtNumber = (Object[]) it.next();
            String ipAddress = (String) ipAddrPrtNumber[0];
            int portNumber = ((Integer) ipAddrPrtNumber[1]).intValue();
            evtService.registerForTraps(portNumber, ipAddress);
        }        
    }
    
    private void registerTrapPortsForAllAutoProvisionSwitches() throws InternalException {
        List controllerList = ConfigurationService.getInstance().getObjectsByClass("ControllerRef");
        EventService evtService = EventService.getInstance();

        for (Iterator it = controllerList.iterator(); it.hasNext();) {
            ControllerRef controllerRef = (ControllerRef) it.next();
            // The reference id is registered as the address, on the default trap port.
            evtService.registerForTraps(DEFAULT_TRAPPORT, controllerRef.getReferenceId());
        }
    }

    private boolean checkSchemaExists(DBAdmin admin) throws SQLException, ClassNotFoundException {
        return PersistenceUtil.getInstance().doesCatalogExist();
    }

    /**
     * This method will log the call stacks of all threads and
     * all open transactions.  This is called by the low memory
     * watchdog when low memory is detected to help with debugging.
     * 
     * @throws Exception
     */
    protected void dumpStackAndTransactions() throws Exception {
        PersistenceService.getInstance().dumpOpenTransactionInfo(AesLogImpl.getInstance(), 128);
        // dump all threads
        ThreadDumper.getInstance().dumpAllThreads(AesLogImpl.getInstance(),
                128);
    }
    
    /**
     * This method creates a low memory watchdog that will log the call stack
     * and all open transactions when low memory is detected.
     */
    private void initializeMemoryWatchdog() {
        // get low memory settings and create watchdog
        boolean lowMemoryEnabled = LOW_MEMORY_ENABLED_DEFAULT;
        try {
            // A missing key keeps the watchdog enabled. A present value other than "true" turns it
            // off.
            lowMemoryEnabled = Boolean.parseBoolean(serverResources.
                    getString(LOW_MEMORY_ENABLED_PROP));
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);
        }
        // Each setting falls back to its default when missing or unparsable: 20,971,520 bytes,
        // ratio 0.1 and 2000 ms.
        if (lowMemoryEnabled) {
            long lowMemoryAbsolute = LOW_MEMORY_SIZE_DEFAULT;
            try {
                lowMemoryAbsolute = Long.parseLong(serverResources.
                        getString(LOW_MEMORY_SIZE_PROP));
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
            }
            
            float lowMemoryRatio = LOW_MEMORY_RATIO_DEFAULT;
            try {
                lowMemoryRatio = Float.parseFloat(serverResources.
                        getString(LOW_MEMORY_RATIO_PROP));
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
            }       
            
            long memoryInterval = LOW_MEMORY_INTERVAL_DEFAULT;
            try {
                memoryInterval = Long.parseLong(serverResources.getString(
                        LOW_MEMORY_INTERVAL_PROP));
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(e);
            }
            
            LowMemoryWatchdog.createLowMemoryWatchdog(lowMemoryAbsolute, lowMemoryRatio, memoryInterval,
                    new LowMemoryWatchdog.Callback() {
                        // Entering and leaving the low memory state both dump the same thread and
                        // transaction information.
                        public void onLowMemory() throws Exception {
                            dumpStackAndTransactions();
                        }
                        public void onLowMemoryClear() throws Exception {
                            dumpStackAndTransactions();
                        }});
        }        
    }
    
    /**
     * This method initializes the persistence layer.
     * @throws Exception
     */
    private void initializePersistence() throws Exception {
        DBAdmin dbAdmin = new DBAdmin(AesLogImpl.getInstance());

        // An existing catalog is reused as is. Otherwise the schema is exported first, and a
        // non-zero result aborts with SQLException before any persistence service exists.
        if (checkSchemaExists(dbAdmin)) {
            // create persistence service
            PersistenceService.createInstance();
        } else {
            // create the database schema
            if (dbAdmin.exportSchema() != 0) {
                throw new SQLException("Failed to initialize database schema");
            }
            // create persistence service
            PersistenceService.createInstance();
            
            // Schema preferences are written only for a newly created schema, and only after the
            // persistence service they are given exists.
            PersistenceUtil.getInstance().updateSchemaPrefs(
                    PersistenceService.getInstance());
        }

        // get transaction debug settings
        try {
            // A missing key leaves transaction stack trace recording unset. Any value other than
            // "true" means false.
            boolean recordStackTraces = Boolean.parseBoolean(
                    serverResources.getString(
                            TRANSACTION_RECORD_STACK_TRACES));
            PersistenceService.getInstance().setRecordStackTraces(
                    recordStackTraces);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace(
                    AesLog.LOG_GENERAL,
                        "TransactionRecordStackTraces not specified - " +
                        "assuming false");
        }
    }
    
    /**
     * Create and initialize the necessary system tasks.
     * @throws Exception
     */
    private void initializeSystemTasks() throws Exception {
        // create data collection tasks
        initializeDataCollectionTasks();
        
        // get preferences, for now just aggregation start day
        int startDay = WCSPreferences.getInstance().getInt(
                "aggregation.weekly.startday",
                1);

        // calculate start time
        long startTime = getAggregationTaskStartTimeFromPreferences();
        
        // create aggregation tasks
        createAggregationTasks(startTime, startDay);
        // create alarm cleanup tasks
        createAlarmCleanupTasks(startTime, startDay);
    }
    
    /**
     * Initialize data collection tasks.  This uses persisted tasks and new
     * data collection tasks.
     * @throws Exception
     */
    private void initializeDataCollectionTasks() throws Exception {
        // Each poll task either reuses a task already known to the scheduler or gets a new one.
        // Any exception other than TaskNotFoundException propagates and stops startup.
        ScheduleFactory factory = ScheduleFactory.getInstance();
        
        List allPollTasks = PollDriver.getInstance().getAllPollTasks();
        if (null != allPollTasks && !allPollTasks.isEmpty()) {
            Iterator itr = allPollTasks.iterator();
            while (itr.hasNext()) {
                DataCollectionTask task = null;
                PollTask pt = (PollTask)itr.next();

                try {
                    TaskKey taskKey = new TaskKey(pt.getName(),
                            DataCollectionTask.class);
                    
                    // if this task has already been defined, extract it
                    task = (DataCollectionTask) TaskScheduler.getInstance().
                        getTask(taskKey);
                    // The interval of the stored schedule is copied into the poll task, so its
                    // poll period follows the existing schedule rather than the task's default.
                    Schedule schedule = TaskScheduler.getInstance().getSchedule(
                            taskKey);
                    ScheduleInfo scheduleInfo =
                        ScheduleFactory.getInstance().createScheduleInfo(
                                schedule);
                    long interval = scheduleInfo.getInterval();

                    // set the requested period
                    pt.setTaskValue("pollPeriodValue", new Long(interval));
                    pt.setTaskValue("pollPeriodType", SIXTY);
                } catch (TaskNotFoundException e) {
                    // create a new data collection task
                    task = new DataCollectionTask(pt);
                    // create new schedule indicating a repeating task
                    Schedule schedule = factory.createSchedule(
                        -1L,
                        pt.getRecurrenceMode(),
                        pt.getPollIntervalValueDef());
                    
                    // schedule the task
                    TaskScheduler.getInstance().schedule(task, schedule, 
                            pt.isEnabled());

                    // initialize requested period
                    pt.setTaskValue("pollPeriodValue", new Long( 
                        pt.getPollIntervalValueDef()));
                    pt.setTaskValue("pollPeriodType", SIXTY);
                }

                // Both paths normally assign the task. It stays null only if getTask returned
                // null, and then the refresh is skipped.
                if (task != null) {
                    // refresh the retain period preferences
                    task.updateRetainPeriodPreferences();
                }
            }
        }             
    }

    /**
     * Get the start time for aggregation tasks from preferences.  This method
     * will not change preferences.  Default is set if start time is not
     * set in preferences
     * @return start time for aggregation tasks
     */
    static public long getAggregationTaskStartTimeFromPreferences() {
        // get preferences, for now just aggregation start time
        final String defaultTime = "00:00";
        String strTime = WCSPreferences.getInstance().get(
                "aggregation.startTime", defaultTime);
        // The split reads the default string, so hourOfDay is 0 here until a stored value is
        // parsed below.
        String aTime[] = defaultTime.split(":");
        int hourOfDay = 0;
        int minute = 0;
        try {
            hourOfDay = Integer.parseInt(aTime[0]);
        }
        catch (Exception e) {
            e.printStackTrace();
        }        
        // Only a stored value other than "00:00" is parsed. "14:30" gives hour 14 and minute 30.
        // The hour part needs at least two characters, so "7:30" keeps midnight. If the minute
        // part is missing or not a number, as in "14", the hour already parsed is kept and the
        // minute stays 0.
        if(!strTime.equals(defaultTime))  {
            //from WCSPreferences, re-obtain the values and pass on
            aTime = strTime.split(":");
            if(aTime!=null && aTime.length>0
                   && aTime[0]!=null && aTime[0].length()>1) {
                try {
                    hourOfDay = Integer.parseInt(aTime[0]);
                    minute = Integer.parseInt(aTime[1]);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Only the hour and minute are replaced. The date stays today and the seconds and
        // milliseconds are the current ones, so the result may already lie in the past.
        Calendar cal = Calendar.getInstance();
        // schedule a task to start at the given start time
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);
        FloorDate floor = new FloorDate(cal.getTimeInMillis(), 60);
        return floor.getTimeInMillis();
    }
    
    /**
     * Create and schedule aggregation tasks.
     * @param startTime starting time for tasks
     * @param startDay day of the week to start weekly aggregation
     * @throws TaskException
     */
    static public void createAggregationTasks(long startTime, int startDay) throws TaskException {
        // Durations are in milliseconds: 3600000 is 1 hour, 86400000 is 24 hours and 604800000 is
        // 7 days. All three tasks share startTime, and the weekly task is given only startDay.
        ScheduleFactory factory = ScheduleFactory.getInstance();
        // add the hourly aggregation task
        // create new schedule indicating start at the time given in preferences
        Schedule hourlySchedule = factory.createSchedule(startTime,
                ScheduleFactory.RecurrenceMode.HourFixedRate, 1);
        AggregationTask hourlyTask = new HourlyAggregationTask(
                3600000L);
        // set priority
        hourlyTask.setPriority(10);

        // add the daily aggregation task
        Schedule dailySchedule = factory.createSchedule(startTime,
                ScheduleFactory.RecurrenceMode.Day, 1);
        AggregationTask dailyTask = new DailyAggregationTask(
                86400000L);
        dailyTask.setPriority(15);


        // add the weekly aggregation task
        // create new schedule indicating starting start time
        Schedule weeklySchedule = factory.createSchedule(startTime, -1L,
                ScheduleFactory.RecurrenceMode.Week, 1, new int[] {startDay});
        AggregationTask weeklyTask = new WeeklyAggregationTask(
                604800000L);
        // set priority
        weeklyTask.setPriority(20);

        // schedule the tasks
        TaskScheduler.getInstance().schedule(hourlyTask, hourlySchedule);
        TaskScheduler.getInstance().schedule(dailyTask, dailySchedule);
        TaskScheduler.getInstance().schedule(weeklyTask, weeklySchedule);
    }
    
    /**
     * Create and schedule alarm cleanup tasks.
     * @param startTime starting time for tasks
     * @param startDay day of the week to start weekly aggregation
     * @throws TaskException
     */
    static public void createAlarmCleanupTasks(long startTime, int startDay) throws TaskException {
        // Runs hourly from the same start time as aggregation. startDay is not used.
        ScheduleFactory factory = ScheduleFactory.getInstance();
        // create new schedule indicating start at the time given in preferences
        Schedule schedule = factory.createSchedule(startTime,
                ScheduleFactory.RecurrenceMode.HourFixedRate, 1);
        // create the hourly alarm cleanup task
        HourlyAlarmCleanupTask task = new HourlyAlarmCleanupTask();

        // schedule the task
        TaskScheduler.getInstance().schedule(task, schedule);       
    }    

    /**
     * Create and schedule aggregation tasks.  These tasks are for test
     * purposes and will execute now, shortly after completion of initialization
     * and only once
     * @throws TaskException
     */
    static public void createAggregationTestTask() throws TaskException {
        // Any earlier test tasks with these keys are removed first so the names can be scheduled
        // again. Keys that are absent are only traced.
        TaskScheduler scheduler = TaskScheduler.getInstance();
        TaskKey tk = new TaskKey("testHrTask", HourlyAggregationTask.class);
        try {
            scheduler.unschedule(tk);
        } catch (TaskNotFoundException e) {
            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "testHrTask not found to delete it");
        }

        tk = new TaskKey("testDaTask", DailyAggregationTask.class);
        try {
            scheduler.unschedule(tk);
        } catch (TaskNotFoundException e) {
            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "testDaTask not found to delete it");
        }

        tk = new TaskKey("testWkTask", WeeklyAggregationTask.class);
        try {
            scheduler.unschedule(tk);
        } catch (TaskNotFoundException e) {
            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "testWkTask not found to delete it");
        }

        Calendar cal = Calendar.getInstance();
        // These run once (RecurrenceMode.None), 5000 ms from now. The day uses
        // Calendar.DAY_OF_WEEK numbering, where 1 is Sunday, the same numbering as the startDay
        // preference, which defaults to 1.
        long startTime = cal.getTimeInMillis() + 5000; // give it 5 seconds 
        int startDay = cal.get(Calendar.DAY_OF_WEEK);

        ScheduleFactory factory = ScheduleFactory.getInstance();

        // add the hourly aggregation task
        Schedule hourlySchedule = factory.createSchedule(startTime,
                ScheduleFactory.RecurrenceMode.None, 1);
        AggregationTask hourlyTask = new HourlyAggregationTask("testHrTask",
                3600000L);
        // set priority
        hourlyTask.setPriority(10);

        // add the daily aggregation task
        Schedule dailySchedule = factory.createSchedule(startTime,
                ScheduleFactory.RecurrenceMode.None, 1);
        AggregationTask dailyTask = new DailyAggregationTask("testDaTask",
                86400000L);
        dailyTask.setPriority(15);
        

        // add the weekly aggregation task
        Schedule weeklySchedule = factory.createSchedule(startTime, -1L,
                ScheduleFactory.RecurrenceMode.None, 1, new int[] {startDay});
        AggregationTask weeklyTask = new WeeklyAggregationTask("testWkTask",
                604800000L);
        // set priority
        weeklyTask.setPriority(20);

        // schedule the tasks
        TaskScheduler.getInstance().schedule(hourlyTask, hourlySchedule);
        TaskScheduler.getInstance().schedule(dailyTask, dailySchedule);
        TaskScheduler.getInstance().schedule(weeklyTask, weeklySchedule);
    }    
    
    /**
     * Values set in this class: 1 starting, 2 running, 3 initialization failed, 4 shutting down, 0
     * stopped.
     */
    public int getRunStatus() {
        return this.runStatus;
    }
   
    public synchronized void remoteShutdown(String password) {
        // Shutdown happens only when the password equals the database password. Any other value is
        // ignored with no reply.
        if (password.equals(PersistenceUtil.getInstance().getWCSDbPassword())) {
            this.bShutdown = true;
            // Runs under this object's monitor, as notifyAll requires, and wakes
            // waitForShutdown().
            this.notifyAll();
        }            
    }
    
    /**
     * This method will not return until remoteShutdown() is called.
     */
    public synchronized void waitForShutdown() {
        // The flag is rechecked after every wake, which covers spurious wakeups. An interrupt is
        // printed and waiting resumes.
        while (!this.bShutdown) {
            try {
                wait(); // wait for the remoteShutdown() to set this.bShutdown
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
    
    /** 
     * Clean up ACS server process.
     */
    public void cleanUp() {
        // Status 4 while stopping. The finally sets 0 even if the scheduler or mediation shutdown
        // throws.
        this.runStatus = 4;
        try {
           AesLogImpl.getInstance().info1(AesLog.LOG_CONFIG, "Shutting ACS Server down");
           TaskScheduler.getInstance().shutdown();
           MediationService.cleanUp();
        } finally {
           this.runStatus = 0;  
        }
    }
}
