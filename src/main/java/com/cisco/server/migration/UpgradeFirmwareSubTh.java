/*
 * Upgrades the firmware of one device over a telnet command session, with one instance per device
 * running on its own thread. run drives the sequence: it opens an appended per-device log under
 * webacs/migration, connects and enters enable mode through setupDAA, sets the vty exec-timeout,
 * issues an archive download of the image, checks the archive status, then saves, reloads and
 * polls until the device reconnects. Each stage is recorded as an integer status on the device's
 * UpgradeFirmwareReport row through updateReportStatus. The command session, the last response and
 * the raw transcript stream are instance fields shared by these steps, so the steps must run in
 * that order on one thread.
 */
package com.cisco.server.migration;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CliCmd;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.CmdSvcFactory;
import com.cisco.nm.lib.cmdsvc.Env;
import com.cisco.nm.lib.cmdsvc.IOSPlatform;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.server.managedobjects.bridge.UpgradeFirmwareReport;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.services.ConfigurationService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
UpgradeFirmwareSubTh does the actual task of Migration during the
Upgrade Firmware of APs.
**/

public class UpgradeFirmwareSubTh implements Runnable, Re {

    /**
     * Command session created by setupDAA and replaced on each reconnect attempt; every send
     * depends on it being connected.
     */
    private CmdSvc cmdsvc = null;
    /**
     * When true, setupDAA turns on the command library's Env debug, trace and error flags before
     * connecting.
     */
    private boolean debug = false;
    /**
     * When true, each connect also records the raw session to a timestamped file under
     * logs/migration, and setupVty writes its completion line to the detailed log.
     */
    private boolean logsession = true;
    /**
     * Last reply from sendCmd or reloadDevice; checkImageStatus and find read it, so an earlier
     * send must have set it.
     */
    private Response response = null;
    private static final ResourceBundle migrationParameters = ResourceBundle.getBundle("com.cisco.server.resources.MigrationParameters");   // NO i18n
    /**
     * Read once at class load from the Timeout.normal key, so a missing key or a non-numeric value
     * fails class initialisation.
     */
    private static Long TIMEOUT = Long.parseLong(migrationParameters.getString("Timeout.normal")); //NO i18n
    private static final String PLATFORM = "ios";    //NO i18n
    private static final int PORT = 23;
    /**
     * 30 x 60000 ms = 1,800,000 ms, i.e. a 30-minute transport timeout used only for the image
     * download.
     */
    private static final int COPY_TIMEOUT = 30 * 60000;
    private UpgradeInfo upgradeInfo = null;
    /**
     * Raw transcript stream opened in setLogSession and closed in cleanUpDAA.
     */
    private OutputStream ostream = null;

    public UpgradeFirmwareSubTh(UpgradeInfo upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    /**
     * Runs the whole upgrade and catches every Exception here rather than propagating it, so a
     * failure leaves the report at status 3 with an exception note in the per-device log.
     */
    public void run() {
        String ipAddress = upgradeInfo.getIpAddress();
        String timeStamp = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss").format(new Date()); //NO i18N
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Telnet and configuring Controller/AP " + ipAddress);
        String currentDir = System.getProperty("user.dir");
        String childDirPath = currentDir + File.separator + "webacs" + File.separator + "migration";
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Individual path " + childDirPath);
        // The name depends only on the address, so repeated runs for one device append to the same
        // file; the timestamp only marks each run's START line.
        String filename = childDirPath + File.separator + "FW_" + ipAddress + ".txt";
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "filename path " + filename);
        FileWriter detailedLogFile = null;
        try {
            File file = new File(childDirPath);
            file.mkdir();
            detailedLogFile = new FileWriter(filename, true);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Logging the output.. to " + filename);
            detailedLogFile.write("\r\n\r\n\r\nSTART:\tDetailed logging started at -> " + timeStamp + "\r\n");
            // Status 0 is written before connecting and 1 once setupDAA returns.
            updateReportStatus(0);
            // Telnet the device and cofigure enable mode
            setupDAA(detailedLogFile);
            updateReportStatus(1);
            detailedLogFile.write("\r\nINFO:\tTelnet to device " + ipAddress + " done.");
            detailedLogFile.flush();
            // Issue exec-timeout 0 on conf-t vty 0 15 submode
            setupVty(detailedLogFile);
            detailedLogFile.write("\r\nINFO:\tSetting up vty lines to device " + ipAddress + " done.");
            detailedLogFile.flush();
            // Load the image to device
            loadFirmwareImage(detailedLogFile);
            detailedLogFile.write("\r\nINFO:\tLoading firmware image to device " + ipAddress + " done.");
            detailedLogFile.flush();
            // Check image loading status of the device
            boolean checkImage = checkImageStatus(detailedLogFile);
            if (checkImage) {
                reloadDevice(detailedLogFile);
                // confirmReload can block for about six minutes; its outcome sets status 5, which
                // separates a device that never came back after reload from a failed image load
                // (3).
                boolean confirmReload = confirmReload(detailedLogFile);
                if(confirmReload){
                    // Status 2 also makes updateReportStatus mark the device's software as
                    // supported for migration.
                    updateReportStatus(2);
                    detailedLogFile.write("\r\nSUCCESS:\tUpgrading firmware to device "+ ipAddress + " done.");
                }else{
                    updateReportStatus(5);
                    detailedLogFile.write("\r\nFAIL:\tUpgrading firmware to device "+ ipAddress + " failed with image verifiation.");
                }
            } else {
                updateReportStatus(3);
                detailedLogFile.write("\r\nFAIL:\tUpgrading firmware to device "+ ipAddress + " failed.");
            }
            detailedLogFile.flush();
        } catch (Exception e) {
            updateReportStatus(3); // Updation of status as failure if any exception arise
            // logFinalStatus reopens the log by name in append mode, so these lines are written
            // independently of the writer held in run.
            logFinalStatus("Stopping FW Sub-Thread for : " + ipAddress, filename);
            logFinalStatus("Exception message for " + ipAddress + " : " + e.getMessage(), filename); //NO i18n
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,  "Stopping FW Sub-Thread for : " + ipAddress);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "SscTh", "run", e);
        } finally {
            try {
                // The END line is attempted before close, and any error from writing or closing is
                // swallowed so that cleanUpDAA still runs.
                try {
                    detailedLogFile.write("\r\n\r\n\r\nEND:\tClosing sessions to device " + ipAddress + " done.");
                    detailedLogFile.flush();
                } finally {
                    if (detailedLogFile != null) {
                        detailedLogFile.close();
                    }
                }
            } catch (Exception ignored) {
            }
            // Closes the command session and the raw stream on every exit path, including a
            // session reopened by confirmReload.
            cleanUpDAA();
        }
    } // End run method

    private void sendCmd(String s, Interact ir) throws Exception {
        sendCmd(s, ir, true);
    }

    /**
     * Sends a bare command when ir is null, otherwise wraps it in a CliCmd so the interaction can
     * answer a device prompt; response is cleared first, so a throwing send leaves it null.
     */
    private void sendCmd(String s, Interact ir, boolean trace) throws Exception {
        response = null;
        if (null == ir) {
            response = cmdsvc.send(s);
        } else {
            CliCmd cc = new CliCmd(s, ir);
            response = cmdsvc.send(cc);
        }
        if (trace) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "R.data --->" + response.data); //NO i18N
        }
    }

    private void sendCmd(String s) throws Exception {
        sendCmd(s, null);
    }

    /**
     * Builds an in-memory credential repository keyed by the device address (user, password,
     * enable password), opens a telnet session on port 23, connects, enters privilege level 15,
     * then applies the normal timeout. confirmReload calls it again to test whether the device is
     * back.
     */
    private void setupDAA(FileWriter fileWriter) throws CmdSvcException, UnknownHostException, IOException {
        String ip = upgradeInfo.getIpAddress();
        DAA user = new DAA(ip, DAAType.PRIMARY_USERNAME, upgradeInfo.getUserName());
        DAA passwd = new DAA(ip, DAAType.PRIMARY_PASSWORD, upgradeInfo.getPassword());
        DAA enablePasswd = new DAA(ip, DAAType.ENABLE_PASSWORD, upgradeInfo.getEnPassword());

        SimpleRepository repository = new SimpleRepository();
        repository.setAttr(ip, user);
        repository.setAttr(ip, passwd);
        repository.setAttr(ip, enablePasswd);
        InetAddress inetAddress = InetAddress.getByName(ip);
        IOSPlatform plat = new IOSPlatform(PLATFORM);
        cmdsvc = CmdSvcFactory.create(Protocol.TELNET, inetAddress, PORT, plat);
        cmdsvc.setDAARepository(repository);

        //debugging
        if (debug) {
            Env._dbg = true;
            Env._trace = true;
            Env._err = true;
        }
        try {
            cmdsvc.connect(ip, 1);
            if (logsession) {
                setLogSession(ip);
            }
            cmdsvc.enable(ip, 15, 1);
            cmdsvc.setTransportTimeout(TIMEOUT);
        }
        catch(AuthException ae) {
        	AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Invalid Enable Credentials for the device" + ip); //NO i18N
        	fileWriter.write("\r\n\r\n\r\nFAIL:\tInvalid telnet credentials for the device" + ip);
        	throw ae;
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Setup compeleted...");
    }

    /**
     * Enters global configuration, then the vty 0 15 line submode, sets exec-timeout 0, and exits
     * both submodes in reverse order so later commands run back in exec mode.
     */
    private void setupVty(FileWriter fw) throws Exception {
        cmdsvc.enterSubmode("conf t");
        cmdsvc.enterSubmode("line vty 0 15");
        sendCmd("exec-timeout 0");
        cmdsvc.exitSubmode();
        cmdsvc.exitSubmode();
        if (logsession) {
            fw.write("\r\nINFO:\tSetting vty line completed.");
            fw.flush();
        }
    }

    /**
     * The previous transport timeout is saved and restored around the download so only this
     * command gets the 30-minute limit; if sendCmd throws, the exception reaches run before the
     * restore.
     */
    private void loadFirmwareImage(FileWriter fw) throws Exception {
    	fw.write("\r\nINFO:\tStarts loading firmware image, takes time based on link speed.");
    	fw.flush();
        long d = cmdsvc.getTransportTimeout();
        cmdsvc.setTransportTimeout(COPY_TIMEOUT);
        String s = "archive download /over " + upgradeInfo.getFullPath();
        sendCmd(s);
        cmdsvc.setTransportTimeout(d);
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, s);
    }

    private boolean checkImageStatus(FileWriter fw) throws Exception{
    	// The download reply is kept before the status command overwrites response, so a failure
    	// can log what the device printed during the copy.
    	String deviceResponse = "";
    	if(response.data != null){
    		deviceResponse = response.data.trim();
    	}
        String s = "show archive status";
        sendCmd(s);
        // Only the text before the first colon is compared: a reply "SUCCESS: ..." gives "SUCCESS"
        // and returns true, while "ERROR: ..." logs "Image Loading ERROR." and returns false;
        // leading whitespace or a different case does not match.
        String[] commandResponse = response.data.split(":");
        if(commandResponse[0] != null){
        	if(commandResponse[0].equals("SUCCESS")){
        		fw.write("\r\nINFO:\tImage Loading done.");
        		return true;
        	}else{
        		fw.write("\r\nERROR:\tDevice Response :: "+ deviceResponse);
        		fw.write("\r\nERROR:\tImage Loading "+ commandResponse[0] +".");
        	}
        }
    	return false;
    }
    
    /**
     * Saves the running configuration with write, then sends reload with an interaction that
     * answers the [confirm] prompt with an empty string. A CmdSvcException from the reload is
     * swallowed, so a session dropped by the restarting device still lets run go on to
     * confirmReload, while an exception from write propagates.
     */
    public void reloadDevice(FileWriter fw) throws Exception {
        sendCmd("write");
        String s = "reload";
        Interact ir = new Interact("[confirm]", "", false);
        fw.write("\r\nINFO:\tReloading device.");
    	fw.flush();
        try {
            CliCmd cc = new CliCmd(s, ir);
            response = cmdsvc.send(cc);
        } catch (CmdSvcException e) {
        }
    }
    
    // Reconnects once a minute after the reload, giving up after six attempts
    public boolean confirmReload(FileWriter fw) throws Exception{
    	int count = 0;
    	boolean connectFlag = false;
    	// Each pass sleeps one minute first, so the earliest success is reported as 1 minute;
    	// cleanUpDAA closes the previous session before setupDAA opens a new one, and any
    	// exception counts as a failed attempt. After the sixth failure count is 6, the loop ends
    	// and false is returned, roughly six minutes plus connect time after the reload.
    	while(true){
    		Thread.sleep(60000);
    		++count;
    		try{
    			cleanUpDAA();
    			this.setupDAA(fw);
    			connectFlag = true;
    			fw.write("\r\nINFO:\tSuccessfully connected to device after reload in "+count +" minute(s)");
    			break;
	    	}catch(Exception e){
	    		fw.write("\r\nINFO:\tTrying to connect device for "+count +" minute(s)");
    			if(count == 6){
    				break;
    			}
	    	}
    	}
    	if(!connectFlag){
    		fw.write("\r\nINFO:\tFailed to connect to device after reload in "+count +" minute(s)");
    	}
    	return connectFlag;
    }
    
    /**
     * Loads the first UpgradeFirmwareReport whose apAddress equals this device's address and
     * stores the status. Any exception, including an empty result from get(0), is logged and not
     * rethrown, so a failed status update does not stop the upgrade.
     */
    private void updateReportStatus(int status) {
        String apIP = upgradeInfo.getIpAddress();
        UpgradeFirmwareReport upReport = null;
        QueryCriteria queryCriteria = null;
        IosAp selectedAp = null;
        try {
            queryCriteria = new QueryCriteria(UpgradeFirmwareReport.class);
            queryCriteria.setExpression(Exprs.eq("apAddress", apIP));
            upReport = (UpgradeFirmwareReport) ConfigurationService.getInstance().getObjectsByQuery(queryCriteria).get(0);
            upReport.setStatus(status);
            upReport = (UpgradeFirmwareReport) ConfigurationService.getInstance().updateObject(upReport);
            if(status == 2){
                queryCriteria = new QueryCriteria(IosAp.class);
                queryCriteria.setExpression(Exprs.eq("ipAddress", apIP));
                selectedAp = (IosAp) ConfigurationService.getInstance().getObjectsByQuery(queryCriteria).get(0);
                selectedAp.setSwSupportedForMigration(true);
                // Overall migration support needs all four flags; for example, with radio support
                // false the device stays unsupported even after a successful upgrade.
                if(selectedAp.getPrivSupportedForMigration() && selectedAp.getRadioSupportedForMigration()
                		&& selectedAp.getSwSupportedForMigration() && selectedAp.getRoleSupportedForMigration()){
                	selectedAp.setSupportedForMigration(true);
                }else{
                	selectedAp.setSupportedForMigration(false);
                }
                selectedAp = (IosAp) ConfigurationService.getInstance().updateObject(selectedAp);
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "FW Ex: Exception during ChangeToRoot Report Status Update for AP :: "+apIP);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ChangeToRootSubTh", "updateReportStatus", e);
        }
    }

    /**
     * Closing is best effort: a session close failure is only traced, and the raw stream is still
     * closed in finally.
     */
    private void cleanUpDAA() {
        try {
            cmdsvc.close();
        } catch (Exception e) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "CleanUpDAA exception (Ok)"); //NO i18N
        } finally {
            try {
                if (null != ostream) {
                    ostream.close();
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Exception while closing the o/p stream", e);
            }
        }
    }

    /**
     * Opens a fresh transcript file per connection named FW_<address>_<timestamp>.txt, overwriting
     * any file of that name, so each reconnect in confirmReload opens another file and replaces
     * ostream. Errors are only logged and the upgrade continues without a transcript.
     */
    private void setLogSession(String ip) {
        String timeStamp = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss").format(new Date());
        String currentDir = System.getProperty("user.dir");
        String dirPath = currentDir + File.separator + "logs" + File.separator + "migration" + File.separator;
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Detailed path " + dirPath);
        String filename = dirPath + "FW_" + ip + "_" + timeStamp + ".txt";
        try {
            File file = new File(dirPath);
            if (!file.isDirectory()) {
                file.mkdir();
            }
            ostream = new FileOutputStream(filename, false);
            cmdsvc.setRawLogStream(ostream);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Logging the output.. to " + filename);
        } catch (Exception e) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Exception opening session file for..." + ip);
        }
    }

    /**
     * Collects capture group 1 of every match in the last response, each prefixed with a space,
     * e.g. matches "a" and "b" yield " a b"; no match gives an empty string.
     */
    private String find(Pattern pattern) {
        Matcher matcher = pattern.matcher(response.data);
        String toReturn = "";
        while (matcher.find()) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, matcher.group() + " Match --> " + matcher.group(1)); //NO i18N
            toReturn += " " + matcher.group(1);
        }
        return toReturn;
    }
    
    /**
     * Appends the message without a line break using its own writer, so it works even when run's
     * writer was never opened; open failures are logged rather than thrown.
     */
    private void logFinalStatus(String s, String filename) {
        FileWriter detailedLogFile = null;
        try {
            detailedLogFile = new FileWriter(filename, true);
            detailedLogFile.write(s);
            detailedLogFile.flush();
        } catch (IOException ie) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "FW Ex:(" + "logFinalStatus" + ") Exception opening detiled log file..." + filename); //NO i18N
        } finally {
            try {
                if (null != detailedLogFile) {
                    detailedLogFile.close();
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "FW Ex: Exception closing detiled log file..." + filename); //NO i18N
            }
        }
    }
    
}
