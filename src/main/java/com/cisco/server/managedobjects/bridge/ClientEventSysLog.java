/*
 * Declares no members, so every field and method of ClientEventSysLog comes through
 * ClientEventSysLogCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ClientEventSysLog extends ClientEventSysLogCG {

}
