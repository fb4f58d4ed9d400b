package com.cisco.server.managedobjects.events;

/**
 * This is the generic event that RRM server uses to log the events received
 * from CA and APs.
 */
public class RRMEvents extends RRMEventsCG {

}
