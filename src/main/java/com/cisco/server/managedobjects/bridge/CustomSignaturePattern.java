/*
 * Declares no members, so every field and method of CustomSignaturePattern comes through
 * CustomSignaturePatternCG.
 */
package com.cisco.server.managedobjects.bridge;

public class CustomSignaturePattern extends CustomSignaturePatternCG {

}
