/*
 * Adds no members; all its state and behavior are inherited from AlarmEmailFilterCG.
 */
package com.cisco.server.managedobjects.admin;

public class AlarmEmailFilter extends AlarmEmailFilterCG {

}
