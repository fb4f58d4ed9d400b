/*
 * Recomputes the protocol throughput of each service-domain row from per-station records, counting
 * only clients whose protocol is in the report's filter. makeQuery builds the base SQL without
 * that filter, so the filter is applied here instead. For each row, postProcess loads the domain's
 * access points through ConfigurationService. For each access point, findEntries fetches its
 * station records at the row's event time. Matching stations' throughput is summed, divided by
 * 1000 and stored back in the row, and the numeric event time is converted to a Date. Finally the
 * superclass's trend processing runs.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.ap.BaseAp;
import com.cisco.server.managedobjects.report.AggrDaStationInfo;
import com.cisco.server.managedobjects.report.AggrHrStationInfo;
import com.cisco.server.managedobjects.report.AggrWkStationInfo;
import com.cisco.server.managedobjects.report.ReportSettings;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.managedobjects.report.StationInfo;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.reports.ReportData;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.TrendReportGenerator;
import com.cisco.server.reports.converters.LongToDate;
import com.cisco.server.reports.descriptor.ReportAttribute;
import com.cisco.server.reports.descriptor.ReportDescriptor;
import com.cisco.server.reports.descriptor.TabularReport;
import com.cisco.server.services.ConfigurationService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

public class ServiceDomainThroughPut extends TrendReportGenerator
{               
    /**
     * Divisor that turns the summed station throughput into the stored value, e.g. 2500 becomes
     * 2.5.
     */
    private static int KILOS = 1000;
    /**
     * Column positions are static and shared by all instances; init resets and recomputes them
     * from each result set.
     */
    private static int ixProtocolThroughput = -1;              
    private static int ixDomainId = -1;
    private static int ixEventTime = -1;
    
    private static final String PROTOCOLTHROUGHPUT = "protocolThroughput";
    private static final String DOMAINID = "id";
    private static final String EVENTTIME = "eventTime";
    
    /**
     * One shared converter turns each row's numeric eventTime into a Date.
     */
    private static LongToDate longToDateConverter = new LongToDate();
    
    private static void init(ReportData rd) throws Exception
    {                                                              
        // Resetting to -1 first means a column missing from this result keeps -1 instead of an
        // index left from a previous report.
        ixProtocolThroughput = ixDomainId = ixEventTime = -1;              
        ReportAttribute[] attrib = rd.attributes();        
        for (int i=0; i < attrib.length; i++)
        {
           ReportAttribute attr = attrib[i];
           if (attr != null)
           {
             if (PROTOCOLTHROUGHPUT.equals(attr.attributeName()))
             {
                 ixProtocolThroughput = i;
             }
             else if (DOMAINID.equals(attr.attributeName())) 
             { 
                 ixDomainId = i;
             }
             else if (EVENTTIME.equals(attr.attributeName()))             
             {
                 ixEventTime = i;
             }                                          
           }                                                                
        }                                       
    }
    
    protected String makeQuery(SimpleReportSettings reportSettings, TabularReport tabReg, Map map, PartitionMask mask) throws ReportException
    {
            String filterInstanceKey = reportSettings.getFilterInstanceKey();
            if (filterInstanceKey == null) {
                AesLogImpl.getInstance().error(AesLog.LOG_REPORTS,"Client Count filter instance key is null");
                return super.makeQuery(reportSettings, tabReg, map, mask);
            } else {
                // build the query without the protocol filter, then restore the filter
                reportSettings.setFilterInstanceKey(null);
                String s;
                try {
                    s = super.makeQuery(reportSettings, tabReg, map, mask);
                } finally {
                    // The key must be restored because postProcess later reads the same settings
                    // object to find the protocol list.
                    reportSettings.setFilterInstanceKey(filterInstanceKey);
                }
                AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS,"Client Count sql: ",s);
                return s;
            }
    }
    
    public ReportData postProcess(ReportSettings rs, ReportDescriptor rd, ReportData rdata) throws Exception   
    {                                                                                              
            List<BaseAp> apsList;
            List<Object> stationList;
            ServiceDomain domainObj;
            StationInfo stationInfo;
            AggrHrStationInfo aggrHrInfo;
            AggrDaStationInfo aggrDaInfo;   
            AggrWkStationInfo aggrWkInfo;
            Object[] obj;
            Long domainId;
            Long startingTime;
            int protocol;
            long deltaTraffic;   
            AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS,"Postprocessing results of ApThroughPut");
            if ((rd == null) || (rdata == null))
            {
                return null;
            }

            try
            {
                init(rdata);
            }
            catch (Exception ex)
            {
                AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"Failed to initialize the class", ex.getMessage());
                return null;
            }
            
            // Used by findEntries to pick the station class:
            // "com.cisco.server.managedobjects.report." + aggrInterval + "StationInfo", e.g.
            // "AggrHr" names AggrHrStationInfo.
            String aggrInterval = ((SimpleReportSettings)rs).getAggrInterval();            
            
            String filterInstanceKey = ((SimpleReportSettings)rs).getFilterInstanceKey();
            // Without a protocol filter, the query's own throughput values are kept and only the
            // superclass processing is applied.
            if (filterInstanceKey == null) {
                return super.postProcess(rs, rd, rdata);
            }
            
            StringTokenizer st = new StringTokenizer(filterInstanceKey,",");
            // Service Domain protocols is a filter which is a list of open sql tokens. Remove first and last
            // brackets and white spaces.
            String protocolFilter = st.nextToken();
            String domainProtocols = protocolFilter;                              
            domainProtocols = domainProtocols.replace('(', ' ');
            domainProtocols = domainProtocols.replace(')', ' ');
            // Example: "(1;2)" becomes " 1;2 " after the replacements and "1;2" after trimming.
            domainProtocols = domainProtocols.trim();
             
            for (int i = 0; i < rdata.numObjects(); i++)  
            { 
               double throughput = 0;
               // The map is reused for each access point and cleared before each query, so it
               // always holds exactly two criteria.
               Map map = new HashMap();
               obj = rdata.getObject(i);                                                                                                                                              
               domainId = (Long) obj[ixDomainId];
               startingTime = (Long) obj[ixEventTime];                     
               // A zero event time marks a row that is skipped and left as returned by the query.
               if ((domainId == null) || (startingTime == null) || (startingTime.longValue()== 0))  
                   continue;
               apsList = null;
               try 
               { 
                   // If the lookup fails, apsList stays null and this row's throughput and event
                   // time are left unchanged.
                   domainObj =  ConfigurationService.getInstance().getObjectById(ServiceDomain.class, domainId.longValue());           
                   apsList = domainObj.getAps();                                
               }
               catch (Exception ex) 
               {          
                   AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"getObjects error domainId: " + domainId, ex.getMessage());
               }
                                                                                                             
               if (apsList != null)
               { 
                   // Throughput accumulates across all access points of the domain, so the stored
                   // value is the domain total at this event time.
                   for (int j = 0; j < apsList.size(); j++)
                   {
                     BaseAp ap = apsList.get(j);
                     if (ap == null)
                         continue ;
                     stationList = null;                                  
                     // findEntries turns the two map entries into an equality query on the access
                     // point's MAC address and the event time.
                     map.clear();
                     map.put("lradMacAddr", ap.getMacAddress());                
                     map.put(EVENTTIME, startingTime);
                     try                                   
                     { // find all stations/clients of the AP at this event time.
                       stationList = findEntries("com.cisco.server.managedobjects.report." +  aggrInterval + "StationInfo", map);
                     }
                     catch (Exception ex) 
                     {          
                         AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"getObjects error ap_ipAddress: " + ap.getIpAddress(), ex.getMessage());
                     } 
                                         
                     // A failed query yields null, and that access point adds nothing to the
                     // total.
                     if (stationList == null)
                        continue;
                          
                     for (int k = 0; k < stationList.size(); k++)
                     {
                         Object clientObj = stationList.get(k);
                         // A record of none of the four known types keeps protocol 0 and traffic
                         // 0, so it adds nothing.
                         protocol = 0;
                         deltaTraffic = 0;
                         if (clientObj instanceof StationInfo)
                         {
                              stationInfo = (StationInfo) clientObj;
                              protocol = stationInfo.getProtocol();
                              // Raw StationInfo records carry a per-sample throughput, while the
                              // aggregated hourly, daily and weekly records carry an average.
                              deltaTraffic = stationInfo.getThroughput(); 
                         }
                         else if (clientObj instanceof AggrHrStationInfo)
                         {
                             aggrHrInfo = (AggrHrStationInfo) clientObj;
                             protocol = aggrHrInfo.getProtocol();
                             deltaTraffic = aggrHrInfo.getAvgThroughput();
                         }
                         else if (clientObj instanceof AggrDaStationInfo)
                         {
                             aggrDaInfo =  (AggrDaStationInfo) clientObj;
                             protocol = aggrDaInfo.getProtocol();
                             deltaTraffic = aggrDaInfo.getAvgThroughput();
                         }
                         else if (clientObj instanceof AggrWkStationInfo)
                         {
                             aggrWkInfo = (AggrWkStationInfo) clientObj;
                             protocol = aggrWkInfo.getProtocol();
                             deltaTraffic = aggrWkInfo.getAvgThroughput();
                         }

                         // The protocol list is re-tokenized for every station because
                         // StringTokenizer is consumed by each pass.
                         st =  new StringTokenizer(domainProtocols,";");      
                         while (st.hasMoreTokens())  
                         {
                            String protocols = st.nextToken().trim();
                            int domainProtocol = 0;
                            try
                            {
                                 domainProtocol = Integer.parseInt(protocols); 
                            } 
                            catch (NumberFormatException ex) 
                            {
                                // An unparsable token leaves domainProtocol at 0, so that token
                                // then matches stations whose protocol is 0.
                                AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"Not a valid client protocol " + protocolFilter, ex.getMessage());
                            }
                            
                            if (domainProtocol == protocol)
                            {
                               throughput += deltaTraffic;
                               // The break stops after the first matching token, so a protocol
                               // listed twice is still counted once per station.
                               break;
                            }
                         }

                     }
                   }
                   // Example: three matching stations with 1000, 1000 and 500 give a throughput of
                   // 2500, stored as 2.5.
                   obj[ixProtocolThroughput] = Double.valueOf(throughput / KILOS);
                   try
                   {
                      // eventTime is replaced only after it has served as a query key above; on
                      // conversion failure the Long stays in the row.
                      obj[ixEventTime] = longToDateConverter.convert(startingTime);
                   }
                   catch (Exception ex)
                   {
                       AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"longToDateConverter conversion error: " + startingTime, ex.getMessage());
                   }

               }          
            }                                                                                                          
            return super.postProcess(rs, rd, rdata);
    }
    
    /**
     * Builds a two-term equality query over the class named by eventName: the first map key goes
     * to key1 and every later key overwrites key2. Any failure, including an unknown class name,
     * is logged and turns into a null result rather than an exception. The caller skips null
     * results.
     */
    private List findEntries(String eventName, Map map) throws Exception
    {
        Class clazz;
        List resultList = null;
        String key1 = null;
        Object value1 = null;        
        String key2 = null;
        Object value2 = null;
        try
        {
            clazz = Class.forName(eventName);
            QueryCriteria qc = new QueryCriteria(clazz);
            int i = 0;                          
            for (Iterator iter = map.keySet().iterator(); iter.hasNext();)                        
            {
               if (i == 0)
               {
                   key1 = (String)iter.next();
                   value1 = map.get(key1);       
               }   
               else
               {
                   key2 = (String)iter.next();
                   value2 = map.get(key2);       
               }          
               i++;                                                
            }
            qc.setExpression(Exprs.eq(key1,value1).and(Exprs.eq(key2,value2)));
            resultList = ConfigurationService.getInstance().getObjectsByQuery(qc);

        }	 
        catch (Exception ex)
        {
                AesLogImpl.getInstance().error2(AesLog.LOG_REPORTS,"failed to query the latest occurence of ",eventName);
                AesLogImpl.getInstance().throwing(ex);
        }                
        return  resultList;                                                                         
    }
  
}
