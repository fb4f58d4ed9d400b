package com.cisco.server.reports.filter;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.services.PersistenceService;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

/**
 * Runs the selection queries of report filters.
 */
public class FilterUtil {

    private FilterUtil() {
    }

    /**
     * Runs a selection query and returns its rows as selectable objects, named by the query's
     * column labels. Every "?" of the query is a partition mask parameter: the partition mask
     * clause of a query has one per mask word, so the n-th "?" is bound to word n modulo the
     * number of words. Without a partition mask every word is all ones, so nothing is masked out.
     */
    public static SelectableObjectList getObjectList(String query, PartitionMask pm)
        throws FilterException {
        if (pm == null) {
            pm = PartitionMask.ALL_ONES;
        }
        UserTransaction utrans = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Executing filter query:", query);
            utrans = PersistenceService.getInstance().beginTransaction("FilterUtil.getObjectList");
            Connection conn = utrans.getConnection();
            stmt = conn.prepareStatement(query);
            int params = stmt.getParameterMetaData().getParameterCount();
            for (int i = 0; i < params; i++) {
                stmt.setLong(i + 1, pm.getMask(i % pm.size()));
            }
            rs = stmt.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            int cols = md.getColumnCount();
            String[] names = new String[cols];
            for (int i = 0; i < cols; i++) {
                names[i] = md.getColumnLabel(i + 1);
            }
            SelectableObjectList sol = new SelectableObjectList(names);
            while (rs.next()) {
                String[] values = new String[cols];
                for (int i = 0; i < cols; i++) {
                    Object o = rs.getObject(i + 1);
                    values[i] = (o == null) ? null : o.toString();
                }
                sol.add(values);
            }
            return sol;
        } catch (Exception e) {
            AesLogImpl.getInstance().error4(AesLog.LOG_REPORTS, "Filter query failed:", query, "Reason:",
                e.getMessage());
            throw new FilterException("Failed to retrieve filter objects: " + e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stmt != null) stmt.close();
            } catch (Exception e) {
                AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Error closing filter query:", e.getMessage());
            }
            if (utrans != null) {
                try {
                    utrans.end();
                } catch (Exception e) {
                    AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS, "Error closing transaction:",
                        e.getMessage());
                }
            }
        }
    }
}
