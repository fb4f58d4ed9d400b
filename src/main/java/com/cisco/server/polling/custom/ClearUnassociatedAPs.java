/*
 * Before a network poll, sets the dot11a, dot11b and dot11g client counts to zero for stored LRADs
 * whose device IP address is null or empty. It first queries only the MAC addresses of such LRADs
 * and acquires the LRAD tree locks for them. Then, inside a persistence transaction, it reloads
 * the matching Lrad objects and updates those with a non-zero count. The transaction is ended in
 * the inner finally and the locks are released in the outer one. Only a failure of the first MAC
 * query propagates; later failures are logged and swallowed.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PreNetworkJavaCallIf;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Resets the client counts of LRADs that have no device IP address.
 */
public class ClearUnassociatedAPs implements PreNetworkJavaCallIf 
{

    public void invoke(
        PollUnit pollUnit,
        long pollTime,
        List arguments) throws Exception
    {
        ConfigurationService config = ConfigurationService.getInstance();
        PersistenceService persist = PersistenceService.getInstance();
        Set unassocMacSet = null;
        
        try {
            // The set removes duplicate MACs and serves as the membership test in the loop. An
            // exception from the first query is logged and rethrown before any lock is taken.
            unassocMacSet = new HashSet(getDbUALradMacAddresses()); 
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(e);  
            throw e;
        }
        
        // The same list goes to both the acquire and the free call, so exactly the MACs locked
        // here are freed in the finally block.
        ArrayList unassocMacs = new ArrayList(unassocMacSet);
        
        try { 
        
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,"About to aquire lradTreeLock in PollStats:clearunassociatedAps");

            // Locks are taken before the transaction begins and are released only after it has
            // ended.
            config.acquireLradTreeLocks(unassocMacs, "ClearUnassociatedAP.invoke");
              
            UserTransaction ut = null;
            
            try {
                ut = persist.beginTransaction("ClearUnassociatedAPs.invoke");
                
                List dbLrads = getDbUnassociatedLrads();
                
                Iterator iter = dbLrads.iterator();
               
                while (iter.hasNext()) {
                    Lrad lrad = (Lrad)iter.next();
                    
                    // The object query runs again after locking. An LRAD that lost its IP address
                    // after the MAC query was never locked, so it is skipped here rather than
                    // updated.
                    if (!unassocMacSet.contains(lrad.getMacAddress()) ) {  
                        continue;
                    }
                        
                    // Clear client counts
                    if ((lrad.getDot11aClientCount() != 0) ||
                        (lrad.getDot11bClientCount() != 0) ||
                        (lrad.getDot11gClientCount() != 0)) {
                        
                        // Only LRADs with at least one non-zero count are written, so rows that
                        // are already zero cause no update.
                        lrad.setDot11aClientCount(0);
                        lrad.setDot11bClientCount(0);
                        lrad.setDot11gClientCount(0);
                        config.updateObject(lrad);
                    }
                    
                }
                
                // This line is reached only if every update succeeded; if the loop throws, end()
                // runs with the commit flag unset.
                ut.setCommitOnEnd(true);
                
            } catch (Exception ex) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,
                                                  "PollStats",
                                                  "clearUnassociatedAPs",
                                                  ex);
            } finally {
                if (ut != null) {
                    try {
                        // Ending the transaction has its own try, so a failure here is logged and
                        // does not skip freeing the locks.
                        ut.end();
                    } catch (Exception ex2) {
                        AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                                                          "PollStats",
                                                          "clearUnassociatedAPs",
                                                          ex2);
                    }
                }
            }
        } catch (Exception ex3) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,
                                              "PollStats",
                                              "clearUnassociatedAPs",
                                              ex3);
        } finally {
            
            try {
                // Runs even when acquiring the locks failed, and frees the same MAC list that was
                // passed to the acquire call.
                config.freeLradTreeLocks(unassocMacs);
            } catch (Exception ex4) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
                                                  "PollStats",
                                                  "clearUnassociatedAPs",
                                                  ex4);
            }
        }
    }

    /**
     * Both queries use the same filter: deviceIpAddress is null or equal to the empty string. This
     * one returns only the macAddress property values.
     */
    private List getDbUALradMacAddresses() throws Exception
    {
        QueryCriteria queryCriteria = new QueryCriteria(Lrad.class);
        queryCriteria.setExpression(
            Exprs.isNull("deviceIpAddress").or(Exprs.eq("deviceIpAddress","")));
        queryCriteria.setResultType(Results.property("macAddress"));
        
        return ConfigurationService.getInstance().getPropertiesByQuery(queryCriteria);
    }
    
    /**
     * Returns full Lrad objects for the same filter, so they can be updated inside the
     * transaction.
     */
    private List getDbUnassociatedLrads() throws Exception
    {
        QueryCriteria queryCriteria = new QueryCriteria(Lrad.class);
        queryCriteria.setExpression(
            Exprs.isNull("deviceIpAddress").or(Exprs.eq("deviceIpAddress","")));
        
        return ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
    }
}
