package com.cisco.server.managedobjects.lrad;

/**
 * Codeseg class for managed object LradIfDot11nAntenna
 * 
 */
public class LradIfDot11nAntenna extends LradIfDot11nAntennaCG {

}
