/*
 * Post-processes the client security type distribution report, where each row carries a policy
 * type, an encryption cypher and a web security code. ClientSecurityUtil.getSecurityType folds
 * these three codes into one security type number. Rows that resolve to the same number are merged
 * into one row whose client count is their sum, and that row gets a display label and a client
 * search URL. init finds the column positions once and stores them in static fields shared by
 * every instance. postProcess then replaces the report data with the merged rows before calling
 * the TrendReportGenerator postProcess.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.clients.ClientSecurityUtil;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ClientSecurityTypeDistributionProcessor
    extends TrendReportGenerator
{
    private static final String CLIENT_COUNT_ATT_NAME = "clientCount";

    private static final String HTTP_LINK_ATT_NAME = "httpLink";
    private static final String SECURITY_TYPE_ATT_NAME = "securityType";

    /**
     * Column positions in each row array, set by init from the order of the descriptor's
     * attributes; -1 until found.
     */
    private static int securityTypeIndex = -1;
    private static int encryptionCypherIndex = -1;
    private static int webSecurityIndex = -1;
    private static int clientCountIndex = -1;
    private static int httpLinkIndex = -1;
    private static int policyTypeIndex = -1;

    /**
     * Set at the end of a successful init, so the attribute scan succeeds at most once for the class.
     */
    private static boolean inited = false;

    /**
     * Display labels for the security types; they are public, so other code can compare against
     * the same text.
     */
    public static final String SECURITY_TYPE_WPA_AES_STR     = "WPA (AES)";
    public static final String SECURITY_TYPE_WPA_TKIP_STR    = "WPA (TKIP)";
    public static final String SECURITY_TYPE_WPA2_AES_STR    = "WPA2 (AES)";
    public static final String SECURITY_TYPE_WPA2_TKIP_STR   = "WPA2 (TKIP)";

    public static final String SECURITY_TYPE_DOT1X_WEP40_STR = "802.1x (WEP40)";
    public static final String SECURITY_TYPE_DOT1X_WEP104_STR = "802.1x (WEP104)";
    public static final String SECURITY_TYPE_DOT1X_WEP128_STR = "802.1x (WEP128)";
    public static final String SECURITY_TYPE_WEB_AUTH_STR = "Web-Auth";
    public static final String SECURITY_TYPE_OPEN_STR = "Open";
    public static final String SECURITY_TYPE_NA_STR = "N/A";

    /**
     * Indexed directly by the number from ClientSecurityUtil.getSecurityType, so the array order
     * defines the mapping: 0 gives WPA (AES) and 9 gives N/A.
     */
    private static final String SECURITY_TYPE_STRINGS[] =
    {
        SECURITY_TYPE_WPA_AES_STR,
        SECURITY_TYPE_WPA_TKIP_STR,
        SECURITY_TYPE_WPA2_AES_STR,
        SECURITY_TYPE_WPA2_TKIP_STR,

        SECURITY_TYPE_DOT1X_WEP40_STR,
        SECURITY_TYPE_DOT1X_WEP104_STR,
        SECURITY_TYPE_DOT1X_WEP128_STR,
        SECURITY_TYPE_WEB_AUTH_STR,
        SECURITY_TYPE_OPEN_STR,
        SECURITY_TYPE_NA_STR
    };

    private static synchronized void init(TabularReport reportDescriptor)
    throws Exception
    {
        if (inited)
            return;

        ReportAttribute[] attributes = reportDescriptor.allAttributes();
        for (int i=0;i<attributes.length; i++)
        {
            ReportAttribute attr = attributes[i];
            if( attr == null)
                continue;
            AesLogImpl.getInstance().trace1(
                    AesLog.LOG_MONITOR,
                        "attributeName: " + attr.attributeName());
            if(SECURITY_TYPE_ATT_NAME.equals(attr.attributeName()))
            {
                securityTypeIndex = i;
            }
            else if(CLIENT_COUNT_ATT_NAME.equals(attr.attributeName()))
            {
                clientCountIndex = i;
            }
            else  if(HTTP_LINK_ATT_NAME.equals(attr.attributeName()))
            {
                httpLinkIndex = i;
            }
            else if("policyType".equals(attr.attributeName()))
            {
                policyTypeIndex = i;
            }
            else if("encryptionCypher".equals(attr.attributeName()))
            {
                encryptionCypherIndex = i;
            }
            else if("webSecurity".equals(attr.attributeName()))
            {
                webSecurityIndex = i;
            }

        }
        // All six columns are required; postProcess catches the exception and then returns null.
        if ( securityTypeIndex == -1 ||  clientCountIndex == -1
                    || httpLinkIndex == -1 || policyTypeIndex == -1
                    || encryptionCypherIndex == -1 || webSecurityIndex == -1)
        {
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
        // encryptedData holds the merged rows in the order each security type first appears, and
        // encryptionTypeMap finds the existing row for a type, keyed by the boxed int.
        Vector encryptedData = new Vector();
        Map encryptionTypeMap = new HashMap();
        for (int i=0; i<reportData.numObjects(); i++)
        {
            Object values[] = reportData.getObject(i);
            // The three codes are read as Integers from their columns and combined into one type
            // number, which also indexes SECURITY_TYPE_STRINGS.
            int securityType = ClientSecurityUtil.getSecurityType(
                                            ((Integer)values[policyTypeIndex]).intValue(),
                                            ((Integer)values[encryptionCypherIndex]).intValue(),
                                            ((Integer)values[webSecurityIndex]).intValue());

            // rows with the same security type are merged into the first one
            Object[] theRow = (Object[])encryptionTypeMap.get(securityType);
            // The first row of a type is reused as the merged row, so its other columns, such as
            // policyType, keep the values from that first row.
            if( theRow == null )
            {
            	theRow = values;
				theRow[securityTypeIndex] = int2SecurityTypeString(securityType);
				// The link searches by the type number, not its label. It ends with the
				// customization parameters, whose query string is appended after a literal
				// ampersand.
				theRow[httpLinkIndex] =
                    "/webacs/searchClientAction.do?" + "lastDetected" + "=" + "0"
                    + '&' + "clientState" + "=" + "2" + '&' + "searchBySecurityType" + "=" + "on"
					+ '&' + "securityType" + "=" + securityType + '&' + CustomizationHelper.hash2QueryString(params);

				encryptionTypeMap.put(securityType, theRow);
				encryptedData.add(theRow);
            } 
            else 
            {
            	// Later rows only add their clientCount. Example: types 2, 5 and 2 with counts 3,
            	// 4 and 1 give two rows, type 2 with count 4 and type 5 with count 4.
            	theRow[clientCountIndex] = new Integer(((Integer)theRow[clientCountIndex]).intValue() +
            				 ((Integer)values[clientCountIndex]).intValue());
            }
           
        }
        // The report data is replaced by the merged rows, so the base postProcess sees one row per
        // security type.
        reportData.setData(encryptedData);

        return super.postProcess(reportSettings, reportDescriptor,
                reportData);
    }

    /**
     * Looks up the label by position; a number outside 0 to 9 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String int2SecurityTypeString(int securityType)
    {
        return SECURITY_TYPE_STRINGS[securityType];
    }
}
