/*
 * Declares no members, so every field and method of ClientLinkTestResult comes through
 * ClientLinkTestResultCG.
 */
package com.cisco.server.managedobjects.bridge;

public class ClientLinkTestResult extends ClientLinkTestResultCG {

}
