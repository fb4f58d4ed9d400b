package com.cisco.server.managedobjects.location;

/**
 * Boilerplate code is in TrackGroupCG
 */
public class TrackGroup extends TrackGroupCG {
    
}
