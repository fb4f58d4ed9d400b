/*
 * Declares no members, so every field and method of MultipleSyslogConfigTemplate comes through
 * MultipleSyslogConfigTemplateCG.
 */
package com.cisco.server.managedobjects.bridge;

public class MultipleSyslogConfigTemplate extends MultipleSyslogConfigTemplateCG {

}
