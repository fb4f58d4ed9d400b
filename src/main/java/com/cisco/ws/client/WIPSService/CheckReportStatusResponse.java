package com.cisco.ws.client.WIPSService;

/**
 * Reply of the location server's wIPS service to a report status check: the report's status
 * (an ordinal of the report status the requester uses: generating, sent by FTP, sent as
 * attachments, ...), the number of records, the CSV file name of a report sent by FTP and the
 * number of attachment pages of a report sent as attachments, the report file's size and the
 * reason of a failure.
 */
public class CheckReportStatusResponse implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private int reportStatus;
    private int recordCount;
    private String CSVname;
    private int attachmentTotal;
    private long fileSize;
    private String reason;

    public int getReportStatus() {
        return reportStatus;
    }

    public void setReportStatus(int reportStatus) {
        this.reportStatus = reportStatus;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public String getCSVname() {
        return CSVname;
    }

    public void setCSVname(String CSVname) {
        this.CSVname = CSVname;
    }

    public int getAttachmentTotal() {
        return attachmentTotal;
    }

    public void setAttachmentTotal(int attachmentTotal) {
        this.attachmentTotal = attachmentTotal;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
