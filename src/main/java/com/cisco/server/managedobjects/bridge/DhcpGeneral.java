/*
 * Declares no members, so every field and method of DhcpGeneral comes through DhcpGeneralCG.
 */
package com.cisco.server.managedobjects.bridge;

public class DhcpGeneral extends DhcpGeneralCG {

}
