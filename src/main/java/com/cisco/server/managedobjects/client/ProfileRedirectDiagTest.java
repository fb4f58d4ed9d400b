/*
 * Adds nothing to ProfileRedirectDiagTestCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class ProfileRedirectDiagTest extends ProfileRedirectDiagTestCG {

}
