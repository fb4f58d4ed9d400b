/*
 * Post-processes the client count trend report so that the association and authentication totals
 * cover only the client protocols chosen in the filter instance key. makeQuery builds the SQL with
 * that key cleared for the duration of the base call. postProcess then reads the key's first
 * comma-separated token and sums the matching per-protocol columns into the total columns of every
 * row. It also turns the key column into a display name through convertToName. Column positions
 * live in static fields that init refills on each call and that all instances share, while nameMap
 * is a per-instance cache of display names.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Post Processor for the 'Client Count' report
 */
public class ClientCount extends TrendReportGenerator
{
    /**
     * Column positions within a result row, with -1 meaning the column was not found; init sets
     * them from the ReportData attributes before any row is read.
     */
    private static int ixTitleName = -1;
    private static int ixProtocolaAssoCount = -1;
    private static int ixProtocolbAssoCount = -1;
    private static int ixProtocolgAssoCount = -1;
    private static int ixProtocoln5AssoCount = -1;
    private static int ixProtocoln24AssoCount = -1;
    private static int ixProtocolaAuthCount = -1;
    private static int ixProtocolbAuthCount = -1;
    private static int ixProtocolgAuthCount = -1;
    private static int ixProtocoln5AuthCount = -1;
    private static int ixProtocoln24AuthCount =-1;
    private static int ixAssoCount = -1;
    private static int ixAuthCount =-1;

    /**
     * Matched against origAttributeName(), not attributeName(), of each result column.
     */
    private static final String TITLENAME = "key";
    private static final String PROTOCOLACOUNT = "protocolaCount";
    private static final String PROTOCOLBCOUNT = "protocolbCount";
    private static final String PROTOCOLGCOUNT = "protocolgCount";
    private static final String PROTOCOLN5COUNT = "protocoln5Count";
    private static final String PROTOCOLN24COUNT = "protocoln24Count";
    private static final String PROTOCOLAAUTHCOUNT = "protocolaAuthCount";
    private static final String PROTOCOLBAUTHCOUNT = "protocolbAuthCount";
    private static final String PROTOCOLGAUTHCOUNT = "protocolgAuthCount";
    private static final String PROTOCOLN5AUTHCOUNT = "protocoln5AuthCount";
    private static final String PROTOCOLN24AUTHCOUNT = "protocoln24AuthCount";
    private static final String ASSOCOUNT = "assoCount";
    private static final String AUTHCOUNT = "authCount";
    private static final String SCOPE_CONTROLLER = "Controller";
    private static final String SCOPE_FLOOR_AREA = "Floor Area";
    private static final String SCOPE_OUTDOOR_AREA = "Outdoor Area";
    private static final String SCOPE_SSID = "SSID";
    private static final String KEY_ALL_CONTROLLERS = "All Controllers";
    private static final String KEY_ALL_SSID ="All SSID";
    private static final String SCOPE_CONTROLLER_NAME = "Controller Name";

    /**
     * Caches display names keyed only by the raw key-column value, whatever the scope; it is never
     * cleared, so it lasts as long as this generator instance.
     */
    Map < Object, String > nameMap = new HashMap < Object, String > ();

    /**
     * Scans the result's own attributes rather than the descriptor, so the positions match the
     * actual row arrays. Every index is reset to -1 first so that a column missing from this
     * result does not keep a position left over from an earlier report. Null attributes are
     * skipped, and if a name appears twice the later position wins.
     */
    private static void init( ReportData data ) throws Exception
    {
        ixTitleName = -1;
        ixProtocolaAssoCount = -1;
        ixProtocolbAssoCount = -1;
        ixProtocolgAssoCount = -1;
        ixProtocoln5AssoCount = -1;
        ixProtocoln24AssoCount = -1;
        ixProtocolaAuthCount = -1;
        ixProtocolbAuthCount = -1;
        ixProtocolgAuthCount = -1;
        ixProtocoln5AuthCount = -1;
        ixProtocoln24AuthCount = -1;
        ixAssoCount = -1;
        ixAuthCount = -1;
        ReportAttribute [] attribs = data.attributes();
        for ( int i = 0; i < attribs.length; i++ )
        {
            ReportAttribute attrib = attribs[i];
            if ( attrib == null )
                continue;

            // Each attribute sets at most one index, because the branches form an else-if chain
            // over distinct names.
            if ( TITLENAME.equals( attrib.origAttributeName() ))
            {
                ixTitleName = i;
            }
            else if ( PROTOCOLACOUNT.equals( attrib.origAttributeName() ))
            {
                ixProtocolaAssoCount = i;
            }
            else if ( PROTOCOLBCOUNT.equals( attrib.origAttributeName() ))
            {
                ixProtocolbAssoCount = i;
            }
            else if ( PROTOCOLGCOUNT.equals( attrib.origAttributeName() ))
            {
                ixProtocolgAssoCount = i;
            }
            else if ( PROTOCOLN5COUNT.equals( attrib.origAttributeName() ))
            {
                ixProtocoln5AssoCount = i;
            }
            else if ( PROTOCOLN24COUNT.equals( attrib.origAttributeName() ))
            {
                ixProtocoln24AssoCount = i;
            }
            else if ( PROTOCOLAAUTHCOUNT.equals( attrib.origAttributeName() ))
            {
                ixProtocolaAuthCount = i;
            }
            else if ( PROTOCOLBAUTHCOUNT.equals( attrib.origAttributeName() ))
            {
                ixProtocolbAuthCount = i;
            }
            else if ( PROTOCOLGAUTHCOUNT.equals( attrib.origAttributeName() ))
            {
                ixProtocolgAuthCount = i;
            }
            else if ( PROTOCOLN5AUTHCOUNT.equals( attrib.origAttributeName() ))
            {
                ixProtocoln5AuthCount = i;
            }
            else if ( PROTOCOLN24AUTHCOUNT.equals( attrib.origAttributeName() ))
            {
                ixProtocoln24AuthCount = i;
            }
            else if ( ASSOCOUNT.equals( attrib.origAttributeName() ))
            {
                ixAssoCount = i;
            }
            else if ( AUTHCOUNT.equals( attrib.origAttributeName() ))
            {
                ixAuthCount = i;
            }

        }
    }

    @Override
    protected String makeQuery( SimpleReportSettings settings, TabularReport report, Map attrIdMap, PartitionMask partitionMask ) throws ReportException
    {
        // With no key, the error is only logged and the base query is built from the settings
        // unchanged.
        String instanceKey = settings.getFilterInstanceKey();
        if (instanceKey == null) {
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,"Client Count filter instance key is null");

           return super.makeQuery(settings, report, attrIdMap, partitionMask);
        }
        // The key is cleared so the base query carries no filter for it, and the protocol
        // selection is applied later in postProcess instead. The finally block puts the key back
        // even if the base call throws, because postProcess reads it again from the same settings
        // object.
        settings.setFilterInstanceKey(null);
        String sql;
        try {
            sql = super.makeQuery(settings, report, attrIdMap, partitionMask);
        } finally {
            settings.setFilterInstanceKey(instanceKey);
        }
        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Client Count sql: ", sql);

        return sql;
    }


    /**
     * Compute the delta Association and Authentication count for the given clientProtocol filters
     */
    @Override
    public ReportData postProcess( ReportSettings settings, ReportDescriptor reportDef, ReportData results ) throws Exception
    {
        // The cast requires SimpleReportSettings, whose filter instance key and scope drive the
        // recomputation below.
        SimpleReportSettings simpleSet = (SimpleReportSettings) settings;
        int deltaAssociationCount = 0;
        int deltaAuthenticationCount = 0;

        AesLogImpl.getInstance().trace( AesLog.LOG_REPORTS, "Postprocessing results of Client Count" );

        // A null descriptor or result returns null without calling the base class.
        if ( reportDef == null || results == null ){
            return null;
        }
        // init must run before the row loop, since every column access below depends on the
        // indexes it sets.
        try {
            init( results );
        } catch ( Exception e ) {
            AesLogImpl.getInstance().error2( AesLog.LOG_REPORTS, "Failed to initialize the class", e.getMessage() );
            return null;
        }

        String instanceKey = simpleSet.getFilterInstanceKey();
        // Without a key, rows pass to the base class unchanged, with no protocol sums and no
        // renaming of the key column.
        if ( instanceKey == null ) {
            return super.postProcess( settings, reportDef, results );
        }

        // Only the first comma-separated token is used. For example, the key "(1;3),x" gives
        // "(1;3)", and replacing the parentheses with spaces and trimming gives "1;3".
        StringTokenizer paramsParser = new StringTokenizer( instanceKey, "," );
        String clientProtocol = paramsParser.nextToken();
        String clientProtocols = clientProtocol.replace('(', ' ').replace(')', ' ').trim();

        for ( int i = 0; i < results.numObjects(); ++i )
        {
            int assoCountDelta = 0;
            int authCountDelta =0;

            Object[] row = results.getObject( i );

            // A fresh tokenizer is built for each row because the previous one was consumed by the
            // while loop.
            StringTokenizer protocolsTokens = new StringTokenizer( clientProtocols, ";" );
            while( protocolsTokens.hasMoreTokens() ) {
                String protocolTokenString = protocolsTokens.nextToken().trim();
                int lainum  = 0;

                // A token that is not a number is logged and leaves lainum at 0, which matches no
                // branch, so that token adds nothing.
                try {
                    lainum = Integer.parseInt( protocolTokenString );
                } catch ( NumberFormatException e ) {
                    AesLogImpl.getInstance().error2( AesLog.LOG_REPORTS, "Not a valid client protocol " + clientProtocol, e.getMessage() );
                }

                // Protocol codes map to columns as 1→a, 2→b, 3→g, 7→n5 and 6→n24, and any other
                // code is ignored. For example, with codes "1;3", a row whose a and g association
                // counts are 4 and 5 gets an association total of 9. A code that is listed twice
                // is added twice.
                if (lainum == 1 ) {
                    assoCountDelta = assoCountDelta + ((Integer)row[ixProtocolaAssoCount]).intValue();
                    authCountDelta = authCountDelta + ((Integer)row[ixProtocolaAuthCount]).intValue();
                } else if (lainum == 2 ) {
                    assoCountDelta = assoCountDelta + ((Integer)row[ixProtocolbAssoCount]).intValue();
                    authCountDelta = authCountDelta + ((Integer)row[ixProtocolbAuthCount]).intValue();
                } else if (lainum == 3 ) {
                    assoCountDelta = assoCountDelta + ((Integer)row[ixProtocolgAssoCount]).intValue();
                    authCountDelta = authCountDelta + ((Integer)row[ixProtocolgAuthCount]).intValue();
                } else if (lainum == 7 ) {
                    assoCountDelta = assoCountDelta + ((Integer)row[ixProtocoln5AssoCount]).intValue();
                    authCountDelta = authCountDelta + ((Integer)row[ixProtocoln5AuthCount]).intValue();
                } else if (lainum == 6 ) {
                    assoCountDelta = assoCountDelta + ((Integer)row[ixProtocoln24AssoCount]).intValue();
                    authCountDelta = authCountDelta + ((Integer)row[ixProtocoln24AuthCount]).intValue();
                }
            }
            // The totals are always overwritten, so a row whose codes all fall outside the mapping
            // ends with 0 and 0.
            row[ixAssoCount] = assoCountDelta;
            row[ixAuthCount] = authCountDelta;

            // The key column is renamed only when the result has one.
            if ( ixTitleName >= 0 ) {
                row[ixTitleName] = convertToName ( simpleSet, row);
            }
        }

        return super.postProcess( settings, reportDef, results );
    }

    private String convertToName(SimpleReportSettings simpleSet, Object[] row) throws ReportException
    {
        // The key column must hold a String; the lookups below use the same value that is cached.
        String value = (String)row[ixTitleName];
        if ( nameMap.get( value ) != null ){
            return nameMap.get( value );
        }

        // The display name depends on the scope. Under a controller scope that covers all
        // controllers it is built from the scope instance and the virtual domain. Under a single
        // controller it is the switch name with the IP. Under an area scope it is the
        // service-domain hierarchy name. Any other scope keeps the raw value.
        String scope=simpleSet.getScopeName();
        String scopeInstance=simpleSet.getScopeInstance();
        if ( scope.equals(SCOPE_CONTROLLER) || scope.equals(SCOPE_CONTROLLER_NAME) ) {
            if ( scopeInstance.contains( KEY_ALL_CONTROLLERS )) {
                String result = value;
                // The key "root" shows the scope instance alone, and any other domain value is
                // combined with the scope instance through the "KeyClientCount.VirtualDomain"
                // resource string.
                if ( row[ixTitleName].equals("root")  ) {
                    // do not append "Virtual Domain: Root"
                    result = scopeInstance;
                }
                else {
                    // append "Virtual Domain: " to scopeInstance
                    result = ResourceSupportUtil.getFormattedString("report","KeyClientCount.VirtualDomain",
                            new Object[] { scopeInstance, row[ixTitleName] });
                }
                nameMap.put( value, result);
                return result;
            }
            else{
                // get controller name
                String controllerName = value;
                // The value is used as the switch's deviceIpAddress. If no switch is found, or the
                // lookup throws, the raw IP is kept and still cached, so a failed lookup is not
                // retried by this instance.
                try {
                    Map controllerIPKey = new HashMap();
                    controllerIPKey.put("deviceIpAddress", value);
                    Switch sw  =  (Switch) ConfigurationService.getInstance().getObjectByKeyProperties( "Switch",  controllerIPKey) ;
                    if (sw != null) {
                        controllerName = sw.getSwitchName() + ", " + value;
                    }
                }
                catch(Exception e) {
                    AesLogImpl.getInstance().error2( AesLog.LOG_REPORTS, "Failed to get switch name ", e.getMessage() );
                }
                nameMap.put( value, controllerName);
                return controllerName;
            }
        } else if ((scope.equals(SCOPE_OUTDOOR_AREA)) || scope.equals(SCOPE_FLOOR_AREA)) {
            // get service domain name.
            String serviceDomainName = value;
            try {
                // The value must parse as a long service-domain id. A parse failure or a failed
                // lookup lands in the catch block and keeps the raw value.
                ServiceDomain domain  =  ConfigurationService.getInstance().getObjectById( ServiceDomain.class, Long.parseLong(value) );
                if (domain != null) {
                    serviceDomainName = domain.getHeirarchyName();
                }
            }
            catch(Exception e) {
                AesLogImpl.getInstance().error2( AesLog.LOG_REPORTS, "Failed to get service domain name ", e.getMessage() );
            }
            nameMap.put(value, serviceDomainName);
            return serviceDomainName;
        } else {
            nameMap.put(value, value);
            return value;
        }
    }

}
