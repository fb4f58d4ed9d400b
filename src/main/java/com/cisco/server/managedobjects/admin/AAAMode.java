/*
 * Adds no members; all its state and behavior are inherited from AAAModeCG.
 */
package com.cisco.server.managedobjects.admin;

public class AAAMode extends AAAModeCG {

}
