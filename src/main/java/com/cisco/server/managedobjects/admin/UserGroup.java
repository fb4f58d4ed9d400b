package com.cisco.server.managedobjects.admin;

import com.cisco.server.managedobjects.common.ManagedObject;

/**
 * Persisted user group. TempUser matches its name exactly against "Root" and the ERROR_MAP keys,
 * so the name decides which membership rules apply.
 */
public class UserGroup extends UserGroupCG {

    /**
     * True when the task, matched by its task name, is already associated with this group.
     */
    public boolean containsTask(TempTask task) {
        for (ManagedObject mo : getAssociatedTempTasks()) {
            String name = ((TempTask) mo).getTaskName();
            if (name != null && name.equals(task.getTaskName())) {
                return true;
            }
        }
        return false;
    }
}
