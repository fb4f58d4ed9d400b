/*
 * Declares no members, so every field and method of ClientEventRsnaLog comes through
 * ClientEventRsnaLogCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ClientEventRsnaLog extends ClientEventRsnaLogCG {

}
