/*
 * Adds no members; all its state and behavior are inherited from FTPUserCG.
 */
package com.cisco.server.managedobjects.admin;

public class FTPUser extends FTPUserCG {

}
