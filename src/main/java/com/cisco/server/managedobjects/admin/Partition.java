package com.cisco.server.managedobjects.admin;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.common.AccountHelper;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A partition of the managed network. Partitions form a tree through their child partitions; a
 * partition sees the objects whose partition mask has its own bit or the bit of one of the
 * partitions below it.
 */
public class Partition extends PartitionCG {

    /**
     * The mask with the bits of this partition and of every partition below it.
     */
    public PartitionMask computePartitionMask() {
        PartitionMask mask = new PartitionMask();
        addPartitionBits(this, mask);
        return mask;
    }

    private static void addPartitionBits(Partition partition, PartitionMask mask) {
        mask.setBit(partition.getPartitionId(), true);
        for (ManagedObject child : partition.getPartitions()) {
            addPartitionBits((Partition) child, mask);
        }
    }

    /**
     * The partitions of the list that are this partition or lie below it.
     */
    public List filterChildPartitions(List partitions) {
        PartitionMask mask = computePartitionMask();
        List result = new ArrayList();
        if (partitions != null) {
            for (Object partition : partitions) {
                if (mask.containsPartition(((Partition) partition).getPartitionId())) {
                    result.add(partition);
                }
            }
        }
        return result;
    }

    /**
     * The partition with the given partition id (0 is the root partition).
     */
    public static Partition getPartitionById(int partitionId) throws InternalException, ObjectNotFoundException {
        Map properties = new HashMap();
        properties.put(PARTITION_ID, Integer.valueOf(partitionId));
        List partitions = ConfigurationService.getInstance().getObjectsByProperties(CLASSNAME, properties);
        if (partitions.isEmpty()) {
            throw new ObjectNotFoundException("COMMON-11", new Object[] {CLASSNAME + " " + partitionId});
        }
        return (Partition) partitions.get(0);
    }

    /**
     * The partition with the given name, null if there is none.
     */
    public static Partition getPartitionByName(String partitionName) {
        return AccountHelper.getPartitionByName(partitionName);
    }

    public static Partition getPartitionByObjectId(long objectId) throws InternalException, ObjectNotFoundException {
        return ConfigurationService.getInstance().getObjectById(Partition.class, objectId);
    }
}
