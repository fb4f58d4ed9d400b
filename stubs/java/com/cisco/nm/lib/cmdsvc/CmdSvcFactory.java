/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): opens sessions; only
 * Telnet is carried (TelnetCmdSvc, on commons-net). */
package com.cisco.nm.lib.cmdsvc;

import java.net.InetAddress;

public class CmdSvcFactory {

    public static CmdSvc create(Protocol protocol, InetAddress address, int port, Platform platform)
            throws CmdSvcException {
        if (protocol != Protocol.TELNET) {
            throw new CmdSvcException(protocol + " sessions are not available; use Telnet");
        }
        return new TelnetCmdSvc(address, port, platform);
    }
}
