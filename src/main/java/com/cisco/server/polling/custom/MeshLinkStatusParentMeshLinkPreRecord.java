/*
 * Pre-record filter that fetches, from the query result, the LradMeshNeighbors object matching the
 * output row key. It accepts the row only for neighbor type 0, and only when an LradMeshNode with
 * the neighbor's MAC address already exists in the database.
 * MeshLinkStatusParentMeshLinkPostRecord repeats the same lookup by MAC to set the link's parent.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.lrad.LradMeshNeighbors;
import com.cisco.server.managedobjects.lrad.LradMeshNode;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PreRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.services.ConfigurationService;

import java.util.List;
import java.util.Properties;

/**
 * 
 *  Accepts a record only if its LradMeshNeighbors entry is of type 0
 *  and the parent LradMeshNode exists in DB.
 *  
 */
public class MeshLinkStatusParentMeshLinkPreRecord implements PreRecordJavaCallIf {

    /**
     * Checks the Parent LradMeshNode exists in DB.
     * 
     * @param device       read access to device
     * @param queryResult  read access to device result data
     * @param outputKey    output row key attributes
     * @param outputObject read access to the output object definition
     * @param pollTime     polling time
     */
    public boolean invoke(DeviceIf device,
                          QueryResult queryResult,
                          Object[] outputKey,
                          OutputObject outputObject,
                          long pollTime,
                          List arguments)  throws Exception {
        
        if (queryResult == null) {
            return false;
        }
        
        LradMeshNeighbors neighbor = null;
        
        try {
            // The lookup combines the output object's key names with this row's key values. Any
            // exception, including a failed cast, rejects the row.
            neighbor = (LradMeshNeighbors) queryResult.getObject("LradMeshNeighbors", outputObject.getKeys(), outputKey);
        } catch (Exception e) {
            
            AesLogImpl.getInstance().error5(AesLog.LOG_STATUS_POLL,
                                           device.getDeviceIpAddress(),
                                           "MeshLinkStatusParentMeshLinkPreRecord",
                                           "Invalid output object.",
                                           outputKey, e);
            return false;
        }
        
        if (neighbor == null) {
            return false;
        }
        
        // only look for neighbors of type 0
        if (neighbor.getNeighType() != LradMeshNeighbors.ENUM_NEIGH_TYPE_PARENT) {
            return false;
        }
        
        // find parent LradMeshNode
        LradMeshNode parent = null;
        Properties props = new Properties();
        props.setProperty("macAddress", neighbor.getMacAddress());
        
        try {
            // Both a lookup exception and a null result reject the row, so rows whose neighbor
            // node is not yet stored are filtered out.
            parent = (LradMeshNode) ConfigurationService.getInstance().getObjectByKeyProperties("LradMeshNode", props);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                                           "MeshLinkStatusParentMeshLinkPreRecord parent was not found in DB ", outputKey);
            return false;
        }

        if (parent == null) {
            AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL,
                                           "MeshLinkStatusParentMeshLinkPreRecord parent was not found in DB ", outputKey);
            return false;
        }        
        
        return true;
    }
}
