/*
 * Starts batches of access point migrations and reports their progress. initiateMigration opens a
 * persistence transaction and rejects the request if any migration template is already running. It
 * then works out a controller time one day back, stores one status-0 MigrationReport per AP and
 * deletes that AP's earlier failed reports. After the transaction it hands one SscInput per AP to
 * the shared UTmain and marks the template running. The same UTmain holds the report table keyed
 * by AP address, which getReportList reads to turn each AP's status text and outcome into numeric
 * report statuses. The service is a lazily created singleton whose UTmain is created and started
 * once, in the constructor.
 */
package com.cisco.server.services;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.CommonErrorCodes;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ManagedObjectsErrorCodes;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.bridge.Migration;
import com.cisco.server.managedobjects.bridge.MigrationReport;
import com.cisco.server.managedobjects.bridge.Switching;
import com.cisco.server.managedobjects.ios.IosAp;
import com.cisco.server.migration.SscInput;
import com.cisco.server.migration.TelnetInfo;
import com.cisco.server.migration.UTmain;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * MigrationService 
 */

public class MigrationService implements CommonErrorCodes, ManagedObjectsErrorCodes {

    private static final String TFTP_PROTOCOL = "tftp://";
    /**
     * instance variable
     */
    private static MigrationService instance = null;

    /** ApMessage if CtrlIP is not initialized */
    public static String CTRL_IP_UNKNOWN = "UNKNOWN";

    /** ApMessage if CtrlIP is NULL */
    public static String CTRL_IP_NOT_ASSOCIATED = "NOT ASSOCIATED";

    //Utility class for invoking ssc with input.
    private UTmain um = null;

    /**
     * get instance method
     */
    public static synchronized MigrationService getInstance() {
        //instantiate if it was not already initialized.
        if (instance == null) {
            // The first caller builds the service, which also starts UTmain; the method lock stops
            // two callers from both doing so.
            instance = new MigrationService();
        }
        return instance;
    }

    /**
     * Creates the service and starts the migration utility.
     */
    protected MigrationService() {
        // um is shared by every call: initiateMigration sets its report table and queues tasks on
        // it, and getReportList reads the statuses back.
        um = new UTmain();
        // execUT runs once per service, here, before any task can be added through addTask.
        um.execUT();
    }

    /**
     * 
     * @param id migration Id
     * @param param AP's whose migration to be initiated.
     * @param mask partition mask passed on to each migration task
     * @return the migration template, marked as running
     * @throws Exception
     */

    public synchronized Migration initiateMigration(long id, ArrayList param,
            PartitionMask mask) throws Exception {

        //Initialize local variables
        UserTransaction tx = null;
        // Maps each AP address to its new report and is handed to removeFailureAP and then to um,
        // so getReportList lists exactly these addresses. If param repeats an address, the later
        // report replaces the earlier one here while arr keeps both.
        Hashtable reportTable = new Hashtable();
        // Bounds both loops over param and is also passed to every SscInput as the number of APs
        // selected.
        int num_aps = param.size();

        Migration template = null;
        String controllerIp = null;
        String controllerTime = null;

        //Get the transaction handle
        try {
            // Every exit from the try, including the in-progress and controller-time rejections,
            // reaches tx.end() in the finally block; only the normal path sets commit-on-end
            // first.
            tx = PersistenceService.getInstance()
                    .beginTransaction("MigrationService.initiateMigration");

            //Fetch the template
            template = ConfigurationService.getInstance()
                    .getObjectById(Migration.class, id);

            //Get the Running Template from the DB.
            QueryCriteria qc = new QueryCriteria(Migration.class).setExpression(Exprs
                    .eq("state", 1));

            //Get the runningTemplateObjects List
            List runningTemplateObjList = ConfigurationService.getInstance()
                    .getObjectsByQuery(
                    qc);
            //If there are Running templates, invoke exceptional flow
            if (runningTemplateObjList.size() > 0 || template.getState() == 1) {
                //Initialize Running Template Name
                String runningTemplateName = "";
                //Check whether we have got the Running Template in our select query.
                if (!runningTemplateObjList.isEmpty() && (runningTemplateObjList.get(0)) != null) {
                    //If it returned from DB use the running template Name.
                    runningTemplateName = ((Migration) runningTemplateObjList.get(0))
                            .getMigrationName();
                } else {
                    //If it is running template fetched from our Object Lookup, use the Object
                    // name.
                    runningTemplateName = template.getMigrationName();
                }
                //Throw appropriate exceptions.
                throw new IllegalOperationException(
                        "errors.MO-144.migrationTemplateInProgress", new Object[] {
                            runningTemplateName
                        });
            }

            // Fetch the Template's controller details.
            controllerIp = template.getControllerIpAddress();

            //Get the Controller Time
            controllerTime = getControllerTime(controllerIp);

            // Null comes back when getControllerTime caught ObjectNotFoundException before reading
            // a time; "UnKnownError" comes back after an InternalException or any other failure
            // before the time string was read.
            if (controllerTime == null) {
                throw new IllegalOperationException("errors.MO-147.noControllerDetails");
            } else if (controllerTime.equals("UnKnownError")) {
                throw new IllegalOperationException("errors.Common-08.unknownException");
            }

            //Initialize local variables
            MigrationReport migrationReportObj = null;
            ArrayList arr = new ArrayList();

            //Parse Params
            for (int i = 0; i < num_aps; i++) {

                // param must hold TelnetInfo objects; any other element type fails this cast and
                // aborts the call before the commit flag is set.
                String aPIpAddress = ((TelnetInfo) param.get(i)).getIpAddress();
                migrationReportObj = new MigrationReport();
                migrationReportObj.setApAddress(aPIpAddress);
                migrationReportObj.setTimeStamp((new Date()).toString());
                // Status 0 marks a fresh entry; removeFailureAP only deletes status 4 rows, so
                // these new reports survive its cleanup.
                migrationReportObj.setStatus(0);

                //Store AP MAC address
                String macAddressString = getMACAddressForAp(aPIpAddress);
                // Null when no IosAp with this address is found, and the report is then stored
                // with a null MAC.
                migrationReportObj.setApMACAddress(macAddressString);

                //Controller IP is not known yet
                migrationReportObj.setCtrlIPAddress(CTRL_IP_NOT_ASSOCIATED);

                arr.add(migrationReportObj);
                reportTable.put(aPIpAddress, migrationReportObj);
            }

            //Add to MO
            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
                    "MAC :- initiateMigration, Updating template with id " + id);
            // Persists all new reports against the template id in one call, before the old failed
            // ones are removed.
            ConfigurationService.getInstance().addObjects(id, arr);

            //Commit work.
            tx.setCommitOnEnd(true);
            // Runs after the commit flag is set but before tx.end(); its own per-address errors
            // are only logged, so they cannot stop the commit.
            removeFailureAP(reportTable);
        } catch (TransactionException tx_ex) {
            // Only transaction failures are wrapped; IllegalOperationException and other
            // exceptions propagate unchanged.
            throw new Exception(tx_ex);
        } finally {
            try {
                if (tx != null) {
                    tx.end();
                }
            } catch (TransactionException ex) {
                // A failure while ending the transaction is also wrapped, and being thrown from
                // the finally block it replaces any exception already propagating.
                throw new Exception(ex);
            }
        }

        //Fetching values from Template
        String tftpUserName = template.getUserName().trim();
        // Template values are read only after the transaction has ended; the tftp fields are
        // trimmed, while the DNS and controller fields are used as stored.
        String tftpPassword = template.getPassword().trim();
        String tftpDownloadPath = template.getDownloadPath().trim();
        String tftpServer = template.getDownloadServerIP().trim();
        String tftpImageName = template.getImageName().trim();
        String dnsDomain = template.getDomainName();
        String dnsIpAddress = template.getDnsAddress();
        String controllerIpAddress = template.getControllerIpAddress();
        boolean dhcpSupport = false;
        boolean retainHostName = false;
        // Template flags are stored as ints; only the value 1 turns an option on.
        if (template.getDhcpSupport() == 1) {
            dhcpSupport = true;
        }
        if (template.getRetainHostName() == 1) {
            retainHostName = true;
        }

        //Construct String using  tftpServer and tftpDownloadPath
        if (tftpDownloadPath == null || tftpDownloadPath.trim().equals("")) {
            // Normalizes the path to start and end with a slash: empty gives "/", "images" gives
            // "/images/", "/images/" stays as it is.
            tftpDownloadPath = "/";
        }
        if (!tftpDownloadPath.startsWith("/")) {
            tftpDownloadPath = "/" + tftpDownloadPath;
        }
        if (!tftpDownloadPath.endsWith("/")) {
            tftpDownloadPath = tftpDownloadPath + "/";
        }

        String tftpUrl = TFTP_PROTOCOL + tftpServer + tftpDownloadPath;
        AesLogImpl.getInstance().info4(AesLog.LOG_GENERAL, controllerIp, tftpDownloadPath,
                tftpImageName, tftpUrl);
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Total Number of APs selected for Migration process :: " + num_aps);
        // Set before any task is queued, so getReportList already lists every selected AP once the
        // first task is added.
        um.setReportTable(reportTable);

        /**
         * Create SSCInputObj
         */

        for (int i = 0; i < num_aps; i++) {

            String aPIpAddress = ((TelnetInfo) param.get(i)).getIpAddress();
            String userName = ((TelnetInfo) param.get(i)).getUserName();
            String password = ((TelnetInfo) param.get(i)).getPassword();
            String enPassword = ((TelnetInfo) param.get(i)).getEnPassword();
            // Despite its name this holds the AP's sysOid, or null when no IosAp matches, and is
            // passed to SscInput in that position.
            String macAddressString = getSysOIdForAp(aPIpAddress);

            // Blank login and enable passwords are replaced with a fixed default before the task
            // is built; a null userName is passed on unchanged.
            if (password == null || password.length() == 0) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "password null string");
                password = "Cisco"; //set defualt as Cisco
            }

            if (enPassword == null || enPassword.length() == 0) {
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "enPassword null string");
                enPassword = "Cisco";
            }
            AesLogImpl.getInstance().info3(AesLog.LOG_GENERAL, aPIpAddress, dnsDomain,
                    dnsIpAddress);

            // controllerIp and controllerIpAddress are both read from the template's controller
            // address, so the two arguments carry the same value; num_aps and mask go to every
            // task alike.
            SscInput inputToSSC = new SscInput(aPIpAddress, userName, password, enPassword,
                    controllerIp, controllerIpAddress, macAddressString,
                    /*AP Input Param*/

                    tftpUserName, tftpPassword, tftpUrl, tftpImageName, controllerTime, dnsIpAddress,
                    dnsDomain, id, //ssc server related params
                    dhcpSupport, retainHostName, num_aps, mask);

            //Add task.
            um.addTask(inputToSSC);
        }

        //Set the Template Status
        template.setState(1);

        //Update the Migration template.
        ConfigurationService.getInstance().updateObject(template);

        //Return
        return template;
    }

    /**
     * 
     * @return List representation of reportList
     * @throws Exception
     */
    public List getReportList() throws Exception {
        //Temporary variables
        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "In getReportList");

        MigrationReport report = null;
        List mReport = new ArrayList();
        String key = null;
        String status = null;
        //Fetch the message and generate the List representation.
        Hashtable reportTable = um.getReportTable();
        // With no report table set yet in um, an empty list comes back.
        if (reportTable != null) {
            Enumeration enumKey = reportTable.keys();
            // Hashtable key order is unspecified, so the list order need not match the order in
            // which the APs were submitted.
            while (enumKey.hasMoreElements()) {
                key = (String) enumKey.nextElement();
                // Each call builds fresh reports holding only status, message and address; the
                // stored MigrationReport objects are not read here.
                report = new MigrationReport();
                status = um.getStatus(key);
                AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, "ApMessage " + status);
                // Status codes: 1 when not over, or over with a final status other than SUCCESS
                // and FAILED; 2 for SUCCESS; 4 for FAILED. With no final status, a progress value
                // equal to UTmain.NO_PROGRESS_ERROR gives 2 and anything else gives 4.
                if (um.isOver(key)) {
                    String finalStatus = um.getFinalStatus(key);
                    if (finalStatus != null) {
                        if (finalStatus.equals("SUCCESS")) {
                            report.setStatus(2);
                        } else if (finalStatus.equals("FAILED")) {
                            report.setStatus(4);
                        } else //SSC report status as Timeout or NotStarted
                        {
                            report.setStatus(1);
                        }
                    } else {
                        AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
                                "Migration Service :: um.getProgress() " + um.getProgress(key));
                        if (um.getProgress(key) == UTmain.NO_PROGRESS_ERROR) {
                            report.setStatus(2);

                        } else {
                            report.setStatus(4);
                        }
                    }
                } else {
                    report.setStatus(1);
                }
                report.setApMessage(status);
                report.setApAddress(key);
                mReport.add(report);
            }
        }
        return mReport;
    }

    /**
     * Get controller time, one day before the controller's current time.
     * @return the formatted time, null if the controller is not found,
     *         or "UnKnownError" if it cannot be determined
     */
    private String getControllerTime(String controllerIp) {

        //if objectNotfound exception occurs return null
        String timeStr = null;

        // Failures are caught below, and the caught type decides whether null, "UnKnownError" or a
        // hand-parsed string comes back.
        try {
            Switching controllerObj = null;
            //get Controller Info
            QueryCriteria criteria = new QueryCriteria(Switching.class);
            criteria.setExpression(Exprs.eq("deviceIpAddress", controllerIp));

            // If this lookup throws ObjectNotFoundException, timeStr is still null and null is
            // returned.
            controllerObj = (Switching) ConfigurationService.getInstance().getObjectByKeyQuery(
                    criteria);

            Switching switchObj = (Switching) controllerObj.getTransientProperties();
            // The raw string is expected in the weekday, month, day, time, year layout; if parsing
            // fails, timeStr stays set, so the generic catch hands it to parseControllerTime.
            timeStr = switchObj.getSystemCurrentTime();

            // A fixed US English locale makes month and weekday names parse and print in English
            // whatever the server default is.
            Locale locale = new Locale("en", "US");
            SimpleDateFormat fmt = new SimpleDateFormat("EEE MMM d HH:mm:ss yyyy", locale);

            Date dt = fmt.parse(timeStr);

            //1 day is subtracted from controller time.
            Calendar cal = Calendar.getInstance();
            cal.setTime(dt);
            // Stepping the day field back rolls the month and year as needed, so day 1 of a month
            // becomes the last day of the previous month.
            cal.add(Calendar.DAY_OF_MONTH, -1);
            dt = cal.getTime();
            // The output layout puts the time first, then month, day and year.
            fmt = new SimpleDateFormat("HH:mm:ss MMM d yyyy", locale);
            timeStr = fmt.format(dt);
            AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                    "Migration :: Controller Time " + timeStr);

        } catch (ObjectNotFoundException onfe) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                    "Obj:Exception fetching ControllerTime" + onfe);

        } catch (InternalException uee) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                    "Internal Exception fetching ControllerTime" + uee);
            // InternalException maps straight to "UnKnownError", which initiateMigration rejects
            // with the Common-08 error.
            timeStr = "UnKnownError";
        } catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                    "UnKnown Exception fetching ControllerTime" + e + " :: " + timeStr);
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "MigrationService",
                    "getControllerTime", e);
            //fall back to parsing the raw controller time by hand
            if (timeStr != null) {
                // Reaching here with timeStr set means the raw time was read but could not be
                // parsed or reformatted, so the token-based parser gets a second try; with nothing
                // read the result is "UnKnownError".
                timeStr = parseControllerTime(timeStr);
            } else {
                timeStr = "UnKnownError";
            }

        }
        return timeStr;
    }

    /**
     * Hand parser used when SimpleDateFormat rejects the controller's time. It reads whitespace
     * tokens as weekday, month, day, time and year, and returns "hh:mm:ss MON d" for the day
     * before, with an upper-case month and no year. Example: tokens Sun, Mar, 1, 10:20:30 and a
     * non-leap year give "10:20:30 FEB 28". If any part is missing or unparsable it returns the
     * local time one day back in the same layout instead, so it never returns "UnKnownError".
     */
    private String parseControllerTime(String timeStr) {
        final String THREE_CHAR_MONTHS[] = {
            "JAN", "FEB", "MAR", "APR", "MAY", "JUN",
            "JUL", "AUG", "SEP", "OCT", "NOV", "DEC"
        };
        String timeStrArr[] = null;
        String hhmmssStr = "";
        // -1 marks month, day and year as not yet found; the check before building the result
        // needs all of them replaced.
        int mmm = -1;
        int dd = -1;
        String yyyy = "UnKnownError";
        int year = -1;
        Calendar cal = Calendar.getInstance();

        try {
            StringTokenizer stk = new StringTokenizer(timeStr, " ");
            // dow
            if (stk.hasMoreTokens()) {
                // The first token, the weekday, is read and ignored.
                String tmp = stk.nextToken();
                // mmm
                if (stk.hasMoreTokens()) {
                    tmp = stk.nextToken();
                    for (int i = 0; i < THREE_CHAR_MONTHS.length; i++) {
                        // Matches when the upper-cased token is contained in a month name, so
                        // "Mar" and "mar" both give index 2; a shorter fragment takes the first
                        // month containing it, e.g. "JU" gives JUN.
                        if (THREE_CHAR_MONTHS[i].indexOf(tmp.trim().toUpperCase()) != -1) {
                            mmm = i;
                            break;
                        }
                    }
                }

                // dd
                if (stk.hasMoreTokens()) {
                    tmp = stk.nextToken();
                    // A non-numeric day or year throws NumberFormatException, caught below, which
                    // leads to the local-time fallback.
                    dd = Integer.parseInt(tmp);
                }

                // hh:mm:ss
                if (stk.hasMoreTokens()) {
                    tmp = stk.nextToken();
                    hhmmssStr = tmp;
                    timeStrArr = tmp.split(":");
                    // Only a token with exactly three colon-separated parts is kept; the parts
                    // themselves are not checked.
                    if (timeStrArr.length != 3) {
                        hhmmssStr = "";
                    }
                }
                // yyyy
                if (stk.hasMoreTokens()) {
                    yyyy = stk.nextToken();
                    year = Integer.parseInt(yyyy);
                }
            }

            if (mmm != -1 && dd != -1 && hhmmssStr.trim().length() != 0 && year != -1) {
                // Sets only the date; the calendar's time-of-day fields are not used, since the
                // output takes hh:mm:ss from the token.
                cal.set(year, mmm, dd);
                cal.add(Calendar.DAY_OF_MONTH, -1);
                timeStr = hhmmssStr + " " + THREE_CHAR_MONTHS[cal.get(Calendar.MONTH)] + " "
                        + cal.get(Calendar.DAY_OF_MONTH);
            } else {
                timeStr = "UnKnownError";
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL,
                    "Exception parsing controllerTime :: " + timeStr);
            timeStr = "UnKnownError";
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "MigrationService",
                    "parseControllerTime", e);
        }

        //fall back to the local time, one day back
        if (timeStr.equals("UnKnownError")) {
            // The fallback fields are not zero padded, so 09:05:03 appears as 9:5:3.
            cal.setTime(new Date());
            cal.add(Calendar.DAY_OF_MONTH, -1);
            timeStr = cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE) + ":"
                    + cal.get(Calendar.SECOND) + " " + THREE_CHAR_MONTHS[cal.get(Calendar.MONTH)]
                    + " " + cal.get(Calendar.DAY_OF_MONTH);
        }
        AesLogImpl.getInstance().info1(AesLog.LOG_GENERAL,
                "Parsed controllerTime :: " + timeStr);
        return timeStr;
    }

    /**
     * Deletes stored MigrationReport rows with status 4 for every address in the new report table,
     * so a retried AP keeps only its new status-0 report. Each address has its own try block, so a
     * failed query or delete is logged and the loop goes on with the next address.
     */
    private void removeFailureAP(Hashtable reportTable) {
        /*  This method is used for removing the previous FAILED APs from the report table.
         *  this is needed as a new entry is created for the retried APs from the old 
         *  FAILED AP.
         */
        Iterator itr = reportTable.keySet().iterator();
        String ip_addrs = "";
        ConfigurationService cs = ConfigurationService.getInstance();
        while (itr.hasNext()) {
            try {
                ip_addrs = (String) itr.next();
                QueryCriteria qcMigration = new QueryCriteria(MigrationReport.class);
                qcMigration.setExpression(Exprs.eq("apAddress", ip_addrs).and(
                        Exprs.eq("status", 4)));
                //fetching Failed report(s)
                List migrationList = cs.getObjectsByQuery(qcMigration);
                for (ListIterator mitr = migrationList.listIterator(); mitr.hasNext();) {
                    cs.deleteObject((MigrationReport) mitr.next());
                }
            } catch (Exception e) {
                /*Failures deleting old reports are only logged */
                AesLogImpl
                        .getInstance()
                        .info1(
                                AesLog.LOG_GENERAL,
                                "Ignoring Exception during deleting an object"
                                        + e);
            }
        }
    }

    /**
     * Looks up the first IosAp whose ipAddress equals the given address and returns its MAC; no
     * match makes get(0) throw, which is caught and turned into null, as is any other lookup
     * failure.
     */
    private String getMACAddressForAp(String ipaddress) {
        ConfigurationService cs = ConfigurationService.getInstance();
        QueryCriteria qcMigration = new QueryCriteria(IosAp.class);
        qcMigration.setExpression(Exprs.eq("ipAddress", ipaddress));
        IosAp ap = null;
        try {
            ap = (IosAp) cs.getObjectsByQuery(qcMigration).get(0);
            AesLogImpl.getInstance().trace1(
                    AesLog.LOG_GENERAL,
                    "MAC :- getMACAddressForAp, MAC address of AP, " + ipaddress + " is "
                            + ap.getMacAddress());
            return ap.getMacAddress();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "MigrationService",
                    "getMACAddressForAp", e);
            return null;
        }
    }

    /**
     * @return the sysOid of the AP with the given IP address, or null if not found
     */
    private String getSysOIdForAp(String ipaddress) {
        // Same lookup as getMACAddressForAp but returns the sysOid; its trace text and throwing
        // entry still name the MAC method.
        ConfigurationService cs = ConfigurationService.getInstance();
        QueryCriteria qcMigration = new QueryCriteria(IosAp.class);
        qcMigration.setExpression(Exprs.eq("ipAddress", ipaddress));
        IosAp ap = null;
        try {
            ap = (IosAp) cs.getObjectsByQuery(qcMigration).get(0);
            AesLogImpl.getInstance().trace1(
                    AesLog.LOG_GENERAL,
                    "MAC :- getSysOIdForAp, MAC address of AP, " + ipaddress + " is "
                            + ap.getMacAddress());
            return ap.getSysOid();
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL, "MigrationService",
                    "getMACAddressForAp", e);
            return null;
        }
    }

}
