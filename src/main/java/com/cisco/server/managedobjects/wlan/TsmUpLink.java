/*
 * Adds no members; its whole behaviour is inherited from TsmUpLinkCG.
 */
package com.cisco.server.managedobjects.wlan;

public class TsmUpLink extends TsmUpLinkCG {

}
