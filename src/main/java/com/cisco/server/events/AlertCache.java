package com.cisco.server.events;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesException;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.AbstractPerformanceSample;
import com.cisco.common.util.PerformanceMeasurable;
import com.cisco.common.util.PerformanceSample;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.services.EventService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AlertCache
	implements PerformanceMeasurable
{
	private static final String
		ENTITY = "Entity ";
	/**
	 * Sentinel cached for entities with no database row or with a deleted alert. A later check-out
	 * then gets a cache hit and no database read. It is compared by identity, never placed in
	 * idToEntity, and never checked out.
	 */
	private static final NmsAlert
		NULL_ALERT = new NmsAlert();
	private static final long
		LOCK_WAIT_TIMEOUT = 10000;
	
	private int
		maxCacheSize;
	private long
		writeInterval;
	private EventService
		eventService;
	private PersistenceService
		persistence;
	private Map<String, NmsAlert>
		entityToAlert;
	private Map<Long, String>
		idToEntity;
	private Set<String>
		dirtyEntities;
	private Set<String>
		checkedOutEntities;
	private boolean
		bRunWriterNow;
	/**
	 * Number of threads blocked in waitForUnlock(). notifyOfUnlock() bumps unlockCount only while
	 * this is positive.
	 */
	private int
		fullWaitCount;
	private int
		writeCount;
	private int
		unlockCount;
	/**
	 * Null until startPerformance(). Every counter update is guarded by a null check, so metrics
	 * are off by default.
	 */
	private volatile CollectedMetrics
		metrics;

	public AlertCache
		(int maxCacheSize, long writeInterval, EventService eventService, PersistenceService persistence)
	{
		this.maxCacheSize = maxCacheSize;
		this.writeInterval = writeInterval;
		this.eventService = eventService;
		this.persistence = persistence;

		entityToAlert = new LinkedHashMap<String, NmsAlert>();
		idToEntity = new HashMap<Long, String>();
		dirtyEntities = new HashSet<String>();
		checkedOutEntities = new HashSet<String>();
		
		bRunWriterNow = false;
		fullWaitCount = 0;
		writeCount = 0;
		unlockCount = 0;
		
		// Started last so every field is assigned before the writer thread reads it.
		startWriteBehindThread();
	}
	
	// Look up alert in the database
	private NmsAlert fetchAlertFromDatabase(String entity) throws TransactionException
	{
		UserTransaction utx = null;
		try
		{
			utx = persistence.createDetachedTransaction("AlertCache.fetchAlertFromDatabase");
			List alerts = utx.getObjectsByQuery(new QueryCriteria(NmsAlert.class)
					.setExpression(Exprs.eq("entity", entity)));
			// Only the first matching row is used. NULL_ALERT is returned when there is none.
			if (!alerts.isEmpty())
				return (NmsAlert)alerts.get(0);
			else
				return NULL_ALERT;
		}
		finally
		{
			// Commits even when the query throws, so the detached transaction is always closed.
			if (utx != null)
				utx.commit();
		}
	}
	
	// Called with 'this' locked, when trying to make room in a completely full cache.
	// The method waits until an alert has been unlocked (checked in, cancelled or
	// deleted). Then the 'put' operation can proceed.
	private void waitForUnlock()
		throws InterruptedException
	{
		if (metrics != null)
			metrics.incrPutWaits();
		
		++fullWaitCount;
		// Waits for unlockCount to change rather than for a flag. notifyAll() on 'this' also wakes
		// this thread for writer and check-in traffic, and those wakeups leave unlockCount
		// unchanged. A thread that starts waiting after an unlock is not released by that earlier
		// unlock.
		for (int count = unlockCount; count == unlockCount;)
			wait();
		--fullWaitCount;
	}
	
	// Called with 'this' locked, when an alert has been unlocked.
	// If there are any threads waiting for room in a full cache, those threads are
	// allowed to proceed with a put operation.
	private void notifyOfUnlock()
	{
		if (fullWaitCount > 0)
		{
			++unlockCount;
			notifyAll();
		}
	}
	
	// Cause the write-behind thread to run, and wait for it to complete.
	// Called with 'this' locked.
	private void runWriter() throws InterruptedException
	{
		// Returns only after the writer thread calls notifyWriteComplete(), which bumps
		// writeCount. The writer calls it only after a cycle that found at least one dirty entity.
		int writeNum = writeCount;
		bRunWriterNow = true;
		notifyAll();
		while (writeNum == writeCount)
			wait();
	}
	
	// Try to find a clean alert for ejection
	// Called with 'this' locked, when there isn't room in the cache to add a new alert.
	// If no clean, not-checked-out alert can be ejected and nothing is dirty, we wait
	// for an alert to be unlocked. Otherwise the writer is run, which marks the dirty
	// entities as clean.
	private void makeRoomInCache()
		throws InterruptedException
	{
		// Each pass ejects at most one entry and returns. If nothing is clean and unchecked-out, a
		// write cycle is forced and the size is checked again, because entries still checked out
		// stay ineligible after the write. NULL_ALERT placeholders count toward maxCacheSize.
		while (entityToAlert.size() >= maxCacheSize)
		{
			// LinkedHashMap iterates in insertion order, so the oldest clean entry goes first.
			// Check-in and update remove and re-put the entry, which moves it to the end.
			for (String entity : entityToAlert.keySet())
				if (!dirtyEntities.contains(entity) && !checkedOutEntities.contains(entity))
				{
					// Found a clean, not-checked-out entity. Dump the entity.
					if (metrics != null)
						metrics.incrCacheEjects();
					// Removing while iterating is allowed here only because the method returns at
					// once and the iterator is never advanced again.
					NmsAlert a = entityToAlert.remove(entity);
					if (a != null && a != NULL_ALERT)
						idToEntity.remove(a.getObjectId());
					return;
				}

			if (dirtyEntities.isEmpty())
				waitForUnlock();
			else
				runWriter();
		}		
	}
	
	// Check-out an alert. This fetches an alert from the cache and marks it
	// as checked-out. It leaves the entity locked. checkOutAlertIfExists()
	// attempts to fetch an alert from the cache, and from the database if it
	// isn't in the cache. It should be used rather than this method
	// to ensure that the cache is kept consistent with the database.
	// After calling this method, you must call one of the following methods
	// to unlock the alert and update the cache:
	//	checkInAlert()
	//	cancelCheckOut()
	//	deleteAlert()
	private synchronized NmsAlert checkOutAlertFromCache(String entity)
		throws InterruptedException
	{
		// Only one check-out per entity at a time, even from the same thread.
		if (checkedOutEntities.contains(entity))
			throw new IllegalStateException(ENTITY + entity + " is already checked out");
		
		// Get the alert from the cache.  If it isn't there, just return null -- we try
		// to fetch it from the database in a larger method in order to ensure that
		// we prevent some other thread from caching the entity after we know we should
		// pull it from the database.
		NmsAlert alert = entityToAlert.get(entity);
		// A NULL_ALERT hit counts as a cache hit but is not checked out. The caller must not check
		// it in or cancel it.
		if (alert != null && alert != NULL_ALERT)
		{
			if (metrics != null)
				metrics.incrNumCheckouts();
			checkedOutEntities.add(entity);
		}
		if (metrics != null)
		{
			if (alert != null)
				metrics.incrCacheHits();
			else
				metrics.incrCacheMisses();
		}
		return alert;
	}
	
	// Get a cached alert (if it exists) without checking it out
	public synchronized NmsAlert getCachedAlert(String entity)
	{
		return entityToAlert.get(entity);
	}
	
	// Populate the cache with an alert. The alert is added to the cache. Once it
	// is in the cache, it can be checked out, updated, and checked back in, or
	// checked out but not updated, or checked out and deleted.
	// The added alert may be marked as checked-out if automaticallyCheckOut is set to true.
	// Synchronized internally on 'this.'
	public synchronized void cacheAlert(String entity, NmsAlert alert, boolean automaticallyCheckOut)
		throws InterruptedException
	{
		// A checked-out entry cannot be replaced. Its holder still expects to check it in.
		if (checkedOutEntities.contains(entity))
			throw new IllegalStateException("Cannot add entity " + entity + " because it is checked out");

		// Remove existing entity, if present.
		NmsAlert a = entityToAlert.remove(entity);
		if (a != null && a != NULL_ALERT)
			idToEntity.remove(a.getObjectId());
		
		makeRoomInCache();
		
		// Clear lazily-fetched annotations in order to prevent the cache from
		// exploding in size.
		alert.setLazyAnnotations(null);
		
		if (metrics != null)
			metrics.incrNumCaches();
		entityToAlert.put(entity, alert);
		if (alert != null && alert != NULL_ALERT)
			idToEntity.put(alert.getObjectId(), alert.getEntity());
		if (automaticallyCheckOut && alert != null && alert != NULL_ALERT)
		{
			if (metrics != null)
				metrics.incrNumCheckouts();
			checkedOutEntities.add(entity);
		}
	}
	
	// Check-out an alert. This fetches an alert from the cache, retrieves it from
	// the database if it isn't in the cache, and marks it as checked-out.
	// It leaves the entity locked, which can only be unlocked by cancelling the
	// check-out or checking the alert back in. At that point, the alert is no longer
	// checked out so it can be checked out according to the same rule by another thread.
	// After calling this method, you must call one of the following methods
	// to unlock the alert and update the cache:
	//	checkInAlert()
	//	cancelCheckOut()
	//	deleteAlert()
	// Synchronized internally on 'this'
	public NmsAlert checkOutAlertIfExists(String entity)
		throws TransactionException, InterruptedException
	{
		// Prevent any other transactions for this entity
		NmsAlert alert = checkOutAlertFromCache(entity);
		// If the alert wasn't found in the cache, see if we can load in from the
		// database
		if (alert == null)
		{
			alert = fetchAlertFromDatabase(entity);
			// Add the object to the cache as checked out.
			cacheAlert(entity, alert, true);
		}
		// When null is returned nothing is checked out, and checkInAlert(), cancelCheckOut() or
		// deleteAlert() would throw.
		return alert != NULL_ALERT ? alert : null;
	}
	
	// Replace a cached alert with a new version. The old version is removed (which
	// simply disconnects the alert from the in-memory cache; it has no impact on
	// any transactions that currently are attached to that alert.)
	// The new version of the alert should not have anything computed in the 'lazy'
	// fields; if it does, they will be set to null when the alert is updated.
	// Synchronized internally on 'this.'
	public synchronized void updateAlert(NmsAlert alert)
	{
		String entity = alert.getEntity();
		if (!checkedOutEntities.contains(entity))
			throw new IllegalStateException(ENTITY + entity + " is not checked out");
			
		NmsAlert a = entityToAlert.remove(entity);
		if (a != null && a != NULL_ALERT)
		{
			// The cached entry has already been removed at this point. A mismatch therefore leaves
			// the entity out of the cache while it is still checked out. This method neither marks
			// the entity dirty nor ends the check-out.
			if (a.getObjectId() != alert.getObjectId())
				throw new IllegalStateException("ID of checked-in alert does not match");
			// Clear lazily-fetched annotations in order to prevent the cache from
			// exploding in size.
			alert.setLazyAnnotations(null);
			
			if (metrics != null)
				metrics.incrNumUpdates();
			entityToAlert.put(entity, alert);
		}
		else
			throw new IllegalStateException(ENTITY + entity + " is not in cache");
	}
	
	// Check-in (i.e., update) an alert. Once an alert is successfully added to
	// the cache, it will be written out to the database at some point in the
	// future. The alert should be considered checked-in once it is successfully
	// cached.
	// If this method throws an exception, the alert has not been checked in.
	// Synchronized internally on 'this.'
	public synchronized void checkInAlert(NmsAlert alert)
	{
		String entity = alert.getEntity();
		if (!checkedOutEntities.remove(entity))
			throw new IllegalStateException(ENTITY + entity + " is not checked out");
		
		NmsAlert a = entityToAlert.remove(entity);
		if (a != null && a != NULL_ALERT)
		{
			if (a.getObjectId() != alert.getObjectId())
				throw new IllegalStateException("ID of checked-in alert does not match");
			// Clear lazily-fetched annotations in order to prevent the cache from
			// exploding in size.
			alert.setLazyAnnotations(null);
			
			if (metrics != null)
				metrics.incrNumCheckins();
			entityToAlert.put(entity, alert);
			// Dirty entries are never ejected by makeRoomInCache() or uncacheAlert() until the
			// writer marks them clean.
			dirtyEntities.add(entity);
			// Wakes put operations blocked in waitForUnlock(), since this entry can now become
			// ejectable once written.
			notifyOfUnlock();
		}
		else
			throw new IllegalStateException(ENTITY + entity + " is not in cache");
	}

	// Cancel a check-out. If an alert is checked out without being updated, and
	// its contents do not need to be changed, it may be checked back in but marked
	// as not having been changed. This leaves the entry in the cache but does not
	// mark it dirty.
	// Synchronized internally on 'this.'
	public synchronized void cancelCheckOut(NmsAlert alert)
	{
		String entity = alert.getEntity();
		if (!checkedOutEntities.remove(entity))
			throw new IllegalStateException(ENTITY + entity + " is not checked out");

		if (metrics != null)
			metrics.incrNumCancels();
		// The entry stays cached and not dirty, so it becomes eligible for ejection at once.
		notifyOfUnlock();
	}
	
	// Replace a cached alert with degenerate contents indicating a deleted alert.
	// Synchronized internally on 'this.'
	public synchronized void deleteAlert(NmsAlert alert)
	{
		// Withdraw the locks on the alert
		String entity = alert.getEntity();
		if (!checkedOutEntities.remove(entity))
			throw new IllegalStateException(ENTITY + entity + " is not checked out");
		
		// Now actually update our cached version of the alert
		NmsAlert a = entityToAlert.remove(entity);
		if (a != null && a != NULL_ALERT)
		{
			if (a.getObjectId() != alert.getObjectId())
				throw new IllegalStateException("ID of deleted alert does not match");
			if (metrics != null)
				metrics.incrNumDeletes();
			// Keeps the entity cached as known-absent, so a later check-out returns null without a
			// database read. Removing it from dirtyEntities stops the writer from attaching it.
			entityToAlert.put(entity, NULL_ALERT);
			idToEntity.remove(alert.getObjectId());
				
			// By definition, this entity is no longer dirty.
			dirtyEntities.remove(entity);
			notifyOfUnlock();
		}
		else
			throw new IllegalStateException(ENTITY + entity + " is not in cache");
	}
	
	// Remove a cached alert from the cache if it isn't dirty. Returns false
	// if the entity is dirty, true otherwise.  Synchronized internally on 'this'.
	public synchronized boolean uncacheAlert(String entity)
	{
		if (checkedOutEntities.contains(entity))
			throw new IllegalStateException("Cannot uncache entity " + entity + " because it is checked out");
			
		// Dirty entries must stay cached until the writer has persisted them.
		if (dirtyEntities.contains(entity))
			return false;
		
		NmsAlert a = entityToAlert.remove(entity);
		if (a != null && a != NULL_ALERT)
			idToEntity.remove(a.getObjectId());

		if (metrics != null)
			metrics.incrNumUncaches();
		return true;
	}

	
	// Convert alert ID to entity
	private String fetchEntityFromDatabase(long alertId)
		throws TransactionException
	{
		UserTransaction utx = null;
		try
		{
			utx = persistence.createDetachedTransaction("AlertCache.fetchEntityFromDatabase");
			NmsAlert a = (NmsAlert)utx.getObjectById(NmsAlert.class, alertId);
			return a != null ? a.getEntity() : null;
		}
		finally
		{
			if (utx != null)
				utx.commit();
		}
	}
	
	private synchronized String fetchEntityFromCache(long alertId)
	{
		return idToEntity.get(alertId);
	}
	
	/**
	 * Cache first, then database. Entities cached as NULL_ALERT have no id mapping, so lookups for
	 * them always go to the database.
	 */
	public String getEntityForAlertId(long alertId)
		throws TransactionException
	{
		String entity = fetchEntityFromCache(alertId);
		if (entity == null)
			entity = fetchEntityFromDatabase(alertId);
		return entity;
	}
	
	/*==========================================================================
	 | write-behind logic
	 --------------------------------------------------------------------------*/

	// Waits until either
	//		a) an immediate write has been requested (bRunWriterNow == true)
	//		b) the writeInterval has expired
	// Then returns a copy of the dirty entities, or null if there are none.
	private synchronized Collection<String> getEntitiesToWrite()
		throws InterruptedException
	{
		long now = System.currentTimeMillis();
		long then = now + writeInterval;
		
		// Recomputes the time after each wait, because notifyAll() on 'this' is also used for
		// unlocks and write completion. Such wakeups must not shorten the interval. The list is
		// copied so the writer can iterate it without holding the lock.
		while (!bRunWriterNow && now < then)
		{
			wait(then - now);
			now = System.currentTimeMillis();
		}
		
		// No entities still dirty?
		if (!dirtyEntities.isEmpty())
			return new ArrayList<String>(dirtyEntities);
		else
			return null;
	}
	
	private synchronized void markEntitiesClean(Collection<String> entities)
	{
		dirtyEntities.removeAll(entities);
	}

	
	// Flush a set of dirty entities -- each entity is an individual put/delete
	// operation. This logic is performed as efficiently as possible, not as
	// transactionally as possible, since any failure will still leave the
	// entity in the database prior to this method being called.  The logic
	// to eliminate the dirty entities from the cache occurs whether or not
	// the processing was successful. If it wasn't successful, we reprocess
	// the entities.
	@SuppressWarnings("unchecked")
	private void writeEntities(Collection<String> entities)
		throws AesException, TransactionException
	{
		boolean bFailed = false;
		boolean bAttached = false;
		// Only the entities returned here are written, marked clean and unlocked. The rest stay
		// dirty for a later cycle.
		Collection<String> lockedEntities = eventService.lockAvailableEntities
			(entities, LOCK_WAIT_TIMEOUT, "AlertCache.writeEntities");
		
		UserTransaction utx = null;
		try
		{
			utx = persistence.beginTransaction("AlertCache.writeEntities");
      int dirty = 0;
			for (String entity : lockedEntities)
			{
				NmsAlert alert;
				// Each lookup holds 'this' only briefly. The database attach happens outside the
				// lock.
				synchronized(this)
				{
					alert = entityToAlert.get(entity);
					// NULL_ALERT entries are counted here but not attached.
					if (alert != null)
						++dirty;
				}
				if (alert != null && alert != NULL_ALERT)
					utx.attachObject(alert);
			}
      if (metrics != null)
      {
        synchronized (metrics)
        {
          metrics.incrNumWriteCycles();
          metrics.addAlertsWritten(dirty);
        }
      }
			utx.setCommitOnEnd(true);
			bAttached = true;
		}
		finally
		{
			try
			{
        if (utx != null)
          utx.end();
      }
			catch (TransactionException e)
			{
			  bFailed = true;
        AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS,
				"AlertCache:writeEntities() Failed",e);
			}
			finally
			{

               // There will be only one write transaction per writeEntities call
               // So if the transaction fails, no need to wory about other transactions
			  if(bFailed)
			  {
				  // On failure, printAndRectifyFailedAlerts() decides whether the entities stay
				  // dirty.
				  printAndRectifyFailedAlerts(lockedEntities);
			  }
			  else if (bAttached)
			  {
                            	// Mark the entities as clean from our end, even if there was a
                             	// transaction failure on the database side.
				markEntitiesClean(lockedEntities);
			  }
                                // Runs on every path, so entity locks taken above are always
                                // released.
                                eventService.unlockEntities(lockedEntities);
			}
		} // finally

	}
	
	private synchronized void notifyWriteComplete()
	{
		++writeCount;
		// Clearing the flag returns the writer to interval-based waiting. The incremented
		// writeCount releases runWriter().
		bRunWriterNow = false;
		notifyAll();
	}
	
	protected void writeDirtyAlerts()
	{
		// Catches Throwable so the writer thread never dies. If writeEntities() throws,
		// notifyWriteComplete() is skipped and bRunWriterNow stays set. The next
		// getEntitiesToWrite() then returns without waiting, so the write is retried at once.
		while (true)
			try
			{
				Collection<String> entitiesToWrite = getEntitiesToWrite();
				if (entitiesToWrite != null)
				{
					writeEntities(entitiesToWrite);
					notifyWriteComplete();
				}
			}
			catch (Throwable e)
			{
				AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "AlertCache",
					"writeDirtyAlerts", e);
			}
	}
	
	private void startWriteBehindThread()
	{
		Thread writer = new Thread(new Runnable()
		{
			public void run()
			{
				writeDirtyAlerts();
			}
		});
		// Daemon, so the endless writer loop does not keep the JVM alive.
		writer.setDaemon(true);
		writer.setName("AlertWriter");
		writer.start();
	}
	
	/*==========================================================================
	 | performance measurement logic
	 --------------------------------------------------------------------------*/
	
	protected static class CollectedMetrics
		extends Metrics
	{
		public CollectedMetrics(long sampleTimeMillis)
		{
			super(sampleTimeMillis);
		}
		
		public synchronized void addAlertsWritten(int n) { alertsWritten += n; }
		public synchronized void incrCacheEjects() { ++cacheEjects; }
		public synchronized void incrCacheHits() { ++cacheHits; }
		public synchronized void incrCacheMisses() { ++cacheMisses; }
		public synchronized void addCacheSize(int n) { cacheSize += n; }
		public synchronized void incrNumCaches() { ++numCaches; }
		public synchronized void incrNumCancels() { ++numCancels; }
		public synchronized void incrNumCheckins() { ++numCheckins; }
		public synchronized void incrNumCheckouts() { ++numCheckouts; }
		public synchronized void incrNumDeletes() { ++numDeletes; }
		public synchronized void incrNumUncaches() { ++numUncaches; }
		public synchronized void incrNumUpdates() { ++numUpdates; }
		public synchronized void incrNumWriteCycles() { ++numWriteCycles; }
		public synchronized void incrPutWaits() { ++putWaits; }
	}
	
	/**
	 * Performance counters collected for the alert cache.
	 */
	public static class Metrics
		extends AbstractPerformanceSample
	{
		protected int
			cacheSize,
			cacheHits,
			cacheMisses,
			cacheEjects,
			putWaits,
			numCheckouts,
			numCheckins,
			numUpdates,
			numCancels,
			numDeletes,
			numCaches,
			numUncaches,
			numWriteCycles,
			alertsWritten;

		public Metrics() {}
		public Metrics(long sampleTimeMillis) { super(sampleTimeMillis); }
		
		public int getAlertsWritten() { return alertsWritten; }
		public int getCacheEjects() { return cacheEjects; }
		public int getCacheHits() { return cacheHits; }
		public int getCacheMisses() { return cacheMisses; }
		public int getCacheSize() { return adjustSampled(cacheSize); }
		public int getNumCaches() { return numCaches; }
		public int getNumCancels() { return numCancels; }
		public int getNumCheckins() { return numCheckins; }
		public int getNumCheckouts() { return numCheckouts; }
		public int getNumDeletes() { return numDeletes; }
		public int getNumUncaches() { return numUncaches; }
		public int getNumUpdates() { return numUpdates; }
		public int getNumWriteCycles() { return numWriteCycles; }
		public int getPutWaits() { return putWaits; }

		public void sum(PerformanceSample sample)
		{
			super.sum(sample);
			// The sample must be a Metrics, or the cast throws ClassCastException.
			this.cacheSize += ((Metrics)sample).getCacheSize();
			this.cacheHits += ((Metrics)sample).getCacheHits();
			this.cacheMisses += ((Metrics)sample).getCacheMisses();
			this.cacheEjects += ((Metrics)sample).getCacheEjects();
			this.putWaits += ((Metrics)sample).getPutWaits();
			this.numCheckouts += ((Metrics)sample).getNumCheckouts();
			this.numCheckins += ((Metrics)sample).getNumCheckins();
			this.numUpdates += ((Metrics)sample).getNumUpdates();
			this.numCancels += ((Metrics)sample).getNumCancels();
			this.numDeletes += ((Metrics)sample).getNumDeletes();
			this.numCaches += ((Metrics)sample).getNumCaches();
			this.numUncaches += ((Metrics)sample).getNumUncaches();
			this.numWriteCycles += ((Metrics)sample).getNumWriteCycles();
			this.alertsWritten += ((Metrics)sample).getAlertsWritten();
		}

		public void max(PerformanceSample sample)
		{
			super.max(sample);
			this.cacheSize = Math.max(this.cacheSize, ((Metrics)sample).getCacheSize());
			this.cacheHits = Math.max(this.cacheHits, ((Metrics)sample).getCacheHits());
			this.cacheMisses = Math.max(this.cacheMisses, ((Metrics)sample).getCacheMisses());
			this.cacheEjects = Math.max(this.cacheEjects, ((Metrics)sample).getCacheEjects());
			this.putWaits = Math.max(this.putWaits, ((Metrics)sample).getPutWaits());
			this.numCheckouts = Math.max(this.numCheckouts, ((Metrics)sample).getNumCheckouts());
			this.numCheckins = Math.max(this.numCheckins, ((Metrics)sample).getNumCheckins());
			this.numUpdates = Math.max(this.numUpdates, ((Metrics)sample).getNumUpdates());
			this.numCancels = Math.max(this.numCancels, ((Metrics)sample).getNumCancels());
			this.numDeletes = Math.max(this.numDeletes, ((Metrics)sample).getNumDeletes());
			this.numCaches = Math.max(this.numCaches, ((Metrics)sample).getNumCaches());
			this.numUncaches = Math.max(this.numUncaches, ((Metrics)sample).getNumUncaches());
			this.numWriteCycles = Math.max(this.numWriteCycles, ((Metrics)sample).getNumWriteCycles());
			this.alertsWritten = Math.max(this.alertsWritten, ((Metrics)sample).getAlertsWritten());
		}
	}

	public void samplePerformance()
	{
		if (metrics != null)
			synchronized (metrics)
			{
				metrics.addCacheSize(entityToAlert.size());
				metrics.incrNumberOfSamples();
			}
	}

	public PerformanceSample fetchAndResetPerformance()
	{
		long now = System.currentTimeMillis();
		// Must follow startPerformance(), because metrics is null until then. The old sample is
		// swapped out before its times are converted, so new counts go to the fresh sample.
		CollectedMetrics expiredMetrics = metrics;
		metrics = new CollectedMetrics(now);
		expiredMetrics.convertTimeToElapsed(now);
		return expiredMetrics;
	}
	
	public synchronized void startPerformance()
	{
		metrics = new CollectedMetrics(System.currentTimeMillis());
	}

  public void printAndRectifyFailedAlerts(Collection<String> entitiesToWrite)
  {

    boolean verAllignmentRequired = false;
    boolean bFailed = false;
    UserTransaction utx = null;

    // One of the transaction i.e the write db transaction has failed
    // It might be entity/alert version mismatch or an exception
    // Let us read the entities/alert one by one and get the alerts from the db,
    // print the information so that we can easily reconstrauct what happened,
    // update the database with 'our' information with db's version as marking themm
    //dirty and adding them to the write queue.
    // All this in a single transaction. Else if we go one by one, at one point a
    // transaction may live for the whole of evaluation time.
    try
    {
      AesLogImpl.getInstance().
        error1(AesLog.LOG_FAULTS,
            "AlertCache:WriteEntities() Write to Db Failed. " +
            "Trying to update lock version from db and queueing the write for next write");

      utx = persistence.beginTransaction("AlertCache.printAndRectifyFailedAlerts");

      for(String entity:entitiesToWrite)
      {
        NmsAlert cacheobject;
        synchronized(this)
        {
          cacheobject = entityToAlert.get(entity);
        }
        if(cacheobject != null)
        {
          NmsAlert dbObject = (NmsAlert)utx.getObjectById(NmsAlert.class, cacheobject.getObjectId());
          if(dbObject != null)
          {
            if(dbObject.getLockVersion() != cacheobject.getLockVersion())
            {
              // Once set, this applies to every entity in the batch, not just the one that
              // mismatched.
              verAllignmentRequired = true;
              AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "AlertCache",
                "writeDirtyAlerts: Failed!!! as Cache object is different from db object. Printing the objects for comparision..");

              AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS, "DB Object: Entity:" +
                dbObject.getEntity() +  ",ObjctId:" + dbObject.getObjectId() +
                ",Lock Verion:" + dbObject.getLockVersion() + ",Severity:"+ dbObject.getSeverity() +
                ",Category:"+ dbObject.getCategory() + ",Owner:"+ dbObject.getOwner() +
                ",Annotation:"+ dbObject.getAnnotations());


              AesLogImpl.getInstance().error1(AesLog.LOG_FAULTS, "Cache Object: Entity:" +
                cacheobject.getEntity() +  ",ObjctId:" + cacheobject.getObjectId() +
                ",Lock Verion:" + cacheobject.getLockVersion() + ",Severity:"+ cacheobject.getSeverity() +
                ",Category:"+ cacheobject.getCategory() + ",Owner:"+ cacheobject.getOwner() +
                ",Annotation:"+ cacheobject.getAnnotations());

              // Allign the cache object with db object
              // Mark it dirty
              // Queue it for the next write
              if(verAllignmentRequired)
              {
                // Copies the database lock version into the cached object so the next write
                // carries the version the database expects.
                cacheobject.setLockVersion(dbObject.getLockVersion());
              }

            }
          } // if(dbObject != null)
        } // if(cacheobject != null)
      } // for loop
    }  // try{}
    catch (TransactionException e)
    {
      bFailed = true;
      AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS,
        "AlertCache:writeEntities() Failed", e);
    }
    finally
    {  // The following is to avoid another nested try and catch for commit also
      // After the commit, entities stay dirty only when a lock version was realigned and both
      // transactions succeeded. They are then rewritten on the next cycle. Otherwise they are
      // marked clean.
      try
      {
        if (utx != null)
          utx.commit();
      }
      catch (Exception e)
      {
        bFailed = true;
        AesLogImpl.getInstance().error3(AesLog.LOG_FAULTS, "AlertCache",
          "printAndRectifyFailedAlerts:", e.getMessage());
      }
      finally
      {
        //Any dirty entities that were present when we attempted to write them out, now
        // are supposedly clean.  mark them as such.
        if(verAllignmentRequired == false || bFailed == true)
        {
          // Even if something goes wrong with the rectification transaction we are trying.
          // at least we can mark the entities clean and keep giving the next write
          // chance to be sucessful.

		  markEntitiesClean(entitiesToWrite);
        }
      }
    }
    return;
  }

}
