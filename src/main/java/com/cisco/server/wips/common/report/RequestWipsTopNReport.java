package com.cisco.server.wips.common.report;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.wips.WipsTopNApReport;
import com.cisco.server.wips.common.WipsUtil;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * Turns the top-N AP report CSV rows from an MSE (one row per AP: its alarm counts by severity)
 * into WipsTopNApReport objects kept in the response, where WipsTopNAp merges the MSEs' rows.
 */
public class RequestWipsTopNReport extends RequestWipsReport {

    private final String THIS_CLASS_NAME = this.getClass().getCanonicalName();

    private static final String[] MANDATORY_FIELDS = { WipsReportCsvFileReader.AP_MAC, "critical", //$NON-NLS-1$
            "major", "minor", "warning" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    private static final String[] OPTIONAL_FIELDS = { "total" }; //$NON-NLS-1$

    public RequestWipsTopNReport(WipsReportRequestData request, int timeOut, int reportStatusPause) throws Exception {
        super(request, timeOut, reportStatusPause);
    }

    /**
     * Called once for each report reader; rows of every reader pile up in the response list. A row
     * that cannot be parsed is logged and skipped.
     */
    @Override
    public void readCsvFile(Reader reader) throws Exception {
        WipsReportCsvFileReader csvReader = new WipsReportCsvFileReader(reader, MANDATORY_FIELDS, OPTIONAL_FIELDS);
        try {
            List<WipsTopNApReport> rows = new ArrayList<WipsTopNApReport>();
            for (Hashtable rowData = csvReader.getNextRow(); rowData != null; rowData = csvReader.getNextRow()) {
                try {
                    WipsTopNApReport row = new WipsTopNApReport();
                    String mac = (String) rowData.get(WipsReportCsvFileReader.AP_MAC);
                    row.setAPMac(mac.equalsIgnoreCase(UNKNOWN_MAC) ? "N/A" : mac); //$NON-NLS-1$
                    row.setAPName(WipsUtil.getApNameByMac(mac));
                    row.setCritical(Integer.parseInt((String) rowData.get("critical"))); //$NON-NLS-1$
                    row.setMajor(Integer.parseInt((String) rowData.get("major"))); //$NON-NLS-1$
                    row.setMinor(Integer.parseInt((String) rowData.get("minor"))); //$NON-NLS-1$
                    row.setWarning(Integer.parseInt((String) rowData.get("warning"))); //$NON-NLS-1$
                    String total = (String) rowData.get("total"); //$NON-NLS-1$
                    row.setTotal(total != null && total.length() > 0 ? Integer.parseInt(total)
                            : row.getCritical() + row.getMajor() + row.getMinor() + row.getWarning());
                    row.setMseName(request.getMseName());
                    rows.add(row);
                } catch (Exception e) {
                    AesLogImpl.getInstance().info(AesLog.LOG_GENERAL, THIS_CLASS_NAME,
                            ": readCsvFile: could not parse record, ignored APMAC=" //$NON-NLS-1$
                                    + rowData.get(WipsReportCsvFileReader.AP_MAC));
                }
            }
            List dataList = response.getReportDataList();
            if (dataList == null) {
                response.setReportDataList(rows);
            } else {
                dataList.addAll(rows);
            }
        } finally {
            csvReader.close();
        }
    }
}
