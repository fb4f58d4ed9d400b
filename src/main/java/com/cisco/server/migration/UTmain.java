/*
 * Runs one migration task per device on a fixed thread pool whose size comes from the
 * MigrationParameters bundle. Callers queue SscInput items with addTask, and execUT submits this
 * object to the pool. Its run method first submits the controller task, then keeps taking inputs,
 * wraps each in an SscTh that shares the controller queue, submits it and records the task and its
 * Future under the device IP. The query methods read progress, error, finish and MAC fields
 * through that table, and cancelling the main Future ends the loop and shuts the pool down.
 */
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

public class UTmain implements Runnable  
{    
    /**
     * Static and created by the first constructor, so it is shared by every instance; a second
     * input for the same IP overwrites the first entry.
     */
    private static Hashtable<String, ContextTh> hash;//hash used to get data about subthread
    private static Hashtable<String, MigrationReport> migrationTable;
    private static final String PROP_MAX = "ThreadPool.max.";
    private static final ResourceBundle migrationParameters = ResourceBundle.getBundle("com.cisco.server.resources.MigrationParameters");
    /**
     * Read once when the class loads; the same value sizes the pool and the table's initial
     * capacity.
     */
    private static int  MAX = Integer.parseInt(migrationParameters.getString("ThreadPool.max"));
    
    private ExecutorService exec = null;
    private CtrlTh ctrlth = null;
    private volatile SscInput sscin = null;
    
    public static final int NO_PROGRESS_ERROR = Progress.NO_ERROR.ordinal();
    
    /**
     * Both futures stay null until execUT and run submit their tasks, and the stop methods return
     * false while they are null.
     */
    Future ctrlf = null;
    Future mainf = null;
    
    /**
     * One queue shared by the controller task and every SscTh created in run.
     */
    BlockingQueue<CtrlInput> bqCtrl = new LinkedBlockingQueue<CtrlInput>();
    /**
     * Unbounded, so addTask never blocks; inputs wait here until run takes them.
     */
    BlockingQueue<SscInput> bqSsc = new LinkedBlockingQueue<SscInput>();
    
    public UTmain()
    {
        // The main loop, the controller and every device task all draw from this pool, so while
        // the loop runs it holds one thread; with MAX 5, at most four other tasks run at once.
        exec = Executors.newFixedThreadPool(MAX);//run max SSC threads
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Creating max numer of threads "  + MAX);
        ctrlth = new CtrlTh(bqCtrl);
        if (hash == null) {
            hash = new Hashtable<String, ContextTh>(MAX);
        }
    }
    
    
    public void execUT()
    {
        // run executes on a pool thread, so this call returns at once.
        mainf = exec.submit(this);
    }
    
    public void test()
    {
    }
    
    public void addTask(SscInput sscin)
    { 
        bqSsc.add(sscin);       
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Addedd IP " + sscin.ipaddr);        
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
        return migrationTable;
    }
    
    public void setReportTable(Hashtable migrationTable)
    {
        this.migrationTable = migrationTable;
    }
    
    public Hashtable getContextTable()
    {
        return hash;
    }
    
    public void setContextTable(Hashtable hash)
    {
        UTmain.hash = hash;
    }
    
    /*
     * Get the expected progress status 
     */
    public int getProgress(String ipaddr)
    {
        // Returns 0 both for an unknown IP and for an entry whose input is not set, so 0 alone
        // does not show that the device exists.
        ContextTh ctx = hash.get(ipaddr); 
        if(ctx != null  && ctx.ssc.sscin != null )
        {
            return ctx.ssc.sscin.ctrlin.progressCount;
        }        
        return 0;
    }
    
    /*
     * Get the enum status 
     */
    public String getStatus(String ipaddr)
    {
        ContextTh ctx = hash.get(ipaddr); 
        if(ctx != null  && ctx.ssc.sscin != null)
        {
            int a = ctx.ssc.sscin.ctrlin.progressCount;            
            // The progress count is used as an index into the Progress constants, so a count of 0
            // names the first declared constant.
            return Progress.values()[a].toString();
        }
        return "not exists";
    }
    
    /*
     *  Returns Err enum
     */
    public String getErr(String ipaddr)
    {
        ContextTh ctx = hash.get(ipaddr);        
        if(ctx == null) 
        {
            return "Unknown";
        }
                        
        // The error number is used as an index into the Err constants; an unknown IP gives the
        // text Unknown here but -1 from getErrNumber.
        int a = ctx.ssc.getErrNumber();
        
        return Err.values()[a].toString();
    }
    
        /*
     *  Returns Err number
     */
    public int getErrNumber(String ipaddr)
    {
        ContextTh ctx = hash.get(ipaddr);        
        // -1 marks an unknown IP and lies outside any ordinal range.
        if(ctx == null) return -1;
        
        return ctx.ssc.getErrNumber();
    }
    
    /*
     * If all progress of this thread is finished 
     */
    public boolean isOver(String ipaddr)
    {
        ContextTh ctx = hash.get(ipaddr);  
        if(ctx != null && ctx.ssc.sscin != null)
        {
            boolean f = ctx.ssc.sscin.ctrlin.finished;
            
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Is over " + f);
  
            return f;
        }
        // false is returned both for an unknown IP and for a device that is not finished.
        return false;
    }
    
    /*
     * Gets numeric status of the each type 
     */
    public void numericStatus()
    {
        // Reads the field sscin, which holds the input most recently taken by run, not the input
        // of any chosen IP.
        SscInput in = sscin;
        if (in == null) return;
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Completed ->" + in.ctrlin.completed);
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Failed ->" + in.ctrlin.failed);
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "In progress ->" + in.ctrlin.inprogress);
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Pending ->" + in.ctrlin.pending);
    }
    
    public String getFinalStatus(String ipaddr)
    {
        ContextTh ctx = hash.get(ipaddr); 
        if(ctx != null && ctx.ssc.sscin != null)
        {
            System.out.println("Final status of AP " + ipaddr +  " " + ctx.ssc.sscin.ctrlin.finalstatus);
            return ctx.ssc.sscin.ctrlin.finalstatus;
        }
        return null;
    }
    
    public String macAddress(String ipaddr)
    {
        ContextTh ctx = hash.get(ipaddr); 
        if (ctx == null || ctx.ssc.sscin == null) return null;
        // A null result means the IP is unknown, while this message means the device is known but
        // has no MAC address yet.
        if (ctx.ssc.sscin.ctrlin.macAddr == null) return "MAC address not yet obtained from device";
        System.out.println("MAC address of " + ipaddr + " is " + ctx.ssc.sscin.ctrlin.macAddr);
        return ctx.ssc.sscin.ctrlin.macAddr;

    }

    
    
    public boolean stopCtrlTh()
    {
        if(ctrlf != null)
        {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Stopping controller thread...");
            // cancel(true) interrupts the controller if it is running and returns false if it has
            // already completed or been cancelled.
            return ctrlf.cancel(true);
        }
        AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Stopping controller thread...failed controller");
        return false;
    }
    
    /* 
     * Main thread stop 
     */
    public boolean stopMainTh()
    {
        if (mainf != null)
        {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Stopping main thread...");  
            // Cancelling with interrupt ends the loop in run, which then shuts the pool down.
            return mainf.cancel(true);
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Stopping main thread...failed main future undefined");
        return false;
    }
        
    public void stopAll()
    {
    }
    
    public int stopAllSsc()
    {
        return 0;
    }
    
    public void terminateCtrlTh()
    {
        if(ctrlth != null)
            ctrlth.terminate();
    }
    
    public void terminateCtrlThNow()
    {
        if(ctrlth != null)
            ctrlth.terminateNow();
    }
    
    public int abort(String ipaddr)
    {
        ContextTh ctx = hash.get(ipaddr);
        if(ctx == null) return 0;
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Aborting " + ipaddr);
        // Cancels only this device's task; its entry stays in the table, so the query methods
        // still answer for it.
        ctx.f.cancel(true); 
        return 1;
    }
    
   
    
    @Override
    public void run() 
    { 
        // The controller is submitted before any device task so that the SscTh tasks have a
        // consumer on bqCtrl.
        ctrlf = exec.submit(ctrlth);
        
        try 
        { 
            // take throws InterruptedException when interrupted while waiting, and this check
            // catches an interrupt that arrives between takes.
            while (!Thread.currentThread().isInterrupted()) 
            { 
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Main Take input..");
                     // take the task to submit to sub thread
                sscin = bqSsc.take();
                
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Main Take input..done " + sscin.ipaddr);
                //add input to ssc thread class
                SscTh sth = new SscTh(bqCtrl, sscin);
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Submitted task " + sscin.ipaddr);
  
                Future f = exec.submit(sth);
                // The entry is stored only after submission, so a query made in between finds no
                // entry for this IP.
                hash.put(sscin.ipaddr,new ContextTh(sth, f));                
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Submited task " + sscin.ipaddr);
            } 
        } 
        catch (InterruptedException exiting ) 
        { 
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Exiting MAIN thread..."); 
            // terminate  
            Thread.currentThread().interrupt(); 
        } 
        
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Shutting down..."); 
        // Reached on every loop exit; tasks already submitted still run, but the pool accepts no
        // new ones.
        exec.shutdown();
        
    } 
    
    public static void main(String args[])
    { 
       new UTmain().execUT(); 
    } 
    
}
