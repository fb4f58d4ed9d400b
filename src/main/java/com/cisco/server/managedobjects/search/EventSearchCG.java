package com.cisco.server.managedobjects.search;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.SearchObject;

/**
 * A Event Search.
 */
public abstract class EventSearchCG extends SearchObject {
    /**
     * Entity name for this search type. It equals the simple name of EventSearch, the class that
     * getEntityClass returns.
     */
    public static final String CLASSNAME = "EventSearch";

    /**
     * Default value for alarmId.
     */
    public static final long DEFAULT_ALARM_ID = 0;

    /**
     * Default value for category.
     */
    public static final String DEFAULT_CATEGORY = "All";

    /**
     * Default value for severity.
     */
    public static final int DEFAULT_SEVERITY = 0;

    /**
     * Default value for searchClientType.
     */
    public static final String DEFAULT_SEARCH_CLIENT_TYPE = "allClients";

    /**
     * Alarm Id.
     * 
     */
    protected long alarmId = DEFAULT_ALARM_ID;

    /**
     * category.
     * 
     */
    protected String category = DEFAULT_CATEGORY;

    /**
     * severity.
     * 
     */
    protected int severity = DEFAULT_SEVERITY;

    /**
     * entity.
     * 
     */
    protected String entity = null;

    /**
     * searchClientType.
     * 
     */
    protected String searchClientType = DEFAULT_SEARCH_CLIENT_TYPE;

    /**
     * clientMac.
     * 
     */
    protected String clientMac = null;

    // fields
    public static final String ALARM_ID = "alarmId";

    /**
     * These constants hold the exact declared field names of this class and must change with them.
     */
    public static final String CATEGORY = "category";

    public static final String SEVERITY = "severity";

    public static final String ENTITY = "entity";

    public static final String SEARCH_CLIENT_TYPE = "searchClientType";

    public static final String CLIENT_MAC = "clientMac";

    /**
     * Returns the class object for the EventSearch Entity.
     */
    @Override
    public Class<?> getEntityClass() {
        return EventSearch.class;
    }

    /**
     * Returns Alarm Id.
     * 
     * 
     */
    public long getAlarmId() {
        return alarmId;
    }

    /**
     * Sets Alarm Id.
     * 
     * @see #getAlarmId
     */
    public void setAlarmId(long aAlarmId) {
        // alarmId is a long defaulting to 0, so an unset id reads as 0.
        alarmId = aAlarmId;
    }

    /**
     * Returns category.
     * 
     * 
     */
    public String getCategory() {
        return category;
    }

    /**
     * Sets category.
     * 
     * @see #getCategory
     */
    public void setCategory(String aCategory) {
        // category starts as "All". Setting null replaces it with null, not the default.
        category = aCategory;
    }

    /**
     * Returns severity.
     * 
     * 
     */
    public int getSeverity() {
        return severity;
    }

    /**
     * Sets severity.
     * 
     * @see #getSeverity
     */
    public void setSeverity(int aSeverity) {
        // severity is an int here, defaulting to 0, while InterfererSearchCG stores its own
        // severity as a String.
        severity = aSeverity;
    }

    /**
     * Returns entity.
     * 
     * 
     */
    public String getEntity() {
        return entity;
    }

    /**
     * Sets entity.
     * 
     * @see #getEntity
     */
    public void setEntity(String aEntity) {
        entity = aEntity;
    }

    /**
     * Returns searchClientType.
     * 
     * 
     */
    public String getSearchClientType() {
        return searchClientType;
    }

    /**
     * Sets searchClientType.
     * 
     * @see #getSearchClientType
     */
    public void setSearchClientType(String aSearchClientType) {
        // searchClientType starts as "allClients". clientMac has no default and stays null until
        // set.
        searchClientType = aSearchClientType;
    }

    /**
     * Returns clientMac.
     * 
     * 
     */
    public String getClientMac() {
        return clientMac;
    }

    /**
     * Sets clientMac.
     * 
     * @see #getClientMac
     */
    public void setClientMac(String aClientMac) {
        clientMac = aClientMac;
    }

    /**
     * Applies the partition mask to this search and saves it.
     */
    @Override
    public void propagatePartitionMask(PartitionMask aPartitionMask) throws InternalException,
            ObjectNotFoundException, ValidationException {
        // The base class version runs first. If it throws, this object keeps its old mask and is
        // not saved.
        super.propagatePartitionMask(aPartitionMask);

        // The mask is set before the save so that the stored copy carries it.
        this.setPartitionMask(aPartitionMask);
        // The cast throws ClassCastException if saveObject returns another type. Save errors
        // propagate to the caller.
        EventSearchCG savedSearch = (EventSearchCG) ObjectManager.getInstance().saveObject(this);
    }

    /**
     * Returns a descriptive name of this EventSearch object.
     */
    @Override
    public String getObjectName() {
        StringBuilder bufObjName = new StringBuilder();
        // Example: a search named "Critical" gives "Saved Event Search Critical". A null name
        // appends "null".
        bufObjName.append("Saved Event Search").append(" ").append(this.getSearchName());
        return bufObjName.toString();

    }

}
