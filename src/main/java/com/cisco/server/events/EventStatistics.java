package com.cisco.server.events;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PerformanceMeasurable;
import com.cisco.common.util.PerformanceMetrics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * One daemon thread calls samplePerformance on every monitored component each sampleInterval. On
 * the first sample at or after each five-minute deadline, it fetches and resets every component's
 * metrics and records them into a one-day history per component. Components passed as null are
 * skipped throughout.
 */
public class EventStatistics
{
    // Time interval between samples
    private long sampleInterval;

    // Time for next 5 minute sample
    private long nextFiveMinutes;

    // Time interval between 5 minute samples
    private static final long FIVE_MINUTES = 5*60*1000L;
    private static final long ONE_HOUR = 60*60*1000L;
    private static final long ONE_DAY  = 24*60*60*1000L;
    /**
     * 86,400,000 / 300,000 gives 288 five-minute slots, one day of history.
     */
    private static final int  DAY_SAMPLES = (int) (ONE_DAY/FIVE_MINUTES);

    // Collection of performance objects
    private Collection<PerformanceMeasurable> monitored;

    // The trap receiver and collected metrics
    private NMSTrapReceiver        trapReceiver;
    /**
     * Created even when the component is null, in which case it stays empty.
     */
    private PerformanceMetrics<NMSTrapReceiver.Metrics> trapReceiverMetrics;

    // The trap dispatcher and collected metrics
    private TrapDispatcher         trapDispatcher;
    private PerformanceMetrics<TrapDispatcher.Metrics> trapDispatcherMetrics;

    // The trap handlers and collected metrics
    private Collection<TrapHandler> trapHandlers;
    /**
     * Keyed by handler name. Handlers sharing a name share one history, because the later put
     * replaces the earlier one.
     */
    private Map<String, PerformanceMetrics<TrapHandler.Metrics>> trapHandlerMetrics;

    // The event dispatcher and collected metrics
    private EventDispatcher        eventDispatcher;
    private PerformanceMetrics<EventDispatcher.Metrics> eventDispatcherMetrics;

    // The alert cache and collected metrics
    private AlertCache             alertCache;
    private PerformanceMetrics<AlertCache.Metrics> alertCacheMetrics;

    // The Email listener and collected metrics
    private EmailAlertListener      emailListener;
    private PerformanceMetrics<EmailAlertListener.Metrics> emailListenerMetrics;

    // Constructor
    public EventStatistics(long               sampleInterval,
                           NMSTrapReceiver    trapReceiver,
                           TrapDispatcher     trapDispatcher,
                           EventDispatcher eventProcessor,
                           AlertCache      cache,
                           EmailAlertListener emailListener)
    {
        // Save parameters
        this.sampleInterval  = sampleInterval;
        this.trapReceiver    = trapReceiver;
        this.trapDispatcher  = trapDispatcher;
        this.eventDispatcher = eventProcessor;
        this.alertCache      = cache;
        this.emailListener   = emailListener;


        // Create the collection of monitored objects
        this.monitored = new ArrayList<PerformanceMeasurable>();

        // Add the trap receiver if it exists
        if (this.trapReceiver != null)
            this.monitored.add(this.trapReceiver);

        // Add the trap dispatcher if it exists
        if (this.trapDispatcher != null)
        {
            // Add the dispatcher and its handlers
            this.trapHandlers = this.trapDispatcher.getHandlers();
            // trapHandlers is only set here, so it stays null without a dispatcher, and every use
            // checks for that.
            this.monitored.add(this.trapDispatcher);
            this.monitored.addAll(this.trapHandlers);
        }

        // Add the event dispatcher if it exists
        if (this.eventDispatcher != null)
            this.monitored.add(this.eventDispatcher);

        // Add the cache if it exists
        if (this.alertCache != null)
            this.monitored.add(this.alertCache);

        // Add the Email alert notifier if it exists 
        if (this.emailListener != null)
            this.monitored.add(this.emailListener);

        // Create the metrics objects
        this.trapReceiverMetrics    = new PerformanceMetrics<NMSTrapReceiver.Metrics>(DAY_SAMPLES);
        this.trapDispatcherMetrics  = new PerformanceMetrics<TrapDispatcher.Metrics>(DAY_SAMPLES);
        this.eventDispatcherMetrics = new PerformanceMetrics<EventDispatcher.Metrics>(DAY_SAMPLES);
        this.alertCacheMetrics      = new PerformanceMetrics<AlertCache.Metrics>(DAY_SAMPLES);
        this.emailListenerMetrics   = new PerformanceMetrics<EmailAlertListener.Metrics>(DAY_SAMPLES);

        // Create the trap handler metrics
        this.trapHandlerMetrics = new HashMap<String, PerformanceMetrics<TrapHandler.Metrics>>();
        // One history per handler name, sized like the others.
        if (this.trapHandlers != null)
            for (TrapHandler handler : this.trapHandlers)
                this.trapHandlerMetrics.put(handler.getName(), new PerformanceMetrics<TrapHandler.Metrics>(DAY_SAMPLES));

        // Start the statistics thread
        startStatisticsThread();
    }

    // Get methods for metrics
    public PerformanceMetrics<NMSTrapReceiver.Metrics> getTrapReceiverMetrics()
    {
        return this.trapReceiverMetrics;
    }
    public PerformanceMetrics<TrapDispatcher.Metrics> getTrapDispatcherMetrics()
    {
        return this.trapDispatcherMetrics;
    }
    public PerformanceMetrics<EventDispatcher.Metrics> getEventDispatcherMetrics()
    {
        return this.eventDispatcherMetrics;
    }
    public PerformanceMetrics<AlertCache.Metrics> getAlertCacheMetrics()
    {
        return this.alertCacheMetrics;
    }
    public PerformanceMetrics<EmailAlertListener.Metrics> getEmailListenerMetrics()
    {
        return this.emailListenerMetrics;
    }
    public Collection<String> getTrapHandlerNames()
    {
        // Returns a fresh list each call, and an empty one when there is no dispatcher.
        if (this.trapHandlers != null)
        {
            Collection<String> names = new ArrayList<String>(this.trapHandlers.size());
            for (TrapHandler handler : this.trapHandlers)
                names.add(handler.getName());
            return names;
        }
        else
            return new ArrayList<String>(1);
    }
    public PerformanceMetrics<TrapHandler.Metrics> getTrapHandlerMetrics(String handlerName)
    {
        // Returns null for a name with no registered handler.
        return this.trapHandlerMetrics.get(handlerName);
    }

    // Method to start monitoring
    private void startMonitoring()
    {
        // Prepare all components for monitoring
        if (this.trapReceiver != null)
            this.trapReceiver.startPerformance();
        // Every component must start performance collection before collectSamples runs;
        // EventDispatcher, for one, throws on a fetch before start.
        if (this.trapDispatcher != null)
            this.trapDispatcher.startPerformance();
        if (this.eventDispatcher != null)
            this.eventDispatcher.startPerformance();
        if (this.alertCache != null)
            this.alertCache.startPerformance();
        if (this.emailListener != null)
            this.emailListener.startPerformance();
        if (this.trapHandlers != null)
            for (TrapHandler handler : this.trapHandlers)
                handler.startPerformance();
    }

    // Collect performance samples
    private void collectSamples()
    {
        // Collect data if objects exist
        if (this.trapReceiver != null)
            this.trapReceiverMetrics.record(this.trapReceiver.fetchAndResetPerformance());
        if (this.trapDispatcher != null)
            this.trapDispatcherMetrics.record(this.trapDispatcher.fetchAndResetPerformance());
        if (this.eventDispatcher != null)
            this.eventDispatcherMetrics.record(this.eventDispatcher.fetchAndResetPerformance());
        if (this.alertCache != null)
            this.alertCacheMetrics.record(this.alertCache.fetchAndResetPerformance());
        if (this.emailListener != null)
            this.emailListenerMetrics.record(this.emailListener.fetchAndResetPerformance());
        if (this.trapHandlers != null)
        {
            // Collect data for each of the trap handlers
            for (TrapHandler handler : this.trapHandlers)
            {
                // Every handler name was registered in the constructor from this same collection,
                // so the lookup finds a history.
                PerformanceMetrics<TrapHandler.Metrics> metrics = this.trapHandlerMetrics.get(handler.getName());
                metrics.record(handler.fetchAndResetPerformance());
            }
        }
    }

    // Monitors performance statistics
    protected void monitorPerformance()
    {
        // Initialize performance
        startMonitoring();

        // Set the time for the next 5 minute sammple
        this.nextFiveMinutes = System.currentTimeMillis() + FIVE_MINUTES;

        // Loop forever
        while (true)
        {
            // Wrap in try/catch to ensure loop does not exit prematurely
            try
            {
                // Sleep for the sample interval
                Thread.sleep(this.sampleInterval);

                // Get the current time
                long now = System.currentTimeMillis();

                // Iterate over all monitored objects and take samples
                for (PerformanceMeasurable monitor : this.monitored)
                    monitor.samplePerformance();

                // Perform 5 minute processing
                if (now >= this.nextFiveMinutes)
                {
                    // The next deadline counts from now, not from the previous deadline, so late
                    // samples shift the schedule instead of catching up. With sampleInterval over
                    // five minutes, every sample collects.
                    this.nextFiveMinutes = now + FIVE_MINUTES;
                    // Components were sampled just above, so the latest sample belongs to the
                    // period fetched here.
                    collectSamples();
                }
            }
            catch(Exception ex)
            {
                // Just log the problem
                AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "EventStatistics", "takeSamples", ex);
            }
        }
    }

    // Method to start the statistics thread
    private void startStatisticsThread()
    {
        // Create the thread
        Thread statsThread = new Thread(new Runnable(){public void run(){monitorPerformance();}});
        // Daemon, so statistics never keep the JVM alive.
        statsThread.setDaemon(true);
        statsThread.setName("EventStatistics");
        
        // Start the thread
        statsThread.start();
    }
}
