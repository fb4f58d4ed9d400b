package com.cisco.server.events;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.query.ColumnQueryResult;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.StatusCalculationHelper;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.ap.BaseRadio;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.managedobjects.ios.IosRadio;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradIf;
import com.cisco.server.services.EventService;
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
 * Listener to update the status of configuration objects whenever an NmsAlert
 * changes.
 * 
 * The NmsAlert can indicate a problem with the controller, the AP, or a radio.
 * We update the status of each of these objects whenever there is an alert
 * change.
 * 
 * Since alert notifications can happen a LOT, we use a non-blocking notification
 * approach. This class starts a notification thread that can be configured to
 * run every X number of milliseconds. The
 * notification thread will independently update the status of the objects in
 * configuration.
 *
 */
public class ObjectStatusListener implements AlertListener
{
	private static final String OBJECT_STATUS_LISTENER = "ObjectStatusListener";

	private static final String LRAD_PREFIX = "Lrad!";
	private static final String IOSAP_PREFIX = "IosAp!";
	private static final String LRADIF_PREFIX = "LradIf!";
	private static final String IOSRADIO_PREFIX = "IosRadio!";

	/** NmsAlerts from a controller will have one of these categories */
	private static final String[] CONTROLLER_CATEGORIES = { "Switch", "Security" };
	private static final List<String> CONTROLLER_CATEGORIES_LIST = Arrays.asList(CONTROLLER_CATEGORIES);

	/** NmsAlerts from an access point or radio will have one of these categories */
	private static final String[] AP_AND_RADIO_CATEGORIES = { "AP", "Coverage Hole", "Mesh Links", "Security" };
	private static final List<String> AP_AND_RADIO_CATEGORIES_LIST = Arrays.asList(AP_AND_RADIO_CATEGORIES);

	/**
	 * In order to compute the status of a controller/ap/radio object, we need to
	 * evaluate all (pertinent) alerts from a given source. The following defines
	 * the attributes of an alert that we need to retrieve in order to compute
	 * such a status.
	 */
	private static final ColumnQueryResult ALERT_INFO_COLUMNS[] = {Results.property("entity"), Results.property("severity"), Results.property("isAcknowledged"), Results.property("owner")};
	/**
	 * These indexes must match the order of ALERT_INFO_COLUMNS.
	 */
	private static final int ENTITY_COLUMN_INDEX = 0;
	private static final int SEVERITY_COLUMN_INDEX = 1;
	private static final int IS_ACKNOWLEDGED_COLUMN_INDEX = 2;
	private static final int OWNER_COLUMN_INDEX = 3;

	// Value returned when the slot id cannot be extracted
	private static final int ERROR_SLOT_ID = Integer.MIN_VALUE;
	
	/**
	 * Synchronization object used for all data members below
	 */
	private final Object sync = new Object();

	/** Time interval to check whether there are pending status updates to run */
	private long checkInterval;

	/**
	 * List of controllers who have at least one pending alert change waiting to
	 * compute its status. This is the deviceIpAddress property of the controller
	 * object.
	 */
	private Set<String> controllersToUpdate;

	/**
	 * Note that access points and radios are two configuration objects which are
	 * used AND monitored by similar applications, so they're treated similarly
	 * wrt their status.
	 * 
	 * Instead of keeping separate data members for capwap APs and capwap radios
	 * vs. non-capwap, the data members are considered "objects" of the form
	 * <prefix>!<key> where <key> is the lhs term for the corresponding
	 * categories. All non-capwap elements use key = macAddress. Currently,
	 * specific prefixes/key are:
	 * 
	 * For aps:
	 * 
	 * capwap ap: Lrad!<macAddress>
	 * 
	 * non-capwap ap: IosAp!<macAddress>
	 * 
	 * For radios:
	 * 
	 * capwap radio: LradIf!<macAddress>!<slotId>
	 * 
	 * non-capwap radio: IosRadio!<macAddress>!<slotId>
	 */

	/**
	 * List of capwap aps and non-capwap aps that have at least one pending alert
	 * change waiting to compute its status
	 */
	private Set<String> apsToUpdate;

	/**
	 * List of capwap radios and non-capwap radios who have at least one pending
	 * alert change waiting to compute its status
	 */
	private Set<String> radiosToUpdate;

	/**
	 * Aps who have had their status updated, but whose new status has not been
	 * propagated yet.
	 */
	private Set<Long> apStatusPropagationPending;

	/**
	 * Radios who have had their status updated, but whose new status has not been
	 * propagated to the aps inventory object yet.
	 */
	private Set<Long> radioStatusPropagationPending;
	

	/**
	 * Constructs an ObjectStatusListener.
	 * 
	 * @param checkInterval The frequency at which to check for pending status updates.
	 */
	public ObjectStatusListener(long checkInterval)
	{
		this.checkInterval = checkInterval;
		controllersToUpdate = new HashSet<String>();
		apsToUpdate = new HashSet<String>();
		radiosToUpdate = new HashSet<String>();
		apStatusPropagationPending = new HashSet<Long>();
		radioStatusPropagationPending = new HashSet<Long>();
	}

	
	/** {@inheritDoc} */
	public void postInitialize() throws Exception
	{
		/*
	     * Recompute status of all objects and reinitialize pending sets	
	     */
		recomputeAllStatus();
		// Order matters: all objects are queued and marked pending before the update thread
		// starts, so its first cycle recomputes and propagates everything.
		propagateAllStatus();
		
		startUpdateThread();
	}

	
	/**
	 * Queues a status recomputation for all controllers, APs and radios.
	 * @throws InternalException
	 */
	public void recomputeAllStatus() throws InternalException
	{
		UserTransaction transaction = null;
		try
		{
			// Get all aps and radios
			transaction = PersistenceService.getInstance().beginTransaction("ObjectStatusListener.recomputeAllStatus");
			transaction.setAutoFlush(false);
			List<BaseAp> allAps = (List<BaseAp>) transaction
					.getObjectsByQuery(new QueryCriteria(BaseAp.class));
			List<BaseRadio> allRadios = (List<BaseRadio>) transaction
					.getObjectsByQuery(new QueryCriteria(
							BaseRadio.class));

			// Gather all controllers
			List<Switch> allControllers = (List<Switch>) transaction
					.getObjectsByQuery(new QueryCriteria(Switch.class));

			// The queries run outside sync; only the additions to the pending sets hold it.
			synchronized (sync)
			{
				for (BaseRadio radio : allRadios)
				{
					radiosToUpdate.add(radio.getExternalKey());
				}

				for (BaseAp ap : allAps)
				{
					apsToUpdate.add(ap.getExternalKey());
				}

				for (Switch controller : allControllers)
				{
					controllersToUpdate.add(controller.getDeviceIpAddress());
				}
			}

		} catch (TransactionException e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "recomputeAllStatus", e);
			throw new InternalException("COMMON-1", e);
		} finally
		{
			if (transaction != null)
			{
				try
				{
					// The transaction only reads, and it is committed on both the success and the
					// failure path.
					transaction.commit();
				} catch (TransactionException e)
				{
					AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "recomputeAllStatus", e);
					throw new InternalException("COMMON-1", e);
				}
			}

		}
	}
	

	/**
	 * Marks all aps and radios as pending status propagation.
	 * 
	 * @throws Exception
	 */
	private void propagateAllStatus() throws Exception
	{
		UserTransaction transaction = null;
		
		try 
		{
			transaction = PersistenceService.getInstance().beginTransaction(
					"ObjectStatusListener.propagateAllStatus");
			transaction.setAutoFlush(false);

			// Get all aps
			QueryCriteria queryCriteria = new QueryCriteria(BaseAp.class);
			queryCriteria.setResultType(Results.property("objectId"));
			Collection<Long> allAps = transaction.getPropertiesByQuery(queryCriteria);
			// These additions do not take sync. This runs from postInitialize before the update
			// thread exists.
			apStatusPropagationPending.addAll(allAps);
			
			// Get all radios
			QueryCriteria queryCriteria2 = new QueryCriteria(BaseRadio.class);
			queryCriteria2.setResultType(Results.property("objectId"));
			Collection<Long> allRadios = transaction.getPropertiesByQuery(queryCriteria2);
			radioStatusPropagationPending.addAll(allRadios);
			
		} catch (Exception e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "propagateAllStatus", e);
			throw e;
		} finally
		{
			if (transaction != null)
			{
				try
				{
					transaction.commit();
				} catch (TransactionException e)
				{
					AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "propagateAllStatus", e);
					throw e;
				}
			}

		}
	}

	/**
	 * Utility method for forcing an update of a controller status
	 */
	public void forceControllerStatusUpdate(Switch c) throws InternalException
	{
		synchronized (sync)
		{
			// This only queues the object; its status is recomputed on the next cycle of the
			// update thread.
			controllersToUpdate.add(c.getDeviceIpAddress());
		}
	}

	/**
	 * Utility method for forcing an update of an AP status
	 */
	public void forceAPStatusUpdate(BaseAp ap) throws InternalException
	{
		synchronized (sync)
		{
			apsToUpdate.add(ap.getExternalKey());
		}
	}

	/**
	 * Utility method for forcing an update of a radio status
	 */
	public void forceRadioStatusUpdate(BaseRadio radio) throws InternalException
	{
		synchronized (sync)
		{
			radiosToUpdate.add(radio.getExternalKey());
		}
	}

	/**
	 * Updates our lists of controllers, aps, or radios to update based on an NmsAlert.
	 */
	private void processAlert(NmsAlert alert)
	{
		synchronized (sync)
		{
            String category = alert.getCategory();
            String entity = alert.getEntity();
            String source = alert.getSource();

            if (category != null)
            {
                if (CONTROLLER_CATEGORIES_LIST.contains(category))
                {
                    // A controller source is a bare device address. Requiring no '!' keeps
                    // "Lrad!..." and "LradIf!..." sources out of the controller set. Because
                    // "Security" is in both category lists, one Security alert can queue a
                    // controller or an ap/radio, depending on its source.
                    if (source != null && source.length() > 0 && source.indexOf('!') < 0)
                    {
                        controllersToUpdate.add(source);
                    }
                }
                if (AP_AND_RADIO_CATEGORIES_LIST.contains(category))
                {
                    // Capwap objects are keyed by the alert's source, and non-capwap objects by
                    // its entity. "LradIf!..." does not start with "Lrad!", so the order of these
                    // tests does not matter.
                    if (source != null && source.startsWith(ObjectStatusListener.LRAD_PREFIX))
                    {
                        apsToUpdate.add(source);
                    }
                    else if (source != null && source.startsWith(ObjectStatusListener.LRADIF_PREFIX))
                    {
                        radiosToUpdate.add(source);
                    }
                    else if (entity != null && entity.startsWith(ObjectStatusListener.IOSAP_PREFIX))
                    {
                        apsToUpdate.add(entity);
                    }
                    else if (entity != null && entity.startsWith(ObjectStatusListener.IOSRADIO_PREFIX))
                    {
                        radiosToUpdate.add(entity);
                    }
                }
			}
		}
	}

	/** {@inheritDoc} */
	public void onSeverityChange(NmsAlert alert) throws Exception
	{
		// All three change kinds only queue the object. Its status is later recomputed from all of
		// its current alerts, so the kind of change is not needed.
		processAlert(alert);
	}

	/** {@inheritDoc} */
	public void onAcknowledgeChange(NmsAlert alert) throws Exception
	{
		processAlert(alert);
	}

	/** {@inheritDoc} */
	public void onDelete(NmsAlert alert) throws Exception
	{
		processAlert(alert);
	}

	/**
	 * Maps alarm severity as defined in the NmsAlert object to statuses as
	 * reported in the managed objects.
	 */
	private static int alarmSeverityToStatus(int severity)
	{
		switch (severity)
		{
			case 1:
				return 1;

			case 2:
				return 2;

			case 3:
				return 3;

			case 4:
				return 4;

			// Severities 5 and 6 both map to status 5. Any value outside 1 to 6 throws, so a
			// persisted severity below 1 would fail the whole computation.
			case 5:
			case 6:
				return 5;
			default:
				throw new IllegalArgumentException("No such severity " + severity);
		}
	}

	/**
	 * Computes a status for a group of alerts based on server wide preferences.
	 */
	private int computeStatusFromAlerts(Collection<AlertInfo> alertInfos) throws InternalException
	{
		EventService eventService = EventService.getInstance();

		// Take server wide preferences into account
		boolean hideAcknowledgedAlarms = EventService.hideAcknowledgedAlarms();
		boolean hideAssignedAlarms = EventService.hideAssignedAlarms();

		// Lower numbers are more severe: the loop keeps the smallest included severity, starting
		// from 5. Example: severities 4, 2 and 5 with nothing hidden give 2; if the 2 is
		// acknowledged and acknowledged alarms are hidden, the result is 4. An empty collection
		// gives 5, and a 6 never replaces the starting 5, so only 1 to 5 reach the mapping below.
		int maxSeverity = 5;
		for (AlertInfo alertInfo : alertInfos)
		{
			// Prefer the event service's more recent copy of the alert, if any.
			String key = alertInfo.getEntity();
			int severity = alertInfo.getSeverity();
			boolean acknowledged = alertInfo.isAcknowledged();
			String owner = alertInfo.getOwner();

			// The event service's copy, when present, overrides the persisted severity,
			// acknowledgement and owner.
			NmsAlert alert = eventService.getUpdatedBaseAlert(key);

			if (alert != null)
			{
				severity = alert.getSeverity();
				acknowledged = alert.getIsAcknowledged();
				owner = alert.getOwner();
			}

			// An owner that is null or empty counts as unassigned.
			boolean assigned = (owner == null || owner.length() == 0) ? false : true;

			/*
			 * OK, now, we determine if this alert should even be included in the
			 * final status computation: if we're told to hide acknowledged alarms
			 * AND the alarm has been acknowledged, or if we're told to hide
			 * assigned alarms and the alarm has been assigned, no dice; otherwise,
			 * this alarm ENTERS the race, and it had better be better than the
			 * current "maxSeverity".
			 */
			if ((hideAcknowledgedAlarms && acknowledged) || (hideAssignedAlarms && assigned) || severity >= maxSeverity)
				continue;

			maxSeverity = severity;
		}

		return alarmSeverityToStatus(maxSeverity);
	}

	/**
	 * Builds a collection of alert infos for a given set of tuple values, one
	 * (entity, severity, acknowledged, owner) tuple per result row.
	 */
	private Collection<AlertInfo> alertInfosFromRows(List rows)
	{
		Collection<AlertInfo> alertInfos = new ArrayList<AlertInfo>(rows.size());
		for (Object row : rows)
		{
			Object[] tuple = (Object[]) row;
			String entity = (String) tuple[ENTITY_COLUMN_INDEX];
			// A null severity or acknowledgement column would throw NullPointerException when
			// unboxed.
			int severity = (Integer) tuple[SEVERITY_COLUMN_INDEX];
			boolean acknowledged = (Boolean) tuple[IS_ACKNOWLEDGED_COLUMN_INDEX];
			String owner = (String) tuple[OWNER_COLUMN_INDEX];

			alertInfos.add(new AlertInfo(entity, severity, acknowledged, owner));
		}

		return alertInfos;
	}

	/**
	 * Retrieves all entities, severity, acknowledge status, and owner properties
	 * for a given array of categories and source ap/radio.
	 */
	private Collection<AlertInfo> retrieveAlertsByCategoriesAndSource(UserTransaction transaction, String[] categories, String source) throws TransactionException
	{
		QueryCriteria queryCriteria = new QueryCriteria(NmsAlert.class);
		queryCriteria.setExpression(Exprs.in("category", categories).and(Exprs.eq("source", source)));
		queryCriteria.setResultType(Results.list(ALERT_INFO_COLUMNS));

		List rows = transaction.getPropertiesByQuery(queryCriteria);
		return alertInfosFromRows(rows);
	}

	/**
	 * Retrieves all entities, severity, acknowledge status, and owner properties
	 * for a given alert entity.
	 */
	private Collection<AlertInfo> retrieveAlertsByEntity(UserTransaction transaction, String entity) throws TransactionException
	{
		QueryCriteria queryCriteria = new QueryCriteria(NmsAlert.class);
		queryCriteria.setExpression(Exprs.eq("entity", entity));
		queryCriteria.setResultType(Results.list(ALERT_INFO_COLUMNS));

		List rows = transaction.getPropertiesByQuery(queryCriteria);
		return alertInfosFromRows(rows);
	}

	/**
	 * Retrieves a controller from the persistent store
	 * 
	 * @throws ObjectNotFoundException (common-11)
	 */
	private Switch getControllerByIp(UserTransaction transaction, String deviceIpAddress) throws ObjectNotFoundException, TransactionException
	{
		QueryCriteria queryCriteria = new QueryCriteria(Switch.class);
		queryCriteria.setExpression(Exprs.eq("deviceIpAddress", deviceIpAddress));
		List accessPointList = transaction.getObjectsByQuery(queryCriteria);
		if (accessPointList.isEmpty())
		{
			throw new ObjectNotFoundException("COMMON-11", deviceIpAddress);
		}
		// If several controllers share the address, the first one returned is used.
		return (Switch) accessPointList.get(0);
	}

	/**
	 * Update all controllers status
	 */
	private void updateControllers(Set<String> deviceIpAddresses)
	{
		EventService eventService = EventService.getInstance();

		/*
		 * Compute status for each controller
		 */
		for (String deviceIpAddress : deviceIpAddresses)
		{
			// Each controller gets its own transaction and lock set, so one failure does not
			// affect the others.
			UserTransaction transaction = null;
			Collection<Object> collection = new HashSet<Object>();

			boolean locksAcquired = false;
			try
			{
				transaction = PersistenceService.getInstance().beginTransaction(
						"ObjectStatusListener.updateControllers");
				transaction.setAutoFlush(false);

				/*
				 * Since alerts are now managed objects and wrappers around
				 * controller/AP/radio alarm information, we now just need to get
				 * those alerts and build up out status based on the alert object
				 * from the EventService.
				 */
				Collection<AlertInfo> Alerts = retrieveAlertsByCategoriesAndSource(transaction, CONTROLLER_CATEGORIES,
						deviceIpAddress);

				/* Get all the alerts to lock them so we don't pick up a stale alert */
				for (AlertInfo alertInfo : Alerts)
				{
					collection.add(eventService.alertKey(alertInfo.getEntity()));
				}

				// Alert locks are taken before the status is computed, so the event service cannot
				// change these alerts mid-computation.
				AesObjectLock.getInstance().acquireLocks(collection, -1L, Thread.currentThread(),
						"ObjectStatusListener.updateControllers");
				locksAcquired = true;
				int status = computeStatusFromAlerts(Alerts);
				Switch controller = getControllerByIp(transaction, deviceIpAddress);
				// The status is set only when it changes, so an unchanged controller is not
				// modified.
				if (controller.getStatus() != status)
				{
					controller.setStatus(status);
				}
				// Commit-on-end is set only after every step succeeds. If anything above throws,
				// it stays unset when end() runs.
				transaction.setCommitOnEnd(true);
			} catch (ObjectNotFoundException e)
			{
				// A controller that no longer exists is dropped, not requeued. Any other failure
				// requeues it for the next cycle.
				AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Cannot find deviceIpAddress for status update", deviceIpAddress);
			} catch (Exception e)
			{
				AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "updateControllers", e);

				/* Missed this update, try again in the future */
				synchronized (sync)
				{
					controllersToUpdate.add(deviceIpAddress);
				}
			} finally
			{
				try
				{
					if (transaction != null)
					{
						try
						{
							transaction.end();
						} catch (TransactionException e)
						{
							AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER,
									"updateControllers", e);
						}
					}
				} finally
				{
					if (locksAcquired)
					{
						AesObjectLock.getInstance().freeLocks(collection, Thread.currentThread());
					}
				}
			}
		}
	}


	private void getAlertInfosForAps(UserTransaction transaction, Set<String> apSources,
			Map<String, Collection<AlertInfo>> alertInfosBySource) throws TransactionException
	{
		for (String source : apSources)
		{
			if (source.startsWith(LRAD_PREFIX))
			{
				Collection<AlertInfo> alertInfos = retrieveAlertsByCategoriesAndSource(transaction,
						AP_AND_RADIO_CATEGORIES, source);
				alertInfosBySource.put(source, alertInfos);
			} else if (source.startsWith(IOSAP_PREFIX))
			{
				Collection<AlertInfo> alertInfos = retrieveAlertsByEntity(transaction, source);
				alertInfosBySource.put(source, alertInfos);
			}
		}
	}

	
	private void getAlertInfosForRadios(UserTransaction transaction, Set<String> radioSources,
			Map<String, Collection<AlertInfo>> alertInfosBySource) throws TransactionException
	{
		for (String source : radioSources)
		{
			if (source.startsWith(LRADIF_PREFIX))
			{
				Collection<AlertInfo> alertInfos = retrieveAlertsByCategoriesAndSource(transaction,
						AP_AND_RADIO_CATEGORIES, source);
				alertInfosBySource.put(source, alertInfos);
			} else if (source.startsWith(IOSRADIO_PREFIX))
			{
				Collection<AlertInfo> alertInfos = retrieveAlertsByEntity(transaction, source);
				alertInfosBySource.put(source, alertInfos);
			}
		}
	}


	private Map<String, Collection<AlertInfo>> fetchAllAlertInfos(Set<String> apSources, Set<String> radioSources)
			throws TransactionException
	{
		Map<String, Collection<AlertInfo>> alertInfosBySource = new HashMap<String, Collection<AlertInfo>>();

		UserTransaction transaction = null;

		try
		{
			transaction = PersistenceService.getInstance().beginTransaction(
					"ObjectStatusListener.fetchAllAlertInfos");
			transaction.setAutoFlush(false);

			if (apSources != null)
			{
				getAlertInfosForAps(transaction, apSources, alertInfosBySource);
			}

			if (radioSources != null)
			{
				getAlertInfosForRadios(transaction, radioSources, alertInfosBySource);
			}

		} finally
		{
			if (transaction != null)
			{
				transaction.end();
			}
		}

		return alertInfosBySource;
	}

	private static String extractMacAddress(String source)
	{
		// Pattern is "IosAp!mac"
		int firstIndex = source.indexOf('!');
		// The first '!' must follow a non-empty prefix. Example: "IosAp!<mac>" gives "<mac>", and
		// "IosRadio!<mac>!3" gives "<mac>". No '!' or an empty mac logs an error and returns null.
		if (firstIndex > 0)
		{
			String subString = source.substring(firstIndex + 1);
			int secondIndex = subString.indexOf('!');
			if (secondIndex < 0)
			{
				// Shoud be only IosAp, so the mac address is the rest of the string
				if (subString.length() > 0)
				{
					return subString;
				}
			} else
			{
				// Should be IosRadio!mac!slotid
				String macString = subString.substring(0, secondIndex);
				if (macString.length() > 0)
				{
					return macString;
				}
			}
		}

		AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Cannot get mac address from", source);
		return null;
	}

	private static int extractSlotId(String source)
	{
		// Pattern is IosRadio!mac!slotid
		try
		{
			int firstIndex = source.indexOf('!');
			if (firstIndex > 0)
			{
				String subString = source.substring(firstIndex + 1);
				int secondIndex = subString.indexOf('!');
				// A second '!' at index 0 would mean an empty mac, so it is rejected. Example:
				// "LradIf!<mac>!1" gives 1. A missing or non-numeric slot logs an error and
				// returns ERROR_SLOT_ID.
				if (secondIndex > 0)
				{
					String slotIdString = subString.substring(secondIndex + 1);
					return Integer.parseInt(slotIdString);
				}
			}
		} catch (NumberFormatException e)
		{
			// drop through if error
		}

		AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Cannot get slot ID from", source);
		return ERROR_SLOT_ID;
	}

	private Set<Object> computeAllLocks(Set<String> apSources, Set<String> radioSources, Map<String, Collection<AlertInfo>> alertInfosBySource)
	{
		EventService eventService = EventService.getInstance();

		Set<Object> objLocks = new HashSet<Object>();

		if (apSources != null)
		{
			for (String apSource : apSources)
			{
				String macAddress = extractMacAddress(apSource);
				if (macAddress != null)
				{
					objLocks.add(macAddress.toString());
				}
			}
		}

		if (radioSources != null)
		{
			for (String radioSource : radioSources)
			{
				String macAddress = extractMacAddress(radioSource);
				if (macAddress != null)
				{
					objLocks.add(macAddress.toString());
				}
			}

		}

		for (Collection<AlertInfo> alertInfos : alertInfosBySource.values())
		{
			for (AlertInfo alertInfo : alertInfos)
			{
				objLocks.add(eventService.alertKey(alertInfo.getEntity()));
			}
		}

		UserTransaction transaction = null;

		try
		{
			transaction = PersistenceService.getInstance().beginTransaction(
					"ObjectStatusListener.computeAllLocks");
			transaction.setAutoFlush(false);

			// Add the mac address of all aps whose status is pending propagation
			QueryCriteria queryCriteria = new QueryCriteria(BaseAp.class);
			queryCriteria.setResultType(Results.property("macAddress"));
			// The propagation may update aps and radios other than those queued this cycle, so
			// their mac addresses are locked as well.
			for (Long objectId : apStatusPropagationPending)
			{
				queryCriteria.setExpression(Exprs.eq("objectId", objectId));
				Collection<String> macs = transaction.getPropertiesByQuery(queryCriteria);
				objLocks.addAll(macs);
			}

			// Add the mac address of all radios whose status is pending propagation
			QueryCriteria queryCriteria2 = new QueryCriteria(BaseRadio.class);
			queryCriteria2.setResultType(Results.property("macAddress"));
			for (Long objectId : radioStatusPropagationPending)
			{
				queryCriteria2.setExpression(Exprs.eq("objectId", objectId));
				Collection<String> macs = transaction.getPropertiesByQuery(queryCriteria2);
				objLocks.addAll(macs);
			}

			transaction.setCommitOnEnd(true);
		} catch (TransactionException e)
		{
			// On a query failure the error is only logged and the locks gathered so far are
			// returned.
			AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "computeAllLocks", e);
		} finally
		{
			if (transaction != null)
			{
				try
				{
					transaction.end();
				} catch (TransactionException e)
				{
					AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "computeAllLocks", e);
				}
			}
		}

		/* Also take the shared ap status update lock */
		if (!objLocks.isEmpty())
		{
			// The shared lock is added only when something else is already locked, so a cycle with
			// no work takes no locks.
			objLocks.add("apStatusUpdateLock");
		}

		return objLocks;
	}


	/**
	 * Retrieves a capwap AP
	 * 
	 * @throws ObjectNotFoundException (common-11)
	 */
	private Lrad getLradBySource(UserTransaction transaction, String source) throws ObjectNotFoundException, TransactionException
	{
		String macAddress = extractMacAddress(source);
		if (macAddress == null)
		{
			throw new ObjectNotFoundException("COMMON-11", source);
		}

		QueryCriteria queryCriteria = new QueryCriteria(Lrad.class);
		queryCriteria.setExpression(Exprs.eq("macAddress", macAddress));
		List lradList = transaction.getObjectsByQuery(queryCriteria);
		if (lradList.isEmpty())
		{
			throw new ObjectNotFoundException("COMMON-11", source);
		}
		return (Lrad) lradList.get(0);
	}

	/**
	 * Retrieves a capwap radio
	 * 
	 * @throws ObjectNotFoundException (common-11)
	 */
	private LradIf getLradIfBySource(UserTransaction transaction, String source) throws ObjectNotFoundException, TransactionException
	{
		String macAddress = extractMacAddress(source);
		int slotId = extractSlotId(source);
		// Both parts must parse. A bad key is reported as not found, so the caller drops it
		// instead of requeuing it.
		if (macAddress == null || slotId == ERROR_SLOT_ID)
		{
			throw new ObjectNotFoundException("COMMON-11", source);
		}

		QueryCriteria queryCriteria = new QueryCriteria(LradIf.class);
		queryCriteria.setExpression(Exprs.eq("macAddress", macAddress).and(Exprs.eq("slotId", slotId)));
		List rfrobList = transaction.getObjectsByQuery(queryCriteria);
		if (rfrobList.isEmpty())
		{
			throw new ObjectNotFoundException("COMMON-11", source);
		}
		return (LradIf) rfrobList.get(0);
	}

	/**
	 * Retrieves a ios AP
	 * 
	 * @throws ObjectNotFoundException (common-11)
	 */
	private IosAp getIosApByEntity(UserTransaction transaction, String entity) throws ObjectNotFoundException, TransactionException
	{
		String macAddress = extractMacAddress(entity);
		if (macAddress == null)
		{
			throw new ObjectNotFoundException("COMMON-11", entity);
		}

		QueryCriteria queryCriteria = new QueryCriteria(IosAp.class);
		queryCriteria.setExpression(Exprs.eq("macAddress", macAddress));
		List accessPointList = transaction.getObjectsByQuery(queryCriteria);
		if (accessPointList.isEmpty())
		{
			throw new ObjectNotFoundException("COMMON-11", entity);
		}
		return (IosAp) accessPointList.get(0);
	}

	/**
	 * Retrieves a ios radio
	 * 
	 * @throws ObjectNotFoundException (common-11)
	 */
	private IosRadio getIosRadioByEntity(UserTransaction transaction, String entity) throws ObjectNotFoundException, TransactionException
	{
		String macAddress = extractMacAddress(entity);

		int slotId = extractSlotId(entity);

		if (macAddress == null || slotId == ERROR_SLOT_ID)
		{
			throw new ObjectNotFoundException("COMMON-11", entity);
		}

		QueryCriteria queryCriteria = new QueryCriteria(IosRadio.class);
		queryCriteria.setExpression(Exprs.eq("macAddress", macAddress).and(Exprs.eq("slotId", slotId)));
		List<IosRadio> rfrobList = transaction.getObjectsByQuery(queryCriteria);
		if (rfrobList.isEmpty())
		{
			throw new ObjectNotFoundException("COMMON-11", entity);
		}
		return rfrobList.get(0);
	}

	/**
	 * Update all APs status
	 */
	private void updateAps(UserTransaction transaction, Set<String> apSources, Map<String, Collection<AlertInfo>> alertInfosBySource)
	{
		// All aps share the caller's transaction, but each is handled in its own try, so one
		// failure does not skip the rest. A missing ap is dropped; other errors requeue its key.
		for (String source : apSources)
		{
			Collection<AlertInfo> alertInfos = alertInfosBySource.get(source);
			try
			{
				int status = computeStatusFromAlerts(alertInfos);

				if (source.startsWith(LRAD_PREFIX))
				{
					Lrad ap = getLradBySource(transaction, source);

					if (ap.getApOnlyStatus() != status)
					{
						ap.setApOnlyStatus(status);
						// Record the id so the new ap-only status is propagated later in this
						// cycle, or on a later cycle if propagation fails.
						apStatusPropagationPending.add(ap.getObjectId());
					}
				} else if (source.startsWith(IOSAP_PREFIX))
				{
					IosAp ap = getIosApByEntity(transaction, source);
					if (ap.getApOnlyStatus() != status)
					{
						ap.setApOnlyStatus(status);
						apStatusPropagationPending.add(ap.getObjectId());
					}
				}
			} catch (ObjectNotFoundException e)
			{
				AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Cannot find AP for status update", source);
			} catch (Exception e)
			{
				AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "updateControllers", e);

				/* Missed this update, try again in the future */
				synchronized (sync)
				{
					apsToUpdate.add(source);
				}
			}
		}
	}
	
	
	/**
	 * Update all radios status
	 */
	private void updateRadios(UserTransaction transaction, Set<String> radioSources, Map<String, Collection<AlertInfo>> alertInfosBySource)
	{
		// As with aps, a missing radio is dropped and other failures requeue its key.
		for (String source : radioSources)
		{
			Collection<AlertInfo> alertInfos = alertInfosBySource.get(source);
			try
			{
				int status = computeStatusFromAlerts(alertInfos);

				if (source.startsWith(LRADIF_PREFIX))
				{
					LradIf rfrob = getLradIfBySource(transaction, source);

					if (rfrob.getStatus() != status)
					{
						rfrob.setStatus(status);
						// Record the id so the radio's new status is propagated to its ap.
						radioStatusPropagationPending.add(rfrob.getObjectId());
					}

				} else if (source.startsWith(IOSRADIO_PREFIX))
				{
					IosRadio rfrob = getIosRadioByEntity(transaction, source);
					if (rfrob.getStatus() != status)
					{
						rfrob.setStatus(status);
						radioStatusPropagationPending.add(rfrob.getObjectId());
					}
				}
			} catch (ObjectNotFoundException e)
			{
				AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Cannot find radio for status update", source);
			} catch (Exception e)
			{
				AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "updateControllers", e);

				/* Missed this update, try again in the future */
				synchronized (sync)
				{
					radiosToUpdate.add(source);
				}
			}
		}
	}

	
	/**
	 * Propagate any radio status updates queued earlier, to the corresponding ap.
	 */
	private void propagateStatus()
	{
		// The two propagation sets are read and written outside sync. Once the update thread has
		// started, only it touches them, and propagateAllStatus fills them before that thread
		// starts.
		if (!apStatusPropagationPending.isEmpty() || !radioStatusPropagationPending.isEmpty())
		{
			try
			{
				StatusCalculationHelper.propagateRadioStatusToAps(radioStatusPropagationPending, apStatusPropagationPending, true);
				// The sets are cleared only after propagation succeeds. On failure the ids stay
				// pending, and the next cycle locks their mac addresses again and retries.
				radioStatusPropagationPending.clear();
				apStatusPropagationPending.clear();
			} catch (Exception e)
			{
				AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "propagateStatus", e);
			}
		}
	}


	/**
	 * Update a combination of aps and radios status.
	 * 
	 * @throws AesException
	 * @throws InternalException
	 * @throws TransactionException
	 */
	private void updateApsAndRadios(Set<String> apSources, Set<String> radioSources) throws AesException, InternalException, TransactionException
	{
		// Fetch all the alert infos before acquiring any object locks.
		Map<String, Collection<AlertInfo>> alertInfosBySource = fetchAllAlertInfos(apSources, radioSources);
        
        // The lock set covers every ap and radio mac, every alert key read above, and the macs of
        // objects still pending propagation. It is acquired in one call before the transaction
        // begins, and the same set is freed at the end.
        Set<Object> objLocks = computeAllLocks(apSources, radioSources, alertInfosBySource);
 
        UserTransaction transaction = null;
        boolean objectLocksAcquired = false;
        
        try
		{
        	AesObjectLock.getInstance().acquireLocks(objLocks, -1L, Thread.currentThread(),
        			"ObjectStatusListener.updateApsAndRadios");
        	objectLocksAcquired = true;

        	transaction = PersistenceService.getInstance().beginTransaction("ObjectStatusListener.updateApsAndRadios");
        	transaction.setAutoFlush(false);
        	
        	if (apSources != null)
        	{
        		updateAps(transaction, apSources, alertInfosBySource);
        	}

            if (radioSources != null)
            {
            	updateRadios(transaction, radioSources, alertInfosBySource);
            }
    
        	// Update any pending status propagation from radios to parent aps
        	propagateStatus();
         
        	transaction.setCommitOnEnd(true);
        } finally
		{
        	try
        	{
        		if (transaction != null)
        		{    
        			transaction.end();
        		}
        	}
        	finally
        	{
        		// The locks are freed in an inner finally, so they are released even when end()
        		// throws.
        		if (objLocks != null && objectLocksAcquired)
        		{
        			AesObjectLock.getInstance().freeLocks(objLocks, Thread.currentThread());
        		}
        	}
		}
	}

	
	/** 
	 * Process updates every checkInterval milliseconds.
	 */
	protected void processUpdates()
	{
		// The loop never exits. Any Throwable, including an interrupt during sleep, is logged and
		// the next cycle follows.
		while (true)
		{
			try
			{
				// Sleep for a configurable amount of time between updates
				Thread.sleep(checkInterval);

				boolean workLockAcquired = false;

				try
				{
					// The global work lock is held for the whole cycle and freed only if it was
					// actually acquired.
					GlobalBackgroundLock.getInstance().acquireWorkLock();
					workLockAcquired = true;
					/*
					 * Take over only the pending sets that are not empty and
					 * replace them with fresh ones.
					 */
					Set<String> controllersToUpdate = null;
					Set<String> apsToUpdate = null;
					Set<String> radiosToUpdate = null;

					// Each non-empty pending set is taken over whole and replaced with a fresh one
					// while holding sync. The database work then runs without sync, so alerts
					// arriving meanwhile land in the new sets for the next cycle. A set left null
					// means nothing was pending, and the update methods skip null sets.
					synchronized (sync)
					{
						if (!this.controllersToUpdate.isEmpty())
						{
							controllersToUpdate = this.controllersToUpdate;
							this.controllersToUpdate = new HashSet<String>();
						}
						if (!this.apsToUpdate.isEmpty())
						{
							apsToUpdate = this.apsToUpdate;
							this.apsToUpdate = new HashSet<String>();
						}
						if (!this.radiosToUpdate.isEmpty())
						{
							radiosToUpdate = this.radiosToUpdate;
							this.radiosToUpdate = new HashSet<String>();
						}
					}

					if (controllersToUpdate != null)
					{
						updateControllers(controllersToUpdate);
					}

					// This is called even when both sets are null, so pending propagation from
					// earlier cycles is still retried.
					try
					{
						updateApsAndRadios(apsToUpdate, radiosToUpdate);
					} catch (Exception e)
					{
						/* Missed this update, try again in the future */
						synchronized (sync)
						{
							if (apsToUpdate != null)
							{
								this.apsToUpdate.addAll(apsToUpdate);
							}
							if (radiosToUpdate != null)
							{
								this.radiosToUpdate.addAll(radiosToUpdate);
							}
						}
						throw e;
					}

				} finally
				{
					if (workLockAcquired)
					{
						GlobalBackgroundLock.getInstance().freeWorkLock();
					}
				}
			} catch (Throwable e)
			{
				AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, OBJECT_STATUS_LISTENER, "processNotifications", e);
			}
		}
	}
	
	/**
	 * Start a daemon thread for timed processing of pending status updates
	 */
	private void startUpdateThread()
	{
		Thread thread = new Thread(new Runnable()
		{
			public void run()
			{
				processUpdates();
			}
		});
		// As a daemon thread, it does not keep the JVM alive.
		thread.setDaemon(true);
		thread.setName(OBJECT_STATUS_LISTENER);
		thread.start();
	}


	/**
	 * Container class to hold alert info specific wrt status computation
	 */
	private static class AlertInfo
	{
		private String entity;
		private int severity;
		private boolean acknowledged;
		private String owner;

		public AlertInfo(String entity, int severity, boolean acknowledged, String owner)
		{
			this.entity = entity;
			this.severity = severity;
			this.acknowledged = acknowledged;
			this.owner = owner;
		}

		public String getEntity()
		{
			return entity;
		}

		public int getSeverity()
		{
			return severity;
		}

		public boolean isAcknowledged()
		{
			return acknowledged;
		}

		public String getOwner()
		{
			return owner;
		}
	}
}
