package com.cisco.server.managedobjects.lrad;

/**
 * Codeseg class for managed object LradIfChannelNoise
 * 
 */
public class LradIfChannelNoise extends LradIfChannelNoiseCG {

}
