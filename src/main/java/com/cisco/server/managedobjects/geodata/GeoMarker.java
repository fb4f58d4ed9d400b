/*
 * GeoMarker adds no members; everything it does comes from GeoMarkerCG.
 */
package com.cisco.server.managedobjects.geodata;

public class GeoMarker extends GeoMarkerCG {

}
