package com.cisco.server.util.task;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.AccountHelper;

import java.util.Map;

/**
 * A persistable task that works on behalf of one partition (virtual domain): the objects it
 * creates carry that partition's mask. The partition name and the id of the task's parameter
 * object are kept in the task's properties.
 */
public abstract class PartitionableTask extends AbstractPersistableTask {

    private static final String PARTITION_PROP = "partition";

    private static final String PARAMS_ID_PROP = "paramsId";

    private String partitionName;

    private long paramsId = -1L;

    public PartitionableTask(String name, String description, String partitionName) {
        super(name, description);
        this.partitionName = partitionName;
    }

    public PartitionableTask(String name, String description, long paramsId, String partitionName) {
        this(name, description, partitionName);
        this.paramsId = paramsId;
    }

    public String getPartitionName() {
        return partitionName;
    }

    public void setPartitionName(String partitionName) {
        this.partitionName = partitionName;
    }

    public long getParamsId() {
        return paramsId;
    }

    /**
     * The mask of the task's partition; with no such partition, every partition.
     */
    protected PartitionMask getPartitionMask() {
        Partition partition = AccountHelper.getPartitionByName(partitionName);
        if (partition == null || partition.getPartitionMask() == null) {
            return new PartitionMask(PartitionMask.ALL_ONES);
        }
        return partition.getPartitionMask();
    }

    public Map<String, String> getProperties() {
        Map<String, String> props = super.getProperties();
        if (partitionName != null) {
            putProperty(props, PARTITION_PROP, partitionName);
        }
        putProperty(props, PARAMS_ID_PROP, String.valueOf(paramsId));
        return props;
    }

    public void setProperties(Map<String, String> props) {
        partitionName = getProperty(props, PARTITION_PROP, partitionName);
        paramsId = Long.parseLong(getProperty(props, PARAMS_ID_PROP, String.valueOf(paramsId)));
    }
}
