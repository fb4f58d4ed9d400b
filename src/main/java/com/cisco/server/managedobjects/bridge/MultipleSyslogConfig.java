/*
 * Declares no members, so every field and method of MultipleSyslogConfig comes through
 * MultipleSyslogConfigCG.
 */
package com.cisco.server.managedobjects.bridge;

public class MultipleSyslogConfig extends MultipleSyslogConfigCG {

}
