/*
 * Empty subclass whose fields and methods all come from TriggerUpdateCG.
 */
package com.cisco.server.managedobjects.location;

public class TriggerUpdate extends TriggerUpdateCG {

}
