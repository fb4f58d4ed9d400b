/*
 * Empty subclass whose fields and methods all come from TriggerMovementCG.
 */
package com.cisco.server.managedobjects.location;

public class TriggerMovement extends TriggerMovementCG {

}
