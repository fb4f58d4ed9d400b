/*
 * Dot11bRrmThresholds declares nothing itself; Dot11bRrmThresholdsCG supplies all its members.
 */
package com.cisco.server.managedobjects.global;

public class Dot11bRrmThresholds extends Dot11bRrmThresholdsCG {

}
