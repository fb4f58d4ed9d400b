package com.cisco.server.managedobjects.common;

/**
 * Constants shared by the managed objects.
 */
public interface ManagedObjectConstants
{
    /** Profile name of a local net user or MAC filter valid for any WLAN profile */
    public static final String ANY_PROFILE = "ANY PROFILE";
}
