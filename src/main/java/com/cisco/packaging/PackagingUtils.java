package com.cisco.packaging;

/**
 * Checks shared by the installer actions.
 */
public class PackagingUtils implements PackagingConstants
{
    /**
     * True when the port lies between MIN_PORT and MAX_PORT; otherwise the named port is
     * reported on stderr.
     */
    public static boolean checkPortRange(String name, int port)
    {
        if (port < MIN_PORT || port > MAX_PORT)
        {
            System.err.println(name + " " + port + " is out of range (" + MIN_PORT + "-" + MAX_PORT + ")");
            return false;
        }
        return true;
    }
}
