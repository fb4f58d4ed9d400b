/*
 * Dot11bRrmGroupingControl adds no members; its state comes from Dot11bRrmGroupingControlCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11bRrmGroupingControl extends Dot11bRrmGroupingControlCG {

}
