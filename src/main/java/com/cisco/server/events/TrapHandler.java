/*
 * Buffers incoming traps in a fixed-size queue and filters them on one daemon thread that the
 * constructor starts. putTrap applies one of three overflow policies and keeps a congestion count
 * under its own monitor, while the handler thread loops: it takes a batch, finds the registered
 * TrapFilter for each trap type and passes the resulting NmsEvents to the dispatcher. A batch
 * first gathers lock objects in one transaction, then runs the filters in a second transaction
 * while holding a global or work lock plus those object locks; a failing batch is split and
 * retried recursively. Metrics are collected only after startPerformance and are swapped out by
 * fetchAndResetPerformance.
 */
package com.cisco.server.events;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesObjectLock;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.AbstractPerformanceSample;
import com.cisco.common.util.PerformanceMeasurable;
import com.cisco.common.util.PerformanceSample;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.GlobalBackgroundLock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Queues incoming traps and filters them in batches on a daemon thread,
 * passing the resulting events to the handler's own event dispatcher.
 */
public class TrapHandler implements PerformanceMeasurable {
    /**
     * Wait for room in the queue when it is full.
     */
    public static final int POLICY_BLOCK = 1;

    /**
     * Discard oldest trap when queue is full.
     */
    public static final int POLICY_DISCARD_OLDEST = 2;

    /**
     * Discard newest trap when queue is full.
     */
    public static final int POLICY_DISCARD_NEWEST = 3;

    /**
     * Bits that getBatchOptions ORs together to summarize the filters in a batch;
     * filterBatchAsBatch tests them to decide whether to compute a lock set and whether to take
     * the global lock or the work lock.
     */
    private static final int FLAG_REQUIRES_LOCKS = 0x01;
    private static final int FLAG_IS_EXCLUSIVE = 0x02;

    /**
     * Extra capacity given to an event list when processFilterResult first creates it, so events
     * from later traps in the same batch can be appended without the list regrowing at once.
     */
    private static final int EVENT_LIST_HEADROOM = 10;

    // Properties.
    private String name;
    /**
     * Used both as the queue capacity and as the value the congestion count is reset to in
     * putTrap.
     */
    private int maxQueueSize;
    /**
     * Only POLICY_BLOCK and POLICY_DISCARD_OLDEST are tested, so any other value behaves like
     * POLICY_DISCARD_NEWEST.
     */
    private int policy;
    private long blockTime;
    private long discardTime;
    /**
     * Upper bound on traps per batch; takeBatch always takes at least one trap, so even a value of
     * 0 yields single-trap batches.
     */
    private int maxBatchSize;
    /**
     * Divisor that filterBatch uses to split a failed batch into smaller ones.
     */
    private int batchDivision;
    private long batchWait;
    private EventDispatcher eventDispatcher;
    private PersistenceService persistence;

    /**
     * Monitor that serializes putTrap, so the offer attempt and the congestionCount update act as
     * one step; it is separate from the queue's own internal locking.
     */
    private Object putMonitor;
    /**
     * The handler thread is the only reader through takeBatch; putTrap's discard-oldest path is
     * the only other place that removes entries.
     */
    private BlockingQueue<TrapInfo> queue;
    /**
     * Congestion "debt": after a discard-policy overflow it is set to maxQueueSize, and each later
     * immediate put pays off one unit while counting as congested. It is read and written only
     * under putMonitor.
     */
    private int congestionCount;
    /**
     * Trap type to filter. A filter that handles several types appears under each key, and a later
     * registration for the same type replaces the earlier one. The handler thread reads it while
     * other threads register, hence the synchronized wrapper.
     */
    private Map<String,TrapFilter> trapTypeToFilter;
    /**
     * Null until startPerformance; volatile so the putting threads and the handler thread see the
     * record that fetchAndResetPerformance swaps in.
     */
    private volatile CollectedMetrics metrics;

    /**
     * Create a trap handler.
     * @param name The caption for the handler
     * @param maxQueueSize The fixed size of the trap queue
     * @param policy One of POLICY_BLOCK, POLICY_DISCARD_OLDEST or
     * POLICY_DISCARD_NEWEST
     * @param blockTime For POLICY_DISCARD_*, how long to wait for room (ms)
     *   when the queue was not already congested
     * @param discardTime For POLICY_DISCARD_*, how long to wait for room (ms)
     *   when the queue was already congested
     * @param maxBatchSize Maximum number of traps to collect into a batch
     * @param batchDivision When a batch fails, the number of smaller batches
     *   to divide the original batch into
     * @param batchWait When a batch fails,the number of millis to sleep before
     *   attempting the smaller batches
     * @param eventDispatcher The dispatcher for the events created from the
     *   traps
     * @param persistence The persistence service used to attach to the trap
     *   filters
     */
    public TrapHandler(String name,
                       int maxQueueSize,
                       int policy,
                       long blockTime,
                       long discardTime,
                       int maxBatchSize,
                       int batchDivision,
                       long batchWait,
                       EventDispatcher eventDispatcher,
                       PersistenceService persistence) {
        this.name = name;
        this.maxQueueSize = maxQueueSize;
        this.policy = policy;
        this.blockTime = blockTime;
        this.discardTime = discardTime;
        this.maxBatchSize = maxBatchSize;
        this.batchDivision = batchDivision;
        this.batchWait = batchWait;
        this.eventDispatcher = eventDispatcher;
        this.persistence = persistence;

        // Create a synchronized map of trap type to filter.
        trapTypeToFilter =
            Collections.<String,TrapFilter>synchronizedMap(
                    new HashMap<String,TrapFilter>());

        putMonitor = new Object();

        // ArrayBlockingQueue rejects a capacity below 1 with IllegalArgumentException, so
        // maxQueueSize must be positive.
        queue = new ArrayBlockingQueue<TrapInfo>(maxQueueSize);

        // Start off assuming the queue is uncongested.
        congestionCount = 0;

        // Must stay last: the thread can run handleTraps before the constructor returns, so every
        // field it uses has to be assigned first. Traps taken before any filter is registered find
        // no filter and produce no events.
        startHandlerThread();
    }

    /**
     * Register a handler class for the given trap type.
     * @param filter A handler for traps (must not be null)
     */
    public void registerTrapFilter(TrapFilter filter) {
        // Maps every type the filter reports, replacing any filter already registered for that
        // type.
        String[] handledTrapTypes = filter.getHandledTrapTypes();
        for (int i = 0; i < handledTrapTypes.length; ++i)
            trapTypeToFilter.put(handledTrapTypes[i], filter);
    }

    /**
     * Deregister a handler class for the given trap type (must have filter
     * registered for each of these types).
     * @param filter A handler for traps (must not be null)
     */
    public void deregisterTrapFilter(TrapFilter filter) {
        // Removes a type only while this filter is registered for it, so a filter registered
        // later for the same type keeps it.
        String[] handledTrapTypes = filter.getHandledTrapTypes();
        for (int i = 0; i < handledTrapTypes.length; ++i)
            trapTypeToFilter.remove(handledTrapTypes[i], filter);
    }

    /**
     * Put the specified trap in the queue according to the set policy and
     * congestion level.
     * @param trapInfo An entry in the trap queue
     */
    public void putTrap(TrapInfo trapInfo) throws InterruptedException {
        // Flags to indiate whether a trap was discarded and/or the queue was
        // congested (after operation completes).
        boolean wasDiscarded = false;
        boolean wasCongested = false;

        // Serialize puts in a separate block so that congestion is
        // accurately updated.
        synchronized (putMonitor) {
            // Fast path: offer returns at once, and false only when the queue is full.
            if (queue.offer(trapInfo)) {
                // While still paying off the congestion "debt", count the put
                // as congested.
                if (congestionCount > 0) {
                    // With maxQueueSize 100, the 100 immediate puts that follow an overflow are
                    // each recorded as congested.
                    wasCongested = true;
                    --congestionCount;
                }
            }
            else if (policy == POLICY_BLOCK) {
                // Simply block until there's room, indicate congested.
                wasCongested = true;
                // Waits while still holding putMonitor, so every other putter queues behind this
                // one. The congestion count is left unchanged under this policy.
                queue.put(trapInfo);
            }
            else {
                // Indicate whether last put was congested.
                wasCongested = congestionCount > 0;

                // Pick the discard time to use, and set the congestion
                // "debt" (in this case, the congestion debt gets reset).
                long discardWait = wasCongested ? discardTime : blockTime;
                // Each overflow resets the debt in full rather than adding to it. A put that finds
                // the queue already congested waits discardTime instead of blockTime.
                congestionCount = maxQueueSize;

                // Try waiting for room in the queue.
                wasDiscarded =
                    !queue.offer(trapInfo, discardWait, TimeUnit.MILLISECONDS);

                // If discard-oldest and couldn't put the trap, discard oldest
                // trap and try putting the new one.
                if (wasDiscarded && policy == POLICY_DISCARD_OLDEST) {
                    // Only this block, under putMonitor, adds to the queue, so after poll frees a
                    // slot the offer should have room. wasDiscarded stays true, so the put is
                    // still counted as a discard even though the new trap is queued.
                    queue.poll();
                    queue.offer(trapInfo);
                }
            }
        }

        // At this point we know what happened with the trap, so update
        // the performance metrics if started.
        if (metrics != null) {
            // Exactly one counter is bumped per call, and a discard takes priority over
            // congestion.
            if (wasDiscarded)
                metrics.incrDiscardedTraps();
            else if (wasCongested)
                metrics.incrCongestedPuts();
            else
                metrics.incrUncongestedPuts();
        }
    }

    /**
     * Gets the division used when a batch fails.
     * @return The division (don't get confused---dividend over divisor =
     *         quotient)
     */
    public int getBatchDivision() {
        return batchDivision;
    }

    /**
     * Gets the maximum batch size used when retrieving traps.
     * @return The batch size
     */
    public int getBatchSize() {
        return maxBatchSize;
    }

    /**
     * Gets the time (ms) to wait for room in an uncongested queue under the
     * discard policies.
     * @return The block time
     */
    public long getBlockTime() {
        return blockTime;
    }

    /**
     * Gets the name of the trap queue.
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the overflow policy used if the queue is full when a trap arrives.
     * @return One of POLICY_BLOCK, POLICY_DISCARD_OLDEST, POLICY_DISCARD_NEWEST
     */
    public int getPolicy() {
        return policy;
    }

    /**
     * Gets the queue holding the traps.
     * @return The queue of traps
     */
    public BlockingQueue<TrapInfo> getQueue() {
        // Returns the live queue itself, so a caller that removes entries takes them away from the
        // handler thread.
        return queue;
    }

    /**
     * Gets the maximum size of the trap queue.
     * @return The queue size
     */
    public int getMaxQueueSize() {
        return maxQueueSize;
    }

    /**
     * Take a batch of traps off the queue.
     * @return The list of traps
     */
    private List<TrapInfo> takeBatch() throws InterruptedException {
        // Get the first trap.
        TrapInfo ti = queue.take();
        // The clock is read only when metrics are enabled; otherwise currTime is 0 and the
        // accumulated time is computed but never used.
        long currTime = metrics != null ? System.currentTimeMillis() : 0;
        // Time the trap waited between PDU reception and being taken from the queue; it is summed
        // over the batch.
        long accumTimeUntilProcessed = currTime - ti.getPduInfo().getReceiveTime();

        // Compute batch size and put initial trap in batch.
        int queueSize = queue.size() + 1;
        // The size snapshot counts the trap already taken. With 7 traps still waiting and
        // maxBatchSize 5, queueSize is 8 and batchSize is 5.
        int batchSize = queueSize > maxBatchSize ? maxBatchSize : queueSize;
        List<TrapInfo> batch = new ArrayList<TrapInfo>(batchSize);
        batch.add(ti);

        // Add remaining traps to the batch.
        for (int i = 1; i < batchSize; ++i) {
            // The handler thread is the only consumer, so traps counted in the snapshot are still
            // present and take returns without waiting for new arrivals.
            ti = queue.take();
            if (ti != null) {
                accumTimeUntilProcessed += (currTime - ti.getPduInfo().getReceiveTime());
                batch.add(ti);
            }
        }

        // Update metrics, if enabled.
        if (metrics != null) {
            // Groups the three updates on the record's own monitor, the same one samplePerformance
            // and CollectedMetrics' synchronized methods use.
            synchronized (metrics) {
                metrics.addTrapsProcessed(batch.size());
                metrics.incrBatchesProcessed();
                metrics.addTimeUntilProcessed(accumTimeUntilProcessed);
            }
        }

        return batch;
    }

    /**
     * Processes a result from a filter, which may be an NmsEvent or a
     * Collection of NmsEvent objects, and adds it to a list of events,
     * which is possibly null.
     * @param dispatchObj The result object returned by a filter (may be null)
     * @param dispatchEvents The list of NmsEvents processed so far (null if
     *   first call)
     * @return The list of NmsEvents, possibly with a new object added
     */
    @SuppressWarnings("unchecked")
    private List<NmsEvent> processFilterResult(Object dispatchObj,
                                               List<NmsEvent> dispatchEvents) {
        // A null result leaves the list unchanged, which may still be null.
        if (dispatchObj == null)
            return dispatchEvents;

        // Elements are appended under an unchecked cast to NmsEvent. A non-event element only
        // fails later, when the list is iterated as NmsEvents.
        if (dispatchObj instanceof Collection<?>) {
            Collection<NmsEvent> evtList =
                (Collection<NmsEvent>)dispatchObj;
            if (dispatchEvents != null) {
                dispatchEvents.addAll(evtList);
            }
            else {
                // Store events, leaving room for more.
                int sizeHint = evtList.size() + EVENT_LIST_HEADROOM;
                // With 3 incoming events the new list gets capacity 13.
                dispatchEvents =
                    new ArrayList<NmsEvent>(sizeHint);
                dispatchEvents.addAll(evtList);
            }
        }
        else {
           // Any other non-null result must be an NmsEvent. A different type throws
           // ClassCastException, which escapes handleTraps and makes filterBatch split the batch.
           NmsEvent evt = (NmsEvent)dispatchObj;
            if (dispatchEvents != null) {
                dispatchEvents.add(evt);
            }
            else {
                // Store event, leaving room for more.
                dispatchEvents =
                    new ArrayList<NmsEvent>(EVENT_LIST_HEADROOM);
                dispatchEvents.add(evt);
            }
        }

        // Returns either the list that was passed in, modified in place, or a new one, so callers
        // must keep the returned reference.
        return dispatchEvents;
    }

    /**
     * Computes the set of objects that need to be locked in order to filter
     * the given batch of traps.
     * @param trapBatch The batch of traps to process
     * @param batchInfos For each trap in batch order, the filter found for it (possibly
     *   null), followed by its filter.createBatchInfo result when it has a filter
     * @return The set of locks required
     */
    private Set<Object> computeLockSet(List<TrapInfo> trapBatch,
                                       List<Object> batchInfos) throws Exception {
        // Start a transaction for looking up the information.
        UserTransaction txn = null;
        try {
            // Runs in its own transaction, which ends before any lock is acquired and before
            // handleTraps opens the processing transaction.
            txn = persistence.beginTransaction(
                    "TrapHandler(" +  name + ").computeLockSet");
            // Shares query results among the filters only within this transaction.
            TransactionQueryCache queryCache =
                new TransactionQueryCache(txn);

            // The set of objects to lock (duplicates are not stored).
            Set<Object> lockSet = new HashSet<Object>();

            // Loop through traps, handling with appropriate filters.
            for (TrapInfo ti : trapBatch) {
                String trapType = ti.getTrapType();
                ReceivedPDUInfo pduInfo = ti.getPduInfo();

                TrapFilter filter = trapTypeToFilter.get(ti.getTrapType());
                // Every trap records the filter found for it (possibly null), and each trap with a
                // filter then records its batch info, in batch order. handleTraps reads both back
                // by a running index, so it uses the same filters as this loop.
                batchInfos.add(filter);
                if (filter != null) {
                    Object batchInfo = filter.createBatchInfo();
                    batchInfos.add(batchInfo);

                    Collection<?> locks =
                        filter.computeLockObjects(trapType,
                                                  pduInfo,
                                                  queryCache,
                                                  batchInfo);
                    // A null lock collection adds nothing. The HashSet merges duplicates by equals
                    // and hashCode, so an object several traps need is locked once.
                    if (locks != null)
                        lockSet.addAll(locks);
                }
            }

            // Make sure the transaction gets committed.
            txn.setCommitOnEnd(true);

            // If anything above throws, setCommitOnEnd is skipped, and end() in the finally block
            // runs without the commit flag.
            return lockSet;
        }
        finally {
            // txn is still null when beginTransaction itself threw, so there is nothing to end.
            if (txn != null) {
                txn.end();
            }
        }
    }

    /**
     * Handles the given batch of traps.
     * @param trapBatch The batch of traps to process
     * @param batchInfos For each trap in batch order, the filter found for it (possibly
     *   null), followed by its filter.createBatchInfo result when it has a filter
     * @return A list of events for the event dispatcher
     */
    @SuppressWarnings("unchecked")
    private List<NmsEvent> handleTraps(List<TrapInfo> trapBatch,
                                       List batchInfos) throws Exception {
        // Start a transaction for processing the traps as a batch.
        UserTransaction txn = null;
        try {
            // Every filter call in the batch shares this one transaction, which is committed only
            // if the whole loop completes.
            txn = persistence.beginTransaction(
                    "TrapHandler(" +  name + ").handleTraps");
            TransactionQueryCache queryCache =
                new TransactionQueryCache(txn);

            // Keep track of the position in the batch info list.
            int batchInfosIndex = 0;

            // The list of events to return (may be null, if the filters don't
            // generate an event or a list of events).
            List<NmsEvent> dispatchEvents = null;

            // Loop through traps, handling with appropriate filters.
            for (TrapInfo ti : trapBatch) {
                String trapType = ti.getTrapType();
                ReceivedPDUInfo pduInfo = ti.getPduInfo();

                // With a batch info list, the filter recorded by computeLockSet is used, so
                // registrations made in between do not shift the list.
                TrapFilter filter = batchInfos != null
                    ? (TrapFilter)batchInfos.get(batchInfosIndex++)
                    : trapTypeToFilter.get(ti.getTrapType());
                if (filter != null) {
                    // batchInfos is null when no filter in the batch requires locks, because
                    // filterBatchAsBatch builds the list only then; the filters then receive a
                    // null batch info. A batch info entry follows the filter entry only for traps
                    // with a filter, matching computeLockSet.
                    Object batchInfo = batchInfos != null ? batchInfos.get(batchInfosIndex++) : null;
                    Object dispatchObj =
                        filter.handleTrap(trapType,
                                          pduInfo,
                                          queryCache,
                                          batchInfo);

                    // Traps with no registered filter are skipped and contribute nothing.
                    dispatchEvents = processFilterResult(dispatchObj, dispatchEvents);
                }
            }

            // Make sure the transaction gets committed.
            txn.setCommitOnEnd(true);

            // Null when no filter returned an event.
            return dispatchEvents;
        }
        finally {
            if (txn != null) {
                txn.end();
            }
        }
    }

    /**
     * Computes the locking options required for all filters processing the
     * given batch.
     * @param trapBatch The batch of traps
     * @return The options (1st bit = has requires locks,
     *   2nd bit = has exclusive filter)
     */
    private int getBatchOptions(List<TrapInfo> trapBatch) {
        // For example, one filter requiring locks and another exclusive give 3. Trap types without
        // a filter add no bits.
        int options = 0;
        for (TrapInfo ti : trapBatch) {
            TrapFilter filter = trapTypeToFilter.get(ti.getTrapType());
            if (filter != null) {
                if (filter.requiresLocks())
                    options |= FLAG_REQUIRES_LOCKS;
                if (filter.isExclusive())
                    options |= FLAG_IS_EXCLUSIVE;
            }
        }
        return options;
    }

    /**
     * Handles the given batch of traps, using the global work lock (unless an
     * exclusive lock is required, in which case it uses the global lock).
     * Locks are acquired for any objects that the filters indicated they
     * needed to lock.
     * @param trapBatch The batch of traps
     * @return The list of resulting event, or null if none
     * @throws Exception If an unrecoverable error occurs
     */
    private List<NmsEvent> filterBatchAsBatch(List<TrapInfo> trapBatch)
        throws Exception
    {
        // If processing a batch, we need to figure out how it affects
        // locking of objects. First dig out the list of locks required.
        Set<Object> lockSet = null;
        List<Object> batchInfos = null;
        int options = getBatchOptions(trapBatch);
        // The lock set is computed before any high-level lock is held, and its transaction has
        // already ended by the time locking begins.
        if ((options & FLAG_REQUIRES_LOCKS) != 0) {
            batchInfos = new ArrayList<Object>(trapBatch.size());
            lockSet = computeLockSet(trapBatch, batchInfos);
        }

        // Grab the global work lock or the global lock, and make sure we
        // free it when we're done.
        boolean haveHighLevelLock = false;
        try {
            // An exclusive filter anywhere in the batch makes the whole batch take the global lock
            // instead of the work lock.
            if ((options & FLAG_IS_EXCLUSIVE) != 0)
                GlobalBackgroundLock.getInstance().acquireGlobalLock();
            else
                GlobalBackgroundLock.getInstance().acquireWorkLock();
            // Set only after the acquire call returns, so the outer finally frees a lock only when
            // one is actually held.
            haveHighLevelLock = true;

            // Grab locks according to the set determined by all the
            // filters.
            boolean haveLocks = false;
            try {
                // An empty set (the filters needed locks but returned none) skips the object-lock
                // call, and haveLocks keeps the inner finally from freeing anything.
                if (lockSet != null && !lockSet.isEmpty()) {
                    // The current thread is passed as owner, and the same thread is passed to
                    // freeLocks when the locks are released.
                    AesObjectLock.getInstance()
                        .acquireLocks(lockSet,
                                      -1,
                                      Thread.currentThread(),
                                      "TrapHandler(" +
                                      name +
                                      ").filterBatchAsBatch");
                    haveLocks = true;
                }

                // Process the traps as a batch.
                return handleTraps(trapBatch, batchInfos);
            }
            finally {
                // Object locks are released before the high-level lock in the outer finally, the
                // reverse of the order they were taken.
                if (haveLocks)
                    AesObjectLock.getInstance().freeLocks(lockSet, Thread.currentThread());
            }
        }
        catch (Exception oex) {
            // Logged and rethrown unchanged, so filterBatch can catch it and retry with smaller
            // batches.
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS,
                                              "TrapHandler",
                                              "handleTraps",
                                              oex);
            throw oex;
        }
        finally {
            if (haveHighLevelLock) {
                // Tests the same options value again, so the lock released matches the one
                // acquired.
                if ((options & FLAG_IS_EXCLUSIVE) != 0)
                    GlobalBackgroundLock.getInstance().freeGlobalLock();
                else
                    GlobalBackgroundLock.getInstance().freeWorkLock();
            }
        }
    }

    /**
     * Filter the given batch of traps, and if it fails, break it into smaller
     * batches and try those, and so forth, until it succeeds. Any objects
     * that the filters indicated they needed to lock are locked during
     * filtering.
     * @param trapBatch The batch of traps
     * @return The list of resulting event, or null if none
     */
    private List<NmsEvent> filterBatch(List<TrapInfo> trapBatch) {
        try {
            // Try processing the batch as a single batch.
            return filterBatchAsBatch(trapBatch);
        }
        catch (Exception oex) {
            // Any Exception from locking, transactions or filters lands here. Errors are not
            // caught and reach the thread loop in handleTraps.
            AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS,
                    "Batch failed with exception", oex);

            int origTrapCount = trapBatch.size();
            // Only a batch of more than one trap is split. A single failing trap is logged and
            // dropped.
            if (origTrapCount > 1) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS,
                    "Trying smaller batch");

                // Wait before retrying with smaller batches.
                try { Thread.sleep(batchWait); }
                catch (InterruptedException iex) {
                    // The interruption is logged and swallowed. Since sleep clears the interrupt
                    // status when it throws, the retry goes ahead right away.
                    AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS,
                                                      "TrapHandler",
                                                      "filterBatchAsBatch",
                                                      iex);
                }

                // Split the batch into batchDivision smaller batches and
                // filter each of them separately.
                int batchSize =
                    (origTrapCount + batchDivision - 1)/batchDivision;
                // Each sub-batch holds ceil(origTrapCount / batchDivision) traps: with 10 traps
                // and a division of 3, batchSize is (10+2)/3 = 4, giving sub-batches of 4, 4 and
                // 2.
                int trapCount = 0;
                List<NmsEvent> dispatchEvents = null;
                while (trapCount < origTrapCount) {
                    List<TrapInfo> batch = new ArrayList<TrapInfo>(batchSize);
                    for (int i = 0;
                         i < batchSize && trapCount < origTrapCount;
                         ++i, ++trapCount) {
                        batch.add(trapBatch.get(trapCount));
                    }
                    // Recursive: a sub-batch that fails is split again. A trap that still fails on
                    // its own yields null, and the other sub-batches still add their events.
                    List<NmsEvent> newEvents = filterBatch(batch);
                    // newEvents is a list, so it takes the collection path, and a null result is
                    // skipped.
                    dispatchEvents = processFilterResult(newEvents,
                                                         dispatchEvents);
                }
                // Events come back in the original trap order, or null if no sub-batch produced
                // any.
                return dispatchEvents;
            }
            else {
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS,
                                                  "TrapHandler",
                                                  "filterBatch",
                                                  oex);
            }
        }

        // A single trap failed; no events.
        return null;
    }

    /**
     * Function for trap handling thread.
     */
    protected void handleTraps() {
        // Never exits. takeBatch blocks while the queue is empty, and each batch's events are
        // dispatched before the next batch is taken.
        while (true) {
            try {
                List<NmsEvent> events = filterBatch(takeBatch());
                if (events != null) {
                    // Events are handed to the dispatcher one at a time, in the order the filters
                    // produced them.
                    for (NmsEvent evt : events)
                        eventDispatcher.addEvent(evt);
                }
            }
            catch (Throwable t) {
                // Log and keep going (this is a daemon thread, so there
                // isn't a whole lot that we can really do).
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS,
                                                  "TrapHandler",
                                                  "handleTraps",
                                                  t);
            }
        }
    }

    /**
     * Create thread that handles traps according to the filters. The thread
     * is started immediately.
     */
    private void startHandlerThread() {
        // The Runnable calls the overridable handleTraps, so a subclass override changes what this
        // thread runs.
        Thread handlerThread = new Thread(new Runnable() {
            public void run() {
                handleTraps();
            }
        });
        // As a daemon thread it does not keep the JVM alive, and traps still queued at exit are
        // never processed.
        handlerThread.setDaemon(true);
        // The thread takes the handler's name, so it can be identified in thread dumps.
        handlerThread.setName(name);
        handlerThread.start();
    }

    /**
     * Sample the current queue size.
     */
    public void samplePerformance() {
        // Each sample adds the current queue length to a running sum and bumps the sample count.
        // Nothing is recorded until startPerformance has run.
        if (metrics != null) {
            synchronized(metrics) {
                metrics.addQueueSize(queue.size());
                metrics.incrNumberOfSamples();
            }
        }
    }

    /**
     * Retrieves the metrics accumulated since the last call (or since the
     * metrics were started) and resets the metrics.
     * @return The metrics
     */
    public PerformanceSample fetchAndResetPerformance() {
        // Capture current time and the current stats record.
        long currTime = System.currentTimeMillis();
        // The current record is captured before the replacement, so the record returned covers the
        // interval up to currTime.
        Metrics oldStats = metrics;

        // Create a new stats record, with the new starting timestamp, and
        // convert the old one to finish at the same time.
        metrics = new CollectedMetrics(currTime);
        // Ends the old record at currTime, the same instant the new record starts, so back-to-back
        // intervals meet without a gap.
        oldStats.convertTimeToElapsed(currTime);

        return oldStats;
    }

    /**
     * Starts the collection of metrics related to the trap handler.
     */
    public void startPerformance() {
        // Replaces any record already in place, dropping the counts it held.
        metrics = new CollectedMetrics(System.currentTimeMillis());
    }

    /**
     * Statistics accumulated for a trap handler.
     */
    public static class Metrics extends AbstractPerformanceSample {
        // The summed number of traps in queue over all samples.
        protected int queueSize;

        // The number of puts that happened when the queue was congested.
        protected int congestedPuts;

        // The number of puts that didn't happen coming out of a congestive
        // state.
        protected int uncongestedPuts;

        // The number of traps discarded from the queue.
        protected int discardedTraps;

        // The number of batches processed.
        protected int batchesProcessed;

        // The number of traps processed.
        protected int trapsProcessed;

        // The time interval between the trap reception and when it's processed.
        protected long timeUntilProcessed;

        /**
         * Leaves all counters at zero.
         */
        public Metrics() {
        }

        /**
         * Creates a metrics record.
         * @param startTime When the collection of metrics started
         */
        public Metrics(long startTime) {
            super(startTime);
        }

        /**
         * Gets the number of batches processed.
         * @return The batches
         */
        public int getBatchesProcessed() {
            return batchesProcessed;
        }

        /**
         * Gets the number of puts into the queue that happened while the
         * queue was congested.
         * @return The delayed puts
         */
        public int getCongestedPuts() {
            return congestedPuts;
        }

        /**
         * Gets the number of puts that resulted in a trap being discarded
         * from the queue.
         * @return The discarded puts
         */
        public int getDiscardedTraps() {
            return discardedTraps;
        }

        /**
         * Gets the number of traps processed by the handler.
         * @return The traps processed
         */
        public int getTrapsProcessed() {
            return trapsProcessed;
        }

        /**
         * Gets the average current number of traps in the queue.
         * @return The number of traps
         */
        public int getQueueSize() {
            // Returns the summed queue size passed through adjustSampled, not the raw sum.
            return adjustSampled(queueSize);
        }

        /**
         * The total time in milliseconds between the PDU reception and the processing.
         */
        public long getTimeUntilProcessed() {
            return timeUntilProcessed;
        }

        /**
         * Gets the number of puts into the queue that completed while the
         * queue was not congested.
         * @return The undelayed puts
         */
        public int getUncongestedPuts() {
            return uncongestedPuts;
        }

        @Override
        public void sum(PerformanceSample s) {
            super.sum(s);
            // Casts the argument to Metrics, so any other PerformanceSample type throws
            // ClassCastException. queueSize adds the other record's adjusted value, not its raw
            // sum.
            queueSize += ((Metrics)s).getQueueSize();
            congestedPuts += ((Metrics)s).getCongestedPuts();
            uncongestedPuts += ((Metrics)s).getUncongestedPuts();
            discardedTraps += ((Metrics)s).getDiscardedTraps();
            batchesProcessed += ((Metrics)s).getBatchesProcessed();
            trapsProcessed += ((Metrics)s).getTrapsProcessed();
            timeUntilProcessed += ((Metrics)s).getTimeUntilProcessed();
        }

        @Override
        public void max(PerformanceSample s)
        {
            super.max(s);
            // Takes each field's maximum independently, so the combined record may mix values from
            // different samples.
            queueSize = Math.max(queueSize, ((Metrics)s).getQueueSize());
            congestedPuts = Math.max(congestedPuts, ((Metrics)s).getCongestedPuts());
            uncongestedPuts = Math.max(uncongestedPuts, ((Metrics)s).getUncongestedPuts());
            discardedTraps = Math.max(discardedTraps, ((Metrics)s).getDiscardedTraps());
            batchesProcessed = Math.max(batchesProcessed, ((Metrics)s).getBatchesProcessed());

            //We have to averge max time until processed over # of traps
            int divideBy = ((Metrics)s).getTrapsProcessed();
            // Guards against division by zero when the other sample processed no traps.
            if (divideBy == 0)
            	divideBy = 1;
            trapsProcessed = Math.max(trapsProcessed, ((Metrics)s).getTrapsProcessed());
            // Compares the other sample's time per trap with the current value: 5 traps totalling
            // 500 ms contribute 100 ms.
            timeUntilProcessed = Math.max(timeUntilProcessed, (((Metrics)s).getTimeUntilProcessed()/divideBy));
        }
    }

    /**
     * Trap handler statistics that are updated while collecting.
     */
    public static class CollectedMetrics extends Metrics {
        /**
         * Creates a metrics record.
         * @param startTime When the collection of metrics started
         */
        public CollectedMetrics(long startTime) {
            // The start time is passed to AbstractPerformanceSample; the counters start at zero.
            super(startTime);
        }

        /**
         * The synchronized methods lock the record itself, the same monitor that the
         * synchronized(metrics) blocks in TrapHandler hold.
         */
        public synchronized void incrBatchesProcessed() {
            ++batchesProcessed;
        }

        public synchronized void incrCongestedPuts() {
            ++congestedPuts;
        }

        public synchronized void incrDiscardedTraps() {
            ++discardedTraps;
        }

        public synchronized void addTrapsProcessed(int val) {
            trapsProcessed += val;
        }

        public synchronized void addQueueSize(int val) {
            queueSize += val;
        }

        public synchronized void addTimeUntilProcessed(long time) {
            timeUntilProcessed += time;
        }

        public synchronized void incrUncongestedPuts() {
            ++uncongestedPuts;
        }
    }
}
