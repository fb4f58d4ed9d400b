/*
 * Builds report metadata for per-node bridge statistics and stores it in the caller's map under
 * "BridgeNodeStats". It also appends that key to the static
 * MetadataRepository.aggregationRawClassList. eventTime is both the event-time and the
 * aggregation-time attribute. macAddress is the only group-by name, so data groups per node rather
 * than per link. Most fields are counters sharing fieldAccessPolicy 1 and aggrFunctions 7.
 * meshRole, parentAddress and nodeType are descriptive fields without aggregation.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

/**
 * The class is final and holds only a static method, so it is used without an instance.
 */
public final class BridgeNodeStatsMetadata
{
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.lrad.BridgeNodeStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        // displayNameClassName is set here but not for the link statistics class.
        cm.displayNameClassName = "BridgeNodeStats";
        cm.helpTag = "wcs_home_general";
        cm.eventTimeAttrName = "eventTime";
        cm.aggrTimeAttrName = "eventTime";
        // The single entry must match the name of the macAddress field added below.
        cm.groupByNames = new String[] { "macAddress" };

        FieldMetadata macAddrFM = new FieldMetadata("macAddress");
        macAddrFM.fieldType = 3;
        macAddrFM.fieldSubType = 3;
        macAddrFM.fieldAccessPolicy = 1;
        cm.addFieldMetadata(macAddrFM);
        
        FieldMetadata eventTime = new FieldMetadata("eventTime");
        eventTime.fieldType = 2;
        // As in the link statistics, eventTime has fieldAccessPolicy 3, and its name is referenced
        // by eventTimeAttrName and aggrTimeAttrName.
        eventTime.fieldAccessPolicy = 3;
        cm.addFieldMetadata(eventTime);                                                                                               
        
        FieldMetadata meshRoleFM = new FieldMetadata("meshRole");
        meshRoleFM.fieldType = 1;
        meshRoleFM.fieldSubType = 1;
        // meshRole has fieldAccessPolicy 2, unlike the read statistics, and it has no
        // aggrFunctions.
        meshRoleFM.fieldAccessPolicy = 2;
        meshRoleFM.defaultValue = "1";
        // Parallel by index: 1 is "map" and 2 is "rap". The default "1" selects "map".
        meshRoleFM.validEnums = new int[] { 1, 2 };
        meshRoleFM.enumStrings = new String[] {"map", "rap"};
        cm.addFieldMetadata(meshRoleFM);
      
        FieldMetadata dataRateFM = new FieldMetadata("dataRate");
        dataRateFM.fieldType = 1;
        dataRateFM.fieldAccessPolicy = 1; 
        dataRateFM.aggrFunctions = 7;
        cm.addFieldMetadata(dataRateFM);
        
        // Parent changes
        FieldMetadata parentChangesFM = new FieldMetadata("parentChanges");
        parentChangesFM.fieldType = 1; 
        parentChangesFM.fieldAccessPolicy = 1;
        parentChangesFM.aggrFunctions = 7;
        cm.addFieldMetadata(parentChangesFM);
        
        // changes/min
        FieldMetadata parentChangePerMinute = new FieldMetadata("parentChangesPerMinute");
        // The per-minute value uses fieldType 2 and defaults to "0", while the parentChanges count
        // beside it uses fieldType 1 and has no default.
        parentChangePerMinute.fieldType = 2;
        parentChangePerMinute.fieldAccessPolicy = 1;
        parentChangePerMinute.defaultValue = "0";
        parentChangePerMinute.aggrFunctions = 7;
        cm.addFieldMetadata(parentChangePerMinute);      

        // Malformed neigh packets
        FieldMetadata malFormedNeighPacketsFM = new FieldMetadata("malFormedNeighPackets");
        malFormedNeighPacketsFM.fieldType = 1;
        malFormedNeighPacketsFM.fieldAccessPolicy = 1;
        malFormedNeighPacketsFM.aggrFunctions = 7;
        cm.addFieldMetadata(malFormedNeighPacketsFM);
       
        // Poor neigh snr
        FieldMetadata poorNeighSnrFM = new FieldMetadata("poorNeighSnr");     
        poorNeighSnrFM.fieldType = 1;
        poorNeighSnrFM.fieldAccessPolicy = 1;
        poorNeighSnrFM.aggrFunctions = 7;
        cm.addFieldMetadata(poorNeighSnrFM);
                                                                                                                               
        // Blacklist packets
        FieldMetadata blackListPacketsFM = new FieldMetadata("blackListPackets");
        blackListPacketsFM.fieldType = 1;
        blackListPacketsFM.fieldAccessPolicy = 1;
        blackListPacketsFM.aggrFunctions = 7;
        cm.addFieldMetadata(blackListPacketsFM);                                                                                                                  
 
        // insufficient memory 
        FieldMetadata insufficientMemoryFM = new FieldMetadata("insufficientMemory");
        insufficientMemoryFM.fieldType = 1;
        insufficientMemoryFM.fieldAccessPolicy = 1;
        insufficientMemoryFM.aggrFunctions = 7;
        cm.addFieldMetadata(insufficientMemoryFM);
            
        // rx neigh req 
        FieldMetadata rxNeighReqFM = new FieldMetadata("rxNeighReq");
        rxNeighReqFM.fieldType = 1;
        rxNeighReqFM.fieldAccessPolicy = 1;
        rxNeighReqFM.aggrFunctions = 7;  
        cm.addFieldMetadata(rxNeighReqFM);
       
        // rx neigh rsp 
        FieldMetadata rxNeighRspFM = new FieldMetadata("rxNeighRsp");
        rxNeighRspFM.fieldType = 1;
        rxNeighRspFM.fieldAccessPolicy = 1;
        rxNeighRspFM.aggrFunctions = 7;
        cm.addFieldMetadata(rxNeighRspFM);
        
        FieldMetadata txNeighReqFM = new FieldMetadata("txNeighReq");
        txNeighReqFM.fieldType = 1;
        txNeighReqFM.fieldAccessPolicy = 1;
        txNeighReqFM.aggrFunctions = 7;
        cm.addFieldMetadata(txNeighReqFM);
                                                                                                                                     
        FieldMetadata txNeighRspFM = new FieldMetadata("txNeighRsp");
        txNeighRspFM.fieldType = 1;
        txNeighRspFM.fieldAccessPolicy = 1;
        txNeighRspFM.aggrFunctions = 7;
        cm.addFieldMetadata(txNeighRspFM);
        
        FieldMetadata neighTimeoutFM = new FieldMetadata("neighTimeout");
        neighTimeoutFM.fieldType = 1;
        neighTimeoutFM.fieldAccessPolicy = 1;
        neighTimeoutFM.aggrFunctions = 7;
        cm.addFieldMetadata(neighTimeoutFM);
   
        FieldMetadata parentAddressFM = new FieldMetadata("parentAddress");
        // parentAddress uses the same fieldType and fieldSubType as macAddress, and it carries no
        // aggregation, since it identifies a node rather than counting.
        parentAddressFM.fieldType = 3;
        parentAddressFM.fieldAccessPolicy = 1;
        parentAddressFM.fieldSubType = 3;
        cm.addFieldMetadata(parentAddressFM);
        
        FieldMetadata nodeHopsFM = new FieldMetadata("nodeHops");
        nodeHopsFM.fieldType = 1;
        nodeHopsFM.fieldAccessPolicy = 1;
        nodeHopsFM.aggrFunctions = 7;
        cm.addFieldMetadata(nodeHopsFM);
 
        FieldMetadata nodeTypeFM = new FieldMetadata("nodeType");
        // nodeType has no subtype, enums or aggrFunctions, unlike meshRole.
        nodeTypeFM.fieldType = 1;
        nodeTypeFM.fieldAccessPolicy = 1;
        cm.addFieldMetadata(nodeTypeFM);   
 
        // The map key matches the string added to the aggregation list on the next line, so both
        // must change together.
        classNameToMetadataList.put("BridgeNodeStats", cm);
        // The class is appended to the shared static list, so each call adds another entry.
        MetadataRepository.aggregationRawClassList.add("BridgeNodeStats");

    } // end of addMetadataToRepository 
}  // end of BridgeNodeStatsMetadata
