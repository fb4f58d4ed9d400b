/*
 * Adds nothing to AssociationDiagTestCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class AssociationDiagTest extends AssociationDiagTestCG {

}
