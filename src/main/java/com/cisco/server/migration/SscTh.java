/*
 * Converts one access point (AP) to controller mode over a CLI session, and also offers a
 * read-only check of whether the AP qualifies. run opens the session with setupDAA and then walks
 * a fixed chain of steps. Each step is gated on sscin.ctrlin.threadstatus, which a failed check
 * clears, and is preceded by setProgress, so the Progress value names the step in force when
 * something fails. Most helpers send one command through sendCmd and then parse the shared field
 * r, so a helper that reads r without sending must run directly after the one that filled it. APs
 * whose parameter block already holds records take a shorter path that skips the key and
 * certificate steps. At the end run updates the migration report rows, appends an END line to the
 * per-AP log, and either queues sscin.ctrlin on bq or records a failure.
 */
package com.cisco.server.migration;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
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
import com.cisco.nm.lib.cmdsvc.SessionWriter;
import com.cisco.server.managedobjects.bridge.Migration;
import com.cisco.server.managedobjects.bridge.MigrationReport;
import com.cisco.server.services.ConfigurationService;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.concurrent.BlockingQueue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each instance keeps per-run state for the one AP described by sscin: the session, the last
 * response, the progress counter and the radio flag. Only the resource-bundle values are shared,
 * because they are loaded once per class.
 */
public class SscTh implements Runnable, Rootcerts, Re {
    /**
     * Receives sscin.ctrlin at the end of a successful non-MIC run; put blocks while the queue is
     * full.
     */
    BlockingQueue<CtrlInput> bq = null;

    /**
     * Input for this AP: address, port, protocol, credentials and options. It also holds ctrlin,
     * the record that every step writes its results, failure state and progress into, and that is
     * passed on through bq.
     */
    SscInput sscin = null;

    int error = 0;
    /**
     * Set only by setFinish, which run calls in the finally block that closes its session phase;
     * finished() reports it.
     */
    boolean completed = false;
    /**
     * The open device session. It is null until setupDAA creates it, which is why cleanUpDAA
     * tolerates any exception from close.
     */
    CmdSvc cmdsvc = null;
    /**
     * When true, setupDAA turns on the Env debug, trace and error switches before connecting.
     * Nothing in this class sets it.
     */
    boolean debug = false;
    /**
     * When true, setupDAA copies the raw session traffic to a timestamped file under
     * logs/migration.
     */
    boolean logsession = true;
    /**
     * Response to the most recent command. sendCmd and the direct sends in several methods
     * overwrite it. match, find, separate, verifyMIC, getIpAddrMask and checkImageStatus read
     * whatever it holds at that moment, so the order of calls decides what they parse.
     */
    Response r = null;
    Err err = Err.NO_ERROR;
    Progress progress = Progress.NOT_STARTED;
    /**
     * Mirrors progress.ordinal(), and both setProgress overloads copy it into
     * sscin.ctrlin.progressCount; setErr indexes Err with this value plus one.
     */
    int prog_count = 0;

    private static final ResourceBundle migrationParameters = ResourceBundle
                                                                            .getBundle("com.cisco.server.resources.MigrationParameters");
    /**
     * Default transport timeout, read from Timeout.normal when the class loads; a missing key or a
     * non-numeric value fails class initialisation. Steps that need longer raise the timeout and
     * then put back whatever value was set before.
     */
    private static Long TIMEOUT = Long.parseLong(migrationParameters.getString("Timeout.normal"));

    private static final ResourceBundle packagingResources = ResourceBundle
                                                                           .getBundle("com.cisco.packaging.PackagingResources");

    /**
     * Folder where updateEnvVars writes the rewritten env_vars file, which the AP then fetches
     * over TFTP from this host's management address.
     */
    private static String TFTP_INSTALL_DIR = packagingResources.getString("TftpRoot");

    /**
     * Starts true and is only ever cleared, by setD0RadioStatus when the d0 controller output
     * lacks Dot11Radio0. shutradios and unshutradios then act on Dot11Radio1 instead.
     */
    private boolean _isDot11Radio0Interface = true;
    /**
     * Raw session log that setupDAA opens and cleanUpDAA closes.
     */
    private OutputStream ostream = null;
    /**
     * Radio model names accepted by getSupportedRadioList; verifyRadios lets an AP proceed only
     * when at least one of its radios is one of these.
     */
    private static final String IOS_AP_AIR_RM21A = "AIR-RM21A";
    private static final String IOS_AP_AIR_RM22A = "AIR-RM22A";
    private static final String IOS_AP_AIR_MP21G = "AIR-MP21G";
    private static final String IOS_AP_AIR_MP31G = "AIR-MP31G";
    private static final String IOS_AP_AIR_1131A = "AIR-AP1131A";
    private static final String IOS_AP_AIR_1131G = "AIR-AP1131G";

    /**
     * The value that show privilege must yield for the enable account to count as fully
     * privileged.
     */
    private static final String IOS_AP_PRIV_15 = "15";

    /**
     * Only stores the queue and the input; the device session is opened later by run or by
     * getMigrationProperties.
     */
    public SscTh(BlockingQueue<CtrlInput> bq, SscInput sscin) {
        super();
        this.bq = bq;
        this.sscin = sscin;
    }

    public boolean finished() {
        return completed;
    }

    /**
     * Closes the device session and the raw log stream immediately, on whichever thread calls it.
     */
    public void terminateNow() {
        cleanUpDAA();
    }

    public void terminate() {
        Thread.currentThread().interrupt();
    }

    public Err getErr() {
        return err;
    }

    /**
     * Ordinal of err, which stays NO_ERROR until setErr is called.
     */
    public int getErrNumber() {
        return err.ordinal();
    }

    /**
     * Picks the Err one place after the current step, so error numbering runs one ahead of
     * Progress: with prog_count 3, err becomes Err.values()[4]. Past the end of Err the index
     * throws, err keeps its previous value and only a log line is written.
     */
    public void setErr() {
        try {
            err = Err.values()[prog_count + 1];
        } catch (Exception ae) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Define more err messages in msg.java file for each progress call " + prog_count);
        }
    }

    public int getProgress() {
        return progress.ordinal();
    }

    /**
     * Advances to the next Progress constant by ordinal, so the order of no-argument calls in run
     * must follow the declaration order of Progress. The increment happens before the array
     * access, so past the last constant the counter still grows while progress stays put, and only
     * a log line records it. Example: from ordinal 4 the call sets ordinal 5 and writes 5 into
     * progressCount.
     */
    public void setProgress() {
        try {
            progress = Progress.values()[++prog_count];
            sscin.ctrlin.progressCount = prog_count;
        } catch (Exception ae) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Define more progress msgs in msg.java file for each setProgress call " + prog_count);
        }
    }

    /**
     * Jumps straight to a named step. The MIC path uses it to pass over the ordinals of steps it
     * skips, so later no-argument calls continue counting from the named constant.
     */
    private void setProgress(Progress progress) {
        try {
            this.progress = progress;
            prog_count = progress.ordinal();
            sscin.ctrlin.progressCount = prog_count;
        } catch (Exception ae) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Exception during MIC AP set Progress setProgress call " + prog_count);
        }
    }

    public void setFinish() {
        completed = true;
    }

    /**
     * r is nulled first so that a send that throws leaves no stale response from the previous
     * command. With an Interact the command goes out as a CliCmd, which lets the session answer a
     * prompt in the middle of the command. With log true the reply text is traced.
     */
    private void sendCmd(String cmd, Interact i, boolean log) throws Exception {
        r = null;
        if (i == null)
            r = cmdsvc.send(cmd);
        else {
            CliCmd cli = new CliCmd(cmd, i);
            r = cmdsvc.send(cli);
        }
        if (log) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "R.data --->" + r.data);
        }
    }

    private void sendCmd(String cmd, Interact i) throws Exception {
        sendCmd(cmd, i, true);
    }

    private void sendCmd(String cmd) throws Exception {
        sendCmd(cmd, null);
    }

    /**
     * Fetches the shared controller session from the CreateControllerConnection singleton, passing
     * this AP's controller input and the detailed log writer. Only the non-MIC path calls it, and
     * a failure reaches run's handlers as an exception.
     */
    private void setupCtlrDAA(FileWriter fw) throws Exception {
        CreateControllerConnection cc = CreateControllerConnection.getInstance();
        cc.getControllerSession(sscin.ctrlin, fw, false);
    }

    /**
     * Opens and enables the AP session. The three credentials go into a repository keyed by the AP
     * address, and the session draws on that repository for login and enable. An address that
     * cannot be resolved throws UnknownHostException before any connection is tried, and run
     * reports that as an unreachable device.
     */
    private void setupDAA() throws CmdSvcException, UnknownHostException {

        // put login,user,enable in DAA
        DAA a1 = new DAA(sscin.ipaddr, DAAType.PRIMARY_USERNAME, sscin.uname);
        DAA a2 = new DAA(sscin.ipaddr, DAAType.PRIMARY_PASSWORD, sscin.upasswd);
        DAA a3 = new DAA(sscin.ipaddr, DAAType.ENABLE_PASSWORD, sscin.epasswd);
        SimpleRepository s = new SimpleRepository();
        s.setAttr(sscin.ipaddr, a1);
        s.setAttr(sscin.ipaddr, a2);
        s.setAttr(sscin.ipaddr, a3);

        // open session
        InetAddress addr = InetAddress.getByName(sscin.ipaddr);
        // Built from the platform string given in sscin, before verifyPlatform overwrites that
        // field with the model read from the device.
        IOSPlatform pf = new IOSPlatform(sscin.platform);
        Protocol prot = Protocol.TELNET;

        // Any proto other than SSH1 or SSH2, compared after upper-casing, falls back to Telnet; a
        // null proto throws NullPointerException here.
        if (sscin.proto.toUpperCase().equals("SSH1"))
            prot = Protocol.SSH1;
        else if (sscin.proto.toUpperCase().equals("SSH2"))
            prot = Protocol.SSH2;
        cmdsvc = CmdSvcFactory.create(prot, addr, sscin.port, pf);
        cmdsvc.setDAARepository(s);

        if (debug) {
            Env._dbg = true;
            Env._trace = true;
            Env._err = true;
        }

        // Login happens here with the repository credentials. An AuthException from it propagates,
        // and run reports it as invalid credentials.
        cmdsvc.connect(sscin.ipaddr, 1);

        // The raw log is attached after login and before enable, so the enable exchange and
        // everything after it land in Ses_<ip>_<timestamp>.txt. If the file cannot be opened, that
        // is only logged and the session carries on without a raw log.
        if (logsession) {
            String strDebugTimestamp = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss").format(new Date());
            String sscLogFilePath = System.getProperty("user.dir") + File.separator + "logs" + File.separator
                                    + "migration" + File.separator;
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Detailed path " + sscLogFilePath);
            String sscLogFile = sscLogFilePath + "Ses_" + sscin.ipaddr + "_" + strDebugTimestamp + ".txt";

            File f = new File(sscLogFilePath);
            // mkdir creates only the last folder, so a logs folder must already exist under the
            // working directory for the file to open.
            if (!f.isDirectory()) {
                f.mkdir();
            }
            try {
                ostream = new FileOutputStream(sscLogFile, false);
                cmdsvc.setRawLogStream(ostream);
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Logging the output.. to " + sscLogFile);
            } catch (Exception e) {
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Exception opening session file for..." + sscin.ipaddr);
            }
        }

        try {
            // Enable asks for privilege 15. A rejected enable password is only logged, and the run
            // goes on until verifyPrivilege sees a level other than 15 and stops the chain. A
            // rejected enable also skips the setTransportTimeout call below.
            cmdsvc.enable(sscin.ipaddr, 15, 1);
            cmdsvc.setTransportTimeout(TIMEOUT);
            // The block session writer is applied when proto is "ssh2" in any case.
            if (sscin.proto.equalsIgnoreCase("ssh2")) {
                cmdsvc.setSessionWriter(SessionWriter.Block);
            }
        } catch (AuthException ee) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Invalid Enable Credentials for the device" + sscin.ipaddr);
        }

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Setup compeleted...");

    }

    /**
     * Returns group 1 of privp when the whole show privilege reply matches it; otherwise it
     * returns an empty string, which never equals the required level.
     */
    private String verifyPrivilege() throws Exception {
        sendCmd("show privilege");
        return match(privp);
    }

    /**
     * A level other than 15 clears threadstatus, which makes run skip every later gated step, and
     * the failure reason names the enable credential.
     */
    private void verifyPrivilege(FileWriter fw) throws Exception {
        String result = verifyPrivilege();
        if (result.equals(IOS_AP_PRIV_15)) {
            fw.write("\r\nINFO:\tPrivilege level is equal to 15.");
            fw.flush();
        } else {
            fw.write("\r\nERROR:\tPrivilege level is less than 15.");
            fw.flush();
            sscin.ctrlin.threadstatus = false;
            sscin.ctrlin.failReason = "Invalid Enable Credential. Device's enable credential doesn't have privilege level 15.";
        }
    }

    private void setupVty(FileWriter fw) throws Exception {
        cmdsvc.enterSubmode("conf t");
        cmdsvc.enterSubmode("line vty 0 15");
        sendCmd("exec-timeout 0");
        cmdsvc.exitSubmode();
        cmdsvc.exitSubmode();
        fw.write("\r\nINFO:\tSetting vty line completed.");
        fw.flush();
    }

    /**
     * The file contents reach only the raw session log and the trace log, through sendCmd; the
     * detailed log just notes the step. run calls this twice, once before and once after the
     * certificate work.
     */
    private void dumpEnv(FileWriter fw) throws Exception {
        sendCmd("more flash:env_vars");
        fw.write("\r\nINFO:\tDumped Environmental variables.");
        fw.flush();
    }

    /**
     * Stores the model token from show version in sscin.platform, which getEthMacAddr and
     * generateRSAKeys use later. When the output does not fully match verp, the empty result falls
     * into the unsupported branch.
     */
    private void verifyPlatform(FileWriter fw) throws Exception {
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Inside verify platform");
        sendCmd("show version | include Cisco IOS");
        sscin.platform = match(verp);
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "platform is " + sscin.platform);
        if (sscin.platform.equals("C1100") || sscin.platform.equals("C1130") || sscin.platform.equals("C1200")
            || sscin.platform.equals("C1240") || sscin.platform.equals("C1250") || sscin.platform.equals("C1310")
            || sscin.platform.equals("AP801") || sscin.platform.equals("C3201") || sscin.platform.equals("C1140")) {
            fw.write("\r\nINFO:\tAP is supported for Upgrade process");
            fw.flush();
        } else {
            sscin.ctrlin.threadstatus = false;
            fw.write("\r\nERROR:\tAP is not supported for Upgrade process.");
            fw.flush();
            sscin.ctrlin.failReason = "Device type is not supported for conversion.";
        }
    }

    /**
     * Joins the trimmed lines of the reply into one string so that a '%' anywhere in it is found.
     * The reply stays in r, where verifyMIC reads it next.
     */
    private int verifyIOSImage() throws Exception {
        sendCmd("test pb display");
        String[] result = r.data.split("\r");
        String oneLineResult = "";
        for (int i = 0; i < result.length; i++) {
            result[i] = result[i].trim();
            oneLineResult = oneLineResult.concat(result[i]);
        }
        return oneLineResult.indexOf("%");
    }

    private void verifyIOSImage(FileWriter fw) throws Exception {
        // "test pb display" reports an error ('%') on images older than 12.3(7)JA
        int result = verifyIOSImage();
        if (result == -1) {
            fw.write("\r\nINFO:\tIOS version is greater than or equal to 12.3(7)JA.");
            fw.flush();
        } else {
            fw.write("\r\nERROR:\tIOS version in Device is less than 12.3(7)JA.");
            fw.flush();
            sscin.ctrlin.threadstatus = false;
            sscin.ctrlin.failReason = "Device Running IOS image version should be greater than or equal to IOS version 12.3(7)JA.";
        }
    }

    /**
     * Sends nothing: it judges the test pb display reply that verifyIOSImage left in r, so it must
     * run directly after that method. Only this exact trimmed text marks an empty parameter block
     * and sends the AP down the SSC path; any other reply sets micflag and selects the shorter
     * path.
     */
    private void verifyMIC(FileWriter fw) throws Exception {
        r.data = r.data.trim();
        if (r.data.equals("Parameter Block Doesnt have any Records")) {
            fw.write("\r\nINFO:\tAP needs SSC to be installed");
            fw.flush();
            sscin.ctrlin.micflag = false;
        } else {
            fw.write("\r\nINFO:\tAP has MIC installed already.");
            fw.flush();
            sscin.ctrlin.micflag = true;
        }
    }

    /**
     * Splits find's result on spaces. The first element is always empty because find puts a space
     * before every match, so two radios give ["", first, second] and no radios give [""].
     */
    private String[] getRadioList() throws Exception {
        sendCmd("show controllers | include Radio AIR");
        String foundRadios = find(radp);
        return foundRadios.split(" ");
    }

    /**
     * Starts at index 1 to skip that empty leading element. Duplicates are kept, so two radios of
     * the same accepted model give a list of two.
     */
    private ArrayList getSupportedRadioList(String radioList[]) throws Exception {
        ArrayList uniqRadios = new ArrayList();
        for (int i = 1; i < radioList.length; i++) {
            if (radioList[i].equals(IOS_AP_AIR_RM21A) || radioList[i].equals(IOS_AP_AIR_RM22A)
                || radioList[i].equals(IOS_AP_AIR_1131A) || radioList[i].equals(IOS_AP_AIR_1131G)
                || radioList[i].equals(IOS_AP_AIR_MP21G) || radioList[i].equals(IOS_AP_AIR_MP31G)) {
                uniqRadios.add(radioList[i]);
            }
        }
        return uniqRadios;
    }

    /**
     * Device types in the listed values skip the radio check entirely and pass. For other types,
     * index 1 becomes radiotype1, and index 2, when present, sets radiotype2 and dualradios; these
     * later drive getradiopowerlevel, shutradios and unshutradios. The check passes when at least
     * one entry is an accepted model.
     */
    private void verifyRadios(FileWriter fw) throws Exception {
        String[] radioList = null;
        if (!"1.3.6.1.4.1.9.1.685".equals(sscin.devType)
            && !"1.3.6.1.4.1.9.1.758".equals(sscin.devType)
            && !"1.3.6.1.4.1.9.1.988".equals(sscin.devType)
            && !"1.3.6.1.4.1.9.1.989".equals(sscin.devType)
            && !"1.3.6.1.4.1.9.1.1034".equals(sscin.devType)
            && !"1.3.6.1.4.1.9.1.1035".equals(sscin.devType)) {
            radioList = getRadioList();
            if (radioList == null) {
                fw.write("\r\nERROR:\tDevice does not have supported radios.");
                fw.flush();
                sscin.ctrlin.threadstatus = false;
                sscin.ctrlin.failReason = "Device does not have supported radios.";
                return;
            }

            if (radioList.length > 1) {
                sscin.ctrlin.radiotype1 = radioList[1];

                if (radioList.length > 2) {
                    sscin.ctrlin.dualradios = true;
                    sscin.ctrlin.radiotype2 = radioList[2];
                    fw.write("\r\nINFO:\tDevice has dual radios");
                }

                fw.flush();
            }
            ArrayList list = getSupportedRadioList(radioList);
            if (list.size() == 0) {
                fw.write("\r\nERROR:\tDevice does not have supported radios.");
                fw.flush();
                sscin.ctrlin.threadstatus = false;
                sscin.ctrlin.failReason = "Device does not have supported radios.";
            } else {
                fw.write("\r\nINFO:\tDevice has supported radios.");
                fw.flush();
            }
        }
    }

    /**
     * Collects group 1 of every match anywhere in r.data, each with a space before it, and returns
     * an empty string when nothing matches. Example: two matches that capture root and root give "
     * root root".
     */
    private String find(Pattern fg) {
        Matcher matcher = fg.matcher(r.data);
        String found = "";
        while (matcher.find()) {

            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, matcher.group() + " Match --> " + matcher.group(1));
            found = found + " " + matcher.group(1);
        }

        return found;
    }

    /**
     * Returns true only when at least one role was found and every role is root; when there are no
     * station-role lines, result stays false. getMigrationProperties uses this method, while run
     * uses verifyRole.
     */
    private boolean isSupportedRole() throws Exception {
        boolean result = false;
        sendCmd("show run | include station-role");
        String foundRoles = find(rolep);
        String[] roles = foundRoles.split(" ");
        for (int i = 1; i < roles.length; i++) {
            if (roles[i].equals("root")) {
                result = true;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Logs each root role and stops at the first other role, clearing threadstatus. When no
     * station-role line is found the loop never runs and the check passes, whereas isSupportedRole
     * returns false in that case.
     */
    private void verifyRole(FileWriter fw) throws Exception {
        sendCmd("show run | include station-role");
        String foundRoles = find(rolep);

        String[] roles = foundRoles.split(" ");
        for (int i = 1; i < roles.length; i++) {
            if (roles[i].equals("root")) {
                fw.write("\r\nINFO:\tStation role is root.");
                fw.flush();
                continue;
            }
            sscin.ctrlin.threadstatus = false;
            fw.write("\r\nERROR:\tStation Role should be a Root.");
            fw.flush();
            sscin.ctrlin.failReason = "Device should be in Root mode.";
            break;
        }
    }

    /**
     * Each server that sntpp captures is removed with its own entry into and exit from conf t,
     * starting at index 1 to skip find's empty leading element. With no servers, nothing is sent.
     */
    private void removeSNTP(FileWriter fw) throws Exception {
        sendCmd("show sntp | exclude SNTP");
        String foundServers = find(sntpp);
        String[] sntpServerDetails = foundServers.split(" ");
        for (int i = 1; i < sntpServerDetails.length; i++) {
            cmdsvc.enterSubmode("conf t");
            fw.write("\r\nINFO:\tSNTP server " + i + " " + sntpServerDetails[i]);
            fw.flush();
            sendCmd("no sntp server " + sntpServerDetails[i]);
            cmdsvc.exitSubmode();
        }
    }
    
    /**
     * The name server and the domain are each sent only when non-null and non-empty. Configuration
     * mode is still entered and left, and the success line written, even when both are absent.
     */
    private void setDnsanddomainname(FileWriter fw) throws Exception{
        String hostName = null;
        String domainName = null;
        cmdsvc.enterSubmode("conf t");
        if (sscin.dnserveraddr != null && sscin.dnserveraddr.length() > 0) {
            sendCmd("ip name-server " + sscin.dnserveraddr);
        }
        if (sscin.domainame != null && sscin.domainame.length() > 0) {
            sendCmd("ip domain name " + sscin.domainame);
        }
        cmdsvc.exitSubmode();
        fw.write("\r\nINFO:\tDNS and Domain name configured.");
        fw.flush();
    }
    
    /**
     * Only ever clears the flag and never sets it back. An AP whose d0 controller output lacks
     * Dot11Radio0 is treated as having its radio on Dot11Radio1.
     */
    private void setD0RadioStatus(FileWriter fw) throws Exception{
        sendCmd("show controllers d0 | include interface");
        if (r.data.indexOf("Dot11Radio0") == -1) {
            _isDot11Radio0Interface = false;
        }
    }

    /**
     * Keeps the reply text from the first Channel to the start of the last Current Rates:, trying
     * d1 when d0 shows no Channel. Carriage returns are removed and line feeds become ", ", so the
     * result reads "<radiotype1>, <lines joined by commas>". For dual-radio APs, d1 is queried
     * again and its section is appended after radiotype2.
     */
    private void getradiopowerlevel(FileWriter fw) throws Exception {
        sendCmd("show controllers d0 | include Current");
        int opstart = r.data.indexOf("Channel");
        int opend = r.data.lastIndexOf("Current Rates:");
        if (opstart == -1) {
            sendCmd("show controllers d1 | include Current");
            opstart = r.data.indexOf("Channel");
            opend = r.data.lastIndexOf("Current Rates:");
        }        
        // When the markers are missing, powerlevel keeps the value it had before this call, and
        // the replace calls below then work on that value.
        if (opstart != -1 && opend != -1) {
            sscin.ctrlin.powerlevel = sscin.ctrlin.radiotype1 + ", " + r.data.substring(opstart, opend);
        }
        sscin.ctrlin.powerlevel = sscin.ctrlin.powerlevel.replace("\r", "");
        sscin.ctrlin.powerlevel = sscin.ctrlin.powerlevel.replace("\n", ", ");

        if (sscin.ctrlin.dualradios) {
            sendCmd("show controllers d1 | include Current");
            opstart = r.data.indexOf("Channel");
            opend = r.data.lastIndexOf("Current Rates:");
            if (opstart != -1 && opend != -1) {
                sscin.ctrlin.powerlevel = sscin.ctrlin.powerlevel + ", " + sscin.ctrlin.radiotype2 + ", "
                                          + r.data.substring(opstart, opend);
            }
            sscin.ctrlin.powerlevel = sscin.ctrlin.powerlevel.replace("\r", "");
            sscin.ctrlin.powerlevel = sscin.ctrlin.powerlevel.replace("\n", ", ");
            fw.write("\r\nINFO:\tObtained radio power details that to be logged");
            fw.flush();
        }
    }
    
    /**
     * Radio 0 is shut when the Dot11Radio0 interface exists. Radio 1 is shut on dual-radio APs, or
     * on its own when radio 0 is absent. Example: a single-radio AP without Dot11Radio0 gets only
     * Dot11Radio1 shut. run brings the same set back up through unshutradios when a later check
     * fails.
     */
    private void shutradios(FileWriter fw) throws Exception {
        if (_isDot11Radio0Interface) {
            cmdsvc.enterSubmode("conf t");
            cmdsvc.enterSubmode("int Dot11Radio0");
            sendCmd("shut");
            cmdsvc.exitSubmode();
            cmdsvc.exitSubmode();
            fw.write("\r\nINFO:\tCompleted Dot11Radio0 shutting.");
            fw.flush();
        }

        if (sscin.ctrlin.dualradios || !_isDot11Radio0Interface) {
            cmdsvc.enterSubmode("conf t");
            cmdsvc.enterSubmode("int Dot11Radio1");
            sendCmd("shut");
            cmdsvc.exitSubmode();
            cmdsvc.exitSubmode();
            fw.write("\r\nINFO:\tCompleted Dot11Radio1 shutting");
            fw.flush();
        }
    }

    /**
     * C1250, AP801 and C1140 are read from interface G0 and every other platform from F0. The
     * choice is keyed on the platform that verifyPlatform stored.
     */
    private void getEthMacAddr(FileWriter fw) throws Exception {
        String fastEth = "";
        if (sscin.platform.compareTo("C1250") == 0) {
            fastEth = "show int G0 | include addres";
        } else if (sscin.platform.compareTo("AP801") == 0) {
            fastEth = "show int G0 | include addres";
        } else if (sscin.platform.compareTo("C1140") == 0) {
            fastEth = "show int G0 | include addres";
        }else {
            // "C1310","C1240","other..?"
            fastEth = "show int F0 | include addres";
        }
        sendCmd(fastEth);
        // The dots are removed and the hex digits regrouped in pairs: 0012.3456.789a becomes
        // 00123456789a and then 00:12:34:56:78:9a. An empty match makes substring(0, 2) throw, and
        // run then reports a failure during this step.
        String addr = match(fastEthp).replace(".", "");
        String macAddress = addr.substring(0, 2);
        for (int i = 2; i < addr.length() - 1;) {
            macAddress = macAddress + ":" + addr.substring(i, i + 2);
            i = i + 2;
        }
        sscin.ctrlin.macAddr = macAddress;
        fw.write("\r\nINFO:\tMac address of device is " + sscin.ctrlin.macAddr);
        fw.flush();
    }

    /**
     * clock set is an exec-mode command, so it is sent before conf t with the preformatted time
     * from timetosetonap. The four boot and time settings follow in global configuration.
     */
    private void setupDevice(FileWriter fw) throws Exception {
        // set date on the AP before Rehost
        sendCmd("clock set " + sscin.timetosetonap);
        
        cmdsvc.enterSubmode("conf t");

        // send commands
        sendCmd("no boot manual");
        sendCmd("no boot enable-break");
        sendCmd("no timezone");
        sendCmd("no sntp broadcast client");
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Device set up ready");

        cmdsvc.exitSubmode();
        fw.write("\r\nINFO:\tDevice set up done and time configured on device.");
        fw.flush();
    }

    /**
     * Resets and disables the self-signed certificate state on the AP; the nvram listing goes only
     * to the session logs.
     */
    private void clearSSC(FileWriter fw) throws Exception {
        sendCmd("test ssc re-init");
        sendCmd("test ssc disable");
        sendCmd("dir nvram:");
        fw.write("\r\nINFO:\tRe-initialised SSC.");
        fw.flush();
    }

    /**
     * Deletes the self-signed key pair, answering its confirmation prompt that ends in "]: " with
     * yes. generateRSAKeys later creates a new pair under the same label.
     */
    private void zeroizeRSAKeys(FileWriter fw) throws Exception {
        cmdsvc.enterSubmode("conf t");
        sendCmd("crypto key zeroize rsa CISCO_IOS_SSC_Keys", new Interact("]: ", "yes", false));
        cmdsvc.exitSubmode();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "RSA Zeroize done.");
        fw.write("\r\nINFO:\tRSA Zeroize done.");
        fw.flush();
    }

    /**
     * Removes the self-signed trust point and the five root trust points that createTrustPoint
     * rebuilds, using one try per trust point so a failure on one does not stop the rest. On a
     * CmdSvcException the method sends a plain yes and moves on; other exceptions propagate. One
     * Interact answers every removal's confirmation.
     */
    private void clearTrustPoints(FileWriter fw) throws Exception {
        // delete all Cert trust point
        cmdsvc.enterSubmode("conf t");

        Interact inter = new Interact("]:", "yes", false);
        try {
            CliCmd cli = new CliCmd("no crypto ca trustpoint CISCO_IOS_SSC_Cert", inter);
            r = cmdsvc.send(cli);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Cleared trust point for SSC certificate.");
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Cleared trust point for SSC certificate." + r.data);
            fw.write("\r\nINFO:\tCleared trust point for SSC certificate.");
            fw.flush();
        } catch (CmdSvcException e) {
            sendCmd("yes");
        }

        try {
            CliCmd cli = new CliCmd("no crypto ca trustpoint airespace-new-root-cert", inter);
            r = cmdsvc.send(cli);
            fw.write("\r\nINFO:\tCleared trust point for Airespace new root certificate.");
            fw.flush();
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Cleared trust point for Airespace new root certificate.");
            AesLogImpl.getInstance()
                .trace1(AesLog.LOG_GENERAL, "Cleared trust point for Airespace new root certificate." + r.data);
        } catch (CmdSvcException e) {
            sendCmd("yes");
        }

        try {
            CliCmd cli = new CliCmd("no crypto ca trustpoint airespace-device-root-cert", inter);
            r = cmdsvc.send(cli);
            fw.write("\r\nINFO:\tCleared trust point for Airespace device root certificate.");
            fw.flush();
            AesLogImpl.getInstance()
                .info1(AesLog.LOG_GENERAL, "Cleared trust point for Airespace device root certificate.");
            AesLogImpl.getInstance()
                .trace1(AesLog.LOG_GENERAL, "Cleared trust point for Airespace device root certificate." + r.data);
        } catch (CmdSvcException e) {
            sendCmd("yes");
        }

        try {
            CliCmd cli = new CliCmd("no crypto ca trustpoint airespace-old-root-cert", inter);
            r = cmdsvc.send(cli);
            fw.write("\r\nINFO:\tCleared trust point for Airespace Old root certificate.");
            fw.flush();
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Cleared trust point for Airespace Old root certificate.");
            AesLogImpl.getInstance()
                .trace1(AesLog.LOG_GENERAL, "Cleared trust point for Airespace Old root certificate." + r.data);
        } catch (CmdSvcException e) {
            sendCmd("yes");
        }

        try {
            CliCmd cli = new CliCmd("no crypto ca trustpoint cisco-root-cert", inter);
            r = cmdsvc.send(cli);
            fw.write("\r\nINFO:\tCleared trust point for Cisco root certificate.");
            fw.flush();
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Cleared trust point for Cisco root certificate.");
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "Cleared trust point for Cisco root certificate." + r.data);
        } catch (CmdSvcException e) {
            sendCmd("yes");
        }

        try {
            CliCmd cli = new CliCmd("no crypto ca trustpoint cisco-mfg-root-cert", inter);
            r = cmdsvc.send(cli);
            fw.write("\r\nINFO:\tCleared trust point for Cisco Manufacture root certificate.");
            fw.flush();
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Cleared trust point for Cisco Manufacture root certificate.");
            AesLogImpl.getInstance()
                .trace1(AesLog.LOG_GENERAL, "Cleared trust point for Cisco Manufacture root certificate." + r.data);
        } catch (CmdSvcException e) {
            sendCmd("yes");
        }

        cmdsvc.exitSubmode();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "trust points cleared ");
    }

    /**
     * Key generation at 2048 bits runs under its own 180000 ms (3 minute) timeout, and the
     * previous limit is restored afterwards.
     */
    private void generateRSAKeys(FileWriter fw) throws Exception {
        fw.write("\r\nINFO:\tGenerating RSA Keys this takes few mins... ");
        fw.flush();

        // generate new RSA keys
        cmdsvc.enterSubmode("conf t");

        long limit = cmdsvc.getTransportTimeout();
        cmdsvc.setTransportTimeout(180000L);
        sendCmd("crypto key generate rsa general-keys label CISCO_IOS_SSC_Keys modulus 2048");
        cmdsvc.setTransportTimeout(limit);

        // Inside the trust point submode, enrollment is set to self-signed with no serial number,
        // FQDN or IP address, and the trust point is bound to the key pair just generated.
        cmdsvc.enterSubmode("crypto ca trustpoint CISCO_IOS_SSC_Cert");

        sendCmd("enrollment selfsigned");
        sendCmd("serial-number none");
        sendCmd("fqdn none");
        sendCmd("ip-address none");

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "MAC address of AP(" + sscin.ipaddr + ") :: " + sscin.ctrlin.macAddr);

        // The common name joins the platform and the MAC without colons: platform C1240 and MAC
        // 00:12:34:56:78:9a give CN=C1240-00123456789a. The MAC comes from getEthMacAddr, which
        // must run before this method.
        String subjectName = sscin.ctrlin.macAddr.replaceAll(":", "");
        subjectName = "subject-name CN=" + sscin.platform + "-" + subjectName + " , ";
        subjectName += "ea=support@vendor.example, o=Cisco Systems, C=US, ST=California, ";
        subjectName += "L=San Jose";

        sendCmd(subjectName);
        sendCmd("revocation-check none");
        sendCmd("rsakeypair CISCO_IOS_SSC_Keys");
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Configured Cisco IOS trust point and RSA Key pair for " + sscin.ipaddr + ".");
        cmdsvc.exitSubmode();

        // Enrollment is sent after leaving the trust point submode, still in global configuration,
        // and its confirmation is answered with yes. The final exitSubmode then leaves conf t.
        sendCmd("crypto ca enroll CISCO_IOS_SSC_Cert", new Interact("]:", "yes", false));

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Generated Self Signed Router Certificate for " + sscin.ipaddr + ".");
        fw.write("\r\nINFO:\tGenerated Self Signed Router Certificate.");

        fw.flush();
        cmdsvc.exitSubmode();
    }

    /**
     * Turns the certificate back on after clearSSC disabled it; the certificate listing goes only
     * to the session logs.
     */
    private void enableandshowSSC(FileWriter fw) throws Exception {
        sendCmd("test ssc enable");
        sendCmd("show crypto ca certificates");
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Enable and display SSC.");
        fw.write("\r\nINFO:\tEnable and display SSC.");
        fw.flush();
    }

    /**
     * First defines a terminal enrollment profile, then five trust points that enroll through that
     * profile with revocation checks turned off. The names must match those that clearTrustPoints
     * removes and that configureRootCerts authenticates, and configureRootCerts needs these trust
     * points to exist.
     */
    private void createTrustPoint(FileWriter fw) throws Exception {
        // create trust point for SSC
        cmdsvc.enterSubmode("conf t");

        cmdsvc.enterSubmode("crypto ca profile enrollment Cisco_IOS_profile");
        sendCmd("authentication terminal");
        sendCmd("enrollment terminal");
        fw.write("\r\nINFO:\tDone profile enrollment for Cisco IOS.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Done profile enrollment for Cisco IOS for " + sscin.ipaddr + ".");
        cmdsvc.exitSubmode();

        cmdsvc.enterSubmode("crypto ca trustpoint airespace-new-root-cert");
        sendCmd("enrollment profile Cisco_IOS_profile");
        sendCmd("revocation-check none");
        fw.write("\r\nINFO:\tCreated trust point for Airespace new root certificate.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Created trust point for Airespace new root certificate for " + sscin.ipaddr + ".");
        cmdsvc.exitSubmode();

        cmdsvc.enterSubmode("crypto ca trustpoint airespace-device-root-cert");
        sendCmd("enrollment profile Cisco_IOS_profile");
        sendCmd("revocation-check none");
        fw.write("\r\nINFO:\tCreated trust point for Aires. device root certificate.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Created trust point for Aires. device root certificate for " + sscin.ipaddr + ".");

        cmdsvc.exitSubmode();

        cmdsvc.enterSubmode("crypto ca trustpoint airespace-old-root-cert");
        sendCmd("enrollment profile Cisco_IOS_profile");
        sendCmd("revocation-check none");
        fw.write("\r\nINFO:\tCreated trust point for Aires. Old root certificate.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Created trust point for Aires. Old root certificate for " + sscin.ipaddr + ".");
        cmdsvc.exitSubmode();

        cmdsvc.enterSubmode("crypto ca trustpoint cisco-root-cert");
        sendCmd("enrollment profile Cisco_IOS_profile");
        sendCmd("revocation-check none");
        fw.write("\r\nINFO:\tCreated trust point for Cisco root certificate.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Created trust point for Cisco root certificate for " + sscin.ipaddr + ".");
        cmdsvc.exitSubmode();

        cmdsvc.enterSubmode("crypto ca trustpoint cisco-mfg-root-cert");
        sendCmd("enrollment profile Cisco_IOS_profile");
        sendCmd("revocation-check none");
        fw.write("\r\nINFO:\tCreated trust point for Cisco manuf. root certificate.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "Created trust point for Cisco manuf. root certificate for " + sscin.ipaddr + ".");
        cmdsvc.exitSubmode();

        cmdsvc.exitSubmode();
    }

    /**
     * For each trust point, the prompt that ends in "on a line by itself" is answered with one
     * certs entry, then quit to end the paste and yes to accept it. The device-root entry is
     * answered with an empty line instead of yes. certs indexes 0 to 4 pair with the trust points
     * in the order written here.
     */
    private void configureRootCerts(FileWriter fw) throws Exception {
        cmdsvc.enterSubmode("conf t");
        sendCmd("crypto ca authen airespace-new-root-cert", new Interact("on a line by itself", certs[0] + "\nquit\nyes\n",
            false));
        fw.write("\r\nINFO:\tGenerated airespace-new-root-cert.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Generated airespace-new-root-cert for " + sscin.ipaddr + ".");

        sendCmd("crypto ca authen airespace-device-root-cert", new Interact("on a line by itself", certs[1] + "\nquit\n\n",
            false));
        fw.write("\r\nINFO:\tGenerated airespace-device-root-certe.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Generated airespace-device-root-cert for " + sscin.ipaddr + ".");

        sendCmd("crypto ca authen airespace-old-root-cert", new Interact("on a line by itself", certs[2] + "\nquit\nyes\n",
            false));
        fw.write("\r\nINFO:\tGenerated airespace-old-root-cert.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Generated airespace-old-root-cert for " + sscin.ipaddr + ".");

        sendCmd("crypto ca authen cisco-mfg-root-cert", new Interact("on a line by itself", certs[3] + "\nquit\nyes\n", false));
        fw.write("\r\nINFO:\tGenerated cisco-mfg-root-cert.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Generated cisco-mfg-root-cert for " + sscin.ipaddr + ".");

        sendCmd("crypto ca authen cisco-root-cert", new Interact("on a line by itself", certs[4] + "\nquit\nyes\n", false));
        fw.write("\r\nINFO:\tGenerated cisco-root-cert.");
        fw.flush();
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Generated cisco-root-cert for " + sscin.ipaddr + ".");
        cmdsvc.exitSubmode();
    }

    /**
     * Leaves the full running configuration in r, which getIpAddrMask then parses without sending
     * a command.
     */
    private void showRun(FileWriter fw) throws Exception {
        // show and parse the configuration to get details.
        sendCmd("show run");
        fw.write("\r\nINFO:\tRun-config dumped.");
        fw.flush();
    }

    /**
     * Turns each pair of hex digits into one byte. A trailing odd digit is ignored, and a pair
     * that is not hex throws NumberFormatException. Example: "3082" gives bytes 0x30 and 0x82, and
     * byteValue stores the second as -126.
     */
    private static byte[] bytesOfHex(String hex) {
        byte[] bts = new byte[hex.length() / 2];
        for (int i = 0, j = 0; i < hex.length() - 1; i += 2, j++) {
            Long pass = Long.parseLong(hex.substring(i, i + 2), 16);
            bts[j] = pass.byteValue();
        }
        return bts;
    }

    /**
     * Writes two uppercase hex digits per byte. The & 0x0F masks undo sign extension: for byte
     * -126 (0x82) the shift gives -8, which masks to 8, and the low nibble is 2, so the output is
     * "82".
     */
    private static String bytesToHex(byte[] in) {
        final char[] hex = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        StringBuffer out = new StringBuffer();

        for (int i = 0; i < in.length; i++) {
            out.append(hex[((int) in[i] >> 4) & 0x0F]);
            out.append(hex[(int) in[i] & 0x0F]);
        }
        return out.toString();
    }

    /**
     * Hashes with SHA-1 the bytes that the hex string encodes, not its characters, and returns 40
     * uppercase hex digits. Callers must strip whitespace first, as getKeys does.
     */
    private String generateHashKeys(String keys) throws NoSuchAlgorithmException, IOException {
        MessageDigest md = MessageDigest.getInstance("SHA-1");
        byte[] sha1hash = md.digest(bytesOfHex(keys));
        return bytesToHex(sha1hash);
    }

    private void getIpAddrMask(FileWriter fw) throws Exception {
        String[] st = r.data.split("\r");

        for (int i = 0; i < st.length - 1; i++) {
            st[i].trim();
            st[i] = st[i].replace("\n", "");
            if (st[i].startsWith(" ip address " + sscin.ipaddr)) {
                String[] st1 = st[i].split(" ");
                st1[4] = st1[4].trim();
                sscin.ctrlin.runipaddress = sscin.ipaddr;
                sscin.ctrlin.runnetmask = st1[4];
                sscin.dhcpflag = false;
            }
            if (st[i].startsWith(" ip address dhcp")) {
                // The IOS AP is DHCP configured.
                fw.write("\r\nINFO:\tAP is DHCP configured.");
                fw.flush();
                sscin.dhcpflag = true;
                sscin.ctrlin.runipaddress = "dhcp";
            }
        }
    }

    private void getIpdefaultGateway(FileWriter fw) throws Exception {
        sendCmd("sh run | include default-gateway");
        if (r.data.length() != 0) {
            String[] st1 = r.data.split(" ");
            st1[2] = st1[2].trim();
            sscin.ctrlin.rungateway = st1[2];
            fw.write("\r\nINFO:\t Gateway " + st1[2]);
            fw.flush();
        }
    }

    /**
     * Takes the second word of the hostname line. An empty reply splits into a single element, so
     * reading index 1 throws.
     */
    private void getHostName(FileWriter fw) throws Exception {
        sendCmd("sh run | include hostname");
        String[] st2 = r.data.split(" ");
        st2[1] = st2[1].trim();
        fw.write("\r\nINFO:\tHostname " + st2[1]);
        fw.flush();
        sscin.ctrlin.runhostname = st2[1];
    }

    /**
     * Takes the text after the first pkeyp match and cuts it from the first '3' through the end of
     * the first "0001". Whitespace is then removed, and the SHA-1 of the resulting bytes is stored
     * as ctrlin.hash, which createAuthListConfig writes to the auth-list CSV beside the MAC. When
     * pkeyp does not occur, separate throws.
     */
    private void getKeys(FileWriter fw) throws Exception {
        sendCmd("sh crypto key mypubkey rsa");

        String hashhex = separate(pkeyp);
        hashhex = hashhex.substring(hashhex.indexOf("3"), hashhex.indexOf("0001") + 4);
        sscin.ctrlin.hash = generateHashKeys(hashhex.replaceAll("\\s+", ""));
        fw.write("\r\nINFO:\tHash key obtained." + sscin.ctrlin.hash);
        fw.flush();
    }

    /**
     * Returns the second piece of r.data split on the pattern, that is, the text after its first
     * occurrence up to any second one. Without a match, index 1 is out of range and the call
     * throws.
     */
    private String separate(Pattern pn) {
        return (pn.split(r.data)[1]);
    }

    /**
     * Unlike find, this requires the whole reply to match, so patterns used here must account for
     * all of the command's output. With no match it logs the miss and returns an empty string.
     */
    private String match(Pattern fg) {
        Matcher matcher = fg.matcher(r.data);
        if (matcher.matches()) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, matcher.group() + " Match -------------> " + matcher.group(1));
            return matcher.group(1);
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "missing fields...");
        return "";
    }

    /**
     * The download command is a plain concatenation of tftpfullpath and imagename, so the path
     * must end with its own separator. The command runs under a 1800000 ms timeout, the earlier
     * value is restored afterwards, and the reply stays in r for checkImageStatus.
     */
    private void loadRecoveryImage(FileWriter fw) throws Exception {
        fw.write("\r\nINFO:\tStarts loading recovery image, takes time based on link speed.");
        fw.flush();

        long limit = cmdsvc.getTransportTimeout();
        // TIMEOUT is 30 mins
        cmdsvc.setTransportTimeout(1800000L);
        String url = "archive download /over /create-space " + sscin.tftpfullpath + sscin.imagename;

        sendCmd(url);
        cmdsvc.setTransportTimeout(limit);
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, url);
    }

    /**
     * Saves the download reply before sending show archive status, because that send replaces r.
     * The check passes only when the text before the first colon of the status reply is exactly
     * SUCCESS. Anything else clears threadstatus and writes the saved download reply next to the
     * status.
     */
    private void checkImageStatus(FileWriter fw) throws Exception {
        String src = "";
        if (r.data != null) {
            src = r.data.trim();
        }
        sendCmd("show archive status");
        String[] srcList = r.data.split(":");
        String tmp = srcList[0];

        if (srcList[0] != null) {
            if (tmp.equals("SUCCESS")) {
                fw.write("\r\nINFO:\tImage Loading done.");
            } else {
                sscin.ctrlin.threadstatus = false;
                fw.write("\r\nERROR:\tDevice Response :: " + src);
                fw.write("\r\nERROR:\tImage Loading " + tmp + ".");
                sscin.ctrlin.failReason = "Image Loading Failure.";
            }
        }
    }

    /**
     * Rebuilds the AP's env_vars file from its current contents and the values gathered by
     * getIpAddrMask, getIpdefaultGateway and getHostName. It writes the result under the TFTP
     * folder and has the AP copy it back to flash only when something changed.
     */
    private void updateEnvVars(FileWriter fw) throws Exception {
        sendCmd("more env_vars");

        // get file name and create the new file in the TFTP path
        String strDebugTimestamp = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss").format(new Date());
        String sscEnvFileName = null;
        String strSSCEnvFileName = null;
        String appPath = System.getProperty("user.dir");

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "TFTP Install Directory :: " + TFTP_INSTALL_DIR);
        // With TftpRoot configured the file goes under that folder; otherwise it goes under
        // ftp-server/root in the working directory.
        if (TFTP_INSTALL_DIR != null) {
            if ((TFTP_INSTALL_DIR.trim().equals("ftp-server/root"))
                    && (TFTP_INSTALL_DIR.trim().equals("ftp-server\root"))) {
                strSSCEnvFileName = appPath + File.separator + "ftp-server" + File.separator + "root" + File.separator;
            } else {
                strSSCEnvFileName = TFTP_INSTALL_DIR.trim() + File.separator;
            }
        } else {
            strSSCEnvFileName = appPath + File.separator + "ftp-server" + File.separator + "root" + File.separator;
        }

        // The same timestamp is used to build the file name in the download command further down,
        // so both names must change together.
        sscEnvFileName = strSSCEnvFileName + "Env_vars_" + sscin.ipaddr + "_" + strDebugTimestamp + ".txt";
        int envFileChangeFlag = 0;
        int writeToEnvFile = 0;

        // A template that asks for DHCP forces DHCP handling below, even when the running
        // configuration had a static address.
        if (sscin.templdhcp) {
            sscin.dhcpflag = true;
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Template DHCP = " + sscin.templdhcp + "Template hostname" + sscin.updatehostname);
        }

        boolean ipaddrflag = false;
        boolean hostnameflag = false;
        boolean ctrlrIpFlag = false;
        FileOutputStream fos = null;
        DataOutputStream dos = null;
        try {
            // Set up the streams
            fos = new FileOutputStream(sscEnvFileName);
            dos = new DataOutputStream(fos);

            String[] st = r.data.split("\r\n");
            String[] strSplits;
            int sizeofArr = 0;

            if (st != null) {
                sizeofArr = st.length;
            }

            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Size of EnvData Content :: " + sizeofArr);

            // Each line is split at '='. A key with nothing after '=' leaves a single element, so
            // reading [1] throws and the method ends through the catch.
            for (int i = 0; i < st.length; i++) {
                strSplits = st[i].trim().split("=");

                // perform AP IP address replacement, if the address a static IP address
                if (strSplits[0].equals("IOS_STATIC_IP_ADDR")) {
                    if (!sscin.dhcpflag) {
                        if ((sscin.ctrlin.runipaddress != null) && (!strSplits[1].equals(sscin.ctrlin.runipaddress))) {
                            st[i] = st[i].replace(strSplits[1], sscin.ctrlin.runipaddress);
                            dos.writeBytes(st[i] + "\n");
                            envFileChangeFlag = 1;
                            ipaddrflag = true;
                        } else {
                            dos.writeBytes(st[i] + "\n");
                            ipaddrflag = true;
                        }
                    } else {
                        envFileChangeFlag = 1;
                    }

                }
                // perform AP IP netmask replacement, if the address a static IP address
                else if (strSplits[0].equals("IOS_STATIC_NETMASK")) {
                    if (!sscin.dhcpflag) {

                        if ((sscin.ctrlin.runnetmask != null) && (!strSplits[1].equals(sscin.ctrlin.runnetmask))) {
                            st[i] = st[i].replace(strSplits[1], sscin.ctrlin.runnetmask);
                            dos.writeBytes(st[i] + "\n");
                            envFileChangeFlag = 1;
                            ipaddrflag = true;
                        } else {
                            dos.writeBytes(st[i] + "\n");
                            ipaddrflag = true;
                        }

                    } else {
                        envFileChangeFlag = 1;
                    }
                }
                // perform AP Gateway Address replacement, if the address a static
                // IP address
                else if (strSplits[0].equals("IOS_STATIC_DEFAULT_GATEWAY")) {
                    if (!sscin.dhcpflag) {
                        if ((sscin.ctrlin.rungateway != null) && (!strSplits[1].equals(sscin.ctrlin.rungateway))) {
                            st[i] = st[i].replace(strSplits[1], sscin.ctrlin.rungateway);
                            dos.writeBytes(st[i] + "\n");
                            envFileChangeFlag = 1;
                        } else {
                            dos.writeBytes(st[i] + "\n");
                        }
                    } else {
                        envFileChangeFlag = 1;
                    }

                }
                // If user selects the option to copy the AP hostname from the
                // template
                else if (strSplits[0].equals("IOS_STATIC_HOSTNAME") && sscin.updatehostname) {

                    if ((sscin.ctrlin.runhostname != null) && (!strSplits[1].equals(sscin.ctrlin.runhostname))) {
                        st[i] = st[i].replace(strSplits[1], sscin.ctrlin.runhostname);
                        dos.writeBytes(st[i] + "\n");
                        envFileChangeFlag = 1;
                        hostnameflag = true;
                    } else if (!hostnameflag) {
                        dos.writeBytes(st[i] + "\n");
                        hostnameflag = true;
                    }

                }
                // perform controller ip address replacement, if there is a
                // controller IP address
                else if (strSplits[0].equals("IOS_STATIC_CONTROLLER_IP_ADDR")) {
                    if ((sscin.apMgrIp != null) && (!strSplits[1].equals(sscin.apMgrIp))) {
                        st[i] = st[i].replace(strSplits[1], sscin.apMgrIp);
                        dos.writeBytes(st[i] + "\n");
                        envFileChangeFlag = 1;
                        ctrlrIpFlag = true;
                    }

                }
                // copy any other non-empty entry unchanged
                else if (strSplits[0].length() != 0) {
                    dos.writeBytes(st[i] + "\n");
                }
            }

            // Missing entries are appended after the loop: the hostname when one was requested,
            // and the IP and netmask for a static AP that had neither line. Either line alone sets
            // ipaddrflag, so an address line by itself prevents the append.
            if (sscin.updatehostname && !hostnameflag) {
                // Create hostname parameter if it does not exist
                dos.writeBytes("IOS_STATIC_HOSTNAME=" + sscin.ctrlin.runhostname + "\n");
                envFileChangeFlag = 1;
            }

            String controllerIP = "";
            if (!sscin.dhcpflag) {
                if (!ipaddrflag) {
                    dos.writeBytes("IOS_STATIC_IP_ADDR=" + sscin.ctrlin.runipaddress + "\n");
                    dos.writeBytes("IOS_STATIC_NETMASK=" + sscin.ctrlin.runnetmask + "\n");
                    writeToEnvFile = 1;
                    envFileChangeFlag = 1;
                }
            }

            // Re-adds the controller address when no differing line was rewritten; an empty or
            // null apMgrIp adds nothing.
            if (!ctrlrIpFlag) {
                if ((sscin.apMgrIp != null) && (sscin.apMgrIp.length() > 0)) {
                    controllerIP = "IOS_STATIC_CONTROLLER_IP_ADDR=" + sscin.apMgrIp + "\n";
                    envFileChangeFlag = 1;
                    dos.writeBytes(controllerIP);
                }
            }

            // close the streams
            dos.close();

            // The stream is closed above, so the whole file is on disk before the AP fetches it.
            // The copy runs only when envFileChangeFlag is 1 and pulls the file over TFTP from
            // this host's management address into flash:/env_vars.
            if (envFileChangeFlag == 1) {
                long envTimeout = cmdsvc.getTransportTimeout();
                cmdsvc.setTransportTimeout(120000L);
                // The destination filename prompt is answered with Enter to accept env_vars. The
                // timeout is raised to 120000 ms (2 minutes) for the transfer. A failed send
                // restores the original timeout and fails the run.
                Interact sInteract = new Interact("[env_vars]? ", "", false);

                String ceIp = LocalHostUtils.getInstance().getManagementAddress();
                String strEnvLocalFileName = "Env_vars_" + sscin.ipaddr + "_" + strDebugTimestamp + ".txt";
                String downloadUrl = "copy tftp://" + ceIp + "/" + strEnvLocalFileName + " flash:/env_vars";

                fw.write("\r\nINFO:\tCopying updated Env. variable file to device.");
                fw.flush();

                try {
                    CliCmd cli = new CliCmd(downloadUrl, sInteract);
                    r = cmdsvc.send(cli);
                } finally {
                    cmdsvc.setTransportTimeout(envTimeout);
                }
            }
        } catch (Exception e) {
            // Any failure, including a failed copy, is logged and rethrown wrapped, so run records
            // a failure during this step. The finally block below closes both streams whatever
            // happens.
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Exception creating Environmental file...");
            fw.write("\r\nINFO:\tException creating Environmental file.");
            fw.flush();
            throw new Exception(e);
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (dos != null) {
                    dos.close();
                }
            } catch (Exception e1) {
            }
        }

        // Shows the file again so the session log holds its state after the copy.
        sendCmd("more env_vars");

    }

    /**
     * write saves the running configuration first, then write erase clears the startup
     * configuration, answering its [confirm] prompt with Enter.
     */
    private void writeErase(FileWriter fw) throws Exception {
        Interact inter = new Interact("[confirm]", "", false);
        sendCmd("write");
        sendCmd("write erase", inter);

        fw.write("\r\nINFO:\tErased start-up configuration.");
        fw.flush();
    }

    /**
     * Enter answers the reload confirmation. A CmdSvcException from this send is ignored, so run
     * still advances to its final progress step.
     */
    private void reload(FileWriter fw) throws Exception {
        String url = "reload";
        Interact sInteract = new Interact("[confirm]", "", false);
        fw.write("\r\nINFO:\tReloading device.");
        fw.flush();
        try {
            CliCmd cli = new CliCmd(url, sInteract);
            r = cmdsvc.send(cli);
        } catch (CmdSvcException e) {
        }
    }

    /**
     * Mirrors shutradios, sending no shut to the same interfaces chosen by the same two flags.
     */
    private void unshutradios(FileWriter fw) throws Exception {
        if (_isDot11Radio0Interface) {
            cmdsvc.enterSubmode("conf t");
            cmdsvc.enterSubmode("int Dot11Radio0");
            sendCmd("no shut");
            cmdsvc.exitSubmode();
            cmdsvc.exitSubmode();
            fw.write("\r\nINFO:\tUn-shut radio 1 done.");
            fw.flush();
        }
        if (sscin.ctrlin.dualradios || !_isDot11Radio0Interface) {
            cmdsvc.enterSubmode("conf t");
            cmdsvc.enterSubmode("int Dot11Radio1");
            sendCmd("no shut");
            cmdsvc.exitSubmode();
            cmdsvc.exitSubmode();
            fw.write("\r\nINFO:\tUn-shut radio 1 done.");
            fw.flush();
        }
    }

    /**
     * Any exception from close, including a NullPointerException when no session was ever opened,
     * is only traced. The raw log stream is closed in the finally block either way.
     */
    private void cleanUpDAA() {
        try {
            cmdsvc.close();
        } catch (Exception ee) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "CleanUpDAA exception (Ok)");
        } finally {
            try {
                if (ostream != null) {
                    ostream.close();
                }
            } catch (Exception e) {
                AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Exception while closing the o/p stream", e);
            }
        }
    }

    /**
     * Opens its own session and runs the read-only checks, putting Boolean true under a key for
     * each check that passes. A failed check adds nothing, so callers must treat a missing key as
     * not supported. An exception ends the analysis but keeps the keys already added.
     */
    public HashMap getMigrationProperties() {
        HashMap result = new HashMap();

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "MAT :- Starting migration analysis for " + sscin.ipaddr);
        try {
            setupDAA();
            if (verifyPrivilege().equals(IOS_AP_PRIV_15)) {
                result.put("privSupportedForMigration", new Boolean("true"));
            }

            // Same device type list as in verifyRadios: these types count as having supported
            // radios without any radio query.
            if (!"1.3.6.1.4.1.9.1.685".equals(sscin.devType)
                && !"1.3.6.1.4.1.9.1.758".equals(sscin.devType)
                && !"1.3.6.1.4.1.9.1.988".equals(sscin.devType)
                && !"1.3.6.1.4.1.9.1.989".equals(sscin.devType)
                && !"1.3.6.1.4.1.9.1.1034".equals(sscin.devType)
                && !"1.3.6.1.4.1.9.1.1035".equals(sscin.devType)) {

                String[] radioList = getRadioList();

                ArrayList list = getSupportedRadioList(radioList);
                if (list.size() > 0) {
                    result.put("radioSupportedForMigration", new Boolean("true"));
                }
            } else {
                result.put("radioSupportedForMigration", new Boolean("true"));
            }

            if (verifyIOSImage() == -1) {
                result.put("swSupportedForMigration", new Boolean("true"));
            }

            if (isSupportedRole()) {
                result.put("roleSupportedForMigration", new Boolean("true"));
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Stopping migration analysis for " + sscin.ipaddr);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "SscTh",
                "getMigrationProperties()", e);
        }

        return result;
    }

    /**
     * Runs the conversion on the calling thread. The outer try covers only opening the detailed
     * log. The inner try runs the steps, and its finally closes the log and the session and marks
     * the instance finished. Reporting, queueing and the END line come after both tries.
     */
    public void run() {
        String strTimestamp = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss").format(new Date());
        FileWriter fw = null;
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Telnet and configuring Controller/AP " + sscin.ipaddr);

        String basePath = System.getProperty("user.dir");
        // The detailed log is webacs/migration/<ip>.txt under the working directory, opened in
        // append mode, so repeated runs for one AP add to the same file.
        basePath = basePath + File.separator + "webacs" + File.separator + "migration";
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Individual path " + basePath);
        File f = new File(basePath);
        f.mkdir();
        String filename = basePath + File.separator + sscin.ipaddr + ".txt";
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "filename path " + filename);
        IOSPlatform pf = null;
        try {
            fw = new FileWriter(filename, true);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Logging the output.. to " + filename);
            fw.write("\r\n\r\n\r\nSTART:\tDetailed logging started at -> " + strTimestamp + "\r\n");
            // Moves this AP's report row from status 0 to in progress before any device work
            // starts.
            updateReportStatus(false);
            try {
                // Cleared so that a reason left on the input is not reported again; the MIC
                // failure branch below fills in a reason only when none was set.
                sscin.ctrlin.failReason = null;
                setProgress();
                setupDAA();

                fw.write("\r\nINFO:\tTelnet to device " + sscin.ipaddr + " done.");
                fw.flush();

                // check privilege
                if (sscin.ctrlin.threadstatus) {
                    setProgress();
                    verifyPrivilege(fw);
                }

                // setup vty line session timeout
                if (sscin.ctrlin.threadstatus) {
                    setProgress();
                    setupVty(fw);
                }

                // dump Env vars and log for post analysis
                if (sscin.ctrlin.threadstatus) {
                    setProgress();
                    dumpEnv(fw);
                }

                // verify platform
                if (sscin.ctrlin.threadstatus) {
                    setProgress();
                    verifyPlatform(fw);
                }

                // verify IOS image
                if (sscin.ctrlin.threadstatus) {
                    setProgress();
                    verifyIOSImage(fw);
                }

                // verify pb for existing MICs
                if (sscin.ctrlin.threadstatus) {
                    setProgress();
                    verifyMIC(fw);
                }
                // check radios are supported
                if (sscin.ctrlin.threadstatus) {
                    // MIC APs skip the radio check but jump to VERIFY_RADIOROLE, so their ordinals
                    // stay aligned with the SSC path.
                    if (!sscin.ctrlin.micflag) {
                        setProgress();
                        verifyRadios(fw);
                    } else {
                        setProgress(Progress.VERIFY_RADIOROLE);
                    }
                }
                // check radio station roles
                if (sscin.ctrlin.threadstatus) {
                    // On the MIC path the progress was already set by the jump above, so only the
                    // SSC path advances here; both paths check the role.
                    if (!sscin.ctrlin.micflag) {
                        setProgress();
                    }
                    verifyRole(fw);
                }
                // set up the controller session
                if (sscin.ctrlin.threadstatus && !sscin.ctrlin.micflag) {
                    setProgress();
                    setupCtlrDAA(fw);
                }               
                // remove sntp servers
                if (sscin.ctrlin.threadstatus) {
                    // The MIC path skips SNTP removal and jumps to RADIO_POWERLEVEL.
                    if (!sscin.ctrlin.micflag) {
                        setProgress();
                        removeSNTP(fw);
                    } else
                        setProgress(Progress.RADIO_POWERLEVEL);
                }
                // check which dot11 interface exists
                if (sscin.ctrlin.threadstatus) {
                    if (!sscin.ctrlin.micflag) {
                        setProgress();
                    }
                    setD0RadioStatus(fw);
                }

                // get the power level info from both the radios
                if (sscin.ctrlin.threadstatus) {
                    // This step has no progress step of its own and runs on both paths.
                    getradiopowerlevel(fw);
                }                
                // set Dns and Domain Name
                if (sscin.ctrlin.threadstatus) {
                    setProgress();
                    setDnsanddomainname(fw);
                }
               
                // obtain ethernet Address
                if (sscin.ctrlin.threadstatus) {
                    setProgress();
                    getEthMacAddr(fw);
                }
                // shut radios one by one
                if (sscin.ctrlin.threadstatus) {
                    setProgress();
                    shutradios(fw);
                }
                // set up the SSC for ready launch
                if (sscin.ctrlin.threadstatus) {
                    setProgress();
                    setupDevice(fw);
                }

                // Inside this block the steps run one after another without rechecking
                // threadstatus, so only an exception stops them.
                if (sscin.ctrlin.threadstatus) {
                    if (!sscin.ctrlin.micflag) {
                        // SSC start
                        // re-initalise NVRAM
                        setProgress();
                        clearSSC(fw);

                        // zeroize old RSA keys
                        setProgress();
                        zeroizeRSAKeys(fw);
                        // clear trust points if present
                        setProgress();
                        clearTrustPoints(fw);

                        // Generate RSA key pair /Certificate for Dev-SSC WS to
                        // obtain Enduser certificate
                        setProgress();
                        generateRSAKeys(fw);

                        // Enable and display SSC ; Check details available.
                        setProgress();
                        enableandshowSSC(fw);

                        // Create a trust points for SSC and other supporting
                        // certificates
                        setProgress();
                        createTrustPoint(fw);

                        // Paste the root and CA certificates to device.
                        setProgress();
                        configureRootCerts(fw);

                        setProgress();
                        getKeys(fw);
                        // SSC end
                        setProgress();
                    } else {
                        // The MIC path jumps to DISPLAY_RUN, the ordinal the SSC path reaches
                        // after getKeys.
                        setProgress(Progress.DISPLAY_RUN);
                    }
                    // These four must stay in this order: getIpAddrMask parses the show run reply
                    // left in r, and the next two send their own commands.
                    showRun(fw);
                    getIpAddrMask(fw);
                    getIpdefaultGateway(fw);
                    getHostName(fw);

                    // dump env vars again
                    setProgress();
                    dumpEnv(fw);

                    // load the image into the AP
                    setProgress();
                    loadRecoveryImage(fw);
                    // Saves r before it sends anything, so it must follow loadRecoveryImage
                    // directly.
                    checkImageStatus(fw);
                }

                // Modify the Env to sync.
                if (sscin.ctrlin.threadstatus) {
                    // Runs only when the image loaded. When an earlier check cleared threadstatus
                    // after the radios were shut, the else branch below brings them back up
                    // instead.
                    setProgress();
                    updateEnvVars(fw);

                    // write erase to remove existing config
                    setProgress();
                    writeErase(fw);

                    // reload the device
                    setProgress();
                    reload(fw);
                    // After this block, only ADDING_AUTH_LIST counts as success for SSC APs and
                    // only NO_ERROR for MIC APs.
                    if (!sscin.ctrlin.micflag) {
                        setProgress();
                    } else
                        setProgress(Progress.NO_ERROR);
                } else if (prog_count > Progress.SHUT_RADIOS.ordinal()) {
                    // Un-shut radios back on the device
                    unshutradios(fw);
                }
                // Recorded only when the steps end without an exception.
                sscin.ctrlin.carrydetailedfile = filename;
            } catch (InterruptedException e) {
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Stopping SSC thread1 " + sscin.ipaddr);
                // Restores the interrupt flag, which is cleared when InterruptedException is
                // thrown.
                Thread.currentThread().interrupt();
                sscin.ctrlin.finished = true;
                sscin.ctrlin.finalstatus = "FAILED";
                sscin.ctrlin.failReason = "UnKnown Failure.";
            } catch (AuthException e) {
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Stopping SSC thread2 " + sscin.ipaddr + " " + e);
                fw.write("\r\nERROR:\t" + sscin.ipaddr + " " + "Failed to establish Telnet session."
                         + "\r\n 1. Check for the credentials entered <Username>, <Password>"
                         + "\r\n 2. Check the login prompt of the AP, for WCS requires the default login prompt, i.e. 'Username:'.");
                sscin.ctrlin.finished = true;
                sscin.ctrlin.finalstatus = "FAILED";
                sscin.ctrlin.failReason = "Failed to establish Telnet connection with device due to invalid credential.";
            } catch (UnknownHostException e) {
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Stopping SSC thread3 " + sscin.ipaddr + " " + e);
                fw.write("\r\nERROR:\t" + sscin.ipaddr + " " + "Failed to establish Telnet session."
                         + "\r\nDevice is Not Reachable.");
                sscin.ctrlin.finished = true;
                sscin.ctrlin.finalstatus = "FAILED";
                sscin.ctrlin.failReason = "Device is Not Reachable.";
            } catch (CmdSvcException e) {
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Stopping SSC thread4 " + sscin.ipaddr + " " + e);
                fw.write("\r\nERROR:\t" + sscin.ipaddr + " " + "Failed to establish Telnet session."
                         + "\r\n1. Check reachability of the device." + "\r\n2. Check Telnet is enabled on the device.");
                sscin.ctrlin.finished = true;
                sscin.ctrlin.finalstatus = "FAILED";
                sscin.ctrlin.failReason = "Failed to establish Telnet connection with device.";
            } catch (Exception e) {
                AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Stopping SSC thread5 " + sscin.ipaddr);
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "SscTh", "run", e);
                sscin.ctrlin.finished = true;
                sscin.ctrlin.finalstatus = "FAILED";
                // Before the auth-list stage, the reason names the step reached, as " during ::
                // <step>". The exception is the controller connection failure, whose message is
                // passed through unchanged.
                if (progress.ordinal() < Progress.ADDING_AUTH_LIST.ordinal()) {
                    String err = e.getMessage();
                    if (err != null
                        && err.indexOf("Failed to establish Telnet connection with controller") != -1) {
                        sscin.ctrlin.failReason = err;
                    } else {
                        sscin.ctrlin.failReason = " during :: " + Progress.values()[progress.ordinal()];
                    }
                } else {
                    sscin.ctrlin.failReason = "Unknown Exception Occurred. If the problem persists please send logs to the Tech Support.";
                }
            } finally {
                try {
                    if (fw != null) {
                        fw.close();
                    }
                } catch (Exception wr) {
                    // skip err str file close
                }
                // Runs on every exit from the steps, so the session and raw log are closed before
                // any reporting.
                cleanUpDAA();
                setFinish();
            }
        } catch (IOException e1) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "SSC Ex: Exception opening detailed log file...");
            // With no log file, none of the steps run and progress keeps its starting value, so
            // the reporting below records a failure with this reason.
            sscin.ctrlin.failReason = "Error Opening Detailed Log File. If the problem persists please send logs to the Tech Support.";
        }

        if (!sscin.ctrlin.micflag) {
            try {
                // Success for an SSC AP: the auth-list files are written, and ctrlin, with the AP
                // address and migration id filled in, is handed on through bq.
                if (progress.ordinal() == Progress.ADDING_AUTH_LIST.ordinal()) {
                    AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Adding AP(" + sscin.ipaddr + ")"
                                                                       + "to controller Thread for adding Auth-List");
                    sscin.ctrlin.runipaddress = sscin.ipaddr;
                    sscin.ctrlin.migid = sscin.migid;
                    AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Ctrl Put input.." + sscin.migid);
                    createAuthListConfig();
                    AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "createAuthListConfig() completed");

                    bq.put(sscin.ctrlin);

                    AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Added to the controller queue");

                } else {
                    // A failure after the image load still writes the auth-list files, using the
                    // MAC and hash gathered so far.
                    if (progress.ordinal() > Progress.LOAD_IMAGE.ordinal()) {
                        createAuthListConfig();
                    }
                    AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                        "Updating Status for Failure SSC AP " + sscin.ipaddr + ".");
                    // The completed count is raised before updateFinalStatus, which compares it
                    // with totalNoOfAPs to decide when to release the controller session.
                    CtrlInput.incrementCompleted();
                    sscin.ctrlin.finalstatus = "FAILED";
                    sscin.ctrlin.finished = true;
                    updateReportStatus(true);
                    updateFinalStatus("\r\n\r\nEND:\tMigration Process Failure: " + sscin.ctrlin.failReason, filename);
                }
            } catch (Exception e) {
                // A failure while writing files or queueing is recorded as a queueing failure and
                // reported like any other failure.
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Exception in Queuing for AP " + sscin.ipaddr + ".");
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "SscTh", "run", e);
                sscin.ctrlin.finished = true;
                CtrlInput.incrementCompleted();
                sscin.ctrlin.finalstatus = "FAILED";
                sscin.ctrlin.failReason = "Failed to add device to Controller Queue.";
                updateReportStatus(true);
                updateFinalStatus("\r\n\r\nEND:\tMigration Process Failure: " + sscin.ctrlin.failReason, filename);
            }
        } else {
            // A MIC AP succeeds only when run ended on NO_ERROR, the value set explicitly after
            // reload.
            if (progress.ordinal() == Progress.NO_ERROR.ordinal()) {
                // its success
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Updating Status for Successful MIC APs");
            
                sscin.ctrlin.finalstatus = "SUCCESS";
                CtrlInput.incrementCompleted();
                sscin.ctrlin.finished = true;
                updateReportStatus(true);
                updateFinalStatus("\r\n\r\nEND:\tMigration Process Successful. ", filename);
            } else {
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Updating Status for Failure MIC supported APs");
                sscin.ctrlin.finished = true;
                CtrlInput.incrementCompleted();
                sscin.ctrlin.finalstatus = "FAILED";
                sscin.ctrlin.finished = true;
                // Keeps a reason set during the steps; otherwise the reason names the step that
                // was reached.
                if (sscin.ctrlin.failReason == null) {
                    sscin.ctrlin.failReason = " during :: " + Progress.values()[progress.ordinal()];
                }
                updateReportStatus(true);
                updateFinalStatus("\r\n\r\nEND:\tMigration Process Failure: " + sscin.ctrlin.failReason, filename);
            }
        }
    }

    /**
     * Finds this AP's report row by migration, AP address and prior status: 0 on the first call
     * and 1 on the final one. It then stores 2 for a SUCCESS final status, 4 for FAILED and 1
     * otherwise. Any exception, including get(0) finding no row, is only logged.
     */
    private void updateReportStatus(boolean isFinal) {
        try {
            int pre_status = -1;
            if (isFinal)
                pre_status = 1;
            else
                pre_status = 0;

            String apAdd = sscin.ipaddr;
            Migration mg = ConfigurationService.getInstance().getObjectById(Migration.class, sscin.migid);
            QueryCriteria qc = new QueryCriteria(MigrationReport.class);

            qc.setExpression(Exprs.eq("lazyParent", mg).and(Exprs.eq("apAddress", apAdd).and(Exprs.eq("status", pre_status))));

            MigrationReport migrep = (MigrationReport)ConfigurationService.getInstance().getObjectsByQuery(qc).get(0);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Updating Report..." + migrep);

            Long id = migrep.getParentId();
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Updating Report...");
            if (sscin.ctrlin.finalstatus == "SUCCESS") {
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Writing Success to database..");
                migrep.setStatus(2);
            } else if (sscin.ctrlin.finalstatus == "FAILED") {
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Writing Fail to database..");
                migrep.setStatus(4);
            } else {
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Writing In Progress to database..");
                migrep.setStatus(1);
            }

            ConfigurationService.getInstance().updateObject(migrep);

            // On the final call, once no report of the migration remains at status 1, the
            // migration is reloaded through the report's parent id and its state set. The state is
            // 3 when all reports failed, 2 when none did and 4 otherwise; 5 reports with 2
            // failures give 4. With no reports at all, the first test matches and gives 3.
            if (isFinal) /* i.e update Migmain */
            {
                QueryCriteria qc1 = new QueryCriteria(MigrationReport.class);
                qc1.setExpression(Exprs.eq("lazyParent", mg).and(Exprs.eq("status", 1)));
                int cnt = ConfigurationService.getInstance().getObjectsByQuery(qc1).size();

                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Total Report Size is.." + cnt);
                if (cnt == 0) {
                    Migration mig1 = ConfigurationService.getInstance().getObjectById(Migration.class, id.longValue());

                    QueryCriteria qc2 = new QueryCriteria(MigrationReport.class);
                    qc2.setExpression(Exprs.eq("lazyParent", mig1));
                    int totalReports = ConfigurationService.getInstance().getObjectCount(qc2);

                    QueryCriteria qc3 = new QueryCriteria(MigrationReport.class);
                    qc3.setExpression(Exprs.eq("lazyParent", mig1).and(Exprs.eq("status", 4)));
                    int failedReports = ConfigurationService.getInstance().getObjectCount(qc3);

                    if (failedReports == totalReports)
                        mig1.setState(3);
                    else if (failedReports == 0)
                        mig1.setState(2);
                    else if (failedReports < totalReports)
                        mig1.setState(4);

                    ConfigurationService.getInstance().updateObject(mig1);

                }
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                "SSC Ex: Exception during Migration Report Status Update for AP :: " + sscin.ipaddr);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "SscTh", "updateReportStatus", e);
        }
    }

    /**
     * Appends the END line to the detailed log; failures to open or close the file are only
     * logged.
     */
    private void updateFinalStatus(String status, String logfilename) {
        FileWriter fw = null;
        try {
            fw = new FileWriter(logfilename, true);
            fw.write(status);
            fw.flush();
        } catch (IOException e) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "SSC Ex:(updateFinalStatus) Exception opening detiled log file..." + logfilename);
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (Exception e2) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
                    "SSC Ex: Exception closing detiled log file..." + logfilename);
            }
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "SSC : Number of Completed APs :: " + CtrlInput.completed);
            // Under the CtrlInput class lock, the AP whose completion makes the count equal
            // totalNoOfAPs releases the shared controller session and resets the count to 0.
            synchronized (CtrlInput.class) {
                if (CtrlInput.completed == sscin.ctrlin.totalNoOfAPs) {
                    CreateControllerConnection.getInstance().releaseControllerSession();
                    CtrlInput.completed = 0;
                }
            }

        }

    }

    /**
     * Writes the AP's auth-list entry (MAC address and key hash) to a CSV config
     * file and its address, hostname and radio power details to a text file.
     */
    private void createAuthListConfig() {
        // Both file names come from the AP address with dots turned into underscores, plus a
        // timestamp, as in 10_0_0_5_Config_<timestamp>.csv. nbiPath is empty, so the files land in
        // the working directory.
        String strDebugTimestamp = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss").format(new Date());
        String strAPIPFileName = sscin.ipaddr.replace('.', '_');
        String csvConfigFileName = strAPIPFileName + "_Config" + "_" + strDebugTimestamp + ".csv";
        String txtConfigFileName = strAPIPFileName + "_APConfig" + "_" + strDebugTimestamp + ".txt";
        String nbiPath = "";
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "AP MAC address( " + sscin.ipaddr + " ) " + sscin.ctrlin.macAddr);
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
            "AP Hash key " +  sscin.ctrlin.hash);

        // One CSV line holds the MAC, the literal SSC and the hash from getKeys.
        String csvConfigData = sscin.ctrlin.macAddr + "," + "SSC" + "," + sscin.ctrlin.hash + "\n";

        FileWriter csvFw = null;
        try {
            // open an output stream
            csvFw = new FileWriter(nbiPath + csvConfigFileName, true);
            csvFw.write(csvConfigData);
        } catch (IOException e1) {
            // A file that cannot be opened is only logged, and the text file below is still
            // attempted.
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "SSC Ex: Not able to open Config(.csv) file.");
        } finally {
            try {
                if (csvFw != null) {
                    csvFw.close();
                }
            } catch (Exception e2) {
            }
        }

        // To write the Router power level attributes to a text file.
        String powerlevel = sscin.ctrlin.macAddr + ", " + sscin.ctrlin.runipaddress + ", " + sscin.ctrlin.runhostname
                            + ", " + sscin.ctrlin.powerlevel;
        powerlevel = powerlevel.replace("\n", " ");
        powerlevel = powerlevel.replace("\r", "");
        // Empty fields collapse: "a, , b" becomes "a b".
        powerlevel = powerlevel.replace(", ,", "");
        powerlevel = powerlevel + "\r\n";
        FileWriter txtFw = null;
        try {
            // open an output stream
            txtFw = new FileWriter(nbiPath + txtConfigFileName, true);
            txtFw.write(powerlevel);
            txtFw.close();
        } catch (IOException e1) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                "SSC Ex: Not able to Power level config file." + nbiPath + txtConfigFileName);
        } finally {
            try {
                if (txtFw != null) {
                    txtFw.close();
                }
            } catch (Exception e2) {
            }
        }
    }
}
