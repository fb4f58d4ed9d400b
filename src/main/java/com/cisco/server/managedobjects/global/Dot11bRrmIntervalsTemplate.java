/*
 * Concrete Dot11bRrmIntervalsTemplate type, unchanged from what Dot11bRrmIntervalsTemplateCG
 * defines.
 */
package com.cisco.server.managedobjects.global;

public class Dot11bRrmIntervalsTemplate extends Dot11bRrmIntervalsTemplateCG {

}
