/*
 * Empty subclass whose fields and methods all come from MseLicFileSEElementCG.
 */
package com.cisco.server.managedobjects.location;

public class MseLicFileSEElement extends MseLicFileSEElementCG {

}
