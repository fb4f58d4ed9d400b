/*
 * Empty subclass whose fields and methods all come from TriggerEmergencyCG.
 */
package com.cisco.server.managedobjects.location;

public class TriggerEmergency extends TriggerEmergencyCG {

}
