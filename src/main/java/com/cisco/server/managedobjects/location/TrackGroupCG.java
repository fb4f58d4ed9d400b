/*
 * Abstract managed-object record of a named track group that holds a name, a stored track count
 * and a modification time. The accessors store values directly. trackCount is whatever a caller
 * sets and is not counted from tracks here. propagatePartitionMask sets and saves only this
 * object's mask without visiting children, getObjectName labels the group by object id, and toXml
 * writes only the name under XML_CLASSNAME.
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
 *  TrackGroupCG Class for TrackGroup
 */
public abstract class TrackGroupCG extends ManagedObject {

    /** This is name of this class. It is used in access strings and in XML serialization. */
    public static final String CLASSNAME = "TrackGroup";

    /** XML classname for export/import file purposes */
    public static final String XML_CLASSNAME = "AesTrackGroup"; 

    /**
     * Fields  
     */  
    protected String trackGroupName = null;
    /**
     * Defaults to 0 and changes only through setTrackCount.
     */
    protected int trackCount = 0;
    /**
     * Like trackCount, not updated automatically: no setter here touches it except setModifiedOn.
     */
    protected long modifiedOn = 0;

    /**
     * Access Strings
     */

    public static final String TRACK_GROUP_NAME = "trackGroupName";
    public static final String TRACK_COUNT = "trackCount";
    public static final String MODIFIED_ON = "modifiedOn";


    /**
     * Reports the concrete TrackGroup subclass as the entity type.
     */
    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.location.TrackGroup.class;
    }

    
    public String getTrackGroupName() {
        return this.trackGroupName;
    }

    
    public void setTrackGroupName(String aTrackGroupName) {
        this.trackGroupName = aTrackGroupName;
    }

    
    public int getTrackCount() {
        return this.trackCount;
    }

    
    public void setTrackCount(int aTrackCount) {
        this.trackCount = aTrackCount;
    }

    
    public long getModifiedOn() {
        return this.modifiedOn;
    }

    
    public void setModifiedOn(long aModifiedOn) {
        this.modifiedOn = aModifiedOn;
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
                // The inherited propagation runs before this object's own mask is assigned.
                super.propagatePartitionMask(aPartitionMask);
                // Change this object's partition mask first!
                setPartitionMask(aPartitionMask);
                // Saves this object after its mask is set. No children are visited.
                TrackGroupCG me = (TrackGroupCG)ObjectManager.getInstance().saveObject(this);
            }
    
    
    /**
     * getObjectName - objects implement this to return a string identifying the object to a user
     */
    public String getObjectName()
    {
      StringBuilder result = new StringBuilder();
      // Produces "TrackGroup " plus the object id, for example "TrackGroup 3". trackGroupName is
      // not used.
      result.append(CLASSNAME).append(" ").append(this.getObjectId());
      return(result.toString());
    }

    /**
     * With trackGroupName "g" this returns "<AesTrackGroup name="g"></AesTrackGroup>". A null name
     * gives name="null", and trackCount and modifiedOn are left out.
     */
    public String toXml() {
        final StringBuffer contents = new StringBuffer();

        contents.append("<" + XML_CLASSNAME + " ");
        contents.append("name=\"" + StringEscapeUtils.escapeXml(trackGroupName) + "\">");
        contents.append("</" + XML_CLASSNAME +">");
        return(contents.toString());
      
    }
}
