/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): a session failure. */
package com.cisco.nm.lib.cmdsvc;

public class CmdSvcException extends Exception {
    private static final long serialVersionUID = 1L;

    public CmdSvcException(String message) {
        super(message);
    }

    public CmdSvcException(String message, Throwable cause) {
        super(message, cause);
    }
}
