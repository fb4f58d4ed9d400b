package com.cisco.server.managedobjects.lrad;

/**
 * This class contains the threshold values to be used by the LradIfProfiles.
 */
public class LradIfProfileThresholds extends LradIfProfileThresholdsCG {

}
