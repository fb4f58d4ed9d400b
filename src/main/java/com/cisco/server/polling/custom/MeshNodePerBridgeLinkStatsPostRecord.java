/*
 * Post-record step for a BridgeLinkStats object. It loads the stored LradMeshNeighbors row with
 * the same MAC and neighbor MAC pair and treats that row's counters and event time as the previous
 * sample for per-minute transmit rates. It then derives the mesh packet error rate from the new
 * counters alone. It returns false when an input is missing, when the object is not
 * BridgeLinkStats, or when no stored row is found.
 */
package com.cisco.server.polling.custom;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.lrad.LradMeshNeighbors;
import com.cisco.server.managedobjects.report.BridgeLinkStats;
import com.cisco.server.polling.driver.DeviceIf;
import com.cisco.server.polling.driver.OutputObject;
import com.cisco.server.polling.driver.PostRecordJavaCallIf;
import com.cisco.server.polling.driver.QueryResult;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * MeshNode per polling cycle link stats:
 * 
 * Reads the stored LradMeshNeighbors entry for the link and
 * calculates / sets BridgeLinkStats Mesh Error Rate and Mesh Packet / min Diff Values
 */
public class MeshNodePerBridgeLinkStatsPostRecord implements PostRecordJavaCallIf {

    /**
     * Compares new bridge link stats value with old one read from DB
     * 
     * @param device       read access to device
     * @param queryResult  read access to device result data
     * @param outputKey    output row key attributes
     * @param outputObject read access to the output object definition
     * @param obj          read / write access to recorded output object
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
        
        BridgeLinkStats bls = null;
        
        try {
            bls = (BridgeLinkStats) obj;
        } catch (Exception e) {
            
            AesLogImpl.getInstance().error4(AesLog.LOG_STATUS_POLL,
                                           device.getDeviceIpAddress(),
                                           "MeshNodePerBridgeLinkStatsPostRecord",
                                           "Invalid output object.",
                                           e);
            return false;
        }  
        
        LradMeshNeighbors existingLs = null;
        
        QueryCriteria qc = new QueryCriteria(LradMeshNeighbors.class);
        // Both macAddress and macAddressNeigh must match, so the previous sample is kept per node
        // and neighbor pair.
        qc.setExpression(Exprs.eq("macAddress", bls.getMacAddress()).and(Exprs.eq("macAddressNeigh", bls.getMacAddressNeigh())));
        
        try {
            // Exceptions from the lookup are traced and treated like a missing row.
            existingLs = (LradMeshNeighbors)ConfigurationService.getInstance().getObjectByKeyQuery(qc);
        } catch (Exception e) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_STATUS_POLL,
                                           "MeshNodePerBridgeLinkStatsPostRecord parent was not found in DB", e);
            return false;
        }

        if (existingLs == null) {
            AesLogImpl.getInstance().trace1(AesLog.LOG_STATUS_POLL,"MeshNodePerBridgeLinkStatsPostRecord has no existing link stats");
            return false;
        } 
        
        long diffTime = pollTime - existingLs.getEventTime();
        // Integer division truncates to whole minutes, so samples less than 60000 ms apart skip
        // the rate calculation, which also avoids a zero divisor.
        long diffMinutes = diffTime / 60000;
        
        if (diffMinutes > 0) {
            
            // For example, counters going from 1000 to 1600 over 180000 ms (3 minutes) give 600 /
            // 3 = 200 packets per minute.
            long tempTotalNeighPkt = (bls.getMeshNeighTotalTxPkts() - existingLs.getNeighTotalTxPkts()) / diffMinutes;
            
            // Only positive rates are stored, so an unchanged or lower counter leaves the
            // per-minute field as it was.
            if (tempTotalNeighPkt > 0 ) {
                bls.setMeshNeighTotalTxPktsPerMinute(tempTotalNeighPkt);
            }
            
            long tempSuccessNeighPkt = (bls.getMeshNeighSuccessTxPkts() - existingLs.getNeighSuccessTxPkts()) / diffMinutes;
            
            if (tempSuccessNeighPkt > 0) {
                bls.setMeshNeighSuccessTxPktsPerMinute(tempSuccessNeighPkt);
            }
        }

        double packetErrorRate = 0;
        
        if (bls.getMeshNeighTotalTxPkts() > 0) {
            // The 100.0 factor makes the division floating point, so 990 successful out of 1000
            // sent gives a rate of 1.0 rather than a truncated value.
            packetErrorRate = 100 - (bls.getMeshNeighSuccessTxPkts() * 100.0 / bls.getMeshNeighTotalTxPkts());
        }
        
        // A rate of zero is not written, which leaves the existing error rate in place.
        if (packetErrorRate > 0) {
            bls.setMeshPacketErrorRate(packetErrorRate);
        }

        AesLogImpl.getInstance().trace3(AesLog.LOG_STATUS_POLL,"MeshNodePerBridgeLinkStatsPostRecord","Ended normally",pollTime);

        return true;
    }
}
