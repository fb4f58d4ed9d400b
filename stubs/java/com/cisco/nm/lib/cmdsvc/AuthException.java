/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): credentials refused. */
package com.cisco.nm.lib.cmdsvc;

public class AuthException extends CmdSvcException {
    private static final long serialVersionUID = 1L;

    public AuthException(String message) {
        super(message);
    }
}
