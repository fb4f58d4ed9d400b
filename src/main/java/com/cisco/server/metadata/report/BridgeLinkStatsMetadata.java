/*
 * Builds report metadata for bridge link statistics and stores it in the caller's map under
 * "BridgeLinkStats". It also appends the same key to the static
 * MetadataRepository.aggregationRawClassList. eventTime serves as both the event-time and the
 * aggregation-time attribute. groupByNames pairs the node MAC with the neighbour MAC, so data
 * groups per link. Nearly all other fields are statistics sharing fieldAccessPolicy 1 and
 * aggrFunctions 7. The per-minute fields and the error rate also carry a "0" default.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

public class BridgeLinkStatsMetadata {

    /**
     * The map must be non-null and writable. Both registration steps run only after every field
     * has been attached, so an exception while building fields leaves neither the map nor the
     * static list changed.
     */
    public static void addMetadataToRepository(Map classNameToMetadataList)
    {
        // BridgeLinkStats 
        ClassMetadata cm = new ClassMetadata(); 
        cm.className = "com.cisco.server.managedobjects.report.BridgeLinkStats";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.eventTimeAttrName = "eventTime";
        cm.aggrTimeAttrName = "eventTime";
        // These strings must match the names of the two MAC fields added below exactly. Renaming
        // either field means updating this array too.
        cm.groupByNames= new String[] {"macAddress", "macAddressNeigh"};
        cm.helpTag = "wcs_home_general";

        FieldMetadata macAddr = new FieldMetadata("macAddress");
        macAddr.fieldType = 3;
        macAddr.fieldSubType = 3;
        macAddr.fieldAccessPolicy = 1;
        cm.addFieldMetadata(macAddr);

        FieldMetadata macAddrNeigh = new FieldMetadata("macAddressNeigh");
        macAddrNeigh.fieldType = 3;
        macAddrNeigh.fieldSubType = 3;
        macAddrNeigh.fieldAccessPolicy = 1;
        cm.addFieldMetadata(macAddrNeigh);                                                                                                      

        FieldMetadata lradNameNeigh = new FieldMetadata("lradNameNeigh");                                                                                                                                          
        lradNameNeigh.fieldType = 3;
        lradNameNeigh.fieldAccessPolicy = 1;
        // lradNameNeigh is the only transient field in this class, and it has no aggrFunctions,
        // unlike the statistics.
        lradNameNeigh.isTransient= true;                
        cm.addFieldMetadata(lradNameNeigh);

        FieldMetadata neighType = new FieldMetadata("neighType");
        neighType.fieldType = 1;
        neighType.fieldSubType = 1;
        // validEnums and enumStrings are parallel by index: 0 is "parent", 2 is "neigh", 4 is
        // "child". The default "0" therefore selects "parent".
        neighType.validEnums = new int[] {0, 1, 2, 3, 4};
        neighType.defaultValue = "0";
        neighType.enumStrings = new String[] {"parent", "tentparent", "neigh", "blacklisted", "child"};
        // neighType carries aggrFunctions 7 like the numeric statistics, even though it is an
        // enum.
        neighType.aggrFunctions = 7;
        neighType.fieldAccessPolicy = 1;
        cm.addFieldMetadata(neighType);

        FieldMetadata eventTime = new FieldMetadata("eventTime");
        eventTime.fieldType = 2;
        // eventTime has fieldAccessPolicy 3, unlike the policy 1 of the statistics. Its name is
        // referenced by both eventTimeAttrName and aggrTimeAttrName above, so renaming it requires
        // changing those too.
        eventTime.fieldAccessPolicy = 3;
        cm.addFieldMetadata(eventTime);
        
        // backhaul snr up and down
        FieldMetadata neighSnrUp = new FieldMetadata("neighSnrUp");
        neighSnrUp.fieldType = 1;
        neighSnrUp.fieldAccessPolicy = 1;
        neighSnrUp.aggrFunctions = 7;
        cm.addFieldMetadata(neighSnrUp);
        
        FieldMetadata neighSnrDown = new FieldMetadata("neighSnrDown");
        neighSnrDown.fieldType = 1;
        neighSnrDown.fieldAccessPolicy = 1;
        neighSnrDown.aggrFunctions = 7;
        cm.addFieldMetadata(neighSnrDown);
        
        // backhaul link snr                                                                                                                                                          
        FieldMetadata neighLinkSnr = new FieldMetadata("neighLinkSnr"); 
        neighLinkSnr.fieldType = 1;
        neighLinkSnr.fieldAccessPolicy = 1;
        // The neighbour quality fields from neighSnrUp through neighParentChange all share the
        // same fieldType, access policy and aggregation setting. A new field of this group should
        // copy all three.
        neighLinkSnr.aggrFunctions = 7; 
        cm.addFieldMetadata(neighLinkSnr); 

        // adjusted ease
        FieldMetadata neighAdjustedEase = new FieldMetadata("neighAdjustedEase");
        neighAdjustedEase.fieldType = 1;
        neighAdjustedEase.fieldAccessPolicy = 1;
        neighAdjustedEase.aggrFunctions = 7;
        cm.addFieldMetadata(neighAdjustedEase);
        
        // unadjusted ease
        FieldMetadata neighUnadjustedEase = new FieldMetadata("neighUnadjustedEase");
        neighUnadjustedEase.fieldType = 1;
        neighUnadjustedEase.fieldAccessPolicy = 1;
        neighUnadjustedEase.aggrFunctions = 7;
        cm.addFieldMetadata(neighUnadjustedEase);
        
        // rap ease 
        FieldMetadata neighRapEase = new FieldMetadata("neighRapEase"); 
        neighRapEase.fieldType = 1;
        neighRapEase.fieldAccessPolicy = 1;
        neighRapEase.aggrFunctions = 7;
        cm.addFieldMetadata(neighRapEase);
        
        // txparents
        FieldMetadata neighTxParent = new FieldMetadata("neighTxParent");
        neighTxParent.fieldType = 1;
        neighTxParent.fieldAccessPolicy = 1;
        neighTxParent.aggrFunctions = 7;
        cm.addFieldMetadata(neighTxParent);
        
        // rxparents    
        FieldMetadata neighRxParent = new FieldMetadata("neighRxParent");
        neighRxParent.fieldType = 1;
        neighRxParent.fieldAccessPolicy = 1;
        neighRxParent.aggrFunctions = 7;
        cm.addFieldMetadata(neighRxParent);
        
        // poor snr                                                                                                                                                                   
        FieldMetadata neighPoorSnr = new FieldMetadata("neighPoorSnr");  
        neighPoorSnr.fieldType = 1;
        neighPoorSnr.fieldAccessPolicy = 1; 
        neighPoorSnr.aggrFunctions = 7; 
        cm.addFieldMetadata(neighPoorSnr); 
       
        // last update  
        FieldMetadata neighLastUpdate = new FieldMetadata("neighLastUpdate");
        neighLastUpdate.fieldType = 1;
        neighLastUpdate.fieldAccessPolicy = 1;
        neighLastUpdate.aggrFunctions = 7;
        cm.addFieldMetadata(neighLastUpdate);
        
        // parent change
        FieldMetadata neighParentChange = new FieldMetadata("neighParentChange");
        neighParentChange.fieldType = 1;
        neighParentChange.fieldAccessPolicy = 1;
        neighParentChange.aggrFunctions = 7; 
        cm.addFieldMetadata(neighParentChange);
 
        // MeshNeighAsParentTxPkts 
        FieldMetadata MeshNeighAsParentTxPkts = new FieldMetadata("MeshNeighAsParentTxPkts");
        // The Mesh packet counters use fieldType 2, the same code as eventTime, while the neigh
        // statistics above use 1.
        MeshNeighAsParentTxPkts.fieldType = 2;
        MeshNeighAsParentTxPkts.fieldAccessPolicy = 1;
        MeshNeighAsParentTxPkts.aggrFunctions = 7;
        cm.addFieldMetadata(MeshNeighAsParentTxPkts);

        // MeshNeighAsParentRxPkts                                                                                                                                                             
        FieldMetadata MeshNeighAsParentRxPkts = new FieldMetadata("MeshNeighAsParentRxPkts"); 
        MeshNeighAsParentRxPkts.fieldType = 2; 
        MeshNeighAsParentRxPkts.fieldAccessPolicy = 1; 
        MeshNeighAsParentRxPkts.aggrFunctions = 7;
        cm.addFieldMetadata(MeshNeighAsParentRxPkts);      
      
        // MeshNeighTotalTxPkts                                                                                                                                                  
        FieldMetadata MeshNeighTotalTxPkts = new FieldMetadata("MeshNeighTotalTxPkts");
        MeshNeighTotalTxPkts.fieldType = 2;
        MeshNeighTotalTxPkts.fieldAccessPolicy = 1; 
        MeshNeighTotalTxPkts.aggrFunctions = 7;
        cm.addFieldMetadata(MeshNeighTotalTxPkts);      
 
        // MeshNeighTotalTxPktsPerMin                                                                                                                                                   
        FieldMetadata MeshNeighTotalTxPktsPerMinute = new FieldMetadata("MeshNeighTotalTxPktsPerMinute");                                                                             
        MeshNeighTotalTxPktsPerMinute.fieldType = 2;
        MeshNeighTotalTxPktsPerMinute.fieldAccessPolicy = 1;
        MeshNeighTotalTxPktsPerMinute.aggrFunctions = 7;
        // Only the per-minute variants and the error rate get a "0" default; the raw totals they
        // sit beside have none.
        MeshNeighTotalTxPktsPerMinute.defaultValue = "0"; 
        cm.addFieldMetadata(MeshNeighTotalTxPktsPerMinute);     
 
        // MeshNeighSuccessTxPkts 
        FieldMetadata MeshNeighSuccessTxPkts = new FieldMetadata("MeshNeighSuccessTxPkts");  
        MeshNeighSuccessTxPkts.fieldType = 2; 
        MeshNeighSuccessTxPkts.fieldAccessPolicy = 1;
        MeshNeighSuccessTxPkts.aggrFunctions = 7;
        cm.addFieldMetadata(MeshNeighSuccessTxPkts);      

        // MeshNeighSuccessTxPktsPerMinute
        FieldMetadata MeshNeighSuccessTxPktsPerMinute = new FieldMetadata("MeshNeighSuccessTxPktsPerMinute"); 
        MeshNeighSuccessTxPktsPerMinute.fieldType = 2;
        MeshNeighSuccessTxPktsPerMinute.fieldAccessPolicy = 1;
        MeshNeighSuccessTxPktsPerMinute.aggrFunctions = 7;
        // Like the total per-minute field, this one defaults to "0".
        MeshNeighSuccessTxPktsPerMinute.defaultValue = "0";
        cm.addFieldMetadata(MeshNeighSuccessTxPktsPerMinute);

        // MeshNeighRetriesTxPkts
        FieldMetadata MeshNeighRetriesTxPkts = new FieldMetadata("MeshNeighRetriesTxPkts");
        MeshNeighRetriesTxPkts.fieldType = 2;
        MeshNeighRetriesTxPkts.fieldAccessPolicy = 1;
        MeshNeighRetriesTxPkts.aggrFunctions = 7;
        cm.addFieldMetadata(MeshNeighRetriesTxPkts);    
  
        // MeshNeighPoorSnrRxPkts                                                                                                                                                     
        FieldMetadata MeshNeighPoorSnrRxPkts = new FieldMetadata("MeshNeighPoorSnrRxPkts"); 
        // This counter uses fieldType 1, unlike the other Mesh packet fields, which use 2.
        MeshNeighPoorSnrRxPkts.fieldType = 1; 
        MeshNeighPoorSnrRxPkts.fieldAccessPolicy = 1;
        MeshNeighPoorSnrRxPkts.aggrFunctions = 7;
        cm.addFieldMetadata(MeshNeighPoorSnrRxPkts);
        
         // MeshPacketErrorRate                                                                                                                                                        
        FieldMetadata MeshPacketErrorRate = new FieldMetadata("meshPacketErrorRate");
        // fieldType 6 appears only on this field in this class.
        MeshPacketErrorRate.fieldType = 6;
        MeshPacketErrorRate.fieldAccessPolicy = 1;
        MeshPacketErrorRate.aggrFunctions = 7;
        MeshPacketErrorRate.defaultValue = "0";
        cm.addFieldMetadata(MeshPacketErrorRate);     
                                                                                                                                                                                                                    
        // The map key and the aggregation-list entry are the same string, so both must change
        // together.
        classNameToMetadataList.put("BridgeLinkStats", cm);
        // The class is added to a static list shared by every caller, not to the passed map. Each
        // call appends the entry again.
        MetadataRepository.aggregationRawClassList.add("BridgeLinkStats");
    } // end of addMetadataToRepository  

} // end of BridgeLinkStatsMetadata
