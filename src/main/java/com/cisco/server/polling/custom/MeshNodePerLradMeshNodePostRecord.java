/*
 * Links a polled LradMeshNode to its Lrad. It looks up the Lrad with the node's MAC address, sets
 * it as the node's parent and then updates the node's backhaul information. Nodes that already
 * have a parent, or whose Lrad cannot be found, are skipped with false; true means the link was
 * made.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.Lrad;
import com.cisco.server.managedobjects.lrad.LradMeshNode;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.services.ConfigurationService;

import java.util.List;
import java.util.Properties;

/**
 * This class will run when a LradMeshNode is retrieved from the device.
 * It will lookup the associated Lrad and establish a parent/child
 * relationship.  The LradMeshNode objects are not retrieved by a 
 * query that performs the table join, but rather the table join is 
 * done for the node by examining its own information.
 * 
 *
 */
public class MeshNodePerLradMeshNodePostRecord implements PostRecordJavaCallIf 
{
       
    public boolean invoke(DeviceIf device, QueryResult  pollRec, Object[] args,OutputObject outObj, ManagedObject mo, long time, List currNeighbors) throws Exception
    {
        if(device == null || pollRec  == null || outObj == null || mo == null)
    		return false;

        LradMeshNode lradMeshNode = null;
        Properties properties = null;
        
        try 
        {
        	// A ClassCastException means another managed-object type was passed; it is logged and
        	// the record is skipped.
        	lradMeshNode = (LradMeshNode)mo;
        }
        catch (Exception e) 
        {
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL, device.getDeviceIpAddress(),"MeshNodePerLradMeshNodePostRecord","Invalid output object.",e);
            return false;
        }

        // A node that already has a parent is left unchanged, so processing the same object twice
        // has no further effect.
        if(lradMeshNode.getParent() != null)
        {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,"MeshNodePerLradMeshNodePostRecord parent already set for ", lradMeshNode.getMacAddress());
        	return false;
        }
        
        properties = null;
        properties = new Properties();
        // The node and its Lrad share a MAC address, and matching on it is the join between the
        // two tables.
        properties.setProperty("macAddress", lradMeshNode.getMacAddress());
        
        Lrad lrad = null;
        
        try
        {
        	// A lookup exception and a null result are both logged with the node's MAC and treated
        	// as the Lrad not being in the database.
        	lrad = (Lrad)ConfigurationService.getInstance().getObjectByKeyProperties("Lrad", properties);
        }
        catch(Exception e)
        {
            AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshNodePerLradMeshNodePostRecord parent was not found in DB for ", lradMeshNode.getMacAddress(),e);
            return false;        	
        }

        if(lrad == null)
        {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,"MeshNodePerLradMeshNodePostRecord parent was not found in DB for ", lradMeshNode.getMacAddress());
        	return false;
        }
        
        AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,"MeshNodePerLradMeshNodePostRecord parent being set to ", lradMeshNode.getMacAddress());

        lradMeshNode.setParent(lrad);
        // updateBackhaulInfo runs only on nodes that have just received their Lrad as parent.
        lradMeshNode.updateBackhaulInfo();
       
        return true;
    }
}
