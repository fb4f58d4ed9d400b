package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
 * A Interferer Search.
 */
public abstract class InterfererSearchCG extends SearchObject {
    /**
     * Entity name for this search type. It equals the simple name of InterfererSearch, the class
     * that getEntityClass returns.
     */
    public static final String CLASSNAME = "InterfererSearch";

    /**
     * Default value for objectType.
     */
    public static final String DEFAULT_OBJECT_TYPE = "allInterferers";

    /**
     * Maximum length value for searchBy.
     */
    public static final int MAX_LENGTH_SEARCH_BY = 32;

    /**
     * Maximum length value for interfererId.
     */
    public static final int MAX_LENGTH_INTERFERER_ID = 32;

    /**
     * Maximum length value for affectedApName.
     */
    public static final int MAX_LENGTH_AFFECTED_AP_NAME = 32;

    /**
     * Maximum length value for power.
     */
    public static final int MAX_LENGTH_POWER = 32;

    /**
     * Maximum length value for dutyCycle.
     */
    public static final int MAX_LENGTH_DUTY_CYCLE = 32;

    /**
     * Maximum length value for severity.
     */
    public static final int MAX_LENGTH_SEVERITY = 32;

    /**
     * Maximum length value for affectedChannel.
     */
    public static final int MAX_LENGTH_AFFECTED_CHANNEL = 32;

    /**
     * Default value for interferenceCategory.
     */
    public static final int DEFAULT_INTERFERENCE_CATEGORY = 1;

    /**
     * Default value for interferenceType.
     */
    public static final int DEFAULT_INTERFERENCE_TYPE = 1;

    /**
     * Default value for lastDetected.
     */
    public static final int DEFAULT_LAST_DETECTED = 5;

    /**
     * Default value for activeInterferers.
     */
    public static final boolean DEFAULT_ACTIVE_INTERFERERS = false;

    /**
     * Default value for searchType.
     */
    public static final String DEFAULT_SEARCH_TYPE = "All";

    /**
     * Default value for isQuickSearch.
     */
    public static final boolean DEFAULT_IS_QUICK_SEARCH = false;

    /**
     * objectType.
     * 
     */
    protected String objectType = DEFAULT_OBJECT_TYPE;

    /**
     * searchBy.
     * 
     */
    protected String searchBy = null;

    /**
     * interfererId.
     * 
     */
    protected String interfererId = null;

    /**
     * affectedApName.
     * 
     */
    protected String affectedApName = null;

    /**
     * power.
     * 
     */
    protected String power = null;

    /**
     * dutyCycle.
     * 
     */
    protected String dutyCycle = null;

    /**
     * severity.
     * 
     */
    protected String severity = null;

    /**
     * affectedChannel.
     * 
     */
    protected String affectedChannel = null;

    /**
     * spectrumExpertHostname.
     * 
     */
    protected String spectrumExpertHostname = null;

    /**
     * interferenceCategory.
     * 
     */
    protected int interferenceCategory = DEFAULT_INTERFERENCE_CATEGORY;

    /**
     * interferenceType.
     * 
     */
    protected int interferenceType = DEFAULT_INTERFERENCE_TYPE;

    /**
     * lastDetected.
     * 
     */
    protected int lastDetected = DEFAULT_LAST_DETECTED;

    /**
     * activeInterferers.
     * 
     */
    protected boolean activeInterferers = DEFAULT_ACTIVE_INTERFERERS;

    /**
     * searchType.
     * 
     */
    protected String searchType = DEFAULT_SEARCH_TYPE;

    /**
     * isQuickSearch.
     * 
     */
    protected boolean isQuickSearch = DEFAULT_IS_QUICK_SEARCH;

    // fields
    public static final String OBJECT_TYPE = "objectType";

    /**
     * Each constant holds the exact declared name of a field in this class and must be renamed
     * with it.
     */
    public static final String SEARCH_BY = "searchBy";

    public static final String INTERFERER_ID = "interfererId";

    public static final String AFFECTED_AP_NAME = "affectedApName";

    public static final String POWER = "power";

    public static final String DUTY_CYCLE = "dutyCycle";

    /**
     * The string is the same "severity" as in EventSearchCG, but here the field is a String rather
     * than an int.
     */
    public static final String SEVERITY = "severity";

    public static final String AFFECTED_CHANNEL = "affectedChannel";

    public static final String SPECTRUM_EXPERT_HOSTNAME = "spectrumExpertHostname";

    public static final String INTERFERENCE_CATEGORY = "interferenceCategory";

    public static final String INTERFERENCE_TYPE = "interferenceType";

    public static final String LAST_DETECTED = "lastDetected";

    public static final String ACTIVE_INTERFERERS = "activeInterferers";

    public static final String SEARCH_TYPE = "searchType";

    public static final String IS_QUICK_SEARCH = "isQuickSearch";

    /**
     * Returns the class object for the InterfererSearch Entity.
     */
    @Override
    public Class<?> getEntityClass() {
        return InterfererSearch.class;
    }

    /**
     * Returns objectType.
     * 
     * 
     */
    public String getObjectType() {
        // objectType defaults to "allInterferers".
        return objectType;
    }

    /**
     * Sets objectType.
     * 
     * @see #getObjectType
     */
    public void setObjectType(String aObjectType) {
        objectType = aObjectType;
    }

    /**
     * Returns searchBy.
     * 
     * 
     */
    public String getSearchBy() {
        return searchBy;
    }

    /**
     * Sets searchBy.
     * 
     * @see #getSearchBy
     */
    public void setSearchBy(String aSearchBy) {
        // No check against MAX_LENGTH_SEARCH_BY (32) is made here. The same holds for
        // interfererId, affectedApName, power, dutyCycle, severity and affectedChannel, whose
        // declared limits are also 32.
        searchBy = aSearchBy;
    }

    /**
     * Returns interfererId.
     * 
     * 
     */
    public String getInterfererId() {
        return interfererId;
    }

    /**
     * Sets interfererId.
     * 
     * @see #getInterfererId
     */
    public void setInterfererId(String aInterfererId) {
        interfererId = aInterfererId;
    }

    /**
     * Returns affectedApName.
     * 
     * 
     */
    public String getAffectedApName() {
        return affectedApName;
    }

    /**
     * Sets affectedApName.
     * 
     * @see #getAffectedApName
     */
    public void setAffectedApName(String aAffectedApName) {
        affectedApName = aAffectedApName;
    }

    /**
     * Returns power.
     * 
     * 
     */
    public String getPower() {
        return power;
    }

    /**
     * Sets power.
     * 
     * @see #getPower
     */
    public void setPower(String aPower) {
        // power is kept as a String, so any text is accepted and nothing is parsed as a number.
        // dutyCycle is handled the same way.
        power = aPower;
    }

    /**
     * Returns dutyCycle.
     * 
     * 
     */
    public String getDutyCycle() {
        return dutyCycle;
    }

    /**
     * Sets dutyCycle.
     * 
     * @see #getDutyCycle
     */
    public void setDutyCycle(String aDutyCycle) {
        dutyCycle = aDutyCycle;
    }

    /**
     * Returns severity.
     * 
     * 
     */
    public String getSeverity() {
        return severity;
    }

    /**
     * Sets severity.
     * 
     * @see #getSeverity
     */
    public void setSeverity(String aSeverity) {
        severity = aSeverity;
    }

    /**
     * Returns affectedChannel.
     * 
     * 
     */
    public String getAffectedChannel() {
        return affectedChannel;
    }

    /**
     * Sets affectedChannel.
     * 
     * @see #getAffectedChannel
     */
    public void setAffectedChannel(String aAffectedChannel) {
        affectedChannel = aAffectedChannel;
    }

    /**
     * Returns spectrumExpertHostname.
     * 
     * 
     */
    public String getSpectrumExpertHostname() {
        return spectrumExpertHostname;
    }

    /**
     * Sets spectrumExpertHostname.
     * 
     * @see #getSpectrumExpertHostname
     */
    public void setSpectrumExpertHostname(String aSpectrumExpertHostname) {
        // spectrumExpertHostname has no maximum length constant, unlike the text fields declared
        // before it.
        spectrumExpertHostname = aSpectrumExpertHostname;
    }

    /**
     * Returns interferenceCategory.
     * 
     * 
     */
    public int getInterferenceCategory() {
        return interferenceCategory;
    }

    /**
     * Sets interferenceCategory.
     * 
     * @see #getInterferenceCategory
     */
    public void setInterferenceCategory(int aInterferenceCategory) {
        // interferenceCategory and interferenceType both start at 1, not 0.
        interferenceCategory = aInterferenceCategory;
    }

    /**
     * Returns interferenceType.
     * 
     * 
     */
    public int getInterferenceType() {
        return interferenceType;
    }

    /**
     * Sets interferenceType.
     * 
     * @see #getInterferenceType
     */
    public void setInterferenceType(int aInterferenceType) {
        interferenceType = aInterferenceType;
    }

    /**
     * Returns lastDetected.
     * 
     * 
     */
    public int getLastDetected() {
        return lastDetected;
    }

    /**
     * Sets lastDetected.
     * 
     * @see #getLastDetected
     */
    public void setLastDetected(int aLastDetected) {
        // lastDetected defaults to 5 here, while the lastDetected of ClientSearchCG defaults to 0.
        lastDetected = aLastDetected;
    }

    /**
     * Returns activeInterferers.
     * 
     * 
     */
    public boolean getActiveInterferers() {
        return activeInterferers;
    }

    /**
     * Sets activeInterferers.
     * 
     * @see #getActiveInterferers
     */
    public void setActiveInterferers(boolean aActiveInterferers) {
        // activeInterferers defaults to false.
        activeInterferers = aActiveInterferers;
    }

    /**
     * Returns searchType.
     * 
     * 
     */
    public String getSearchType() {
        return searchType;
    }

    /**
     * Sets searchType.
     * 
     * @see #getSearchType
     */
    public void setSearchType(String aSearchType) {
        // searchType defaults to "All" here, while ClientSearchCG starts its searchType as null.
        searchType = aSearchType;
    }

    /**
     * Returns isQuickSearch.
     * 
     * 
     */
    public boolean getIsQuickSearch() {
        // isQuickSearch defaults to false.
        return isQuickSearch;
    }

    /**
     * Sets isQuickSearch.
     * 
     * @see #getIsQuickSearch
     */
    public void setIsQuickSearch(boolean aIsQuickSearch) {
        isQuickSearch = aIsQuickSearch;
    }

    /**
     * Applies the partition mask to this search and saves it.
     */
    @Override
    public void propagatePartitionMask(PartitionMask aPartitionMask) throws InternalException,
            ObjectNotFoundException, ValidationException {
        // The base class version runs first. If it throws, the mask is not set here and nothing is
        // saved.
        super.propagatePartitionMask(aPartitionMask);

        // The mask must be set before the save, or the stored copy would keep the previous mask.
        this.setPartitionMask(aPartitionMask);
        // The cast throws ClassCastException if saveObject returns another type. Save errors
        // propagate to the caller.
        InterfererSearchCG savedSearch = (InterfererSearchCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a descriptive name of this InterfererSearch object.
     */
    @Override
    public String getObjectName() {
        StringBuilder bufObjName = new StringBuilder();
        // Example: a search named "Lab" gives "Saved Interferer Search Lab". A null name appends
        // "null".
        bufObjName.append("Saved Interferer Search").append(" ").append(this.getSearchName());
        return bufObjName.toString();

    }

}
