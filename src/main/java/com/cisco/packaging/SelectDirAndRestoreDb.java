package com.cisco.packaging;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.util.FileUtil;
import com.lorrono.common.util.TarFileUtil;
import com.cisco.server.services.ProductService;
import com.cisco.server.util.TFTPUtil;
import com.cisco.server.util.task.ReportTask;

import java.io.File;
import java.io.IOException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/*
 * Restores the database and related files from a backup file or directory,
 * then performs database migration if necessary.
 */

public class SelectDirAndRestoreDb implements PackagingConstants
{
    private static final ResourceBundle PACKAGING_RESOURCES = ResourceBundle.
        getBundle("com.cisco.packaging.PackagingResources");        
    
    // The DBAdmin object defines the output and logging methods
    private DBAdmin _dbAdmin;

    /**
     * Constructor
     */
    public SelectDirAndRestoreDb(DBAdmin dbAdmin)
    {
        _dbAdmin = dbAdmin;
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

    /*
     * return the error message, null if successful
     */
    
    public String restoreDatabase(String backupFile,
        EnumSet<DBAdmin.RestoreOpts> restoreOpts,int solidRollValue )
    {
        String abortMessage = null;

        // Files under db/eval_kit/standalone are overwritten, so the server must be stopped first.
        if (_dbAdmin.dbServerUp()) {
            abortMessage = "The DB server is up and must be " + 
                "shut down to proceed.";
            return(abortMessage);
        }

        FileUtil fileUtil = FileUtil.getInstance();

        File backupLoc = new File(backupFile);
        File baseDir = null;   // restore from this dir
        File tempDir = null;
        File tempConfDir = null;
        /*
         * Untar the backup 
         */
        
        if (backupLoc.isDirectory()) {
            // A directory backup is read in place and never deleted; only a temp directory created
            // for untaring is removed in the finally block.
            baseDir = backupLoc;
        }
        else {
          try {
              tempDir = fileUtil.createTempDir(SelectDirAndBackupDb.TEMP_DIR);
              baseDir = tempDir;
          }
          catch (IOException e) {
              return(e.toString());
          }

          TarFileUtil tarUtil = TarFileUtil.getInstance();
          try {
             // set the roll value for the "solid.db" entry
            
            println("Untaring the backup file...");
            Map rolledFilesList= new HashMap();
            // The key is a regular expression, so it matches a solid.db entry in any subdirectory
            // of the tar.
            rolledFilesList.put(".*/solid.db", new Integer(solidRollValue));    
            tarUtil.setRolledEntries(rolledFilesList);
            // Entries are extracted relative to baseDir, so the paths read below are
            // baseDir/solid.db and so on.
            tarUtil.untarRelativeFromFile(backupLoc, baseDir.getCanonicalPath());
            }catch(Exception e) {
              getLog().throwing(e);
              fileUtil.deleteDir(tempDir);
              return "Failed to untar backup file. Exception: " + e.getMessage();
            }
        }

        
        try {
            println("Copying files...");
           
            // create a temporary conf directory for the conf files
            // from the backup
            
            tempConfDir = new File(PACKAGING_RESOURCES.getString("TempDir"), "conf");
            // mkdirs returns false if the directory already exists, so a leftover conf directory
            // aborts the restore. The finally block deletes it, so a retry starts clean.
            if (!tempConfDir.mkdirs())
                throw new IOException("Failed to create temporary conf directory " +
                    tempConfDir);
            println("Temp dir is created.." + tempConfDir.getPath());
            
            File sourceDir = new File(baseDir, "conf");
                 
            // copy SecurityDbData file
            File srcFile = new File(sourceDir, "securitydbData.xml");
            if (srcFile.exists()) {
                fileUtil.copyFile(srcFile, tempConfDir);
                println("securitydbData.xml is copied...");
            }

            // copy alert.Filters file 
            File srcFile2 = new File(sourceDir, "alert.filters");
            if (srcFile2.exists()) {
                fileUtil.copyFile(srcFile2, tempConfDir);
                println("alert.filters is copied...");
            }

            // copy the database parameters file
            File srcFile3 = new File(sourceDir, "database_params.conf");
            if (srcFile3.exists()) {
                fileUtil.copyFile(srcFile3, tempConfDir);
            } 

            // copy the map images
            File srcDir = new File(baseDir, "mapimages");
            File destDir = new File(WEBNMS_HOME, "mapimages");
            // Existing map images are removed even when the backup has none, which leaves an empty
            // directory.
            fileUtil.deleteDir(destDir);
            destDir.mkdir();
            if (srcDir.exists()) {
                fileUtil.copyDirectoryTree(srcDir, destDir);
            }

            //copy the domain map  images to the location
            File dmapSrcDir = new File(baseDir, "domainmaps");
            File dmapDestDir = new File(WEBNMS_HOME +
                File.separator+
                "webacs/images/domainmaps"); 
            
            fileUtil.deleteDir(dmapDestDir);
            dmapDestDir.mkdirs();

            if (dmapSrcDir.exists()) {
                fileUtil.copyDirectoryTree(dmapSrcDir,dmapDestDir);
            }

            //Add a heatmapfolder in dmapDestDir
            File heatmapDir = new File(dmapDestDir,"heatmaps");
            // Recreated because deleteDir above removed any existing heatmaps folder.
            heatmapDir.mkdirs();

            /***************************************************
             * Copy solid.db and dbopts.db.  The solid.db log files
             * are NOT copied to the standalone dir.
             ***************************************************/
            srcDir = new File(baseDir, "solid.db");
            File srcDir2 = new File(baseDir, "solid.db2");
            File srcDir3 = new File(baseDir, "solid.db3");
            File optionsFile = new File(baseDir, "dbopts.db");
            
            destDir = new File(WEBNMS_HOME + File.separator + 
                "db/eval_kit/standalone");
            // solid.db is copied unconditionally, unlike the optional files around it.
            fileUtil.copyFile(srcDir, destDir);
            
            // Zero-length rolled parts count as absent. This flag also decides whether the
            // database is packed below.
            boolean rolledFiles = (srcDir2.exists() && srcDir2.length() > 0) || 
                (srcDir3.exists() && srcDir3.length() > 0);

            // copy the rolled solid.db files, if present
            if(rolledFiles) { 
                if (srcDir2.exists()) {
                    fileUtil.copyFile(srcDir2, destDir);
                }

                if (srcDir3.exists()) {
                    fileUtil.copyFile(srcDir3, destDir);
                }
            }
            
            boolean optionsFileExists = optionsFile.exists();
            if (optionsFileExists) {
                fileUtil.copyFile(optionsFile, destDir);
            }
            else {
                // Existing dbopts.db is no longer up-to-date, remove it
                File oldFile = new File(destDir, "dbopts.db");
                // A stale options file is removed rather than kept. Its absence also adds
                // NEEDS_PW_RESET before migration.
                oldFile.delete();
            }

            // Delete any solid log files from old installation
            fileUtil.deleteFiles(destDir, "sol.*\\.log");
            // Delete ssdebug.log from old installation
            File ssdebugFile = new File(destDir, "ssdebug.log");
            ssdebugFile.delete();

            if (restoreOpts.contains(DBAdmin.RestoreOpts.LICENSES)) {
                // copy the licenses
                srcDir = new File(baseDir, "licenses");
                destDir = new File(WEBNMS_HOME + File.separator + "licenses");
                // The current licenses are wiped even when the backup holds none.
                fileUtil.deleteDir(destDir);
                destDir.mkdirs();
                if (srcDir.exists()) {
                    fileUtil.copyDirectoryTree(srcDir,destDir);
                }
            }
            
            if(restoreOpts.contains(DBAdmin.RestoreOpts.CERTS)) {
                // copy the KeyStore if available
                srcDir = new File(baseDir, "keystore");
                // The keystore is only replaced when the backup contains one.
                if (srcDir.exists()) {
                   destDir =  new File(WEBNMS_HOME +  
                   File.separator + 
                   "keystore");
                    
                    fileUtil.deleteDir(destDir);
                    destDir.mkdirs();
                    
                    fileUtil.copyDirectoryTree(srcDir,destDir);
                    println("KeyStore restored from backup");
                }
            }
             
            //copy the startup configuration files from the backup to tftp
            String tftpFileSrc = TFTPUtil.getInstance().getDirectory().getAbsolutePath();
            srcDir = new File(baseDir, "startupfiles");
            if (srcDir.exists()) {
                try {
                    fileUtil.copyFiles(srcDir,new File(tftpFileSrc), ".*\\.confg");
                } 
                catch (Exception e) {
                    return("copyFiles failed, src="+srcDir+" dst="+tftpFileSrc+" ERROR: "+e.getMessage());
                }
            }
            
            /* 
             * restore reports files from backup tar to report root directory
             * if report root directory does not exist create one.
             */
            int repFiles;
            srcDir = new File(baseDir, "reportfiles");
            
            if (srcDir.exists()) {

                String reportRootDir = null;
                try {
                    // The server is started here when it is down and is not stopped afterwards, so
                    // it stays up for packing and migration.
                    if (!_dbAdmin.dbServerUp()) {
                        if (_dbAdmin.startDB("solidmigrate.ini") != 0) {
                            abortMessage = "Failed to start the database server";
                            return (abortMessage);
                        }
                    }
                    reportRootDir = ReportTask.getReportRootDir();

                    if (reportRootDir != null) {

                        File reportRootDirF = new File(reportRootDir);
                        if (!reportRootDirF.exists()) {

                                if(!reportRootDirF.mkdirs()) {
                                    println("data is being read...");
                                    reportRootDir = tftpFileSrc;
                                }
                        }
                    }
                }
                catch (Exception e) {
                    return ("Failed to find report repository path."
                            + " ERROR: " + e.getMessage());
                }

                if (reportRootDir != null) {

                    File reportRootDirF = new File(reportRootDir);

                    if(!reportRootDirF.exists()) {
                        reportRootDirF.mkdirs();
                    }
                    fileUtil.copyDirectoryTree(srcDir, reportRootDirF);
                }
            }

            // A pack runs only when rolled database parts were restored.
            boolean packRequired = rolledFiles;
            if (packRequired) {
                PackDatabase packTask = new PackDatabase(_dbAdmin);
                abortMessage = packTask.packDatabase();
                if (abortMessage != null) {
                    return abortMessage;
                }
            }

            // Do the upgrade tasks if needed
            ProductService.createInstance();
            MigrateOldDbToNewDb migrateTools = null;
            if (!(ProductService.getInstance()).isPortal())
            {
                migrateTools = new MigrateOldDbToNewDb(_dbAdmin);
            }
            else
            {
                migrateTools = new MigrateNavigatorDb(_dbAdmin);
            }
            // Copied so that adding NEEDS_PW_RESET does not change the caller's set.
            EnumSet<DBAdmin.RestoreOpts> options = EnumSet.copyOf(restoreOpts);

            // The absence of dbopts.db in the backup means a password
            // reset is required as well.
            if (!optionsFileExists)
            {
                options.add(DBAdmin.RestoreOpts.NEEDS_PW_RESET);
            }

            abortMessage = migrateTools.upgradeDatabase(options);

            if (abortMessage != null) {
                return abortMessage;
            }

            // The backed up DB may have been fragmented.
            // Errors are ignorable.
            println("De-fragmenting the database ...");
            // The previous quiet setting is put back after defragmenting.
            boolean oldQuiet = _dbAdmin.getQuiet();
            _dbAdmin.setQuiet(true);
            _dbAdmin.defragmentDB();
            _dbAdmin.setQuiet(oldQuiet);

        } catch(Exception ex) {
            getLog().throwing(ex);
            abortMessage = "Failed to restore the DB. Exception:" + ex;
        } finally {
            // Clean up untarred files
            if (tempDir != null)
                fileUtil.deleteDir(tempDir);
            //delete the temp directory created to copy files from conf
            if (tempConfDir != null)
                fileUtil.deleteDir(tempConfDir);
        }
        return(abortMessage);
    }
}
