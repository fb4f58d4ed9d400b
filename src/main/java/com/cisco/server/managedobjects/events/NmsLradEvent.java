package com.cisco.server.managedobjects.events;

/**
 * An event about an LRAD (access point) and one of its radios.
 */
public class NmsLradEvent extends NmsLradEventCG {
}
