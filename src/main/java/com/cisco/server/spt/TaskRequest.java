/*
 * Carries the input of one rogue access point trace: the MAC address, alarm, requesting user,
 * partition masks and the statistics object the trace updates. It is a plain bean whose setters do
 * no checks.
 */
package com.cisco.server.spt;

import com.cisco.common.util.PartitionMask;

/**
 * A request to trace the switch port of a rogue access point.
 */
public class TaskRequest {
    private String rogueApMacAddr;
    private String alarmId;
    private String wcsUser;
    private PartitionMask partitionMask;
    private PartitionMask userCurrentPartitionMask;
    /**
     * Must be set before the trace runs, because TraceRogueAp increments its COMPLETED_COUNT when
     * it ends.
     */
    private TaskStatistics traceRogueApTaskStatistics;

    public String getRogueApMacAddr() { return rogueApMacAddr; }
    public void setRogueApMacAddr(String v) { rogueApMacAddr = v; }
    public String getAlarmId() { return alarmId; }
    public void setAlarmId(String v) { alarmId = v; }
    public String getWcsUser() { return wcsUser; }
    public void setWcsUser(String v) { wcsUser = v; }
    public PartitionMask getPartitionMask() { return partitionMask; }
    public void setPartitionMask(PartitionMask v) { partitionMask = v; }
    public PartitionMask getUserCurrentPartitionMask() { return userCurrentPartitionMask; }
    public void setUserCurrentPartitionMask(PartitionMask v) { userCurrentPartitionMask = v; }
    public TaskStatistics getTraceRogueApTaskStatistics() { return traceRogueApTaskStatistics; }
    public void setTraceRogueApTaskStatistics(TaskStatistics v) { traceRogueApTaskStatistics = v; }

    /**
     * Leaves out the partition masks and the statistics.
     */
    public String toString() {
        return "TaskRequest[" + rogueApMacAddr + ", alarm " + alarmId + ", user " + wcsUser + "]";
    }
}
