/*
 * Runs a configuration sync across every switch stored in the configuration service, spreading the
 * work over the "audit" thread pool with one task per switch. runTask takes the global background
 * work lock and hands off to runTask2. runTask2 pre-processes the enabled audits, submits a
 * PollSwitchThread per switch, waits for them, post-processes, then turns the shared succeed tally
 * into a task result. The three enabled flags decide which audits getConfigSyncAudits builds. Each
 * per-switch task counts itself in succeed only when its sync finishes without throwing.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.scheduler.DailySchedule;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.discovery.ConfigSyncHelper;
import com.cisco.server.discovery.IConfigSyncAudit;
import com.cisco.server.discovery.NetworkAudit;
import com.cisco.server.discovery.RRMAudit;
import com.cisco.server.discovery.SecurityIndex;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.faultmanagement.TrapConstants;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.GlobalBackgroundLock;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSThreadPool;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PollAuditSwitch extends AbstractPersistableTask implements
        TrapConstants, SeverityConstants {

    /**
     * Count of switches whose sync finished without an exception in the current run; runTask2
     * resets it at the start and compares it with the switch count to pick the result.
     */
    private int succeed = 0;

    public static final String TASKNAME = "Configuration Sync";

    private static final String TASK_DESCRIPTION = TASKNAME;

    public static final Schedule DEFAULT_SCHEDULE = new DailySchedule(1, 0, 1);

    public static final boolean DEFAULT_ENABLED = true;

    /**
     * Shared formatter for the run's audit start time, which is formatted once and passed
     * unchanged to every switch task.
     */
    private static final SimpleDateFormat AUDIT_DF = new SimpleDateFormat(
            "MMM dd yyyy h:mm:ss aaa", Locale.US);

    /**
     * These three flags are read each time getConfigSyncAudits builds an audit list, so changing
     * them between runs changes which audits the next run uses; all start enabled.
     */
    private boolean networkAuditEnabled = true;

    private boolean securityIndexCalculatorEnabled = true;

    private boolean rrmAuditEnabled = true;

    public PollAuditSwitch() {
        super(TASKNAME, TASK_DESCRIPTION);
    }

    public PollAuditSwitch(String name, String description) {
        super(name, description);
    }

    public boolean isNetworkAuditEnabled() {
        return networkAuditEnabled;
    }

    public boolean isSecurityIndexCalculatorEnabled() {
        return securityIndexCalculatorEnabled;
    }

    public boolean isRRMAuditEnabled() {
        return rrmAuditEnabled;
    }

    public void setNetworkAuditEnabled(boolean val) {
        networkAuditEnabled = val;
    }

    public void setSecurityIndexCalculatorEnabled(boolean val) {
        securityIndexCalculatorEnabled = val;
    }

    public void setRRMAuditEnabled(boolean val) {
        rrmAuditEnabled = val;
    }

    protected TaskResult runTask2() throws Exception {
        // Reset so the count from a previous run does not carry into this run's result.
        succeed = 0;
        TaskResult result = null;
        long start = System.currentTimeMillis();
        Date d = new Date();
        // Formatted once per run so every switch in the run is synced with the same start time
        // string.
        String auditStartTime = AUDIT_DF.format(d);
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                "Auditing switches in the database");
        // Pre-processing gets its own freshly built audit set, separate from the sets each switch
        // task builds for its helper.
        ConfigSyncHelper.preProcessConfigSync(getConfigSyncAudits());
        List totalSwitch = ConfigurationService.getInstance().getObjectsByClass(
                "Switch");
        int count = totalSwitch.size();
        ThreadPoolCallbackImpl callback = new ThreadPoolCallbackImpl();
        WCSThreadPool pool = ThreadPools.getInstance().getPool(
                "audit");
        boolean exceptionOccurred = false;
        for (int i = 0; i < count; i++) {
            Switch dObj = (Switch) totalSwitch.get(i);
            PollSwitchThread task = new PollSwitchThread(dObj, auditStartTime);
            try {
                // A submission failure is only recorded, not rethrown; the loop goes on with the
                // remaining switches, and the flag later turns a run where nothing succeeded into
                // a warning instead of a failure.
                pool.submitTask(task, callback);
            } catch (Exception e) {
                exceptionOccurred = true;
            }

        }
        // Post-processing and the succeed tally are only read after this wait, so the result
        // reflects the tasks that ran.
        callback.waitForAllTasks();
        // Do anything related to post processing of config sync.
        ConfigSyncHelper.postProcessConfigSync(getConfigSyncAudits());
        long end = System.currentTimeMillis();
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Finish auditing switches",
                new Long(end - start));

        // Check for config sync task status
        if (succeed > 0 && succeed == count) {
            // Full success returns a null result, for example 5 of 5 switches synced.
            result = null;
        } else if (succeed <= 0 && !exceptionOccurred) {
            // Reached when nothing succeeded and every submission went through, which includes an
            // empty switch list: count 0 and succeed 0 give Failure.
            result = new TaskResult(TaskResult.Status.Failure,
                    "Failed for all devices.");
        } else {
            // Partial success, or no success along with a submission error; for example 10
            // switches with 7 synced gives a warning that 3 device(s) failed.
            int failed = count - succeed;
            result = new TaskResult(TaskResult.Status.Warning, "Failed for "
                    + failed + " device(s).");
        }
        return result;
    }

    protected TaskResult runTask() throws Exception {
        // Set only after the lock is actually held, so the finally block never frees a lock that
        // this call did not get when acquireWorkLock throws.
        boolean hasWorkLock = false;
        try {
            GlobalBackgroundLock.getInstance().acquireWorkLock();
            hasWorkLock = true;
            return runTask2();
        } finally {
            if (hasWorkLock) {
                GlobalBackgroundLock.getInstance().freeWorkLock();
            }
        }
    }

    /**
     * Runs the sync for one switch on a pool thread; succeed is incremented only when
     * configSyncSwitchTree returns normally, because both catch blocks rethrow.
     */
    private void handleSwitch(Switch dObj, String auditStartTime,
            ConfigSyncHelper helper) throws Exception {
        try {
            AesLogImpl.getInstance()
                    .info1(
                            AesLog.LOG_STATUS_POLL,
                            new StringBuilder().append(TASKNAME).append(
                                    " for device ").append(
                                    dObj.getDeviceIpAddress()).append(
                                    " started. ").toString());

            helper.configSyncSwitchTree(dObj, auditStartTime);
            AesLogImpl.getInstance()
                    .info1(
                            AesLog.LOG_STATUS_POLL,
                            new StringBuilder().append(TASKNAME).append(
                                    " for device ").append(
                                    dObj.getDeviceIpAddress()).append(
                                    " succeeded. ").toString());
        } catch (DeviceUnreachableException e) {
            // An unreachable device is stored with audit status 0 and the current time, persisted,
            // then rethrown so it still counts as a failure; other exceptions are only logged
            // before being rethrown.
            dObj.setAuditStatus(Switch.ENUM_AUDIT_STATUS_NOT_AVAILABLE);
            dObj.setAuditTime(System.currentTimeMillis());
            dObj.updateAuditInfoInDb();
            throw e;
        } catch (Exception e) {
            AesLogImpl.getInstance()
                    .info1(
                            AesLog.LOG_STATUS_POLL,
                            new StringBuilder().append(TASKNAME).append(
                                    " for device ").append(
                                    dObj.getDeviceIpAddress()).append(
                                    " failed with reason : ").append(
                                    e.getMessage()).toString());
            throw e;
        }
        synchronized (this) {
            succeed += 1;
        }
    }

    /**
     * Builds a new array of fresh audit instances on every call, in the fixed order RRM, network,
     * security index; with all three flags off it returns an empty array.
     */
    private IConfigSyncAudit[] getConfigSyncAudits() {
        List list = new ArrayList();
        if (rrmAuditEnabled) {
            list.add(new RRMAudit());
        }
        if (networkAuditEnabled) {
            list.add(new NetworkAudit());
        }
        if (securityIndexCalculatorEnabled) {
            list.add(new SecurityIndex());
        }
        return (IConfigSyncAudit[]) list.toArray(new IConfigSyncAudit[list
                .size()]);
    }

    /**
     * One pool task per switch, holding the switch, the run's start time string and its own
     * helper.
     */
    class PollSwitchThread implements ThreadPoolTask {
        Switch dObj = null;

        String auditStartTime = null;

        ConfigSyncHelper helper = null;

        PollSwitchThread(Switch dObj, String auditStartTime) {
            this.dObj = dObj;
            this.auditStartTime = auditStartTime;

            // The helper is built on the submitting thread inside runTask2's loop, so each switch
            // gets its own audit instances rather than sharing them with other tasks.
            this.helper = new ConfigSyncHelper(PollAuditSwitch.this
                    .getConfigSyncAudits());
        }

        public Object runTask() throws Exception {
            handleSwitch(dObj, auditStartTime, helper);
            return null;
        }
    }
}
