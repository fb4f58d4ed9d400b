/*
 * Turns an EAP type distribution result into its display form. Each row's numeric EAP type becomes
 * a label, and the link column gets a client-search URL for that type plus the customization
 * parameters from the settings. When rows for types 6 and 7 are both present, getModifiedData
 * merges them into one row with the summed count. The three column positions are resolved once
 * from the descriptor into static fields.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.managedobjects.wlan.BsnMobileStation;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.HashMap;
import java.util.Vector;

public class ClientEapTypeDistributionProcessor extends TrendReportGenerator
{
    private static final String CLIENT_COUNT_ATT_NAME ="clientCount";
    private static final String HTTP_LINK_ATT_NAME ="httpLink";
    private static int clientEapTypeIndex = -1;
    private static int clientCountIndex = -1;
    private static int httpLinkIndex = -1;
    /**
     * Set only after all three columns are found; from then on init returns at once, so the first
     * descriptor's column positions stay in use.
     */
    private static boolean inited = false;

    /**
     * The indexes are reset to -1 before scanning so that a failed scan cannot pass the check with
     * positions from an earlier descriptor.
     */
    private static synchronized void init(TabularReport reportDef) throws Exception
    {
        if ( inited )
            return;
        clientEapTypeIndex = -1;
        clientCountIndex = -1;
        httpLinkIndex = -1;

        ReportAttribute[] attribs = reportDef.allAttributes();
        for ( int i = 0; i < attribs.length; ++i )
        {
            ReportAttribute attrib = attribs[i];
            if ( attrib == null )
                continue;

            AesLogImpl.getInstance().trace1( AesLog.LOG_MONITOR, "attributeName: " + attrib.attributeName());
            if ( "eapType".equals( attrib.attributeName() ) ){
                clientEapTypeIndex = i;
            }else if ( CLIENT_COUNT_ATT_NAME.equals( attrib.attributeName() )){
                clientCountIndex =i;
            }else if ( HTTP_LINK_ATT_NAME.equals(attrib.attributeName()) ){
                httpLinkIndex = i;
            }
        }

        if ( clientEapTypeIndex == -1 || clientCountIndex == -1 || httpLinkIndex == -1)
        {
            String msg = "Failed to find index for some attributes";
            AesLogImpl.getInstance().error1( AesLog.LOG_REPORTS, msg );
            throw new ReportException( msg );
        }
        inited = true;
    }

    /**
     * Process the result to generate output format
     */
    @Override
    public ReportData postProcess(ReportSettings settings,
                                  ReportDescriptor reportDef,
                                  ReportData results) throws Exception
    {
        AesLogImpl.getInstance().trace( AesLog.LOG_REPORTS, "Postprocessing results of BusiestClients" );
        if (reportDef == null || results == null)
            return null;
        try {
            init((TabularReport)reportDef);
        } catch ( Exception e ) {
            AesLogImpl.getInstance().error( AesLog.LOG_REPORTS, "Failed to innitialize the class" );
            AesLogImpl.getInstance().trace1( AesLog.LOG_REPORTS, "Exception: "+ e.toString() );
            return null;
        }

        SimpleReportSettings simpleSet = (SimpleReportSettings) settings;
        // The report's customization parameters are appended to every row's link via
        // hash2QueryString.
        HashMap paramMap = CustomizationHelper.getParameters(simpleSet);

        // Row positions of EAP types 6 and 7, with -1 meaning absent; if several rows share a
        // type, the last one wins.
        int EAP_TYPE_6_INDEX = -1;
        int EAP_TYPE_7_INDEX = -1;

        int totalClientCount = 0;

        for ( int i = 0; i < results.numObjects(); ++i )
        {
            Object[] row = results.getObject( i );

            // The numeric type is read before the column is overwritten with its label below, and
            // the link is built from this integer, not from the label.
            int eapType = ((Integer)row[clientEapTypeIndex]).intValue();
            if ( eapType == 6 )
            {
                EAP_TYPE_6_INDEX = i;
            }
            else if ( eapType == 7 )
            {
                EAP_TYPE_7_INDEX = i;
            }

            row[clientEapTypeIndex] = int2EapTypeString( eapType );
            // The link filters the client search by this row's numeric EAP type.
            row[httpLinkIndex] = "/webacs/searchClientAction.do?lastDetected=0&clientState=2&searchByEapType=on&eapType="
                    + eapType + "&" + CustomizationHelper.hash2QueryString( paramMap );

            totalClientCount += ((Integer)row[clientCountIndex]).intValue();
        }

        // merge the rows of EAP types 6 and 7 into one
        if (EAP_TYPE_6_INDEX >=0 && EAP_TYPE_7_INDEX >=0)
        {
            // The merged list replaces the result's data, and its rows are new three-element
            // arrays.
            Vector neweVector = getModifiedData(results, EAP_TYPE_6_INDEX, EAP_TYPE_7_INDEX);
            results.setData(neweVector);
        }

        return super.postProcess( settings, reportDef, results );
    }


    /**
     * Adds row 7's count into row 6 in place, then copies the type, count and link of every row
     * except index7 into three-element arrays. All three indexes must lie between 0 and 2 to fit
     * those arrays. For example, counts of 10 and 4 leave a single row with 14, which keeps row
     * 6's label and link.
     */
    public Vector getModifiedData( ReportData results, int index6, int index7 )throws ReportException
    {
        Object[] row6 = results.getObject(index6);
        Object[] row7 = results.getObject(index7);

        int clientCount6 = ((Integer)row6[clientCountIndex]).intValue();
        int clientCount7 = ((Integer)row7[clientCountIndex]).intValue();

        int clientCountCombined = clientCount6 + clientCount7;

        row6[clientCountIndex] = new Integer( clientCountCombined );

        Vector data = new Vector();

        for ( int i = 0; i < results.numObjects(); ++i )
        {
            Object[] row = results.getObject( i );

            Object[] objs = new Object[3];
            if ( i != index7)
            {
                objs[clientEapTypeIndex] = row[clientEapTypeIndex];
                objs[clientCountIndex] = row[clientCountIndex];
                objs[httpLinkIndex] = row[httpLinkIndex];

                data.add(objs);
            }
        }

        return data;
    }

    /**
     * intVal indexes the enum strings of BsnMobileStation's eapType field, so it must be within
     * that array's range. The string is upper-cased before mapString compares it.
     */
    public static String int2EapTypeString( int intVal )
    {
        String sss = (MetadataRepository.getClassMetadata(BsnMobileStation.class).getFieldMetadata("eapType").enumStrings[intVal]).toUpperCase();

       return mapString(sss);
    }


    /**
     * The comparison is case-sensitive. "NOTAVAILABLE" and "UNKNOWN" become "N/A", "EAPFAST"
     * becomes "EAP-FAST", and anything else is returned unchanged.
     */
    public static String mapString(String origS)
    {
        String mapped = origS;
        if (origS.equals("NOTAVAILABLE") || origS.equals("UNKNOWN"))
        {
            mapped = "N/A";
        }
        else if (origS.equals("EAPFAST"))
        {
            mapped = "EAP-FAST";
        }

        return mapped;
    }
}
