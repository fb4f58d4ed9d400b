/*
 * Runs a pre-migration check on one IOS access point over Telnet and records which of four
 * criteria it meets. run opens a per-address text log, moves the stored analysis report through
 * its status values, and connects and enables through setupDAA. It then sends show commands whose
 * replies the match and find helpers parse with patterns inherited from Re. Each check sets a flag
 * on the shared ap object, and the overall migration flag is true only when all four are set.
 * Every parse reads the single response field left by the latest sendCmd, so it must follow its
 * own command, and cleanUpDAA closes the session and raw log stream whatever the outcome.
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
import com.cisco.server.managedobjects.bridge.MigrationAnalysisReport;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.services.ConfigurationService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

public class MigrationAnalysisSubTh implements Runnable, Re {
    /**
     * Created by setupDAA and null until then, so any sendCmd before setup fails.
     */
    private CmdSvc cmdsvc = null;
    /**
     * When true, setupDAA switches on the static Env debug, trace and error flags, which are
     * shared by every session in the process.
     */
    private boolean debug = false;
    private boolean logsession = true;
    /**
     * Holds the reply to the most recent command only; each sendCmd replaces it, and match, find
     * and verifyIOSImage all read it.
     */
    private Response response = null;
    private static final ResourceBundle migrationParameters = ResourceBundle.getBundle("com.cisco.server.resources.MigrationParameters");
    /**
     * Read once at class load from the MigrationParameters bundle; a missing key or a non-numeric
     * value makes class initialization fail.
     */
    private static Long TIMEOUT = new Long(Long.parseLong(migrationParameters.getString("Timeout.normal")));
    private static final String PLATFORM = "ios";
    private static final int PORT = 23;
    private IosAp ap = null;
    private static final String IOS_AP_AIR_RM21A = "AIR-RM21A";
    private static final String IOS_AP_AIR_RM22A = "AIR-RM22A";
    private static final String IOS_AP_AIR_MP21G = "AIR-MP21G";
    private static final String IOS_AP_AIR_MP31G = "AIR-MP31G";
    private static final String IOS_AP_AIR_1131A = "AIR-AP1131A";
    private static final String IOS_AP_AIR_1131G = "AIR-AP1131G";
    private static final String IOS_AP_PRIV_15 = "15";
    /**
     * Raw session log opened by setLogSession and closed in cleanUpDAA.
     */
    private OutputStream ostream = null;

    public MigrationAnalysisSubTh(IosAp ap) {
        this.ap = ap;
    }

    public void run() {

        String ipAddress = ap.getIpAddress();

        DateFormat dfm = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss");
        String s_timestamp = dfm.format(new Date());

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Telnet and configuring Controller/AP " + ipAddress);
        String userdir = System.getProperty("user.dir");

        String outputDir = userdir + File.separator + "webacs" +
                File.separator + "migration";

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Individual path " + outputDir);

        // Example: the log is <user.dir>/webacs/migration/MAT_<ip>.txt, opened in append mode, so
        // repeated analyses of one device accumulate in the same file behind a new START line.
        String fileName = outputDir + File.separator + "MAT_" + ipAddress + ".txt";
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "filename path " + fileName);

        FileWriter fileWriter = null;
        try {

            File dir = new File(outputDir);
            // The mkdir result is ignored; if the directory cannot be made, the FileWriter
            // constructor throws and the run ends in the catch with status 3.
            dir.mkdir();

            fileWriter = new FileWriter(fileName, true);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Logging the output.. to " + fileName);
            fileWriter.write("\r\n\r\n\r\n" + "START:\t" + "Detailed logging started at -> " + s_timestamp + "\r\n");
            // Report status goes 0 before connecting, 1 once connected and enabled, 2 after all
            // checks, and 3 if any step throws; each update also saves the ap flags set so far.
            updateReportStatus(0);
            setupDAA(fileWriter);
            updateReportStatus(1);
            fileWriter.write("\r\n" + "INFO:\t" + "Telnet to device " + ipAddress + " done.");
            fileWriter.flush();

            // match returns an empty string when the reply does not fit the pattern, which is
            // unequal to "15" and so clears the privilege flag rather than throwing.
            String priv = verifyPrivilege();
            if (priv.equals(IOS_AP_PRIV_15))
                ap.setPrivSupportedForMigration(true);
            else
                ap.setPrivSupportedForMigration(false);
            fileWriter.write("\r\n" + "INFO:\t" + "Priv 15 verification for " + ipAddress + " done.");
            fileWriter.flush();

            // The || chain short-circuits: when the sysOid is one of the listed values, the radio
            // command is never sent and the radio flag comes from the OID alone.
            if("1.3.6.1.4.1.9.1.685".equals(ap.getSysOid()) ||
                "1.3.6.1.4.1.9.1.758".equals(ap.getSysOid()) ||
                "1.3.6.1.4.1.9.1.988".equals(ap.getSysOid()) ||
                "1.3.6.1.4.1.9.1.989".equals(ap.getSysOid()) ||
                "1.3.6.1.4.1.9.1.1034".equals(ap.getSysOid()) || 
                "1.3.6.1.4.1.9.1.1035".equals(ap.getSysOid()) ||   
                getSupportedRadioList( getRadioList() ).size() > 0)
                ap.setRadioSupportedForMigration(true);
            else
                ap.setRadioSupportedForMigration(false);
            fileWriter.write("\r\n" + "INFO:\t" + "Supported radio list verfication for " + ipAddress + " done.");
            fileWriter.flush();

            // The check passes only when the joined output of test pb display contains no '%'
            // character at all.
            boolean iosImageVersionCheck = (verifyIOSImage() == -1);
            if(iosImageVersionCheck)
                ap.setSwSupportedForMigration(true);
            else
                ap.setSwSupportedForMigration(false);
            fileWriter.write("\r\n" + "INFO:\t" + "IOS image verification for " + ipAddress + " done.");
            fileWriter.flush();

            if(isSupportedRole())
                ap.setRoleSupportedForMigration(true);
            else
                ap.setRoleSupportedForMigration(false);

            // Reads back the four flags set above; the overall flag needs every one of them.
            if(ap.getPrivSupportedForMigration() && ap.getRadioSupportedForMigration() && ap.getSwSupportedForMigration() && ap.getRoleSupportedForMigration())
                ap.setSupportedForMigration(true);
            else
                ap.setSupportedForMigration(false);
            fileWriter.write("\r\n" + "INFO:\t" + "Station-role verification for " + ipAddress + " done.");
            fileWriter.flush();
            updateReportStatus(2);
            fileWriter.write("\r\n" + "SUCCESS:\t" + "Migration Analysis for device " + ipAddress + " done.");
            fileWriter.flush();
        } catch (Exception e) {
        	// Reached for any exception from setup or the checks, including the AuthException
        	// rethrown by setupDAA, in which case the ap flags are already all false.
        	updateReportStatus(3);
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Stopping migration analysis for " + ipAddress);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "MigrationAnalysisReport", "getMigrationProperties()", e);
        } finally {
            // Writes the END line and then always closes the writer; any failure here, including a
            // writer that was never opened, is swallowed so cleanUpDAA still runs.
            try {
                try {
                    fileWriter.write("\r\n\r\n\r\n" + "END:\t" + "Closing sessions to device " + ipAddress + " done.");
                    fileWriter.flush();
                } finally {
                    if (fileWriter != null)
                    {
                        fileWriter.close();
                    }
                }
            } catch (Exception exception) {

            }
            cleanUpDAA();
        }
    }

    /**
     * Sends show privilege and returns the level captured by privp, or "" when the whole reply
     * does not match that pattern.
     */
    private String verifyPrivilege() throws Exception {
        sendCmd("show privilege");
        return match(privp);
    }

    /**
     * find puts a space before every captured radio name, so the split array starts with an empty
     * string; replies with "Radio AIR-RM21A," and "Radio AIR-MP21G," give ["", "AIR-RM21A",
     * "AIR-MP21G"].
     */
    private String[] getRadioList() throws Exception {
        sendCmd("show controllers | include Radio AIR");
        return find(radp).split(" ");
    }

    /**
     * Keeps, in order and with duplicates, the entries equal to one of the six supported model
     * strings; the comparison is case-sensitive.
     */
    private ArrayList getSupportedRadioList(String[] radioList) throws Exception {
        ArrayList radios = new ArrayList();
        // Starts at 1 to skip the empty leading element produced by getRadioList.
        for (int i = 1; i < radioList.length; i++) {
            if (radioList[i].equals(IOS_AP_AIR_RM21A) ||
                radioList[i].equals(IOS_AP_AIR_RM22A) ||
                radioList[i].equals(IOS_AP_AIR_1131A) ||
                radioList[i].equals(IOS_AP_AIR_1131G) ||
                radioList[i].equals(IOS_AP_AIR_MP21G) ||
                radioList[i].equals(IOS_AP_AIR_MP31G))
                radios.add(radioList[i]);
        }
        return radios;
    }

    private int verifyIOSImage() throws Exception {
        sendCmd("test pb display");
        // Splits on carriage returns and trims each line before joining them with no separator, so
        // only whether a '%' appears anywhere matters.
        String lines[] = response.data.split("\r");
        String strVer = "";
        for (int i = 0; i < lines.length; i++) {
            lines[i] = lines[i].trim();
            strVer = strVer.concat(lines[i]);
        }
        // Returns -1 when there is no '%', which run treats as a supported image.
        return strVer.indexOf("%");
    }

    /**
     * True only if at least one station-role line was found and every captured role is "root";
     * with no matches the split gives [""], the loop never runs and the result is false.
     */
    private boolean isSupportedRole() throws Exception{
        boolean supportedRole = false;
        sendCmd("show run | include station-role");
        String role[] = find(rolep).split(" ");
        // As in getSupportedRadioList, index 0 is the empty string left by find's leading space.
        for (int i = 1; i < role.length; i++){
            if(!role[i].equals("root")){
                supportedRole = false;
                break;
            }
            supportedRole = true;
        }
        return supportedRole;
    }

    /**
     * Looks up the MigrationAnalysisReport by the ap's address, sets the given status, and saves
     * both the report and the ap; errors, including an empty result at get(0), are logged and not
     * rethrown, so the analysis continues.
     */
    private void updateReportStatus(int status) {
        String ipAddress = ap.getIpAddress();
        try {
            QueryCriteria qc = new QueryCriteria(MigrationAnalysisReport.class);
            qc.setExpression(Exprs.eq("apAddress", ipAddress));
            List analysislist = ConfigurationService.getInstance().getObjectsByQuery(qc);
            // Only the first matching report is updated when several share the address.
            MigrationAnalysisReport analysisReport = (MigrationAnalysisReport) analysislist.get(0);

            analysisReport.setStatus(status);

            analysisReport = (MigrationAnalysisReport) ConfigurationService.getInstance().updateObject(analysisReport);
            // Replaces the ap field with the object returned from the save, so later flag changes
            // go to that instance.
            ap = (IosAp) ConfigurationService.getInstance().updateObject(ap);
        } catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "MAT Ex: Exception during ChangeToRoot Report Status Update for AP" + " :: " + ipAddress);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "MigrationAnalysisSubTh", "updateReportStatus", e);
        }
    }

    /**
     * Uses matches(), which needs the whole reply to fit the pattern, unlike find.
     */
    private String match(Pattern pattern) {
        java.util.regex.Matcher matcher = pattern.matcher(response.data);
        boolean b = matcher.matches();
        if (b) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, matcher.group() + " Match -------------> " + matcher.group(1));
            return matcher.group(1);
        } else {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "missing fields...");
        }
        return "";
    }

    /**
     * Joins group 1 of every occurrence, each preceded by a space; returns "" when nothing is
     * found.
     */
    private String find(Pattern pattern) {
        java.util.regex.Matcher m = pattern.matcher(response.data);
        String s = "";
        while (m.find()) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, m.group() + " Match --> " + m.group(1));
            s += " " + m.group(1);
        }
        return s;
    }

    private void sendCmd(String cmd, Interact interact) throws Exception {
        sendCmd(cmd, interact, true);
    }

    /**
     * With no interact the command text is sent directly; otherwise it is wrapped in a CliCmd with
     * the interact handler.
     */
    private void sendCmd(String cmd, Interact interact, boolean trace) throws Exception {
        // Cleared first so a failed send leaves no stale reply from an earlier command.
        response = null;
        if (interact == null) {
            response = cmdsvc.send(cmd);
        } else {
            CliCmd clicmd = new CliCmd(cmd, interact);
            response = cmdsvc.send(clicmd);
        }
        if (trace)
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "R.data --->" + response.data);
    }

    private void sendCmd(String cmd) throws Exception {
        sendCmd(cmd, null);
    }

    /**
     * Registers the username, password and enable password for the address in a repository, opens
     * a Telnet session on port 23 to an IOS platform, then enables at level 15 and applies the
     * configured timeout.
     */
    private void setupDAA(FileWriter fileWriter) throws
            CmdSvcException, UnknownHostException, IOException {
        String ipAddress = this.ap.getIpAddress();
        InetAddress inetaddr = null;
        SimpleRepository simplerepository = null;


        DAA daa = new DAA(ipAddress, DAAType.PRIMARY_USERNAME,
                ap.getTelnetUserName());
        DAA daa2 = new DAA(ipAddress, DAAType.PRIMARY_PASSWORD,
                ap.getTelnetPassword());
        DAA daa3 = new DAA(ipAddress, DAAType.ENABLE_PASSWORD,
                ap.getEnablePassword());

        simplerepository = new SimpleRepository();
        simplerepository.setAttr(ipAddress, daa);
        simplerepository.setAttr(ipAddress, daa2);
        simplerepository.setAttr(ipAddress, daa3);

        inetaddr = InetAddress.getByName(ipAddress);
        IOSPlatform ios = new IOSPlatform(PLATFORM);
        cmdsvc = CmdSvcFactory.create(Protocol.TELNET, inetaddr, PORT, ios);
        cmdsvc.setDAARepository(simplerepository);

        if (debug) {
            Env._dbg = true;
            Env._trace = true;
            Env._err = true;
        }
        try {
            // Raw logging is attached right after connect, so the enable exchange and every later
            // command are captured.
            cmdsvc.connect(ipAddress, 1);

            if (logsession)
                setLogSession(ipAddress);

            cmdsvc.enable(ipAddress, 15, 1);
            cmdsvc.setTransportTimeout(TIMEOUT);
        } catch (AuthException e) {
            this.ap.setPrivSupportedForMigration(false);
            this.ap.setRadioSupportedForMigration(false);
            this.ap.setSwSupportedForMigration(false);
            this.ap.setRoleSupportedForMigration(false);
            this.ap.setSupportedForMigration(false);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Invalid Enable Credentials for the device" + ipAddress);
            fileWriter.write("\r\n\r\n\r\n" + "FAIL:\t" + "Invalid telnet credentials for the device" + ipAddress);
            throw e;
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Setup compeleted...");
    }

    /**
     * Closes the command session and then the raw log stream; a close failure, including when no
     * session was created, is only traced, and the stream close runs regardless.
     */
    private void cleanUpDAA() {
        try {
            cmdsvc.close();
        } catch (Exception exception) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "CleanUpDAA exception (Ok)");
        } finally {
            try {
                if (ostream != null)
                    ostream.close();
            } catch (Exception e) {
                AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Exception while closing the o/p stream", e);
            }
        }
    }

    /**
     * Enters configuration mode and then the vty 0 15 line submode, sets exec-timeout 0, and exits
     * the two submodes in reverse order; the INFO line is written only when session logging is on.
     */
    private void setupVty(FileWriter fileWriter) throws Exception {
        cmdsvc.enterSubmode("conf t");
        cmdsvc.enterSubmode("line vty 0 15");
        sendCmd("exec-timeout 0");
        cmdsvc.exitSubmode();
        cmdsvc.exitSubmode();
        if(logsession){
            fileWriter.write("\r\n" + "INFO:\t" + "Setting vty line completed.");
            fileWriter.flush();
        }
        return;
    }

    private void setLogSession(String ipaddr) {
        DateFormat dfm = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss");
        String s_timestamp = dfm.format(new Date());
        String userdir = System.getProperty("user.dir");

        String outputDir = userdir + File.separator + "logs" +
                File.separator + "migration" + File.separator;
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Detailed path " + outputDir);
        // Each session gets a new file such as MAT_<ip>_<MM.dd.yyyy_HH.mm.ss>.txt under
        // <user.dir>/logs/migration.
        String fileName = outputDir + "MAT_" + ipaddr + "_" + s_timestamp + ".txt";
        try {
            File dir = new File(outputDir);

            if(!dir.isDirectory())
                dir.mkdir();

            // Opened without append; any failure here is logged and the session goes on without a
            // raw log.
            ostream = new FileOutputStream(fileName, false);
            cmdsvc.setRawLogStream(ostream);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Logging the output.. to " + fileName);
        } catch (Exception exception) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Exception opening session file for..." + ipaddr);
        }
    }
}
