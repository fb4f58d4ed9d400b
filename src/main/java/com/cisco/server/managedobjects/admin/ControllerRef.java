/*
 * Adds no members; all its state and behavior are inherited from ControllerRefCG.
 */
package com.cisco.server.managedobjects.admin;

public class ControllerRef extends ControllerRefCG {

}
