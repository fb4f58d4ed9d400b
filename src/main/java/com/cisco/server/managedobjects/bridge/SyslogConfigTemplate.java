/*
 * Declares no members; all attributes and behavior come from SyslogConfigTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class SyslogConfigTemplate extends SyslogConfigTemplateCG {

}
