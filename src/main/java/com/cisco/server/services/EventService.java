/*
 * Builds and joins the event pipeline: the trap receiver puts raw PDUs in a PDU file buffer, the
 * trap dispatcher decodes them and queues them on its trap handlers, whose filters turn them into
 * events for the event dispatcher. The dispatcher correlates the events to alerts kept in the
 * alert cache and tells the alert listeners (e-mail, object status, rogue AP) of the changes.
 * Alerts are locked per entity through AesObjectLock while they are checked out.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.mib.MibService;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PDUFileBuffer;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.events.AlertCache;
import com.cisco.server.events.AlertListener;
import com.cisco.server.events.CategoryMap;
import com.cisco.server.events.EmailAlertListener;
import com.cisco.server.events.EventDispatcher;
import com.cisco.server.events.EventStatistics;
import com.cisco.server.events.EventToAlertCorrelator;
import com.cisco.server.events.NMSTrapReceiver;
import com.cisco.server.events.ObjectStatusListener;
import com.cisco.server.events.RogueApAlertListener;
import com.cisco.server.events.TrapDispatcher;
import com.cisco.server.events.TrapFilter;
import com.cisco.server.managedobjects.admin.AlarmEmailFilter;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.managedobjects.common.UtilityQueryNames;
import com.cisco.server.util.WCSPreferences;

import java.io.File;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Singleton that owns the trap, event and alert pipeline.
 */
public class EventService {

    /**
     * Kinds of change handed to the alert listeners.
     */
    public static final int NOTIFY_CREATE = 1;
    public static final int NOTIFY_SEVERITY_CHANGE = 2;
    public static final int NOTIFY_ACKNOWLEDGE_CHANGE = 3;
    public static final int NOTIFY_DELETE = 4;
    /**
     * notifyListeners passes on only severity, acknowledge and delete changes, while
     * notifyRogueApListeners also passes on create and update.
     */
    public static final int NOTIFY_UPDATE = 5;

    // Sizes and intervals of the pipeline parts
    private static final String PDU_FILE_DIR = "Temp";
    private static final String PDU_FILE_BASE = "trapbuffer.";
    /**
     * 4 * 1024 * 1024 is 4,194,304 bytes; this constant and the two file sizes below go straight
     * to PDUFileBuffer.
     */
    private static final int PDU_BUFFER_SIZE = 4 * 1024 * 1024;
    private static final int PDU_MIN_FILE_SIZE = 256 * 1024;
    /**
     * 100 MiB needs a long: the L makes the product 104,857,600 without int arithmetic.
     */
    private static final long PDU_MAX_FILE_SIZE = 100L * 1024 * 1024;
    private static final int ALERT_CACHE_SIZE = 10000;
    private static final long ALERT_WRITE_INTERVAL = 5000L;
    private static final int EVENT_QUEUE_CAPACITY = 5000;
    private static final int EVENT_BATCH_SIZE = 100;
    private static final int EVENT_BATCH_DIVISION = 4;
    private static final long EVENT_BATCH_WAIT = 1000L;
    private static final int EVENT_WRITER_THREADS = 2;
    private static final int NUM_RECENT_EVENTS = 1000;
    private static final long RECENT_EVENT_INTERVAL = 60000L;
    private static final long EMAIL_CHECK_INTERVAL = 60000L;
    private static final long STATUS_CHECK_INTERVAL = 10000L;
    private static final long STATISTICS_SAMPLE_INTERVAL = 60000L;
    private static final long ALARM_EMAIL_SEND_INTERVAL = 0L;
    private static final long LOCK_WAIT = -1L;

    // Server wide preferences
    private static final String HIDE_ACKNOWLEDGED_ALARMS = "HideAcknowledgedAlarms";
    private static final String HIDE_ASSIGNED_ALARMS = "HideAssignedAlarms";
    private static final String ADD_NODE_ADDRESS = "AddNodeAddressToAlarmEmail";
    private static final String ADD_WCS_ADDRESS = "AddWcsAddressToAlarmEmail";
    private static final String CLEARED_ALERT_DAYS = "ClearedAlarmCleanupDays";
    private static final String STALE_ALERT_DAYS = "StaleAlarmCleanupDays";
    private static final String OLD_ALERT_DAYS = "OldAlarmCleanupDays";
    private static final int DEFAULT_CLEARED_ALERT_DAYS = 7;
    private static final int DEFAULT_STALE_ALERT_DAYS = 30;
    private static final int DEFAULT_OLD_ALERT_DAYS = 365;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; being a long, it keeps the day-count products in the
     * cleanup methods from overflowing int.
     */
    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    /**
     * Each alert lock key is this prefix plus the entity, so entity "ap1" is locked as
     * "NmsAlert:ap1".
     */
    private static final String ALERT_KEY_PREFIX = "NmsAlert:";
    private static final String EVENT_SERVICE = "EventService";

    /**
     * Stays null until createInstance runs; getInstance is not synchronized and returns whatever
     * has been set.
     */
    private static EventService instance;

    private PersistenceService persistence;
    private PDUFileBuffer pduFileBuffer;
    private NMSTrapReceiver trapReceiver;
    private AlertCache alertCache;
    private EventDispatcher eventDispatcher;
    private TrapDispatcher trapDispatcher;
    private EmailAlertListener emailListener;
    private ObjectStatusListener statusListener;
    private List<AlertListener> listeners;
    private List<RogueApAlertListener> rogueApListeners;
    private EventStatistics statistics;

    /**
     * Severity of each alert when it was checked out through this service, so a check in can tell
     * the listeners of a change.
     */
    private Map<String, Integer> checkedOutSeverity;

    public static EventService getInstance() {
        return instance;
    }

    public static synchronized void createInstance(MediationService mediationService,
                                                   PersistenceService persistenceService,
                                                   EventToAlertCorrelator correlator)
        throws Exception {
        // A second call does nothing, and its arguments are ignored.
        if (instance == null)
            instance = new EventService(mediationService, persistenceService, correlator);
    }

    protected EventService(MediationService mediationService,
                           PersistenceService persistenceService,
                           EventToAlertCorrelator correlator) throws Exception {
        this.persistence = persistenceService;
        // Checkouts and check-ins may come from several threads, so the map is synchronized.
        this.checkedOutSeverity = Collections.synchronizedMap(new HashMap<String, Integer>());

        // "Temp" is relative, so it resolves against the process working directory; mkdirs has no
        // effect when the directory already exists.
        File pduDir = new File(PDU_FILE_DIR);
        pduDir.mkdirs();
        this.pduFileBuffer = new PDUFileBuffer(pduDir, PDU_FILE_BASE, PDU_BUFFER_SIZE,
                                               PDU_MIN_FILE_SIZE, PDU_MAX_FILE_SIZE);
        this.trapReceiver = new NMSTrapReceiver(pduFileBuffer);

        this.alertCache = new AlertCache(ALERT_CACHE_SIZE, ALERT_WRITE_INTERVAL, this, persistence);
        this.eventDispatcher = new EventDispatcher(this, persistence, alertCache, correlator,
                EVENT_QUEUE_CAPACITY, EVENT_BATCH_SIZE, EVENT_BATCH_DIVISION, EVENT_BATCH_WAIT,
                EVENT_WRITER_THREADS, NUM_RECENT_EVENTS, RECENT_EVENT_INTERVAL);
        // The trap dispatcher gets the same buffer object the receiver was built with, and the
        // event dispatcher built just above.
        this.trapDispatcher = new TrapDispatcher(pduFileBuffer, eventDispatcher, mediationService,
                MibService.getInstance(), persistence);

        // the e-mail listener keeps the mail service it is handed, so that service must exist first
        EmailService.createInstance();
        this.emailListener = new EmailAlertListener(EMAIL_CHECK_INTERVAL, EmailService.getInstance());
        this.statusListener = new ObjectStatusListener(STATUS_CHECK_INTERVAL);
        this.listeners = new ArrayList<AlertListener>();
        this.listeners.add(emailListener);
        this.listeners.add(statusListener);
        // The northbound notification service must already exist at this point; the list order
        // (e-mail, status, northbound) is the order in which listeners are called.
        this.listeners.add(NBNotificationService.getInstance());
        this.rogueApListeners = new ArrayList<RogueApAlertListener>();
        this.rogueApListeners.add(new RogueApAlertListener());

        // Built last because it samples the receiver, dispatchers, cache and e-mail listener made
        // above.
        this.statistics = new EventStatistics(STATISTICS_SAMPLE_INTERVAL, trapReceiver,
                trapDispatcher, eventDispatcher, alertCache, emailListener);
    }

    /**
     * Runs once the server is up: recomputes object status from the alerts and loads the alarm
     * e-mail settings.
     */
    public void postInitialize() throws Exception {
        // If any listener's postInitialize throws, the later listeners are skipped and the alarm
        // e-mail filters are not loaded.
        for (AlertListener listener : listeners)
            listener.postInitialize();
        loadAlarmEmailFilters();
    }

    //-----------------------------------------------------------------------
    // Traps
    //-----------------------------------------------------------------------

    public void registerTrapFilter(TrapFilter filter) {
        trapDispatcher.registerTrapFilter(filter);
    }

    /**
     * Failures are logged and then rethrown as an InternalException that carries only the original
     * message.
     */
    public void registerForTraps(int port, Object engineKey) throws InternalException {
        try {
            trapReceiver.registerForTraps(port, engineKey);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_SERVICE, "registerForTraps", e);
            throw new InternalException(e.getMessage());
        }
    }

    public void deregisterForTraps(Object engineKey) throws InternalException {
        try {
            trapReceiver.deregisterForTraps(engineKey);
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_SERVICE, "deregisterForTraps", e);
            throw new InternalException(e.getMessage());
        }
    }

    public void acceptTrapsFromAddress(InetAddress sourceAddr, InetAddress mappedAddr) {
        trapReceiver.acceptTrapsFromAddress(sourceAddr, mappedAddr);
    }

    public void ignoreTrapsFromAddress(InetAddress addr) {
        trapReceiver.ignoreTrapsFromAddress(addr);
    }

    //-----------------------------------------------------------------------
    // Events
    //-----------------------------------------------------------------------

    /**
     * Queues an event for correlation; blocks while the event queue is full.
     */
    public void addEvent(NmsEvent event) throws InternalException {
        // An interrupt while waiting for room in the queue surfaces as an InternalException.
        try {
            eventDispatcher.addEvent(event);
        } catch (InterruptedException e) {
            throw new InternalException(e.getMessage());
        }
    }

    //-----------------------------------------------------------------------
    // Listeners
    //-----------------------------------------------------------------------

    public void notifyListeners(NmsAlert alert, int what) {
        // Each listener is called on its own, so an exception is logged and the next listener is
        // still told.
        for (AlertListener listener : listeners) {
            try {
                if (what == NOTIFY_SEVERITY_CHANGE)
                    listener.onSeverityChange(alert);
                else if (what == NOTIFY_ACKNOWLEDGE_CHANGE)
                    listener.onAcknowledgeChange(alert);
                else if (what == NOTIFY_DELETE)
                    listener.onDelete(alert);
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_SERVICE, "notifyListeners", e);
            }
        }
    }

    public void notifyRogueApListeners(NmsAlert alert, int what) {
        for (RogueApAlertListener listener : rogueApListeners) {
            try {
                if (what == NOTIFY_CREATE)
                    listener.onCreate(alert);
                else if (what == NOTIFY_UPDATE)
                    listener.onUpdate(alert);
                else if (what == NOTIFY_SEVERITY_CHANGE)
                    listener.onSeverityChange(alert);
                else if (what == NOTIFY_ACKNOWLEDGE_CHANGE)
                    listener.onAcknowledgeChange(alert);
                else if (what == NOTIFY_DELETE)
                    listener.onDelete(alert);
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_SERVICE, "notifyRogueApListeners", e);
            }
        }
    }

    public static boolean hideAcknowledgedAlarms() {
        return WCSPreferences.getInstance().getBoolean(HIDE_ACKNOWLEDGED_ALARMS, false);
    }

    public static boolean hideAssignedAlarms() {
        return WCSPreferences.getInstance().getBoolean(HIDE_ASSIGNED_ALARMS, false);
    }

    public boolean getAddNodeAddress() {
        return WCSPreferences.getInstance().getBoolean(ADD_NODE_ADDRESS, false);
    }

    public boolean getAddWcsAddress() {
        return WCSPreferences.getInstance().getBoolean(ADD_WCS_ADDRESS, false);
    }

    //-----------------------------------------------------------------------
    // Entity locks
    //-----------------------------------------------------------------------

    /**
     * The object locked in AesObjectLock for an alert entity.
     */
    public Object alertKey(String entity) {
        return ALERT_KEY_PREFIX + entity;
    }

    private Collection<Object> alertKeys(Collection<String> entities) {
        // Keys come out in the same order as the entities.
        List<Object> keys = new ArrayList<Object>(entities.size());
        for (String entity : entities)
            keys.add(alertKey(entity));
        return keys;
    }

    /**
     * All keys for the set are requested in a single acquireLocks call, with LOCK_WAIT as the wait
     * and the calling thread as holder.
     */
    public void lockEntities(Set<String> entities, String owner) throws Exception {
        AesObjectLock.getInstance().acquireLocks(alertKeys(entities), LOCK_WAIT,
                                                 Thread.currentThread(), owner);
    }

    /**
     * Locks those entities whose lock can be had within the timeout, and returns them.
     */
    public Collection<String> lockAvailableEntities(Collection<String> entities, long timeout, String owner) {
        List<String> locked = new ArrayList<String>();
        Thread me = Thread.currentThread();
        for (String entity : entities) {
            Object key = alertKey(entity);
            try {
                // A failure is only logged; the check below decides whether the entity counts as
                // locked.
                AesObjectLock.getInstance().acquireLock(key, timeout, me, owner);
            } catch (Exception e) {
                AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Entity not locked:", entity);
            }
            // Ownership is asked of AesObjectLock rather than taken from the absence of an
            // exception, so an entity this thread already held is returned as well.
            if (AesObjectLock.getInstance().isLockedByThread(key, me))
                locked.add(entity);
        }
        return locked;
    }

    public void unlockEntities(Collection<String> entities) {
        // Locks are freed for the calling thread, so this must run on the thread that took them.
        AesObjectLock.getInstance().freeLocks(alertKeys(entities), Thread.currentThread());
    }

    //-----------------------------------------------------------------------
    // Alerts
    //-----------------------------------------------------------------------

    /**
     * Locks the entity and checks its alert out of the cache; returns null (and holds no lock)
     * when the entity has no alert. An alert returned must be given back through checkInAlert or
     * deleteAlert.
     */
    public NmsAlert checkOutAlertIfExists(String entity, String owner) throws Exception {
        Set<String> entities = Collections.singleton(entity);
        // The lock is taken before the cache is asked, so no other thread can check the same alert
        // out in between.
        lockEntities(entities, owner);
        NmsAlert alert = null;
        try {
            alert = alertCache.checkOutAlertIfExists(entity);
            // The severity at checkout is recorded only for alerts that exist, so checkInAlert can
            // compare against it later.
            if (alert != null)
                checkedOutSeverity.put(entity, alert.getSeverity());
            return alert;
        } finally {
            // The lock is released when there is no alert or when the cache call throws; a
            // returned alert keeps its entity locked.
            if (alert == null)
                unlockEntities(entities);
        }
    }

    /**
     * Returns a checked out alert with its changes, unlocks its entity and tells the listeners
     * when its severity changed while it was out.
     */
    public void checkInAlert(NmsAlert alert) throws Exception {
        String entity = alert.getEntity();
        try {
            // The unlock sits in finally, so the entity is freed even if the cache rejects the
            // check-in; in that case the saved severity stays in the map.
            alertCache.checkInAlert(alert);
        } finally {
            unlockEntities(Collections.singleton(entity));
        }
        // Example: checked out at severity 3 and checked in at 5 gives a severity-change notice.
        // An alert not checked out through this service has no entry, so no notice is sent.
        Integer before = checkedOutSeverity.remove(entity);
        if (before != null && before.intValue() != alert.getSeverity())
            notifyListeners(alert, NOTIFY_SEVERITY_CHANGE);
    }

    /**
     * The newest copy of the entity's alert held by the cache, or null.
     */
    public NmsAlert getUpdatedBaseAlert(String entity) {
        NmsAlert alert = alertCache.getCachedAlert(entity);
        // A cached alert with a null entity is treated as absent.
        if (alert == null || alert.getEntity() == null)
            return null;
        return alert;
    }

    /**
     * Deletes a checked out alert with (or else orphans) its events, and unlocks its entity.
     */
    public void deleteAlert(NmsAlert alert, boolean deleteEvents) throws Exception {
        String entity = alert.getEntity();
        boolean deleted = false;
        try {
            UserTransaction txn = null;
            try {
                txn = persistence.beginTransaction("EventService.deleteAlert");
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("alertId", Long.valueOf(alert.getObjectId()));
                // The events are removed or detached before the alert row is deleted, both inside
                // the same transaction.
                txn.executeNamedUpdate(deleteEvents ? UtilityQueryNames.DELETE_EVENTS_FOR_ALERT
                                                    : UtilityQueryNames.ORPHAN_EVENTS_FOR_ALERT, params);
                Object stored = txn.getObjectById(NmsAlert.class, alert.getObjectId());
                // If the row is already gone, only the event update runs.
                if (stored != null)
                    txn.deleteObject(stored);
                // This is reached only when every statement above succeeded.
                txn.setCommitOnEnd(true);
            } finally {
                if (txn != null)
                    txn.end();
            }
            // Only once the database no longer holds the alert is it dropped from the cache.
            alertCache.deleteAlert(alert);
            deleted = true;
        } finally {
            // On any failure the checkout is cancelled, so the cache takes the alert back. In
            // every case the saved severity is dropped and the entity unlocked.
            if (!deleted)
                alertCache.cancelCheckOut(alert);
            checkedOutSeverity.remove(entity);
            unlockEntities(Collections.singleton(entity));
        }
        // Reached only after a successful delete, since an exception skips it.
        notifyListeners(alert, NOTIFY_DELETE);
    }

    public void deleteAlert(long alertId, boolean deleteEvents) throws Exception {
        String entity = alertCache.getEntityForAlertId(alertId);
        // An id the cache cannot map to an entity is ignored, and that alert is left in place.
        if (entity == null)
            return;
        // The lock taken here is released by deleteAlert.
        NmsAlert alert = checkOutAlertIfExists(entity, "EventService.deleteAlert");
        if (alert != null)
            deleteAlert(alert, deleteEvents);
    }

    /**
     * The id of the entity's alert unless it is cleared, else -1.
     */
    public long getNonClearAlertIdFromEntity(String entity) throws InternalException {
        NmsAlert alert = getUpdatedBaseAlert(entity);
        // Falls back to the database when the cache holds no alert for the entity, using the first
        // row found.
        if (alert == null) {
            List alerts = ConfigurationService.getInstance().getObjectsByQuery(
                    new QueryCriteria(NmsAlert.class).setExpression(Exprs.eq("entity", entity)));
            alert = alerts.isEmpty() ? null : (NmsAlert) alerts.get(0);
        }
        // The severity compared here is the same value that cleanupClearedAlerts selects on.
        return (alert != null && alert.getSeverity() != 5) ? alert.getObjectId() : -1L;
    }

    /**
     * Moves the events of the merged alert to the parent alert and deletes the merged alert.
     */
    public void mergeAlerts(long parentAlertId, long mergedAlertId) throws Exception {
        UserTransaction txn = null;
        try {
            // Events are moved in their own transaction; if the delete below fails, they stay
            // moved while the merged alert remains.
            txn = persistence.beginTransaction("EventService.mergeAlerts");
            NmsAlert parent = (NmsAlert) txn.getObjectById(NmsAlert.class, parentAlertId);
            List events = txn.getObjectsByQuery(new QueryCriteria(NmsEvent.class)
                    .setExpression(Exprs.eq("parentId", Long.valueOf(mergedAlertId))));
            for (Object o : events)
                ((NmsEvent) o).setAlert(parent);
            txn.setCommitOnEnd(true);
        } finally {
            if (txn != null)
                txn.end();
        }
        // deleteEvents is false, but the events now belong to the parent alert, so there are none
        // left to orphan.
        deleteAlert(mergedAlertId, false);
    }

    public int countAlarmsByEntityAndSeverity(String entity, int severity) throws InternalException {
        NmsAlert alert = getUpdatedBaseAlert(entity);
        // A cached alert answers 0 or 1 without touching the database.
        if (alert != null)
            return alert.getSeverity() == severity ? 1 : 0;
        return ConfigurationService.getInstance().getObjectCount(new QueryCriteria(NmsAlert.class)
                .setExpression(Exprs.eq("entity", entity).and(Exprs.eq("severity", severity))));
    }

    public long countAlarmsByExpression(Expression where) throws InternalException {
        return ConfigurationService.getInstance().getObjectCount(
                new QueryCriteria(NmsAlert.class).setExpression(where));
    }

    //-----------------------------------------------------------------------
    // Clean up
    //-----------------------------------------------------------------------

    /**
     * Deletes cleared alerts not changed for the configured number of days, pausing
     * timeToBreathe ms between deletes.
     */
    public void cleanupClearedAlerts(Date now, long timeToBreathe) throws Exception {
        // With the default of 7 days, the cut-off is now minus 604,800,000 ms.
        long before = now.getTime() - ONE_DAY *
            WCSPreferences.getInstance().getInt(CLEARED_ALERT_DAYS, DEFAULT_CLEARED_ALERT_DAYS);
        cleanupAlerts(Exprs.eq("severity", 5).and(Exprs.lt("modTime", before)), timeToBreathe);
    }

    /**
     * Deletes uncleared alerts not changed for the configured number of days.
     */
    public void cleanupStaleAlerts(Date now, long timeToBreathe) throws Exception {
        long before = now.getTime() - ONE_DAY *
            WCSPreferences.getInstance().getInt(STALE_ALERT_DAYS, DEFAULT_STALE_ALERT_DAYS);
        cleanupAlerts(Exprs.ne("severity", 5).and(Exprs.lt("modTime", before)), timeToBreathe);
    }

    /**
     * Deletes alerts created more than the configured number of days ago.
     */
    public void cleanupOldAlerts(Date now, long timeToBreathe) throws Exception {
        long before = now.getTime() - ONE_DAY *
            WCSPreferences.getInstance().getInt(OLD_ALERT_DAYS, DEFAULT_OLD_ALERT_DAYS);
        // Selects on creation time, not modification time, so alerts that keep changing are still
        // removed once old.
        cleanupAlerts(Exprs.lt("createTime", before), timeToBreathe);
    }

    private void cleanupAlerts(Expression where, long timeToBreathe) throws Exception {
        // The matching alerts are read once, up front, and then deleted one at a time.
        List alerts = ConfigurationService.getInstance().getObjectsByQuery(
                new QueryCriteria(NmsAlert.class).setExpression(where));
        for (Object o : alerts) {
            try {
                deleteAlert(((NmsAlert) o).getObjectId(), true);
            } catch (Exception e) {
                // A failed delete is logged and the loop goes on to the next alert.
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_SERVICE, "cleanupAlerts", e);
            }
            // The pause follows every alert, failed or not; an interrupt during sleep ends the
            // whole cleanup with an exception.
            if (timeToBreathe > 0)
                Thread.sleep(timeToBreathe);
        }
    }

    //-----------------------------------------------------------------------
    // Alarm e-mail filters
    //-----------------------------------------------------------------------

    public List getAlarmEmailFilters(int partitionId) throws InternalException {
        // Only the filters of the given partition are returned.
        return ConfigurationService.getInstance().getObjectsByQuery(
                new QueryCriteria(AlarmEmailFilter.class).setExpression(
                        Exprs.eq(AlarmEmailFilter.PARTITION_ID, partitionId)));
    }

    /**
     * Adds a disabled filter for every alarm category to the partition.
     */
    public void addAllAlarmEmailFiltersInPartition(int partitionId) throws Exception {
        List<AlarmEmailFilter> filters = new ArrayList<AlarmEmailFilter>();
        for (String category : CategoryMap.getInstance().getCategories()) {
            AlarmEmailFilter filter = new AlarmEmailFilter();
            filter.setPartitionId(partitionId);
            filter.setCategoryName(category);
            filter.setEnabled(AlarmEmailFilter.DEFAULT_ENABLED);
            filter.setSeverityMask(AlarmEmailFilter.DEFAULT_SEVERITY_MASK);
            filters.add(filter);
        }
        // All filters, one per category, are stored in a single call.
        ConfigurationService.getInstance().addObjects(filters);
    }

    /**
     * Hands the enabled alarm e-mail filters to the e-mail listener.
     */
    public void loadAlarmEmailFilters() throws InternalException {
        // Filters from every partition are read, and each one sets or clears its own category in
        // its own partition.
        List filters = ConfigurationService.getInstance().getObjectsByClass(AlarmEmailFilter.CLASSNAME);
        for (Object o : filters) {
            AlarmEmailFilter filter = (AlarmEmailFilter) o;
            // A filter takes effect only if it is enabled and has a non-empty address; otherwise
            // any earlier setting for that category and partition is cleared. When two filters
            // share a category and partition, the later one wins.
            if (filter.getEnabled() && filter.getToAddress() != null && filter.getToAddress().length() > 0)
                emailListener.setNotificationsForCategory(filter.getCategoryName(), filter.getPartitionId(),
                        filter.getToAddress(), ALARM_EMAIL_SEND_INTERVAL, filter.getSeverityMask());
            else
                emailListener.clearNotificationsForCategory(filter.getCategoryName(), filter.getPartitionId());
        }
    }
}
