/*
 * Holds the stored 802.11 MAC-layer parameters for one AP radio slot, identified by MAC address
 * and slot id. These are the RTS and fragmentation thresholds, the short and long retry limits,
 * the two lifetimes, and whether the configuration is automatic or customized. All are plain
 * fields with accessors. The object is tied to a device. A partition change runs the base
 * propagation first, then sets and saves this object's mask. Its name combines the MAC address and
 * slot.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradIfMacParamCG extends DeviceObject
{
    public static final String  CLASSNAME = "LradIfMacParam";

    protected String        macAddress = null;
    protected int        slotId = 0;
    protected int        rtsThreshold = 0;
    protected int        shortRetryLimit = 0;
    protected int        longRetryLimit = 0;
    protected int        fragmentationThreshold = 0;
    /**
     * The two lifetimes are long, unlike the int thresholds and limits, and both start at 0.
     */
    protected long        maxTransmitMSDULifetime = 0;
    protected long        maxReceiveLifetime = 0;
    /**
     * Starts as AUTOMATIC, which is 0. The forward reference is legal because the constant is
     * static and final.
     */
    protected int        configType = ENUM_CONFIG_TYPE_AUTOMATIC;
    public static final int ENUM_CONFIG_TYPE_AUTOMATIC = 0;
    public static final int ENUM_CONFIG_TYPE_CUSTOMIZED = 1;
    /**
     * __COUNT is the number of config types, so valid values are 0 and 1.
     */
    public static final int ENUM_CONFIG_TYPE__COUNT = 2;

    /**
     * Each name string matches its field's name. The lifetime constant's name runs MSDU and
     * LIFETIME together, while the string keeps the field spelling.
     */
    public static final String  MAC_ADDRESS        = "macAddress";
    public static final String  SLOT_ID        = "slotId";
    public static final String  RTS_THRESHOLD        = "rtsThreshold";
    public static final String  SHORT_RETRY_LIMIT        = "shortRetryLimit";
    public static final String  LONG_RETRY_LIMIT        = "longRetryLimit";
    public static final String  FRAGMENTATION_THRESHOLD        = "fragmentationThreshold";
    public static final String  MAX_TRANSMIT_MSDULIFETIME        = "maxTransmitMSDULifetime";
    public static final String  MAX_RECEIVE_LIFETIME        = "maxReceiveLifetime";
    public static final String  CONFIG_TYPE        = "configType";

    /**
     * This is the LradIfMacParam specific implementation of the method
     * to retrieve the appropriate Entity object.
     */
    public Class<?> getEntityClass() 
    { 
        return LradIfMacParam.class;
    }

    public String getMacAddress() 
    {
        return macAddress;
    }
    
    public void setMacAddress(String value)
    {
        macAddress = value;
    }

    public int getSlotId() 
    {
        return slotId;
    }
    
    public void setSlotId(int value)
    {
        slotId = value;
    }

    public int getRtsThreshold() 
    {
        return rtsThreshold;
    }
    
    public void setRtsThreshold(int value)
    {
        rtsThreshold = value;
    }

    public int getShortRetryLimit() 
    {
        return shortRetryLimit;
    }
    
    public void setShortRetryLimit(int value)
    {
        shortRetryLimit = value;
    }

    public int getLongRetryLimit() 
    {
        return longRetryLimit;
    }
    
    public void setLongRetryLimit(int value)
    {
        longRetryLimit = value;
    }

    public int getFragmentationThreshold() 
    {
        return fragmentationThreshold;
    }
    
    public void setFragmentationThreshold(int value)
    {
        fragmentationThreshold = value;
    }

    public long getMaxTransmitMSDULifetime() 
    {
        return maxTransmitMSDULifetime;
    }
    
    public void setMaxTransmitMSDULifetime(long value)
    {
        maxTransmitMSDULifetime = value;
    }

    public long getMaxReceiveLifetime() 
    {
        return maxReceiveLifetime;
    }
    
    public void setMaxReceiveLifetime(long value)
    {
        maxReceiveLifetime = value;
    }

    public int getConfigType() 
    {
        return configType;
    }
    
    public void setConfigType(int value)
    {
        configType = value;
    }

    //==================================================================
    // virtual and utility methods
    //==================================================================
    /**
     * This method is used to change the partition of this object and 
     * all of its descendents to match the input parameter
     */
    public void  propagatePartitionMask(PartitionMask newPartitionMask)
			      throws InternalException, ObjectNotFoundException,
			             ValidationException
    {
        // The base propagation runs before this object's own mask is set and saved. The save
        // result is cast to this type, so it must be an instance of it.
        super.propagatePartitionMask(newPartitionMask);
        
        // simply set the new partition mask that is passed in
        setPartitionMask(newPartitionMask);
            
        // Save the modified object
        LradIfMacParamCG lradIfMacParam = 
            (LradIfMacParamCG)ObjectManager.getInstance().saveObject(this);
    }

    
    /**
     * Returns the object name built from the MAC address and the slot id.
     */ 
    public String getObjectName()
    { 
        StringBuilder buf = new StringBuilder();
        // Example: MAC aa:bb:cc:dd:ee:ff on slot 1 gives "LradIfMacParam aa:bb:cc:dd:ee:ff/1".
        // None of the parameter values appear in the name.
        buf.append(CLASSNAME).append(" ").append(getMacAddress()).append("/" + getSlotId());
        return buf.toString();
    }


}
