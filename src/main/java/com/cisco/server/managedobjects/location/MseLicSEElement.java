/*
 * Empty subclass whose fields and methods all come from MseLicSEElementCG.
 */
package com.cisco.server.managedobjects.location;

public class MseLicSEElement extends MseLicSEElementCG {

}
