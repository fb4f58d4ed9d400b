/*
 * Empty subclass whose fields and methods all come from MseServiceCG.
 */
package com.cisco.server.managedobjects.location;

public class MseService extends MseServiceCG {

}
