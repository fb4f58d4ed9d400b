/*
 * Destination adds nothing of its own to the inherited DestinationCG.
 */
package com.cisco.server.managedobjects.location;

public class Destination extends DestinationCG {

}
