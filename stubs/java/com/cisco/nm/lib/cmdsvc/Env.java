/* Stand-in for the device command-line library (com.cisco.nm.lib.cmdsvc): debug switches. */
package com.cisco.nm.lib.cmdsvc;

public class Env {
    public static boolean _dbg = false;
    public static boolean _trace = false;
    public static boolean _err = false;
}
