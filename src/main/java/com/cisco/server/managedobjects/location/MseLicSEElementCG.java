/*
 * Holds the stored state of an MseLicSEElement: a status, a license type, days left, a limit, two
 * counts, an element type, and create and update times. Status, license type and element type are
 * int codes, each declared with a DEFAULT and a __COUNT constant, and the other fields are plain
 * numbers. Accessors store and return values without checks, so nothing here ties count,
 * unLicCount and limit together. A label is built from the object id. Partition-mask propagation
 * sets the mask and then saves through the shared ObjectManager.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MseLicSEElementCG extends ManagedObject 
{ 

    public static final String CLASSNAME = "MseLicSEElement";
    
    /**
     * Status codes run from 0 to 2 with a count of 3, and a new object starts at 0, active.
     */
    public static final int DEFAULT_LIC_STATUS = 0;
    public static final int ENUM_LIC_STATUS_ACTIVE = 0;
    public static final int ENUM_LIC_STATUS_INACTIVE = 1;
    public static final int ENUM_LIC_STATUS_EXPIRED = 2;
    
    public static final int ENUM_LIC_STATUS__COUNT = 3;
    
    
    protected int licStatus = DEFAULT_LIC_STATUS ;
    
    /**
     * These license type codes repeat those of MseLicFileSEElementCG with the same numbers, so a
     * value from one means the same type in the other.
     */
    public static final int DEFAULT_LIC_TYPE = 0;
    public static final int ENUM_LIC_TYPE_PERMANENT = 0;
    public static final int ENUM_LIC_TYPE_EVALUATION = 1;
    public static final int ENUM_LIC_TYPE_EVALUATION_EXTENSION = 2;
    
    public static final int ENUM_LIC_TYPE__COUNT = 3;
    
    
    protected int licType = DEFAULT_LIC_TYPE ;
    /**
     * All numeric fields start at 0 and accept negative values, since the setters do not check
     * them.
     */
    protected int daysLeft = 0;
    protected int limit = 0;
    protected int count = 0;
    protected int unLicCount = 0;
    
    /**
     * The six element codes span -1 to 4, so the count 6 is the number of codes, not one past the
     * largest. Range checks need -1 and 4 as bounds.
     */
    public static final int DEFAULT_LIC_ELEMENT_TYPE = 0;
    public static final int ENUM_LIC_ELEMENT_TYPE_UNKNOWN = -1;
    public static final int ENUM_LIC_ELEMENT_TYPE_TAG = 0;
    public static final int ENUM_LIC_ELEMENT_TYPE_ELEMENT = 1;
    public static final int ENUM_LIC_ELEMENT_TYPE_KAMAP = 2;
    public static final int ENUM_LIC_ELEMENT_TYPE_MIRCLIENT = 3;
    public static final int ENUM_LIC_ELEMENT_TYPE_SCMCLIENT = 4;
    
    public static final int ENUM_LIC_ELEMENT_TYPE__COUNT = 6;
    
    
    protected int licElementType = DEFAULT_LIC_ELEMENT_TYPE ;
    protected long createTime = 0L;
    protected long updateTime = 0L;
    
    // Attribute Name Constants
    public static final String LIC_STATUS = "licStatus";
    public static final String LIC_TYPE = "licType";
    public static final String DAYS_LEFT = "daysLeft";
    public static final String LIMIT = "limit";
    public static final String COUNT = "count";
    public static final String UN_LIC_COUNT = "unLicCount";
    public static final String LIC_ELEMENT_TYPE = "licElementType";
    public static final String CREATE_TIME = "createTime";
    public static final String UPDATE_TIME = "updateTime";
    
    @Override
    public Class<?> getEntityClass()
    {
        return MseLicSEElement.class;
    }

    public int getLicStatus()
    {
        return licStatus;
    }
    public void setLicStatus(int newValue)
    {
        licStatus = newValue;
    }
    public int getLicType()
    {
        return licType;
    }
    public void setLicType(int newValue)
    {
        licType = newValue;
    }
    public int getDaysLeft()
    {
        return daysLeft;
    }
    public void setDaysLeft(int newValue)
    {
        daysLeft = newValue;
    }
    public int getLimit()
    {
        return limit;
    }
    public void setLimit(int newValue)
    {
        limit = newValue;
    }
    public int getCount()
    {
        return count;
    }
    public void setCount(int newValue)
    {
        count = newValue;
    }
    public int getUnLicCount()
    {
        return unLicCount;
    }
    public void setUnLicCount(int newValue)
    {
        unLicCount = newValue;
    }
    public int getLicElementType()
    {
        return licElementType;
    }
    public void setLicElementType(int newValue)
    {
        licElementType = newValue;
    }
    public long getCreateTime()
    {
        return createTime;
    }
    public void setCreateTime(long newValue)
    {
        createTime = newValue;
    }
    public long getUpdateTime()
    {
        return updateTime;
    }
    public void setUpdateTime(long newValue)
    {
        updateTime = newValue;
    }

    // Partition Mask Propagation
    @Override
    public void propagatePartitionMask(PartitionMask pmid) throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(pmid);
        this.setPartitionMask(pmid);
        // Runs after the parent step and after this object's mask is set, so the saved state
        // carries the new mask.
        MseLicSEElementCG dbObject = (MseLicSEElementCG)(ObjectManager.getInstance().saveObject(this));
    }
    
    // Return a friendly name for this object
    @Override
    public String getObjectName()  {
        StringBuilder sb = new StringBuilder();
        sb.append("MseLicSEElement ");
      // Uses the managed object id; for example, id 17 gives "MseLicSEElement 17".
      sb.append(this.getObjectId());
        return sb.toString();
    }
    
}
