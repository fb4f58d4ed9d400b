/*
 * Empty subclass whose fields and methods all come from TrackCG.
 */
package com.cisco.server.managedobjects.location;

public class Track extends TrackCG {

}
