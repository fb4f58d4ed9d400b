/*
 * Adds no members; all its state and behavior are inherited from HmStatusCG.
 */
package com.cisco.server.managedobjects.admin;

public class HmStatus extends HmStatusCG {

}
