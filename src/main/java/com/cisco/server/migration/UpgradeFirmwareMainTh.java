/*
 * Runs firmware upgrades with the same queue-and-pool pattern. addTask queues UpgradeInfo items
 * and execUT submits this runnable to its own fixed pool, sized from the MigrationParameters
 * bundle. run takes each item, wraps it in an UpgradeFirmwareSubTh, submits it and stores only its
 * Future under the device IP. There is no controller task and no per-device status, so callers
 * learn about an upgrade only through its stored Future.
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

public class UpgradeFirmwareMainTh implements Runnable {

    /**
     * Static and created by the first constructor, so every instance shares it;
     * values are bare Futures.
     */
    private static Hashtable<String, Future> hash; //hash used to get data about subthread
    private static Hashtable<String, MigrationReport> migrationTable;
    private static final String PROP_MAX = "ThreadPool.max.";
    private static final ResourceBundle migrationParameters = ResourceBundle.getBundle("com.cisco.server.resources.MigrationParameters");
    private static int MAX = Integer.parseInt(migrationParameters.getString("ThreadPool.max"));
    private ExecutorService exec = null;
    private Future mainF = null;
    /**
     * Unbounded, so addTask never blocks.
     */
    private BlockingQueue<UpgradeInfo> upgradeQ = new LinkedBlockingQueue<UpgradeInfo>();

    public UpgradeFirmwareMainTh() {
        // The main loop holds one of these threads while it runs, so with MAX 4 at most three
        // upgrades run at once.
        exec = Executors.newFixedThreadPool(MAX);//run max sub threads
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "FW :- Creating max numer of threads " + MAX);
        if (hash == null) {
            hash = new Hashtable<String, Future>(MAX);
        }
    }

    public void execUT() {
        // The Future in mainF is the handle that can cancel the loop in run.
        mainF = exec.submit(this);
    }

    public void addTask(UpgradeInfo upgradeInfo) {
        upgradeQ.add(upgradeInfo);
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "FW :- Addedd IP " + upgradeInfo.getIpAddress());
    }

    public ExecutorService getExecutorService() {
        return exec;
    }

    public void setExecutorService(ExecutorService exec) {
        this.exec = exec;
    }

    public Hashtable getReportTable() {
        return migrationTable;
    }

    public void setReportTable(Hashtable migrationTable) {
        this.migrationTable = migrationTable;
    }

    public Hashtable getContextTable() {
        return hash;
    }

    public void setContextTable(Hashtable hash) {
        this.hash = hash;
    }

    @Override
    public void run() {
        try {
            UpgradeInfo upgradeInfo = null;            
            // take throws InterruptedException when interrupted while waiting, and this check
            // covers an interrupt that arrives between takes.
            while (!Thread.currentThread().isInterrupted()) {
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "FW :- Main Take input..");
                // take the task to submit to sub thread                
                upgradeInfo = upgradeQ.take();
                String ipaddress = upgradeInfo.getIpAddress();
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "FW :- Main Take input..done " + ipaddress);
                //add input to firmware upgrade sub thread class
                UpgradeFirmwareSubTh sth = new UpgradeFirmwareSubTh(upgradeInfo);
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "FW :- Submitted task " + ipaddress);

                Future f = exec.submit(sth);
                // A second upgrade for the same IP replaces the stored Future, so the table no
                // longer holds a handle to the first one.
                hash.put(ipaddress, f);
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Submited task " + ipaddress);
            }
        } catch (InterruptedException exiting) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Exiting MAIN thread...");
            // terminate  
            Thread.currentThread().interrupt();
        }

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Shutting down...");
        // Reached on every exit; submitted upgrades still finish, but no new tasks are accepted.
        exec.shutdown();
        
    }
}
