/*
 * Maps each Navigator version string to its matching WCS version string through one shared, public
 * map. A static initializer fills the map with six pairs when the class is loaded, so the map is
 * complete before any code can read it.
 */
package com.cisco.server.util;

import java.util.HashMap;

/**
 * Maps Navigator versions to WCS versions.
 */
public class NavigatorToWCSVersion {
    
    /**
     * Calling get on this map with a version that has no entry returns null. The map is public and
     * mutable, so any caller can change what every other caller sees.
     */
    public final static HashMap<String, String> versionMap = new HashMap<String, String>();
    private final static String CONCANNON_NAV_VERSION = "1.0";
    private final static String DCUBED_NAV_VERSION = "1.1";
    private final static String EDGEWOOD_NAV_VERSION = "1.2";
    private final static String FRANCISCAN_NAV_VERSION = "1.3";
    private final static String GRGICHHILLS_NAV_VERSION = "1.4";
    
    
    private final static String CONCANNON_WCS_VERSION = "4.1";
    private final static String DCUBED_WCS_VERSION = "4.2";
    private final static String EDGEWOOD_WCS_VERSION = "5.0";
    private final static String FRANCISCAN_WCS_VERSION = "5.1";
    private final static String GRGICHHILLS_WCS_VERSION = "5.2";
    private final static String HEITZ_NAV_VERSION = "1.5";
    private final static String HEITZ_WCS_VERSION = "6.0";
    
    
    /**
     * Runs once, when the class is initialized. Each key is distinct, so no put overwrites an
     * earlier pair.
     */
    static
    {
        versionMap.put(CONCANNON_NAV_VERSION, CONCANNON_WCS_VERSION);
        versionMap.put(DCUBED_NAV_VERSION, DCUBED_WCS_VERSION);
        versionMap.put(EDGEWOOD_NAV_VERSION, EDGEWOOD_WCS_VERSION);
        versionMap.put(FRANCISCAN_NAV_VERSION, FRANCISCAN_WCS_VERSION);
        versionMap.put(GRGICHHILLS_NAV_VERSION, GRGICHHILLS_WCS_VERSION);
        versionMap.put(HEITZ_NAV_VERSION, HEITZ_WCS_VERSION);
    }
}
