/*
 * Post-record step for a recorded ParentMeshLink. It looks up the LradMeshNode with the same MAC
 * address through ConfigurationService, attaches it as the link's parent, and fills in a packet
 * error rate derived from the link's neighbor transmit counters. It returns false, leaving the
 * parent unset, when any input is missing, when the object is not a ParentMeshLink, or when the
 * node lookup fails or finds nothing; otherwise it returns true.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.LradMeshNode;
import com.cisco.server.managedobjects.lrad.ParentMeshLink;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

import java.util.Properties;

/**
 * 
 *  Checks that the LradMeshNode parent exists in DB,
 *  links it to the ParentMeshLink and sets the packet error rate.
 *  
 */
public class MeshLinkStatusParentMeshLinkPostRecord implements PostRecordJavaCallIf {

    /**
     * Checks that the LradMeshNode parent exists in DB,
     * links it to the ParentMeshLink and sets the packet error rate.
     * 
     * @param device       read access to device
     * @param queryResult  read access to device result data
     * @param outputKey    output row key attributes
     * @param outputObject read access to the output object definition
     * @param obj          recorded object, which is a ParentMeshLink
     * @param pollTime     polling time
     */
    public boolean invoke(DeviceIf device,
                          QueryResult queryResult,
                          Object[] outputKey,
                          OutputObject outputObject,
                          ManagedObject obj,
                          long pollTime,
                          List arguments)  throws Exception {
        
        if ((device == null) || (queryResult == null) || (outputObject == null) || (obj == null)) {
            return false;
        }
        
        ParentMeshLink meshLink = null;
        
        try {
            // A wrong object type surfaces here as ClassCastException and is logged together with
            // the device address.
            meshLink = (ParentMeshLink) obj;
        
        } catch (Exception e) {
            
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL,
                                           device.getDeviceIpAddress(),
                                           "MeshLinkStatusParentMeshLinkPostRecord",
                                           "Invalid output object.",
                                           e);
            return false;
        }
        
        // Get LradMeshNode parent
        LradMeshNode parent = null;
        Properties props = new Properties();
        props.put("macAddress",meshLink.getMacAddress());
        
        try {
            // A lookup exception is treated like a missing node, but it is only traced rather than
            // logged as an error.
            parent = (LradMeshNode)ConfigurationService.getInstance().getObjectByKeyProperties("LradMeshNode", props);
        } catch (Exception ex) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,"MeshLinkStatusParentMeshLinkPostRecord parent was not found in DB");
            return false;
        }

        if (parent == null) {
            AesLogImpl.getInstance().error(AesLog.LOG_STATUS_POLL, "MeshLinkStatusParentMeshLinkPostRecord parent was not found in DB");
            return false;
        }  

        meshLink.setParent(parent);

        long packetErrorRate = 0;
        
        // The guard on a positive total avoids a zero divisor. For example, 950 successful out of
        // 1000 sent gives a rate of 100 - 95 = 5.
        if (meshLink.getNeighTotalTxPkts() > 0) {
            packetErrorRate = 100 - Math.round(meshLink.getNeighSuccessTxPkts() * 100 / meshLink.getNeighTotalTxPkts());
        }
        
        // Only a positive rate is stored, so a link with no failed packets keeps whatever packet
        // error rate the object already had.
        if (packetErrorRate > 0) {
            meshLink.setPacketErrorRate(packetErrorRate);
        }

        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshLinkStatusParentMeshLinkPostRecord",
                                        "Ended normally",pollTime);

        return true;
    }
}
