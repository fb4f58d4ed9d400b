/*
 * Runs the high-availability health monitor for either a primary or a secondary server.
 * Construction starts a daemon master thread that first runs initHealthMonitor, which starts the
 * database and WCS according to this server's role and its partner's state and records the outcome
 * in the static state and message. The master thread then loops in runHealthMonitor, which starts
 * one HealthMonitorThread per remote address plus a periodic transaction-log checker. Each
 * HealthMonitorThread exchanges heartbeats and checks the database and WCS every five seconds,
 * changing config states and calling failover when recovery fails. shutdown() stops those threads,
 * WCS and the database, and may ask the partner to shut down; the flags terminateHM and
 * startHMThread and the hmThreadLookup table are static and shared by all of these threads and by
 * static callers.
 */
package com.cisco.common.ha.server;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.ha.config.BaseHaConfig;
import com.cisco.common.ha.config.HaConfigHelper;
import com.cisco.common.ha.config.HealthMonitorConfig;
import com.cisco.common.ha.db.DbMonitor;
import com.cisco.common.ha.email.EmailService;
import com.cisco.common.ha.fileutil.FileMonitorAndArchiver;
import com.cisco.common.ha.logging.HmEvents;
import com.cisco.packaging.WCSAdmin;
import com.cisco.server.portal.WSManager;
import com.cisco.server.util.FreeSpaceChecker;
import com.cisco.ws.ha.client.HealthMonitorApi;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Most fields are static, so the lifecycle flags, the startup state and message, and the
 * monitor-thread table are process-wide. Static methods such as shutdown() and getState() work
 * without holding an instance.
 */
public class HealthMonitorServer {

    /**
     * Stored as the startup message when the primary skips starting WCS because the secondary
     * reports SECONDARYACTIVE or SECONDARYFAILOVER; public so callers can show or compare it.
     */
    public static final String WCS_NOT_STARTED_MESSAGE = "WCS server not started, " +
                            "the Secondary Server is failing over, or has already failed over and is active.";

    /**
     * Pause of the master loop between passes over the configs, in milliseconds.
     */
    private static final int TWOSECONDS = 2000;
    /**
     * Pause between check rounds in each HealthMonitorThread, in milliseconds.
     */
    private static final int MONITOR_THREAD_SLEEP = 5000;
    /**
     * Used both for the secondary's delay before opening its database connection and for the wait
     * in checkWCS before a restart.
     */
    private static final int FIVESECONDS = 5000;
    /**
     * Period of the transaction-log checker: 300000 ms is five minutes.
     */
    private static final int FIVEMINUTES = 300000;
    /**
     * Delay before the secondary re-registers its primaries at startup, in milliseconds.
     */
    private static final int STARTUP_REREGISTER_SLEEP = 30000;
    /**
     * Failed secondary-database connection checks counted by dbCount before the lost-standby path
     * runs.
     */
    private static final int DB_RETRIES = 3;
    /**
     * Missed heartbeats counted by hbCount before the unreachable event (primary) or failover
     * (secondary).
     */
    private static final int HB_RETRIES = 3;
    private static final String COLON =": ";
    /**
     * Event texts recorded by shutdown(); which one is used depends on the graceful flag.
     */
    private static final String ADMIN_SHUTDOWN = "Administrative Shutdown";
    private static final String ADMIN_NOT_GRACEFUL_SHUTDOWN = "Administrative Shutdown(with switchover)";

    private static final String name = "HealthMonitorServer";
    /**
     * Set only at the end of shutdown(); it ends the master loop and the transaction-log checker.
     * It shares its name with the static method terminateHM(boolean), which Java allows.
     */
    private static boolean terminateHM = false;
    /**
     * Cleared by shutdown() before the monitor threads are terminated, so the master loop stops
     * creating new ones while shutdown runs.
     */
    private static boolean startHMThread = true;
    /**
     * When true, initHealthMonitor starts WCS on the primary without first checking the
     * secondary's state.
     */
    private boolean forceStartWCS = false;

    /**
     * Holds HM_STARTING, HM_STARTED_SUCCESS or HM_STARTED_FAIL; its initial 0 equals HM_STARTING.
     */
    private static int state = 0;
    public static final int HM_STARTING = 0;
    public static final int HM_STARTED_SUCCESS = 1;
    public static final int HM_STARTED_FAIL = 2;
    /**
     * Null until initHealthMonitor records an error text or WCS_NOT_STARTED_MESSAGE.
     */
    private static String message = null;
    /**
     * Maps a remote address to its monitor thread. The master loop adds an entry before starting
     * the thread, and terminate() removes it, which lets a new thread be started for that address
     * later.
     */
    private static final Hashtable<String, HealthMonitorThread> hmThreadLookup = new Hashtable<String, HealthMonitorThread>();
    /**
     * Defaults to true; terminateHM(boolean) overwrites it, and the shutdown settings file, when
     * present, overrides it again inside shutdown().
     */
    private static boolean graceful = true;
    /**
     * Set at the end of shutdown(); any later call returns at once.
     */
    private static boolean shutdownAlreadyRun = false;
    private Thread HmMasterThread = null;

    private Thread checkTransactionLogThread = null;

    /**
     * Starts monitoring right away, with forceStartWCS false.
     */
    public HealthMonitorServer() {
        startHealthMonitorServer();
    }

    /**
     * With forceStartWCS true, the primary starts WCS even when the secondary reports it is active
     * or failing over.
     */
    public HealthMonitorServer(boolean forceStartWCS) {
        this.forceStartWCS = forceStartWCS;
        startHealthMonitorServer();
    }

    private void startHealthMonitorServer() {
        // Logs and records a start event on the calling thread; all real work happens on the
        // master thread.
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,"Starting health monitor server");
        HmEvents.getInstance().addEvent(HealthMonitorConfig.STANDALONE, "Health Monitor Started");
        // The master thread runs startup first and then the monitor loop. runHealthMonitor returns
        // only after terminateHM is set, so this thread lives for the whole monitoring period.
        HmMasterThread = new Thread(new Runnable() {
            public void run() {
                try {
                    initHealthMonitor();
                    runHealthMonitor();
                } catch (Throwable s) {
                    // Any error escaping startup or the loop ends the master thread. Only the
                    // error class is logged, and the thread is not restarted.
                    AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"startHealthMonitorServer", "run(): ",  s.getClass());
                }
            }
        });
        // As a daemon, the master thread does not keep the JVM alive. Threads it creates inherit
        // daemon status.
        HmMasterThread.setDaemon(true);
        HmMasterThread.setName(name);
        HmMasterThread.start();
    }

    /**
     * Lets callers wait on or inspect the master thread.
     */
    public Thread getMasterThread() {
        return HmMasterThread;
    }

    /**
     * Starts the database and WCS according to the HA role of this server.
     * Failures are recorded through setState/setMessage.
     */
    protected void initHealthMonitor() {

        // Role, upgrade flag, addresses and install paths all come from this shared config.
        BaseHaConfig baseConfig = BaseHaConfig.getInstance();
        //on upgrade some of the startup steps below are skipped
        boolean upgrade = baseConfig.getUpgrade();
        // The upgrade flag is written back as "false" to the HA config file under webnms/classes
        // right away, so the next start runs every step. The local variable stays true for the
        // rest of this run.
        if (upgrade)
            HaConfigHelper.storeProperty("upgrade","false", baseConfig.getWebnms()+File.separator+"classes"+ File.separator + BaseHaConfig.HACONFGFILE);


        HealthMonitorHelper hmHelper = HealthMonitorHelper.getInstance();

        HaConfigHelper haconfigHelper = HaConfigHelper.getInstance();

        // Any Exception from the steps below is logged, stored as the message, and turns the state
        // into HM_STARTED_FAIL.
        try {
            // Both services are created before any role-specific step, so they exist even when
            // startup fails later.
            WSManager.createInstance();
            EmailService.createInstance();
            // Startup state is reset to starting before the role-specific work begins.
            setState(HM_STARTING);

            HealthMonitorConfig hmc = null;

            // The primary starts its own database and then, depending on the secondary's state,
            // sets the database mode and starts WCS.
            if (baseConfig.isPrimary()) {
                String localIpAddress = baseConfig.getLocalIpAddress();
                //primary
                haconfigHelper.createHMInstance(localIpAddress);
                    // A config keyed by the local address is created and filled in for the
                    // database steps, then deleted again once the database mode has been set.
                    hmc = haconfigHelper.getHMInstance(localIpAddress);
                    hmc.setPrimaryDbPort(1315);
                    hmc.setApplRoot();
                    hmc.setWebnms();

                /* Check for database */
                if (hmHelper.dbServerUp(localIpAddress)) {
                    //Stop the database in case it is still running
                    hmHelper.stopDataBase(localIpAddress);
                }
                // Failing to start the database ends startup with HM_STARTED_FAIL.
                if (!hmHelper.startDataBase(localIpAddress)) {
                    throw new Exception("initHealthMonitor(): can not start DB");
                }

                // Before starting WCS, get the health monitor state of the secondary
                int state = HealthMonitorHelper.getSecondaryHMState();

                //set the database operating mode on Primary
                String errorMsg = null;
                // For SECONDARYACTIVE and SECONDARYFAILOVER neither branch runs, and the database mode is left as it is.
                if ((state == HealthMonitorHelper.NOT_REGISTERED) ||
                    (state == HealthMonitorHelper.NOT_CONNECTED)) {

                    // setStandAlone returns an error text; null or empty means success, and any
                    // other value aborts startup.
                    errorMsg = DbMonitor.getInstance().setStandAlone(localIpAddress);
                    if (errorMsg != null && errorMsg.length() > 0) {
                        AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"HealthMonitorServer", "initHealthMonitor",  errorMsg);
                        throw new Exception(errorMsg);
                    }
                }
                else if ((state != HealthMonitorConfig.SECONDARYACTIVE) &&
                         (state != HealthMonitorConfig.SECONDARYFAILOVER)) {
                        // Same error-text rule as setStandAlone: null or empty means success.
                        errorMsg = DbMonitor.getInstance().setPrimaryAlone(localIpAddress);
                        if (errorMsg != null && errorMsg.length() > 0) {
                            AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"HealthMonitorServer", "initHealthMonitor",  errorMsg);
                            throw new Exception(errorMsg);
                        }
                }

                    // The temporary config for the local address is deleted here, so it does not
                    // appear in the config loops below or in the master loop.
                    haconfigHelper.deleteHMInstance(localIpAddress);


                // Unless forced, WCS is skipped only for SECONDARYACTIVE and SECONDARYFAILOVER. Every other value sets
                // forceStartWCS, so WCS is always started in that case.
                if (!forceStartWCS) {
                // Do not start WCS while the secondary is failing over
                // or has already failed over and is active
                    if ((state == HealthMonitorConfig.SECONDARYACTIVE) ||
                        (state == HealthMonitorConfig.SECONDARYFAILOVER)) {
                        // The primary records itself as STANDALONE and returns early with
                        // HM_STARTED_SUCCESS. The master thread still goes on into
                        // runHealthMonitor.
                        HealthMonitorHelper.setPrimaryHMState(HealthMonitorConfig.STANDALONE);
                        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                                                                "HealthMonitorServer.initHealthMonitor: "+WCS_NOT_STARTED_MESSAGE);
                        setMessage(WCS_NOT_STARTED_MESSAGE);
                        setState(HM_STARTED_SUCCESS);
                        return;
                    }
                    else {
                        //Proceed, but force the WCS server start...
                        forceStartWCS = true;
                    }
               }

                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Starting WCS...");
                if(forceStartWCS){
	                // forceStartWCS is always true by now, so WCS start is attempted on every path
	                // that reaches this point.
	                if (!hmHelper.startWCS()) {
	                    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"Can not restart WCS");
	                    throw new Exception("failed to start WCS on startup Health Monitor");
	                }
                }

                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,"Primary Health Monitor started");

                // For SECONDARYLOSTPRIMARY, the secondary is re-registered, except during an upgrade. Otherwise,
                // every config that has a secondary is moved to state PRIMARYALONE.
                if (state == HealthMonitorConfig.SECONDARYLOSTPRIMARY) {
                    // During an upgrade the re-registration is skipped, and configs are not moved
                    // to PRIMARYALONE either.
                    if (!upgrade)hmHelper.reRegisterSecondary();
                } else {

                // A fresh enumeration over all registered configs, not only the one for the local
                // address.
                Enumeration hmConfigs = HaConfigHelper.getInstance().getAllHMInstances();

                while (hmConfigs.hasMoreElements()) {
                    hmc = (HealthMonitorConfig) hmConfigs.nextElement();
                    // Null entries and configs without a secondary address keep their state.
                    if (hmc != null && hmc.getSecondaryIpAddress() != null) {
                        hmc.setState(HealthMonitorConfig.PRIMARYALONE);
                    }
                } //while
                }
            } else { //secondary
                // On the secondary, each config is handled by its stored state: SECONDARYACTIVE
                // restarts the database and WCS, and SECONDARYLOSTPRIMARY restarts only the
                // database.
                Enumeration hmConfigs = HaConfigHelper.getInstance().getAllHMInstances();

                while (hmConfigs.hasMoreElements()) {
                    hmc = (HealthMonitorConfig) hmConfigs.nextElement();

                    // Converting SECONDARYSYNCING to SECONDARYLOSTPRIMARY first makes the SECONDARYLOSTPRIMARY branch below run for the same config.
                    if (hmc.getState() == HealthMonitorConfig.SECONDARYSYNCING) {
                        hmc.setState(HealthMonitorConfig.SECONDARYLOSTPRIMARY);
                    }

                    // Having taken over before, the secondary restarts the database, puts it in
                    // primary-alone mode and starts WCS, all keyed by the primary's address.
                    if (hmc.getState() == HealthMonitorConfig.SECONDARYACTIVE) {

                        try {

                            if (hmHelper.startDataBase(hmc.getPrimaryIpAddress())) {
                                DbMonitor dbMonitor = DbMonitor.getInstance();
                                String errorMsg = dbMonitor.setPrimaryAlone(hmc.
                                        getPrimaryIpAddress());
                                // An error text containing "already a primary server" counts as
                                // success. Any other non-empty text aborts startup.
                                if (errorMsg != null && errorMsg.length() > 0 &&
                                    errorMsg.indexOf("already a primary server") ==
                                    -1) {
                                    throw new Exception("Error setting DB to primary: " +
                                            errorMsg);
                                }

                                if (!hmHelper.startWCS(hmc.getPrimaryIpAddress())) {
                                    throw new Exception("Error starting WCS");
                                }
                            } else {
                                throw new Exception(
                                        "initHealthMonitor(): failed to start Database");
                            }

                            HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYACTIVE,
                                    "Health Monitor started as Secondary Active");

                        } catch (Exception ex) {
                            // The rethrow keeps only the message, which is what the outer handler
                            // stores with setMessage.
                            throw new Exception(ex.getMessage());
                        }
                    }

                    if (hmc.getState() == HealthMonitorConfig.SECONDARYLOSTPRIMARY) {
                        // The database is started only when the application root directory exists.
                        // Without it, only the event below is recorded.
                        File approot = new File(hmc.getApplRoot());
                        if (approot.exists()) {
                             try {
                                 if (!hmHelper.startDataBase(hmc.getPrimaryIpAddress())) {
                                     throw new Exception("initHealthMonitor(): failed to start Database");
                                 }
                             } catch (Exception ex) {
                                throw new Exception(ex.getMessage());
                            }

                        }

                        // Recorded whether or not the database was started.
                        HmEvents.getInstance().addEvent(HealthMonitorConfig.SECONDARYLOSTPRIMARY,
                                                        "Health Monitor started as Secondary Lost Primary");
                    }

                } //while
                // The 30-second wait blocks the master thread, so the monitor loop starts that
                // much later on a secondary. During an upgrade neither the wait nor the
                // re-registration happens.
                if (!upgrade){
                    Thread.sleep(STARTUP_REREGISTER_SLEEP);
                    hmHelper.reRegisterPrimaries();
                }
            }
            // Reached only when no step above threw.
            setState(HM_STARTED_SUCCESS);
        } catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"HealthMonitorServer.initHealthMonitor: " +
                                            e.getMessage());
            setMessage(e.getMessage());
            setState(HM_STARTED_FAIL);
        }
    }

    /**
     * Every two seconds, this starts a monitor thread for each config in state PRIMARYACTIVE or SECONDARYSYNCING whose
     * remote address has none yet. It runs until shutdown() sets terminateHM. Any exception is
     * logged and the next pass continues.
     */
    protected void runHealthMonitor() {
        //check transaction logs
        runTransactionLogChecker();


        // Holds the config of the current pass only.
        HealthMonitorConfig hmc = null;

        // terminateHM is tested before each sleep. A shutdown during the sleep still gets one more
        // pass, but startHMThread is false by then, so no thread is created.
        while (true) {
                if (terminateHM) {
                    break;
                }
            try {
                Thread.sleep(TWOSECONDS);

                // The config list is fetched again on every pass, so configs added or changed
                // state since the last pass are picked up.
                Enumeration hmConfigs = HaConfigHelper.getInstance().getAllHMInstances();

                while (hmConfigs.hasMoreElements()) {
                    hmc = (HealthMonitorConfig) hmConfigs.nextElement();

                    // The lookup check allows at most one thread per remote address. For example,
                    // a SECONDARYSYNCING config whose address is already in the table is skipped
                    // until terminate() removes that entry.
                    if (startHMThread &&
                            hmc.getRemoteIpAddress() != null &&
                            !hmThreadLookup.containsKey(hmc.getRemoteIpAddress()) &&
                            ((hmc.getState() == HealthMonitorConfig.PRIMARYACTIVE) ||
                             (hmc.getState() == HealthMonitorConfig.SECONDARYSYNCING))) {

                        // The constructor runs the file-sync setup on this master thread, before
                        // the new thread starts.
                        HealthMonitorThread runnable = new HealthMonitorThread(hmc);
                        // The entry is added before the thread starts, so the next pass cannot
                        // create a duplicate even if the thread has not begun running.
                        hmThreadLookup.put(hmc.getRemoteIpAddress(), runnable);
                        // The new thread inherits daemon status from the master thread, which is a
                        // daemon.
                        Thread hmThread = new Thread(runnable);
                        hmThread.start();
                    }
                } //while
            } catch (Exception e) {
                // Errors are logged and the loop continues. An interrupt during the sleep is
                // caught here too and does not stop the loop.
                AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,name, "runHealthMonitor", e);
            }
        }
    }

    /**
     * Starts a daemon thread that every five minutes runs checkTransactionLog on every config
     * until terminateHM is set.
     */
    private void runTransactionLogChecker(){
            checkTransactionLogThread = new Thread(new Runnable() {
                public void run() {
                try {
                // terminateHM is tested before each sleep. After a shutdown during the sleep, one
                // more pass runs, and checkTransactionLog then returns at once.
                while (!terminateHM) {
                    Thread.sleep(FIVEMINUTES);
                    Enumeration hmConfigs = HaConfigHelper.getInstance().getAllHMInstances();
                    HealthMonitorConfig hmc;
                    while (hmConfigs.hasMoreElements()) {
                        hmc = (HealthMonitorConfig) hmConfigs.nextElement();
                        checkTransactionLog(hmc);
                    }
                }
                } catch (Throwable s) {
                    // An error escaping a pass ends the checker for good; it is not restarted.
                    AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"checkTransactionLogThread", "run(): ",  s.getClass());
                }
            }
            });

            checkTransactionLogThread.setDaemon(true);
            checkTransactionLogThread.setName("TransactionLogChecker");
            checkTransactionLogThread.start();

    }




    /**
     * When the remote database reports PRIMARY ALONE, this compares three times the size of the
     * transaction logs with the free space under webnms and switches the remote database to
     * standalone if the space is not enough. Example: 400 MB of logs gives 1200 MB needed; with
     * 1000 MB free, setStandAlone is called.
     */
    private void checkTransactionLog(final HealthMonitorConfig hmc){
        // Skips the check once shutdown has finished.
        if (terminateHM) return;
        //Check for tranlogs if we are in PRIMARY ALONE state
        String remoteIp = hmc.getRemoteIpAddress();

        DbMonitor dbMonitor = DbMonitor.getInstance();

        // Configs without a remote address are skipped.
        if (remoteIp != null && remoteIp.length() != 0) {

            Connection con = null;
            try {
                // Each check opens its own connection and closes it in the finally block; it does
                // not use any monitor thread's connection.
                con = dbMonitor.openConnection(remoteIp, true);
                String status = dbMonitor.getDbState(con, remoteIp);

                 // A null or empty database state counts as a failure and goes to the handler
                 // below.
                 if (status == null || status.length() <= 0) {
                     throw new Exception(status);
                 }
                 if (status != null && status.length() > 0)
                     {
                        // The state is matched as a substring of the returned text.
                        if ((status.indexOf("PRIMARY ALONE") != -1)) {
                            long freeSpace = FreeSpaceChecker.freeSpaceMb(hmc.getWebnms());
                            String transPath = hmc.getWebnms() + File.separator + "db/eval_kit/standalone";
                            // three times the size of the transaction logs, in MB
                            long translogSize = sizeOfDBLogFiles(transPath) / (1024 * 1024) * 3;

                            // Equal values also trigger the switch.
                            if (translogSize >= freeSpace) {
                                // The status variable now holds the error text; non-empty means
                                // the switch failed.
                                status = dbMonitor.setStandAlone(remoteIp);
                                if (status != null && status.length() > 0) {
                                    throw new Exception(status);
                                }
                            }
                        }
                    }
            }catch (Exception err) {

                    // Failures here are logged only at trace level, and the next pass tries again.
                    AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL,
                                         "checkTransactionLog: " + err.getMessage());
            }finally {
                try {
                // The connection is closed on every path, including after a failure.
                if (con != null) {
                    con.close();
                }
                }catch (Exception err) {
                    AesLogImpl.getInstance().error(AesLog.LOG_GENERAL,
                                         "checkTransactionLog: " +
                                         "(not able to close DB connection) " +
                                         err.getMessage());
            }
        }
        }
    }

    /**
     * Adds up the lengths of files directly in the directory whose names contain both "sol" and
     * "log" as case-sensitive substrings, without going into subdirectories. For example, a name
     * containing only "log" is not counted.
     */
    private long sizeOfDBLogFiles(String dir){
        File dbLogFileDir = new File(dir);
        File[] files = dbLogFileDir.listFiles();
        long size = 0;
        for(int i =0;i<files.length;i++){
            File f = files[i];
            if(f.getName().indexOf("sol") != -1){
                if(f.getName().indexOf("log") != -1){
                    size = size + f.length();
                }
            }
    }
        return size;

    }

    /**
     * Null when no thread is registered for the address.
     */
    public static HealthMonitorThread getHealthMonitorThread(String remoteIp) {
                 return hmThreadLookup.get(remoteIp);
    }

    /**
     * Called by terminate(). Once the entry is removed, the master loop may start a new thread for
     * that address.
     */
    public static void removeHealthMonitorThread(String remoteIp) {
                 hmThreadLookup.remove(remoteIp);
    }

    /**
     * Sets graceful before running shutdown. A shutdown settings file, if present, still overrides
     * it there.
     */
    public static void terminateHM(boolean graceful){
        HealthMonitorServer.graceful = graceful;
        shutdown();
    }
    /**
     * Shuts down the health monitor threads, WCS and, where needed, the partner server
     */
    public static void shutdown() {

        // Only the first completed call does any work.
        if (shutdownAlreadyRun) {
            return;
        }

        File shutdownSettings = new File(BaseHaConfig.getInstance().getWebnms()+File.separator+"Temp"+File.separator+"shutdownSettings.properties");


        // When the file exists, its "graceful" property decides. Boolean.parseBoolean gives false
        // for a missing key or any value other than "true" in any letter case, so such a file
        // makes the shutdown non-graceful.
        if(shutdownSettings.exists()){
            //the termination settings are located in a file
            Properties props = new Properties();
            try {
                FileInputStream settingsIn = new FileInputStream(shutdownSettings);
                try {
                    props.load(settingsIn);
                } finally {
                    settingsIn.close();
                }

                // This overwrites any value set by terminateHM(boolean).
                HealthMonitorServer.graceful = Boolean.parseBoolean(props.getProperty("graceful"));

                // The file is removed when the JVM exits, not now.
                shutdownSettings.deleteOnExit();

            } catch (FileNotFoundException ex) {
                // If the file cannot be read, graceful keeps its earlier value.
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                  "Failed to load shutdown properties.  "+ex.getMessage());
            } catch (IOException ex) {
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                  "Failed to load shutdown properties.  "+ex.getMessage());

            }
        }


        // After the loop this holds the value from the last config handled.
        String secondaryIpAddress = null;

        Enumeration hmConfigs = HaConfigHelper.getInstance().getAllHMInstances();

        HealthMonitorConfig hmc = null;
        boolean primary = BaseHaConfig.getInstance().isPrimary();
        // Both stay STANDALONE when there are no configs. Otherwise they reflect the last config
        // handled.
        int state = HealthMonitorConfig.STANDALONE;
        int prevState = HealthMonitorConfig.STANDALONE;
        //stop health monitor threads
        HealthMonitorHelper hmHelper= HealthMonitorHelper.getInstance();
        WCSAdmin wcsAdmin = new WCSAdmin();
        // WCS status is read once, before anything is stopped.
        int status = wcsAdmin.wcsServerStatus();

        boolean wcsRunning = false;

        // Only status values 0, 6 and 7 count as WCS running.
        if (status == 0 ||
            status == 6 ||
            status == 7) {
            wcsRunning = true;
        }

        // Cleared before any thread is terminated, so the master loop cannot start replacements
        // for the threads being stopped.
        startHMThread = false;

        if (primary) { //primary

            // On the primary, every config with a secondary moves to PRIMARYLOSTSECONDARY, and its
            // monitor thread is terminated.
            while (hmConfigs.hasMoreElements()) {
                // set state
                hmc = (HealthMonitorConfig) hmConfigs.nextElement();
                if (hmc == null) {
                    continue;
                }
                // The state before any change, used below to decide whether the secondary is told
                // to shut down.
                prevState = hmc.getState();
                secondaryIpAddress = hmc.getSecondaryIpAddress();

                if (secondaryIpAddress != null) {
                    state = HealthMonitorConfig.PRIMARYLOSTSECONDARY;
                    hmc.setState(state);
                }
                try {
                    // terminate() sets the thread's stop flag and removes it from the table. The
                    // thread exits at its next check, after its current sleep.
                    HealthMonitorThread hm = HealthMonitorServer.
                        getHealthMonitorThread(hmc.getRemoteIpAddress());
                    if (hm != null) {
                        hm.terminate();


                    }
                } catch (Exception ex) {
                    // A failure for one config is logged, and the loop goes on with the next one.
                    AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"HealthMonitorServer",
                        "terminateHM", ex.getMessage());

                }
            } //while

            //Stop WCS after all monitor threads are terminated
            if(wcsRunning){
                try{
                // Because every monitor thread is terminated first, their checkWCS sees
                // terminateMe and does not restart the WCS being stopped here.
                hmHelper.stopWCS();
                }catch(Exception ex)
                {
                    AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"HealthMonitorServer",
                    "terminateHM", ex.getMessage());
                }
            }

            // The secondary is asked to shut down only on a graceful stop, and only if the last
            // config was in state INITIALIZING or PRIMARYACTIVE.
            if (graceful && secondaryIpAddress != null && (prevState == HealthMonitorConfig.PRIMARYACTIVE ||
                prevState == HealthMonitorConfig.INITIALIZING)) {
                try {
                    // Sends the primary address of the last config handled to the secondary's
                    // remote shutdown call. A failure is logged at info level only.
                    HealthMonitorHelper.getHealthMonitorApi(secondaryIpAddress).shutdown(hmc.
                        getPrimaryIpAddress());
                } catch (Exception ex) {
                    AesLogImpl.getInstance().info2(AesLog.LOG_GENERAL,"Failed to shutdown " +
                                                secondaryIpAddress, ex.getMessage());
                }
            }
        } else { //secondary
            // On the secondary, each config moves to SECONDARYLOSTPRIMARY unless it is
            // SECONDARYACTIVE, its thread is terminated, and the database is stopped.
            while (hmConfigs.hasMoreElements()) {
                hmc = (HealthMonitorConfig) hmConfigs.nextElement();
                if (hmc == null) {
                    continue;
                }


                // The state before the change below, used for the graceful-shutdown test.
                prevState = hmc.getState();
                String ipAddress = hmc.getPrimaryIpAddress();

                // set state
                if (hmc.getState() != HealthMonitorConfig.SECONDARYACTIVE) { // failing over
                    state = HealthMonitorConfig.SECONDARYLOSTPRIMARY;
                    hmc.setState(state);
                } else {
                    state = HealthMonitorConfig.SECONDARYACTIVE;
                }
                try {
                    HealthMonitorThread hm = HealthMonitorServer.
                        getHealthMonitorThread(hmc.getRemoteIpAddress());
            if (hm != null) {
                        // Stops this config's monitor thread before WCS and the database are
                        // stopped.
                        hm.terminate();
                    }
                    if(wcsRunning){
                        // WCS is stopped here only for configs in SECONDARYACTIVE while WCS was running. The
                        // database is stopped for every config.
                        if (hmc.getState() == HealthMonitorConfig.SECONDARYACTIVE) {
                            hmHelper.stopWCS(hmc.getRemoteIpAddress());
                        }
                    }
                    // Called for every config, whether or not WCS was stopped.
                    hmHelper.stopDataBase(hmc.getRemoteIpAddress());
                } catch (Exception ex) {
                    AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"HealthMonitorServer",
                        "terminateHM", ex.getMessage());

                }


                // The primary is asked to shut down only on a graceful stop, and only if this
                // config was in SECONDARYSYNCING before the state change above.
                if (graceful && ipAddress != null && prevState == HealthMonitorConfig.SECONDARYSYNCING) {
                    try {
                        // Sends the secondary address to the primary's remote shutdown call. A
                        // failure is logged at info level only.
                        HealthMonitorHelper.getHealthMonitorApi(ipAddress).
                            shutdown(hmc.
                                     getSecondaryIpAddress());
                    } catch (Exception ex) {
                        AesLogImpl.getInstance().info2(AesLog.LOG_GENERAL,"Failed to shutdown " +
                                                    ipAddress, ex.getMessage());
                    }
                }

            } //while
        }
        // Logged with the state of the last config handled, or STANDALONE when there were none.
        if (graceful) {
            HmEvents.getInstance().addEvent(state, ADMIN_SHUTDOWN);
        } else {
            HmEvents.getInstance().addEvent(state, ADMIN_NOT_GRACEFUL_SHUTDOWN);
        }

        // Both flags are set only after all stopping is done. terminateHM then ends the master
        // loop and the transaction-log checker.
        shutdownAlreadyRun = true;
        terminateHM = true;

    }

    /**
     * An instance method writing the static field, so any instance changes the process-wide
     * startup state.
     */
    public void setState(int state) {
        HealthMonitorServer.state = state;
    }

    /**
     * Callers poll this to see whether startup is still running, succeeded or failed.
     */
    public static int getState() {
        return HealthMonitorServer.state;
    }

    /**
     * Writes the shared static message, like setState.
     */
    public void setMessage(String message) {
        HealthMonitorServer.message = message;
    }

    /**
     * Null unless startup failed or the primary skipped starting WCS.
     */
    public static String getMessage() {
        return HealthMonitorServer.message;
    }

   /**
    * Monitors one remote server: heartbeat, database and WCS.
    */
    public static class HealthMonitorThread  implements Runnable {

        /**
         * Set by terminate(), from this thread or another. It is tested at the top of the loop and
         * inside the checks.
         */
        private boolean terminateMe = false;
        /**
         * The partner's address: the secondary's on a primary and the primary's on a secondary. It
         * is used for every remote call and for removal from the table.
         */
        private String remoteIpAddress = null;

        private final HealthMonitorHelper hmHelper = HealthMonitorHelper.getInstance();
        /**
         * The shared config whose state this thread reads and changes.
         */
        private HealthMonitorConfig hmc = null;
        /**
         * Created only on the primary by syncData, and stopped there by terminate().
         */
        private FileMonitorAndArchiver fileSyncer = null;

        //determine if this is installed on the primary or secondary
        // on HA setup
        private final boolean isPrimary = BaseHaConfig.getInstance().isPrimary();
        /**
         * Shared by all checks in this thread. checkDatabase replaces it after a database restart,
         * and run() closes whichever connection is current when it ends.
         */
        private Connection con = null;
        /**
         * Consecutive failed heartbeats; reset to 0 on any successful exchange.
         */
        private int hbCount = 0;
        /**
         * Failed secondary-database connection checks. It is reset only after a successful
         * reconnect or after the lost-standby path runs, not when a check finds the connection up.
         */
        private int dbCount = 0;

        public HealthMonitorThread(HealthMonitorConfig hmc) {
            // The partner address depends on the role: the secondary's address on a primary, the
            // primary's otherwise.
            if (isPrimary) {
                this.remoteIpAddress = hmc.getSecondaryIpAddress();
            } else {
                this.remoteIpAddress = hmc.getPrimaryIpAddress();
            }
            // hmc must be set before syncData runs, because syncData reads its fail-back flag.
            this.hmc = hmc;
            // Start copying the files ahead of time
            syncData();
        }



        /**
         * Each round sleeps five seconds, then runs the heartbeat, database and WCS checks in that
         * order until terminateMe is set.
         */
        public void run() {
        try {
                AesLogImpl.getInstance().info2(AesLog.LOG_GENERAL,"Started health monitor thread for", remoteIpAddress);

                // Only the secondary waits before opening its connection.
                if (!isPrimary) {
                    // On secondary, wait 5 seconds before connecting
                    // to the database
                    Thread.sleep(FIVESECONDS);
                }

                // open connection to share among all operations
                try {
                    // If the connection cannot be opened, terminate() is called and the loop exits
                    // at its first test. The table entry is removed, so the master loop can start
                    // a new thread for this address on a later pass.
                    con = DbMonitor.getInstance().openConnection(remoteIpAddress, true);
                } catch (Exception e) {
                    AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"HealthMonitorThread",
                     "openConnection failed: ", e.getMessage());
                    terminate();
                }

                while (true) {
                    // terminateMe is tested before the sleep, so a thread terminated by its own
                    // checks leaves at the next round.
                    if (terminateMe) {
                        break;
                    }

                    // check health every 5 seconds
                        Thread.sleep(MONITOR_THREAD_SLEEP);

                    // heartBeat throws only when handling the third missed heartbeat fails, which
                    // ends the thread through the handler below.
                    heartBeat();

                    // Uses the shared connection. checkDatabase may replace the field, and the
                    // next round passes the new one.
                    checkDatabase(con);
                    checkWCS();

                } // while
            } catch (Throwable ie) {
               // Any error ends the thread. terminate() is not called on this path, so the table
               // entry stays and the master loop does not start a replacement for this address.
               AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"HealthMonitorThread", "run(): ", ie.getClass());
        } finally {
                try {
                    // Closes the connection current at exit, which may be one reopened by
                    // checkDatabase.
                    if (con != null) {
                        con.close();
                    }
                } catch (SQLException se2) {
                AesLogImpl.getInstance().error3(AesLog.LOG_GENERAL,"HealthMonitorThread", "con.close() failed: ", se2.getMessage());
            }
        } //finally
         }



        /**
         * Exchange heartbeat with the remote health monitor
         */
        private void heartBeat() throws Exception {
            // The secondary exchanges heartbeats only while in state SECONDARYSYNCING.
            if (!isPrimary) {
                if (hmc.getState() != HealthMonitorConfig.SECONDARYSYNCING) {
                    return;
                }
            }

            try {

                // Looks up the remote API for the partner and sends this server's own address as
                // the heartbeat.
                HealthMonitorApi hmApi = HealthMonitorHelper.getHealthMonitorApi(remoteIpAddress);
                hmApi.heartbeat(BaseHaConfig.getInstance().getLocalIpAddress());

                if (isPrimary) {
                    // A success after three or more misses logs that the secondary is reachable
                    // again.
                    if (hbCount >= HB_RETRIES) {
                        HmEvents.getInstance().addEvent(hmc.getState(), "Secondary WCS is reachable");
                    }
                }

                if (isPrimary) {
                    // After one or two missed heartbeats in state PRIMARYACTIVE, the state is re-synced with
                    // the secondary instead of logging an event.
                    if (hbCount > 0 && hbCount < HB_RETRIES && hmc.getState() == HealthMonitorConfig.PRIMARYACTIVE) {
                        try{
                        hmApi.reSync(BaseHaConfig.getInstance().getLocalIpAddress());
                        }catch(RemoteException re){
                            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"Failed to sync state with " + remoteIpAddress);
                        }
                    }
                }

                // Only reached when the heartbeat call succeeded.
                hbCount = 0;
            } catch (Exception ie) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"failed to exchange heartbeat " + hbCount + ": " + ie.getMessage());
            // Counts consecutive misses; each failure adds one.
            hbCount++;
            }

            // Equality makes the event or failover fire once per run of misses. For example, the
            // third miss in a row fires it, and a fourth miss makes the count 4, so nothing fires
            // again until a success resets it.
            if (hbCount == HB_RETRIES) {
                try {
                    if (isPrimary) {
                        HmEvents.getInstance().addEvent(hmc.getState(),
                                                        "Secondary WCS is unreachable");
                    } else {
                        // The secondary takes over from the primary after the third consecutive
                        // miss.
                        hmHelper.failOver(remoteIpAddress);
                    }
                } catch (Exception ie2) {
                    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"failed to failOver on " +  remoteIpAddress);
                    // Rethrowing ends run() through its Throwable handler.
                    throw new Exception(ie2.getMessage());
                }
            }
        }

        // Check to see if the database is up and healthy
        private void checkDatabase(Connection con) {
            // Skips all work once this thread has been told to stop.
            if (terminateMe) {
                return;
            }
            String errorMsg = null;
            String status = null;
            DbMonitor dbMonitor = DbMonitor.getInstance();
            try {
                try {
                    // First checks whether the database server for the partner address is up and
                    // tries to restart it if not.
                    if (!hmHelper.dbServerUp(remoteIpAddress)) {
                        AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                        "Database server is down, trying to restart");

                        // While the restart is tried, the config is marked uncertain, and the
                        // primary also records an event.
                        if (isPrimary) {
                            HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYUNCERTAIN,
                                                    "Database is down, trying to restart ...");
                            hmc.setState(HealthMonitorConfig.PRIMARYUNCERTAIN);
                        } else {
                            hmc.setState(HealthMonitorConfig.SECONDARYUNCERTAIN);
                        }

                        // A failed restart goes to the handler below.
                        if (!hmHelper.startDataBase(remoteIpAddress)) {
                            throw new Exception("checkDatabase(): failed to start Database");
                        }

                        // Need to reconnect after database service is restarted
                        if (this.con != null) {
                            try {
                                this.con.close();
                            } catch (SQLException se) {
                                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "checkDatabase: " + se.getMessage());
                            }
                        }
                        this.con = dbMonitor.openConnection(remoteIpAddress, true);
                        con = this.con;

                        // A successful restart moves the primary to PRIMARYLOSTSECONDARY and the
                        // secondary to SECONDARYSYNCING.
                        if (isPrimary) {
                            HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYLOSTSECONDARY,
                                            "Database is restarted");
                            hmc.setState(HealthMonitorConfig.PRIMARYLOSTSECONDARY);
                        } else {
                            hmc.setState(HealthMonitorConfig.SECONDARYSYNCING);
                        }
                    }
                }catch (Exception e) {
                    // Any failure in the restart path stops this thread first, whichever branch
                    // follows.
                    terminate();
                    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"dbServerUp() ERROR: " +  e.getMessage());

                    if (isPrimary) {
                        // Only states PRIMARYALONE and PRIMARYUNCERTAIN lead to failover here. Other primary states fall
                        // through to the status check.
                        if ((hmc.getState() == HealthMonitorConfig.PRIMARYALONE) ||
                         (hmc.
                          getState() ==
                          HealthMonitorConfig.PRIMARYUNCERTAIN)) {
                         HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYUNCERTAIN,
                                      "Database can not be properly started");
                        hmc.setState(HealthMonitorConfig.PRIMARYUNCERTAIN);
                            try {
                                // Whether failover succeeds or fails, the method returns here.
                                hmHelper.failOver(remoteIpAddress);
                            } catch (Exception ie2) {

                                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                                "failed to execute failOver(): " + ie2.getMessage());
                        }
                            return;

                        }

                    } else {
                        // The secondary then returns at the role test below without any failover.
                        hmc.setState(HealthMonitorConfig.SECONDARYUNCERTAIN);
                    }
                }

                // The secondary only runs the up-and-restart check; the remaining mode checks are
                // done by the primary.
                if (!isPrimary) {
                    return;
                }

                // Reads the remote database mode over the shared connection.
                status = dbMonitor.getDbState(con, remoteIpAddress);

                // A mode that is neither PRIMARY ACTIVE nor PRIMARY ALONE is moved to
                // primary-alone with a connection to the secondary.
                if (status.indexOf("PRIMARY ACTIVE") == -1 && status.indexOf("PRIMARY ALONE") == -1) {
                    errorMsg = dbMonitor.setPrimaryAloneAndConnect(remoteIpAddress);
                    if (errorMsg != null && errorMsg.length() > 0) {
                        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "checkDatabase() setPrimaryAloneAndConnect: " + errorMsg);
                        // Only a "not properly synchronized" error falls back to
                        // setPrimaryActive(). Other errors are just logged, and the state still
                        // moves to PRIMARYACTIVE.
                        if (errorMsg.indexOf("not properly synchronized") != -1) {
                            // On this fallback, a non-empty error ends in the outer handler, which
                            // terminates the thread and fails over.
                            errorMsg = dbMonitor.setPrimaryActive(remoteIpAddress);
                            if (errorMsg != null && errorMsg.length() > 0) {
                                throw new Exception("checkDatabase() failed to setPrimaryActiveAndConnect: " + errorMsg);
                            }
                        }
                    }
                    // Reached whether or not setPrimaryAloneAndConnect reported an error text.
                    dbCount = 0; // reset to 0 after connection is restored

                      // Entering state PRIMARYACTIVE is logged once. States INITIALIZING and PRIMARYACTIVE are left as they are.
                      if (hmc.getState() != HealthMonitorConfig.PRIMARYACTIVE && hmc.getState() != HealthMonitorConfig.INITIALIZING) {
                        HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYACTIVE, "Reconnect to secondary Database");
                        hmc.setState(HealthMonitorConfig.PRIMARYACTIVE);
                    }
                } else if (status.indexOf("PRIMARY ALONE") != -1) {
                    // Skipped when this thread has already been told to stop.
                    if (!terminateMe) {
                        // In state PRIMARYACTIVE, losing the secondary DB connection is counted. After three
                        // consecutive checks, the lost-standby path runs and the count restarts.
                        if (hmc.getState() == HealthMonitorConfig.PRIMARYACTIVE) {
                            // Each failed check in state PRIMARYACTIVE adds one to dbCount.
                            if (!dbMonitor.isConnectionUp(remoteIpAddress)) {
                                dbCount++;
                                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
                                "Can not connect to secondary DB: " + dbCount);
                                if (dbCount >= DB_RETRIES) {
                                    // Database Alone on both machines
                                    HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYLOSTSECONDARY,
                                                                    "Check Database on secondary WCS");
                                    // Runs on the third counted failure; dbCount then starts again
                                    // from 0.
                                    hmHelper.doPrimaryLostStandby(remoteIpAddress);
                                    dbCount = 0;
                                    }
                                }

                        } else {
                            // Outside state PRIMARYACTIVE, a connection to the secondary is tried. On success
                            // the state becomes 4 and, only on that change, the secondary is
                            // re-synced and the operator is emailed.
                            errorMsg = dbMonitor.setHsbConnect(remoteIpAddress);
                             // A failed connect is only logged; the next round tries again.
                             if (errorMsg != null && errorMsg.length() > 0) {

                                    AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                                         "can not hsb connect to secondary WCS: " + errorMsg);
                                 } else {

                                 // Reached only after a successful connect.
                                 dbCount = 0; // reset to 0 after connection is restored

                                // INITIALIZING and PRIMARYACTIVE are left as they are, so the
                                // re-sync and email happen only when the state actually changes.
                                if (hmc.getState() != HealthMonitorConfig.PRIMARYACTIVE && hmc.getState() != HealthMonitorConfig.INITIALIZING) {
                                    HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYACTIVE, "Reconnect to secondary Database");
                                    hmc.setState(HealthMonitorConfig.PRIMARYACTIVE);

                                    HealthMonitorApi hmApi = HealthMonitorHelper.getHealthMonitorApi(remoteIpAddress);
                                    try {
                                        // Sends the primary address so the secondary can update
                                        // its state. A remote failure is logged and does not undo
                                        // the change to PRIMARYACTIVE.
                                        hmApi.reSync(hmc.getPrimaryIpAddress());
                                    } catch (RemoteException re) {
                                        AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                                        "Failed to update state on Secondary: " + re.getMessage());
                                    }
                                    // notify operator via email
                                    hmHelper.sendEmail("Connection has been restored to WCS primary", remoteIpAddress);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ie) {
                // Reached by the failed setPrimaryActive fallback or by other exceptions from the
                // mode checks. The thread is terminated, and failover to the partner is tried.
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"Can't recover Database " +  ie.getMessage());

                try {
                    terminate();
                    hmHelper.failOver(remoteIpAddress);
                } catch (Exception ie2) {
                    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                                         "failed to execute failOver(): " +
                                         ie2.getMessage());
                }
            }
        }

        // Check to see if WCS is running
        private void checkWCS() {
            // Only the primary checks and restarts WCS.
            if (!isPrimary) {
                return;
            }

            if (terminateMe) {
                return;
            }

            WCSAdmin wcsAdmin = new WCSAdmin();
            // Status values other than 0, 6 and 7 are treated as WCS being down.
            int status = wcsAdmin.wcsServerStatus();

            if (status != 0 &&
                status != 6 &&
                status != 7) {
                try {
                    // Wait 5 seconds for terminateMe condition to occur
                                        Thread.sleep(FIVESECONDS);

                    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"Attemtping to start WCS due to failure");
                    // After the wait, a stop request made meanwhile, for example by shutdown()
                    // before it stops WCS, stops the restart.
                    if (terminateMe) {
                        return;
                    }

                    // A failed restart goes to the handler below, which fails over.
                    if (!hmHelper.startWCS()) {
                        AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"Can not restart WCS");
                        throw new Exception("failed to start WCS");
                    }

                    // Success is recorded as an event under PRIMARYACTIVE.
                    HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYACTIVE,
                                        "WCS service failed and has been restarted");

                    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "restarted WCS");
                } catch (Exception ie) {
                    // Failover is tried before terminate(). If failover throws, terminate() is not
                    // called, and the thread keeps running.
                    AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Can't restart WCS: " + ie.getMessage());
                    HmEvents.getInstance().addEvent(HealthMonitorConfig.PRIMARYACTIVE,
                                        "WCS service failed and can not be restarted");
                    try {
                        hmHelper.failOver(remoteIpAddress);
                        terminate();
                    } catch (Exception ie2) {
                        AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                                             "failed to execute failOver(): " +
                                             ie2.getMessage());
                    }
                }
            }
        }

        /**
         * Initiate file sync
         */
        private void syncData() {
            // Only the primary creates and runs the file syncer.
            if (!isPrimary) {
                return;
            }

            try {
                fileSyncer = new FileMonitorAndArchiver();
                // Runs the file sync toward the partner with the config's fail-back flag, then
                // clears the flag so a later thread for this config runs a normal sync.
                fileSyncer.execute(remoteIpAddress,hmc.getIsFailBack());
                hmc.setIsFailBack(false);

            } catch (Exception ie2) {
                // A failure is only logged; the thread is still created and started.
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,"failed to execute FileMonitorAndArchiver(): "  + ie2.getMessage());
            }
        }

        /**
         * Removing the lookup entry lets the master loop start a new thread for this address once
         * its state is PRIMARYACTIVE or SECONDARYSYNCING again.
         */
        public void terminate() {
            // The run loop and the checks test this flag.
            terminateMe = true;
            if (isPrimary) {
                // Only the primary has a syncer to stop.
                fileSyncer.stop();
            }
            // Removing the entry is what lets the master loop start a new thread for this address
            // later.
            removeHealthMonitorThread(remoteIpAddress);
        }

    }

}
