/*
 * Adds no members; all its state and behavior are inherited from WCSPartitionCG.
 */
package com.cisco.server.managedobjects.admin;

public class WCSPartition extends WCSPartitionCG {

}
