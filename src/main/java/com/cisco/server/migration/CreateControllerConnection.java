/*
 * Keeps one shared CLI session to a wireless controller for all callers in the JVM, opening it on
 * first use and reopening it when it stops answering. getInstance returns the single instance, and
 * getControllerSession chooses between creating, reusing and recreating the session.
 * newControllerConnection builds the session over Telnet, SSH1 or SSH2 and starts a raw transcript
 * file, isCntRlrConnectionAlive probes it, and releaseControllerSession closes it. The flag
 * _isCntRlrNewSession carries state between these calls: it is true until a connection succeeds
 * and becomes true again after a release or a failed probe.
 */
package com.cisco.server.migration;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.CmdSvcFactory;
import com.cisco.nm.lib.cmdsvc.Protocol;
import com.cisco.nm.lib.cmdsvc.SessionWriter;
import com.cisco.server.util.cli.WLCPlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CreateControllerConnection {

    /**
     * The one session handed to every caller; getControllerSession returns this same object, so
     * callers share its state and prompt.
     */
    private CmdSvc _cntRlrSession;
    /**
     * True means the next getControllerSession must open a fresh session; it is set false only
     * after a connection completes or a probe succeeds.
     */
    private boolean _isCntRlrNewSession = true;
    private static CreateControllerConnection _cntRlrConnectionObj = null;

    /**
     * Transcript file stream of the current session, closed by releaseControllerSession.
     */
    private OutputStream ostream = null;

    private CreateControllerConnection() {
    };

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CreateControllerConnection getInstance() {
        if (_cntRlrConnectionObj == null) {
            _cntRlrConnectionObj = new CreateControllerConnection();
        }
        return _cntRlrConnectionObj;
    }

    /**
     * Synchronized on the singleton, so only one caller at a time creates or probes the session.
     * When no session exists yet, it opens one. A live session is returned at once when
     * changePowerAndDFS is set, which skips the log line; otherwise it falls through to that line.
     * A dead session is released and reopened, with a note in logWriter.
     */
    public synchronized CmdSvc getControllerSession(CtrlInput ctrlinput,
            FileWriter logWriter, boolean changePowerAndDFS)
            throws Exception {

        if (_isCntRlrNewSession) {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Creating New Controller(" + ctrlinput.ipaddrCtrl + ") connection for AP " + ctrlinput.ipaddrDev );
            newControllerConnection(ctrlinput, logWriter);
        } else if(isCntRlrConnectionAlive()){
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Controller(" + ctrlinput.ipaddrCtrl + ") connection is alive for AP " + ctrlinput.ipaddrDev );
            if(changePowerAndDFS){
                return _cntRlrSession;
            }
        }else {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Controller connection is not Alive. Telnet controller " + ctrlinput.ipaddrCtrl + " for " +ctrlinput.ipaddrDev);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, ctrlinput.ipaddrCtrl);
            logWriter.write("\r\nINFO:\tController connection expired. Again Telnet controller (" + ctrlinput.ipaddrCtrl + ") for " +ctrlinput.ipaddrDev + ".");
            logWriter.flush();
            // Release sets the new-session flag and closes the old transport and transcript before
            // a new session replaces them.
            releaseControllerSession();
            newControllerConnection(ctrlinput, logWriter);
        }
        logWriter.write("\r\nINFO:\tTelnet to controller " + ctrlinput.ipaddrCtrl+ " done.");
        logWriter.flush(); 
        return _cntRlrSession;
    }

    private void newControllerConnection(CtrlInput ctrlinput, FileWriter logWriter)
            throws Exception {
               
        String user = ctrlinput.cuname;
        String passwd = ctrlinput.cupasswd;
        String proto = ctrlinput.proto;
        String ipaddrCtrl = ctrlinput.ipaddrCtrl;
        
        try{
            DAA cmdsvcu = new DAA(ipaddrCtrl, DAAType.PRIMARY_USERNAME, user);
            DAA cmdsvcp = new DAA(ipaddrCtrl, DAAType.PRIMARY_PASSWORD, passwd);
            SimpleRepository rp = new SimpleRepository();
            rp.setAttr(ipaddrCtrl, cmdsvcu);
            rp.setAttr(ipaddrCtrl, cmdsvcp);
            
            InetAddress ip = InetAddress.getByName(ipaddrCtrl);
            WLCPlatform platform = new WLCPlatform();
            Protocol protocol = Protocol.TELNET;
            int port = 23;
            // Protocol defaults to Telnet on port 23, and proto is compared case-insensitively:
            // "ssh2" selects SSH2 on port 22, and any other value, including "telnet", stays
            // Telnet. A null proto throws here and ends in the generic catch.
            if(proto.toUpperCase().equals("SSH1")) {
                    protocol = Protocol.SSH1;
                    port = 22;
                }else if(proto.toUpperCase().equals("SSH2")) {
                    protocol = Protocol.SSH2;
                    port = 22;
                }
            
            _cntRlrSession = CmdSvcFactory.create(protocol, ip, port, platform);
            _cntRlrSession.setDAARepository(rp);
           
            _cntRlrSession.connect(ipaddrCtrl, 1);
             //set the TransportTimeout to 1 hour
            _cntRlrSession.setTransportTimeout(3600000L);
            // A prompt not ending in > is treated as a login failure and turned into
            // AuthException, which the first handler reports as bad credentials.
            String prompt = _cntRlrSession.getPrompt();
            if (prompt == null || !prompt.trim().endsWith(">")) {
                throw new AuthException("Controller Connection Failed");
            }
            
            SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss");
            Date curdate = new Date();
            String currdateStr = sdf.format(curdate);
            
            String workingDirName = System.getProperty("user.dir");
            String individualPath = workingDirName + File.separator + "logs"
                    + File.separator + "migration"
                    + File.separator;
            
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Detailed path " + individualPath);
            
            File session = null;
            session = new File(individualPath);
            // mkdir creates only the final directory; if the file still can't be opened, the catch
            // below logs it and the session is kept without a transcript.
            if (!session.isDirectory()) {
                session.mkdir();
            }
            String filename = individualPath + "CtrlSess_" 
                              + ipaddrCtrl + "_"
                              + currdateStr+".txt";
            try { 
                ostream = new FileOutputStream(filename, false);
                _cntRlrSession.setRawLogStream(ostream);
                AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Logging Controller prompt output.. to " + filename);
            } catch(Exception ioe) {
                AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "Exception opening session file...", ioe.getMessage());
            }
            // Only SSH2 switches the session writer to block mode; Telnet and SSH1 keep the
            // library default.
            if(proto.equalsIgnoreCase("ssh2")) {
                _cntRlrSession.setSessionWriter(SessionWriter.Block);
            }
        }catch (AuthException ae) {
            // Each handler releases the half-built session, writes a reason to the caller's log
            // where one applies, and throws a plain Exception with a fixed message, so callers see
            // only that message while the original cause goes to the server log.
            releaseControllerSession();
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "CTRLSession1: Failed to establish controller(" + ipaddrCtrl + ") connection for " + ctrlinput.ipaddrDev + " :: " + ae);
            logWriter.write("\r\nERROR:\tFailed to establish Telnet session with controller.\r\n Check for the credentials entered <Username>, <Password>");
            logWriter.flush();
            throw new Exception("Failed to establish Telnet connection with controller due to invalid credential.");
        }catch (UnknownHostException ue) {
            releaseControllerSession();
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "CTRLSession2: Failed to establish controller(" + ipaddrCtrl + ") connection for " + ctrlinput.ipaddrDev + " :: " + ue);
            logWriter.write("\r\nERROR:\t" + ipaddrCtrl + " " + "Failed to establish Telnet session with controller." + "\r\n"+"Controller is Not Reachable.");
            logWriter.flush();
            throw new Exception("Controller Connection Failed");
        }catch (CmdSvcException ce) {
            releaseControllerSession();
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "CTRLSession3: Failed to establish controller(" + ipaddrCtrl + ") connection for " + ctrlinput.ipaddrDev + " :: " + ce);
            logWriter.write("\r\nERROR:\tFailed to establish Telnet session with controller.\r\n" + 
                            "1. Check credential<username/password> of the controller.\r\n" +
                            "2. Check reachability of the controller.\r\n" +
                            "3. Check Telnet is enabled on the controller.");
            logWriter.flush();
            throw new Exception("Failed to establish telnet connection with controller.");
        }catch (Exception e) {
            releaseControllerSession();
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "CTRLSession4: Failed to establish controller(" + ipaddrCtrl + ") connection for " + ctrlinput.ipaddrDev + " :: " + e);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "CreateControllerConnection", "newControllerConnection", e);
            throw new Exception("Exception during Controller Connection.");
        }
        
        // Reached only when no handler fired, so a failed attempt leaves the flag true and the
        // next call retries.
        _isCntRlrNewSession = false;
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "CreateControllerConnection :: New Controller connection session is established for " + ctrlinput.ipaddrDev + ".");
    }


    /**
     * Sends an empty line and checks that the prompt still ends in >. Exceptions set the
     * new-session flag; a wrong prompt returns false without touching it, and getControllerSession
     * then releases the session, which sets the flag.
     */
    private boolean isCntRlrConnectionAlive() {        
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "CreateControllerConnection :: isCntRlrConnectionAlive().");
        try {
            _cntRlrSession.send("");
            String prompt = _cntRlrSession.getPrompt();
            if (prompt == null || !prompt.trim().endsWith(">")) {
                return false;
            }
        } catch (CmdSvcException cse) {
            _isCntRlrNewSession = true;
            return false;
        } catch (Exception e) {
            _isCntRlrNewSession = true;
            return false;
        }
        _isCntRlrNewSession = false;
        return true;
    }

    /**
     * Releases the controller session.
     */
    public void releaseControllerSession() {
        try {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "CreateControllerConnection :: Releasing controller session.");
            // Set before close so that even if close throws, the next getControllerSession opens a
            // new session.
            _isCntRlrNewSession = true;          
            if(_cntRlrSession != null)
                _cntRlrSession.close();
        } catch (Exception e) {         
        }finally {
            try {
                if (ostream != null) {
                    ostream.close();
                }
            } catch (Exception ex) {
                AesLogImpl.getInstance().error(AesLog.LOG_CONFIG,"Exception while closing the o/p stream", ex);
            }
        }
    }
}
