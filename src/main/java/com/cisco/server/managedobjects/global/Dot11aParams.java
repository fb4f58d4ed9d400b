/*
 * Dot11aParams declares nothing itself; its behavior lives entirely in Dot11aParamsCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11aParams extends Dot11aParamsCG {

}
