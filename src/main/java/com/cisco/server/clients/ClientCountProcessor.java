/*
 * Computes client counts for access points, radios, switches, partitions, service domains, SSIDs
 * and guest profiles, and stores each result as a ClientCount record stamped with one shared event
 * time per pass. A lazily created singleton starts one daemon worker thread that sleeps on the
 * object's monitor. countClientsFromCache wakes that thread, but only when no pass is running and
 * a minimum gap has passed since the last pass. Each pass holds the global background work lock,
 * runs the named count queries and folds their rows into CountAndProtocol accumulators. It then
 * derives radio, AP, network, switch, partition and service-domain totals in a fixed order,
 * because the later steps read maps that the AP step fills.
 */
package com.cisco.server.clients;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.managedobjects.report.ClientCount;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.GlobalBackgroundLock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Callers get the instance through getInstance and request a pass with countClientsFromCache.
 * Every other method runs on the worker thread that the constructor starts.
 */
public class ClientCountProcessor {
    /**
     * The only instance. It is created under the class lock in getInstance, so the constructor,
     * and with it the worker thread start, runs once.
     */
    private static ClientCountProcessor instance = null;    

    private static final String CLIENT_COUNT_PROCESSOR = "ClientCountProcessor";

    /**
     * Minimum gap in milliseconds, 180000 or three minutes, between the start of one pass and a
     * new request. countClientsFromCache checks it against lastRun.
     */
    private static final long MIN_WAIT_TIME = 180000L;
    
    /**
     * Start time of the most recent pass, set in _countClients after the work lock is obtained. It
     * is volatile because countClientsFromCache reads it on caller threads without holding the
     * monitor. It starts at 0, so with a normal clock the first request passes the gap check.
     */
    private volatile long lastRun = 0L;
    /**
     * True while _countClients runs, so countClientsFromCache can drop requests during a pass. It
     * is cleared in a finally block, so a failed pass does not leave it set.
     */
    private volatile boolean running = false;
    
    /**
     * Synchronized on the class, so two first callers cannot both construct the processor and
     * start two worker threads.
     */
    public synchronized static ClientCountProcessor getInstance() {
        if (instance == null) {
            instance = new ClientCountProcessor();
        }
        return instance;
    }

    /**
     * Private, so the worker thread is started only through getInstance.
     */
    private ClientCountProcessor() {
        startClientCountThread();
    }
    
    /**
     * The thread is a daemon, so it does not keep the JVM alive, and its name identifies it in
     * thread dumps. Its body never returns, because processClientCount loops forever.
     */
    private void startClientCountThread() {
        Thread thread = new Thread(new Runnable() {
            public void run() {
                processClientCount();
            }
        });
        thread.setDaemon(true);
        thread.setName(CLIENT_COUNT_PROCESSOR);
        thread.start();
    }

    /**
     * Worker loop. It holds this object's monitor at all times except inside wait(), which
     * releases it, and each wake-up runs one pass. A caller that enters the synchronized block in
     * countClientsFromCache during a pass blocks until the worker is back in wait(); its notifyAll
     * then starts another pass. Interrupts and any Throwable from a pass are logged and the loop
     * goes back to waiting, so a failed pass does not end the thread.
     */
    private synchronized void processClientCount() {
        while (true) {
            try {
                wait();
                _countClients();
            } catch (InterruptedException e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                    "_updateClientSessionStats is interrupted", 
                    e);
            } catch (Throwable t) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                    "_updateClientSessionStats", 
                    t);
            }
        }
    }

    /**
     * Runs one pass: sets the busy flag, takes the global background work lock, records the start
     * time and runs all database counts. lockAcquired records whether acquireWorkLock returned, so
     * freeWorkLock is called only when this pass holds the lock.
     */
    private void _countClients() {
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "START " + CLIENT_COUNT_PROCESSOR);

        running = true;
        boolean lockAcquired = false;
        
        try {
            // Taken before the timestamp is read, so lastRun marks when counting actually began,
            // not when the request arrived.
            GlobalBackgroundLock.getInstance().acquireWorkLock();
            lockAcquired = true;
            
            // One timestamp for the whole pass, so every ClientCount written by the steps below
            // carries the same event time.
            long eventTime = System.currentTimeMillis();
            lastRun = eventTime;
            countClientsFromDatabase(eventTime);            
        } catch (Throwable t) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, "countClients", t);
        } finally {
            running = false;
            if (lockAcquired) {
                try{
                    GlobalBackgroundLock.getInstance().freeWorkLock();
                }catch(InterruptedException ie){
                    AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, "freeWorkLock", ie);
                }
            }
        }

        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "STOP " + CLIENT_COUNT_PROCESSOR);
    }

    /**
     * Public trigger. It returns without doing anything while a pass runs, or when less than
     * MIN_WAIT_TIME has passed since lastRun; otherwise it wakes the worker and returns before the
     * counts are stored. Example: with lastRun at 1,000,000, a call at 1,100,000 sees a gap of
     * 100,000, which is below 180,000, so it returns. A call at 1,180,000 sees exactly 180,000,
     * which is not below it, so it proceeds.
     */
    public void countClientsFromCache() throws Exception {
        if (running) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, "is running");
            
            return;
        } else {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastRun) < MIN_WAIT_TIME) {
                AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, "just ran on", lastRun);
                
                return;
            }
        }
        
        // notifyAll needs the monitor, or it throws IllegalMonitorStateException. Because the
        // worker holds the monitor outside wait(), this block also waits until any running pass
        // has finished.
        synchronized (this) {
            notifyAll();
        }
    }

    /**
     * Runs the three counting steps in order. Each step logs its own query and persistence
     * failures, so normally all three run; an exception that escapes one of them reaches
     * _countClients and skips the steps after it.
     */
    private void countClientsFromDatabase(long eventTime) throws Exception {
        // Add APs/Radios/Controller/SD's and update controller and SD
        addAndUpdateClientCounts(eventTime);
        
        // Add ClientCounts per SSID
        addClientCountsPerSSID(eventTime);
        
        // Add ClientCounts per Profile for Guest Count card
        addGuestCountsPerProfile(eventTime);
    }

    /**
     * Builds two accumulators from the association and authentication queries: one keyed by the
     * list [AP MAC, radio number], one keyed by switch IP. Each row is read as [switch IP, AP MAC,
     * radio number, protocol type, count] and added to both maps, so a switch total is the sum of
     * all radio rows that name it. If a query or a row cast fails, the method logs and returns
     * before any ClientCount is built, so no AP, network, switch, partition or service-domain
     * record is written in that pass.
     */
    private void addAndUpdateClientCounts(long eventTime) throws Exception {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "ClientCountProcessor", "add ClientCounts ...");
        
        // Just grab the counts. no other filtering is required
        ConfigurationService configService = ConfigurationService.getInstance();
        
        // map RadioId and switch Ip to client counts of different types
        Map<List<Object>, CountAndProtocol> radioClientCounts = new HashMap<List<Object>, CountAndProtocol>();
        Map<String, CountAndProtocol> switchClientCounts = new HashMap<String, CountAndProtocol>();
        try {
            // Run the query and get the results
            List<Object[]> assoResults = configService.getObjectsByNamedQuery("assoClientCountPerRadio", null);
            List<Object[]> authResults = configService.getObjectsByNamedQuery("authClientCountPerRadio", null);
            
            // update map with association counts
            for (Object obj[] : assoResults) {
                // The casts fix the row layout the queries must return. A mistyped column throws
                // ClassCastException, and a null count throws NullPointerException on unboxing;
                // the catch below turns either into a logged early return.
                String switchIpAddress = (String) obj[0];
                String apMacAddress = (String) obj[1]; 
                int radioNumber = (Integer) obj[2];
                int type = (Integer) obj[3];
                int count = (Integer) obj[4];

                // Arrays.asList gives a list whose equals and hashCode follow its elements, so
                // rows for the same AP MAC and radio number reach one accumulator. Example:
                // association rows (S1, M1, 0, 1, 5) and (S1, M1, 0, 2, 3) both land in key [M1,
                // 0], giving dot11a association 5 and dot11b association 3. Switch S1 receives the
                // same 5 and 3.
                List idList = Arrays.asList(apMacAddress, radioNumber);
                CountAndProtocol cap = radioClientCounts.get(idList);
                if (cap == null) {
                    cap = new CountAndProtocol(); 
                    radioClientCounts.put(idList, cap);
                }
                cap.addToAssoCount(type, count);
               
                // Now update Switch count
                cap = switchClientCounts.get(switchIpAddress);
                if (cap == null) {
                    cap = new CountAndProtocol(); 
                    switchClientCounts.put(switchIpAddress, cap);
                }
                cap.addToAssoCount(type, count);
            }
            
            // update map with auth counts
            for (Object obj[] : authResults) {
                String switchIpAddress = (String) obj[0];
                String apMacAddress = (String) obj[1]; 
                int radioNumber = (Integer) obj[2];
                int type = (Integer) obj[3];
                int count = (Integer) obj[4];

                // Authentication rows use the same keys, so a radio's association and
                // authentication counters share one CountAndProtocol, even when only one of the
                // two queries returned that radio.
                List idList = Arrays.asList(apMacAddress, radioNumber);
                CountAndProtocol cap = radioClientCounts.get(idList);
                if (cap == null) {
                    cap = new CountAndProtocol(); 
                    radioClientCounts.put(idList, cap);
                }
                cap.addToAuthCount(type, count);
                
                cap = switchClientCounts.get(switchIpAddress);
                if (cap == null) {
                    cap = new CountAndProtocol(); 
                    switchClientCounts.put(switchIpAddress, cap);
                }
                cap.addToAuthCount(type, count);
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                "Failed to query client count on BsnMobileStation");
            AesLogImpl.getInstance().throwing(e);
            
            return;
        }
 
        // Map ApMacAddress to client count
        Map<String, ClientCount>    macToClientCounts = new HashMap<String, ClientCount>();

        // These 3 maps are used to update ServiceDomain object
        // map macAddress to BaseAp
        Map<String, BaseAp>         macToAps = new HashMap<String, BaseAp>();
        // map macAddress to ServiceDomainId
        Map<String, Long>           macToServiceDomainId = new HashMap<String, Long>();   
        
        // Must run first. It fills macToClientCounts, macToAps and macToServiceDomainId, which the
        // network, partition and service-domain steps only read; countSwitchClients needs only
        // switchClientCounts.
        countAPClients(radioClientCounts, eventTime, macToClientCounts, macToAps, macToServiceDomainId);
        
        // The network total sums the AP records built just above, so each processed AP counts
        // once, whatever its partition or service domain.
        countNetworkClients(macToClientCounts, eventTime);
        
        countSwitchClients(switchClientCounts, eventTime);
        
        // Count and update Partition objects
        countPartitionClients(macToAps, macToClientCounts, eventTime);
        
        // Count and update ServiceDomain objects
        countAndUpdateServiceDomainClients(eventTime, macToClientCounts, macToAps, macToServiceDomainId);
    }
    
    /**
     * Applies the same pattern per SSID. Rows are [SSID, protocol type, count]; association and
     * authentication rows for one SSID name share one CountAndProtocol, and one ClientCount of
     * type 4, keyed by the SSID, is written for each. Rows with a null or empty SSID are dropped
     * while the other rows still count. When both queries return nothing, no record is written.
     */
    private void addClientCountsPerSSID(long eventTime) {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, "Adding SSID client counts ...");
        
        // Just grab all association and auth counts. No further filter is required.
        ConfigurationService cs = ConfigurationService.getInstance();
        
        // Map ssid name to CountAndProtocol type
        Map<String, CountAndProtocol> ssidClientCounts = new HashMap<String, CountAndProtocol>();
        
        List<Object[]> assoResults = null;
        try {
            // Run the query and get the results
            assoResults = cs.getObjectsByNamedQuery("assoClientCountPerSSID", null);
            List<Object[]> authResults = cs.getObjectsByNamedQuery("authClientCountPerSSID", null);
            
            // If there are no SSIDs in the system, no need to continue
            if (assoResults.isEmpty() && authResults.isEmpty()) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                    CLIENT_COUNT_PROCESSOR, 
                    "No SSIDs in the system. Client count will not be created.");
                
                return;
            }
            
            // update map with association counts
            for (Object obj[] : assoResults) {
                String ssid = (String) obj[0];
                int type = (Integer) obj[1]; 
                int count = (Integer) obj[2];

                if (ssid == null || ssid.length() == 0) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                        CLIENT_COUNT_PROCESSOR, 
                        "SSID is Nul or Empty. The entry is skipped");  
                    
                    continue;
                }
                
                CountAndProtocol cap = ssidClientCounts.get(ssid);
                if (cap == null) {
                    cap = new CountAndProtocol(); 
                    ssidClientCounts.put(ssid, cap);
                }
                cap.addToAssoCount(type, count);
            }
            
            // update map with auth counts
            for (Object obj[] : authResults) {
                String ssid = (String) obj[0];
                int type = (Integer) obj[1]; 
                int count = (Integer) obj[2];

                if (ssid == null || ssid.length() == 0) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                        CLIENT_COUNT_PROCESSOR, 
                        "SSID is Nul or Empty. The entry is skipped");  
                    
                    continue;
                }
                
                CountAndProtocol cap = ssidClientCounts.get(ssid);
                if (cap == null) {
                    cap = new CountAndProtocol(); 
                    ssidClientCounts.put(ssid, cap);
                }
                cap.addToAuthCount(type, count);
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                "Failed to query client count on BsnMobileStation");
            AesLogImpl.getInstance().throwing(e);
            
            return;
        }

        // Keyed by SSID. ssidClientCounts already holds one entry per SSID, so each lookup here
        // misses and creates a new record, and every SSID gets exactly one ClientCount.
        Map<String, ClientCount> cacheObjects = new HashMap<String, ClientCount>();
        
        // Aggregate the client counts per SSID and convert them to client counts
        for (Map.Entry<String, CountAndProtocol> e : ssidClientCounts.entrySet()) {
            String apName = e.getKey();            
            CountAndProtocol indCount = e.getValue();
           
            ClientCount sc = cacheObjects.get(apName);
            if (sc == null) {
                sc = new ClientCount();
                sc.setType(4);
                sc.setKey(apName);
                sc.setEventTime(eventTime);
                
                cacheObjects.put(apName, sc);
            }

            // Association counts go into the plain fields and authentication counts into the Auth
            // fields, through the CountAndProtocol overload of setClientCounts.
            setClientCounts(sc, indCount);
        }

        // Persist SSID client counts
        try{
            // All SSID records are stored in one addObjects call. A failure is logged and the
            // method still returns normally, so the guest step runs next.
            cs.addObjects(cacheObjects.values());
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                cacheObjects.size(), 
                "SSID ClientCount objects are added.");
        }catch(Exception ex){
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                "Exception when persisting ClientCount objects for SSID");
            AesLogImpl.getInstance().throwing(ex);  
        }        
    }

    /**
     * Sums every AP record into one record of type 1 keyed "All Controllers" and stores it. With
     * an empty map, the record is stored with nothing added to it.
     */
    private void countNetworkClients(Map<String, ClientCount> macToClientCounts, long eventTime) {
        ConfigurationService cs = ConfigurationService.getInstance();
        ClientCount networkClient = new ClientCount();
        networkClient.setType(1);
        // A fixed key, so each pass writes one network record, told apart from records of other
        // passes by its event time.
        networkClient.setKey("All Controllers");            
        networkClient.setEventTime(eventTime);            

        addClientsToParent(networkClient, macToClientCounts);
        
        try{
            cs.addObject(networkClient);
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                "Network ClientCount object is added.");
        }catch(Exception e){
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                "Exception when persisting ClientCount objects for Network");
            AesLogImpl.getInstance().throwing(e);  
        }        
    }

    /**
     * Counts guests per profile from the authentication query only, with rows [profile, protocol
     * type, count]. Only addToAuthCount is called, so the association fields of each type 9
     * profile record receive nothing. An empty result returns before both the profile records and
     * the network guest record are built. A failed profile store is only logged, and the network
     * guest record is still built.
     */
    private void addGuestCountsPerProfile(long eventTime) {
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                "Adding Profile client counts ...");

        // Just grab all auth counts. No further filter is required.
        ConfigurationService cs = ConfigurationService.getInstance();

        // Map profile name to CountAndProtocol type
        Map<String, CountAndProtocol> ssidClientCounts = new HashMap<String, CountAndProtocol>();

        try {
            // Run the query and get the results
            List<Object[]> authResults = cs.getObjectsByNamedQuery("authGuestCountPerProfile", null);

            // If there are no guest counts in the system, don't continue
            if (authResults.isEmpty()) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                    "PostClientPolling", 
                    "No Profiles in the system. Guest count will not be created.");

                return;
            }

            // update map with auth counts
            for (Object obj[] : authResults) {
                String ssid = (String) obj[0];
                int type = (Integer) obj[1];
                int count = (Integer) obj[2];

                // A null or empty profile name is dropped; the other rows of the result still
                // count.
                if (ssid == null || ssid.length() == 0) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                            "PostClientPolling", 
                            "PROFILE is Nul or Empty. The entry is skipped");

                    continue;
                }

                CountAndProtocol cap = ssidClientCounts.get(ssid);
                if (cap == null) {
                    cap = new CountAndProtocol();
                    ssidClientCounts.put(ssid, cap);
                }
                cap.addToAuthCount(type, count);
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, "PostClientPolling", "Failed to query guest count on BsnMobileStation");
            AesLogImpl.getInstance().throwing(e);

            return;
        }

        Map<String, ClientCount> cacheObjects = new HashMap<String, ClientCount>();

        // Aggregate the client counts per profile and convert them to client counts
        for (Map.Entry<String, CountAndProtocol> e : ssidClientCounts.entrySet()) {
            String apName = e.getKey();
            CountAndProtocol indCount = e.getValue();

            // ssidClientCounts holds one entry per profile, so every lookup misses and each
            // profile gets its own record.
            ClientCount sc = cacheObjects.get(apName);
            if (sc == null) {
                sc = new ClientCount();
                sc.setType(9);
                sc.setKey(apName);
                sc.setEventTime(eventTime);

                cacheObjects.put(apName, sc);
            }

            setClientCounts(sc, indCount);
        }

        // Persist guest counts per profile
        try {
            cs.addObjects(cacheObjects.values());
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, 
                    "PostClientPolling", 
                    cacheObjects.size(), 
                    "PROFILE ClientCount objects are added.");
        } catch (Exception ex) {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                "Exception when persisting ClientCount objects for PROFILE");
            AesLogImpl.getInstance().throwing(ex);
        }

        // Now add all guest count together into one obj
        addNetworkGuestCount(cacheObjects.values(), eventTime);
    }

    /**
     * Adds every per-profile record into one type 10 record keyed "All Guest". It uses the
     * ClientCount overload of setClientCounts, so all sixteen counters are summed. Example:
     * profiles with dot11a auth counts 2 and 5 give a network guest dot11a auth count of 7.
     */
    private void addNetworkGuestCount(Collection<ClientCount> guestCountPerProfile,
            long eventTime) {

        // Add guestcount per profile count to network guest count object
        ClientCount networkGuest = new ClientCount();
        networkGuest.setType(10);
        networkGuest.setKey("All Guest");
        networkGuest.setEventTime(eventTime);

        for (ClientCount guestCount : guestCountPerProfile) {
            setClientCounts(networkGuest, guestCount);            
        }

        // Persist network guest count
        try {
            ConfigurationService.getInstance().addObject(networkGuest);
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "PostClientPolling",
                    "Network Guest count object has been added.");
        } catch (Exception ex) {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                    "Exception when persisting Network Guest Count object.");            
            AesLogImpl.getInstance().throwing(ex);                  
        }        
    }

    // ------------------------------------------------------------------------
    private void updateRadiosOfAp(BaseAp ap, String macAddressKey, ClientCount apClientCount, 
            long eventTime, Map<List<Object>, CountAndProtocol> radioClientCounts,
            boolean setClientCountsInRadio) {
        // Adds the counts of this AP's LradIf radios into apClientCount. When
        // setClientCountsInRadio is true, it also writes each such radio's client number. A radio
        // contributes only if the accumulator has an entry for [MAC, slot id] and the radio has a
        // non-empty device IP address.
        List<BaseRadio> baseRadios = (List) ap.getBaseRadios();
        
        // If the AP of this radio is connected, include this radio in both radio
        // and AP client counts; otherwise, just clean up the current radio client count
        for(BaseRadio baseRadio : baseRadios) {
            // Only LradIf radios are looked up. Other BaseRadio types neither contribute to the AP
            // record nor have their number changed.
            if ( baseRadio instanceof LradIf) {
                // Look up associated radio client count
                List radioId = Arrays.asList(macAddressKey, baseRadio.getSlotId());
                
                // To prevent updating a radio of a different types such
                // as Remote Lan and an ethernet port, we simply check if
                // its device IP address is empty; if it is not empty, we update its
                // client counters.
                CountAndProtocol indCount = radioClientCounts.get(radioId);
                // List equality compares elements with equals, so the key finds a query entry only
                // if the slot id boxes to a value of the same type, and the same value, as the
                // query's Integer radio number.
                if ( (indCount != null) && 
                   ((baseRadio.getDeviceIpAddress() != null) && (baseRadio.getDeviceIpAddress().length() > 0)) ){
                    if(setClientCountsInRadio){
                        // The radio's number counts association only: dot11a plus dot11b. Example:
                        // an accumulator with protocol type 1 association 4 and type 3 association
                        // 2 gives 4 + 2 = 6, because type 3 also feeds dot11b.
                        baseRadio.setNumberOfClients(indCount.getDot11aAssoCount()
                            + indCount.getDot11bAssoCount());
                    }
                    // Unlike the radio's own number, the AP record receives every counter,
                    // including the authentication and per-protocol ones.
                    setClientCounts(apClientCount, indCount);
                }else if (setClientCountsInRadio){
                    // With no accumulator entry or no device IP, the radio's number is reset to 0
                    // instead of keeping the value from the previous pass.
                    baseRadio.setNumberOfClients(0);
                }
            }
        }
    }
    
    /**
     * Builds one ClientCount per AP, type 2 for Lrad and 7 for other BaseAp types, and fills the
     * three caller maps. It reads all AP MAC addresses, locks that set through
     * acquireLradTreeLocks, then loads every BaseAp inside a transaction with auto flush off. The
     * transaction end and the lock release sit in nested finally blocks, so the locks are freed
     * even if ending the transaction throws. The records are stored only after the locks are
     * freed, and include whatever was built before any failure.
     */
    private void countAPClients(Map<List<Object>, CountAndProtocol> macToCounts, 
        long eventTime, Map<String, ClientCount> macToClientCounts, 
        Map<String, BaseAp> macToAps, Map<String, Long> macToServiceDomainId) {
        ConfigurationService cs = ConfigurationService.getInstance();
        // Use MacAddress as key
        Set<String>   apLocks = new HashSet<String>();
        UserTransaction txn = null;
        try{
            // Get all devices and aggregate their client counts
            QueryCriteria qcMac = new QueryCriteria(BaseAp.class);
            // Only the macAddress property is fetched, because the lock call needs nothing else.
            qcMac.setResultType(Results.property("macAddress"));
            Collection<String> unlockedMacAddresses = (Collection) cs.getPropertiesByQuery(qcMac);
            apLocks.addAll(unlockedMacAddresses);
            
            // Lock all APs that will be involved in client count
            cs.acquireLradTreeLocks(apLocks, "ClientCountProcessor.countAPClients");
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                    apLocks.size(),
                    "AP Locks acquired");  
            
            // Now start transaction
            txn = PersistenceService.getInstance().beginTransaction("ClientCountProcessor.countAPClients");
            txn.setAutoFlush(false);

            // Go through APs to get all radio client counts
            List<BaseAp> allBaseAps = cs.getObjectsByClass("BaseAp");
            // APs are loaded a second time after locking, so the list processed here can differ
            // from the MAC set used for locking.
            for (BaseAp ap : allBaseAps) {
                // Skip APs whose lock was not acquired
                String macAddressKey = ap.getMacAddress();
                // An AP whose MAC was not in the earlier query is skipped. It gets no ClientCount
                // and is left out of the network, partition and service-domain totals.
                if (apLocks.contains(macAddressKey) == false) {
                    AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                            "Lock is not acquired for", macAddressKey);
                    continue;
                }

                // Accumulate AP/Radio client counts and update AP object
                ClientCount apClientCount = macToClientCounts.get(macAddressKey);
                // The map is empty on entry, so a record is reused only when two BaseAp objects
                // share a MAC; their radio counts then add into one record.
                if (apClientCount == null) {
                    apClientCount = new ClientCount();
                    apClientCount.setType(
                        (ap instanceof Lrad)? 2 : 7); 
                    apClientCount.setKey(macAddressKey);
                    apClientCount.setEventTime(eventTime);

                    macToClientCounts.put(macAddressKey, apClientCount);
                }

                boolean setClientCountsInRadio = apLocks.contains(macAddressKey);
                
                // Update the radios using the counts data
                updateRadiosOfAp(ap, macAddressKey, apClientCount, eventTime, 
                    macToCounts, setClientCountsInRadio);

                // Update the number of clients to AP
                if (setClientCountsInRadio && (ap instanceof Lrad)) {
                    // For an Lrad, the AP object takes its dot11a and dot11b client counts from
                    // the sums of its radios, built just above; the open transaction carries the
                    // change.
                    ap.setDot11aClientCount(apClientCount.getDot11aCount());
                    ap.setDot11bClientCount(apClientCount.getDot11bCount());
                }
                else if (ap instanceof IosAp) {
                    // For an IosAp the direction is reversed: the ClientCount is overwritten from
                    // the AP object's own counters, replacing anything added from radio rows. The
                    // association and authentication fields get the same value. Example: an IosAp
                    // reporting dot11a 3, dot11b 4 and dot11g 2 gets dot11a 3/3, dot11b 4/4, and
                    // protocol a 3/3, b 4/4 and g 2/2.
                    apClientCount.setDot11aCount(ap.getDot11aClientCount());
                    apClientCount.setDot11aAuthCount(ap.getDot11aClientCount());
                    apClientCount.setDot11bCount(ap.getDot11bClientCount());
                    apClientCount.setDot11bAuthCount(ap.getDot11bClientCount());
                    apClientCount.setProtocolaCount(ap.getDot11aClientCount());
                    apClientCount.setProtocolaAuthCount(ap.getDot11aClientCount());
                    apClientCount.setProtocolbCount(ap.getDot11bClientCount());
                    apClientCount.setProtocolbAuthCount(ap.getDot11bClientCount());
                    apClientCount.setProtocolgCount(ap.getDot11gClientCount());
                    apClientCount.setProtocolgAuthCount(ap.getDot11gClientCount());
                    
                    // We leave the n24 and n5(a) counts to be zero.
                }
                
                // Every processed AP is put here right after its record, so macToAps and
                // macToClientCounts hold the same MACs once the loop completes.
                macToAps.put(macAddressKey, ap);
                
                // Cache the ServiceDomain ID for later use
                ServiceDomain serviceDomain = ap.getServiceDomain();
                if (serviceDomain != null) {
                    // The domain id is cached while the AP is locked. The service-domain step uses
                    // this cached id instead of asking the AP object again.
                    macToServiceDomainId.put(macAddressKey, serviceDomain.getObjectId());
                }
            }
            
            // No need to update other objects. Hence, set to commit
            txn.setCommitOnEnd(true);
        }catch(Exception e){
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, 
                    CLIENT_COUNT_PROCESSOR,  
                    "Failed on processing client counts for APs and radios");
            AesLogImpl.getInstance().throwing(e);
        } finally{
            try {
                if (txn != null) {
                    // setCommitOnEnd(true) is reached only when the whole loop finished without an
                    // exception; end() is called in either case.
                    txn.end();
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(
                    AesLog.LOG_CONFIG,
                    CLIENT_COUNT_PROCESSOR,
                    "Failed to update client count in Lrad and LradIf objects.",
                    e);
            } finally {
                try {
                    if (apLocks != null) {
                        // Runs after txn.end, so the AP locks stay held until the transaction has
                        // ended.
                        cs.freeLradTreeLocks(apLocks);
                    }
                } catch (Exception e) {
                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                        "Failed to free Lrad lock");
                    AesLogImpl.getInstance().throwing(e);
                }
            }
        }

        // Add AP client counts to the database
        if (!macToClientCounts.isEmpty()) {
            try {
                // Stored outside the transaction. When the map is empty, this step stores nothing.
                cs.addObjects(macToClientCounts.values());
                AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                    macToClientCounts.size(),
                    "AP ClientCount objects are added.");
            } catch (Exception e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                        "Exception when persisting ClientCount objects for APs");
                AesLogImpl.getInstance().throwing(e);
            }        
        }

        return;
    }
    
    /**
     * Builds one ClientCount of type 8 per Partition, keyed by the partition name, and adds each
     * processed AP's record to every partition that contains the AP. An AP in two partitions is
     * counted in both. A partition with no APs is still stored, with nothing added.
     */
    private void countPartitionClients(Map<String, BaseAp> macToAps, 
        Map<String, ClientCount> macToClientCounts, long eventTime) {
 
        ConfigurationService cs = ConfigurationService.getInstance();
        
        // Map a partitionId to a ClientCount object
        Map<Long, ClientCount> partitionClientCounts = new HashMap<Long, ClientCount>();
        
        // Run inside a transaction
        UserTransaction txn = null;
        try {
            // start transaction
            txn = PersistenceService.getInstance().beginTransaction("ClientCountProcessor.countPartitionClients");
            txn.setAutoFlush(false);

           // Compute client counts per partition
           // Go through the Partition to get all partitions.
           // Create an array of ClientCount for each partition
           // Look through all APs & each time we see an AP in a partition, then update the clientcount object
           List<Partition> allPartitions = cs.getObjectsByClass("Partition");
            
           // Now create the client count objects by partition and put into the hashmap
           for (Partition partition : allPartitions) {
               ClientCount partitionCount = new ClientCount();
               partitionCount.setType(8);
               partitionCount.setKey(partition.getPartitionName());
               partitionCount.setEventTime(eventTime);
               // The cast makes the key a Long, matching the map's key type. The lookup below uses
               // the same cast, because Map.get accepts any Object and a key of another boxed type
               // never equals a Long. Two partitions with the same id leave only the later record.
               partitionClientCounts.put((long) partition.getPartitionId(), partitionCount);
           }        

            // Go through all BaseAps
            for (BaseAp ap : macToAps.values()) {
                // Look up the AP's client count
                ClientCount apClientCount = macToClientCounts.get(ap.getMacAddress());
                // An AP without a record is logged and added to no partition.
                if (apClientCount == null) {
                    AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                        "Failed to get AP ClientCount for AP", ap.getMacAddress());
                    continue;
                }
                
                // Process the partition count
                for (Partition partition : allPartitions) {
                    // Check to see if the AP is contained in the partition and if so update the count
                    if (ap.isContainedInPartition(partition.getPartitionId()) == true) {
                        ClientCount partitionCount = partitionClientCounts.get((long) partition.getPartitionId());
                        if (partitionCount == null) {
                            AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                                "Failed to get partition ClientCount for partition", partition.getPartitionName());
                            continue;
                        }
                        // The ClientCount overload adds all sixteen counters of the AP record to
                        // the partition.
                        setClientCounts(partitionCount, apClientCount);
                    }                    
                } // end for
            }   // end for    

            // We don't pick up any changes
            txn.setCommitOnEnd(true);
        }catch(Exception e){
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,  
                    "Failed on processing client counts for partitions");
            AesLogImpl.getInstance().throwing(e);
        } finally{
            try {
                if (txn != null) {
                    txn.end();
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(
                    AesLog.LOG_CONFIG,
                    CLIENT_COUNT_PROCESSOR,
                    "Failed to update client count in Lrad and LradIf objects.",
                    e);
            }
        }

        // Add partition client counts to the database
        if (!partitionClientCounts.isEmpty()) {
            try {
                cs.addObjects(partitionClientCounts.values());
                AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                    partitionClientCounts.size(),
                    "Partition ClientCount objects are added.");
            } catch (Exception e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                        "Exception when persisting ClientCount objects for Partitions");
                AesLogImpl.getInstance().throwing(e);
            }        
        }

    }
      
    /**
     * Builds one ClientCount of type 0 per distinct switch device IP and adds the matching switch
     * accumulator into it. It then writes dot11a and dot11b totals onto every Switch through
     * persistSwitches and stores the records. Counts are added only when a record is first
     * created, so switches sharing an IP share one record and the counts are added once. A failure
     * while loading switches is logged, and any records built so far are still stored.
     */
    private void countSwitchClients(Map<String, CountAndProtocol> macToCounts,
            long eventTime) {
        ConfigurationService cs = ConfigurationService.getInstance();

        Map<String, ClientCount> macToClientCounts = new HashMap<String, ClientCount>();

        try {
            List<Switch> allSwitches = cs.getObjectsByClass("Switch");

            // Get all devices and aggregate their client counts
            for (Switch dev : allSwitches) {
                // Accumulate switch client counts, keyed by device IP address
                String macAddressKey = dev.getDeviceIpAddress();
                // Keyed by device IP, which is also the accumulator's key. A switch whose IP had
                // no query rows still gets a record, with nothing added to it.
                ClientCount switchClientCount = macToClientCounts.get(macAddressKey);
                if (switchClientCount == null) {
                    switchClientCount = new ClientCount();
                    switchClientCount.setType(0);
                    switchClientCount.setKey(macAddressKey);
                    switchClientCount.setEventTime(eventTime);

                    macToClientCounts.put(macAddressKey, switchClientCount);

                    CountAndProtocol indCount = macToCounts.get(macAddressKey);
                    if (indCount != null) {
                        // Example: the accumulator for S1 holds dot11a association 5 and dot11b
                        // association 3, so the S1 record gets dot11a 5 and dot11b 3.
                        setClientCounts(switchClientCount, indCount);
                    }
                }
            }

            persistSwitches(allSwitches, macToClientCounts);
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                    "Failed on processing client counts for switches");
            AesLogImpl.getInstance().throwing(e);
        }

        if (!macToClientCounts.isEmpty()) {
            try {
                cs.addObjects(macToClientCounts.values());
                AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                    macToClientCounts.size(),
                    "Switch ClientCount objects are added.");
            } catch (Exception e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                        "Exception when persisting ClientCount objects for Switches");
                AesLogImpl.getInstance().throwing(e);
            }
        }

        return;
    }

    
    
    // Compute client counts per ServiceDomain
    // while updating all ServiceDomains in the database
    //  It does the following:
    //   0) use previously computed device client counts to accumulate
    //   ---- use lock to prevent APs from changing ServiceDomain
    //   1) Go through all SDs and reset their client and radio counts
    //   2) Go through all AP ClientCount objects and match each to a SD
    //   3) Walk each ClientCount to all of its ancestor SDs & update their client counts
    private void countAndUpdateServiceDomainClients(long eventTime, 
                                                    Map<String, ClientCount> apClientCounts,
                                                    Map<String, BaseAp> apMacToAps,
                                                    Map<String, Long> apMacToServiceDomainId) {
       // Get persistence service
       ConfigurationService cs = ConfigurationService.getInstance();
       
       // Service domain client counts keyed by ServiceDomain id
       Map<String, ClientCount> sdClientCounts = new HashMap<String, ClientCount>();
       // Lock to prevent APs from changing ServiceDomains
       List<String> groupLock = new ArrayList<String>();
       // A single named entry is locked through the same lock call used for the AP MACs. It is
       // held for the whole transaction and freed in the innermost finally block.
       groupLock.add("apStatusUpdateLock");
        
       UserTransaction txn = null;
       try{
           // Acquire GUI lock for AP status update
           cs.acquireLradTreeLocks(groupLock, "ClientCountProcessor.countAndUpdateServiceDomainClients");
           
           // Now start transaction
           txn =  PersistenceService.getInstance().beginTransaction("ClientCountProcessor.countAndUpdateServiceDomainClients");
            
           // Get all service domain objects and reset their accumulating client counts
           List<ServiceDomain> SDs = cs.getObjectsByClass("ServiceDomain");
           // A null list returns from inside the try. The finally blocks still end the transaction
           // and free the lock, but the code after them is skipped, so no ServiceDomain record is
           // stored. An empty list falls through with an empty sdClientCounts map instead.
           if ( SDs == null) {
               AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                   "No service domains in the system.");
               return;
           }
           
           Map<Long, ServiceDomain> sdIdToObj = new HashMap<Long, ServiceDomain>();
           for (ServiceDomain sd : SDs) {
             // Every counter on each domain is zeroed first, so the stored values reflect only
             // this pass.
             sd.setApCount(0);
             sd.setDot11aRadioCount(0);
             sd.setDot11bRadioCount(0);
             sd.setDot11gRadioCount(0);
             sd.setDot11aClientCount(0);
             sd.setDot11bClientCount(0);
             sd.setDot11gClientCount(0);
             sd.setOosRadioCount(0);
             sd.setTotalClientCount(0);
             
             sdIdToObj.put(sd.getObjectId(), sd);
             
             // Each domain gets a type 3 record, even if no AP maps to it. The key is the object
             // id as a string, built with String.valueOf here and in propagateToAllServiceDomain,
             // so the two keys match.
             String sdIdStr = String.valueOf(sd.getObjectId());
             ClientCount sdClientCount = new ClientCount();
             sdClientCount.setType(3);
             sdClientCount.setKey(sdIdStr);
             sdClientCount.setEventTime(eventTime);
             
             sdClientCounts.put(sdIdStr, sdClientCount);
           }
           
           // Go through all APs
           for (ClientCount apClientCount : apClientCounts.values()) {
             String mac = apClientCount.getKey();

             // Add its client count to the associated SD tree
             // Find AP and ServiceDomain 
             BaseAp ap = apMacToAps.get(mac);
             // Uses the domain id cached in countAPClients, not the AP's current domain.
             Long sdId = apMacToServiceDomainId.get(mac);
             
             ServiceDomain sd = null;
             if ( sdId != null ) {
                 sd = sdIdToObj.get(sdId);
             }
             
             // An AP with no cached domain, or whose domain is not in the loaded list, is logged
             // and left out of every domain total.
             if (sd == null) {
               AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                   "Internal error: Unable to find associated ServiceDomain for AP", mac);
               continue;
             }
             
             // Contribute this AP's client count to all of its ancestor ServiceDomains and
             // also update ServiceDomain object
             propagateToAllServiceDomain(sd, ap, apClientCount, sdClientCounts, sdIdToObj);
           }
           
           // No need to update other objects. Hence, set to commit
           txn.setCommitOnEnd(true);
       }catch(Exception e){
           AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
               "Failed to update ServiceDomain object for client count");
           AesLogImpl.getInstance().throwing(e);
       }finally{
           try{
               if ( txn != null){
                   txn.end();
               }            
           }catch(Exception e){
               AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, CLIENT_COUNT_PROCESSOR, 
                   "Failed to end DB transaction.", e);
           } finally {
               try {
                    cs.freeLradTreeLocks(groupLock);
                } catch (Exception e) {
                    AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR,
                        "Failed to free LradTreeLocks");
                    AesLogImpl.getInstance().throwing(e);
                }
           }
       }
       
       // Add ServiceDomain client counts to the database
       if (!sdClientCounts.isEmpty()) {
           try {
             cs.addObjects(sdClientCounts.values());
             AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                 sdClientCounts.size(),
                 "ServiceDomain ClientCount objects are added.");
           } catch (Exception e) {
               AesLogImpl.getInstance().error2(AesLog.LOG_STATUS_POLL, CLIENT_COUNT_PROCESSOR, 
                   "Exception when persisting ClientCount objects for ServiceDomains");
               AesLogImpl.getInstance().throwing(e);
           }        
       }
    }
    
    // For each tier of ancestors to a given leaf ServiceDomain obj in a tree,
    // do the following:
    //  --- add the AP's client count to that of the tier ServiceDomain
    //  --- add the AP's client and radio counts to the ServiceDomain object
    private void propagateToAllServiceDomain(ServiceDomain sd, BaseAp ap, 
                                             ClientCount clientCountPerAp,
                                             Map<String, ClientCount> sdClientCounts,
                                             Map<Long, ServiceDomain> sdIdToObj) {
      // Update ClientCount object
      ClientCount sdClientCount = sdClientCounts.get(String.valueOf(sd.getObjectId()));
      
      // Adds the AP to sd, then recursively to each ancestor found through getParentId in
      // sdIdToObj. Example: an AP with dot11a 3, dot11b 4 and dot11g 1 clients under leaf L with
      // parent P adds 3, 4 and 1 to both L and P, and raises both totals by 8 and both AP counts
      // by 1. A missing record or a null AP record skips only this ClientCount update; the domain
      // fields below are still updated.
      if (sdClientCount != null && clientCountPerAp != null) {
        setClientCounts(sdClientCount, clientCountPerAp);
      }

      // Update ServiceDomain object
      sd.setDot11aClientCount(sd.getDot11aClientCount() + ap.getDot11aClientCount());
      sd.setDot11bClientCount(sd.getDot11bClientCount() + ap.getDot11bClientCount());
      sd.setDot11gClientCount(sd.getDot11gClientCount() + ap.getDot11gClientCount());
      // The total is recomputed from the three running sums rather than added to, so after each AP
      // it equals their sum.
      sd.setTotalClientCount(sd.getDot11aClientCount() + sd.getDot11bClientCount() + sd.getDot11gClientCount());  
      sd.setApCount(sd.getApCount() + 1);
      
      // Go through radio objects of this leaf AP and update radio count in both
      // radio and air modes in ServiceDomain object
      List<BaseRadio> radios = (List)ap.getBaseRadios();
      // Interface type 2 adds to the dot11a radio count and type 1 to the dot11b radio count;
      // other types add to neither. Status 1 adds to the OosRadioCount, whatever the interface
      // type.
      for (BaseRadio radio : radios) {
        // Update in Radio Mode
        if (radio.getIfType() == 2) {
          sd.setDot11aRadioCount(sd.getDot11aRadioCount() +1);
        } else if (radio.getIfType() == 1) {
          sd.setDot11bRadioCount(sd.getDot11bRadioCount() +1);
        }

        // Update in Air Mode
        if (radio.getStatus() == 1) {
          sd.setOosRadioCount(sd.getOosRadioCount() + 1);
        }
      }
      
      // Now proceed to parent ServiceDomain
      ServiceDomain parentSd = sdIdToObj.get(sd.getParentId());
      // The climb stops when the parent id is not among the loaded domains.
      if (parentSd != null) {
        propagateToAllServiceDomain(parentSd, ap, clientCountPerAp, sdClientCounts, sdIdToObj);
      }
    }
    
    // Add client count to associated parent. 
    private void addClientsToParent(ClientCount parent, Map<String, ClientCount> children) {
        // Update parent
        for (ClientCount child : children.values()) {
            if ( child == null) {
                continue;
            }
            setClientCounts(parent, child);
        }
    }

    // Persist switches objects
    private void persistSwitches(List<?> switches, Map<String, ClientCount> countInfo) {
        // Sets each switch's dot11a and dot11b client counts from the record for its device IP, or
        // 0 when the switch has none, then saves the switch.
        ConfigurationService cs = ConfigurationService.getInstance();
        // Go through the persisted switches and save them.
        for(Switch dev : (List<Switch>)switches){
            ClientCount indCount = countInfo.get(dev.getDeviceIpAddress());
            if(indCount != null){
                dev.setDot11aClientCount(indCount.getDot11aCount());
                dev.setDot11bClientCount(indCount.getDot11bCount());
            }else{
                dev.setDot11aClientCount(0);
                dev.setDot11bClientCount(0);
            }
            
            try{
                // Each switch is saved on its own, so a failed save is logged and the loop moves
                // on to the next switch.
                cs.saveObject(dev);
            }catch(Exception e){
                AesLogImpl.getInstance().error3(AesLog.LOG_STATUS_POLL, 
                    CLIENT_COUNT_PROCESSOR,  
                    "Failed to persist Switch object", dev.getDeviceIpAddress());
                AesLogImpl.getInstance().throwing(e);
            }
        }
    }
    
    // ------------------------------------------------------------------------
    private void setClientCounts(ClientCount clientCount, ClientCount indCount) {
        // Adds rather than sets: each of the sixteen counters of indCount is added to the same
        // counter of clientCount. Calling it twice with one source doubles that source's share.
        clientCount.setDot11aCount(clientCount.getDot11aCount() + indCount.getDot11aCount());
        clientCount.setDot11aAuthCount(clientCount.getDot11aAuthCount() + indCount.getDot11aAuthCount());
        clientCount.setDot11bCount(clientCount.getDot11bCount() + indCount.getDot11bCount());
        clientCount.setDot11bAuthCount(clientCount.getDot11bAuthCount() + indCount.getDot11bAuthCount());
        
        clientCount.setProtocolaCount(clientCount.getProtocolaCount() + indCount.getProtocolaCount());
        clientCount.setProtocolbCount(clientCount.getProtocolbCount() + indCount.getProtocolbCount());
        clientCount.setProtocolgCount(clientCount.getProtocolgCount() + indCount.getProtocolgCount());
        clientCount.setProtocolwCount(clientCount.getProtocolwCount() + indCount.getProtocolwCount());
        clientCount.setProtocoln5Count(clientCount.getProtocoln5Count() + indCount.getProtocoln5Count());
        clientCount.setProtocoln24Count(clientCount.getProtocoln24Count() + indCount.getProtocoln24Count());
        
        clientCount.setProtocolaAuthCount(clientCount.getProtocolaAuthCount() + indCount.getProtocolaAuthCount());
        clientCount.setProtocolbAuthCount(clientCount.getProtocolbAuthCount() + indCount.getProtocolbAuthCount());
        clientCount.setProtocolgAuthCount(clientCount.getProtocolgAuthCount() + indCount.getProtocolgAuthCount());
        clientCount.setProtocolwAuthCount(clientCount.getProtocolwAuthCount() + indCount.getProtocolwAuthCount());
        clientCount.setProtocoln5AuthCount(clientCount.getProtocoln5AuthCount() + indCount.getProtocoln5AuthCount());
        clientCount.setProtocoln24AuthCount(clientCount.getProtocoln24AuthCount() + indCount.getProtocoln24AuthCount());
    }

    /**
     * Applies the same addition from an accumulator: association counts go to the plain fields and
     * authentication counts to the Auth fields. Example: an accumulator with dot11b association 5
     * and dot11b auth 2 raises the target's dot11b count by 5 and its dot11b auth count by 2.
     */
    private void setClientCounts(ClientCount clientCount, CountAndProtocol indCount) {
        clientCount.setDot11aCount(clientCount.getDot11aCount() + indCount.getDot11aAssoCount());
        clientCount.setDot11aAuthCount(clientCount.getDot11aAuthCount() + indCount.getDot11aAuthCount());
        
        clientCount.setDot11bCount(clientCount.getDot11bCount() + indCount.getDot11bAssoCount());
        clientCount.setDot11bAuthCount(clientCount.getDot11bAuthCount() + indCount.getDot11bAuthCount());

        clientCount.setProtocolaCount(clientCount.getProtocolaCount() + indCount.getProtocolaAssoCount());
        clientCount.setProtocolbCount(clientCount.getProtocolbCount() + indCount.getProtocolbAssoCount());
        clientCount.setProtocolgCount(clientCount.getProtocolgCount() + indCount.getProtocolgAssoCount());
        clientCount.setProtocolwCount(clientCount.getProtocolwCount() + indCount.getProtocolwAssoCount());
        clientCount.setProtocoln5Count(clientCount.getProtocoln5Count() + indCount.getProtocoln5AssoCount());
        clientCount.setProtocoln24Count(clientCount.getProtocoln24Count() + indCount.getProtocoln24AssoCount());
        
        clientCount.setProtocolaAuthCount(clientCount.getProtocolaAuthCount() + indCount.getProtocolaAuthCount());
        clientCount.setProtocolbAuthCount(clientCount.getProtocolbAuthCount() + indCount.getProtocolbAuthCount());
        clientCount.setProtocolgAuthCount(clientCount.getProtocolgAuthCount() + indCount.getProtocolgAuthCount());
        clientCount.setProtocolwAuthCount(clientCount.getProtocolwAuthCount() + indCount.getProtocolwAuthCount());
        clientCount.setProtocoln5AuthCount(clientCount.getProtocoln5AuthCount() + indCount.getProtocoln5AuthCount());
        clientCount.setProtocoln24AuthCount(clientCount.getProtocoln24AuthCount() + indCount.getProtocoln24AuthCount());
    }

    /**
     * Mutable tally for one key, filled from query rows by addToAssoCount and addToAuthCount and
     * read through the getters by setClientCounts. Each handled protocol type feeds one
     * per-protocol counter; types other than 4 also feed a dot11a or dot11b band total.
     */
    private static class CountAndProtocol {
        /**
         * Band totals: dot11a collects protocol types 1 and 7, and dot11b collects types 2, 3 and
         * 6.
         */
        private int dot11aAssoCount = 0;
        private int dot11aAuthCount = 0;
        
        private int dot11bAssoCount = 0;
        private int dot11bAuthCount = 0;
        
        /**
         * Per-protocol association counters, one for each handled type.
         */
        private int protocolaAssoCount = 0;
        private int protocolbAssoCount = 0;
        private int protocolgAssoCount = 0;
        private int protocolwAssoCount = 0;
        private int protocoln5AssoCount = 0;
        private int protocoln24AssoCount = 0;
        /**
         * Authentication counterparts of the per-protocol counters, filled by addToAuthCount with
         * the same mapping.
         */
        private int protocolaAuthCount = 0;
        private int protocolbAuthCount = 0;
        private int protocolgAuthCount = 0;
        private int protocolwAuthCount = 0;
        private int protocoln5AuthCount = 0;
        private int protocoln24AuthCount = 0;

        public CountAndProtocol() {}

        /**
         * Plain getters; the counters change only through the two add methods below.
         */
        public int getDot11aAssoCount() {
            return dot11aAssoCount;
        }

        public int getDot11aAuthCount() {
            return dot11aAuthCount;
        }

        public int getDot11bAssoCount() {
            return dot11bAssoCount;
        }

        public int getDot11bAuthCount() {
            return dot11bAuthCount;
        }

        public int getProtocolaAssoCount() {
            return protocolaAssoCount;
        }

        public int getProtocolbAssoCount() {
            return protocolbAssoCount;
        }

        public int getProtocolgAssoCount() {
            return protocolgAssoCount;
        }
        public int getProtocolwAssoCount() {
            return protocolwAssoCount;
        }

        public int getProtocoln5AssoCount() {
            return protocoln5AssoCount;
        }
        
        public int getProtocoln24AssoCount() {
            return protocoln24AssoCount;
        }
        
        public int getProtocolaAuthCount() {
            return protocolaAuthCount;
        }
        
        public int getProtocolbAuthCount() {
            return protocolbAuthCount;
        }
        
        public int getProtocolgAuthCount() {
            return protocolgAuthCount;
        }
        
        public int getProtocolwAuthCount() {
            return protocolwAuthCount;
        }
        
        public int getProtocoln5AuthCount() {
            return protocoln5AuthCount;
        }
        
        public int getProtocoln24AuthCount() {
            return protocoln24AuthCount;
        }
        
        /**
         * Adds amount to the counters for protocolNum: 1 to dot11a and protocol a, 2 to dot11b and
         * protocol b, 3 to dot11b and protocol g, 4 to protocol w only, 6 to dot11b and protocol
         * n24, 7 to dot11a and protocol n5. Any other value, such as 5, is ignored. Example:
         * addToAssoCount(3, 4) then addToAssoCount(2, 1) leaves dot11b association 5, protocol g 4
         * and protocol b 1.
         */
        public void addToAssoCount(int protocolNum, int amount) {
            if (protocolNum == 1) {
                dot11aAssoCount += amount;

                protocolaAssoCount += amount;
            } else if (protocolNum == 2) {
                dot11bAssoCount += amount;

                protocolbAssoCount += amount;
            } else if (protocolNum == 3) {
                dot11bAssoCount += amount;

                protocolgAssoCount += amount;
            } else if (protocolNum == 4) {
                // Type 4 feeds no band total, so those clients show in protocol w but in neither
                // dot11a nor dot11b, and so not in a radio's client number.
                protocolwAssoCount += amount;
            } else if (protocolNum == 7) {
                dot11aAssoCount += amount;

                protocoln5AssoCount += amount;
            } else if (protocolNum == 6) {
                dot11bAssoCount += amount;

                protocoln24AssoCount += amount;
            }
        }
        
        /**
         * Applies the same mapping as addToAssoCount to the authentication counters.
         */
        public void addToAuthCount(int protocolNum, int amount) {
            if (protocolNum == 1) {
                dot11aAuthCount += amount;

                protocolaAuthCount += amount;
            } else if (protocolNum == 2) {
                dot11bAuthCount += amount;
                
                protocolbAuthCount += amount;
            } else if (protocolNum == 3) {
                dot11bAuthCount += amount;
                
                protocolgAuthCount += amount;
            } else if (protocolNum == 4) {
                protocolwAuthCount += amount;
            } else if (protocolNum == 7) {
                dot11aAuthCount += amount;

                protocoln5AuthCount += amount;
            } else if (protocolNum == 6) {
                dot11bAuthCount += amount;

                protocoln24AuthCount += amount;
            }                
        }    
    }
}
