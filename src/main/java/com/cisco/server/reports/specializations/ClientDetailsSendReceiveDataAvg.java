/*
 * Converts each client trend row's sent and received byte deltas into rates by dividing by the
 * time since the previous row. init resolves the column positions once from the report descriptor.
 * postProcess then walks consecutive row pairs, replaces null rates with 0.0 and writes the
 * computed rates before handing the data to the base generator. Row 0 never gets a computed rate
 * because it has no predecessor.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

public class ClientDetailsSendReceiveDataAvg extends TrendReportGenerator
{
    private static final String SEND_AVG = "sendRate";
    private static final String REC_AVG = "receiveRate";
    private static final String EVENT_TIME = "eventTime";

    /**
     * Indexes are resolved once per JVM, from the first report definition seen. inited is set
     * only after the check below passes, so if the check throws, later calls scan again.
     */
    private static boolean inited = false;

    /**
     * Positions in each row array, taken from the descriptor's attribute order, with -1 meaning
     * not found.
     */
    private static int datasent = -1;
    private static int datareceived = -1;
    private static int sendrate = -1;
    private static int receiverate = -1;
    private static int time = -1;

    /**
     * eventTime values are divided by this, treating them as milliseconds, to get seconds.
     */
    private static final double timeAdjustment = 1000.0;
    /**
     * Dividing by seconds × 125 equals multiplying by 8/1000 per second. For example, a 250000
     * delta over 2 s gives 250000 / (2 × 125) = 1000.
     */
    private static final double rateAdjustment = 1000.0/8.0;

    /**
     * Synchronized so that the inited check, the scan and the flag update happen as one step when
     * first calls overlap.
     */
    private static synchronized void init( TabularReport reportDef ) throws Exception
    {
        if ( inited ){
            return;
        }

        // The positions come from allAttributes() of the descriptor, so the result rows must
        // follow that same column order.
        ReportAttribute [] attribs = reportDef.allAttributes();
        for ( int i = 0; i < attribs.length; ++i )
        {
            ReportAttribute attrib = attribs[i];
            if ( attrib == null ){
                continue;
            }

            AesLogImpl.getInstance().trace1( AesLog.LOG_REPORTS, "attributeName: " + attrib.attributeName() );

            if ( "deltaBytesSent".equals( attrib.attributeName() )){
                datasent = i;
            } else if ( "deltaBytesReceived".equals( attrib.attributeName() )){
                datareceived = i;
            } else if ( SEND_AVG.equals( attrib.attributeName() )){
                sendrate = i;
            } else if ( REC_AVG.equals( attrib.attributeName() )){
                receiverate = i;
            } else if ( EVENT_TIME.equals( attrib.attributeName() )){
                time = i;
            }
        }

        // Only the two byte-delta columns and the time column are required here.
        if ( datasent == -1 || datareceived == -1 || time == -1 ) {
            AesLogImpl.getInstance().error1( AesLog.LOG_REPORTS, "Failed to find index for some attributes" );

            throw new ReportException( "Failed to find index for some attributes" );
        }

        inited = true;
    }

    /**
     * Compute the packet-averages, data-rate averages for a specific client
     */
    @Override
    public ReportData postProcess( ReportSettings settings, ReportDescriptor reportDef, ReportData results ) throws Exception
    {
        AesLogImpl.getInstance().trace( AesLog.LOG_REPORTS, "Postprocessing results of Packet Avgs" );

        if ( reportDef == null || results == null ){
            return null;
        }
        try {
            init( (TabularReport) reportDef );
        } catch ( Exception e ) {
            AesLogImpl.getInstance().error( AesLog.LOG_REPORTS, "Failed to innitialize the class" );
            AesLogImpl.getInstance().trace1( AesLog.LOG_REPORTS, "Exception: " + e.toString() );

            return null;
        }

        Object[] previousRow = null;
        // Starts at 1 because each row is compared with the one before it.
        for ( int i = 1; i < results.numObjects(); ++i )
        {
            previousRow = results.getObject( i-1 );
            Object[] row = results.getObject( i );

            // Null rates on both rows of the pair become 0.0, so even a skipped row, and row 0
            // once a second row exists, ends up with a number.
            if ( row[sendrate] == null ) {
                row[sendrate] = 0.0;
            }
            if ( row[receiverate] == null ) {
                row[receiverate] = 0.0;
            }
            if ( previousRow[sendrate] == null ) {
                previousRow[sendrate] = 0.0;
            }
            if ( previousRow[receiverate] == null ) {
                previousRow[receiverate] = 0.0;
            }


            // For example, times of 60000 and 120000 give a gap of (120000 - 60000) / 1000 = 60
            // seconds.
            double diffSeconds = ( (Long)row[time] - (Long)previousRow[time] ) / timeAdjustment;
            // Equal or decreasing timestamps skip the row and leave its rate as it was. Any
            // positive gap, including one under a second such as 0.5, is used.
            if ( diffSeconds <= 0 ) {
                AesLogImpl.getInstance().trace1( AesLog.LOG_REPORTS, "Skipping this entry, must be at least 1 second apart." );
                continue;
            }
            // The byte-delta columns must hold Double values for these casts.
            row[sendrate] = (Double)row[datasent] / ( diffSeconds * rateAdjustment );
            row[receiverate] = (Double)row[datareceived] / ( diffSeconds * rateAdjustment );
        }
        return super.postProcess( settings, reportDef, results );
    }

}
