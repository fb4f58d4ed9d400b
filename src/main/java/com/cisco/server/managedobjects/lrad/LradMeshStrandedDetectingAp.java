/*
 * Subclass of LradMeshStrandedDetectingApCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.lrad;

public class LradMeshStrandedDetectingAp extends LradMeshStrandedDetectingApCG {

}
