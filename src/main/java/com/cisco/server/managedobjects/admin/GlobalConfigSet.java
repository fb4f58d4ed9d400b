/*
 * Adds no members; all its state and behavior are inherited from GlobalConfigSetCG.
 */
package com.cisco.server.managedobjects.admin;

public class GlobalConfigSet extends GlobalConfigSetCG {

}
