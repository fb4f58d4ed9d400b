/*
 * Adds nothing to TaskInfoCG; its fields and behavior come from there.
 */
package com.cisco.server.managedobjects.task;

public class TaskInfo extends TaskInfoCG {

}
