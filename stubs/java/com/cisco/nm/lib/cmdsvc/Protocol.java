/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): session transports. */
package com.cisco.nm.lib.cmdsvc;

public enum Protocol {
    TELNET,
    SSH,
    SSH1,
    SSH2
}
