/*
 * Drives one data export as a fixed sequence. doExportData refuses to run while the application
 * server is up, asks before replacing an existing export file, and starts the database server if
 * it is down. It then calls beforeExportData, createExportData, afterExportData and
 * createExportFile in that order. Subclasses supply createExportData and may extend the other
 * hooks; they share stagingDir, which beforeExportData creates and createExportFile zips and
 * deletes. A failure deletes the staging directory, stops any database server this run started,
 * and yields 1, while success yields 0.
 */
package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.FileUtil;
import com.lorrono.common.util.ZipFileUtil;
import com.cisco.common.util.ChecksumFileUtil;
import com.cisco.server.common.errors.NmsException;
import com.cisco.server.util.FreeSpaceChecker;

import java.io.File;
import java.io.IOException;

public abstract class ExportData implements PackagingConstants {

    private static final String DB_BIN_DIR = "db" + File.separator + "bin" + File.separator;

    /**
     * Both paths are resolved against WEBNMS_HOME in finishInit; this one names a bin directory
     * beside WEBNMS_HOME, in its parent.
     */
    private static final String BIN_DIR = ".." + File.separator + "bin" + File.separator;

    protected String exportFileName;

    /**
     * Stays null until beforeExportData runs, which is why the failure cleanup in doExportData
     * tests it for null.
     */
    protected File stagingDir = null;

    boolean exportReports;

    /**
     * Must be set before doExportData or any println or printerr call, since the no-argument
     * constructor leaves it null until setDriver is called.
     */
    protected ExportDataDriver driver;

    public ExportData(final ExportDataDriver driver,
            final String exportFileName, final boolean exportReports) {
        this.driver = driver;
        this.exportFileName = exportFileName;
        this.exportReports = exportReports;
        finishInit();
    }

    public ExportData() {
        finishInit();
    }

    public void setDriver(final ExportDataDriver driver) {
        this.driver = driver;
    }

    public void setExportFileName(final String fileName) {
        this.exportFileName = fileName;
    }

    public void setExportReports(final boolean exportReports) {
        this.exportReports = exportReports;
    }

    /**
     * Both constructors call this, so an instance can be built only when WEBNMS_HOME contains
     * db/bin and its parent contains bin; otherwise it throws IllegalStateException.
     */
    private void finishInit() {
        if (!new File(WEBNMS_HOME + File.separator + DB_BIN_DIR).isDirectory()) {
            throw new IllegalStateException("Incorrect current directory");
        }
        if (!new File(WEBNMS_HOME + File.separator + BIN_DIR).isDirectory()) {
            throw new IllegalStateException("Incorrect current directory");
        }
    }

    public int doExportData() {
        DBAdmin dbAdmin = new DBAdmin();
        if (dbAdmin.wcsServerUp()) {
            printerr("WCS Server is running, You must shut it down first.");
            return 1;
        }
        File exportFile = new File(exportFileName);
        if (exportFile.exists()) {
            if (!driver.confirmOperation("File already exists. Delete?")) {
                return 1;
            }
            // Delete the file.
            FileUtil.getInstance().deleteDir(exportFile);
        }
        // Records whether this run started the database, so that only a server started here is
        // stopped afterwards, on both the success and the failure paths.
        boolean dbServerStartedByUs = false;
        if (!dbAdmin.dbServerUp()) {
            if (dbAdmin.startDB() != 0) {
                printerr("Failed to start the database server.");
                return 1;
            }
            dbServerStartedByUs = true;
        } else {
            println("Database server is already running.");
        }
        println("Starting data export.");
        try {
            beforeExportData();
            createExportData();
            afterExportData();
            createExportFile();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_DB, this.getClass().getName(), "createExportData", e);
            // A failure before createExportFile leaves the staging directory behind, so it is
            // removed here. The exists check skips a directory that createExportFile has already
            // deleted.
            if (stagingDir != null && stagingDir.exists()) {
                FileUtil.getInstance().deleteDir(stagingDir);
            }
            if (dbServerStartedByUs) {
                dbAdmin.stopDB();
            }
            return 1;
        }
        // Even after a successful export, a failed stop of a database started here makes the
        // result 1.
        if (dbServerStartedByUs && dbAdmin.stopDB() != 0) {
            return 1;
        }
        return 0;
    }

    // This method can be overridden to do validations, creations of
    // directories etc before the export data is created.
    public void beforeExportData() throws NmsException {
        // Space is always checked as if reports were included, whatever exportReports says.
        checkDiskSpaceForExport(true);
        this.stagingDir = createStagingDirectory();
    }

    /*
     * This must be overridden by different kinds of DataExport objects to do the
     * right kind of export.
     */
    public abstract void createExportData() throws NmsException;

    // This method can be overridden to do more things after data export is done
    // and before the data export file is created.
    public void afterExportData() throws NmsException {
        String errorMessage = "Error while exporting reports, maps etc.";
        try {
            String commonMessagePart = "map images, accuracy test files, "
                    + NEWLINE + "          controller auto provisioning files.";
            errorMessage = "Error while exporting maps, reports, accuracy data.";
            if (exportReports) {
                println("Exporting "
                        + "reports, " + commonMessagePart);
            } else {
                println("Exporting " + commonMessagePart);
            }
            SelectDirAndBackupDb.backupOtherFiles(this.stagingDir, this.exportReports);
            println("Exporting Mobility Service Engine, Location Server backups.");
            SelectDirAndBackupDb.exportMseLBSData(this.stagingDir);
            // write checksumfile.
            println("Creating ChecksumFile.");
            // A failure to write the checksum file is printed and logged but does not stop the
            // export.
            if (ChecksumFileUtil.getInstance().writeMD5ChecksumFile(
                    this.stagingDir.getAbsoluteFile(), "MD5") == true) {
                    AesLogImpl.getInstance().info1(AesLog.LOG_DB, "writeMD5ChecksumFile() successful");
                    } else {
                    println("MD5 ChecksumFile creation failed");
                    AesLogImpl.getInstance().error1(AesLog.LOG_DB, "writeMD5ChecksumFile() failed");
                    }
            
        } catch (Exception e) {
            String errMsg = "Failed to create the export file";
            AesLogImpl.getInstance().error2(AesLog.LOG_DB, errMsg, e);
            printerr(errorMessage);
            throw new NmsException(errorMessage);
        }
    }

    // Compress the staging directory into the export file and remove the
    // staging directory.
    public void createExportFile() throws NmsException {
        String errorMessage = "Error while creating compressed export file.";
        FileUtil fileUtil = FileUtil.getInstance();
        File zipFile = null;
        try {
            errorMessage = "Failed to create the export file.";
            println("Creating compressed export file.");
            // ZipFileUtil archives the staging directory at a path of its own choosing. That
            // archive is then copied to exportFileName, and the temporary zip is removed in
            // finally.
            String zipFileStr = ZipFileUtil.getInstance().createZipForFile(stagingDir, null, null);
            zipFile = new File(zipFileStr);
            fileUtil.copyFile(zipFile, new File(this.exportFileName));
        } catch (Exception e) {
            String errMsg = "Failed to create the export file";
            AesLogImpl.getInstance().error2(AesLog.LOG_DB, errMsg, e);
            printerr(errorMessage);
            throw new NmsException(errorMessage);
        }
        finally {
            // Runs on both success and failure. A failed staging delete throws from finally,
            // replacing any exception thrown by the catch, and in that case the temporary zip is
            // left in place.
            String errMsg = "Error while deleting staging directory.";
            if (!fileUtil.deleteDir(this.stagingDir)) {
                printerr(errMsg);
                throw new NmsException(errMsg);
            }
            if (zipFile != null) {
                zipFile.delete();
            }
        }
    }

    /**
     * Checks available space for backup with respect to TEMP_DIR.
     * 
     * @param includeReports
     *            whether reports are included in the export
     */
    public void checkDiskSpaceForExport(final boolean includeReports) throws NmsException {
        File expFile = new File(exportFileName);
        // spaceInfo[0] names the directory that lacks space and is empty when everything fits,
        // while [1] and [2] give the available and required gigabytes that the message below
        // reports. The check is enforced only when the DoFreeSpaceCheckBackup resource reads
        // "true".
        String spaceInfo[] = FreeSpaceChecker.checkDirectoriesForBackup(
                SelectDirAndBackupDb.TEMP_DIR.getAbsolutePath(), expFile.getParent(),
                false, includeReports);

        if (spaceInfo[0].length() > 0 && (AdminCommand.PACKAGING_RESOURCES.getString("DoFreeSpaceCheckBackup").equals("true"))) {
            final String errorMessage = "Not enough space in " +
                    spaceInfo[0] +
                    " directory for export.  " +
                    "Available Space: " + spaceInfo[1] +
                    "GB  Required Space: " + spaceInfo[2] + "GB" + "\n" +
                    "Make sure there is enough space to export data and run the export again.";
            throw new NmsException(errorMessage);
        }
    }

    public File createStagingDirectory() throws NmsException {
        File rootDir = null;
        try {
            // Creates a new temporary directory under TEMP_DIR and wraps any IOException in an
            // NmsException that carries only its message.
            return FileUtil.getInstance().createTempDir(SelectDirAndBackupDb.TEMP_DIR);
        } catch (IOException e) {
            throw new NmsException(e.getMessage());
        }
    }

    public void println(final String msg) {
        driver.println(msg);
    }

    public void printerr(final String msg) {
        driver.printerr(msg);
    }

}
