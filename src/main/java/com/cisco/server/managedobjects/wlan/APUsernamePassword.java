/*
 * Adds no members; all fields and methods come from APUsernamePasswordCG.
 */
package com.cisco.server.managedobjects.wlan;

public class APUsernamePassword extends APUsernamePasswordCG {

}
