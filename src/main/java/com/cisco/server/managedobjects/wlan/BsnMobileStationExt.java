/*
 * Reads mobile-station rows joined with their switch, access point and service domain. For each
 * MAC address it keeps only the newest event row, plus any row whose status is 3. A static
 * initializer builds two shared query templates: origQuery for full rows and origCountQuery for
 * counts. Every public lookup copies one template, adds its own WHERE clauses and parameters (and,
 * for full rows, ordering and paging), then runs it. A null argument gives null from the list
 * lookups and 0 from the count lookups.
 */
package com.cisco.server.managedobjects.wlan;

import com.cisco.common.persistence.query.OrderBy;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.DirectSQLQuery;
import com.cisco.server.common.errors.InternalException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BsnMobileStationExt extends BsnMobileStationExtCG
{
   private static boolean inited = false;
   /**
    * Template for full result rows, built in init; the lookups only ever call copy() on it.
    */
   private static DirectSQLQuery origQuery;
   /**
    * Left outer joins keep a station row even when no switch, access point or service domain
    * matches its device IP, AP MAC or domain id; the columns from the unmatched table then come
    * back null.
    */
   private static final String join_tables = "WCSDB.MODB.BsnMobileStation BsnMobileStation " + 
   "left outer join WCSDB.MODB.Switch Switch on (BsnMobileStation.deviceIpAddress=Switch.deviceIpAddress) " + 
   "left outer join WCSDB.MODB.BaseAp BaseAp on (BsnMobileStation.lradMacAddr=BaseAp.macAddress) " + 
   "left outer join WCSDB.MODB.ServiceDomain ServiceDomain on (ServiceDomain.id=BaseAp.associatedDomainId)" ;
   /**
    * Pairs each row with the per-MAC maximum from the currentresults subquery: a MAC with rows at
    * eventTime 100 and 200 keeps only the 200 row, plus the 100 row if its status is 3.
    */
   private static final String join_clause = "BsnMobileStation.macaddress=currentresults.macaddress and (BsnMobileStation.eventtime=currentresults.maxdate or BsnMobileStation.status=3)" ;
   /**
    * Count template: the same currentresults pairing, but without the outer joins or the extra
    * columns.
    */
   private static DirectSQLQuery origCountQuery;
   /**
    * Runs when the class loads, so both templates exist before any static lookup can use them.
    */
   static
   {
       init();
   }

   public static List getObjectsByQuery(QueryCriteria criteria) throws InternalException
   {
       if(criteria == null) return null;
       
       // Starts from a copy because origQuery is shared by every call and the steps below add
       // clauses to the object they act on.
       DirectSQLQuery query = origQuery.copy();
       
       if(criteria.getExpression() != null) { 
           query.addQueryWhereClause(" AND ", "BsnMobileStation", criteria.getExpression()); 
       }
       
       query.setPartitionMask("BsnMobileStation", criteria.getPartitionMask());
       
       if(criteria.getOrderBy() != null)
       {
           // Sort keys are added in the order the criteria list them, so the first entry is the
           // primary sort.
           for(Iterator iOrderBy = criteria.getOrderBy().iterator(); iOrderBy.hasNext();)
           {
               OrderBy ob = (OrderBy)iOrderBy.next();
               query.addQueryOrderBy(ob.getField(), ob.isAscending());
           }
       }
       
       // Paging limits the filtered, sorted result rather than the raw table.
       query.setFirstResult(criteria.getFirstResult());
       query.setMaxResults(criteria.getMaxResults());
       return query.getObjects("BsnMobileStationExt");
   }

   public static int getObjectsCountByQuery(QueryCriteria criteria) throws InternalException
   {
       if(criteria == null) return 0;
       
       DirectSQLQuery query = origCountQuery.copy();
       
       query.addQueryWhereClause(" AND ", "BsnMobileStation", criteria.getExpression());
       query.setPartitionMask("BsnMobileStation", criteria.getPartitionMask());
       
       return query.getObjectsCount();
   }

   public static List getObjectsByProperties(Map<String, Object> properties) throws InternalException
   {
       if(properties == null) return null;
       
       DirectSQLQuery query = origQuery.copy();
       
       String field;
       Object value;
       for(Iterator iProperties = properties.keySet().iterator(); iProperties.hasNext();)
       {
           field = (String)iProperties.next();
           value = properties.get(field);
           // qualified names are used as given, plain ones refer to BsnMobileStation
           if(field.indexOf(".") > 0)
               query.addQueryWhereClause(" AND " + field + "=?");
           else
               query.addQueryWhereClause(" AND BsnMobileStation." + field + "=?");
       }

       // The parameters come from the same map, one for each "=?" clause added above.
       query.addQueryParams(properties);
       return query.getObjects("BsnMobileStationExt");
   }

   public static int getObjectsCountByProperties(Map<String, Object> properties) throws InternalException
   {
       if(properties == null) return 0;
       
       DirectSQLQuery query = origCountQuery.copy();
       
       String field;
       Object value;
       for(Iterator iProperties = properties.keySet().iterator(); iProperties.hasNext();)
       {
           field = (String)iProperties.next();
           value = properties.get(field);
           // Same rule as in getObjectsByProperties: only a dot after the first character counts
           // as qualified, so "status" becomes BsnMobileStation.status while "BaseAp.lradName" is
           // used as given.
           if(field.indexOf(".") > 0)
               query.addQueryWhereClause(" AND " + field + "=?");
           else
               query.addQueryWhereClause(" AND BsnMobileStation." + field + "=?");
       }

       query.addQueryParams(properties);
       return query.getObjectsCount();
   }

   public static BsnMobileStationExt getObject(String id, String obj) throws InternalException
   {
       // Both keys must be non-empty; otherwise no query runs and null is returned.
       if(id == null || id.length() == 0 || obj == null || obj.length() == 0)
           return null;
       DirectSQLQuery query = origQuery.copy();
       
       Map newParams = new HashMap();
       // id is matched against deviceIpAddress and obj against macAddress, and both are bound by
       // name rather than by position.
       query.addQueryWhereClause(" AND BsnMobileStation.deviceIpAddress=:deviceIpAddress");
       query.addQueryWhereClause(" AND BsnMobileStation.macAddress=:macAddress");
       newParams.put("deviceIpAddress", id);
       newParams.put("macAddress", obj);
       query.addQueryParams(newParams);
       
       List results = query.getObjects("BsnMobileStationExt");
       // When several rows match, only the first is returned.
       if(results != null && results.size() > 0)
           return (BsnMobileStationExt)results.get(0);
       else
           return null;
   }

   private static void init()
   {
       if(inited) 
       {
           return;
       }
       else
       {
               origQuery = new DirectSQLQuery();
               // Result columns are every BsnMobileStation attribute plus aliased columns from the
               // joins, such as lradIpAddress for the access point IP and lradId and
               // serviceDomainId for the two ID columns.
               origQuery.addQueryAttributes("BsnMobileStation");
               origQuery.addQueryAttribute("Switch", "switchName", "switchName");
               origQuery.addQueryAttribute("BaseAp", "lradName", "lradName");
               origQuery.addQueryAttribute("BaseAp" , "ipAddress", "lradIpAddress");
                origQuery.addQueryAttribute("BaseAp", "ID", "lradId");
                origQuery.addQueryAttribute("ServiceDomain", "ID", "serviceDomainId");
                // Shows the hierarchy name 'Root Area' as 'Unknown'; any other name, or a null
                // from an unmatched join, passes through unchanged.
                origQuery.addQueryAttribute(null, "CASE ServiceDomain.heirarchyName WHEN 'Root Area' THEN 'Unknown' ELSE ServiceDomain.heirarchyName END", "heirarchyName");
                // Derived table of the latest eventTime per MAC, aliased currentresults so that
                // join_clause can refer to it.
                origQuery.addQueryTable("(select max(eventTime) as maxdate, macaddress from wcsdb.modb.bsnmobilestation group by macaddress)", "currentresults", true);
               origQuery.addQueryTable(join_tables, null, true);
               // join_clause becomes the base WHERE condition, which the " AND ..." clauses added
               // by the lookups extend.
               origQuery.addQueryWhereClause(join_clause);

               origCountQuery = new DirectSQLQuery();
               origCountQuery.addQueryAttributes("BsnMobileStation");
               origCountQuery.addQueryTable("(select max(eventTime) as maxdate, macaddress from wcsdb.modb.bsnmobilestation group by macaddress)", "currentresults", true);
               origCountQuery.addQueryTable("BsnMobileStation", "BsnMobileStation");
               origCountQuery.addQueryWhereClause(join_clause);
            }
        }
}
