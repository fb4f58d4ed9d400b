/*
 * Subclass of AuditEntryCG with an empty body; all fields and methods are inherited.
 */
package com.cisco.server.managedobjects.report;

public class AuditEntry extends AuditEntryCG {

}
