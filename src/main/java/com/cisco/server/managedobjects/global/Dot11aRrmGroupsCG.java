/*
 * Device-side record of one RRM group peer, holding the peer's MAC and IP as strings that start
 * null. propagatePartitionMask sets a new mask and then saves the object. getObjectName labels the
 * record by device IP and peer MAC.
 */
package com.cisco.server.managedobjects.global;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class Dot11aRrmGroupsCG
    extends com.cisco.server.managedobjects.common.DeviceObject
{

    public static final String CLASSNAME = "Dot11aRrmGroups";

    @Override
    public Class<?> getEntityClass()
    {
        return Dot11aRrmGroups.class;
    }

    //
    // Persistent field definitions and operations
    //

    protected String peerMacAddress = null;

    public String getPeerMacAddress()
    {
        return peerMacAddress;
    }
    public void setPeerMacAddress(String macAddr)
    {
        peerMacAddress = macAddr;
    }

    protected String peerIpAddress = null;

    public String getPeerIpAddress()
    {
        return peerIpAddress;
    }
    public void setPeerIpAddress(String ipAddr)
    {
        peerIpAddress = ipAddr;
    }


    //
    // Field name constants for query purposes.
    //

    public static final String PEER_MAC_ADDRESS = "peerMacAddress";

    public static final String PEER_IP_ADDRESS = "peerIpAddress";


    @Override
    public void propagatePartitionMask(PartitionMask inMask)
        throws InternalException, ObjectNotFoundException, ValidationException
    {
        super.propagatePartitionMask(inMask);

        this.setPartitionMask(inMask);

        {
            // The save runs after setPartitionMask, so the stored object holds inMask.
            Dot11aRrmGroupsCG mo = (Dot11aRrmGroupsCG)ObjectManager.getInstance().saveObject(this);
        }
    }

    @Override
    public String getObjectName()
    {
        // The label is "Dot11aRrmGroups ", the device IP, a slash, then the peer MAC. A null MAC
        // shows as "/null", because string concatenation turns null into "null".
        StringBuilder sb = new StringBuilder();
        sb.append("Dot11aRrmGroups ");
        sb.append(getDeviceIpAddress());
        sb.append("/" + getPeerMacAddress());

        return sb.toString();
    }

}
