/*
 * Dot11aRrmIntervals adds nothing to Dot11aRrmIntervalsCG; all its members are inherited.
 */
package com.cisco.server.managedobjects.global;

public class Dot11aRrmIntervals extends Dot11aRrmIntervalsCG {

}
