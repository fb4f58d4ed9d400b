/*
 * Declares the hooks WipsHistoricalReport relies on: sending requests and gathering responses,
 * discarding report data, giving the report type as an ordinal, and filling report rows.
 */
package com.cisco.server.reports.specializations;

import com.cisco.server.reports.ReportData;
import com.cisco.server.wips.common.report.WipsReportRequestData;
import com.cisco.server.wips.common.report.WipsReportResponseData;

import java.util.List;

public interface WipsHistoricalReportInterface {
    
    public  List<WipsReportResponseData>  requestReport(
            List<WipsReportRequestData> requestDataList) throws Exception;
    
    public void cleanUp();
    
    public int getReportType();
    
    
    public void populateReportData(ReportData rd);
    
}
