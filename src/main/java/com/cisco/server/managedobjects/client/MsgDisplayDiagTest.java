/*
 * Adds nothing to MsgDisplayDiagTestCG; every member comes from it.
 */
package com.cisco.server.managedobjects.client;

public class MsgDisplayDiagTest extends MsgDisplayDiagTestCG {

}
