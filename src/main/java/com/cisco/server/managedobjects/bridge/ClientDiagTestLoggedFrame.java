/*
 * Declares no members, so every field and method of ClientDiagTestLoggedFrame comes through
 * ClientDiagTestLoggedFrameCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ClientDiagTestLoggedFrame extends ClientDiagTestLoggedFrameCG {

}
