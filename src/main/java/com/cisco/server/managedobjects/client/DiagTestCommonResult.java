/*
 * Adds nothing to DiagTestCommonResultCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class DiagTestCommonResult extends DiagTestCommonResultCG {

}
