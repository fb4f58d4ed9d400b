/*
 * Rewrites each row of the client protocol distribution report after the base query runs. The
 * numeric code in the protocol column is replaced by its display name, and the httpLink column
 * gets a client search URL for that protocol. postProcess resolves the column positions once
 * through init, walks every row, and then hands the data on to the SimpleReportGenerator
 * postProcess. The column positions are static, so all instances share them, and they come from
 * the first descriptor that reaches init.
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
import com.cisco.server.reports.SimpleReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.HashMap;

public class ClientProtocolDistributionProcessor extends SimpleReportGenerator
{
    private static final String CLIENT_COUNT_ATT_NAME = "clientCount";
    private static final String HTTP_LINK_ATT_NAME = "httpLink";
    /**
     * Column positions in the report row arrays, found by attribute name in init; -1 means not yet
     * found.
     */
    private static int clientProtocolIndex = -1;
    private static int clientCountIndex = -1;
    private static int httpLinkIndex = -1;

    /**
     * Set once the attribute scan has found every column, so a successful scan happens at most once
     * for the class.
     */
    private static boolean inited = false;

    private static synchronized void init(TabularReport reportDescriptor)
    throws Exception
    {
        if (inited)
            return;

        clientProtocolIndex = -1;
        clientCountIndex = -1;
        httpLinkIndex = -1;
        // The index in allAttributes() is used directly as the index into each row array returned
        // by getObject.
        ReportAttribute[] attributes = reportDescriptor.allAttributes();
        for (int i=0;i<attributes.length; i++)
        {
            ReportAttribute attr = attributes[i];
            if( attr == null)
                continue;
            AesLogImpl.getInstance().trace1(
                    AesLog.LOG_MONITOR,
                        "attributeName: " + attr.attributeName());
            if("protocol".equals(attr.attributeName()))
            {
                clientProtocolIndex = i;
            }
            else if(CLIENT_COUNT_ATT_NAME.equals(attr.attributeName()))
            {
                clientCountIndex = i;
            }
            else  if(HTTP_LINK_ATT_NAME.equals(attr.attributeName()))
            {
                httpLinkIndex = i;
            }
        }
        // All three columns must exist; postProcess catches this exception and returns null
        // instead of processing rows.
        if ( clientProtocolIndex == -1 ||  clientCountIndex == -1
                    || httpLinkIndex == -1) {
            String msg = "Failed to find index for some attributes";
            AesLogImpl.getInstance().error1
                    (AesLog.LOG_REPORTS, msg);
            throw new ReportException(msg);
        }
        inited = true;
    }

    @Override
    public ReportData postProcess(ReportSettings reportSettings,
                                  ReportDescriptor reportDescriptor,
                                  ReportData reportData) throws Exception
    {
        AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,
                "Postprocessing results of BusiestClients");
        if( reportDescriptor == null
                || reportData == null)
        {
            // A missing descriptor or missing data yields null rather than an exception.
            return null;
        }
        try
        {
            init((TabularReport) reportDescriptor);
        }
        catch (Exception e) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,
                    "Failed to innitialize the class");
            AesLogImpl.getInstance().trace1(AesLog.LOG_REPORTS,
                    "Exception: " + e.toString());
            return null;
        }
                            
        //get the customization parameters from the report settings
        HashMap params = CustomizationHelper.getParameters(
                    (SimpleReportSettings) reportSettings);

        for (int i=0; i<reportData.numObjects(); i++)
        {
            Object values[] = reportData.getObject(i);
            // The protocol column arrives as an Integer code. It is read before being overwritten
            // with its display string, because the code is still needed to choose the form of the
            // link.
            int protocol =
                    ((Integer)values[clientProtocolIndex]).intValue();
            values[clientProtocolIndex] = int2ProtocolString(protocol);
            // getLink receives both the numeric code and the display name just written; codes 1 to
            // 5 use the name, while 6 and 7 build a radio band search.
            values[httpLinkIndex] = 
                    getLink(protocol,
                    (String)values[clientProtocolIndex], params);
        }
        return super.postProcess(reportSettings, reportDescriptor,
                reportData);
    }
    
    /**
     * Maps a 1-based protocol code to the matching entry of enumStrings for the protocol field in
     * the BsnMobileStation metadata, with underscores turned into spaces. Code 1 reads index 0, so
     * code 0, or a code above the array length, throws ArrayIndexOutOfBoundsException.
     */
    public static String int2ProtocolString(int protocol)
    {
        return ( MetadataRepository.getClassMetadata(BsnMobileStation.class)
                            .getFieldMetadata("protocol")).enumStrings[protocol-1].
                            replace('_', ' ');
        
    }
       
    private String getLink(int protocol, String protocolName, HashMap<String, String> params)
    {
        // Defaults for the client search are put first and the customization parameters are merged
        // over them, so a parameter with the same key replaces the default.
        HashMap map = new HashMap();
        
        map.put("searchType", "allclients");
        map.put("clientState", "2");
        map.put("searchByProtocol", "true");
        map.put("lastDetected", "0");
        map.put("orderByColumn", "userName");
        map.put("isAscending", "true");
        map.putAll(params);
        
        // Protocol-specific keys are put after the customization parameters, so they override any
        // parameter with the same name; codes outside 1 to 7 add no protocol keys.
        switch (protocol)
        {
        case 1:
        case 2:
        case 3:
        case 4:
        case 5:
            map.put("protocol", protocolName);
            break;
            
        // 802.11n on the 2.4 GHz band
        case 6:
            map.put("searchByRadioBand", "true");
            map.put("band2_4protocol", "802.11n");
            map.put("protocol", "802.11n");
            map.put("radioBand", "band_2.4");
            break;
            
        // 802.11n on the 5 GHz band
        case 7:
            map.put("searchByRadioBand", "true");
            map.put("band5protocol", "802.11n");
            map.put("protocol", "802.11n");
            map.put("radioBand", "band_5");
            break;
        default:
            break;
        } 
        
        // The URL is the fixed search action path followed by the query string that
        // CustomizationHelper.hash2QueryString builds from the merged map.
        StringBuffer buf = new StringBuffer();
        buf.append("/webacs/searchClientAction.do?");
        buf.append(CustomizationHelper.hash2QueryString(map));
        return buf.toString();
    }
}
