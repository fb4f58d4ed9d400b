/*
 * Adds a client count over a twelve-week window to a report document. generateReport opens the
 * WCSClientCountInfo group, then a SQL query is built from a configured prefix and suffix around
 * an eventtime range, run, and one number is read from its first row. The range ends at the
 * current time passed through FloorDate.
 */
package com.cisco.prdch.client.wcs.tasks;

import com.cisco.common.util.DirectSQLQuery;
import com.cisco.common.util.FloorDate;
import com.cisco.prdch.client.wcs.PrdChSettingsHandler;
import com.cisco.prdch.common.PrdChDataConstants;
import com.cisco.prdch.common.PrdChDataDoc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WCSClientCountInfoTask implements IPrdChDataTask {

    private final Logger log = LoggerFactory.getLogger(WCSClientCountInfoTask.class);

    private static final String LOG_PREFIX = "== PrdCh: WCSClientCountInfoTask";
    private static final String TASK_NAME = "WCSClientCountInfoTask";

    /**
     * Return the start time for the client count query window.
     * 
     * @param endTime The end time of this query window.
     * @return The start time to use for this query, 12 weeks before the end
     *         time.
     */
    private long getStartTime(FloorDate endTime) throws Exception {
        // The constant is 12 weeks in milliseconds: 12 × 7 × 24 × 3600 × 1000 = 7257600000. For an
        // end time of 7257600000 the start is 0.
        return endTime.getTimeInMillis() - 7257600000L;
    }
    
    private void generateWCSClientCountInfo(PrdChDataDoc doc) throws Exception {
        String qExpr = 
            PrdChSettingsHandler.getStringValue(
                            "clientcount.query.prefix");
        String sExpr = 
            PrdChSettingsHandler.getStringValue(
                            "clientcount.query.suffix");
        FloorDate endTime = new FloorDate(System.currentTimeMillis(), 
                        60);
        StringBuffer query = new StringBuffer();
        // The prefix is joined directly to " eventtime >= ", so it must end where a condition can
        // follow, and the suffix follows the end time with no separator. The range is half-open:
        // events at the start time count, events at the end time do not.
        query.append(qExpr);
        query.append(" eventtime >= ");
        query.append(getStartTime(endTime));
        query.append(" and eventtime < ");
        query.append(endTime.getTimeInMillis());
        query.append(sExpr);
        
        log.trace(LOG_PREFIX + ": generateWCSClientCountInfo: query: "
                        + query.toString());
        
        List recs = DirectSQLQuery.query(query.toString(), null);
        // With no rows nothing is added, leaving the group opened by generateReport without a
        // parameter set.
        if (recs == null || recs.size() == 0) {
            log.trace(LOG_PREFIX + ": generateWCSClientCountInfo: No data found.");
            return;
        }
        
        int clientCount = 0;
        // Returned columns:
        // 0: # of clients
        Object[] rec = (Object[])recs.get(0);
        
        try {
            // Only the first column of the first row is read. A value that cannot be parsed, or a
            // null in that column, leaves the count at 0, so a bad result is reported as zero
            // clients.
            clientCount = Integer.parseInt(rec[0].toString());
        } catch (Exception x) { 
            clientCount = 0;
        }
        // Put everything in PCDs
        Map pcds = new HashMap();
        pcds.put(PrdChDataConstants.CLIENT_COUNT, String.valueOf(clientCount));
        doc.createParamSet(pcds);
    }

    /**
     * @see com.cisco.prdch.client.wcs.tasks.IPrdChDataTask#generateReport(com.cisco.prdch.common.PrdChDataDoc)
     */
    @Override
    public void generateReport(PrdChDataDoc doc) throws Exception {
        doc.createParamGroup(PrdChDataConstants.WCS_CLIENT_COUNT_INFO);
        generateWCSClientCountInfo(doc);
        
        log.trace(LOG_PREFIX + ": generateReport: XML: " + doc.printXML());
    }
    
    @Override
    public String getTaskName() {
        return TASK_NAME;
    }

}
