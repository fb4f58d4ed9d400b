package com.cisco.server.aaa;

import java.util.ArrayList;
import java.util.List;

/**
 * What an authenticated user may do: the tasks, the roles (user group names) and the partitions
 * granted. isPartitionsDefined tells whether the source named partitions at all.
 */
public class AuthorizationInfo {

    private final List<String> taskList = new ArrayList<String>();
    private final List<String> roleList = new ArrayList<String>();
    private final List<String> partitionList = new ArrayList<String>();
    private boolean partitionsDefined = false;

    public List<String> getTaskList() {
        return taskList;
    }

    public List<String> getRoleList() {
        return roleList;
    }

    public List<String> getPartitionList() {
        return partitionList;
    }

    public boolean isPartitionsDefined() {
        return partitionsDefined;
    }

    public void setPartitionsDefined(boolean partitionsDefined) {
        this.partitionsDefined = partitionsDefined;
    }

    void addTask(String task) {
        if (!taskList.contains(task)) {
            taskList.add(task);
        }
    }

    void addRole(String role) {
        if (!roleList.contains(role)) {
            roleList.add(role);
        }
    }

    void addPartition(String partition) {
        partitionsDefined = true;
        if (!partitionList.contains(partition)) {
            partitionList.add(partition);
        }
    }
}
