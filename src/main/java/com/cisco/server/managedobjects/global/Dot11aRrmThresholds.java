package com.cisco.server.managedobjects.global;

/**
 * Dot11a RRM Thresholds template instance
 */
public class Dot11aRrmThresholds extends Dot11aRrmThresholdsCG {

}
