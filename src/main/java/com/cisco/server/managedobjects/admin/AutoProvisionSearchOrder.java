/*
 * Adds no members; all its state and behavior are inherited from AutoProvisionSearchOrderCG.
 */
package com.cisco.server.managedobjects.admin;

public class AutoProvisionSearchOrder extends AutoProvisionSearchOrderCG {

}
