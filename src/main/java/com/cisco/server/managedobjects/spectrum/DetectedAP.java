/*
 * Adds no members; all fields and methods come from DetectedAPCG.
 */
package com.cisco.server.managedobjects.spectrum;

public class DetectedAP extends DetectedAPCG {

}
