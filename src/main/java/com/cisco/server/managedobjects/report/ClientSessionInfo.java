/*
 * Subclass of ClientSessionInfoCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientSessionInfo extends ClientSessionInfoCG {

}
