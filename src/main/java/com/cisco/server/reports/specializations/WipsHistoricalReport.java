/*
 * Coordinates wIPS historical reports whose rows come from the MSEs named in the request data,
 * with the local database as an alternative source. getCount takes a lock shared by every
 * instance, reads limits and options from ReportResources, builds request data, calls
 * requestReport and sums the row counts of the responses. generateReport then either uses the
 * inherited database path or builds the report in memory through populateReportData. postProcess
 * runs cleanUp and releases the lock. requestReport, cleanUp, getReportType and populateReportData
 * are hooks that subclasses such as WipsTopNAp override.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.HistoricalReportGenerator;
import com.cisco.server.reports.IllegalReportSetting;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.OrderElement;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.ReportResources;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.wips.common.report.RequestWipsReport;
import com.cisco.server.wips.common.report.WipsOrderElement;
import com.cisco.server.wips.common.report.WipsReportRequestData;
import com.cisco.server.wips.common.report.WipsReportResponseData;
import com.cisco.server.wips.common.report.WipsReportUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class WipsHistoricalReport extends HistoricalReportGenerator implements
        WipsHistoricalReportInterface {
    
    /**
     * One lock for all instances, so only one wIPS report runs at a time. getCount acquires it
     * and, after a successful count, leaves it held until postProcess releases it.
     */
    protected static ReentrantLock lock = new ReentrantLock();
    protected static final String QUOTE = "'";
    protected static final String HYPHEN = "-";
    protected static final String SPACE = " ";
    protected static final String PERIOD = ".";
    protected static final Object ALARM_NAME = null;

    private static final int SECOND_TO_MILLIS = 1000;
    
    private final String THIS_CLASS_NAME = getClass().getCanonicalName();

    protected static final String ORDER_BY = "order by";
    
    private static final String MAX_RECORDS_SIZE = "reportTask.maxRecordsSize";
    
    private static final String WIPS_REPORT_TIMEOUT = "wips.reportTask.timeOut";
    private static final String WIPS_TOP_N_RECORDS = "wips.reportTask.topN.records";
    private static final String WIPS_REPORT_DATA_TRANSPORT_MODE = "wips.reportTask.data.transprot.mode";
    private static final String WIPS_REPORT_DATA_MERGE_OPTION = "wips.reportTask.data.merge.option";
    private static final String WIPS_GET_REPORT_PAUSE_TIME = "wips.reportTask.pause.time";
    
    private static final String PERFORMANCE_CLEAN_UP = "Time spent on clean up report data is:";
    private static final String MILLI_SECOND = "ms";
    
    private static final String LIST_REPORT_TYPE = "listReport";
    private static final String TOP_N_AP_REPORT_TYPE = "topNAPReport";
    
    /**
     * reportMergeOption stores the ordinals of these values; saveToDatabase has ordinal 0.
     */
    public enum reportDataMergeOptions{
        saveToDatabase,
        inMemoryMerge,
        unknown};
        
        /**
         * getReportType returns one of these ordinals, and the base class reports unknown.
         */
        public enum reportTypes {
            unknown,
            listReport,
            topNApReport};
            
    /**
     * Starts at 0, the saveToDatabase ordinal, so generateReport takes the database path until
     * getCount sets the option.
     */
    protected int reportMergeOption = 0;
    /**
     * Responses from the last requestReport call, kept for populateReportData and cleanUp.
     */
    protected List<WipsReportResponseData> responseList = null;
    /**
     * Sort order with the attribute prefixes removed, set by massageOrderElements during
     * generateWipsReport.
     */
    protected WipsOrderElement[] orderElements =  null;
    
    /**
     * Set when getCount starts, so postProcess can log the duration of the whole run; the local
     * startTime in postProcess is a different variable.
     */
    private long startTime = 0;
    
    /**
     * maxCount is the configured row limit. nRecords is the top-N size; it is read only for top-N
     * reports and otherwise keeps its earlier value.
     */
    protected int maxCount = 0;
    protected int nRecords = 0;
    
    public WipsHistoricalReport() {
        
    }
   
    

    public void cleanUp() {
    }

    public List<WipsReportResponseData> requestReport(List<WipsReportRequestData> requestDataList)
            throws Exception {
       
        
        return null;
        
    }
    
    @Override
    public ReportData postProcess(ReportSettings settings, 
            ReportDescriptor rd, ReportData data) throws Exception {
        
        // cleanup
        
        long startTime = System.currentTimeMillis();
        
        // cleanUp runs before the lock is released, so the next report cannot start while this
        // one's data is still being discarded.
        cleanUp();
        
        long endTime = System.currentTimeMillis();
        AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, PERFORMANCE_CLEAN_UP +
                (endTime - startTime) + MILLI_SECOND);

        // Releases the lock that a successful getCount left held; after an error, getCount has
        // already released it.
        if (lock.isHeldByCurrentThread())
            lock.unlock();
        
        long endTime1 = System.currentTimeMillis();
        AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS, "Total time spent on generate report is :" +
                (endTime1 - this.startTime) + MILLI_SECOND);
        
        return super.postProcess(settings, rd, data);
    }

    @Override
    public int getCount(ReportSettings reportSettings,
            ReportDescriptor descriptor, Partition partition, int aggrInterval)
            throws ReportException {
        
        startTime = System.currentTimeMillis();
        
        int count = 0;
        StringBuffer errBuf = new StringBuffer();
        // cleared on any error; the lock is then released here instead of in postProcess
        boolean releaseLock = true;
        
        try {
            if (lock.isLocked()) {
                AesLogImpl.getInstance().info(AesLog.LOG_REPORTS, 
                        "Wait for wIPS report to be unlocked!");
            }
            
            // Blocks until any running report finishes; the log line above only records that a
            // wait will happen.
            lock.lock();
            AesLogImpl.getInstance().info(AesLog.LOG_REPORTS,
                    "Starting to generate wIPS report!");
            
            // The shared record counter is reset here and again in the finally block, so each run
            // starts from zero.
            RequestWipsReport.resetRecordcount();
            SimpleReportSettings simpleReportSettings = 
                (SimpleReportSettings) reportSettings;

            String apSSIDId = WipsReportUtil.getCategoryId(
                    simpleReportSettings.getFilterInstanceKey());

            String apMac = simpleReportSettings.getScopeInstanceKey();

            // Sets the inherited start and end fields from the report parameters; they are then
            // formatted as UTC strings for the requests.
            setStartAndEndTimes(simpleReportSettings.getParameters());

            String startTime = WipsReportUtil.toUTCString(start);
            String endTime = WipsReportUtil.toUTCString(end);
            // The user name is passed to the requests as their session id.
            String sessionId = simpleReportSettings.getUsername();
            
            maxCount = getMaxRecordsRow();
            
            int currentReportType = getReportType();
            
            // In-memory merge is the default. Only a configured value equal to saveToDatabase,
            // ignoring case, switches to database mode.
            reportMergeOption = reportDataMergeOptions.inMemoryMerge.ordinal();
            if (getReportDataMergeOption().equalsIgnoreCase(
                  reportDataMergeOptions.saveToDatabase.toString())){
                reportMergeOption = reportDataMergeOptions.saveToDatabase.ordinal(); 
            }
            
            if (reportTypes.topNApReport.ordinal() == currentReportType){
                nRecords = getNRecords();
                
            }
            
            List<WipsReportRequestData> requestDataList = 
                WipsReportUtil.populateReportRequestData(apMac, apSSIDId, startTime, endTime
                        , nRecords, maxCount, getReportType(), getReportTransportMode()
                        , reportMergeOption, sessionId);
            
            // The count sums the row counts of the successful responses: responses of 40 and 60
            // rows give 100.
            responseList = requestReport(requestDataList);
           
            for (WipsReportResponseData response : responseList) {
                if (response.isSuccess()) {
                    count += response.getRowCount();
                } else {
                    String mseName = response.getMseName();
                    String args[] = { mseName };
                    // Once any response fails, the finally block releases the lock, so it is not
                    // held until postProcess.
                    releaseLock = false;
                        
                    if (response.getErrCode() == 2) {
                    	// Error code 2 does not throw. The count becomes one above maxCount (5001
                    	// for a limit of 5000), the loop goes on, and later successful responses
                    	// still add to it.
                    	count = maxCount + 1;
                    } else if (response.getErrCode() == 6){
                    	// Error code 6 maps to the timeout message key and any other code to the
                    	// generic error key, each naming the MSE of the failed response.
                    	throw new ReportException("reportGenerationTimeout", args);
                    } else {
                    	throw new ReportException("reportGenerationError", args);
                    }
                }
            }
                
            if (errBuf.length() > 0) {
                releaseLock = false;
                
                AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
                        errBuf.toString());
            }
            
            return (count);
            
        } catch (ReportException r) {
            releaseLock = false;
            throw (r);
        } catch (Throwable th) {
            AesLogImpl.getInstance().error1(AesLog.LOG_REPORTS,
                    th);
            
            releaseLock = false;
            throw (new ReportException("mseServerUnreachable"));
        } finally {
            RequestWipsReport.resetRecordcount();
            // The lock is released here only when releaseLock was cleared; otherwise it stays held
            // for postProcess.
            if((!releaseLock) && lock.isLocked())  lock.unlock();
        }
    }

    @Override
    protected String makeQuery(SimpleReportSettings reportSettings,
            TabularReport report, Map instanceMap, PartitionMask partMask)
            throws ReportException {
        
        String filterInstanceKey = reportSettings.getFilterInstanceKey();
        String apFilterInstanceKey = reportSettings.getApFilterInstanceKey();
        String scopeName = reportSettings.getScopeName();
        
        // Without a filter key, the inherited query is used unchanged.
        if(filterInstanceKey == null) {
            
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
                    "Client Count filter instance key is null");
            
            return (super.makeQuery(reportSettings, report, instanceMap,
                    partMask));
        }
        
        // The filter key, AP filter key and scope name are cleared so the inherited query is built
        // without them, and restored right after.
        reportSettings.setFilterInstanceKey(null);
        reportSettings.setApFilterInstanceKey(null);
        reportSettings.setScopeName(null);

        String sql = super.makeQuery(reportSettings, report, instanceMap,
                partMask);
        
        // Only non-null values are restored, and a null one was already null before it was
        // cleared.
        if (apFilterInstanceKey != null)
            reportSettings.setApFilterInstanceKey(apFilterInstanceKey);
        
        if (scopeName != null)
            reportSettings.setScopeName(scopeName);
        
        reportSettings.setFilterInstanceKey(filterInstanceKey);
        
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, 
                "Client Count sql: ", sql);
        
        return sql;
    }

    /**
     * Reads the row limit from ReportResources; a missing or non-numeric value makes parseInt
     * throw NumberFormatException.
     */
    private int getMaxRecordsRow() {
        String maxRecords = ReportResources.instance().commonName(
                MAX_RECORDS_SIZE);
        
        return Integer.parseInt(maxRecords);
    }
    
    /**
     * The configured timeout is in seconds and is returned in milliseconds: 30 becomes 30000.
     * getPauseTime works the same way.
     */
    protected int getReportTimeout(){
        String timeout =  
            ReportResources.instance().commonName(WIPS_REPORT_TIMEOUT);
        
        return Integer.parseInt(timeout) * SECOND_TO_MILLIS;
    }
    
    private int getNRecords(){
        String records = 
            ReportResources.instance().commonName(WIPS_TOP_N_RECORDS);
        
        return Integer.parseInt(records);
    }
    
    /**
     * Subclasses override this; getCount compares it with topNApReport to decide whether to read
     * the top-N size.
     */
    public int getReportType(){
        return reportTypes.unknown.ordinal();
    }
    
    protected int getPauseTime(){
        String pauseTime =  
            ReportResources.instance().commonName(WIPS_GET_REPORT_PAUSE_TIME);
        
        return Integer.parseInt(pauseTime) * SECOND_TO_MILLIS;
    }
    
    protected String getReportTransportMode(){
        return ReportResources.instance().commonName(
                WIPS_REPORT_DATA_TRANSPORT_MODE);
    }
    
    protected String getReportDataMergeOption(){
        return ReportResources.instance().commonName(
                WIPS_REPORT_DATA_MERGE_OPTION);
    }
    
    public ReportData generateReport(ReportSettings reportSettings,
                                     ReportDescriptor reportDescriptor,
                                     Partition partition,
                                     int aggregationSec)
        throws Exception {
            // saveToDatabase uses the inherited generator, which reads stored rows; any other
            // option builds the report from responseList in memory.
            if (reportMergeOption == reportDataMergeOptions.saveToDatabase.ordinal()) {
                return super.generateReport(reportSettings, reportDescriptor,
                        partition, aggregationSec);
        }
        return generateWipsReport(reportSettings, reportDescriptor, partition);
    }
    
        public ReportData generateWipsReport(ReportSettings reportSettings,
        ReportDescriptor reportDescriptor,
        Partition partition)
        throws ReportException
    {
        TabularReport tabularReport = null;
        SimpleReportSettings settings = null;
        try
        {
            // Both casts must succeed; otherwise the failure is logged and turned into
            // IllegalReportSetting.
            tabularReport = (TabularReport) reportDescriptor;
            settings = (SimpleReportSettings) reportSettings;
        }
        catch (ClassCastException cce)
        {
            AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,
                                            "Illegal report setting:",
                                            cce.getMessage());
            throw new IllegalReportSetting(reportDescriptor.reportName());
        }
        AesLogImpl.getInstance().trace4(AesLog.LOG_REPORTS,
                                        "Generating report for:",
                                        tabularReport.reportName(),
                                        "using settings:",
                                        settings.getSettingName());

        ReportAttribute[] attributes =
            getAttributes(settings, tabularReport, settings.getAggrInterval());
        // A report without attributes is refused before any rows are built.
        if (attributes.length == 0)
        {
            throw new ReportException(
                "No attribute for: " + reportDescriptor.reportName() +
                " using: " + settings.getSettingName());
        }

        OrderElement[] order = getOrderElements(settings, tabularReport);
        // The order elements are converted before populateReportData, which sorts by them.
        massageOrderElements(order);
        
        ReportData rd = new ReportData(reportDescriptor.reportName(), attributes);
        populateReportData(rd);
        // rd.postProcess runs on the filled data with the original settings.
        rd.postProcess(reportSettings);

        return rd;
    }

    
    private void massageOrderElements(OrderElement[] orders){
        
        // A null array leaves orderElements unchanged.
        if (orders != null){
             this.orderElements = new WipsOrderElement[orders.length];
             for (int i = 0; i < orders.length; i++){
                 String fullName = orders[i].attribute();
                 // Only the part after the last period is kept, so table.Critical becomes
                 // Critical. A name without a period is kept whole, because lastIndexOf returns -1
                 // and substring(0) is the full string.
                 int index = fullName.lastIndexOf(PERIOD);
                 
                 this.orderElements[i] = new WipsOrderElement(
                         fullName.substring(index + 1), 
                         orders[i].direction());
             }
        }
    }
    
    /**
     * The base version adds no rows.
     */
    public void populateReportData(ReportData rd){
        
    }
}
