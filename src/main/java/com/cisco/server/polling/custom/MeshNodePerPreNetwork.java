/*
 * Runs before a network poll and flags every LradMeshStrandedDetectingAp whose lastSeen is earlier
 * than serviceTime for deletion. MeshNodePerLradMeshNeighborsPostRecord then clears the flag on
 * those reported again, and MeshNodePerPostNetwork deletes the rest. The query runs outside any
 * transaction and rethrows on failure, while all the flag updates run inside one transaction.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.managedobjects.lrad.LradMeshStrandedDetectingAp;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PreNetworkJavaCallIf;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.List;

/**
 * Before the poll, marks the LradMeshStrandedDetectingAp objects that were
 * last seen before the service time for deletion.
 * 
 *
 */
public class MeshNodePerPreNetwork implements PreNetworkJavaCallIf 
{
    public void invoke(PollUnit pollUnit, long serviceTime, List currNeighbors) throws Exception 
    {  
        ConfigurationService configService = ConfigurationService.getInstance();  
        PersistenceService ps = PersistenceService.getInstance();
        UserTransaction transaction = null;
        List nodesPurge = null;
        
        try 
        {
        	//Select the detecting APs last seen before the service time
            QueryCriteria queryCriteria = new QueryCriteria(LradMeshStrandedDetectingAp.class);
            queryCriteria.setExpression(Exprs.lt("lastSeen", new Long(serviceTime)));
            // A query failure is logged and rethrown, so no flags are set and the caller sees the
            // exception.
            nodesPurge = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().throwing(e);  
            throw e;
        }
            
        try
        {
            try 
            {   
                transaction = ps.beginTransaction("MeshNodePreNetwork.invoke");
                
                for(LradMeshStrandedDetectingAp currObjToDelete : (List<LradMeshStrandedDetectingAp>)nodesPurge)
                {
                    currObjToDelete.setDeleteDetectingAp(true);
                    configService.updateObject(currObjToDelete);
                }
       
                // Commit is requested only after every update has succeeded. If one update throws,
                // the catch logs it and end() runs without the commit flag set.
                transaction.setCommitOnEnd(true);
            }
            catch (Exception e) 
            {
                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,"PollStats","MeshNodePerPreNetwork",e);

            }
            finally        
            {
	            try 
	            {
	                // transaction is null when beginTransaction itself threw, and then end() is
	                // skipped.
	                if(transaction != null)
	                    transaction.end(); 
	            }
	            catch (Exception e) 
	            {
	                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,"PollStats","MeshNodePerPreNetwork",e);

	            }
            }
        }
        catch (Exception e) 
        {
            // This catch takes anything escaping the finally block, so no Exception leaves the
            // update stage of this method.
            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,"PollStats","MeshNodePerPreNetwork",e);

        }            
        
    }

}
