/*
 * Adds no members; all its state and behavior are inherited from HaConfigCG.
 */
package com.cisco.server.managedobjects.admin;

public class HaConfig extends HaConfigCG {

}
