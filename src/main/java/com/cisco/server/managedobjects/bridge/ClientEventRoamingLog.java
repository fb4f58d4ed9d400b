/*
 * Declares no members, so every field and method of ClientEventRoamingLog comes through
 * ClientEventRoamingLogCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ClientEventRoamingLog extends ClientEventRoamingLogCG {

}
