/*
 * Concrete Dot11aRrmThresholdsTemplate type; all its members come from
 * Dot11aRrmThresholdsTemplateCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11aRrmThresholdsTemplate extends Dot11aRrmThresholdsTemplateCG {

}
