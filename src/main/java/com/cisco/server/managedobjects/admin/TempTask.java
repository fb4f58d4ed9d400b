/*
 * Adds no members; all its state and behavior are inherited from TempTaskCG.
 */
package com.cisco.server.managedobjects.admin;

public class TempTask extends TempTaskCG {

}
