/*
 * Adds no members; all its state and behavior are inherited from ACSViewServerCG.
 */
package com.cisco.server.managedobjects.admin;

public class ACSViewServer extends ACSViewServerCG {

}
