/*
 * Event that adds no members, so everything comes from SiAqEventCG.
 */
package com.cisco.server.managedobjects.events;

public class SiAqEvent extends SiAqEventCG {

}
