package com.cisco.server.managedobjects.report;

/**
 * Dns Operational Parameters settings
 * 
 */
public class DNSCcxv5OperParam extends DNSCcxv5OperParamCG {

}
