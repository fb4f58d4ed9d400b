/*
 * Handles configuration-saved, cold-start and warm-start traps from controllers: for each trap it
 * returns an immediate event and may queue a deferred refresh or restore for the device.
 * handleTrap resolves the sending IP, lets auto-provisioning consume the trap first, looks up the
 * switch and calls scheduleAsyncTask, which picks an operation from per-switch flags or global
 * preferences and queues it. Queued tasks live in a per-IP map guarded by tasksMonitor. A daemon
 * thread started by the constructor sleeps for the configured delay, swaps the map out and runs
 * each task, emitting a second, automatic event once the work completes.
 */
package com.cisco.server.faultmanagement;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.ReceivedPDUInfo;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.events.SeverityMap;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.admin.AutoProvisionHelper;
import com.cisco.server.managedobjects.admin.SwitchUpgradeSettings;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.DiscoveryService;
import com.cisco.server.services.EventService;
import com.cisco.server.services.MediationService;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.WCSPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class RefreshRestoreTrapFilter implements TrapFilter, TrapConstants, SeverityConstants 
{
    /* ########################################  Constants  ######################################## */
    /** The trap types handled by this filter. */
    private static final String[] HANDLED_TRAP_TYPES = {"CONFIG_SAVED", "COLD_START", "WARM_START"};
    
    /**
     * Loaded once when the class initializes; if the bundle cannot be found, class initialization
     * fails and no instance can be created.
     */
    private static final ResourceBundle eventResources =  ResourceBundle.getBundle("com.cisco.server.resources.EventResources");
    /**
     * Bundle key whose value is the pause between drain cycles, in milliseconds, since it is
     * passed straight to Thread.sleep.
     */
    private static final String REFRESH_RESTORE_DELAY = "RefreshRestoreDelay";
    
    
    /* ##########################  Private fields and related methods  ########################## */
    /** The monitor for accessing pending refresh/restore tasks. */
    private final Object tasksMonitor = new Object();

    /**
     * Set once in the constructor before the worker thread starts, and only read by that thread
     * afterwards; Thread.start makes the assigned value visible to it.
     */
    private long refreshRestoreDelay;
    
    /** The pending refresh/restore tasks (keyed by device IP address). It must be comprised of 
     * LinkedList values. <br/>
     *  
     * Its value is replaced by an empty instance each time the refresh/restore thread wakes up. */
    private Map<String, LinkedList<RefreshOrRestoreTask>> ipToRefreshRestoreTasks;

    
    /* #################################  Constructor  ################################## */
    
    public RefreshRestoreTrapFilter() 
    {
        // Must run before startRefreshRestoreThread: a missing key or non-numeric value throws
        // here, so the constructor fails before any thread exists.
        refreshRestoreDelay = getLongResource(REFRESH_RESTORE_DELAY);
        // The map must exist before the worker's first drain and before any trap adds a task.
        ipToRefreshRestoreTasks = new HashMap<String, LinkedList<RefreshOrRestoreTask>>();
        startRefreshRestoreThread();
    }
    
    /**
     * The text is trimmed and lower-cased before parsing, so a value of " 30000 " yields 30000;
     * MissingResourceException and NumberFormatException are not caught and reach the caller.
     */
    private long getLongResource(String key) throws MissingResourceException, NumberFormatException
    {
        return Long.parseLong(eventResources.getString(key).trim().toLowerCase());
    }

    /**
     * Adds a refresh/restore task to the pending tasks.
     * <br/><br/>
     * 
     * The task is added only if it is not duplicate of the last pending task for the same 
     * device IP address.
     * 
     * @param task The refresh/restore task to add.
     */
    protected void addRefreshOrRestoreTask(RefreshOrRestoreTask task) 
    {
        String deviceIpAddress = task.getDeviceIpAddress();
        
        // Holding the monitor makes the lookup, the creation of a missing list and the append one
        // atomic step with respect to the map swap in getPendingRefreshOrRestoreTasks.
        synchronized (tasksMonitor)
        {
            LinkedList<RefreshOrRestoreTask> tasks = ipToRefreshRestoreTasks.get(deviceIpAddress);
            if (tasks == null) 
            {
                tasks = new LinkedList<RefreshOrRestoreTask>();
                ipToRefreshRestoreTasks.put(deviceIpAddress, tasks);
            }
            
            // Only the newest task for the IP is compared, and equality ignores the trap type: a
            // RESTORE from COLD_START followed by a RESTORE from WARM_START on one IP keeps just
            // the first. RETAIN, DELETE, RETAIN keeps all three because no two neighbours match.
            // The first task always goes in, since equals returns false for null.
            RefreshOrRestoreTask lastTask = tasks.isEmpty() ? null : tasks.getLast();
            if (!task.equals(lastTask))
            {
                tasks.add(task);
            }
        }
    }
    
    /**
     * Returns a copy of the pending refresh/restore tasks before emptying the internal pending 
     * tasks.
     * <br/><br/>
     * <b>(Thread-safe)</b>
     * 
     * @return A copy of the pending refresh/restore tasks.
     */
    protected List<RefreshOrRestoreTask> getPendingRefreshOrRestoreTasks()
    {
        Collection<LinkedList<RefreshOrRestoreTask>> tasksLists;
        
        synchronized (tasksMonitor)
        {
            // values() is a live view of the old map; once the field points to a fresh map, no
            // writer can reach the old lists, so reading them after the block cannot race with
            // addRefreshOrRestoreTask.
            tasksLists = ipToRefreshRestoreTasks.values();
            
            /* Replacing the map while holding the monitor, so the old values can be read 
             * outside of it. */
            ipToRefreshRestoreTasks = new HashMap<String, LinkedList<RefreshOrRestoreTask>>();
        }
        
        // Tasks of one IP keep their insertion order, but the order between IPs follows HashMap
        // iteration and is not defined; an empty map yields an empty list.
        List<RefreshOrRestoreTask> tasks = new LinkedList<RefreshOrRestoreTask>();
        for (LinkedList<RefreshOrRestoreTask> taskList : tasksLists)
        {
            tasks.addAll(taskList);
        }
        
        return tasks;
    }

    
    /* ################################  TrapFilter methods  ################################ */

    public String[] getHandledTrapTypes() 
    {
        return HANDLED_TRAP_TYPES;
    }

    /**
     * No batch state is kept; handleTrap never reads batchInfo.
     */
    public Object createBatchInfo() 
    {
        return null;
    }

    public boolean isExclusive() 
    {
        return true;
    }

    public boolean requiresLocks() 
    {
        return false;
    }

    /**
     * Returns null rather than an empty collection, in line with requiresLocks returning false.
     */
    public Collection<Object> computeLockObjects(String trapType,
            ReceivedPDUInfo trap, TransactionQueryCache cache,
            Object batchInfo) throws Exception 
    {
        return null;
    }
    
    private NmsEvent generateEvent(String ip, long eventTime, String trapType,
            String generatedBy, Switch sw, boolean automatic)
    {
        // sw must be non-null because its partition mask and name are read. Each of the three
        // handled trap types fills the same fields from its own category, severity and resource
        // keys, and any other type falls through to null.
        NmsEvent event = new NmsEvent();
        event.setEventTime(eventTime);
        event.setSource(ip);
        event.setNode(ip);
        event.setGeneratedBy(generatedBy);
        event.setPartitionMask(sw.getPartitionMask());
        
        if (trapType.equals("CONFIG_SAVED")) 
        {
            event.setCategory(CategoryMap.getInstance().getCategory("CONFIG_SAVED"));
            event.setEntity(ip);
            event.setSeverity(SeverityMap.getInstance().getSeverity("CONFIG_SAVED"));
            event.setType("CONFIG_SAVED");
            event.setSourceDisplayName(sw.getObjectName());
            
            String text = ResourceSupportUtil.getFormattedString("AlertMessage", 
                    "CONFIG_SAVED", new Object[] {ip});
            
            // Only events built by the worker thread pass automatic as true and get the
            // refresh-done suffix; the immediate trap event does not.
            if (automatic) 
            {
                text += ResourceSupportUtil.getString("AlertMessage", "REFRESH_DONE");
            }
            
            event.setText(text);
            event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp",
                    "CONFIG_SAVED", new Object[] {ip}));
            return event;
        }
        
        if (trapType.equals("COLD_START"))
        {
            event.setCategory(CategoryMap.getInstance().getCategory("COLD_START"));
            event.setEntity(ip);
            event.setSeverity(SeverityMap.getInstance().getSeverity("COLD_START"));
            event.setType("COLD_START");
            event.setSourceDisplayName(sw.getObjectName());
            
            String text = ResourceSupportUtil.getFormattedString("AlertMessage", 
                    "COLD_START", new Object[] {ip});
            
            if (automatic) 
            {
                // Cold and warm starts share the restore-done suffix.
                text += ResourceSupportUtil.getString("AlertMessage", "RESTORE_DONE");
            }
            
            event.setText(text);
            event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp",
                    "COLD_START", new Object[] {ip}));
            return event;
        }
        
        if (trapType.equals("WARM_START"))
        {
            event.setCategory(CategoryMap.getInstance().getCategory("WARM_START"));
            event.setEntity(ip);
            event.setSeverity(SeverityMap.getInstance().getSeverity("WARM_START"));
            event.setType("WARM_START");
            event.setSourceDisplayName(sw.getObjectName());
            
            String text = ResourceSupportUtil.getFormattedString("AlertMessage", 
                    "WARM_START", new Object[] {ip});
            
            if (automatic) 
            {
                text += ResourceSupportUtil.getString("AlertMessage", "RESTORE_DONE");
            }
            
            event.setText(text);
            event.setHelp(ResourceSupportUtil.getFormattedString("AlertHelp",
                    "WARM_START", new Object[] {ip}));
            return event;
        }
        
        // Reached only for a trap type outside the three handled ones.
        return null;
    }
    
    
    public Object handleTrap(String trapType, ReceivedPDUInfo trap,
            TransactionQueryCache cache, Object batchInfo) throws Exception 
    {
        String ip = TrapsHelper.getInstance().getDeviceIpFromTrapInfo(trap, cache);
        
        // Autoprovision if needed
        AutoProvisionHelper apHelper = AutoProvisionHelper.getInstance();
        ArrayList resultEvents = new ArrayList();
        // When auto-provisioning handles the trap, the events it collected are returned instead,
        // and neither a task nor the normal event is produced.
        if(apHelper.doAutoProvisionIfNeeded(ip, trapType, trap, cache, resultEvents))
        {
            return resultEvents;
        }
        
        Switch s = TrapsHelper.getInstance().getSwitchByIpAddress(ip, cache);
        // A trap from an IP with no known switch produces no event and queues no task.
        if (s == null) 
        {
            return null;
        }
        else
        {
            // The task is only queued here and runs after the worker's next sleep, while the event
            // returned below is built at once with generatedBy Controller and not automatic.
            scheduleAsyncTask(ip, trapType, s);
            return generateEvent(ip, trap.getReceiveTime(), trapType, "Controller", s, false);
        }
    }

    
    /* ###############################  Trap handling methods  ############################## */
    
    private void scheduleAsyncTask(String ip, String trapType, Switch s) throws Exception 
    {
        // Precedence is the switch's autoRefresh, then its autoRefreshWithDelete, then the global
        // delete preference, then the global retain preference; the first that is set decides, and
        // if none is set nothing is queued.
        if (trapType.equals("CONFIG_SAVED"))
        {
            // For example, a switch with both autoRefresh and autoRefreshWithDelete true gets
            // REFRESH_RETAIN, because this check comes first.
            if (s.getAutoRefresh() == true) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Option on controller level autoRefresh");
                addRefreshOrRestoreTask(new RefreshOrRestoreTask(ip, trapType, OpType.REFRESH_RETAIN));
            } else 
            if (s.getAutoRefreshWithDelete() == true) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Option on controller level autoRefreshWithDelete");
                addRefreshOrRestoreTask(new RefreshOrRestoreTask(ip, trapType, OpType.REFRESH_DELETE));
            } else {
                // Global preferences count as enabled only when equal to 1, and a fresh
                // SwitchUpgradeSettings supplies the default value passed to each lookup.
                SwitchUpgradeSettings defaults = new SwitchUpgradeSettings();
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Options on controller level false");
                if (WCSPreferences.getInstance().getInt("autoRefreshOnSaveConfigTrapDelete",
                        defaults.getAutoRefreshOnSaveConfigTrapDelete()) == 1) { 
                    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Options on controller level false, global level delete");
                    addRefreshOrRestoreTask(new RefreshOrRestoreTask(ip, trapType, OpType.REFRESH_DELETE));
                } else 
                if (WCSPreferences.getInstance().getInt("autoRefreshOnSaveConfigTrapRetain",
                        defaults.getAutoRefreshOnSaveConfigTrapRetain()) == 1) { 
                    AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Options on controller level false, global level retain");
                    addRefreshOrRestoreTask(new RefreshOrRestoreTask(ip, trapType, OpType.REFRESH_RETAIN));
                }
            }
        }
        else if (trapType.equals("COLD_START") || trapType.equals("WARM_START"))
        {
            // Restart traps queue a RESTORE only when the switch has autoRestore set; otherwise
            // only the immediate event is produced.
            if (s.getAutoRestore() == true) 
            {
                addRefreshOrRestoreTask(new RefreshOrRestoreTask(ip, trapType, OpType.RESTORE));
            }
        }
    }
    
    
    /* ############################  Async tasks execution thread  ########################## */

    /**
     * Processes the supplied task (performs the refresh/restore it requires). 
     * <br/><br/>
     * 
     * Discovery, provision and event related errors are just logged.
     * For a restore, an unreachable controller is checked and marked as reachable
     * if the device responds.
     * 
     * @param t The refresh/restore task to process.
     */
    protected void processRefreshOrRestore(RefreshOrRestoreTask t) 
    {
        // The switch is fetched again by IP when the task runs, not taken from the trap that
        // queued it.
        String ip = t.getDeviceIpAddress();
        String trapType = t.getTrapType();
        OpType opType = t.getOpType();
        
        try 
        {
            Switch sw = ConfigurationService.getInstance().getControllerByIp(ip);
            // Both refresh cases call the same method and differ only in the boolean: false for
            // REFRESH_RETAIN, true for REFRESH_DELETE.
            switch (opType) 
            {
                case REFRESH_RETAIN:
                    DiscoveryService.getInstance().refreshSwitchAndChildren(sw, false);
                    break;
                case REFRESH_DELETE:
                    DiscoveryService.getInstance().refreshSwitchAndChildren(sw, true);
                    break;
                case RESTORE:
                    // A switch marked unreachable is probed first; only if it answers is it marked
                    // reachable, saved and its status events added.
                    if(!sw.getReachable())
                    {
                        SnmpPropertiesIf snmpProps= sw.getSnmpProperties();
                        boolean reachable = MediationService.getInstance().isDeviceReachable(snmpProps);
                        if(reachable)
                        {
                            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "marking switch as up", sw.getDeviceIpAddress());
                            sw.setReachable(true);
                            // The object returned by saveObject replaces sw, so the status events
                            // and the reprovision below work on the saved instance.
                            sw = (Switch)ConfigurationService.getInstance().saveObject(sw);
                            List<NmsEvent> upEvents = new LinkedList<NmsEvent>();
                            LradIfEventCreationHelper.prepareSwitchStatusEvent(
                                    sw, 5, System.currentTimeMillis(),
                                    upEvents, AbstractEventHelper.AlarmState.UNKNOWN);
                            for (NmsEvent nmsEvent : upEvents)
                            {
                                EventService.getInstance().addEvent(nmsEvent);
                            }
                        }
                    }
                    // Checked again after the probe: a switch that stayed unreachable is not
                    // reprovisioned.
                    if(sw.getReachable())
                    {
                        DiscoveryService.getInstance().reprovisionSwitchAndChildren(sw, false);
                    }
                    break;
            }
            
            // Added after any of the three operations finishes without throwing, including a
            // RESTORE whose switch stayed unreachable and was not reprovisioned.
            EventService.getInstance().addEvent(generateEvent(ip, System.currentTimeMillis(),
                    trapType, "Nms", sw, true));
        }
        catch (Exception e) 
        {
            // Errors are logged and swallowed, so the worker goes on with the remaining tasks of
            // the batch.
            AesLogImpl.getInstance().throwing(e);
        }
    }
    
    /**
     * Starts the thread executing the refresh and restore tasks.
     */
    private void startRefreshRestoreThread() 
    {
        // Tasks run one at a time on this thread, and each sleep begins after the previous batch
        // ends, so the period is the delay plus the processing time; tasks queued meanwhile wait
        // for the next cycle.
        Thread refreshRestoreThread = new Thread(new Runnable() 
        {
            public void run() 
            {
                while(true) 
                {
                    try 
                    {
                        Thread.sleep(refreshRestoreDelay);
                        
                        List<RefreshOrRestoreTask> tasks = getPendingRefreshOrRestoreTasks();
                        for (RefreshOrRestoreTask task : tasks) 
                        {
                            processRefreshOrRestore(task);
                        }
                    }
                    catch (Throwable t)
                    {
                        // Catching Throwable, InterruptedException included, keeps the loop alive
                        // after any failure.
                        AesLogImpl.getInstance().throwing(t);
                    }
                }
            }
        });
        
        // As a daemon, the thread does not keep the JVM running after other threads end.
        refreshRestoreThread.setDaemon(true);
        refreshRestoreThread.setName("RefreshRestoreHandler");
        
        refreshRestoreThread.start();
    }

        
    /* #######################  Helper types  ####################### */

    /** The type of operations implying a refresh/restore. */
    protected enum OpType { REFRESH_RETAIN, REFRESH_DELETE, RESTORE };

    
    /** Represents a refresh or a restore task. */
    protected class RefreshOrRestoreTask 
    {
        /**
         * Set only by the constructor; no setters exist, so a queued task does not change.
         */
        private String deviceIpAddress;
        private String trapType;
        private OpType opType;
        
        public RefreshOrRestoreTask(String theDeviceIpAddress, String theTrapType, OpType theOpType) 
        {
            this.deviceIpAddress = theDeviceIpAddress;
            this.trapType = theTrapType;
            this.opType = theOpType;
        }
        
        public String getDeviceIpAddress() {
            return deviceIpAddress;
        }
        
        public String getTrapType()
        {
            return trapType;
        }
        
        public OpType getOpType()
        {
            return opType;
        }
        
        
        /* ########################  Object overriden methods  ########################### */
        
        public boolean equals(Object o) 
        {
            boolean result = false;
            
            // Two tasks are equal when IP and operation match; trap type is ignored, which lets
            // addRefreshOrRestoreTask drop a warm-start restore queued right after a cold-start
            // one for the same device.
            if ((o != null) && (o instanceof RefreshOrRestoreTask))
            {
                RefreshOrRestoreTask other = (RefreshOrRestoreTask)o;
                result = deviceIpAddress.equals(other.deviceIpAddress) &&
                         (opType == other.opType);
            }
            
            return result;
        }
        
        public int hashCode()
        {
            return deviceIpAddress.hashCode() + trapType.hashCode();
        }
        
    }
    
}
