/*
 * Subclass of AggrWkServiceDomainStatsCG with an empty body; everything is inherited.
 */
package com.cisco.server.managedobjects.report;

public class AggrWkServiceDomainStats extends AggrWkServiceDomainStatsCG {

}
