/*
 * Adds nothing to AuthenticationDiagTestCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class AuthenticationDiagTest extends AuthenticationDiagTestCG {

}
