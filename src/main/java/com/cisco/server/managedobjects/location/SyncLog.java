/*
 * Empty subclass whose fields and methods all come from SyncLogCG.
 */
package com.cisco.server.managedobjects.location;

public class SyncLog extends SyncLogCG {

}
