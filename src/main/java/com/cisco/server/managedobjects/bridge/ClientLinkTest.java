/*
 * Declares no members, so every field and method of ClientLinkTest comes through ClientLinkTestCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ClientLinkTest extends ClientLinkTestCG {

}
