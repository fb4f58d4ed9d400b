/*
 * Subclass of InterfererInfoCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class InterfererInfo extends InterfererInfoCG {

}
