package com.cisco.server.managedobjects.lrad;

/**
 * Codeseg class for managed object LradIfDot11Counters
 * 
 */
public class LradIfDot11Counters extends LradIfDot11CountersCG {

}
