/*
 * Subclass of AggrHrServiceDomainStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrHrServiceDomainStats extends AggrHrServiceDomainStatsCG {

}
