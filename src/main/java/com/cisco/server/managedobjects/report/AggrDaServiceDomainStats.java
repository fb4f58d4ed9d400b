package com.cisco.server.managedobjects.report;

/**
 * This class contains the AggrDaServiceDomainStats object.
 */
public class AggrDaServiceDomainStats extends AggrDaServiceDomainStatsCG {

}
