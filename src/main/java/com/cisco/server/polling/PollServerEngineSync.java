/*
 * Runs as a scheduled, persistable task that compares the server engines' records with four
 * element kinds: notification director, controller/switch, track group and wired switch. Depending
 * on two policy flags, it raises out-of-sync or clearing events, pushes synchronization, or both.
 * runTask returns early unless location licensing is on and at least one server engine exists. It
 * then calls doSync, which builds one AutoSyncResult snapshot through produceSyncRecords and
 * passes it first to raiseOutOfSyncAlerts and then to autoSynchronize. The two flags are persisted
 * through getProperties/setProperties, and the public setters keep the scheduler's enable state in
 * line with them.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.scheduler.HourlyScheduleFD;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.scheduler.TaskScheduler;
import com.cisco.common.task.TaskException;
import com.cisco.common.task.TaskResult;
import com.cisco.server.faultmanagement.ServerEngineEventHelper;
import com.cisco.server.licensing.WCSLicensing;
import com.cisco.server.location.LocationService;
import com.cisco.server.location.LocationUtils;
import com.cisco.server.location.MapperService;
import com.cisco.server.location.SyncMultiRecord;
import com.cisco.server.location.SyncRecord;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PollServerEngineSync extends AbstractPersistableTask {

    ////////////////////////////
    // Constants
    ////////////////////////////
    public static final String TASKNAME = "Location Service Synchronization";
    private static final String TASK_DESCRIPTION = "Location Service(s) synchronization";
    /**
     * Default schedule for this task; the arguments are handed to HourlyScheduleFD unchanged.
     */
    public static final Schedule DEFAULT_SCHEDULE = new HourlyScheduleFD(-1L, -1L, 24);
    /**
     * Serves as the default for enableAlerts, both in the no-argument constructor and when
     * setProperties finds no stored value.
     */
    public static final boolean DEFAULT_ENABLED = true;

    ////////////////////////////
    // Properties
    ////////////////////////////
    public static final String ENABLE_ALERTS = "enableAlerts";
    /**
     * Property keys under which the two policy flags are stored in the map that getProperties
     * returns and setProperties reads.
     */
    public static final String ENABLE_AUTO_SYNC = "enableAutoSync";

    /**
     * Policy flags: enableAlerts turns on event raising in doSync and enableAutoSync turns on
     * synchronization, and isEnabled is true when either is set.
     */
    private boolean enableAlerts;
    private boolean enableAutoSync;

    ////////////////////////////
    // Constructors
    ////////////////////////////
    public PollServerEngineSync() {
        // Default policy is alerts on and auto-sync off, so a new task counts as enabled.
        super(TASKNAME, TASK_DESCRIPTION);
        this.enableAlerts = DEFAULT_ENABLED;
        this.enableAutoSync = false;
    }

    /**
     * Both flags stay at Java's default false here, so isEnabled is false until setProperties or a
     * setter changes them.
     */
    public PollServerEngineSync(String taskName, String description) {
        super(taskName, description);
    }

    ////////////////////////////
    // Inherited Methods
    ////////////////////////////
    @Override
    public Map<String, String> getProperties() {
        // A new map is built on each call, so changes to the returned map do not affect the task's
        // fields.
        Map<String, String> hashProperties = new HashMap<>();
        putBooleanProperty(hashProperties, ENABLE_ALERTS, this.enableAlerts);
        putBooleanProperty(hashProperties, ENABLE_AUTO_SYNC, this.enableAutoSync);

        return hashProperties;
    }

    @Override
    public void setProperties(Map<String, String> hashProperties) {
        // A missing key falls back to true for alerts and false for auto-sync; the fields are
        // assigned directly, so unlike the setters this never calls the scheduler.
        this.enableAlerts = getBooleanProperty(hashProperties, ENABLE_ALERTS, DEFAULT_ENABLED);
        this.enableAutoSync = getBooleanProperty(hashProperties, ENABLE_AUTO_SYNC, false);
    }

    ////////////////////////////
    // Task
    ////////////////////////////
    @Override
    protected TaskResult runTask() throws Exception {

        // abort, if licensing isn't enabled
        if (!WCSLicensing.getInstance().isLocationEnabled()) {
            // Returns the same null result as a normal run, and logs nothing, when location
            // licensing is off.
            return null;
        }

        // Abort, if no servers are added
        List serverObjList = LocationService.getInstance().getServerEngines();
        // Both a null list and an empty list end the run before any sync records are requested.
        if (serverObjList == null || serverObjList.size() == 0) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Ignoring Location Auto-sync task due to no servers added.");
            return null;
        }

        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL, "Starting: Server Engine Auto-sync task");

        // The elapsed time around doSync, in milliseconds, is logged on the finishing trace.
        long startTimeInMs = System.currentTimeMillis();

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "SyncPolicy, enabledAlerts=" + enableAlerts + " enabledAutosync="
                + enableAutoSync);

        // doSync catches its own exceptions, so the finishing trace is still written when alerting
        // or synchronization fails.
        doSync();
        
        long stopTimeInMs = System.currentTimeMillis();

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Finishing: Server Engine Auto-sync task", 
                        new Long(stopTimeInMs - startTimeInMs));

        return null;
    }

    /**
     * Raises out-of-sync alerts and/or auto-synchronizes, depending on the policy.
     */
    private void doSync() {
        long timeOfSync = System.currentTimeMillis();
        
        try {

            // With both flags off, no records are requested, but the timing trace below is still
            // logged.
            if (enableAlerts || enableAutoSync) {
                // produce sync records for all servers
                AutoSyncResult syncResult = this.produceSyncRecords();

                // first handle alerts
                if (enableAlerts) {
                    // Alerts are raised before auto-sync, and both read the same snapshot, so the
                    // events describe the state found before synchronization changes it.
                    raiseOutOfSyncAlerts(syncResult);
                }

                // then handle autoSync
                if (enableAutoSync) {
                    this.autoSynchronize(syncResult);
                }
            }

        } catch (Exception e) {
            // An exception from produceSyncRecords or raiseOutOfSyncAlerts lands here and skips
            // auto-sync for this run; autoSynchronize catches its own exceptions.
            AesLogImpl.getInstance().throwing(
                    AesLog.LOG_LOCATION, "PollServerEngineSync", "runTask", e);
        }

        long stopTimeInMs = System.currentTimeMillis();
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Timed autoSync policy: ",
                new Long(stopTimeInMs - timeOfSync));
    }


    //////////////////////////////////////////////
    /**
     * autoSynchronize
     *
     * @param  syncResult AutoSyncResult
     */
    public void autoSynchronize( AutoSyncResult syncResult) {

        // The four categories are synchronized in a fixed order inside one try block. A failure in
        // one category therefore skips the later ones: a failing switch call, for example, leaves
        // track groups and wired switches unsynchronized this run.
        try {
            // syncronize the Notification Director records

            HashMap syncNDResult = LocationService.getInstance().synchronizeMultiRecords(syncResult.getNDSyncResult(), true);
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Auto-Synchronized ND Records:");
            LocationUtils.debugSyncRecords(syncNDResult);

            // syncronize the Switch records
            HashMap syncSWResult = LocationService.getInstance().synchronizeMultiRecords(syncResult.getSwSyncResult(), true);
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Auto-Synchronized Device Records:");
            LocationUtils.debugSyncRecords(syncSWResult);


            // syncronize the trackgroup records
            HashMap syncTrackGrpResult = LocationService.getInstance().synchronizeMultiRecords(syncResult.getTrackGrpSyncResult(), true);
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Auto-Synchronized TrackGroup Records:");
            LocationUtils.debugSyncRecords(syncTrackGrpResult);


            // syncronize the Wired Switch records
            HashMap syncWiredSWResult = LocationService.getInstance().synchronizeMultiRecords(syncResult.getWiredSwSyncResult(), true);
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Auto-Synchronized Wired Switch Records:");
            LocationUtils.debugSyncRecords(syncWiredSWResult);



        }  catch (Exception e) {
            AesLogImpl.getInstance().error2(
                 AesLog.LOG_LOCATION, "Exception during auto-sync ", e);
        }

    }

    /**
     * produceSyncRecords
     *
     * @return AutoSyncResult
     */

    public  AutoSyncResult produceSyncRecords() {
        // Each list is stored exactly as LocationService returns it and may be null; every
        // consumer checks for null or empty before use.
        AutoSyncResult autoSyncRes =  new AutoSyncResult();

        // Get the Notification Director SyncRecords
        List nDSyncList = LocationService.getInstance().determineNDSyncRecordList();

        // Get the Switch SyncRecords
        List switchSyncList = LocationService.getInstance().determineSwitchSyncRecordList();

        // Get the Track Group SyncRecords
        List trackGroupSyncList = LocationService.getInstance().determineTrackGroupSyncRecordList();

        // Get the Wired Switch SyncRecords
         List wiredSwitchSyncList = LocationService.getInstance().determineWiredSwitchSyncRecords();
         autoSyncRes.setNDSyncResult(nDSyncList);
         autoSyncRes.setSwSyncResult(switchSyncList);
         autoSyncRes.setTrackGrpSyncResult(trackGroupSyncList);
        autoSyncRes.setWiredSwSyncResult(wiredSwitchSyncList);         
        return autoSyncRes;
    }

    /**
     * raiseOutOfSyncAlerts
     *
     */
    public void raiseOutOfSyncAlerts(AutoSyncResult autoSyncRes) {
        // Without a result there is nothing to report, so no events are raised.
        if(autoSyncRes ==null)
            return;
        // put all Server List objects into a map by name
        List serverObjList = LocationService.getInstance().getServerEngines();

        // Create a HashMap to store serverObj's by Name -- for easy lookup
        HashMap hashServerObj = new HashMap();
        // Maps server name to ServerEngine so each record's server IP address can be looked up; if
        // two engines share a name, the later one in the list wins.
        for (int i = 0; i < serverObjList.size(); ++i)
        {
            ServerEngine tmpServerObj = (ServerEngine) serverObjList.get(i);
            hashServerObj.put(tmpServerObj.getServerName(), tmpServerObj);
        }

        // Get the Notification Director SyncRecords
        List nDSyncList = autoSyncRes.getNDSyncResult();
        // One timestamp is shared by every event raised in this pass, so all of a pass's events
        // carry the same sync time.
        long timeOfAlerts = System.currentTimeMillis();

        if (nDSyncList != null && nDSyncList.size() > 0) {
            // Event types are fixed per category: 2 for notification directors, 1 for track
            // groups, 0 for controllers (set inside raiseControllerAlerts) and 3 for wired
            // switches.
            raiseMultiGroupAlerts(hashServerObj, nDSyncList, 2, timeOfAlerts);
        } 

        // Get the Switch SyncRecords
        List switchSyncList = autoSyncRes.getSwSyncResult();

        if (switchSyncList != null && switchSyncList.size() > 0) {
            raiseControllerAlerts(hashServerObj, switchSyncList, timeOfAlerts);
        }

        // Get the Track Group SyncRecords
        List trackGroupSyncList = autoSyncRes.getTrackGrpSyncResult();
        if (trackGroupSyncList != null && trackGroupSyncList.size() > 0) {
            raiseMultiGroupAlerts(hashServerObj, trackGroupSyncList, 1, timeOfAlerts);
        }

        // Get the Wired Switch SyncRecords

        List wiredSwitchSyncList = autoSyncRes.getWiredSwSyncResult();
        if (wiredSwitchSyncList != null && wiredSwitchSyncList.size() > 0) {
            raiseWiredSwitchAlerts(hashServerObj, wiredSwitchSyncList, timeOfAlerts);
        }
    }

    /**
     * raiseControllerAlerts
     *
     * @param  hashServerObj HashMap
     * @param  switchSyncList List
     */
    private void raiseControllerAlerts(HashMap hashServerObj, List switchSyncList, long syncTime) {
        // Each list element is a SyncMultiRecord. Either it has no contained records, meaning it
        // is possibly unmapped, or it holds one SyncRecord per server to report on.
        if (switchSyncList == null || switchSyncList.isEmpty()) 
            return;

        // alerts must be raised for each server/element they are going to
        for (int i = 0; i < switchSyncList.size(); i++) {
            SyncMultiRecord multiRec = (SyncMultiRecord) switchSyncList.get(i);

            //we only need to serach  mapped records in the Mapper Module of LBS
            if (!multiRec.isHasRecords())  {
                 // An element with no records is reported as unassigned only when the mapper has
                 // no object for its oid; a mapped element with no records raises nothing.
                 if (MapperService.getInstance().getMappedObject(multiRec.getOid()) == null)  
                 {
                     
                     ServerEngineEventHelper.createOutOfSyncEvent("<Unassigned>", "<Unassigned>", 
                             ServerEngineEventHelper.outOfSyncSeverity(), multiRec.getAlternateName(),
                             "Element is not yet assigned to any MSE.", 0, true, syncTime);
                 }
            } else {
            	// do for each record in the list
                SyncRecord[] syncArray = multiRec.getContainedSyncRecordsArray();

     	        // For each contained record, an empty or null server name raises an unassigned
     	        // event. A record flagged new in NMS raises an out-of-sync event. Any other record
     	        // raises an event whose severity reflects isInSync.
     	        for (int j = 0; j < syncArray.length; j++) {
                    SyncRecord sRec = syncArray[j];
                    boolean inSync = sRec.isInSync();
                    String serverName = sRec.getServerName();
                    String switchAlertName = sRec.getAlternateName();
                    String message = sRec.getMessage();
                    
                    if (serverName == null || serverName.length() == 0) {
                        ServerEngineEventHelper.createOutOfSyncEvent("<Unassigned>", "<Unassigned>",
                                ServerEngineEventHelper.outOfSyncSeverity(), switchAlertName,
                                "Controller is not yet assigned to any MSE.", 0, true, syncTime);
                    } else {

                        // if it is new (i.e. added) 
                        if (sRec.isNewInNMS()) {
                            // raise an event indicating the eleent has been added
                            ServerEngine tmpSvObj = (ServerEngine) hashServerObj.get(serverName);
                            if (tmpSvObj != null) {
                                int severity;
                                severity = ServerEngineEventHelper.outOfSyncSeverity();
                                ServerEngineEventHelper.createOutOfSyncEvent(serverName, tmpSvObj.getIpAddress(), severity, switchAlertName,
                                        message, 0, false, syncTime);
                            }
                            // Skips the in-sync check for new records; if the new record's server
                            // is missing from the map, no event is raised and nothing is logged.
                            continue;
                        }

                        int severity;
                        // if we a re in sync, clear the lcoation alert
                        if (!inSync)
                        {
                            severity = ServerEngineEventHelper.outOfSyncSeverity();
                        }
                        else
                        {
                            // Severity 5 marks an in-sync element and clears the alert;
                            // PollValidateLicense uses the same value for its clear events.
                            severity = 5;
                        }  
                        // Create location alert
                        ServerEngine tmpSvObj = (ServerEngine) hashServerObj.get(serverName);
                        if (tmpSvObj != null)
                        {
                            // The server name and its IP address from the lookup map identify the
                            // event source; event type 0 marks a controller record.
                            ServerEngineEventHelper.createOutOfSyncEvent(serverName, tmpSvObj.getIpAddress(), severity, 
                                    switchAlertName, message, 0, false, syncTime);
                        }
                        else
                        {
                            // this should not happen... something is wrong with our hash ?
                            AesLogImpl.getInstance().error3(AesLog.LOG_FAULTS, "Unable to locate ServerEngine when raising alert for ",
                                    serverName, switchAlertName);
                        }
                    }
     	        }
            }

        }

    }

    /**
     * raiseWiredSwitchAlerts
     *
     * @param  hashServerObj HashMap
     * @param  switchSyncList List
     */
    private void raiseWiredSwitchAlerts(HashMap hashServerObj, List switchSyncList, long syncTime) {
    	// Follows the same rules as raiseControllerAlerts, but every event carries type 3 and the
    	// unassigned text names a wired switch.
    	if (switchSyncList == null || switchSyncList.isEmpty()) 
    		return;

    	// alerts must be raised for each server/element they are going to
    	for (int i = 0; i < switchSyncList.size(); i++) {
    		SyncMultiRecord multiRec = (SyncMultiRecord) switchSyncList.get(i);
    		if (!multiRec.isHasRecords())  {
    			// Without contained records, an event is raised only if the mapper has no object
    			// for this oid.
    			if (MapperService.getInstance().getMappedObject(multiRec.getOid()) == null) {
        			ServerEngineEventHelper.createOutOfSyncEvent("<Unassigned>", "<Unassigned>", 
        					ServerEngineEventHelper.outOfSyncSeverity(), multiRec.getAlternateName(),
        					"Element is not yet assigned to any MSE.", 
        					3, true, syncTime);
        		}
        	} else {
            	// do for each record in the list
                SyncRecord[] syncArray = multiRec.getContainedSyncRecordsArray();
                for (int j = 0; j < syncArray.length; j++) {
                	SyncRecord sRec = syncArray[j];
                	boolean inSync = sRec.isInSync();
                	String serverName = sRec.getServerName();
                	String switchAlertName = sRec.getAlternateName();
                	String message = sRec.getMessage();


                	// A record with no server name is reported under the "<Unassigned>"
                	// placeholders with out-of-sync severity.
                	if (serverName == null || serverName.length() == 0) {
                		ServerEngineEventHelper.createOutOfSyncEvent("<Unassigned>", "<Unassigned>",
                				ServerEngineEventHelper.outOfSyncSeverity(), switchAlertName, 
                				"Wired Switch is not yet assigned to any MSE.", 
                				3, true, syncTime);
                	} else {

                        // if it is new (i.e. added) 
                		if (sRec.isNewInNMS()) {
                			// raise an event indicating the eleent has been added
                			ServerEngine tmpSvObj = (ServerEngine) hashServerObj.get(serverName);
                			if (tmpSvObj != null) {
                				int severity;
                				severity = ServerEngineEventHelper.outOfSyncSeverity();
                				ServerEngineEventHelper.createOutOfSyncEvent(serverName, tmpSvObj.getIpAddress(), severity, switchAlertName,
                						message, 3, false, syncTime);
                			}
                			// A new record raises at most one event and then skips the in-sync
                			// evaluation below.
                			continue;
                		}

                		int severity;
                		// if we a re in sync, clear the lcoation alert
                		if (!inSync)	{
                			severity = ServerEngineEventHelper.outOfSyncSeverity();
                		}	else	{
                			// The in-sync case uses severity 5, the clearing value; out-of-sync
                			// records use the helper's severity.
                			severity = 5;
                		}  
                        // Create location alert
                		ServerEngine tmpSvObj = (ServerEngine) hashServerObj.get(serverName);
                		if (tmpSvObj != null)	{
                			ServerEngineEventHelper.createOutOfSyncEvent(serverName, tmpSvObj.getIpAddress(), severity, 
                					switchAlertName, message, 3, false, syncTime);
                		}
                		else	{
                            // this should not happen... something is wrong with our hash ?
                			AesLogImpl.getInstance().error3(AesLog.LOG_FAULTS, "Unable to locate ServerEngine when raising alert for ",
                					serverName, switchAlertName);
                		}
                	}
                }
        	}

    	}

    }

    /**
     * raiseMultiGroupAlerts
     *
     * @param  hashServerObj HashMap
     * @param  ndSyncList List
     */
    private void raiseMultiGroupAlerts(HashMap hashServerObj, List ndSyncList, int eventType, long syncTime) {
        // Unlike the controller and wired-switch versions, every event here is named by the
        // multi-record's element name, and eventType comes from the caller. There is no new-in-NMS
        // or empty-server-name branch, so a record without a server name falls to the map lookup
        // and, unless it matches, is logged as an error.
        if (ndSyncList == null || ndSyncList.isEmpty()) 
            return;

        // alerts must be raised for each server/element they are going to
        for (int i = 0; i < ndSyncList.size(); i++) {
            SyncMultiRecord multiRec = (SyncMultiRecord) ndSyncList.get(i);
            //check the sync records of the elementName
            String elementName = multiRec.getElementName();
            //we only need to serach  mapped records in the Mapper Module of LBS
            if (!multiRec.isHasRecords())  {
                //not mapped yet in the Mapper
                if (MapperService.getInstance().getMappedObject(multiRec.getOid()) == null) 
                    {
                        // The true argument is passed only on the unassigned path; the
                        // assigned-record events pass false.
                        ServerEngineEventHelper.createOutOfSyncEvent("<Unassigned>", "<Unassigned>",
                                         ServerEngineEventHelper.outOfSyncSeverity(),elementName, "Element is not yet assigned to any MSE.", eventType, true, syncTime);
                    }
            } else {
                // do for each record in the list
                SyncRecord[] syncArray = multiRec.getContainedSyncRecordsArray();
                // One event per contained record, each addressed to the server engine named in
                // that record.
                for (int j = 0; j < syncArray.length; j++) {
                    boolean inSync = syncArray[j].isInSync();
                    String serverName = syncArray[j].getServerName();
                    String message = syncArray[j].getMessage();

                    int severity;
                    // if we a re in sync, clear the lcoation alert
                    if (!inSync)
                        severity = ServerEngineEventHelper.outOfSyncSeverity();
                    else
                        severity = 5;

                    // Create location alert
                    ServerEngine tmpSvObj = (ServerEngine) hashServerObj.get(serverName);
                    // A server name with no matching engine in the map raises no event and only
                    // logs an error.
                    if (tmpSvObj != null)
                        ServerEngineEventHelper.createOutOfSyncEvent(serverName, tmpSvObj.getIpAddress(), severity, elementName, message, eventType, false, syncTime);
                    else
                        // this should not happen... something is wrong with our hash ?
                        AesLogImpl.getInstance().error3(AesLog.LOG_FAULTS, "Unable to locate ServerEngine when raising alert for ", serverName, elementName);
                }

            }
        }
    }

    /**
     * The task is enabled when at least one policy is on; updateTaskEnabled compares this value
     * before and after a flag change.
     */
    public boolean isEnabled() {
        return enableAlerts || enableAutoSync;
    }

    public boolean isEnableAutoSync() {
        return enableAutoSync;
    }

    /**
     * Calls the scheduler only when the combined enabled state actually changes. For example, with
     * alerts on, turning auto-sync on leaves it true and makes no call, while turning alerts off
     * with auto-sync already off changes it to false. A TaskException is only logged, and the flag
     * change is not rolled back.
     */
    private void updateTaskEnabled(boolean internalPriorEnabled)
    {
        // if internalPriorEnabled isn't the same as the current getEnabled
        // then we need to update the task.

        boolean enabled = isEnabled();
        if (enabled != internalPriorEnabled) {

            try {
                TaskScheduler.getInstance().setEnableTask(this.getKey(), enabled);
            } catch (TaskException e) {
                AesLogImpl.getInstance().throwing(
                        AesLog.LOG_GENERAL, "PollServerEngine", "updateTaskEnabled", e);
            }
        }

    }

    public void setEnableAlerts(boolean enableAlerts)
    {
    	// The prior state must be read before the field is assigned; reading it afterwards would
    	// always match and the scheduler would never be updated.
    	boolean enabledPrior = this.isEnabled();
        this.enableAlerts = enableAlerts;
        updateTaskEnabled(enabledPrior);
    }

    public void setEnableAutoSync(boolean autoSync)
    {
    	// Same order as setEnableAlerts: capture the prior state, assign the field, then let
    	// updateTaskEnabled decide whether the scheduler needs a change.
    	boolean enabledPrior = this.isEnabled();
        this.enableAutoSync = autoSync;
        updateTaskEnabled(enabledPrior);
    }

    public boolean isEnableAlerts()
    {
        return enableAlerts;
    }

    ////////////////////////////
    // /////////////////////
    // nested classes
    ////////////////////////////
    ////////////////////////////
    protected static class AutoSyncResult {
        /**
         * Holds the four per-category lists from one produceSyncRecords call; the alert methods
         * cast their elements to SyncMultiRecord, and any list may be null.
         */
        List ndSyncResult;
        List swSyncResult;
        List trackGrpSyncResult;
        List wiredSwSyncResult;
        
        public AutoSyncResult() {
            super();
        }
        public void setNDSyncResult(List nDResult) {
            this.ndSyncResult = nDResult;
        }
        public void setSwSyncResult(List swResult) {
            this.swSyncResult = swResult;
        }
        public void setTrackGrpSyncResult(List gResult) {
            this.trackGrpSyncResult = gResult;
        }
        public List getNDSyncResult() {
            return ndSyncResult;
        }
        public List getSwSyncResult() {
            return swSyncResult;
        }
        public List getTrackGrpSyncResult() {
            return trackGrpSyncResult;
        }
        public List getWiredSwSyncResult() {
            return wiredSwSyncResult;
        }
        public void setWiredSwSyncResult(List swResult) {
            this.wiredSwSyncResult = swResult;
        }

    }
  
 
}
