/*
 * Runs after a network poll and sweeps the records that the poll did not refresh, using
 * serviceTime as the cutoff. Stranded APs with lastSeen before the cutoff get state 2 if their MAC
 * is still in the Lrad table; otherwise they are deleted. Detecting APs still carrying the
 * deletion flag set by MeshNodePerPreNetwork, and not cleared by
 * MeshNodePerLradMeshNeighborsPostRecord, are deleted in one call. LradMeshNodes with eventTime
 * before the cutoff are deleted unless their parent Lrad is in mode 5 or has no associated switch.
 * The three sweeps are independent queries run in this order.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradMeshNode;
import com.cisco.server.managedobjects.lrad.LradMeshStrandedAp;
import com.cisco.server.managedobjects.lrad.LradMeshStrandedDetectingAp;
import com.cisco.server.polling.driver.PollUnit;
import com.cisco.server.polling.driver.PostNetworkJavaCallIf;
import com.cisco.server.services.ConfigurationService;

import java.util.List;
import java.util.Properties;

/**
 * This function takes care of the following:
 * 1) update the state attribute on a Stranded AP that was not seen during this poll.  
 * 2) if such a Stranded AP is no longer in the Lrad table, then the Stranded AP is deleted.
 * 3) We can delete all detecting Aps (marked for deletion) since 
 *    un-nessessary records should be purged
 * 4) Remove stale LradMeshNodes whose Lrad is associated with a controller
 *    and not in monitor only mode.
 *     
 *
 */
public class MeshNodePerPostNetwork implements PostNetworkJavaCallIf 
{
    public void invoke(PollUnit pollUnit, long serviceTime, List currNeighbors) throws Exception 
    {
    	//Update or clear all the stranded APs that were not seen during this poll
    	AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshNodePerPostNetwork","Clearing stranded aps",serviceTime);
        
    	QueryCriteria queryCriteria = null;
    	Properties properties = null;
        queryCriteria = new QueryCriteria(LradMeshStrandedAp.class);
        // Stranded records whose lastSeen is at or after serviceTime are left out; only older ones
        // are visited.
        queryCriteria.setExpression(Exprs.lt("lastSeen", new Long(serviceTime)) );
        List objsToBeDeleted = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
        
        if(objsToBeDeleted != null)
        {
	        for(LradMeshStrandedAp currObjToDelete : (List<LradMeshStrandedAp>)objsToBeDeleted)
	        {
	        	//Verify whether this is still a mesh AP
	    		properties = null;
	            properties = new Properties();
	            properties.put("macAddress", currObjToDelete.getMacAddress());
	    		
	    		try
	    		{
	    			// The result is not used, because the lookup only tests for presence. Any
	    			// exception, not just not-found, sends the record to deletion.
	    			ConfigurationService.getInstance().getObjectByKeyProperties("Lrad", properties);
	    			currObjToDelete.setState(2);
	    			ConfigurationService.getInstance().updateObject(currObjToDelete);
	    		}
	    		catch(Exception e)
	    		{
		            //If it is not, then remove the stranded ap
		            ConfigurationService.getInstance().deleteObject(currObjToDelete);
	    		}
	        }
		}
    	

        queryCriteria = null;
        queryCriteria = new QueryCriteria(LradMeshStrandedDetectingAp.class);
        // These are the detecting APs that MeshNodePerPreNetwork flagged and that no matching
        // neighbor report cleared during the poll.
        queryCriteria.setExpression(Exprs.eq("deleteDetectingAp", true) );
        objsToBeDeleted = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
        
        if(objsToBeDeleted != null)
        {
	        //Delete all the LradMeshStrandedDetectingAp objects that should have been deleted
	        //durring this poll of devices (marked for deletion)
	        try 
	        {
	        	// This is one bulk call. If it throws, the failure is logged and the node sweep
	        	// below still runs.
	        	ConfigurationService.getInstance().deleteObjects(objsToBeDeleted);
	        	AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshNodePerPostNetwork",objsToBeDeleted.size(),"LradMeshStrandedDetectingAp objects have been deleted.");
	            
	        }
	        catch (Exception e) 
	        {
	            AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,"MeshNodePerPostNetwork","Failed to delete LradMeshStrandedDetectingAp objects",e);
	        }
        }
        
        //Now remove the LradMeshNode objects that were not seen during this poll
        queryCriteria = null;
        queryCriteria = new QueryCriteria(LradMeshNode.class);
        // The cutoff field for nodes is eventTime, whereas stranded APs use lastSeen.
        queryCriteria.setExpression(Exprs.lt("eventTime", new Long(serviceTime)) );
        objsToBeDeleted = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
        
        if(objsToBeDeleted != null)
        {
	        for(LradMeshNode currObjToDelete : (List<LradMeshNode>)objsToBeDeleted)
	        {
	            //Keep the mesh node if its Lrad is in monitor only mode or not associated with a controller
	        	Lrad lrad = (Lrad)currObjToDelete.getParent();
	        	
	        	// Nodes whose parent Lrad reports mode 5 or no associated switch stay in the
	        	// database even though this poll did not refresh them; only the rest are deleted.
	        	if(lrad.getMonitorOnlyMode() == Lrad.ENUM_MONITOR_ONLY_MODE_BRIDGE || lrad.getAssociatedSwitch() == null)
	        	{	        		
	        		continue;
	        	}
	        	
	            try 
	            {
	            	// Each delete is a separate call, so one failure skips only that node.
	            	ConfigurationService.getInstance().deleteObject(currObjToDelete);
	            }
	            catch (Exception e) 
	            {
	                AesLogImpl.getInstance().throwing(AesLog.LOG_STATUS_POLL,"MeshNodePerPostNetwork","Failed to delete LradMesNode object",e);
	                //just continue to the next record
	            }
	        }
        }
        
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshNodePerPostNetwork","Ended normally",serviceTime);

    }
    
}
