/*
 * Adds nothing to ProfileRedirectDiagTestResultCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class ProfileRedirectDiagTestResult extends ProfileRedirectDiagTestResultCG {

}
