package com.cisco.server.wips.common.report;

import java.util.ArrayList;
import java.util.List;

/**
 * The outcome of one report request to a mobility services engine: whether it succeeded, the
 * readers of the report's CSV pages, the row count and file size, or the error code and message.
 * Error codes: 1 invalid sequence id, 2 too many records, 3 cancelled, 4 FTP problem, 5 file
 * generation problem, 6 timeout, 7 unknown status or failure.
 */
public class WipsReportResponseData {

    private boolean success;
    private String mseName;
    private int errCode;
    private String errMsg;
    private long fileSize;
    private int rowCount;
    private List readerList = new ArrayList();
    private List reportDataList;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMseName() {
        return mseName;
    }

    public void setMseName(String mseName) {
        this.mseName = mseName;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    /**
     * The readers of the report pages, in page order; filled as pages arrive.
     */
    public List getReaderList() {
        return readerList;
    }

    /**
     * The report rows read from the pages, once parsed.
     */
    public List getReportDataList() {
        return reportDataList;
    }

    public void setReportDataList(List reportDataList) {
        this.reportDataList = reportDataList;
    }
}
