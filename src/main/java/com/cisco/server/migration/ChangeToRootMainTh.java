package com.cisco.server.migration;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.bridge.MigrationReport;

import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The main thread of the migration. It reads the maximum pool size, which is used to create the thread pool.
 * The Telnet queue holds TelnetInfo objects; each one is handed to a ChangeToRootSubTh submitted to the pool.
 * Implements the Runnable interface.
 */
public class ChangeToRootMainTh implements Runnable
{
    // Executor Sub Threads!!
    private ExecutorService exec = null;

    private TelnetInfo telnetInfo = null;

    // Not using yet!!
    private Future mainF = null;

    // Max value
    private static int MAX = 0;

    // Table for Future objects, keyed by IP address
    private static Hashtable<String, Future> hash;

    // Table for report object (MigrationReport)
    private static Hashtable<String, MigrationReport> migrationTable;

    private BlockingQueue<TelnetInfo> telnetQ = null;;

    private static final String PROP_MAX = "ThreadPool.max.";

    private static final ResourceBundle migrationParameters = ResourceBundle
            .getBundle("com.cisco.server.resources.MigrationParameters");

    /**
     * Dropping the trailing dot from PROP_MAX gives the key "ThreadPool.max". A missing key or a
     * non-numeric value fails while the class loads.
     */
    static
    {
        // Get parameter from properties file for thread pool

        MAX = Integer.parseInt(migrationParameters.getString(PROP_MAX.substring(0, PROP_MAX.length() - 1)));

    }

    /**
     * MAX must be positive, or newFixedThreadPool throws IllegalArgumentException. The first
     * instance creates the static Future table shared by all instances.
     */
    public ChangeToRootMainTh()
    {
        telnetQ = new LinkedBlockingQueue<TelnetInfo>();
        
        // Creted thread pool max number of threads
        exec = Executors.newFixedThreadPool(MAX);

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "CTR :- Creating max numer of threads " + MAX);

        // Creating Table
        if (hash == null) {
            hash = new Hashtable<String, Future>(MAX);
        }
    }

    /**
     * Initiates separate thread from main thread
     * 
     * 
     */
    public void execUT()
    {

        // run() takes one pool thread for as long as it loops. With MAX 5, that leaves 4 threads
        // for ChangeToRootSubTh tasks.
        mainF = exec.submit(this);

    }

    /**
     * Add TelnetInfo objects to TelnetInfo Queue
     * 
     * @param info
     *            the TelnetInfo to queue
     */
    public void addTask(TelnetInfo info)
    {

        // The queue is unbounded, so add never blocks. A null info is rejected with
        // NullPointerException.
        telnetQ.add(info);

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "CTR :- Addedd IP " + info.getIpAddress());

    }

    public ExecutorService getExecutorService()
    {
        return exec;
    }

    public void setExecutorService(ExecutorService exec)
    {
        this.exec = exec;
    }

    public Hashtable getReportTable()
    {
        // This stays null until setReportTable is called, because nothing here creates it.
        return migrationTable;
    }

    public void setReportTable(Hashtable migrationTable)
    {
        ChangeToRootMainTh.migrationTable = migrationTable;
    }

    public Hashtable getContextTable()
    {
        return hash;
    }

    public void setContextTable(Hashtable hash)
    {
        ChangeToRootMainTh.hash = hash;
    }

    /**
     * take() blocks until work arrives. The loop ends when the thread is interrupted, either
     * through InterruptedException or through the flag checked at the top of the loop.
     */
    public void run()
    {

        String ipAddress;
        
        try
        {
            while (!Thread.currentThread().isInterrupted())
            {

                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "CTR :- Main Take input..");

                // Take TelnetObject
                
                telnetInfo = telnetQ.take();

                ipAddress = telnetInfo.getIpAddress();

                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                        "CTR :- Main Take input..done " + ipAddress);

                // Create subthread

                ChangeToRootSubTh th = new ChangeToRootSubTh(telnetInfo);

                // A later task for the same IP replaces the earlier Future in the table.
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "CTR :- Submitted task " + ipAddress);

                // Submit sub thread and get back refernce

                Future future = exec.submit(th);

                // Map the reference by IP address

                hash.put(ipAddress, future);
                
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Submited task " + ipAddress);

            }

        }
        catch (InterruptedException e)
        {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Exiting MAIN thread...");
            // Restores the interrupt flag that catching InterruptedException cleared.
            Thread.currentThread().interrupt();
        }

        // Shutdown the thread pool executors

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Shutting down...");

        // Tasks already submitted still run, but new ones are refused. Calling execUT after this
        // throws RejectedExecutionException.
        exec.shutdown();

    }

}
