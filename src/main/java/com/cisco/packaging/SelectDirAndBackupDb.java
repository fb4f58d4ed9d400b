package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.util.FileUtil;
import com.lorrono.common.util.TarFileUtil;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.util.FTPUtil;
import com.cisco.server.util.FreeSpaceChecker;
import com.cisco.server.util.TFTPUtil;
import com.cisco.server.util.Version;
import com.cisco.server.util.task.ReportTask;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ResourceBundle;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Backs up the database plus the files kept beside it (db options, product version, domain maps,
 * licenses, keystore, TFTP startup configs and, on request, report files) into a tar file or a
 * plain directory. All messages go to the DBAdmin's output and log.
 */
public class SelectDirAndBackupDb 
{
    private static final int SQL_BUFFER_SIZE = 128;
    private static final ResourceBundle PACKAGING_RESOURCES = ResourceBundle.
        getBundle("com.cisco.packaging.PackagingResources");
        
    public static final File TEMP_DIR = new File(
        PACKAGING_RESOURCES.getString("TempDir"));
    /**
     * Delay in milliseconds between "status backup" polls in waitForBackupToComplete.
     */
    private static final long CHECK_WAIT = 2000; // 2 seconds

    // The DBAdmin object defines the output and logging methods
    private DBAdmin _dbAdmin;

    /**
     * Constructor
     */
    public SelectDirAndBackupDb(DBAdmin dbAdmin)
    {
        _dbAdmin = dbAdmin;
    }

    /**
     * Return the DBAdmin reference.
     */
    public DBAdmin getDBAdmin()
    {
        return(_dbAdmin);
    }

    /**
     * Convenience method to get the appropriate log
     */
    private AesLog getLog()
    {
        return(_dbAdmin.getLog());
    }

    /**
     * Print a status message to the user
     */
    private void println(String message)
    {
        _dbAdmin.println(message);
    }

    /**
     * In tar mode, removes the working directory and the reserved backup file; returns message.
     */
    private static String discardTarBackup(boolean asDirectory, File baseDir, File backupLoc,
        String message)
    {
        if (!asDirectory) {
            FileUtil.getInstance().deleteDir(baseDir);
            backupLoc.delete();
        }
        return(message);
    }

    /**
     * Writes a tar file at backupDir, with free space checks enabled.
     */
    public String backupDatabase(String backupDir, boolean includeReportFiles)
    {
        return(backupDatabase(backupDir, false, includeReportFiles));
    }

    /**
     * Free space checks are always enabled on this path.
     */
    public String backupDatabase(String backupDir, boolean asDirectory,
        boolean includeReportFiles)
    {
        return(backupDatabase(backupDir, asDirectory, true, includeReportFiles));
    }
    
    /* Do the backup 
     * If asDirectory is true, do not tar
     * include backup properties file, server config files in the backup
     * return the error message, null if successful.
     */
    public String backupDatabase(String backupDir, boolean asDirectory,
        boolean areFreeSpaceChecksOK, boolean includeReportFiles)
    {
        FileUtil fileUtil = FileUtil.getInstance();
        File backupLoc = new File(backupDir);

        // The check covers TEMP_DIR, where a tar backup is staged, and the parent of the target.
        // errorInfo[0] names the short directory and is empty when both have room; [1] and [2] are
        // the available and required gigabytes shown to the user.
        if (areFreeSpaceChecksOK) {
            String[] errorInfo = FreeSpaceChecker.checkDirectoriesForBackup(
                TEMP_DIR.getAbsolutePath(), backupLoc.getParent(), false);
        
            // A shortage only aborts when the DoFreeSpaceCheckBackup resource is exactly "true";
            // any other value lets the backup continue.
            if ((errorInfo[0].length() > 0) &&
                PACKAGING_RESOURCES.getString("DoFreeSpaceCheckBackup").
                equals("true")) {
                return("Not enough space in " + errorInfo[0] + 
                    " directory for backup.  Available Space: " +
                    errorInfo[1] + "GB  Required Space: " + 
                    errorInfo[2] + "GB");
            }
        }

        File baseDir = null; // created the backup here

        if (!asDirectory) {
            // First create the backup file then create the temp directory
            try { 
             
                // createNewFile fails if the name exists, so an existing backup is never
                // overwritten. The empty file reserves the name, and the finished tar is copied
                // onto it at the end.
                if (!backupLoc.createNewFile()) {
                    return("Backup file name already exists");
                }    
            } 
            catch (IOException e) {
                return("Failed to create backup file");
            }

            try {
                // The tar contents are gathered here and only copied to backupLoc once complete.
                baseDir = fileUtil.createTempDir(TEMP_DIR);
            }
            catch (IOException e) {
                backupLoc.delete();
                return(e.toString());
            }
        }
        else {
            // user chose to backup only directory, create the directory 
            try {
                // mkdir returns false both when backupLoc exists and when its parent is missing;
                // either case gets this message.
                if (!backupLoc.mkdir()) {
                    return("Backup directory already exists." +
                        "  Please remove " + backupLoc.toString());
                }
            } catch (SecurityException se) {
                return("Failed to create backup directory");
            }
            // In directory mode the user's directory is the working directory and is never deleted
            // below.
            baseDir = backupLoc;
        }

        String errStatus = null;
        // The server writes the database backup into baseDir on its own. The extra files below are
        // copied while it runs, and completion is only awaited afterwards.
        boolean started = initiateBackup(baseDir);

        if (started) {
            try {
                println("Database backup initiated.");
                getLog().trace1(AesLog.LOG_DB,"Database backup initiated.");

                //  Save to the backup directory
                println("Copying extra files ...");
                getLog().trace1(AesLog.LOG_DB,"Copying extra files ...");

                // Preserve the dbopts file with the db options, if present
                File standaloneDir = new File(PackagingConstants.WEBNMS_HOME,
                    "db/eval_kit/standalone");
                // dbopts.db is optional. Restore treats its absence as requiring a password reset.
                File dbOptsFile = new File(standaloneDir, "dbopts.db");
                if (dbOptsFile.exists())
                    fileUtil.copyFile(dbOptsFile, baseDir);

                // Save the product version as a simple properties file

                File backupProperties = new File(baseDir, "backup.properties");
                BufferedWriter out = null;
                try {
                    out = new BufferedWriter(new FileWriter(backupProperties));
                    String versionString =
                        "version=" +
                        Version.majorNumber + "." +
                        Version.minorNumber + "." +
                        Version.buildNumber + "." +
                        Version.patchNumber;
                    out.write(versionString);
                    out.close();
                }
                catch (IOException e)
                {
                    getLog().error2(AesLog.LOG_DB,"Failed to create backup properties file: ", e.getMessage());
                    return(discardTarBackup(asDirectory, baseDir, backupLoc,
                        "Failed to create backup properties file."));
                }
                finally {
                    try {
                        if (out != null) {
                            out.close();
                            out = null;
                        }
                    }
                    catch (Exception ignore)
                    {
                        getLog().throwing(ignore);
                    }
                }

                // the domain maps, licenses, keystore, startup configurations and reports
                String copyStatus = copyOtherFiles(baseDir, includeReportFiles);
                if (copyStatus != null)
                    return discardTarBackup(asDirectory, baseDir, backupLoc, copyStatus);
            } 
            catch(Exception e) {
                getLog().error2(AesLog.LOG_DB,"Failed to copy map and configuration files: ", e);
                return (discardTarBackup(asDirectory, baseDir, backupLoc,
                    "Failed to copy map and configuration files"));
            }
            
            // The tar must contain the finished database files, so this wait has to come before
            // taring.
            errStatus = waitForBackupToComplete();

            if (errStatus != null) {
                getLog().error2(AesLog.LOG_DB,"Database backup failed: ", errStatus);
                return(discardTarBackup(asDirectory, baseDir, backupLoc,
                    "Database backup failed: " + errStatus));
            }

            if (!asDirectory) {
                getLog().trace1(AesLog.LOG_DB,
                    "Database backup done. Taring the backup files ...");
                println("Database backup done.  Taring the backup files ...");

                TarFileUtil tarUtil = TarFileUtil.getInstance();
                String tarFileString = null;
                File tarFile = null;
            
                try {
                    // The tar is built at a path of the utility's choosing, then copied over the
                    // empty placeholder reserved earlier.
                    tarFileString = tarUtil.createTarForFile(baseDir, null, null);
                    // copy to backupLoc
                    tarFile = new File(tarFileString);
                    fileUtil.copyFile(tarFile, backupLoc);
                }
                catch (IOException e) {
                    getLog().error2(AesLog.LOG_DB, "Failed to Tar the backup",e);
                    backupLoc.delete();
                    return("Failed to Tar the backup");
                }
                finally {
                    // The working directory and the intermediate tar are removed whether or not
                    // taring succeeded.
                    fileUtil.deleteDir(baseDir);
                    if (tarFile != null)
                        tarFile.delete();
                }
            }

            // backup was successful
            println("Backup succeeded");
            getLog().trace1(AesLog.LOG_DB,"Backup succeeded");

        } 
        else {
            // errStatus stays null on the success path, so a null return means success.
            errStatus = discardTarBackup(asDirectory, baseDir, backupLoc,
                "Failed to initiate Database backup");
        }


        return(errStatus);
    }

    /*
     * tell solid (via admin command) to backup the database
     * into the given directory
     */
    private boolean initiateBackup(File backupLoc) {
        // Check if the server is up
        if (!_dbAdmin.dbServerUp()) {
            getLog().error1(AesLog.LOG_DB,"The database server is not up.");
            println("The database server is not up.");
            return false;
        }
    
        println("Backing up the database ... to " + backupLoc);
        getLog().trace2(AesLog.LOG_DB,"Backing up the database ... to ",backupLoc);
        Connection dbConn = null;
        String responseMessage = "";
        Statement stmt = null; 
        ResultSet rset = null;

        // create the backup using admin command interface
        try { 
            dbConn = PersistenceUtil.getInstance().openConnection(true);
            stmt = dbConn.createStatement();

            StringBuffer buf = new StringBuffer(SQL_BUFFER_SIZE);
            // The path is double-quoted inside the single-quoted literal, e.g. C:\Temp\a b gives
            // ADMIN COMMAND 'backup "C:\Temp\a b"'.
            buf.append("ADMIN COMMAND 'backup \"");
            // quotes inside the command literal are doubled
            buf.append(backupLoc.getAbsolutePath().replace("'", "''"));
            buf.append("\"'");

            rset = stmt.executeQuery(buf.toString());
            // Only the first row's TEXT is examined.
            if (rset.next()) {
                responseMessage = rset.getString("TEXT");
            } 
           
            // With no row the message stays "" and counts as not started. A null TEXT throws here
            // and also ends as false.
            return(responseMessage.indexOf("started") >= 0);
        } 
        catch (Exception e) {
            getLog().throwing(AesLog.LOG_DB, "SelectDirAndBackupDb", "startBackup", e);
        }
        finally {
            // Closed in the reverse order of opening.
            try {
                if (rset != null) 
                    rset.close();
                if (stmt != null) 
                    stmt.close();
                if (dbConn != null) { 
                    dbConn.close();
                }
            } 
            catch (SQLException e1) { 
                getLog().throwing(e1);
            }
        }
        return false;
    }

    
    /**
     * Polls every CHECK_WAIT ms until the status starts with SUCCESS (returns null) or ERROR
     * (returns that text). Any other status returns its text, or "Unrecognized status" when null.
     * There is no timeout while the status stays ACTIVE or STOPPING.
     */
    public String waitForBackupToComplete()
    {
        String responseMessage = "";
        Connection dbConnection = null;
        ResultSet rset = null;
        Statement stmt = null;
        String errStatus = "";

        try {
            dbConnection = PersistenceUtil.getInstance().openConnection(true);

            stmt = dbConnection.createStatement();

            for (;;) {
            
                rset = stmt.executeQuery("ADMIN COMMAND 'status backup'");

                // Only the last row's TEXT is kept. If the first poll returns no rows the text
                // stays "", which falls to the unrecognized branch and returns "". Callers treat
                // that as a failure because it is not null.
                while (rset.next()) {
                    responseMessage = rset.getString("TEXT");
                } 

                if (responseMessage != null &&
                    responseMessage.startsWith("SUCCESS")) {
                    errStatus = null;
                    break;
                } 
                else if (responseMessage != null &&
                    responseMessage.startsWith("ERROR")) {
                    errStatus = responseMessage;
                    getLog().error1(AesLog.LOG_DB,"Backup failed");
                    println("Backup failed");
                    break;
                } 
                else if (responseMessage != null &&
                    (responseMessage.startsWith("ACTIVE") ||
                    responseMessage.startsWith("STOPPING"))) {
                    // An interrupt during the sleep lands in the catch and is reported as a failed
                    // backup.
                    Thread.sleep(CHECK_WAIT);
                }
                else {
                    getLog().error1(AesLog.LOG_DB,
                        "Unrecognized backup status");
                    println("Unrecognized backup status");
                    
                    if (responseMessage != null) {
                       errStatus = responseMessage;
                    }
                    else {
                       errStatus = "Unrecognized status";
                    }
                    break;
                }
            }
        } 
        catch (Exception e) {
            getLog().throwing(AesLog.LOG_DB, "SelectDirAndBackupDb", "waitForBackupToComplete", e);
            // Any exception, including one from a poll, is reported as a failed backup.
            errStatus = "Backup failed. Reason is" + 
                PackagingConstants.NEWLINE + e; 
        } 
        finally {
            try {
                if (rset != null) 
                    rset.close();
                if (stmt != null) 
                    stmt.close();
                if (dbConnection != null) 
                    dbConnection.close();
	  
            } 
            catch (SQLException e1) { 
                getLog().throwing(e1);
            }
        }
        return errStatus;
    }

     /**
     * Backup the Database and FTP the file to a remote host.
     * @return the error message, null if successful
     */

    public String remoteDatabaseBackup(String backupDir, String ftpServer,
        String ftpUserName, String ftpPassword, boolean includeReportFiles) 
    {

        // A relative name is placed under TEMP_DIR, e.g. "nightly.tar" becomes
        // TEMP_DIR/nightly.tar.
        File backupLoc = new File(backupDir);
        
        if (!backupLoc.isAbsolute()) {
          backupDir = TEMP_DIR.getAbsolutePath() +
          File.separator + backupDir;
          backupLoc = new File(backupDir);
        }

        // Always produces a tar with free space checks enabled, because a single file is what gets
        // uploaded.
        String errStatus = backupDatabase(backupDir, includeReportFiles);

        if (errStatus == null)
	{
	  // Database is backed up and tared now, FTP the file to server

          errStatus = ftpBackupFile(ftpServer, ftpUserName, ftpPassword,
              backupDir);
	  if (errStatus == null) {
	    getLog().trace4(AesLog.LOG_DB,
                "Backup resides on host=",
		ftpServer,
                "dir=<FTP Root Dir>/remote_nms/",
		backupDir);

            println("Backup resides on host=" + 
                ftpServer + " dir=<FTP Root Dir>/remote_nms/" + 
                backupDir);
	    
	  }
	  else 
            errStatus = "Failed to FTP backup file: " + errStatus;

          // Once a tar has been made, the local tar is deleted whatever the FTP outcome, so after
          // a successful call the backup exists only on the FTP server.
          backupLoc.delete();
	}
        
        return errStatus;
    }


     /**
     * FTP the backup file to remote host to a directory called remote_nms
     *@param ftpServer the ftp server name/ip 
     *@param ftpUserName the user name to connect to the server 
     *@param ftpPassword the password to connect to the server 
     *@param fileToBeFtp the full path of the file to be copied to the server
     *          in the remote_nms folder under the ftp root dir 
     */
     private String ftpBackupFile(String ftpServer, String ftpUserName, 
       String ftpPassword, String fileToBeFtp) 
     {
       InputStream ftpFileStream = null;
       // Created outside the try so that the finally block can disconnect it on every path.
       FTPClient ftpClient =  new FTPClient();;
       try {
            File ftpFile = new File(fileToBeFtp);
            // A refused connection is not signalled by an exception, so the reply code has to be
            // checked.
            ftpClient.connect(ftpServer);
           // Check if the ftp server refused connection
            if (!FTPReply.isPositiveCompletion(ftpClient.getReplyCode()))
            {
               ftpClient.disconnect();
               return ("FTP server refused connection.");
            }

            if (!ftpClient.login(ftpUserName,ftpPassword))
                return ("Failed to login");
                        
            // Binary mode keeps the tar bytes from being altered by ASCII line-ending conversion.
            ftpClient.setFileType(FTPClient.BINARY_FILE_TYPE);

            // In passive mode the client opens the data connection, which works through
            // client-side firewalls and NAT.
            ftpClient.enterLocalPassiveMode();
            // The result is ignored, so an existing remote_nms directory is simply reused.
            ftpClient.makeDirectory("remote_nms");
            ftpClient.changeWorkingDirectory("remote_nms");
            String ftpFileName = ftpFile.getName();
            ftpFileStream = new FileInputStream(ftpFile);
            if (!ftpClient.storeFile(ftpFileName, ftpFileStream))
                return ("Failed to store file on FTP server.");
            ftpClient.logout(); 

        } catch (Exception e) {
            getLog().throwing(AesLog.LOG_GENERAL,
                "BackupDB", "ftpBackupFile", e);
            return (e.toString());
        }
        finally {
            if (ftpFileStream!=null){
                try {
                    ftpFileStream.close();
                }catch(Exception ie){
                    getLog().throwing(AesLog.LOG_GENERAL, 
                        "BackupDB", "ftpBackupFile" , ie);
                }
            }
            
            // This runs on every path after connecting, including a failed login.
            if (ftpClient.isConnected())
            {
                try {
                    ftpClient.disconnect();
                }
                catch(IOException f) {
                    getLog().throwing(AesLog.LOG_GENERAL,
                        "BackupDB", "ftpBackupFile", f);
               }
            }
        }

        return null;
    }

    /**
     * Copies the files kept beside the database into baseDir: domain maps, licenses, keystore, TFTP
     * startup configurations and, on request, the report files. Returns the error message, null if
     * successful.
     */
    private static String copyOtherFiles(File baseDir, boolean includeReportFiles) throws Exception
    {
        FileUtil fileUtil = FileUtil.getInstance();

        //copy the domain maps
        File domainmapsDir = new File(PackagingConstants.WEBNMS_HOME + 
            File.separator+  
            "webacs/images/domainmaps"); 

        File backupDomainmapsDir = new File(baseDir,"domainmaps");
        backupDomainmapsDir.mkdir();
        
        fileUtil.copyImmediateDirectory(domainmapsDir, backupDomainmapsDir);

        // copy the licenses
        File licensesDir = new File(baseDir, "licenses");
        licensesDir.mkdir();
        fileUtil.copyImmediateDirectory(new File(PackagingConstants.WEBNMS_HOME + File.separator + "licenses"), licensesDir);

        //copy the keystore files
        File keystoreDir = new File(baseDir, "keystore");
        keystoreDir.mkdir();
        
        fileUtil.copyImmediateDirectory(new File(PackagingConstants.WEBNMS_HOME +  
            File.separator + 
            "keystore"), keystoreDir);


        // The pattern is a regular expression, so the dot is escaped. Restore copies files
        // back with the same pattern.
        String startupFileNamePattern = ".*\\.confg";

        // copy the startup configuration files from the TFTP directory
        String tftpFileSrc = TFTPUtil.getInstance().getDirectory().getAbsolutePath();
        
        File startupConfDir = new File(baseDir, "startupfiles");
        startupConfDir.mkdir();
        int n = 0;
        try {
            n = fileUtil.copyFiles(new File(tftpFileSrc), startupConfDir, startupFileNamePattern);
        } 
        catch (Exception e) {
            return("copyFiles failed, src="+tftpFileSrc+" dst="+startupConfDir+ " ERROR: "+e.getMessage());
        }
        // -1 is treated as the TFTP directory not being found, and aborts the backup.
        if (n == -1) 
            return("TFTP root path is not found, "+tftpFileSrc);

        // copy the report files, if requested
        if (includeReportFiles) {
            String reportRootDir = null;

            try {
                // A null root, or a root that does not exist on disk, skips report copying
                // without error.
                reportRootDir = ReportTask.getReportRootDir();
            } catch (Exception e) {
                return("Failed to find report repository path." +
                    " ERROR: " + e.getMessage());
            }
            if (reportRootDir != null) {
                File backupReportDir = new File(baseDir, "reportfiles");
                File reportRootDirF = new File(reportRootDir);

                // if report root directory does NOT exist do not copy.
                if (reportRootDirF.exists()) {
                    backupReportDir.mkdir();
                    
                    fileUtil.copyDirectoryTree(new File(reportRootDir), backupReportDir);
                }
            }
        }
        return null;
    }
    /**
     * Copies the files kept beside the database, as backupDatabase does, into dir for a data
     * export, and the location accuracy test files.
     */
    public static void backupOtherFiles(File dir, boolean includeReportFiles) throws Exception
    {
        String copyStatus = copyOtherFiles(dir, includeReportFiles);
        if (copyStatus != null) {
            throw new IOException(copyStatus);
        }
        File accuracyDir = new File(PackagingConstants.WEBNMS_HOME, "location/accuracy");
        if (accuracyDir.isDirectory()) {
            FileUtil.getInstance().copyDirectoryTree(accuracyDir, new File(dir, "accuracy"));
        }
    }

    /**
     * Copies the Mobility Service Engine / location server backups (*.lsbackup, written by the
     * location backup task into the FTP root) into dir/mselbsbackups for a data export.
     */
    public static void exportMseLBSData(File dir) throws Exception
    {
        File backups = new File(dir, "mselbsbackups");
        backups.mkdir();
        FileUtil.getInstance().copyFiles(FTPUtil.getInstance().getRootDirectory(), backups, ".*\\.lsbackup");
    }
}
