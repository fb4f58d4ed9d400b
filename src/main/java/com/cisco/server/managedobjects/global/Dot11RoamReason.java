/*
 * Concrete Dot11RoamReason type with no members beyond those of Dot11RoamReasonCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11RoamReason extends Dot11RoamReasonCG {

}
