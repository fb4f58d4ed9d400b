/*
 * Abstract managed-object definition of a track. It holds a group id, name, priority, enabled
 * flag, a daily start and end time kept as separate hour and minute ints, a trigger id, a day
 * mask, an allOn flag and a modification time. Getters and setters store values without range
 * checks. propagatePartitionMask sets and saves only this object's mask, getObjectName labels it
 * by object id, and toXml writes a subset of the fields into one string tagged with XML_CLASSNAME.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import org.apache.commons.lang.StringEscapeUtils;

/**
 *  TrackCG Class for Track
 */
public abstract class TrackCG extends ManagedObject {

    /** This is name of this class. It is used in access strings and in XML serialization. */
    public static final String CLASSNAME = "Track";

    /** XML classname for export/import file purposes */
    public static final String XML_CLASSNAME = "AesTrackDefn";

    // Access strings and default values
    public static final int DEFAULT_START_HOUR = 0;
    /**
     * Start and end times default to hour 0, minute 0. The setters accept any int, so an hour of
     * 25 is stored unchanged.
     */
    public static final int DEFAULT_END_HOUR = 0;
    public static final int DEFAULT_START_MINUTE = 0;
    public static final int DEFAULT_END_MINUTE = 0;
    /**
     * allOn starts true while enabled starts false, so a new track is disabled but has allOn set.
     */
    public static final boolean DEFAULT_ALL_ON = true;

  
    /**
     * Fields  
     */  
    protected long trackGroupId = 0;
    protected String trackName = null;
    protected int priority = 0;
    protected boolean enabled = false;
    protected int startHour = DEFAULT_START_HOUR;
    protected int endHour = DEFAULT_END_HOUR;
    protected int startMinute = DEFAULT_START_MINUTE;
    protected int endMinute = DEFAULT_END_MINUTE;
    protected int triggerId = 0;
    /**
     * No setter here updates modifiedOn, so it changes only when setModifiedOn is called.
     */
    protected long modifiedOn = 0;
    /**
     * Starts at 0 and is stored as given. This class never reads its bits.
     */
    protected int dayMask = 0;
    protected boolean allOn = DEFAULT_ALL_ON;

    /**
     * Access Strings
     */

    public static final String TRACK_GROUP_ID = "trackGroupId";
    public static final String TRACK_NAME = "trackName";
    public static final String PRIORITY = "priority";
    public static final String ENABLED = "enabled";
    public static final String START_HOUR = "startHour";
    public static final String END_HOUR = "endHour";
    public static final String START_MINUTE = "startMinute";
    public static final String END_MINUTE = "endMinute";
    public static final String TRIGGER_ID = "triggerId";
    public static final String MODIFIED_ON = "modifiedOn";
    public static final String DAY_MASK = "dayMask";
    public static final String ALL_ON = "allOn";


    /**
     * Reports the concrete Track subclass as the entity type.
     */
    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.location.Track.class;
    }

    
    public long getTrackGroupId() {
        return this.trackGroupId;
    }

    
    public void setTrackGroupId(long aTrackGroupId) {
        this.trackGroupId = aTrackGroupId;
    }

    
    public String getTrackName() {
        return this.trackName;
    }

    
    public void setTrackName(String aTrackName) {
        this.trackName = aTrackName;
    }

    
    public int getPriority() {
        return this.priority;
    }

    
    public void setPriority(int aPriority) {
        this.priority = aPriority;
    }

    
    public boolean getEnabled() {
        return this.enabled;
    }

    
    public void setEnabled(boolean aEnabled) {
        this.enabled = aEnabled;
    }

    
    public int getStartHour() {
        return this.startHour;
    }

    
    public void setStartHour(int aStartHour) {
        this.startHour = aStartHour;
    }

    
    public int getEndHour() {
        return this.endHour;
    }

    
    public void setEndHour(int aEndHour) {
        this.endHour = aEndHour;
    }

    
    public int getStartMinute() {
        return this.startMinute;
    }

    
    public void setStartMinute(int aStartMinute) {
        this.startMinute = aStartMinute;
    }

    
    public int getEndMinute() {
        return this.endMinute;
    }

    
    public void setEndMinute(int aEndMinute) {
        this.endMinute = aEndMinute;
    }

    
    public int getTriggerId() {
        return this.triggerId;
    }

    
    public void setTriggerId(int aTriggerId) {
        this.triggerId = aTriggerId;
    }

    
    public long getModifiedOn() {
        return this.modifiedOn;
    }

    
    public void setModifiedOn(long aModifiedOn) {
        this.modifiedOn = aModifiedOn;
    }

    
    public int getDayMask() {
        return this.dayMask;
    }

    
    public void setDayMask(int aDayMask) {
        this.dayMask = aDayMask;
    }

    
    public boolean getAllOn() {
        return this.allOn;
    }

    
    public void setAllOn(boolean aAllOn) {
        this.allOn = aAllOn;
    }

    
    /**
     * Propagate the supplied partition mask to the whole object graph (not for collections)
     * 
     * @param aPartitionMask
     * @throws ValidationException
     * @throws ObjectNotFoundException
     * @throws InternalException
     */
    public void propagatePartitionMask(PartitionMask aPartitionMask)
                throws InternalException, ObjectNotFoundException, ValidationException
            {
                super.propagatePartitionMask(aPartitionMask);
                // Change this object's partition mask first!
                setPartitionMask(aPartitionMask);
                // Saves this object after its mask is set. No children are visited.
                TrackCG me = (TrackCG)ObjectManager.getInstance().saveObject(this);
            }
    
    
    /**
     * getObjectName - objects implement this to return a string identifying the object to a user
     */
    public String getObjectName()
    {
      StringBuilder result = new StringBuilder();
      // Labels the track by object id, for example "Track 7" when getObjectId yields 7. trackName
      // is not used.
      result.append(CLASSNAME).append(" ").append(this.getObjectId());
      return(result.toString());
    }

    /**
     * Return an AES Track Data Defn xml string.
     */
    public String toXml() {
        // For name t1, priority 2, enabled true, 8:00 to 17:30 and allOn false, this yields
        // "<AesTrackDefn name="t1" priority="2" enabled="true" startHour="8" endHour="17"
        // startMinute="0" endMinute="30" allOn="false"></AesTrackDefn>". Values are quoted and the
        // name is escaped, so a null name prints name="null".
        StringBuffer buf = new StringBuffer();
        buf.append("<" + XML_CLASSNAME + " ");
        buf.append("name=\"" + StringEscapeUtils.escapeXml(this.trackName) + "\" ");
        buf.append("priority=\"" + this.priority + "\" ");
        buf.append("enabled=\"" + this.enabled + "\" ");
        buf.append("startHour=\"" + this.startHour + "\" ");
        buf.append("endHour=\"" + this.endHour + "\" ");
        buf.append("startMinute=\"" + this.startMinute + "\" ");
        buf.append("endMinute=\"" + this.endMinute + "\" ");
        // trackGroupId, triggerId, dayMask and modifiedOn are never written to this string.
        buf.append("allOn=\"" + this.allOn + "\">");
        buf.append("</" + XML_CLASSNAME +">");
        return buf.toString();
    }
}
