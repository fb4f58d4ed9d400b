/*
 * Synchronizes stored WlcLicense objects with the licenses that controllers report. runTask stores
 * the configuration service in a field, and pollControllerLicenses then loads switches whose
 * switchType is 13, keyed by IP address. It fetches each controller's licenses in parallel on the
 * background thread pool, and only afterwards opens a transaction to add, update or delete stored
 * licenses matched by object name. After the transaction ends, the summary table and the global
 * licensing summary are reloaded. Stored licenses of controllers that are unreachable or not in
 * the map are left untouched.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.scheduler.HourlyScheduleFD;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.events.SeverityConstants;
import com.cisco.server.faultmanagement.TrapConstants;
import com.cisco.server.licensing.WlcGlobalLicensingSummary;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.licensing.WlcLicense;
import com.cisco.server.managedobjects.licensing.WlcSummary;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.ResourceSupportUtil;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSThreadPool;
import com.cisco.server.util.task.AbstractPersistableTask;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

public class PollLicenseStatus extends AbstractPersistableTask implements TrapConstants, CommonErrorCodes, SeverityConstants {
    
    private static final ResourceBundle SERVER_RESOURCES;
    public static final String TASKNAME;
    private static final String TASK_DESCRIPTION;
    public static final Schedule DEFAULT_SCHEDULE;
    public static final boolean DEFAULT_ENABLED = true;
    /**
     * Assigned on each run in runTask and read both by the helpers and by the pool threads through
     * PollLicenseThread, so it must be set before any thread is submitted.
     */
    private ConfigurationService configService;
    private final AesLog log;
    
    public PollLicenseStatus() {
        super(PollLicenseStatus.TASKNAME, PollLicenseStatus.TASK_DESCRIPTION);
        this.log = AesLogImpl.getInstance();
    }
    
    public PollLicenseStatus(final String taskname, final String taskDescription) {
        super(taskname, taskDescription);
        this.log = AesLogImpl.getInstance();
    }
    
    /**
     * Java interns string literals, so every class that returns this same text returns the very
     * same lock object.
     */
    protected Object getSerializationLock() {
        return "ControllerStatusLock";
    }
    
    protected TaskResult runTask() throws Exception {
        this.log.trace(AesLog.LOG_STATUS_POLL, "Starting", PollLicenseStatus.TASKNAME,
            "poll task");
        long startTime = System.currentTimeMillis();
        // This must happen before pollControllerLicenses, because the query helpers, the add,
        // update and delete calls and each PollLicenseThread all read this field.
        this.configService = ConfigurationService.getInstance();
        pollControllerLicenses();
        long endTime = System.currentTimeMillis();
        this.log.trace(AesLog.LOG_STATUS_POLL, "Finished", PollLicenseStatus.TASKNAME,
            "poll task", new Long(endTime - startTime));
        // Returns null instead of a TaskResult; in this class, failures reach the caller only as
        // thrown exceptions, because add, update and delete errors are logged and swallowed.
        return null;
    }
    
    private void pollControllerLicenses() throws InternalException,
        TransactionException {
        final Map controllers = getControllerMap();
        // do SNMP stuff outside the transaction
        final List licenses = getAllControllerLicenses(controllers);
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().beginTransaction(
                "PollLicenseStatus.pollControllerLicenses");
            processLicenseResults(controllers, licenses);
            // Reached only when processLicenseResults returns normally; if it throws, ut.end() in
            // the finally block runs without the commit flag having been set.
            ut.setCommitOnEnd(true);
        }
        catch (final TransactionException e) {
            this.log.throwing(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
                "pollSwitches", e);
            throw e;
        }
        finally {
            // A failure while ending the transaction is rethrown as an InternalException, and
            // under Java's finally rules it replaces any exception already leaving the try block.
            try {
                if (ut != null) {
                    ut.end();
                }
            }
            catch (final TransactionException e) {
                this.log.throwing(e);
                throw new InternalException(
                    "COMMON-1", e);
            }
        }
        // update the license summary tables
        WlcSummary.updateTable();
        // Runs only after the transaction has ended with its commit flag set and without throwing,
        // so the summaries are rebuilt after the license changes.
        WlcGlobalLicensingSummary.getInstance().reload();
    }
    
    private List getAllControllerLicenses(final Map controllers)
        throws InternalException {
        final long startTime = System.currentTimeMillis();
        final Collection devices = controllers.values();
        final int numDevices = devices.size();
        this.log.trace(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
            "Time to fetch controllers from DB count:time", numDevices,
            new Long(System.currentTimeMillis() - startTime));
        // The callback is sized to the number of controllers, one result per submitted task; with
        // no controllers it is created with zero and no task is submitted.
        final ThreadPoolCallbackImpl cb = new ThreadPoolCallbackImpl(numDevices);
        final WCSThreadPool pool = ThreadPools.getInstance().getPool("background");
        for (final Iterator i = devices.iterator(); i.hasNext();) {
            pool.submitTask(new PollLicenseThread((Switch) i.next()), cb);
        }
        // The per-controller device reads run concurrently on the pool; processLicenseResults
        // later casts each element of this list to WlcLicense.
        final List returnList = cb.getResults();
        this.log.trace(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
            "Time to fetch data from switches count:time", numDevices,
            new Long(System.currentTimeMillis() - startTime));
        return returnList;
    }
    
    private Map getControllerMap() throws InternalException {
        final QueryCriteria criteria = new QueryCriteria(Switch.class);
        criteria.setExpression(Exprs.eq(
            "switchType", new Integer(13)));
        final Collection devices =
            ManagedObject.markAsDereferenceGroup(this.configService.getObjectsByQuery(criteria));
        // Controllers are keyed by IP address, so two switches that share an address leave only
        // the last one in the map, and only that one is polled and used for matching.
        final Map controllers = new HashMap();
        Switch wlc = null;
        for (final Iterator i = devices.iterator(); i.hasNext();) {
            wlc = (Switch) i.next();
            controllers.put(wlc.getDeviceIpAddress(), wlc);
        }
        return controllers;
    }
    
    private void processLicenseResults(final Map controllers, final List licenses)
        throws InternalException {
        // Licenses are matched by object name: a fetched name with no stored match is added, while
        // a match is updated and then removed from the map, so whatever remains is stored but no
        // longer reported and gets deleted. Example: stored A and B with fetched A and C gives
        // update A, add C and delete B. A name fetched twice is updated the first time and, having
        // been removed, added the second time.
        final Map localLicenses = getLocalLicenseMap(controllers);
        for (final Iterator i = licenses.iterator(); i.hasNext();) {
            final WlcLicense license = (WlcLicense) i.next();
            final WlcLicense localLicense =
                (WlcLicense) localLicenses.get(license.getObjectName());
            if (localLicense == null) {
                // add
                addLicense(license);
            }
            else {
                // update
                updateLicense(license, localLicense);
                localLicenses.remove(license.getObjectName());
            }
        }
        // delete local licenses no longer reported by the devices
        removeLicenses(localLicenses);
    }
    
    /**
     * Each failure is logged and swallowed, so one bad license stops neither the rest of the batch
     * nor the transaction.
     */
    private void addLicense(final WlcLicense license) {
        try {
            this.configService.addObject(license);
        }
        catch (final InternalException e) {
            this.log.error(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
                "Unable to add", license.getObjectName(), e);
        }
        catch (final DuplicateObjectException e) {
            this.log.error(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
                "Unable to add", license.getObjectName(), e);
        }
        catch (final ValidationException e) {
            this.log.error(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
                "Unable to add", license.getObjectName(), e);
        }
    }
    
    private void updateLicense(final WlcLicense license,
        final WlcLicense localLicense) {
        try {
            // Copies the device values onto the stored object and saves that object, so the stored
            // instance is kept instead of being replaced by the polled one.
            localLicense.updateFromDeviceObject(license);
            this.configService.saveObject(localLicense);
        }
        catch (final InternalException e) {
            this.log.error(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
                "Unable to update", license.getObjectName(), e);
        }
        catch (final ObjectNotFoundException e) {
            this.log.error(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
                "Unable to update", license.getObjectName(), e);
        }
        catch (final ValidationException e) {
            this.log.error(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
                "Unable to update", license.getObjectName(), e);
        }
    }
    
    /**
     * Receives only the stored licenses that processLicenseResults left unmatched; a failed delete
     * is logged and the loop moves on to the next license.
     */
    private void removeLicenses(final Map localLicenses) {
        for (final Iterator i = localLicenses.values().iterator(); i.hasNext();) {
            final WlcLicense license = (WlcLicense) i.next();
            try {
                this.configService.deleteObject(license);
            }
            catch (final InternalException e) {
                this.log.error(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
                    "Unable to remove", license.getObjectName(), e);
            }
            catch (final ObjectNotFoundException e) {
                this.log.error(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
                    "Unable to remove", license.getObjectName(), e);
            }
            catch (final ValidationException e) {
                this.log.error(AesLog.LOG_STATUS_POLL, PollLicenseStatus.TASKNAME,
                    "Unable to remove", license.getObjectName(), e);
            }
        }
    }
    
    private Map getLocalLicenseMap(final Map controllers)
        throws InternalException {
        final Collection localLic =
            ManagedObject.markAsDereferenceGroup(
                this.configService.getObjectsByQuery(new QueryCriteria(WlcLicense.class)));
        final Map localMap = new HashMap();
        WlcLicense wlic = null;
        for (final Iterator i = localLic.iterator(); i.hasNext();) {
            wlic = (WlcLicense) i.next();
            // A stored license is considered only when its device IP maps to a controller in this
            // run's map and that controller is reachable; licenses of unreachable or unlisted
            // controllers stay out of the map, so they are never updated or deleted in this run.
            final Switch sw = (Switch) controllers.get(wlic.getDeviceIpAddress());
            if (sw != null && sw.getReachable()) {
                localMap.put(wlic.getObjectName(), wlic);
            }
        }
        return localMap;
    }
    
    static {
        // Although it appears at the end, this block runs when the class initializes, so TASKNAME
        // and TASK_DESCRIPTION are set before any constructor reads them.
        SERVER_RESOURCES = ResourceSupportUtil.getBundle("server");
        TASKNAME = PollLicenseStatus.SERVER_RESOURCES.getString("License_Status");
        DEFAULT_SCHEDULE = new HourlyScheduleFD(-1L, -1L, 4);
        TASK_DESCRIPTION =
            PollLicenseStatus.SERVER_RESOURCES.getString("License_Status_Description");
    }
    
    /**
     * It is an inner class rather than a static one so that runTask can reach the outer
     * configService; whatever getChildrenObjectsFromDevice returns for the controller becomes this
     * task's result in the callback.
     */
    private class PollLicenseThread implements ThreadPoolTask {
        Switch wlc;
        
        PollLicenseThread(final Switch wlc) {
            this.wlc = wlc;
        }
        
        public Object runTask() throws Exception {
            return PollLicenseStatus.this.configService.getChildrenObjectsFromDevice(
                this.wlc, "WlcLicense");
        }
    }
}
