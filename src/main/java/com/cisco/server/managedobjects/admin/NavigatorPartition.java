/*
 * Adds no members; all its state and behavior are inherited from NavigatorPartitionCG.
 */
package com.cisco.server.managedobjects.admin;

public class NavigatorPartition extends NavigatorPartitionCG {

}
