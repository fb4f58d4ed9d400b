/*
 * Gathers string constants naming filters, filter attributes and location relations, so callers
 * share one spelling of each value.
 */
package com.cisco.server.reports.descriptor;

public interface FilterConstants {
    /**
     * Interface fields are implicitly public, static and final, so the explicit modifiers add
     * nothing, and implementing classes can use the names unqualified.
     */
    static final String FILTER_SEARCH_TYPE  = "searchType";
	static final String FILTER_CONTROLLER  = "Controller";
	static final String FILTER_SSID        = "SSID";
	static final String FILTER_FLOOR_AREA  = "Floor Area";
	static final String FILTER_OUTDOOR_AREA = "Outdoor Area";
	static final String FILTER_IP          = "ip";
	static final String FILTER_CAMPUS      = "campus";
	static final String FILTER_BUILDING    = "building";
	static final String FILTER_FLOOR       = "floor";
	static final String FILTER_OUTDOOR     = "outdoor";
	static final String FILTER_CAMPUS_NAME   = "campusName";
	static final String FILTER_BUILDING_NAME = "buildingName";
	static final String FILTER_FLOOR_NAME    = "floorName";
	static final String FILTER_OUTDOOR_NAME  = "outdoorAreaName";

	static final String FILTER_ALL = "All";
	
	/**
	 * These three values differ in form from their constant names; for example, BUILDINGS_FLOORS
	 * holds building_floors. Use the constant rather than retyping the text.
	 */
	static final String CAMPUS_BUILDINGS  = "campus_buildings";
	static final String BUILDINGS_FLOORS  = "building_floors";
	static final String CAMPUS_OUTDOORS   = "campus_outdoors";
	
	static final String FILTER_CONTROLLER_NAME  = "Controller Name";
	
	static final String FILTER_SWITCHNAME = "switchName";
}
