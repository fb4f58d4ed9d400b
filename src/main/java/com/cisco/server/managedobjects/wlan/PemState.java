/*
 * Adds no members, so all state and behaviour come from PemStateCG.
 */
package com.cisco.server.managedobjects.wlan;

public class PemState extends PemStateCG {

}
