/*
 * Translates an alarm category name into its northbound category number by position. CATEGORIES
 * and CATEGORY_INTS are parallel arrays, so they must keep the same length and order whenever a
 * category is added.
 */
package com.cisco.server.notifications;

/**
 * Maps alarm categories to the category numbers of northbound notifications.
 */
public class NBUtil implements NbNotificationConstants {

    private static final String[] CATEGORIES = {
        "AP", "Rogue Adhoc", "Clients", "Switch", "Coverage Hole", "Interference", "Location Service",
        "Mesh Links", "Mobility", "Performance", "Rogue AP", "RRM", "Security", "Wcs"
    };

    private static final int[] CATEGORY_INTS = {
        ALARM_CATEGORY_AP, ALARM_CATEGORY_ADHOC, ALARM_CATEGORY_CLIENT, ALARM_CATEGORY_CONTROLLER,
        ALARM_CATEGORY_COVERAGE, ALARM_CATEGORY_INTERFERENCE, ALARM_CATEGORY_LOCATION,
        ALARM_CATEGORY_MESH_LINK, ALARM_CATEGORY_MOBILITY, ALARM_CATEGORY_PERFORMANCE,
        ALARM_CATEGORY_ROGUE, ALARM_CATEGORY_RRM, ALARM_CATEGORY_SECURITY, ALARM_CATEGORY_WCS
    };

    /**
     * The northbound number of a category; an unknown category gives ALARM_CATEGORY_UNKNOWN.
     */
    public int getCategoryInt(String category) {
        // Null maps straight to ALARM_CATEGORY_UNKNOWN. Otherwise the name is trimmed and compared
        // ignoring case, so " switch " matches "Switch" at index 3 and returns
        // ALARM_CATEGORY_CONTROLLER.
        if (category != null)
            for (int i = 0; i < CATEGORIES.length; i++)
                if (CATEGORIES[i].equalsIgnoreCase(category.trim()))
                    return CATEGORY_INTS[i];
        return ALARM_CATEGORY_UNKNOWN;
    }
}
