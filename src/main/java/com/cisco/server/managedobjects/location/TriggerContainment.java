/*
 * Empty subclass whose fields and methods all come from TriggerContainmentCG.
 */
package com.cisco.server.managedobjects.location;

public class TriggerContainment extends TriggerContainmentCG {

}
