/*
 * Runs as a scheduled persistable task that compares what every controller reports about its
 * wireless clients with the cached station state, then reconciles the two. runTask first submits
 * one PollSwitchThread per Switch to the "clientstatus" pool and collects the per-device results
 * into a map keyed by device IP. computeChanges then sorts clients into probing, not-seen and
 * stale lists, and it marks new or changed clients on each result for a detailed poll. pollClients
 * passes those marked clients to ClientHelper. Only after that, under the "clientUpdateLock"
 * object lock, are stale or unseen clients disassociated and probing clients stored.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.scheduler.MinutelyScheduleFD;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.clients.ClientCountProcessor;
import com.cisco.server.clients.ClientHelper;
import com.cisco.server.clients.ClientSessionManager;
import com.cisco.server.clients.StationCache;
import com.cisco.server.clients.StationEntry;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.MediationService;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSThreadPool;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * <p>
 * <code>PollClientStatus</code> polls all controllers to detect disassociated
 * and probing clients, and clients whose cached data has not been refreshed
 * for too long on unreachable controllers.
 *
 */
public class PollClientStatus extends AbstractPersistableTask
{
    /**
     * Bundle that supplies the localized default task name and description when the class loads.
     */
    private static final ResourceBundle SERVER_RESOURCES = 
        ResourceSupportUtil.getBundle("server");

    public static final String TASKNAME = SERVER_RESOURCES.getString("ClientStatus");

    private static final String TASK_DESCRIPTION = 
        SERVER_RESOURCES.getString("ClientStatus_Description");

    /**
     * DEFAULT_SCHEDULE and DEFAULT_ENABLED are public constants for whatever registers this task;
     * nothing in this class reads them.
     */
    public static final Schedule DEFAULT_SCHEDULE = 
        new MinutelyScheduleFD(-1L, -1L, 5);

    public static final boolean DEFAULT_ENABLED = true;


    /**
     * Default Constructor
     */
    public PollClientStatus() 
    {
        // Passes the localized name and description that were read from the server bundle when the
        // class loaded.
        super(TASKNAME, TASK_DESCRIPTION);
    }


    /**
     * Constructor with task name and task description parameters
     * @param name Task name 
     * @param description Task description
     */
    public PollClientStatus(String name, String description) 
    {
        super(name, description);
    }


    /**
     * mediationService, attrsToPoll, pool and pollingParams stay unset until init runs on the
     * first runTask, and pollSwitch and pollClients depend on them being set.
     */
    private MediationService mediationService;

    /**
     * Attribute names requested for each BsnMobileStation; computeChanges compares exactly these
     * fields (macAddress, lradMacAddr, lradIfSlotId, ssId, status, securityPolicyStatus) against
     * the cache.
     */
    private ArrayList<String> attrsToPoll = new ArrayList<String>();

    /**
     * Guards the one-time init call; runTask sets it only after init returns without throwing.
     */
    private boolean initialized = false;

    private WCSThreadPool pool;

    /**
     * Extra parameters handed to ClientHelper.pollClients, tagging every request with Source set
     * to Poll.
     */
    private Map<String,Object> pollingParams;


    /**
     * init() initializes mediationService, pool, attrsToPoll
     * @throws Exception Possible exception thrown
     */
    private void init() throws Exception
    {
        // The list is appended to, not replaced, so init must run only once per instance, which
        // runTask enforces through initialized.
        attrsToPoll.add("macAddress");
        attrsToPoll.add("lradMacAddr");
        attrsToPoll.add("lradIfSlotId");
        attrsToPoll.add("ssId");
        attrsToPoll.add("status");
        attrsToPoll.add("securityPolicyStatus");

        pollingParams = new HashMap<String, Object>();
        pollingParams.put("Source", "Poll");

        mediationService = MediationService.getInstance();
        // Requests the same pool name that the client trap status task uses.
        pool = ThreadPools.getInstance().getPool("clientstatus");
    }


    /**
     * runTask does the work of polling controllers and clients
     * @throws Exception Possible exception thrown
     * @return result TaskResult 
     */
    protected TaskResult runTask() throws Exception 
    {
        if (!initialized) 
        {
            init();
            initialized = true;
        }

        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                "Starting Cliennt Status poll task");


        // One timestamp serves as the event time for every staleness check, disassociation and
        // probing record in this run, so all changes from one run carry the same time.
        long eventTime = System.currentTimeMillis();

        long t1 = eventTime;

        long t2 = eventTime;

        // Polls all controllers for client information 
        Map<String,ClientStatusPollResults> devClientMap= pollSwitches();

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "ClientStatusPoll Time on fetching client data from all controllers",
                (System.currentTimeMillis()-t2));

        // computeChanges fills these lists; they are created empty on each run, so nothing carries
        // over between runs.
        List<StationEntry> notSeenByDevice = new ArrayList<StationEntry>();
        List<StationEntry> tooLongWithoutSnmpPolling = new ArrayList<StationEntry>();
        List<BsnMobileStation> probingClients = new ArrayList<BsnMobileStation>();

        long t3 = System.currentTimeMillis();

        computeChanges(devClientMap, notSeenByDevice, tooLongWithoutSnmpPolling, probingClients, eventTime);

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "ClientStatusPoll Time on computing the differences",
                (System.currentTimeMillis()-t3));

        // Marked clients are polled before the disassociation step, which means pollClients runs
        // without holding clientUpdateLock.
        long t4 = System.currentTimeMillis();

        // If any clients changed statuses or parameters, poll those clients 
        pollClients(devClientMap);

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "ClientStatusPoll Time on polling clients",
                (System.currentTimeMillis()-t4));

        // The lock is taken only when there is something to disassociate or store; a run with all
        // three lists empty never touches clientUpdateLock.
        if ((notSeenByDevice.size() > 0) || (tooLongWithoutSnmpPolling.size() > 0) || 
            (probingClients.size() > 0))
        {
            try 
            {
                long t6 = System.currentTimeMillis();

                // Takes clientUpdateLock with the current thread as owner, so the cache, client
                // helper and session updates below are serialized with other holders of the same
                // lock.
                AesObjectLock.getInstance().acquireLock("clientUpdateLock", 
                                                        -1L, 
                                                        Thread.currentThread(), 
                                                        "PollClientStatus.runTask");

                // Put known clients that are no longer seen back 
                // to DISASSOCIATED 
                if (notSeenByDevice.size() > 0) 
                {
                    disassociateClients(notSeenByDevice, eventTime, 
                                       ClientHelper.getInstance().getMsg("Msg.NotSeen"));
                }

                // Stale clients of unreachable controllers get the NotPolled reason while unseen
                // ones get NotSeen, so each closed session records which check removed it.
                if (tooLongWithoutSnmpPolling.size() > 0)
                {
                    disassociateClients(tooLongWithoutSnmpPolling, eventTime, 
                                       ClientHelper.getInstance().getMsg("Msg.NotPolled"));
                }

                // Set status of probing clients for persistence and historical tracking 
                if (probingClients.size() > 0) 
                {
                    updateProbingClients(probingClients);
                }

                AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                        "ClientStatusPoll Time on persist probing/disassociated clients",
                        (System.currentTimeMillis()-t6));

            }
            catch (Throwable ex) 
            {
                // Any Throwable is logged and swallowed, so the finally block still frees the lock
                // and the task finishes normally.
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, 
                        "ClientStatusPoll", "Failed persisting probing/disassociated clients", ex);
            }
            finally 
            {
                try 
                {
                    // Release happens in finally, so a persistence failure cannot leave
                    // clientUpdateLock held; a failure to free the lock is only logged.
                    AesObjectLock.getInstance().freeLock("clientUpdateLock", 
                                                         Thread.currentThread());
                }
                catch (Exception ex)
                {
                    AesLogImpl.getInstance().throwing(ex);
                }
            }
        }

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "Finish Client Status poll task in ", (System.currentTimeMillis()-t1));

        return null;
    }


    /**
     * pollSwitches() polls controllers for client information
     * @throws Exception Possible exception thrown
     * @return devClientMap Map of ClientStatusPollResults with deviceIpAddress 
     *                      as key
     */
    private Map<String,ClientStatusPollResults> pollSwitches()
        throws Exception
    {
        // Get switches and poll them
        Collection<ManagedObject> switches = 
            ManagedObject.markAsDereferenceGroup ( 
                ConfigurationService.getInstance().getObjectsByClass("Switch") );

        // One callback is shared by every submitted PollSwitchThread, and getResults is read right
        // after the loop and cast to the ClientStatusPollResults those tasks return.
        ThreadPoolCallbackImpl callback = new ThreadPoolCallbackImpl();
        for (Iterator it = switches.iterator(); it.hasNext();) 
        {
            // Every object from the "Switch" class query is cast to Switch and gets its own pool
            // task, so controllers are polled concurrently.
            Switch sw = (Switch)it.next();
            PollSwitchThread pollTask = new PollSwitchThread(sw);
            pool.submitTask(pollTask, callback);
        }

        List<ClientStatusPollResults> ctrlClientStatusList = 
            (List<ClientStatusPollResults>)callback.getResults();

        // generating Map object with key as deviceIpAddress and value has ClientStatusPollResults
        Map<String,ClientStatusPollResults> devClientMap = new HashMap<String,ClientStatusPollResults>();

        // Keyed by device IP; if two results shared an IP, the later one in the list would replace
        // the earlier.
        for(ClientStatusPollResults ctrlClientStatus: ctrlClientStatusList)
        {
            devClientMap.put(ctrlClientStatus.getDeviceIpAddress(), ctrlClientStatus);
        }

        return devClientMap;
    }


    /**
     * PollSwitchThread is an inner class implementing the ThreadPoolTask 
     * interface for polling controllers
     */
    private class PollSwitchThread implements ThreadPoolTask
    {
        /**
         * Controller this task polls; each pool task gets its own switch but shares the outer
         * task's attrsToPoll and mediationService.
         */
        Switch sw;

        PollSwitchThread(Switch sw)
        {
            this.sw = sw;
        }


        /**
         * Call to concrete run task function
         * @return Calls pollSwitch()
         * @throws Exception Possible exception thrown
         */
        public Object runTask() throws Exception
        {
            // Runs on a pool thread; the returned result becomes one entry of the callback's
            // results.
            return pollSwitch(sw);
        }
    }


    /**
     * pollSwitch polls a particular controller and returns the poll result 
     * @param sw Client controller to be polled
     * @throws Exception Possible exception thrown
     * @return clientStatusPollResults ClientStatusPollResults containing the 
     *                                 result of the poll
     */
    private ClientStatusPollResults pollSwitch(Switch sw) throws Exception
    {
        ClientStatusPollResults clientStatusPollResults = new ClientStatusPollResults();

        // IP and switch are recorded before any check, so every returned result can be keyed and
        // traced to its controller even when nothing was fetched.
        clientStatusPollResults.setDeviceIpAddress(sw.getDeviceIpAddress());
        clientStatusPollResults.setSwitchObj(sw);

        // Controllers already flagged unreachable are not contacted and return with isSwitchUp
        // false and no client list, which sends their cached clients down the wait-time path in
        // computeChanges.
        if (!sw.getReachable())
        {
            clientStatusPollResults.setIsSwitchUp(false);
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "PollClientStatus:pollSwitch Skipping controller flagged as unreachable",
                   sw.getDeviceIpAddress());
            return clientStatusPollResults;
        }

        long t1 = System.currentTimeMillis();
        // A live reachability probe runs before the bulk fetch, because the flag above can still
        // say reachable while the device no longer answers.
        boolean isSwitchUp = mediationService.isDeviceReachable(sw.getSnmpProperties());

        AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL,
                "PollClientStatus:pollSwitch Time take to verify if switch is UP or not IpAddr:pollTime:isUP",
                sw.getDeviceIpAddress(), new Long (System.currentTimeMillis() - t1), new Boolean (isSwitchUp));

        if (isSwitchUp)
        {
            try 
            {
                // Fetches every BsnMobileStation on the controller, limited to attrsToPoll, and
                // marks the switch up only after this fetch succeeds.
                clientStatusPollResults.setDevClients(mediationService.getAllObjects(
                      BsnMobileStation.class.getSimpleName(), // class name
                      sw.getSnmpProperties(), // device props
                      false, // no indication
                      attrsToPoll,
                      null));

                clientStatusPollResults.setIsSwitchUp(true);
            }
            catch (SnmpOperationException ex) 
            {
                // SNMP and unreachable failures are logged and not rethrown, so one failing
                // controller does not stop the others; the result is returned without
                // setIsSwitchUp being called.
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, 
                        TASKNAME, "pollSwitch", ex);
            }
            catch (DeviceUnreachableException ex) 
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, 
                        TASKNAME, "pollSwitch", ex);
            }
        }
        else 
        {
            clientStatusPollResults.setIsSwitchUp(false);
        }

        // The total includes the reachability probe, because t1 was taken before it.
        AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL,
                "PollClientStatus:pollSwitch Total time taken to fetch snmp data for switch IpAddr:pollTime:isUP",
                sw.getDeviceIpAddress(), new Long (System.currentTimeMillis() - t1), new Boolean (isSwitchUp));

        return clientStatusPollResults;
    }


    /**
     * Detects client state changes by comparing current client states with 
     * previously cached states.  This function categorizes clients into one
     * of the following groups: 
     *     1. known clients not found on a reachable controller (notSeenByDevice) 
     *     2. associated/authenticated clients of an unreachable controller
     *        that have not been updated within the client wait time
     *     3. clients that are currently in probing state 
     * Clients found on a controller that are new, moved to another
     * slot/radio/wlan, or whose status or security policy status changed
     * are added to clientStatusPollResults for a later poll.
     *
     * @param devClientMap Map object with KEY : deviceIpAddress and VALUE : ClientStatusPollResults
     * @param notSeenByDevice List of StationEntry objects not reported as seen 
     *                        by the controller
     * @param tooLongWithoutBeingPolled List of StationEntry objects not updated
     *                                  within the client wait time
     * @param probingClients List of BsnMobileStation objects currently in probing state
     * @param eventTime Time in milliseconds since Jan/1/1970 when this event occurred
     */
    private void computeChanges(Map<String,ClientStatusPollResults> devClientMap, 
                                List<StationEntry> notSeenByDevice, 
                                List<StationEntry> tooLongWithoutBeingPolled,
                                List<BsnMobileStation> probingClients, 
                                long eventTime)
        throws Exception
    {
        // With no results, no list is filled, so runTask takes no lock and disassociates nothing.
        if ((devClientMap == null) || (devClientMap.size() == 0))
        {
            return;
        }

        // Maximum time a client may go without being updated 
        long clientPollWaitMillis = ClientHelper.getInstance().getWaitTime();

        // Each controller is compared only with the cached stations for its own IP, so a client
        // that moved between controllers is marked new on one and not seen on the other.
        for(ClientStatusPollResults clientStatusPollResults: devClientMap.values())
        {
            Map<String,StationEntry> stationsByMacAddressMap = 
                StationCache.getInstance().getStationMapForSwitch(clientStatusPollResults.getDeviceIpAddress());

            // Reachable controllers are compared client by client; unreachable ones fall through
            // to the wait-time check below.
            if(clientStatusPollResults.getIsSwitchUp())
            {
                for (BsnMobileStation deviceClient : clientStatusPollResults.getDevClients()) 
                {
                    int dclientStatus = deviceClient.getStatus();
                    // Looked up by MAC in the per-switch cache map; null means the cache has no
                    // entry for this client on this controller.
                    StationEntry knownClient = stationsByMacAddressMap.get(deviceClient.getMacAddress());

                    // Client is in probing status 
                    if (dclientStatus == BsnMobileStation.ENUM_STATUS_PROBING &&
                            (knownClient == null || knownClient.getStatus() == BsnMobileStation.ENUM_STATUS_PROBING)) 
                    {
                        // A client reporting status 7 joins the probing list only when the cache
                        // has no entry for it or also holds 7. A known client with another status
                        // that now reports 7 falls to the status-change branch and is polled
                        // instead. Parent and event time are set so the stored object carries its
                        // controller and this run's time.
                        deviceClient.setParent(clientStatusPollResults.getSwitchObj());
                        deviceClient.setEventTime(eventTime);
                        probingClients.add(deviceClient);                   
                    }
                    // New client is detected 
                    else if (knownClient == null) 
                    {
                        // The branches are exclusive and checked in order, so each client is added
                        // to the poll list at most once.
                        clientStatusPollResults.addClientToPoll(deviceClient);
                    }
                    // Check if client is still associated to the same slot/radio/wlan 
                    else if (!knownClient.getLradMacAddr().equals(deviceClient.getLradMacAddr()) ||
                             knownClient.getLradIfSlotId() != deviceClient.getLradIfSlotId() ||
                             !knownClient.getSsId().equals(deviceClient.getSsId())) 
                    {
                        // Any difference in lradMacAddr, lradIfSlotId or ssId triggers a poll; for
                        // example, cached slot 0 against reported slot 1 is enough.
                        clientStatusPollResults.addClientToPoll(deviceClient);
                    }
                    // Determine if client status has changed 
                    else if (dclientStatus != knownClient.getStatus() ||
                             deviceClient.getSecurityPolicyStatus() != knownClient.getSecurityPolicyStatus() ||
                             (knownClient.getDbId() == 0 && knownClient.getProtocol() != BsnMobileStation.ENUM_PROTOCOL_MOBILE &&
                              (dclientStatus == BsnMobileStation.ENUM_STATUS_ASSOCIATED || dclientStatus == BsnMobileStation.ENUM_STATUS_AUTHENTICATED) && deviceClient.getSecurityPolicyStatus() == BsnMobileStation.ENUM_SECURITY_POLICY_STATUS_YES)) 
                    {
                        // Reached only when location and SSID match; a differing status or
                        // securityPolicyStatus triggers a poll, and so does a client the session
                        // manager would give a session that has none open (as after a server
                        // start, whose cache entries hold no session); an unchanged client with
                        // its session is left alone.
                        clientStatusPollResults.addClientToPoll(deviceClient);
                    } 
                }

                AesLogImpl.getInstance().trace4(AesLog.LOG_STATUS_POLL,
                        "Need to poll", clientStatusPollResults.getClientsToPoll().size(), 
                           "clients from controller", clientStatusPollResults.getDeviceIpAddress());

                // Collect known clients not reported by the controller, skipping status 5
                Map<String,BsnMobileStation> deviceCurMacs = clientStatusPollResults.getDevClientMap();

                // Reverse check: a cached station whose MAC is missing from the controller's
                // current clients goes to notSeenByDevice, but stations with status 5 are never
                // added here.
                for(StationEntry knownClient: stationsByMacAddressMap.values()) {
                    if (knownClient.getStatus() != BsnMobileStation.ENUM_STATUS_DISASSOCIATED &&
                         deviceCurMacs.get(knownClient.getMacAddress()) == null) {
                        notSeenByDevice.add(knownClient);
                    }
                }
            }
            else
            {
                // Clients with status 3 or 2 not updated within the wait time 
                // are seen as disappeared 
                for(StationEntry knownClient: stationsByMacAddressMap.values())
                {
                    // For an unreachable controller, a cached client with status 3 or 2 is stale
                    // when eventTime minus its update time exceeds the wait time. With a 300000 ms
                    // wait, a client updated 300001 ms ago qualifies and one updated exactly
                    // 300000 ms ago does not.
                    if ((knownClient.getStatus() == BsnMobileStation.ENUM_STATUS_ASSOCIATED ||
                        knownClient.getStatus() == BsnMobileStation.ENUM_STATUS_AUTHENTICATED) && 
                         ((eventTime - knownClient.getUpdateTime()) > clientPollWaitMillis)) 
                    {
                        tooLongWithoutBeingPolled.add(knownClient);
                    }
                }
            }
        }
    }


    /**
     * Puts referenced clients back to disassociated 
     *
     * @param clients StationEntry objects that need to put back to disassociated status
     * @param eventTime Time in milliseconds since Jan/1/1970 when this event occurred
     * @param reason Reason for disassociation
     */
    private void disassociateClients(List<StationEntry> clients, long eventTime, String reason) 
    {
        // Updates the station cache, the client helper cache and the session store, in that order
        // and with the same eventTime, while the caller holds clientUpdateLock. An exception on
        // one client stops the rest of the list and is caught in runTask.
        for(StationEntry notSeenClient: clients) 
        {
            // Update StationCache to reflect refreshed information
            StationCache.getInstance().disassociateStation(notSeenClient, eventTime);

            // Update clientsCache to reflect refreshed information
            ClientHelper.getInstance().disassociateClient(notSeenClient.getDeviceIpAddress(), 
                                                          notSeenClient.getMacAddress(), eventTime);

            // write to persistence
            ClientSessionManager.getInstance().closeSession(notSeenClient.getMacAddress(), 
                                                            notSeenClient, eventTime, reason);
        }
    }


    /**
     * Updates partition mask information of probing clients and stores them. 
     *
     * @param clients List of BsnMobileStation objects whose state is updated
     */
    private void updateProbingClients(List<BsnMobileStation> clients) 
    {
        // Update partitionMask
        ClientHelper.getInstance().updatePartitionMask(clients);

        // add it to objectstore 
        try 
        {
            // Partition masks are set first, so the objects written here already carry them; a
            // store failure is logged and not propagated, so runTask still frees the lock
            // normally.
            ConfigurationService.getInstance().addObjectsWithOverrideWithoutUpdate(clients, true, false);
        }
        catch (Exception ex) 
        {
            AesLogImpl.getInstance().throwing(ex);
        }
    }


    /**
     * Polls the clients determined to need the poll from the corresponding controller
     *
     * @param devClientMap Map Object with KEY : deviceIpAddress and VALUE : ClientStatusPollResults
     * @throws Exception Possible exception thrown
     */
    private void pollClients(Map<String,ClientStatusPollResults> devClientMap) throws Exception
    {
        if ((devClientMap == null) || (devClientMap.size() == 0))
        {
            return;
        }

        Map<Switch,List<String>> devicesToPoll = new HashMap<Switch,List<String>>();

        for(ClientStatusPollResults clientStatusPollResults: devClientMap.values())
        {
            // Controllers with nothing marked are left out of the request entirely.
            if (clientStatusPollResults.getClientsToPoll().size() == 0)
            {
                continue;
            }

            // No stations cached for this controller: pass a null list of macs
            if(StationCache.getInstance().getStationsForSwitch(
                   clientStatusPollResults.getSwitchObj().getDeviceIpAddress()).size() == 0)
            {
                // When the cache holds no stations for this controller, a null MAC list is passed
                // for it instead of the marked MACs.
                devicesToPoll.put(clientStatusPollResults.getSwitchObj(), null);
                continue;
            }

            List<String> clientMacs = new ArrayList<String>();

            for (BsnMobileStation clt : clientStatusPollResults.getClientsToPoll()) 
            {
                // Only MAC addresses are passed on, and the Switch object from the result is used
                // as the key.
                clientMacs.add(clt.getMacAddress());
            }

            devicesToPoll.put(clientStatusPollResults.getSwitchObj(), clientMacs);
        }

        try
        {
            // If we have any clients to poll, let ClientHelper poll them 
            if (devicesToPoll.size() > 0) 
            {
                // Switch objects from the poll results are the map keys, so each controller
                // appears once in the request.
                ClientHelper.getInstance().pollClients(devicesToPoll, pollingParams);
            }
            // No client changed - still recount clients from the cache 
            else 
            {
                // With no controller to poll, client counts are still rebuilt from the cache, so
                // every run refreshes the counts either way.
                ClientCountProcessor.getInstance().countClientsFromCache();
            }
        }
        catch (Exception ex)
        {
            // Failures are logged and swallowed, so runTask still goes on to the disassociation
            // step.
            AesLogImpl.getInstance().throwing(ex);
        }
    }
}
