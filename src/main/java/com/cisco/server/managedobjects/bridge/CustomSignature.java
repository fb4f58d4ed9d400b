/*
 * Declares no members, so every field and method of CustomSignature comes through
 * CustomSignatureCG.
 */
package com.cisco.server.managedobjects.bridge;

public class CustomSignature extends CustomSignatureCG {

}
