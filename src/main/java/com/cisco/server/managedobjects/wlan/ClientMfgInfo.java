/*
 * Adds no members; all fields and methods come from ClientMfgInfoCG.
 */
package com.cisco.server.managedobjects.wlan;

public class ClientMfgInfo extends ClientMfgInfoCG {

}
