package com.cisco.server.startup;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.DbPasswordFile;
import com.cisco.server.managedobjects.admin.FTPUser;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.EncryptionUtil;
import com.cisco.server.util.FTPUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import ranab.server.ServerEngine;
import ranab.server.ftp.FtpConfig;
import ranab.server.ftp.FtpServer;

/**
 * Manages the running of the FTP Server.
 */
public class FTPServer {

    /**
     * Idle limit given only to a newly created location user. An existing user keeps its stored
     * value.
     */
    private static final int FTP_MAX_IDLE_TIME = 300;
    /**
     * Read once at class load. If aes.dir is unset, every path below starts with "null".
     */
    private static final String root = System.getProperty("aes.dir");
    /**
     * The backup copy is the template that updateFtpdConf reads. configFile is rewritten from it
     * on each start, so edits belong in the backup.
     */
    private static final String backupConfigFile = root + File.separator + "ftp-server" + File.separator + "conf" +
    File.separator + "backup" + File.separator + "ftpd.conf";
    private static final String configFile = root + File.separator + "ftp-server" + File.separator + "conf" + File.separator + "ftpd.conf";
    protected boolean isInitialized = false;

    /**
     * Ensures a user flagged isLocationUser exists. If none exists, one is created. Otherwise only
     * its home directory is refreshed, leaving the password and limits untouched. Failures are
     * logged, not rethrown.
     */
    public static void initializeFTPUser(final String defaultUserPwd, boolean updatePassword) {
        ConfigurationService cs = ConfigurationService.getInstance();
        QueryCriteria qcFTPUser = new QueryCriteria(FTPUser.class);
        qcFTPUser.setExpression(Exprs.eq("isLocationUser", true));
        try {
            // If FtpUser is not available create one and add it to Configuration/InfoModel Service
            if (!(cs.isManagedObjectPresent(qcFTPUser))) {
                // first-time initialization. Put the default user in.
                FTPUser ftpUser = new FTPUser();
                ftpUser.setUserName("ftp-user");

                // Check the temp directory for a password file.
                String tempDir = System.getProperty("aes.dir")+File.separatorChar+"Temp"+File.separatorChar;
                String pwdFileName = tempDir +"ftp.pass";
                File pwdFile = new File(pwdFileName);
                // A password file is used only when updatePassword is true. It is deleted after
                // reading, so the password is applied once.
                if(updatePassword && pwdFile.exists() ) {
                    String tempPwd = DbPasswordFile.getInstance().readPassword(pwdFileName);
                    pwdFile.delete();
                    ftpUser.setUserPassword(tempPwd);
                } else
                    ftpUser.setUserPassword(defaultUserPwd);

                //Initialize the defaults
                ftpUser.setEnable(true);
                ftpUser.setMaxDownloadRate(0);
                ftpUser.setMaxUploadRate(0);
                ftpUser.setMaxIdleTime(FTP_MAX_IDLE_TIME);
                ftpUser.setIsLocationUser(true);
                //get the ftp root from FTPUtil
                ftpUser.setUserHome(FTPUtil.getInstance().getRootDirectory().getAbsolutePath());
                ftpUser.setWritePermissons(true);
                cs.addObject(ftpUser);
            } else {
                // update objects in model.
                FTPUser ftpUser = (FTPUser) cs.getObjectByKeyQuery(qcFTPUser);
                // Re-points the home at the current FTPUtil root on every start, so a changed root
                // takes effect for an existing user.
                ftpUser.setUserHome(FTPUtil.getInstance().getRootDirectory().getAbsolutePath());
                cs.updateObject(ftpUser);
            }
        } catch(Exception ex){
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,"FTPServer","initializeFTPUser",ex) ;
        }
    }

    /**
     * Returns the FTP user flagged as location user.
     */
    public static final FTPUser getLocationFTPUser() throws Exception{
        FTPUser ftpUser = null;
        ConfigurationService cs = ConfigurationService.getInstance();
        QueryCriteria ftpCriteria = new QueryCriteria(FTPUser.class);
        ftpCriteria.setExpression(Exprs.eq("isLocationUser", true));
        ftpUser =(FTPUser) cs.getObjectByKeyQuery(ftpCriteria);
        return ftpUser;
    }

    /**
     * Reads configFile, so updateFtpdConf must already have written it with the port and root.
     */
    private void startFTPServer() throws Exception {
        println("Starting up FTP server");
        AesLogImpl.getInstance().trace2(AesLog.LOG_GENERAL, "Using FTP config file :", configFile);

        // get the config for the server from the config file
        final FtpServer server = new FtpServer(new File(configFile));

        FtpConfig config = server.getConfig();
        Enumeration<?> keys = config.propertyNames();
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            AesLogImpl.getInstance().trace3(AesLog.LOG_GENERAL, key, "=", config.getProperty(key));
        }

        // create the engine instance that drives the actual socket connection
        final ServerEngine engine = new ServerEngine(server);

        // setup the behaviour for shutdown
        Runnable shutdownRunnable = new Runnable() {
                public void run() {
                    println("Stopping FTP server...");
                    engine.stopServer();
                    println("Stopped FTP server.");
                }
            };

        // catch the shutdown events of the JVM
        Runtime.getRuntime().addShutdownHook(new Thread(shutdownRunnable));

        // start up the engine
        engine.startServer();

        println("FTP Server started");
    }

    public void callMain(String ftpPort,String ftpRoot) {
        try{
            // Order matters: config rewrite, then user setup, then server start. isInitialized
            // becomes true only if all three return normally. Because initializeFTPUser swallows
            // its own errors, a user-setup failure does not stop startup.
            updateFtpdConf(ftpPort,ftpRoot,new File(backupConfigFile),new File(configFile));
            // initialize the ftp user info for the model
            initializeFTPUser(EncryptionUtil.getInstance().getRandomPassString(12), true);
            startFTPServer();
            isInitialized = true;
        }catch(Exception ex){
            AesLogImpl.getInstance().throwing(AesLog.LOG_GENERAL,"FTPServer","<init>",ex) ;
        }
    }

    public boolean isInitialized() {
    	return isInitialized;
    }

    public void shutDown() {
        //Shutdown was already taken care by the shutdown hook.
    }

    private void println(String msg) {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, msg);
        System.out.println(msg);
    }

    /**
     * Writes the ftpd.conf read from origFile to copyFile with the properties
     * "FtpServer.server.config.root.dir" and "FtpServer.server.config.port" updated.
     *
     * @param ftpPort -
     *            new value for the "FtpServer.server.config.port" property.
     *
     * @param newRootDir -
     *            new value for the "FtpServer.server.config.root.dir" property.
     *
     * @param origFile -
     *            the configuration file to read.
     *
     * @param copyFile -
     *            the configuration file to write.
     *
     * @throws IOException -
     *             In case of problems reading/writing the ftpd.conf file.
     * @throws Exception -
     *             In case of problems reading/writing or closing the files.
     */
    private void updateFtpdConf(String ftpPort, String newRootDir,File origFile, File copyFile)
    throws IOException, Exception
    {
        String receiver = new String("FtpServer.server.config.root.dir");
        String receiver2 = new String("FtpServer.server.config.port");

        File origConfigFile = new File(origFile.getAbsolutePath());
        File resultConfigFile = new File(copyFile.getAbsolutePath());

        Properties prop = new Properties();
        FileInputStream inputStr = null;
        FileOutputStream outputStr = null;
        try {

            // copyFile is truncated before origFile is read, so the two must be different files.
            // store() writes plain properties, so the original comments and key order are not
            // kept.
            outputStr = new FileOutputStream(resultConfigFile);
            inputStr = new FileInputStream(origConfigFile);
            prop.load(inputStr);
            prop.setProperty(receiver, newRootDir);
            prop.setProperty(receiver2, ftpPort);
            prop.store(outputStr, "updated FtpServer root dir");

        } catch (IOException ioe) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "updateFtpConf(): "
                    + ioe.getMessage());
            throw new Exception("updateFtpConf() ERROR: " + ioe.getMessage());

        } finally {

            // Close failures are rethrown as a plain Exception carrying only the message.
            try {
                if (inputStr != null)
                    inputStr.close();

            } catch (Exception e) {
                throw new Exception(e.getMessage());
            }

            try {
                if (outputStr != null)
                    outputStr.close();

            } catch (Exception e) {
                throw new Exception(e.getMessage());
            }
        }
    }
}
