/*
 * Changes the SQL text that the historical generator builds for client TSM reports. makeQuery
 * clears the settings' filter instance key while the superclass builds the query and restores it
 * in a finally block. For the Client Mac Address scope, it then wraps the first quoted literal
 * after the MAC like-clause in upper(). When the lowercased query contains the SSID column name,
 * addBraceToQuery inserts an extra closing brace. makeCountQuery applies only that brace step.
 */
package com.cisco.server.reports.specializations;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.report.SimpleReportSettings;
import com.cisco.server.reports.HistoricalReportGenerator;
import com.cisco.server.reports.ReportException;
import com.cisco.server.reports.descriptor.TabularReport;

import java.util.Map;

/**
 * Adjusts the generated client TSM queries: wraps the MAC address filter
 * argument in upper() and adds a closing brace after an SSID filter.
 */
public class ClientTSMProcessor extends HistoricalReportGenerator {

    /**
     * Compared against the lowercased query, so the match ignores case.
     */
    private final static String matchStr = "clienttableinfo.ssid";
    private final static String clientScope = "Client Mac Address";
    private final static String insertBef = " upper(";
    private final static String insertAft = ")";
    private final static String searchStr = "upper(TsmDownLinkStats.macAddress) like";
    private final static String cBrace = ")";
    private final static String oBrace = "(";
    private final static String quote = "'";

    protected String makeQuery(SimpleReportSettings settings, TabularReport descriptor,
            Map params, PartitionMask partMask) throws ReportException {

        String query = "";
        // A null key skips all rewriting and returns the plain superclass query after logging an
        // error.
        if(settings.getFilterInstanceKey() ==null){
            AesLogImpl.getInstance().error(AesLog.LOG_REPORTS, "Client TSM filter instance key is null");
            return super.makeQuery(settings, descriptor, params, partMask);
        }

        String tmpKey = settings.getFilterInstanceKey();
        // The key is restored in finally, so it comes back even when the superclass or
        // addBraceToQuery throws.
        settings.setFilterInstanceKey(null);
        try {
        query = super.makeQuery(settings, descriptor, params, partMask);
        try{//Search for the mac address qualifier and wrap the argument that follows it in upper()
            String searchStr = "upper(TsmDownLinkStats.macAddress) like";
            String insertBef = " upper(";
            String insertAft = ")";
            String Quote = "'";
            
            if(settings.getScopeName() !=null && settings.getScopeName().equalsIgnoreCase(clientScope))
            {
              
              StringBuffer sqlQuery = new StringBuffer(query);
              // Only the first occurrence is handled. For example,
              // "upper(TsmDownLinkStats.macAddress) like '%ab%'" becomes "like  upper('%ab%')",
              // with two spaces because insertBef begins with one.
              int upperIndex = sqlQuery.indexOf(searchStr);
              if(upperIndex!=-1)
              {
                int macQuoteBef = sqlQuery.indexOf(Quote, upperIndex);
                if(macQuoteBef!=-1)
                {
                  sqlQuery = sqlQuery.insert(macQuoteBef, insertBef);
                  // The search starts past the inserted text and the opening quote, so it finds
                  // the closing quote, and ")" goes right after it.
                  int macQuoteAft = sqlQuery.indexOf(Quote, macQuoteBef + 1 + insertBef.length());
                  if(macQuoteAft !=-1)
                  {
                    sqlQuery = sqlQuery.insert(macQuoteAft + 1, insertAft);
                  }
                }
              }
              
                query = sqlQuery.toString();
            }
        }
        catch(Exception e){
            // If the rewrite throws before the rebuilt text is assigned, query keeps the
            // superclass result.
            AesLogImpl.getInstance().trace(AesLog.LOG_REPORTS, "Exception converting query args to uppercase. Message:", e.getMessage());
        }

        // This check runs for every scope, not only the MAC scope.
        if(query.toLowerCase().contains(matchStr)){
            query = addBraceToQuery(query);
        }
        } finally {
       settings.setFilterInstanceKey(tmpKey);
        }

        AesLogImpl.getInstance().trace2(AesLog.LOG_REPORTS, "Client TSM sql: ",query);


        return query;

    }

    /**
     * Starts just after the first "(" that follows the SSID column. Each loop pass moves past the
     * next quote, so a ")" inside a quoted literal is skipped, and the loop stops at the first ")"
     * found before any further quote. For "ssid in ('a)b') order", it stops at the ")" before "
     * order" and returns "ssid in ('a)b')) order". If no ")" follows, the string is used up, in
     * stays -1, and a ReportException is thrown. The method returns null when the SSID text is
     * absent, but both callers check for it first.
     */
    public String addBraceToQuery(String qString) throws ReportException
    {
        String str = null;
        if(qString.toLowerCase().contains(matchStr))//If AP address filted is applied on client report...
        {
              String str1 = qString.substring(qString.indexOf(oBrace, qString.toLowerCase().indexOf(matchStr)) + 1);
              int j = -1;
              int in = -1;
              int i = 0;
              String rest;
              for(; str1.length() > 0; str1 = rest.substring(rest.indexOf(quote) + 1), i++) 
              {
                  j = str1.indexOf(quote); //Next occurrence of a quote
                  in = str1.indexOf(cBrace); // Close execution brace
                  
                  // stop at a closing brace that comes before the next quote, or when no quotes are left
                  if (in < j || j == -1 && in != -1)
                  {
                    break;
                  }
                  rest = str1.substring(1);
              }
              if (in == -1) // Check if there isn't anything wrong with the closing brace
              {
                throw new ReportException("Error in determining Closing Brace Index for QueryString" + qString);
              }

              // The last index of the remaining suffix is where that suffix starts, so l points
              // just past the found closing brace.
              int p = qString.lastIndexOf(str1);
              int l = p + 1;
              String beforeBrace = qString.substring(0, l);
              String afterBrace = qString.substring(l);
              str = beforeBrace + cBrace + afterBrace;
        }
        return str;
    }

    //Adds the closing brace to the count query as well
    protected String makeCountQuery(SimpleReportSettings settings,
            TabularReport descriptor, Map params, PartitionMask partMask)
            throws ReportException
    {
        // The count query gets only the brace step: no upper() wrapping and no clearing of the
        // filter key.
        String query = super.makeCountQuery(settings, descriptor, params, partMask);
        if(query.toLowerCase().contains(matchStr))
        {
             query = addBraceToQuery(query);
        }
        return query;
    }


}
