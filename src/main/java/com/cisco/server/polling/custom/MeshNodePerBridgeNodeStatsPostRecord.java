/*
 * Derives a parent-change rate for a polled BridgeNodeStats record. It finds the stored
 * LradMeshNode with the same MAC address and compares that node's parent-change count and event
 * time with the new record. The rate is written onto the new record only when at least one whole
 * minute has passed and the result is positive. It returns false when an input is missing, the
 * object is not BridgeNodeStats or no stored node exists. Otherwise it returns true, whether or
 * not a rate was set.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.BridgeNodeStats;
import com.cisco.server.managedobjects.lrad.LradMeshNode;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * When a BridgeNodeStats record is processed, the parent count is compared(difference) to the last poll 
 * (value in DB).  The ParentChangesPerMinute attribute is updated appropriately.  
 *
 */
public class MeshNodePerBridgeNodeStatsPostRecord implements PostRecordJavaCallIf 
{
    public boolean invoke(DeviceIf device, QueryResult  pollRec, Object[] args,OutputObject outObj, ManagedObject mo, long time, List currNeighbors) throws Exception
    {
        if(device == null || pollRec  == null || outObj == null || mo == null)
    		return false;

        BridgeNodeStats bridgeNodeStats        = null;
        QueryCriteria queryCriteria = null;
        LradMeshNode node = null;
        
        try 
        {
            // A ClassCastException here means the driver passed some other kind of managed object;
            // it is logged and the record is skipped.
            bridgeNodeStats = (BridgeNodeStats)mo;
        }
        catch (Exception e) 
        {
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, device.getDeviceIpAddress(),"MeshNodePerBridgeNodeStatsPostRecord","Invalid output object.",e);
            return false;
        }
        
        queryCriteria = null;
        queryCriteria = new QueryCriteria(LradMeshNode.class);
        // The stored node is the baseline: its parent-change count and event time are the values
        // saved from the previous poll.
        queryCriteria.setExpression(Exprs.eq("macAddress", bridgeNodeStats.getMacAddress()) );
        
        try 
        {
        	node = (LradMeshNode)ConfigurationService.getInstance().getObjectByKeyQuery(queryCriteria);
        }
        catch (Exception e) 
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,"MeshNodePerBridgeNodeStatsPostRecord parent was not found in DB");
            return false;            
        }
  
        //if this is our first poll for this MAC address the node will be null
        if(node == null)
        {
           AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,"MeshNodePerBridgeNodeStatsPostRecord has no existing node stats");
           return false;
        }

        //Calculate the difference from the last poll and the polling frequency
        long minutesSinceLastPoll = (time - node.getEventTime()) / (60*1000);
        
        // The division truncates to whole minutes: 150000 ms gives 2, and anything under 60000 ms
        // gives 0. Skipping 0 also keeps the rate division from dividing by zero.
        if(minutesSinceLastPoll > 0)
        {
            //Update the parent change rate for the node
            long parentChangesCurrent = bridgeNodeStats.getParentChanges() - node.getParentChanges();
            // Example: a stored count of 2 and a new count of 12 over 5 minutes gives 10 / 5 = 2
            // per minute. 4 changes over 5 minutes gives 0, and a count that went down gives a
            // negative value; neither is stored.
            long parentChangesPerMinute = parentChangesCurrent / minutesSinceLastPoll; 
            
            if(parentChangesPerMinute > 0)
            {
            	bridgeNodeStats.setParentChangesPerMinute(parentChangesPerMinute);
            }
        }
       
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshNodePerBridgeNodeStatsPostRecord","Ended normally",time);
        
        return true;
    }
}
