package com.cisco.server.events;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.AbstractPerformanceSample;
import com.cisco.common.util.NamedThreadFactory;
import com.cisco.common.util.PerformanceMeasurable;
import com.cisco.common.util.PerformanceSample;
import com.cisco.common.util.WaitWhenBlockedPolicy;
import com.cisco.server.managedobjects.alerts.RogueApAlert;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.managedobjects.common.NmsEvent;
import com.cisco.server.services.EventService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Events enter a bounded queue through addEvent or addEventIfRoom. One daemon thread takes them in
 * batches, locks their entities, and updates or creates alerts in one transaction. It then hands
 * the batch to the writer pool, which stores the events themselves. A second daemon thread
 * refreshes recentEventTime every recentEventInterval.
 */
public class EventDispatcher implements PerformanceMeasurable
{
    // Event listener service
    private EventService      eventService;

    // The persistence service
    private PersistenceService persistence;

    // The event cache
    private AlertCache alertCache;

    // The event queue
    private Object              putMonitor;
    /**
     * Capacity is fixed at construction. When the queue is full, addEvent blocks and
     * addEventIfRoom drops the event.
     */
    private BlockingQueue<QueuedEvent> eventQueue;

    // Code to go from event to alert
    private EventToAlertCorrelator correlator;

    // Maximum number of events to process as a batch
    private int     maxBatchSize;

    // Amount to divide batch by on retries
    private int     batchDivision;

    // Amount of time to wait before batch retries
    private long    batchWait;

    // Thread pool for event writes
    private static final String EVENT_DISPATCHER = "EventDispatcher";
    /**
     * Holds at most this many batches waiting for a writer thread. The rejection policy given in
     * startEventWriters decides what happens to further submissions.
     */
    private static final int WRITER_QUEUE_SIZE = 10;
    /**
     * Seconds, per startEventWriters. Core and maximum pool sizes are equal, so no threads exist
     * beyond the core ones for this timeout to retire.
     */
    private static final long KEEP_ALIVE_TIME = 300L;
    private Executor eventWriters;

    // Number of recent events to keep in database
    private int numRecentEvents;

    // Time between updates of the recent event time
    private long recentEventInterval;

    // Time threshold for recent events
    private AtomicLong recentEventTime;

    // Data to represent event dispatcher performance
    public static class Metrics extends AbstractPerformanceSample
    {
        /**
         * All counts cover one sampling period. queueSize is the sum of queue sizes seen at each
         * samplePerformance call, and timeUntilProcessed is the summed queue wait of every
         * processed event, in milliseconds.
         */
        protected int  queueSize; 
        protected int  congestedPuts;
        protected int  uncongestedPuts;
        protected int  discardedEvents;
        protected int  batchesProcessed;
        protected int  eventsProcessed;
        protected long timeUntilProcessed;

        // Default constructor
        public Metrics()
        {
        }

        // Constructor that takes an initial time
        public Metrics(long initialTime)
        {
            super(initialTime);
        }

        // Get methods
        public int  getBatchesProcessed()   { return batchesProcessed;   }
        public int  getCongestedPuts()      { return congestedPuts;      }
        public int  getDiscardedEvents()    { return discardedEvents;    }
        public int  getEventsProcessed()    { return eventsProcessed;    }
        /**
         * The raw field holds a sum over samples. The getter passes it through adjustSampled, and
         * sum() below adds that adjusted value rather than the raw field.
         */
        public int  getQueueSize()          { return adjustSampled(queueSize); }
        public long getTimeUntilProcessed() { return timeUntilProcessed; }
        public int  getUncongestedPuts()    { return uncongestedPuts;    }
        
        // Sum with another Metrics
        @Override
        public void sum(PerformanceSample sampleB)
        {
            // sampleB must be a Metrics; any other PerformanceSample fails the cast with
            // ClassCastException.
            super.sum(sampleB);
            queueSize          += ((Metrics) sampleB).getQueueSize();
            congestedPuts      += ((Metrics) sampleB).getCongestedPuts();
            uncongestedPuts    += ((Metrics) sampleB).getUncongestedPuts();
            discardedEvents    += ((Metrics) sampleB).getDiscardedEvents();
            batchesProcessed   += ((Metrics) sampleB).getBatchesProcessed();
            eventsProcessed    += ((Metrics) sampleB).getEventsProcessed();
            timeUntilProcessed += ((Metrics) sampleB).getTimeUntilProcessed();
        }

        // Maximum of this value and another Metric
        @Override
        public void max(PerformanceSample sampleB)
        {
            super.max(sampleB);
            queueSize        = Math.max(queueSize,        ((Metrics) sampleB).getQueueSize());
            congestedPuts    = Math.max(congestedPuts,    ((Metrics) sampleB).getCongestedPuts());
            uncongestedPuts  = Math.max(uncongestedPuts,  ((Metrics) sampleB).getUncongestedPuts());
            discardedEvents  = Math.max(discardedEvents,  ((Metrics) sampleB).getDiscardedEvents());
            batchesProcessed = Math.max(batchesProcessed, ((Metrics) sampleB).getBatchesProcessed());

            // The latency value will be over a batch of events, so average it before comparing
            int events = ((Metrics) sampleB).getEventsProcessed();
            // A sample with no events divides by 1 instead of 0. A sample with 4 events and 200 ms
            // total wait contributes 50 ms to the comparison below.
            int divisor = (events != 0) ? events : 1;
            eventsProcessed = Math.max(eventsProcessed, events);
            timeUntilProcessed = Math.max(timeUntilProcessed, ((Metrics) sampleB).getTimeUntilProcessed()/divisor);
        }
    }

    // Internal class to allow entries in a queue to keep track of the time at which they
    // where sent to the queue so we can determine queue latency
    protected static class QueuedEvent
    {
        /**
         * Milliseconds since the epoch, or 0 when no metrics object existed at enqueue time.
         */
        private long queueTime; // The time the event was queued
        private NmsEvent event; // The event that was queued

        // Simple constructor
        public QueuedEvent(long queueTime, NmsEvent event)
        {
            this.queueTime = queueTime;
            this.event = event;
        }

        // Return the event
        public NmsEvent getEvent()
        {
            return event;
        }

        // Return the time for which the event was queued
        public long getQueueTime()
        {
            return queueTime;
        }
    }

    // Metrics with synchronized updates
    protected static class CollectedMetrics extends Metrics
    {
        public CollectedMetrics(long initialTime)
        {
            super(initialTime);
        }

        /**
         * These are synchronized because producer threads, the dispatcher thread and the
         * statistics thread update the same object. takeBatch and samplePerformance also hold this
         * monitor around groups of updates; the lock is reentrant, so the nested calls do not
         * block.
         */
        public synchronized void incrBatchesProcessed() { batchesProcessed++; }
        public synchronized void incrCongestedPuts()    { congestedPuts++;    }
        public synchronized void incrDiscardedEvents()  { discardedEvents++;  }
        public synchronized void addEventsProcessed(int eventsProcessed) { this.eventsProcessed += eventsProcessed; }
        public synchronized void addQueueSize(int queueSize) { this.queueSize += queueSize; }
        public synchronized void addTimeUntilProcessed(long timeUntilProcessed) { this.timeUntilProcessed += timeUntilProcessed; }
        public synchronized void incrUncongestedPuts() { uncongestedPuts++; }
    };

    // Object which holds the performance metrics for the object
    private volatile CollectedMetrics metrics;

    // Constructor
    public EventDispatcher(EventService       eventService,
                           PersistenceService persistence,
                           AlertCache         alertCache,
                           EventToAlertCorrelator correlator,
                           int                queueCapacity,
                           int                maxBatchSize,
                           int                batchDivision,
                           long               batchWait,
                           int                writerThreads,
                           int                numRecentEvents,
                           long               recentEventInterval)
        throws Exception
    {
        // Save services
        this.eventService = eventService;
        this.persistence  = persistence;
        this.correlator   = correlator;
        this.alertCache   = alertCache;

        // Save the batch parameters
        this.maxBatchSize   = maxBatchSize;
        this.batchDivision  = batchDivision;
        this.batchWait      = batchWait;
        this.numRecentEvents   = numRecentEvents;
        this.recentEventInterval = recentEventInterval;
        // Must exist before updateRecentEventTime runs below, which also needs persistence and
        // numRecentEvents already set.
        this.recentEventTime = new AtomicLong();

        // Create the lock object and event queue
        this.putMonitor = new Object();
        // A capacity below 1 makes ArrayBlockingQueue throw IllegalArgumentException before any
        // thread is started. The writer pool is started before the dispatcher thread because
        // processBatch submits work to it.
        this.eventQueue = new ArrayBlockingQueue<QueuedEvent>(queueCapacity);

        // Get an initial time for recent events 
        updateRecentEventTime();

        // Start the event writers
        startEventWriters(writerThreads);

        // Start event processing
        startDispatcherThread();

        // Start event pruning
        startEventPrunerThread();
    }

    // Method to add an event to the queue
    public void addEvent(NmsEvent event)
        throws InterruptedException
    {
        // Get the queue time if performance statistics are being collected
        long queueTime = (this.metrics != null) ? System.currentTimeMillis() : 0;
                 
        // Create the queued event object
        QueuedEvent queuedEvent = new QueuedEvent(queueTime, event);

        // Put the event in the queue
        boolean queueCongested = false;
        // Both put methods share this monitor. While one caller is blocked in put() below, every
        // other caller, including addEventIfRoom, waits here for the monitor.
        synchronized (this.putMonitor)
        {
            // See if the event fits in the queue immediately
            if (this.eventQueue.offer(queuedEvent))
                queueCongested = false;
            else
            {
                // Counts puts that had to wait for space. If the put is interrupted,
                // InterruptedException leaves the event unqueued and no counter updated.
                queueCongested = true;

                // No space for the event, so do a blocking put
                this.eventQueue.put(queuedEvent);
            }
        }

        // Update the statistics
        if (this.metrics != null)
        {
            // The field is read again here, so after a concurrent reset the counter lands in the
            // new period.
            if (queueCongested)
            {
                this.metrics.incrCongestedPuts();
            }
            else
            {
                this.metrics.incrUncongestedPuts();
            }
        }
    }

    // Add an event to the queue if there appears to be room
    public boolean addEventIfRoom(NmsEvent event)
        throws InterruptedException
    {
        // Get the queue time if performance statistics are being collected
        long queueTime = (this.metrics != null) ? System.currentTimeMillis() : 0;
                 
        // Create the queued event object
        QueuedEvent queuedEvent = new QueuedEvent(queueTime, event);

        // Put the event in the queue
        boolean eventAdded = false;
        // offer() never waits for space, but this method can still wait for the monitor.
        synchronized (this.putMonitor)
        {
            // See if the event fits in the queue immediately
            eventAdded = this.eventQueue.offer(queuedEvent);
        }

        // Update the statistics
        if (this.metrics != null)
        {
            if (eventAdded)
            {
                this.metrics.incrUncongestedPuts();
            }
            else
            {
                // A false return means the event was not queued and is left with the caller.
                this.metrics.incrDiscardedEvents();
            }
        }

        // Return information about success
        return eventAdded;
    }

    // Method to get current recent event time
    public long getRecentEventTime()
    {
        // This is 0 until a query succeeds, and stays 0 while the database holds no more than
        // numRecentEvents events.
        return this.recentEventTime.get();
    }

    // Method to read an event batch from the queue
    private List<NmsEvent> takeBatch()
        throws InterruptedException
    {
        // Take the first entry on the queue
        QueuedEvent firstQueued = this.eventQueue.take();

        // Get the current time for computing the latency
        long now = (this.metrics != null) ? System.currentTimeMillis() : 0;

        // Compute a count for the batch and create the event list
        long totalAge = (firstQueued.getQueueTime() != 0) ? now - firstQueued.getQueueTime() : 0;
        // The batch size is fixed on entry: the first event plus whatever was queued at that
        // moment, capped at maxBatchSize. With 7 more queued and a maximum of 5, four more are
        // taken. Only this thread takes from the queue, so those counted events are present and
        // the takes do not wait. A maxBatchSize below 1 still yields batches of one.
        int  count = this.eventQueue.size() + 1;
        if (count > this.maxBatchSize)
            count = this.maxBatchSize;
        List<NmsEvent> batch = new ArrayList<NmsEvent>(count);
        batch.add(firstQueued.getEvent());

        // Loop until we have read enough events
        for (int i = 1; i < count; i++)
        {
            // Take a queued event
            QueuedEvent queued = this.eventQueue.take();

            // Process if we got one
            if (queued != null)
            {
                // Update the statistics
                if (queued.getQueueTime() != 0)
                    totalAge += now - queued.getQueueTime();

                // Add the event to the list
                batch.add(queued.getEvent());
            }
        }

        // Record the metrics
        if (this.metrics != null)
        {
            // The three counters are updated under one hold of the monitor that samplePerformance
            // also uses.
            synchronized(this.metrics)
            {
                this.metrics.incrBatchesProcessed();
                this.metrics.addEventsProcessed(batch.size());
                // This is a sum, not an average: events that waited 10, 20 and 30 ms add 60.
                this.metrics.addTimeUntilProcessed(totalAge);
            }
        }

        // Return the event batch
        return batch;
    }

    // Method to find or create an alert for an event
    private NmsAlert getUpdatedAlertForEvent(NmsEvent            event,
                                             UserTransaction transaction)
        throws Exception
    {
        // Find the entity
        String entity = event.getEntity();
        // processEventsAsBatch skips events without an entity, so it does not reach this
        // exception.
        if (entity == null)
            throw new IllegalArgumentException("Event does not have entity");
        
        NmsAlert alert = null;
        // Check out the alert if it exists.
        alert  = this.alertCache.checkOutAlertIfExists(entity);

        // Correlator failures are only logged; the event is still linked to the checked-out alert.
        if (alert != null)
        {
            // There is an alert so update it with the event
            try
            {
                this.correlator.updateExistingAlert(event, alert);
                if (alert instanceof RogueApAlert)
                    this.eventService.notifyRogueApListeners(alert, EventService.NOTIFY_UPDATE);
            }
            catch(Exception ex)
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_DISPATCHER,
                                                  "processOneEvent", ex);
            }
            finally
            {
                // Always check the alert back in
                this.alertCache.checkInAlert(alert);
            }
        }
        else
        {
            // No alert exists. Don't create a CLEAR alert (severity 5) if
            // no alerts exist
            if ((event.getSeverity() <= 4) ||
                (this.correlator.createClearAlert(event) &&
                 (event.getSeverity() == 5)))
            {
                // Need to create the alert
                try
                {
                    // Reached for severities up to 4, or for 5 only when createClearAlert agrees.
                    // If creation fails or returns null, nothing is stored and the event gets a
                    // null alert.
                    alert = this.correlator.createNewAlert(event);
                }
                catch(Exception ex)
                {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_DISPATCHER,
                                                      "processOneEvent", ex);
                }

                // Save the alert if it exists
                if (alert != null)
                {
                    // Save it in the database
                    transaction.addObject(alert);

                    // Cache it in memory. Changes will be written later.
                    this.alertCache.cacheAlert(entity, alert, false);
                    
                    // If this is  a RogueApAlert, notify RogueApListeners
                    if( alert instanceof RogueApAlert ) {
                    	
                    	// Listeners are told inside the batch transaction, before it commits.
                    	this.eventService.notifyRogueApListeners(alert, EventService.NOTIFY_CREATE);
                    }
                }
            }
        }

        // Associate event with the alert
        event.setAlert(alert);

        // Return the found alert
        return alert;
    }

    // Compute the set of entities in an event batch
    private Set<String> computeEntitySet(List<NmsEvent> events)
    {
        // Create the empty set
        Set<String> entities = new HashSet<String>();

        // Add each unique entity to the set
        for (NmsEvent event : events)
        {
            // Events without an entity are left out so that lockEntities only receives names.
            String entityName  = event.getEntity();
            if (entityName != null)
                entities.add(entityName);
        }

        // Return the set
        return entities;
    }

    // Method to process a list of events in a single transaction. For each event
    // an alert is updated or created.
    private void processEventsAsBatch(List<NmsEvent> events)
        throws Exception
    {
        // Process all events
        UserTransaction transaction = null;

        // Wrap in try-finally block so transaction is closed.
        try
        {
            // Get a persistence session
            transaction = this.persistence.beginTransaction("EventDispatcher.processEventsAsBatch");

            // Now process the events
            for (NmsEvent event : events)
            {
                // Process if it is not an unknown severity and it has an entity
                if ((event.getSeverity() <= 5) && (event.getEntity() != null))
                {
                    // Find the  alert. If no alert exists, this method will created it and add it
                    // to the persistence session so that it will be stored in the database
                    NmsAlert alert = getUpdatedAlertForEvent(event, transaction);

                    // If an alert and notify listeners if necessary
                    if ((alert != null) && (alert.getSeverity() != alert.getPreviousSeverity()))
                        this.eventService.notifyListeners(alert, EventService.NOTIFY_SEVERITY_CHANGE);
                }
            }

            // Commit on end
            transaction.setCommitOnEnd(true);
        }
        finally
        {
            // Close the transaction
            if (transaction != null)
                transaction.end();
        }
    }

    // Actual code to save an event list in a transaction. This method throws ant exceptions and
    // lets the caller decide how to handle the failure. Typically this will be a retry
    protected void writeEventListAsBatch(List<NmsEvent> events)
        throws Exception
    {
        // Set up for exceptions
        UserTransaction transaction = null;
        try
        {
            // Record all the events
            transaction = this.persistence.beginTransaction("EventDispatcher.writeEventListAsBatch");
            for (NmsEvent event : events)
                transaction.addObject(event);
            // This is set only after every event is added, so an exception from addObject ends the
            // transaction without the commit flag.
            transaction.setCommitOnEnd(true);
        }
        catch (Exception ex)
        {
            // Log the exception and pass it on to the caller
            AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_DISPATCHER, "writeEventList", ex);
            // Rethrown so that writeEventList can split the list and retry.
            throw ex;
        }
        finally
        {
            // Make sure the transaction is properly ended
            if (transaction != null)
            {
                try
                {
                    // A failure here is only logged and never reaches writeEventList, so it
                    // triggers no retry.
                    transaction.end();
                }
                catch(Exception ex)
                {
                    // Just log the exception, since there is nothing else we can do
                    AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_DISPATCHER, "writeEventList", ex);
                }
            }
        }
    }

    // Method to write a list of events and retry with smaller batches if necessary
    private void writeEventList(List<NmsEvent> events)
    {
        // Try to save all of the events
        try
        {
            // Do the batch update
            writeEventListAsBatch(events);
        }
        catch (Exception ex)
        {
            // A failure occurred, so log it
            AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS, "Batch failed with exception", ex);

            // Determine if we should retry
            int count = events.size();
            // Failed lists are split into batchDivision parts and each part is retried recursively
            // until single events remain; a single event that fails is logged and dropped. With 10
            // events and batchDivision 3, the batch size is 4 and the parts hold 4, 4 and 2.
            // batchDivision must be at least 2 for the parts to get smaller.
            if (count > 1)
            {
                // Need to retry
                AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Trying smaller batch");

                // Sleep before retries
                try
                {
                    // If the sleep is interrupted, the failure is logged and the retry starts
                    // early.
                    Thread.sleep(this.batchWait);
                }
                catch (InterruptedException sleepEx)
                {
                    AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_DISPATCHER,
                                                      "writeEventList", sleepEx);
                }

                // Compute a batch size
                int batchSize = (count + this.batchDivision - 1)/this.batchDivision;

                // Loop over the sub batches
                for (int offset = 0; offset < count;)
                {
                    // Create a sub list
                    List<NmsEvent> subList = new ArrayList<NmsEvent>(batchSize);

                    // Add the events up to the sub list increment
                    for (int i = 0; i < batchSize && offset < count; i++)
                        subList.add(events.get(offset++));

                    // Process the sub list
                    writeEventList(subList);
                }
            }
            else
            {
                // Log the failure
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_DISPATCHER, "writeEventList", ex);
            }
        }
    }

    // Method to write list of events asynchronously
    private void asyncWriteEventList(final List<NmsEvent> events)
        throws InterruptedException
    {
        // Create and enqueue the runnable
        this.eventWriters.execute(new Runnable(){public void run(){writeEventList(events);}});
    }

    // Method to process and save an events. This method starts with a list of NmsEvents and initiates
    // lower level event updates and notifications
    private void processBatch(List<NmsEvent> events)
        throws Exception
    {
        // Get the set of entities involved in the events
        Set<String> entities = computeEntitySet(events);
        // Order: lock the entities, update alerts in one transaction, unlock, then queue the event
        // write. This way each event's alert link is set before it is written. If alert processing
        // throws, the events are not written.
        boolean locked = false;

        // Wrap in try/finally for unlocking entities
        try
        {
            // Lock the entities if the set is not empty
            if (!entities.isEmpty())
            {
                // Locks are held for the whole alert transaction. An empty set is never passed.
                this.eventService.lockEntities(entities, "EventDispatcher.processBatch");
                // Set only after lockEntities returns, so a failed lock is never unlocked.
                locked = true;
            }

            // Process the events in a single transaction
            processEventsAsBatch(events);
        }
        finally
        {
            // Unlock if necessary
            if (locked)
                this.eventService.unlockEntities(entities);
        }

        // Write the events asynchronously
        asyncWriteEventList(events);
    } 

    // Method to process and save events.
    protected void processEvents()
    {
        // Any Throwable, including an interrupt in takeBatch, is logged, and the loop resumes with
        // the next batch. The failed batch is not retried.
        while (true)
        {
            // Process batches. Catch a Throwable to make sure we don't exit
            // the loop even if a serious failure occurs
            try
            {
                // Process with exception handling
                while (true)
                    processBatch(takeBatch());
            }
            catch (Throwable ex)
            {
                // A failure occurred, so just log it
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_DISPATCHER, "processEvents", ex);
            }
        }
    }

    // Method to start processing events
    private void startDispatcherThread()
    {
        // Create the thread to process events
        Thread eventThread = new Thread(new Runnable(){public void run(){processEvents();}});

        // Run as a daemon
        eventThread.setDaemon(true);
        // Daemon, so it does not keep the JVM alive; the name identifies it in thread dumps.
        eventThread.setName(EVENT_DISPATCHER);

        // Start the thread
        eventThread.start();
    }

    // Method to record the latest recent event time
    private void updateRecentEventTime()
    {
        UserTransaction transaction = null;
        // Used only to log how long the query took.
        long startTime = System.currentTimeMillis();
        try
        {
            // Get a persistence session
            transaction = this.persistence.beginTransaction("EventDispatcher.setRecentEventTime");
            // Newest events first, skipping numRecentEvents rows and taking one. The result is the
            // time of the (numRecentEvents + 1)th newest event; with 1000, that is the 1001st
            // newest. An empty result gives 0, and a failed query keeps the previous value.
            QueryCriteria eventCriteria = new QueryCriteria(NmsEvent.class);
            eventCriteria.addDescending("eventTime");
            eventCriteria.setFirstResult(this.numRecentEvents);
            eventCriteria.setMaxResults(1);
            eventCriteria.setResultType(Results.property("eventTime"));
            List<Long> eventTimes = transaction.getPropertiesByQuery(eventCriteria);
            this.recentEventTime.set(eventTimes.isEmpty() ? 0 : eventTimes.get(0));
            transaction.setCommitOnEnd(true);
        }
        catch(Exception ex)
        {
            // Just log the failure
            AesLogImpl.getInstance().throwing(ex);
        }
        finally
        {
            // Wrap in try block to ensure session is closed
            try
            {
                // An exception from end() is logged here so that it does not replace one already
                // being logged.
                if (transaction != null)
                    transaction.end();
            }
            catch(Exception ex)
            {
                // Just log it. The session is in an unknown state, but should be
                // closed at the correct time.
                AesLogImpl.getInstance().throwing(ex);
            }
        }

        // Log the new timer
        AesLogImpl.getInstance().trace(AesLog.LOG_FAULTS, "New recent event cutoff is ", new Date(this.recentEventTime.get()),
                "in", System.currentTimeMillis() - startTime, "milliseconds");
    }

    // Method to run in the thread for updating the recent event time
    protected void pruneEvents()
    {
        // This loop only refreshes recentEventTime; nothing in this class deletes events. Any
        // Throwable is logged and the loop continues.
        while (true)
        {
            // Protect against more serious failures
            try
            {
                // Wait for the update interval
                try
                {
                    // In milliseconds. An interrupted sleep is logged and the update runs early.
                    Thread.sleep(this.recentEventInterval);
                }
                catch(Exception ex)
                {
                    // Just log and exception and move on
                    AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_DISPATCHER, "pruneEvents", ex);
                }

                // Run another update block
                updateRecentEventTime();
                
            }
            catch(Throwable ex)
            {
                // Log the failure
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, EVENT_DISPATCHER, "pruneEvents", ex);
            }
        }
    }

    // Method to start event pruning
    private void startEventPrunerThread()
    {
        // Create the thread to prune events
        Thread prunerThread = new Thread(new Runnable(){public void run(){pruneEvents();}});

        // Run as a daemon
        prunerThread.setDaemon(true);
        // Daemon, like the dispatcher thread.
        prunerThread.setName("EventPruner");

        // Start the thread
        prunerThread.start();
    }

    // Method to start the event writer threads
    private void startEventWriters(int writerCount)
    {
        // Create a thread pool for writing events
        this.eventWriters = new ThreadPoolExecutor(writerCount, writerCount, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                                                   new ArrayBlockingQueue<Runnable>(WRITER_QUEUE_SIZE),
                                                   new NamedThreadFactory("EventWriter"),
                                                   WaitWhenBlockedPolicy.getInstance());
    }

    // Method to get a sample of the event dispatcher performance
    public void samplePerformance()
    {
        // See what collected metrics object is being used
        if (this.metrics != null)
        {
            // Lock the metrics object
            synchronized(this.metrics)
            {
                // Update the statistics
                this.metrics.addQueueSize(this.eventQueue.size());
                // A no-op until startPerformance has run. The queue size and the sample count are
                // recorded together under the metrics monitor.
                this.metrics.incrNumberOfSamples();
            }
        }
    }

    // Method to collect performance data and reset the statistics gathering
    public PerformanceSample fetchAndResetPerformance()
    {
        // Get the current time
        long now = System.currentTimeMillis();

        // Create a new metrics object
        CollectedMetrics oldMetrics = this.metrics;
        // Requires startPerformance first; otherwise oldMetrics is null and the next line throws
        // NullPointerException. The new object is published before the old one is converted, so
        // counting continues into the new period.
        this.metrics = new CollectedMetrics(now);

        // Convert the time to a duration
        oldMetrics.convertTimeToElapsed(now);

        // Return the metrics
        return oldMetrics;
    }


    // Method to start gathering performance statistics
    public void startPerformance()
    {
        // Create a new metrics object. The event queue itself is left untouched.
        this.metrics = new CollectedMetrics(System.currentTimeMillis());
    }
}
