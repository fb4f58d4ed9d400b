/*
 * Reads and writes the stored switch port trace records of rogue access points, keyed by the
 * access point's MAC address, through ConfigurationService. The update methods go through
 * getTraceStatus, which returns the first stored TraceStatus for the address or creates and stores
 * a new one, so they work whether or not a trace was recorded before. The database methods log
 * their failures to the faults log instead of throwing them.
 */
package com.cisco.server.spt;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.spt.SwitchPortMacDetails;
import com.cisco.server.managedobjects.spt.TraceStatus;
import com.cisco.server.services.ConfigurationService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Stored state of the switch port traces: the trace status of each rogue access point
 * (TraceStatus) with its running log and summary, and the ports found (SwitchPortMacDetails).
 */
public final class TraceRogueApHelper {

    private TraceRogueApHelper() {
    }

    /**
     * A new formatter is built on each call because SimpleDateFormat is not thread-safe; hours run
     * from 00 to 23 in the default time zone.
     */
    public static String getCurrentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * Marks as failed the traces that were started or running when the server stopped.
     */
    public static void cleanupOrphanedTraces() {
        try {
            // The query has no expression, so it loads the traces of all addresses and partitions.
            List list = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(TraceStatus.class));
            for (Object o : list) {
                TraceStatus ts = (TraceStatus) o;
                if (ts.getTraceStatus() == TraceStatus.ENUM_TRACE_STATUS_STARTED
                        || ts.getTraceStatus() == TraceStatus.ENUM_TRACE_STATUS_RUNNING) {
                    ts.setTraceStatus(TraceStatus.ENUM_TRACE_STATUS_FAILED);
                    ts.setTraceStatusSummaryMsg("Switch port tracing stopped by a server restart.");
                    // Each record is saved on its own, and one try covers the whole loop, so an
                    // exception on one record leaves the later ones unchanged.
                    ConfigurationService.getInstance().updateObject(ts);
                }
            }
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Cannot clean up the switch port traces", e);
        }
    }

    public static void deleteSPTDetails(String rogueApMacAddr, PartitionMask mask) {
        try {
            // All rows with this address are deleted in one call.
            List list = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(SwitchPortMacDetails.class)
                    .setExpression(Exprs.eq(SwitchPortMacDetails.ROGUE_AP_MAC_ADDR, rogueApMacAddr)));
            ConfigurationService.getInstance().deleteObjects(list);
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Cannot delete the switch port details of " + rogueApMacAddr, e);
        }
    }

    private static TraceStatus getTraceStatus(String rogueApMacAddr, PartitionMask mask) throws Exception {
        List list = ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(TraceStatus.class)
                .setExpression(Exprs.eq(TraceStatus.ROGUE_AP_MAC_ADDR, rogueApMacAddr)));
        if (!list.isEmpty()) {
            // When several records share the address, only the first one returned is used.
            return (TraceStatus) list.get(0);
        }
        TraceStatus ts = new TraceStatus();
        ts.setRogueApMacAddr(rogueApMacAddr);
        // A null mask leaves the new record's partition mask at its default.
        if (mask != null) {
            ts.setPartitionMask(mask);
        }
        // The object returned by addObject is the one the callers go on to update.
        return (TraceStatus) ConfigurationService.getInstance().addObject(ts);
    }

    /**
     * Sets the status and starts its log with the time and the message parts.
     */
    public static void updateTraceStatus(String rogueApMacAddr, int status, PartitionMask mask, Object... message) {
        try {
            TraceStatus ts = getTraceStatus(rogueApMacAddr, mask);
            StringBuilder sb = new StringBuilder();
            // Parts are joined with no separator, and a null part gives the text null; for example
            // ("Found ", 3, " ports") gives Found 3 ports, which replaces the stored message.
            for (Object part : message) {
                sb.append(part);
            }
            ts.setTraceStatus(status);
            ts.setTraceStatusMsg(sb.toString());
            ConfigurationService.getInstance().updateObject(ts);
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Cannot update the trace status of " + rogueApMacAddr, e);
        }
    }

    /**
     * Sets the summary; with append it is added to the summary already there.
     */
    public static void updateTraceStatusSummary(String rogueApMacAddr, boolean append, PartitionMask mask, String summary) {
        try {
            TraceStatus ts = getTraceStatus(rogueApMacAddr, mask);
            String old = ts.getTraceStatusSummaryMsg();
            // With a stored summary a and a new summary b, append gives a\nb; without append, or
            // with no stored summary, the result is just b.
            ts.setTraceStatusSummaryMsg(append && old != null ? old + "\n" + summary : summary);
            ConfigurationService.getInstance().updateObject(ts);
        } catch (Exception e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_FAULTS, "Cannot update the trace summary of " + rogueApMacAddr, e);
        }
    }
}
