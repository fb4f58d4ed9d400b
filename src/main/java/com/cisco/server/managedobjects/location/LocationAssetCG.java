/*
 * Holds the stored fields of a LocationAsset: a MAC address, a server name, an asset name and
 * group, and an asset type code. The label combines the MAC address and the server name.
 * Partition-mask propagation sets the mask here and then saves this object through the shared
 * ObjectManager.
 */
package com.cisco.server.managedobjects.location;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LocationAssetCG extends ManagedObject 
{ 

    public static final String CLASSNAME = "LocationAsset";
    /**
     * String fields start at null until set.
     */
    protected String macAddress = null;
    protected String serverName = null;
    protected String assetName = null;
    protected String assetGroupName = null;
    
    /**
     * Type codes are 1 and 2, with a count of 2. There is no DEFAULT constant, and assetType
     * starts at 0, which matches neither code until setAssetType is called.
     */
    public static final int ENUM_ASSET_TYPE_CLIENT = 1;
    public static final int ENUM_ASSET_TYPE_TAG = 2;
    
    public static final int ENUM_ASSET_TYPE__COUNT = 2;
    
    
    protected int assetType = 0;
    
    // Attribute Name Constants
    public static final String MAC_ADDRESS = "macAddress";
    public static final String SERVER_NAME = "serverName";
    public static final String ASSET_NAME = "assetName";
    public static final String ASSET_GROUP_NAME = "assetGroupName";
    public static final String ASSET_TYPE = "assetType";
    
    @Override
    public Class<?> getEntityClass()
    {
        // Reports the concrete LocationAsset class as the entity type rather than this abstract
        // base.
        return LocationAsset.class;
    }

    public String getMacAddress()
    {
        return macAddress;
    }
    public void setMacAddress(String newValue)
    {
        macAddress = newValue;
    }
    public String getServerName()
    {
        return serverName;
    }
    public void setServerName(String newValue)
    {
        serverName = newValue;
    }
    public String getAssetName()
    {
        return assetName;
    }
    public void setAssetName(String newValue)
    {
        assetName = newValue;
    }
    public String getAssetGroupName()
    {
        return assetGroupName;
    }
    public void setAssetGroupName(String newValue)
    {
        assetGroupName = newValue;
    }
    public int getAssetType()
    {
        return assetType;
    }
    public void setAssetType(int newValue)
    {
        assetType = newValue;
    }

    // Partition Mask Propagation
    @Override
    public void propagatePartitionMask(PartitionMask pmid) throws InternalException, ObjectNotFoundException, ValidationException
    {
        // Order matters: the parent step runs first, then this object takes its own mask, then the
        // save, so what is stored holds the new mask.
        super.propagatePartitionMask(pmid);
        this.setPartitionMask(pmid);
        LocationAssetCG dbObject = (LocationAssetCG)(ObjectManager.getInstance().saveObject(this));
    }
    
    // Return a friendly name for this object
    @Override
    public String getObjectName()  {
        // For MAC "m" and server "s" this yields "LocationAsset m/s". Null fields print as "null".
        StringBuilder sb = new StringBuilder();
        sb.append("LocationAsset ");
      sb.append(this.getMacAddress());
      sb.append("/" + this.getServerName());
        return sb.toString();
    }
    
}
