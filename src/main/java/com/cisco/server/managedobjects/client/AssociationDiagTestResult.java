/*
 * Adds nothing to AssociationDiagTestResultCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class AssociationDiagTestResult extends AssociationDiagTestResultCG {

}
