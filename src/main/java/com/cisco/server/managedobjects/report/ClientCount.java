/*
 * Subclass of ClientCountCG with an empty body; all fields and methods are inherited.
 */
package com.cisco.server.managedobjects.report;

public class ClientCount extends ClientCountCG {

}
