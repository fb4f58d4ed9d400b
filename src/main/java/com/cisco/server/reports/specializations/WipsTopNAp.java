/*
 * Builds the top-N access point wIPS report. Requests go to each MSE on parallel threads, and the
 * per-AP results are merged into one list, sorted by the report's order elements and cut to the
 * first ten rows. The database path gets the same cap from a limit clause appended to the
 * inherited query. cleanUp, called from the base postProcess, either deletes the stored top-N rows
 * or empties the in-memory lists, depending on the merge option chosen in getCount.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.managedobjects.wips.WipsTopNApReport;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.wips.common.report.RequestWipsTopNReport;
import com.cisco.server.wips.common.report.WipsReportRequestData;
import com.cisco.server.wips.common.report.WipsReportResponseData;
import com.cisco.server.wips.common.report.WipsTopNApReportComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class WipsTopNAp extends WipsHistoricalReport {
    
    private static final String LIMIT_CLAUSE = " limit 10";
    
    private final String THIS_CLASS_NAME = getClass().getCanonicalName();

    protected String makeQuery(SimpleReportSettings reportSettings,
            TabularReport report, Map instanceMap, PartitionMask partMask)
            throws ReportException {
        
        // Caps database-mode results at ten rows, the same cap populateReportData applies in
        // memory.
        return super.makeQuery(reportSettings, report, instanceMap, partMask) + LIMIT_CLAUSE;
        
    }
    
    public List<WipsReportResponseData>  requestReport(
            List<WipsReportRequestData> requestDataList) 
            throws ReportException {
        
        List<WipsReportResponseData> inMemoryResponseList = new ArrayList<WipsReportResponseData>();
        
        // A null or empty request list is raised with the wIPS-disabled message key.
        if (requestDataList == null || requestDataList.isEmpty()){
             throw new ReportException("reportGenerationWipsDisabled");
        }
        
        Vector<RequestWipsTopNReport> threadList = 
                            new Vector<RequestWipsTopNReport>();
        
        for (WipsReportRequestData requestData : requestDataList){
            try{
                // One thread per request, each given the timeout and pause in milliseconds. All
                // threads are started before any is joined, so the MSEs are queried at the same
                // time.
                RequestWipsTopNReport reporter =
                    new RequestWipsTopNReport(requestData, getReportTimeout(),
                            getPauseTime());
                threadList.add(reporter);
                reporter.start();
            } catch (Throwable th){
                String mseIp = requestData.getMseName();
                String args[] = { mseIp };
                throw (new ReportException("mseServerUnreachable", args));
            }
        }
        
        for (RequestWipsTopNReport requestWipsReport : threadList){
            try {
                // Threads are joined in start order, so the total wait is set by the slowest
                // thread rather than the sum of all of them.
                requestWipsReport.join();
                WipsReportResponseData inMemoryResponse = requestWipsReport
                        .getResponse();
                inMemoryResponseList.add(inMemoryResponse);
            } catch (InterruptedException e) {
                AesLogImpl
                        .getInstance()
                        .info3(
                                AesLog.LOG_GENERAL,
                                THIS_CLASS_NAME,
                                ": requestReport: Exception: ", e.getMessage());
                Thread.currentThread().interrupt();
                String args[] = { requestDataList.get(threadList.indexOf(requestWipsReport)).getMseName() };
                throw (new ReportException("mseServerUnreachable", args));
            }
        }
        
        return inMemoryResponseList;
    }
    
    public void cleanUp() {
        
        // Database mode deletes the WipsTopNApReport objects the query returns; a failed query or
        // delete is only logged.
        if (reportMergeOption ==
            reportDataMergeOptions.saveToDatabase.ordinal()) {
            QueryCriteria query = 
                new QueryCriteria(WipsTopNApReport.class); 
            try {
                List objList = 
                    ConfigurationService.getInstance().getObjectsByQuery(query);
                ConfigurationService.getInstance().deleteObjects(objList);
            } catch (Exception e) {
                AesLogImpl.getInstance().info3(
                        AesLog.LOG_GENERAL,
                        THIS_CLASS_NAME,
                        ": cleanUp: Exception: ", e.getMessage());
            }
        } else {
            // In-memory mode clears each response's data list so the merged rows are released;
            // responseList itself is kept.
            if (responseList != null){
                for (WipsReportResponseData response : responseList){
                    if (response.getReportDataList() != null) {
                        response.getReportDataList().clear();
                    }
                }
            }
        }
        
    }
    
    public int getReportType(){
        return reportTypes.topNApReport.ordinal();
    }
    
    public void populateReportData(ReportData rd){
        String[] names = rd.attributeNames();
        Vector data = rd.getData();
        Object [] obj = null;
        
        // Merge data from all mse and sort on the selected column
        List<WipsTopNApReport> finalList = mergeAndSortReportData();
       
        // Rows are appended to the vector from rd.getData() until ten have been added.
        boolean done = false;
        int count = 0;
        
        //populate the report
        if (finalList != null){
            Iterator<WipsTopNApReport> iterator = finalList.iterator();
            while (!done && iterator.hasNext()) { 
                WipsTopNApReport report = iterator.next();
                // With no attribute names, no rows are added and the loop walks the whole list.
                if(names.length != 0) {
                    obj = new Object[names.length];
                    for(int j =0; j < names.length; j++){
                        // Each cell comes from the getter that matches its attribute name.
                        obj[j] = getValueByName(report, names[j]);
                    }
                    data.add(obj);
                    count++;
                    if (count >= 10){
                        done = true;
                    }
                }
            }
        }
    }
    
    private Object getValueByName(WipsTopNApReport report, String name){
        // Names match ignoring case, and an unknown name yields a null cell.
        if (name.equalsIgnoreCase("APName")){
            return report.getAPName();
        } else if (name.equalsIgnoreCase("APMac")){
            return report.getAPMac();
        } else if (name.equalsIgnoreCase("Critical")){
            return report.getCritical();
        } else if (name.equalsIgnoreCase("Major")){
            return report.getMajor();
        } else if (name.equalsIgnoreCase("Minor")){
            return report.getMinor();
        } else if (name.equalsIgnoreCase("Warning")){
            return report.getWarning();
        } else if (name.equalsIgnoreCase("Total")){
            return report.getTotal();
        }else if (name.equalsIgnoreCase("MseName")){
            return report.getMseName();
        } else{
            return null;
        }
        

        
    }
    
    private List<WipsTopNApReport> mergeAndSortReportData(){
        //Sort and merge
        WipsTopNApReportComparator comparator = new 
                WipsTopNApReportComparator(orderElements);
        List<WipsTopNApReport> finalList = null;
        for (WipsReportResponseData response : responseList){
            List<WipsTopNApReport> tmpList = 
                response.getReportDataList();
            if (tmpList != null){
                // The first non-null list becomes the accumulator itself, so rows from later
                // responses are appended into that response's own list, which cleanUp later
                // clears.
                if (finalList == null){
                    finalList = tmpList;
                } else{
                    finalList.addAll(tmpList);
                }
            }
        }
        if (finalList != null){
            // The comparator reads orderElements, so massageOrderElements must run first. With no
            // data at all, null is returned and populateReportData adds nothing.
            Collections.sort(finalList, comparator);
        }
        return finalList;
    }
}
