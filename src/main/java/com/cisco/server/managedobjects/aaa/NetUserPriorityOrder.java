/*
 * Adds no members; all its state and behavior are inherited from NetUserPriorityOrderCG.
 */
package com.cisco.server.managedobjects.aaa;

public class NetUserPriorityOrder extends NetUserPriorityOrderCG {

}
