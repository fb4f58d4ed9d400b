/*
 * Subclass of InterfererCountCG with an empty body; all behaviour is inherited.
 */
package com.cisco.server.managedobjects.report;

public class InterfererCount extends InterfererCountCG {

}
