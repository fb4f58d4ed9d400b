/*
 * Adds nothing to AuthenticationDiagTestResultCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class AuthenticationDiagTestResult extends AuthenticationDiagTestResultCG {

}
