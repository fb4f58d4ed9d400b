/*
 * Concrete Dot11bRrmThresholdsTemplate class with no additions to Dot11bRrmThresholdsTemplateCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11bRrmThresholdsTemplate extends Dot11bRrmThresholdsTemplateCG {

}
