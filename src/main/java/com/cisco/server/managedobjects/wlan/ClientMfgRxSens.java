/*
 * Adds no members; all fields and methods come from ClientMfgRxSensCG.
 */
package com.cisco.server.managedobjects.wlan;

public class ClientMfgRxSens extends ClientMfgRxSensCG {

}
