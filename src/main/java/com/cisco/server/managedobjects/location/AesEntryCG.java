/*
 * Holds the stored attributes of an AesEntry record as plain fields with getters and setters that
 * do no checks, plus name constants whose text matches each field. getEntityClass reports the
 * concrete entity type, and getObjectName builds a readable label from the server name, class name
 * and object id. Partition-mask propagation updates this object and then saves it through the
 * shared ObjectManager. Setters only store values, so any rule on order or validity is kept
 * outside this class.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class AesEntryCG extends ManagedObject 
{ 

    public static final String CLASSNAME = "AesEntry";
    /**
     * Numeric fields start at 0 and string fields at null until a setter or the persistence layer
     * fills them.
     */
    protected long mid = 0L;
    protected String serverName = null;
    protected String aesClassName = null;
    protected long aesObjectId = 0L;
    protected int entryMask = 0;
    protected long syncTime = 0L;
    protected String aesExternalKey = null;
    protected long pmid = 0L;
    
    // Attribute Name Constants
    public static final String MID = "mid";
    public static final String SERVER_NAME = "serverName";
    public static final String AES_CLASS_NAME = "aesClassName";
    public static final String AES_OBJECT_ID = "aesObjectId";
    public static final String ENTRY_MASK = "entryMask";
    public static final String SYNC_TIME = "syncTime";
    public static final String AES_EXTERNAL_KEY = "aesExternalKey";
    public static final String PMID = "pmid";
    
    @Override
    public Class<?> getEntityClass()
    {
        // Reports the concrete AesEntry class, not this abstract base, as the entity type.
        return AesEntry.class;
    }

    public long getMid()
    {
        return mid;
    }
    public void setMid(long newValue)
    {
        mid = newValue;
    }
    public String getServerName()
    {
        return serverName;
    }
    public void setServerName(String newValue)
    {
        serverName = newValue;
    }
    public String getAesClassName()
    {
        return aesClassName;
    }
    public void setAesClassName(String newValue)
    {
        aesClassName = newValue;
    }
    public long getAesObjectId()
    {
        return aesObjectId;
    }
    public void setAesObjectId(long newValue)
    {
        aesObjectId = newValue;
    }
    public int getEntryMask()
    {
        return entryMask;
    }
    public void setEntryMask(int newValue)
    {
        entryMask = newValue;
    }
    public long getSyncTime()
    {
        return syncTime;
    }
    public void setSyncTime(long newValue)
    {
        syncTime = newValue;
    }
    public String getAesExternalKey()
    {
        return aesExternalKey;
    }
    public void setAesExternalKey(String newValue)
    {
        aesExternalKey = newValue;
    }
    public long getPmid()
    {
        return pmid;
    }
    public void setPmid(long newValue)
    {
        pmid = newValue;
    }

    // Partition Mask Propagation
    @Override
    public void propagatePartitionMask(PartitionMask pmid) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Inside this method the name pmid means the PartitionMask parameter, which hides the long
        // pmid field, so the pmid field is left unchanged by propagation. The parent step runs
        // first and this object takes the mask next. The save comes last so the stored copy
        // carries the new mask.
        super.propagatePartitionMask(pmid);
        this.setPartitionMask(pmid);
        AesEntryCG dbObject = (AesEntryCG)(ObjectManager.getInstance().saveObject(this));
    }
    
    // Return a friendly name for this object
    @Override
    public String getObjectName()  {
        // Null fields print as "null". For example, server "s1", class "C" and object id 42 give
        // "AesEntry s1/C/42".
        StringBuilder sb = new StringBuilder();
        sb.append("AesEntry ");
      sb.append(this.getServerName());
      sb.append("/" + this.getAesClassName());
      sb.append("/" + this.getAesObjectId());
        return sb.toString();
    }
    
}
