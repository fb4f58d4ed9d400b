package com.cisco.server.managedobjects.common;

/**
 * A location trigger (absence, battery, chokepoint, containment, emergency, movement, tamper) of a tracked device.
 */
public interface TriggerIf {
}
