/*
 * Holds an NMS object id, a sync time and a modified flag for a MappedObject, with accessors that
 * do no checks and field-name constants. Its label is built from the NMS object id. Partition-mask
 * propagation sets the mask here and then saves this object through the shared ObjectManager.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MappedObjectCG extends ManagedObject 
{ 

    public static final String CLASSNAME = "MappedObject";
    protected long nmsOid = 0L;
    protected long syncTime = 0L;
    
    public static final boolean DEFAULT_IS_MODIFIED = false;
    
    /**
     * Starts false, equal to DEFAULT_IS_MODIFIED, and nothing in this class changes it except
     * setIsModified.
     */
    protected boolean isModified = false;
    
    // Attribute Name Constants
    public static final String NMS_OID = "nmsOid";
    public static final String SYNC_TIME = "syncTime";
    public static final String IS_MODIFIED = "isModified";
    
    @Override
    public Class<?> getEntityClass()
    {
        return MappedObject.class;
    }

    public long getNmsOid()
    {
        return nmsOid;
    }
    public void setNmsOid(long newValue)
    {
        nmsOid = newValue;
    }
    public long getSyncTime()
    {
        return syncTime;
    }
    public void setSyncTime(long newValue)
    {
        syncTime = newValue;
    }
    public boolean getIsModified()
    {
        return isModified;
    }
    public void setIsModified(boolean newValue)
    {
        isModified = newValue;
    }

    // Partition Mask Propagation
    @Override
    public void propagatePartitionMask(PartitionMask pmid) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // The save is last so the stored record reflects the mask set on the line before.
        super.propagatePartitionMask(pmid);
        this.setPartitionMask(pmid);
        MappedObjectCG dbObject = (MappedObjectCG)(ObjectManager.getInstance().saveObject(this));
    }
    
    // Return a friendly name for this object
    @Override
    public String getObjectName()  {
        // Uses nmsOid, not the managed object id, so a fresh object gives "MappedObject 0".
        StringBuilder sb = new StringBuilder();
        sb.append("MappedObject ");
      sb.append(this.getNmsOid());
        return sb.toString();
    }
    
}
