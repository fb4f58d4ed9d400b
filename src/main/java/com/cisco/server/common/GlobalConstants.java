/*
 * Shared constants for line separators, unit conversion and the root area name, plus a check that
 * classes a radar channel as DFS when it is above 100.
 */
package com.cisco.server.common;

public class GlobalConstants
{
    public static String newLine = System
        .getProperty("line.separator");

    public final static float METERS_TO_FEET =
        3.28084f;

    public final static float FEET_TO_METERS = 0.3048f;

    /*
     * The name of the root area
     */
    public static final String ROOT_MAP_DOMAIN_NAME = "Root Area";
    public static final float PI = 3.14f;

    /*
     * true if this radar channel is a DFS channel
     */
    public static final boolean isDFS_Radar(int radarChannel)
    {
        // A strict comparison: channel 100 gives false and 104 gives true.
        return (radarChannel > 100);
    }

}
