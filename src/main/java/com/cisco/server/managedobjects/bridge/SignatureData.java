/*
 * Adds nothing to SignatureDataCG; every member comes from it.
 */
package com.cisco.server.managedobjects.bridge;

public class SignatureData extends SignatureDataCG {

}
