/*
 * Holds the parameters of one report request as plain mutable fields, set one at a time through
 * setters with no validation or cross-checks between them. The copy constructor lets one request
 * be duplicated and then adjusted, for example by changing the engine name. The two lists are not
 * copied, so each copy points at the same list objects. getReportUploadType turns a missing upload
 * type into an empty string, so callers can pass it on without a null check.
 */
package com.cisco.server.wips.common.report;

import java.util.List;

/**
 * One report request sent to a mobility services engine: which engine, which controllers or
 * access points, which alarm categories and time range, how many records and how the engine
 * hands the result back.
 */
public class WipsReportRequestData {

    /**
     * Engine name; RequestWipsTopNReport copies it into every row it parses from this request's
     * report as the row's MSE name.
     */
    private String mseName;
    private String categoryIds;
    /**
     * The time range is kept as strings and is neither parsed nor checked here, so nothing stops
     * the start from coming after the end.
     */
    private String startTime;
    private String endTime;
    /**
     * Both counts are 0 in a new instance, and nothing here ties nRecords to maxRecords.
     */
    private int nRecords;
    private int maxRecords;
    private int reportType;
    /**
     * May stay null; getReportUploadType hides that from callers.
     */
    private String uploadType;
    private int reportDataMergeOption;
    private String wcsLoginUserName;
    /**
     * Either list may stay null when never set.
     */
    private List<String> wlcList;
    private List<String> apMacList;

    public WipsReportRequestData() {
    }

    /**
     * A copy of another request; the lists are shared.
     */
    public WipsReportRequestData(WipsReportRequestData other) {
        // Every field is copied by hand, so a field added to the class must also be added here, or
        // copies will leave it at its default.
        this.mseName = other.mseName;
        this.categoryIds = other.categoryIds;
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        this.nRecords = other.nRecords;
        this.maxRecords = other.maxRecords;
        this.reportType = other.reportType;
        this.uploadType = other.uploadType;
        this.reportDataMergeOption = other.reportDataMergeOption;
        this.wcsLoginUserName = other.wcsLoginUserName;
        // Because the lists are assigned by reference, a later setWlcList on the copy replaces
        // only the copy's list, while adding to or removing from a shared list changes both
        // requests.
        this.wlcList = other.wlcList;
        this.apMacList = other.apMacList;
    }

    public String getMseName() {
        return mseName;
    }

    public void setMseName(String mseName) {
        this.mseName = mseName;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getNRecords() {
        return nRecords;
    }

    public void setNRecords(int nRecords) {
        this.nRecords = nRecords;
    }

    public int getMaxRecords() {
        return maxRecords;
    }

    public void setMaxRecords(int maxRecords) {
        this.maxRecords = maxRecords;
    }

    public int getReportType() {
        return reportType;
    }

    public void setReportType(int reportType) {
        this.reportType = reportType;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public int getReportDataMergeOption() {
        return reportDataMergeOption;
    }

    public void setReportDataMergeOption(int reportDataMergeOption) {
        this.reportDataMergeOption = reportDataMergeOption;
    }

    public String getWcsLoginUserName() {
        return wcsLoginUserName;
    }

    public void setWcsLoginUserName(String wcsLoginUserName) {
        this.wcsLoginUserName = wcsLoginUserName;
    }

    public List<String> getWlcList() {
        return wlcList;
    }

    public void setWlcList(List<String> wlcList) {
        this.wlcList = wlcList;
    }

    public List<String> getApMacList() {
        return apMacList;
    }

    public void setApMacList(List<String> apMacList) {
        this.apMacList = apMacList;
    }

    /**
     * The upload type as the engine's report call takes it: the upload URL, or an empty string.
     */
    public String getReportUploadType() {
        // A null uploadType gives "", an empty one also gives "", and "ftp" is returned unchanged.
        return (uploadType != null) ? uploadType : "";
    }
}
