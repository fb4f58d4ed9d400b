/*
 * Declares nothing itself; every field and method comes from TsmDownLinkCG.
 */
package com.cisco.server.managedobjects.wlan;

public class TsmDownLink extends TsmDownLinkCG {

}
