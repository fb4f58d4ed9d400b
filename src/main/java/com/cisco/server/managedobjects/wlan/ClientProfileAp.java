/*
 * Adds no members; all fields and methods come from ClientProfileApCG.
 */
package com.cisco.server.managedobjects.wlan;

public class ClientProfileAp extends ClientProfileApCG {

}
