/*
 * Adds no members; everything comes from its superclass ClientProfileRequestCG.
 */
package com.cisco.server.managedobjects.wlan;

public class ClientProfileRequest extends ClientProfileRequestCG {

}
