package com.cisco.server.managedobjects.task;

/**
 * Adds no members; all fields and methods come from ScheduledTaskInfoCG.
 */
public class ScheduledTaskInfo extends ScheduledTaskInfoCG {

}
