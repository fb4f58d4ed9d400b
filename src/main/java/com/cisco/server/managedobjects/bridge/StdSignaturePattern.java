/*
 * Adds nothing to StdSignaturePatternCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class StdSignaturePattern extends StdSignaturePatternCG {

}
