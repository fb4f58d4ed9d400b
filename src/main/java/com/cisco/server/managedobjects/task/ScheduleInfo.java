/*
 * Adds no members; all fields and methods come from ScheduleInfoCG.
 */
package com.cisco.server.managedobjects.task;

public class ScheduleInfo extends ScheduleInfoCG {

}
