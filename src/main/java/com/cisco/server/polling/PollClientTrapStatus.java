/*
 * Runs as a scheduled task that checks every controller's station trap control setting and raises
 * one alarm covering all controllers. runTask submits one PollSwitchThread per Switch to the
 * "clientstatus" pool, and each thread calls pollSwitch to read the TrapControl singleton over
 * SNMP. Reachable devices whose stationTrapsControl mask lacks any bit that ClientHelper asks to
 * enable are collected into a list, and whether that list is empty picks the severity.
 * AbstractEventHelper decides whether that severity needs a new event. If it does,
 * createWCSClientTrapDisableEvent builds the event with a capped device list and submits it.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.common.scheduler.DailySchedule;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.clients.ClientHelper;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.faultmanagement.AbstractEventHelper;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.bridge.TrapControl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSThreadPool;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class PollClientTrapStatus 
    extends AbstractPersistableTask implements SeverityConstants 
{
    public static final String TASKNAME = "ClientTrapStatus";

    public static final String TASK_DESCRIPTION = "Check Client Trap Status";

    /**
     * DEFAULT_SCHEDULE and DEFAULT_ENABLED are public for whatever registers the task; runTask
     * never reads them.
     */
    public static final Schedule DEFAULT_SCHEDULE = 
        new DailySchedule(3, 15 , 1);

    public static final boolean DEFAULT_ENABLED = true;

    /**
     * Used both in the needToCreateEvent check and as the created event's entity, so the check and
     * the event refer to the same entity.
     */
    private static final String ENTITY = "Client Traps";

    /**
     * Soft cap on the joined device string: it stops growing once it passes 900 characters, so the
     * final text can exceed 900 by one device name plus the trailing ellipsis.
     */
    private static final int LEN_TEXT_SIZE = 900; //900 chars


    /**
     * Ctor
     */
    public PollClientTrapStatus() 
    {
        super(TASKNAME, TASK_DESCRIPTION);
    }


    /**
     * Ctor
     */
    public PollClientTrapStatus(String name, String description) 
    {
        super(name, description);
    }


    /**
     * Set at the end of init, so init runs once per instance unless it throws.
     */
    private boolean initialized = false;

    private List<String> attrsToPoll;

    private WCSThreadPool pool;

    private MediationService mediationService;


    /**
     * Per-controller result from pollSwitch; isSwitchUp is true only when the trap control read
     * succeeded, and stationTrapsControl is only set in that case.
     */
    private static class PollingResult
    {
        private String deviceIpAddress;

        private Switch switchObj;

        private boolean isSwitchUp;

        private int stationTrapsControl;


        public String getDeviceIpAddress() { return deviceIpAddress; }
        public void setDeviceIpAddress(String newValue) { deviceIpAddress = newValue; }

        public boolean isSwitchUp() { return this.isSwitchUp; }
        public void setSwitchUp(boolean val) { this.isSwitchUp = val; }

        public int getStationTrapsControl() { return stationTrapsControl; }
        public void setStationTrapsControl(int newValue) { stationTrapsControl = newValue; }

        public void setSwitchObj(Switch switchObj)
        {
            this.switchObj = switchObj;
        }

        public Switch getSwitchObj()
        {
            return this.switchObj;
        }
    }

     /**
     * init
     */
    private void init() 
    {
        // Only stationTrapsControl is fetched from the TrapControl object.
        attrsToPoll = new ArrayList<String>();
        attrsToPoll.add("stationTrapsControl");

        mediationService = MediationService.getInstance();

        // Requests the same pool name that the client status task uses.
        pool = ThreadPools.getInstance().getPool("clientstatus");

        initialized = true;
    }


    /**
     * getDescription
     * @return String
     */
    public String getDescription()
    {
        // Always returns the fixed description constant, even for instances built with the
        // two-argument constructor.
        return TASK_DESCRIPTION;
    }


    /**
     * runTask
     * @return result TaskResult
     * @throws Exception Possible exception thrown
     */
    protected TaskResult runTask() throws Exception 
    {
        long t1 = System.currentTimeMillis();

        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                "Checking client trap status");

        if (!initialized) 
        {
            init();
        }

        // Get all controllers and poll them concurrently 
        Collection<ManagedObject> switches = 
            ManagedObject.markAsDereferenceGroup ( 
                ConfigurationService.getInstance().getObjectsByClass( Switch.class.getSimpleName() ));

        // All switches are polled concurrently through one shared callback, whose results are read
        // back as PollingResult objects.
        ThreadPoolCallbackImpl callback = new ThreadPoolCallbackImpl();

        // Poll switch trap status 
        for (Iterator it = switches.iterator(); it.hasNext();)
        {
            Switch sw = (Switch)it.next();
            PollSwitchThread pollTask = new PollSwitchThread(sw);
            pool.submitTask(pollTask, callback);
        }

        @SuppressWarnings("unchecked") 
        List<PollingResult> pollResults = (List<PollingResult>) callback.getResults();

        // A null result list skips the alarm step entirely, so no event is created this run.
        if(pollResults != null)
        {
            List<String> deviceList = new ArrayList<String>();

            for(PollingResult pollResult: pollResults)
            {
                // The device passes only if every required bit is set. For example, a required
                // 0b0110 and a device value 0b0100 give 0b0100 after the AND, which differs, so
                // the device is listed. Devices that are down are never listed.
                int controlBit = ClientHelper.getInstance().getTrapsToEnable(pollResult.getSwitchObj());

                if (pollResult.isSwitchUp() && 
                    (pollResult.getStationTrapsControl() & controlBit) != controlBit) 
                {
                    // client trap is disabled on this device 
                    deviceList.add(pollResult.deviceIpAddress);
                }
            }

            // An empty list gives severity 5, otherwise the configured severity for this event
            // type, so a run where every reachable device passes still goes through
            // needToCreateEvent with severity 5.
            int severity = deviceList.size() == 0 ? 5 : 
                          (SeverityMap.getInstance()
                           .getSeverity("WCS_CLIENT_TRAP_DISABLED"));

            // Checked against the UNKNOWN alarm state for ENTITY; when it returns false, nothing
            // is created.
            if (AbstractEventHelper.needToCreateEvent(
                                    ENTITY, severity, AbstractEventHelper.AlarmState.UNKNOWN)) 
            {
                createWCSClientTrapDisableEvent(severity, deviceList);
            }
        }    

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                "Done checking client trap status", (System.currentTimeMillis() - t1));

        return null;
    }


    /**
     * Wraps and handles asynchronous calls to pollSwitch.
     *
     */
    private class PollSwitchThread implements ThreadPoolTask
    {
        private Switch switchObj;


        public PollSwitchThread(Switch switchObj)
        {
            this.switchObj = switchObj;
        }

        /**
         * Call to concrete runTask() function
         * @return Object
         * @throws Exception Possible exception
         */
        public Object runTask() throws Exception
        {
            // Runs on a pool thread; the returned PollingResult is collected by the shared
            // callback.
            return pollSwitch(switchObj);
        }
    }


    /**
     * Returns the result of client trap poll for the input switch
     * @param switchObj Switch object
     * @throws Exception Possible exception
     * @return PollingResult object
     */
    private PollingResult pollSwitch(Switch switchObj) throws Exception 
    {
        PollingResult pollResult = new PollingResult();

        pollResult.setDeviceIpAddress(switchObj.getDeviceIpAddress());
        pollResult.setSwitchObj(switchObj);

        // Switches already flagged unreachable are not contacted and come back as down, so they
        // are never reported as having traps disabled.
        if (!switchObj.getReachable())
        {
            pollResult.setSwitchUp(false);
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                    "PollClientTrapStatus: pollSwitch Skipping controller flagged as unreachable",
                       switchObj.getDeviceIpAddress());
            return pollResult;
        }

        try
        {
            // Reads the TrapControl singleton limited to attrsToPoll; the switch counts as up only
            // when this read succeeds.
            TrapControl trapControlObj = 
                (TrapControl)mediationService.getSingletonObject (
                    TrapControl.class.getSimpleName(),  // class name
                    switchObj.getSnmpProperties(),  // device props
                    false,  // no indication
                    attrsToPoll,
                    null);

            pollResult.setStationTrapsControl(trapControlObj.getStationTrapsControl());
            pollResult.setSwitchUp(true);
        }
        catch (SnmpOperationException ex)
        {
            // SNMP and unreachable failures mark the device down and are logged, not rethrown, so
            // the other controllers' results still arrive.
            pollResult.setSwitchUp(false);
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, 
                    TASKNAME, "pollSwitch", ex);
        }
        catch (DeviceUnreachableException ex)
        {
            pollResult.setSwitchUp(false);
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, 
                    TASKNAME, "pollSwitch", ex);
        }

        return pollResult;
    }


    /**
     * Creates a WCS_CLIENT_TRAP_DISABLED event with the given severity,
     * listing the devices with client traps disabled, if any.
     *
     * @param severity int severity
     * @param deviceList List Devices with client traps disabled
     */
    private void createWCSClientTrapDisableEvent(int severity, List<String> deviceList) 
    {
        // The event is attributed to this server's management address, which serves as node,
        // source and display name.
        String host = "WCS " + LocalHostUtils.getInstance().getManagementAddress();

        NmsEvent e = new NmsEvent();
        e.setEventTime ( System.currentTimeMillis() );
        e.setGeneratedBy ("Nms");
        e.setEventType ("WCS_CLIENT_TRAP_DISABLED");
        e.setCategory(CategoryMap.getInstance().getCategory( 
                       "WCS_CLIENT_TRAP_DISABLED"));
        e.setSeverity(severity);
        e.setType( "WCS_CLIENT_TRAP_DISABLED");
        e.setNode(host);
        e.setSource(host);
        e.setEntity(ENTITY);
        e.setSourceDisplayName(host);

        // Text and help are filled only when devices are listed; an empty list produces an event
        // without them.
        if(deviceList != null && deviceList.size() > 0)
        {
             String deviceStr = "";
             final String COMMA = ", ";

             // limit the device list to about LEN_TEXT_SIZE characters 
             for (String device : deviceList)
             {
                 // The first device is added bare and later ones after a comma, so dev1 then dev2
                 // gives "dev1, dev2".
                 deviceStr += (deviceStr.length() == 0) ? device : COMMA + device;

                 // The check runs after appending, so the device that crosses the limit is kept
                 // before the ellipsis.
                 if (deviceStr.length() > LEN_TEXT_SIZE)
                 {
                     deviceStr += COMMA + "...";
                     break;
                 }
             }

             String text = "";
             String help = "";

             try 
             {
                 // Both strings are formatted with the same device string; if either lookup fails,
                 // the event is dropped entirely rather than sent without text.
                 text = ResourceSupportUtil.getFormattedString("AlertMessage", 
                         "WCS_CLIENT_TRAP_DISABLED", new Object[]{deviceStr});
                 help = ResourceSupportUtil.getFormattedString("AlertHelp", 
                         "WCS_CLIENT_TRAP_DISABLED", new Object[]{deviceStr});
             }
             catch(Exception ex) 
             {
                 AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, 
                     "PollClientTrapStatus", "createWCSClientTrapsDisabledEvent", ex);
                 return;
             }

             e.setText(text);
             e.setHelp(help);
        }

        try 
        {
            // A failure to add the event is logged, and the method returns before the trace line.
            EventService.getInstance().addEvent(e);
        }
        catch (InternalException ex)
        {
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, 
                    "PollClientTrapStatus", "createWCSClientTrapsDisabledEvent", ex);
            return;
        }

        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, 
                "client trap disabled event added: ", e.getEntity());
    }
}
