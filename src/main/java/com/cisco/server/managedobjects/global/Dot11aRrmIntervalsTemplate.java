package com.cisco.server.managedobjects.global;

/**
 * Dot11a RRM Intervals object template
 */
public class Dot11aRrmIntervalsTemplate extends Dot11aRrmIntervalsTemplateCG {

}
