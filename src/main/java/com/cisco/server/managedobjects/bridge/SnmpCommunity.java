/*
 * Adds nothing to SnmpCommunityCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class SnmpCommunity extends SnmpCommunityCG {

}
