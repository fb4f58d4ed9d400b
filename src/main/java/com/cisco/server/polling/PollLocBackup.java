/*
 * Backs up the database of each location server engine into the local FTP root, provided location
 * is licensed. runTask checks the license and the engine list. backupServers then compares each
 * engine's database size with the free disk space and submits a BackupServerThread to the
 * background pool for each engine that fits. Each thread asks the engine to send a timestamped
 * .lsbackup file to this host, picks the backup call by product type and version, and polls until
 * the operation stops running. Failure reasons from the checks and the threads are joined into one
 * string, and an empty string means no failure was reported.
 */
package com.cisco.server.polling;

import com.lorrono.client.AesClient;
import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.lorrono.common.util.AesVersion;
import com.lorrono.datamodel.cmn.AesOperationContext;
import com.lorrono.datamodel.cmn.AesOperationStatus;
import com.lorrono.datamodel.cmn.AesResult;
import com.lorrono.datamodel.ops.AesTransferOp;
import com.cisco.common.scheduler.DailySchedule;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.server.licensing.WCSLicensing;
import com.cisco.server.location.AesClientHelper;
import com.cisco.server.location.LocationService;
import com.cisco.server.location.MseServiceHelper;
import com.cisco.server.location.ServerEngineUnreachableException;
import com.cisco.server.managedobjects.admin.FTPUser;
import com.cisco.server.managedobjects.location.ServerEngine;
import com.cisco.server.startup.FTPServer;
import com.cisco.server.util.FTPUtil;
import com.cisco.server.util.FreeSpaceChecker;
import com.cisco.server.util.ThreadPoolCallbackImpl;
import com.cisco.server.util.ThreadPoolTask;
import com.cisco.server.util.ThreadPools;
import com.cisco.server.util.WCSThreadPool;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public class PollLocBackup extends PollBackupTask {
    
    private static final int DEFAULT_POLL_CYCLE = 7;
    
    public static final String TASKNAME = "Location Service Backup";
    
    private static final String TASK_DESCRIPTION = "Location Service Backup";
    
    /**
     * All threads share this formatter, and SimpleDateFormat is not thread-safe, so
     * BackupServerThread formats with a clone; the pattern yields names such as
     * Backup_<host>_yyMMdd_HHmmss.lsbackup.
     */
    public static final DateFormat df = new SimpleDateFormat("yyMMdd_HHmmss");
    
    public static final Schedule DEFAULT_SCHEDULE = new DailySchedule(1, 0,
        DEFAULT_POLL_CYCLE);
    
    public static final boolean DEFAULT_ENABLED = false;
    
    public PollLocBackup() {
        super(PollLocBackup.TASKNAME, PollLocBackup.TASK_DESCRIPTION);
    }
    
    public PollLocBackup(final String taskName, final String description) {
        super(taskName, description);
    }
    
    @Override
    protected TaskResult runTask() throws Exception {
        // Location must be licensed.
        if (!WCSLicensing.getInstance().isLocationEnabled()) {
            return new TaskResult(TaskResult.Status.Failure, "No location license");
        }
        final ArrayList list =
            LocationService.getInstance().getServerEngines();
        // Having no engines is not treated as a failure: the task returns null and nothing is
        // backed up.
        if (list == null || list.size() == 0) {
            // Don't backup
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
                "Ignoring Location Server Backup task due to no servers added.");
            return null;
        }
        AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,
            "Starting location server backup task");
        final long startTime = System.currentTimeMillis();
        final String failures = backupServers();
        final long endTime = System.currentTimeMillis();
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
            "Finish location server backup task", new Long(endTime - startTime));
        // An empty string means neither a pre-check nor any thread reported a failure; in that
        // case null is returned, the same as in the no-engine case.
        if (failures.length() > 0) {
            return new TaskResult(TaskResult.Status.Failure, failures);
        }
        return null;
    }
    
    private String backupServers() throws Exception {
        String failures = "";
        final ArrayList engines =
            LocationService.getInstance().getServerEngines();
        final int size = engines.size();
        final ThreadPoolCallbackImpl cb = new ThreadPoolCallbackImpl(size);
        final WCSThreadPool pool = ThreadPools.getInstance().getPool("background");
        for (int i = 0; i < size; i++) {
            final ServerEngine se = (ServerEngine) engines.get(i);
            // Only ServerEngineUnreachableException is caught here; any other exception from
            // getting the client or the server info leaves both backupServers and runTask.
            try {
                final AesClient aes =
                    AesClientHelper.getInstance().getAesClient(se);
                final long dbSize =
                    aes.getClientAdminImpl().getServerInfo().getDBDiskMemory();
                // Integer division truncates: a database of 5,500,000 bytes counts as 5 MB, and
                // its backup is submitted when that figure is no more than the free megabytes,
                // equality included.
                final long size_mb = dbSize / (long) (1024 * 1024);
                // Free space is measured on the FTP root, which is where each backup file is named
                // and where old .lsbackup files are cleaned up below.
                final long freeSpaceMb = FreeSpaceChecker.freeSpaceMb(FTPUtil.getInstance().getRootDirectory().getAbsolutePath());
                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL,
                    "Location server database size: ", size_mb); 
                if (size_mb > freeSpaceMb) {
                    failures += ("MSE Backup failed for: " + se.getServerName() + ". Reason: Not enough space to create backup file. ");
                } else {
                    pool.submitTask(new BackupServerThread(se), cb);
                }
            }
            catch (final ServerEngineUnreachableException sue) {
                AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL,
                    "Scheduled Backup Task: Server Engine  " + se.getIpAddress() + " is unreachable. Moving to next server", sue);
                failures += ("MSE Backup failed for: " + se.getServerName() + ". Reason: MSE is unreachable. ");
            }
        }
        // Blocks until every submitted thread has finished, so that the cleanup and the result
        // scan below see every thread's outcome.
        cb.waitForAllTasks();
        // clean up old backup files
        deleteOldBackupFiles(FTPUtil.getInstance().getRootDirectory(), ".lsbackup");
        // Each thread result is a failure message, and a thread that succeeded returns null; the
        // messages are appended after any pre-check failures.
        if (cb.getResults() != null && !cb.getResults().isEmpty()) {
            final Iterator i = cb.getResults().iterator();
            String m = null;
            while (i.hasNext()) {
                m = (String) i.next();
                failures += m;
            }
        }
        return failures;
    }
    
    /**
     * Runs on a pool thread and returns either a failure message for its engine or null.
     */
    class BackupServerThread implements ThreadPoolTask {
        ServerEngine se;
        
        BackupServerThread(final ServerEngine se) {
            this.se = se;
        }
        
        public Object runTask() throws Exception {
            final AesClient aes =
                AesClientHelper.getInstance().getAesClient(this.se);
            final String host = this.se.getServerName();
            // Spaces become underscores so the name can be used inside file names; for example, a
            // server named Main MSE gives hostName Main_MSE.
            final String hostName = host.replace(' ', '_');
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
                "Backing up", host, hostName);
            AesResult ret = null;
            final String timeStr = ((DateFormat) df.clone()).format(new Date());
            // localName and backupName share one timestamp taken to the second, so runs for the
            // same server get distinct file names unless they start within the same second.
            final String localName = hostName + "_" + timeStr;
            final String backupName = "Backup_" + hostName + "_" + timeStr + ".lsbackup";
            final String dirName = FTPUtil.getInstance().getRootDirectory().getAbsolutePath();
            final File backupFile = new File(dirName + File.separator + backupName);
            // An existing file that can still be written is no reason to stop; only one that
            // cannot be written ends the backup, and it does so before the engine is contacted.
            if (backupFile.exists() && !backupFile.canWrite()) {
                return "MSE Backup failed for: " + se.getServerName() + ". Reason: Backup file: " + backupFile + " already exists, and cannot be overwritten. ";
            }
            // The op tells the engine where to send the file: this host's peer address, port 20,
            // the backup file name, a 180-second timeout and, only when a location FTP user
            // exists, that user's name and password.
            final AesTransferOp aesTransferOp = new AesTransferOp();
            aesTransferOp.setOp(0);
            aesTransferOp.setProtocol(0);
            aesTransferOp.setServerPort((short) 20);
            aesTransferOp.setTimeoutInSecs(180);
            aesTransferOp.setLocalName(localName);
            aesTransferOp.setServerFilename(backupName);
            String serverIP =
                LocalHostUtils.getInstance().getPeerServerAddress();
            aesTransferOp.setServerIPAddress(serverIP);
            final FTPUser ftpUser = FTPServer.getLocationFTPUser();
            if (ftpUser != null) {
                aesTransferOp.setUsername(ftpUser.getUserName());
                aesTransferOp.setPassword(ftpUser.getUserPassword());
            }
            AesOperationStatus opStatus = null;
            try {
                if (this.se.getProductType() == ServerEngine.ENUM_PRODUCT_TYPE_LEGACY_LOCATION_SERVER) {
                    ret = aes.getClientAdminImpl().backupDatabase(aesTransferOp);
                } else  if (new AesVersion(this.se.getVersion()).compareTo(new AesVersion("5.2.36.0")) <= 0) {// it is mse 5.2 or lower
                    ret = aes.getClientAdminImpl().backupDatabase(aesTransferOp);
                } else {
                    ret = MseServiceHelper.backupDatabase(aes, aesTransferOp);
                }
            }
            catch (final Exception e) {
                AesLogImpl.getInstance().throwing(e);
                // Any exception from the backup call becomes a failure message for this server
                // instead of escaping the thread.
                return "MSE Backup failed for " + this.se.getServerName() + ". ";
            }
            // For versions starting with 1 or 2.0, the result is not examined, and the thread
            // returns null once the call returns.
            if (!this.se.getVersion().startsWith("1") && !this.se.getVersion().startsWith("2.0")) {
                // A null result or a false getResult counts as a failure, and the engine's message
                // is appended whenever a result exists.
                if (ret == null || !ret.getResult()) {
                   String error = "MSE Backup failed for " + this.se.getServerName() + ". ";
                   if (ret != null) {
                       error += "Reason: " + ret.getMessage();
                   }
                   return error;
                }
                final Object obj = ret.getResultArg();
                // Only a result that carries an AesOperationContext is followed to completion; any
                // other result argument is logged and the thread returns null.
                if (obj instanceof AesOperationContext) {
                    final AesOperationContext aesOperationContext = (AesOperationContext) obj;
                    try {
                        opStatus = aes.getClientAdminImpl().getDBOpStatus(aesOperationContext);
                        // Polls every 5 seconds with no limit of its own; the loop ends only when
                        // the operation stops running or the status call throws, and a throwing
                        // status call is reported as a failure.
                        while (opStatus.opIsRunning()) {
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException ex) {
                                // An interrupted sleep is logged, and polling carries on with the
                                // next status call.
                                AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL, "Background backup task - error in sleep", host, hostName);
                            }
                            opStatus = aes.getClientAdminImpl().getDBOpStatus(aesOperationContext);
                        }
                    } catch (final Exception e) {
                        AesLogImpl.getInstance().throwing(e);
                        return "MSE Backup failed for " + this.se.getServerName() + ". ";
                    }
                } else {
                    AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Scheduled Backup Task: Server Engine "
                                + this.se.getIpAddress() + " Message: " + ret.getMessage());
                }
            }
            // Null tells backupServers that this engine added no failure reason.
            return null;
        }
    }
}
