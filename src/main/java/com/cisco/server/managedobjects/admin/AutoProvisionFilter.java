/*
 * Adds no members; all its state and behavior are inherited from AutoProvisionFilterCG.
 */
package com.cisco.server.managedobjects.admin;

public class AutoProvisionFilter extends AutoProvisionFilterCG {

}
