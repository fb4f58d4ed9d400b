/*
 * Adds no members; all fields and methods come from AffectedAPCG.
 */
package com.cisco.server.managedobjects.spectrum;

public class AffectedAP extends AffectedAPCG {

}
