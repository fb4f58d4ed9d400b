/*
 * Empty subclass whose fields and methods all come from TriggerBatteryLifeCG.
 */
package com.cisco.server.managedobjects.location;

public class TriggerBatteryLife extends TriggerBatteryLifeCG {

}
