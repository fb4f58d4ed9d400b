/*
 * Declares no members, so every field and method of ClientLinkTestStatus comes through
 * ClientLinkTestStatusCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ClientLinkTestStatus extends ClientLinkTestStatusCG {

}
