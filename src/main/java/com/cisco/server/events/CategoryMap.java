package com.cisco.server.events;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.TreeSet;

/**
 * Maps an event type to its alarm category, as listed in the CategoryResources bundle.
 */
public class CategoryMap {

    private static final String UNKNOWN = "Unknown";

    private static final CategoryMap instance = new CategoryMap();

    private ResourceBundle categories;

    private CategoryMap() {
        categories = ResourceBundle.getBundle("com.cisco.server.resources.CategoryResources");
    }

    public static CategoryMap getInstance() {
        return instance;
    }

    /**
     * The category of the event type, or "Unknown" when the bundle has none.
     */
    public String getCategory(String eventType) {
        if (eventType != null && categories.containsKey(eventType))
            return categories.getString(eventType).trim();
        return UNKNOWN;
    }

    /**
     * Every category named in the bundle.
     */
    public Set<String> getCategories() {
        Set<String> names = new TreeSet<String>();
        for (Enumeration<String> keys = categories.getKeys(); keys.hasMoreElements();)
            names.add(categories.getString(keys.nextElement()).trim());
        return names;
    }
}
