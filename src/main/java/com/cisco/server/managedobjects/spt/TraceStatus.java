/*
 * Adds no members; all fields and methods come from TraceStatusCG.
 */
package com.cisco.server.managedobjects.spt;

public class TraceStatus extends TraceStatusCG {

}
