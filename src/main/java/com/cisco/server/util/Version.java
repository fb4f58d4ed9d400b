package com.cisco.server.util;

/**
 * This file has the major, minor version numbers and the build number
 * 
 * DEVELOPERS: please updated to the appropriate version.
 */

public class Version {
	
	/* Major Version Number - increase for each major release */
	
	public static int majorNumber = 6;
	
	/* Minor Version Number - increase for each minor release (under a major release) */
	
	public static int minorNumber = 0;
	
	/* Patch Number */

	public static int patchNumber = 0;
	
	/* Build Number */
    public static int buildNumber = 196;
}
