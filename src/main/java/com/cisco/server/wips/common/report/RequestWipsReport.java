/*
 * Runs one report request against a remote report server on its own thread and collects the
 * returned CSV data for a subclass to parse. The constructor resolves the server's endpoint and
 * session by name and builds the SOAP client. run() then requests a report and polls its status
 * until data arrives, an error status comes back or the timeout passes. It hands every collected
 * Reader to readCsvFile and finally closes them all. Outcomes and error codes are written to the
 * WipsReportResponseData object exposed by getResponse. A static record counter is shared by every
 * instance, so list reports running side by side check their combined size against the request's
 * maximum.
 */
package com.cisco.server.wips.common.report;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.server.managedobjects.admin.FTPUser;
import com.cisco.server.reports.specializations.WipsHistoricalReport;
import com.cisco.server.startup.FTPServer;
import com.cisco.server.wips.common.WipsFileHandler;
import com.cisco.server.wips.common.WipsMseInfo;
import com.cisco.server.wips.common.WipsSOAPClient;
import com.cisco.ws.client.WIPSService.CheckReportStatusResponse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Iterator;
import java.util.List;

public class RequestWipsReport extends Thread {

    /**
     * MAC value that the list subclass treats as unknown and replaces with "N/A" when mapping
     * rows.
     */
    protected static final String UNKNOWN_MAC = "00:00:00:00:00:00"; //$NON-NLS-1$

    private static final String REPORT_ERROR_INVALID_SEQUENCE_ID = "wIPS report: invalidate sequence Id sent";

    private static final String REPORT_ERROR_EXCEED_MAX_NUMBER_OF_RECORD = "wIPS report: exceeding maximum number of report records";

    private static final String REPORT_ERROR_GENERATE_FILE = "wIPS report: failed to generate report file";

    private static final String REPORT_ERROR_FTP = "wIPS report: ftp failed";

    private static final String REPORT_ERROR_CANCELLED = "wIPS report: report cancelled";

    private static final String REPORT_ERROR_NO_REPORT_DATA = "wIPS report: not report data generated";

    private static final String REPORT_ERROR_REPORT_TIMEOUT = "wIPS report: report generation timeout";

    private static final String REPORT_ERROR_REPORT_RESPONSE_UNKNOWN = "wIPS Report: report response unknown";

    private static final String FROM_MSE = " from MSE: ";

    private static final String REPORT_INFO_DELETE_FILE_FAILED = "wIPS report: failed to delete file";

    private static final String PERFORMANCE_REQUEST_REPORT = "Time spent on request report by "; //$NON-NLS-1$

    private static final String PERFORMANCE_SAVE_REPORT = "Time spent on save report for "; //$NON-NLS-1$

    private static final String REPORT_UPLOAD_TYPE = " upload report using:"; //$NON-NLS-1$

    private static final String NUM_OF_RECORD = "Number of record read ";

    private static final String MILLI_SECOND = "ms"; //$NON-NLS-1$

    private static final String COLON = ":"; //$NON-NLS-1$

    private static final String ON = " on "; //$NON-NLS-1$

    private static final String IS = " is:"; //$NON-NLS-1$

    /**
     * Polling deadline in milliseconds, added to the start time of getReportStatus.
     */
    private int timeOut = 0;

    /**
     * Milliseconds to sleep between status polls while the report is pending or being generated.
     */
    private int pauseTime = 0;

    protected WipsReportRequestData request = null;

    /**
     * Filled in by getReportStatus and run(); its reader list collects one Reader per FTP file or
     * attachment received.
     */
    protected WipsReportResponseData response = new WipsReportResponseData();;

    protected WipsSOAPClient wipsSOAPClient = null;

    /**
     * Track the number of records for the wIPS report. It accumulates the number of records of list reports across all
     * the reports and pages.
     */
    private static int recordCount = 0;

    public static synchronized int getRecordCount() {
        return recordCount;
    }

    /**
     * Adds newValue to the shared total rather than replacing it; a total of 400 and a call with
     * 250 leaves 650.
     */
    public static synchronized void setRecordCount(int newValue) {
        recordCount += newValue;
    }

    /**
     * Sets the shared total back to zero; because the counter is static, this affects every
     * instance at once.
     */
    public static synchronized void resetRecordcount() {
        recordCount = 0;
    }

    public WipsReportResponseData getResponse() {
        return response;
    }

    public void setResponse(WipsReportResponseData response) {
        this.response = response;
    }

    /**
     * Works on its own WipsReportRequestData built from the argument. It then loads the endpoint
     * and session id by the request's server name to create the SOAP client, so the client exists
     * before run() is ever called.
     */
    public RequestWipsReport(WipsReportRequestData request, int timeOut, int reportStatusPause) throws Exception {
        this.timeOut = timeOut;
        this.pauseTime = reportStatusPause;
        this.request = new WipsReportRequestData(request);
        WipsMseInfo mseInfo = new WipsMseInfo();
        mseInfo.loadWipsMseInfoByName(this.request.getMseName());
        this.wipsSOAPClient = new WipsSOAPClient(mseInfo.getMseName(), mseInfo.getWipsEndpoint(), mseInfo.getSessionId(),
                this.request.getWcsLoginUserName());
    }

    /**
     * A report id of zero or less makes the method return without setting the success flag. Any
     * Throwable, including one from readCsvFile, becomes an error response with code 7 and the
     * thrown message.
     */
    @Override
    public void run() {
        try {
            long requestReportStartTime = System.currentTimeMillis();
            int reportId = reportRequest();
            if (reportId > 0) {
                boolean reportSuccess = getReportStatus(reportId);
                long requestReportEndTime = System.currentTimeMillis();

                AesLogImpl.getInstance().trace1(
                        AesLog.LOG_REPORTS,
                        PERFORMANCE_REQUEST_REPORT + REPORT_UPLOAD_TYPE + request.getUploadType() + ON
                                + request.getMseName() + IS + (requestReportEndTime - requestReportStartTime) + MILLI_SECOND); //$NON-NLS-1$ //OK_STRING //$NON-NLS-2$

                long saveToDbStartTime = System.currentTimeMillis();
                // Readers are parsed in the order they were added, which is the order the files
                // and attachment pages were received. An exception from one reader leaves the rest
                // unparsed.
                if (reportSuccess) {
                    List readerList = response.getReaderList();
                    Iterator iterator = readerList.iterator();
                    while (iterator.hasNext()) {
                        Reader reader = (Reader) iterator.next();
                        readCsvFile(reader);
                    }
                    response.setSuccess(true);
                } else {
                    response.setSuccess(false);
                }
                long saveToDbEndTime = System.currentTimeMillis();
                AesLogImpl.getInstance().trace1(
                        AesLog.LOG_REPORTS,
                        PERFORMANCE_SAVE_REPORT + request.getMseName() + COLON
                                + (saveToDbEndTime - saveToDbStartTime) + MILLI_SECOND); //$NON-NLS-1$ //OK_STRING
            }

        } catch (Throwable t) {
            response.setErrMsg(t.getMessage());
            response.setSuccess(false);
            response.setMseName(request.getMseName());
            response.setErrCode(7);

        } finally {
            // The readers are closed whether the report succeeded, failed or threw, including
            // readers never parsed because an earlier one failed.
            List readerList = response.getReaderList();
            Iterator it = readerList.iterator();
            try {// make sure close all of the reader
                while (it.hasNext()) {
                    Reader reader = (Reader) it.next();
                    if (reader != null) {
                        reader.close();
                    }
                }
            } catch (IOException e1) {
                AesLogImpl.getInstance().info2(AesLog.LOG_REPORTS, this.request.getMseName(), e1);
            }
        }
    }

    /**
     * Handle report request to MSE. The request carries the FTP user and password, the peer server address, the
     * status check interval (20) and timeout (300), the WLC list, the AP MAC list, the category ids, the start and end
     * time, the number of records, the maximum number of records, the report type and the report upload type.
     * 
     * @return int value, which is report sequence id
     * @throws Throwable if any error occur when process request
     */
    private int reportRequest() throws Throwable {

        // A null WLC or AP MAC list is sent as an empty string; otherwise each list is flattened
        // by WipsReportUtil.listToString.
        List wlcList = request.getWlcList();
        String swlcList = "";
        if (wlcList != null) {
            swlcList = WipsReportUtil.listToString(wlcList);
        }

        String sapMacList = "";
        List apMacList = request.getApMacList();
        if (apMacList != null) {
            sapMacList = WipsReportUtil.listToString(apMacList);
        }

        // The FTP account and peer address go with the request; a report delivered by FTP is later
        // read from the FTP home in getReportStatus.
        FTPUser locationFTPUser = FTPServer.getLocationFTPUser();
        String user = locationFTPUser.getUserName();
        String passwd = locationFTPUser.getUserPassword();
        String ftpServerInetAddress = LocalHostUtils.getInstance().getPeerServerAddress();
        // The returned sequence id is what run() checks for being positive and passes to
        // getReportStatus.
        return this.wipsSOAPClient.getReport(user, passwd, ftpServerInetAddress, 20,
                300, swlcList, sapMacList, request.getCategoryIds(), request.getStartTime(),
                request.getEndTime(), request.getNRecords(), request.getMaxRecords(), request.getReportType(),
                request.getReportUploadType());
    }

    /**
     * Get the wIPS report status for a particular wIPS report sequence ID.
     * 
     * @return boolean value true for successful report, otherwise return false for errors
     * @throws Throwable if any error occur
     */

    private boolean getReportStatus(int reportId) throws Throwable {
        long startTime = System.currentTimeMillis();
        // The deadline is absolute, so time spent in SOAP calls and sleeps counts against it. A
        // timeOut of zero or less skips the loop and goes straight to cancellation below.
        long endTime = startTime + this.timeOut;
        int status = -1;
        // This local shadows the response field: here response is the latest status reply and
        // this.response is the result object.
        CheckReportStatusResponse response = null;
        boolean isDone = false;
        // Index 0 asks for the first page; the multipart branch below moves it on for later pages.
        int attachmentIndex = 0;
        while (System.currentTimeMillis() < endTime) {
            response = this.wipsSOAPClient.checkReportStatus(reportId, attachmentIndex);

            status = response.getReportStatus();

            // Status codes arrive as ints and are matched against enum ordinals, so the order of
            // the reportStatus constants decides which branch runs.
            if (status == reportStatus.ReportFTPSent.ordinal()) { // report sent through FTP
                // aggregate the included number of record across pages
                if (setAndCheckRecordsCount(response.getRecordCount()) == false) {
                    break;
                }

                String fileName = response.getCSVname();
                // With a null file name the loop polls again at once, without sleeping.
                if (fileName != null) {
                    // remote file name in response
                    AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "report file name is: " + fileName);
                    File file = WipsReportUtil.getFileFromFtpHome(fileName);
                    // The file is opened before it is deleted; a failed delete is only logged and
                    // does not stop the report.
                    this.response.getReaderList().add(new InputStreamReader(new FileInputStream(file)));
                    boolean isDeleted = file.delete();
                    if (!isDeleted) {
                        AesLogImpl.getInstance().info1(AesLog.LOG_REPORTS, REPORT_INFO_DELETE_FILE_FAILED); //$NON-NLS-1$
                    }
                    isDone = true;
                    break;
                }

            } else if (status == reportStatus.ReportAttachmentSent.ordinal()) { // report sent as attachment
                // aggregate the included number of record across pages
                // we can know the total number of records in the first page only
                if (attachmentIndex == 0) {
                    if (setAndCheckRecordsCount(response.getRecordCount()) == false) {
                        break;
                    }
                }
                List attachments = this.wipsSOAPClient.getAttachment();
                if (attachments != null) {
                    for (Iterator it = attachments.iterator(); it.hasNext();) {
                        InputStream inputStream = (InputStream) it.next();
                        // Each attachment stream is read fully into a String and wrapped in a
                        // byte-array reader, so the stored reader no longer depends on the
                        // attachment stream. getBytes and InputStreamReader both use the platform
                        // default charset.
                        String content = WipsFileHandler.parseISToString(inputStream);
                        byte[] byteArray = content.getBytes();
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
                        InputStreamReader reader = new InputStreamReader(byteArrayInputStream);
                        this.response.getReaderList().add(reader);
                    }
                }
                //multipart message. keep checking until all the page get retrieved.
                int pages = response.getAttachmentTotal();
                // Trace for three pages: index 0 fetches the first reply, the index then jumps to
                // 2 and then 3, and at 3 the test 3 < 3 fails and the report is done. A
                // single-page report finishes after the first reply. Each next page is requested
                // at once, without sleeping.
                if (pages > 1 && attachmentIndex < pages) {
                    if (attachmentIndex == 0) {
                        attachmentIndex = 2;
                    } else {
                        attachmentIndex = attachmentIndex + 1;
                    }
                    continue;
                }
                isDone = true;
                break;
            } else if (status == reportStatus.InvalidReportSequenceNumber.ordinal()) {
                AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
                        REPORT_ERROR_INVALID_SEQUENCE_ID + FROM_MSE + request.getMseName());
                // Each error status stores its own code and leaves isDone false, so run() marks
                // the response unsuccessful and parses no readers.
                this.response.setErrCode(1);
                break;
            } else if (status == reportStatus.OverMaxReportRecord.ordinal()) {
                AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
                        REPORT_ERROR_EXCEED_MAX_NUMBER_OF_RECORD + FROM_MSE + request.getMseName());
                this.response.setErrCode(2);
                break;
            } else if (status == reportStatus.ReportFTPProblem.ordinal()) {
                AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
                        REPORT_ERROR_FTP + FROM_MSE + request.getMseName());
                this.response.setErrCode(4);
                break;
            } else if (status == reportStatus.ReportGeneratedInFileProblem.ordinal()) {
                AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
                        REPORT_ERROR_GENERATE_FILE + FROM_MSE + request.getMseName());
                this.response.setErrCode(5);
                break;
            } else if (status == reportStatus.ReportCancelled.ordinal()) {
                AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
                        REPORT_ERROR_CANCELLED + FROM_MSE + request.getMseName());
                ;
                this.response.setErrCode(3);
                break;
            } else if (status == reportStatus.ReportPending.ordinal()
                    || status == reportStatus.ReportGeneratedInFile.ordinal()) {
                // Only these two in-progress statuses sleep for pauseTime before the next poll.
                AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS,
                        "Waiting for report data from MSE " + request.getMseName());
                Thread.sleep(pauseTime);
                continue;
            } else {// unknown report response
                AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
                        REPORT_ERROR_REPORT_RESPONSE_UNKNOWN + FROM_MSE + request.getMseName(), "status=" + status);
                this.response.setErrCode(7);
                break;
            }
        }// end while

        // timer expired
        if (System.currentTimeMillis() >= endTime && isDone == false) {
            this.wipsSOAPClient.cancelReport(reportId); // there is no need to process the response
            //get the latest status
            response = this.wipsSOAPClient.checkReportStatus(reportId, 0);
            status = response.getReportStatus();
            if (status == reportStatus.ReportCancelled.ordinal()) {
                AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS, REPORT_ERROR_CANCELLED);
            }
            this.response.setErrCode(6);
        }
        // These values come from the last status reply, which after a timeout is the post-cancel
        // check; its reason overwrites any earlier error message.
        this.response.setFileSize(response.getFileSize());
        this.response.setErrMsg(response.getReason());
        this.response.setRowCount(response.getRecordCount());
        this.response.setMseName(request.getMseName());
        return isDone;
    }

    /**
     * Check whether the report was done.
     */
    private boolean isDone(int status) {
        boolean isDone = false;
        if (status == reportStatus.InvalidReportSequenceNumber.ordinal()) {
            isDone = true;
        } else if (status == reportStatus.OverMaxReportRecord.ordinal()) {
            isDone = true;
        } else if (status == reportStatus.ReportFTPSent.ordinal()) {
            isDone = true;
        } else if (status == reportStatus.ReportAttachmentSent.ordinal()) {
            isDone = true;
        }
        return isDone;
    }

    /**
     * Check whether the report is still in progress.
     */
    private boolean isReportInProgress(int status) {
        boolean inProgress = false;
        if (status == reportStatus.ReportGeneratedInFile.ordinal()) {
            inProgress = true;
        } else if (status == reportStatus.ReportPending.ordinal()) {
            inProgress = true;
        }
        return inProgress;
    }

    /**
     * Read the report data from the reader; subclasses process and store it.
     * 
     * @param reader
     * @throws Exception
     */
    protected void readCsvFile(Reader reader) throws Exception {

    }

    /**
     * For list reports, this method adds newVal to the recordCount variable if the total number of records does not
     * exceed the max records set by user; otherwise it flags the error and returns false.
     * 
     * @param newVal - the number of records returned from each page.
     * @return boolean false when validation fails else true.
     */
    private boolean setAndCheckRecordsCount(int newVal) {
        boolean isValid = true;
        // Only list reports are counted; any other report type always passes.
        if (request.getReportType() == WipsHistoricalReport.reportTypes.listReport.ordinal()) {
            AesLogImpl.getInstance().info1(AesLog.LOG_REPORTS,
                    NUM_OF_RECORD + FROM_MSE + request.getMseName() + IS + newVal);
            // Locking the class object uses the same monitor as the static synchronized accessors,
            // so the check and the add happen as one step across threads. Example: with a maximum
            // of 1000 and a shared total of 800, a page of 300 gives 1100, which fails, leaves the
            // total at 800 and sets error code 2.
            synchronized (RequestWipsReport.class) {
            if (RequestWipsReport.getRecordCount() + newVal <= request.getMaxRecords()) {
                RequestWipsReport.setRecordCount(newVal);
            }

            else {
                isValid = false;

            }
            }

            if (!isValid) {
                AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
                        REPORT_ERROR_EXCEED_MAX_NUMBER_OF_RECORD);
                response.setErrCode(2);
            }
        }

        return isValid;
    }

    /**
     * Server status values are matched by ordinal, so the constants must stay in this order;
     * inserting or reordering one would send replies to the wrong branch.
     */
    private enum reportStatus {
        //basic status
        InvalidReportSequenceNumber, ReportPending, ReportGeneratedInFile, ReportGeneratedInFileProblem, ReportFTPSent, ReportFTPProblem, ReportAttachmentSent, OverMaxReportRecord, ReportCancelled, MaxReportStatus
    };
}
