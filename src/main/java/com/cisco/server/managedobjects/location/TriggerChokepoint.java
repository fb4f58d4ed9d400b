/*
 * Empty subclass whose fields and methods all come from TriggerChokepointCG.
 */
package com.cisco.server.managedobjects.location;

public class TriggerChokepoint extends TriggerChokepointCG {

}
