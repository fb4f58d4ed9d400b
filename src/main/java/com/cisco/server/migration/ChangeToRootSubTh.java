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
import com.cisco.server.managedobjects.bridge.ChangeToRootReport;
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
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each instance works on the single device named by its TelnetInfo, and keeps the session, the
 * last response and the raw-log stream in instance fields that its methods share.
 */
public class ChangeToRootSubTh implements Runnable,Re{

    private CmdSvc cmdsvc = null;
    private boolean debug = false;
    private boolean logsession = true;
    /**
     * Last response from sendCmd; find reads its data, so find must follow a successful send on
     * the same instance.
     */
    private Response r = null;
    private static final ResourceBundle migrationParameters;
    /**
     * Transport timeout that setupDAA applies after enable, read once when the class loads.
     */
    private static Long TIMEOUT;
    private static final String PLATFORM = "ios";
    private static final int PORT = 23;  
    private TelnetInfo telnetInfo = null;
    /**
     * Raw transcript stream opened by setLogSession and closed by cleanUpDAA; it stays null when
     * session logging is off or the file could not be opened.
     */
    private OutputStream ostream = null;
    
    static
    {
        // getBundle throws MissingResourceException and parseLong throws NumberFormatException
        // when Timeout.normal is missing or not a number, which fails class initialisation, so no
        // instance can be created.
        migrationParameters = ResourceBundle.getBundle("com.cisco.server.resources.MigrationParameters");
        TIMEOUT = Long.parseLong(migrationParameters.getString("Timeout.normal"));
    }
    
    public ChangeToRootSubTh(TelnetInfo telnetInfo)
    {
     this.telnetInfo = telnetInfo;
    }


    /**
     * Runs the stages in a fixed order, because the session must be open and enabled before vty or
     * radio configuration. Status 0 is stored before connecting, 1 once setupDAA returns and 2
     * after the role change; any exception jumps to the catch, which stores 3, so a failure in
     * setupVty leaves the report at 3 after 1.
     */
    public void run() {
        
        String ipaddr = telnetInfo.getIpAddress();
        
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss");
        Date curdate = new Date();
        String currdateStr = sdf.format(curdate);  

        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Telnet and configuring Controller/AP " + ipaddr);         
        
        String workingDirName = System.getProperty("user.dir");
        String individualPath = workingDirName + File.separator + "webacs" + File.separator + "migration";
        
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Individual path " + individualPath);
        
        // The per-device log has no timestamp in its name and is opened in append mode, so every
        // run for the same address adds to one file, with runs separated by the START line.
        String filename = individualPath + File.separator + "CTR_" + ipaddr + ".txt";
        
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "filename path " + filename);
        FileWriter logWriter = null;
        try {
            File logFolder = new File(individualPath);
            // mkdir creates only the last directory and its result is ignored; if the webacs
            // folder is missing, the FileWriter below throws and the run ends in the catch with
            // status 3.
            logFolder.mkdir();
            logWriter = new FileWriter(filename, true);
            
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Logging the output.. to " + filename);
            logWriter.write("\r\n\r\n\r\nSTART:\tDetailed logging started  for station-role change at -> " + currdateStr + "\r\n");
            updateReportStatus(0);
            setupDAA(logWriter);
            updateReportStatus(1);
            logWriter.write("\r\nINFO:\tTelnet to device " + ipaddr + " done.");
            logWriter.flush();
            setupVty(logWriter);
            logWriter.write("\r\nINFO:\tSetting up vty lines to device " + ipaddr + " done.");
            logWriter.flush();
            setStationRoleToRoot(logWriter);
            updateReportStatus(2);
            logWriter.write("\r\nSUCCESS:\tSetting up station-role to device " + ipaddr + " done.");
            logWriter.flush();

        } catch (Exception e) {
            updateReportStatus(3);
            // logFinalStatus opens its own appending writer while logWriter is still open, so its
            // text lands after whatever logWriter has already flushed.
            logFinalStatus("Stopping CTR Sub-Thread for : " + ipaddr , filename);
            logFinalStatus("Exception message for " + ipaddr + " : " + e.getMessage() , filename);
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Stopping CTR Sub-Thread for : " + ipaddr);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "SscTh", "run", e);                         
        }finally{
         try{
              try{
                  // The END line is written on both paths; when logWriter was never created, this
                  // write throws, the outer catch ignores it, and cleanUpDAA still runs.
                  logWriter.write("\r\n\r\n\r\nEND:\tClosing sessions to device " + ipaddr + " done.");
                  logWriter.flush();
              }finally{
                  if (logWriter != null) {
                      logWriter.close();
                  }
              }
         }catch(Exception ex){}
          // Closes the device session and the raw transcript after the text log, whether the
          // stages succeeded or not.
          cleanUpDAA();  
        }

    }

    private void sendCmd(String cmd, Interact interact)
        throws Exception
    {
        sendCmd(cmd, interact, true);
    }

    /**
     * Sends a plain command, or a CliCmd wrapping it when interact is given; trace only controls
     * whether the response text goes to the trace log.
     */
    private void sendCmd(String cmd, Interact interact, boolean trace)
        throws Exception
    {
        // Cleared first so that a send which throws leaves r null instead of holding the previous
        // command's output.
        r = null;
        if(interact == null){
            r = cmdsvc.send(cmd);
        }else{
            CliCmd cc = new CliCmd(cmd, interact);
            r = cmdsvc.send(cc);        
        }
        if(trace == true)
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "R.data --->" + r.data);
        }                    
    }

    private void sendCmd(String cmd)
        throws Exception
    {
        sendCmd(cmd, null);
    }

    /**
     * All three credentials are stored under the same address key and told apart by DAAType, so
     * the session can log in and then enter enable mode.
     */
    private void setupDAA(FileWriter logWriter)
        throws CmdSvcException, UnknownHostException, IOException
    {
        
        String ipaddr = telnetInfo.getIpAddress();
        DAA cmdsvcu = new DAA(ipaddr, DAAType.PRIMARY_USERNAME, telnetInfo.getUserName());
        DAA cmdsvcp = new DAA(ipaddr, DAAType.PRIMARY_PASSWORD, telnetInfo.getPassword());
        DAA cmdsvce = new DAA(ipaddr, DAAType.ENABLE_PASSWORD,  telnetInfo.getEnPassword());
        SimpleRepository rp = new SimpleRepository();
        rp.setAttr(ipaddr, cmdsvcu);
        rp.setAttr(ipaddr, cmdsvcp);
        rp.setAttr(ipaddr, cmdsvce);

        InetAddress ip = InetAddress.getByName(ipaddr);
        IOSPlatform platform = new IOSPlatform(PLATFORM);
        cmdsvc = CmdSvcFactory.create(Protocol.TELNET, ip, PORT, platform);
        cmdsvc.setDAARepository(rp);
        if(debug)
        {
            Env._dbg = true;
            Env._trace = true;
            Env._err = true;
        }
        try
        {
            // setLogSession needs the session object from the factory, so it runs after connect
            // and before enable; the timeout is applied only once privilege level 15 is reached.
            cmdsvc.connect(ipaddr, 1);
            if(logsession){
                setLogSession(ipaddr);
            }
            cmdsvc.enable(ipaddr, 15, 1);
            cmdsvc.setTransportTimeout(TIMEOUT);
        }
        catch(AuthException e)
        {
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Invalid Enable Credentials for the device" + ipaddr);
            logWriter.write("\r\n\r\n\r\nFAIL:\tInvalid telnet credentials for the device" + ipaddr);
            // Rethrown after the FAIL line so that run's catch still records status 3.
            throw e;
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Setup compeleted...");
    }

    /**
     * The two exitSubmode calls unwind the two entered modes in reverse order; any added submode
     * needs a matching exit so that setStationRoleToRoot starts again from the enabled prompt.
     */
    private void setupVty(FileWriter logWriter) throws Exception
    {
        
        cmdsvc.enterSubmode("conf t");
        cmdsvc.enterSubmode("line vty 0 15");        
        sendCmd("exec-timeout 0");
        cmdsvc.exitSubmode();
        cmdsvc.exitSubmode();
        if(logsession){
            logWriter.write("\r\nINFO:\tSetting vty line completed.");
            logWriter.flush();
        }
    }


    private String[] getRadioList() throws Exception{

        // find joins the first group of every radp match, each with a leading space; for matches A
        // and B it returns " A B", which split turns into an empty token, A and B.
        sendCmd("show controllers | include Radio AIR");
        return find(radp).split(" ");            
    }
    
    
    private void setStationRoleToRoot(FileWriter logWriter) throws Exception
    {
        // Radio 0 is always set to root; when the output has no match, find returns an empty
        // string, split gives one empty token, the length is 1 and radio 1 is skipped.
        String[] radiolist = getRadioList();
        cmdsvc.enterSubmode("conf t");
        cmdsvc.enterSubmode("interface dot11Radio 0");
        sendCmd("station-role root");
        cmdsvc.exitSubmode();
        // the radio list starts with an empty token, so more than two entries means a second radio
        if(radiolist != null && radiolist.length > 2){
            cmdsvc.enterSubmode("interface dot11Radio 1");
            sendCmd("station-role root");        
            cmdsvc.exitSubmode();
        }
        // Leaves the conf t mode entered at the start, after any radio 1 block has closed its own
        // interface mode.
        cmdsvc.exitSubmode();
        if(logsession){
            logWriter.write("\r\nINFO:\tSetting station role for radios completed.");
            logWriter.flush();
        }
    }
    
    /**
     * Looks up the report row by AP address and stores status; only status 2 also updates the
     * IosAp row. Every exception, including the one get(0) throws on an empty result, is caught
     * and logged, so a failed update never stops run.
     */
    private void updateReportStatus(int status){
        String ipaddr = telnetInfo.getIpAddress();
        try{
            QueryCriteria qc=new QueryCriteria(ChangeToRootReport.class);
            qc.setExpression(Exprs.eq("apAddress", ipaddr));
            List reportList = ConfigurationService.getInstance().getObjectsByQuery(qc);
            ChangeToRootReport ctrReport = (ChangeToRootReport) reportList.get(0);

            ctrReport.setStatus(status);
            ctrReport= (ChangeToRootReport)ConfigurationService.getInstance().updateObject(ctrReport);
            
            if(status == 2){
                QueryCriteria apckt=new QueryCriteria(IosAp.class);
                apckt.setExpression(Exprs.eq("ipAddress", ipaddr));
                List aplist = ConfigurationService.getInstance().getObjectsByQuery(apckt);
                IosAp iosap = (IosAp) aplist.get(0);
                iosap.setRoleSupportedForMigration(true);
                
                // The AP counts as supported for migration only when all four checks hold; the
                // role flag was just set, so the outcome rests on the other three.
                if(iosap.getPrivSupportedForMigration() && iosap.getRadioSupportedForMigration() 
                        && iosap.getSwSupportedForMigration() && iosap.getRoleSupportedForMigration()){
                    iosap.setSupportedForMigration(true);
                }else{
                    iosap.setSupportedForMigration(false);
                }
                
                iosap=(IosAp)ConfigurationService.getInstance().updateObject(iosap);
            }
        }catch(Exception ex){
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "CTR Ex: Exception during ChangeToRoot Report Status Update for AP :: "
                    + ipaddr);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "ChangeToRootSubTh", "updateReportStatus", ex);
        }
    }
    
    /**
     * Closing a session that was never created throws, and the catch logs that at trace level as
     * acceptable; the finally block still closes the raw transcript stream.
     */
    private void cleanUpDAA()
    {
        try
        {
            cmdsvc.close();
        }
        catch(Exception ex)
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "CleanUpDAA exception (Ok)");
        }
        finally
        {
            try
            {
                if(ostream != null){
                    ostream.close();
                }
            }
            catch(Exception ex)
            {
                AesLogImpl.getInstance().error(AesLog.LOG_CONFIG, "Exception while closing the o/p stream", ex);
            }
            
        }
    }

    private void setLogSession(String ipaddr){
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd.yyyy_HH.mm.ss");
        Date curdate = new Date();
        String currdateStr = sdf.format(curdate);
        
        String workingDirName = System.getProperty("user.dir");
        // Session transcripts go under logs/migration, apart from the webacs/migration text log
        // that run writes.
        String individualPath = workingDirName + File.separator + "logs"
                + File.separator + "migration"
                + File.separator;
        
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Detailed path " + individualPath);
        
        // Named with the address and a timestamp to the second and opened without append, so a
        // second session for the same address within the same second replaces the file.
        String filename = individualPath + "CTR_" 
                          + ipaddr + "_"
                          + currdateStr+".txt";
        try{
            File session = null;
            session = new File(individualPath);
            if (!session.isDirectory()) {
                session.mkdir();
            }
            ostream = new FileOutputStream(filename, false);
            cmdsvc.setRawLogStream(ostream);            
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Logging the output.. to " + filename);
        }catch(Exception ex){
            // A failure here is only logged; the session goes on without a raw transcript and
            // ostream is left unassigned.
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "Exception opening session file for..." + ipaddr);
        }
    }
        
    /**
     * The pattern must have at least one capture group, since group(1) is read for every match;
     * with no match the result is the empty string.
     */
    private String find(Pattern p)
    {
        Matcher mch = p.matcher(r.data);
        String matchedStr = "";
        while(mch.find())
        {            
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, mch.group() + " Match --> " + mch.group(1));
            matchedStr = matchedStr + " " + mch.group(1);
        }
        return matchedStr;
    }

    /**
     * Opens, writes and closes its own writer on every call, so it still works after run's writer
     * has failed; write errors are logged and never thrown.
     */
    private void logFinalStatus(String logStr, String filename){
        FileWriter logWriter = null;     
        try { 
            logWriter = new FileWriter(filename, true); 
            logWriter.write(logStr);
            logWriter.flush();
         } catch(IOException ioe) {
             AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL, "CTR Ex:(logFinalStatus) Exception opening detiled log file..." + filename);
         }finally{
             try{
                 if(logWriter != null){
                     logWriter.close();
                 }   
             }catch(Exception ioex){
                 AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "CTR Ex: Exception closing detiled log file..." + filename);
             }
         }        
     }
}
