/*
 * Holds the stored load figures for one AP radio slot, identified by MAC address and slot id:
 * receive, transmit and channel utilization, plus the client and poor-client counts. All figures
 * are plain int fields with accessors and start at zero. The object is tied to a device. A
 * partition change runs the base propagation, sets this object's own mask and saves it through the
 * object manager singleton. Its name is built from the MAC address and slot.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class LradIfLoadParametersCG extends DeviceObject
{
    public static final String  CLASSNAME = "LradIfLoadParameters";

    /**
     * The MAC starts as null and the slot and every load figure as 0, so an unset object reports
     * no load.
     */
    protected String        macAddress = null;
    protected int        slotId = 0;
    protected int        rxUtilization = 0;
    protected int        txUtilization = 0;
    protected int        channelUtilization = 0;
    protected int        numberOfClients = 0;
    protected int        numberOfPoorClients = 0;

    /**
     * Each name string matches the field it labels, so attributes can be found by name.
     */
    public static final String  MAC_ADDRESS        = "macAddress";
    public static final String  SLOT_ID        = "slotId";
    public static final String  RX_UTILIZATION        = "rxUtilization";
    public static final String  TX_UTILIZATION        = "txUtilization";
    public static final String  CHANNEL_UTILIZATION        = "channelUtilization";
    public static final String  NUMBER_OF_CLIENTS        = "numberOfClients";
    public static final String  NUMBER_OF_POOR_CLIENTS        = "numberOfPoorClients";

    /**
     * This is the LradIfLoadParameters specific implementation of the method
     * to retrieve the appropriate Entity object.
     */
    public Class<?> getEntityClass() 
    { 
        return LradIfLoadParameters.class;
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

    public int getRxUtilization() 
    {
        return rxUtilization;
    }
    
    public void setRxUtilization(int value)
    {
        rxUtilization = value;
    }

    public int getTxUtilization() 
    {
        return txUtilization;
    }
    
    public void setTxUtilization(int value)
    {
        txUtilization = value;
    }

    public int getChannelUtilization() 
    {
        return channelUtilization;
    }
    
    public void setChannelUtilization(int value)
    {
        channelUtilization = value;
    }

    public int getNumberOfClients() 
    {
        return numberOfClients;
    }
    
    public void setNumberOfClients(int value)
    {
        numberOfClients = value;
    }

    public int getNumberOfPoorClients() 
    {
        return numberOfPoorClients;
    }
    
    public void setNumberOfPoorClients(int value)
    {
        numberOfPoorClients = value;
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
        // The base step comes before the local update. The cast on the save result needs the
        // object manager to return an instance of this type.
        super.propagatePartitionMask(newPartitionMask);
        
        // simply set the new partition mask that is passed in
        setPartitionMask(newPartitionMask);
            
        // Save the modified object
        LradIfLoadParametersCG lradIfLoadParameters = 
            (LradIfLoadParametersCG)ObjectManager.getInstance().saveObject(this);
    }

    
    /**
     * Returns the object name built from the MAC address and the slot id.
     */ 
    public String getObjectName()
    { 
        StringBuilder buf = new StringBuilder();
        // Example: MAC aa:bb:cc:dd:ee:ff on slot 0 gives "LradIfLoadParameters
        // aa:bb:cc:dd:ee:ff/0". A null MAC shows as the text null.
        buf.append(CLASSNAME).append(" ").append(getMacAddress()).append("/" + getSlotId());
        return buf.toString();
    }
}
