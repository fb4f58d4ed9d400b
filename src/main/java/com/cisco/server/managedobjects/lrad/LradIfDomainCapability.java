package com.cisco.server.managedobjects.lrad;

/**
 * Codeseg class for managed object LradIfDomainCapability
 * 
 */
public class LradIfDomainCapability extends LradIfDomainCapabilityCG {

}
