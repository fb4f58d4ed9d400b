/*
 * Client event that adds no members, so everything it does comes from ClientEventCG.
 */
package com.cisco.server.managedobjects.events;

public class ClientEvent extends ClientEventCG {

}
