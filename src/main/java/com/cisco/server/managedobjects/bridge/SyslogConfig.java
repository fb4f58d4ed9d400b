/*
 * Declares no members; all attributes and behavior come from SyslogConfigCG.
 */
package com.cisco.server.managedobjects.bridge;

public class SyslogConfig extends SyslogConfigCG {

}
