package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
 * Codegen base for a saved alarm search. It holds the filter values with their defaults, the int
 * codes for the enumerated filters, and one constant per field name. Unlike APInterfererSearchCG,
 * most string filters here default to "" rather than null.
 */
public abstract class AlarmSearchCG extends SearchObject
{
    /// <summary>
    /// Class name. 
    /// </summary>
    public static final String CLASSNAME = "AlarmSearch";

    /// <summary>
    /// Default value for severity
    /// </summary>
    public static final int DEFAULT_SEVERITY = 10;

    /// <summary>
    /// Default value for category
    /// </summary>
    public static final String DEFAULT_CATEGORY = "All";

    /// <summary>
    /// Default value for timeInterval
    /// </summary>
    public static final long DEFAULT_TIME_INTERVAL = -1L;

    /// <summary>
    /// Default value for entity
    /// </summary>
    public static final String DEFAULT_ENTITY = "";

    /// <summary>
    /// Default value for state
    /// </summary>
    public static final int DEFAULT_STATE = -1;

    /// <summary>
    /// Default value for searchApType
    /// </summary>
    public static final String DEFAULT_SEARCH_AP_TYPE = "allAps";

    /// <summary>
    /// Default value for searchRadioType
    /// </summary>
    public static final String DEFAULT_SEARCH_RADIO_TYPE = "allRadios";

    /// <summary>
    /// Default value for apText
    /// </summary>
    public static final String DEFAULT_AP_TEXT = "";

    /// <summary>
    /// Default value for apMac
    /// </summary>
    public static final String DEFAULT_AP_MAC = "";

    /// <summary>
    /// Default value for rogueMac
    /// </summary>
    public static final String DEFAULT_ROGUE_MAC = "";

    /// <summary>
    /// Default value for rogueApType
    /// </summary>
    public static final int DEFAULT_ROGUE_AP_TYPE = -1;

    /// <summary>
    /// Default value for campus
    /// </summary>
    public static final String DEFAULT_CAMPUS = "";

    /// <summary>
    /// Default value for building
    /// </summary>
    public static final String DEFAULT_BUILDING = "";

    /// <summary>
    /// Default value for outdoor
    /// </summary>
    public static final String DEFAULT_OUTDOOR = "";

    /// <summary>
    /// Default value for floor
    /// </summary>
    public static final String DEFAULT_FLOOR = "";

    /// <summary>
    /// Default value for ap
    /// </summary>
    public static final String DEFAULT_AP = "";

    /// <summary>
    /// Default value for alertType
    /// </summary>
    public static final String DEFAULT_ALERT_TYPE = "";

    /// <summary>
    /// Default value for lastDetected
    /// </summary>
    public static final int DEFAULT_LAST_DETECTED = 5;

    /// <summary>
    /// Default value for wcsAddress
    /// </summary>
    public static final String DEFAULT_WCS_ADDRESS = "";

    /// <summary>
    /// Max length for wcsAddress field
    /// </summary>
    public static final int MAX_LENGTH_WCS_ADDRESS = 32;

    /// <summary>
    /// Default value for searchType
    /// </summary>
    public static final String DEFAULT_SEARCH_TYPE = "All";

    /// <summary>
    /// Default value for searchText
    /// </summary>
    public static final String DEFAULT_SEARCH_TEXT = "";

    /// <summary>
    /// Default value for isQuickSearch
    /// </summary>
    public static final boolean DEFAULT_IS_QUICK_SEARCH = false;

    /// <summary>
    /// Default value for hideAckAlarms
    /// </summary>
    public static final int DEFAULT_HIDE_ACK_ALARMS = 0;

    /**
     * hideAckAlarms is an int flag rather than a boolean: 0 means NO and 1 means YES.
     * DEFAULT_HIDE_ACK_ALARMS is NO.
     */
    public static final int ENUM_HIDE_ACK_ALARMS_NO = 0;
    public static final int ENUM_HIDE_ACK_ALARMS_YES = 1;

    /**
     * There are two defined values, so a valid hideAckAlarms is 0 or 1.
     */
    public static final int ENUM_HIDE_ACK_ALARMS__COUNT = 2;

    /// <summary>
    /// Default value for hideAssignedAlarms
    /// </summary>
    public static final int DEFAULT_HIDE_ASSIGNED_ALARMS = 0;

    /**
     * This uses the same 0/1 scheme as hideAckAlarms, and the default is NO.
     */
    public static final int ENUM_HIDE_ASSIGNED_ALARMS_NO = 0;
    public static final int ENUM_HIDE_ASSIGNED_ALARMS_YES = 1;

    public static final int ENUM_HIDE_ASSIGNED_ALARMS__COUNT = 2;

    /// <summary>
    /// Default value for searchByAssignedState
    /// </summary>
    public static final int DEFAULT_SEARCH_BY_ASSIGNED_STATE = 0;

    /**
     * This is a 0/1 flag with default NO. It is kept apart from the AssignedState string, whose
     * default is "Assigned", and setting one never changes the other.
     */
    public static final int ENUM_SEARCH_BY_ASSIGNED_STATE_NO = 0;
    public static final int ENUM_SEARCH_BY_ASSIGNED_STATE_YES = 1;

    public static final int ENUM_SEARCH_BY_ASSIGNED_STATE__COUNT = 2;

    /// <summary>
    /// Default value for AssignedState
    /// </summary>
    public static final String DEFAULT_ASSIGNED_STATE = "Assigned";

    /// <summary>
    /// Default value for owner
    /// </summary>
    public static final String DEFAULT_OWNER = "";

    /// <summary>
    /// Default value for searchByAcknowledgedState
    /// </summary>
    public static final int DEFAULT_SEARCH_BY_ACKNOWLEDGED_STATE = 0;

    /**
     * This pairs like the assigned state: a 0/1 flag with default NO, next to the separate
     * AcknowledgedState string, whose default is "Acknowledged".
     */
    public static final int ENUM_SEARCH_BY_ACKNOWLEDGED_STATE_NO = 0;
    public static final int ENUM_SEARCH_BY_ACKNOWLEDGED_STATE_YES = 1;

    public static final int ENUM_SEARCH_BY_ACKNOWLEDGED_STATE__COUNT = 2;

    /// <summary>
    /// Default value for AcknowledgedState
    /// </summary>
    public static final String DEFAULT_ACKNOWLEDGED_STATE = "Acknowledged";

    /// <summary>
    /// Default value for classificationType
    /// </summary>
    public static final int DEFAULT_CLASSIFICATION_TYPE = 2;

    /**
     * ALL is -1, so the classification codes run from -1 to 3 and do not start at 0.
     */
    public static final int ENUM_CLASSIFICATION_TYPE_ALL = -1;
    public static final int ENUM_CLASSIFICATION_TYPE_PENDING = 0;
    public static final int ENUM_CLASSIFICATION_TYPE_FRIENDLY = 1;
    /**
     * DEFAULT_CLASSIFICATION_TYPE (2) equals this value, so a new search carries MALICIOUS, not
     * ALL.
     */
    public static final int ENUM_CLASSIFICATION_TYPE_MALICIOUS = 2;
    public static final int ENUM_CLASSIFICATION_TYPE_UNCLASSIFIED = 3;

    /**
     * This counts all five codes, including ALL. Because the range is -1 to 3, COUNT is not an
     * exclusive bound from 0: a test 0 <= v < 5 would accept 4, which no code has, and reject -1.
     */
    public static final int ENUM_CLASSIFICATION_TYPE__COUNT = 5;

    /// <summary>
    /// Default value for lastTime
    /// </summary>
    public static final int DEFAULT_LAST_TIME = 0;

    /**
     * Get the class of the derived Data Object
     * @return The derived Data Object class
     */
    @Override
    public Class<?> getEntityClass()
    {
        // Returns the concrete AlarmSearch class rather than this abstract base.
        return AlarmSearch.class;
    }

    /// <summary>
    /// Alarm Severity
    /// </summary>
    protected int severity = DEFAULT_SEVERITY;

    /**
     * Get the severity value
     * @return severity value
     */
    public int getSeverity()
    {
        return severity;
    }

    /**
     * Set the severity value
     * @param i_value - severity value
     */
    public void setSeverity(int i_value)
    {
        // Starts at 10 from DEFAULT_SEVERITY, and the value is stored as given with no range
        // check.
        severity = i_value;
    }

    /// <summary>
    /// Alarm Category
    /// </summary>
    protected String category = DEFAULT_CATEGORY;

    /**
     * Get the category value
     * @return category value
     */
    public String getCategory()
    {
        return category;
    }

    /**
     * Set the category value
     * @param i_value - category value
     */
    public void setCategory(String i_value)
    {
        // Defaults to "All", the same default searchType uses.
        category = i_value;
    }

    /// <summary>
    /// Last Seen Filter
    /// </summary>
    protected long timeInterval = DEFAULT_TIME_INTERVAL;

    /**
     * Get the timeInterval value
     * @return timeInterval value
     */
    public long getTimeInterval()
    {
        return timeInterval;
    }

    /**
     * Set the timeInterval value
     * @param i_value - timeInterval value
     */
    public void setTimeInterval(long i_value)
    {
        // timeInterval is a long with default -1L, unlike lastTime and lastDetected, which are
        // ints defaulting to 0 and 5.
        timeInterval = i_value;
    }

    /// <summary>
    /// Entity Filtering
    /// </summary>
    protected String entity = DEFAULT_ENTITY;

    /**
     * Get the entity value
     * @return entity value
     */
    public String getEntity()
    {
        return entity;
    }

    /**
     * Set the entity value
     * @param i_value - entity value
     */
    public void setEntity(String i_value)
    {
        // Empty-string defaults like this one mean a new search returns "" here, but a caller can
        // still store null through the setter.
        entity = i_value;
    }

    /// <summary>
    /// Alarm State
    /// </summary>
    protected int state = DEFAULT_STATE;

    /**
     * Get the state value
     * @return state value
     */
    public int getState()
    {
        return state;
    }

    /**
     * Set the state value
     * @param i_value - state value
     */
    public void setState(int i_value)
    {
        // Defaults to -1, as rogueApType does.
        state = i_value;
    }

    /// <summary>
    /// AP Search Type
    /// </summary>
    protected String searchApType = DEFAULT_SEARCH_AP_TYPE;

    /**
     * Get the searchApType value
     * @return searchApType value
     */
    public String getSearchApType()
    {
        return searchApType;
    }

    /**
     * Set the searchApType value
     * @param i_value - searchApType value
     */
    public void setSearchApType(String i_value)
    {
        // Defaults to "allAps", while searchRadioType defaults to "allRadios".
        searchApType = i_value;
    }

    /// <summary>
    /// Radio Type
    /// </summary>
    protected String searchRadioType = DEFAULT_SEARCH_RADIO_TYPE;

    /**
     * Get the searchRadioType value
     * @return searchRadioType value
     */
    public String getSearchRadioType()
    {
        return searchRadioType;
    }

    /**
     * Set the searchRadioType value
     * @param i_value - searchRadioType value
     */
    public void setSearchRadioType(String i_value)
    {
        searchRadioType = i_value;
    }

    /// <summary>
    /// AP Text
    /// </summary>
    protected String apText = DEFAULT_AP_TEXT;

    /**
     * Get the apText value
     * @return apText value
     */
    public String getApText()
    {
        return apText;
    }

    /**
     * Set the apText value
     * @param i_value - apText value
     */
    public void setApText(String i_value)
    {
        apText = i_value;
    }

    /// <summary>
    /// AP MAC
    /// </summary>
    protected String apMac = DEFAULT_AP_MAC;

    /**
     * Get the apMac value
     * @return apMac value
     */
    public String getApMac()
    {
        return apMac;
    }

    /**
     * Set the apMac value
     * @param i_value - apMac value
     */
    public void setApMac(String i_value)
    {
        apMac = i_value;
    }

    /// <summary>
    /// Rogue MAC
    /// </summary>
    protected String rogueMac = DEFAULT_ROGUE_MAC;

    /**
     * Get the rogueMac value
     * @return rogueMac value
     */
    public String getRogueMac()
    {
        return rogueMac;
    }

    /**
     * Set the rogueMac value
     * @param i_value - rogueMac value
     */
    public void setRogueMac(String i_value)
    {
        rogueMac = i_value;
    }

    /// <summary>
    /// Rogue Type
    /// </summary>
    protected int rogueApType = DEFAULT_ROGUE_AP_TYPE;

    /**
     * Get the rogueApType value
     * @return rogueApType value
     */
    public int getRogueApType()
    {
        return rogueApType;
    }

    /**
     * Set the rogueApType value
     * @param i_value - rogueApType value
     */
    public void setRogueApType(int i_value)
    {
        // Defaults to -1 (DEFAULT_ROGUE_AP_TYPE).
        rogueApType = i_value;
    }

    /// <summary>
    /// Campus
    /// </summary>
    protected String campus = DEFAULT_CAMPUS;

    /**
     * Get the campus value
     * @return campus value
     */
    public String getCampus()
    {
        return campus;
    }

    /**
     * Set the campus value
     * @param i_value - campus value
     */
    public void setCampus(String i_value)
    {
        campus = i_value;
    }

    /// <summary>
    /// Building
    /// </summary>
    protected String building = DEFAULT_BUILDING;

    /**
     * Get the building value
     * @return building value
     */
    public String getBuilding()
    {
        return building;
    }

    /**
     * Set the building value
     * @param i_value - building value
     */
    public void setBuilding(String i_value)
    {
        // campus, building, outdoor and floor are free strings defaulting to "", not ids as in
        // APInterfererSearchCG.
        building = i_value;
    }

    /// <summary>
    /// Outdoor Area
    /// </summary>
    protected String outdoor = DEFAULT_OUTDOOR;

    /**
     * Get the outdoor value
     * @return outdoor value
     */
    public String getOutdoor()
    {
        return outdoor;
    }

    /**
     * Set the outdoor value
     * @param i_value - outdoor value
     */
    public void setOutdoor(String i_value)
    {
        outdoor = i_value;
    }

    /// <summary>
    /// Floor
    /// </summary>
    protected String floor = DEFAULT_FLOOR;

    /**
     * Get the floor value
     * @return floor value
     */
    public String getFloor()
    {
        return floor;
    }

    /**
     * Set the floor value
     * @param i_value - floor value
     */
    public void setFloor(String i_value)
    {
        floor = i_value;
    }

    /// <summary>
    /// AP
    /// </summary>
    protected String ap = DEFAULT_AP;

    /**
     * Get the ap value
     * @return ap value
     */
    public String getAp()
    {
        return ap;
    }

    /**
     * Set the ap value
     * @param i_value - ap value
     */
    public void setAp(String i_value)
    {
        ap = i_value;
    }

    /// <summary>
    /// Alert Type
    /// </summary>
    protected String alertType = DEFAULT_ALERT_TYPE;

    /**
     * Get the alertType value
     * @return alertType value
     */
    public String getAlertType()
    {
        return alertType;
    }

    /**
     * Set the alertType value
     * @param i_value - alertType value
     */
    public void setAlertType(String i_value)
    {
        alertType = i_value;
    }

    /// <summary>
    /// Last Seen Filter.
    /// </summary>
    protected int lastDetected = DEFAULT_LAST_DETECTED;

    /**
     * Get the lastDetected value
     * @return lastDetected value
     */
    public int getLastDetected()
    {
        return lastDetected;
    }

    /**
     * Set the lastDetected value
     * @param i_value - lastDetected value
     */
    public void setLastDetected(int i_value)
    {
        // Defaults to 5, like APInterfererSearchCG.lastDetected. It is kept separately from
        // timeInterval and lastTime.
        lastDetected = i_value;
    }

    /// <summary>
    /// WCS Address.
    /// </summary>
    protected String wcsAddress = DEFAULT_WCS_ADDRESS;

    /**
     * Get the wcsAddress value
     * @return wcsAddress value
     */
    public String getWcsAddress()
    {
        return wcsAddress;
    }

    /**
     * Set the wcsAddress value
     * @param i_value - wcsAddress value
     */
    public void setWcsAddress(String i_value)
    {
        // MAX_LENGTH_WCS_ADDRESS (32) is not applied here, so the string is kept as passed.
        wcsAddress = i_value;
    }

    /// <summary>
    /// Represents the type of search
    /// </summary>
    protected String searchType = DEFAULT_SEARCH_TYPE;

    /**
     * Get the searchType value
     * @return searchType value
     */
    public String getSearchType()
    {
        return searchType;
    }

    /**
     * Set the searchType value
     * @param i_value - searchType value
     */
    public void setSearchType(String i_value)
    {
        searchType = i_value;
    }

    /// <summary>
    /// Search Text
    /// </summary>
    protected String searchText = DEFAULT_SEARCH_TEXT;

    /**
     * Get the searchText value
     * @return searchText value
     */
    public String getSearchText()
    {
        return searchText;
    }

    /**
     * Set the searchText value
     * @param i_value - searchText value
     */
    public void setSearchText(String i_value)
    {
        searchText = i_value;
    }

    /// <summary>
    /// Whether this is a quick search
    /// </summary>
    protected boolean isQuickSearch = DEFAULT_IS_QUICK_SEARCH;

    /**
     * Get the isQuickSearch value
     * @return isQuickSearch value
     */
    public boolean getIsQuickSearch()
    {
        return isQuickSearch;
    }

    /**
     * Set the isQuickSearch value
     * @param i_value - isQuickSearch value
     */
    public void setIsQuickSearch(boolean i_value)
    {
        isQuickSearch = i_value;
    }

    /// <summary>
    /// Hide Ack Alarms
    /// </summary>
    protected int hideAckAlarms = DEFAULT_HIDE_ACK_ALARMS;

    /**
     * Get the hideAckAlarms value
     * @return hideAckAlarms value
     */
    public int getHideAckAlarms()
    {
        return hideAckAlarms;
    }

    /**
     * Set the hideAckAlarms value
     * @param i_value - hideAckAlarms value
     */
    public void setHideAckAlarms(int i_value)
    {
        // Expects ENUM_HIDE_ACK_ALARMS_NO or ENUM_HIDE_ACK_ALARMS_YES, but any other int is stored
        // as well.
        hideAckAlarms = i_value;
    }

    /// <summary>
    /// Hide Assigned Alarms
    /// </summary>
    protected int hideAssignedAlarms = DEFAULT_HIDE_ASSIGNED_ALARMS;

    /**
     * Get the hideAssignedAlarms value
     * @return hideAssignedAlarms value
     */
    public int getHideAssignedAlarms()
    {
        return hideAssignedAlarms;
    }

    /**
     * Set the hideAssignedAlarms value
     * @param i_value - hideAssignedAlarms value
     */
    public void setHideAssignedAlarms(int i_value)
    {
        hideAssignedAlarms = i_value;
    }

    /// <summary>
    /// Search By AssignedState
    /// </summary>
    protected int searchByAssignedState = DEFAULT_SEARCH_BY_ASSIGNED_STATE;

    /**
     * Get the searchByAssignedState value
     * @return searchByAssignedState value
     */
    public int getSearchByAssignedState()
    {
        return searchByAssignedState;
    }

    /**
     * Set the searchByAssignedState value
     * @param i_value - searchByAssignedState value
     */
    public void setSearchByAssignedState(int i_value)
    {
        // Expects 0 or 1 from the ENUM_SEARCH_BY_ASSIGNED_STATE_* codes. This does not touch
        // AssignedState.
        searchByAssignedState = i_value;
    }

    /// <summary>
    /// AssignedState
    /// </summary>
    protected String AssignedState = DEFAULT_ASSIGNED_STATE;

    /**
     * Get the AssignedState value
     * @return AssignedState value
     */
    public String getAssignedState()
    {
        return AssignedState;
    }

    /**
     * Set the AssignedState value
     * @param i_value - AssignedState value
     */
    public void setAssignedState(String i_value)
    {
        // The backing field is spelled AssignedState with a capital A, and ASSIGNED_STATE holds
        // exactly that spelling. Renaming one without the other means the constant no longer names
        // the field.
        AssignedState = i_value;
    }

    /// <summary>
    /// Owner
    /// </summary>
    protected String owner = DEFAULT_OWNER;

    /**
     * Get the owner value
     * @return owner value
     */
    public String getOwner()
    {
        return owner;
    }

    /**
     * Set the owner value
     * @param i_value - owner value
     */
    public void setOwner(String i_value)
    {
        owner = i_value;
    }

    /// <summary>
    /// Search By AcknowledgedState
    /// </summary>
    protected int searchByAcknowledgedState = DEFAULT_SEARCH_BY_ACKNOWLEDGED_STATE;

    /**
     * Get the searchByAcknowledgedState value
     * @return searchByAcknowledgedState value
     */
    public int getSearchByAcknowledgedState()
    {
        return searchByAcknowledgedState;
    }

    /**
     * Set the searchByAcknowledgedState value
     * @param i_value - searchByAcknowledgedState value
     */
    public void setSearchByAcknowledgedState(int i_value)
    {
        // Expects 0 or 1 from the ENUM_SEARCH_BY_ACKNOWLEDGED_STATE_* codes. This does not touch
        // AcknowledgedState.
        searchByAcknowledgedState = i_value;
    }

    /// <summary>
    /// AcknowledgedState
    /// </summary>
    protected String AcknowledgedState = DEFAULT_ACKNOWLEDGED_STATE;

    /**
     * Get the AcknowledgedState value
     * @return AcknowledgedState value
     */
    public String getAcknowledgedState()
    {
        return AcknowledgedState;
    }

    /**
     * Set the AcknowledgedState value
     * @param i_value - AcknowledgedState value
     */
    public void setAcknowledgedState(String i_value)
    {
        // As with AssignedState, both the field and ACKNOWLEDGED_STATE use the capitalised
        // spelling AcknowledgedState, so they must change together.
        AcknowledgedState = i_value;
    }

    /// <summary>
    /// Classification Status
    /// </summary>
    protected int classificationType = DEFAULT_CLASSIFICATION_TYPE;

    /**
     * Get the classificationType value
     * @return classificationType value
     */
    public int getClassificationType()
    {
        return classificationType;
    }

    /**
     * Set the classificationType value
     * @param i_value - classificationType value
     */
    public void setClassificationType(int i_value)
    {
        // Takes one of the ENUM_CLASSIFICATION_TYPE_* codes from -1 to 3, but the setter stores
        // any int as given.
        classificationType = i_value;
    }

    /// <summary>
    /// Last Occurrence Time Filter
    /// </summary>
    protected int lastTime = DEFAULT_LAST_TIME;

    /**
     * Get the lastTime value
     * @return lastTime value
     */
    public int getLastTime()
    {
        return lastTime;
    }

    /**
     * Set the lastTime value
     * @param i_value - lastTime value
     */
    public void setLastTime(int i_value)
    {
        // Defaults to 0, unlike timeInterval, whose default is -1L.
        lastTime = i_value;
    }

    /// <summary>
    /// The name of the SEVERITY field 
    /// </summary>
    public static final String SEVERITY = "severity";

    /// <summary>
    /// The name of the CATEGORY field 
    /// </summary>
    public static final String CATEGORY = "category";

    /// <summary>
    /// The name of the TIME_INTERVAL field 
    /// </summary>
    public static final String TIME_INTERVAL = "timeInterval";

    /// <summary>
    /// The name of the ENTITY field 
    /// </summary>
    public static final String ENTITY = "entity";

    /// <summary>
    /// The name of the STATE field 
    /// </summary>
    public static final String STATE = "state";

    /// <summary>
    /// The name of the SEARCH_AP_TYPE field 
    /// </summary>
    public static final String SEARCH_AP_TYPE = "searchApType";

    /// <summary>
    /// The name of the SEARCH_RADIO_TYPE field 
    /// </summary>
    public static final String SEARCH_RADIO_TYPE = "searchRadioType";

    /// <summary>
    /// The name of the AP_TEXT field 
    /// </summary>
    public static final String AP_TEXT = "apText";

    /// <summary>
    /// The name of the AP_MAC field 
    /// </summary>
    public static final String AP_MAC = "apMac";

    /// <summary>
    /// The name of the ROGUE_MAC field 
    /// </summary>
    public static final String ROGUE_MAC = "rogueMac";

    /// <summary>
    /// The name of the ROGUE_AP_TYPE field 
    /// </summary>
    public static final String ROGUE_AP_TYPE = "rogueApType";

    /// <summary>
    /// The name of the CAMPUS field 
    /// </summary>
    public static final String CAMPUS = "campus";

    /// <summary>
    /// The name of the BUILDING field 
    /// </summary>
    public static final String BUILDING = "building";

    /// <summary>
    /// The name of the OUTDOOR field 
    /// </summary>
    public static final String OUTDOOR = "outdoor";

    /// <summary>
    /// The name of the FLOOR field 
    /// </summary>
    public static final String FLOOR = "floor";

    /// <summary>
    /// The name of the AP field 
    /// </summary>
    public static final String AP = "ap";

    /// <summary>
    /// The name of the ALERT_TYPE field 
    /// </summary>
    public static final String ALERT_TYPE = "alertType";

    /// <summary>
    /// The name of the LAST_DETECTED field 
    /// </summary>
    public static final String LAST_DETECTED = "lastDetected";

    /// <summary>
    /// The name of the WCS_ADDRESS field 
    /// </summary>
    public static final String WCS_ADDRESS = "wcsAddress";

    /// <summary>
    /// The name of the SEARCH_TYPE field 
    /// </summary>
    public static final String SEARCH_TYPE = "searchType";

    /// <summary>
    /// The name of the SEARCH_TEXT field 
    /// </summary>
    public static final String SEARCH_TEXT = "searchText";

    /// <summary>
    /// The name of the IS_QUICK_SEARCH field 
    /// </summary>
    public static final String IS_QUICK_SEARCH = "isQuickSearch";

    /// <summary>
    /// The name of the HIDE_ACK_ALARMS field 
    /// </summary>
    public static final String HIDE_ACK_ALARMS = "hideAckAlarms";

    /// <summary>
    /// The name of the HIDE_ASSIGNED_ALARMS field 
    /// </summary>
    public static final String HIDE_ASSIGNED_ALARMS = "hideAssignedAlarms";

    /// <summary>
    /// The name of the SEARCH_BY_ASSIGNED_STATE field 
    /// </summary>
    public static final String SEARCH_BY_ASSIGNED_STATE = "searchByAssignedState";

    /// <summary>
    /// The name of the ASSIGNED_STATE field 
    /// </summary>
    public static final String ASSIGNED_STATE = "AssignedState";

    /// <summary>
    /// The name of the OWNER field 
    /// </summary>
    public static final String OWNER = "owner";

    /// <summary>
    /// The name of the SEARCH_BY_ACKNOWLEDGED_STATE field 
    /// </summary>
    public static final String SEARCH_BY_ACKNOWLEDGED_STATE = "searchByAcknowledgedState";

    /// <summary>
    /// The name of the ACKNOWLEDGED_STATE field 
    /// </summary>
    public static final String ACKNOWLEDGED_STATE = "AcknowledgedState";

    /// <summary>
    /// The name of the CLASSIFICATION_TYPE field 
    /// </summary>
    public static final String CLASSIFICATION_TYPE = "classificationType";

    /// <summary>
    /// The name of the LAST_TIME field 
    /// </summary>
    public static final String LAST_TIME = "lastTime";

    /**
      * Set the SW partitionMask for this object. 
      * @param i_partitionMask the partitionMask to propagate
      * @throws InternalException
      * @throws ObjectNotFoundException
      * @throws ValidationException
      */
    @Override
    public void propagatePartitionMask(PartitionMask i_partitionMask) 
                                        throws InternalException, ObjectNotFoundException,ValidationException
    {
        // Superclass propagation runs first, and the mask is set on this object only if it returns
        // normally; then the object is saved. A failed save leaves the new mask on this instance.
        super.propagatePartitionMask(i_partitionMask);

        // Set the partition mask on this object.
        this.setPartitionMask(i_partitionMask);

        // Save the object
        AlarmSearchCG object = (AlarmSearchCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Build and return the object name that is used in debugging logs
     * @return The object name (type and search name)
     */
    @Override
    public String getObjectName()
    {
        StringBuilder objectName = new StringBuilder();
        objectName.append("Saved Alarm Search ");
        // The name uses the search name, so a search named "Daily" gives "Saved Alarm Search
        // Daily", and a null name appends the text "null".
        objectName.append(this.getSearchName());

        return objectName.toString();
    }
}
