package com.cisco.server.managedobjects.events;

/**
 * Threshold value for pre-coverage hol value
 */
public class PreCoverageThreshold extends PreCoverageThresholdCG {

}
