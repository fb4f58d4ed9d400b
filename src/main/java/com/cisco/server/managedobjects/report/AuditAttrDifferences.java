/*
 * Subclass of AuditAttrDifferencesCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AuditAttrDifferences extends AuditAttrDifferencesCG {

}
