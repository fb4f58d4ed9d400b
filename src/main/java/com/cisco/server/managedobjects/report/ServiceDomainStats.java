/*
 * Adds nothing of its own; all fields and behavior come from ServiceDomainStatsCG.
 */
package com.cisco.server.managedobjects.report;

public class ServiceDomainStats extends ServiceDomainStatsCG {

}
