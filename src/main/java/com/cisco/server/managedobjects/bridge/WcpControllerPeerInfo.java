/*
 * Adds nothing to WcpControllerPeerInfoCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class WcpControllerPeerInfo extends WcpControllerPeerInfoCG {

}
