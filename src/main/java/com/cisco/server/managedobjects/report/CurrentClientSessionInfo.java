package com.cisco.server.managedobjects.report;

/**
 * Current active wireless client information
 * 
 */
public class CurrentClientSessionInfo extends CurrentClientSessionInfoCG {

}
