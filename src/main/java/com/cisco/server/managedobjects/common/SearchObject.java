/*
 * Holds a saved search's page size, string-comparison mode and name, and keeps a static registry
 * of recognised search type names. The constructor fills in the defaults, and isSearchObject
 * checks a given name against the registry.
 */
package com.cisco.server.managedobjects.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains the search criteria of a saved search.
 */
public class SearchObject extends ManagedObject {
    /**
     * Each key here equals its value, and isSearchObject scans only the values. Any entry added to
     * this public map at run time therefore becomes a valid search name for every caller.
     */
    public static final Map<String, String> allSearchObjects = new HashMap<String, String>();
    static {
        allSearchObjects.put("MapSearch", "MapSearch");
        allSearchObjects.put("LradIfSearch", "LradIfSearch");
        allSearchObjects.put("AlarmSearch", "AlarmSearch");
        allSearchObjects.put("ClientSearch", "ClientSearch");
        allSearchObjects.put("TagSearch", "TagSearch");
        allSearchObjects.put("SwitchSearch", "SwitchSearch");
        allSearchObjects.put("RogueClientSearch", "RogueClientSearch");
        allSearchObjects.put("ServerEngineSearch", "ServerEngineSearch");
        allSearchObjects.put("InterfererSearch", "InterfererSearch");
        allSearchObjects.put("APInterfererSearch", "APInterfererSearch");
        allSearchObjects.put("MigrationApSearch", "MigrationApSearch");
        allSearchObjects.put("WlcLicenseSearch", "WlcLicenseSearch");
    }

    @Override
    public Class<?> getEntityClass() {
        return SearchObject.class;
    }

    private static final int DEFAULT_ITEMS_PER_PAGE = 20;
    private int itemsPerPage;
    private int stringComparisonMode;
    private String searchName;

    public int getItemsPerPage() {
        return itemsPerPage;
    }

    public int getStringComparisonMode() {
        return stringComparisonMode;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public void setStringComparisonMode(int stringComparisonMode) {
        this.stringComparisonMode = stringComparisonMode;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public SearchObject() {
        // A new search shows 20 items per page and uses comparison mode 0 until the setters change
        // them.
        this.itemsPerPage = DEFAULT_ITEMS_PER_PAGE;
        this.stringComparisonMode = 0;
    }

    /**
     * Does a linear, case-sensitive exact match against the registry values, so "alarmsearch"
     * returns false while "AlarmSearch" returns true. A null name throws NullPointerException on
     * the first comparison, because the map is never empty.
     */
    public static boolean isSearchObject(String name) {
        for (String objName : allSearchObjects.values()) {
            if (name.equals(objName)) {
                return true;
            }
        }
        return false;
    }

}
