/*
 * Concrete IdrSecurityEvent type; all of its fields and behavior come from IdrSecurityEventCG.
 */
package com.cisco.server.managedobjects.events;

public class IdrSecurityEvent extends IdrSecurityEventCG {
}
