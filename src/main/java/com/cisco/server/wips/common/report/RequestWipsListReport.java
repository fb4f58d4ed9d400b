/*
 * Converts the CSV rows of a list report into WipsListReport records, then either stores them in
 * one transaction or appends them to the response object of the parent request thread. readCsvFile
 * drives the work. It wraps each reader in a WipsReportCsvFileReader with the required and
 * optional column names, calls prepareSaveWipsReportInWcsDb to map every row, and then picks the
 * destination from the request's merge option. Two per-instance maps hold AP names and alarm names
 * across all rows and readers handled by one instance, so lookups repeat only for keys not yet
 * stored.
 */
package com.cisco.server.wips.common.report;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.managedobjects.wips.WipsListReport;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.wips.common.WipsAlarmHelper;
import com.cisco.server.wips.common.WipsPolicyUIHelper;
import com.cisco.server.wips.common.WipsUtil;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

public class RequestWipsListReport extends RequestWipsReport {

    /**
     * Taken from the runtime class, so log lines carry the name of whatever class the instance
     * actually is.
     */
    private final String THIS_CLASS_NAME = this.getClass().getCanonicalName();

    /**
     * Status strings written to each record: ACTIVE when the isActive column parses to exactly 1,
     * INACTIVE for any other number.
     */
    protected static final String ACTIVE = "active"; //$NON-NLS-1$
    private static final String SEMI_COLON = ";"; //$NON-NLS-1$
    private static final String SPACE = " "; //$NON-NLS-1$
    private static final String COMMA = ","; //$NON-NLS-1$
    protected static final String INACTIVE = "inactive"; //$NON-NLS-1$
    /**
     * Column names handed to the CSV reader; each row comes back as a Hashtable keyed by these
     * names. The row mapping dereferences sensorMac and srcDeviceMac without a null check, so a
     * row lacking either throws and is skipped by the per-row catch.
     */
    private static final String[] MANDATORY_FIELDS = { "sensorMac", "channel", //$NON-NLS-1$ //$NON-NLS-2$
            "firstReportTime", "isActive", "lastReportTime", "severity", "srcDeviceMac", "type" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    /**
     * Optional columns may be absent; a missing destDeviceMac or ssid becomes "N/A" in the record.
     */
    private static final String[] OPTIONAL_FIELDS = { "destDeviceMac", "ssid", "category" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    private final WipsPolicyUIHelper uiHelper = WipsPolicyUIHelper.getInstance();

    //performance purpose:
    //cache AP names by MAC while parsing report rows, so the db is accessed only once per AP
    private HashMap<String, String> apMacToName = new HashMap<String, String>(1000);
    //performance purpose:
    private HashMap<String, String> alarmTypeToName = new HashMap<String, String>(100);

    /**
     * The CSV reader is closed in finally even when mapping or saving throws. The rethrown
     * exception reaches run(), which records it in the response with error code 7.
     */
    @Override
    public void readCsvFile(Reader reader) throws Exception {
        WipsReportCsvFileReader csvReader = null;
        try {
            csvReader = new WipsReportCsvFileReader(reader, MANDATORY_FIELDS, OPTIONAL_FIELDS);
            // Rows that fail to map are already dropped, so the list holds only records that
            // converted cleanly; an empty list skips both destinations.
            List<WipsListReport> wipsListReportList = prepareSaveWipsReportInWcsDb(csvReader);

            // merge the report to in memory cache or save it in db.
            // merge option 0: save in db, 1: keep in memory
            if (!wipsListReportList.isEmpty()) {
                // Option 0 persists the records in one transaction. Option 1 keeps them in memory:
                // it creates the response list on first use and appends on later readers, so
                // records from every page end up in one list. Any other option value leaves the
                // records unsaved, and only the row count is logged.
                if (this.request.getReportDataMergeOption() == 0) {
                    saveToDB(wipsListReportList);
                } else if (this.request.getReportDataMergeOption() == 1) {
                    List dataList = response.getReportDataList();
                    if (dataList == null) {
                        response.setReportDataList(wipsListReportList);
                    } else {
                        dataList.addAll(wipsListReportList);
                    }
                }
            }

            AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Thread id:" + this.getId(),
                    wipsListReportList.size() + " rows read."); //OK_STRING
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                if (csvReader != null) {
                    csvReader.close();
                }
            } catch (IOException e) {
                // A failure to close is only logged, so it cannot hide the outcome of the read.
                AesLogImpl.getInstance().info2(AesLog.LOG_REPORTS, "Thread id:" + this.getId(),
                        e.getMessage());
            }
        }
    }

    /**
     * All records are added inside one transaction. The commit flag is set only after addObjects
     * returns, so if addObjects throws, end() still runs in finally but with the flag never set.
     * Errors are logged and rethrown as a new Exception carrying only the original message.
     */
    private void saveToDB(List<WipsListReport> wipsReportList) throws Exception {
        UserTransaction trx = null;
        try {
            trx = PersistenceService.getInstance().beginTransaction("RequestWipsReport.saveToDB");
            ConfigurationService.getInstance().addObjects(wipsReportList);
            trx.setCommitOnEnd(true);
        } catch (Exception e) {
            AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, THIS_CLASS_NAME,
                    ": saveWipsReportInWcsDb: Exception: ", e.getMessage()); //$NON-NLS-1$ //OK_STRING
            throw new Exception("Unable to save report. " + e.getMessage()); //$NON-NLS-1$
        } finally {
            if (trx != null) {
                try {
                    // An error from end() is logged and swallowed, so it does not replace an
                    // exception already on its way out of the try block.
                    trx.end();
                } catch (Exception e) {
                    AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, THIS_CLASS_NAME,
                            ": saveWipsReportInWcsDb: Exception: ", e.getMessage()); //$NON-NLS-1$ //OK_STRING
                }
            }
        }
    }

    /**
     * Maps each CSV row to a WipsListReport until getNextRow returns null. Each row has its own
     * try. A bad value, such as a non-numeric type, severity or isActive, raises an exception, the
     * row is logged with its type, category and sensorMac and then skipped, and the loop goes on
     * with the next row.
     */
    private List<WipsListReport> prepareSaveWipsReportInWcsDb(WipsReportCsvFileReader csvReader) throws Exception {
        List<WipsListReport> wipsReportList = new ArrayList<WipsListReport>();
        Hashtable rowData = csvReader.getNextRow();
        while (rowData != null) {
            WipsListReport reportFromCSV = new WipsListReport();
            try {
                String type = (String) rowData.get("type"); //$NON-NLS-1$
                String alarmName = alarmTypeToName.get(type);
                if (alarmName == null) {
                    // Integer.parseInt throws for a non-numeric type, which drops the whole row.
                    alarmName = uiHelper.getPolicyAlarmNameById(Integer.parseInt(type));
                    if (alarmName != null && alarmName.equals("N/A")) {
                        alarmTypeToName.put(type, alarmName);
                    }
                }
                reportFromCSV.setAlarmName(alarmName);

                String category = (String) rowData.get("category"); //$NON-NLS-1$
                reportFromCSV.setAlarmCategory(uiHelper.getCategoryNameById(category));

                String mac = (String) rowData.get("sensorMac"); //$NON-NLS-1$
                // A sensorMac equal to UNKNOWN_MAC, ignoring case, is stored as "N/A", but the raw
                // value is still the AP-name cache key below.
                if (mac.equalsIgnoreCase(RequestWipsReport.UNKNOWN_MAC)) {
                    reportFromCSV.setAPMac("N/A");
                } else {
                    reportFromCSV.setAPMac(mac);
                }

                // A name is cached by raw MAC once found. A MAC with no known AP name is not
                // cached, so its lookup repeats for every row that carries it, and the record
                // keeps no AP name.
                String apName = apMacToName.get(mac);
                if (apName == null) {
                    apName = WipsUtil.getApNameByMac(mac);
                }
                if (apName != null) {
                    reportFromCSV.setAPName(apName);
                    apMacToName.put(mac, apName);
                }

                reportFromCSV.setChannel((String) rowData.get("channel")); //$NON-NLS-1$
                String firstSeen = (String) rowData.get("firstReportTime"); //$NON-NLS-1$
                reportFromCSV.setFirstSeen(WipsReportUtil.convertToWCSlocalTime(firstSeen));
                String lastSeen = (String) rowData.get("lastReportTime"); //$NON-NLS-1$
                reportFromCSV.setLastSeen(WipsReportUtil.convertToWCSlocalTime(lastSeen));

                String severity = (String) rowData.get("severity"); //$NON-NLS-1$
                // Severity is kept twice, as the display value from the UI helper and as the raw
                // integer id; for example "3" stores getSeverity(3) and id 3.
                reportFromCSV.setSeverity(uiHelper.getSeverity(Integer.parseInt(severity)));
                reportFromCSV.setSeverityId(Integer.parseInt(severity));

                String sourceDevice = (String) rowData.get("srcDeviceMac"); //$NON-NLS-1$
                if (sourceDevice.equals(RequestWipsReport.UNKNOWN_MAC)) {
                    sourceDevice = "N/A";
                }
                reportFromCSV.setSourceDevice(sourceDevice);

                String isActive = (String) rowData.get("isActive");//$NON-NLS-1$
                // "1" gives ACTIVE, "0" or "2" gives INACTIVE, and a non-number throws and drops
                // the row.
                if (Integer.parseInt(isActive) == 1) {
                    reportFromCSV.setStatus(RequestWipsListReport.ACTIVE);
                } else {
                    reportFromCSV.setStatus(RequestWipsListReport.INACTIVE);
                }

                String targetDevice = (String) rowData.get("destDeviceMac"); //$NON-NLS-1$
                // destDeviceMac is optional, so a missing column and UNKNOWN_MAC both become
                // "N/A".
                if (targetDevice == null || targetDevice.equals(RequestWipsReport.UNKNOWN_MAC)) {
                    targetDevice = "N/A";
                }
                reportFromCSV.setTargetDevice(targetDevice);

                String ssysString = (String) rowData.get("ssid"); //$NON-NLS-1$
                String targetSSID = convertSSIDsToString(ssysString);
                if (targetSSID != null) {
                    reportFromCSV.setTargetSSID(targetSSID);
                }

                // Every record is stamped with the server name taken from the request, so records
                // merged from several servers stay distinguishable.
                reportFromCSV.setMseName(request.getMseName());

                wipsReportList.add(reportFromCSV);
            } catch (Exception e) {

                AesLogImpl.getInstance().error(AesLog.LOG_GENERAL, THIS_CLASS_NAME,
                        ": prepareSaveWipsReportInWcsDb: Exception: ", e); //$NON-NLS-1$ //OK_STRING
                AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, THIS_CLASS_NAME,
                        ": prepareSaveWipsReportInWcsDb:could not parse record, ignored AlarmType=" + //$NON-NLS-1$
                                (String) rowData.get("type") + " Category=" + (String) rowData.get("category") + //$NON-NLS-1$ //$NON-NLS-2$
                                " APMAC=" + (String) rowData.get("sensorMac"));//$NON-NLS-1$ //OK_STRING
            }
            // The next row is read after the catch, so a failed row never stops later rows from
            // being read.
            rowData = csvReader.getNextRow();
        }
        return wipsReportList;
    }

    /**
     * All setup, including the SOAP client, happens in the parent constructor; the two lookup
     * caches start empty for each new instance.
     */
    public RequestWipsListReport(WipsReportRequestData request, int timeOut, int reportStatusPause) throws Exception {
        super(request, timeOut, reportStatusPause);
    }

    /**
     * Splits the semicolon-separated SSID column, decodes each token with
     * WipsAlarmHelper.hexAsciiToString and joins the results with commas; input "X;Y" gives
     * decode(X) + "," + decode(Y). StringTokenizer skips empty tokens, so "X;;Y" yields the same
     * two parts. Null or empty input returns "N/A".
     */
    private String convertSSIDsToString(String ssialSSID) {
        String ssid = "N/A";
        StringBuffer buffer = new StringBuffer();
        if (ssialSSID != null && ssialSSID.length() > 0) {
            StringTokenizer tokens = new StringTokenizer(ssialSSID, SEMI_COLON);
            while (tokens.hasMoreTokens()) {
                String ssidHexAscii = tokens.nextToken();
                String token = WipsAlarmHelper.hexAsciiToString(ssidHexAscii);
                buffer.append(token);
                if (tokens.hasMoreTokens()) {
                    buffer.append(COMMA);
                }
            }
        }

        // Trimming only removes whitespace at the two ends of the joined string, not around the
        // commas.
        if (buffer.length() > 0) {
            ssid = buffer.toString().trim();
        }
        return ssid;
    }
}
