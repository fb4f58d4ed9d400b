/*
 * Builds the wIPS alarm list report. Requests go to each MSE on parallel threads, as WipsTopNAp
 * sends its own, and the alarm rows of all MSEs are merged, sorted by the report's order elements
 * and cut to the configured row limit. cleanUp, called from the base postProcess, deletes the
 * stored rows or empties the in-memory lists, depending on the merge option chosen in getCount.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.wips.WipsListReport;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.wips.common.report.RequestWipsListReport;
import com.cisco.server.wips.common.report.WipsListReportComparator;
import com.cisco.server.wips.common.report.WipsReportRequestData;
import com.cisco.server.wips.common.report.WipsReportResponseData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WipsAlarmList extends WipsHistoricalReport {

    private final String THIS_CLASS_NAME = getClass().getCanonicalName();

    public List<WipsReportResponseData> requestReport(List<WipsReportRequestData> requestDataList)
            throws ReportException {
        // A null or empty request list is raised with the wIPS-disabled message key.
        if (requestDataList == null || requestDataList.isEmpty()) {
            throw new ReportException("reportGenerationWipsDisabled");
        }
        List<RequestWipsListReport> threadList = new ArrayList<RequestWipsListReport>();
        for (WipsReportRequestData requestData : requestDataList) {
            try {
                RequestWipsListReport reporter = new RequestWipsListReport(requestData, getReportTimeout(),
                        getPauseTime());
                threadList.add(reporter);
                reporter.start();
            } catch (Throwable th) {
                String args[] = { requestData.getMseName() };
                throw new ReportException("mseServerUnreachable", args);
            }
        }
        List<WipsReportResponseData> inMemoryResponseList = new ArrayList<WipsReportResponseData>();
        for (RequestWipsListReport reporter : threadList) {
            try {
                reporter.join();
                inMemoryResponseList.add(reporter.getResponse());
            } catch (InterruptedException e) {
                AesLogImpl.getInstance().info3(AesLog.LOG_GENERAL, THIS_CLASS_NAME, ": requestReport: Exception: ", e.getMessage());
                Thread.currentThread().interrupt();
                String args[] = { requestDataList.get(threadList.indexOf(reporter)).getMseName() };
                throw new ReportException("mseServerUnreachable", args);
            }
        }
        return inMemoryResponseList;
    }

    public void cleanUp() {
        if (reportMergeOption == reportDataMergeOptions.saveToDatabase.ordinal()) {
            try {
                ConfigurationService.getInstance().deleteObjects(
                        ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(WipsListReport.class)));
            } catch (Exception e) {
                AesLogImpl.getInstance().info3(AesLog.LOG_GENERAL, THIS_CLASS_NAME, ": cleanUp: Exception: ", e.getMessage());
            }
        } else if (responseList != null) {
            for (WipsReportResponseData response : responseList) {
                if (response.getReportDataList() != null) {
                    response.getReportDataList().clear();
                }
            }
        }
    }

    public int getReportType() {
        return reportTypes.listReport.ordinal();
    }

    /**
     * Each cell is the row's attribute of the column's name.
     */
    public void populateReportData(ReportData rd) {
        List<WipsListReport> rows = new ArrayList<WipsListReport>();
        for (WipsReportResponseData response : responseList) {
            if (response.getReportDataList() != null) {
                rows.addAll(response.getReportDataList());
            }
        }
        Collections.sort(rows, new WipsListReportComparator(orderElements));
        String[] names = rd.attributeNames();
        for (WipsListReport row : rows.subList(0, Math.min(rows.size(), maxCount))) {
            Object[] obj = new Object[names.length];
            for (int j = 0; j < names.length; j++) {
                obj[j] = row.getAttributeValue(names[j]);
            }
            rd.getData().add(obj);
        }
    }
}
