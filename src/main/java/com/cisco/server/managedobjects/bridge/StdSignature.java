/*
 * Adds nothing to StdSignatureCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class StdSignature extends StdSignatureCG {

}
