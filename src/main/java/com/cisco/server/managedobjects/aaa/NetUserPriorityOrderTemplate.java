/*
 * Adds no members; all its state and behavior are inherited from NetUserPriorityOrderTemplateCG.
 */
package com.cisco.server.managedobjects.aaa;

public class NetUserPriorityOrderTemplate extends NetUserPriorityOrderTemplateCG {

}
