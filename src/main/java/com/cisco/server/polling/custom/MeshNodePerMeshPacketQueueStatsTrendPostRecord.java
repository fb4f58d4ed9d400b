/*
 * Derives a dropped-packet rate for a polled MeshPacketQueueStatsTrendData record. It finds the
 * stored MeshPacketQueueStats with the same MAC address and packet queue index and compares the
 * dropped counts over the whole minutes elapsed. The rate is stored on the trend record only when
 * at least one minute has passed and the result is positive. It returns false for missing inputs,
 * a wrong object type or no stored baseline. Otherwise it returns true, even when no rate was
 * stored.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.mesh.MeshPacketQueueStats;
import com.cisco.server.managedobjects.report.MeshPacketQueueStatsTrendData;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * When a MeshPacketQueueStatsTrendData record is processed, the packets dropped are compared(difference) to the last poll 
 * (value in DB).  The PacketQueuePacketsDroppedPerMinute attribute is updated appropriately.  
 *
 */
public class MeshNodePerMeshPacketQueueStatsTrendPostRecord implements PostRecordJavaCallIf 
{
	public boolean invoke(DeviceIf device, QueryResult  pollRec, Object[] args,OutputObject outObj, ManagedObject mo, long time, List currNeighbors) throws Exception
    {
        if(device == null || pollRec  == null || outObj == null || mo == null)
    		return false;

        MeshPacketQueueStatsTrendData meshPacketQueueStatsTrendData = null;
        QueryCriteria queryCriteria = null;
        MeshPacketQueueStats meshPacketQueueStats = null;
        
        try 
        {
        	// A ClassCastException means another managed-object type was passed; it is logged and
        	// the record is skipped.
        	meshPacketQueueStatsTrendData = (MeshPacketQueueStatsTrendData)mo;
        }
        catch (Exception e) 
        {
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, device.getDeviceIpAddress(),"MeshNodePerMeshPacketQueueStatsTrendPostRecord","Invalid output object.",e);
            return false;
        }
        
        queryCriteria = null;
        queryCriteria = new QueryCriteria(MeshPacketQueueStats.class);
        // The MAC address and queue index together form the key, so each queue of a node is
        // compared with its own stored counter.
        queryCriteria.setExpression(Exprs.eq("macAddress", meshPacketQueueStatsTrendData.getMacAddress())
        							.and(Exprs.eq("packetQueueIndex", meshPacketQueueStatsTrendData.getPacketQueueIndex())));
        
        try 
        {
        	// A lookup exception or a null result means there is no baseline, and the record is
        	// skipped with false.
        	meshPacketQueueStats = (MeshPacketQueueStats)ConfigurationService.getInstance().getObjectByKeyQuery(queryCriteria);
        }
        catch (Exception e) 
        {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,"MeshNodePerMeshPacketQueueStatsTrendPostRecord parent was not found in DB");
            return false;            
        }
  
        //if this is our first poll for this MAC address the node will be null
        if(meshPacketQueueStats == null)
        {
           AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,"MeshNodePerMeshPacketQueueStatsTrendPostRecord has no existing node stats");
           return false;
        }

        //Calculate the difference from the last poll and the polling frequency
        long minutesSinceLastPoll = (time - meshPacketQueueStats.getEventTime()) / (60*1000);
        
        // Whole minutes, truncated: 200000 ms gives 3, and anything under 60000 ms gives 0.
        // Skipping 0 keeps the division below from dividing by zero.
        if(minutesSinceLastPoll > 0)
        {
            //Update the dropped packet rate for the queue
            long parentChangesCurrent = meshPacketQueueStatsTrendData.getPacketQueuePacketsDropped() - meshPacketQueueStats.getPacketQueuePacketsDropped();
            // parentChangesCurrent and parentChangesPerMinute hold dropped-packet counts here. For
            // example, 120 stored and 210 polled over 3 minutes gives 90 / 3 = 30 per minute. A
            // lower polled count gives a negative value, which is not stored.
            long parentChangesPerMinute = parentChangesCurrent / minutesSinceLastPoll; 
            
            if(parentChangesPerMinute > 0)
            {
            	meshPacketQueueStatsTrendData.setPacketQueuePacketsDroppedPerMinute(parentChangesPerMinute);
            }
        }
       
        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshNodePerMeshPacketQueueStatsTrendPostRecord","Ended normally",time);
        
        return true;
    }

}
