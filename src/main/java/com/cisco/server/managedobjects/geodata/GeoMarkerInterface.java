package com.cisco.server.managedobjects.geodata;

/**
 * Marks the map objects that carry a geographic position (GeoMarker).
 */
public interface GeoMarkerInterface {
}
