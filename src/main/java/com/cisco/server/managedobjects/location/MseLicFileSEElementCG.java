/*
 * Holds the stored fields of an MseLicFileSEElement: a license type, a numeric limit, an element
 * type, and create and update times. Both type fields use int codes declared here, each with a
 * DEFAULT and a __COUNT constant. A label is built from the object id. Partition-mask propagation
 * sets the mask and then saves this object through the shared ObjectManager. Setters store values
 * without checking them against the code lists.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class MseLicFileSEElementCG extends ManagedObject 
{ 

    public static final String CLASSNAME = "MseLicFileSEElement";
    
    /**
     * Type codes run from 0 to 2 with a count of 3, and a new object starts at 0, the permanent
     * code.
     */
    public static final int DEFAULT_LIC_TYPE = 0;
    public static final int ENUM_LIC_TYPE_PERMANENT = 0;
    public static final int ENUM_LIC_TYPE_EVALUATION = 1;
    public static final int ENUM_LIC_TYPE_EVALUATION_EXTENSION = 2;
    
    public static final int ENUM_LIC_TYPE__COUNT = 3;
    
    
    protected int licType = DEFAULT_LIC_TYPE ;
    /**
     * Starts at 0, and no bound on it is enforced here.
     */
    protected int limit = 0;
    
    /**
     * Element codes include -1 for unknown, so the six codes span -1 to 4 and the count 6 is not
     * one past the largest code. Range checks must use -1 and 4 as bounds rather than 0 and the
     * count.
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
    /**
     * Both times start at 0 and are not set automatically by this class, so callers must set them.
     */
    protected long createTime = 0L;
    protected long updateTime = 0L;
    
    // Attribute Name Constants
    public static final String LIC_TYPE = "licType";
    public static final String LIMIT = "limit";
    public static final String LIC_ELEMENT_TYPE = "licElementType";
    public static final String CREATE_TIME = "createTime";
    public static final String UPDATE_TIME = "updateTime";
    
    @Override
    public Class<?> getEntityClass()
    {
        return MseLicFileSEElement.class;
    }

    public int getLicType()
    {
        return licType;
    }
    public void setLicType(int newValue)
    {
        licType = newValue;
    }
    public int getLimit()
    {
        return limit;
    }
    public void setLimit(int newValue)
    {
        limit = newValue;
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
        // The parent step runs first, then this object's mask is set, and the save comes last so
        // the stored row carries the new mask.
        super.propagatePartitionMask(pmid);
        this.setPartitionMask(pmid);
        MseLicFileSEElementCG dbObject = (MseLicFileSEElementCG)(ObjectManager.getInstance().saveObject(this));
    }
    
    // Return a friendly name for this object
    @Override
    public String getObjectName()  {
        StringBuilder sb = new StringBuilder();
        sb.append("MseLicFileSEElement ");
      sb.append(this.getObjectId());
        return sb.toString();
    }
    
}
