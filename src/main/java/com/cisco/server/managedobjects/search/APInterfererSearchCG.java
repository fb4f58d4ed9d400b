package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
 * This is the codegen class for the Saved AP Interferer Search
 */
public abstract class APInterfererSearchCG extends SearchObject
{

    /// <summary>
    /// Class name. 
    /// </summary>
    public static final String CLASSNAME = "APInterfererSearch";

    /// <summary>
    /// Max length for searchBy field
    /// </summary>
    public static final int MAX_LENGTH_SEARCH_BY = 32;

    /// <summary>
    /// Max length for interfererId field
    /// </summary>
    public static final int MAX_LENGTH_INTERFERER_ID = 32;

    /// <summary>
    /// Default value for interfererType
    /// </summary>
    public static final int DEFAULT_INTERFERER_TYPE = 1;

    /// <summary>
    /// Default value for dutyCycle
    /// </summary>
    public static final int DEFAULT_DUTY_CYCLE = 0;

    /// <summary>
    /// Default value for severity
    /// </summary>
    public static final int DEFAULT_SEVERITY = 0;

    /// <summary>
    /// Default value for affectedBand
    /// </summary>
    public static final int DEFAULT_AFFECTED_BAND = 0;

    /// <summary>
    /// Max length for affectedChannel field
    /// </summary>
    public static final int MAX_LENGTH_AFFECTED_CHANNEL = 32;

    /// <summary>
    /// Default value for lastDetected
    /// </summary>
    public static final int DEFAULT_LAST_DETECTED = 5;

    /// <summary>
    /// Default value for activeInterferersOnly
    /// </summary>
    public static final boolean DEFAULT_ACTIVE_INTERFERERS_ONLY = false;

    /// <summary>
    /// Default value for searchType
    /// </summary>
    public static final String DEFAULT_SEARCH_TYPE = "All";

    /// <summary>
    /// Default value for isQuickSearch
    /// </summary>
    public static final boolean DEFAULT_IS_QUICK_SEARCH = false;

    /// <summary>
    /// Default value for campusId
    /// </summary>
    public static final long DEFAULT_CAMPUS_ID = -1;

    /// <summary>
    /// Default value for buildingId
    /// </summary>
    public static final long DEFAULT_BUILDING_ID = -1;

    /// <summary>
    /// Default value for floorId
    /// </summary>
    public static final long DEFAULT_FLOOR_ID = -1;

    /**
     * Get the class of the derived Data Object
     * @return The derived Data Object class
     */
    @Override
    public Class<?> getEntityClass()
    {
        // Returns the concrete APInterfererSearch class, which adds nothing to this base, so every
        // field and behaviour of a saved interferer search lives here.
        return APInterfererSearch.class;
    }

    /// <summary>
    /// Scope of the search
    /// </summary>
    protected String searchBy = null;

    /**
     * Get the searchBy value
     * @return searchBy value
     */
    public String getSearchBy()
    {
        return searchBy;
    }

    /**
     * Set the searchBy value
     * @param i_value - searchBy value
     */
    public void setSearchBy(String i_value)
    {
        // There is no DEFAULT constant for searchBy, so it starts null and getSearchBy can return
        // null on a new search. The string is stored as given, and MAX_LENGTH_SEARCH_BY (32) is
        // not applied by this setter.
        searchBy = i_value;
    }

    /// <summary>
    /// Interferer Id
    /// </summary>
    protected String interfererId = null;

    /**
     * Get the interfererId value
     * @return interfererId value
     */
    public String getInterfererId()
    {
        return interfererId;
    }

    /**
     * Set the interfererId value
     * @param i_value - interfererId value
     */
    public void setInterfererId(String i_value)
    {
        // interfererId starts null like searchBy. MAX_LENGTH_INTERFERER_ID (32) is not checked
        // here, so a longer id stays in memory unchanged.
        interfererId = i_value;
    }

    /// <summary>
    /// Interferer Type
    /// </summary>
    protected int interfererType = DEFAULT_INTERFERER_TYPE;

    /**
     * Get the interfererType value
     * @return interfererType value
     */
    public int getInterfererType()
    {
        return interfererType;
    }

    /**
     * Set the interfererType value
     * @param i_value - interfererType value
     */
    public void setInterfererType(int i_value)
    {
        // DEFAULT_INTERFERER_TYPE is 1, while dutyCycle, severity and affectedBand all default to
        // 0.
        interfererType = i_value;
    }

    /// <summary>
    /// Duty Cycle
    /// </summary>
    protected int dutyCycle = DEFAULT_DUTY_CYCLE;

    /**
     * Get the dutyCycle value
     * @return dutyCycle value
     */
    public int getDutyCycle()
    {
        return dutyCycle;
    }

    /**
     * Set the dutyCycle value
     * @param i_value - dutyCycle value
     */
    public void setDutyCycle(int i_value)
    {
        dutyCycle = i_value;
    }

    /// <summary>
    /// Severity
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
        severity = i_value;
    }

    /// <summary>
    /// Affected Band
    /// </summary>
    protected int affectedBand = DEFAULT_AFFECTED_BAND;

    /**
     * Get the affectedBand value
     * @return affectedBand value
     */
    public int getAffectedBand()
    {
        return affectedBand;
    }

    /**
     * Set the affectedBand value
     * @param i_value - affectedBand value
     */
    public void setAffectedBand(int i_value)
    {
        affectedBand = i_value;
    }

    /// <summary>
    /// Affected Channel
    /// </summary>
    protected String affectedChannel = null;

    /**
     * Get the affectedChannel value
     * @return affectedChannel value
     */
    public String getAffectedChannel()
    {
        return affectedChannel;
    }

    /**
     * Set the affectedChannel value
     * @param i_value - affectedChannel value
     */
    public void setAffectedChannel(String i_value)
    {
        // affectedChannel starts null and is stored as given. MAX_LENGTH_AFFECTED_CHANNEL (32) is
        // not applied by this setter.
        affectedChannel = i_value;
    }

    /// <summary>
    /// Last Seen Filter For Interferer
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
        // Defaults to 5, which is the same default AlarmSearchCG uses for its lastDetected.
        lastDetected = i_value;
    }

    /// <summary>
    /// Search For Active Interferers.
    /// </summary>
    protected boolean activeInterferersOnly = DEFAULT_ACTIVE_INTERFERERS_ONLY;

    /**
     * Get the activeInterferersOnly value
     * @return activeInterferersOnly value
     */
    public boolean getActiveInterferersOnly()
    {
        return activeInterferersOnly;
    }

    /**
     * Set the activeInterferersOnly value
     * @param i_value - activeInterferersOnly value
     */
    public void setActiveInterferersOnly(boolean i_value)
    {
        // Defaults to false, so a new search is not limited to active interferers.
        activeInterferersOnly = i_value;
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
        // Defaults to the string "All", unlike searchBy, interfererId and affectedChannel, which
        // start null.
        searchType = i_value;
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
    /// If Search by Campus, the campus id.
    /// </summary>
    protected long campusId = DEFAULT_CAMPUS_ID;

    /**
     * Get the campusId value
     * @return campusId value
     */
    public long getCampusId()
    {
        return campusId;
    }

    /**
     * Set the campusId value
     * @param i_value - campusId value
     */
    public void setCampusId(long i_value)
    {
        // campusId, buildingId and floorId default to -1, not 0. Code that checks whether one was
        // set should compare against DEFAULT_CAMPUS_ID, DEFAULT_BUILDING_ID or DEFAULT_FLOOR_ID
        // rather than 0.
        campusId = i_value;
    }

    /// <summary>
    /// If Search by Building, the building id.
    /// </summary>
    protected long buildingId = DEFAULT_BUILDING_ID;

    /**
     * Get the buildingId value
     * @return buildingId value
     */
    public long getBuildingId()
    {
        return buildingId;
    }

    /**
     * Set the buildingId value
     * @param i_value - buildingId value
     */
    public void setBuildingId(long i_value)
    {
        // Starts at -1 (DEFAULT_BUILDING_ID) and is independent of campusId; setting one does not
        // change the other.
        buildingId = i_value;
    }

    /// <summary>
    /// If Search by Floor, the floor id.
    /// </summary>
    protected long floorId = DEFAULT_FLOOR_ID;

    /**
     * Get the floorId value
     * @return floorId value
     */
    public long getFloorId()
    {
        return floorId;
    }

    /**
     * Set the floorId value
     * @param i_value - floorId value
     */
    public void setFloorId(long i_value)
    {
        // Starts at -1 (DEFAULT_FLOOR_ID) and is independent of campusId and buildingId.
        floorId = i_value;
    }

    /// <summary>
    /// The name of the SEARCH_BY field 
    /// </summary>
    public static final String SEARCH_BY = "searchBy";

    /// <summary>
    /// The name of the INTERFERER_ID field 
    /// </summary>
    public static final String INTERFERER_ID = "interfererId";

    /// <summary>
    /// The name of the INTERFERER_TYPE field 
    /// </summary>
    public static final String INTERFERER_TYPE = "interfererType";

    /// <summary>
    /// The name of the DUTY_CYCLE field 
    /// </summary>
    public static final String DUTY_CYCLE = "dutyCycle";

    /// <summary>
    /// The name of the SEVERITY field 
    /// </summary>
    public static final String SEVERITY = "severity";

    /// <summary>
    /// The name of the AFFECTED_BAND field 
    /// </summary>
    public static final String AFFECTED_BAND = "affectedBand";

    /// <summary>
    /// The name of the AFFECTED_CHANNEL field 
    /// </summary>
    public static final String AFFECTED_CHANNEL = "affectedChannel";

    /// <summary>
    /// The name of the LAST_DETECTED field 
    /// </summary>
    public static final String LAST_DETECTED = "lastDetected";

    /// <summary>
    /// The name of the ACTIVE_INTERFERERS_ONLY field 
    /// </summary>
    public static final String ACTIVE_INTERFERERS_ONLY = "activeInterferersOnly";

    /// <summary>
    /// The name of the SEARCH_TYPE field 
    /// </summary>
    public static final String SEARCH_TYPE = "searchType";

    /// <summary>
    /// The name of the IS_QUICK_SEARCH field 
    /// </summary>
    public static final String IS_QUICK_SEARCH = "isQuickSearch";

    /// <summary>
    /// The name of the CAMPUS_ID field 
    /// </summary>
    public static final String CAMPUS_ID = "campusId";

    /// <summary>
    /// The name of the BUILDING_ID field 
    /// </summary>
    public static final String BUILDING_ID = "buildingId";

    /// <summary>
    /// The name of the FLOOR_ID field 
    /// </summary>
    public static final String FLOOR_ID = "floorId";

    /**
      * Set the SW partitionMask for this object. 
      * @param i_partitionMask the partitionMask to propagate
      * @throws InternalException
      * @throws ObjectNotFoundException
      * @throws ValidationException
      */
    @Override
    public void propagatePartitionMask(PartitionMask i_partitionMask)
    throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Superclass propagation runs before this object's mask is set and saved, so if it throws,
        // nothing below runs. If the save throws, the mask set just before stays on this instance.
        super.propagatePartitionMask(i_partitionMask);

        // Set the partition mask on this object.
        this.setPartitionMask(i_partitionMask);

        // Save the object
        APInterfererSearchCG object = (APInterfererSearchCG)ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Build and return the object name that is used in debugging logs
     * @return The object name (type and search name)
     */
    @Override
    public String getObjectName()
    {
        StringBuilder objectName = new StringBuilder();
        objectName.append("AP Interferer Search ");
        // The name uses the saved search name, not an object id. For a search named "Lobby" this
        // gives "AP Interferer Search Lobby", and a null name appends the text "null".
        objectName.append(this.getSearchName());

        return objectName.toString();
    }
}
