/*
 * Empty subclass whose fields and methods all come from TriggerAbsenceCG.
 */
package com.cisco.server.managedobjects.location;

public class TriggerAbsence extends TriggerAbsenceCG {

}
