/*
 * Scheduled poll task that backs up the database into a directory and then prunes older backup
 * files. runTask makes sure the directory exists, runs an optional free-space check, then calls
 * backupDatabase. backupDatabase writes a timestamped ".nmsbackup" file through
 * SelectDirAndBackupDb and then calls the inherited deleteOldBackupFiles. The directory comes from
 * a persisted packaging property or, failing that, a folder under the FTP root; setBackupLocation
 * both changes it and persists it. The report-history flag is carried in the task's property map
 * through getProperties and setProperties.
 */
package com.cisco.server.polling;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.scheduler.DailySchedule;
import com.cisco.common.scheduler.Schedule;
import com.cisco.common.task.TaskResult;
import com.cisco.packaging.DBAdmin;
import com.cisco.packaging.PackagingResourcesWrapper;
import com.cisco.packaging.SelectDirAndBackupDb;
import com.cisco.server.licensing.Product;
import com.cisco.server.licensing.WCSLicensing;
import com.cisco.server.util.FTPUtil;
import com.cisco.server.util.FreeSpaceChecker;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Poll Task to Backup the Database
 */
public class PollWCSBackup extends PollBackupTask {
    /**
     * Passed as the third argument to the DailySchedule in DEFAULT_SCHEDULE.
     */
    private static final int DEFAULT_POLL_CYCLE = 7;

    /**
     * Read in runTask only, for the "DoFreeSpaceCheckBackup" switch; getString throws
     * MissingResourceException if that key is absent.
     */
    private static final ResourceBundle PACKAGING_RESOURCES = 
        ResourceBundle.getBundle("com.cisco.packaging.PackagingResources");

    /**
     * Supplies the product display name chosen in the static block below.
     */
    private static final ResourceBundle RESOURCES =
        ResourceBundle.getBundle("com.cisco.server.resources.MetadataResources");

    /**
     * Formats the backup file name in backupDatabase; the pattern has no colons or slashes, so its
     * output can be used directly as a file name.
     */
    public static final DateFormat df = new SimpleDateFormat("dd-MMM-yy_HH-mm-ss");
    /**
     * Map key under which the report-history flag is stored by getProperties and read by
     * setProperties.
     */
    private static final String REPORT_BACKUP_FLAG = "reportHistoryBackup";

    /**
     * Property key shared by setBackupLocation, which writes it, and getDefaultBackupLocation,
     * which reads it.
     */
    public static final String BACKUP_LOCATION_PROP = "BackupLocation";
    /**
     * Stays null when the product is neither WCS nor NAVIGATOR; string concatenation then turns it
     * into the text "null" in TASKNAME and the backup folder name.
     */
    private static String productName;

    static {
        // Static initializers run in textual order, so this block has to stay above TASKNAME and
        // TASK_DESCRIPTION, which read productName.
        if (WCSLicensing.getProduct() == Product.WCS) {
            productName = RESOURCES.getString("custom.ACS");
        } else if (WCSLicensing.getProduct() == Product.NAVIGATOR) {
            productName = RESOURCES.getString("product.Navigator");
        }
    }
    
    /**
     * This is the Name of the Task
     */
    public static final String TASKNAME = productName + " Server Backup";

    /**
     * This is the Description of the Task
     */
    private static final String TASK_DESCRIPTION = 
        productName + " Server Backup";

    /**
     * The default Schedule for Backup
     */
    public static final Schedule DEFAULT_SCHEDULE = 
      new DailySchedule(1,
                        0,
                        DEFAULT_POLL_CYCLE //Default Poll Cycle
                        );

    /**
     * The task is disabled by default and the user must manually enable it
     */
    public static final boolean DEFAULT_ENABLED = false;

    /**
     * Starts false and is replaced by setProperties or setIsReportHistoryBackupEnabled; it is
     * passed to the backup call in backupDatabase.
     */
    private boolean isReportHistoryBackupEnabled = false;
    /**
     * Evaluated on every construction, after the superclass constructor has run, so each new
     * instance picks up the currently persisted location.
     */
    private String backupLocation = getDefaultBackupLocation();

    /**
     * Uses the product-based task name and description fixed at class load.
     */
    public PollWCSBackup() {
       this(TASKNAME, TASK_DESCRIPTION);
    }

    public PollWCSBackup(String taskName, String taskDescription) {
       super(taskName, taskDescription);
    }

    public String getBackupLocation() {
        return backupLocation;
    }

    /**
     * Updates the in-memory location first; a failed store is only logged, so this instance keeps
     * the new value even when it was not persisted.
     */
    public void setBackupLocation(String backupLocation) {
        this.backupLocation = backupLocation;

        // Persisting here is what lets getDefaultBackupLocation return this path for instances
        // created later.
        PackagingResourcesWrapper prw = PackagingResourcesWrapper.getInstance();
        prw.setProperty(BACKUP_LOCATION_PROP, backupLocation);
        if (prw.store()) {
            AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL,
                    "PollWCSBackup: Store Successful");
        } else {
            AesLogImpl.getInstance().error(AesLog.LOG_GENERAL,
                    "PollWCSBackup: Store FAILED");
        }
    }

    @Override
    public Map<String,String> getProperties() {
        // Builds a new HashMap from the superclass map, so adding the flag leaves the superclass
        // map unchanged.
        Map<String,String> map = new HashMap<String,String>(super.getProperties());
        putBooleanProperty(map, REPORT_BACKUP_FLAG, isReportHistoryBackupEnabled);
        return map;
    }

    @Override
    public void setProperties(Map<String,String> map) {
        super.setProperties(map);
        // A map with no flag entry resets the flag to false rather than keeping its previous
        // value.
        isReportHistoryBackupEnabled = getBooleanProperty(map,
            REPORT_BACKUP_FLAG, false);
    }

    public boolean getIsReportHistoryBackupEnabled() {
        return isReportHistoryBackupEnabled;
    }

    public void setIsReportHistoryBackupEnabled(boolean isEnabled) {
        isReportHistoryBackupEnabled = isEnabled;
    }

    /**
     * Returns a Failure result when the directory can't be created or space is short, and null
     * after a backup completes; any exception from backupDatabase propagates to the caller.
     */
    @Override
    protected TaskResult runTask() throws Exception {
      long startTime = System.currentTimeMillis();

      String backupDir = getBackupLocation();
      File dir = new File(backupDir);
      // mkdirs also creates missing parent directories; failure is reported as a result rather
      // than thrown.
      if (!dir.exists()) {
          AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL, "Backup directory doesn't exist, creating ", backupDir);
          if (!dir.mkdirs()) {
              return new TaskResult(TaskResult.Status.Failure, "Cannot create output directory " + backupDir);
          }
      }

      String needCheck = PACKAGING_RESOURCES.getString("DoFreeSpaceCheckBackup");
      // Only the exact text "true" enables the check; "TRUE", a value with surrounding spaces or
      // any other value skips it.
      if (!needCheck.equals("true")) {
          AesLogImpl.getInstance().trace(AesLog.LOG_GENERAL, "Skipping free space check due to user settings");
      } else {
          if (!FreeSpaceChecker.checkSpaceForBackup(backupDir)) {
              return new TaskResult(TaskResult.Status.Failure, "Insufficient space for backup in directory " + backupDir);
          }
      }

      // Runs only after the directory and space checks have passed.
      backupDatabase(dir);

      long endTime = System.currentTimeMillis();
      // Logs the elapsed wall-clock time in milliseconds, measured from the start of runTask.
      AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
       "Finish " + productName + " server backup task", new Long(endTime - startTime));

      return null;
    }

    /**
     * A persisted location is returned as an absolute path; otherwise the path is the FTP root
     * directory plus productName followed by "Backup".
     */
    private String getDefaultBackupLocation() {
       PackagingResourcesWrapper prw = PackagingResourcesWrapper.getInstance();
       String location = prw.getProperty(BACKUP_LOCATION_PROP);

       // An empty persisted value is treated the same as a missing one.
       if ((location != null) && location.length() > 0) {
           return new File(location).getAbsolutePath();
       }

       // use the FTP root directory and the backup dir
       FTPUtil ftpUtil = FTPUtil.getInstance();
       File irafRoot = ftpUtil.getRootDirectory();
       return new File(irafRoot, productName + "Backup").getAbsolutePath();
    }

   /**
    * Names the file from the current time, delegates the dump to SelectDirAndBackupDb and turns a
    * non-null message into an exception.
    */
   private void backupDatabase(File dir) throws Exception {

       AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
          "Starting", productName, "server backup task");

       AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,
          "Backing up", productName, "Server");

       // The filename is: <date>dd-MMM-yy_HH-mm-ss.nmsbackup
       String fileName = df.format(new Date()) + ".nmsbackup";
       // The file is placed directly inside dir, with no subfolder.
       String destination = new File(dir, fileName).getPath();

       DBAdmin admin = new DBAdmin(AesLogImpl.getInstance());
       // Quiet mode is set before the admin object is handed to SelectDirAndBackupDb.
       admin.setQuiet(true);

       SelectDirAndBackupDb sdbd = new SelectDirAndBackupDb(admin);
       // A null message means success; any non-null message is the error text for the exception
       // below.
       String resultMessage = sdbd.backupDatabase(destination, isReportHistoryBackupEnabled);
       if (resultMessage != null) {
           throw new Exception(resultMessage);
       }

       // Reached only when the backup succeeded, so old ".nmsbackup" files are never pruned after
       // a failed run.
       deleteOldBackupFiles(dir, ".nmsbackup");
    }
}
