/*
 * Adds no members; all fields and methods come from ClientProfileCG.
 */
package com.cisco.server.managedobjects.wlan;

public class ClientProfile extends ClientProfileCG {

}
